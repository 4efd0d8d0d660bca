/*
 * Shows one species image at full size. The image bytes are loaded from the local SQLite database
 * by the id in BlueTab3SpeciesDetail.ID, and the Touch listener is attached to the ImageView.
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

public class ImageZoom_Species extends Activity{
	public static PhotoGetSet friendsData = new PhotoGetSet();
	public String response;
	public String strImgeURL;
	public String photo_id;
	public String ID;
	public String strURL;
	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;
	ProgressBar progressBar;
	WebView web, webview;
	public String lunlike, LIKE ="NULL", UNLIKE ="NULL";
	private String videourl = null;
	public String msg, likecount, unlikecount, comment;
	private JSONObject jObject;
	public String AlertMsg;
	EditText etComment;
	Button btnLike, btnUnlike, btnShare;
	static int version_val = 1;
	ProgressDialog progressDialog = null;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	private DatabaseHelper dbAdapters;
	private ArrayList<PhotoGetSet> friends = null;
	private PhotoCommentAdapter adapter;
	JSONObject jsonObject;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.zoomview);
		
		ImageView iv = (ImageView) findViewById(R.id.imageView1_ph);
		mDbHelper = new DatabaseHelper(this.getApplicationContext(),
				"Database.sqlite", null, version_val);

		dbAdapters = DatabaseHelper.getDBAdapterInstance(this);
		try {
			dbAdapters.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The id comes from a static field, so it must be set before this activity starts.
		ID = BlueTab3SpeciesDetail.ID;
		
		System.out.println("IMAGE ID:" + ID);
		
		// The database is opened only for this one read and closed straight after it.
		dbAdapters.openDataBase();
		byte[] image = dbAdapters.select_image(ID);
		dbAdapters.close();
		
		System.out.println("2Album ID" +Constant.album_id);
		// None of these fields is assigned anywhere in this class, so these lines print null.
		System.out.println("2ImgURL"+strImgeURL);
		System.out.println("2ID"+photo_id);
		System.out.println("2status"+lunlike);
		System.out.println("2Like"+likecount);
		System.out.println("2Unlike"+unlikecount);
		
		// A null result from select_image makes this constructor throw. Bytes that cannot be
		// decoded give a null bitmap and an empty view.
		ByteArrayInputStream imageStreams = new ByteArrayInputStream(image);
		Bitmap theImage = BitmapFactory.decodeStream(imageStreams);
		iv.setImageBitmap(theImage);
		
		iv.setOnTouchListener(new Touch());
	}
	
}
