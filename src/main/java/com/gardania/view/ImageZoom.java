/*
 * Shows a full-size image decoded from bytes held in a static field of BlueTab1MyReleasesDetail
 * and attaches a Touch listener to the image view. On creation it inflates the zoomview layout,
 * gets the shared DatabaseHelper instance and asks it to create the database; an IOException there
 * is only printed and does not stop setup. The bytes are taken only when
 * BlueTab1MyReleasesDetail.click reads "MYRELEASE". They are then wrapped in a stream, decoded
 * with BitmapFactory and set on the view.
 */
package com.gardania.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardania.Getset.PhotoGetSet;
import com.gardania.adapter.PhotoCommentAdapter;
import com.norbetia.ui.DatabaseHelper;
import com.norbetia.ui.R;
import com.norbetia.util.Constant;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class ImageZoom extends Activity {
	 WebView webview;
	    ProgressBar progressBar;
	public String strImgeURL;
	public String photo_id;
	public String response;
	public String msg;
	private JSONObject jObject;
	ProgressDialog progressDialog = null;
	Button btnLike;
	public String strURL;
	JSONObject jsonObject;
	public String AlertMsg;
	public String lunlike,likecount,unlikecount,LIKE="NULL",UNLIKE="NULL";
	Button btnUnlike,btnShare;
	WebView web;
	private String videourl=null;
	// the layout that contains the loading information
		private LinearLayout layoutLoading = null;

		// the ProgressBar that shows the loading progress
		private ProgressBar progressBarLoading = null;

		// the TextView that shows the loading text
		private TextView txtLoading = null;
	private ArrayList<PhotoGetSet> friends = null;
	private PhotoCommentAdapter adapter;
	EditText etComment;
	public String comment;

	
	 private SQLiteDatabase mDb;
	 private DatabaseHelper mDbHelper;
	  private DatabaseHelper dbAdapters;
		static int version_val=1;
		/**
		 * Static, so one PhotoGetSet instance is shared by every ImageZoom and lives as long as
		 * the class is loaded.
		 */
		public static PhotoGetSet friendsData = new PhotoGetSet();
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.zoomview);

	        ImageView iv = (ImageView) findViewById(R.id.imageView1_ph);
	      
	        
	        
		     mDbHelper = new DatabaseHelper(this.getApplicationContext(), "Database.sqlite", null,version_val);
			 // All database work here goes through this instance from getDBAdapterInstance, not
			 // through mDbHelper.
			 dbAdapters = DatabaseHelper.getDBAdapterInstance(this);
			
			  try
			  {
			  // createDataBase runs on every onCreate, so it has to cope with a database that
			  // already exists.
			  dbAdapters.createDataBase();
			  }
			  catch(IOException e)
			  {
			 	  e.printStackTrace();
			  }
			 
	        byte[] image = null;
	        
	        // The static click and IMAGE fields must be set by BlueTab1MyReleasesDetail before
	        // this activity starts.
	        if(BlueTab1MyReleasesDetail.click.toString().equals("MYRELEASE"))
	        {
	        	image = BlueTab1MyReleasesDetail.IMAGE;
	        }
	        System.out.println("2Album ID"+Constant.album_id);
	        System.out.println("2ImgURL"+strImgeURL);
	        System.out.println("2ID"+photo_id);
	        System.out.println("2status"+lunlike);
	        System.out.println("2Like"+likecount);
	        System.out.println("2Unlike"+unlikecount);
	        
	        ByteArrayInputStream imageStreams = new ByteArrayInputStream(image);
		     // decodeStream returns a null bitmap for bytes it cannot decode, and the view then
		     // shows nothing.
		     Bitmap theImage = BitmapFactory.decodeStream(imageStreams);
		     iv.setImageBitmap(theImage);
	        
	      
	       
	        iv.setOnTouchListener(new Touch());

	    }
	}
