/*
 * Shows one image, named by the ImgURL extra, full-width on a blue page in a zoomable WebView.
 * onCreate builds the HTML around the escaped URL and loads it, keeping progressBar visible until
 * myWebClient reports the page finished. Links are followed inside the view, and Back steps
 * through the WebView's history before leaving the activity.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class ImageZoomView extends Activity {

	WebView web;
	ProgressBar progressBar;
	public String strImgeURL;
	WebView webview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagezoominout);
		Bundle b_val = getIntent().getExtras();
		if (b_val != null) {
			strImgeURL= b_val.getString("ImgURL").toString();
		}
		System.out.println("ImgURL"+strImgeURL);

		web = (WebView) findViewById(R.id.wvcalendar);
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setSupportZoom(true);
		web.getSettings().setBuiltInZoomControls(true); 
		web.getSettings().setDomStorageEnabled(true);
		web.getSettings().setLoadWithOverviewMode(true);
		web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); 
		web.getSettings().setUseWideViewPort(true);
		web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		web.setScrollbarFadingEnabled(true);
		web.setWebViewClient(new myWebClient());
		Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();
		int height = display.getHeight();
		String strnc="";
		// Escaping keeps quotes in the URL from breaking the src attribute; a null URL becomes the
		// text "null".
		String imgSrc = TextUtils.htmlEncode(String.valueOf(strImgeURL));
		// All four screen-size branches build the same page.
		if((getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
		{
			strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""+ imgSrc+"\"    width=\"100%\" /></center></body></html>";
			// on normal screens...
		}
		else if((getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
		{
			// on a large screen device ...
			strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""+ imgSrc+"\"   width=\"100%\"  /></center></body></html>";
		}
		else if((getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)
		{
			strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""+ imgSrc+"\"   width=\"100%\"  /></center></body></html>";
		}
		else
		{
			strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""+ imgSrc+"\"   width=\"100%\"  /></center></body></html>";
		}
		// Empty base and history URLs; the image loads from its absolute src address.
		web.loadDataWithBaseURL("", strnc, "text/html","UTF-8",""); 
		System.gc();
		Runtime.getRuntime().gc();
		progressBar.setVisibility(ProgressBar.VISIBLE);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous page in the WebView while it has one; only after that does it
		// reach the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
			web.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public class myWebClient extends WebViewClient
	{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			// Loading the link in this view and returning true keeps navigation inside the
			// WebView, where Back can return to the image.
			view.loadUrl(url);
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);

			progressBar.setVisibility(ProgressBar.GONE);


		}	
	}

}
