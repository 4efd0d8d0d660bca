/*
 * Binds a list of PhotoCommentBean items to comment rows showing the user's name, the comment text
 * and a thumbnail. The constructor gets the inflater and builds one ImageLoader. getView creates a
 * row from the photocommentdata layout or reuses a recycled one through its tagged ViewHolder,
 * writes both text fields, and then either shows the bundled icon or hands the thumb URL and the
 * activity to the loader.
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

import com.norbetia.bean.PhotoCommentBean;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.util.List;

public class PhotoCommentAdapter extends ArrayAdapter<PhotoCommentBean> {

	 private int resource;
	 private Activity activity;
	 public ImageLoader imageLoader; 
	 /**
	  * This adapter's own, from the activity it was made for.
	  */
	 private LayoutInflater inflater=null;

	 public PhotoCommentAdapter(Activity context, int resource, List<PhotoCommentBean> items) {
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
				   v = inflater.inflate(R.layout.photocommentdata, null);   
			   }catch (Exception e) {
			    
				   	e.getMessage();
			   }
			   viewHolder = new ViewHolder();
			   
			   try{
				   viewHolder.img = (ImageView) v.findViewById(R.id.imgThumbnail);
				   viewHolder.username = (TextView)  v.findViewById(R.id.tvUserName);
				   viewHolder.comment = (TextView)  v.findViewById(R.id.tvComment);
			   }catch (Exception e) {
				   	e.getMessage();
				}
			   // The holder is kept in the row's tag, so recycled rows skip the three findViewById
			   // lookups.
			   v.setTag(viewHolder);
		  }else {
			   viewHolder = (ViewHolder) v.getTag();
		  }
		  // Both text fields share one try, so an exception thrown while writing user or commenrt
		  // is caught here and the thumbnail step below still runs.
		  try{
			  viewHolder.username.setText(getItem(position).user.toString());
			  viewHolder.comment.setText(getItem(position).commenrt.toString());
		  }catch (Exception e) {
				e.getMessage();
			}
		  // Case is ignored, so "NOIMAGE.PNG" also selects the bundled icon and no load is
		  // requested.
		  if(getItem(position).thumb.toString().equalsIgnoreCase("noimage.png"))
			  viewHolder.img.setImageResource(R.drawable.icon);
		  else
		  {
			  try{
				  String i_url =getItem(position).thumb.toString();
				  System.out.println("i url"+i_url);
				  // The image view is tagged with the thumb URL being loaded; on a recycled row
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
		  private TextView comment;
		  private TextView username;
		  private ImageView img;
		  
		  
	 }
}
