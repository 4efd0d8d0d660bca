/*
 * Robolectric test that resets the host, opens the launcher screen and makes it visible. It draws
 * the decor view into an ARGB bitmap saved as target/<activity simple name>.png, then prints each
 * visible text or clickable view of the screen. Finally it lists the tables in the app's SQLite
 * file.
 */
package com.norbetia.host;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: starts the web service stand-in, opens the app at its launcher screen
 *  under Robolectric, writes a PNG of the screen to target/ and prints the screen's texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void start() throws Exception {
		Host.reset();
		// visible() makes the window visible so the decor view is laid out with a size;
		// createBitmap rejects a zero width or height.
		Activity screen = Host.launch().visible().get();
		View root = screen.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File png = new File("target/" + screen.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== " + screen.getClass().getName() + " (picture: " + png.getPath() + ")");
		print(root);
		File db = new File(Host.DB_DIR, "Database.sqlite");
		// Opened read-only, so listing the tables leaves the file as the app wrote it.
		SQLiteDatabase data = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor tables = data.rawQuery("SELECT name FROM sqlite_master WHERE type='table' ORDER BY name", null);
		StringBuilder names = new StringBuilder();
		while (tables.moveToNext()) {
			names.append(' ').append(tables.getString(0));
		}
		tables.close();
		data.close();
		System.out.println("== database " + db + ", tables:" + names);
	}

	/**
	 * Depth-first walk; a view that is not VISIBLE is skipped together with its whole subtree. A
	 * TextView prints its text, else its hint in brackets, else "(picture button)": an empty field
	 * with hint "Password" prints "[Password]".
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String shown = text.getText().length() > 0 ? text.getText().toString()
					: text.getHint() != null ? "[" + text.getHint() + "]" : "(picture button)";
			System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
		} else if (view.isClickable()) {
			System.out.println("  " + view.getClass().getSimpleName() + " (picture button)");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
