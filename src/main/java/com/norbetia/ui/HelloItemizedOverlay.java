/*
 * Holds map pins in a list that ItemizedOverlay reads through size and createItem. addOverlay
 * appends a pin and re-populates, and onTap builds the detail dialog from the tapped item.
 */
package com.norbetia.ui;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

/**
 * Map pins; a tapped pin shows a dialog with the picture at the item's title URL and its HTML
 * snippet.
 */
public class HelloItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	private Context mContext;

	public HelloItemizedOverlay(Drawable defaultMarker, Context parent) {
		super(defaultMarker);
		mContext = parent;
	}

	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		// populate makes ItemizedOverlay read size and createItem again, so a pin added without it
		// would not be drawn.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	@Override
	protected boolean onTap(int index) {
		OverlayItem item = mOverlays.get(index);
		final Dialog dialog = new Dialog(mContext);
		dialog.setContentView(R.layout.mapviewdata);
		ImageView imgIcon = (ImageView) dialog.findViewById(R.id.imgIcon);
		// ImageLoader sets the bitmap only while the view's tag equals the URL, so the tag has to
		// match before the load starts.
		imgIcon.setTag(item.getTitle());
		// The context given to the constructor must be an Activity for this cast.
		new ImageLoader(mContext).DisplayImage(item.getTitle(), (Activity) mContext, imgIcon);
		((TextView) dialog.findViewById(R.id.tvInfo)).setText(Html.fromHtml(item.getSnippet()));
		dialog.findViewById(R.id.btnCloseDialog).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
		// Returning true marks the tap as handled.
		return true;
	}
}
