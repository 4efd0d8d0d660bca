/*
 * Adapter that renders MessageGetSet items as rows of correspondent, date, body and subject.
 * getView inflates the given resource, caches four TextViews in a ViewHolder stored in the tag,
 * and reads the static BlueTab2Message.MsgStatus to choose which address to show.
 */
package com.gardania.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gardania.Getset.MessageGetSet;
import com.norbetia.ui.BlueTab2Message;
import com.norbetia.ui.R;

import java.util.List;

public class MessageListAdapter extends ArrayAdapter<MessageGetSet>{

	private int resource;
	private LayoutInflater layoutInflater;
	/**
	 * Reassigned on every getView call to the holder of the row being bound.
	 */
	private ViewHolder myHolder;

	public MessageListAdapter(Context context, int resource, List <MessageGetSet> items){
		super(context, resource, items);
		this.resource = resource;
		layoutInflater = LayoutInflater.from(context);
	}

	public class ViewHolder{
		private TextView  from, mdate, contents, subject;
	}

	public View getView(int position, View convertView, ViewGroup parent){
		if (convertView == null) {

			convertView = layoutInflater.inflate(resource, parent,false);
			myHolder = new ViewHolder();

			try{
				myHolder.from = (TextView)convertView.findViewById(R.id.tfFrom);
				myHolder.mdate = (TextView)convertView.findViewById(R.id.tfDate);
				myHolder.contents = (TextView)convertView.findViewById(R.id.tfContent);
				myHolder.subject = (TextView)convertView.findViewById(R.id.tfSubject);
			}
			catch(Exception e){e.printStackTrace();}
			convertView.setTag(myHolder);
		} 
		else {
			myHolder = (ViewHolder) convertView.getTag();
		}
		// When MsgStatus equals "Inbox" the row shows the sender, and for any other value the
		// recipient; a null MsgStatus throws here.
		if(BlueTab2Message.MsgStatus.equals("Inbox")){
			myHolder.from.setText(getItem(position).getSender().toString());
		}
		else{
			myHolder.from.setText(getItem(position).getTo().toString());
		}
		myHolder.mdate.setText(getItem(position).getDate().toString());
		myHolder.contents.setText(getItem(position).getBody().toString());
		// Only the subject is parsed as HTML, so its markup and entities render, while the body is
		// shown as plain text.
		myHolder.subject.setText(Html.fromHtml(getItem(position).getSubject().toString()));

		return convertView;
	}
}
