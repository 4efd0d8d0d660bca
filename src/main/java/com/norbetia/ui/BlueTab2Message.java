/*
 * Shows a message menu with Inbox, Outbox and Compose buttons inside a tab group. Each button asks
 * the parent TabGroupActivity to start the matching child screen. Before opening a list, the inbox
 * and outbox buttons record which list was chosen in the static MsgStatus and copy the logged-in
 * user id into Constant.view_msg_id. Back presses are passed up to the tab group, and every
 * restart or resume sets BlueTab1.BackYN to "YES".
 */
package com.norbetia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.norbetia.util.Constant;

public class BlueTab2Message extends Activity implements View.OnClickListener {
	

	 Button btnInbox,btnOutbox,btnCMessage;
	 
	Intent listIntent;
	
	/**
	 * Static, so later screens read it without an intent extra. BlueTab2MessageInfo shows its
	 * reply button only when this is exactly "Inbox". It starts as "", and Compose leaves it
	 * unchanged.
	 */
	public static String MsgStatus = "";
	
	ListView list;
	

	String[] list_array = {
	 
			"Inbox","Outbox","Compose Message"
	};
	 
	 
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	        
		setContentView(R.layout.bluetab2message);
        
        btnInbox = (Button) findViewById(R.id.btnInbox);
        btnOutbox= (Button) findViewById(R.id.btnOutbox);
        btnCMessage = (Button) findViewById(R.id.btnComposeMsg);
        
        btnInbox.setOnClickListener(this);
        btnOutbox.setOnClickListener(this);
        btnCMessage.setOnClickListener(this);
        
		
	}
	
    /**
     * The back key-down is consumed with true so the default handling does not finish this child
     * on its own. The key-up handler does the real work.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * On back key-up, navigation goes to the parent's onBackPressed so the tab group decides what
     * to show. This cast needs getParent() to be a TabGroupActivity, otherwise it throws
     * ClassCastException.
     */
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
	public void onClick(View v) {
		  switch (v.getId()) 
	        {

		case R.id.btnInbox:

			// Both static values are set before the child is started, so they are already in place
			// when the list screen is created.
			MsgStatus = "Inbox";
			Constant.view_msg_id = LoginView.UsersID;
			Intent myintent = new Intent(getParent(), BlueTab2MessageList.class);
	        TabGroupActivity parentActivity = (TabGroupActivity)getParent();
	        parentActivity.startChildActivity("BlueTab2MessageList", myintent);
			break;
		case R.id.btnOutbox:
			MsgStatus = "Outbox";
			Constant.view_msg_id = LoginView.UsersID;
			Intent myintent1 = new Intent(getParent(), BlueTab2MessageList.class);
	        TabGroupActivity parentActivity1 = (TabGroupActivity)getParent();
	        parentActivity1.startChildActivity("BlueTab2MessageList", myintent1);
		    break;
		// Compose does not touch MsgStatus, so it keeps whichever list was picked last.
		case R.id.btnComposeMsg:	    
			Intent myintent3 = new Intent(getParent(), BlueTab2MessageCompose.class);
	        TabGroupActivity parentActivity3 = (TabGroupActivity)getParent();
	        parentActivity3.startChildActivity("BlueTab2MessageCompose", myintent3);
			break;

	        }

	}

	
	@Override
	protected void onRestart() {
    	super.onRestart();
    	
    	
    		System.out.println("Restart Called BT_1");
    		
    		// Both onRestart and onResume set the same flag, so it is "YES" whenever this screen
    		// comes back into view.
    		BlueTab1.BackYN = "YES";
    	
    }
	
	@Override
	protected void onResume() {
	  super.onResume();
	  
	  	System.out.println("Resume Called BT_1");
	  			  	 
	  	BlueTab1.BackYN  = "YES";
	}



}
