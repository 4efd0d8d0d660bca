/*
 * Binds a list of SpeciesListingBean items to rows showing a common name, species information and
 * a thumbnail. Both text fields are parsed as HTML before display. The constructor gets the
 * inflater and builds one ImageLoader. getView creates a row from the specieslistingdata layout or
 * reuses a recycled one through its tagged ViewHolder, fills the text, and then either shows the
 * bundled icon or asks the loader for the thumb URL.
 */
package com.norbetia.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbetia.bean.SpeciesListingBean;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.util.List;

public class SpeciesListingAdapter extends ArrayAdapter<SpeciesListingBean> {

	 private int resource;
	 private Activity activity;
	 public ImageLoader imageLoader; 
	 /**
	  * This adapter's own, from the activity it was made for.
	  */
	 private LayoutInflater inflater=null;

	 public SpeciesListingAdapter(Activity context, int resource, List<SpeciesListingBean> items) {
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
				   v = inflater.inflate(R.layout.specieslistingdata, null);   
			   }catch (Exception e) {
			    
				   	e.getMessage();
			   }
			   viewHolder = new ViewHolder();
			   
			   try{
				   viewHolder.img = (ImageView) v.findViewById(R.id.ivImage);
				   viewHolder.tvName = (TextView)  v.findViewById(R.id.tvName);
				   // ivImage, tvName and tvInfo are looked up only when a row is first inflated.
				   viewHolder.tvInfo = (TextView)  v.findViewById(R.id.tvInfo);
			   }catch (Exception e) {
				   	e.getMessage();
				}
			   // Recycled rows read this holder back from their tag in the else branch.
			   v.setTag(viewHolder);
		  }else {
			   viewHolder = (ViewHolder) v.getTag();
		  }
		  // Html.fromHtml renders markup instead of printing it, so "<b>Oak</b>" appears as a bold
		  // "Oak" and "&amp;" appears as "&".
		  viewHolder.tvName.setText(Html.fromHtml(getItem(position).Common_Name.toString()));
		  viewHolder.tvInfo.setText(Html.fromHtml(getItem(position).Species_Information.toString()));
		  // Case is ignored, so "NoImage.png" also gets the bundled icon.
		  if(getItem(position).thumb.toString().equalsIgnoreCase("noimage.png"))
			  viewHolder.img.setImageResource(R.drawable.icon);
		  else
		  {
			  try{
				  String i_url =getItem(position).thumb.toString();
				  System.out.println("i url"+i_url);
				  // The image view is tagged with the thumb URL being requested; the row's tag
				  // stays the ViewHolder.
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
		 
		  private TextView tvName;
		  private ImageView img;
		  private TextView tvInfo;
		  
		  
	 }
}
