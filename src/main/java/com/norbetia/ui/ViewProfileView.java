/*
 * Shows a fixed profile layout inside a tab group and loads no data. Back is swallowed on key down
 * and passed to the parent TabGroupActivity's onBackPressed on key up, and each restart or resume
 * sets BlueTab1.BackYN to "YES".
 */
package com.norbetia.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class ViewProfileView extends Activity{

	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewprofileview);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	 boolean result = true;
	 if(keyCode==KeyEvent.KEYCODE_BACK)
	 {    
	  return result;
	 }
	 return super.onKeyDown(keyCode, event);
	}
	public boolean onKeyUp(int keyCode,KeyEvent event)
	{
	 boolean result = true;
	 if(keyCode==KeyEvent.KEYCODE_BACK)
	 {
	  
	  // The cast means this screen works only when its parent is a TabGroupActivity.
	  TabGroupActivity parentActivity = (TabGroupActivity) getParent();
	  parentActivity.onBackPressed();
	 }
	 else
	    result = super.onKeyUp(keyCode, event);

	 return result;
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_1");
		
		BlueTab1.BackYN="YES";
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");

		BlueTab1.BackYN="YES";

	}
}
