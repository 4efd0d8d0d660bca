/*
 * Shows one trophy-winner photo at full size, with like, dislike and comment controls backed by
 * the local SQLite database. onCreate copies the photo bytes, id, vote status and counts from
 * static fields of TrophyCabinetView. It sets the button texts and backgrounds through
 * RefreshButton_FirstTime, and loads the comment list unless comment is the string "NULL". A tap
 * on like or dislike sets a flag field and calls Post_LikeInfo, which reads the stored vote row,
 * may raise one count, refreshes the buttons and reloads the comments. Post_Comment stores the
 * typed text and reloads the list the same way, and the dialogs of both are built on getParent().
 */
package com.gardania.view;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardania.Getset.PhotoGetSet;
import com.gardania.adapter.PhotoCommentAdapter;
import com.norbetia.ui.DatabaseHelper;
import com.norbetia.ui.LoginView;
import com.norbetia.ui.R;
import com.norbetia.util.Constant;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImageZoomLikeView_winner extends ListActivity implements AdapterView.OnItemClickListener{
	public static PhotoGetSet friendsData = new PhotoGetSet();
	public String response;
	public String strImgeURL;
	public String photo_id;
	public String strURL;
	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;
	ProgressBar progressBar;
	WebView web, webview;
	/**
	 * LIKE and UNLIKE start as the string "NULL" and are set only by the button taps.
	 * Post_LikeInfo compares them by value to choose which count to raise.
	 */
	public String lunlike, LIKE ="NULL", UNLIKE ="NULL";
	private String videourl = null;
	/**
	 * likecount and unlikecount hold counts as decimal strings; the refresh methods compare them
	 * with "0", so a null value throws there.
	 */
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
	/**
	 * The one comment list shared with the adapter; fill_comments clears and refills it in place,
	 * and it stays null until onCreate creates it.
	 */
	private ArrayList<PhotoGetSet> friends = null;
	private PhotoCommentAdapter adapter;
	JSONObject jsonObject;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.imagezoomviewoff);
		
		ImageView iv = (ImageView) findViewById(R.id.imageView1_ph);
		etComment = (EditText) findViewById(R.id.etComment);
		mDbHelper = new DatabaseHelper(this.getApplicationContext(),
				"Database.sqlite", null, version_val);

		// dbAdapters serves every database call in this class; a failure in createDataBase is only
		// printed, and onCreate goes on.
		dbAdapters = DatabaseHelper.getDBAdapterInstance(this);
		try {
			dbAdapters.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The image bytes, id, status and counts must already be set on TrophyCabinetView before
		// this starts. A null IMAGE1 (its picture failed to download in the sync) shows no image;
		// null count or status strings throw later in RefreshButton_FirstTime.
		byte[] image = TrophyCabinetView.IMAGE1 == null ? new byte[0] : TrophyCabinetView.IMAGE1;
		System.out.println("image zoom size:"+image.length);
		photo_id  = TrophyCabinetView.ID1;
		lunlike = TrophyCabinetView.STATUS1;
		likecount = TrophyCabinetView.LIKE1;
		unlikecount = TrophyCabinetView.UNLIKE1;
		comment = TrophyCabinetView.COMMENT1;
		
		ByteArrayInputStream imageStreams = new ByteArrayInputStream(image);
		// decodeStream returns null for the empty array used when IMAGE1 is null, or for bytes it
		// cannot decode, and the ImageView then shows nothing.
		Bitmap theImage = BitmapFactory.decodeStream(imageStreams);
		iv.setImageBitmap(theImage);
		
		iv.setOnTouchListener(new Touch());
		
		btnLike = (Button)findViewById(R.id.btnLike);
		btnLike.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				LIKE = "LIKE";
				Post_LikeInfo();
			}
		});
		btnUnlike = (Button)findViewById(R.id.btnUnLike);
		btnUnlike.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				UNLIKE = "UNLIKE";
				Post_LikeInfo();
			}
		});
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		btnShare = (Button)findViewById(R.id.btnShare);
		btnShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Post_Comment();
			}
		});
		// This must come after the buttons are looked up, since it sets their text and
		// backgrounds.
		RefreshButton_FirstTime();
		progressBar.setVisibility(View.GONE);

		try 
		{
			layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
			progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			System.out.println("Start Block Before PhotoCommentAdapter");
			// friends is created here, so fill_comments must not run before this point.
			friends = new ArrayList<PhotoGetSet>();
			getListView().setOnItemClickListener(this);
			System.out.println("End Block Before PhotoCommentAdapter");
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		// The check is against the literal string "NULL", not a null reference; a null comment
		// throws here.
		if(!comment.equals("NULL"))
		{
			fill_comments();
		}
	}
	
	public void fill_comments()
	{
		dbAdapters.openDataBase();
		friends.clear();
		// Integer.parseInt throws NumberFormatException for a non-numeric photo_id, and nothing in
		// this method catches it.
		List<PhotoGetSet> TempRecord = dbAdapters.select_comments_winner(Integer.parseInt(photo_id));
		for (int j=0; j<TempRecord.size();j++){
			friends.add(TempRecord.get(j));		        	         		        
		}
		System.out.println("Comment Array Size::" + friends.size());
		try 
		{
			// A new adapter is built on each call over the same friends list, and any failure here
			// is only printed.
			adapter = new PhotoCommentAdapter(this, R.layout.photocommentdata, friends);
			getListView().setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			System.out.println("Error Message"+e.toString());
		}
		dbAdapters.openDataBase();
	}
	
	public void Post_LikeInfo(){
		// The dialog uses the parent activity as its context, so this screen has to run embedded
		// in one.
		progressDialog = ProgressDialog.show(this.getParent(), "Loading",
		"Please wait...");
		
		dbAdapters.openDataBase();
		ArrayList<PhotoGetSet> votes = new ArrayList<PhotoGetSet>();
		// Only the first row of the result is used below.
		List<PhotoGetSet> TempRecord = dbAdapters.select_like_unlike_winner(photo_id, "1");
		for (int j=0; j<TempRecord.size();j++){
			votes.add(TempRecord.get(j));		        	         		        
		}
		System.out.println("Like/Unlike Size::" + votes.size());
		
		try {
		// A photo with no row here (its row gone with a later sync) throws inside the try, so the
		// dialog is dismissed and the screen stays as it was.
		msg = votes.get(0).getStatus();
		int like=votes.get(0).getLike();
		int unlike=votes.get(0).getUnlike();	
		
		dbAdapters.openDataBase();
			
			// A count changes only while the stored status is "NO"; any other status leads to an
			// alert further down instead.
			if(msg.equals("NO"))
			{
				if(LIKE.equals("LIKE"))
				{
					// For example, with like at 4 the stored count becomes 5, saved with status
					// "like". The button text is then refreshed from likecount.
					like=like+1;
					dbAdapters.openDataBase();
					dbAdapters.Update_like("trophywinner", photo_id, like, "1");
					System.out.println("Like updated Successfuly....");
					dbAdapters.close();
					dbAdapters.openDataBase();
					votes.clear();
					dbAdapters.select_like_unlike_winner(photo_id,"1");
					for (int j=0; j<TempRecord.size();j++){
						votes.add(TempRecord.get(j));		        	         		        
					}
					System.out.println("Like/Unlike Size::" + votes.size());
					likecount = String.valueOf(like);
					System.out.println("Like Count==>" + likecount);
					dbAdapters.openDataBase();
					btnLike.setBackgroundResource(R.drawable.likeit_xlarge);
					btnUnlike.setBackgroundResource(R.drawable.dislikegray_xlarge);
					RefreshButton();
				}
				if(UNLIKE.equals("UNLIKE"))
				{
					// Mirrors the like branch: for example, an unlike count of 2 is stored as 3,
					// and unlikecount becomes "3".
					unlike=unlike+1;
					dbAdapters.openDataBase();
					dbAdapters.Update_unlike("trophywinner", photo_id, unlike, "1");
					System.out.println("UNLike updated Successfuly....");
					dbAdapters.close();
					dbAdapters.openDataBase();
					votes.clear();
					dbAdapters.select_like_unlike_winner(photo_id,"1");
					for (int j=0; j<TempRecord.size();j++){
						votes.add(TempRecord.get(j));		        	         		        
					}
					System.out.println("Like/Unlike Size::" + votes.size());
					unlikecount = String.valueOf(unlike);   
					dbAdapters.openDataBase();
					btnLike.setBackgroundResource(R.drawable.likeitgray_xlarge);
					btnUnlike.setBackgroundResource(R.drawable.dislikeit_xlarge);
					RefreshButton();
				}
			}
			System.out.println("MSG=>"+msg);
			// msg was read before any update, so a vote made in this call shows no alert. Only a
			// later tap, which reads the stored status again, reaches these branches.
			if(msg.equals("dislike"))
			{
				btnLike.setBackgroundResource(R.drawable.likeitgray_xlarge);
				btnUnlike.setBackgroundResource(R.drawable.dislikeit_xlarge);
				AlertMsg="Already Disliked";
				AlertCall();
			}
			if(msg.equals("like"))
			{
				btnLike.setBackgroundResource(R.drawable.likeit_xlarge);
				btnUnlike.setBackgroundResource(R.drawable.dislikegray_xlarge);
				AlertMsg="Already Liked";
				AlertCall();
			}
			// Re-applies the current count texts on every path that gets this far.
			RefreshButton();	
		}catch (Exception e) {
			e.printStackTrace();
		}
		// This lies outside the try, so the comments reload and the dialog closes even when the
		// vote lookup fails.
		fill_comments();
		progressDialog.dismiss();
	}
	
	/**
	 * Sets both texts and both backgrounds from the copied fields. For example, likecount "0"
	 * shows "Like" and "7" shows "7", while unlikecount always shows its own value. Status "like"
	 * lights the like button, "NO" leaves both gray, and any other value lights the dislike
	 * button.
	 */
	public void RefreshButton_FirstTime(){
		
		System.out.println("LikeCOut" +likecount);
		if(likecount.equals("0")){
			btnLike.setText("Like");
			}
		else {
			btnLike.setText(likecount);
			}
		System.out.println("unlikecount" +unlikecount);
		if(unlikecount.equals("0")){
			btnUnlike.setText("0");
			}
		else {
			btnUnlike.setText(unlikecount);
			}
		if(lunlike.equals("like"))
		{
			
			btnLike.setBackgroundResource(R.drawable.likeit_xlarge);
			btnUnlike.setBackgroundResource(R.drawable.dislikegray_xlarge);
		}
		else if (lunlike.equals("NO"))
		{
			btnLike.setBackgroundResource(R.drawable.likeitgray_xlarge);
			btnUnlike.setBackgroundResource(R.drawable.dislikegray_xlarge);
		}
		else
		{
			btnLike.setBackgroundResource(R.drawable.likeitgray_xlarge);
			btnUnlike.setBackgroundResource(R.drawable.dislikeit_xlarge);
		}
	}
	
	/**
	 * Updates only the texts; callers set the backgrounds themselves before calling.
	 */
	public void RefreshButton(){
		if(likecount.equals("0")){
			btnLike.setText("Like");
			}
		else {
			btnLike.setText(likecount);
			}
		
		if(unlikecount.equals("0")){
			btnUnlike.setText("0");
			}
		else {
			btnUnlike.setText(unlikecount);
			}
	}
	
	/**
	 * Shows whatever is in AlertMsg, so callers set it first. The dialog cannot be dismissed with
	 * the back key, only with its OK button.
	 */
	public void AlertCall() 
	{
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this.getParent());
		alt_bld.setMessage(AlertMsg).setCancelable(false)
		.setNegativeButton("OK",
		                new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		                }
		                }); 
		AlertDialog alert = alt_bld.create();
		// Title for AlertDialog
		alert.setTitle("fishtube.tv");
		alert.show();

	}
	
	/**
	 * The list is registered with this listener in onCreate, but tapping a comment row does
	 * nothing.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{	
	}
	
	/**
	 * Nothing checks the text first, so an empty field is stored as an empty comment.
	 * fill_comments opens the database itself, so calling it after close works.
	 */
	public void Post_Comment(){
		progressDialog = ProgressDialog.show(this.getParent(), "Loading",
		"Please wait...");
		dbAdapters.openDataBase();
		// The comment is stored under LoginView.LoginUName, which must be set by the time the
		// button is tapped.
		dbAdapters.Update_winner_comment(photo_id, etComment.getText().toString(), LoginView.LoginUName);
		System.out.println("Like updated Successfuly....");
		dbAdapters.close();
		etComment.setText("");
		AlertMsg="Message posted";
		AlertCall();
		fill_comments();
		progressDialog.dismiss();
	}
}
