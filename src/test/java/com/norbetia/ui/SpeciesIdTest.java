/*
 * Robolectric tests of species identification, online through BlueTab3 and offline through
 * speciesid, covering the family and name filter dialogs, the detail screen, its map extras and
 * the picture zoom. Offline data comes either from the Home Sync button or from rows written
 * straight into the local SQLite file. shown waits until a list has finished loading or reports no
 * items, then reads each row's name. pick chooses a dialog item by its text rather than its
 * position, and checks that the button then shows it.
 */
package com.norbetia.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gardania.view.ImageZoom_Species;
import com.gardania.view.speciesid;
import com.norbetia.host.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SpeciesIdTest {
	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	@Test
	public void onlineSpeciesIdListsFiltersAndOpensASpecies() throws Exception {
		ActivityGroup home = Host.tab(Host.login("anna", "anna123"), "Home");
		Host.current(home).findViewById(R.id.btnSpeciesID).performClick();
		// The generic result is cast on assignment, so a different current screen fails here with
		// a ClassCastException.
		BlueTab3 list = Host.current(home);
		assertEquals(asList("Atlantic Salmon", "Brown Trout", "Northern Pike", "European Perch"), shown(list));

		pick(list, R.id.btnSFamily, "Esocidae");
		assertEquals(asList("Northern Pike"), shown(list));
		Activity detail = open(home, list);
		Host.idleUntil(() -> text(detail, R.id.tvName_1).equals("Northern Pike"));
		assertEquals("Esocidae", text(detail, R.id.tvName_2));

		detail.findViewById(R.id.btnInMapView).performClick();
		BlueTab3SpeciesOnMap map = Host.current(home);
		// Coordinates reach the map screen as string extras.
		assertEquals("58.9", map.getIntent().getStringExtra("Lat"));
		assertEquals("13.3", map.getIntent().getStringExtra("Long"));
	}

	@Test
	public void onlineFiltersByNameAndByBoth() throws Exception {
		ActivityGroup home = Host.tab(Host.login("anna", "anna123"), "Home");
		Host.current(home).findViewById(R.id.btnSpeciesID).performClick();
		BlueTab3 list = Host.current(home);
		shown(list);
		pick(list, R.id.btnSName, "Brown Trout");
		assertEquals(asList("Brown Trout"), shown(list));
		pick(list, R.id.btnSFamily, "Esocidae");
		// Name and family combine: Brown Trout is no Esocidae, so nothing is left.
		assertEquals(asList(), shown(list));
		pick(list, R.id.btnSFamily, "Salmonidae");
		assertEquals(asList("Brown Trout"), shown(list));
		pick(list, R.id.btnSName, "All");
		// Name All keeps the family, giving both salmonids.
		assertEquals(asList("Atlantic Salmon", "Brown Trout"), shown(list));
	}

	@Test
	public void offlineSpeciesIdListsTheSyncedCopyAndOpensASpecies() throws Exception {
		ActivityGroup home = Host.tab(Host.login("anna", "anna123"), "Home");
		Host.current(home).findViewById(R.id.btnSync).performClick();
		// Sync is treated as done when all four species are stored and no AsyncTask pool thread is
		// still busy.
		Host.idleUntil(() -> species() == 4 && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
		Host.settle();
		speciesid list = offlineSpeciesId(home);
		assertEquals(asList("Atlantic Salmon", "Brown Trout", "Northern Pike", "European Perch"), shown(list));

		pick(list, R.id.btnSFamily, "Percidae");
		assertEquals(asList("European Perch"), shown(list));
		Activity detail = open(home, list);
		assertEquals("European Perch", text(detail, R.id.tvName_1));
		assertEquals("Percidae", text(detail, R.id.tvName_2));

		detail.findViewById(R.id.ivImage).performClick();
		ImageZoom_Species zoom = Host.current(home);
		assertNotNull(((ImageView) zoom.findViewById(R.id.imageView1_ph)).getDrawable());
	}

	@Test
	public void offlineFiltersByFamilyNameAndBoth() throws Exception {
		ActivityGroup home = Host.tab(Host.login("anna", "anna123"), "Home");
		// Flag 0 opens the file for reading and writing.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(Host.DB_DIR, "Database.sqlite").getPath(), null, 0);
		for (String[] s : new String[][] { { "Atlantic Salmon", "Salmonidae" }, { "Brown Trout", "Salmonidae" },
				{ "Devil's Perch", "Percidae" } })
			db.execSQL("INSERT INTO speciesid(id,common_name,family,special_info) VALUES (1,?,?,'')", s);
		db.close();
		speciesid list = offlineSpeciesId(home);
		assertEquals(3, shown(list).size());

		pick(list, R.id.btnSFamily, "Salmonidae");
		assertEquals(asList("Atlantic Salmon", "Brown Trout"), shown(list));
		pick(list, R.id.btnSName, "Brown Trout");
		assertEquals(asList("Brown Trout"), shown(list));
		pick(list, R.id.btnSFamily, "Percidae");
		// Brown Trout stays the name filter, and no Percidae has that name.
		assertEquals(asList(), shown(list));
		pick(list, R.id.btnSFamily, "All");
		// Family All drops the family filter but keeps the name one.
		assertEquals(asList("Brown Trout"), shown(list));
		pick(list, R.id.btnSName, "Devil's Perch");
		assertEquals(asList("Devil's Perch"), shown(list));
	}

	/** Offline, Home reads the network state again when it comes back (here from Weather). */
	private static speciesid offlineSpeciesId(ActivityGroup home) throws Exception {
		Host.offline();
		Host.current(home).findViewById(R.id.btnWeather).performClick();
		home.onBackPressed();
		Host.current(home).findViewById(R.id.btnSpeciesID).performClick();
		return Host.current(home);
	}

	/**
	 * The species row count serves as the sign that sync has stored its data.
	 */
	private static int species() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(Host.DB_DIR, "Database.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		try {
			return (int) android.database.DatabaseUtils.queryNumEntries(db, "speciesid");
		} finally {
			// Closed in finally, so a failing count does not leave the file open for the next
			// poll.
			db.close();
		}
	}

	private static List<String> shown(ListActivity list) throws Exception {
		View loading = list.findViewById(R.id.layoutLoading);
		// An empty result may leave the loading layout visible with this message, so both count as
		// finished.
		Host.idleUntil(() -> loading.getVisibility() == View.GONE || text(list, R.id.txtLoading).equals("No items found"));
		List<String> names = new ArrayList<>();
		ListAdapter rows = list.getListView().getAdapter();
		for (int i = 0; i < rows.getCount(); i++)
			names.add(((TextView) rows.getView(i, null, list.getListView()).findViewById(R.id.tvName)).getText().toString());
		return names;
	}

	private static void pick(Activity screen, int button, String value) {
		screen.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter items = dialog.getListView().getAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			// The dialog's adapter items must be the strings themselves for equals to match.
			if (items.getItem(i).equals(value)) {
				shadowOf(dialog).clickOnItem(i);
				// The button must show the chosen value as its text.
				assertEquals(value, text(screen, button));
				return;
			}
		}
		fail(value + " not offered");
	}

	private static Activity open(ActivityGroup home, ListActivity list) {
		// Opens the first row; the tests filter down beforehand so that it is the species wanted.
		list.getListView().performItemClick(null, 0, 0);
		return Host.current(home);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
