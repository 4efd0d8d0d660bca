/*
 * Shows release records from a web service, filtered by four choices: species, angler, method and
 * country. onCreate fetches the species, angler and country choice lists through connect and
 * builds the method list in place. Each filter button opens a dialog, and picking an entry updates
 * that button's text (and strSpecies for species) and starts a new MyAsyncTask. The task builds
 * its query from the button texts and strSpecies, parses the "fnamelist" array into beans in the
 * background, and refills the list adapter on the UI thread. Tapping a record, Go or the map
 * button stores the angler text in StrRRecord and opens a child screen through the parent
 * TabGroupActivity, so this activity must live inside one.
 */
package com.norbetia.ui;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.AnglersAdapter;
import com.norbetia.adapter.B1ReleaseRecordAdapter;
import com.norbetia.adapter.CountryAdapter;
import com.norbetia.adapter.MethodAdapter;
import com.norbetia.adapter.SpeciesAdapter;
import com.norbetia.bean.B1MyReleaseBean;
import com.norbetia.getset.SpeciesGetSet;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists release records, filterable by species, angler, method and country.
 */
public class BlueTab1ReleasRecords extends ListActivity implements AdapterView.OnItemClickListener {
	
	// DEFINING FIELDS.
	private String releaseurl = null;
	/**
	 * Holds the last value computed by isInternetOn; it starts true, and isInternetOn returns the
	 * previous value when neither of its branches matches.
	 */
	Boolean netStatus = true;
	/**
	 * The filter buttons also hold the current selection: their text is read directly when the
	 * query and the intent extras are built.
	 */
	Button btnGo, sp_method, sp_angler, sp_country, sp_species, btnMapGeoLoc;
	/**
	 * Overwritten by connect and by each MyAsyncTask parse; no value is read back after the call
	 * that set it.
	 */
	private JSONObject jObject;
	/**
	 * Set to the angler button text just before each child screen is opened.
	 */
	public static String StrRRecord="";
	

	// DEFINING FIELDS FOR THE PROGRESS BAR.
	private LinearLayout layoutLoading = null;
	/**
	 * These loading views are shown by onPreExecute; on an empty result the bar is hidden but the
	 * text stays visible with the no-items message.
	 */
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	/**
	 * Shown only while onCreate fetches the three filter lists, and dismissed once they have
	 * returned.
	 */
	ProgressDialog progressDialog = null;
	
	// DEFINING DATA HOLDER OBJECTS
	private B1ReleaseRecordAdapter adapter;
	public static B1MyReleaseBean friendsData = new B1MyReleaseBean();
	
	/**
	 * doInBackground assigns a fresh list here and returns it; onPostExecute then copies its items
	 * into the adapter one by one.
	 */
	private ArrayList<B1MyReleaseBean> friends = null;
	/**
	 * Either "All" or the chosen species' label value, which is what the query and the extras use;
	 * the species button shows the spe text instead.
	 */
	public static String strSpecies;
	
	// DEFINING ADAPTERS AND OTHER OBJECTS
	private SpeciesAdapter species_adapter;
	/**
	 * Each adapter wraps the list of the same name, so a dialog's item index is also the index
	 * into that list.
	 */
	private AnglersAdapter anglers_adapter;
	private MethodAdapter method_adapter;
	private CountryAdapter country_adapter;
	
	/**
	 * When a fetch succeeds, index 0 of each fetched list is an "All" entry added by connect,
	 * followed by the server's entries in order.
	 */
	private ArrayList<SpeciesGetSet> speciesArrayList = null;
	private ArrayList<SpeciesGetSet> anglersArrayList = null;
	private ArrayList<SpeciesGetSet> methodArrayList = new ArrayList<SpeciesGetSet>();
	private ArrayList<SpeciesGetSet> countryArrayList = null;
	
