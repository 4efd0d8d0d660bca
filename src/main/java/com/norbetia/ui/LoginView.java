/*
 * Handles sign-in and the first offline sync. A login press checks both fields and connectivity,
 * then LoginAsyncTask builds the request URL on the UI thread, fetches and maps the JSON reply
 * into a LoginBean in the background, and acts on it on the UI thread. On success the user is
 * stored in the local SQLite database and in static fields, and MyReleaseAsyncTask then downloads
 * that user's release records, replaces the MyRelease_Records table with them and opens TabHost.
 * The steps hand data on through static fields (loginurl, UsersID, LoginUName, remember) and the
 * shared dbAdapters helper, so their order matters.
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
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.gardania.Bean.MyReleaseBean;
import com.norbetia.bean.LoginBean;
import com.norbetia.getset.LoginGetSet;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginView extends Activity
{

	
	/* Defining Elements */
	Button RegisterButton,LoginButton,ForgotUsername,ForgotPass,btnRememberMe;
	/**
	 * Last result of isInternetOn; that method returns this field, so a state matching neither of
	 * its branches returns the earlier value.
	 */
	Boolean netStatus;
	ProgressDialog progressDialog = null;
	EditText ETUsername,ETPassword;
	
	  //db
	  private SQLiteDatabase mDb;
	  private DatabaseHelper mDbHelper;
	  private JSONObject jObject; 
	  public  Context context;

	  /**
	   * Static login details, visible to other screens without an instance; UsersID and LoginUName
	   * are set only after a successful login.
	   */
	  public static int LoginUID;
	  public static String LoginUName,LoginEmail;
	  /**
	   * Remember-me toggle state, held as the text "Click" or "NotClick" rather than a boolean.
	   */
	  public static String remember;
	  /**
	   * Request URL built in LoginAsyncTask.onPreExecute and read in its doInBackground, which
	   * cannot touch the text fields itself.
	   */
	  public static String loginurl;
	  //bean class
	  private ArrayList<LoginBean> loginsdata = null ;
	  //getset class
	  private ArrayList<LoginGetSet> mylogindata = new ArrayList<LoginGetSet>();
	  
		  
	  /**
	   * Helper obtained through DatabaseHelper.getDBAdapterInstance; the login and sync tasks both
	   * write through it.
	   */
	  private DatabaseHelper dbAdapters;
	  static int version_val = 1;
	  public static String UsersID="";
	  
	  /* Called When the Activity is First Created */
	  @Override
	  protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.loginview);  
	    // Reset on every creation, so the checkbox always starts unticked and matches the
	    // unchecked look the toggle assumes.
	    remember ="NotClick";
	    
	    //db
		mDbHelper = new DatabaseHelper(getApplicationContext(),"Database.sqlite",null,version_val);
	    dbAdapters = DatabaseHelper.getDBAdapterInstance(this);

	    
	    try 
		{
			// The database must exist before it is opened; an IOException here is only logged, and
			// openDataBase still runs.
			dbAdapters.createDataBase();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	    dbAdapters.openDataBase();
	    
	    /* Getting Xml Elements Id */
	    
	    RegisterButton = (Button) findViewById(R.id.Register);
	    RegisterButton.setOnClickListener(new RegisterButtonPressed());
	    
	    LoginButton = (Button) findViewById(R.id.Login);
	    LoginButton.setOnClickListener(new LoginButtonPressed());
	    
	    ForgotUsername = (Button) findViewById(R.id.ForgotUsername);
	    ForgotUsername.setOnClickListener(new ForgotUsernamePressed());
	    
	    ForgotPass = (Button) findViewById(R.id.ForgotPassword);
	    ForgotPass.setOnClickListener(new ForgotPassPressed());
	    
	    btnRememberMe = (Button) findViewById(R.id.RememberMe);
	    btnRememberMe.setOnClickListener(new btnRememberMePressed());
	    
	    ETUsername = (EditText) findViewById(R.id.etUserName);
	    ETPassword = (EditText) findViewById(R.id.etPassword);
	    
	    // Both fields use the Done action, so the keyboard closes instead of moving focus; login
	    // still needs the button.
	    ETUsername.setImeOptions(EditorInfo.IME_ACTION_DONE);
	    ETPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
	    
	    
	  }
	  
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean isProcessed = false;
			// Back ends the whole process through System.exit rather than just closing this
			// screen, so any activities beneath it go too.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				System.out.println("Back Pressed");
				System.exit(0);
				finish();
			} else {
				isProcessed = super.onKeyDown(keyCode, event);
			}
			return isProcessed;
		}
	  
	  @Override
		protected void onRestart() {
			super.onRestart();
			System.out.println("Restart Called BT_1");
			// Sets the shared BlueTab1.BackYN flag each time this screen comes back into view,
			// both after a restart and on every resume.
			BlueTab1.BackYN = "YES";
		}

		@Override
		protected void onResume() {
			super.onResume();
			System.out.println("Resume Called BT_1");
			BlueTab1.BackYN = "YES";
		}
		
		/**********************************************************************************************************
		 *      LISTENERS   	
		 **********************************************************************************************************/
		class RegisterButtonPressed implements Button.OnClickListener
		{
			
			public void onClick(View v)
			{
				// Connecting to New Activity 
				   Intent listIntent = new Intent(LoginView.this,RegisterView.class);
				    startActivity(listIntent);
			}

		
		}
		class LoginButtonPressed implements Button.OnClickListener
		{
			
			public void onClick(View v)
			{
				
		// Both fields must be non-empty; whitespace counts as content, so a single space passes
		// this check.
		if(!ETUsername.getText().toString().equals("") && !ETPassword.getText().toString().equals(""))
			   {
				
				//Connection Checking	
			
						netStatus =isInternetOn(); 
				    // A login task starts only when isInternetOn reports a mobile or Wi-Fi link
				    // that is connected or connecting.
				    if(netStatus)
				    {
				    	System.out.println("connected");
				    	  LoginAsyncTask loginTask;

					   	  /* Async Start */
			   		  	 loginTask = new LoginAsyncTask();
			   		  	 loginTask.execute();

				    	
				    }
				    else
				    {
				    		System.out.println("disconnected");
				    		AlertDialog.Builder alt_bld = new AlertDialog.Builder(LoginView.this);
					          alt_bld.setMessage("Ooops! No internet connection found").setCancelable(
					            false).setNegativeButton("Yes",
					            new DialogInterface.OnClickListener() {
					              public void onClick(DialogInterface dialog,
					                int id) {
					                dialog.cancel();
					              }
					            });
					          AlertDialog alert = alt_bld.create();

					          alert.setTitle("catchapp.example");

					          alert.show();
				    }
			   }else{
				   new AlertDialog.Builder(LoginView.this).setTitle(
					 	"catchapp.example").setMessage(
					 	"Enter Username & Password").setNeutralButton(
					 	"OK", null).show();
			   }
			}

		}
		class ForgotPassPressed implements Button.OnClickListener
		{

			public void onClick(View v)
			{
				   Intent listIntent = new Intent(LoginView.this,ForgotInfoView.class);
				   // Both forgot buttons open the same ForgotInfoView and differ only in this
				   // extra: "Pass" here and "Uname" for the username button.
				   listIntent.putExtra(PRM_UnamePass, "Pass");
				    startActivity(listIntent);
				   
			}
			

		}
		
		/**
		 * Extra key read by ForgotInfoView; its value happens to equal one of the two extra values
		 * sent under it.
		 */
		public final static String PRM_UnamePass = "Uname";

		class ForgotUsernamePressed implements Button.OnClickListener
		{
			
			public void onClick(View v)
			{
				   Intent listIntent = new Intent(LoginView.this,ForgotInfoView.class);
				   listIntent.putExtra(PRM_UnamePass, "Uname");
				    startActivity(listIntent);
				    
			}
			

		}
		
		
		class btnRememberMePressed implements Button.OnClickListener
		{
			
			public void onClick(View v)
			{
				
				// Toggles between the two text states and swaps the button background to match; no
				// other code in this class reads the value.
				if(remember.equals("NotClick"))
				{
					remember="Click";
					btnRememberMe.setBackgroundResource(R.drawable.checkbox_check);
					
				}else{
					remember="NotClick";
					btnRememberMe.setBackgroundResource(R.drawable.checkbox_uncheck);
				}
				
				
			}

		}
		
		
		/* Network Checking */
		
		public final boolean isInternetOn()
  	      {
  	          
  	          ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

  	          // Mobile info may be null on devices without a mobile radio, so each mobile check
  	          // tests for null first; Wi-Fi info is read without that check. Example: mobile null
  	          // and Wi-Fi CONNECTING gives true.
  	          if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || 
  	        		  connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING || 
  	                  connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
  	                  connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
  	          {              
  	               netStatus=true;
  	          }
  	          else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED ||
  	                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED )    
  	          {
              netStatus= false;
  	          }
			return netStatus;          

  	        }
		
		

