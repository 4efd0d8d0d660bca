/*
 * Shows the detail of one release record. onCreate builds a web-service URL from the "ID" extra,
 * wires the map and image buttons, shows a progress dialog and starts DetailAsyncTask. The task
 * fetches JSON off the main thread and maps it onto a BlueTab1MyReleaseDetailBean. onPostExecute
 * then fills the labels, coordinates and image URLs that the click handlers read later. Both click
 * handlers open child screens through the parent TabGroupActivity, and resuming or restarting sets
 * BlueTab1.BackYN to "YES".
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norbetia.bean.BlueTab1MyReleaseDetailBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import org.json.JSONObject;

public class BlueTab1RRecordDetail extends Activity{
	
	ProgressDialog progressDialog = null;
	
	BlueTab1MyReleaseDetailBean detaildata = new BlueTab1MyReleaseDetailBean();
	String strURL;
	public double strID;
	
	TextView tvspecies;
	TextView tvlength;
	TextView tvmethod;
	TextView tvplace;
	TextView tvcountry;
	Button btnGeoLoc;
	TextView tvAngler;
	
	ImageButton ivImage;
	public ImageLoader imageLoader;
	
	/**
	 * Set only in onPostExecute, so a map click before loading finishes sends null "Lat" and
	 * "Long" extras.
	 */
	public String lat;
	public String lang;
	
	Button btnInMapView;
	
	String ImgURL;
	String ImgURL_Large;
	
	/**
	 * Static, so it is shared by every instance and keeps the last loaded large photo URL after
	 * this activity finishes.
	 */
	public  static String imgURLVal;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bluetab1myreleasesdetail);
		
		imageLoader = new ImageLoader(getApplicationContext());
		
		
		// The dialog is attached to the parent activity, and onPostExecute dismisses it whether or
		// not a bean was loaded.
		progressDialog = ProgressDialog.show(getParent(), "Loading", "Please wait while loading...");
		
	
		 Bundle b_val = getIntent().getExtras();
		 // Without extras strURL stays null, and the background fetch runs with that null URL.
		 if (b_val != null)
		 {
			 strURL = "http://www.anglerapp.example/Webservices/release_detail.php?release_id="+b_val.getString("ID");
			 System.out.println("MyURL"+strURL);
		 }
		 
		 ivImage 		= 	(ImageButton)findViewById(R.id.ivImage);
		 
		 tvspecies 	   = 	(TextView)findViewById(R.id.tvSpecies);
		 tvlength 		= 	(TextView)findViewById(R.id.tvLenght);
		 tvmethod 	   = 	(TextView)findViewById(R.id.tvMethod);
		 tvplace 		= 	(TextView)findViewById(R.id.tvPlace);
		 tvcountry 	   = 	(TextView)findViewById(R.id.tvCountry);
		 btnGeoLoc  	=	(Button)findViewById(R.id.btnMap);
		 tvAngler    	=	(TextView)findViewById(R.id.tvAngler);
		   

		 btnGeoLoc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent myintent = new Intent(BlueTab1RRecordDetail.this.getParent(),BlueTab3SpeciesOnMap.class);
				myintent.putExtra("Lat", lat);
				myintent.putExtra("Long", lang);
				myintent.putExtra("ImgURL", ImgURL);
				
				String info = "";
				// Builds HTML-style text with <br> breaks from the labels as shown.
				info = 	tvspecies.getText().toString()+"<br><br>"+
						  tvmethod.getText().toString()+"<br><br>"+
						  tvlength.getText().toString()+"<br><br>"+
						  tvplace.getText().toString()+"<br><br>"+
						tvcountry.getText().toString()+"<br><br>"+
						tvAngler.getText().toString()+"<br><br>";
				// The info text lists species, method, length, place, country and angler in that
				// order, each followed by two breaks.
				myintent.putExtra("Info", info);
				
				((TabGroupActivity)BlueTab1RRecordDetail.this.getParent()).startChildActivity("BlueTab3SpeciesOnMap", myintent);
			}
		});
		 ivImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					Intent myintent = new Intent(BlueTab1RRecordDetail.this.getParent(), ImageZoomView.class);
					// The zoom screen gets the full-size photo URL, while the map screen gets the
					// thumbnail URL.
					myintent.putExtra("ImgURL",ImgURL_Large);
					((TabGroupActivity)BlueTab1RRecordDetail.this.getParent()).startChildActivity("ImageZoomView", myintent);
				}
			});
		 
		 
		 DetailAsyncTask detailTask = new DetailAsyncTask();
		 detailTask.execute(); 
	}
	
	/**
	 * Back is handled on both key down and key up, and returning true after finish() stops the
	 * default back handling.
	 */
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK){
	    	finish();
	        return true;
	    }
	    else
	        return super.onKeyDown(keyCode, event); 
	}
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK){
	    	finish();
	        return true;
	    }
	    else
	        return super.onKeyUp(keyCode, event); 
	}
	private class DetailAsyncTask extends AsyncTask<Void, Void, BlueTab1MyReleaseDetailBean>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
	
		}
	 @Override
	protected BlueTab1MyReleaseDetailBean doInBackground(Void... params) {
		 String detailResult;
		 JSONObject detailJsonObject;
		 BlueTab1MyReleaseDetailBean bean = null;
	  try {
		   // A null response leaves bean null, so onPostExecute skips filling the views.
		   detailResult = RestClient.parseJSON(strURL);
		   System.out.println("JSONRESPONSE:----->>>>>"+detailResult);
		   if(detailResult != null){
			   detailJsonObject = new JSONObject(detailResult);
			   bean=new BlueTab1MyReleaseDetailBean();
			   // The bean is created before mapping, so an exception thrown inside objectMapping
			   // still returns a partly filled bean rather than null.
			   ClassUtils.objectMapping(bean, detailJsonObject);
			 
	   }else
		   bean = null;
	  }
	   catch (Exception e) {
		  e.printStackTrace();
	  }
	  return bean;
 }

	@Override
	protected void onPostExecute(BlueTab1MyReleaseDetailBean bean) {
		super.onPostExecute(bean);
		
		
		// With a null bean the labels keep their layout text and the image is not loaded.
		if (bean != null){
			
			String s =bean.photo.toString();
			
			imgURLVal = bean.photo.toString();
			
			ImgURL = bean.thumb.toString();
			ImgURL_Large = bean.photo.toString();
		
			ivImage.setTag(bean.thumb.toString());
			System.out.println("Call"+s);
			imageLoader.DisplayImage(bean.thumb.toString(), BlueTab1RRecordDetail.this, ivImage);
			
			// Each label gets a prefix, so the map screen's info text includes these prefixes as
			// well.
			tvspecies.setText("Species: "+bean.species.toString());
			tvlength.setText("Length: "+bean.length.toString());
			tvmethod.setText("Method: "+bean.method.toString());
			tvplace.setText("Places: "+bean.place.toString());
			tvcountry.setText("Country: "+bean.country.toString());
			tvAngler.setText("Angler: "+bean.angler.toString());
			// The bean's late field supplies the latitude string, which the map button sends as
			// "Lat".
			lat = bean.late.toString();
			lang= bean.lang.toString();
			System.out.println(lat);
			System.out.println(lang);
			System.out.println(bean.species.toString());
     }
			progressDialog.dismiss();
}
}
	
@Override
	protected void onRestart() {
	

		super.onRestart();
			System.out.println("Restart Called BT_1");
			// Set on both restart and resume, so BlueTab1.BackYN is "YES" whenever this screen
			// comes back to the foreground.
			BlueTab1.BackYN = "YES";
}
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN = "YES";
	}

 
}
