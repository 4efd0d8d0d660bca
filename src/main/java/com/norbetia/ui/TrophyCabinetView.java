/*
 * Shows a trophy cabinet screen: one featured image button and a grid of ranked photos, both
 * filled from JSON web services. onCreate wires views and click handlers, shows a notice when
 * offline, binds a PhotoAdapter to an empty list, then starts two background tasks: MyAsyncTask
 * fills the grid and WinnerAsyncTask fills the featured entry's fields and image. A tap on the
 * button or a grid cell copies that entry's album id into Constant.album_id and opens
 * ImageZoomLikeView through the parent TabGroupActivity, so this screen must be hosted by one.
 * Back is consumed on key-down and forwarded to the parent on key-up.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.PhotoAdapter;
import com.norbetia.bean.PhotoBean;
import com.norbetia.bean.ProfileBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.Constant;
import com.norbetia.util.RestClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrophyCabinetView extends Activity 
          
{ 
	private PhotoAdapter adapter;
	GridView grid_main;
	private String photourl =null;
	private JSONObject jObject;
	/**
	 * Static and shared by every instance: onCreate sets an empty list, MyAsyncTask's
	 * doInBackground replaces it with the parsed results, and its onPostExecute reads this field
	 * rather than its result parameter.
	 */
	public static ArrayList<PhotoBean> photos = null;
	/**
	 * A local of the same name inside MyAsyncTask's loop shadows this field there.
	 */
	public static PhotoBean photodata = new PhotoBean();;
	private Activity activity;
	Boolean netStatus = true;
	/**
	 * URL of the featured-entry service, set in WinnerAsyncTask.onPreExecute before doInBackground
	 * reads it.
	 */
	public String winnerurl;
 	/**
 	 * photoid, pImgURL, pstatus, pLike, pUnlike and albumid hold the featured entry; they stay
 	 * null until WinnerAsyncTask delivers a bean, so a tap on the button before then sends null
 	 * extras.
 	 */
 	public String photoid;
	public String pImgURL;
	public String pstatus;
	public String pLike;
	public String pUnlike;
	public String albumid;
	ImageButton ivButton;

	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	Button btnShowAll;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trophycabinet);
		activity=this;
		inflater = (LayoutInflater)activity.
		       getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    imageLoader=new ImageLoader(activity.getApplicationContext());
	    
	    btnShowAll = (Button) findViewById(R.id.btnShowAll);
	    btnShowAll.setOnClickListener(new View.OnClickListener()
	    {
	    	@Override
			public void onClick(View v)
	    	{
	    		// getParent() must be a TabGroupActivity here, or the cast throws
	    		// ClassCastException.
	    		Intent previewMessage = new Intent(getParent(), AllTrophy.class);
	    		((TabGroupActivity)getParent()).startChildActivity("AllTrophy",previewMessage);
	    	}
	    });
	    
	      
	      netStatus = isInternetOn();
		if (netStatus == false)
        {
        	// Being offline only triggers this notice; the two downloads below are still started.
        	AlertCall("You are using Fishube offline, no content will be available...");
        }
		
		ivButton = (ImageButton) findViewById(R.id.imgTodays);
		ivButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				   // Uses whatever the featured fields hold at tap time, which WinnerAsyncTask
				   // fills in onPostExecute.
				   Constant.album_id = albumid;
			       System.out.println("Album ID"+Constant.album_id);
			       System.out.println("ImgURL"+pImgURL);
			       System.out.println("ID"+photoid);
			       System.out.println("status"+pstatus);
				   System.out.println("Like"+pLike);
				   System.out.println("Unlike"+pUnlike);
					 
					// The extra keys ImgURL, ID, status, Like and Unlike match those the grid
					// handler sends, so ImageZoomLikeView gets the same shape from both paths.
					Intent previewMessage = new Intent(getParent(), ImageZoomLikeView.class);
					previewMessage.putExtra("ImgURL", pImgURL);
					previewMessage.putExtra("ID", photoid);
					previewMessage.putExtra("status", pstatus);
					previewMessage.putExtra("Like", pLike);
					previewMessage.putExtra("Unlike", pUnlike);
					((TabGroupActivity)getParent()).startChildActivity("ImageZoomLikeView", previewMessage);
			}
		});
		grid_main = (GridView) findViewById(R.id.GridViewPhoto);
		grid_main.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
		    public void onItemClick(AdapterView parent, View v, int position, long id) 
		    {
		        // Each getItemAtPosition call reads the same adapter item, so all copied values
		        // come from the tapped cell.
		        Constant.album_id = ((PhotoBean)parent.getItemAtPosition(position)).albmid;
			    Intent previewMessage = new Intent(getParent(), ImageZoomLikeView.class);
				previewMessage.putExtra("ImgURL", ((PhotoBean)parent.getItemAtPosition(position)).image);
				previewMessage.putExtra("ID", ((PhotoBean)parent.getItemAtPosition(position)).id);
				previewMessage.putExtra("status", ((PhotoBean)parent.getItemAtPosition(position)).status);
				previewMessage.putExtra("Like", ((PhotoBean)parent.getItemAtPosition(position)).like);
				previewMessage.putExtra("Unlike", ((PhotoBean)parent.getItemAtPosition(position)).unlike);
				((TabGroupActivity)getParent()).startChildActivity("ImageZoomLikeView",previewMessage);  		    
		    }
		});

		
		try
		{
			layoutLoading = (LinearLayout)findViewById(R.id.layoutLoading);
			progressBarLoading = (ProgressBar)findViewById(R.id.progressBarLoading);
			txtLoading = (TextView)findViewById(R.id.txtLoading);
		}
		catch (Exception e) {
			  e.printStackTrace();
		}

	    try
	    {
       	  System.out.println("Start Block Before PhotoAdapter");
		  
       	  // The adapter receives this list object; doInBackground later assigns a new list to
       	  // photos, and onPostExecute passes its items to the adapter with add.
       	  photos = new ArrayList<PhotoBean>();
		
		  adapter=new PhotoAdapter(TrophyCabinetView.this,R.layout.trophycabinetdata,photos);       
	      grid_main.setAdapter(adapter);
   
		  System.out.println("End Block Before PhotoAdapter");
       }
       catch (Exception e)
       {  
    	  e.printStackTrace();
       }
	   
		 // The grid task and the featured-entry task are independent; each updates only its own
		 // views and fields in onPostExecute, so either may finish first.
		 MyAsyncTask myTask = new MyAsyncTask();
		 myTask.execute();

		WinnerAsyncTask winnerTask = new WinnerAsyncTask();	
		winnerTask.execute();

	}
	 /**
	  * Back is consumed here so the default handler does not finish this child; the action happens
	  * in onKeyUp.
	  */
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) 
	    {
	    	boolean handled = false;
	    	if (keyCode == KeyEvent.KEYCODE_BACK)
	        {
	    		handled = true;
	        }
	    	else
	    	{
	    		handled = super.onKeyDown(keyCode, event); 
	    	}
			return handled;
	    }

	    @Override
		public boolean onKeyUp(int keyCode, KeyEvent event) 
	    {
	    	boolean handled = false;
	    	if (keyCode == KeyEvent.KEYCODE_BACK) 
	        {
		    	// The parent tab group's onBackPressed decides what back does for this screen.
		    	TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.onBackPressed();
				handled = true;
		    }
	    	else
	    	{
	    		handled = super.onKeyUp(keyCode, event);
	    	}
			return handled;
	    }
 	    
		  /**
		   * Sets the shared BlueTab1.BackYN flag to "YES" each time this screen restarts or
		   * resumes.
		   */
		  protected void onRestart()
		  {
		  	  super.onRestart();
		  	  System.out.println("Restart Called BT_1");
		  	  BlueTab1.BackYN = "YES";
		  }

		  protected void onResume()
		  {
		  	  super.onResume();
		  	  System.out.println("Resume Called BT_1");
		  	  BlueTab1.BackYN="YES";
		  }
	  @SuppressWarnings("deprecation")
	    public void AlertCall(String AlertMsg)
	  {
		  // The dialog is built on the hosting parent activity's context rather than this child's.
		  AlertDialog.Builder alt_bld = new AlertDialog.Builder(this.getParent());
		  // Not cancelable, so only the OK button closes it.
		  alt_bld.setMessage(AlertMsg).setCancelable(
		  false).setNegativeButton("OK", new DialogInterface.OnClickListener()
		  {
			  public void onClick(DialogInterface dialog, int id)
			  {
				  dialog.cancel();
			  }
		  });    
		  AlertDialog alert = alt_bld.create();
		  alert.setTitle("trophy-host.example");
		  alert.show();
	  }

	 
	 /**
	  * Fetches the featured entry: returns a ProfileBean, or null when the response is null or
	  * parsing fails before the bean is created.
	  */
	 private class WinnerAsyncTask extends AsyncTask<Void,Void, ProfileBean> 
	 {
		 ProgressDialog progressDialog = null;
			protected void onPreExecute() 
			{
					super.onPreExecute();
					try
					{
						// Shown on the parent; onPostExecute dismisses it whether or not a bean
						// arrived.
						progressDialog = ProgressDialog.show(getParent(), "Loading", "Please wait...");
						
						{	
					       winnerurl = "http://www.trophy-host.example/Webservices/todays_trophy1.php";
						   
						}
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}	
				}
				
				@Override
				protected ProfileBean doInBackground(Void... params) 
				{ 						
				    ProfileBean bean=null;
					
					try
					{
					
				    	String winnerResult = RestClient.parseJSON(winnerurl);
						 System.out.println("JSONRESPONSE:----->>>>>"+winnerResult);
						if(winnerResult != null)
						{
							JSONObject winnerJsonObject;
							
								// If objectMapping throws after the bean is created, the partly
								// filled bean is still returned.
								winnerJsonObject = new JSONObject(winnerResult);
								Log.i(TrophyCabinetView.this.getClass().getSimpleName(), winnerJsonObject.toString(2));
							 bean= new ProfileBean();
							 ClassUtils.objectMapping(bean, winnerJsonObject);
						 
						}
						else
						{
							System.out.println("Null");
							bean= null;
						}
					} 
					catch (Exception e)
					{
						System.out.println("Excepti8on");
						e.printStackTrace();
					}		
					return bean;
				}
				
		   @Override
		   protected void onPostExecute(final ProfileBean bean) 
		   {
				super.onPostExecute(bean);
					
				if(bean != null)
				{
					albumid = bean.albmid;
					photoid = bean.id;
					System.out.println("asdsdfsdfsdf"+albumid);
					// image, like, unlike and status must be non-null in a delivered bean, since
					// toString is called on each.
					pImgURL = bean.image.toString();
					pLike = bean.like.toString();
					pUnlike = bean.unlike.toString();
					pstatus = bean.status.toString();
					String s = bean.image.toString();
                    ivButton.setTag(s);
                    System.out.println("ssdf"+s);
			        imageLoader.DisplayImage(s,activity, ivButton);
                    	
				}
		     progressDialog.dismiss();
		   }					
		}
	 
	 /**
	  * Loads the ranked photo list for the grid; while it runs the loading layout is shown and the
	  * grid hidden.
	  */
	 private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<PhotoBean>>
     {
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
				
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			grid_main.setVisibility(View.GONE);
			// Empties the adapter before the new items are added in onPostExecute.
			adapter.clear();
			try 
			{
             photourl = "http://trophy-host.example/Webservices/week_top-10.php";  // Top ten trendings
			} 
				catch (Exception e)
				{
					e.printStackTrace();
				}	
		}

		@Override
		protected ArrayList<PhotoBean> doInBackground(Void... params)
		{
			
			
			try 
			{
				
				// A null response returns null, which onPostExecute treats as no items.
				String  myresult = RestClient.parseJSON(photourl);
					if(myresult == null)
						return null;
					else 
					{
						jObject = new JSONObject(myresult);
					}
					// The response must be an object whose top10 value is an array; getString
					// yields the array's JSON text, which is parsed again.
					String  strImage = jObject.getString("top10");
					JSONArray jaryImage = new JSONArray(strImage);
					photos = new ArrayList<PhotoBean>();
					 System.out.println("Break Point ArrayList photos");
					// Each entry has its own try, so a bad entry is skipped and the rest kept;
					// e.g. of 10 entries with the third failing, 9 are returned.
					for (int i = 0; i <jaryImage.length(); i++)
					{	
						try
					   {
							PhotoBean photodata = new PhotoBean(); 
							ClassUtils.objectMapping(photodata, jaryImage.getJSONObject(i));
						
							    photos.add(photodata);
					   }
						catch (Exception e)
						{
					    	  e.printStackTrace();
						}
						

					}
			} 
			catch (Exception e) 
			{
		    	// A failure after photos is reassigned returns the entries parsed so far; one
		    	// before it returns the list photos already held, which is empty on first load.
		    	e.printStackTrace();
			}	

			return photos;
			
		}
		 

		@Override
		protected void onPostExecute(final ArrayList<PhotoBean> result)
		{

			super.onPostExecute(result);
			
			// Null or empty keeps the grid hidden and replaces the loading text with the no-items
			// message.
			if (result == null || result.size() == 0)
			{
				txtLoading.setText(R.string.noItemsFound);
				progressBarLoading.setVisibility(View.GONE);
			}	
			else
			{	
			    
				// Iterates the static photos field, which doInBackground assigned the same list it
				// returned.
				for(PhotoBean photosdata : photos) 
				{ 
					 adapter.add(photosdata);
					 System.out.println("adapterData:-----"+adapter);
					 System.out.println("Data:-----"+photosdata);
				}
				
				// Refreshes the grid, then swaps the loading layout for the grid.
				adapter.notifyDataSetChanged();
				layoutLoading.setVisibility(View.GONE);
				grid_main.setVisibility(View.VISIBLE);
			}
			
	     }
	 }
		 /**
		  * Same connectivity tests as the tab groups; when neither test matches it returns the
		  * previous netStatus.
		  */
		 public final boolean isInternetOn() {
			 		 
				// get Connectivity Manager object to check connection
				ConnectivityManager connec = (ConnectivityManager) getSystemService(this.getBaseContext().CONNECTIVITY_SERVICE);
		 
				// Check for network connections
				if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED ||
			             connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING ||
			             connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING ||
			             connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED ) 
				{
				// if connected with internet
					netStatus = true;
					
				} 
		        else if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.DISCONNECTED ||
		                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED  ) 
				{
						netStatus= false;
				}
		     return netStatus;
		 }
}
