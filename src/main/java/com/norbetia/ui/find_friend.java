/*
 * Searches users by name and sends friend requests. The search button starts a background task
 * that builds a query from the logged-in user id and the encoded search text, then parses the
 * "friend" JSON array into the list or shows a no-items message. Tapping a row stores its id in
 * F_ID and asks for confirmation. On Yes, a form POST with both ids is sent, and if the reply
 * parses as JSON a toast confirms and the search runs again. Back is passed to the parent
 * TabGroupActivity, and resume sets BlueTab1.BackYN.
 */
package com.norbetia.ui;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norbetia.adapter.FriendsAdapter;
import com.norbetia.bean.FriendsBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class find_friend extends ListActivity implements AdapterView.OnItemClickListener{
	
	
	public static FriendsBean friendsData=new FriendsBean();
	public static String ID="ID";
	private FriendsAdapter adapter;
	private String videourl=null;
	private LinearLayout layoutLoading=null;
	private ProgressBar progressBarLoading=null;
	private TextView txtLoading=null;
	private ArrayList<FriendsBean> friends=null;
	private JSONObject jObject;
	/**
	 * Id of the tapped row, read by the Yes handler when it builds the POST.
	 */
	public static String F_ID="";
	public Button btn_find;
	public EditText txt_search;
	/**
	 * Reply body of the last friend request, or null when the POST threw.
	 */
	String response="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findfriend);
		
		txt_search=(EditText)findViewById(R.id.txt_find);
		btn_find=(Button)findViewById(R.id.btn_search);
		
		try
		{
			layoutLoading=(LinearLayout) findViewById(R.id.layoutLoading); 
			progressBarLoading=(ProgressBar) findViewById(R.id.progressBarLoading);
			txtLoading=(TextView) findViewById(R.id.txtLoading);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
		try 
		{
			System.out.println("Start Block Before FriendsAdapter");
			friends=new ArrayList<FriendsBean>();
			adapter = new FriendsAdapter(this, R.layout.friendsdata, friends);
			getListView().setAdapter(adapter);
	        getListView().setOnItemClickListener(this);
			System.out.println("End Block Before FriendsAdapter");
			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	  
	  // An AsyncTask runs only once, so each tap builds a new one; nothing stops a second search
	  // from starting while one is running.
	  btn_find.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			
				 MyAsyncTask myTask = new MyAsyncTask();
				   myTask.execute();
							
			}

		
	});
	 
	}
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	 boolean result = true;
	 if(keyCode==KeyEvent.KEYCODE_BACK)
	 {    
	  // Back is swallowed here and acted on in onKeyUp, so each press triggers the parent's
	  // onBackPressed once.
	  return result;
	 }
	 return super.onKeyDown(keyCode, event);
	}
	public boolean onKeyUp(int keyCode,KeyEvent event)
	{
	 boolean result = true;
	 if(keyCode==KeyEvent.KEYCODE_BACK)
	 {
	  
	  TabGroupActivity parentActivity = (TabGroupActivity) getParent();
	  parentActivity.onBackPressed();
	 }
	 else
	    result = super.onKeyUp(keyCode, event);

	 return result;
	}
	@Override
	protected void onRestart() {
		
		super.onRestart();
		System.out.println("Restart Called BT_1");
		BlueTab1.BackYN="YES";
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN="YES";
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		System.out.println("Click on List intems....");
		// The id goes into the static field rather than the closure, so the Yes handler reads
		// whatever F_ID holds when Yes is tapped.
		F_ID =((FriendsBean)parent.getItemAtPosition(position)).id;
		
		
		// Uses the parent's context; because the dialog isn't cancelable, it closes only through
		// No or Yes.
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
		alt_bld.setMessage("Are you sure,you want to send Friend Request?")
		.setCancelable(false).setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		alt_bld.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
								
						// The POST runs synchronously inside this click handler.
						DefaultHttpClient hc = new DefaultHttpClient();
						ResponseHandler<String> res = new BasicResponseHandler();
						HttpPost postMethod = new HttpPost("http://anglerhub.example/Webservices/give_req_to_friend.php");
								
						
						System.out.print("LoginView.UsersI" + LoginView.UsersID);
						// 4 is only the initial capacity; two pairs are added: the logged-in
						// user's id and the target id from F_ID.
						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
								
						nameValuePairs.add(new BasicNameValuePair("user_id",LoginView.UsersID));
						nameValuePairs.add(new BasicNameValuePair("target_userid", F_ID));
						
								
								try {
									// Encodes the pairs as form data, e.g.
									// user_id=12&target_userid=34.
									postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
									
									

								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								System.out.println("URL:"+ postMethod.getURI().toString());
								
								// Resetting to null keeps a failed execute from leaving an earlier
								// request's reply in place.
								response = null;
								try {
									response = hc.execute(postMethod, res);
								} catch (ClientProtocolException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
								try {
									// Success means only that the reply parses as a JSON object,
									// and its fields aren't checked. On failure the handler
									// returns before the toast and the refresh.
									JSONObject jsonObject = new JSONObject(response);
									System.out.println("jsonObject:" + jsonObject.toString());
									

								} catch (Exception e1) {
									
									e1.printStackTrace();
									return;
								}
								
								Toast.makeText(find_friend.this, "Friend Request sent successfully", Toast.LENGTH_LONG).show();
								dialog.cancel();
								 // Re-runs the search with the text still in the box to reload the
								 // list.
								 MyAsyncTask myTask = new MyAsyncTask();
								   myTask.execute();
						
						}
					
				});
		AlertDialog alert = alt_bld.create();

		alert.setTitle("anglerhub.example");

		alert.show();
		
	}
	private class MyAsyncTask extends AsyncTask<Void,Void,ArrayList<FriendsBean>>
	{	
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Shows the spinner, hides the list and empties the adapter before the new search
			// fills it.
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			getListView().setVisibility(View.GONE);
			adapter.clear();
			
			try 
			{
				
				// Prints the URL from the previous search before it is rebuilt, so the first
				// search prints null.
				System.out.println("Appended_URL:-----" +videourl);
				// The search text is trimmed and UTF-8 URL-encoded, so "john smith" becomes
				// "john+smith". If encoding throws, videourl keeps its previous value.
				videourl="http://anglerhub.example/Webservices/userlisting.php?user_id=" +LoginView.UsersID +"&user_name=" +URLEncoder.encode(txt_search.getText().toString().trim(), "UTF-8");
				
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace(); 
			}
		}
		
		@Override
		protected ArrayList<FriendsBean> doInBackground(Void... arg0)
		{
			try 
			{	
				String myresult=RestClient.parseJSON(videourl);
				
				
				// A null reply returns null, which onPostExecute shows as no items.
				if(myresult == null)
				{
					return null;
				}
				
				else 
				{
					System.out.println("Break Point ArrayList 1");
					System.out.println("MyResult Is  :- " +myresult);
					jObject=new JSONObject(myresult);
					Log.e("Resutl",""+ jObject);
					System.out.println("Response :-- " +jObject);
					// The "friend" value is parsed again as an array, and ClassUtils.objectMapping
					// maps each element into a new bean. A bad element is logged and skipped.
					String strBusinesses=jObject.getString("friend");
					JSONArray jaryBusiness=new JSONArray(strBusinesses);
					friends=new ArrayList<FriendsBean>();
					System.out.println("Break Point ArrayList 2");
					System.out.println("jaryis" +jaryBusiness);
					
		            for (int index=0;index<jaryBusiness.length();index++)
		            {
		            	try 
		            	{
		            		// This local shadows the static friendsData, which this loop leaves
		            		// untouched.
		            		FriendsBean friendsData=new FriendsBean();
		            		ClassUtils.objectMapping(friendsData,jaryBusiness.getJSONObject(index));
		            		friends.add(friendsData);
								
						} 
		            	catch (Exception e)
		            	{
							e.printStackTrace();
						}
		            }
		           
				}			
	           		            
				 
	 		} 
			catch (Exception e)
			{
				// If parsing fails before friends is reassigned, the previous search's list, or
				// the empty one from onCreate, is returned again.
				e.printStackTrace();
			}
			return friends;
		}
		@Override
		protected void onPostExecute(ArrayList<FriendsBean> result)
		{
			super.onPostExecute(result);
			
			// On null or empty, the panel stays up with the no-items text and the spinner hidden.
			if(result != null && result.size() !=0)
			   {
				   // Iterates the friends field, the same list doInBackground returned.
				   for (FriendsBean friendsData : friends) 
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

}
