/*
 * Serves as a tab screen whose buttons open other screens inside the parent tab group, and whose
 * sync button refreshes local SQLite tables from a web service. onCreate wires the buttons,
 * prepares a shared progress dialog, gets the database helper and caches a connectivity flag.
 * onClick and call_function later read that flag to pick an online or offline screen, or to refuse
 * to sync. Syncing starts six AsyncTask subclasses one after another. Each one fetches a JSON
 * response in doInBackground and maps its entries into beans with ClassUtils.objectMapping. When
 * it got entries, onPostExecute deletes one table's rows and inserts the new ones, and all six
 * tasks show and dismiss the same static progress dialog.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.gardania.Bean.MyReleaseBean;
import com.gardania.Bean.PhotoBean;
import com.gardania.Bean.SpeciesBean;
import com.gardania.Getset.AlbumGetSet;
import com.gardania.view.speciesid;
import com.norbetia.bean.SpeciesDetailBean;
import com.norbetia.getset.ProfileGetSet;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs as a child of a TabGroupActivity: onClick casts getParent() to that type, and the dialogs
 * use getParent() as their context, so this activity only works when it is embedded that way.
 */
public class BlueTab1 extends Activity implements View.OnClickListener{
	public  View view;
	Button btnCapture,btnMyReleases,btnFishbook,btnWeather,btnFishingCal,btnSpeciesID,btnReleaseRecords,btnsync;
	 private DatabaseHelper mDbHelper;
	  private SQLiteDatabase mDb;
	 /**
	  * Shared by every sync task, which call show() in onPreExecute and dismiss() in
	  * onPostExecute. It is created in onCreate and replaced in call_functiona_1, so it must be
	  * set before any task is executed.
	  */
	 public static ProgressDialog progressDialog = null;
	 public static ProgressBar progressbar = null;
	 private DatabaseHelper dbAdapters;
	 WebView web ;
	 /**
	  * Set to "YES" in both onRestart and onResume; this class never reads it.
	  */
	 public static String BackYN;
	 /**
	  * Starts as true and is overwritten by isInternetOn in onCreate. Button routing and
	  * call_function read this cached value rather than checking connectivity on each click.
	  */
	 Boolean netStatus = true;
	 /**
	  * Passed as the schema version to the DatabaseHelper constructor in onCreate.
	  */
	 static int version_val=1;
	 
	 
	 public static ProgressBar progressBar;
	 public static String strPhotoS;
	 public static String strVideoS;
	 public static String FromBTab1;
	
	 @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	     setContentView(R.layout.bluetab1);
		btnCapture=(Button) findViewById(R.id.btnCapture);
		btnMyReleases=(Button) findViewById(R.id.btnMyReleases);
		btnReleaseRecords=(Button) findViewById(R.id.btnReleaseRecords);
		btnFishbook=(Button) findViewById(R.id.btnFishbook);
		btnFishingCal=(Button) findViewById(R.id.btnFishingCalendar);
		btnSpeciesID=(Button) findViewById(R.id.btnSpeciesID);
		btnWeather=(Button) findViewById(R.id.btnWeather);
		btnsync=(Button) findViewById(R.id.btnSync);
		
		btnCapture.setOnClickListener(this);
		btnMyReleases.setOnClickListener(this);
		btnReleaseRecords.setOnClickListener(this);
		btnFishbook.setOnClickListener(this);
		btnFishingCal.setOnClickListener(this);
		btnSpeciesID.setOnClickListener(this);
		btnWeather.setOnClickListener(this);
		btnsync.setOnClickListener(this);
	    
		// The bar is stored in the static field and hidden right away at the step below.
		progressBar=(ProgressBar) findViewById(R.id.progressBar1);
		
		 strPhotoS= "Select Image";
		strVideoS= "Select Video";
		progressBar.setVisibility(View.GONE);
	  
