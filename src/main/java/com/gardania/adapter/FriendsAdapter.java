/*
 * Adapter that turns ProfileGetSet items into friend rows showing a username and a thumbnail
 * decoded from bytes. New row views come from the fixed friendsdata layout, with the image and
 * text views cached in a ViewHolder set as the tag. Recycled views reuse that holder and only have
 * their content rebound.
 */
package com.gardania.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardania.Getset.ProfileGetSet;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.io.ByteArrayInputStream;
import java.util.List;

public class FriendsAdapter extends ArrayAdapter<ProfileGetSet>{
	
	/*** Initializing Variables ***/
	private Activity activity;
	private int resource;
	/**
	 * This adapter's own, from the activity it was made for.
	 */
	private LayoutInflater inflater = null;
	public  ImageLoader imageLoader; 
	
 	/*** constructor filling variables ***/
    public FriendsAdapter(Activity context, int resource, List<ProfileGetSet> items){
        super(context, resource, items);
        this.activity = context;
        this.resource = resource;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The loader gets the application context rather than the activity.
        imageLoader=new ImageLoader(activity.getApplicationContext());
       }
    
    /*** Holder class ***/
    public class ViewHolder{
        private ImageView  img;
 		private TextView tvFName;
    }
    
    @Override
     public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
		View v = convertView;
		// Without a recycled view, a row is inflated with no parent and its views are found once.
		if (convertView == null) {
		try {
		v = inflater.inflate(R.layout.friendsdata, null);
		} catch (Exception e) { e.getMessage(); }

		 holder = new ViewHolder();
		try{
		holder.img = (ImageView) v.findViewById(R.id.imgThumbnail);
		holder.tvFName = (TextView) v.findViewById(R.id.tvFriendsName);
		}
		catch(Exception e){ e.getMessage();}
		// Storing the holder in the tag is what lets the else branch skip the lookups.
		v.setTag(holder);
		} 
		else holder=(ViewHolder)v.getTag();
		// The label comes from getUsername(), and a null value throws here, since this line sits
		// outside the try.
		holder.tvFName.setText(getItem(position).getUsername().toString());
		try{
		// A null thumb makes this throw; the catch swallows it, with the old image already cleared.
		holder.img.setImageBitmap(null);
		ByteArrayInputStream imageStreams = new ByteArrayInputStream(getItem(position).getThumb());
        Bitmap theImage = BitmapFactory.decodeStream(imageStreams);
        holder.img.setImageBitmap(theImage);
        Runtime.getRuntime().gc(); 
		}
		catch(Exception e)
		{
			e.getMessage();
		}

		return v;
    }
}
