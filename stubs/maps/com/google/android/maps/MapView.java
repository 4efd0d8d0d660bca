// Stand-in for the Google Maps v1 API (com.google.android.maps) for running under Robolectric.
package com.google.android.maps;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private boolean streetView, satellite;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignored in this stub, which shows no zoom controls; the Maps API displays them.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void setStreetView(boolean on) {
		streetView = on;
	}

	public void setSatellite(boolean on) {
		satellite = on;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			for (int i = overlays.size() - 1; i >= 0; i--)
				if (overlays.get(i).onTap(event.getX(), event.getY(), this))
					break;
		return true;
	}
}