	/**
	 * Loads the filter lists, sets up the filter buttons and the list, then starts loading the records.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab1releaserecords);

		
		// Reset on every create, so the first load uses "All" for species whatever the species
		// button shows.
		strSpecies="All";
		
		btnMapGeoLoc = (Button)findViewById(R.id.btnGeoLoc);
		
		// Built on getParent() because dialogs here are attached to the enclosing tab activity;
		// the three connect calls below block until each returns.
		progressDialog = ProgressDialog.show(getParent(), "Loading", "Please wait while loading...");
		
		// If the request or parse fails before "All" is added, this list is empty and the species
		// dialog has nothing to pick.
		speciesArrayList = connect("http://www.catchrecords.example/Webservices/species.php");
		species_adapter = new SpeciesAdapter(this,speciesArrayList);

		anglersArrayList = connect("http://www.catchrecords.example/Webservices/anglers.php");
		anglers_adapter = new AnglersAdapter(this,anglersArrayList);	
		
		
		// The method choices are a fixed local list: index 0 "All", then "bait", "fly" and "lure",
		// and the chosen text goes straight into the query.
		SpeciesGetSet getset=new SpeciesGetSet();
		getset.setMet("All");
		methodArrayList.add(0, getset);
		
        SpeciesGetSet getset1=new SpeciesGetSet();
        getset1.setMet("bait");
		methodArrayList.add(1, getset1);
		
        SpeciesGetSet getset2=new SpeciesGetSet();
        getset2.setMet("fly");
		methodArrayList.add(2, getset2);

        SpeciesGetSet getset3=new SpeciesGetSet();
        getset3.setMet("lure");
		methodArrayList.add(3, getset3);		
		
		method_adapter = new MethodAdapter(this,methodArrayList);
		
		
		countryArrayList = connect("http://www.catchrecords.example/Webservices/country.php");
		country_adapter = new CountryAdapter(this,countryArrayList);
		
		progressDialog.dismiss();
		
		// Checked only after the fetches have run, and used only to warn the user.
		netStatus = isInternetOn();

		if (!netStatus) {
			AlertCall("You are using Fishube offline, no content will be available...");
		}
		
		sp_species = (Button) findViewById(R.id.sp_species);
		sp_species.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
				builder.setTitle("Select Species");
				builder.setAdapter(species_adapter,	new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						
						// The "All" entry has no label set, so it is tested by its display text
						// and mapped to the literal "All".
						sp_species.setText(speciesArrayList.get(item).spe);
						if(speciesArrayList.get(item).spe.equals("All"))
						{
							strSpecies="All";
						}
						else
						{							
							strSpecies=speciesArrayList.get(item).label;
						}
					    // An AsyncTask instance can execute only once, so each selection creates a
					    // new one; earlier tasks keep running.
					    MyAsyncTask myTask = new MyAsyncTask();
						myTask.execute();
						
					}
				}).show();
			}
		});
		
		sp_angler = (Button) findViewById(R.id.sp_angler);
		sp_angler.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
				builder.setTitle("Select Angler");
				builder.setAdapter(anglers_adapter,	new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						
						// Anglers have no separate value: the button text itself is sent as the
						// angler query value.
						sp_angler.setText(anglersArrayList.get(item).ang);
					    MyAsyncTask myTask = new MyAsyncTask();
						myTask.execute();
						
					}
				}).show();
			}
		});
		
		
		sp_method = (Button) findViewById(R.id.sp_method);
		sp_method.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
				builder.setTitle("Select Method");
				builder.setAdapter(method_adapter,	new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						
						sp_method.setText(methodArrayList.get(item).met);
					    MyAsyncTask myTask = new MyAsyncTask();
						myTask.execute();
						
					}
				}).show();
			}
		});
		
		
		sp_country = (Button) findViewById(R.id.sp_country);
		sp_country.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
				builder.setTitle("Select Country");
				builder.setAdapter(country_adapter,	new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						
						sp_country.setText(countryArrayList.get(item).con);
					    MyAsyncTask myTask = new MyAsyncTask();
						myTask.execute();
						
					}
				}).show();
			}
		});
		
		
		
		btnMapGeoLoc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Children read the angler through this static field, since no angler extra is
				// added to this intent.
				StrRRecord = sp_angler.getText().toString();

				Intent previewMessage = new Intent(BlueTab1ReleasRecords.this.getParent(), BT1MyReleaseAllGeo.class);
				// Species is passed as strSpecies, the query value, while method and country are
				// passed as the button texts.
				previewMessage.putExtra("Species", strSpecies);
				previewMessage.putExtra("Method", sp_method.getText().toString());
				previewMessage.putExtra("Country", sp_country.getText().toString());
				((TabGroupActivity)getParent()).startChildActivity("BT1MyReleaseAllGeo", previewMessage);

			}
		});
		
		
		btnGo = (Button) findViewById(R.id.btnGo);
		btnGo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same navigation as the map button. Both pass the filters as extras.
				StrRRecord = sp_angler.getText().toString();

				Intent previewMessage = new Intent(BlueTab1ReleasRecords.this.getParent(), BT1MyReleaseAllGeo.class);
				previewMessage.putExtra("Species", strSpecies);
				previewMessage.putExtra("Method", sp_method.getText().toString());
				previewMessage.putExtra("Country", sp_country.getText().toString());
				((TabGroupActivity)getParent()).startChildActivity("BT1MyReleaseAllGeo", previewMessage);

			}
		});
		// The loading views must be found before MyAsyncTask runs, since onPreExecute uses them
		// without null checks.
		try {
			// BELOW CODE DEFINING UI FOR PROGRESS BAR
			layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
			progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The adapter must exist before the first task starts, because onPreExecute calls
		// adapter.clear().
		try {
			// BELOW CODE DEFINING DATA HOLDER OBJECTS TO LISTVIEW
			System.out.println("Start Block Before B1ReleaseRecordAdapter");
			friends = new ArrayList<B1MyReleaseBean>();
			adapter = new B1ReleaseRecordAdapter(this, R.layout.b1myreleasedata, friends);
			getListView().setAdapter(adapter);
			getListView().setOnItemClickListener(this);
			System.out.println("End Block Before B1ReleaseRecordAdapter");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// AFTER CREATING DATA HOLDER OBJECT ASYNCTASK WILL BE CALLED FOR BACKGROUND OPERATION.
		MyAsyncTask myTask = new MyAsyncTask();
		// The first load uses whatever the buttons show at start and species "All".
		myTask.execute();
	}
	/**
	 * Fetches one of the filter lists from the given url; the list always starts with an "All" entry.
	 */
	private ArrayList<SpeciesGetSet> connect(String url)
	{
		// Returned on every path, so callers get a list and never null.
		ArrayList<SpeciesGetSet> getData=new ArrayList<SpeciesGetSet>();
		HttpClient httpclient = new DefaultHttpClient();

		// Prepare a request object
		HttpGet httpget = new HttpGet(url); 
      
		// Execute the request
		HttpResponse response;
		try {
			System.out.println("result");
			
			// Runs on the calling thread and returns only when the response arrives or the request
			// fails.
			response = httpclient.execute(httpget);
			// Examine the response status
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

				// Get hold of the response entity
				HttpEntity entity = response.getEntity();
				// A null entity skips all parsing and ends at the final return with an empty list.
				if (entity != null) {

					// A Simple JSON Response Read
					if (url.equals("http://www.catchrecords.example/Webservices/species.php")) {
					// The branch is chosen by exact string match on the url, so a url differing in
					// any character matches none and returns an empty list.
					InputStream instream = entity.getContent();
					jObject = new JSONObject(
							convertStreamToString(instream));
					// The array is read as a string and parsed again by the JSONArray constructor.
					String strBusinesses = jObject.getString("species");

					JSONArray jaryBusiness = new JSONArray(strBusinesses);	
					SpeciesGetSet SpeciesGetSets = new SpeciesGetSet();
					SpeciesGetSets.setSpe("All");
					System.out.println("All");
					getData.add(SpeciesGetSets);
					for (int i = 0; i < jaryBusiness.length(); i++) {
						SpeciesGetSet SpeciesGetSet = new SpeciesGetSet();
						// The fields are crossed over: JSON "label" becomes the displayed spe and
						// JSON "spe" becomes label, the value later sent in the query.
						SpeciesGetSet.setSpe(jaryBusiness.getJSONObject(i).getString("label"));
						SpeciesGetSet.setLabel(jaryBusiness.getJSONObject(i).getString("spe"));
						System.out.println(jaryBusiness.getJSONObject(i).getString("spe"));
						getData.add(SpeciesGetSet);
					}
					return getData;
					}
					else if (url.equals("http://www.catchrecords.example/Webservices/anglers.php")) {
						InputStream instream = entity.getContent();
						jObject = new JSONObject(
								convertStreamToString(instream));
						String strBusinesses = jObject.getString("anglers");
						JSONArray jaryBusiness = new JSONArray(strBusinesses);	
						SpeciesGetSet SpeciesGetSets = new SpeciesGetSet();
						SpeciesGetSets.setAng("All");
						System.out.println("All");
						getData.add(SpeciesGetSets);

						for (int i = 0; i < jaryBusiness.length(); i++) {
							System.out.println("from second atb");
							SpeciesGetSet SpeciesGetSet = new SpeciesGetSet();
							// Only "name" is read for each angler, and it serves both as display
							// text and as query value.
							SpeciesGetSet.setAng(jaryBusiness.getJSONObject(i).getString("name"));
							System.out.println(jaryBusiness.getJSONObject(i).getString("name"));
							getData.add(SpeciesGetSet);
						}
						return getData;
					}
					else if (url.equals("http://www.catchrecords.example/Webservices/method.php")) {
						InputStream instream = entity.getContent();
						jObject = new JSONObject(
								convertStreamToString(instream));
						String strBusinesses = jObject.getString("method");
						JSONArray jaryBusiness = new JSONArray(strBusinesses);	
						SpeciesGetSet SpeciesGetSets = new SpeciesGetSet();
						SpeciesGetSets.setMet("All");
						System.out.println("All");
						getData.add(SpeciesGetSets);

						for (int i = 0; i < jaryBusiness.length(); i++) {
							System.out.println("from second atb");
							SpeciesGetSet SpeciesGetSet = new SpeciesGetSet();
							SpeciesGetSet.setMet(jaryBusiness.getJSONObject(i).getString("met"));
							System.out.println(jaryBusiness.getJSONObject(i).getString("met"));
							getData.add(SpeciesGetSet);
						}
						return getData;
					}
					else if (url.equals("http://www.catchrecords.example/Webservices/country.php")) {
						InputStream instream = entity.getContent();
						jObject = new JSONObject(
								convertStreamToString(instream));
						String strBusinesses = jObject.getString("country");
						JSONArray jaryBusiness = new JSONArray(strBusinesses);	
						SpeciesGetSet SpeciesGetSets = new SpeciesGetSet();
						SpeciesGetSets.setCon("All");
						System.out.println("All");
						getData.add(SpeciesGetSets);

						for (int i = 0; i < jaryBusiness.length(); i++) {
							System.out.println("from second atb");
							SpeciesGetSet SpeciesGetSet = new SpeciesGetSet();
							// Each country entry's "con" string is both shown in the dialog and
							// sent as the places query value.
							SpeciesGetSet.setCon(jaryBusiness.getJSONObject(i).getString("con"));
							System.out.println(jaryBusiness.getJSONObject(i).getString("con"));
							getData.add(SpeciesGetSet);
						}
						return getData;
					}
				} else {
					String error = "Unable to load page - "
							+ response.getStatusLine();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached on a non-200 status, a null entity, an unmatched url or an exception; an
		// exception partway through a loop returns the entries added so far, including "All".
		return getData;
	}

	/**
	 * Reads the stream line by line and appends "\n" after each line, so the result always ends
	 * with a newline and CRLF endings become LF. The stream is closed in finally; an IOException
	 * mid-read returns the text read so far.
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
	 * This method will be called when there is a call for Restart to the current activity
	 */
	@Override
	protected void onRestart() {
		// Both onRestart and onResume set BlueTab1.BackYN to "YES"; onResume follows onRestart, so
		// coming back sets it twice.
		super.onRestart();
		System.out.println("Restart Called BT_1");
		BlueTab1.BackYN="YES";
	}
	
	/**
	 * This method will be called when there is a call for Resume to the current activity
	 */
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN="YES";
	}
	
	/**
	 * This method will be called when an Item from the ListView is selected.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		// The angler is given both through StrRRecord and as the "Angler" extra, and the record id
		// comes from the bean at the tapped position.
		StrRRecord = sp_angler.getText().toString();

		Intent myintent = new Intent(BlueTab1ReleasRecords.this.getParent(),BlueTab1RRecordDetail.class);
		myintent.putExtra("ID",
				((B1MyReleaseBean) parent.getItemAtPosition(position)).id);
		myintent.putExtra("Angler", sp_angler.getText().toString());
		((TabGroupActivity) this.getParent()).startChildActivity(
				"BlueTab1RRecordDetail", myintent);
	}

	/**
	 * This method is used to validate Network connection and intialize boolean value
	 */
	public final boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			// if connected with internet
			netStatus = true;

		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {

			// If neither branch matches, netStatus keeps its previous value.
			netStatus = false;
		}
		// Mobile or wifi connecting or connected gives true: with wifi connected and mobile
		// disconnected, the first test wins and returns true. Mobile info null together with wifi
		// disconnected gives false.
		return netStatus;
	}

