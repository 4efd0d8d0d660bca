/*
 * Fills message rows of sender or recipient, date, body and subject from a list of MessageListBean
 * items. Which address is shown depends on the static BlueTab2Message.MsgStatus value at bind
 * time. New rows are inflated from the constructor's layout resource, with their four text views
 * cached in a ViewHolder kept in the row's tag.
 */
package com.norbetia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norbetia.bean.MessageListBean;
import com.norbetia.ui.BlueTab2Message;
import com.norbetia.ui.R;

import java.util.List;

public class MessageListAdapter extends ArrayAdapter<MessageListBean> {

	private int resource;
	private LayoutInflater layoutInflater;
	/**
	 * Assigned anew in each getView call, so it only ever refers to the holder of the row
	 * currently being bound.
	 */
	private ViewHolder myHolder;

	public MessageListAdapter(Context context, int resource,List<MessageListBean> objects) {
		super(context, resource, objects);
		this.resource = resource;
		layoutInflater = LayoutInflater.from(context);
		
	}

	public class ViewHolder {
		private TextView from;
		private TextView mdate;
		private TextView contents;
		private TextView subject;


	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// attachToRoot is false because the list view attaches the returned row itself, while
			// the parent still supplies its layout parameters.
			convertView = layoutInflater.inflate(resource, parent, false);
			myHolder = new ViewHolder();
			try {
				myHolder.from = (TextView) convertView.findViewById(R.id.tfFrom);
				myHolder.mdate = (TextView) convertView.findViewById(R.id.tfDate);
				myHolder.contents = (TextView) convertView.findViewById(R.id.tfContent);
				myHolder.subject = (TextView) convertView.findViewById(R.id.tfSubject);

			}catch (Exception e) {
				e.printStackTrace();
			}
			convertView.setTag(myHolder);
		} else {
			myHolder = (ViewHolder) convertView.getTag();
		}

		// The match is exact and case-sensitive: only "Inbox" shows the sender, and any other
		// status, such as "Sent", shows the to field.
		if(BlueTab2Message.MsgStatus.equals("Inbox"))
			myHolder.from.setText(getItem(position).sender);
		else
			myHolder.from.setText(getItem(position).to);
		
		myHolder.mdate.setText(getItem(position).date);
		myHolder.contents.setText(getItem(position).body);
		// The subject is parsed as HTML, so a subject of "Re: &amp; more" is shown as "Re: & more"
		// with the tags rendered rather than printed.
		myHolder.subject.setText(Html.fromHtml(getItem(position).subject));

		return convertView;
	}

}
