/*
 * Binds a list of FriendsBean items to friend rows, each row showing the friend's name and a
 * thumbnail. The constructor sets the inflater and builds an ImageLoader; getView creates a row
 * from the friendsdata layout or reuses a recycled one through its ViewHolder, writes the name,
 * and either shows the bundled icon or asks the loader for the thumbnail URL.
 */
package com.norbetia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbetia.bean.FriendsBean;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.util.List;

public class FriendsAdapter extends ArrayAdapter<FriendsBean> {

	 private int resource;
	 private Activity activity;
	 public ImageLoader imageLoader; 
	 /**
	  * Static, so every FriendsAdapter shares this one inflater, and each new instance's
	  * constructor replaces it with one obtained from its own activity.
	  */
	 private static LayoutInflater inflater=null;

	 public FriendsAdapter(Activity context, int resource, List<FriendsBean> items) {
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
				   v = inflater.inflate(R.layout.friendsdata, null);   
			   }catch (Exception e) {
			    
				   	e.getMessage();
			   }
			   viewHolder = new ViewHolder();
			   
			   try{
				   viewHolder.img = (ImageView) v.findViewById(R.id.imgThumbnail);
				   viewHolder.tvFName = (TextView)  v.findViewById(R.id.tvFriendsName);
			   }catch (Exception e) {
				   	e.getMessage();
				}
			   // Caching the holder in the row's tag makes the else branch below a plain tag read
			   // for recycled rows.
			   v.setTag(viewHolder);
		  }else {
			   viewHolder = (ViewHolder) v.getTag();
		  }
		  viewHolder.tvFName.setText(getItem(position).name.toString());
		  // Case is ignored in this match, so "NoImage.png" also selects the bundled icon.
		  if(getItem(position).thumb.toString().equalsIgnoreCase("noimage.png")){
			  viewHolder.img.setImageResource(R.drawable.icon);
		  }else
		  {
			  try{
				  String i_url =getItem(position).thumb.toString();
				  System.out.println("i url"+i_url);
				  // The image view's tag becomes the requested thumb URL before the loader is
				  // called.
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
		 
		  private TextView tvFName;
		  private ImageView img;
		  
		  
	 }
}
