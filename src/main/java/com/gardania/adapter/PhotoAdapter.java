/*
 * Turns a list of photo records into list rows that each show one image decoded from the record's
 * thumbnail bytes. getView inflates the photodata layout only when the list passes no recycled
 * view, keeps the found ImageView in a ViewHolder stored as the view's tag, and reads that holder
 * back on later calls. Every call decodes the bytes again on the calling thread.
 */
package com.gardania.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.gardania.Getset.PhotoGetSet;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.io.ByteArrayInputStream;
import java.util.List;

public class PhotoAdapter extends ArrayAdapter<PhotoGetSet> {
	public ImageLoader imageLoader;

	private Activity activity;
	private int resource;
	/**
	 * This adapter's own, from the activity it was made for.
	 */
	private LayoutInflater inflater = null;

	/**
	 * The resource id goes to ArrayAdapter and is kept here, but getView inflates photodata
	 * whatever its value.
	 */
	public PhotoAdapter(Activity activity, int resource,
			List<PhotoGetSet> friendsList) {
		super(activity, resource, friendsList);

		this.activity = activity;
		this.resource = resource;

		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader = new ImageLoader(this.activity.getApplicationContext());

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;

		ViewHolder holder;

		if (convertView == null) {

			try {
				v = inflater.inflate(R.layout.photodata, null);
			}

			catch (Exception e) {
				e.getMessage();
			}

			holder = new PhotoAdapter.ViewHolder();
			try {
				holder.img = (ImageView) v.findViewById(R.id.icon_image);
			}

			catch (Exception e) {
				e.getMessage();
			}

			// Tagging the row with its holder lets the else branch reuse the ImageView without
			// another lookup.
			v.setTag(holder);
		} else
			holder = (PhotoAdapter.ViewHolder) v.getTag();

		// The image is cleared first, so a null thumbnail, caught here and logged, leaves the row
		// without an image rather than with the one it showed before.
		holder.img.setImageBitmap(null);
		try {

			ByteArrayInputStream imageStreams = new ByteArrayInputStream(
					getItem(position).getThumb());
			System.out.println("called:" + getItem(position).getId());
			// Bytes that BitmapFactory cannot decode give null rather than an exception, so such a
			// row is left without an image.
			Bitmap theImage = BitmapFactory.decodeStream(imageStreams);

			System.out.println("Photo id:" + getItem(position).getId());
			holder.img.setImageBitmap(theImage);
			System.gc();
		} catch (Exception e) {
			e.getMessage();
			System.out.println("Error is:" + e.toString());
		}
		return v;
	}

	public class ViewHolder {
		private ImageView img;
	}

}
