/*
 * Robolectric tests of the trophy cabinet tab. Online, the grid, today's winner, likes, unlikes
 * and comments go through the server. Offline, after a Home sync has copied weekstop10 and
 * trophywinner rows into the app's SQLite file, likes and comments on both kinds of photo stay in
 * that copy and come back when the photo is reopened. Screens open inside the Cabinet tab's
 * ActivityGroup, so after every click the current screen is fetched from the group again.
 */
package com.norbetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardania.view.ImageZoomLikeView_Trophy;
import com.gardania.view.ImageZoomLikeView_winner;
import com.norbetia.host.Host;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class CabinetTest {
	/**
	 * Set by openOffline and read by the offline tests after it returns.
	 */
	ActivityGroup cabinet;
	/**
	 * Also set by openOffline; the online test declares its own local host.
	 */
	TabHost host;

	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	@Test
	public void onlineCabinetShowsTrophiesVotesAndComments() throws Exception {
		TabHost host = Host.login("anna", "anna123");
		ActivityGroup fishbook = Host.tab(host, "Fishbook");
		// Pressing Today in the Fishbook tab must put the trophy cabinet there; the test then
		// works in the Cabinet tab.
		Host.current(fishbook).findViewById(R.id.btnToday).performClick();
		assertTrue(Host.current(fishbook) instanceof TrophyCabinetView);
		cabinet = Host.tab(host, "Cabinet");
		TrophyCabinetView view = Host.current(cabinet);
		AdapterView<?> grid = view.findViewById(R.id.GridViewPhoto);
		// Waits until the grid holds 7 items and today's image carries a tag before pressing it.
		Host.idleUntil(() -> grid.getCount() == 7 && view.findViewById(R.id.imgTodays).getTag() != null);

		view.findViewById(R.id.imgTodays).performClick();
		ImageZoomLikeView zoom = Host.current(cabinet);
		assertEquals("3", text(zoom, R.id.btnLike));
		Host.idleUntil(() -> zoom.getListView().getCount() == 2);
		comment(zoom, "Big one");
		Host.idleUntil(() -> zoom.getListView().getCount() == 3);
		// Position 2 is the third row, the comment just posted after the two loaded ones.
		assertEquals("Big one", text(zoom.getListView().getAdapter().getView(2, null, null), R.id.tvComment));

		// With EmbeddedActivity, finish() goes to the group, which returns to the cabinet; the
		// grid loads again, so the test waits for 7 once more.
		zoom.finish();
		Host.idleUntil(() -> ((AdapterView<?>) Host.current(cabinet).findViewById(R.id.GridViewPhoto)).getCount() == 7);
		click(Host.current(cabinet), 1);
		ImageZoomLikeView salmon = Host.current(cabinet);
		salmon.findViewById(R.id.btnLike).performClick();
		// The first like makes the count 3; a second like is refused with an alert, and one unlike
		// makes that count 1.
		assertEquals("3", text(salmon, R.id.btnLike));
		salmon.findViewById(R.id.btnLike).performClick();
		assertEquals("Already Liked", alert());
		salmon.findViewById(R.id.btnUnLike).performClick();
		assertEquals("1", text(salmon, R.id.btnUnLike));

		Host.<Activity>current(cabinet).finish();
		Host.current(cabinet).findViewById(R.id.btnShowAll).performClick();
		AllTrophy all = Host.current(cabinet);
		// The Show All grid holds 3 items, and any of them opens the zoom screen.
		Host.idleUntil(() -> ((AdapterView<?>) all.findViewById(R.id.GridViewPhoto)).getCount() == 3);
		click(all, 0);
		assertTrue(Host.current(cabinet) instanceof ImageZoomLikeView);
	}

	@Test
	public void offlineTopTenLikeAndCommentStayOnTheLocalCopy() throws Exception {
		openOffline();
		// Grid position 3 offline opens an ImageZoomLikeView_Trophy showing "Like" until it has a
		// like.
		click(Host.current(cabinet), 3);
		ImageZoomLikeView_Trophy perch = Host.current(cabinet);
		assertEquals("Like", text(perch, R.id.btnLike));
		perch.findViewById(R.id.btnLike).performClick();
		comment(perch, "Nice perch");

		perch.finish();
		click(Host.current(cabinet), 3);
		ImageZoomLikeView_Trophy again = Host.current(cabinet);
		// Reopened, the count reads 1 and a second like is refused, so the like was stored
		// locally. The comment comes back under the logged-in user bjorn.
		assertEquals("1", text(again, R.id.btnLike));
		again.findViewById(R.id.btnLike).performClick();
		assertEquals("Already Liked", alert());
		assertEquals("1", text(again, R.id.btnLike));
		ListView list = again.getListView();
		assertEquals(1, list.getCount());
		assertEquals("Nice perch", text(list.getAdapter().getView(0, null, list), R.id.tvComment));
		assertEquals("bjorn", text(list.getAdapter().getView(0, null, list), R.id.tvUserName));
	}

	@Test
	public void offlineWinnerLikeAndCommentStayOnTheLocalCopy() throws Exception {
		openOffline();
		Host.current(cabinet).findViewById(R.id.imgTodays).performClick();
		ImageZoomLikeView_winner pike = Host.current(cabinet);
		assertEquals("3", text(pike, R.id.btnLike));
		pike.findViewById(R.id.btnLike).performClick();
		// The winner starts at 3 likes and a like makes it 4, kept when the screen reopens.
		assertEquals("4", text(pike, R.id.btnLike));
		comment(pike, "Nice pike");

		pike.finish();
		// Lets the cabinet come back after finish() before today's image is pressed again.
		Host.settle();
		Host.current(cabinet).findViewById(R.id.imgTodays).performClick();
		ImageZoomLikeView_winner again = Host.current(cabinet);
		assertEquals("4", text(again, R.id.btnLike));
		again.findViewById(R.id.btnLike).performClick();
		assertEquals("Already Liked", alert());
		ListView list = again.getListView();
		assertEquals("Nice pike", text(list.getAdapter().getView(0, null, list), R.id.tvComment));
	}

	@Test
	public void offlinePhotosWithoutPictureOpenAndShowNoOtherPicture() throws Exception {
		// what failed downloads in the sync leave
		openOffline("UPDATE weekstop10 SET thumb = NULL WHERE photoid = 5", "UPDATE trophywinner SET thumb = NULL");
		GridView grid = Host.current(cabinet).findViewById(R.id.GridViewPhoto);
		View row = grid.getAdapter().getView(2, null, grid);
		assertNotNull(bitmap(row, R.id.icon_image));
		// getView(3, row, grid) reuses the row drawn for position 2. A null bitmap shows that the
		// adapter clears the picture left on a reused row when the photo has no thumb.
		assertNull(bitmap(grid.getAdapter().getView(3, row, grid), R.id.icon_image));
		click(Host.current(cabinet), 3);
		assertTrue(Host.current(cabinet) instanceof ImageZoomLikeView_Trophy);
		Host.current(cabinet).finish();
		Host.current(cabinet).findViewById(R.id.imgTodays).performClick();
		ImageZoomLikeView_winner pike = Host.current(cabinet);
		// The winner whose thumb is NULL still opens and takes a like: 3 becomes 4.
		pike.findViewById(R.id.btnLike).performClick();
		assertEquals("4", text(pike, R.id.btnLike));
	}

	/**
	 * Null when the ImageView has no drawable; the cast expects any drawable to be a
	 * BitmapDrawable.
	 */
	static Bitmap bitmap(View row, int id) {
		BitmapDrawable d = (BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable();
		return d == null ? null : d.getBitmap();
	}

	/** Logs in, syncs on Home, goes offline and opens the Cabinet tab on the synced copy (changed by sql, if given). */
	void openOffline(String... sql) throws Exception {
		host = Host.login("bjorn", "bjorn123");
		Host.current(Host.tab(host, "Home")).findViewById(R.id.btnSync).performClick();
		// Waits until the sync has written 7 top-ten rows and 1 winner row; settle() then gives
		// the rest of its work time to end before the file is changed.
		Host.idleUntil(() -> rows("weekstop10") == 7 && rows("trophywinner") == 1);
		Host.settle();
		// Flags 0 is OPEN_READWRITE, so the given statements can change the synced rows.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(Host.DB_DIR, "Database.sqlite").getPath(), null, 0);
		for (String s : sql)
			db.execSQL(s);
		db.close();
		// Going offline before opening the tab makes the cabinet load from the local copy.
		Host.offline();
		cabinet = Host.tab(host, "Cabinet");
		Host.settle();
		Activity screen = Host.current(cabinet);
		assertTrue(screen instanceof com.gardania.view.TrophyCabinetView);
		// The loading layout turns GONE once the local rows are shown; the grid must then be
		// visible with all 7.
		Host.idleUntil(() -> screen.findViewById(R.id.layoutLoading).getVisibility() == View.GONE);
		GridView grid = screen.findViewById(R.id.GridViewPhoto);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(7, grid.getCount());
	}

	/**
	 * Opens the file read-only for each call and returns count(*) of the table, 0 when it is
	 * empty.
	 */
	static int rows(String table) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(Host.DB_DIR, "Database.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT count(*) FROM " + table, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		db.close();
		return n;
	}

	static void click(Activity screen, int position) {
		AdapterView<?> grid = screen.findViewById(R.id.GridViewPhoto);
		// A freshly rendered row is passed as the clicked view, and the position is used as the id
		// too.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	static void comment(Activity screen, String text) throws Exception {
		((EditText) screen.findViewById(R.id.etComment)).setText(text);
		screen.findViewById(R.id.btnShare).performClick();
		assertEquals("Message posted", alert());
	}

	static String alert() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		String m = shadowOf(d).getMessage().toString();
		d.dismiss();
		return m;
	}

	static String text(Activity a, int id) {
		// Like and unlike counts are read from the buttons' text.
		return ((Button) a.findViewById(id)).getText().toString();
	}

	static String text(android.view.View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
