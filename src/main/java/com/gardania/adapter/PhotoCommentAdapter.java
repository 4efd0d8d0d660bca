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
import android.widget.TextView;

import com.gardania.Getset.PhotoGetSet;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.io.ByteArrayInputStream;
import java.util.List;

/**
 * Each row shows the commenting user, the comment text and a thumbnail decoded from the item's
 * bytes.
 */
public class PhotoCommentAdapter extends ArrayAdapter<PhotoGetSet> {

	public ImageLoader imageLoader;

	private Activity activity;
	private int resource;
	/**
	 * This adapter's own, from the activity it was made for.
	 */
	private LayoutInflater inflater = null;

	public PhotoCommentAdapter(Activity activity, int resource,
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

		System.out.println("hiii");
		View v = convertView;

		ViewHolder holder;

		if (convertView == null) {

			System.out.println("ConvertView is null");
			try {
				v = inflater.inflate(R.layout.photocommentdata, null);
			}

			catch (Exception e) {
				e.getMessage();
			}

			holder = new PhotoCommentAdapter.ViewHolder();
			try {
				holder.img = (ImageView) v.findViewById(R.id.imgThumbnail);
				holder.username = (TextView) v.findViewById(R.id.tvUserName);
				holder.comment = (TextView) v.findViewById(R.id.tvComment);
			}

			catch (Exception e) {
				e.getMessage();
			}

			v.setTag(holder);
		} else {
			holder = (PhotoCommentAdapter.ViewHolder) v.getTag();
		}
		// A null comment or user shows as empty text, and the image is cleared before it is
		// decoded, so a recycled row keeps nothing of the item it showed before.
		try {

			System.out.println("User Comment"
					+ getItem(position).getComment());
			holder.username.setText(getItem(position).getComment_user());
			holder.comment.setText(getItem(position).getComment());
			// decodeStream returns null for bytes it cannot read, which clears the image; null
			// bytes throw instead and fall into the catch, with the image already cleared.
			holder.img.setImageBitmap(null);
			ByteArrayInputStream imageStreams = new ByteArrayInputStream(
					getItem(position).getThumb());

			Bitmap theImage = BitmapFactory.decodeStream(imageStreams);

			holder.img.setImageBitmap(theImage);
			System.gc();
		} catch (Exception e) {
			e.getMessage();
		}
		return v;
	}

	public class ViewHolder {
		private ImageView img;
		private TextView username;
		private TextView comment;
	}

}
