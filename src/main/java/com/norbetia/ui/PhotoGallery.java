/*
 * Shows the photos in PhotoView.photos in a horizontal Gallery, one full-size ImageView per item.
 * The adapter builds each view and passes that item's image string to ImageLoaderLarge, which
 * fills the view.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import com.norbetia.bean.PhotoBean;

import java.util.ArrayList;

public class PhotoGallery extends Activity  {

	public String status;

	Button btnMediaBackUI;
	/**
	 * Static flag set to "LARGE" whenever a gallery item is drawn, so other classes can read it.
	 */
	public static String PRMLARGEPHOTO;
	ImageView imageView;
	
	public ImageLoaderLarge imageLoader;
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.photogallery);     
	         
	        this.getIntent().getExtras();
	        Gallery ga = (Gallery)findViewById(R.id.Gallery01);
	        // Sends a DPAD_LEFT press to the gallery before it has an adapter.
	        ga.onKeyDown( KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN ,0));
        
			ga.setAdapter(new ImageAdapter(this,R.layout.photogallery, PhotoView.photos));

	    }		
	
	 @Override
		protected void onRestart() {
			super.onRestart();
			System.out.println("Restart Called BT_1");
			BlueTab1.BackYN = "YES";
		}

		@Override
		protected void onResume() {
			super.onResume();
			System.out.println("Resume Called BT_1");
			BlueTab1.BackYN = "YES";
		}
		
	 
	  public class ImageAdapter extends ArrayAdapter<PhotoBean>	  
		{
			private Context ctx;
			private Activity activity;
			private ArrayList<PhotoBean> items;
			int imageBackground;
			
			
			public ImageAdapter(Activity context,int textViewResourceId,ArrayList<PhotoBean> items)
			{
				super(context, textViewResourceId, items);
				ctx = context;
				activity=context;
				this.items = items;  
				// Reads the themed gallery item background, falling back to 1 if the attribute is
				// absent; the TypedArray is recycled once the id is copied out.
				TypedArray ta = obtainStyledAttributes(R.styleable.Gallery1);
			    imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
			    ta.recycle();
				
				// Fills the activity's imageLoader field, so the loader is created when the
				// adapter is built.
				imageLoader = new ImageLoaderLarge(ctx.getApplicationContext());
				
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) 
			{
				PRMLARGEPHOTO="LARGE";
				PhotoBean	o = items.get(position);
				
				// A new ImageView is built on every call, and convertView is never used.
				ImageView iv = new ImageView(ctx);

				
				iv.setTag(o.images);
				System.out.println(o.images);
				String s = o.images;
				// The view is tagged with the image string it is meant to show, the same string
				// passed to DisplayImage next.
				iv.setTag(s);
				
				imageLoader.DisplayImage(s, activity, iv);

				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				// Each item is a fixed 320 by 360 pixels and the image is stretched to fill it.
				iv.setLayoutParams(new Gallery.LayoutParams(320,360));
				iv.setBackgroundResource(imageBackground);
					
				return iv;
			}
			
				public float getScale(boolean focused, int offset) {
				        /* Formula: 1 / (2 ^ offset) */
				        return Math.max(0, 1.0f / (float)Math.pow(2, Math.abs(offset)));
				    }     
			
				
				
		}
	  
	  
	
}
