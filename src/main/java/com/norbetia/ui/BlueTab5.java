/*
 * Lets the signed-in user change e-mail notification and privacy settings on a remote web service,
 * one setting per request. Each checkbox listener writes a query URL into the shared strURL field,
 * with that setting's flag set to 1 or 0. Each privacy button records its kind in strStatus and
 * then opens a choice dialog, which turns the picked option into a numeric value and a URL. Each
 * setting change then starts a new SettingAsyncTask. The task copies strURL when it is
 * constructed, shows the loading views, fetches the URL off the main thread through RestClient,
 * hides the views again and shows a toast only when the call returned null, so strURL must be
 * assigned before the task is created.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norbetia.util.RestClient;

public class BlueTab5 extends Activity{
	CheckBox chk_1;
	CheckBox chk_2;
	EditText etASFeeds;
	Button btnFriends;
	Button btnPhotos;
	Button btnVideos;
	/**
	 * Holds which privacy button opened the dialog: "Friends", "Photos" or "Videos". Dialog_Show
	 * compares against these exact strings, so this must be set before the dialog is shown.
	 */
	String strStatus;
	/**
	 * Holds the label and numeric code of the last privacy option picked in the dialog. The label
	 * becomes the button text and the code is sent as the value parameter.
	 */
	String strValue;
	int Value;
	/**
	 * strURL is the request for the next SettingAsyncTask and is overwritten by every listener.
	 * strResponse is rewritten by doInBackground and returned as its result.
	 */
	String strResponse,strURL;
	Button btnSaveASF;
	CheckBox chk_V_1,chk_V_2,chk_P_1,chk_P_2,chk_O_1,chk_O_2;
	
	/**
	 * These views are shown in onPreExecute and hidden in onPostExecute. They start as null and
	 * are filled in by onCreate.
	 */
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab5);
		
		// A cast failure from a mismatched view type is caught and printed here, and the field it
		// was meant for stays null.
		try
		{
			layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
			progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		
		
		chk_1 = (CheckBox)findViewById(R.id.chk_1);
		chk_2 = (CheckBox)findViewById(R.id.chk_2);
		// Each checkbox listener reads the state the box has just switched to and encodes it as 1
		// or 0 in the matching setting's query. chk_1 and chk_2 go to the profile endpoint.
		chk_1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Perform action on clicks, depending on whether it's now checked
                if (((CheckBox) v).isChecked()) {
                	// For example, checking the box for a user id of 7 yields
                	// setting_email_profile.php?id=7&replaycomment=1, and unchecking it sends
                	// replaycomment=0.
                	strURL = "http://fishtube.example/Webservices/setting_email_profile.php?id=" + LoginView.UsersID +"&replaycomment=1";
                    Toast.makeText(BlueTab5.this, "Checked _1", Toast.LENGTH_LONG).show();
                } else {
                	strURL = "http://fishtube.example/Webservices/setting_email_profile.php?id=" + LoginView.UsersID +"&replaycomment=0";
                    Toast.makeText(BlueTab5.this, "Not Checked _1", Toast.LENGTH_LONG).show();
                }
                // A fresh task is needed for each click because an AsyncTask instance can be
                // executed only once. The task takes its snapshot of strURL in its field
                // initializer, so this line must follow the assignment above.
                SettingAsyncTask settingTask = new SettingAsyncTask();
                settingTask.execute();
            }
        });
		chk_2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Perform action on clicks, depending on whether it's now checked
                if (((CheckBox) v).isChecked()) {
                	strURL = "http://fishtube.example/Webservices/setting_email_profile.php?id=" + LoginView.UsersID +"&newmsg=1";
                    Toast.makeText(BlueTab5.this, "Checked _1", Toast.LENGTH_LONG).show();
                } else {
                	strURL = "http://fishtube.example/Webservices/setting_email_profile.php?id=" + LoginView.UsersID +"&newmsg=0";
                    Toast.makeText(BlueTab5.this, "Not Checked _1", Toast.LENGTH_LONG).show();
                }
                SettingAsyncTask settingTask = new SettingAsyncTask();
                settingTask.execute();
            }
        });
		// The video notification boxes use setting_email_video.php with the videosubmit and
		// videotagging parameters.
		chk_V_1 = (CheckBox)findViewById(R.id.chk_V_1);
		chk_V_2 = (CheckBox)findViewById(R.id.chk_V_2);
		chk_V_1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Perform action on clicks, depending on whether it's now checked
                if (((CheckBox) v).isChecked()) {
                	strURL = "http://fishtube.example/Webservices/setting_email_video.php?id=" + LoginView.UsersID +"&videosubmit=1";
                    Toast.makeText(BlueTab5.this, "Checked _1", Toast.LENGTH_LONG).show();
                } else {
                	strURL = "http://fishtube.example/Webservices/setting_email_video.php?id=" + LoginView.UsersID +"&videosubmit=0";
                    Toast.makeText(BlueTab5.this, "Not Checked _1", Toast.LENGTH_LONG).show();
                }
                SettingAsyncTask settingTask = new SettingAsyncTask();
                settingTask.execute();
            }
        });
		chk_V_2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Perform action on clicks, depending on whether it's now checked
                if (((CheckBox) v).isChecked()) {
                	strURL = "http://fishtube.example/Webservices/setting_email_video.php?id=" + LoginView.UsersID +"&videotagging=1";
                    Toast.makeText(BlueTab5.this, "Checked _1", Toast.LENGTH_LONG).show();
                } else {
                	strURL = "http://fishtube.example/Webservices/setting_email_video.php?id=" + LoginView.UsersID +"&videotagging=0";
                    Toast.makeText(BlueTab5.this, "Not Checked _1", Toast.LENGTH_LONG).show();
                }
                SettingAsyncTask settingTask = new SettingAsyncTask();
                settingTask.execute();
            }
        });
		
		// The photo notification boxes use setting_email_photos.php with the photosubmit and
		// phototagging parameters.
		chk_P_1 = (CheckBox)findViewById(R.id.chk_P_1);
		chk_P_2 = (CheckBox)findViewById(R.id.chk_P_2);
		chk_P_1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Perform action on clicks, depending on whether it's now checked
                if (((CheckBox) v).isChecked()) {
                	strURL = "http://fishtube.example/Webservices/setting_email_photos.php?id=" + LoginView.UsersID +"&photosubmit=1";
                    Toast.makeText(BlueTab5.this, "Checked _1", Toast.LENGTH_LONG).show();
                } else {
                	strURL = "http://fishtube.example/Webservices/setting_email_photos.php?id=" + LoginView.UsersID +"&photosubmit=0";
                    Toast.makeText(BlueTab5.this, "Not Checked _1", Toast.LENGTH_LONG).show();
                }
                SettingAsyncTask settingTask = new SettingAsyncTask();
                settingTask.execute();
            }
        });
		chk_P_2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Perform action on clicks, depending on whether it's now checked
                if (((CheckBox) v).isChecked()) {
                	strURL = "http://fishtube.example/Webservices/setting_email_photos.php?id=" + LoginView.UsersID +"&phototagging=1";
                    Toast.makeText(BlueTab5.this, "Checked _1", Toast.LENGTH_LONG).show();
                } else {
                	strURL = "http://fishtube.example/Webservices/setting_email_photos.php?id=" + LoginView.UsersID +"&phototagging=0";
                    Toast.makeText(BlueTab5.this, "Not Checked _1", Toast.LENGTH_LONG).show();
                }
                SettingAsyncTask settingTask = new SettingAsyncTask();
                settingTask.execute();
            }
        });
		
		// The last pair of boxes targets setting_email_other.php with the bookmarkemail and
		// systemmsg parameters.
		chk_O_1 = (CheckBox)findViewById(R.id.chk_O_1);
		chk_O_2 = (CheckBox)findViewById(R.id.chk_O_2);
		
		chk_O_1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Perform action on clicks, depending on whether it's now checked
                if (((CheckBox) v).isChecked()) {
                	strURL = "http://fishtube.example/Webservices/setting_email_other.php?id=" + LoginView.UsersID +"&bookmarkemail=1";
                    Toast.makeText(BlueTab5.this, "Checked _1", Toast.LENGTH_LONG).show();
                } else {
                	strURL = "http://fishtube.example/Webservices/setting_email_other.php?id=" + LoginView.UsersID +"&bookmarkemail=0";
                    Toast.makeText(BlueTab5.this, "Not Checked _1", Toast.LENGTH_LONG).show();
                }
                SettingAsyncTask settingTask = new SettingAsyncTask();
                settingTask.execute();
            }
        });
		chk_O_2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Perform action on clicks, depending on whether it's now checked
                if (((CheckBox) v).isChecked()) {
                	strURL = "http://fishtube.example/Webservices/setting_email_other.php?id=" + LoginView.UsersID +"&systemmsg=1";
                    Toast.makeText(BlueTab5.this, "Checked _1", Toast.LENGTH_LONG).show();
                } else {
                	strURL = "http://fishtube.example/Webservices/setting_email_other.php?id=" + LoginView.UsersID +"&systemmsg=0";
                    Toast.makeText(BlueTab5.this, "Not Checked _1", Toast.LENGTH_LONG).show();
                }
                SettingAsyncTask settingTask = new SettingAsyncTask();
                settingTask.execute();
            }
        });
		
		// The three privacy buttons only record which setting they stand for and then open
		// Dialog_Show. The save button sends the activity feed limit typed into etASFeeds.
		etASFeeds = (EditText)findViewById(R.id.etASFeeds);
		btnFriends = (Button) findViewById(R.id.btnFriends);
		btnPhotos  = (Button) findViewById(R.id.btnPhotos);
		btnVideos = (Button) findViewById(R.id.btnVideos);
		btnSaveASF = (Button) findViewById(R.id.btnSaveASF);
		btnFriends.setOnClickListener(new btnFriendsClicked());
		btnPhotos.setOnClickListener(new btnPhotoClicked());
		btnVideos.setOnClickListener(new btnVideoClicked());
		btnSaveASF.setOnClickListener(new btnSaveASFClicked());
			
	}
