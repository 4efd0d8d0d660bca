package com.gardania.view;

import android.app.Activity;
import android.os.Bundle;

import com.norbetia.ui.R;

public class speciesid extends Activity {

	public static String COMMON_NAME, FAMILY, INFO, ID;
	public static byte[] THUMB;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab3);
	}
}
