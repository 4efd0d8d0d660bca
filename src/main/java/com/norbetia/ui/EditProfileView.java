/*
 * Lets the user edit profile values that arrive as intent extras, then posts them back to the
 * service. onCreate copies each extra into its view and wires the choice buttons. A choice button
 * either shows a fixed list (fixed) or fetches its list in the background at tap time (pick). Both
 * paths end in show, which writes the picked entry into the button's text. Save reads every view's
 * current text, posts it as a form and asks the parent tab group to go back.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norbetia.util.RestClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class EditProfileView extends Activity {
	/**
	 * Base of every endpoint used here; each request appends a script name to it.
	 */
	static final String URL = "http://www.anglerhub.example/Webservices/";
	// BlueTab2ProfileView's extras, which are also edit_profile.php's fields, and the views that show them
	static final String[] FIELDS = { "firstname", "lastname", "gender", "mobilephone", "where", "how", "website",
			"address", "state", "city", "country", "bdate", "bmonth", "byear" };
	/**
	 * Parallel to FIELDS: index i pairs a field with its view, so both arrays need the same length
	 * and order. Every id must name a TextView or a subclass such as Button.
	 */
	static final int[] IDS = { R.id.etFirstName, R.id.etSurname, R.id.spGender, R.id.etMobilePhone, R.id.spWhere,
			R.id.spHow, R.id.etWebsite, R.id.etAddress, R.id.etState, R.id.etCity, R.id.btnCountry, R.id.etDate,
			R.id.spMonth, R.id.etYear };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editprofileview);

		for (int i = 0; i < FIELDS.length; i++)
			((TextView) findViewById(IDS[i])).setText(getIntent().getStringExtra(FIELDS[i]));

		// Fixed choices need no fetch; the month button's text, "1" to "12", is what save sends as
		// bmonth.
		fixed(R.id.spGender, "Gender", new String[] { "Male", "Female" });
		fixed(R.id.spMonth, "Month", new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" });
		// Each pick gives the dialog title, the script, the JSON array under the response root and
		// the key read from each element. For example, country.php's "country" array yields every
		// element's "con" string.
		pick(R.id.spWhere, "Where do you fish?", "drop_where.php", "Wheredrop", "where");
		pick(R.id.spHow, "How do you fish?", "method.php", "method", "met");
		pick(R.id.btnCountry, "Select Country", "country.php", "country", "con");

		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Room for user_id plus the fourteen fields.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(15);
				// Read from LoginView's static field at click time.
				nameValuePairs.add(new BasicNameValuePair("user_id", LoginView.UsersID));
				for (int i = 0; i < FIELDS.length; i++)
					nameValuePairs.add(new BasicNameValuePair(FIELDS[i], ((TextView) findViewById(IDS[i])).getText().toString()));
				HttpPost postMethod = new HttpPost(URL + "edit_profile.php");
				// Any IOException is only printed, and the screen goes back all the same. This
				// includes the HttpResponseException that BasicResponseHandler throws for a status
				// of 300 or above.
				try {
					postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					System.out.println("edit_profile:" + new DefaultHttpClient().execute(postMethod, new BasicResponseHandler()));
				} catch (IOException e) {
					e.printStackTrace();
				}
				((TabGroupActivity) getParent()).onBackPressed();
			}
		});
	}

	/**
	 * Builds the dialog on the parent activity, the tab group this screen runs inside; tapping
	 * entry i writes items[i] into the button.
	 */
	void show(final Button b, String title, final String[] items) {
		new AlertDialog.Builder(getParent()).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				b.setText(items[item]);
			}
		}).show();
	}

	void fixed(int id, final String title, final String[] items) {
		final Button b = (Button) findViewById(id);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show(b, title, items);
			}
		});
	}

	/** The button picks from the list the service gives at php, under root, each item's key. */
	void pick(int id, final String title, final String php, final String root, final String key) {
		final Button b = (Button) findViewById(id);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A new task runs per tap, so the list is fetched again each time the button is
				// pressed.
				new AsyncTask<Void, Void, String[]>() {
					@Override
					protected String[] doInBackground(Void... params) {
						// A failed fetch, bad JSON or a missing root or key all give an empty
						// array, so the dialog then opens with its title and no entries.
						try {
							JSONArray a = new JSONObject(RestClient.parseJSON(URL + php)).getJSONArray(root);
							String[] items = new String[a.length()];
							for (int i = 0; i < items.length; i++)
								items[i] = a.getJSONObject(i).getString(key);
							return items;
						} catch (Exception e) {
							e.printStackTrace();
							return new String[0];
						}
					}

					@Override
					protected void onPostExecute(String[] items) {
						show(b, title, items);
					}
				}.execute();
			}
		});
	}
}
