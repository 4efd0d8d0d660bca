/*
 * Lets a user set a new password: when both entries match it sends the user from the "User" intent
 * extra and the new password to the server, then returns to LoginView; otherwise it shows a
 * mismatch alert.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norbetia.util.Constant;
import com.norbetia.util.RestClient;

public class NewPasswordView extends Activity
{
	
	
	/* Defining Elements */
	
	EditText etNewPass,etReNewPass;
	Button btnSave;
	
	  
	  /* Called When the Activity is First Created */
	  @Override
	  protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.newpasswordview);  
	    
	    
	    /* Getting Xml Elements Id */
	    etNewPass = (EditText) findViewById(R.id.etNewPassword);
	    etReNewPass = (EditText) findViewById(R.id.etReEnterPassword);
	    
	    btnSave = (Button) findViewById(R.id.btnSubmit);
	    btnSave.setOnClickListener(new btnSavePressed());
	    
	    
	    
	  }
	  

	  public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean isProcessed = false;
			// Back just closes this screen and reports the key as handled.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				isProcessed = true;
			} else {
				isProcessed = super.onKeyDown(keyCode, event);
			}
			return isProcessed;
		}
	  
	  @Override
		protected void onRestart() {
			super.onRestart();
			System.out.println("Restart Called BT_1");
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
		
		class btnSavePressed implements Button.OnClickListener
		{
			
			public void onClick(View v)
			{
				// Exact comparison, so two empty fields count as a match and are sent.
				if(etNewPass.getText().toString().equals(etReNewPass.getText().toString()))
				{
					System.out.println("String Matched");
					// Keeps NEW_PASSWORD only up to its first '?' and appends fresh, Uri-encoded
					// user and pass values; the constant must contain '?', since indexOf returning
					// -1 would make substring throw. The reply is ignored, and LoginView opens
					// whatever the outcome.
					RestClient.parseJSON(Constant.URL.NEW_PASSWORD.substring(0, Constant.URL.NEW_PASSWORD.indexOf('?'))+"?user="+Uri.encode(getIntent().getStringExtra("User"))+"&pass="+Uri.encode(etNewPass.getText().toString()));
					
					Intent listIntent = new Intent(NewPasswordView.this,LoginView.class);
				    startActivity(listIntent);
				    finish();
				    
				}else{
					System.out.println("String Not Matched");
					new AlertDialog.Builder(NewPasswordView.this).setTitle("catchapp.example").setMessage("Passwords do not match").setNeutralButton("OK", null).show();
					
				}
			}

		}
		
		
		
}
