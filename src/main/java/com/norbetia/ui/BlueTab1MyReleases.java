/*
 * Shows the signed-in user's release records as a filterable list inside a tab group, and opens a
 * detail screen for a tapped row. onCreate builds the How choices locally and fetches the Where
 * and Species choices by calling connect directly. It then wires three buttons whose dialogs set a
 * filter and start a fresh MyAsyncTask, and finally starts the first load. Each MyAsyncTask builds
 * the query URL from the current button labels and strSpecies on the UI thread, downloads and maps
 * the JSON rows in the background, and refills the shared adapter when it completes. Item clicks
 * pass the row's id to BlueTab1MyReleasesDetail through the parent TabGroupActivity.
 */
package com.norbetia.ui;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.B1ReleaseRecordAdapter;
import com.norbetia.adapter.MethodAdapter;
import com.norbetia.adapter.SpeciesAdapter;
import com.norbetia.adapter.WhereAdapter;
import com.norbetia.bean.B1MyReleaseBean;
import com.norbetia.getset.B1ReleaseRecordGetSet;
import com.norbetia.getset.SpeciesGetSet;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the list's item listener itself, so onCreate can register this activity directly with
 * getListView().
 */
public class BlueTab1MyReleases extends ListActivity implements AdapterView.OnItemClickListener
{
	Button btnSpecies,btnHow,btnWhere;
	
