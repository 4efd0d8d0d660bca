/*
 * Lists species from the local speciesid table with family and name filters. onCreate prepares the
 * database, fills both pick lists on the main thread, then starts a background load. Each filter
 * choice copies both buttons' texts into status_family and status_name and starts a new load,
 * which clears the list, queries with those values, and shows the rows or a no-items message.
 * Tapping a row copies it into the static fields and opens the detail screen.
 */
package com.gardania.view;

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

import com.gardania.Getset.speciesidGetSet;
import com.gardania.adapter.SpeciesListingAdapter;
import com.norbetia.ui.DatabaseHelper;
import com.norbetia.ui.R;
import com.norbetia.ui.TabGroupActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Offline species list of the speciesid table, filtered by family and name ("All" means no filter).
 */
public class speciesid extends ListActivity implements AdapterView.OnItemClickListener {

	/**
	 * Static, so they hold the last tapped species for the detail screen started right after; any
	 * later tap overwrites them.
	 */
	public static String COMMON_NAME, FAMILY, INFO, ID;
	public static byte[] THUMB;
	private DatabaseHelper dbAdapters;
	private ArrayList<String> familyList = new ArrayList<String>();
	private ArrayList<String> nameList = new ArrayList<String>();
	private SpeciesListingAdapter adapter;
	private Button btnSFamily;
	private Button btnSName;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	/**
	 * Read by the background task; "All" in either one means no filter on that column.
	 */
	String status_family = "All";
	String status_name = "All";

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		speciesidGetSet item = (speciesidGetSet)parent.getItemAtPosition(position);
		COMMON_NAME = item.getCommon_Name();
		FAMILY = item.getFamily();
		THUMB = item.getThumb();
		INFO = item.getSpecies_Information();
		// The id is stored as its decimal text.
		ID = String.valueOf(item.getId());
		((TabGroupActivity)getParent()).startChildActivity("BlueTab3SpeciesDetail", new Intent(getParent(), BlueTab3SpeciesDetail.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares the bluetab3 layout with the online species list, so the same button and loading
		// view ids apply.
		setContentView(R.layout.bluetab3);

		btnSFamily = (Button)findViewById(R.id.btnSFamily);
		btnSName = (Button)findViewById(R.id.btnSName);
		// Each listener keeps the same list object that FILL_DATA fills below, so the dialogs show
		// the loaded entries.
		btnSFamily.setOnClickListener(new FilterPressed(btnSFamily, "Select Family", familyList));
		btnSName.setOnClickListener(new FilterPressed(btnSName, "Select Name", nameList));

		dbAdapters = DatabaseHelper.getDBAdapterInstance(this);
		try {
			// Must run before openDataBase; an IOException is only printed and start-up continues.
			dbAdapters.createDataBase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
		progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
		txtLoading = (TextView) findViewById(R.id.txtLoading);

		// Starts empty; every load clears it first and then adds its rows.
		adapter = new SpeciesListingAdapter(this, R.layout.specieslistingdata, new ArrayList<speciesidGetSet>());
		getListView().setAdapter(adapter);
		getListView().setOnItemClickListener(this);
		// Runs on the main thread before the task starts, so the pick lists are ready while the
		// species list still loads.
		FILL_DATA();
		MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();
	}

	/** The family and name pick lists, each starting with "All". */
	public void FILL_DATA() {
		// Opens and closes the database itself. "All" goes first in both lists, so picking the
		// first entry lifts that filter; it is called once, from onCreate, so entries are not
		// duplicated.
		dbAdapters.openDataBase();
		familyList.add("All");
		for (speciesidGetSet s : dbAdapters.select_family())
			familyList.add(s.getFamily());
		nameList.add("All");
		for (speciesidGetSet s : dbAdapters.select_name())
			nameList.add(s.getCommon_Name());
		dbAdapters.close();
	}

	class FilterPressed implements View.OnClickListener {
		Button button;
		String title;
		ArrayList<String> items;

		FilterPressed(Button button, String title, ArrayList<String> items) {
			this.button = button;
			this.title = title;
			this.items = items;
		}

		public void onClick(View v) {
			// getParent is the hosting tab group, used as the dialog context.
			AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
			builder.setTitle(title);
			builder.setAdapter(new ArrayAdapter<String>(speciesid.this, R.layout.list_item, items), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					button.setText(items.get(item));
					// Both statuses are read from both buttons, so choosing one filter keeps the
					// other button's current text as its value.
					status_family = btnSFamily.getText().toString();
					status_name = btnSName.getText().toString();
					MyAsyncTask myTask = new MyAsyncTask();
					myTask.execute();
				}
			}).show();
		}
	}

	/**
	 * Each filter choice starts a new task; onPreExecute clears the adapter, so results never
	 * append to an earlier load.
	 */
	private class MyAsyncTask extends AsyncTask<Void, Void, List<speciesidGetSet>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			getListView().setVisibility(View.GONE);
			adapter.clear();
		}

		@Override
		protected List<speciesidGetSet> doInBackground(Void... params) {
			// Stays empty if the query throws, and the screen then shows the no-items message.
			List<speciesidGetSet> list = new ArrayList<speciesidGetSet>();
			try {
				dbAdapters.openDataBase();
				// Unfiltered only when both are "All"; otherwise each column check is (?='All' OR
				// column=?), bound to the same value twice. Example: family F and name All bind F,
				// F, All, All, which keeps only the rows of family F.
				list = status_family.equals("All") && status_name.equals("All") ? dbAdapters.select_speciesid()
						: dbAdapters.select_family_search("SELECT common_name,family,thumb,special_info,id FROM speciesid"
								+ " WHERE (?='All' OR family=?) AND (?='All' OR common_name=?)",
								new String[] { status_family, status_family, status_name, status_name });
				dbAdapters.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return list;
		}

		@Override
		protected void onPostExecute(List<speciesidGetSet> result) {
			super.onPostExecute(result);
			// An empty result leaves the list hidden and replaces the loading text with the
			// no-items message.
			if (result.size() != 0) {
				for (speciesidGetSet s : result)
					adapter.add(s);
				layoutLoading.setVisibility(View.GONE);
				getListView().setVisibility(View.VISIBLE);
			} else {
				txtLoading.setText(R.string.noItemsFound);
				progressBarLoading.setVisibility(View.GONE);
			}
		}
	}
}
