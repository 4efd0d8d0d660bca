/*
 * Shows one trophy picture passed in through static fields of TrophyCabinetView, with like and
 * dislike buttons and a comment list, all backed by the local SQLite database through
 * DatabaseHelper. onCreate decodes the image, wires the three buttons, draws the first button
 * state and fills the list. Like and unlike both go through Post_LikeInfo, which reads the stored
 * vote. Only while its status is "NO" does it raise a count and write it back; an existing vote is
 * reported in an alert instead. The share button posts the typed text as a comment. Both paths end
 * by reloading the comments with fill_comments. The LIKE and UNLIKE flags and the two count
 * strings are fields shared by the click handlers and the refresh methods.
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

/**
 * Extends ListActivity so getListView() supplies the comment list. Rows are given this class as
 * their click listener.
 */
public class ImageZoomLikeView_Trophy extends ListActivity implements
AdapterView.OnItemClickListener  {
	 WebView webview;
	    ProgressBar progressBar;
	public String strImgeURL;
	public String photo_id,comment;
	public String response;
	public String msg;
	private JSONObject jObject;
	ProgressDialog progressDialog = null;
	Button btnLike;
	public String strURL;
	JSONObject jsonObject;
	public String AlertMsg;
	/**
	 * LIKE and UNLIKE start as "NULL" and are set by the button handlers to pick the branch
	 * Post_LikeInfo takes. likecount and unlikecount hold the numbers as display strings.
	 */
	public String lunlike,likecount,unlikecount,LIKE="NULL",UNLIKE="NULL";
	Button btnUnlike,btnShare;
	WebView web;
	EditText etComment;
	private String videourl=null;
	// the layout that contains the loading information
		private LinearLayout layoutLoading = null;

		// the ProgressBar that shows the loading progress
		private ProgressBar progressBarLoading = null;

		// the TextView that shows the loading text
		private TextView txtLoading = null;
	private ArrayList<PhotoGetSet> friends = null;
	private PhotoCommentAdapter adapter;
	
	
	 private SQLiteDatabase mDb;
	 private DatabaseHelper mDbHelper;
	  private DatabaseHelper dbAdapters;
		static int version_val=1;
		public static PhotoGetSet friendsData = new PhotoGetSet();
		
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.imagezoomviewoff);
	      
	      ImageView iv = (ImageView) findViewById(R.id.imageView1_ph);
	        
	        etComment=(EditText)findViewById(R.id.etComment);
	        
		     // Every database call below goes through dbAdapters; mDbHelper is only constructed.
		     mDbHelper = new DatabaseHelper(this.getApplicationContext(), "Database.sqlite", null,version_val);
			 dbAdapters = DatabaseHelper.getDBAdapterInstance(this);
			
			  try
			  {
			  dbAdapters.createDataBase();
			  }
			  catch(IOException e)
			  {
			 	  e.printStackTrace();
			  }
			 
			 
	        byte[] image = null;
	        
	        
	        // photo_id must be a numeric string, because fill_comments and Post_Comment pass it to
	        // Integer.parseInt. STATUS, LIKE and UNLIKE must be non-null, because
	        // RefreshButton_FirstTime calls equals on them.
	        image = TrophyCabinetView.IMAGE;
        	photo_id = TrophyCabinetView.ID;
        	lunlike = TrophyCabinetView.STATUS;
	        likecount = TrophyCabinetView.LIKE;
	        unlikecount = TrophyCabinetView.UNLIKE;
	        comment = TrophyCabinetView.COMMENT;
	
	        System.out.println("2Album ID"+Constant.album_id);
	        System.out.println("2ImgURL"+strImgeURL);
	        System.out.println("2ID"+photo_id);
	        System.out.println("2status"+lunlike);
	        System.out.println("2Like"+likecount);
	        System.out.println("2Unlike"+unlikecount);
	        
	        // A null IMAGE (its picture failed to download in the sync) shows no image.
	        ByteArrayInputStream imageStreams = new ByteArrayInputStream(image == null ? new byte[0] : image);
		     Bitmap theImage = BitmapFactory.decodeStream(imageStreams);
		     iv.setImageBitmap(theImage);
	       
	        iv.setOnTouchListener(new Touch());
	        btnLike = (Button)findViewById(R.id.btnLike);
			
	       	
	       	btnLike.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The flag has to be set before the call, because Post_LikeInfo reads it
						// to choose the like branch.
						LIKE="LIKE";
						Post_LikeInfo();
						
					}
				});
	       	
	       btnUnlike = (Button)findViewById(R.id.btnUnLike);
			
	       	
	       	btnUnlike.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						UNLIKE="UNLIKE";
						Post_LikeInfo();
						
					}
				});
	       	/*
	       	 * Loading_Screen
	       	 */
	       	progressBar = (ProgressBar)findViewById(R.id.progressBar1);
	       	// Despite its name, this button posts the text in etComment as a comment.
	       	btnShare = (Button)findViewById(R.id.btnShare);
			
	       	
	       	btnShare.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Post_Comment();
						
					}
				});
	       	// Must follow the findViewById calls for btnLike and btnUnlike, which it styles.
	       	RefreshButton_FirstTime();
	       	progressBar.setVisibility(View.GONE);
	       	
	       //comments list 
	        try {
				// the layout that contains the loading information
				layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);

				// the ProgressBar that shows the loading progress
				progressBarLoading =(ProgressBar) findViewById(R.id.progressBarLoading);

				// the TextView that shows the loading text
				txtLoading = (TextView) findViewById(R.id.txtLoading);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			/*
			 * Prepare the comment list for the list view
			 */
			try {
				System.out.println("Start Block Before PhotoCommentAdapter");
				// friends has to exist before fill_comments, which clears and refills it.
				friends = new ArrayList<PhotoGetSet>();
				
				// set the on item click listener for the list view.
				getListView().setOnItemClickListener(this);

				System.out.println("End Block Before PhotoCommentAdapter");

			} catch (Exception e) {
				e.printStackTrace();
			}
			fill_comments();

	    }

		
		// fill the comment list...
	    public void fill_comments()
	    {
	    	// Replaces the contents of friends with the trophy comments for photo_id and binds
	    	// them to a newly built PhotoCommentAdapter. A non-numeric photo_id throws
	    	// NumberFormatException out of this method; adapter errors are only printed.
	    	dbAdapters.openDataBase();
	    	 friends.clear();
	         // The comments are copied into friends, and that same list is given to the adapter.
	         List<PhotoGetSet> TempRecord = dbAdapters.select_comments_trophy(Integer.parseInt(photo_id));
	        	 	        	 
	        	for (int j=0;j<TempRecord.size();j++)
	        	{
	        	    friends.add(TempRecord.get(j));
	        	}
	        	System.out.println("Comment Array Size::"+friends.size());
	        	try
	        	{
	        	adapter = new PhotoCommentAdapter(ImageZoomLikeView_Trophy.this, R.layout.photocommentdata, friends);
	    			getListView().setAdapter(adapter);
	    			adapter.notifyDataSetChanged();
	        	}
	        	catch(Exception e)
	        	{
	        		System.out.println("Error Message"+e.toString());
	        	}
	        	dbAdapters.openDataBase();
				
	    }
	    /**
	     * Shows a progress dialog on getParent(), so this activity is expected to run inside a
	     * parent activity. Only the first row of the vote query is used.
	     */
	    public void Post_LikeInfo()
	    {
	     progressDialog = ProgressDialog.show(getParent(), "Loading", "Please wait...");
	     dbAdapters.openDataBase();
                ArrayList<PhotoGetSet> votes = new ArrayList<PhotoGetSet>();
                List<PhotoGetSet> TempRecord = dbAdapters.select_like_unlike_trophy(photo_id, "1");
            	for (int j=0;j<TempRecord.size();j++)
            	    votes.add(TempRecord.get(j));
            	
            	System.out.println("Like/Unlike Size::"+votes.size());
          
          try
          {
                // Status "NO" means no vote has been recorded yet; "like" and "dislike" mean a
                // vote already exists. An empty result throws inside the try, so the progress
                // dialog is dismissed and the screen stays as it was.
                msg = votes.get(0).getStatus();
                // Counts from the stored row; the chosen one is raised by one and written back
                // below.
                int like=votes.get(0).getLike();
                int unlike=votes.get(0).getUnlike();
                
                dbAdapters.openDataBase();
                
            if(msg.equals("NO"))
			{
				if(LIKE.equals("LIKE"))
	        	{
				    // Example: a stored like count of 4 becomes 5, is written back to weekstop10
				    // and is shown as "5".
				    like=like+1;
				    dbAdapters.openDataBase();
				    // Writes the new count to the weekstop10 table for this photo_id.
				    dbAdapters.Update_like("weekstop10", photo_id, like, "1");	    
				    System.out.println("Like updated Successfuly....");
				    dbAdapters.close();
				    dbAdapters.openDataBase();
	                 votes.clear();
	                 // The result of this re-query is discarded. votes is refilled from the
	                 // earlier TempRecord, which was read before the update.
	                 dbAdapters.select_like_unlike_trophy(photo_id, "1");
	                	for (int j=0;j<TempRecord.size();j++)
	                	    votes.add(TempRecord.get(j));	    	
	                	System.out.println("Like/Unlike Size::"+votes.size());
	                	
	                	  // The field is updated from the local count so RefreshButton shows the
	                	  // new value.
	                	  likecount=String.valueOf(like);
	                	  System.out.println("Like Count==>"+likecount);
	                	  dbAdapters.openDataBase();
	                	  btnLike.setBackgroundResource(R.drawable.likeit_xlarge);
						  btnUnlike.setBackgroundResource(R.drawable.dislikegray_xlarge);
	        	          RefreshButton();
				}
				if(UNLIKE.equals("UNLIKE"))
	        	{
				    // Example: a stored dislike count of 2 becomes 3, is written back through
				    // Update_unlike and is shown as "3".
				    unlike=unlike+1;
				    dbAdapters.openDataBase();				    
				    dbAdapters.Update_unlike("weekstop10", photo_id, unlike, "1");
				    System.out.println("UNLike updated Successfuly....");
				    
				    dbAdapters.close();
				    dbAdapters.openDataBase();
	                 votes.clear();
	                 dbAdapters.select_like_unlike_trophy(photo_id, "1");
	                	for (int j=0;j<TempRecord.size();j++)
	                	    votes.add(TempRecord.get(j));	    	
	                	System.out.println("Like/Unlike Size::"+votes.size());
	                	
	                	unlikecount=String.valueOf(unlike);
	                	dbAdapters.openDataBase();
	                	  btnLike.setBackgroundResource(R.drawable.likeitgray_xlarge);
						  btnUnlike.setBackgroundResource(R.drawable.dislikeit_xlarge);
	        	          RefreshButton();
				}
			}
			System.out.println("MSG=>"+msg);
			// msg is not changed by the "NO" branch, so at most one of the three status checks
			// matches. "dislike" and "like" change no counts; they only restyle the buttons and
			// show an alert.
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
			
          
            // Redraws both counts whichever branch ran.
            RefreshButton();
            
      } catch (Exception e) {
    	  e.printStackTrace();
      }
	  // Runs after the try as well, so the dialog is dismissed even when the vote query came back
	  // empty, unless fill_comments itself throws.
	  fill_comments();
	  progressDialog.dismiss(); 
		
		
	    }
	    
	    /**
	     * Button text rule: a like count of "0" shows "Like", and a dislike count of "0" shows
	     * "0". Backgrounds: status "like" highlights like, "NO" leaves both gray, and any other
	     * value, such as "dislike", highlights dislike.
	     */
	    public void RefreshButton_FirstTime()
	    {
	        System.out.println("LikeCOut"+likecount);
	        if(likecount.equals("0"))
	        {
	      	  btnLike.setText("Like");
	        }
	        else
	        {
	      	  btnLike.setText(likecount);
	        }
	        
	        
	        
	        System.out.println("unlikecount"+unlikecount);
	        if(unlikecount.equals("0"))
	        {
	      	  btnUnlike.setText("0");
	        }
	        else
	        {
	      	  btnUnlike.setText(unlikecount);
	        }
	        
	        if(lunlike.equals("like"))
			{
		      		       btnLike.setBackgroundResource(R.drawable.likeit_xlarge);
							  btnUnlike.setBackgroundResource(R.drawable.dislikegray_xlarge);
							 
			}else
				if(lunlike.equals("NO"))
				{
			      		       btnLike.setBackgroundResource(R.drawable.likeitgray_xlarge);
							  btnUnlike.setBackgroundResource(R.drawable.dislikegray_xlarge);
							 
				}else
					{
		      		       btnLike.setBackgroundResource(R.drawable.likeitgray_xlarge);
						  btnUnlike.setBackgroundResource(R.drawable.dislikeit_xlarge);
						 
					}
	    } 
	    
	    /**
	     * Same text rule as RefreshButton_FirstTime, but leaves the backgrounds as they are.
	     */
	    public void RefreshButton()
	    {
	    	 if(likecount.equals("0"))
		        {
		      	  btnLike.setText("Like");
		        }
		        else
		        {
		      	  btnLike.setText(likecount);
		        }
		        
		        if(unlikecount.equals("0"))
		        {
		      	  btnUnlike.setText("0");
		        }
		        else
		        {
		      	  btnUnlike.setText(unlikecount);
		        }
		      
		        
	    }
	    
	    /**
	     * Reads AlertMsg when called, so callers set it first. The dialog cannot be dismissed by
	     * back press, only by OK.
	     */
	    public void AlertCall()
		{
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
			alt_bld.setMessage(AlertMsg)
					.setCancelable(false)
					.setNegativeButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									// Cancel the dialog
									dialog.cancel();
								}
							});
			AlertDialog alert = alt_bld.create();
			// Title for AlertDialog
			alert.setTitle("fishtube.tv");
			alert.show();
		}

		/**
		 * Row clicks on the comment list are accepted but do nothing.
		 */
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			
		}
		
	    
		/**
		 * Inserts the typed text as a comment for photo_id, by LoginView.UsersID and
		 * LoginView.LoginUName, with 0 and null in the other two slots. Empty text is inserted as
		 * well. LoginView.UsersID must be numeric.
		 */
		public void Post_Comment() {
			 progressDialog = ProgressDialog.show(getParent(), "Loading", "Please wait...");
		     
			  dbAdapters.openDataBase();
				dbAdapters.Insert_TrophyComments(0, Integer.parseInt(photo_id), etComment.getText().toString(), Integer.parseInt(LoginView.UsersID), null, LoginView.LoginUName);
			   System.out.println("Like updated Successfuly....");
				 // Closing here is why fill_comments must reopen the database before it queries.
				 dbAdapters.close(); 
				  
		    // Set TextBox Empty
		    etComment.setText("");
		    // Alert CAll
			AlertMsg="Message posted";
			AlertCall();
			// Reloads the list so the new comment appears.
			fill_comments();
			progressDialog.dismiss(); 
			
		}

	}
