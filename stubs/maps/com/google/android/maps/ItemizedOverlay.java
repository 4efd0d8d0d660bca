// Stand-in for the Google Maps v1 API (com.google.android.maps) for running under Robolectric.
package com.google.android.maps;

import java.util.ArrayList;

import android.graphics.drawable.Drawable;

/**
 * Keeps the items populate() reads through createItem and calls onTap(i) for the item nearest a
 * tap within 30 pixels. The map is projected linearly: longitude -180..180 across the view,
 * latitude 90..-90 down it.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	private final ArrayList<Item> items = new ArrayList<Item>();

	/**
	 * The marker is ignored. Google Maps draws it and hit-tests taps against it.
	 */
	public ItemizedOverlay(Drawable defaultMarker) {
	}

	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++)
			items.add(createItem(i));
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	boolean onTap(float x, float y, MapView mapView) {
		int nearest = -1;
		double best = 30;
		for (int i = 0; i < items.size(); i++) {
			GeoPoint p = items.get(i).getPoint();
			double dx = (p.getLongitudeE6() / 1E6 + 180) / 360 * mapView.getWidth() - x;
			double dy = (90 - p.getLatitudeE6() / 1E6) / 180 * mapView.getHeight() - y;
			if (Math.hypot(dx, dy) <= best) {
				best = Math.hypot(dx, dy);
				nearest = i;
			}
		}
		return nearest >= 0 && onTap(nearest);
	}
}