	public static B1MyReleaseBean friendsData = new B1MyReleaseBean();
	/**
	 * Species filter sent to the server. onCreate sets it to "All" and the species dialog replaces
	 * it. Because it is static, every instance of this activity shares it.
	 */
	public static String strSpecies;
	ListView list;
	/**
	 * Holds the last parsed JSON response; both connect and MyAsyncTask.doInBackground write it.
	 */
	private JSONObject jObject;
	private SpeciesAdapter species_adapter;
	private MethodAdapter how_adapter;
	private WhereAdapter where_adapter;
	private ArrayList<B1ReleaseRecordGetSet> listArrayList = null;
	private B1ReleaseRecordAdapter list_adapter;
	String[] list_array=
	{
		"Photos","Videos"
	};
	/**
	 * Built in onPreExecute on the UI thread and read in doInBackground, so each request uses the
	 * filter labels as they were when its task started.
	 */
	private String releaseurl = null;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	/**
	 * List given to the adapter at creation. doInBackground later points this field at a new list,
	 * so the visible rows change only through the adapter's add calls in onPostExecute.
	 */
	private ArrayList<B1MyReleaseBean> friends = null;
	private ArrayList<SpeciesGetSet> speciesArrayList = null;
	private ArrayList<SpeciesGetSet> howArrayList = new ArrayList<SpeciesGetSet>();
	private ArrayList<SpeciesGetSet> whereArrayList = new ArrayList<SpeciesGetSet>();
	private B1ReleaseRecordAdapter adapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab1myreleases);
		
		// Resetting here keeps a species chosen on an earlier instance from carrying over through
		// the static field.
		strSpecies = "All";
		btnSpecies = (Button)findViewById(R.id.btnSpecies);
		btnHow = (Button)findViewById(R.id.btnHow);
		btnWhere = (Button)findViewById(R.id.btnWhere);
		
		
		
		btnHow.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View v)
			{
				// The dialog uses the parent activity as its context because this screen runs
				// inside a tab group; onItemClick casts the same parent to TabGroupActivity.
				AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
				
                builder.setTitle("Select How");
                builder.setAdapter(how_adapter, new DialogInterface.OnClickListener() {
                	public void onClick(DialogInterface dialog, int item)
                	{
                		
                		// The button label is the method filter. onPreExecute encodes btnHow's
                		// text into the URL, so the label must be set before the task starts for
                		// the choice to apply.
                		btnHow.setText(howArrayList.get(item).met);
                		
                		MyAsyncTask myTask = new MyAsyncTask();
						myTask.execute();	
						
                	}
                }).show();
				
			}
		});
		
		
		
		btnWhere.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
				
                builder.setTitle("Select Where");
                builder.setAdapter(where_adapter, new DialogInterface.OnClickListener() {
                	public void onClick(DialogInterface dialog, int item)
                	{
                		
                		// Same pattern as How: the pal text becomes the label, and onPreExecute
                		// reads it as the where filter.
                		btnWhere.setText(whereArrayList.get(item).pal);
                		
                			
                		MyAsyncTask myTask = new MyAsyncTask();
						myTask.execute();	
                	}
                }).show();
			}
		});
		
		
		btnSpecies.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View v)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
				
                builder.setTitle("Select Species");
                builder.setAdapter(species_adapter, new DialogInterface.OnClickListener() {
                	public void onClick(DialogInterface dialog, int item)
                	{
                		
                		btnSpecies.setText(speciesArrayList.get(item).spe);
                		
                		// Both branches store the chosen text. Choosing "All" stores "All", and
                		// choosing a species stores its spe value, which onPreExecute then
                		// encodes.
                		if(speciesArrayList.get(item).spe.equals("All"))
                		{
                			strSpecies = "All";
                		}
                		else
                		{
            				strSpecies = speciesArrayList.get(item).spe;
                		}
                		System.out.println("strSpecies"+strSpecies);
                		
                		MyAsyncTask myTask = new MyAsyncTask();
						myTask.execute();	
						
                	}
                }).show();
				
			}
		});
		
		// The How choices are fixed locally: index 0 is "All", then "bait", "fly" and "lure", so
		// the dialog's item index matches the list index read in its click handler.
		SpeciesGetSet getset=new SpeciesGetSet();
		getset.setMet("All");
		
		howArrayList.add(0, getset);
		
		SpeciesGetSet getset1=new SpeciesGetSet();
		getset1.setMet("bait");
		
		howArrayList.add(1, getset1);
		
		SpeciesGetSet getset2=new SpeciesGetSet();
		getset2.setMet("fly");
		
		howArrayList.add(2, getset2);
		
		SpeciesGetSet getset3=new SpeciesGetSet();
		getset3.setMet("lure");
		
		howArrayList.add(3, getset3);
		
		how_adapter=new MethodAdapter(BlueTab1MyReleases.this, howArrayList);
		
		// The request runs on the calling thread before the rest of the screen is set up. On a
		// non-200 status, or an exception before parsing, connect returns an empty list and the
		// Where dialog has no entries.
		whereArrayList = connect("http://www.reeltracker.example/Webservices/drop_where.php");
		
		where_adapter=new WhereAdapter(BlueTab1MyReleases.this, whereArrayList);
		
		
		// The species list is per user, keyed by LoginView.UsersID.
		String url="http://www.reeltracker.example/Webservices/myspecies.php?user_id="+LoginView.UsersID;
		System.out.println("URL IS"+url);
			
		speciesArrayList = connect(url);
		
		species_adapter=new SpeciesAdapter(BlueTab1MyReleases.this, speciesArrayList);
		
		// The loading views must be found before the first MyAsyncTask, because its onPreExecute
		// changes all three.
		try
		{
			layoutLoading = (LinearLayout)findViewById(R.id.layoutLoading);
			progressBarLoading = (ProgressBar)findViewById(R.id.progressBarLoading);
			txtLoading = (TextView)findViewById(R.id.txtLoading);
		}
		
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		try
		{
			System.out.println("Start Block Before B1ReleaseRecordAdapter");
			friends = new ArrayList<B1MyReleaseBean>();
			adapter=new B1ReleaseRecordAdapter(this, R.layout.b1myreleasedata, friends);
			getListView().setAdapter(adapter);
			getListView().setOnItemClickListener(this);
			System.out.println("End Block Before B1ReleaseRecordAdapter");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
			
		// The first load runs last, because onPreExecute needs both the adapter and the loading
		// views to exist.
		MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();	
	}
	
	/**
	 * AsyncTask instances run only once, so every filter change creates a new instance.
	 */
	private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<B1MyReleaseBean>>
	{    
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			getListView().setVisibility(View.GONE);
			adapter.clear(); // Clear the old results before loading with the new filter
			
			try 
			{
				// Each filter goes through URLEncoder with UTF-8, which turns spaces into "+". For
				// example, a where value "North Bay" becomes "North+Bay". The replaceAll below
				// only affects spaces left in unencoded parts such as the user id.
				releaseurl= "http://www.reeltracker.example/Webservices/my_releasenew.php?user_id="+LoginView.UsersID+"&method="+URLEncoder.encode(btnHow.getText().toString(), "UTF-8")+"&species="+URLEncoder.encode(strSpecies.toString(), "UTF-8")+"&where="+URLEncoder.encode(btnWhere.getText().toString(), "UTF-8");
				
				releaseurl = releaseurl.replaceAll(" ", "%20");
				System.out.println("Appended_URL:-----" + releaseurl);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
	}
		
		@Override
		protected ArrayList<B1MyReleaseBean> doInBackground(Void... params)
		{
			try 
			{
				String myresult = RestClient.parseJSON(releaseurl);
				
				// A null response makes the task return null, which onPostExecute shows as no
				// items.
				if(myresult==null)
				{
					return null;
				}
				
				// Each run builds a fresh list, so the returned result never holds rows from an
				// earlier run.
				friends = new ArrayList<B1MyReleaseBean>();
				friends.clear();
				
				System.out.println("Break Point ArrayList 1");
				System.out.println("MyResult Is  :- "+myresult);
				
				jObject = new JSONObject(myresult);
				Log.e("Resutl",""+ String.valueOf(jObject));
				System.out.println("Response :-- "+ String.valueOf(jObject));
				
				// Rows are under the "fnamelist" key. A missing key or an unparsable value throws,
				// is caught below, and the run returns the new empty list.
				String strBusinesses = jObject.getString("fnamelist");
				JSONArray jaryBusiness = new JSONArray(strBusinesses);
				
				System.out.println("Break Point ArrayList 2");
				System.out.println("jaryis"+jaryBusiness);
				for (int i = 0; i < jaryBusiness.length(); i++) 
				{
					// A row whose mapping throws is skipped, so one bad object does not drop the
					// rest. For example, 5 rows with an invalid third row yield 4 entries.
					try 
					{
						B1MyReleaseBean friendsData = new B1MyReleaseBean();
						ClassUtils.objectMapping(friendsData,jaryBusiness.getJSONObject(i));
						friends.add(friendsData);
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
			return friends;
		}
		
		@Override
		protected void onPostExecute(ArrayList<B1MyReleaseBean> result)
		{
			super.onPostExecute(result);			
			// On a null or empty result the list stays hidden and the loading layout stays
			// visible, with the spinner replaced by the no-items text.
			if(result!= null && result.size()!=0)
			{
				adapter.clear(); // an earlier filter's task may have filled it since this one started
				for (final B1MyReleaseBean friendsData : result) 
				{
					adapter.add(friendsData);
					System.out.println("adapterData:-----" +adapter);
					System.out.println("Data:-----" +friendsData);
				}
				adapter.notifyDataSetChanged();
				layoutLoading.setVisibility(View.GONE);
				getListView().setVisibility(View.VISIBLE);
			}
			else
	        {
				txtLoading.setText(R.string.noItemsFound);
		        progressBarLoading.setVisibility(View.GONE);
	        }
		}
}
	
	/**
	 * Downloads a choice list and, once the JSON parses, puts an "All" entry first. The exact URL
	 * picks the JSON key and the SpeciesGetSet field: method.php uses "method" into met,
	 * drop_where.php uses "Wheredrop" with "where" into pal, and any other URL uses "species" with
	 * "spe" into spe.
	 */
	private ArrayList<SpeciesGetSet> connect(String url) {
		ArrayList<SpeciesGetSet> getData = new ArrayList<SpeciesGetSet>();

		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(url);

		InputStream inputStream = null;
		String result = null;
		
		
		
		try {
			System.out.println("result");
			HttpResponse response = httpclient.execute(httpget);
			int iStatusCode = response.getStatusLine().getStatusCode();
			// if the status is 200
			if (iStatusCode == 200) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					// The match is on the exact string, so a URL with a query string, such as the
					// myspecies request, falls through to the species branch.
					if(url.equals("http://www.reeltracker.example/Webservices/method.php"))
					{
						
						

						inputStream = entity.getContent();
						jObject = new JSONObject(convertStreamToString(inputStream));
						String strBusinesses = jObject.getString("method");
						JSONArray jaryBusiness = new JSONArray(strBusinesses);
						SpeciesGetSet SpeciesGetSets = new SpeciesGetSet();
						// "All" goes in first, so index 0 is always the no-filter choice.
						SpeciesGetSets.setMet("All");
						System.out.println("All");
						getData.add(SpeciesGetSets);
						
						for (int i = 0; i < jaryBusiness.length(); i++) 
						{

							System.out.println("from second atb");
							SpeciesGetSet SpeciesGetSet = new SpeciesGetSet();

							SpeciesGetSet.setMet(jaryBusiness.getJSONObject(i).getString("met"));
							System.out.println(jaryBusiness.getJSONObject(i).getString("met"));
							getData.add(SpeciesGetSet);
						}
						
						inputStream.getClass();
						return getData;
					}
					
											
										
					
					
					else if(url.equals("http://www.reeltracker.example/Webservices/drop_where.php"))
					{
						
						

						inputStream = entity.getContent();
						jObject = new JSONObject(convertStreamToString(inputStream));
						String strBusinesses = jObject.getString("Wheredrop");
						JSONArray jaryBusiness = new JSONArray(strBusinesses);
						SpeciesGetSet SpeciesGetSets = new SpeciesGetSet();
						SpeciesGetSets.setPal("All");
						System.out.println("All");
						getData.add(SpeciesGetSets);
						
						for (int i = 0; i < jaryBusiness.length(); i++) 
						{

							System.out.println("from second atb");
							SpeciesGetSet SpeciesGetSet = new SpeciesGetSet();

							// The JSON "where" value is stored in pal, which the Where click
							// handler later shows as the button label.
							SpeciesGetSet.setPal(jaryBusiness.getJSONObject(i).getString("where"));
							System.out.println(jaryBusiness.getJSONObject(i).getString("where"));
							getData.add(SpeciesGetSet);
						}
						
						inputStream.getClass();
						return getData;
					}
					else
					{
						
						

						inputStream = entity.getContent();
						jObject = new JSONObject(convertStreamToString(inputStream));
						// The species branch reads the "species" array, and each row's "spe" value
						// fills the spe field that the Species dialog shows.
						String strBusinesses = jObject.getString("species");
						JSONArray jaryBusiness = new JSONArray(strBusinesses);
						SpeciesGetSet SpeciesGetSets = new SpeciesGetSet();
						SpeciesGetSets.setSpe("All");
						System.out.println("All");
						getData.add(SpeciesGetSets);
						
						for (int i = 0; i < jaryBusiness.length(); i++) 
						{

							SpeciesGetSet SpeciesGetSet = new SpeciesGetSet();

							SpeciesGetSet.setSpe(jaryBusiness.getJSONObject(i).getString("spe"));
							getData.add(SpeciesGetSet);
						}

						
						
						inputStream.getClass();
						return getData;
					}
					
				}
				else
				{
					// A 200 response with no body reaches the final return and yields an empty
					// list.
					result = "Unable to load page - "
							+ String.valueOf(response.getStatusLine());
				}
			}
		}
		
		catch (Exception localException) {
			localException.printStackTrace();
		}
		// Reached on a non-200 status, a missing entity or any exception. getData may then be
		// empty, or hold "All" plus the rows added before the failure.
		return getData;
	}

	// method used to convert stream to string
		private static String convertStreamToString(InputStream is) {
			// Reads line by line and appends "\n" to each line, so non-empty input always ends
			// with a newline. No charset is given, so InputStreamReader uses the platform default.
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
					// The stream is closed in finally, so it is released even when reading fails
					// partway.
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return sb.toString();
		}

	public void UpdateListView() 
	{
	}
	
	
	/**
	 * Reads the id from the bean at the clicked position and starts the detail screen as a child
	 * of the parent TabGroupActivity, so it stays inside the tab.
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		Intent myintent = new Intent(BlueTab1MyReleases.this.getParent(), BlueTab1MyReleasesDetail.class);
		myintent.putExtra("ID", ((B1MyReleaseBean) arg0.getItemAtPosition(arg2)).id);
		((TabGroupActivity) BlueTab1MyReleases.this.getParent()).startChildActivity("BlueTab1MyReleasesDetail", myintent);
	}
	
	
	/**
	 * onRestart is always followed by onResume, so after a restart both set BlueTab1.BackYN to
	 * "YES".
	 */
	protected void onRestart()
	{
		super.onRestart();		
		System.out.println("Restart Called BT_1");
		BlueTab1.BackYN = "YES";
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();		
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN = "YES";
	}
	
	
}
