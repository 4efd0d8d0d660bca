/*
 * Robolectric tests of login, the Remember Me toggle, the Home tab's buttons, sync, and offline
 * and wifi-only behaviour. Results are checked in three places: the app's SQLite database, opened
 * directly from Host.DB_DIR through db and count; the newest alert message; and the screen current
 * in the Home ActivityGroup. Each test starts from Host.reset. Login and sync results are polled
 * with Host.idleUntil until table counts match.
 */
package com.norbetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.norbetia.host.Host;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Compared with the web view's last loaded URL and handed to onPageFinished by hand.
	 */
	static final String CALENDAR = "http://www.anglerhub.example/calendar/fishingcalendar.php";

	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	/**
	 * Opened read-write so tests can delete rows before a sync; every caller closes it.
	 */
	static SQLiteDatabase db() {
		return SQLiteDatabase.openDatabase(new File(Host.DB_DIR, "Database.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Expects a single-value query such as count(*), reads column 0 of the first row and closes
	 * both cursor and database.
	 */
	static long count(String sql) {
		SQLiteDatabase db = db();
		Cursor c = db.rawQuery(sql, null);
		c.moveToFirst();
		long n = c.getLong(0);
		c.close();
		db.close();
		return n;
	}

	static String alert() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null when no alert exists yet, so idleUntil conditions can poll before one
		// appears.
		return d == null ? null : String.valueOf(shadowOf(d).getMessage());
	}

	static Activity press(ActivityGroup home, int button) {
		Host.current(home).findViewById(button).performClick();
		return Host.current(home);
	}

	/**
	 * Unlike the Fishbook tests, the key goes to the child screen itself.
	 */
	static void back(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void loginStoresTheUserCopiesReleasesAndOpensHome() throws Exception {
		TabHost host = Host.login("anna", "anna123");
		// LoginView.UsersID is static and holds the logged-in user's id as a string.
		assertEquals("1", LoginView.UsersID);
		// The credentials are stored exactly as typed.
		assertEquals(1, count("SELECT count(*) FROM LOGININFO WHERE USERID=1 AND USERNAME='anna' AND PASSWORD='anna123'"));
		// Login copies two release records, both with non-empty photos.
		assertEquals(2, count("SELECT count(*) FROM MyRelease_Records WHERE length(photo)>0"));
		// Five tabs, each looked up by tag and hosted as a TabGroupActivity.
		assertEquals(5, host.getTabWidget().getTabCount());
		for (String tag : new String[] { "Home", "Capture", "My Releases", "Cabinet", "Fishbook" })
			assertTrue(tag, Host.tab(host, tag) instanceof TabGroupActivity);
		BlueTab1 home = Host.current(Host.tab(host, "Home"));
		for (int id : new int[] { R.id.btnCapture, R.id.btnMyReleases, R.id.btnReleaseRecords, R.id.btnFishbook,
				R.id.btnFishingCalendar, R.id.btnSpeciesID, R.id.btnWeather, R.id.btnSync })
			assertTrue(home.findViewById(id) instanceof Button);
	}

	@Test
	public void loginRefusesEmptyWrongAndInactive() throws Exception {
		LoginView login = Host.launch().get();
		EditText user = login.findViewById(R.id.etUserName), pass = login.findViewById(R.id.etPassword);
		// Each case holds user name, password and the expected alert: empty fields, wrong
		// password, inactive user.
		String[][] cases = { { "", "", "Enter Username & Password" }, { "anna", "nope", "Username & Password Not Match" },
				{ "dora", "dora123", "Sorry, user is not active" } };
		for (String[] c : cases) {
			user.setText(c[0]);
			pass.setText(c[1]);
			login.findViewById(R.id.Login).performClick();
			Host.idleUntil(() -> c[2].equals(alert()));
		}
		// The user name field ends empty; nothing is stored and no activity is started.
		assertEquals("", user.getText().toString());
		assertEquals(0, count("SELECT count(*) FROM LOGININFO"));
		assertEquals(null, shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void rememberMeSwitchesItsPicture() {
		LoginView login = Host.launch().get();
		View remember = login.findViewById(R.id.RememberMe);
		remember.performClick();
		// The background drawable's source resource shows whether the box is checked.
		assertEquals(R.drawable.checkbox_check, shadowOf(remember.getBackground()).getCreatedFromResId());
		remember.performClick();
		assertEquals(R.drawable.checkbox_uncheck, shadowOf(remember.getBackground()).getCreatedFromResId());
	}

	@Test
	public void syncFillsTheOfflineTables() throws Exception {
		ActivityGroup home = Host.tab(Host.login("anna", "anna123"), "Home");
		SQLiteDatabase db = db();
		// Release records are deleted so that sync has to refill them.
		db.delete("MyRelease_Records", null, null);
		db.close();
		press(home, R.id.btnSync);
		String[] tables = { "MyRelease_Records", "speciesid", "trophywinner", "weekstop10", "Species", "Country" };
		// rows[i] is the expected row count of tables[i]; the wait ends only when every table
		// matches.
		int[] rows = { 2, 4, 1, 7, 4, 4 };
		Host.idleUntil(() -> {
			for (int i = 0; i < tables.length; i++)
				if (count("SELECT count(*) FROM " + tables[i]) != rows[i])
					return false;
			return true;
		});
		assertEquals(4, count("SELECT count(*) FROM speciesid WHERE length(species_image)>0"));

		// The second sync fails the release download and refills only the emptied Country table;
		// the release rows stay at two.
		webservice.StubServer.failNext("/offline/my_releasenew.php", 503);
		db = db();
		db.delete("Country", null, null);
		db.close();
		press(home, R.id.btnSync);
		Host.idleUntil(() -> count("SELECT count(*) FROM Country") == 4);
		assertEquals(2, count("SELECT count(*) FROM MyRelease_Records"));
	}

	@Test
	public void homeButtonsOpenTheirScreensInTheHomeTab() throws Exception {
		ActivityGroup home = Host.tab(Host.login("anna", "anna123"), "Home");
		// Each entry pairs a Home button id with the screen class it must open.
		Object[][] buttons = { { R.id.btnCapture, BlueTab4.class }, { R.id.btnMyReleases, BlueTab1MyReleases.class },
				{ R.id.btnReleaseRecords, BlueTab1ReleasRecords.class }, { R.id.btnFishbook, BlueTab2.class },
				{ R.id.btnFishingCalendar, FishingCalendarView.class }, { R.id.btnSpeciesID, BlueTab3.class },
				{ R.id.btnWeather, WeatherView.class } };
		for (Object[] b : buttons) {
			Activity screen = press(home, (Integer) b[0]);
			assertEquals(b[1], screen.getClass());
			// BACK from each screen returns to the Home hub.
			back(screen);
			assertTrue(Host.current(home) instanceof BlueTab1);
		}
	}

	@Test
	public void weatherLoadsItsPage() throws Exception {
		ActivityGroup home = Host.tab(Host.login("anna", "anna123"), "Home");
		WebView web = press(home, R.id.btnWeather).findViewById(R.id.wvcalendar);
		// The page is loaded as HTML data that contains the weather page's address.
		assertTrue(shadowOf(web).getLastLoadData().data.contains("http://www.anglerhub.example/weather/yrtest.php"));
	}

	@Test
	public void fishingCalendarLoadsItsPage() throws Exception {
		ActivityGroup home = Host.tab(Host.login("anna", "anna123"), "Home");
		Activity calendar = press(home, R.id.btnFishingCalendar);
		WebView web = calendar.findViewById(R.id.wvcalendar);
		assertEquals(CALENDAR, shadowOf(web).getLastLoadedUrl());
		// onPageFinished is called by hand, after which the progress bar must be GONE.
		shadowOf(web).getWebViewClient().onPageFinished(web, CALENDAR);
		assertEquals(View.GONE, calendar.findViewById(R.id.progressBar1).getVisibility());
		// With web history available, BACK goes back once in the page; without it, BACK leaves the
		// screen.
		shadowOf(web).setCanGoBack(true);
		back(calendar);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		shadowOf(web).setCanGoBack(false);
		back(calendar);
		assertTrue(Host.current(home) instanceof BlueTab1);
	}

	@Test
	public void offlineWeatherCalendarAndSyncShowTheirAlerts() throws Exception {
		ActivityGroup home = Host.tab(Host.login("anna", "anna123"), "Home");
		// Offline, weather and calendar each show the offline alert, sync shows its own wording,
		// and no species rows are written.
		Host.offline();
		for (int button : new int[] { R.id.btnWeather, R.id.btnFishingCalendar }) {
			Activity screen = press(home, button);
			assertEquals("You are using AnglerHub offline, no content will be available...", alert());
			back(screen);
		}
		press(home, R.id.btnSync);
		assertEquals("You are using Fishube offline, no content will be available...", alert());
		assertEquals(0, count("SELECT count(*) FROM Species"));
	}

	@Test
	public void wifiOnlyPhoneOpensTheTabsOnlineAndTheOfflineCaptureWithoutWifi() throws Exception {
		// Wifi-only is set before login, so the tabs are built in that mode.
		Host.wifiOnly(true);
		TabHost host = Host.login("anna", "anna123");
		for (String tag : new String[] { "My Releases", "Fishbook" })
			assertTrue(tag, Host.tab(host, tag) instanceof TabGroupActivity);
		// The Cabinet tab's current screen is TrophyCabinetView.
		assertTrue(Host.current(Host.tab(host, "Cabinet")) instanceof TrophyCabinetView);
		ActivityGroup home = Host.tab(host, "Home");
		// Release records and weather are opened and left with no assertion.
		for (int button : new int[] { R.id.btnReleaseRecords, R.id.btnWeather })
			back(press(home, button));
		Host.wifiOnly(false);
		Activity capture = Host.current(Host.tab(host, "Capture"));
		// Fully qualified because the expected class lives in another package than the BlueTab4
		// resolved in this one.
		assertEquals(com.gardania.view.BlueTab4.class, capture.getClass());
		capture.findViewById(R.id.btnsync_upload).performClick();
		// Uploading while offline shows an alert saying the saved releases are uploaded once
		// online.
		assertEquals("You are offline: the saved releases are uploaded once you are online", alert());
	}
}
