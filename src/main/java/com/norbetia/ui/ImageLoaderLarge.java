package com.norbetia.ui;

import android.content.Context;

/** ImageLoader for the full-size gallery cells. */
public class ImageLoaderLarge extends ImageLoader {

	public ImageLoaderLarge(Context context) {
		super(context);
		// Decodes down to about 360 pixels a side instead of 100.
		size = 360;
	}
}
