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

/**
 * Rows decode each item's thumbnail bytes straight into a bitmap; the ImageLoader is created but
 * getView never uses it.
 */
public class PhotoAdapter extends ArrayAdapter<PhotoGetSet> {
	public ImageLoader imageLoader;

	private Activity activity;
	private int resource;
	/**
	 * Static, so every instance shares it and the newest constructor call replaces it.
	 */
	private static LayoutInflater inflater = null;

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
				// Inflating with a null parent means the root layout params of photodata are not
				// applied.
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

			v.setTag(holder);
		} else
			holder = (PhotoAdapter.ViewHolder) v.getTag();

		// A null or undecodable thumbnail is caught here and logged, and that row keeps whatever
		// image it showed before.
		try {

			ByteArrayInputStream imageStreams = new ByteArrayInputStream(
					getItem(position).getThumb());
			System.out.println("called:" + getItem(position).getId());
			Bitmap theImage = BitmapFactory.decodeStream(imageStreams);

			System.out.println("Photo id:" + getItem(position).getId());
			holder.img.setImageBitmap(theImage);
			// Runs once per bound row, so every scroll step requests a collection.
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
