// Stand-in for the Google Maps v1 API (com.google.android.maps) for running under Robolectric.
package com.google.android.maps;

/**
 * Unlike Google Maps, taps arrive here as view pixels, not as a GeoPoint, and nothing is drawn.
 */
public abstract class Overlay {

	/** A tap at view position (x, y) of mapView; true when the overlay took it. */
	boolean onTap(float x, float y, MapView mapView) {
		return false;
	}
}
