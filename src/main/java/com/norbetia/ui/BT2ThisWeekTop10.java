/*
 * Shows a grid of photos fetched as JSON from the URL in BlueTab2.strURL, running inside a
 * TabGroupActivity parent. onCreate binds an empty list to the grid through PhotoAdapter and then
 * starts MyAsyncTask. The task hides the grid behind a loading panel and parses the "top10" array
 * into PhotoBean objects off the UI thread. It then adds those objects to the adapter and shows
 * the grid. The parsed list is also published in the static photos field, which
 * BT2TodayWeekGallery reads when a cell is tapped, and back presses are handed to the parent tab
 * group.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.PhotoAdapter;
import com.norbetia.bean.PhotoBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BT2ThisWeekTop10 extends Activity {

	private JSONObject jObject;
	GridView grid_main;
	/**
	 * Shared with BT2TodayWeekGallery, which builds its adapter from this list. Each load replaces
	 * it with a new list.
	 */
	public static ArrayList<PhotoBean> photos = null;
	public static PhotoBean photodata = new PhotoBean();
	private String photourl = null;
	private PhotoAdapter adapter;

	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bt2thisweektop10);

		// The URL is copied once here, so a later change to BlueTab2.strURL takes effect only when
		// this activity is created again.
		this.photourl = BlueTab2.strURL;

		grid_main = (GridView) findViewById(R.id.GridViewPhoto);

		grid_main.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// The gallery opens at the clicked position.
				Intent previewMessage = new Intent(getParent(),
						BT2TodayWeekGallery.class);
				previewMessage.putExtra("position", position);
				((TabGroupActivity) getParent()).startChildActivity(
						"BT2TodayWeekGallery", previewMessage);

			}
		});

		try {

			layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
			progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {

			System.out.println("Start Block Before PhotoAdapter");

			photos = new ArrayList<PhotoBean>();
			adapter = new PhotoAdapter(BT2ThisWeekTop10.this,
					R.layout.trophycabinetdata, photos);
			grid_main.setAdapter(adapter);

			System.out.println("End Block Before PhotoAdapter");

		} catch (Exception e) {

			e.printStackTrace();
		}

		// The task must start after the adapter and loading views are set up, because onPreExecute
		// touches all of them.
		MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();

	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

		// Consuming the back key on press keeps the default handling from running. The back action
		// happens on release in onKeyUp instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// The cast requires this activity to run inside a TabGroupActivity, and back
			// navigation is left to that parent.
			TabGroupActivity parentActivity = (TabGroupActivity) getParent();
			parentActivity.onBackPressed();
			return true;

		}
		return super.onKeyUp(keyCode, event);
	}

	private class MyAsyncTask extends
			AsyncTask<Void, Void, ArrayList<PhotoBean>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			grid_main.setVisibility(View.GONE);
			// Empties the adapter so that cells from an earlier load are not kept alongside the
			// new ones.
			adapter.clear();
			try {
				System.out.println("Appended_URL:-----" + photourl);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected ArrayList<PhotoBean> doInBackground(Void... arg0) {

			try {
				String myresult = RestClient.parseJSON(photourl);
				
				String strImage =null;
				JSONArray jaryImage =null;
				// A null body from RestClient means there is no data. Returning null makes
				// onPostExecute show the no-items message.
				if (myresult == null)
				{
					return null;}
				jObject = new JSONObject(myresult);
				strImage = jObject.getString("top10");
				jaryImage = new JSONArray(strImage);

				// A fresh list replaces the static one, so the gallery sees only this load's
				// items.
				photos = new ArrayList<PhotoBean>();

				System.out.println("Break Point ArrayList photos");

				for (int i = 0; i < jaryImage.length(); i++) {
					// Failures are caught per item, so one malformed element is skipped while the
					// rest are still added.
					try {
						PhotoBean photodata = new PhotoBean();
						ClassUtils.objectMapping(photodata,
								jaryImage.getJSONObject(i));

						photos.add(photodata);

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} catch (Exception e) {

				e.printStackTrace();
			}

			// If an exception occurred before the new list was created, this returns whatever the
			// static list already held.
			return photos;

		}

		@Override
		protected void onPostExecute(ArrayList<PhotoBean> result) {
			super.onPostExecute(result);

			// A null or empty result leaves the grid hidden and only changes the loading text. The
			// panel stays visible, with the spinner removed.
			if (result == null || result.size() == 0) {
				txtLoading.setText(R.string.noItemsFound);
				progressBarLoading.setVisibility(View.GONE);
			} else {
				// Iterates the static list, which after a successful parse is the same list as
				// result.
				for (PhotoBean photosdata : photos) {
					adapter.add(photosdata);
					
					System.out.println("adapterData:-----"
							+ String.valueOf(adapter));
					System.out.println("Data:-----" + photosdata);

				}

				adapter.notifyDataSetChanged();
				layoutLoading.setVisibility(View.GONE);
				grid_main.setVisibility(View.VISIBLE);

			}

		}

	}

	/**
	 * Restart and resume both set the shared BlueTab1.BackYN flag to "YES", so it holds that value
	 * whenever this screen comes back to the foreground.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_1");
		BlueTab1.BackYN = "YES";
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN = "YES";
	}

}
