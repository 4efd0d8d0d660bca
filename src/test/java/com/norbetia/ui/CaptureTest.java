/*
 * Robolectric tests of the Capture tab. Each test starts from a reset host, with a PNG copied into
 * the phone's DCIM folder and a GPS fix set as the last known location. fill() picks the first
 * species, a length of 101 and that photo. Online, an upload must show in My Releases with the
 * same bytes at its photo URL. Offline, Save writes a Capture row after a sync has filled Species
 * and Country, and the sync-upload button sends saved rows once a connection is back.
 */
package com.norbetia.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.norbetia.bean.B1MyReleaseBean;
import com.norbetia.host.Host;
import com.norbetia.util.RestClient;

import java.io.File;
import java.nio.file.Files;

import org.apache.http.util.EntityUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
	File photo;

	@Before
	public void setUp() throws Exception {
		Host.reset();
		// fill() picks position 0 of the picker grid; the upload test checks that the browse
		// button then shows this file's path.
		photo = new File(Environment.getExternalStorageDirectory(), "DCIM/fish.png");
		photo.getParentFile().mkdirs();
		Files.copy(new File("stubs/server/img/salmon.png").toPath(), photo.toPath());
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(69.9);
		here.setLongitude(23.2);
		// The Capture screen reads this fix; its latitude shows as "69.9".
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	/** Picks the first species, types the length, and chooses the picture on the phone. */
	static void fill(Activity capture) {
		capture.findViewById(R.id.btnSpecies).performClick();
		// Item 0 of the species list, stored offline as 'Salmon' and shown online as "Atlantic
		// Salmon".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		((EditText) capture.findViewById(R.id.etLength)).setText("101");
		capture.findViewById(R.id.btnBrowsePhoto).performClick();
		((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.PhoneImageGrid)).performItemClick(null, 0, 0);
	}

	static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Returns the number of rows the query yields, read through the cursor.
	 */
	static int count(String sql) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(Host.DB_DIR, "Database.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery(sql, null);
		int n = c.getCount();
		c.close();
		db.close();
		return n;
	}

	/** The release of that length in My Releases, or null. */
	static B1MyReleaseBean myRelease(TabHost host, String length) throws Exception {
		BlueTab1MyReleases list = Host.current(Host.tab(host, "My Releases"));
		// Waits until the list has at least one release, then matches by the length string, such
		// as "101".
		Host.idleUntil(() -> list.getListView().getCount() > 0);
		for (int i = 0; i < list.getListView().getCount(); i++) {
			B1MyReleaseBean r = (B1MyReleaseBean) list.getListView().getItemAtPosition(i);
			if (r.length.equals(length)) return r;
		}
		return null;
	}

	@Test
	public void captureOnlineShowsInMyReleasesWithItsPicture() throws Exception {
		TabHost host = Host.login("anna", "anna123");
		BlueTab4 capture = Host.current(Host.tab(host, "Capture"));
		assertEquals("69.9", ((TextView) capture.findViewById(R.id.tvLat)).getText().toString());
		fill(capture);
		((EditText) capture.findViewById(R.id.etPlaces)).setText("Klar\u00e4lven");
		assertEquals(photo.getPath(), ((TextView) capture.findViewById(R.id.btnBrowsePhoto)).getText().toString());
		capture.findViewById(R.id.btnUpload).performClick();
		assertEquals("Release uploaded", alert());
		B1MyReleaseBean r = myRelease(host, "101");
		assertEquals("Atlantic Salmon", r.species);
		// Fetches the release's photo URL and compares its bytes with the chosen file; a non-2xx
		// status gives a null entity, and toByteArray then fails the test.
		assertArrayEquals(Files.readAllBytes(photo.toPath()), EntityUtils.toByteArray(RestClient.get(r.photo)));
		ActivityGroup g = Host.tab(host, "My Releases");
		BlueTab1MyReleases list = Host.current(g);
		int row = 0;
		while (list.getListView().getItemAtPosition(row) != r) row++;
		// Opens that row's detail and reads the place line, checking that the ä survives the
		// upload and comes back.
		assertEquals("Places: Klar\u00e4lven", ReleasesTest.text(ReleasesTest.row(g, list, row, BlueTab1MyReleasesDetail.class), R.id.tvPlace));
	}

	@Test
	public void missingSpeciesLengthOrPhotoAlerts() throws Exception {
		BlueTab4 capture = Host.current(Host.tab(Host.login("anna", "anna123"), "Capture"));
		capture.findViewById(R.id.btnUpload).performClick();
		assertEquals("Please select the species, the length and a photo", alert());
		capture.findViewById(R.id.btnSpecies).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		((EditText) capture.findViewById(R.id.etLength)).setText("101");
		capture.findViewById(R.id.btnUpload).performClick();
		// Species and length without a photo still get the same alert.
		assertEquals("Please select the species, the length and a photo", alert());
	}

	@Test
	public void captureOfflineSavesItAfterSync() throws Exception {
		TabHost host = Host.login("anna", "anna123");
		Host.current(Host.tab(host, "Home")).findViewById(R.id.btnSync).performClick();
		// Waits until the sync has written 4 Species and 4 Country rows before going offline.
		Host.idleUntil(() -> count("SELECT * FROM Species") == 4 && count("SELECT * FROM Country") == 4);
		Host.offline();
		com.gardania.view.BlueTab4 capture = Host.current(Host.tab(host, "Capture"));
		fill(capture);
		capture.findViewById(R.id.btnSave).performClick();
		assertEquals("Release saved", alert());
		// The saved row holds user id 1, species 'Salmon', length '101' and the photo's path.
		assertEquals(1, count("SELECT * FROM Capture WHERE uid=1 AND spe='Salmon' AND len='101' AND image='" + photo + "'"));
	}

	@Test
	public void savedCapturesUploadOnceOnline() throws Exception {
		TabHost host = Host.login("anna", "anna123");
		Host.offline();
		com.gardania.view.BlueTab4 capture = Host.current(Host.tab(host, "Capture"));
		DatabaseHelper db = DatabaseHelper.getDBAdapterInstance(capture);
		db.openDataBase();
		// A saved release inserted straight into the local table rather than through the screen.
		db.Insert_Capture("1", "fly", "Norway", "Tana", "70.1", "28.2", "Salmon", "101", "River", photo.getPath(), "", "");
		db.close();
		capture.findViewById(R.id.btnsync_upload).performClick();
		// Pressed while offline, the upload leaves the row in place.
		assertEquals(1, count("SELECT * FROM Capture"));

		ConnectivityManager cm = (ConnectivityManager) capture.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Type 1 is TYPE_WIFI; marking it connected lets the second press upload.
		shadowOf(cm).setNetworkInfo(1, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true,
				NetworkInfo.State.CONNECTED));
		capture.findViewById(R.id.btnsync_upload).performClick();
		// The message counts the uploaded rows, and afterwards the local table is empty.
		assertEquals("1 saved releases uploaded", alert());
		assertEquals(0, count("SELECT * FROM Capture"));
		assertEquals("Atlantic Salmon", myRelease(host, "101").species);
	}
}
