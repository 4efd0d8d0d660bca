/*
 * Binds a list of AlbumViewBean items to album rows for a list view, each row showing the item's
 * name and a cover picture. The constructor gets the layout inflater and builds one ImageLoader
 * for this adapter. getView reuses a recycled row's ViewHolder, writes the name, and then either
 * shows the bundled icon or passes the cover URL, the image view and the activity to the loader.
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

import com.norbetia.bean.AlbumViewBean;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.util.List;

public class AlbumAdapter extends ArrayAdapter<AlbumViewBean> {

	 private int resource;
	 private Activity activity;
	 /**
	  * Built from the application context in the constructor; the activity itself is passed
	  * separately on each DisplayImage call.
	  */
	 public ImageLoader imageLoader; 
	 /**
	  * This adapter's own, from the activity it was made for.
	  */
	 private LayoutInflater inflater=null;

	 public AlbumAdapter(Activity context, int resource, List<AlbumViewBean> items) {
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
				   v = inflater.inflate(R.layout.albumviewdata, null);   
			   }catch (Exception e) {
			    
				   	e.getMessage();
			   }
			   viewHolder = new ViewHolder();
			   
			   try{
				   viewHolder.img = (ImageView) v.findViewById(R.id.icon_image);
				   viewHolder.tvAlbumName = (TextView)  v.findViewById(R.id.tvAlbumName);
			   }catch (Exception e) {
				   	e.getMessage();
				}
			   // The holder is kept in the row's tag so that a recycled row gets it back in the
			   // else branch and skips the findViewById lookups.
			   v.setTag(viewHolder);
		  }else {
			   viewHolder = (ViewHolder) v.getTag();
		  }
		  viewHolder.tvAlbumName.setText(getItem(position).name.toString());
		  // The comparison ignores case, so a cover of "NoImage.PNG" also gets the bundled icon
		  // and no load is requested.
		  if(getItem(position).cover.toString().equalsIgnoreCase("noimage.png"))
			  viewHolder.img.setImageResource(R.drawable.icon);
		  else
		  {
			  try{
				  String i_url =getItem(position).cover.toString();
				  System.out.println("i url"+i_url);
				  // The image view's own tag holds the URL of its latest request, and on a
				  // recycled row this replaces the URL set for the row's earlier item.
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
		 
		  private TextView tvAlbumName;
		  private ImageView img;
		  
		  
	 }
}
