/*
 * Offline capture screen: it keeps the parent's form, pickers and validation but loads the pick
 * lists from the local database and stores each validated release there instead of posting it. The
 * sync-upload button, when a mobile or Wi-Fi network is up, posts each saved row for the user
 * through the parent's static upload and deletes the rows the service accepted.
 */
package com.gardania.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.gardania.Getset.MyReleaseGetSet;
import com.gardania.Getset.captureGetSet;
import com.norbetia.getset.SpeciesGetSet;
import com.norbetia.ui.DatabaseHelper;
import com.norbetia.ui.LoginView;
import com.norbetia.ui.R;

import java.util.ArrayList;

/** Capture, offline: the same form filled from the local copy; Save keeps the release until "Upload saved" sends it. */
public class BlueTab4 extends com.norbetia.ui.BlueTab4 {

	/**
	 * Assigned in FILL_DATA, which the parent's onCreate calls, so release and onClick can rely on
	 * it afterwards.
	 */
	private DatabaseHelper dbAdapters;

	{
		// The instance initializer runs at construction, before onCreate, so the parent's
		// setContentView(layout) inflates the offline layout.
		layout = R.layout.bluetab4off;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent registers only its own buttons; Save and sync-upload are added here, after
		// super.onCreate has inflated the layout. Save then reaches the parent's validation, which
		// calls the overridden release.
		findViewById(R.id.btnSave).setOnClickListener(this);
		findViewById(R.id.btnsync_upload).setOnClickListener(this);
	}

	/** Species and countries as Sync stored them; where from the places of My Releases, as the offline My Releases offers it. */
	@Override
	protected void FILL_DATA() {
		// Runs inside super.onCreate, before the listeners above are set. Each row is copied into
		// the form's SpeciesGetSet type with only the field its picker adapter shows.
		dbAdapters = DatabaseHelper.getDBAdapterInstance(this);
		dbAdapters.openDataBase();
		speciesArrayList = new ArrayList<SpeciesGetSet>();
		for (com.gardania.Getset.SpeciesGetSet species : dbAdapters.select_Species()) {
			SpeciesGetSet getset = new SpeciesGetSet();
			getset.setSpe(species.getSpe());
			speciesArrayList.add(getset);
		}
		countryArrayList = new ArrayList<SpeciesGetSet>();
		for (com.gardania.Getset.SpeciesGetSet country : dbAdapters.select_country()) {
			SpeciesGetSet getset = new SpeciesGetSet();
			getset.setCon(country.getCon());
			countryArrayList.add(getset);
		}
		whereArrayList = new ArrayList<SpeciesGetSet>();
		for (MyReleaseGetSet where : dbAdapters.selectMyRelease_Where(1)) {
			SpeciesGetSet getset = new SpeciesGetSet();
			getset.setPal(where.getWhere());
			whereArrayList.add(getset);
		}
		dbAdapters.close();
	}

	@Override
	protected void release(String method, String country, String place, String lat, String log, String spe, String len, String where, String image, String video) {
		dbAdapters.openDataBase();
		// Stores the validated values for the logged-in user, with an empty final argument.
		dbAdapters.Insert_Capture(LoginView.UsersID, method, country, place, lat, log, spe, len, where, image, video, "");
		dbAdapters.close();
		AlertCall("Release saved");
	}

	@Override
	public void onClick(View v) {
		// Every button other than sync-upload, Save included, goes to the parent's handler.
		if (v.getId() != R.id.btnsync_upload) {
			super.onClick(v);
			return;
		}
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing mobile interface counts as disconnected; the upload goes ahead if either
		// mobile or Wi-Fi is connected or connecting.
		if ((connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null || !connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting()) && !connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
			AlertCall("You are offline: the saved releases are uploaded once you are online");
			return;
		}
		int uploaded = 0;
		dbAdapters.openDataBase();
		// Rows are posted one by one, and a row is deleted only when the answer is exactly
		// "Release uploaded", so failed rows stay for the next attempt. Example: 3 rows with 2
		// accepted leaves 1 row and shows "2 saved releases uploaded".
		for (captureGetSet c : dbAdapters.select_upload(Integer.parseInt(LoginView.UsersID)))
			if (upload(c.getMethod(), c.getCountry(), c.getPlace(), c.getLat(), c.getLog(), c.getSpe(), c.getLen(), c.getWhere(), c.getImage(), c.getVideo()).equals("Release uploaded")) {
				dbAdapters.delete_upload(c.getId());
				uploaded++;
			}
		dbAdapters.close();
		AlertCall(uploaded + " saved releases uploaded");
	}
}
