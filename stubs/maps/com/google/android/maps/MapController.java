// Stand-in for the Google Maps v1 API (com.google.android.maps) for running under Robolectric.
package com.google.android.maps;

/**
 * Empty here. The Google Maps controller centres, zooms and animates the map.
 */
public class MapController {
}
