/*
 * Shows a grid of albums fetched as JSON from a web service, and opens the photos of a tapped
 * album inside the parent tab group. onCreate picks the request URL, wires the grid click handler,
 * binds an empty AlbumAdapter and starts MyAsyncTask. The task shows the loading layout and maps
 * each JSON entry to an AlbumViewBean off the UI thread. It then fills the adapter, or shows a
 * no-items message. The chosen album id is shared through the static AID and Constant.album_id,
 * and Constant.extra_album records whether the screen was opened with extras.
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

import com.norbetia.adapter.AlbumAdapter;
import com.norbetia.bean.AlbumViewBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.Constant;
import com.norbetia.util.RestClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlbumView extends Activity {

    public static AlbumViewBean albumdata = new AlbumViewBean();
    /**
     * Id of the last tapped album, kept static so other classes can read it after this activity is
     * gone.
     */
    public static String AID = "";
    GridView grid_main;
    private JSONObject jObject;
    TextView tvTitle;
    private String photourl = null;
    Bundle b_val;
    private LinearLayout layoutLoading = null;
    private ProgressBar progressBarLoading = null;
    private TextView txtLoading = null;
    private ArrayList<AlbumViewBean> albums = null;
    private AlbumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumview);
        // Extras exist only when the caller passed some. With extras, the URL comes from the "url"
        // extra and extra_album is set to "YES"; without them, the listing URL is built from
        // Constant.a_new_user_id.
        b_val = getIntent().getExtras();
        if (b_val != null) {
            Constant.extra_album = "YES";
            photourl = b_val.getString("url");
        } else {
            photourl = "http://www.anglerhub.example/Webservices/alubmlisting.php?user_id=" + Constant.a_new_user_id;
        }
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(Constant.a_from_user);
        System.out.println("Load Called");
        grid_main = (GridView) findViewById(R.id.GridViewPhoto);
        grid_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The item at the tapped position is cast to AlbumViewBean, and its id is stored
                // both here and in Constant.album_id before PhotoView starts.
                AID = ((AlbumViewBean) parent.getItemAtPosition(position)).id;
                Constant.album_id = AID;
                // getParent() must be a TabGroupActivity, because PhotoView is started as its
                // child; the cast fails if this activity is hosted any other way.
                Intent previewMessage = new Intent(getParent(),
                        PhotoView.class);
                ((TabGroupActivity) getParent()).startChildActivity(
                        "PhotoView", previewMessage);
            }
        });

        try {
            // These loading views are looked up before the task starts because onPreExecute and
            // onPostExecute use them directly.
            layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
            progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
            txtLoading = (TextView) findViewById(R.id.txtLoading);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            System.out.println("Start Block Before AlbumAdapter");
            // The adapter starts empty; rows are added only after the download finishes.
            albums = new ArrayList<AlbumViewBean>();
            adapter = new AlbumAdapter(this, R.layout.albumviewdata, albums);
            grid_main.setAdapter(adapter);
            System.out.println("End Block Before AlbumAdapter");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A new task starts on every onCreate, so each creation of the activity fetches the list
        // again.
        MyAsyncTask myTask = new MyAsyncTask();
        myTask.execute();

    }

    private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<AlbumViewBean>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            layoutLoading.setVisibility(View.VISIBLE);
            progressBarLoading.setVisibility(View.VISIBLE);
            txtLoading.setText(R.string.loading);
            grid_main.setVisibility(View.GONE);
            // Clear the adapter
            adapter.clear();
            try {

                System.out.println("Appended_URL:-----" + photourl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected ArrayList<AlbumViewBean> doInBackground(Void... params) {

            try {
                String myresult = RestClient.parseJSON(photourl);
                if (myresult == null) {

                    return null;
                }
                jObject = new JSONObject(myresult);
                String strImage = jObject.getString("alubm");
                JSONArray jaryImage = new JSONArray(strImage);

                // Replacing the field here means onPostExecute iterates this freshly built list.
                albums = new ArrayList<AlbumViewBean>();
                System.out.println("Break Point ArrayList photos");

                for (int i = 0; i < jaryImage.length(); i++) {
                    try {
                        AlbumViewBean albumdata = new AlbumViewBean();
                        ClassUtils.objectMapping(albumdata, jaryImage.getJSONObject(i));
                        albums.add(albumdata);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return albums;
        }

        /**
         * Null and empty results are handled alike: the text switches to the no-items string and
         * the spinner hides, but the loading layout stays up and the grid stays hidden.
         */
        protected void onPostExecute(ArrayList<AlbumViewBean> result) {
            super.onPostExecute(result);

            if (result == null || result.size() == 0) {
                txtLoading.setText(R.string.noItemsFound);
                progressBarLoading.setVisibility(View.GONE);
            } else {
                // Each bean goes through adapter.add, then a single notifyDataSetChanged redraws
                // the grid before the loading layout is swapped for it.
                for (AlbumViewBean albumdata : albums) {

                    adapter.add(albumdata);
                    System.out.println("adapterData:-----" +
                            String.valueOf(adapter));
                    System.out.println("Data:-----" + albumdata);
                }
                adapter.notifyDataSetChanged();
                layoutLoading.setVisibility(View.GONE);
                grid_main.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Consuming BACK on key down stops the default handling; the back step itself happens on key
     * up.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Constant.extra_album = "NO";
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Resets extra_album and hands BACK to the parent TabGroupActivity's onBackPressed instead
        // of letting this activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Constant.extra_album = "NO";
            TabGroupActivity parentActivity = (TabGroupActivity)this.getParent();
            parentActivity.onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
