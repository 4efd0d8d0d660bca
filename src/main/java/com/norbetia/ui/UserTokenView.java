/*
 * Asks for a user name and token and, on Submit, checks them against a token web service, then
 * opens NewPasswordView for the user it returns. Each tap starts a new TokenAsyncTask:
 * onPreExecute shows a progress dialog and builds the request URL from both fields, doInBackground
 * fetches the JSON and maps it into a UserTokenBean, and onPostExecute opens the next screen only
 * when the bean has a non-empty User before dismissing the dialog.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norbetia.bean.UserTokenBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class UserTokenView extends Activity 
{
	EditText etTokenName;
	EditText etUserName;
	Button SubmitButton;
	private ArrayList<UserTokenBean> usertokendata = null;
	private JSONObject jObject;
	/**
	 * Static; written in onPreExecute on the UI thread and read by doInBackground.
	 */
	private static String usertokenurl;
	
	ProgressDialog progressDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usertokenview);
		etTokenName = (EditText) findViewById(R.id.etToken);
		etUserName = (EditText) findViewById(R.id.etUserName);
		SubmitButton = (Button) findViewById(R.id.btnSubmit);
		SubmitButton.setOnClickListener(new SubmitButtonPressed());
			
	}
	
	 class SubmitButtonPressed implements View.OnClickListener
	 {
	
		@Override
		public void onClick(View v) 
		{   
			
			// A new task per tap, since an AsyncTask instance can only be executed once.
			TokenAsyncTask tokenTask = new TokenAsyncTask();   
		 	tokenTask.execute();


		}
	 }
	 
	@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) 
	    {
	    	boolean handled = false;
	    	if (keyCode == KeyEvent.KEYCODE_BACK)
	        {
	    		// Back finishes this activity directly.
	    		finish();
	    		handled = true;
	        }
	    	else
	    	{
	    		handled = super.onKeyDown(keyCode, event); 
	    	}
			return handled;
	    }
	
	 
	  /**
	   * Sets the shared BlueTab1.BackYN flag to "YES" on every restart and resume.
	   */
	  protected void onRestart()
	  {
	  	  super.onRestart();
	  	  System.out.println("Restart Called BT_1");
	  	  BlueTab1.BackYN = "YES";
	  }

	  protected void onResume()
	  {
	  	  super.onResume();
	  	  System.out.println("Resume Called BT_1");
	  	  BlueTab1.BackYN="YES";
	  }
	
	 private class TokenAsyncTask extends AsyncTask<Void,Void, UserTokenBean> 
	 {
		protected void onPreExecute() 
		{
				super.onPreExecute();
				try
				{
					progressDialog = ProgressDialog.show(UserTokenView.this, "Loading", "Please wait...");
					
					{	
				       // Both inputs are URL-encoded as UTF-8 so spaces and separators stay inside
				       // their parameter; e.g. a user name "a b&c" is sent as "a+b%26c".
				       usertokenurl = "http://www.trophy-host.example/Webservices/token.php?user="+URLEncoder.encode(etUserName.getText().toString(), "UTF-8")+
				    	"&token="+URLEncoder.encode(etTokenName.getText().toString(), "UTF-8");
					   
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}	
			}

			@Override
			protected UserTokenBean doInBackground(Void... params) 
			{ 						
			    UserTokenBean bean=null;
				
				try
				{
				
			    	String tokenResult = RestClient.parseJSON(usertokenurl);
					 System.out.println("JSONRESPONSE:----->>>>>"+tokenResult);
					if(tokenResult != null)
					{
						JSONObject tokenJsonObject;
						
							tokenJsonObject = new JSONObject(tokenResult);
						 bean= new UserTokenBean();
						 ClassUtils.objectMapping(bean, tokenJsonObject);
					 
					}
					else
					{
						bean= null;
					}
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				}		
				return bean;
			}
			
	   @Override
	   protected void onPostExecute(final UserTokenBean bean) 
	   {
			super.onPostExecute(bean);
				
			// A response whose User is empty keeps this screen open; a non-null bean must have a
			// non-null User, since equals is called on it.
			if(bean != null && !bean.User.equals(""))
			{
			  
				    Intent listIntent = new Intent(UserTokenView.this,NewPasswordView.class);
				    listIntent.putExtra("User", bean.User);
			        startActivity(listIntent);
			}
			
			// Dismissed on every outcome, including a null bean.
			progressDialog.dismiss();
	   }
	   }

}
