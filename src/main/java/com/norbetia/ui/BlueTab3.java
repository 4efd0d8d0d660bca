/*
 * Online species list: each load builds a query URL from the two filter buttons' texts, fetches
 * and parses a JSON list in the background, and shows the rows or a no-items message. The first
 * non-empty result also fills the family and name pick lists; picking an entry sets that button's
 * text and reloads. Tapping a row opens the detail screen with the row's id as an extra.
 */
package com.norbetia.ui;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.SpeciesListingAdapter;
import com.norbetia.bean.SpeciesListingBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlueTab3 extends ListActivity implements AdapterView.OnItemClickListener
{
	Button btnSFamily,btnSName;
	/**
	 * Built on the main thread in onPreExecute, since it reads the buttons, and then read by
	 * doInBackground.
	 */
	private String url = null;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	/**
	 * Filled once, from the first non-empty result; the filter dialogs hold these same list
	 * objects.
	 */
	private ArrayList<String> familyList = new ArrayList<String>();
	private ArrayList<String> nameList = new ArrayList<String>();
	private SpeciesListingAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab3);

		btnSFamily = (Button)findViewById(R.id.btnSFamily);
		btnSName = (Button)findViewById(R.id.btnSName);
		btnSFamily.setOnClickListener(new FilterPressed(btnSFamily, "Select Family", familyList));
		btnSName.setOnClickListener(new FilterPressed(btnSName, "Select Name", nameList));

		layoutLoading = (LinearLayout)findViewById(R.id.layoutLoading);
		progressBarLoading = (ProgressBar)findViewById(R.id.progressBarLoading);
		txtLoading = (TextView)findViewById(R.id.txtLoading);

		adapter = new SpeciesListingAdapter(this, R.layout.specieslistingdata, new ArrayList<SpeciesListingBean>());
		getListView().setAdapter(adapter);
		getListView().setOnItemClickListener(this);

		// The initial load, using whatever text the buttons start with.
		MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();
	}

	class FilterPressed implements View.OnClickListener
	{
		Button button;
		String title;
		ArrayList<String> items;

		FilterPressed(Button button, String title, ArrayList<String> items)
		{
			this.button = button;
			this.title = title;
			this.items = items;
		}

		public void onClick(View v)
		{
			// getParent is the hosting tab group, used as the dialog context.
			AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
			builder.setTitle(title);
			builder.setAdapter(new ArrayAdapter<String>(BlueTab3.this, R.layout.list_item, items), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item)
				{
					// The new button text is all a reload needs, since onPreExecute reads it into
					// the URL.
					button.setText(items.get(item));
					MyAsyncTask myTask = new MyAsyncTask();
					myTask.execute();
				}
			}).show();
		}
	}

	private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<SpeciesListingBean>>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			getListView().setVisibility(View.GONE);
			// Cleared before each load, so results never append to earlier ones.
			adapter.clear();
			// Both button texts always go into the query, "All" included.
			url = "http://www.anglerhub.example/Webservices/familynamelisting.php?name="+btnSName.getText().toString()+"&family="+btnSFamily.getText().toString();
		}

		@Override
		protected ArrayList<SpeciesListingBean> doInBackground(Void... params)
		{
			ArrayList<SpeciesListingBean> friends = new ArrayList<SpeciesListingBean>();
			try
			{
				// A null response makes the task return null, which onPostExecute treats like an
				// empty result.
				String myresult = RestClient.parseJSON(url);
				if(myresult==null)
				{
					return null;
				}
				// Rows come from the fnamelist array, and each object is passed with a new bean to
				// ClassUtils.objectMapping.
				JSONArray jaryBusiness = new JSONObject(myresult).getJSONArray("fnamelist");
				for (int i = 0; i < jaryBusiness.length(); i++)
				{
					SpeciesListingBean friendsData = new SpeciesListingBean();
					ClassUtils.objectMapping(friendsData, jaryBusiness.getJSONObject(i));
					friends.add(friendsData);
				}
			}
			catch (Exception e)
			{
				// An exception is only printed; the beans built so far are returned and shown.
				e.printStackTrace();
			}
			return friends;
		}

		@Override
		protected void onPostExecute(ArrayList<SpeciesListingBean> result)
		{
			super.onPostExecute(result);
			// Null or empty results skip both the pick-list fill and the list, and show the
			// no-items message.
			if(result!= null && result.size()!=0)
			{
				// The first load is unfiltered, so it gives the pick lists.
				if(familyList.size()==0)
				{
					// Keyed on familyList being empty, so if the first load fails, the next
					// non-empty load, even a filtered one, fills the lists.
					familyList.add("All");
					nameList.add("All");
					for (SpeciesListingBean bean : result)
					{
						// Families are de-duplicated but names are not: two rows with the same
						// common name add that name twice.
						if(!familyList.contains(bean.Family))
							familyList.add(bean.Family);
						nameList.add(bean.Common_Name);
					}
				}
				for (SpeciesListingBean bean : result)
				{
					adapter.add(bean);
				}
				layoutLoading.setVisibility(View.GONE);
				getListView().setVisibility(View.VISIBLE);
			}
			else
			{
				txtLoading.setText(R.string.noItemsFound);
				progressBarLoading.setVisibility(View.GONE);
			}
		}
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		Intent myintent = new Intent(getParent(), BlueTab3SpeciesDetail.class);
		// Only the row's id goes to the detail screen, as the ID extra.
		myintent.putExtra("ID", ((SpeciesListingBean) arg0.getItemAtPosition(arg2)).id);
		((TabGroupActivity) getParent()).startChildActivity("BlueTab3SpeciesDetail", myintent);
	}
}
