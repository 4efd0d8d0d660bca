/*
 * Shows a user's release records as pins on a Google map inside a tab group. onCreate copies the
 * search filters from the launching intent into static fields and starts a background task. That
 * task builds a query URL from the filters and the logged-in user's id, downloads the "location"
 * array and maps it into MapViewBean objects, then places one pin per record on the map. With no
 * records it shows a dialog that closes the screen. The back key is handed to the parent
 * TabGroupActivity, and returning to the screen sets the shared BlueTab1.BackYN flag.
 */
package com.norbetia.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.norbetia.adapter.FriendsAdapter;
import com.norbetia.bean.MapViewBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlueTab1ReleaseRecordsMap extends MapActivity  
{
	 
	MapController mControl; 
	MapView mapV;
	private ArrayList<MapViewBean> friends = null;
	 private JSONObject jObject; 
	MapView mapView;
	/**
	 * Static, so the filters outlive this activity and keep the values from the last launch whose
	 * intent carried extras.
	 */
	public static String s_species,s_anglers,s_method,s_places;
    public static MapViewBean friendsData = new MapViewBean();
	
	/**
	 * Starting coordinates; onPostExecute overwrites them with each record in turn, so afterwards
	 * they hold the last record's position.
	 */
	public double latitude=36.1131;
	public double longitude=115.1764;
	
    GeoPoint GeoP;
    MyLocationOverlay compass;
    private FriendsAdapter adapter;
    private String releaseurl = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetab1re_records_map);
        mapView = (MapView) findViewById(R.id.mapview);
        mapView.setBuiltInZoomControls(true);
        friends=new ArrayList<MapViewBean>();
        
        // Without extras the static filters keep their earlier values, which may be null.
        Bundle extras = getIntent().getExtras();
			if(extras != null)
			{
				System.out.println(extras.getString("Species"));
				System.out.println(extras.getString("Anglers"));
				System.out.println(extras.getString("Method"));
				System.out.println(extras.getString("Country"));
				
				s_species = extras.getString("Species");
				s_anglers = extras.getString("Anglers");
				s_method = extras.getString("Method");
				s_places = extras.getString("Country");
				
				
			}
        
        MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();
	
	}
	
	private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<MapViewBean>>
	{
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			
			try
	        {
				
		        // If a filter is null its toString call throws, the catch below only logs it, and
		        // releaseurl keeps the value it had before.
		        releaseurl = "http://www.catchclips.example/Webservices/my_release_record_latlong.php?user_id="+LoginView.UsersID+"&method="+s_method.toString()+"&species="+s_species.toString()+"&places="+s_places.toString();
				// Only spaces are escaped; any other characters in the filter values go into the
				// query unchanged.
				releaseurl = releaseurl.replaceAll(" ", "%20");
				System.out.println("Appended_URL:-----"+releaseurl); 
	        }
	        catch(Exception e)
	        {
	        	e.printStackTrace();
	        }
		}
	
		@Override
		protected ArrayList<MapViewBean> doInBackground(Void... params) 
		{
			try 
			{
		   
		          // A null reply ends the task with null, which onPostExecute treats the same as
		          // an empty list.
		          String myresult = RestClient.parseJSON(releaseurl);
		          if (myresult == null)
		        	  return null;
		          System.out.println("Break Point ArrayList 1");
		          System.out.println("MyResult Is  :- "+myresult);
		          
		          jObject = new JSONObject(myresult);
		          Log.e("Resutl", ""+jObject);
		          System.out.println("Response :-- "+jObject);
		          // The reply must be an object whose "location" entry holds the array of records.
		          // If any parsing step throws, the outer catch logs it and the method returns
		          // whatever list friends holds at that moment, which is the empty one from
		          // onCreate if no new list was made yet.
		          String strBusinesses = jObject.getString("location");
		          
		          JSONArray jaryBusiness = new JSONArray(strBusinesses);
		          
		          friends = new ArrayList<MapViewBean>();
		          
		          System.out.println("Break Point ArrayList 2");
		          System.out.println("jaryis"+jaryBusiness);
		          
		          for (int i = 0; i < jaryBusiness.length(); i++)
		          {
		        	// A record that fails to map is logged and skipped, so the remaining records
		        	// still appear.
		        	try 
			            {
			            	MapViewBean friendsData = new MapViewBean();
			            	ClassUtils.objectMapping(friendsData, jaryBusiness.getJSONObject(i));
			            	System.out.println("aryvalue" +jaryBusiness.getJSONObject(i));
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
		protected void onPostExecute(ArrayList<MapViewBean> result) 
		{
			super.onPostExecute(result);
			
			// result is the friends field itself, so the loops below read the same list.
			if (result != null && result.size()!=0)
			{
				

				for (MapViewBean friendsData : friends) 
				{
					
				}

				// getOverlays returns the map's own overlay list, so adding to it at the end is
				// what puts the pins on screen.
				List<Overlay> mapOverlays = mapView.getOverlays();
			    Drawable drawable = BlueTab1ReleaseRecordsMap.this.getResources().getDrawable(R.drawable.mappin);
				// Built with the parent activity, as is the dialog below, because this screen runs
				// as a child of a TabGroupActivity.
				HelloItemizedOverlay itemizedoverlay = new HelloItemizedOverlay(drawable, BlueTab1ReleaseRecordsMap.this.getParent());
			    
		
			    // One map pin per record, coordinates converted to microdegrees
			    for(int i = 0; i < friends.size(); i++)
				{
			    	
			    	  	// Each record must hold lat and lang as numeric strings; a null or
			    	  	// non-numeric value throws here on the UI thread, outside any catch.
			    	  	latitude=Double.parseDouble(friends.get(i).lat);
			    		longitude=Double.parseDouble(friends.get(i).lang);
					    // The int cast drops any fraction of a microdegree, so a latitude of
					    // 36.1131 becomes about 36113100.
					    GeoPoint point = new GeoPoint((int)(latitude*1E6),(int)(longitude*1E6));
					    OverlayItem overlayitem = new OverlayItem(point, null, null);
					    itemizedoverlay.addOverlay(overlayitem);					  
				}
	
			    mapOverlays.add(itemizedoverlay);
			   					
				System.out.println("size of friends list array"+friends.size());
			}
			else
			{
				// The dialog is not cancelable, so the only way out is OK, which finishes this
				// activity.
				AlertDialog.Builder builder = new AlertDialog.Builder(BlueTab1ReleaseRecordsMap.this.getParent());
				builder.setMessage("No Record Found")
				       .setCancelable(false)
				       .setPositiveButton("OK", new DialogInterface.OnClickListener() 
				       {
				           public void onClick(DialogInterface dialog, int id) 
				           {
				        	   BlueTab1ReleaseRecordsMap.this.finish();
				           }
				       });
				AlertDialog alert = builder.create();
				alert.show();
				
			}
			
		}
		
	}
	    
	    /**
	     * No route is drawn on this map.
	     */
	    @Override
	    protected boolean isRouteDisplayed() {
	        return false;
	    }

	  

	
		public boolean onKeyUp(int keyCode, KeyEvent event) 
		{
			// Back is consumed here and passed to the parent tab group, which decides what to show
			// next.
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
		
		@Override
		protected void onRestart() 
		{
		  super.onRestart();
		  System.out.println("Restart Called BT_1");
		  BlueTab1.BackYN="YES";
		}

		
		
		/**
		 * Runs after onRestart as well, so the flag is set on every return to the foreground.
		 */
		@Override
		protected void onResume() 
		{
		  super.onResume();
		  System.out.println("Resume Called BT_1");
		  BlueTab1.BackYN="YES";
		}
		

}