		// getParent() is used as the dialog context because this activity lives inside a tab
		// group. The dialog is shown and then cancelled at once, which leaves a built,
		// non-cancellable dialog in the static field that the tasks can show again.
		progressDialog = ProgressDialog.show(getParent(), "Loading",
				"Please wait while syncing Data it may take 10 to 15 minutes...If You show Force Close or Wait Messagebox Please Select Wait untill Syncing data....", false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.cancel();
		
		// This helper is kept in mDbHelper, but every sync task gets dbAdapters, the instance
		// returned by getDBAdapterInstance.
		mDbHelper = new DatabaseHelper(getApplicationContext(), "Database.sqlite", null, version_val);
		
		 dbAdapters = DatabaseHelper.getDBAdapterInstance(BlueTab1.this);
			try {
				// If createDataBase throws an IOException, only the stack trace is printed and
				// onCreate carries on with the same helper.
				dbAdapters.createDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// Connectivity is read only here, so a change after the screen is created is not seen
			// by onClick until isInternetOn runs again.
			netStatus = isInternetOn();
			System.out.println("get net status:"+netStatus);
				
		 
		 
	 }
	 
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnCapture:
			 
			 if(netStatus) {
				 // The online capture intent is built with this as context, while the other
				 // branches use getParent().
				 Intent previewMessage=new Intent(this, BlueTab4.class);
				 ((TabGroupActivity)getParent()).startChildActivity("BlueTab1CaptureView",previewMessage);
			 }
			 else
			 {
				 // The offline capture screen is the BlueTab4 from com.gardania.view, started
				 // under the id "BlueTab3_OFFLINE", which is the same id used for offline My
				 // Releases below.
				 Intent previewMessage=new Intent(getParent(),com.gardania.view.BlueTab4.class);
				 ((TabGroupActivity)getParent()).startChildActivity("BlueTab3_OFFLINE",previewMessage);
			 }
			break;
	
		case R.id.btnMyReleases:
			
			if(netStatus) {
				Intent previewMessage=new Intent(getParent(),BlueTab1MyReleases.class);
				((TabGroupActivity)getParent()).startChildActivity("BlueTab1MyReleases",previewMessage);
			}
			else{
				
				Intent previewMessage=new Intent(getParent(),com.gardania.view.BlueTab3.class);
				 ((TabGroupActivity)getParent()).startChildActivity("BlueTab3_OFFLINE",previewMessage);
				
			}
			break;

		case R.id.btnReleaseRecords: {
	       // Release Records, Fishbook, Fishing Calendar and Weather open the same screen whatever
	       // netStatus holds.
	       Intent previewMessage=new Intent(getParent(),BlueTab1ReleasRecords.class);
	       ((TabGroupActivity)getParent()).startChildActivity("BlueTab1ReleasRecords",previewMessage);
		
			break;
		}
		
		case R.id.btnFishbook:
			 Intent previewMessage3=new Intent(getParent(),BlueTab2.class);
			 ((TabGroupActivity)getParent()).startChildActivity("BlueTab2",previewMessage3);
			break;	
		case R.id.btnFishingCalendar:	
			Intent previewMessage2=new Intent(getParent(), FishingCalendarView.class);
			 ((TabGroupActivity)getParent()).startChildActivity("FishingCalendarView",previewMessage2);
			break;	
	
		case R.id.btnSpeciesID:
// Both branches start their screen under the id "BlueTab3". Only the class changes: BlueTab3 when
// online, speciesid when offline.
if(netStatus) {
				 Intent previewMessage1=new Intent(getParent(), BlueTab3.class);
				 ((TabGroupActivity)getParent()).startChildActivity("BlueTab3",previewMessage1);
				 
				 
			}
			 else
			 {
				 System.out.println("get net status:"+netStatus);
				 Intent previewMessage=new Intent(getParent(),speciesid.class);
				 
				 ((TabGroupActivity)getParent()).startChildActivity("BlueTab3",previewMessage);
			 }
			break;
		
			
		case R.id.btnWeather:
		          
			 Intent previewMessage6=new Intent(getParent(),WeatherView.class);	 
			 ((TabGroupActivity)getParent()).startChildActivity("WeatherView",previewMessage6);
		    break;
		case R.id.btnSync:
			   call_function();
			   break;
		}
	}
	
	 
