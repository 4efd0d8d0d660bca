/*
 * Shows a weather page in a WebView by loading generated HTML whose iframe points at a fixed
 * remote page. onCreate turns on JavaScript and zoom, checks connectivity and shows an offline
 * alert when there is no network. It then sizes the iframe from the screen-size class and passes
 * the markup to load. The custom client keeps navigation inside the WebView and hides the progress
 * bar when a page finishes. The back key walks the WebView history before falling back to the
 * activity.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class WeatherView extends Activity{
 
	WebView web;
	WebView webview;
	/**
	 * Holds the last isInternetOn result, which keeps its old value when neither branch there
	 * matches.
	 */
	Boolean netStatus=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fishingcalendarview);

		web = (WebView) findViewById(R.id.wvcalendar);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		web.setWebViewClient(new myWebClient());
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setSupportZoom(true);
		web.getSettings().setBuiltInZoomControls(true);
		web.requestFocus(View.FOCUS_DOWN); 
		netStatus=isInternetOn();
		
		// The alert only informs; the page load below still runs offline.
		if(netStatus==false){
			
			AlertCall("You are using AnglerHub offline, no content will be available...");
			
		}
		
		
		 // getWidth and getHeight give the display size in pixels, written as literal attributes
		 // for normal and small screens.
		 Display display = getWindowManager().getDefaultDisplay();
	      
	       int width = display.getWidth();
	       int height = display.getHeight();
	       
	  String map="";    
	       // Masking keeps only the size bits of screenLayout; large screens and any unmatched
	       // class, such as extra large or undefined, get a 100% iframe instead.
	       int num=(getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
	       
	        if(num==Configuration.SCREENLAYOUT_SIZE_NORMAL){
	            
	            // Example: a 480×800 normal screen yields body and iframe height="800"
	            // width="480".
	            map="<html><body  height=\""+ height+"\"  width=\""+ width+"\">" +
		    		"<iframe scrolling=\"yes\" height=\""+ height+"\"  width=\""+ width+"\" frameborder=\"0\"  style=\"border: 0pt none;\" src=\"http://www.anglerhub.example/weather/yrtest.php\"></iframe></body></html>"; 
	                
	        }
	        
	        else if(num==Configuration.SCREENLAYOUT_SIZE_LARGE)
	        {
	        	
	        	 map="<html><body  height=\"100%\"  width=\"100%\">" +
			    		"<iframe scrolling=\"yes\" height=\"100%\"  width=\"100%\" frameborder=\"0\"  style=\"border: 0pt none;\" src=\"http://www.anglerhub.example/weather/yrtest.php\"></iframe></body></html>"; 
	        }
	        
	        else if(num==Configuration.SCREENLAYOUT_SIZE_SMALL)
	        {
	        	map="<html><body  height=\""+ height+"\"  width=\""+ width+"\">" +
	    		"<iframe scrolling=\"yes\" height=\""+ height+"\"  width=\""+ width+"\" frameborder=\"0\"  style=\"border: 0pt none;\" src=\"http://www.anglerhub.example/weather/yrtest.php\"></iframe></body></html>"; 
	        	
	        	
	        }
	        else
	        {
	        	map="<html><body  height=\"100%\"  width=\"100%\">" +
	    		"<iframe scrolling=\"yes\" height=\"100%\"  width=\"100%\" frameborder=\"0\"  style=\"border: 0pt none;\" src=\"http://www.anglerhub.example/weather/yrtest.php\"></iframe></body></html>"; 	
	        }
		load(map);

	}

	/** Shows the page; the calendar and Facebook screens open their own address here. */
	void load(String map) {
		// loadData renders the markup string directly without a base URL; the iframe then fetches
		// its own page.
		web.loadData(map, "text/html", "utf-8");
	}
	

	ProgressBar progressBar;

	public class myWebClient extends WebViewClient {
		
		     @Override
		     public void onPageStarted(WebView view, String url, Bitmap favicon) {
		         super.onPageStarted(view, url, favicon);

		     }

		     @Override
		     public boolean shouldOverrideUrlLoading(WebView view, String url) {
		          // Every followed link loads in this same WebView, and returning true keeps the
		          // system from handing it to a browser.
		          view.loadUrl(url);
		         return true;
		     }

		     @Override
		     public void onPageFinished(WebView view, String url) {
		         super.onPageFinished(view, url);
		         // onPageStarted never shows the bar again, so it stays hidden after the first
		         // finished page.
		         progressBar.setVisibility(View.GONE);

		     }
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{   
			// Back first steps through the WebView's history, and the superclass handles the key
			// only when no history remains.
			if(web.canGoBack())
			{
				web.goBack();
			}
			else
				result = super.onKeyDown(keyCode, event);
		}
		else
			result = super.onKeyDown(keyCode, event);

		return result;
	}

	
	public final boolean isInternetOn() 
		{
		    ConnectivityManager connec=(ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);

		    // The device counts as online when mobile is present and connected or connecting, or
		    // when wifi is connected or connecting. The mobile entry is null-checked because it
		    // can be absent.
		    if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
		        connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
		        connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
		        connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ) 
		    	{
		    		netStatus=true;
		    	} 
		    
		    
		    else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED ||
		              connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED  ) 
		    {
		    	netStatus=false;
		    }
			return netStatus;
		}

	
	public void AlertCall(String AlertMsg) 
	{

		// Builds the dialog on the parent's context; because it isn't cancelable, only OK closes
		// it.
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
			alt_bld.setMessage(AlertMsg).setCancelable(false)
						.setNegativeButton("OK",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) 
							{
								dialog.cancel();
							}
						});
		AlertDialog alert = alt_bld.create();
		
		alert.setTitle("anglerhub.example");
		
		alert.show();

	}
}
