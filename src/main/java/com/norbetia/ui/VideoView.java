/*
 * Shows a list of videos fetched as JSON from a web service for the id in Constant.video_id, then
 * hands a tapped row's path to a player screen opened inside the parent tab group. onCreate
 * attaches an empty adapter to the list and starts a background task. The task's pre-step shows
 * the loading panel and builds the request URL. Its background step parses the "Video" array into
 * beans, and its post-step either fills the adapter or shows a no-items message. The chosen path
 * travels through the static VIDEO_URL field, since the intent carries no extras.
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

import com.norbetia.adapter.VideoAdapter;
import com.norbetia.bean.VideoBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.Constant;
import com.norbetia.util.RestClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoView extends ListActivity implements AdapterView.OnItemClickListener{

	/**
	 * The parsing loop declares a local of the same name, so it never writes to this static field.
	 */
	public static VideoBean videoData=new VideoBean();
	private VideoAdapter adapter;
	private String videourl=null;
	private LinearLayout layoutLoading=null;
	private ProgressBar progressBarLoading=null;
	private TextView txtLoading=null;
	private ArrayList<VideoBean> videos=null;
	private JSONObject jObject;
	
	/**
	 * Set in onItemClick from the tapped row's path; it stays "thumbnail" until a row is tapped.
	 */
	public static String VIDEO_URL="thumbnail";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoview);
		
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
			System.out.println("Start Block Before VideoAdapter");
			// The adapter wraps this list object, but the task later assigns a new list to videos,
			// so rows reach the adapter only through adapter.add in onPostExecute.
			videos=new ArrayList<VideoBean>();
			adapter = new VideoAdapter(this, R.layout.videodata, videos);
			getListView().setAdapter(adapter);
	        getListView().setOnItemClickListener(this);
			System.out.println("End Block Before VideoAdapter");
			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	   // The fetch runs once per onCreate; onRestart and onResume don't start it again.
	   MyAsyncTask myTask = new MyAsyncTask();
	   myTask.execute();
	
	

	}
	

	
	

@Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{
		VIDEO_URL =((VideoBean)parent.getItemAtPosition(position)).path.toString();
		
	        // The intent uses the parent as context, and the cast below requires this screen to be
	        // hosted in a TabGroupActivity, which starts the player as a child under the
	        // "VideoPlayView" key.
	        Intent myintent = new Intent(getParent(),video_view.class);
	        
	        System.out.println("url_1:" +VIDEO_URL);
	        ((TabGroupActivity) getParent()).startChildActivity("VideoPlayView",myintent);
	      
	}

	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	 boolean result = true;
	 // Back is swallowed on key down and handled on key up, so one press reaches the parent's
	 // onBackPressed once instead of finishing this activity.
	 if(keyCode==KeyEvent.KEYCODE_BACK)
	 {    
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
	protected void onRestart() 
	{
		
		super.onRestart();
		System.out.println("Restart Called BT_1");
		// The static flag is set to "YES" on restart, and onResume sets it again, so either path
		// back to the foreground leaves it set.
		BlueTab1.BackYN="YES";
	}

	@Override
	protected void onResume() 
	{
		
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN="YES";
	}

	
	
	
private class MyAsyncTask extends AsyncTask<Void,Void,ArrayList<VideoBean>>
{	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// Runs on the UI thread before the fetch: the list is hidden and the adapter emptied, so
		// old rows never show next to the spinner.
		layoutLoading.setVisibility(View.VISIBLE);
		progressBarLoading.setVisibility(View.VISIBLE);
		txtLoading.setText(R.string.loading);
		getListView().setVisibility(View.GONE);
		adapter.clear();
		
		try 
		{
			// The id is appended to the query string without encoding.
			videourl="http://www.anglerhub.example/Webservices/Videolisting.php?user_id=" +Constant.video_id;
			System.out.println("Appended_URL:-----" +videourl);
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace(); 
		}
	}
	
	@Override
	protected ArrayList<VideoBean> doInBackground(Void... arg0)
	{
		try 
		{	
			String myresult=RestClient.parseJSON(videourl);
			
			
			// A null reply makes the task return null, which onPostExecute treats as no items.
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
				// The "Video" value is read as a string and parsed again as an array, so
				// {"Video":[{…},{…}]} yields two beans.
				String strBusinesses=jObject.getString("Video");
				JSONArray jaryBusiness=new JSONArray(strBusinesses);
				videos=new ArrayList<VideoBean>();
				System.out.println("Break Point ArrayList 2");
	            for (int index=0;index<jaryBusiness.length();index++)
	            {
	            	// A bad element is logged and skipped, so it drops only its own row.
	            	try 
	            	{
	            		VideoBean videoData=new VideoBean();
	            		ClassUtils.objectMapping(videoData,jaryBusiness.getJSONObject(index));
						videos.add(videoData);
							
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
			// After a logged failure the method still returns videos, which may be a partial list
			// from this run or the empty list made in onCreate.
			e.printStackTrace();
		}
		return videos;
	}
	@Override
	protected void onPostExecute(ArrayList<VideoBean> result)
	{
		super.onPostExecute(result);
		
		// On null or empty, the loading panel stays visible with the no-items text and the spinner
		// hidden.
		if(result != null && result.size() !=0)
		   {
			   // Iterates the videos field, which is the same list doInBackground returned.
			   for (VideoBean videoData : videos) 
			   {
				   adapter.add(videoData);
				   System.out.println("adapterData:-----" +adapter);
				   System.out.println("Data:-----" +videoData);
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
