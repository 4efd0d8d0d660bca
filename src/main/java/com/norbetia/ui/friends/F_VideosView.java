/*
 * Shows the f_videosview layout inside a TabGroupActivity and hands the back key to that group.
 * onKeyDown consumes back so this activity's own back handling never starts, and onKeyUp then
 * calls the parent's onBackPressed; the parent must be a TabGroupActivity, or the cast throws.
 * Restarting or resuming resets the shared BlueTab1.BackYN flag to "NO".
 */
package com.norbetia.ui.friends;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.norbetia.ui.BlueTab1;
import com.norbetia.ui.R;
import com.norbetia.ui.TabGroupActivity;

public class F_VideosView extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_videosview);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {					
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {					
			TabGroupActivity parentActivity = (TabGroupActivity) getParent();
			parentActivity.onBackPressed();
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_1");
		BlueTab1.BackYN = "NO";
	}
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN = "NO";
	}
}
