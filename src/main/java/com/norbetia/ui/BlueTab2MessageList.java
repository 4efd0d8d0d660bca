/*
 * Shows a list of messages for the user whose id is in Constant.view_msg_id, fetched from an inbox
 * or an outbox web service depending on BlueTab2Message.MsgStatus. onCreate binds an empty list to
 * a MessageListAdapter and starts MyAsyncTask. The task hides the list behind a loading panel,
 * parses the JSON array under the "friend" key in the background, and then either fills the
 * adapter or shows a no-items message. Tapping a row copies that message's fields into the public
 * static PRM_ strings and opens BlueTab2MessageInfo inside the parent TabGroupActivity. Back key
 * presses are routed to that parent.
 */
package com.norbetia.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.MessageListAdapter;
import com.norbetia.bean.MessageListBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.Constant;
import com.norbetia.util.RestClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlueTab2MessageList extends ListActivity implements AdapterView.OnItemClickListener {

	public static MessageListBean messagelistData = new MessageListBean();
	public static String ID="ID";
	/**
	 * These hold the fields of the last tapped message. They are set in onItemClick just before
	 * the detail activity starts and stay empty until then.
	 */
	public static String PRM_id = "";
	public static String PRM_subject = "";
	public static String PRM_content = "";
	public static String PRM_from = "";
	public static String PRM_date = "";
	
	private MessageListAdapter adapter;
	private JSONObject jObject;
	/**
	 * The endpoint for the current fetch. It is assigned in onPreExecute on the UI thread and read
	 * in doInBackground, so it must be set before the background step runs.
	 */
	private String videourl = null;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	/**
	 * Created empty in onCreate and handed to the adapter; doInBackground later reassigns this
	 * field to a new list of parsed messages.
	 */
	private ArrayList<MessageListBean> messagelists = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab2messagelist);
		System.out.println("On Load Called");
		// Each setup block catches its own exceptions, so a failed view lookup does not stop the
		// fetch below from starting.
		try {
			layoutLoading = ((LinearLayout) findViewById(R.id.layoutLoading));
			progressBarLoading = ((ProgressBar) findViewById(R.id.progressBarLoading));
			txtLoading = ((TextView) findViewById(R.id.txtLoading));

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			System.out.println("Start Block Before FriendsAdapter");
			messagelists = new ArrayList<MessageListBean>();
			// The adapter is built over the empty list, so the ListView has an adapter before any
			// data arrives.
			adapter = new MessageListAdapter(this,
					R.layout.bluetab2messagelistdata, messagelists);
			getListView().setAdapter(adapter);
			getListView().setOnItemClickListener(this);
			System.out.println("End Block Before FriendsAdapter");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A fetch starts on every onCreate; onResume and onRestart do not start one.
		MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The intent is built on the parent because the detail screen is started as a child of the
		// tab group rather than with startActivity.
		Intent myintent = new Intent(getParent(), BlueTab2MessageInfo.class);
		// Each field is read from the item at position arg2, and the static copies stay set after
		// this activity goes away.
		PRM_id = ((MessageListBean) arg0.getItemAtPosition(arg2)).id;
		PRM_date =  ((MessageListBean) arg0.getItemAtPosition(arg2)).date;
		PRM_subject =  ((MessageListBean) arg0.getItemAtPosition(arg2)).subject;
		PRM_from =  ((MessageListBean) arg0.getItemAtPosition(arg2)).sender;
		PRM_content=  ((MessageListBean) arg0.getItemAtPosition(arg2)).body;
		((TabGroupActivity)getParent())
		.startChildActivity("BlueTab2MessageInfo", myintent);
	}

	private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<MessageListBean>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading panel is shown and the list hidden until onPostExecute decides which to
			// show. adapter.clear() drops any rows left from an earlier run.
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			getListView().setVisibility(View.GONE);
			adapter.clear();
			try {

				// Any status other than exactly "Inbox" (case-sensitive) selects the outbox
				// service. The user id is appended as-is as the userid query parameter.
				if (BlueTab2Message.MsgStatus.equals("Inbox")) {
					videourl = "http://www.appservice.example/Webservices/inbox_msg.php?userid="
							+ Constant.view_msg_id;
				} else {
					videourl = "http://www.appservice.example/Webservices/outbox_msg.php?userid="
							+ Constant.view_msg_id;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected ArrayList<MessageListBean> doInBackground(Void... params) {
			try {
				// A null response makes this method return null, so onPostExecute shows the
				// no-items state.
				String myresult = RestClient.parseJSON(videourl);
				if (myresult != null) {
					System.out.println("Break Point ArrayList 1"
							);
					System.out.println("MyResult Is  :- " + myresult);
					jObject = new JSONObject(myresult);
					Log.e("Resutl", "" + String.valueOf(jObject));
					System.out
							.println("Response :-- " + String.valueOf(jObject));
					// Messages sit under the "friend" key, which is read as a string and parsed
					// again as an array; for example, {"friend":[{...},{...}]} yields two beans.
					String strBusinesses = jObject.getString("friend");
					JSONArray jaryBusiness = new JSONArray(strBusinesses);

					messagelists = new ArrayList<MessageListBean>();
					System.out.println("Break Point ArrayList 2"
							);
					for (int i = 0; i < jaryBusiness.length(); i++) {
						// A row that fails to map is logged and skipped, so one bad entry does not
						// drop the others.
						try {
							MessageListBean messagelistData = new MessageListBean();
							ClassUtils.objectMapping(messagelistData,
									jaryBusiness.getJSONObject(i));
							messagelists.add(messagelistData);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					return null;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// If an exception occurs after a response arrived, the field is returned as it stands:
			// the partly built new list if it was already created, otherwise the list from
			// onCreate.
			return messagelists;
		}

		@Override
		protected void onPostExecute(ArrayList<MessageListBean> result) {
			super.onPostExecute(result);
			
			// Both null and an empty list lead to the no-items state, which leaves the panel
			// visible with the spinner hidden. The loop reads the field, which is the same list
			// doInBackground returned when it finished normally.
			if (result != null && result.size() != 0) {
				for (MessageListBean messagelistData : messagelists) {
					adapter.add(messagelistData);System.out.println("adapterData:-----" + String.valueOf(adapter));
					System.out.println("Data:-----" + messagelistData);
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
	
	// Back is consumed here and handled in onKeyUp
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	     // Returning true for Back stops the default key handling, so the press is acted on only
	     // in onKeyUp.
	     if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	return true;
	     }

	     return super.onKeyDown(keyCode, event);
	}

	// On Back Press in Tab Activity
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	     boolean returnValue;
	     if (keyCode == KeyEvent.KEYCODE_BACK) {

	    	 // The cast requires that this activity runs inside a TabGroupActivity, which then
	    	 // handles back navigation for the group.
	    	 TabGroupActivity tabsActivity = (TabGroupActivity)getParent();
	    	 tabsActivity.onBackPressed();
	    	 returnValue = true;

	     } else {
	           returnValue = super.onKeyUp(keyCode, event);
	     }
	     return returnValue;
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_1");
		// Sets BlueTab1.BackYN to "YES" each time this screen returns to the foreground, including
		// the first resume after onCreate.
		BlueTab1.BackYN = "YES"; 
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN = "YES"; 
	}

}
