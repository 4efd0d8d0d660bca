/*
 * Shows a grid of trophy photos for the user id held in LoginView.UsersID, and opens a tapped
 * photo in ImageZoomLikeView inside the parent tab group. onCreate wires the click handler, binds
 * an empty PhotoAdapter to the static photos list and starts MyAsyncTask. The task builds the URL,
 * then maps the "Images" array into PhotoBean objects in the background. Afterwards it fills the
 * adapter or shows a no-items message. onRestart and onResume set BlueTab1.BackYN to "YES" each
 * time the screen comes back to the front.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllTrophy extends Activity {

    /**
     * Public and static, so other classes can read the latest downloaded list; onCreate and each
     * fetch replace it with a new list.
     */
    public static ArrayList<PhotoBean> photos = null;
    public static PhotoBean photodata = new PhotoBean();
    GridView grid_main;
    private JSONObject jObject;
    TextView tvTitle;
    private String photourl = null;
    private LinearLayout layoutLoading = null;
    private ProgressBar progressBarLoading = null;
    private TextView txtLoading = null;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoview);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(Constant.a_from_user);
        grid_main = (GridView) findViewById(R.id.GridViewPhoto);
        grid_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // album_id is set to the fixed value "128" on every tap, whichever photo is
                // chosen.
                Constant.album_id = "128";
                Intent previewMessage = new Intent(getParent(), ImageZoomLikeView.class);
                // The bean at the tapped position supplies five extras: image URL, id, status,
                // like and unlike, under the keys ImgURL, ID, status, Like and Unlike.
                previewMessage.putExtra("ImgURL", ((PhotoBean) parent.getItemAtPosition(position)).images);
                previewMessage.putExtra("ID", ((PhotoBean) parent.getItemAtPosition(position)).id);
                previewMessage.putExtra("status", ((PhotoBean) parent.getItemAtPosition(position)).status);
                previewMessage.putExtra("Like", ((PhotoBean) parent.getItemAtPosition(position)).like);
                previewMessage.putExtra("Unlike", ((PhotoBean) parent.getItemAtPosition(position)).unlike);
                ((TabGroupActivity) getParent()).startChildActivity("ImageZoomLikeView", previewMessage);

            }
        });

        try {
            // Looked up before the task starts because the task callbacks use these views
            // directly.
            layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
            progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
            txtLoading = (TextView) findViewById(R.id.txtLoading);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            System.out.println("Start Block Before PhotoAdapter");
            // The adapter starts empty over a new static list; rows arrive only after the
            // download.
            photos = new ArrayList<PhotoBean>();
            adapter = new PhotoAdapter(this, R.layout.photodata, photos);
            grid_main.setAdapter(adapter);
            System.out.println("End Block Before PhotoAdapter");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A new task starts on each onCreate, so every creation fetches the trophies again.
        MyAsyncTask myTask = new MyAsyncTask();
        myTask.execute();

    }

    private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<PhotoBean>> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground. It shows the loading views, hides the
            // grid and clears the adapter.
            super.onPreExecute();
            layoutLoading.setVisibility(View.VISIBLE);
            progressBarLoading.setVisibility(View.VISIBLE);
            txtLoading.setText(R.string.loading);
            grid_main.setVisibility(View.GONE);
            // Clear the adapter
            adapter.clear();
            try {

                // The URL is built here, at task start, so it uses the value LoginView.UsersID
                // holds at that moment.
                photourl = "http://www.anglerhub.example/Webservices/trophycabinet.php?vuser_id=" + LoginView.UsersID;
                System.out.println("Appended_URL:-----" + photourl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected ArrayList<PhotoBean> doInBackground(Void... params) {

            try {
                String myresult = RestClient.parseJSON(photourl);
                if (myresult == null) {

                    return null;
                }
                jObject = new JSONObject(myresult);

                String strImage = jObject.getString("Images");

                JSONArray jaryImage = new JSONArray(strImage);

                photos = new ArrayList<PhotoBean>();
                System.out.println("Break Point ArrayList photos");

                for (int i = 0; i < jaryImage.length(); i++) {
                    try {
                        PhotoBean photodata = new PhotoBean();
                        ClassUtils.objectMapping(photodata, jaryImage.getJSONObject(i));
                        photos.add(photodata);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photos;
        }

        protected void onPostExecute(ArrayList<PhotoBean> result) {
            // A null or empty result leaves the loading layout up with the no-items text and no
            // spinner. Otherwise each bean is added, the grid is redrawn once and shown in place
            // of the loading layout.
            super.onPostExecute(result);

            if (result == null || result.size() == 0) {
                txtLoading.setText(R.string.noItemsFound);
                progressBarLoading.setVisibility(View.GONE);
            } else {
                for (PhotoBean photosdata : photos) {

                    adapter.add(photosdata);
                    System.out.println("adapterData:-----" +
                            String.valueOf(adapter));
                    System.out.println("Data:-----" + photosdata);
                }
                adapter.notifyDataSetChanged();
                layoutLoading.setVisibility(View.GONE);
                grid_main.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming BACK on key down stops default handling; the back step happens on key up.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // BACK is handed to the parent TabGroupActivity's onBackPressed instead of being handled
        // by this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TabGroupActivity parentActivity = (TabGroupActivity)this.getParent();
            parentActivity.onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onRestart()
    {
        // Runs when the stopped activity comes back; onResume follows it and sets the same flag
        // again.
        super.onRestart();
        System.out.println("Restart Called BT_1");
        BlueTab1.BackYN="YES";

    }

    @Override
    protected void onResume()
    {
        // Runs after onCreate and after every onRestart, so BackYN is set to "YES" each time this
        // screen resumes.
        super.onResume();
        System.out.println("Resume Called BT_1");
        BlueTab1.BackYN="YES";

    }
}
