/*
 * Base adapter for the capture screen's pick lists: rows use the list_item layout, and each
 * subclass's text method decides which SpeciesGetSet field a row shows.
 */
package com.norbetia.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norbetia.getset.SpeciesGetSet;
import com.norbetia.ui.R;

/**
 * One text row per item for the pickers; each subclass chooses the field shown.
 */
abstract class PickerAdapter extends ArrayAdapter<SpeciesGetSet> {

	PickerAdapter(Context context, ArrayList<SpeciesGetSet> list) {
		// The text view id tells ArrayAdapter where in each row to put its own text.
		super(context, R.layout.list_item, R.id.tvListItem, list);
	}

	abstract String text(SpeciesGetSet item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent builds or recycles the row and fills it from the item's toString; the next
		// line overwrites that with the subclass's text.
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.tvListItem)).setText(text(getItem(position)));
		return view;
	}
}
