/*
 * Registers a new account. The submit handler checks the form, then RegisterAsyncTask sends name,
 * user name, e-mail and password as a GET query. It reads the "msg" field of the JSON reply and
 * shows it in a dialog whose OK closes the screen. The verify-password field is only compared
 * locally and never sent.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norbetia.util.RestClient;

import java.net.URLEncoder;

import org.json.JSONObject;

public class RegisterView extends Activity
{
	/* Defining Elements */
	EditText etName,etUsername,etEmail,etPassword,etVerifyPassword;
	Button btnSubmit;
	String registerurl;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registerview);

		etName = (EditText) findViewById(R.id.etName);
		etUsername = (EditText) findViewById(R.id.etUsername);
		etEmail = (EditText) findViewById(R.id.etEmail);
		etPassword = (EditText) findViewById(R.id.etPassword);
		etVerifyPassword = (EditText) findViewById(R.id.etVerifyPassword);

		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(new SubmitButtonPressed());
	}

	class SubmitButtonPressed implements Button.OnClickListener
	{
		public void onClick(View v)
		{
			// Only exactly empty text is rejected; a field holding spaces passes.
			if(etName.getText().toString().equals("") || etUsername.getText().toString().equals("") || etEmail.getText().toString().equals("")
					|| etPassword.getText().toString().equals("") || etVerifyPassword.getText().toString().equals(""))
			{
				new AlertDialog.Builder(RegisterView.this).setTitle(
					"catchapp.example").setMessage(
					"Enter all fields").setNeutralButton(
					"OK", null).show();
			}else if(!etPassword.getText().toString().equals(etVerifyPassword.getText().toString())){
				// Reached only when every field is filled, so the mismatch message never hides an
				// empty field.
				new AlertDialog.Builder(RegisterView.this).setTitle(
					"catchapp.example").setMessage(
					"Passwords do not match").setNeutralButton(
					"OK", null).show();
			}else{
				RegisterAsyncTask registerTask = new RegisterAsyncTask();
				registerTask.execute();
			}
		}
	}

	private class RegisterAsyncTask extends AsyncTask<Void, Void, String>
	{
		ProgressDialog progressDialog = null;
		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				progressDialog = ProgressDialog.show(RegisterView.this,"Loading","Please wait...");
				// Each value is URL-encoded as UTF-8, so John Smith is sent as John+Smith and an &
				// inside a value cannot split the query.
				registerurl="http://www.catchapp.example/Webservices/register.php?name="+URLEncoder.encode(etName.getText().toString(), "UTF-8")
						+"&user="+URLEncoder.encode(etUsername.getText().toString(), "UTF-8")+"&email="+URLEncoder.encode(etEmail.getText().toString(), "UTF-8")
						+"&pass="+URLEncoder.encode(etPassword.getText().toString(), "UTF-8");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(Void... params)
		{
			// Stays null when the fetch returns null, the reply is not JSON or it lacks "msg". In
			// that case no dialog appears and the form stays open.
			String msg = null;
			try
			{
				String registerResult = RestClient.parseJSON(registerurl);
				System.out.println("JSONRESPONSE:----->>>>>"+registerResult);
				if (registerResult != null)
				{
					msg = new JSONObject(registerResult).getString("msg");
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return msg;
		}

		protected void onPostExecute(String msg)
		{
			super.onPostExecute(msg);
			if(msg != null)
			{
				// Not cancelable, so only OK leaves it, and OK finishes the screen whatever the
				// message says.
				new AlertDialog.Builder(RegisterView.this).setTitle("catchapp.example").setMessage(msg).setCancelable(false)
					.setNeutralButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					}).show();
			}
			// Dismissed on every outcome, after any result dialog has been shown.
			progressDialog.dismiss();
		}
	}
}
