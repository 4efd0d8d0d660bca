/*
 * Robolectric tests that log in through Host and drive the release screens: the My Releases list
 * online and offline, the release-records list, their filter dialogs, detail screens, picture zoom
 * and maps. The helpers build on each other. rows waits for a list to finish loading and reads its
 * item ids. pick, filter and twoQuickPicks press a filter button and choose a dialog item by
 * position. open, detail and row wait for the activity group to show a screen of the wanted type.
 * pins and tapPin read a map's newest overlay and tap a pin by projecting its coordinates onto the
 * view. The expected ids and names come from the data the server and login sync supply.
 */
package com.norbetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.ListActivity;
import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardania.Getset.MyReleaseGetSet;
import com.gardania.view.ImageZoom;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.norbetia.bean.B1MyReleaseBean;
import com.norbetia.host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import webservice.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReleasesTest {
	@Before
	public void setUp() throws Exception {
		// Runs before every test; the online tests count on no Host.offline() from an earlier test
		// still being in force.
		Host.reset();
	}

	/** The ids the list shows once its load has finished. */
	static String rows(ListActivity a) throws Exception {
		// Either view being GONE counts as loaded, because the list screens tested here hide
		// different loading views; layoutLoading is read first, so it must exist on every list
		// passed in.
		Host.idleUntil(() -> a.findViewById(R.id.layoutLoading).getVisibility() == View.GONE
				|| a.findViewById(R.id.progressBarLoading).getVisibility() == View.GONE);
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < a.getListView().getCount(); i++) {
			Object o = a.getListView().getItemAtPosition(i);
			// Lists hold either beans or getset rows, and both become id strings, so one expected
			// value such as "1,2" fits every list; an empty list gives "", which the tests use for
			// "no rows".
			ids.add(o instanceof B1MyReleaseBean ? ((B1MyReleaseBean) o).id : "" + ((MyReleaseGetSet) o).getId());
		}
		return String.join(",", ids);
	}

	/**
	 * Chooses by position in the newest alert dialog, so expected results depend on the order the
	 * screen lists its choices.
	 */
	static void pick(Activity a, int button, int item) {
		a.findViewById(button).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/** Picks a list filter and returns the rows it leaves. */
	static String filter(ListActivity a, int button, int item) throws Exception {
		pick(a, button, item);
		return rows(a);
	}

	/** Picks two filter items before the first one's rows have come, and returns the rows left at the end. */
	static String twoQuickPicks(ListActivity a, int button, int first, int then) throws Exception {
		pick(a, button, first);
		pick(a, button, then);
		// Both picks' loads run out before reading, and the tests expect the rows of the second
		// pick, not whichever load came first.
		Host.settle();
		return rows(a);
	}

	static <T extends Activity> T open(ActivityGroup g, Class<T> type) throws Exception {
		// Host.current's result is returned with an unchecked generic type; the wait guarantees it
		// already has that type.
		Host.idleUntil(() -> type.isInstance(Host.current(g)));
		return Host.current(g);
	}

	/** A release detail screen once its release has loaded. */
	static <T extends Activity> T detail(ActivityGroup g, Class<T> type) throws Exception {
		T d = open(g, type);
		// A non-empty species line is the sign that the release has loaded; both detail screens
		// used here fill tvSpecies.
		Host.idleUntil(() -> text(d, R.id.tvSpecies).length() > 0);
		return d;
	}

	static <T extends Activity> T row(ActivityGroup g, ListActivity a, int pos, Class<T> type) throws Exception {
		// Passes no view and id 0, so the screen's click handler must work from the position
		// alone.
		a.getListView().performItemClick(null, pos, 0);
		return detail(g, type);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The pins of the map's newest overlay once it differs from the one before. */
	static HelloItemizedOverlay pins(Activity map, Object before) throws Exception {
		// getOverlays hands back MapView's live list, so the wait below sees overlays the screen
		// adds later.
		List<?> o = ((MapView) map.findViewById(R.id.mapview)).getOverlays();
		// Compared by identity: after a filter the screen must place a new overlay at index 0, and
		// passing null accepts the first one shown.
		Host.idleUntil(() -> !o.isEmpty() && o.get(0) != before);
		return (HelloItemizedOverlay) o.get(0);
	}

	/** Taps the map's single pin and returns the dialog once its picture shows. */
	static Dialog tapPin(Activity map) throws Exception {
		MapView v = (MapView) map.findViewById(R.id.mapview);
		GeoPoint p = pins(map, null).createItem(0).getPoint();
		// Same linear projection ItemizedOverlay uses to find the tapped pin, e.g. longitude 0 and
		// latitude 0 on a 360 by 180 view land at (180, 90); ACTION_UP is used because MapView
		// only hands taps to overlays on that action.
		v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (p.getLongitudeE6() / 1E6f + 180) / 360 * v.getWidth(),
				(90 - p.getLatitudeE6() / 1E6f) / 180 * v.getHeight(), 0));
		Dialog d = ShadowDialog.getLatestDialog();
		// The pin's dialog appears at once, but its picture arrives later.
		Host.idleUntil(() -> ((ImageView) d.findViewById(R.id.imgIcon)).getDrawable() != null);
		return d;
	}

	@Test
	public void myReleasesOnlineFiltersDetailPictureAndMap() throws Exception {
		TabHost host = Host.login("anna", "anna123");
		// My Releases is checked as that tab's first screen before the test goes through Home
		// instead.
		assertTrue(Host.current(Host.tab(host, "My Releases")) instanceof BlueTab1MyReleases);
		ActivityGroup g = Host.tab(host, "Home");
		Host.current(g).findViewById(R.id.btnMyReleases).performClick();
		BlueTab1MyReleases list = open(g, BlueTab1MyReleases.class);
		assertEquals("1,2", rows(list));
		// Where item 2 then item 0 in quick succession must end on item 0, which shows every row.
		assertEquals("1,2", twoQuickPicks(list, R.id.btnWhere, 2, 0));
		assertEquals("", filter(list, R.id.btnHow, 3));
		// Method item 2 stays in force for the checks below; its own rows are not asserted.
		filter(list, R.id.btnHow, 2);
		assertEquals("2", filter(list, R.id.btnWhere, 2));
		// The button takes the label of the picked place.
		assertEquals("Lake", text(list, R.id.btnWhere));
		assertEquals("", filter(list, R.id.btnSpecies, 1));
		assertEquals("2", filter(list, R.id.btnSpecies, 2));

		// Row 0 is release 2, the only one the filters leave.
		BlueTab1MyReleasesDetail d = row(g, list, 0, BlueTab1MyReleasesDetail.class);
		assertEquals("Species: Brown Trout", text(d, R.id.tvSpecies));
		assertEquals("Places: Femund", text(d, R.id.tvPlace));
		d.findViewById(R.id.ivImage).performClick();
		assertEquals("http://www.anglerhub.example/images/trout.png", open(g, ImageZoomView.class).strImgeURL);
		// Back returns to the detail screen, which detail() waits to see filled again.
		g.onBackPressed();
		detail(g, BlueTab1MyReleasesDetail.class).findViewById(R.id.btnMap).performClick();
		BlueTab3SpeciesOnMap map = open(g, BlueTab3SpeciesOnMap.class);
		assertEquals(1, pins(map, null).size());
		String info = ((TextView) tapPin(map).findViewById(R.id.tvInfo)).getText().toString();
		assertTrue(info, info.contains("Species: Brown Trout") && info.contains("Places: Femund"));
	}

	@Test
	public void myReleasesOfflineListDetailAndZoom() throws Exception {
		TabHost host = Host.login("anna", "anna123");
		Host.offline();
		ActivityGroup g = Host.tab(host, "My Releases");
		com.gardania.view.BlueTab3 list = open(g, com.gardania.view.BlueTab3.class);
		assertEquals("1,2", rows(list));
		// Row 1 is release 2.
		com.gardania.view.BlueTab1MyReleasesDetail d = row(g, list, 1, com.gardania.view.BlueTab1MyReleasesDetail.class);
		assertEquals("Species: Brown Trout", text(d, R.id.tvSpecies));
		assertEquals("Method: fly", text(d, R.id.tvMethod));

		// BACK as a phone delivers it to the visible tab host closes the detail.
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The same list object is clicked again, so the group must bring back that instance after
		// BACK.
		open(g, com.gardania.view.BlueTab3.class);
		d = row(g, list, 1, com.gardania.view.BlueTab1MyReleasesDetail.class);
		d.findViewById(R.id.ivImage).performClick();
		ImageView iv = (ImageView) open(g, ImageZoom.class).findViewById(R.id.imageView1_ph);
		assertNotNull(iv.getDrawable());
		// A drag from (10, 10) to (30, 40) moves by (20, 30), and the matrix must translate by
		// exactly that, which also requires it to start untranslated.
		iv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		iv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 40, 0));
		float[] m = new float[9];
		iv.getImageMatrix().getValues(m);
		assertEquals(20f, m[Matrix.MTRANS_X], 0.01f);
		assertEquals(30f, m[Matrix.MTRANS_Y], 0.01f);
	}

	@Test
	public void offlineReleaseWithoutPictureShowsNoOtherPicture() throws Exception {
		// Only release 2's picture fails, so release 1's thumbnail is still stored.
		StubServer.failNext("/images/trout.png", 503); // release 2's picture fails in the login's sync
		TabHost host = Host.login("anna", "anna123");
		Host.offline();
		com.gardania.view.BlueTab3 list = open(Host.tab(host, "My Releases"), com.gardania.view.BlueTab3.class);
		assertEquals("1,2", rows(list));
		View row = list.getListView().getAdapter().getView(0, null, list.getListView());
		assertNotNull(CabinetTest.bitmap(row, R.id.imgThumbnail));
		// Release 2's row reuses row 0's view as its convertView and must come back without a
		// picture, so a recycled row cannot keep release 1's thumbnail.
		assertNull(CabinetTest.bitmap(list.getListView().getAdapter().getView(1, row, list.getListView()), R.id.imgThumbnail));
	}

	@Test
	public void offlineFiltersEachCombination() throws Exception {
		TabHost host = Host.login("anna", "anna123");
		Host.offline();
		com.gardania.view.BlueTab3 list = open(Host.tab(host, "My Releases"), com.gardania.view.BlueTab3.class);
		// Waits for the first load before any filter is picked.
		rows(list);
		// Anna's local copy: 1 Atlantic Salmon, fly, Alta; 2 Brown Trout, fly, Femund (lists sorted, "All" first).
		for (int c = 0; c < 8; c++) {
			// Bit 0 of c picks species item 0 or 2, bit 1 method item 0 or 1, and bit 2 place item
			// 0 or 2; e.g. c = 5 picks Brown Trout, All and Femund.
			filter(list, R.id.btnSpecies, (c & 1) * 2);
			filter(list, R.id.btnHow, (c & 2) / 2);
			// Only Brown Trout or Femund narrows to release 2, and "fly" matches both releases, so
			// e.g. c = 2 (method fly only) still gives "1,2".
			assertEquals("filters " + c, (c & 5) == 0 ? "1,2" : "2", filter(list, R.id.btnWhere, (c & 4) / 2));
		}
	}

	@Test
	public void releaseRecordsFiltersDetailAndMap() throws Exception {
		ActivityGroup g = Host.tab(Host.login("anna", "anna123"), "Home");
		Host.current(g).findViewById(R.id.btnReleaseRecords).performClick();
		BlueTab1ReleasRecords list = open(g, BlueTab1ReleasRecords.class);
		assertEquals("1,2,3,4,5,6,7", rows(list));
		assertEquals("1,2,3,4,5,6,7", twoQuickPicks(list, R.id.sp_angler, 1, 0));
		assertEquals("1,2", filter(list, R.id.sp_angler, 1));
		assertEquals("", filter(list, R.id.sp_method, 3));
		filter(list, R.id.sp_method, 2);
		assertEquals("1,2", filter(list, R.id.sp_country, 1));
		assertEquals("2", filter(list, R.id.sp_species, 2));
		assertEquals("Brown Trout", text(list, R.id.sp_species));
		// Putting the angler back to item 0 keeps the other filters, so release 2 alone remains.
		assertEquals("2", filter(list, R.id.sp_angler, 0));

		BlueTab1RRecordDetail d = row(g, list, 0, BlueTab1RRecordDetail.class);
		assertEquals("Angler: Anna Berg", text(d, R.id.tvAngler));
		// The picture is waited for before leaving, so its load does not run on into the map
		// screen.
		Host.idleUntil(() -> ((ImageView) d.findViewById(R.id.ivImage)).getDrawable() != null);
		d.findViewById(R.id.btnMap).performClick();
		BlueTab3SpeciesOnMap pin = open(g, BlueTab3SpeciesOnMap.class);
		String info = ((TextView) tapPin(pin).findViewById(R.id.tvInfo)).getText().toString();
		assertTrue(info, info.contains("Places: Femund") && info.contains("Angler: Anna Berg"));
		// Back from the map, then through the zoom screen, then back to the list.
		g.onBackPressed();
		detail(g, BlueTab1RRecordDetail.class).findViewById(R.id.ivImage).performClick();
		assertEquals("http://www.anglerhub.example/images/trout.png", open(g, ImageZoomView.class).strImgeURL);
		g.onBackPressed();
		detail(g, BlueTab1RRecordDetail.class);
		g.onBackPressed();

		// The list is fetched again because the group shows a list screen after the last back.
		list = open(g, BlueTab1ReleasRecords.class);
		rows(list);
		list.findViewById(R.id.btnGo).performClick();
		BT1MyReleaseAllGeo map = open(g, BT1MyReleaseAllGeo.class);
		HelloItemizedOverlay all = pins(map, null);
		assertEquals(7, all.size());
		// Each filter on the map replaces the overlay, so each pins call waits for one different
		// from the last.
		pick(map, R.id.btnSpecies, 3);
		HelloItemizedOverlay pike = pins(map, all);
		assertEquals(2, pike.size());
		pick(map, R.id.btnWhere, 4);
		pike = pins(map, pike);
		assertEquals(1, pike.size());
		assertTrue(pike.createItem(0).getSnippet().contains("Place: Saimaa"));
		map.findViewById(R.id.btnSatelite).performClick();
		MapView v = (MapView) map.findViewById(R.id.mapview);
		// MapView keeps the view modes in private fields with no getters, so they are read by
		// reflection; Standard must set street view and clear satellite.
		assertTrue((Boolean) ReflectionHelpers.getField(v, "satellite"));
		map.findViewById(R.id.btnStandard).performClick();
		assertTrue((Boolean) ReflectionHelpers.getField(v, "streetView"));
		assertTrue(!(Boolean) ReflectionHelpers.getField(v, "satellite"));
	}

	@Test
	public void releaseRecordsMapShowsTheListsReleasesForASpecies() throws Exception {
		ActivityGroup g = Host.tab(Host.login("anna", "anna123"), "Home");
		Host.current(g).findViewById(R.id.btnReleaseRecords).performClick();
		for (int button : new int[] { R.id.btnGo, R.id.btnGeoLoc }) {
			// Each pass reopens the list that the back at the end of the previous pass returned
			// to.
			BlueTab1ReleasRecords list = open(g, BlueTab1ReleasRecords.class);
			rows(list);
			// Species item 1 leaves releases 1 and 6, which both map buttons must show as exactly
			// two pins.
			assertEquals("1,6", filter(list, R.id.sp_species, 1));
			list.findViewById(button).performClick();
			HelloItemizedOverlay pins = pins(open(g, BT1MyReleaseAllGeo.class), null);
			assertEquals(2, pins.size());
			for (int i = 0; i < 2; i++)
				assertTrue(pins.createItem(i).getSnippet().startsWith("Species: Atlantic Salmon<br>"));
			g.onBackPressed();
		}
	}
}