/**
 * Shows the four privacy levels. When one is picked, it updates the button named by strStatus and
 * sends that level to the matching privacy endpoint. strStatus must be non-null here, since equals
 * is called on it.
 */
public void Dialog_Show()
	{
		final CharSequence[] items = {"Public","Site Members","Friends","Only me" };
		// The builder uses the parent activity returned by getParent() as its context, not this
		// activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("Privacy Settings");
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    // The item index maps to a code: 0 Public gives 0, 1 Site Members gives 20, 2 Friends
		    // gives 30 and 3 Only me gives 40. For example, tapping Photos and then picking index
		    // 2 sets btnPhotos to "Friends" and sends setting_privacy_photos.php?id=<id>&value=30.
		    if(item==0)
		    {
		    	strValue="Public";
		    	Value=0;
		    }
		    else if(item==1)
		    {
		    	strValue="Site Members";
		    	Value=20;
		    }
		    else if(item==2)
		    {
		    	strValue="Friends";
		    	Value=30;
		    }
		    else if (item==3)
		    {
		    	strValue="Only me";
		    	Value=40;
		    }
		    // At most one of these three branches matches. If strStatus held any other string,
		    // neither a button nor strURL would change, and the task below would resend whatever
		    // URL was set last.
		    if(strStatus.equals("Friends"))
		    {
		    btnFriends.setText(strValue);
		   
		    strURL = "http://fishtube.example/Webservices/setting_privacy_friends.php?id=" + LoginView.UsersID +"&value=" + Value;
		    }
		    if(strStatus.equals("Photos"))
		    {
		    btnPhotos.setText(strValue);
		    
		    strURL = "http://fishtube.example/Webservices/setting_privacy_photos.php?id=" + LoginView.UsersID+ "&value=" + Value;
		    }
		    if(strStatus.equals("Videos"))
		    {
		    btnVideos.setText(strValue);
		   
		    strURL =  "http://fishtube.example/Webservices/setting_privacy_videos.php?id=" + LoginView.UsersID+ "&value=" + Value ;
		    }
		    SettingAsyncTask settingTask = new SettingAsyncTask();
            settingTask.execute();
		      
		    }
		}).show();
	}
