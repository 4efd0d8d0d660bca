package com.gardania.view;

import android.app.Activity;
import android.os.Bundle;

import com.norbetia.ui.R;

public class BlueTab4 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab4off);
	}
}
