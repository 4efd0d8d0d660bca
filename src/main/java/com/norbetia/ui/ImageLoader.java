package com.norbetia.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Loads a picture off the main thread and sets it on the view if the view's tag still holds its
 * URL. Pictures are decoded down to about size pixels; the last few stay in memory.
 */
public class ImageLoader {

	protected int size = 100;
	/**
	 * Access-ordered, so reads count as use. size() here is the map's size, not the size field.
	 * Past 30 entries the least recently used bitmap is dropped.
	 */
	private final Map<String, Bitmap> cache = new LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
			return size() > 30;
		}
	};

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final Activity activity, final ImageView view) {
		if (url == null || url.length() == 0)
			return;
		// Locked because the loader threads write to the cache.
		synchronized (cache) {
			Bitmap bitmap = cache.get(url);
			if (bitmap != null) {
				view.setImageBitmap(bitmap);
				return;
			}
		}
		// Each cache miss starts its own thread, so two requests for one URL download it twice.
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(SyncData.getImage(url));
				// Failed downloads are not cached, so a later call tries again.
				if (bitmap == null)
					return;
				synchronized (cache) {
					cache.put(url, bitmap);
				}
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// The view may have been given another URL since, for example a reused
						// grid cell.
						if (url.equals(view.getTag()))
							view.setImageBitmap(bitmap);
					}
				});
			}
		}.start();
	}

	private Bitmap decode(byte[] data) {
		if (data == null)
			return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int scale = 1;
		// Halves while both sides would stay at least size. Example: 1000x800 with size 100 gives
		// scale 8, decoded to about 125x100.
		while (options.outWidth / scale / 2 >= size && options.outHeight / scale / 2 >= size)
			scale *= 2;
		// Fresh options, so inJustDecodeBounds is off for the real decode.
		options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}
