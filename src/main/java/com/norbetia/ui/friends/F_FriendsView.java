/*
 * Shows a list of friends for the user whose id is in BlueTab2Friends.F_ID, loaded as JSON from a
 * web service. onCreate binds an empty list to a FriendsAdapter and starts MyAsyncTask. The task's
 * onPreExecute shows the loading views and builds the request URL, doInBackground fetches the
 * reply and turns each entry of its "friend" array into a FriendsBean, and onPostExecute fills the
 * adapter or shows a no-items message. Tapping a row writes that friend's id back into
 * BlueTab2Friends.F_ID and opens F_HomeView inside the enclosing TabGroupActivity, so that static
 * id is the state both screens share.
 */
package com.norbetia.ui.friends;

import android.app.ListActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.FriendsAdapter;
import com.norbetia.bean.FriendsBean;
import com.norbetia.ui.BlueTab1;
import com.norbetia.ui.BlueTab2Friends;
import com.norbetia.ui.R;
import com.norbetia.ui.TabGroupActivity;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class F_FriendsView extends ListActivity implements
		OnItemClickListener {
	private FriendsAdapter adapter;
	private String friendurl = null;

	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	private ArrayList<FriendsBean> friends = null;
	public static final String ID = "ID";
	public static FriendsBean friendsData = new FriendsBean();
	private JSONObject jObject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_friendsview);
		// Resets the shared BlueTab1.BackYN flag on create, restart and resume, so it reads "NO"
		// whenever this screen is in front.
		BlueTab1.BackYN = "NO";
		System.out.println("On Load Called");
		try {
			layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
			progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try{
			System.out.println("Start Block Before FriendsAdapter");
			friends = new ArrayList<FriendsBean>();
			// The adapter starts empty. Rows arrive only when the task finishes, and the task's
			// onPreExecute clears the adapter before each load.
			adapter = new FriendsAdapter(this, R.layout.friendsdata, friends);
			getListView().setAdapter(adapter);
			getListView().setOnItemClickListener(this);
			System.out.println("End Block Before FriendsAdapter");
		}catch(Exception e){
			e.printStackTrace();
		}

		MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		 Intent myintent = new Intent(getParent(), F_HomeView.class);
		 // F_ID must be set before the child starts, because F_HomeView builds its request URL
		 // from it; the new id also replaces the one this list was loaded for.
		 BlueTab2Friends.F_ID= ((FriendsBean) arg0.getItemAtPosition(arg2)).id;
		 
		        ((TabGroupActivity) getParent()).startChildActivity("F_HomeView", myintent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super leaves the back key unhandled by this activity, so
		// its default back handling does not run; onKeyUp does the same.
		if (keyCode == KeyEvent.KEYCODE_BACK) {					
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {					
			return false;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_FriendsView");
		BlueTab1.BackYN = "NO";
	}
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_FriendsView");
		BlueTab1.BackYN = "NO";
		System.out.println("BACK YN"+BlueTab1.BackYN);
	}
	
	private class MyAsyncTask extends
			AsyncTask<Void, Void, ArrayList<FriendsBean>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			getListView().setVisibility(View.GONE);
			adapter.clear();
			try{
			// For example, an F_ID of 7 gives a query ending in Friend_lising.php?userid=7.
			friendurl = "http://www.videoportal.example/Webservices/" + "Friend_lising.php?" + "userid=" + BlueTab2Friends.F_ID;
			System.out.println("Appended_URL:-----"+friendurl);
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}

		@Override
		protected ArrayList<FriendsBean> doInBackground(Void... params) {
			try {
				String myresult=null;
				myresult = RestClient.parseJSON(friendurl);
				// A null fetch result returns null, which onPostExecute treats like an empty list
				// and answers with the no-items text.
				if(myresult==null){
					return null;
				}
				
				System.out.println("Break Point ArrayList 1");
				System.out.println( "MyResult Is  :- "+myresult); 
				jObject = new JSONObject(myresult);
				  Log.e("Resutl",""+jObject);
				  System.out.println("Response :-- "+jObject);
				  // The "friend" value is read as a string and parsed again as a JSON array; a
				  // missing key throws and falls to the outer catch.
				  String strBusinesses = jObject.getString("friend");  
				 JSONArray jaryBusiness = new JSONArray(strBusinesses);
				  
				friends = new ArrayList<FriendsBean>();
				System.out.println("Break Point ArrayList 2");
				for (int i = 0; i < jaryBusiness.length(); i++) {
					// This catch is per entry: a malformed entry is skipped and the rest of the
					// array still loads.
					try{
					FriendsBean friendsData = new FriendsBean();
					ClassUtils.objectMapping(friendsData,
							jaryBusiness.getJSONObject(i));
					friends.add(friendsData);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If parsing throws before the new list is built, the list the field already held is
			// returned.
			return friends;
		}

		@Override
		protected void onPostExecute(ArrayList<FriendsBean> result) {
			super.onPostExecute(result);
			// On success the rows are copied into the adapter and the list replaces the loading
			// views. On null or empty the spinner hides, but the loading layout stays visible to
			// carry the message.
			if (result != null && result.size() != 0) {
				for (FriendsBean friendsData : friends) {
					adapter.add(friendsData);
					System.out.println("adapterData:-----" + adapter);
					System.out.println("Data:-----" + friendsData);
		
				}
				adapter.notifyDataSetChanged();
				layoutLoading.setVisibility(View.GONE);
				getListView().setVisibility(View.VISIBLE);
			} else {
				txtLoading.setText(R.string.noItemsFound);
				progressBarLoading.setVisibility(View.GONE);
			}

		}
	}

}
