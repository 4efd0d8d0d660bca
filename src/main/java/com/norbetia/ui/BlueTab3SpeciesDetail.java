/*
 * Shows the details of one species, fetched from a web service using the ID passed in the intent
 * extras. onCreate binds the views, shows a progress dialog on the parent activity, builds the
 * request URL and starts DetailAsyncTask. That task fetches and parses the JSON off the main
 * thread into a SpeciesDetailBean. Back on the UI thread it fills the text views, starts the image
 * load and stores the coordinates and URLs in fields. The two click handlers read those fields, so
 * until onPostExecute has run they send 0.0 coordinates and null strings. Both handlers navigate
 * through the parent TabGroupActivity's startChildActivity.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norbetia.bean.SpeciesDetailBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class BlueTab3SpeciesDetail extends Activity {
	TextView tvName_1;
	TextView tvName_2;
	TextView tvInfo;
	ProgressDialog progressDialog = null;
	String strURL;
	ImageButton ivImage;
	/**
	 * Static, so every instance shares these values; title_2 holds HTML-marked text that is passed
	 * to the map screen as "Info".
	 */
	public static String title_1;
	public static String title_2;
	Button btnInMapView;
	/**
	 * Both stay 0.0 until a bean has loaded.
	 */
	double lat;
	double lang;
	String thumbUrl;
	public ImageLoader imageLoader;
	String ImgURL;

	SpeciesDetailBean blogDetailData = new SpeciesDetailBean();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bluetab3speciesdetail);

		btnInMapView = (Button) findViewById(R.id.btnInMapView);

		tvName_1 = (TextView) findViewById(R.id.tvName_1);
		tvName_2 = (TextView) findViewById(R.id.tvName_2);

		tvInfo = (TextView) findViewById(R.id.tvInfo);
		tvInfo.setMovementMethod(new ScrollingMovementMethod());

		ivImage = (ImageButton) findViewById(R.id.ivImage);
		imageLoader = new ImageLoader(getApplicationContext());

		// The dialog is attached to the parent activity because this screen is hosted inside a tab
		// group; onPostExecute dismisses it.
		this.progressDialog = ProgressDialog.show(this.getParent(), "Loading",
				"Please wait while loading...");

		Bundle b_val = getIntent().getExtras();
		if (b_val != null) {
			// The "ID" extra is appended as the value of the id query parameter.
			strURL = "http://www.species-service.example/Webservices/speciesdetails.php?id="
					+ b_val.getString("ID").toString();
		}

		System.out.println("strURL" + strURL);

		DetailAsyncTask detailTask = new DetailAsyncTask();
		detailTask.execute();
		
	
		
		btnInMapView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The intent is built on the parent, which must be a TabGroupActivity for the cast
				// below to succeed.
				Intent myintent = new Intent(BlueTab3SpeciesDetail.this.getParent(),BlueTab3SpeciesOnMap.class);
				// The map screen reads the coordinates as strings
				myintent.putExtra("Lat", String.valueOf(lat));
				myintent.putExtra("Long", String.valueOf(lang));
				myintent.putExtra("ImgURL", thumbUrl);
				myintent.putExtra("Info", title_2);
				((TabGroupActivity)BlueTab3SpeciesDetail.this.getParent()).startChildActivity("BlueTab3SpeciesOnMap", myintent);
			}
		});
		
		
		ivImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myintent = new Intent(BlueTab3SpeciesDetail.this.getParent(),ImageZoomView.class);
				// ImgURL is the full-size image URL, set in onPostExecute.
				myintent.putExtra("ImgURL", ImgURL);
				((TabGroupActivity)BlueTab3SpeciesDetail.this.getParent()).startChildActivity("ImageZoomView", myintent);
			}
		});
		
	}

	// This asynctask calls the service and converts the result
	// using the SpeciesDetailBean object
	private class DetailAsyncTask extends
			AsyncTask<Void, Void, SpeciesDetailBean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected SpeciesDetailBean doInBackground(Void... params) {
			// The bean stays null when the response is null or when fetching, parsing or mapping
			// throws, and onPostExecute then leaves the views untouched.
			SpeciesDetailBean bean = null;

			try {
				String detailResult = RestClient.parseJSON(strURL);
				System.out.println("JSONRESPONSE:----->>>>>" + detailResult);

				if (detailResult != null) {

					JSONObject detailJsonObject = new JSONObject(detailResult);

					Log.i(BlueTab3SpeciesDetail.this.getClass().getSimpleName(),
							detailJsonObject.toString(2));

					bean = new SpeciesDetailBean();

					// The bean's fields are filled from the parsed object by
					// ClassUtils.objectMapping.
					ClassUtils.objectMapping(bean, detailJsonObject);
				}

				else {
					bean = null;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return bean;
		}

		@Override
		protected void onPostExecute(SpeciesDetailBean bean) {

			super.onPostExecute(bean);

			if (bean != null) {
				title_1 = bean.Common_Name.toString();

				// For example, Common_Name "Robin" and Family "Turdidae" give "Common Name -
				// Robin<br><br>Family - Turdidae<br><br>".
				title_2="Common Name - "+ bean.Common_Name.toString() + "<br>" + "<br>" + "Family - "
						+ bean.Family.toString() + "<br>" + "<br>";

				lat = bean.lat;
				lang = bean.lang;
				
				String s=bean.species_image.toString();
				thumbUrl =bean.thumb.toString();
				
				ImgURL = s;

				// The image URL is stored as the view's tag before the loader is asked to display
				// it.
				ivImage.setTag(s);
				System.out.println("Call" + s);
				imageLoader.DisplayImage(s, BlueTab3SpeciesDetail.this, ivImage);

							
				// This also writes the image URL into a static field of another screen.
				BlueTab1MyReleasesDetail.imgURLVal= bean.species_image.toString();
				tvName_1.setText(bean.Common_Name.toString());
				tvName_2.setText(bean.Family.toString());

				tvInfo.setText(Html.fromHtml(bean.Species_Information.toString()));
			}
			// This runs on both the success and the null path, so the dialog always closes once
			// the task ends.
			progressDialog.dismiss();

		}
	}

	/**
	 * Opens the stream, decodes it with the given options and returns the bitmap, or null if an
	 * IOException is thrown.
	 */
	private Bitmap LoadImage(String URL, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = OpenHttpConnection(URL);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
		} catch (IOException e1) {
		}
		return bitmap;
	}

	private InputStream OpenHttpConnection(String strURL) throws IOException {
		InputStream inputStream = null;
		URL url = new URL(strURL);
		URLConnection conn = url.openConnection();

		try {
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			httpConn.setRequestMethod("GET");
			httpConn.connect();

			// A stream is returned only for HTTP 200; any other status or any exception yields
			// null.
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = httpConn.getInputStream();
			}
		} catch (Exception ex) {
		}
		return inputStream;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The back key finishes this activity on both key down and key up, consuming the event
		// each time; all other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
		    return true;
		} else {
		    return super.onKeyDown(keyCode, event);
		}
	}
	
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
		    return true;
		} else {
		    return super.onKeyUp(keyCode, event);
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_1");
		// Sets the shared static flag on BlueTab1 each time this screen restarts or resumes.
		BlueTab1.BackYN = "YES";
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN = "YES";
	}
}
