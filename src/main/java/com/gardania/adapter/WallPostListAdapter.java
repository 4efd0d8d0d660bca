/*
 * Shows wall posts as list rows with a time, a post body, a name, a comment and a thumbnail.
 * getView inflates fwallpostlistingdata only when no recycled view is given, looks up the five
 * views once into a ViewHolder kept as the view's tag, and later reads the holder back from the
 * tag. Text fields are set first and the image decode runs last, inside its own try.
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

import com.gardania.Getset.WallGetSet;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.io.ByteArrayInputStream;
import java.util.List;

public class WallPostListAdapter extends ArrayAdapter<WallGetSet> {

	public ImageLoader imageLoader;

	private Activity activity;
	private int resource;
	private LayoutInflater layoutInflater;
	private ViewHolder myHolder;

	public WallPostListAdapter(Activity activity, int resource,
			List<WallGetSet> wallGetSet) {
		super(activity, resource, wallGetSet);
		this.activity = activity;
		this.resource = resource;
		layoutInflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(this.activity.getApplicationContext());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;

		ViewHolder holder;

		if (convertView == null) {

			try {
				v = layoutInflater.inflate(R.layout.fwallpostlistingdata, null);
			}

			catch (Exception e) {
				e.getMessage();
			}

			holder = new WallPostListAdapter.ViewHolder();
			try {
				holder.thumb = (ImageView) v.findViewById(R.id.imageView1);
				holder.datetime = (TextView) v.findViewById(R.id.tvTime);
				holder.post = (TextView) v.findViewById(R.id.tvPost);
				// The name view is found by the id tvDate and receives getName below.
				holder.name = (TextView) v.findViewById(R.id.tvDate);
				holder.comment = (TextView) v.findViewById(R.id.tvComment);
			}

			catch (Exception e) {
				e.getMessage();
			}

			v.setTag(holder);
		} else
			holder = (ViewHolder) v.getTag();

		// The date and time go in as plain text, while post, comment and name pass through
		// Html.fromHtml so their markup is rendered; each getter is turned to a string first, so a
		// null value throws here, before the image is set.
		holder.datetime.setText(getItem(position).getDatetime().toString());
		holder.post.setText(Html.fromHtml(getItem(position).getPost()
				.toString()));
		holder.comment.setText(Html.fromHtml(getItem(position).getComment()
				.toString()));

		holder.name
				.setText(Html.fromHtml(getItem(position).getName().toString()));

		try {

			ByteArrayInputStream imageStreams = new ByteArrayInputStream(
					getItem(position).getThumb());
			// Undecodable bytes give a null bitmap and an empty image; null bytes throw and are
			// caught.
			Bitmap theImage = BitmapFactory.decodeStream(imageStreams);
			holder.thumb.setImageBitmap(theImage);
			System.gc();

		}

		catch (Exception e) {
			e.getMessage();
		}

		return v;
	}

	public class ViewHolder {

		private ImageView thumb;
		private TextView post;
		private TextView datetime;
		private TextView name;
		private TextView comment;
	}
}