/*-----------------------------------------------------My Release Methods here-----------------------------------*/
	 
	 
	public void call_function() {
		// With the cached flag true, six tasks are executed back to back without waiting on one
		// another, all on the current dbAdapters. With the flag false, an alert is shown and
		// nothing is synced.
		if (netStatus) {
		myrelease();
		getspeciesid(); winner(); sync_weektop10(); sync_species(); sync_country();
		} else {
			AlertCall("You are using Fishube offline, no content will be available...");
		}
	}

		/**
		 * Replaces the helper field with the one passed in and puts a new dialog in the shared
		 * field, then runs only the My Release sync. That task's onPostExecute always dismisses
		 * the dialog, so the dialog closes whether or not any data came back.
		 */
		public void call_functiona_1(DatabaseHelper dbAdapters) {
			this.dbAdapters=dbAdapters;
			progressDialog = ProgressDialog.show(getParent(), "Loading",
					"Please wait while syncing Data it may take 15 to 25 minutes...If You show Force Close or Wait Messagebox Please Select Wait untill Syncing data....", false);
			progressDialog.setCanceledOnTouchOutside(false);
			myrelease();
		}

		


	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

	  if(keyCode == KeyEvent.KEYCODE_BACK) {
		  finish();
	  }
		
	  return super.onKeyDown(keyCode, event);
	 }
	 
	 
		@Override
		public void onBackPressed() {
			System.out.println("Back Paressed");

			finish();
			  super.onBackPressed();
		}
	 
	 @Override
	 protected void onRestart() {
		 super.onRestart();
		System.out.println("Restart Called BT_1");
		BackYN =  "YES";
	 }
	 
	 @Override
	 protected void onResume() {
		 super.onResume();
		 BackYN =  "YES";
		 System.out.println("Resume Called BT_1");
	 }

	 
	
	
/*------------async class species id------------------*/
public void getspeciesid(){
	SpeciesIDAsyncTask mytask=new SpeciesIDAsyncTask(dbAdapters);
	mytask.execute();
}


/**
 * Downloads the fish family listing and rebuilds the speciesid table from it, storing image and
 * thumbnail bytes with each row.
 */
public class SpeciesIDAsyncTask extends AsyncTask<Void, Void, ArrayList<SpeciesDetailBean>>{
		
		
		private String speciesurl=null;
		private JSONObject jObject;
		
		private ArrayList<PhotoBean> albums=null;;
		public PhotoBean albumdata= new PhotoBean();
	
		private ArrayList<ProfileGetSet> friends= new ArrayList<ProfileGetSet>();
		private ArrayList<SpeciesDetailBean> comment= new ArrayList<SpeciesDetailBean>();
		private ArrayList<AlbumGetSet> friends_get= new ArrayList<AlbumGetSet>();
		 public DatabaseHelper dbadapter;
		public  SpeciesIDAsyncTask(DatabaseHelper dbadapters){
			dbadapter=dbadapters;
		}
		
		@Override
		protected void onPreExecute() {
			progressDialog.show();
			super.onPreExecute();
		}
		
