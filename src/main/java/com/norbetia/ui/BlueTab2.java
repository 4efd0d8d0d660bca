/*
 * Serves as the menu screen of a tab. onClick matches each button by view id and opens another
 * screen as a child of the parent TabGroupActivity; several cases first write static fields in
 * Constant or BlueTab2.strURL that the next screen can use. The share button sends the status box
 * text to the server as a wall post under LoginView.UsersID. It clears the box when the reply
 * carries an id. Coming back to this screen sets BlueTab1.BackYN to "YES", as the other tab
 * screens do.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.norbetia.util.Constant;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class BlueTab2 extends Activity implements  View.OnClickListener
{
	Button btnProfile;
	Button btnMessage;
	Button btnFriends;
    Button btnfindfriend;
	Button btnFacebook;
	Button btnToday;
	Button btnWeek;
	Button btnSettings, WallButton,EditProfileButton,MessagesButton,FriendButton,MoreButton,ViewDetailsButton,GalleryButton;
	Intent listIntent;
	Button btnGroup,btnGallery,btnVideo,share;
	EditText txtshare;
	ListView list;
	String url = "http://login.example/iphone_webservice/login.php?user=demo_user&password=YOUR_PASSWORD";
	String[] list_array = {"Profile", "Message", "Group", "Friends", "Facebook"};
	/**
	 * Public and static, so a value written in onClick stays readable from other classes until
	 * another click overwrites it.
	 */
	public static String strURL = null;
	private static String AlertMsgStr;
	private static String MSG_Response;
	/**
	 * Shared by every instance; PostWall_Friends resets it to null before each request.
	 */
	private static String response = null;
	 private JSONObject jsonObject;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab2);
		
	
		// Every id must exist in R.layout.bluetab2; a missing view comes back null and the
		// setOnClickListener calls below then throw.
		btnProfile = (Button)findViewById(R.id.btnProfile);
		
		btnMessage = (Button)findViewById(R.id.btnMsg);
		
		btnFriends = (Button)findViewById(R.id.btnFriends);
		
		btnFacebook = (Button)findViewById(R.id.btnFacebook);
		
		WallButton = (Button)findViewById(R.id.btnWalls);
		
		btnToday = (Button)findViewById(R.id.btnToday);
		
		btnWeek = (Button)findViewById(R.id.btnWeek);
		
		btnSettings = (Button)findViewById(R.id.btnSettings);
		
		btnGallery = (Button)findViewById(R.id.btnGallery);
		
		
		btnVideo = (Button)findViewById(R.id.btnVideo);
		
		share= (Button)findViewById(R.id.btnShareOnWall1);
		
		btnfindfriend=(Button)findViewById(R.id.btnfindfriend);
		txtshare= (EditText)findViewById(R.id.StatusHere1);
		// This activity is the single listener for all these buttons and tells them apart by id in
		// onClick.
		btnProfile.setOnClickListener(this);
		btnMessage.setOnClickListener(this);
		btnFriends.setOnClickListener(this);
		btnFacebook.setOnClickListener(this);
		WallButton.setOnClickListener(this);
		btnToday.setOnClickListener(this);
		btnWeek.setOnClickListener(this);
		btnSettings.setOnClickListener(this);
		
		btnGallery.setOnClickListener(this);
		btnVideo.setOnClickListener(this);
		share.setOnClickListener(this);
		btnfindfriend.setOnClickListener(this);
		 // The status box has its own listener, so its taps never reach the switch in onClick;
		 // each tap requests the soft keyboard and then toggles it.
		 txtshare.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) 
				{
					((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(txtshare, InputMethodManager.SHOW_IMPLICIT);
					  ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 0);
				}
			});
	}
	
	public void onClick(View v) 
	{
		// Each case builds its intent on the parent activity and starts it through
		// startChildActivity, so getParent() must be a TabGroupActivity or the cast throws.
		switch (v.getId()) 
		{
		
		// The post runs on the calling thread, so this click handler waits until the server
		// answers or the request fails.
		case R.id.btnShareOnWall1:
			PostWall_Friends();
			
			break;
	  			
		case R.id.btnProfile:
			

			 Intent previewMessage = new Intent(getParent(),BlueTab2ProfileView.class);
			((TabGroupActivity)getParent()).startChildActivity("BlueTab2ProfileView",previewMessage);
			break;
			
		case R.id.btnToday:
			

			 Intent previewMessage1 = new Intent(getParent(),TrophyCabinetView.class);
			((TabGroupActivity)getParent()).startChildActivity("TrophyCabinetView",previewMessage1);
			break;
			
		case R.id.btnWeek:
			
			 Intent previewMessage2 = new Intent(getParent(),BT2ThisWeekTop10.class);
			 // Set before the child starts, so any reader of BlueTab2.strURL during that screen's
			 // start-up sees this endpoint.
			 strURL = "http://catchclips.example/Webservices/week_top-10.php";
			((TabGroupActivity)getParent()).startChildActivity("F_WallPostListing",previewMessage2);
			break;
			
		case R.id.btnFriends:
			

			Intent previewMessage4 = new Intent(getParent(),BlueTab2Friends.class);
			((TabGroupActivity)getParent()).startChildActivity("BlueTab2Friends",previewMessage4);
			break;	
			
		case R.id.btnMsg:
			
			Intent previewMessage5 = new Intent(getParent(),BlueTab2Message.class);
			((TabGroupActivity)getParent()).startChildActivity("BlueTab2Message",previewMessage5);
			break;	
			
		case R.id.btnWalls:
			
			 Intent previewMessage6 = new Intent(getParent(),F_WallPostListing.class);
			 
			 // The wall owner is handed over twice, as the W_ID extra and in
			 // Constant.a_wallposting_id, both equal to the logged-in user's id.
			 previewMessage6.putExtra("W_ID", LoginView.UsersID);
			  Constant.a_wallposting_id = LoginView.UsersID;
			  System.out.println(" LoginView.LoginUID"+ LoginView.UsersID);
			  ((TabGroupActivity)getParent()).startChildActivity("F_WallPostListing",previewMessage6);
			break;
			
		case R.id.btnFacebook:
			
			Intent previewMessage7 = new Intent(getParent(),FacebookView.class);
			((TabGroupActivity)getParent()).startChildActivity("FacebookView",previewMessage7);
			break;	
			
		case R.id.btnGallery:
			
			Intent previewMessage9 = new Intent(getParent(),AlbumView.class);
			// Marks the gallery as the user's own and points it at the logged-in user's id before
			// the album screen opens.
			Constant.a_from_user = "User's Gallery";
			Constant.a_new_user_id= LoginView.UsersID;
			((TabGroupActivity)getParent()).startChildActivity("AlbumView",previewMessage9);
			break;	
			
		case R.id.btnVideo:
			
			Intent previewMessage10 = new Intent(getParent(),VideoView.class);
			// Constant.video_id carries the logged-in user's id to the started screen; the find
			// friend case sets it the same way.
			Constant.video_id= LoginView.UsersID;
			((TabGroupActivity)getParent()).startChildActivity("VideoView",previewMessage10);
			break;
			
		case R.id.btnSettings:
			
			Intent previewMessage11 = new Intent(getParent(),BlueTab5.class);
			((TabGroupActivity)getParent()).startChildActivity("BlueTab5",previewMessage11);
			break;
			
		case R.id.btnfindfriend:
			
			Intent previewMessage12 = new Intent(getParent(),find_friend.class);
			Constant.video_id= LoginView.UsersID;
			((TabGroupActivity)getParent()).startChildActivity("VideoView",previewMessage12);
			break;
		default:
			break;
		}
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
        // finish is called, yet the event still goes to the superclass and its result is returned,
        // so back is not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	protected void onRestart() 
	{
	  super.onRestart();
	  System.out.println("Restart Called BT_1");
	  BlueTab1.BackYN="YES";
	}

	
	
	@Override
	protected void onResume() 
	{
	  // onResume also runs after onRestart, so BackYN is "YES" each time this screen returns.
	  super.onResume();
	  System.out.println("Resume Called BT_1");
	  BlueTab1.BackYN="YES";
	}
	
	// Posts the status text to the user's own activity wall
	public void PostWall_Friends()
	{
		HttpClient hc = new DefaultHttpClient();
		ResponseHandler<String> res = new BasicResponseHandler();
		HttpPost postMethod = new HttpPost("http://catchclips.example/Webservices/message_on_activity.php");
		
		// user_id and target_id carry the same id, so the logged-in user is both author and wall
		// owner.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		nameValuePairs.add(new BasicNameValuePair("title",txtshare.getText().toString()));	
		nameValuePairs.add(new BasicNameValuePair("user_id", LoginView.UsersID));
		nameValuePairs.add(new BasicNameValuePair("target_id", LoginView.UsersID));
		
		try 
		{
			// If encoding fails the error is only logged and the request goes out without a body.
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		}
		catch (UnsupportedEncodingException e1) 
    	{
    		e1.printStackTrace();
    	}
		  
    	// Cleared first, so a failed request below leaves null rather than the previous reply.
    	response = null;
    	try 
    	{
				// BasicResponseHandler returns the body as a string for a success status and
				// throws for status 300 and above. Both catches only log, so response stays null.
				response = hc.execute(postMethod,res);
		} 
    	catch (ClientProtocolException e) 
    	{
					e.printStackTrace();
		} 
    	catch (IOException e) 
    	{
					e.printStackTrace();
		}
    	
    	 try
         {
                  // A null or malformed reply makes this throw; the empty fallback object then has
                  // no id.
                  jsonObject = new JSONObject(response);
         }
         catch (Exception e)
         {
                       e.printStackTrace();
                       jsonObject = new JSONObject();
         }

       
         int UserID =0;

         try
         {
                  // A numeric id sets UserID and clears the box. A non-numeric id is logged,
                  // UserID stays 0 and the box is still cleared below. A missing id, as after any
                  // failed request, returns early and leaves the text in place.
                  UserID = Integer.parseInt(jsonObject.getString("id"));
                  txtshare.setText("");
         }
         catch(NumberFormatException e)
         {
                  e.printStackTrace();
         } 
         catch (JSONException e) 
         {
			e.printStackTrace();
			return;
		}
         txtshare.setText("");
    	System.out.println("Userid"+UserID);
		
		
	}
	
}
