/*
 * Fills list rows with WallPostListingBean items, recycling row views through a ViewHolder kept in
 * each view's tag. getView inflates fwallpostlistingdata only when no view is handed back for
 * reuse, looks up its six child views once, then rebinds text and image from getItem(position) on
 * every call. Post, comment and name go through Html.fromHtml, and the thumbnail comes either from
 * a fixed icon or from the ImageLoader built in the constructor and shared by all rows.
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

import com.norbetia.bean.WallPostListingBean;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;

import java.util.List;

public class WallPostListAdapter extends ArrayAdapter<WallPostListingBean> 
{
	/**
	 * Caches the child views so findViewById runs once per inflated row rather than on every
	 * rebind.
	 */
	public  class ViewHolder
	{
		private TextView datetime,post,name,comment,like;
		private ImageView thumb;				
	}
	private ViewHolder myHolder;
    private LayoutInflater  layoutInflater;
    public ImageLoader imageLoader;
    private Activity activity;
    private int resource;
    
	public WallPostListAdapter(Activity _activity, int _resource, List<WallPostListingBean> items) 
	{
		super(_activity,_resource, items);
		this.activity=_activity;
        this.resource=_resource;
        layoutInflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built from the application context, and one loader serves every row of the list.
        imageLoader=new ImageLoader(activity.getApplicationContext());
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		View v = convertView;
		ViewHolder holder;
		
		if (convertView == null) 
		{
			try 
			{
				v = layoutInflater.inflate(R.layout.fwallpostlistingdata, null);	
			} 
			catch (Exception e) 
			{
				e.getMessage();
			}
			 holder = new ViewHolder();
			 try 
			 {
				 holder.thumb = (ImageView)v.findViewById(R.id.imageView1);
				 holder.datetime = (TextView)v.findViewById(R.id.tvTime); 
				 holder.post = (TextView)v.findViewById(R.id.tvPost);
				 holder.name = (TextView)v.findViewById(R.id.tvDate);
				 holder.comment = (TextView)v.findViewById(R.id.tvComment);
				 holder.like = (TextView)v.findViewById(R.id.tvlikes); 
			 } 
			 catch (Exception e) 
			 {
				 e.getMessage();
			 }
			 // The else branch reads this tag back when the same row is recycled.
			 v.setTag(holder);
		}
		else 
		{
			holder=(ViewHolder)v.getTag();
		}
		 // Each bound field must be non-null, since toString is called on it.
		 holder.datetime.setText(getItem(position).datetime.toString());
		 holder.post.setText(Html.fromHtml(getItem(position).post.toString()));
		 holder.comment.setText(Html.fromHtml(getItem(position).comment.toString()));
		 
		 holder.name.setText(Html.fromHtml(getItem(position).name.toString()));
		 // For example, a like of "3" shows "3 Person like this", while "NULL", "0" or "" clear
		 // the text so a recycled row keeps no stale count.
		 if (getItem(position).like.toString().equals("NULL") || getItem(position).like.toString().equals("0") || getItem(position).like.toString().equals("")) 
		 {
			 holder.like.setText("");
		}
		 else 
		 {
			 System.out.println("LIKE:"+getItem(position).like.toString());
			 holder.like.setText(getItem(position).like.toString()+" Person like this");
		}
         // The check ignores case, so "NoImage.PNG" also selects the bundled icon without a
         // network load.
         if(getItem(position).thumb.toString().equalsIgnoreCase("noimage.png"))
         {
        	 holder.thumb.setImageResource(R.drawable.icon);
         }
         else 
         {
				try 
				{
					String i_url=getItem(position).thumb.toString();
					System.out.println("i url"+i_url);
					// The tag is reset on each bind so a recycled view carries the current item's
					// URL, not the previous row's.
					holder.thumb.setTag(i_url);
					System.out.println("Call"+i_url);
					imageLoader.DisplayImage(i_url, activity, holder.thumb);
				}
				catch (Exception e) 
				{
					e.getMessage();
				}
		 }	
		 return v;
	}
}