		@Override
		protected ArrayList<SpeciesDetailBean> doInBackground(Void... params) {
			comment.clear();
			
			try{
				System.out.println("Before parse");

				 speciesurl="http://www.anglerhub.example/offline/familynamelisting.php?name=All&family=All";
				 
				   System.out.println("After parse==>"+speciesurl);
				String myresult=RestClient.parseJSON(speciesurl);
				if(myresult==null){
					return null;
				}
				
			  System.out.println("Break Point ArrayList 1");
			  System.out.println("MyResult Is  :- " + myresult);
			  jObject = new JSONObject(myresult);
			
			  Log.e("Resutl", ""+jObject);
			  System.out.println("Response :-- " + jObject);
			  
			  // The response must be an object with a "fnamelist" string that parses as a JSON
			  // array. If it is missing, the outer catch ends the work with an empty list.
			  String strBusinesses = jObject.getString("fnamelist");
				JSONArray jaryBusiness = new JSONArray(strBusinesses);
				System.out.println("Break Point ArrayList 2");
				System.out.println("jaryis"+jaryBusiness);
				for (int j = 0; j < jaryBusiness.length(); j++) {
					try {
						SpeciesDetailBean friendsData = new SpeciesDetailBean();

						// An element that fails to map is logged and skipped, so one bad entry
						// does not drop the rest.
						ClassUtils.objectMapping(friendsData,jaryBusiness.getJSONObject(j));
						
						comment.add(friendsData);
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
			 
			  System.out.println("Comment Size size==>"+ comment.size());
			  
			}catch(Exception e){
				e.printStackTrace();
			}
			return comment;
		}
		
		/**
		 * Runs on the UI thread. A null or empty result only dismisses the dialog, so the old
		 * speciesid rows are kept when a download fails. Otherwise all rows are deleted before the
		 * inserts.
		 */
		protected void onPostExecute(ArrayList<SpeciesDetailBean> result) {
			
			
			super.onPostExecute(result);
			if(result==null || result.size()==0){
				progressDialog.dismiss();
			}
			else{
				dbadapter.openDataBase();
				dbadapter.delete_allrecords("speciesid");
				dbadapter.close();
				// Walks the task's own comment list, which is the same object doInBackground
				// returned as result.
				for (SpeciesDetailBean albumdata : comment) {
					// Entries whose id is the string "NULL" are not inserted but are still logged
					// below. Other ids go through Integer.parseInt, so an id such as "12a" throws
					// NumberFormatException, which is not caught here.
					if(!albumdata.id.equals("NULL")){
						dbadapter.openDataBase();
						int id=Integer.parseInt(albumdata.id.toString());
						String Family=albumdata.Family.toString();
						String common_name=albumdata.Common_Name.toString();
						 // The image and thumbnail fields are turned into byte arrays by
						 // SyncData.getImage on the UI thread, one entry at a time.
						 byte[] image=SyncData.getImage(albumdata.species_image);
						 byte[] thumb=SyncData.getImage(albumdata.thumb);
						String special_info=albumdata.Species_Information.toString();
						long l=dbadapter.Insert_speciesid( id, Family, common_name, image, thumb, special_info);
						System.out.println("insert in speciesid:"+l);
						dbadapter.close();
						// Asks for a collection after each row, once that row's image arrays are
						// out of scope.
						Runtime.getRuntime().gc();
					}
					System.out.println("Album===>"+ albumdata.id.toString());
					System.out.println("Data:-----"+albumdata);
				}
				
				progressDialog.dismiss();
			}
		}
		
	
		
	}



/**
 * Uses whatever dbAdapters holds at the moment of the call, which call_functiona_1 may have
 * replaced.
 */
public void myrelease(){
	MyReleaseAsyncTask mytask=new MyReleaseAsyncTask(dbAdapters);
	
	mytask.execute();
}

/**
 * Fetches the signed-in user's release records and rebuilds the MyRelease_Records table with them.
 */
public class MyReleaseAsyncTask extends AsyncTask<Void, Void, ArrayList<MyReleaseBean>> {
	ProgressBar progressbar;

	private ArrayList<MyReleaseBean> mrbeans = null;

	public MyReleaseBean mrbeansData = new MyReleaseBean();

	int version_val=1;
	
	 private SQLiteDatabase mDb;
	  private DatabaseHelper mDbHelper;
	private JSONObject jObject;
	Context context;
	
/* <<---- DB Use-------->>*/
	private DatabaseHelper dbAdapters;
	/**
	 * The URL is built when the task is constructed, so it carries the value of LoginView.UsersID
	 * at that time.
	 */
	String URL="http://www.anglerhub.example/offline/my_releasenew.php?user_id="+LoginView.UsersID+"&method=All&species=All&where=All";
	public MyReleaseAsyncTask(DatabaseHelper dbadapter){
		 dbAdapters=dbadapter;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
		
		try {
			System.out.println("Appended_URL:-----" + URL);

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	@Override
	protected ArrayList<MyReleaseBean> doInBackground(Void... params) {

		try {
			String myresult = RestClient.parseJSON(URL);

			if (myresult == null) {
				return null;
			}
			mrbeans = new ArrayList<MyReleaseBean>();
			mrbeans.clear();
			
			System.out.println("Break Point ArrayList 1");
			System.out.println("MyResult Is  :- " + myresult);

			jObject = new JSONObject(myresult);
			Log.e("Resutl", "" + jObject);
			System.out.println("Response :-- " + jObject);

				// Expects the array under the "gardania" key.
				String strBusinesses = jObject.getString("gardania");
				JSONArray jaryBusiness = new JSONArray(strBusinesses);
				System.out.println("Break Point ArrayList 2");
				System.out.println("jaryis"+jaryBusiness);
				for (int i = 0; i < jaryBusiness.length(); i++) {
					try {
						MyReleaseBean mrbeansData = new MyReleaseBean();
						ClassUtils.objectMapping(mrbeansData,
								jaryBusiness.getJSONObject(i));

						mrbeans.add(mrbeansData);
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		return mrbeans;
	}
	@Override
	protected void onPostExecute(ArrayList<MyReleaseBean> result) {
		super.onPostExecute(result);
		if(result==null||result.size()==0){
		}else{
				dbAdapters.openDataBase();
				dbAdapters.delete_allrecords("MyRelease_Records");
				dbAdapters.close();

	for (MyReleaseBean mrbeansData : mrbeans) {
			dbAdapters.openDataBase();
				byte[] Image=SyncData.getImage(mrbeansData.photo.toString());
				// Every field is read through toString(), so an entry whose mapping left any of
				// these fields null throws NullPointerException. The last two arguments are the
				// fixed values "1" and 1 for every row.
				long l=dbAdapters.Insert_MyReleas(mrbeansData.id.toString(),Image ,mrbeansData.species.toString(), mrbeansData.length.toString(),mrbeansData.method.toString(),mrbeansData.country.toString(),mrbeansData.place.toString(),mrbeansData.late.toString(),mrbeansData.lang.toString(),"1",1);
				System.out.println("insert in my Releases id:"+l);
				dbAdapters.close();
		}				
		Runtime.getRuntime().gc();
		}
		progressDialog.dismiss();
		
	}
	
	}

/*-----------End My Release Database method--------------------*/

public void winner(){
	// Created with the activity's dbAdapters, so its dbadapter field and the outer dbAdapters used
	// in onPostExecute point at the same helper unless the field is replaced in between.
	TrophyWinner_asyncTask mytask=new TrophyWinner_asyncTask(dbAdapters);
	mytask.execute();
}
	/**
	 * Fetches the trophy winner and rebuilds the trophywinner table. The response is a single JSON
	 * object, not an array, so the list holds at most one bean.
	 */
	public class TrophyWinner_asyncTask extends AsyncTask<Void, Void, ArrayList<PhotoBean>>{
		
		
		private String photourl=null;
		private JSONObject jObject;
		
		private ArrayList<PhotoBean> albums=null;;
		public PhotoBean albumdata= new PhotoBean();
	
		private ArrayList<AlbumGetSet> friends= new ArrayList<AlbumGetSet>();
		private ArrayList<AlbumGetSet> friends_get= new ArrayList<AlbumGetSet>();
		 public DatabaseHelper dbadapter;
		public  TrophyWinner_asyncTask(DatabaseHelper dbadapters){
			dbadapter=dbadapters;
		}
		
		@Override
		protected void onPreExecute() {
			progressDialog.show();
			super.onPreExecute();
			albums= new ArrayList<PhotoBean>();
		}
		
		@Override
		protected ArrayList<PhotoBean> doInBackground(Void... params) {
			// A fresh list is made here even though onPreExecute already made one, so
			// doInBackground never adds to an old list.
			albums= new ArrayList<PhotoBean>();
			
			
			try{
				System.out.println("Before parse");

				 photourl="http://www.anglerhub.example/offline/todays_trophy1.php";
				 
				   System.out.println("After parse==>"+photourl);
				String myresult=RestClient.parseJSON(photourl);
				if(myresult==null){
					return null;
				}
				 albums.clear();
					JSONObject winnerJsonObject = new JSONObject(myresult);
					// toString(2) pretty-prints the object with an indent of two spaces for the
					// log.
					Log.i(getClass().getSimpleName(), winnerJsonObject.toString(2));
					PhotoBean bean = new PhotoBean();
					// The whole top-level object is mapped into one bean. If it has no id,
					// bean.id.toString() throws before add, and the empty list that comes back
					// makes onPostExecute only dismiss the dialog.
					ClassUtils.objectMapping(bean, winnerJsonObject);
					System.out.println("Get Value========>"+bean.id.toString());
					albums.add(bean);
				   
			  
			  System.out.println("Album size==>"+ albums.size());
			  
			}catch(Exception e){
				e.printStackTrace();
			}
			return albums;
		}
		
		protected void onPostExecute(ArrayList<PhotoBean> result) {
			
			
			super.onPostExecute(result);
			if(result==null || result.size()==0){
				progressDialog.dismiss();
			}
			else{
				// The delete goes through the outer dbAdapters field, while the inserts go through
				// the task's own dbadapter.
				dbAdapters.openDataBase();
				dbAdapters.delete_allrecords("trophywinner");
				dbAdapters.close();
			
			    for (PhotoBean albumdata : albums) {
					if(!albumdata.id.equals("NULL")){
						

						 byte[] thumb=SyncData.getImage(albumdata.thumb.toString());
						 byte[] original=SyncData.getImage(albumdata.image.toString());
						 // Logs the length of the full image, or 0 when getImage returned null.
						 System.out.println("Winner image:"+(original == null ? 0 : original.length));
						 dbadapter.openDataBase();
							// like, unlike and albmid are parsed as ints just like the id. A value
							// such as "" or "n/a" throws NumberFormatException, which nothing here
							// catches.
							int photoid=Integer.parseInt(albumdata.id.toString());
							int like=Integer.parseInt(albumdata.like.toString());
							int unlike=Integer.parseInt(albumdata.unlike.toString());
							int aid=Integer.parseInt(albumdata.albmid.toString());
						long l=dbadapter.Insert_winner( photoid, thumb, original, like, unlike, albumdata.status.toString(), aid, albumdata.comment.toString(), albumdata.user_commnet.toString());
							System.out.println("insert in winner:"+l);
							dbadapter.close();
					}
					System.out.println("Album===>"+ albumdata.id.toString());
					System.out.println("Data:-----"+albumdata);
				}
				progressDialog.dismiss();
			}
		}
		
		
		
	}

	/*-------------async class week top 1o----------------*/
	
	
	public void sync_weektop10(){
		// Builds a fresh task per call, on the current dbAdapters.
		week_top10AsyncTask mytask=new week_top10AsyncTask(dbAdapters);
		mytask.execute();
		}
	/**
	 * Fetches the week's top ten photos and rebuilds the weekstop10 table. Its structure matches
	 * the trophy task, except that the response holds an array.
	 */
	public class week_top10AsyncTask extends AsyncTask<Void, Void, ArrayList<PhotoBean>>{
		
		
		private String photourl=null;
		private JSONObject jObject;
		
		private ArrayList<PhotoBean> albums=null;;
		public PhotoBean albumdata= new PhotoBean();
	
		private ArrayList<AlbumGetSet> friends= new ArrayList<AlbumGetSet>();
		private ArrayList<AlbumGetSet> friends_get= new ArrayList<AlbumGetSet>();
		 public DatabaseHelper dbadapter;
		public  week_top10AsyncTask(DatabaseHelper dbadapters){
			dbadapter=dbadapters;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
			albums= new ArrayList<PhotoBean>();
		}
		
		@Override
		protected ArrayList<PhotoBean> doInBackground(Void... params) {
			albums= new ArrayList<PhotoBean>();
			
			
			try{
				System.out.println("Before parse");

				 photourl="http://anglerhub.example/offline/week_top-10.php";
				 
				   System.out.println("After parse==>"+photourl);
				String myresult=RestClient.parseJSON(photourl);
				if(myresult==null){
					return null;
				}
				
				
				
				jObject = new JSONObject(myresult);
				  // The array is read under the "top10" key. Each element is mapped on its own, so
				  // one that fails is left out while the rest are kept.
				  String strImage = jObject.getString("top10");
		          JSONArray jaryImage = new JSONArray(strImage);
		
		          System.out.println("Break Point ArrayList photos");
		
		          for (int j = 0; j < jaryImage.length(); j++) {
					
					try {
						PhotoBean albumdata = new PhotoBean();

						ClassUtils.objectMapping(albumdata,
										jaryImage.getJSONObject(j));
						
						albums.add(albumdata);
					} catch (Exception e) {
						e.printStackTrace();
					}
				  }	
		          
				   
			  
			  System.out.println("Album size==>"+ albums.size());
			  
			}catch(Exception e){
				e.printStackTrace();
			}
			return albums;
		}
		
		protected void onPostExecute(ArrayList<PhotoBean> result) {
			
			
			super.onPostExecute(result);
			// A null or empty list only dismisses the dialog and leaves weekstop10 as it was.
			// Otherwise the table is cleared and each entry whose id is not "NULL" is inserted.
			if(result==null || result.size()==0){
				progressDialog.dismiss();
			}
			else{
				dbAdapters.openDataBase();
				dbAdapters.delete_allrecords("weekstop10");
				dbAdapters.close();
			
			    for (PhotoBean albumdata : albums) {
					if(!albumdata.id.equals("NULL")){
						

						 byte[] thumb=SyncData.getImage(albumdata.thumb.toString());
						 byte[] original=SyncData.getImage(albumdata.image.toString());
						 dbadapter.openDataBase();
							// As in the trophy task, these four fields must hold integer text, or
							// parseInt throws here.
							int photoid=Integer.parseInt(albumdata.id.toString());
							int like=Integer.parseInt(albumdata.like.toString());
							int unlike=Integer.parseInt(albumdata.unlike.toString());
							int aid=Integer.parseInt(albumdata.albmid.toString());
						long l=dbadapter.Insert_week_top10( photoid, thumb, original, like, unlike, albumdata.status.toString(), aid, albumdata.comment.toString(), albumdata.user_commnet.toString());
							System.out.println("insert in weeks top 1o photo:"+l);
							dbadapter.close();
					}
					System.out.println("Album===>"+ albumdata.id.toString());
					System.out.println("Data:-----"+albumdata);
				}
				
				progressDialog.dismiss();
			
			}
		}
		
		
		
	}

	public void sync_species(){
		// The helper is opened just before execute and closed right after it returns, so it stays
		// open only for the call that starts the task. The task opens and closes the helper again
		// for each database step in its onPostExecute.
		dbAdapters.openDataBase();
		AllSpeciesSyncTask mytask=new AllSpeciesSyncTask(dbAdapters);
		mytask.execute();
		dbAdapters.close();
		}
		
	

	/*---------------------species class------------------*/
	public class AllSpeciesSyncTask extends AsyncTask<Void, Void, ArrayList<MyReleaseBean>> {
		private Context context;
		private JSONObject jObject;
		/**
		 * Downloads the species list and rebuilds the Species table. Entries are mapped into
		 * MyReleaseBean, and only its spe and label fields are stored.
		 */
		String URL = "http://www.anglerhub.example/offline/species.php";
		
		private ArrayList<MyReleaseBean> mrbeans = null;

		public MyReleaseBean mrbeansData = new MyReleaseBean();
		int version_val=1;
		
		 private SQLiteDatabase mDb;
		  private DatabaseHelper mDbHelper;
		  /* <<---- DB Use-------->>*/
		  private DatabaseHelper dbAdapters;
	
		public AllSpeciesSyncTask(DatabaseHelper dbadapter ) {
			dbAdapters=dbadapter;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
			try {
				System.out.println("Appended_URL:-----" + URL);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected ArrayList<MyReleaseBean> doInBackground(
				Void... params) {


			
			try {
				// Same flow as the My Release task: null for no response, then entries are read
				// from the "gardania" array, with each bad element skipped.
				String myresult = RestClient.parseJSON(this.URL);

				if (myresult == null) {
					return null;
				}
				mrbeans = new ArrayList<MyReleaseBean>();
				mrbeans.clear();
				System.out.println("Break Point ArrayList 1");
				System.out.println("MyResult Is  :- " + myresult);

				jObject = new JSONObject(myresult);
				Log.e("Resutl", "" + jObject);
				System.out.println("Response :-- " + jObject);

				String strBusinesses = jObject.getString("gardania");
				JSONArray jaryBusiness = new JSONArray(strBusinesses);
				System.out.println("Break Point ArrayList 2");
				System.out.println("jaryis" + jaryBusiness);
				for (int i = 0; i < jaryBusiness.length(); i++) {
					try {
						MyReleaseBean mrbeansData = new MyReleaseBean();
						ClassUtils.objectMapping(mrbeansData, jaryBusiness
								.getJSONObject(i));
						mrbeans.add(mrbeansData);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} catch (Exception e) {

				e.printStackTrace();
			}

			return mrbeans;
		}

		@Override
		protected void onPostExecute(ArrayList<MyReleaseBean> result) {
			
			super.onPostExecute(result);
			// An empty or null result leaves the Species table untouched, and the dialog is
			// dismissed below on either path.
			if(result==null||result.size()==0){

			}else{
				dbAdapters.openDataBase();
				dbAdapters.delete_allrecords("Species");
				dbAdapters.close();

		for (MyReleaseBean mrbeansData : mrbeans) {
				dbAdapters.openDataBase();
				// spe and label are passed as they are, without toString(), so a null field
				// reaches Insert_Specis as null.
				long l=dbAdapters.Insert_Specis( mrbeansData.spe, mrbeansData.label);
				System.out.println("insert in my Species id:"+l);
				dbAdapters.close();
			}				
				Runtime.getRuntime().gc();
			}
			progressDialog.dismiss();

		}

	}

	public void sync_country(){
		// Opens and closes the helper around execute in the same way as sync_species.
		dbAdapters.openDataBase();
		CountryAsyncTask mytask=new CountryAsyncTask(dbAdapters);
		mytask.execute();
		dbAdapters.close();
		}
	

	/**
	 * Downloads the country names and rebuilds the Country table with one column per row.
	 */
	public class CountryAsyncTask extends AsyncTask<Void, Void, ArrayList<SpeciesBean>> {
		
		private SQLiteDatabase mDb;
		  private DatabaseHelper mDbHelper;
		  /* <<---- DB Use-------->>*/
		  private DatabaseHelper dbAdapters;
        
        /**
         * This field shadows the activity's static dialog, which is why the task refers to
         * BlueTab1.progressDialog by its full name.
         */
        ProgressDialog progressDialog = null;
		
		private ArrayList<SpeciesBean> mrbeans = null;

		public SpeciesBean mrbeansData = new SpeciesBean();
		private String fname = null;;
		private String lname = null;
		private String address = null;
		private String city = null;
		private String state = null;
		private String country = null;
		private String mphone = null;
		private String bdate = null;
		private String bmonth = null;
		private String byear = null;
		private String countryurl = null;
		private String where = null;
		private String education = null;
		private String website = null;
		private String aboutme = null;
		private String collage = null;
		
		private String graduation = null;
		private String gender = null;
		private String how = null;
		int version_val=1;
		

		public CountryAsyncTask(DatabaseHelper dbadapter ) {
			dbAdapters=dbadapter;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			BlueTab1.progressDialog.show();
			
			try {
				// The URL is set in onPreExecute, which always runs before doInBackground, so it
				// is not null when used.
				countryurl = "http://www.anglerhub.example/offline/country.php";
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected ArrayList<SpeciesBean> doInBackground(
				Void... params) {

			try {
				
				String myresult = RestClient.parseJSON(countryurl);

				System.out.println("JSONRESPONSE:----->>>>>"+myresult);
				if (myresult == null) {
					System.out.println("Null");

					return null;
				}
				mrbeans = new ArrayList<SpeciesBean>();
				mrbeans.clear();
				System.out.println("Break Point ArrayList 1");
				System.out.println("MyResult Is  :- " + myresult);

				JSONObject jaryBusiness1 = new JSONObject(myresult);
				
				String strBusinesses = jaryBusiness1.getString("gardania");
				
				JSONArray jaryBusiness = new JSONArray(strBusinesses);

				// Unlike the other tasks, there is no try around each element. A failing element,
				// or a null con at the print below, ends the loop, and the list keeps only the
				// elements before it.
				for (int i = 0; i < jaryBusiness.length(); i++) {
					SpeciesBean mrbeansData = new SpeciesBean();
					ClassUtils.objectMapping(mrbeansData, jaryBusiness
							.getJSONObject(i));
					System.out.println("Fiil Data===========>"+mrbeansData.con.toString());
					mrbeans.add(mrbeansData);
				}
				  
				
			
			} catch (Exception e) {
				System.out.println("Excepti8on");
				e.printStackTrace();
			}

			return mrbeans;
		}

		@Override
		protected void onPostExecute(ArrayList<SpeciesBean> result) {
			
			super.onPostExecute(result);

			// An empty result dismisses the shared dialog and keeps the old Country rows.
			// Otherwise the table is cleared and then refilled from con, one open and close per
			// row.
			if (result == null || result.size() == 0) {
				BlueTab1.progressDialog.dismiss();
			} else {
				dbAdapters.openDataBase();
				dbAdapters.delete_allrecords("Country");
				dbAdapters.close();

												
				for (SpeciesBean mrbeansData : mrbeans) {
						dbAdapters.openDataBase();
						
					long l=dbAdapters.Insert_Country(mrbeansData.con.toString());
					dbAdapters.close();
					System.out.println("insert in Country id:"+l);
						
					}
				Runtime.getRuntime().gc();
				BlueTab1.progressDialog.dismiss();
			}
			}
	}
	
/*---check net status---*/
	public final boolean isInternetOn() {

		ConnectivityManager connec =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		 if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || 
		      connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING || 
		      connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || 
		      connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ) {
		        //connected
		        netStatus =  true;
		    } else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED || 
		              connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED  ) {
		        // If neither branch matches, such as a suspended mobile network with Wi-Fi
		        // disconnecting, the field keeps its previous value.
		        netStatus =  false;
		    }
		return netStatus;
	}
	
/*-----------------------------------Alert Message-------------------------*/
	public void AlertCall(String AlertMsg) {

		// Built on the parent's context, like the progress dialog. It can't be cancelled with
		// back, so the single OK button, which cancels the dialog, is the only way to close it.
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());

		alt_bld.setMessage(AlertMsg).setCancelable(false)
				.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
						}
				});
		AlertDialog alert = alt_bld.create();
		// Title
		alert.setTitle("anglerhub.example");
		alert.show();
	}
	
}
