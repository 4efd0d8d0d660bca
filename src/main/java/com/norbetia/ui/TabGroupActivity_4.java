/*
 * Starts this tab group's first child screen on creation, choosing between two BlueTab4 classes by
 * network state. onCreate calls the superclass first so the group can host children, then
 * isInternetOn reads the system connectivity service, stores the answer in netStatus and returns
 * it; connected picks this package's BlueTab4, otherwise the same-named class from the other view
 * package.
 */
package com.norbetia.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

public class TabGroupActivity_4 extends TabGroupActivity
{
	/**
	 * Stays true unless isInternetOn's disconnected test matches.
	 */
	Boolean netStatus = true;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);    
        netStatus = isInternetOn();
		if(netStatus == true)
        {
			System.out.println("true");
        	startChildActivity("FirstTabView", new Intent(TabGroupActivity_4.this, BlueTab4.class));
        }
        else if (netStatus == false)
        {
        	startChildActivity("FirstTabView", new Intent(TabGroupActivity_4.this, com.gardania.view.BlueTab4.class));
        }
         
    }
	 /**
	  * Returns true if mobile (when reported) or Wi-Fi is connected or connecting, else false if
	  * mobile is absent or either link is disconnected; in any other case the previous netStatus
	  * is returned, e.g. mobile suspended with Wi-Fi unknown gives true on first use.
	  */
	 public final boolean isInternetOn() {
		 		 
			// get Connectivity Manager object to check connection
			ConnectivityManager connec = (ConnectivityManager) getSystemService(this.getBaseContext().CONNECTIVITY_SERVICE);
	 
			// Check for network connections
			if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED ||
		             connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING ||
		             connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING ||
		             connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED ) 
			{
			// if connected with internet
				netStatus = true;
				
			} 
	        else if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.DISCONNECTED ||
	                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED  ) 
			{
					netStatus= false;
			}
	     return netStatus;
	 }
}
