/*
 * Shows one image full screen in a zoomable TouchImageView, handing the URL from a static field of
 * BlueTab1MyReleasesDetail to ImageLoader.DisplayImage.
 */
package com.norbetia.zoomin;

import android.app.Activity;
import android.os.Bundle;

import com.norbetia.ui.BlueTab1MyReleasesDetail;
import com.norbetia.ui.ImageLoader;

public class TouchImageViewActivity extends Activity{

	
	public ImageLoader imageLoader;
	
	public void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        
	        imageLoader=new ImageLoader(getApplicationContext());
	        
	        TouchImageView img = new TouchImageView(this);
	        img.setTag(BlueTab1MyReleasesDetail.imgURLVal);
	        // The URL is read from a static field, so it must be set before this activity is
	        // created.
	        imageLoader.DisplayImage(BlueTab1MyReleasesDetail.imgURLVal,this,img);
	        
	        //  Try setting the maxZoom
	        img.setMaxZoom(4f);
	        
	        // The image view alone becomes the whole content view, with no layout file.
	        setContentView(img);
	    }
	    
}
