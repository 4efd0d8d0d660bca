/*
 * Picker adapter whose rows show each item's getCon() text; the capture screen's country picker
 * uses it.
 */
package com.norbetia.adapter;

import java.util.ArrayList;

import android.content.Context;

import com.norbetia.getset.SpeciesGetSet;

public class CountryAdapter extends PickerAdapter {

	public CountryAdapter(Context context, ArrayList<SpeciesGetSet> list) {
		super(context, list);
	}

	@Override
	String text(SpeciesGetSet item) {
		return item.getCon();
	}
}
