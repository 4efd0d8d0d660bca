/*
 * Shows one release's details. onCreate turns the "ID" extra into a release_detail URL, shows a
 * progress dialog on the parent activity, wires the map and image buttons, then starts
 * DetailAsyncTask. The task fetches the JSON and maps it into a BlueTab1MyReleaseDetailBean in the
 * background; onPostExecute fills the labels, image and coordinates, then dismisses the dialog.
 * The map and zoom buttons read ImgURL, ImgURL_Large, lat and lang, which stay null until a load
 * succeeds.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norbetia.bean.BlueTab1MyReleaseDetailBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import org.json.JSONObject;

public class BlueTab1MyReleasesDetail extends Activity
{
	TextView tvspecies, tvlength, tvmethod, tvplace, tvcountry,tvAngler;
	ImageButton ivImage;
	/**
	 * ImgURL holds the thumbnail URL passed to the map screen, and ImgURL_Large holds the full
	 * photo URL passed to the zoom screen.
	 */
	String ImgURL,ImgURL_Large;
	String strURL;
	ProgressDialog progressDialog = null;
	/**
	 * Static copy of the last loaded photo URL, shared across instances.
	 */
	public static String imgURLVal;
	Button btnGeoLoc, btnInMapView;
	BlueTab1MyReleaseDetailBean detaildata = new BlueTab1MyReleaseDetailBean();
	public String strID, lat, lang;
	public ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab1myreleasesdetail);

		imageLoader = new ImageLoader(getApplicationContext());
		// Shown on the parent because this screen is hosted in a tab group. onPostExecute
		// dismisses it whether or not the load succeeded.
		progressDialog = ProgressDialog.show(getParent(), "Loading",
				"Please wait while loading...");

		// Get release id from intent
		Bundle b_val = getIntent().getExtras();
		// Without extras, strURL stays null and that null goes to RestClient.parseJSON.
		if (b_val != null)
		{
			strURL = "http://www.reeltracker.example/Webservices/release_detail.php?release_id="
					+ b_val.getString("ID");
			System.out.println("MyURL" + strURL);
		}

		ivImage = (ImageButton) findViewById(R.id.ivImage);
		tvspecies = (TextView) findViewById(R.id.tvSpecies);
		tvlength = (TextView) findViewById(R.id.tvLenght);
		tvmethod = (TextView) findViewById(R.id.tvMethod);
		tvplace = (TextView) findViewById(R.id.tvPlace);
		tvcountry = (TextView) findViewById(R.id.tvCountry);
		tvAngler = (TextView) findViewById(R.id.tvAngler);
		tvAngler.setVisibility(View.GONE);
		
		btnGeoLoc = (Button) findViewById(R.id.btnMap);

		btnGeoLoc.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{

				Intent myintent = new Intent(BlueTab1MyReleasesDetail.this
						.getParent(), BlueTab3SpeciesOnMap.class);
				myintent.putExtra("Lat", lat);
				myintent.putExtra("Long", lang);
				myintent.putExtra("ImgURL", ImgURL);
				// Joins the five label texts with "<br><br>", producing for example "Species:
				// Pike<br><br>Method: fly<br><br>…" for the map screen to show.
				String info = tvspecies.getText().toString()+"<br><br>"+tvmethod.getText().toString()+"<br><br>"+tvlength.getText().toString()+"<br><br>"+tvplace.getText().toString()+"<br><br>"+tvcountry.getText().toString()+"<br><br>";
				
				myintent.putExtra("Info", info);
				((TabGroupActivity) BlueTab1MyReleasesDetail.this.getParent())
						.startChildActivity("BlueTab3SpeciesOnMap", myintent);
			}
		});

		ivImage.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{

				Intent myintent = new Intent(BlueTab1MyReleasesDetail.this.getParent(), ImageZoomView.class);
				myintent.putExtra("ImgURL",ImgURL_Large);
				((TabGroupActivity) BlueTab1MyReleasesDetail.this.getParent()).startChildActivity("ImageZoomView", myintent);
			}
		});

		DetailAsyncTask detailTask = new DetailAsyncTask();
		detailTask.execute();

	}

	private class DetailAsyncTask extends AsyncTask<Void, Void, BlueTab1MyReleaseDetailBean>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected BlueTab1MyReleaseDetailBean doInBackground(Void... params)
		{
			BlueTab1MyReleaseDetailBean bean = null;
			try {
				String detailResult = RestClient.parseJSON(strURL);
				System.out.println("JSONRESPONSE:----->>>>>" + detailResult);

				// A null response leaves bean null, so onPostExecute only dismisses the dialog.
				if (detailResult != null) {
					JSONObject detailJsonObject = new JSONObject(detailResult);
					Log.i(BlueTab1MyReleasesDetail.this.getClass().getSimpleName(), detailJsonObject.toString(2));

					bean = new BlueTab1MyReleaseDetailBean();
					// ClassUtils.objectMapping copies fields from the top-level JSON object into
					// the bean.
					ClassUtils.objectMapping(bean, detailJsonObject);
				} else {
					bean = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bean;
		}

		@Override
		protected void onPostExecute(BlueTab1MyReleaseDetailBean result)
		{
			super.onPostExecute(result);
			if(result != null)
			{
				// photo serves as the large image and thumb as the displayed one. The thumb URL is
				// also set as the view's tag before ImageLoader is asked to fill it.
				String ImgUR = result.photo.toString();
				imgURLVal = result.photo.toString(); 
				ImgURL = result.thumb.toString();
				ImgURL_Large = result.photo.toString();
				ivImage.setTag(result.thumb.toString());
				System.out.println("Call"+ImgUR);
				imageLoader.DisplayImage(result.thumb.toString(), BlueTab1MyReleasesDetail.this, ivImage);
				tvspecies.setText("Species: " + result.species.toString());
				tvlength.setText("Length: " + result.length.toString());
				tvmethod.setText("Method: " + result.method.toString());
				tvplace.setText("Places: " + result.place.toString());
				tvcountry.setText("Country: " + result.country.toString());
				// The latitude comes from the bean's late field and is kept as a string for the
				// map intent.
				lat = result.late.toString();
				lang = result.lang.toString();
				System.out.println(lat);
				System.out.println(lang);
				System.out.println(result.species.toString());
			}
			progressDialog.dismiss();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed on both key down and key up, so the framework's own back handling never
		// runs for this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyUp(keyCode, event);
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
