/*
 * Shows PhotoBean items as image-only rows, using each item's image field where PhotoAdapter uses
 * thumb. The constructor sets the shared inflater and builds one ImageLoader. getView inflates the
 * photodata layout or reuses a recycled row through its tagged ViewHolder, and then either shows
 * the bundled icon or hands the image URL and the activity to the loader.
 */
package com.norbetia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.norbetia.bean.PhotoBean;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.util.List;

public class PhotoAdapter_Trophy extends ArrayAdapter<PhotoBean> {

	 private int resource;
	 private Activity activity;
	 public ImageLoader imageLoader; 
	 /**
	  * Static, so every PhotoAdapter_Trophy instance uses one inflater, replaced each time a new
	  * instance is built.
	  */
	 private static LayoutInflater inflater=null;

	 public PhotoAdapter_Trophy(Activity context, int resource, List<PhotoBean> items) {
		  super(context, resource, items);
		  this.activity = context;
		  this.resource = resource;
		  inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  imageLoader=new ImageLoader(activity.getApplicationContext());
	 }
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
		  
		  View v = convertView;
		  ViewHolder viewHolder;
		  
		  if (convertView == null) {
			   
			   try{
				   // Uses the same photodata layout and icon_image view as PhotoAdapter.
				   v = inflater.inflate(R.layout.photodata, null);   
			   }catch (Exception e) {
			    
				   	e.getMessage();
			   }
			   viewHolder = new ViewHolder();
			   
			   try{
				   viewHolder.img = (ImageView) v.findViewById(R.id.icon_image);
			   }catch (Exception e) {
				   	e.getMessage();
				}
			   v.setTag(viewHolder);
		  }else {
			   viewHolder = (ViewHolder) v.getTag();
		  }
		  // The image value is matched without regard to case, so "NoImage.PNG" also gets the
		  // bundled icon.
		  if(getItem(position).image.toString().equalsIgnoreCase("noimage.png"))
			  viewHolder.img.setImageResource(R.drawable.icon);
		  else
		  {
			  try{
				  String i_url =getItem(position).image.toString();
				  System.out.println("i url"+i_url);
				  // The image view is tagged with the URL requested for it; the row view's own tag
				  // still holds the ViewHolder.
				  viewHolder.img.setTag(i_url);
				  System.out.println("Call"+i_url);
				  imageLoader.DisplayImage(i_url, activity, viewHolder.img);
				  
			  }catch (Exception e) {
					e.getMessage();
				}
		  }
		   
		  return v;
	 }
	 public class ViewHolder{
		 
		  private ImageView img;
		  
		  
	 }
}
