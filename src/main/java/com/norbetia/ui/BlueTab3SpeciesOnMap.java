/*
 * Shows a single species location as a pin on a map, with buttons to switch between street and
 * satellite views. onCreate reads the "Lat" and "Long" strings from the extras and parses them to
 * doubles. It keeps "ImgURL" and "Info" in static fields, which become the pin's title and
 * snippet. It then adds one HelloItemizedOverlay holding a single OverlayItem at that point.
 */
package com.norbetia.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.List;

public class BlueTab3SpeciesOnMap extends MapActivity {
	MapView mapView;
	Button btnSatelite;
	Button btnStandard;
	MyLocationOverlay compass;
	MapController mControl;
	GeoPoint GeoP;
	public double latitude;
	public double longitude;
	MapView mapV;
	
	public static String str_2;
	public static String str_1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab1re_records_map);
		mapView = (MapView) findViewById(R.id.mapview);

		mapView.setBuiltInZoomControls(true);

		btnSatelite = (Button) findViewById(R.id.btnSatelite);


		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			
			// Both extras must be present and numeric, because Double.parseDouble throws on null
			// or malformed text.
			latitude = Double.parseDouble(bundle.getString("Lat"));
			longitude = Double.parseDouble(bundle.getString("Long"));
			
			System.out.println("latitude" + latitude);
			System.out.println("longitude" + longitude);

			str_1=bundle.getString("ImgURL");
			str_2=bundle.getString("Info");
		}

		/*
		 * Adding the species pin overlay
		 */

		List<Overlay> mapOverlays = mapView.getOverlays();
		Drawable drawable = this.getResources()
				.getDrawable(R.drawable.mappin);

			
		// The overlay receives the parent activity because this screen runs inside a tab group.
		HelloItemizedOverlay itemizedoverlay = new HelloItemizedOverlay(
			drawable, (this.getParent()));
			
		// GeoPoint takes microdegrees, so 51.5074 becomes 51507400, and the int cast truncates
		// toward zero.
		GeoPoint point = new GeoPoint((int)(latitude*1E6), (int)(longitude*1E6));
		OverlayItem overlayitem = new OverlayItem(point,str_1, str_2);

		itemizedoverlay.addOverlay(overlayitem);
		mapOverlays.add(itemizedoverlay);
		
		
		btnStandard = (Button) findViewById(R.id.btnStandard);
		btnStandard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The two modes are set as opposites, and invalidate forces the map to redraw in
				// the new mode.
				mapView.setStreetView(true);
				mapView.setSatellite(false);
				mapView.invalidate();
			}
		});

		btnSatelite = (Button) findViewById(R.id.btnSatelite);
		btnSatelite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mapView.setSatellite(true);
				mapView.setStreetView(false);
				mapView.invalidate();
			}
		});

	}

	@Override
	protected boolean isRouteDisplayed() {
		// MapActivity requires this, and no route is shown here.
		return false;
	}
	
	
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_1");
		// This sets the same shared BlueTab1 flag as the detail screen, on both restart and
		// resume.
		BlueTab1.BackYN = "YES";
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN = "YES";
	}
}
