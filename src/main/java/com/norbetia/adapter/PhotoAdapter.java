/*
 * Shows a grid or list of PhotoBean thumbnails, one image per row and no text. The constructor
 * sets the shared inflater and builds one ImageLoader; getView inflates the photodata layout for
 * new rows, caches the image view in a ViewHolder kept in the row's tag, and then either shows the
 * bundled icon or passes the thumb URL to the loader.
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

public class PhotoAdapter extends ArrayAdapter<PhotoBean> {

	 private int resource;
	 private Activity activity;
	 public ImageLoader imageLoader; 
	 /**
	  * Static, so all PhotoAdapter instances share one inflater and the latest constructor to run
	  * sets it.
	  */
	 private static LayoutInflater inflater=null;

	 public PhotoAdapter(Activity context, int resource, List<PhotoBean> items) {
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
			   // Recycled rows get this holder back from their tag, so icon_image is looked up
			   // once per row view.
			   v.setTag(viewHolder);
		  }else {
			   viewHolder = (ViewHolder) v.getTag();
		  }
		  // The match ignores case, so a thumb of "NOIMAGE.PNG" also shows the bundled icon
		  // instead of starting a load.
		  if(getItem(position).thumb.toString().equalsIgnoreCase("noimage.png"))
			  viewHolder.img.setImageResource(R.drawable.icon);
		  else
		  {
			  try{
				  String i_url =getItem(position).thumb.toString();
				  System.out.println("i url"+i_url);
				  // The image view is tagged with the URL it is about to load; on a recycled row
				  // this replaces the URL of the earlier item.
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
