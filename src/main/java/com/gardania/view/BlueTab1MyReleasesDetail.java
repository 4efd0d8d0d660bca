/*
 * Shows the details of one stored release, looked up by the integer extra ID, as a child screen
 * inside a TabGroupActivity. onCreate binds the views, shows a progress dialog on the parent,
 * prepares the shared database helper and wires the map and image buttons, then starts
 * DetailAsyncTask last. The task reads the matching records off the main thread; onPostExecute
 * writes species, method, place, country, length and image into the views, saves the coordinates
 * the map button sends on, and dismisses the dialog. Both buttons open their next screen through
 * the parent's startChildActivity.
 */
package com.gardania.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gardania.Getset.MyReleaseGetSet;
import com.norbetia.ui.BlueTab3SpeciesOnMap;
import com.norbetia.ui.DatabaseHelper;
import com.norbetia.ui.R;
import com.norbetia.ui.TabGroupActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BlueTab1MyReleasesDetail extends Activity {

	ImageButton ivImage;
	TextView tvspecies, tvAngler, tvlength, tvmethod, tvplace, tvcountry;
	/**
	 * Static, so it outlives this screen and holds the image bytes of the last record bound in
	 * onPostExecute.
	 */
	public static byte[] IMAGE;
	Button btnGeoLoc, btnInMapView;
	public int id;
	String ImgURL, ImgURL_Large;
	public static String imgURLVal;

	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper, dbAdapters;
	/**
	 * Passed as the database version when building mDbHelper.
	 */
	static int version_val = 1;
	private ArrayList<MyReleaseGetSet> myreleasedetails = new ArrayList<MyReleaseGetSet>();
	ProgressDialog progressDialog = null;
	public String lat, lang, strID;
	String strURL;
	MyReleaseGetSet detaildata = new MyReleaseGetSet();
	/**
	 * Static and shared by every instance; this class only sets it, to MYRELEASE, just before
	 * opening the zoom screen.
	 */
	public static String click = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bluetab1myreleasesdetail);

		// The dialog belongs to the parent tab group's window and stays up until onPostExecute
		// dismisses it, whether or not any record is found.
		progressDialog = ProgressDialog.show(BlueTab1MyReleasesDetail.this
				.getParent(), "Loading", "Please wait while loading...");

		Bundle b_val = this.getIntent().getExtras();

		// Without extras, id keeps its default of 0 and the task still queries with it.
		if (b_val != null) {
			id = b_val.getInt("ID");
			System.out.println("ID is:" + id);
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

		mDbHelper = new DatabaseHelper(getApplicationContext(), "Database.sqlite",
				null, version_val);
		
		// createDataBase runs here, before the task that opens the database is started; an
		// IOException is only printed and loading still goes ahead.
		dbAdapters = DatabaseHelper.getDBAdapterInstance(this);

		try {
			dbAdapters.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		btnGeoLoc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent myintent = new Intent(
						BlueTab1MyReleasesDetail.this.getParent(),
						BlueTab3SpeciesOnMap.class);
				myintent.putExtra("Lat", lat);
				myintent.putExtra("Long", lang);
				myintent.putExtra("ImgURL", ImgURL);
				// Joins the label texts as HTML lines, for example Species: X<br><br>Method:
				// Y<br><br> and so on; lat and lang stay null until onPostExecute has run.
				String info = tvspecies.getText().toString() + "<br><br>"
						+ tvmethod.getText().toString() + "<br><br>"
						+ tvlength.getText().toString() + "<br><br>"
						+ tvplace.getText().toString() + "<br><br>"
						+ tvcountry.getText().toString() + "<br><br>";

				myintent.putExtra("Info", info);
				((TabGroupActivity) BlueTab1MyReleasesDetail.this.getParent())
						.startChildActivity("BlueTab3SpeciesOnMap", myintent);

			}
		});

		ivImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				click = "MYRELEASE";
				Intent myintent = new Intent(
						BlueTab1MyReleasesDetail.this.getParent(),
						ImageZoom.class);
				myintent.putExtra("ImgURL", ImgURL_Large);

				((TabGroupActivity) BlueTab1MyReleasesDetail.this.getParent())
						.startChildActivity("ImageZoomView", myintent);

			}
		});

		DetailAsyncTask detailTask = new DetailAsyncTask();
		detailTask.execute();
	}

	private class DetailAsyncTask extends
			AsyncTask<Void, Void, ArrayList<MyReleaseGetSet>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ArrayList<MyReleaseGetSet> doInBackground(Void... params) {

			try {

				// Opens, clears the list, copies the query result and closes; if any step throws,
				// the error is printed and the list is returned as far as it was filled.
				dbAdapters.openDataBase();
				myreleasedetails.clear();

				List<MyReleaseGetSet> TempRecord = dbAdapters
						.selectMyRelease_Details(id, 1);

				for (int j = 0; j < TempRecord.size(); j++) {

					myreleasedetails.add(TempRecord.get(j));
				}

				System.out.println("Size of my Release========>"
						+ myreleasedetails.size());

				dbAdapters.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Returns the field itself, so onPostExecute reads the same list through bean and
			// myreleasedetails.
			return myreleasedetails;
		}

		@Override
		protected void onPostExecute(ArrayList<MyReleaseGetSet> bean) {
			super.onPostExecute(bean);

			if (bean != null && bean.size() != 0) {

				// Every record writes to the same views and coordinates, so with several records
				// the last one is what shows.
				for (MyReleaseGetSet friendsData : myreleasedetails) {
					System.gc();
					tvspecies.setText("Species: "
							+ friendsData.getSpecies().toString());

					ByteArrayInputStream imageStreams = new ByteArrayInputStream(
							friendsData.getImage());
					IMAGE = friendsData.getImage();
					// Integer division, so for example 5000 bytes prints as 4.
					System.out.println("Image size in KB:"
							+ IMAGE.length / (1024));
					Bitmap theImage = BitmapFactory.decodeStream(imageStreams);
					ivImage.setImageBitmap(theImage);
					System.gc();

					tvmethod.setText("Method: "
							+ friendsData.getMethod().toString());

					tvplace.setText("Places: "
							+ friendsData.getWhere().toString());

					tvcountry.setText("Country: "
							+ friendsData.getCountry().toString());

					tvlength.setText("Length: "
							+ friendsData.getLength().toString());

					lat = friendsData.getLate().toString();

					lang = friendsData.getLang().toString();

				}

			}

			progressDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Consumes Back's key-down so the key does not finish this child activity; its key-up goes
		// on to the tab group, which shows the previous screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return true;
		}

		return super.onKeyDown(keyCode, event);

	}

}
