/*
 * Fills species list rows with a common name and an information text, both rendered from HTML,
 * plus a thumbnail decoded from stored bytes. getView inflates specieslistingdata only for a fresh
 * row, keeps its three views in a ViewHolder set as the tag, and on recycled rows takes the holder
 * back from the tag before setting new content.
 */
package com.gardania.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardania.Getset.speciesidGetSet;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.io.ByteArrayInputStream;
import java.util.List;

public class SpeciesListingAdapter extends ArrayAdapter<speciesidGetSet> {

	public ImageLoader imageLoader;

	private Activity activity;
	private int resource;
	/**
	 * Static, so all instances share one inflater, and each new adapter replaces it with the one
	 * from its own activity.
	 */
	private static LayoutInflater inflater = null;

	public SpeciesListingAdapter(Activity activity, int resource,
			List<speciesidGetSet> items) {
		super(activity, resource, items);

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
				v = inflater.inflate(R.layout.specieslistingdata, null);
			}

			catch (Exception e) {
				e.getMessage();
			}

			holder = new SpeciesListingAdapter.ViewHolder();
			try {
				holder.img = (ImageView) v.findViewById(R.id.ivImage);
				holder.tvName = (TextView) v.findViewById(R.id.tvName);
				holder.tvInfo = (TextView) v.findViewById(R.id.tvInfo);
			}

			catch (Exception e) {
				e.getMessage();
			}

			v.setTag(holder);
		} else
			holder = (SpeciesListingAdapter.ViewHolder) v.getTag();

		// getCommon_Name is turned to a string before rendering, so a null name throws here,
		// outside the try below, and no row is returned.
		holder.tvName.setText(Html.fromHtml(getItem(position).getCommon_Name()
				.toString()));
		holder.tvInfo.setText(Html.fromHtml(getItem(position)
				.getSpecies_Information()));

		// Only the image step is guarded: a null thumbnail throws inside the try and is caught,
		// and the name and info set above stay on the row.
		try {
			ByteArrayInputStream imageStreams = new ByteArrayInputStream(
					getItem(position).getThumb());
			System.out.println("called:" + getItem(position).getId());
			Bitmap theImage = BitmapFactory.decodeStream(imageStreams);

			System.out.println("Photo id:" + getItem(position).getId());
			holder.img.setImageBitmap(theImage);

		} catch (Exception e) {
			e.getMessage();
		}

		return v;
	}

	public class ViewHolder {
		private ImageView img;
		private TextView tvName;
		private TextView tvInfo;

	}

}
