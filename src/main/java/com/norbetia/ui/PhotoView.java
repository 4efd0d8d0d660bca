package com.norbetia.ui;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;

import com.norbetia.bean.PhotoBean;

public class PhotoView extends Activity {

	public static ArrayList<PhotoBean> photos = new ArrayList<PhotoBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoview);
	}
}
