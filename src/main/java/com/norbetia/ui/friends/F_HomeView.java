/*
 * Shows a friend's profile for the id in BlueTab2Friends.F_ID and offers actions on that friend.
 * onCreate binds views and click listeners, hides the SendMessage button and starts HomeAsyncTask.
 * That task fetches the user's details as JSON, maps them into an F_HomeBean and fills in the
 * name, profile count and avatar. onClick either starts another child activity in the enclosing
 * TabGroupActivity, for some targets after copying F_ID into a static field, or posts to a web
 * service. PostWall_Friends sends the status text to the friend's wall, and PostWall_SendMsg sends
 * a message typed into a dialog and then reports the outcome through AlertMsg.
 */
package com.norbetia.ui.friends;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbetia.bean.F_HomeBean;
import com.norbetia.ui.AlbumView;
import com.norbetia.ui.BlueTab1;
import com.norbetia.ui.BlueTab2Friends;
import com.norbetia.ui.BlueTab2Message;
import com.norbetia.ui.BlueTab2MessageList;
import com.norbetia.ui.F_WallPostListing;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.LoginView;
import com.norbetia.ui.R;
import com.norbetia.ui.TabGroupActivity;
import com.norbetia.ui.VideoView;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.Constant;
import com.norbetia.util.RestClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class F_HomeView extends Activity implements OnClickListener{
	
	  public static String userID;
	private JSONObject jsonObject;
	  /**
	   * Static, so these are shared by every instance. They hold the body of the last POST reply
	   * and the msg value of the last send-message reply.
	   */
	  private static String response,MSG_Response;
		 /**
		  * The text AlertMsg shows; callers must set it before calling AlertMsg.
		  */
		 private static String AlertMsgStr;
		 /**
		  * Filled from the send dialog just before PostWall_SendMsg reads them.
		  */
		 public String strSubject,strMessage;
		 Dialog sendMessageDialog;
	public ImageLoader imageLoader; 	
	private Activity activity;;
	private static LayoutInflater inflater=null;
	private String f_homeURL=null;
	ProgressDialog progressDialog=null;
	F_HomeBean f_homeData = new F_HomeBean();
	
	TextView  tvProfileCount,tvProfileName,tvDate,tvTitle;
	EditText etStatusHere;
	WebView   wvComment;
	Button VideosButton,PhotosButton,WallButton,FriendButton,SendMsgButton,ViewDetailsButton;
	Button btnSendMsg,btnHome,btnShareOnWall;
	ImageView ivProfileImage;
	private String blog_ID;
	Button  btnBack,btnBackUI;
	TextView tvHeaderTitle,tvProfName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_homeview);
		BlueTab1.BackYN = "NO";
		System.out.println("On Load Called");
		  activity = F_HomeView.this;
		  inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          imageLoader=new ImageLoader(activity.getApplicationContext());
        
          
          ivProfileImage = (ImageView)findViewById(R.id.ProfileImage);
          tvProfileName = (TextView)findViewById(R.id.ProfileName);
          tvProfileCount = (TextView)findViewById(R.id.ProfileView);
          etStatusHere =(EditText)findViewById(R.id.StatusHere);
          
          
     	ViewDetailsButton=(Button) findViewById(R.id.ViewDetails);
        SendMsgButton=(Button) findViewById(R.id.SendMessage);
        PhotosButton=(Button) findViewById(R.id.Photos);
        VideosButton=(Button) findViewById(R.id.Videos);
        WallButton  =(Button) findViewById(R.id.Walls);
        FriendButton  =(Button) findViewById(R.id.Friend);
       
        btnHome       =(Button) findViewById(R.id.btnHome);
        btnShareOnWall=(Button) findViewById(R.id.btnShareOnWall);
        btnSendMsg	  =(Button)findViewById(R.id.SendMsg);
        
        
        ViewDetailsButton.setOnClickListener(this);
		SendMsgButton.setOnClickListener(this);
		PhotosButton.setOnClickListener(this);
		VideosButton.setOnClickListener(this);
		WallButton.setOnClickListener(this);
		FriendButton.setOnClickListener(this);
        
		
		btnHome.setOnClickListener(this);
		btnShareOnWall.setOnClickListener(this);
		btnSendMsg.setOnClickListener(this);
			      
       
		// SendMessage stays hidden, so messages to this friend go through the SendMsg button and
		// its dialog.
		SendMsgButton.setVisibility(Button.GONE);
	    HomeAsyncTask homeTask = new HomeAsyncTask();
      	homeTask.execute();		   
	}
	
	
	public void onClick(View v) {
		switch (v.getId()) {
		
		// Each navigation branch opens its screen through the parent's startChildActivity with a
		// string key. The parent must be a TabGroupActivity, or the cast throws.
		case R.id.btnHome:
			 Intent myintent = new Intent(getParent(), BlueTab1.class);
		        ((TabGroupActivity) getParent()).startChildActivity("BlueTab1", myintent);
			break;		
		case R.id.btnShareOnWall:
			PostWall_Friends();
			break;
		case R.id.ViewDetails:
			 Intent viewintent = new Intent(getParent(), F_ViewProfile.class);
			        ((TabGroupActivity) getParent()).startChildActivity("F_ViewProfile", viewintent);
					break;
		case R.id.SendMessage:
			 BlueTab2Message.MsgStatus = "Inbox";
		  	  Constant.view_msg_id = BlueTab2Friends.F_ID;
		        Intent messageintent = new Intent(getParent(), BlueTab2MessageList.class);
		        ((TabGroupActivity) getParent()).startChildActivity("BlueTab2MessageList", messageintent);
		                 break;
		case R.id.Photos:
				  Constant.a_from_user = "Friend's Gallery";	
				Intent PhotosIntent = new Intent(getParent(), AlbumView.class);
				 Constant.a_new_user_id = BlueTab2Friends.F_ID;
		        ((TabGroupActivity) getParent()).startChildActivity("AlbumView", PhotosIntent);
				break;
		case R.id.Videos:				
			Intent VideosIntent = new Intent(getParent(), VideoView.class);
			 Constant.video_id = BlueTab2Friends.F_ID;
			        ((TabGroupActivity) getParent()).startChildActivity("VideoView", VideosIntent);
					break;
		case R.id.Friend:
			Intent FriendsIntent = new Intent(getParent(), F_FriendsView.class);
			        ((TabGroupActivity) getParent()).startChildActivity("F_FriendsView", FriendsIntent);
					break;
		case R.id.Walls:
			Intent WallsIntent = new Intent(getParent(), F_WallPostListing.class);
			// The friend id is passed twice: as the W_ID extra and in Constant.a_wallposting_id.
			WallsIntent.putExtra("W_ID",BlueTab2Friends.F_ID);
			Constant.a_wallposting_id = BlueTab2Friends.F_ID; 
			
			        ((TabGroupActivity) getParent()).startChildActivity("F_WallPostListing", WallsIntent);
					break;		
		case R.id.SendMsg:
			
			// A new dialog is built on the parent activity every time SendMsg is pressed.
			sendMessageDialog = new Dialog(getParent());
			sendMessageDialog.setContentView(R.layout.friendssendmessage);
			sendMessageDialog.setTitle("Send Message");
			sendMessageDialog.setCancelable(false);
			 //setting cancelable to true
			sendMessageDialog.setCancelable(true);
			sendMessageDialog.setCanceledOnTouchOutside(true);
			
			  final EditText etSubject = (EditText) sendMessageDialog.findViewById(R.id.etSubject);
			  final EditText etMessage = (EditText) sendMessageDialog.findViewById(R.id.etMessage );
			  Button btnSend = (Button) sendMessageDialog.findViewById(R.id.btnSend );
			  btnSend.setOnClickListener(new OnClickListener()
		       {
				    @Override
				    public void onClick(View v) {
		                  // The text is copied into strSubject and strMessage before the fields
		                  // are cleared, because PostWall_SendMsg reads those fields and not the
		                  // views. The dialog closes only after the POST and its alert have run.
		                  strSubject = etSubject.getText().toString();
		                  strMessage = etMessage.getText().toString();
		                 
		                 
		                  etSubject.setText("");
		                  etMessage.setText("");  
		                  
		              
		                  PostWall_SendMsg();
		                  sendMessageDialog.dismiss(); 
		                  
		            }
		                   });
		            
			
			sendMessageDialog.show();
			break;	
		
		default:
			break;
			}
		}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super leaves the back key unhandled by this activity;
		// onKeyUp does the same.
		if (keyCode == KeyEvent.KEYCODE_BACK) {					
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {					
			return false;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_1");
		BlueTab1.BackYN = "NO";
	}
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN = "NO";
	}
		
	
	private class HomeAsyncTask extends AsyncTask<Void, Void, F_HomeBean> {
		/**
		 * This task's own progress dialog. onPreExecute shows it and onPostExecute dismisses it,
		 * whether or not data came back.
		 */
		ProgressDialog progressDialog=null;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try{
			    // For example, an F_ID of 7 gives UserDetail.php?user_id=7.
			    f_homeURL = "http://www.videoportal.example/Webservices/" + "UserDetail.php?" + "user_id="+ BlueTab2Friends.F_ID;
			    System.out.println("f_homeURL"+f_homeURL);
                progressDialog= ProgressDialog.show(getParent(),"Loading" ,"Please wait..." );
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}

		@Override
		protected F_HomeBean doInBackground(Void... params) {
			F_HomeBean homeData = null;			
			try {
				
				String homeResult = RestClient.parseJSON(f_homeURL);
				System.out.println("JSONRESPONSE:----->>>>>"+homeResult);

				// A null body yields a null bean, so onPostExecute only dismisses the dialog.
				if (homeResult != null) {

					JSONObject homeJsonObject = new JSONObject(homeResult);
					Log.i(F_HomeView.this.getClass().getSimpleName(),
							homeJsonObject.toString(2));
					homeData = new F_HomeBean();
					// The bean is filled from the JSON object. If an exception is thrown after the
					// bean is created, the partly filled bean is still returned.
					ClassUtils.objectMapping(homeData, homeJsonObject);
				} else {
					homeData = null;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return homeData;
		}

		@Override
		protected void onPostExecute(F_HomeBean bean) {
			super.onPostExecute(bean);
			
			 
			if (bean != null) {
				// Requires FirstName, Surname, profilecount and avtar to have been set by the
				// mapping. The avatar string is also stored as the image view's tag before it goes
				// to the ImageLoader.
				tvProfileName.setText(bean.FirstName.toString()+" "+bean.Surname.toString());
				tvProfileCount.setText("Profile Count "+bean.profilecount.toString());				
				String s = bean.avtar.toString();
				ivProfileImage.setTag(s);			
				System.out.println("ssdf"+s);
				imageLoader.DisplayImage(s, F_HomeView.this.activity, ivProfileImage); 
				    
			}
			progressDialog.dismiss();
		}
	}
	/**
	 * Posts the status text to the friend's wall, with user_id set to the logged-in user and
	 * target_id to the friend. It waits for the reply on the calling thread, here the click
	 * handler. A reply such as {"id":"42"} sets UserID to 42. If the request fails, response stays
	 * null, the JSON parse falls back to an empty object, getString throws and UserID stays 0. The
	 * status field is cleared in every case.
	 */
	public void PostWall_Friends() {
		DefaultHttpClient hc = new DefaultHttpClient();
		ResponseHandler <String> res = new BasicResponseHandler();
		HttpPost postMethod = new HttpPost("http://videoportal.example/Webservices/message_on_activity.php");
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		nameValuePairs.add(new BasicNameValuePair("title",etStatusHere.getText().toString()));	
		nameValuePairs.add(new BasicNameValuePair("user_id",LoginView.UsersID));	
		nameValuePairs.add(new BasicNameValuePair("target_id", BlueTab2Friends.F_ID));
		try {
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reset first so that a failed request does not parse an earlier reply.
		response = null;
		try {
			response = hc.execute(postMethod, res);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			 jsonObject = new JSONObject(response);
		} catch (Exception e1) {
			e1.printStackTrace();
			jsonObject = new JSONObject();
		}			
		String id ="";
		int UserID=0;
		try {
			 id = jsonObject.getString("id");
			UserID = Integer.parseInt(id);
			etStatusHere.setText("");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		etStatusHere.setText("");

		System.out.println("Userid" + UserID);
	}
	/**
	 * Sends strSubject and strMessage from the logged-in user to the friend (rec), waiting on the
	 * calling thread, then shows an alert. Only a msg value exactly equal to "message sent" counts
	 * as success. optString returns an empty string when the key is missing or the empty fallback
	 * object is used, so those cases show "Message Failed".
	 */
	public void PostWall_SendMsg(){
		DefaultHttpClient hc = new DefaultHttpClient();
		ResponseHandler <String> res = new BasicResponseHandler();

		HttpPost postMethod = new HttpPost("http://www.videoportal.example/Webservices/compose_msg.php");
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
        
		nameValuePairs.add(new BasicNameValuePair("userid",LoginView.UsersID));
		nameValuePairs.add(new BasicNameValuePair("sub",strSubject));		
		nameValuePairs.add(new BasicNameValuePair("body",strMessage));
		nameValuePairs.add(new BasicNameValuePair("rec", BlueTab2Friends.F_ID));

		try {
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		response = null;
		try {
			response = hc.execute(postMethod, res);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			 jsonObject = new JSONObject(response);
		} catch (Exception e1) {
			e1.printStackTrace();
			jsonObject = new JSONObject();
		}			
		try {
			MSG_Response = jsonObject.optString("msg");
		
			if(MSG_Response.equals("message sent")){
				AlertMsgStr  = "Message Send";
				AlertMsg();
			}else{
				  AlertMsgStr  = "Message Failed";
				 AlertMsg();   
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Shows AlertMsgStr in a non-cancelable dialog on the parent activity; its single button only
	 * closes the dialog.
	 */
	public void AlertMsg(){
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
        alt_bld.setMessage(AlertMsgStr)
               .setCancelable(false)
               .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                   }
               })
               ;
        AlertDialog alert = alt_bld.create();
        alert.setTitle("videoportal.example");
        alert.show();
   }
	
}
