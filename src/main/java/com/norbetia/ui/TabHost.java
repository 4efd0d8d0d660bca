/*
 * Builds the main screen's five tabs, each with a label, an icon and an Intent that runs one tab
 * group activity inside the tab. Tabs appear in the order they are added, so reordering the addTab
 * calls reorders the bar.
 */
package com.norbetia.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;

public class TabHost extends TabActivity 
{

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    android.widget.TabHost tabHost = getTabHost();
	    // Group and icon numbers do not follow tab position: Capture runs group 4, My Releases
	    // group 3, Cabinet group 5 and the last tab group 2. Every tab Intent carries
	    // FLAG_ACTIVITY_CLEAR_TOP.
	    tabHost.addTab(tabHost.newTabSpec("Home").setIndicator("Home", getResources().getDrawable(R.drawable.tabhost_tab1)).setContent(new Intent(this, TabGroupActivity_1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
	    tabHost.addTab(tabHost.newTabSpec("Capture").setIndicator("Capture", getResources().getDrawable(R.drawable.tabhost_tab2)).setContent(new Intent(this, TabGroupActivity_4.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
	    tabHost.addTab(tabHost.newTabSpec("My Releases").setIndicator("My Releases", getResources().getDrawable(R.drawable.tabhost_tab4)).setContent(new Intent(this, TabGroupActivity_3.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
	    tabHost.addTab(tabHost.newTabSpec("Cabinet").setIndicator("Cabinet", getResources().getDrawable(R.drawable.tabhost_tab5)).setContent(new Intent(this, TabGroupActivity_5.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
	    tabHost.addTab(tabHost.newTabSpec("Fishbook").setIndicator("Fishbook", getResources().getDrawable(R.drawable.tabhost_tab3)).setContent(new Intent(this, TabGroupActivity_2.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));

	    // Only logs the selected tab id; the switch itself is done by the tab host.
	    tabHost.setOnTabChangedListener(new android.widget.TabHost.OnTabChangeListener(){
	    	@Override
	    	public void onTabChanged(String tabId) 
	    	{
	    		 System.out.println("Tab Changed:"+tabId);
	    	}});
      
	}

	
}
