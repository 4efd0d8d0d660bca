package com.norbetia.ui;

import android.app.Activity;
import android.os.Bundle;

public class FacebookView extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fishingcalendarview);
	}
}
