/*
 * Sends an e-mail address typed by the user to a lookup service for a forgotten password or user
 * name. The mode comes from the LoginView.PRM_UnamePass extra: "Pass" means password, anything
 * else means user name. ForgotAsyncTask builds the request URL on the UI thread, fetches in the
 * background, and its result decides the next screen.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetia.util.Constant;
import com.norbetia.util.RestClient;

import java.net.URLEncoder;

public class ForgotInfoView extends Activity
{
	/* Defining Elements */
	TextView FTitle,FDescription;
	EditText etUserEmailID;
	Button SubmitButton;
	/**
	 * forgoturl is written in onPreExecute and read in doInBackground, which AsyncTask runs in
	 * that order.
	 */
	String UnamePass,forgoturl;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgotinfoview);
		UnamePass = getIntent().getStringExtra(LoginView.PRM_UnamePass);

		FTitle = (TextView) findViewById(R.id.FTitle);
		FDescription = (TextView) findViewById(R.id.FDescription);
		if(UnamePass.equals("Pass"))
		{
			FTitle.setText(R.string.fpassword_title);
			FDescription.setText(R.string.fpassword_info);
		}else{
			FTitle.setText(R.string.fusername_title);
			FDescription.setText(R.string.fusername_info);
		}
		etUserEmailID = (EditText) findViewById(R.id.etUserEmailID);

		SubmitButton = (Button) findViewById(R.id.Submit);
		SubmitButton.setOnClickListener(new SubmitButtonPressed());
	}

	class SubmitButtonPressed implements Button.OnClickListener
	{
		public void onClick(View v)
		{
			ForgotAsyncTask forgotTask = new ForgotAsyncTask();
			forgotTask.execute();
		}
	}

	private class ForgotAsyncTask extends AsyncTask<Void, Void, String>
	{
		ProgressDialog progressDialog = null;
		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				progressDialog = ProgressDialog.show(ForgotInfoView.this,"Loading","Please wait...");
				forgoturl = Constant.URL.SEND_USER_EMAIL+URLEncoder.encode(etUserEmailID.getText().toString(), "UTF-8");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(Void... params)
		{
			String forgotResult = RestClient.parseJSON(forgoturl);
			System.out.println("JSONRESPONSE:----->>>>>"+forgotResult);
			return forgotResult;
		}

		protected void onPostExecute(String forgotResult)
		{
			super.onPostExecute(forgotResult);
			// Any non-null response counts as success; its content is not examined. Password mode
			// opens UserTokenView, while user-name mode shows a dialog whose OK closes this
			// screen.
			if(forgotResult != null)
			{
				if(UnamePass.equals("Pass"))
				{
					Intent listIntent = new Intent(ForgotInfoView.this,UserTokenView.class);
					startActivity(listIntent);
				}else{
					new AlertDialog.Builder(ForgotInfoView.this).setTitle("catchapp.example").setMessage("Your user name has been sent to your e-mail address")
						.setCancelable(false).setNeutralButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						}).show();
				}
			}
			// The progress dialog closes whatever the outcome, including a null response.
			progressDialog.dismiss();
		}
	}
}
