/*
 * Tab whose root child, started under id "FirstTabView", is BlueTab1; finishing that root finishes
 * the tab.
 */
package com.norbetia.ui;

import android.content.Intent;
import android.os.Bundle;

public class TabGroupActivity_1 extends TabGroupActivity
{
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);    
        startChildActivity("FirstTabView", new Intent(TabGroupActivity_1.this, BlueTab1.class));
    }
}