/**************************************** User Insertion Async Task Class ******************************************************************************/
	
		  private class LoginAsyncTask extends AsyncTask<Void, Void, LoginBean>
		  {
			  /**
			   * This task's own dialog, separate from the activity's progressDialog field, which
			   * MyReleaseAsyncTask uses instead.
			   */
			  ProgressDialog progressDialog = null;
			protected void onPreExecute()
			  {
				super.onPreExecute();
				try
				{
					progressDialog = ProgressDialog.show(LoginView.this,"Loading","Please wait...");
					// Each credential is URL-encoded in UTF-8 so characters such as & or spaces
					// cannot split the query; for example a&b becomes a%26b. Any exception is only
					// logged, leaving loginurl as it was.
					loginurl="http://www.catchapp.example/Webservices/login.php?user="+URLEncoder.encode(ETUsername.getText().toString(), "UTF-8")+"&pass="+URLEncoder.encode(ETPassword.getText().toString(), "UTF-8");
					
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			  }
			
			

			@Override
			protected LoginBean doInBackground(Void... params) 
			{
				LoginBean bean = null;
				try 
				  {
						// A null reply gives a null bean; a reply that fails to parse or map is
						// caught below and also returns whatever bean holds, possibly null.
						String loginResult = RestClient.parseJSON(loginurl);
						System.out.println("JSONRESPONSE:----->>>>>"+loginResult);
						if (loginResult != null)
						{
								JSONObject LoginJsonObject = new JSONObject(loginResult);
								Log.i(LoginView.this.getClass().getSimpleName(),LoginJsonObject.toString(2));
								
								bean = new LoginBean();
								// Fills the bean's fields from the JSON keys; onPostExecute relies
								// on UserID, active, Username and Email being set this way.
								ClassUtils.objectMapping(bean, LoginJsonObject);
								
						}
						else
						{
							System.out.println("Null");
							bean = null;
						}
				  }
				  catch (Exception e)
				  {
					  System.out.println("Excepti8on");
					  e.printStackTrace();
				  }
				  return bean;
				
			}
			
			
				protected void onPostExecute(LoginBean bean)
				{
					super.onPostExecute(bean);
					// A null bean means no reply or a failure, and only the dialog is dismissed;
					// the fields keep their text.
					if(bean != null)
					{
						// The server signals failure with UserID "0"; UserID must be numeric text
						// or parseInt throws here. The active value "not" picks the inactive
						// message; any other value gets the mismatch message.
						if(Integer.parseInt(bean.UserID) == 0)
						{
							if(bean.active .equals("not"))
							{
								AlertDialog.Builder alt_bld = new AlertDialog.Builder(
										LoginView.this);
								alt_bld.setMessage(
										"Sorry, user is not active")
										.setCancelable(false)
										.setNegativeButton(
												"Yes",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {

														dialog.cancel();

													}
												});

									AlertDialog alert = alt_bld.create();
									// Title for AlertDialog
									alert.setTitle("catchapp.example");

									alert.show();
							}else{
							AlertDialog.Builder alt_bld = new AlertDialog.Builder(
									LoginView.this);
							alt_bld.setMessage(
									"Username & Password Not Match")
									.setCancelable(false)
									.setNegativeButton(
											"Yes",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {

													dialog.cancel();

												}
											});

								AlertDialog alert = alt_bld.create();
								// Title for AlertDialog
								alert.setTitle("catchapp.example");

								alert.show();}
							
							
							// After either failure message both fields are cleared, so the user
							// retypes everything.
							ETUsername.setText("");
							ETPassword.setText("");
						}else{
							int YEAR = 2012;
					    	// The password stored locally is the typed text, read from the field
					    	// because the reply does not supply it.
					    	dbAdapters.insert(Integer.parseInt(bean.UserID),bean.Username,ETPassword.getText().toString(),bean.Email,YEAR);
					    	// UsersID must be set before MyReleaseAsyncTask is constructed,
					    	// because that task builds its URL from it in a field initializer.
					    	UsersID=bean.UserID;
					    	LoginUName=bean.Username;
					    	// The helper is closed here; the sync task reopens it around each
					    	// write.
					    	dbAdapters.close();
					    	
					    	MyReleaseAsyncTask mytask_1 = new MyReleaseAsyncTask(dbAdapters);
							mytask_1.execute();
						}
						

						
		        	}
					progressDialog.dismiss();
					
			}
	}
		
		
		  /**
		   * Downloads every release record for the logged-in user and replaces the local offline
		   * copy before moving on to TabHost.
		   */
		  public class MyReleaseAsyncTask extends AsyncTask<Void, Void, ArrayList<MyReleaseBean>> 
		 	{
			  private Context context;
			  private SQLiteDatabase mDb;
			  private DatabaseHelper mDbHelper;
			  //bean class
			  private ArrayList<MyReleaseBean> mrbeans = null;
			  public MyReleaseBean mrbeansData = new MyReleaseBean();
			  ProgressBar progressbar;

			  	public MyReleaseAsyncTask(DatabaseHelper dbadapter)
			  	{
			  		// Assigns the task's own dbAdapters field, which shadows the activity's field
			  		// of the same name.
			  		dbAdapters=dbadapter;
				}
			
				/**
				 * Evaluated once, when the task is constructed, so it uses UsersID as it stood at
				 * that moment.
				 */
				String URL = "http://www.catchapp.example/catchappoffline/my_releasenew.php?user_id="+UsersID+"&method=All&species=All&where=All";
				int version_val=1;
		  
		  	private DatabaseHelper dbAdapters;
		  	private JSONObject jObject;
			
			@Override
			protected void onPreExecute() 
			{
			super.onPreExecute();
			// Assigns the activity's progressDialog field, since this task declares none of its
			// own; onPostExecute dismisses the same dialog.
			progressDialog = ProgressDialog.show(LoginView.this,"Syncing","Please wait while Syncing your data for Offline use.it may take 10 to 15 minutes");
				try {
					
					
					System.out.println("Appended_URL:-----" +URL);
					}
				 catch (Exception e) 
					{
					 e.printStackTrace();
					}
				
				 
			}

			//Async task
			@Override
			protected ArrayList<MyReleaseBean> doInBackground(Void... params) 
			{
		
				try
				{
			       
					String myresult = RestClient.parseJSON(URL);
					if(myresult != null)
					{   
						
						mrbeans = new ArrayList<MyReleaseBean>();
						mrbeans.clear();
				
							 		
						System.out.println("Break Point ArrayList 1");
			
						/* Storing Json Response In Instance */
						System.out.println("MyResult Is  :- "+myresult);
						jObject = new JSONObject(myresult);
						Log.e("Resutl", ""+jObject);
						
						System.out.println("Response :-- "+jObject);

						// The record list arrives as the value of the "gardania" key; it is read
						// as a string and parsed again as a JSON array.
						String strBusinesses = jObject.getString("gardania");
						JSONArray jaryBusiness = new JSONArray(strBusinesses);
						System.out.println("Break Point ArrayList 2");
				     
						System.out.println("jaryis" +jaryBusiness);
	
						for (int i = 0; i < jaryBusiness.length(); i++)
						{
							// Each element is mapped on its own, so a bad record is logged and
							// skipped while the rest are kept.
							try
							{
								MyReleaseBean mrbeansData = new MyReleaseBean();
								ClassUtils.objectMapping(mrbeansData,	jaryBusiness.getJSONObject(i));
								mrbeans.add(mrbeansData);
							}
							catch (Exception e1) 
							{
								e1.printStackTrace();
							}
						}
					}else{
								return null;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
				
				// A failure after the list is created returns it empty or partly filled; only a
				// null reply returns null.
				return mrbeans;
				
				
			}
			
			@Override
			protected void onPostExecute(ArrayList<MyReleaseBean> result) {
				super.onPostExecute(result);
				
				// The old offline rows are deleted only when new records arrived; an empty or null
				// result leaves the table untouched and goes straight to TabHost.
				if (result != null && result.size()!= 0) 
				{
					dbAdapters.openDataBase();
					dbAdapters.delete_allrecords("MyRelease_Records");
					dbAdapters.close();
					for(MyReleaseBean mrbeansData : mrbeans)
					{
						
						dbAdapters.openDataBase();
						// Each record's photo is fetched as bytes through SyncData.getImage and
						// stored with its row; the database is opened and closed again for every
						// record.
						byte [] Image= SyncData.getImage(mrbeansData.photo.toString());
						long l = dbAdapters.Insert_MyReleas(mrbeansData.id.toString(),Image,mrbeansData.species.toString() ,mrbeansData.length.toString(),mrbeansData.method.toString(),mrbeansData.country.toString(),mrbeansData.place.toString(),mrbeansData.late.toString(),mrbeansData.lang.toString(),"1",1);
						 System.out.println("insert in my Releases id:"+l);
						dbAdapters.close();
					}

					
					Runtime.getRuntime().gc();
					Intent mIntent = new Intent(LoginView.this,TabHost.class);
					startActivity(mIntent);
					finish();
					
				}else{
					progressDialog.dismiss();
					
					Intent mIntent = new Intent(LoginView.this,TabHost.class);
					startActivity(mIntent);
					finish();
				}
				progressDialog.dismiss();
				
			}
	
	}
}
