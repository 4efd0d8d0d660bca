/*
 * Displays the profile of the logged-in user identified by LoginView.UsersID and offers logout and
 * edit actions. onCreate opens the local database through DatabaseHelper, binds the labels and
 * buttons, and starts ProfileAsyncTask. That task shows a progress dialog, fetches the user-detail
 * JSON in the background, and maps it into a ProfileBean. Back on the UI thread, it copies the
 * bean's strings into private fields and labels and loads the avatar. Edit forwards those copied
 * fields as extras to EditProfileView inside the parent TabGroupActivity. Logout may delete the
 * stored login row, then opens LoginView and finishes the tab host.
 */
package com.norbetia.ui;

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
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class BlueTab2ProfileView extends Activity {
	private JSONObject jObject;
	/**
	 * Static URL that is set in onPreExecute and read in doInBackground.
	 */
	private static String profileurl;
	private LayoutInflater inflater=null;
	ProgressDialog progressDialog = null;
	/**
	 * Copies of the profile strings, set only by a successful load. A null fname means no profile
	 * has loaded yet, and the edit button checks for that.
	 */
	private String fname,lname, gender, mphone, where, how, website, address, state, city, country, bdate, bmonth, byear;
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	ImageView ivprImg;
	public TextView prName, tfFName, tfLName, tfGender, tfBirthDate, tfAboutMe, tfEducation, tfCollage, tfGraduation,
	tfHdyfish, tfWdyfish, tfMPhone, tfLandline, tfAdderss, tfCity, tfState, tfCountry, tfWebsite, prCount;
	private Activity activity;
	/**
	 * Loads the avatar image into ivprImg once the profile arrives.
	 */
	public ImageLoader imageLoader; 
	private DatabaseHelper dbAdapters;
	Button btnEditProfile, btnLogOut;
	/**
	 * Database version passed to the DatabaseHelper constructor.
	 */
	static int version_val = 1;
	private ArrayList<ProfileBean> loginsdata = null;
	private ArrayList<ProfileGetSet> mylogindata=new ArrayList<ProfileGetSet>();
	/**
	 * Avatar address from the last loaded profile. Being public static, it stays readable after
	 * this activity ends.
	 */
	public static String ppicture;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab2profileview);
		
		/*Create Database */
		mDbHelper = new DatabaseHelper(getApplicationContext(),"FishTubeTv.sqlite", null, version_val);
		// dbAdapters is the instance used later for delete and close. createDataBase runs before
		// openDataBase, and an IOException from it is only logged, so opening is still attempted.
		dbAdapters=DatabaseHelper.getDBAdapterInstance(this);
		try {
			
			dbAdapters.createDataBase();
		 	} catch (IOException e) {
		 		e.printStackTrace();
		 	}
		 	dbAdapters.openDataBase();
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
		inflater = (LayoutInflater)activity.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	 	// Built with the application context rather than with the activity itself.
	 	imageLoader=new ImageLoader(activity.getApplicationContext());
		
		btnLogOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					
					// The saved login row is deleted only when the flag is exactly "Click". The
					// row is keyed by UsersID parsed as an int, so a non-numeric id throws
					// NumberFormatException. Afterwards the database is closed and the flag reset,
					// so a second logout skips this block.
					if (LoginView.remember.equals("Click"))
					{
					    long l= dbAdapters.delete(Integer.parseInt(LoginView.UsersID));
						dbAdapters.close();
						System.out.println("Deleted Row:"+l);
						LoginView.remember="NotClick";
					}
					// LoginView is started from this child, and then the parent is finished so the
					// whole tab group closes, not just this screen.
					Intent myintent = new Intent(BlueTab2ProfileView.this,LoginView.class);
					startActivity(myintent);
					getParent().finish();
			
			}
		});
	
		
		btnEditProfile = (Button) findViewById(R.id.btnEditProfile);
		btnEditProfile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// These fields are filled only by a successful load, so tapping Edit before a load
				// or after a failed one does nothing.
				if (fname == null) return;
				// Extras carry the values as loaded; for example, an fname of "Ann" goes under the
				// key "firstname".
				Intent previewMessage = new Intent(getParent(), EditProfileView.class);
				previewMessage.putExtra("firstname", fname.toString());
				previewMessage.putExtra("lastname", lname.toString());
				previewMessage.putExtra("gender", gender.toString());
				previewMessage.putExtra("mobilephone", mphone.toString());
				previewMessage.putExtra("where", where.toString());
				previewMessage.putExtra("how", how.toString());
				previewMessage.putExtra("website", website.toString());
				previewMessage.putExtra("address", address.toString());
				previewMessage.putExtra("state", state.toString());
				previewMessage.putExtra("city", city.toString());
				previewMessage.putExtra("country", country.toString());
				previewMessage.putExtra("bdate", bdate.toString());
				previewMessage.putExtra("bmonth", bmonth.toString());
				previewMessage.putExtra("byear", byear.toString());
				((TabGroupActivity)getParent())
				.startChildActivity("EditProfileView", previewMessage);
			}
		});
		
		/** Load the user profile in the background */
		ProfileAsyncTask profileTask=new ProfileAsyncTask();
		// The profile is fetched once per onCreate.
		profileTask.execute();	
	
	}

	private class ProfileAsyncTask extends AsyncTask<Void, Void, ProfileBean> {
		/**
		 * This task's own dialog, shown in onPreExecute with the parent as context and dismissed
		 * in onPostExecute.
		 */
		ProgressDialog progressDialog = null;
	
		@Override
		protected void onPreExecute() {
				super.onPreExecute();
				
				try {
					 progressDialog = ProgressDialog.show(getParent(), "Loading","Please wait...");
					
					 // The user id is appended as the user_id query parameter. It is set here so
					 // it is ready before doInBackground reads profileurl.
					 profileurl = "http://www.appservice.example/Webservices/UserDetail.php?user_id="+ LoginView.UsersID;
					 
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				
				
		}

		@Override
		protected ProfileBean doInBackground(Void... params) {
				// Stays null when the response is null or when JSON parsing fails before the bean
				// is created. An exception thrown during mapping returns a partly filled bean.
				ProfileBean obj = null;
				 try { 
						String profileResult = RestClient.parseJSON(profileurl);
						
						System.out.println("JSONRESPONSE:----->>>>>"
								+ profileResult);
						
						
						if (profileResult != null) {
							
								JSONObject profileJsonObject = new JSONObject(
										profileResult);
								// toString(2) pretty-prints the response with two-space
								// indentation for the log.
								Log.i(BlueTab2ProfileView.this.getClass().getSimpleName(),profileJsonObject.toString(2));
								obj = new ProfileBean();
								ClassUtils.objectMapping(obj, profileJsonObject); 
						}
						else
						{
								System.out.println("Null");
								obj = null;
						}		
					} catch (Exception e) {
						System.out.println("Excepti8on");
						e.printStackTrace();
					}
				 
				 
				return obj;
		}

		@Override 
		protected void onPostExecute(ProfileBean result) { 
			  super.onPostExecute(result);

			
			  
			  // Only a non-null bean updates the fields and labels. A null result leaves the
			  // screen as laid out, and the dialog is still dismissed below.
			  if (result != null ) { 
				  fname = result.FirstName.toString();
			  lname = result.Surname.toString();
			  gender = result.Gender.toString();
			  mphone = result.Mobilephone.toString();
			  where = result.Wheredoyoufish.toString();
			  how = result.Howdoyoufish.toString();
			  website = result.Website.toString();
			  address = result.Address.toString();
			  state = result.State.toString();
			  city = result.CityTown.toString();
			  country= result.Country.toString();
			  bdate = result.bdate.toString();
			  bmonth = result.bmonth.toString();
			  byear = result.byear.toString();
			
			  
			  prName.setText(result.FirstName.toString()+" "+result.Surname.toString());
			  tfFName.setText("First Name: "+result.FirstName.toString());
			  tfLName.setText("Last Name: "+result.Surname.toString());
			  tfGender.setText("Gender: "+result.Gender.toString());
			  // Joins bdate, bmonth and byear with hyphens in that order; for example, "5", "7"
			  // and "1990" give "Birth Date: 5-7-1990".
			  tfBirthDate.setText("Birth Date: "+result.bdate.toString()+"-"+result.bmonth.toString()+"-"+result.byear.toString());
			  tfAboutMe.setText("About Me: "+result.Aboutme.toString());
			  tfEducation.setText("Education: "+result.Education.toString());
			  tfCollage.setText("Collage/University: "+result.CollegeUniversity.toString());
			  tfGraduation.setText("Graduation: "+result.GraduationYear.toString());
			  tfHdyfish.setText("How do you Fish? "+result.Howdoyoufish.toString());
			  tfWdyfish.setText("Where do you Fish? "+result.Wheredoyoufish.toString());
			  tfMPhone.setText("Mobile Phone: "+result.Mobilephone.toString());
			  tfLandline.setText("Landline: "+result.Landphone.toString());
			  tfAdderss.setText("Address: "+result.Address.toString());
			  tfCity.setText("City: "+result.CityTown.toString());
			  tfState.setText("State: "+result.State.toString());
			  tfCountry.setText("Country: "+result.Country.toString());
			  tfWebsite.setText("Website: "+result.Website.toString());
			  
			  // The avatar address is stored in the static field and set as the view's tag before
			  // DisplayImage is asked to load it into ivprImg.
			  ppicture = result.avtar.toString();
			  ivprImg.setTag(ppicture);
			  System.out.println("ssdf"+ppicture);
			  imageLoader.DisplayImage(ppicture, activity, ivprImg);
			  		    
			  }
			  // Runs whether or not a profile arrived, so the dialog never stays up after the task
			  // ends normally.
			  progressDialog.dismiss(); 
		}

	}

	// Back is consumed here and handled in onKeyUp
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	     // Returning true consumes Back on key-down so that the press is handled only in onKeyUp.
	     if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	return true;
	     }

	     return super.onKeyDown(keyCode, event);
	}

	// On Back Press in Tab Activity
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	     boolean returnValue;
	     if (keyCode == KeyEvent.KEYCODE_BACK) {

	    	 // Requires a TabGroupActivity parent, which then takes over back navigation.
	    	 TabGroupActivity tabsActivity = (TabGroupActivity)getParent();
	    	 tabsActivity.onBackPressed();
	    	 returnValue = true;

	     } else {
	           returnValue = super.onKeyUp(keyCode, event);
	     }
	     return returnValue;
	}
	
	@Override
		protected void onRestart() {
			super.onRestart();
			System.out.println("Restart Called BT_1");
			// Sets BlueTab1.BackYN to "YES" on every restart and resume of this screen.
			BlueTab1.BackYN = "YES"; 
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN = "YES"; 
	}
	
}
