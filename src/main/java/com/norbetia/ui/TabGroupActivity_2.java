/*
 * Tab whose root child, started under id "FirstTabView", is BlueTab2; finishing that root finishes
 * the tab.
 */
package com.norbetia.ui;

import android.content.Intent;
import android.os.Bundle;

public class TabGroupActivity_2 extends TabGroupActivity
{
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);    
        startChildActivity("FirstTabView", new Intent(TabGroupActivity_2.this, BlueTab2.class));
    }
}
