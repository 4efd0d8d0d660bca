/*
 * Lists the logged-in user's friends. onCreate wires an adapter to an empty list and starts a
 * task. The task shows a loading panel, downloads the "friend" array for LoginView.UsersID and
 * maps each entry into a FriendsBean. It then fills the adapter, or shows a no-items message.
 * Tapping a friend stores its id in the static F_ID and opens F_HomeView as a child of the parent
 * TabGroupActivity; the back key is swallowed on key-down and handed to the parent on key-up.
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

import com.norbetia.adapter.FriendsAdapter;
import com.norbetia.bean.FriendsBean;
import com.norbetia.ui.friends.F_HomeView;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlueTab2Friends extends ListActivity implements AdapterView.OnItemClickListener
{
    public static String ID="ID";
    private ArrayList<FriendsBean> friends = null;
    public static FriendsBean friendsData = new FriendsBean();
    private FriendsAdapter adapter;
    /**
     * Public static hand-off of the tapped friend's id; it keeps the last value until the next
     * tap.
     */
    public static String F_ID ="";
	private JSONObject jObject; 
	private String videourl = null;
	private LinearLayout layoutLoading = null;
    private ProgressBar progressBarLoading = null;
    private TextView txtLoading = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.bluetab2friends);
	 System.out.println("On Load Called");
	 
	 try
     {
             layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
             progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
             txtLoading = (TextView) findViewById(R.id.txtLoading);
     }
     catch (Exception e) 
     {
             e.printStackTrace();
     }
	 
	 try 
     {
		
		 System.out.println("Start Block Before FriendsAdapter");
		
		
        friends  = new ArrayList<FriendsBean>();
        
        // The adapter is given the list made here. The task later assigns a new list to the field
        // and copies its items in with adapter.add, so the adapter's rows change only through
        // clear and add.
        adapter =  new FriendsAdapter(BlueTab2Friends.this, R.layout.friendsdata, friends);
        
        getListView().setAdapter(adapter);
     
        getListView().setOnItemClickListener(this);
        System.out.println("End Block Before FriendsAdapter");
     
     }
     catch(Exception e)
     {
            e.printStackTrace();
     }
	
	 // Started last, so the adapter and list view exist before onPreExecute touches them.
	 MyAsyncTask myTask = new MyAsyncTask();
	 myTask.execute();
	 
	
		
	}
	
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id)
	{
		Intent myintent = new Intent(getParent(),F_HomeView.class);
		// Items come from the adapter, so position maps to the FriendsBean shown in that row.
		FriendsBean Fetdata = (FriendsBean) parent.getItemAtPosition(position);
    	// Written before the child starts, so F_ID holds this friend's id when F_HomeView opens.
    	F_ID=Fetdata.id;
	    
	    ((TabGroupActivity)getParent()).startChildActivity("F_HomeView",myintent);
	}
	
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	  // Returning true on key-down keeps the activity from handling back itself; the
        	  // handling happens in onKeyUp.
        	  return true;
        }
        else
        {
        	return super.onKeyDown(keyCode, event);
        }
    }
	
	
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			TabGroupActivity parentActivity;
			parentActivity = (TabGroupActivity)getParent();
			parentActivity.onBackPressed();
			return true;
		}
		else
		{
			return super.onKeyUp(keyCode, event);
		}
	}
	
	
	
	private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<FriendsBean>>
	{
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// Runs on the UI thread before the download. It shows the loading panel, hides the
			// list and empties the adapter, so a rerun does not duplicate rows.
			BlueTab2Friends.this.layoutLoading.setVisibility(View.VISIBLE);
            BlueTab2Friends.this.progressBarLoading.setVisibility(View.VISIBLE);
            BlueTab2Friends.this.txtLoading.setText(R.string.loading);
            BlueTab2Friends.this.getListView().setVisibility(View.GONE);
            BlueTab2Friends.this.adapter.clear();
            try
	        {
				// Built before the background step starts, so doInBackground only reads a ready
				// URL.
				videourl = "http://www.catchclips.example/Webservices/Friend_lising.php?userid="+LoginView.UsersID;
				System.out.println("Appended_URL:-----"+videourl);
	        }
	        catch(Exception e)
	        {
	        	e.printStackTrace();
	        }
		}
	
		@Override
		protected ArrayList<FriendsBean> doInBackground(Void... params) 
		{
			try 
			{
		   
		          String myresult = RestClient.parseJSON(videourl);
		          // A null reply returns null, which onPostExecute handles like an empty list.
		          if (myresult == null)
		        	  return null;
		          System.out.println("Break Point ArrayList 1");
		          System.out.println("MyResult Is  :- "+myresult);
		          
		          jObject = new JSONObject(myresult);
		          Log.e("Resutl", ""+jObject);
		          System.out.println("Response :-- "+jObject);
		          // The reply must be an object with a "friend" entry holding the array. If
		          // parsing fails, the outer catch logs it and the field's current list is
		          // returned, which is the one from onCreate when no new list was made.
		          String strBusinesses = jObject.getString("friend");
		          
		          JSONArray jaryBusiness = new JSONArray(strBusinesses);
		          
		          friends  = new ArrayList<FriendsBean>();
		          
		          System.out.println("Break Point ArrayList 2");
		          System.out.println("jaryis"+jaryBusiness);
		          
		          for (int i = 0; i < jaryBusiness.length(); i++)
		          {
		        	// An entry that fails to map is logged and left out of the list.
		        	try 
			            {
			            	FriendsBean friendsData = new FriendsBean();
			            	ClassUtils.objectMapping(friendsData, jaryBusiness.getJSONObject(i));
			            	friends.add(friendsData);
			            }
			            catch(Exception e) 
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
		protected void onPostExecute(ArrayList<FriendsBean> result) 
		{
			super.onPostExecute(result);
			
			// result and friends are the same list, since doInBackground returns the field.
			if (result != null && result.size()!=0)
			{
				

				for (FriendsBean friendsData : friends) 
				{
					adapter.add(friendsData);
					System.out.println("adapterData:-----"+String.valueOf(adapter));
					System.out.println("Data:-----"+friendsData);
				}
			
				
				// Only on success is the loading panel hidden and the list shown. Otherwise the
				// panel stays up with the no-items text and the spinner hidden.
				adapter.notifyDataSetChanged();
				BlueTab2Friends.this.layoutLoading.setVisibility(View.GONE);
				BlueTab2Friends.this.getListView().setVisibility(View.VISIBLE);
				
			}
			else
			{
				BlueTab2Friends.this.txtLoading.setText(R.string.noItemsFound);
				BlueTab2Friends.this.progressBarLoading.setVisibility(View.GONE);
			}
			
		}
		
	}
	
	
	
	
	@Override
	protected void onRestart() 
	{
	  super.onRestart();
	  System.out.println("Restart Called BT_1");
	  BlueTab1.BackYN="YES";
	}

	
	
	@Override
	protected void onResume() 
	{
	  // onResume also runs after onRestart, so the flag is set each time this screen returns.
	  super.onResume();
	  System.out.println("Resume Called BT_1");
	  BlueTab1.BackYN="YES";
	}
	
}
