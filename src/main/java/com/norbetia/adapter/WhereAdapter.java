/*
 * Picker adapter showing getPal(), the field that the online and offline list loading fill with
 * the where value.
 */
package com.norbetia.adapter;

import java.util.ArrayList;

import android.content.Context;

import com.norbetia.getset.SpeciesGetSet;

public class WhereAdapter extends PickerAdapter {

	public WhereAdapter(Context context, ArrayList<SpeciesGetSet> list) {
		super(context, list);
	}

	@Override
	String text(SpeciesGetSet item) {
		return item.getPal();
	}
}
