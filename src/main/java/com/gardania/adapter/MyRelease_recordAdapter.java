/*
 * Adapter that shows each MyReleaseGetSet as a row with species text and an image decoded from a
 * byte array. New views come from the fixed b1myreleasedata layout, and the species text uses the
 * tvFriendsName id. Both views are kept in a ViewHolder stored as the view's tag and rebound on
 * every call.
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

import com.gardania.Getset.MyReleaseGetSet;
import com.norbetia.ui.R;

import java.io.ByteArrayInputStream;
import java.util.List;

public class MyRelease_recordAdapter extends ArrayAdapter<MyReleaseGetSet>{
	
	/*** Initializing Variables ***/
	private Activity activity;
	private int resource;
	/**
	 * This adapter's own, from the activity it was made for.
	 */
	private LayoutInflater inflater = null;
	
 	/*** constructor filling variables ***/
    public MyRelease_recordAdapter(Activity context, int resource, List<MyReleaseGetSet> items){
        super(context, resource, items);
        this.activity = context;
        this.resource = resource;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       }
    
    /*** Holder class ***/
    public class ViewHolder{
        private ImageView  img;
 		private TextView tvSpecies;
     }
  
    @Override
     public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
		View v = convertView;
		// Only a fresh inflation looks up views; a recycled row reads its holder from the tag.
		if (convertView == null) {
		try {
		// Inflating with a null root gives the row no layout params from the list.
		v = inflater.inflate(R.layout.b1myreleasedata, null);
		}catch (Exception e) { e.getMessage();}
		holder = new ViewHolder();
		try{
		holder.img = (ImageView) v.findViewById(R.id.imgThumbnail);
		holder.tvSpecies=(TextView)v.findViewById(R.id.tvFriendsName);
		}
		catch(Exception e){e.getMessage();}
		v.setTag(holder);
	} 
	else holder=(ViewHolder)v.getTag();
		try{
			// A null species shows as empty text, and a null image throws into the catch with the
			// old image already cleared.
			holder.tvSpecies.setText(getItem(position).getSpecies());
			holder.img.setImageBitmap(null);
			// getImage() supplies the raw encoded bytes; BitmapFactory returns null for bytes it
			// cannot decode, which leaves the image empty without an exception.
			ByteArrayInputStream imageStreams = new ByteArrayInputStream(getItem(position).getImage());
			Bitmap theImage = BitmapFactory.decodeStream(imageStreams);
			holder.img.setImageBitmap(theImage);
			Runtime.getRuntime().gc();
		}
		catch(Exception e){
			e.getMessage();
		}
		return v;
    }
}
