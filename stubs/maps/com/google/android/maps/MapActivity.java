// Stand-in for the Google Maps v1 API (com.google.android.maps) for running under Robolectric.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
