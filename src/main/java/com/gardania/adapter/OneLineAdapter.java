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

/**
 * Shows one species name per row; the row layout comes from the resource passed to the constructor
 * and must contain tvListItem.
 */
public class OneLineAdapter extends ArrayAdapter<MyReleaseGetSet> {

	private ViewHolder myHolder;
	private int resource;
	private LayoutInflater layoutInflater;

	public OneLineAdapter(Context context, int resource,
			List<MyReleaseGetSet> myreleaseGetSet) {
		super(context, resource, myreleaseGetSet);
		this.resource = resource;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			convertView = layoutInflater.inflate(resource, parent, false);
			myHolder = new ViewHolder();
			try {
				myHolder.tempName = (TextView) convertView
						.findViewById(R.id.tvListItem);
			} catch (Exception e) {
				e.printStackTrace();
			}
			convertView.setTag(myHolder);

		} else {

			myHolder = (ViewHolder) convertView.getTag();
		}

		// Text ending in "null" (for example a null species joined into a string) shows as an
		// empty row; the text is cleared first, so a recycled row keeps nothing of the previous item.
		myHolder.tempName.setText("");
		if (!(getItem(position).getSpecies()).toString().endsWith("null"))
			myHolder.tempName.setText((getItem(position).getSpecies())
					.toString());

		return convertView;
	}

	public class ViewHolder {

		private TextView tempName;
	}
}
