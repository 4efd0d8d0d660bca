/*
 * Shows a grid of weekly top-10 photos and an image button for the current winner, both read from
 * the local SQLite database through DatabaseHelper, inside a parent TabGroupActivity. onCreate
 * wires the click listeners and attaches an adapter over the shared photos list. It then fills
 * that list synchronously and starts two background tasks: one reruns the top-10 query, and one
 * loads winner rows and puts the first row's thumbnail on the button. Taps copy the chosen item's
 * values into static fields and open child screens through the parent. Back key handling is also
 * passed to the parent.
 */
package com.gardania.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardania.Bean.PhotoBean;
import com.gardania.Getset.PhotoGetSet;
import com.gardania.adapter.PhotoAdapter;
import com.norbetia.ui.AllTrophy;
import com.norbetia.ui.BlueTab1;
import com.norbetia.ui.DatabaseHelper;
import com.norbetia.ui.ImageLoader;
import com.norbetia.ui.R;
import com.norbetia.ui.TabGroupActivity;
import com.norbetia.util.Constant;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrophyCabinetView extends Activity  {

	GridView grid_main;
	ImageButton ivButton;	
	private Activity activity;
	private LayoutInflater inflater = null;
    public ArrayList<PhotoGetSet> photos = null;
	public String pImgURL, photoid, pstatus, pLike, pUnlike, albumid;
	private String photourl = null;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	/**
	 * Starts as "FALSE" and becomes "TRUE" on any grid tap. Nothing shown resets it, so it stays
	 * "TRUE" for the rest of the process.
	 */
	public static String TROPHY = "FALSE";
	Button btnShowAll;
	private JSONObject jObject;
	public String profileurl;
	/**
	 * This instance's own, so a task still running for an earlier instance appends to that
	 * instance's list. It must be cleared before each reload or old rows stay in it.
	 */
	public ArrayList<PhotoGetSet> winner = new ArrayList<PhotoGetSet>();
	public static PhotoBean photodata = new PhotoBean();
	private PhotoAdapter adapter;
	/**
	 * Values of the most recently tapped grid item, stored as strings and shared process-wide.
	 * Each tap overwrites them.
	 */
	public static String ID,LIKE,UNLIKE,COMMENT,STATUS;
	/**
	 * Filled with IMAGE1 from row 0 of the winner query by WinnerAsyncTask.onPostExecute.
	 */
	public static String ID1,LIKE1,UNLIKE1,COMMENT1,STATUS1;
	public static byte[] IMAGE,IMAGE1;
	
	private SQLiteDatabase mDb;
	/**
	 * Passed as the schema version to the DatabaseHelper constructor.
	 */
	static	int version_val=1;
	private DatabaseHelper mDbHelper,dbAdapters;
	
	public ImageLoader imageLoader;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trophycabinet);
		
		activity = this;
		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(activity.getApplicationContext());
        
        mDbHelper= new DatabaseHelper(getApplicationContext(),"Database.sqlite",null,version_val);
        dbAdapters = DatabaseHelper.getDBAdapterInstance(this);
         // A failure here is only logged, and the openDataBase calls that follow still run.
         try 
      	   {
      		   dbAdapters.createDataBase();
      	   } 
      	   catch (IOException e) 
      	   {
      		   e.printStackTrace();
      	   }
        
        btnShowAll = (Button) findViewById(R.id.btnShowAll);
        btnShowAll.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Child screens open through the parent, so getParent() must be a TabGroupActivity
				// or this cast throws ClassCastException.
				Intent previewMessage = new Intent(getParent(), AllTrophy.class);
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("AllTrophy", previewMessage);
			}
		});
        
        ivButton = (ImageButton) findViewById(R.id.imgTodays);
        ivButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Copies albumid into the shared Constant before the winner view opens.
				Constant.album_id=albumid;
				System.out.println("Album ID"+Constant.album_id);
				System.out.println("ImgURL"+pImgURL);
				System.out.println("ID"+photoid);
				System.out.println("status"+pstatus);
				System.out.println("Like"+pLike);
				System.out.println("Unlike"+pUnlike);
				
				Intent previewMessage = new Intent(getParent(), ImageZoomLikeView_winner.class);
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("ImageZoomLikeView",previewMessage);
			}
		});
        grid_main =(GridView) findViewById(R.id.GridViewPhoto);
		grid_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				TROPHY = "TRUE";
				
				// The intent carries no extras; the tapped row's thumbnail, id, counts, comment
				// and status reach the child only through the static fields. A like count of 7 is
				// stored as "7".
				Intent previewMessage = new Intent(getParent(), ImageZoomLikeView_Trophy.class);
				IMAGE = ((PhotoGetSet) parent.getItemAtPosition(position)).getThumb();
				System.out.println("Photo Id is::"+((PhotoGetSet) parent.getItemAtPosition(position)).getId());
				ID = String.valueOf((((PhotoGetSet) parent.getItemAtPosition(position)).getId()));
				LIKE = String.valueOf((((PhotoGetSet) parent.getItemAtPosition(position)).getLike()));
				UNLIKE = String.valueOf((((PhotoGetSet) parent.getItemAtPosition(position)).getUnlike()));
				COMMENT = ((PhotoGetSet) parent.getItemAtPosition(position)).getComment();
				STATUS = ((PhotoGetSet) parent.getItemAtPosition(position)).getStatus();
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("ImageZoomLikeView",previewMessage);
			
			}
		});
		
        // These views must be found before MyAsyncTask runs, because both its onPreExecute and
        // onPostExecute use all three. A failed lookup is only logged.
        try {
    		layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
    		progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
    		txtLoading = (TextView) findViewById(R.id.txtLoading);	
    	} catch (Exception e1) {
    		e1.printStackTrace();
    	}
        try 
		{
        	System.out.println("Start Block Before PhotoAdapter");
	        photos = new ArrayList<PhotoGetSet>();
		   	adapter = new PhotoAdapter (TrophyCabinetView.this,R.layout.trophycabinetdata,photos);
		   	// The grid keeps this adapter, which wraps the photos list. Later reloads
		   	// change what it shows by changing that list.
		   	grid_main.setAdapter(adapter);
		   	System.out.println("End Block Before PhotoAdapter");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
        // Fills photos on the UI thread first; MyAsyncTask then runs the same query again off it.
        FILL_DATA();
        MyAsyncTask myTask = new MyAsyncTask();
        myTask.execute();
		
		// Cleared so that winner.get(0) is the first row of this load.
		winner.clear();
        WinnerAsyncTask winnerTask = new WinnerAsyncTask();
    	winnerTask.execute();
	}
	
    /**
     * Clears photos before copying in the select_weektop10 rows, so calling it again does not
     * duplicate entries. The database is opened before the query and closed after it.
     */
    public void FILL_DATA()
  	   {
  		   dbAdapters.openDataBase();

  		   photos.clear();
  		   List<PhotoGetSet> TempRecord= dbAdapters.select_weektop10();
  		 for (int j = 0; j < TempRecord.size(); j++) 
		   {
			   photos.add(TempRecord.get(j));
			   System.out.println("data:"+photos.get(j).getId());
		   }
  		System.out.println("Size of photo========>" + photos.size());
  		// The field now points to a new adapter over the same photos list, while the grid still
  		// holds the adapter it was given in onCreate.
  		adapter = new PhotoAdapter(TrophyCabinetView.this, R.layout.trophycabinetdata, photos);
		adapter.notifyDataSetChanged();
  		 dbAdapters.close();
  		   
  	   }
	   
	 
		@Override
		   public boolean onKeyDown(int keyCode, KeyEvent event) 
		   {
			   // Back is consumed on key down so the default handling does not run here; onKeyUp
			   // does the work.
			   if ((keyCode == KeyEvent.KEYCODE_BACK)) 
			   {
			       return true;
			   }
			   else
				   return super.onKeyDown(keyCode, event);
		   }
		
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			// On release, back goes to the parent TabGroupActivity's onBackPressed.
			if ((keyCode == KeyEvent.KEYCODE_BACK)) {
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.onBackPressed();
			    return true;
			} else
				return super.onKeyUp(keyCode, event);
		}
		
		@Override
	    protected void onRestart() {
	    	super.onRestart();
	    	System.out.println("Restart Called BT_1");
	    	// Set on both restart and resume, so the flag reads "YES" whenever this screen returns
	    	// to the front.
	    	BlueTab1.BackYN="YES";
	    }	
	    @Override
	    protected void onResume() {
	    	super.onResume();
	    	System.out.println("Resume Called BT_1");
	    	BlueTab1.BackYN="YES";
	    }
	    private class MyAsyncTask extends AsyncTask<Void,Void, ArrayList<PhotoGetSet>> {		
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The loading panel stays up and the grid stays hidden until onPostExecute decides
				// which to show.
				layoutLoading.setVisibility(View.VISIBLE);
				progressBarLoading.setVisibility(View.VISIBLE);
				txtLoading.setText(R.string.loading);
				grid_main.setVisibility(View.GONE);
				adapter.clear();
				try {
					// Url
					photourl = "http://service.example/Webservices/week_top-10.php";
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			protected ArrayList<PhotoGetSet> doInBackground(Void... params) {
				// Any exception is logged, and the list is returned as filled so far, which may be
				// empty.
				try {
					dbAdapters.openDataBase();

			  		   photos.clear();
			  		   List<PhotoGetSet> TempRecord= dbAdapters.select_weektop10();
			  		 for (int j = 0; j < TempRecord.size(); j++) 
					   {
						   photos.add(TempRecord.get(j));
					   }
			  		System.out.println("Size of photo========>" + photos.size());
			  		 dbAdapters.close();
			  		   
				} catch (Exception e) {
					e.printStackTrace();
				}

				return photos;
			}

			@Override
			protected void onPostExecute(ArrayList<PhotoGetSet> result) {
				super.onPostExecute(result);	
				// With no rows, the loading text switches to the no-items message and the spinner
				// hides, but the grid stays hidden. Otherwise the adapter is refreshed and the
				// grid replaces the panel.
				if (result == null || result.size() == 0) {
					txtLoading.setText(R.string.noItemsFound);
					progressBarLoading.setVisibility(View.GONE);
				} else {
					adapter.notifyDataSetChanged();
					layoutLoading.setVisibility(View.GONE);
					grid_main.setVisibility(View.VISIBLE);
				}
			}
		}
	    
	    
	    private class WinnerAsyncTask extends AsyncTask<Void,Void, ArrayList<PhotoGetSet>> {	
	    	ProgressDialog progressDialog = null;
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				try {
					// The dialog is shown on the parent activity because this screen runs as a
					// child of the tab group. It is dismissed in onPostExecute.
					progressDialog = ProgressDialog.show(getParent(), "Loading","Please wait...");
					// Url
					 profileurl = "http://www.service.example/Webservices/todays_trophy1.php";
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			/**
			 * Runs off the UI thread and appends every winner row to this instance's winner list.
			 */
			@Override
			protected ArrayList<PhotoGetSet> doInBackground(Void... params) {
				dbAdapters.openDataBase();
				List<PhotoGetSet> TempRecord= dbAdapters.select_winner();
				// Appends without clearing, which relies on onCreate clearing winner before
				// execute.
				for (int j = 0; j < TempRecord.size(); j++) 
				{
			        winner.add(TempRecord.get(j));
			        System.out.println("data:"+winner.get(j).getId());
				}
				System.out.println("Size of winner========>" + winner.size());
				dbAdapters.close();

				return winner;
			}

			@Override
			protected void onPostExecute(ArrayList<PhotoGetSet> bean) {
				super.onPostExecute(bean);	
				// Only the first row is used. With three winner rows, row 0 sets ID1 through
				// STATUS1 and the button image, and rows 1 and 2 are ignored.
				if (bean != null && bean.size() != 0)
				{
					try
					{
						System.out.println("ID is:"+winner.get(0).getId());
						ID1 = String.valueOf(winner.get(0).getId());
						IMAGE1 =  winner.get(0).getThumb();
						System.out.println("winner image length:"+(IMAGE1 == null ? 0 : IMAGE1.length));
						// A null thumbnail makes this constructor throw NullPointerException. The
						// catch logs it, and the button image and LIKE1 through STATUS1 keep their
						// earlier values.
						ByteArrayInputStream imageStreams = new ByteArrayInputStream(IMAGE1);
				        Bitmap theImage = BitmapFactory.decodeStream(imageStreams);
				        ivButton.setImageBitmap(theImage);
				        Runtime.getRuntime().gc();
						LIKE1 = String.valueOf(winner.get(0).getLike());
						UNLIKE1 = String.valueOf(winner.get(0).getUnlike());
						COMMENT1 = winner.get(0).getComment();
						STATUS1  = winner.get(0).getStatus();
					}
					catch(Exception e)
					{
						System.out.println("Error=>"+e.toString());
					}
				}	
				// Runs whether the result was empty, used, or failed inside the try.
				progressDialog.dismiss();
			}
		}
}
