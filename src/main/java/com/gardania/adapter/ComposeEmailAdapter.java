/*
 * Adapter that shows each ProfileGetSet as a row with its first name and email, inflating the
 * caller's resource layout and caching both TextViews in a ViewHolder kept in the row's tag.
 */
package com.gardania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gardania.Getset.ProfileGetSet;
import com.norbetia.ui.R;

import java.util.List;

public class ComposeEmailAdapter extends ArrayAdapter<ProfileGetSet>{

	private int resource;
	private LayoutInflater layoutInflater;
	/**
	 * Holds the holder of whichever row getView bound last; each call overwrites it.
	 */
	private ViewHolder myHolder;

	public ComposeEmailAdapter(Context context, int resource, List <ProfileGetSet>items) {
		super(context, resource, items);
		this.resource = resource;
		layoutInflater = LayoutInflater.from(context);
	}

	public class ViewHolder{
		private TextView  name,email;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			// Passing parent with attachToRoot false lets the layout's params apply without adding
			// the row, which the list does itself.
			convertView = layoutInflater.inflate(resource, parent,false);
			myHolder = new  ViewHolder();

			try{
				myHolder.name = (TextView)convertView.findViewById(R.id.tvName);
				myHolder.email = (TextView)convertView.findViewById(R.id.tvEmailID);
			}
			catch(Exception e){e.printStackTrace();}
			convertView.setTag(myHolder);
		} else {
			myHolder = (ViewHolder) convertView.getTag();
		}
		// Both getters must return non-null values, since toString() on null would throw here,
		// outside the try.
		myHolder.name.setText(getItem(position).getFirstName().toString());
		myHolder.email.setText(getItem(position).getEmail().toString());

		
		return convertView;
	}
}