/**
 * Both restart and resume set the static BlueTab1.BackYN flag to "YES". onResume also runs on the
 * first start, so the flag is set every time this screen comes to the foreground.
 */
@Override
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

/**
 * Sends one setting request. It shows the loading views on the UI thread, requests the URL in the
 * background, then hides the views and reports a null result.
 */
private class SettingAsyncTask extends AsyncTask<Void, Void, String>
{
	/**
	 * This is copied when the task object is constructed. Later writes to strURL by other
	 * listeners therefore do not change a task that is already queued or running.
	 */
	String url = strURL;
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		try
		{
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(Void... params)
	{
		// strResponse is reset to the empty string first. It becomes null only when RestClient
		// returns null, and onPostExecute treats that null as failure.
		strResponse = "";
		
		try
		{	
			// The result is printed but not otherwise inspected, so any non-null value counts as
			// saved.
			String settingResult = RestClient.parseJSON(url);
			System.out.println("JSONRESPONSE:----->>>>>"+settingResult);
			if (settingResult == null) strResponse = null;
		}
		catch (Exception e)
		{
			System.out.println("Excepti8on");
			e.printStackTrace();
		}
		return strResponse;
	}

	
	@Override
	protected void onPostExecute(String strResponse)
	{
		// The parameter is the value that doInBackground returned, and it shadows the strResponse
		// field. Only the layout and the bar are hidden; txtLoading keeps its text.
		super.onPostExecute(strResponse);
		layoutLoading.setVisibility(View.GONE);
		progressBarLoading.setVisibility(View.GONE);
		if (strResponse == null) Toast.makeText(BlueTab5.this, "Setting Not Saved", Toast.LENGTH_LONG).show();
		
	}
}
//-----------------------------btnClicks----------
class btnFriendsClicked implements OnClickListener
{

	@Override
	public void onClick(View v) {
		 // Records which button opened the dialog before showing it. btnPhotoClicked and
		 // btnVideoClicked follow the same pattern with their own labels.
		 strStatus="Friends";
		 Dialog_Show();
	}
	
}
class btnPhotoClicked implements OnClickListener
{

	@Override
	public void onClick(View v) {
		strStatus="Photos";
		Dialog_Show();
	}
	
}
class btnVideoClicked implements OnClickListener
{

	@Override
	public void onClick(View v) {
		strStatus="Videos";
		Dialog_Show();
	}
	
}
class btnSaveASFClicked implements OnClickListener
{

	@Override
	public void onClick(View v) {
		// user input is encoded so it cannot add further query parameters
		strURL = "http://fishtube.example/Webservices/setting_general.php?id=" + LoginView.UsersID+"&activitylimit="+Uri.encode(etASFeeds.getText().toString());
		// As with the checkboxes, the task picks up strURL when it is constructed, so it must be
		// created after the URL is built. Uri.encode turns an input of "10 &x", for example, into
		// 10%20%26x.
		SettingAsyncTask settingTask = new SettingAsyncTask();
        settingTask.execute();
	}
	
}
}
