/*
 * Adapter that lists MyReleaseGetSet items by their where value, one TextView per row, using the
 * caller's resource layout and a ViewHolder kept in the view tag.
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

public class MyRelease_whereAdapter extends ArrayAdapter<MyReleaseGetSet> {

	private int resource;
	private LayoutInflater layoutInflater;
	/**
	 * Reassigned on each getView call to the holder of the row being bound.
	 */
	private ViewHolder myHolder;

	public MyRelease_whereAdapter(Context context, int resource, List<MyReleaseGetSet> items) {
		super(context, resource, items);
		this.resource = resource;
		layoutInflater = LayoutInflater.from(context);
	}

	public class ViewHolder {
		private TextView tempName;
	}

	public View getView(int position, View convertView, ViewGroup parent){
		if (convertView == null) {
			// Inflating against parent without attaching lets the row take its layout params from
			// the list.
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
		// The string "null" is logged and shows as an empty row, not as the text a recycled view
		// already showed.
		if(getItem(position).getWhere().toString().equals("null")){
			System.out.println("where in Adapter" + getItem(position).getWhere().toString());
			myHolder.tempName.setText("");
		}else {
			// getWhere() must be non-null, since toString() is called on it directly in both
			// branches.
			myHolder.tempName.setText(getItem(position).getWhere().toString());
		}
		return convertView;
	}
}
