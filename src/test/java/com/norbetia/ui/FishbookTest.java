/*
 * Robolectric tests of the Fishbook wall, friends, friend search, profile editing, logout,
 * settings and the web-page button. The field g holds the tab group that fishbook opens (or that a
 * test assigns itself), and open clicks a view on whatever screen is current in g and returns the
 * screen current after it. So g must be set before any open. The helpers wait with Host.idleUntil
 * on visible state before reading it: rows present, the loading layout gone, or an expected text.
 * Server-side effects are checked through get, which reads a service answer over HTTP, or through
 * StubServer.friendRequests and StubServer.settings.
 */
package com.norbetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norbetia.bean.AlbumViewBean;
import com.norbetia.bean.FriendsBean;
import com.norbetia.bean.WallPostListingBean;
import com.norbetia.host.Host;
import com.norbetia.ui.friends.F_FriendsView;
import com.norbetia.ui.friends.F_HomeView;
import com.norbetia.ui.friends.F_ViewProfile;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webservice.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FishbookTest {
	/**
	 * Shared by fishbook, open and the tests; each test sets it before the first open.
	 */
	ActivityGroup g;

	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	/** Logs in and opens the Fishbook tab; the hub BlueTab2 is on top. */
	BlueTab2 fishbook(String user, String pass) throws Exception {
		g = Host.tab(Host.login(user, pass), "Fishbook");
		return Host.current(g);
	}

	/** Clicks a view of the screen on top and returns the screen on top then. */
	<T extends Activity> T open(int id) {
		// The explicit type argument is needed because the result is used only to find the view.
		Host.<Activity>current(g).findViewById(id).performClick();
		return Host.current(g);
	}

	void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static void type(Dialog d, int id, String s) {
		((EditText) d.findViewById(id)).setText(s);
	}

	/** The stand-in's answer to a GET. */
	static String get(String path) throws Exception {
		// The path is appended to a loopback address on the default HTTP port, and the stream is
		// closed by try-with-resources.
		try (InputStream in = new URL("http://127.0.0.1" + path).openStream()) {
			// The "\\A" delimiter matches only the start of input, so next() returns the whole
			// UTF-8 body as one token; an empty body makes next() throw NoSuchElementException.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	static String text(Object a, int id) {
		// Anything that is not an Activity is cast to Dialog, so other objects throw
		// ClassCastException.
		View v = a instanceof Activity ? ((Activity) a).findViewById(id) : ((Dialog) a).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	/** Waits until a list screen has rows; returns its list. */
	static ListView rows(Activity a) throws InterruptedException {
		ListView lv = a.findViewById(android.R.id.list);
		// Waits for at least one row, not an exact count.
		Host.idleUntil(() -> lv.getAdapter().getCount() > 0);
		return lv;
	}

	/** Waits until the wall has (re)loaded; returns its list. */
	static ListView wall(F_WallPostListing w) throws InterruptedException {
		// The wall counts as loaded once its loading layout is GONE.
		Host.idleUntil(() -> w.findViewById(R.id.layoutLoading).getVisibility() == View.GONE);
		return w.getListView();
	}

	/**
	 * Linear search by post id that returns the first match; the AssertionError names the missing
	 * id.
	 */
	static WallPostListingBean post(ListView lv, String id) {
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			if (((WallPostListingBean) lv.getAdapter().getItem(i)).id.equals(id)) return (WallPostListingBean) lv.getAdapter().getItem(i);
		throw new AssertionError("no post " + id);
	}

	/** Taps the post and returns the dialog it opens. */
	static Dialog tap(ListView lv, String id) {
		// The click goes through the ListView shadow so the list's item listener runs; the dialog
		// returned is the most recently created one.
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			if (((WallPostListingBean) lv.getAdapter().getItem(i)).id.equals(id)) shadowOf(lv).performItemClick(i);
		return ShadowDialog.getLatestDialog();
	}

	static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Picks an item of the list dialog on top. */
	static void choose(String item) throws InterruptedException {
		// Waits until the newest alert exists and is showing, then clicks every item whose text
		// equals the wanted one.
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] items = shadowOf(d).getItems();
		for (int i = 0; i < items.length; i++)
			if (items[i].toString().equals(item)) shadowOf(d).clickOnItem(i);
	}

	/** The BACK key, as the tab's window gets it. */
	static void back(ActivityGroup g) {
		// Down then up, as a real key press, sent to the tab group rather than to its current
		// child.
		g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void postOnMyWallFromHomeShowsOnTheWall() throws Exception {
		// Starts in the Home tab, so the hub opened by its Fishbook button lives in the Home tab
		// group.
		g = Host.tab(Host.login("anna", "anna123"), "Home");
		BlueTab2 hub = open(R.id.btnFishbook);
		type(hub, R.id.StatusHere1, "Tight lines");
		hub.findViewById(R.id.btnShareOnWall1).performClick();
		// A successful share clears the status field, and the new post is row 0 of the wall.
		assertEquals("", text(hub, R.id.StatusHere1));
		ListView lv = wall(open(R.id.btnWalls));
		WallPostListingBean p = (WallPostListingBean) lv.getAdapter().getItem(0);
		assertEquals("Tight lines", p.post);
		assertEquals("Anna Berg", p.name);
	}

	@Test
	public void aShareThatFailsKeepsTheTextAfterAnEarlierShare() throws Exception {
		BlueTab2 hub = fishbook("anna", "anna123");
		// 0 arranges no failure; the 503 and 200 passes must keep the typed text rather than clear
		// it.
		for (int fail : new int[] { 0, 503, 200 }) {
			if (fail != 0) StubServer.failNext("/Webservices/message_on_activity.php", fail);
			type(hub, R.id.StatusHere1, "Tight lines");
			hub.findViewById(R.id.btnShareOnWall1).performClick();
			assertEquals(fail == 0 ? "" : "Tight lines", text(hub, R.id.StatusHere1));
		}
	}

	@Test
	public void wallShowsAllOrMineAndPostsCommentPhotoAndVideo() throws Exception {
		fishbook("anna", "anna123");
		F_WallPostListing w = open(R.id.btnWalls);
		// All shows three posts and the own-posts filter shows two; All is restored before the
		// taps below.
		assertEquals(3, wall(w).getCount());
		w.findViewById(R.id.btnMeFriends).performClick();
		assertEquals(2, wall(w).getCount());
		w.findViewById(R.id.btnAll).performClick();

		assertEquals("2024-06-01 20:00", post(wall(w), "1").datetime);
		Dialog d = tap(wall(w), "1");
		assertEquals("First salmon of the season!", text(d, R.id.tvPost));
		d.findViewById(R.id.btnphoto).performClick();
		// The photo button opens a dialog whose WebView is loaded with HTML carrying an image src.
		WebView photo = ShadowDialog.getLatestDialog().findViewById(R.id.wvcalendar);
		assertTrue(shadowOf(photo).getLastLoadDataWithBaseURL().data.contains("src=\"http://www.anglerhub.example/images/salmon.png\""));

		type(d, R.id.edtcomment, "Well done");
		d.findViewById(R.id.btncomment).performClick();
		assertEquals("Message posted", alert());
		// After commenting the wall reloads, and the post's comment field holds the commenter's
		// bold name followed by the text.
		assertTrue(post(wall(w), "1").comment.contains("Anna Berg</b>: Well done"));

		d = tap(wall(w), "2");
		// Post 2 carries a video, so its dialog shows the video button, which plays the post's
		// video URI.
		assertEquals(View.VISIBLE, d.findViewById(R.id.btnvideo).getVisibility());
		d.findViewById(R.id.btnvideo).performClick();
		android.widget.VideoView v = ShadowDialog.getLatestDialog().findViewById(R.id.videoView1);
		assertEquals("http://www.anglerhub.example/videos/cast.mp4", shadowOf(v).getVideoURIString());
	}

	@Test
	public void likeThenDislikeReloadsTheWall() throws Exception {
		fishbook("anna", "anna123");
		F_WallPostListing w = open(R.id.btnWalls);
		Dialog d = tap(wall(w), "1");
		// Before the like, one person likes post 1 and the button reads "Like".
		assertEquals("1 Person like this", text(d, R.id.tvlike));
		assertEquals("Like", text(d, R.id.btnlike));
		d.findViewById(R.id.btnlike).performClick();
		assertEquals("You Liked", alert());
		// A like sets status "Y" and raises the count to "2"; the reopened dialog then offers
		// "Dislike", which returns status "N" and count "1".
		assertEquals("Y", post(wall(w), "1").status);
		assertEquals("2", post(wall(w), "1").like);

		d = tap(wall(w), "1");
		assertEquals("Dislike", text(d, R.id.btnlike));
		d.findViewById(R.id.btnlike).performClick();
		assertEquals("You Disliked", alert());
		assertEquals("N", post(wall(w), "1").status);
		assertEquals("1", post(wall(w), "1").like);
	}

	@Test
	public void wallLikeOrCommentThatFailsIsNotShownAsDone() throws Exception {
		fishbook("anna", "anna123");
		F_WallPostListing w = open(R.id.btnWalls);
		Dialog d = tap(wall(w), "1");
		d.findViewById(R.id.btnlike).performClick();
		assertEquals("You Liked", alert());
		// The real like first turns the button into Dislike, so the failing dislike can be seen to
		// leave it unchanged.
		StubServer.failNext("/Webservices/activity_dislike.php", 503);
		d.findViewById(R.id.btnlike).performClick();
		assertEquals("Dislike", text(d, R.id.btnlike));
		// Checks only that the latest alert is not the success text.
		assertTrue(!"You Disliked".equals(alert()));
		StubServer.failNext("/Webservices/comment_on_activity.php", 503);
		type(d, R.id.edtcomment, "Well done");
		d.findViewById(R.id.btncomment).performClick();
		assertTrue(!"Message posted".equals(alert()));
	}

	@Test
	public void friendHomeShowsProfileFriendsPhotosVideosWallAndTakesPostsAndMessages() throws Exception {
		fishbook("anna", "anna123");
		ListView friends = rows(open(R.id.btnFriends));
		assertEquals("Bjorn Lund", ((FriendsBean) friends.getAdapter().getItem(0)).name);
		// Row 0 opens the friend's home, whose name loads asynchronously, hence the wait.
		shadowOf(friends).performItemClick(0);
		F_HomeView home = Host.current(g);
		Host.idleUntil(() -> text(home, R.id.ProfileName).equals("Bjorn Lund"));

		F_ViewProfile profile = open(R.id.ViewDetails);
		Host.idleUntil(() -> text(profile, R.id.prCountry).equals("Country: Sweden"));
		// BACK from the profile returns to the friend's home; the same holds after friends, albums
		// and videos.
		back(g);
		assertTrue(Host.current(g) instanceof F_HomeView);

		F_FriendsView hisFriends = open(R.id.Friend);
		// The friend has two friends, one album and one video.
		assertEquals(2, rows(hisFriends).getCount());
		back(g);
		AlbumView albums = open(R.id.Photos);
		GridView grid = albums.findViewById(R.id.GridViewPhoto);
		Host.idleUntil(() -> grid.getCount() == 1);
		assertEquals("Vanern", ((AlbumViewBean) grid.getAdapter().getItem(0)).name);
		back(g);
		assertEquals(1, rows(open(R.id.Videos)).getCount());
		back(g);

		// The status is typed on the friend's home and shared; the result of open is ignored.
		type(Host.current(g), R.id.StatusHere, "Nice pike");
		open(R.id.btnShareOnWall);
		// The shared text is the first post on the friend's wall.
		ListView lv = wall(open(R.id.Walls));
		assertEquals("Nice pike", ((WallPostListingBean) lv.getAdapter().getItem(0)).post);
		back(g);

		open(R.id.SendMsg);
		// SendMsg opens a dialog rather than a screen, so the fields are typed into the dialog.
		Dialog d = ShadowDialog.getLatestDialog();
		type(d, R.id.etSubject, "Pike trip again");
		type(d, R.id.etMessage, "Saturday?");
		d.findViewById(R.id.btnSend).performClick();
		assertEquals("Message Send", alert());
		// Confirms the send on the service side: user 2's inbox answer contains the subject.
		assertTrue(get("/Webservices/inbox_msg.php?userid=2").contains("Pike trip again"));
	}

	@Test
	public void findFriendSendsARequest() throws Exception {
		fishbook("anna", "anna123");
		find_friend f = open(R.id.btnfindfriend);
		type(f, R.id.txt_find, "dora");
		f.findViewById(R.id.btn_search).performClick();
		ListView lv = rows(f);
		assertEquals("Dora Finch", ((FriendsBean) lv.getAdapter().getItem(0)).name);
		// The first request fails; after confirming, Host.settle lets it finish and the latest
		// toast must not be the success text.
		StubServer.failNext("/Webservices/give_req_to_friend.php", 503);
		shadowOf(lv).performItemClick(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertTrue(!"Friend Request sent successfully".equals(ShadowToast.getTextOfLatestToast()));
		shadowOf(lv).performItemClick(0);
		// A second tap asks the same confirmation again, and this request succeeds.
		assertEquals("Are you sure,you want to send Friend Request?", alert());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idleUntil(() -> "Friend Request sent successfully".equals(ShadowToast.getTextOfLatestToast()));
		// Index 0 must be the successful request, from user id "1" to the found user's id "4".
		JSONObject r = StubServer.friendRequests().getJSONObject(0);
		assertEquals("1", r.getString("from"));
		assertEquals("4", r.getString("to"));
	}

	@Test
	public void friendHomeShareOrMessageThatFailsIsNotShownAsSent() throws Exception {
		fishbook("anna", "anna123");
		shadowOf(rows(open(R.id.btnFriends))).performItemClick(0);
		F_HomeView home = Host.current(g);
		Host.idleUntil(() -> text(home, R.id.ProfileName).equals("Bjorn Lund"));
		// This share fails with a 200 answer and is not asserted on; the message sends that follow
		// must still report their own outcome.
		StubServer.failNext("/Webservices/message_on_activity.php", 200);
		type(home, R.id.StatusHere, "Nice pike");
		open(R.id.btnShareOnWall);
		// 0 arranges no failure, so the first send succeeds and the 503 send must say "Message
		// Failed".
		for (int code : new int[] { 0, 503 }) {
			if (code != 0) StubServer.failNext("/Webservices/compose_msg.php", code);
			open(R.id.SendMsg);
			Dialog d = ShadowDialog.getLatestDialog();
			type(d, R.id.etSubject, "Pike trip again");
			type(d, R.id.etMessage, "Saturday?");
			d.findViewById(R.id.btnSend).performClick();
			assertEquals(code == 0 ? "Message Send" : "Message Failed", alert());
		}
	}

	@Test
	public void findFriendWithNoMatchSaysNoItemsFound() throws Exception {
		fishbook("anna", "anna123");
		find_friend f = open(R.id.btnfindfriend);
		type(f, R.id.txt_find, "zzz");
		f.findViewById(R.id.btn_search).performClick();
		// With no match, the loading text reads "No items found" and the adapter stays empty.
		Host.idleUntil(() -> text(f, R.id.txtLoading).equals("No items found"));
		assertEquals(0, f.getListView().getAdapter().getCount());
	}

	@Test
	public void editProfileSavesAndTheProfileShowsIt() throws Exception {
		fishbook("anna", "anna123");
		BlueTab2ProfileView p = open(R.id.btnProfile);
		Host.idleUntil(() -> text(p, R.id.prName).equals("Anna Berg"));
		EditProfileView e = open(R.id.btnEditProfile);
		// The edit form opens filled from the loaded profile: first name, gender, birth month "5",
		// where fished and country.
		assertEquals("Anna", text(e, R.id.etFirstName));
		assertEquals("Female", text(e, R.id.spGender));
		assertEquals("5", text(e, R.id.spMonth));
		assertEquals("River", text(e, R.id.spWhere));
		assertEquals("Norway", text(e, R.id.btnCountry));
		type(e, R.id.etCity, "Tromso");
		// Country, fishing method and month are picked by item text from list dialogs through
		// choose.
		e.findViewById(R.id.btnCountry).performClick();
		choose("Sweden");
		e.findViewById(R.id.spHow).performClick();
		choose("lure");
		e.findViewById(R.id.spMonth).performClick();
		choose("7");
		// After Save, the current screen of g is a profile view again, which is waited on until
		// the new country shows.
		e.findViewById(R.id.btnSave).performClick();

		BlueTab2ProfileView again = Host.current(g);
		Host.idleUntil(() -> text(again, R.id.prCountry).equals("Country: Sweden"));
		assertEquals("City: Tromso", text(again, R.id.prCity));
		assertEquals("How do you Fish? lure", text(again, R.id.prHowDoYouFish));
		// Birth date reads day-month-year, with the chosen month 7 in the middle.
		assertEquals("Birth Date: 12-7-1985", text(again, R.id.prBirthDate));
		assertEquals("Gender: Female", text(again, R.id.prGender));
	}

	@Test
	public void editProfileAfterAFailedLoadStaysOnTheProfile() throws Exception {
		fishbook("anna", "anna123");
		// With the profile load failing, the loading dialog closes and Edit Profile leaves the
		// same profile instance current.
		StubServer.failNext("/Webservices/UserDetail.php", 503);
		BlueTab2ProfileView p = open(R.id.btnProfile);
		Dialog loading = ShadowDialog.getLatestDialog();
		Host.idleUntil(() -> !loading.isShowing());
		assertEquals(p, open(R.id.btnEditProfile));
	}

	@Test
	public void logOutForgetsTheLoginOnlyWhenRemembered() throws Exception {
		// Each pass resets Host and logs in through the login screen, with Remember Me pressed
		// only in the first pass.
		for (boolean remember : new boolean[] { true, false }) {
			Host.reset();
			LoginView login = Host.launch().get();
			type(login, R.id.etUserName, "anna");
			type(login, R.id.etPassword, "anna123");
			if (remember) login.findViewById(R.id.RememberMe).performClick();
			login.findViewById(R.id.Login).performClick();
			// Login starts the TabHost; logging out starts LoginView and must finish the TabHost.
			TabHost host = Host.startNext(login, TabHost.class);
			g = Host.tab(host, "Fishbook");
			BlueTab2ProfileView p = open(R.id.btnProfile);
			p.findViewById(R.id.btnLogOut).performClick();
			Host.startNext(p, LoginView.class);
			assertTrue(host.isFinishing());
			// The app database is opened read-only straight from Host.DB_DIR.
			SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(Host.DB_DIR, "Database.sqlite").getPath(), null,
					SQLiteDatabase.OPEN_READONLY);
			// The assertion expects no LOGININFO row for user 1 when Remember Me was pressed, and
			// one row when it was not.
			assertEquals(remember ? 0 : 1, DatabaseUtils.queryNumEntries(db, "LOGININFO", "USERID=1"));
			db.close();
		}
	}

	@Test
	public void settingsAreSentAndKept() throws Exception {
		fishbook("anna", "anna123");
		BlueTab5 s = open(R.id.btnSettings);
		// keys[i] is the service field that the checkbox ids[i] must set.
		String[] keys = { "replaycomment", "newmsg", "videosubmit", "videotagging", "photosubmit", "phototagging", "bookmarkemail", "systemmsg" };
		int[] ids = { R.id.chk_1, R.id.chk_2, R.id.chk_V_1, R.id.chk_V_2, R.id.chk_P_1, R.id.chk_P_2, R.id.chk_O_1, R.id.chk_O_2 };
		String[] sent = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			CheckBox c = s.findViewById(ids[i]);
			c.performClick();
			// The state is recorded after the click, "1" for checked and "0" for not, so the
			// starting state need not be known.
			sent[i] = c.isChecked() ? "1" : "0";
			// Each change waits for the loading layout to go before the next click.
			Host.idleUntil(() -> s.findViewById(R.id.layoutLoading).getVisibility() == View.GONE);
		}
		// buttons[i] is set to choices[i]; the asserts below expect Friends, Site Members and Only
		// me to be sent as "30", "20" and "40".
		int[] buttons = { R.id.btnFriends, R.id.btnPhotos, R.id.btnVideos };
		String[] choices = { "Friends", "Site Members", "Only me" };
		for (int i = 0; i < 3; i++) {
			s.findViewById(buttons[i]).performClick();
			choose(choices[i]);
			Host.idleUntil(() -> s.findViewById(R.id.layoutLoading).getVisibility() == View.GONE);
		}
		assertEquals("Only me", text(s, R.id.btnVideos));
		type(s, R.id.etASFeeds, "25");
		s.findViewById(R.id.btnSaveASF).performClick();
		Host.idleUntil(() -> s.findViewById(R.id.layoutLoading).getVisibility() == View.GONE);

		JSONObject kept = StubServer.settings("1");
		// The key is the assertion message, so a failure names the setting.
		for (int i = 0; i < keys.length; i++) assertEquals(keys[i], sent[i], kept.getString(keys[i]));
		assertEquals("30", kept.getString("privacy_friends"));
		assertEquals("20", kept.getString("privacy_photos"));
		assertEquals("40", kept.getString("privacy_videos"));
		assertEquals("25", kept.getString("activitylimit"));
	}

	@Test
	public void twoSettingsChangedBeforeTheFirstIsSentAreBothSent() throws Exception {
		fishbook("anna", "anna123");
		BlueTab5 s = open(R.id.btnSettings);
		CountDownLatch busy = new CountDownLatch(1);
		// execute uses AsyncTask's default serial executor, so tasks started by execute afterwards
		// wait until the latch is counted down.
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... v) {
				// The interrupt is swallowed and the task returns either way.
				try { busy.await(); } catch (InterruptedException e) { }
				return null;
			}
		}.execute();
		// Both checkboxes change while the blocking task is still running.
		s.findViewById(R.id.chk_1).performClick();
		s.findViewById(R.id.chk_2).performClick();
		busy.countDown();
		// Waits until the second setting, newmsg, reaches the service, then checks that the first
		// one was kept as "1" too.
		Host.idleUntil(() -> StubServer.settings("1") != null && StubServer.settings("1").has("newmsg"));
		assertEquals("1", StubServer.settings("1").optString("replaycomment"));
	}

	@Test
	public void aSettingTheServiceDoesNotTakeSaysNotSaved() throws Exception {
		fishbook("anna", "anna123");
		BlueTab5 s = open(R.id.btnSettings);
		// A failed setting shows the "Setting Not Saved" toast.
		StubServer.failNext("/Webservices/setting_email_profile.php", 503);
		s.findViewById(R.id.chk_1).performClick();
		Host.idleUntil(() -> "Setting Not Saved".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void facebookOpensTheSite() throws Exception {
		fishbook("anna", "anna123");
		FacebookView f = open(R.id.btnFacebook);
		// The web view's last loaded URL must be the site's root page.
		assertEquals("http://www.facebook.com/", shadowOf((WebView) f.findViewById(R.id.wvcalendar)).getLastLoadedUrl());
	}
}
