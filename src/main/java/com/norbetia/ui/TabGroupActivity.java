package com.norbetia.ui;

import java.util.ArrayList;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;

/**
 * A tab's stack of child screens: startChildActivity shows a child on top, BACK (also a BACK key-up
 * that the child left unhandled) or a child's finish() shows the previous one again, and the root
 * child's finish() finishes the tab.
 */
public class TabGroupActivity extends ActivityGroup
{
	private ArrayList<String> mIdList = new ArrayList<String>();

	public void startChildActivity(String id, Intent intent)
	{
		// CLEAR_TOP reuses an id's existing screen. The id is moved to the end so each id is
		// listed once, topmost last.
		Window window = getLocalActivityManager().startActivity(id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		// If no window comes back, nothing is shown and the stack is left as it was.
		if (window != null) {
			mIdList.remove(id);
			mIdList.add(id);
			setContentView(window.getDecorView());
		}
	}

	@Override
	public void finishFromChild(Activity child)
	{
		LocalActivityManager manager = getLocalActivityManager();
		int last = mIdList.size() - 1;
		// Finishing the root child, or with no children, finishes the whole tab.
		if (last < 1) {
			finish();
			return;
		}
		// A second finish() of the same screen finds it gone from the top: nothing more to close.
		if (manager.getActivity(mIdList.get(last)) != child)
			return;
		manager.destroyActivity(mIdList.remove(last), true);
		String id = mIdList.get(last - 1);
		// Restarting with the screen's own intent brings back its existing window to show again.
		setContentView(manager.startActivity(id, manager.getActivity(id).getIntent()).getDecorView());
	}

	@Override
	public void onBackPressed()
	{
		// Needs at least one child started.
		getLocalActivityManager().getActivity(mIdList.get(mIdList.size() - 1)).finish();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// BACK is taken on key-up, after the child had its chance to handle it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
