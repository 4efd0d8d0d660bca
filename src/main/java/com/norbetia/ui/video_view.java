package com.norbetia.ui;

import android.app.Activity;
import android.os.Bundle;

public class video_view extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_view);
	}
}
