/*
 * Binds a list of B1MyReleaseBean items to release-record rows, each row showing the item's
 * species text and a thumbnail. The constructor gets the layout inflater and builds one
 * ImageLoader for this adapter. getView creates or recycles a row, fills it through a ViewHolder
 * kept in the row's tag, and then either shows the bundled icon or hands the thumbnail URL to the
 * loader together with the activity.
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

import com.norbetia.bean.B1MyReleaseBean;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.util.List;

public class B1ReleaseRecordAdapter extends ArrayAdapter<B1MyReleaseBean> {

	 private int resource;
	 private Activity activity;
	 public ImageLoader imageLoader; 
	 /**
	  * This adapter's own, from the activity it was made for.
	  */
	 private LayoutInflater inflater=null;

	 public B1ReleaseRecordAdapter(Activity context, int resource, List<B1MyReleaseBean> items) {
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
				   v = inflater.inflate(R.layout.b1myreleasedata, null);   
			   }catch (Exception e) {
			    
				   	e.getMessage();
			   }
			   viewHolder = new ViewHolder();
			   
			   try{
				   viewHolder.img = (ImageView) v.findViewById(R.id.imgThumbnail);
				   // The species text is written into the view with id tvFriendsName in the
				   // b1myreleasedata layout.
				   viewHolder.tvSpecies = (TextView)  v.findViewById(R.id.tvFriendsName);
			   }catch (Exception e) {
				   	e.getMessage();
				}
			   // The holder travels with the row view, so when the list hands this row back as
			   // convertView the lookups above are not repeated.
			   v.setTag(viewHolder);
		  }else {
			   viewHolder = (ViewHolder) v.getTag();
		  }
		  viewHolder.tvSpecies.setText(getItem(position).species.toString());
		  // The test ignores case, so "noimage.png" and "NOIMAGE.PNG" both show the bundled icon;
		  // any other thumb value is treated as a URL.
		  if(getItem(position).thumb.toString().equalsIgnoreCase("noimage.png")){
			  viewHolder.img.setImageResource(R.drawable.icon);
		  }else
		  {
			  try{
				  String i_url =getItem(position).thumb.toString();
				  System.out.println("i url"+i_url);
				  // This tags the image view, not the row: the row's tag is the holder, while the
				  // image's tag is the thumb URL now being requested for it.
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
		 
		  private TextView tvSpecies;
		  private ImageView img;
		  
		  
	 }
}
