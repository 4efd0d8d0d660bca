/*
 * Fetches one record from a fixed web-service URL and shows its image on the imgTodays button.
 * onCreate creates the image loader and starts DetailAsyncTask, which shows a progress dialog on
 * the parent activity. The task then downloads the JSON and maps it into a ProfileBean off the UI
 * thread. Finally it passes the bean's image URL to ImageLoader and dismisses the dialog.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.PhotoAdapter;
import com.norbetia.bean.PhotoBean;
import com.norbetia.bean.ProfileBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.util.ArrayList;

import org.json.JSONObject;

public class BT2TodaysTrophyRelease extends Activity {
	private static LayoutInflater inflater = null;
	private Activity activity;


	private JSONObject jObject;
	GridView grid_main;
	public static ArrayList<PhotoBean> photos = null;
	public static PhotoBean photodata = new PhotoBean();
	private String photourl = null;
	private PhotoAdapter adapter;
	ImageButton ivButton;
	public ImageLoader imageLoader;

	public String profileurl;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.todaystrophyrelease);


		activity = this;
		// The inflater is kept in a static field, so it is replaced by every new instance of this
		// activity.
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new ImageLoader(activity.getApplicationContext());	
		ivButton = (ImageButton) findViewById(R.id.imgTodays);	

		DetailAsyncTask detailTask = new DetailAsyncTask();
		detailTask.execute();

	}


	private class DetailAsyncTask extends AsyncTask<Void, Void, ProfileBean> {
		ProgressDialog progressDialog = null;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

			try {
				// The dialog uses the parent activity as its context, so this activity must be
				// hosted as a child of another activity.
				progressDialog = ProgressDialog.show(BT2TodaysTrophyRelease.this.getParent(), "Loading", "Please wait...");	
				// Set here, before doInBackground runs, because doInBackground reads it.
				profileurl = "http://www.video-service.example/Webservices/todays_trophy1.php";

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected ProfileBean doInBackground(Void... arg0) {
			ProfileBean bean = null;

			try {

				String detailResult = RestClient.parseJSON(profileurl);

				System.out.println("JSONRESPONSE:----->>>>>" + detailResult);
				if (detailResult != null) {
					JSONObject detailJsonObject = new JSONObject(detailResult); 

					// Logs the whole response pretty-printed with two-space indentation.
					Log.i(BT2TodaysTrophyRelease.this.getClass().getSimpleName(),detailJsonObject.toString(2));

					// The bean is assigned before mapping, so if objectMapping throws, the partly
					// filled bean is still returned.
					bean = new ProfileBean();
					ClassUtils.objectMapping(bean, detailJsonObject);
				} else {
					System.out.println("Null");
					bean = null;

				}
			} catch (Exception e) {
				System.out.println("Excepti8on");
				e.printStackTrace();
			}

			return bean;
		}

		@Override
		protected void onPostExecute(ProfileBean result) {
			super.onPostExecute(result);

			// With no result the button image is left unchanged, but the dialog is still
			// dismissed.
			if(result != null)
			{
				String s = result.image.toString();

				// The tag carries the same URL that is passed to ImageLoader for this button.
				ivButton.setTag(s);
				System.out.println("ssdf"+s);			
				imageLoader.DisplayImage(s, activity, ivButton);

			}
			
			progressDialog.dismiss();


		}

	}

}
