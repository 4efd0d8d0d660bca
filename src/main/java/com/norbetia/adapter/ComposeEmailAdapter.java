/*
 * Fills rows of name and email address from a list of ComposeEmailBean items, inflating the layout
 * resource given to the constructor. Each new row's two text views are found once and cached in a
 * ViewHolder kept in the row's tag, and recycled rows read that holder back.
 */
package com.norbetia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norbetia.bean.ComposeEmailBean;
import com.norbetia.ui.R;

import java.util.List;

public class ComposeEmailAdapter extends ArrayAdapter<ComposeEmailBean> {

	private int resource;
	private LayoutInflater layoutInflater;
	/**
	 * Holds the holder of the row being bound; every getView call assigns it before use, so it
	 * carries no state from one call to the next.
	 */
	private ViewHolder myHolder;

	public ComposeEmailAdapter(Context context, int resource,List<ComposeEmailBean> objects) {
		super(context, resource, objects);
		this.resource = resource;
		layoutInflater = LayoutInflater.from(context);
		
	}

	public class ViewHolder {
		private TextView name;
		private TextView email;
		

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The parent supplies layout parameters, but attachToRoot is false because the list
			// view adds the returned row itself.
			convertView = layoutInflater.inflate(resource, parent, false);
			myHolder = new ViewHolder();
			try {
				myHolder.name = (TextView) convertView.findViewById(R.id.tvName);
				myHolder.email = (TextView) convertView.findViewById(R.id.tvEmailID);

			}catch (Exception e) {
				e.printStackTrace();
			}
			convertView.setTag(myHolder);
		} else {
			myHolder = (ViewHolder) convertView.getTag();
		}

		// getItem(position) is called once for each field, each call reading the same item from
		// the list.
		myHolder.name.setText(getItem(position).name);
		myHolder.email.setText(getItem(position).email);
		

		return convertView;
	}

}
