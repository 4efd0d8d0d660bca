/*
 * Adapter that lists MyReleaseGetSet items by their method value, one TextView per row, inflating
 * the caller's resource and caching that view in a ViewHolder tag.
 */
package com.gardania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gardania.Getset.MyReleaseGetSet;
import com.norbetia.ui.R;

import java.util.List;

public class MyRelease_howAdapter extends ArrayAdapter<MyReleaseGetSet> {

	private int resource;
	private LayoutInflater layoutInflater;
	/**
	 * Shared field, reassigned to the current row's holder on each call.
	 */
	private ViewHolder myHolder;

	public MyRelease_howAdapter(Context context, int resource, List<MyReleaseGetSet> items) {
		super(context, resource, items);
		this.resource = resource;
		layoutInflater = LayoutInflater.from(context);
	}

	public class ViewHolder {
		private TextView tempName;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// With attachToRoot false, the list adds the row itself.
			convertView = layoutInflater.inflate(resource, parent, false);
			myHolder = new ViewHolder();
			try {
				myHolder.tempName = (TextView) convertView.findViewById(R.id.tvListItem);
			} catch (Exception e) {
				e.printStackTrace();
			}
			convertView.setTag(myHolder);
		} else {
			myHolder = (ViewHolder) convertView.getTag();
		}
		// The string "null" is treated as absent and shows as an empty row; the text is cleared
		// first, so a recycled row keeps nothing of its previous record.
		myHolder.tempName.setText("");
		// getMethod() must be non-null, since toString() is called on it directly.
		if(!getItem(position).getMethod().toString().equals("null")) {
			myHolder.tempName.setText(getItem(position).getMethod().toString());
		}
		return convertView;
	}
}
