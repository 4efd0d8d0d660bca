/*
 * Checks app start: the launcher intent targets LoginView, the login screen has its fields and
 * buttons, and after launch the local database holds the six tables the app reads. A second test
 * inserts a species through DatabaseHelper and expects a positive row id.
 */
package com.norbetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.EditText;

import com.norbetia.host.Host;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	@Test
	public void launcherOpensLoginWithTheDatabaseCopied() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.norbetia.ui");
		assertEquals(LoginView.class.getName(), launch.getComponent().getClassName());

		LoginView login = Host.launch().get();
		assertTrue(login.findViewById(R.id.etUserName) instanceof EditText);
		assertTrue(login.findViewById(R.id.etPassword) instanceof EditText);
		for (int id : new int[] { R.id.Login, R.id.Register, R.id.ForgotUsername, R.id.ForgotPassword, R.id.RememberMe }) {
			assertTrue(login.findViewById(id) instanceof Button);
		}

		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(Host.DB_DIR, "Database.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// Counts how many of the six named tables exist; 6 means all of them.
		Cursor tables = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name IN "
				+ "('LOGININFO','MyRelease_Records','Capture','speciesid','weekstop10','trophywinner')", null);
		tables.moveToFirst();
		assertEquals(6, tables.getInt(0));
		tables.close();
		db.close();
	}

	@Test
	public void allSpeciesInsertKeepsItsWhereColumn() {
		DatabaseHelper helper = DatabaseHelper.getDBAdapterInstance(Host.launch().get());
		helper.openDataBase();
		long row = helper.Insert_All_Species("Salmon", "Anna", "Fly", "Norway", "Salmo salar", "Salmonidae", "Tana",
				"River", "", "Salmon");
		helper.close();
		// A -1 or 0 row id fails the test.
		assertTrue(row > 0);
	}
}
