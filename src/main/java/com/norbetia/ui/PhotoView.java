/*
 * Lists one album's photos in a grid and opens a tapped photo in ImageZoomLikeView inside the
 * parent tab group. onCreate binds the adapter to a fresh list and starts MyAsyncTask. The task
 * hides the grid, fetches the listing for the user and album held in Constant, and maps each JSON
 * entry into a PhotoBean. Back on the UI thread it shows either the grid or a no-items message.
 */
package com.norbetia.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.PhotoAdapter;
import com.norbetia.bean.PhotoBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.Constant;
import com.norbetia.util.RestClient;

public class PhotoView extends Activity {

	/**
	 * Replaced by a new list on every onCreate.
	 */
	public static ArrayList<PhotoBean> photos = new ArrayList<PhotoBean>();
	GridView grid_main;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	private PhotoAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoview);

		((TextView) findViewById(R.id.tvTitle)).setText(Constant.a_from_user);
		grid_main = (GridView) findViewById(R.id.GridViewPhoto);
		grid_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				PhotoBean photo = (PhotoBean) parent.getItemAtPosition(position);
				// The child is started through the parent TabGroupActivity, and the photo's fields
				// travel as extras.
				Intent previewMessage = new Intent(getParent(), ImageZoomLikeView.class);
				previewMessage.putExtra("ImgURL", photo.images);
				previewMessage.putExtra("ID", photo.id);
				previewMessage.putExtra("status", photo.status);
				previewMessage.putExtra("Like", photo.like);
				previewMessage.putExtra("Unlike", photo.unlike);
				((TabGroupActivity) getParent()).startChildActivity("ImageZoomLikeView", previewMessage);
			}
		});
		layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
		progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
		txtLoading = (TextView) findViewById(R.id.txtLoading);

		photos = new ArrayList<PhotoBean>();
		adapter = new PhotoAdapter(this, R.layout.photodata, photos);
		grid_main.setAdapter(adapter);
		new MyAsyncTask().execute();
	}

	private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<PhotoBean>> {
		private String photourl;

		@Override
		protected void onPreExecute() {
			grid_main.setVisibility(View.GONE);
			// Constant.a_new_user_id and Constant.album_id are read at this moment, so they must
			// be set before this screen opens.
			photourl = "http://www.anglerhub.example/Webservices/photolisting.php?user_id=" + Constant.a_new_user_id
					+ "&album_id=" + Constant.album_id;
		}

		@Override
		protected ArrayList<PhotoBean> doInBackground(Void... params) {
			ArrayList<PhotoBean> list = new ArrayList<PhotoBean>();
			// A failure partway through still returns the entries read before it, so the grid may
			// show part of the album.
			try {
				String myresult = RestClient.parseJSON(photourl);
				// Null here reaches onPostExecute, which treats it like an empty list.
				if (myresult == null) return null;
				JSONArray jaryImage = new JSONObject(myresult).getJSONArray("Images");
				for (int i = 0; i < jaryImage.length(); i++) {
					PhotoBean photodata = new PhotoBean();
					// Each JSON key fills the PhotoBean public field of the same name when that
					// field is a String or double, so "images" fills photo.images.
					ClassUtils.objectMapping(photodata, jaryImage.getJSONObject(i));
					list.add(photodata);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<PhotoBean> result) {
			// The progress bar hides, but the loading layout stays visible, now showing the
			// no-items text.
			if (result == null || result.size() == 0) {
				txtLoading.setText(R.string.noItemsFound);
				progressBarLoading.setVisibility(View.GONE);
			} else {
				for (PhotoBean photo : result) adapter.add(photo);
				layoutLoading.setVisibility(View.GONE);
				grid_main.setVisibility(View.VISIBLE);
			}
		}
	}
}