	/**
	 * This method Show the Alert Dailog for a given Parent Activity with Proper Validation.
	 */
	public void AlertCall(String AlertMsg) {

        // Not cancelable, so back or an outside tap does not close it; only OK does.
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(this.getParent());        
        alt_bld.setMessage(AlertMsg).setCancelable( false)
            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, final int id) {
                    dialog.cancel();
                    
                }
            });
        AlertDialog alert = alt_bld.create();
        alert.setTitle("catchrecords.example");
        alert.show();
	}
	
	/**
	 * Loads the release records for the current filters in the background and fills the list.
	 */
	private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<B1MyReleaseBean>> {

		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// The list is hidden while loading so the cleared adapter is not shown as an empty
			// list.
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			getListView().setVisibility(View.GONE);
			
			// Clearing here removes the previous filter's records as soon as a new load starts.
			adapter.clear();
			try {
				// Built on the UI thread from the current button texts and strSpecies, and stored
				// in the field for doInBackground to read.
				releaseurl = "http://www.catchrecords.example/Webservices/all_releaselisting_new.php?method="+sp_method.getText().toString()+"&species="+strSpecies.toString()+"&places="+sp_country.getText().toString()+"&angler="+sp_angler.getText().toString();
				// Only spaces are encoded, so a country "New Zealand" becomes "New%20Zealand" and
				// other characters go into the query unchanged.
				releaseurl = releaseurl.replaceAll(" ", "%20");
				System.out.println("Appended_URL:-----" + releaseurl);
			} catch (Exception e) {
				e.printStackTrace();
			}
					
		}
		
		
		@Override
		protected ArrayList<B1MyReleaseBean> doInBackground(Void... params) {

			try {
				// A null response returns null, which onPostExecute treats the same as an empty
				// result.
				String myresult = RestClient.parseJSON(releaseurl);
				if (null == myresult) {
					return null;
				}
				// The field is replaced with a new list only after a response arrives; an
				// exception before this line returns whatever friends held from an earlier run.
				friends = new ArrayList<B1MyReleaseBean>();
				friends.clear();
				System.out.println("Break Point ArrayList 1");
				System.out.println("MyResult Is  :- "+ myresult);
				jObject = new JSONObject(myresult);
				Log.e("Resutl", "" + String.valueOf(jObject));
				System.out.println("Response :-- " + String.valueOf(jObject));
				// Records are expected under the "fnamelist" key; a missing key throws into the
				// outer catch.
				String strBusinesses = jObject.getString("fnamelist");
				JSONArray jaryBusiness = new JSONArray(strBusinesses);
				System.out.println("Break Point ArrayList 2");
				System.out.println("jaryis" + jaryBusiness);

				for (int i = 0; i < jaryBusiness.length(); i++) {
					// A failure mapping one entry skips only that entry, and the loop goes on with
					// the rest.
					try {
						B1MyReleaseBean friendsData = new B1MyReleaseBean();
						// Map the JSON fields onto the bean
						ClassUtils.objectMapping(friendsData,jaryBusiness.getJSONObject(i));
						// Each entry gets its own bean, so the list holds one object per JSON
						// record.
						friends.add(friendsData);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return friends;
		}

		@Override
		protected void onPostExecute(ArrayList<B1MyReleaseBean> result) {
			
			super.onPostExecute(result);
			
			// For no records the list stays hidden and the loading area shows the no-items text
			// without the spinner.
			if ((result == null) || (result.size() == 0) ) {				
				txtLoading.setText(R.string.noItemsFound);
				progressBarLoading.setVisibility(View.GONE);				
			} else {
				adapter.clear(); // an earlier filter's task may have filled it since this one started
				for (B1MyReleaseBean friendsData : result) {
					adapter.add(friendsData);
					System.out.println("adapterData:-----" + String.valueOf(adapter));
					System.out.println("Data:-----" + friendsData);
				}
				// Called once after all adds, so the list view redraws a single time for the full
				// batch.
				adapter.notifyDataSetChanged();
				
				// The list is shown only here, after the adapter has been filled with this task's
				// result.
				layoutLoading.setVisibility(View.GONE);				
				getListView().setVisibility(View.VISIBLE);
			}			
		}
	}
}
