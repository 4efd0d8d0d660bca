/*
 * Shows release records as pins on a map, filtered by species, method and place. onCreate fetches
 * three option lists one after another through connect, wraps each in an adapter for a pick
 * dialog, seeds the filters from intent extras and starts MyAsyncTask. Each dialog pick overwrites
 * one of the static filter fields and starts a fresh MyAsyncTask. The task builds the query URL on
 * the UI thread and downloads and maps the JSON rows in the background. It then replaces the map
 * overlays with one pin per row, or shows a "No Record Found" dialog whose OK button finishes the
 * activity.
 */
package com.norbetia.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.norbetia.adapter.FriendsAdapter;
import com.norbetia.adapter.MethodAdapter;
import com.norbetia.adapter.SpeciesAdapter;
import com.norbetia.adapter.WhereAdapter;
import com.norbetia.bean.MapViewBean;
import com.norbetia.getset.SpeciesGetSet;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class BT1MyReleaseAllGeo extends MapActivity {

	public static String s_anglers;
	/**
	 * The current filters are static, so every instance of this activity shares them and they keep
	 * their values between launches. A filter that is still null is sent as the text "null",
	 * because String.valueOf turns a null reference into that word.
	 */
	public static String s_species;
	public static String s_method;
	public static String s_places;
	Button btnSpecies;
	Button btnHow;
	Button btnWhere;
	Button btnStandard;
	Button btnSatelite;
	public static String strSpecies;

	MapView mapV;
	MyLocationOverlay compass;

	private JSONObject jObject;

	/**
	 * These are only defaults that each pin overwrites. A pin whose coordinate text fails to parse
	 * reuses the values left by the previous pin, or these defaults for the first pin.
	 */
	public double latitude = 36.1131;
	public double longitude = 115.1764;
	MapController mControl;
	GeoPoint GeoP;

	MapView mapView;
	public static MapViewBean friendsData = new MapViewBean();
	
	private FriendsAdapter adapter;
	private MethodAdapter how_adapter;
	private SpeciesAdapter species_adapter;
	private WhereAdapter where_adapter;
	/**
	 * Each list is built by connect, with an "All" row first when parsing succeeds. The dialog's
	 * item index maps straight to an index in the same list, because the adapter wraps that exact
	 * list.
	 */
	private ArrayList<SpeciesGetSet> speciesArrayList = null;
	private ArrayList<SpeciesGetSet> howArrayList = null;
	private ArrayList<SpeciesGetSet> whereArrayList = null;
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.releaserecordsearchonmap);
		
		btnSpecies = (Button) findViewById(R.id.btnSpecies);
		btnHow = (Button) findViewById(R.id.btnHow);
		btnWhere = (Button) findViewById(R.id.btnWhere);

		// connect runs the request on the calling thread, so onCreate waits for each of the three
		// responses in turn. A failed fetch yields an empty list and an empty dialog.
		speciesArrayList = connect("http://www.catchvideo.example/Webservices/species.php");

		species_adapter = new SpeciesAdapter(BT1MyReleaseAllGeo.this, speciesArrayList);

		howArrayList = connect("http://www.catchvideo.example/Webservices/method.php");

		how_adapter = new MethodAdapter(BT1MyReleaseAllGeo.this, howArrayList);

		whereArrayList = connect("http://www.catchvideo.example/Webservices/country.php");

		where_adapter = new WhereAdapter(BT1MyReleaseAllGeo.this, whereArrayList);

		mapView = (MapView) findViewById(R.id.mapview);
		mapView.setBuiltInZoomControls(true);

		// With no extras the filters keep whatever static values were set earlier, possibly by a
		// previous instance.
		Bundle latlngBundle = getIntent().getExtras();
		if (latlngBundle != null) {

			System.out.println(latlngBundle.getString("Species"));
			System.out.println(latlngBundle.getString("Method"));
			System.out.println(latlngBundle.getString("Country"));
			s_species = latlngBundle.getString("Species");
			s_method = latlngBundle.getString("Method");
			s_places = latlngBundle.getString("Country");

		}

		friends = new ArrayList<MapViewBean>();

		// Runs the first search with the filters taken from the extras.
		MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();
		

		// Set Button text and Value Based On Recent Selection

		btnHow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The parent activity is the dialog's context, so this code requires the activity
				// to be hosted inside a parent.
				AlertDialog.Builder builder = new AlertDialog.Builder(BT1MyReleaseAllGeo.this.getParent());

				builder.setTitle("catchvideo.example");

				builder.setAdapter(how_adapter, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int item) {

						// Picking the "All" row sends the literal "All" as the method filter.
						btnHow.setText(howArrayList.get(item).met);
						s_method = howArrayList.get(item).met;
						MyAsyncTask myTask = new MyAsyncTask();
						myTask.execute();

					}
				}).show();

			}
		});

		btnWhere.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(BT1MyReleaseAllGeo.this.getParent());

				builder.setTitle("catchvideo.example");

				builder.setAdapter(where_adapter, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int item) {

						btnWhere.setText(whereArrayList.get(item).pal);
						s_places = whereArrayList.get(item).pal;

						MyAsyncTask myTask = new MyAsyncTask();
						myTask.execute();

					}
				}).show();

			}
		});

		btnSpecies.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(BT1MyReleaseAllGeo.this.getParent());

				builder.setTitle("catchvideo.example");

				builder.setAdapter(species_adapter, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int item) {

						btnSpecies.setText(speciesArrayList.get(item).spe);
						// connect swaps the fields: spe holds the JSON "label" (shown on the
						// button) and label holds the JSON "spe" (sent in the query). The "All"
						// row has no label set, so it is special-cased to send "All".
						if(speciesArrayList.get(item).spe.equals("All")){s_species="All";}
						else{s_species = speciesArrayList.get(item).label;}
						MyAsyncTask myTask = new MyAsyncTask();
						myTask.execute();

					}
				}).show();

			}
		});
		btnStandard = (Button) findViewById(R.id.btnStandard);
		btnStandard.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Switches to the street map; invalidate forces a redraw with the new mode.
				mapView.setStreetView(true);
				mapView.setSatellite(false);
				mapView.invalidate();

			}
		});
		btnSatelite = (Button) findViewById(R.id.btnSatelite);
		btnSatelite.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				mapView.setSatellite(true);
				mapView.setStreetView(false);
				mapView.invalidate();

			}
		});

	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean rt = false;
		// Back is forwarded to the parent, which must be a TabGroupActivity or the cast throws
		// ClassCastException.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabGroupActivity parentActivity = (TabGroupActivity) this
					.getParent();
			parentActivity.onBackPressed();
			rt = true;
		} else {
			rt = super.onKeyUp(keyCode, event);
		}

		return rt;
	}

	/**
	 * Picks a parser by exact match on the URL, reads the array under that endpoint's key into
	 * rows after a leading "All" row, and returns the list. On a non-200 status, a null entity, an
	 * unmatched URL or an exception, it returns whatever rows were added so far, which can be an
	 * empty or partial list. Each call makes its own client and shuts it down in finally.
	 */
	private ArrayList<SpeciesGetSet> connect(String url) {
		// create HttpClient
		ArrayList<SpeciesGetSet> getData = new ArrayList<SpeciesGetSet>();
		HttpClient httpclient = new DefaultHttpClient();

		// make GET request to the given URL
		HttpGet httpget = new HttpGet(url);

		try {
			System.out.println("result");
			HttpResponse httpresponse = httpclient.execute(httpget);

			// Only a 200 response is parsed; any other status falls through to return the empty
			// list.
			if (httpresponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpentity = httpresponse.getEntity();
				if (httpentity != null) {

					if (url.equals("http://www.catchvideo.example/Webservices/species.php")) {

						InputStream is = httpentity.getContent();

						// The shared jObject field is overwritten here and again by each
						// background task.
						jObject = new JSONObject(convertStreamToString(is));

						// The array is read as its JSON text and then parsed again into a
						// JSONArray.
						final String strBusinesses = jObject
								.getString("species");
						final JSONArray jaryBusiness = new JSONArray(
								strBusinesses);

						SpeciesGetSet SpeciesGetSets = new SpeciesGetSet();
						SpeciesGetSets.setSpe("All");
						System.out.println("All");
						getData.add(SpeciesGetSets);

						for (int i = 0; i < jaryBusiness.length(); i++) {
							SpeciesGetSet SpeciesGetSet = new SpeciesGetSet();
							SpeciesGetSet.setSpe(jaryBusiness.getJSONObject(i)
									.getString("label"));
							SpeciesGetSet.setLabel(jaryBusiness
									.getJSONObject(i).getString("spe"));
							System.out.println(jaryBusiness.getJSONObject(i)
									.getString("spe"));

							getData.add(SpeciesGetSet);
						}
						return getData;
					} else if (url.equals("http://www.catchvideo.example/Webservices/method.php")) {

						InputStream is = httpentity.getContent();

						jObject = new JSONObject(convertStreamToString(is));

						final String strBusinesses = jObject
								.getString("method");
						final JSONArray jaryBusiness = new JSONArray(
								strBusinesses);

						SpeciesGetSet SpeciesGetSets = new SpeciesGetSet();
						SpeciesGetSets.setMet("All");
						System.out.println("All");
						getData.add(SpeciesGetSets);

						for (int i = 0; i < jaryBusiness.length(); i++) {
							System.out.println("from second atb");
							SpeciesGetSet SpeciesGetSet = new SpeciesGetSet();
							SpeciesGetSet.setMet(jaryBusiness.getJSONObject(i)
									.getString("met"));
							System.out.println(jaryBusiness.getJSONObject(i)
									.getString("met"));

							getData.add(SpeciesGetSet);
						}
						return getData;
					} else if (url.equals("http://www.catchvideo.example/Webservices/country.php")) {

						InputStream is = httpentity.getContent();

						jObject = new JSONObject(convertStreamToString(is));

						final String strBusinesses = jObject
								.getString("country");
						final JSONArray jaryBusiness = new JSONArray(
								strBusinesses);
						SpeciesGetSet SpeciesGetSets = new SpeciesGetSet();
						SpeciesGetSets.setPal("All");
						System.out.println("All");
						getData.add(SpeciesGetSets);

						for (int i = 0; i < jaryBusiness.length(); i++) {
							System.out.println("from second atb");
							SpeciesGetSet SpeciesGetSet = new SpeciesGetSet();
							SpeciesGetSet.setPal(jaryBusiness.getJSONObject(i)
									.getString("con"));
							System.out.println(jaryBusiness.getJSONObject(i)
									.getString("con"));

							getData.add(SpeciesGetSet);
						}
						return getData;
					}
				} else {
					String data = "Unable to load page - "
							+ httpresponse.getStatusLine();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return getData;
	}

	/**
	 * Reads the stream line by line and appends "\n" after each line, so the result always ends
	 * with a newline unless it is empty. On an IOException it returns the text read so far. The
	 * stream is closed in every case.
	 */
	private static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * These fields are shared by every MyAsyncTask. releaseurl is written in onPreExecute on the
	 * UI thread and read in doInBackground, so the URL from the latest onPreExecute is the one
	 * read.
	 */
	private String releaseurl = null;
	private ArrayList<MapViewBean> friends = null;

	private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<MapViewBean>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {

				// Each value is escaped with Uri.encode; for example a method of "Fly fishing" is
				// sent as "Fly%20fishing". The user id comes from LoginView.UsersID.
				releaseurl = "http://www.catchvideo.example/Webservices/release_record_latlong.php?user_id="+ Uri.encode(String.valueOf(LoginView.UsersID))+ "&method=" + Uri.encode(String.valueOf(s_method)) + "&species="
							+ Uri.encode(String.valueOf(s_species)) + "&places=" + Uri.encode(String.valueOf(s_places));

				releaseurl = releaseurl.replaceAll(" ", "%20");

				System.out.println("Video URl" + releaseurl);
				
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		protected ArrayList<MapViewBean> doInBackground(Void... params) {
			try {

				final String myresult;
				myresult = RestClient.parseJSON(releaseurl);
				// A null response makes the task return null, which onPostExecute treats as "No
				// Record Found".
				if (myresult == null) {

					return null;

				} else {

					// A new list is assigned on each run. onPostExecute uses its result parameter,
					// so it does not depend on this field.
					friends = new ArrayList<MapViewBean>();
					friends.clear();

					System.out.println("Break Point ArrayList 1");
					System.out.println("MyResult Is  :- " + myresult);
					jObject = new JSONObject(myresult);
					Log.e("Resutl", "" + jObject);
					System.out.println("Response :-- " + jObject);

					// Rows sit under the "latelong" key as an array, read as text and parsed again
					// like in connect.
					final String strBusinesses = jObject.getString("latelong");

					final JSONArray jaryBusiness = new JSONArray(strBusinesses);

					System.out.println("Break Point ArrayList 2");
					System.out.println("jaryis" + jaryBusiness);
					for (int i = 0; i < jaryBusiness.length(); i++) {

						// Each row has its own try, so one row that fails to map is skipped while
						// the others still load.
						try {

							MapViewBean friendsData = new MapViewBean();

							ClassUtils.objectMapping(friendsData, jaryBusiness.getJSONObject(i));

							friends.add(friendsData);

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// If an exception is thrown before the new list is assigned, this returns the list
			// left in the field by an earlier run. If it is thrown later, this returns the rows
			// mapped so far.
			return friends;
		}

		protected void onPostExecute(final ArrayList<MapViewBean> result) {

			super.onPostExecute(result);
			final ArrayList<MapViewBean> friends = result; // this task's rows, not a later task's

			// Old pins are cleared before either branch, so a search with no rows leaves the map
			// empty behind the dialog.
			mapView.getOverlays().clear();

			if (result != null && result.size() != 0) {

				for (MapViewBean video : friends) {
				}

				List<Overlay> mapOverlays = mapView.getOverlays();
				Drawable drawable = getResources().getDrawable(R.drawable.mappin);
				HelloItemizedOverlay itemizedoverlay = new HelloItemizedOverlay(
						drawable, BT1MyReleaseAllGeo.this.getParent());
				// Each pin's lat and lang strings are parsed, then scaled to integer microdegrees.
				// For example, 36.1131 becomes 36113100.
				for (int i = 0; i < friends.size(); i++) {
					String s1 = friends.get(i).lat.toString();
					
					String s2 = friends.get(i).lang.toString();
					System.out.println("s1" + s1);
					System.out.println("s2" + s2);
					try {
						latitude = Double.parseDouble(s1);
						longitude = Double.parseDouble(s2);
						
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}

					GeoPoint gp1 = new GeoPoint((int) (latitude * 1E6),
							(int) (longitude * 1E6));

					// The title is the thumb value and the snippet joins the fields with <br>
					// separators. toString is called on each field, so every field must be
					// non-null.
					OverlayItem overlayitem = new OverlayItem(gp1,
							friends.get(i).thumb.toString(), "Species: " + friends.get(i).spe.toString() + "<br><br>" +"Method: "+ friends.get(i).method.toString() + "<br><br>" +"Length: "+ friends.get(i).length.toString() + "<br><br>"
									+"Place: "+ friends.get(i).palce.toString() + "<br><br>" +"Country: "+ friends.get(i).country.toString() + "<br><br>"
									+"Angler: "+ friends.get(i).angler.toString() + "<br><br>");

					itemizedoverlay.addOverlay(overlayitem);
				}
				// All pins go into one itemized overlay, which is added once, followed by a single
				// redraw.
				mapOverlays.add(itemizedoverlay);
				mapView.invalidate();

				System.out.println("size of friends list array" + friends.size());

			} else {
				AlertDialog.Builder builder2 = new AlertDialog.Builder(
						BT1MyReleaseAllGeo.this.getParent());
				builder2.setMessage("No Record Found")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										// OK closes the activity, because nothing is left to show.
										finish();

									}

								});
				AlertDialog alert = builder2.create();
				alert.show();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_1");
		// BackYN is set to "YES" on restart.
		BlueTab1.BackYN = "YES";

	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		// onResume also runs after onRestart, so on that path BackYN is set twice. A first start
		// reaches only this one.
		BlueTab1.BackYN = "YES";
	}

}
