/*
 * Shows one friend's profile inside a tab group. onCreate opens the local database through
 * DatabaseHelper, binds every label and the image view, points the Home button at the parent tab
 * group, and then starts ProfileAsyncTask. That task builds a user-detail URL from
 * BlueTab2Friends.F_ID on the UI thread and fetches the JSON off the UI thread with
 * RestClient.parseJSON. It maps the JSON into a ProfileBean with ClassUtils.objectMapping, then
 * fills the labels and hands the thumbnail to ImageLoader. The static flag BlueTab1.BackYN is
 * shared with other screens and is set by this activity's lifecycle callbacks.
 */
package com.norbetia.ui.friends;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbetia.bean.ProfileBean;
import com.norbetia.getset.ProfileGetSet;
import com.norbetia.ui.BlueTab1;
import com.norbetia.ui.BlueTab2Friends;
import com.norbetia.ui.DatabaseHelper;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;
import com.norbetia.ui.TabGroupActivity;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class F_ViewProfile extends Activity {
	ProgressDialog progressDialog = null;
	/**
	 * Passed as the schema version to the DatabaseHelper constructor; it is static, so every
	 * instance uses the same value.
	 */
	static int version_val = 1;
	ImageView ivprImg;
	/**
	 * Static, written in onPreExecute and read in doInBackground; AsyncTask finishes onPreExecute
	 * before doInBackground starts, so the read sees the new URL.
	 */
	private static String profileurl;
	private ArrayList<ProfileBean> loginsdata = null;
	public ImageLoader imageLoader;
	Button btnHome;
	private ArrayList<ProfileGetSet> mylogindata = new ArrayList<ProfileGetSet>();
	private JSONObject jObject;
	public TextView prName, prCount, tfFName, tfLName, tfGender, tfBirthDate,
			tfAboutMe, tfEducation, tfCollage, tfGraduation, tfHdyfish,
			tfWdyfish, tfMPhone, tfLandline, tfAdderss, tfCity, tfState,
			tfCountry, tfWebsite;
	private Activity activity;
	private static LayoutInflater inflater = null;
	private DatabaseHelper dbAdapters;
	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;
	Button btnLogOut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_viewprofile);
		
		// onResume always runs after onCreate and sets this back to "YES", so "NO" only holds
		// while the activity is being created.
		BlueTab1.BackYN = "NO";
		mDbHelper = new DatabaseHelper(getApplicationContext(),
				"FishTubeTv.sqlite", null, version_val);
		/* Creating Database */
		dbAdapters = DatabaseHelper.getDBAdapterInstance(this);
		// A failed createDataBase is only printed; openDataBase is still called right after.
		try {
			dbAdapters.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		dbAdapters.openDataBase();
		btnHome = (Button) findViewById(R.id.btnHome);

		tfFName = (TextView) findViewById(R.id.prFName);
		tfLName = (TextView) findViewById(R.id.prLName);
		tfGender = (TextView) findViewById(R.id.prGender);
		tfBirthDate = (TextView) findViewById(R.id.prBirthDate);
		tfAboutMe = (TextView) findViewById(R.id.prAboutMe);
		tfEducation = (TextView) findViewById(R.id.prEducation);
		tfCollage = (TextView) findViewById(R.id.prCollage);
		tfGraduation = (TextView) findViewById(R.id.prGraduation);
		tfHdyfish = (TextView) findViewById(R.id.prHowDoYouFish);
		tfWdyfish = (TextView) findViewById(R.id.prWhereDoYouFish);
		tfMPhone = (TextView) findViewById(R.id.prMobilePhone);
		tfLandline = (TextView) findViewById(R.id.prLandline);
		tfAdderss = (TextView) findViewById(R.id.prAddress);
		tfCity = (TextView) findViewById(R.id.prCity);
		tfState = (TextView) findViewById(R.id.prState);
		tfCountry = (TextView) findViewById(R.id.prCountry);
		tfWebsite = (TextView) findViewById(R.id.prWebsite);
		prName = (TextView) findViewById(R.id.prName);
		prCount = (TextView) findViewById(R.id.prProfileCount);
		ivprImg = (ImageView) findViewById(R.id.prImg);
		btnLogOut = (Button) findViewById(R.id.btnLogOut);

		activity = this;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());

		// getParent() must be a TabGroupActivity, or the cast throws ClassCastException; the new
		// child replaces this screen within the same tab group.
		btnHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myintent = new Intent(F_ViewProfile.this.getParent(),
						BlueTab1.class);
				((TabGroupActivity) F_ViewProfile.this.getParent())
						.startChildActivity("BlueTab1", myintent);
			}
		});

		// Started last, so all views are already bound when onPostExecute writes to them.
		ProfileAsyncTask profileTask = new ProfileAsyncTask();
		profileTask.execute();

	}

	/* The back key is consumed here */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Back is swallowed on release too, so neither the press nor the release reaches the default
	 * handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_ViewProfile");
		BlueTab1.BackYN = "YES";
	}
	/**
	 * Runs after every onCreate and onRestart, so BackYN is "YES" whenever this screen is visible.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_ViewProfile");
		BlueTab1.BackYN = "YES";
		System.out.println("BACK YN" + BlueTab1.BackYN);
	}
	
	/**
	 * Its result is null when the response is null, and partly filled if an exception is thrown
	 * after the bean is created.
	 */
	private class ProfileAsyncTask extends AsyncTask<Void, Void, ProfileBean> {

		/**
		 * Created in onPreExecute and dismissed in onPostExecute on both the null and non-null
		 * paths.
		 */
		ProgressDialog progressDialog = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// The dialog is shown with the parent activity, the tab group hosting this one, as
				// its context.
				progressDialog = ProgressDialog.show(F_ViewProfile.this.getParent(), "Loading",
						"Please wait...");
				// F_ID is read each time the task runs; for example, F_ID "17" gives a URL ending
				// in user_id=17.
				profileurl = "http://www.anglerclips.example/Webservices/UserDetail.php?user_id="
						+ BlueTab2Friends.F_ID;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected ProfileBean doInBackground(Void... params) {

			ProfileBean bean = null;
			try {

				final String profileResult = RestClient
						.parseJSON(profileurl);
				System.out.println("JSONRESPONSE:----->>>>>" + profileResult);
				// A null response returns a null bean, so onPostExecute leaves every label
				// untouched.
				if (profileResult != null) {
					JSONObject profileJsonObject = new JSONObject(
							profileResult);
					Log.i(F_ViewProfile.this.getClass().getSimpleName(),
							profileJsonObject.toString(2));
					bean = new ProfileBean();
					// The bean is created before mapping, so if mapping throws, the catch below
					// returns this partly mapped bean, not null.
					ClassUtils.objectMapping(bean, profileJsonObject);
				} else {
					System.out.println("Null");
					bean = null;
				}
			} catch (Exception e) {
				System.out.println("Excepti8on");
				e.printStackTrace();
			}

			return bean;
		}

		@Override
		protected void onPostExecute(ProfileBean bean) {
			super.onPostExecute(bean);
			// A null bean skips all view updates but still reaches the dismiss below.
			if (bean != null) {

				prName.setText(bean.FirstName.toString() + " "
						+ bean.Surname.toString());
				tfFName.setText("First Name: " + bean.FirstName.toString());
				tfLName.setText("Last Name: " + bean.Surname.toString());
				tfGender.setText("Gender: " + bean.Gender.toString());
				tfBirthDate.setText("Birth Date: " + bean.Birthdate.toString());
				tfAboutMe.setText("About Me: " + bean.Aboutme.toString());
				tfEducation.setText("Education: " + bean.Education.toString());
				tfCollage.setText("Collage/University: "
						+ bean.CollegeUniversity.toString());
				tfGraduation.setText("Graduation: "
						+ bean.GraduationYear.toString());
				tfHdyfish.setText("How do you Fish? "
						+ bean.Howdoyoufish.toString());
				tfWdyfish.setText("Where do you Fish? "
						+ bean.Wheredoyoufish.toString());
				tfMPhone.setText("Mobile Phone: " + bean.Mobilephone.toString());
				tfLandline.setText("Landline: " + bean.Landphone.toString());
				tfAdderss.setText("Address: " + bean.Address.toString());
				tfCity.setText("City: " + bean.CityTown.toString());
				tfState.setText("State: " + bean.State.toString());
				tfCountry.setText("Country: " + bean.Country.toString());
				tfWebsite.setText("Website: " + bean.Website.toString());
				
				// The thumbnail URL is set as the image view's tag and passed to ImageLoader
				// together with this activity.
				String thumb = bean.thumb.toString();
							
				ivprImg.setTag(thumb);
				System.out.println("ssdf" + thumb);
				imageLoader.DisplayImage(thumb, activity, ivprImg);

			}
			// Runs on both branches, so the dialog closes even when no profile was loaded.
			progressDialog.dismiss();
		}

	}

}
