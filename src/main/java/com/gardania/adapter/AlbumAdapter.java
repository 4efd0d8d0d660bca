/*
 * List adapter that turns AlbumGetSet items into rows showing an album name and a cover image
 * decoded from bytes. getView inflates the fixed albumviewdata layout only when no recycled view
 * is given, caches its two child views in a ViewHolder stored as the view's tag, and then rebinds
 * the text and image on every call. Rows come from that layout, not from the stored resource id.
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

import com.gardania.Getset.AlbumGetSet;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.io.ByteArrayInputStream;
import java.util.List;

public  class AlbumAdapter extends ArrayAdapter<AlbumGetSet>{
	
	/*** Initializing Variables ***/
	private Activity activity;
	private int resource;
	/**
	 * This adapter's own, from the activity it was made for.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Built from the application context, not from the activity itself.
	 */
	public  ImageLoader imageLoader; 
	
 	/*** constructor filling variables ***/
    public AlbumAdapter(Activity context, int resource, List<AlbumGetSet> items){
        super(context, resource, items);
        this.activity = context;
        this.resource = resource;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader(activity.getApplicationContext());
       }
    
    /*** Holder class ***/
    public class ViewHolder{
        private ImageView  img;
 		private TextView tvAlbumName;
     }
    
    @Override
     public View getView(int position, View convertView, ViewGroup parent) {
    	
    	ViewHolder holder;
 		View v = convertView;
 		// A null convertView means no recycled row is available, so a new one is inflated and its
 		// views are looked up once; otherwise the holder saved in the tag is reused.
 		if (convertView == null) {
		try {
		v = inflater.inflate(R.layout.albumviewdata, null);
		}catch (Exception e) { e.getMessage();}
		holder = new ViewHolder();
		try{
		holder.img = (ImageView) v.findViewById(R.id.icon_image);
		holder.tvAlbumName=(TextView)v.findViewById(R.id.tvAlbumName);
		}
		catch(Exception e){e.getMessage();}
		// Keeping the holder in the tag is what lets the else branch skip findViewById on recycled
		// rows.
		v.setTag(holder);
	} 
	else holder=(ViewHolder)v.getTag();
		// This line sits outside any try, so getName() must return non-null; calling toString() on
		// null would throw out of getView.
		holder.tvAlbumName.setText(getItem(position).getName().toString());
		try{
		// The cover bytes are decoded on every bind. A null array makes ByteArrayInputStream
		// throw, which the catch swallows, with the old image already cleared.
		holder.img.setImageBitmap(null);
		ByteArrayInputStream imageStreams = new ByteArrayInputStream(getItem(position).getCover());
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
