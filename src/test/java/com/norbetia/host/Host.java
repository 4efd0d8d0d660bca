package com.norbetia.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.norbetia.ui.DatabaseHelper;
import com.norbetia.ui.LoginView;
import com.norbetia.ui.R;
import com.norbetia.ui.TabHost;

import java.io.File;
import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import webservice.StubServer;

/** What a phone and the app's web service give the app: the stand-in service, the app's data folder,
 *  the network state, and the main loop that runs the app's AsyncTask results. */
public final class Host {
	/**
	 * This is the app's database folder under its package. The tests open Database.sqlite here
	 * directly to check and change what the app stored.
	 */
	public static final File DB_DIR = new File("/data/data/com.norbetia.ui/databases");

	private Host() {
	}

	/** A fresh install: the service seeded anew, no database copy yet, no app statics left from a run before. */
	public static void reset() throws Exception {
		StubServer.start();
		StubServer.reset();
		DB_DIR.mkdirs();
		// Deleting the copy makes the app create its database anew on first use.
		new File(DB_DIR, "Database.sqlite").delete();
		// Without this, the cached connection from an earlier test in the same JVM would keep
		// pointing at the deleted file.
		ReflectionHelpers.setStaticField(DatabaseHelper.class, "mDBConnection", null);
		// UsersID is static and survives between tests. Tests check it after a login to see which
		// user the app took.
		LoginView.UsersID = "";
		try { // as on a phone, URL.getContent() gives the body's stream (the JVM would make an image of image/png)
			// A JVM accepts this factory only once, and a second call throws an Error. The empty
			// catch lets every later reset keep the first factory.
			URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
				public Object getContent(URLConnection connection) throws IOException {
					return connection.getInputStream();
				}
			});
		} catch (Error alreadySet) {
		}
	}

	/** The phone reports no mobile and no Wi-Fi connection. */
	public static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Types 0 and 1 are TYPE_MOBILE and TYPE_WIFI, so both report disconnected.
		for (int type = 0; type <= 1; type++) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, false, NetworkInfo.State.DISCONNECTED));
		}
	}

	/** A Wi-Fi-only phone (no mobile radio: no mobile network info), its Wi-Fi connected or not. */
	public static void wifiOnly(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		// Null, not a disconnected info, is what the app sees on a phone without a mobile radio.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
	}

	/** Runs the main loop until the condition holds, as a phone's main loop would while tasks finish. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// The budget is 20 seconds. Past it, the assert fails the test with "timed out waiting".
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Idling before the check runs AsyncTask results that background threads posted in the
			// meantime.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			// The short sleep gives background threads time to post their results.
			Thread.sleep(20);
		}
	}

	/** Lets started tasks and image loads finish for a moment. */
	public static void settle() throws InterruptedException {
		// This is 25 rounds of 20 ms, about half a second. The last idle below runs what was
		// posted during the final sleep.
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity an activity has asked for, as the system would. */
	public static <T extends Activity> T startNext(Activity from, Class<T> type) throws InterruptedException {
		// The start may only be requested after a task finishes, so the loop waits instead of
		// reading at once.
		idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		// The test fails if the app went to a different screen than the one expected.
		assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(type.getName()));
		// setup() drives create, start and resume with the app's own intent, extras included.
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Opens the app at its launcher screen. */
	public static ActivityController<LoginView> launch() {
		return Robolectric.buildActivity(LoginView.class).setup();
	}

	/** Logs in from the launcher screen and returns the tab host the app opens. */
	public static TabHost login(String user, String password) throws Exception {
		LoginView login = launch().get();
		((EditText) login.findViewById(R.id.etUserName)).setText(user);
		((EditText) login.findViewById(R.id.etPassword)).setText(password);
		login.findViewById(R.id.Login).performClick();
		return startNext(login, TabHost.class);
	}

	/** The screen shown in a tab's stack. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T current(ActivityGroup group) {
		// The cast is unchecked. A wrong T only shows up as a ClassCastException where the caller
		// assigns the result.
		return (T) group.getLocalActivityManager().getCurrentActivity();
	}

	/** The tab group of the tab host's current tab. */
	public static ActivityGroup tab(TabHost host, String tag) {
		host.getTabHost().setCurrentTabByTag(tag);
		// Idling lets the tab's content activity be created before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		// The tab's tag is also the id its activity is started under in the LocalActivityManager.
		return (ActivityGroup) host.getLocalActivityManager().getActivity(tag);
	}
}
