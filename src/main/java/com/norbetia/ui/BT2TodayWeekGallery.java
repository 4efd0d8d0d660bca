/*
 * Shows full-size images in a gallery opened from BT2ThisWeekTop10. It builds an ImageAdapter over
 * the static BT2ThisWeekTop10.photos list and selects the index passed in the "position" extra,
 * which defaults to 0. Each gallery cell is a new ImageView whose image URL is handed to
 * ImageLoaderLarge for display.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import com.norbetia.bean.PhotoBean;

import java.util.ArrayList;

public class BT2TodayWeekGallery extends Activity {
	Button btnMediaBackUI;
	ImageView imageView;
	public ImageLoaderLarge imageLoader;
	public static String PRMLARGEPHOTO;
	public String status;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.photogallery);


		Gallery ga = (Gallery) findViewById(R.id.Gallery01);
		// Sends a synthetic key down to the gallery before its adapter is set.
		ga.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, 0));

		ga.setAdapter(new ImageAdapter(this, R.layout.photogallery,
				BT2ThisWeekTop10.photos));
		// Called after setAdapter so that the requested index exists in the gallery's data.
		ga.setSelection(getIntent().getIntExtra("position", 0));
	}

	public class ImageAdapter extends ArrayAdapter<PhotoBean> {
		private Activity activity;
		private ArrayList<PhotoBean> items;
		private Context ctx;
		int imageBackground;

		public ImageAdapter(Activity context, int textViewResourceId,
				ArrayList<PhotoBean> items) {
			super(context, textViewResourceId, items);
			ctx = context;
			this.activity = context;
			this.items = items;
			// Reads the Gallery1 styleable's item background; 1 is used if it is not set.
			TypedArray ta = obtainStyledAttributes(R.styleable.Gallery1);
			imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
			ta.recycle();
			// The loader is created per adapter and stored in the activity's imageLoader field,
			// replacing any earlier one.
			imageLoader = new ImageLoaderLarge(ctx.getApplicationContext());
		}

		/**
		 * convertView is never reused. Each call builds a fresh 320 by 360 pixel ImageView tagged
		 * with the item's image URL, with its background taken from the styled attribute read in
		 * the constructor.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			PRMLARGEPHOTO = "LARGE";
			PhotoBean o = items.get(position);
			ImageView iv = new ImageView(ctx);
			iv.setTag(o.image);
			System.out.println(o.image);
			final String s = o.image;
			iv.setTag(s);
			imageLoader.DisplayImage(s, activity, iv);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(new Gallery.LayoutParams(320, 360));
			iv.setBackgroundResource(imageBackground);
			return iv;
		}

		/**
		 * The scale halves with each step away from the centre: offset 0 gives 1.0, offset 1 or -1
		 * gives 0.5, and offset 2 gives 0.25. The value is always positive, so taking the max with
		 * 0 never lowers it.
		 */
		public float getScale(boolean focused, int offset) {
			return Math.max(0, 1.0f / (float) Math.pow(2, Math.abs(offset)));
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_1");
		BlueTab1.BackYN = "YES";
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN = "YES";
	}

}
