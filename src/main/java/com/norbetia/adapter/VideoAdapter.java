/*
 * Shows VideoBean items as thumbnail-only rows. The constructor gets the inflater and builds one
 * ImageLoader. getView inflates the videodata layout for new rows or reuses a recycled row through
 * the ViewHolder kept in its tag, and then either shows the bundled icon or hands the thumbnail
 * URL, the image view and the activity to the loader.
 */
package com.norbetia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.norbetia.bean.VideoBean;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.util.List;

public class VideoAdapter extends ArrayAdapter<VideoBean> {

	 private int resource;
	 private Activity activity;
	 public ImageLoader imageLoader; 
	 /**
	  * This adapter's own, from the activity it was made for.
	  */
	 private LayoutInflater inflater=null;

	 public VideoAdapter(Activity context, int resource, List<VideoBean> items) {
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
				   // The layout is always videodata; the row holds only the imgThumbnail view.
				   v = inflater.inflate(R.layout.videodata, null);   
			   }catch (Exception e) {
			    
				   	e.getMessage();
			   }
			   viewHolder = new ViewHolder();
			   
			   try{
				   viewHolder.img = (ImageView) v.findViewById(R.id.imgThumbnail);
			   }catch (Exception e) {
				   	e.getMessage();
				}
			   // Kept in the row's tag so that recycled rows skip the findViewById lookup.
			   v.setTag(viewHolder);
		  }else {
			   viewHolder = (ViewHolder) v.getTag();
		  }
		  // The thumbnail value is matched without regard to case, so "NOIMAGE.PNG" also selects
		  // the bundled icon and no load is started.
		  if(getItem(position).thumbnail.toString().equalsIgnoreCase("noimage.png"))
			  viewHolder.img.setImageResource(R.drawable.icon);
		  else
		  {
			  try{
				  String i_url =getItem(position).thumbnail.toString();
				  System.out.println("i url"+i_url);
				  // The image view's tag is set to the thumbnail URL requested for it; on a
				  // recycled row it replaces the URL of the earlier item.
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
