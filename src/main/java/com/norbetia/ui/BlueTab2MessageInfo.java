/*
 * Shows one message whose sender, date, subject and content come from static fields of
 * BlueTab2MessageList. When BlueTab2Message.MsgStatus is exactly "Inbox", a Reply button appears.
 * Pressing it reveals a reply field, a send button and the layout rl_1. Send rejects empty text,
 * then Reply_Msg posts the reply with the user id, original message id and subject. It shows
 * success or error from the "msg" field of the JSON reply, then clears and hides the reply area
 * again.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import org.json.JSONObject;

public class BlueTab2MessageInfo extends Activity {
	
	
	TextView tvFrom;
	TextView tvDate;
	TextView tvContent;
    TextView tvSubject;
	 
	 Button btnReply;
	 Button btnSend;
	 
	 EditText etReplyText;
	 
	 RelativeLayout rl_1;
	 
	 private static String response;
	 
	 private JSONObject jsonObject;
	 private static String MSG_Response;
	 
	 private String msg_id;
	    
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.bluetab2messageinfo);
	        
	        tvFrom = (TextView) findViewById(R.id.tvFrom);
	        tvDate = (TextView) findViewById(R.id.tvDate);
	        tvContent = (TextView) findViewById(R.id.tvContent);
	        tvSubject = (TextView) findViewById(R.id.tvSubject);
	        etReplyText = (EditText) findViewById(R.id.etReplyText);
	        
	        btnReply = (Button) findViewById(R.id.btnReply);
	        btnSend = (Button) findViewById(R.id.btnSend);
	        rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
	        
	        // These static values are read once, at creation, and are not refreshed while this
	        // screen stays open.
	        msg_id = BlueTab2MessageList.PRM_id;

	        tvFrom.setText(BlueTab2MessageList.PRM_from);
	        // Content and subject go through Html.fromHtml so any markup in them renders as styled
	        // text. Sender and date are set as plain strings.
	        tvContent.setText(Html.fromHtml(BlueTab2MessageList.PRM_content));
	        tvSubject.setText(Html.fromHtml(BlueTab2MessageList.PRM_subject));
	        tvDate.setText(BlueTab2MessageList.PRM_date);
	        	   
	        // The reply area always starts hidden. btnReplyPressed shows it, and Reply_Msg hides
	        // it again after a send.
	        etReplyText.setVisibility(View.GONE);
	        btnSend.setVisibility(View.GONE);
	        rl_1.setVisibility(View.GONE);
	         
	        // Needs an exact match. "Outbox", or the initial "" if no list was opened, hides
	        // Reply.
	        if ( BlueTab2Message.MsgStatus.equals("Inbox"))
	        {
	        	btnReply.setVisibility(View.VISIBLE);
	        }
	        else
	        {
	        	btnReply.setVisibility(View.GONE);
	        }
	        
	        
	      
	        
	        btnReply.setOnClickListener(new btnReplyPressed());
	        btnSend.setOnClickListener(new btnSendPressed());
	 }
	 
	 /**
	  * Sends the reply body together with the original message's id and subject, which are read
	  * directly from BlueTab2MessageList's static fields. It waits for the server response before
	  * continuing.
	  */
	 public void Reply_Msg() {
    	 
			DefaultHttpClient hc = new DefaultHttpClient();
			ResponseHandler<String> res = new BasicResponseHandler();
			
			HttpPost postMethod = new HttpPost("http://www.videohub.example/Webservices/replay_msg.php");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);

			nameValuePairs.add(new BasicNameValuePair("userid", LoginView.UsersID));
			nameValuePairs.add(new BasicNameValuePair("msgid", BlueTab2MessageList.PRM_id));	
			nameValuePairs.add(new BasicNameValuePair("sub", BlueTab2MessageList.PRM_subject));
			nameValuePairs.add(new BasicNameValuePair("body", etReplyText.getText().toString()));


			try {
				postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}


			// When the request fails, response stays null. The JSON parse then throws, the catch
			// uses an empty object, "msg" reads as "", and the error dialog is shown.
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
			} catch (Exception e) {
				e.printStackTrace();
				jsonObject = new JSONObject();
			}
			try {
				MSG_Response = jsonObject.optString("msg");
				
				// Success requires the exact string "message sent". Any other reply shows "Error
				// In Message Sent".
				if (MSG_Response.equals("message sent"))
				{
					 AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
				     alt_bld.setMessage("Message Sent")
				           .setCancelable(false)
				           .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
				        	   public void onClick(DialogInterface dialog, int id) {
				        	   
				        		   dialog.cancel();
			        
				        	   }
				        	   });
				           
				         AlertDialog alert = alt_bld.create();
				         // Title for AlertDialog
				         alert.setTitle("videohub.example");
				         alert.show();
					
				}
				else
				{
					 AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
				     alt_bld.setMessage("Error In Message Sent")
				           .setCancelable(false)
				           .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
				        	   public void onClick(DialogInterface dialog, int id) {
				        	   
				        		   dialog.cancel();
			        
				        	   }
				        	   });
				           
				         AlertDialog alert = alt_bld.create();
				         // Title for AlertDialog
				         alert.setTitle("videohub.example");
				         alert.show();
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Whatever the outcome, the reply text is cleared and the reply area collapses, so
			// Reply must be pressed again to write another.
			etReplyText.setText("");
			etReplyText.setVisibility(View.GONE);
	        btnSend.setVisibility(View.GONE);
	        rl_1.setVisibility(View.GONE);
			
	}
	    
	    /**
	     * Back key-down is swallowed so the default does not close this child. Key-up hands the
	     * back action to the parent tab group.
	     */
	    public boolean onKeyDown(int keyCode, KeyEvent event)
	    {
	        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	    public boolean onKeyUp(int keyCode, KeyEvent event)
	    {
	        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
	            TabGroupActivity parentActivity = (TabGroupActivity)getParent();
	            parentActivity.onBackPressed();
	            return true;
	        }
	        return super.onKeyUp(keyCode, event);
	    }
	    
	    @Override
		protected void onRestart() {
	    	super.onRestart();
	    	
	    	
	    		System.out.println("Restart Called BT_1");
	    		
	    		// Set on every restart and resume, as in the other message screens.
	    		BlueTab1.BackYN = "YES";
	    	
	    }
		
		@Override
		protected void onResume() {
		  super.onResume();
		  
		  	System.out.println("Resume Called BT_1");
		  			  	 
		  	BlueTab1.BackYN  = "YES";
		}
		
	 /**
	  * Only reveals the hidden reply controls. Nothing is sent until the send button is pressed.
	  */
	 class btnReplyPressed implements View.OnClickListener {

			@Override
			public void onClick(View v) {
			
				etReplyText.setVisibility(View.VISIBLE);
		        btnSend.setVisibility(View.VISIBLE);
		        rl_1.setVisibility(View.VISIBLE);
				
			}

	    }
	 
	 class btnSendPressed implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				
				System.out.println("This One Called");
				
				// Only a completely empty string is rejected. Text made of spaces passes and is
				// sent.
				if(etReplyText.getText().toString().equals(""))
				{
					 AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
				     alt_bld.setMessage("Please, Enter Some Text")
				           .setCancelable(false)
				           .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
				        	   public void onClick(DialogInterface dialog, int id) {
				        	   
				        		   dialog.cancel();
			        
				        	   }
				        	   });
				           
				         AlertDialog alert = alt_bld.create();
				         // Title for AlertDialog
				         alert.setTitle("videohub.example");
				         alert.show();
				}
				else
				{
					Reply_Msg();
				}
				
			}

	    }
	
	    
	    
	 
	 

}
