/*
 * Shows one species' detail: name, family, HTML info text and a thumbnail decoded from bytes, all
 * read from static fields of speciesid in onCreate. onCreate also copies the name, an HTML caption
 * and the id into this class's static fields. Tapping the image opens ImageZoom_Species through
 * the parent TabGroupActivity, and back finishes the screen. LoadImage and OpenHttpConnection
 * together fetch and decode an image over HTTP GET.
 */
package com.gardania.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gardania.Bean.SpeciesDetailBean;
import com.norbetia.ui.BlueTab1;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;
import com.norbetia.ui.TabGroupActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class BlueTab3SpeciesDetail extends Activity 
{
	Button btnInMapView;
	TextView tvName_1;
	TextView tvName_2;
	TextView tvInfo;
	ImageButton ivImage;
	ProgressDialog progressDialog = null;
	SpeciesDetailBean blogDetailData = new SpeciesDetailBean();
	String ImgURL_1,ImgURL,strURL;
	double lat,lang;
	public ImageLoader imageLoader;
	/**
	 * Static, so they hold the last species shown even after this activity is gone.
	 */
	public static String ID,title_1,title_2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab3speciesdetail);
		
		btnInMapView= (Button)findViewById(R.id.btnInMapView);
		
		tvName_1 = (TextView)findViewById(R.id.tvName_1);
		tvName_2  = (TextView)findViewById(R.id.tvName_2);
		tvInfo = (TextView)findViewById(R.id.tvInfo);
		tvInfo.setMovementMethod(new ScrollingMovementMethod());
		ivImage = (ImageButton)findViewById(R.id.ivImage);
		imageLoader= new ImageLoader(getApplicationContext());
		// Shown and dismissed within this same onCreate, around the synchronous setup below.
		progressDialog = ProgressDialog.show(getParent(), "Loading", "Please wait while loading...");
		
		title_1 =speciesid.COMMON_NAME;
		// HTML caption with name and family separated by <br> breaks.
		title_2 ="Common Name - "+speciesid.COMMON_NAME+"<br><br>Family - "+speciesid.FAMILY+"<br><br>";
		
		// Decoded from bytes already in memory; no network is used for the thumbnail.
		byte[] thumb = speciesid.THUMB;
		ByteArrayInputStream imageStreams = new ByteArrayInputStream(thumb);
		Bitmap theImage = BitmapFactory.decodeStream(imageStreams);	
		ivImage.setImageBitmap(theImage);
		
		tvName_1.setText(speciesid.COMMON_NAME);
		tvName_2.setText(speciesid.FAMILY);
		// INFO is rendered as HTML, and the scrolling movement method set above lets long text
		// scroll inside its view.
		tvInfo.setText(Html.fromHtml(speciesid.INFO));
		ID = speciesid.ID;
		progressDialog.dismiss();
		
		btnInMapView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) 
			{
			}
		});
		ivImage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) 
			{
				// Passes the ImgURL field under the same key name to the zoom screen.
				Intent myintent = new Intent(getParent(),ImageZoom_Species.class);
				myintent.putExtra("ImgURL", ImgURL);
				((TabGroupActivity) getParent()).startChildActivity("ImageZoomView", myintent);
			}
		});
		
	}

	/**
	 * An IOException from opening or closing the stream is dropped, leaving the bitmap null.
	 */
	private Bitmap LoadImage(String URL, BitmapFactory.Options options) 
	{
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = OpenHttpConnection(URL);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			if (in != null) {
				in.close();
			}
		} catch (IOException e1) {
			
		}
		return bitmap;
	}
	
		
    /**
     * Returns the response stream only for HTTP 200; other statuses or errors after the connection
     * object exists give null, while a malformed URL or failing openConnection throws IOException.
     */
    private InputStream OpenHttpConnection(String strURL) throws IOException
	    {
	        InputStream inputStream = null;
	        URL url = new URL(strURL);
	        URLConnection conn = url.openConnection();
	        
	        try{
	                HttpURLConnection httpConn = (HttpURLConnection)conn;
	                httpConn.setRequestMethod("GET");
	                httpConn.connect();
	
	                if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                        inputStream = httpConn.getInputStream();
	                }
	        }
	        catch (Exception ex)
	        {
	        }
	        return inputStream;
		}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	// Key up also finishes, so whichever back event arrives first closes the screen.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		finish();
		return true;
	}
	return super.onKeyDown(keyCode, event);
}

@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
if (keyCode == KeyEvent.KEYCODE_BACK) {
	
	finish();
	return true;
}
return super.onKeyUp(keyCode, event);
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
