/*
 * Shows one photo full-width in a zoomable WebView above a list of its comments, and lets the user
 * like, dislike or comment on it. onCreate reads the photo's URL, id, like status and both counts
 * from intent extras, paints the two vote buttons from them, wraps the image in a small HTML page
 * and starts MyAsyncTask to fill the comment list. Post_LikeInfo and Post_Comment send form posts,
 * wait for the reply, then update the shared fields likecount, unlikecount and lunlike and redraw
 * the buttons, or rerun MyAsyncTask. Their progress and alert dialogs are built on getParent(),
 * not on this activity.
 */
package com.norbetia.ui;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.PhotoCommentAdapter;
import com.norbetia.bean.PhotoCommentBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.Constant;
import com.norbetia.util.RestClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageZoomLikeView extends ListActivity implements
OnItemClickListener {

	WebView web;
	ProgressBar progressBar;
	public String strImgeURL;
	WebView webview;
	/**
	 * photo_id, lunlike, likecount and unlikecount start from the intent extras; Post_LikeInfo
	 * overwrites lunlike and both counts from the server's reply. lunlike holds a status string
	 * that RefreshButton_FirstTime reads, and AlertMsg is the text AlertCall shows next.
	 */
	public String photo_id,lunlike,likecount,unlikecount,AlertMsg;
	Button btnLike,btnUnlike,btnShare;
	/**
	 * strURL is set by the like or dislike click just before Post_LikeInfo reads it, so one method
	 * serves both endpoints; response keeps the raw body of the last post.
	 */
	public String strURL,response,msg;
	JSONObject jsonObject;
	ProgressDialog progressDialog=null;
	EditText etComment;
	private PhotoCommentAdapter adapter;
	public static PhotoCommentBean friendsData = new PhotoCommentBean();
	private String videourl=null;
	private LinearLayout layoutLoading=null;
	private ProgressBar progressBarLoading=null;
	private TextView txtLoading=null;
	private JSONObject jObject;
	/**
	 * Replaced by a new list on each doInBackground run; onPostExecute then copies its items into
	 * adapter.
	 */
	private ArrayList<PhotoCommentBean> friends=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagezoomview);
		// Resizing the window when the keyboard opens keeps the comment box above it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
          );
		etComment =(EditText)findViewById(R.id.etComment);

		etComment.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
				imm.toggleSoftInput(0, 0);
			}
		});
		// All five extras are read only when the intent carries a bundle. RefreshButton_FirstTime
		// calls equals on likecount, unlikecount and lunlike, so they must be set by the time it
		// runs.
		Bundle b_val = getIntent().getExtras();
		if (b_val != null) {
			strImgeURL= b_val.getString("ImgURL").toString();
			photo_id= b_val.getString("ID").toString();
			lunlike= b_val.getString("status").toString();
			likecount= b_val.getString("Like").toString();
			unlikecount= b_val.getString("Unlike").toString();
			System.out.println("2Album ID"+Constant.album_id);
			System.out.println("2ImgURL"+strImgeURL);
			System.out.println("2ID"+photo_id);
			System.out.println("2status"+lunlike);
			System.out.println("2Like"+likecount);
			System.out.println("2Unlike"+unlikecount);
		}

		btnLike= (Button) findViewById(R.id.btnLike);
		btnLike.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {
				// Like and dislike share Post_LikeInfo; only the endpoint differs, and the
				// server's msg reply decides which button ends up highlighted.
				strURL="http://www.photo-service.example/Webservices/photo_like.php";
				Post_LikeInfo();
			}
		});

		btnUnlike= (Button) findViewById(R.id.btnUnLike);
		btnUnlike.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {
				strURL="http://www.photo-service.example/Webservices/photo_dislike.php";
				Post_LikeInfo();
			}
		});

		// This button posts the text in etComment as a comment through Post_Comment.
		btnShare= (Button) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) {
				System.out.println("userd"+LoginView.UsersID);
				System.out.println("p id"+photo_id);
				System.out.println("a id"+Constant.album_id);
				Post_Comment();	
			}
		});
		// Must come after both buttons are found and the extras are read, since it sets the
		// buttons' text and backgrounds from those fields.
		RefreshButton_FirstTime();

		web = (WebView) findViewById(R.id.wvcalendar);
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setSupportZoom(true);
		web.getSettings().setBuiltInZoomControls(true); 
		web.getSettings().setDomStorageEnabled(true);
		web.getSettings().setLoadWithOverviewMode(true);
		web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); 
		 web.getSettings().setUseWideViewPort(true);
		 web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		web.setScrollbarFadingEnabled(true);
		Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();
		int height = display.getHeight();
		String strnc="";
		// The URL is HTML-escaped, so a quote or ampersand in it cannot break out of the src
		// attribute; String.valueOf turns a null URL into the text "null".
		String imgSrc = TextUtils.htmlEncode(String.valueOf(strImgeURL));
		// Every screen size class gets the same page: the image stretched to full width on a blue
		// background. Large screens also get an initial scale of 100 percent, and sizes other than
		// small, normal and large drop the center tag.
		if((getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
		{
			strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""+ imgSrc+"\"  width=\"100%\" /></center></body></html>";
			// on normal screens...
		}
		else if((getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
		{
			// on a large screen device ...
			web.setInitialScale(100);
			strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""+ imgSrc+"\"   width=\"100%\"  /></center></body></html>";
		}
		else if((getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)
		{
			strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""+ imgSrc+"\"   width=\"100%\" /></center></body></html>";
		}
		else
		{
			strnc = "<html><body bgcolor=\"#367296\" ><img src=\""+ imgSrc+"\"   width=\"100%\"  /></body></html>";
		}
		// The base and history URLs are empty; the image loads from the absolute address in its
		// src.
		web.loadDataWithBaseURL("", strnc, "text/html","UTF-8","");
		System.gc();
		Runtime.getRuntime().gc();
		// MyAsyncTask's onPostExecute hides this bar once the comment load ends, on both of its
		// branches.
		progressBar.setVisibility(ProgressBar.VISIBLE);
		try
		{
			// These views must be found before MyAsyncTask starts, because its onPreExecute and
			// onPostExecute use them.
			layoutLoading=(LinearLayout)findViewById(R.id.layoutLoading);
			progressBarLoading=(ProgressBar)findViewById(R.id.progressBarLoading);
			txtLoading=(TextView)findViewById(R.id.txtLoading);
		}
		catch (Exception e1) {
			e1.printStackTrace();
		}
		try
		{
			System.out.println("Start Block Before PhotoCommentAdapter");
			// The adapter is bound to this empty list; later loads add items through the adapter
			// rather than swapping lists.
			friends= new ArrayList<PhotoCommentBean>();
			adapter=new PhotoCommentAdapter(ImageZoomLikeView.this,R.layout.photocommentdata,friends);
			getListView().setAdapter(adapter);
			getListView().setOnItemClickListener(this);
			System.out.println("End Block Before PhotoCommentAdapter");
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// First comment load; Post_Comment starts another after each post whose reply parses.
		MyAsyncTask myTask=new MyAsyncTask();
		myTask.execute();

	}

	/**
	 * Posts photo_id and the logged-in user id to strURL and applies the JSON reply on the calling
	 * thread. A "like" or "dislike" msg brings fresh counts and repaints both buttons; for example
	 * {"msg":"like","like":"5","unlike":"2"} highlights Like, greys Dislike and labels them 5 and
	 * 2. The two "alredy" messages, matched exactly as spelled, show an alert and keep the counts.
	 */
	public void Post_LikeInfo() {
		progressDialog = ProgressDialog.show(getParent(),"Loading", "Please wait...");
		DefaultHttpClient hc = new DefaultHttpClient();
		ResponseHandler<String> res = new BasicResponseHandler();
		HttpPost postMethod = new HttpPost(strURL); 
		System.out.println("strURL"+strURL);
		System.out.println("photo_id"+photo_id);
		System.out.print("LoginView.UsersI"+LoginView.UsersID );
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		nameValuePairs.add(new BasicNameValuePair("photo_id",photo_id));
		nameValuePairs.add(new BasicNameValuePair("user_id",LoginView.UsersID));
		try {
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Cleared first so a failed request leaves null; the parse below then fails and jsonObject
		// becomes an empty object.
		this.response = null;
		try {
			this.response = hc.execute(postMethod, res);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			jsonObject = new JSONObject(this.response);
			System.out.println("jsonObject"+jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
			jsonObject = new JSONObject();
		}	
		// On an empty or msg-less object getString throws, the catch skips RefreshButton, and the
		// dialog is still dismissed below.
		try {
			msg=jsonObject.getString("msg");
			// Whatever msg says is stored as the new status, including the alert messages.
			lunlike=jsonObject.getString("msg");
			if(msg.equals("dislike"))
			{
				likecount=jsonObject.getString("like");
				unlikecount=jsonObject.getString("unlike");
				btnLike.setBackgroundResource(R.drawable.likeitgray_xlarge);
				btnUnlike.setBackgroundResource(R.drawable.dislikeit_xlarge);
			}else if(msg.equals("like"))
			{
				likecount=jsonObject.getString("like");
				unlikecount=jsonObject.getString("unlike");
				btnLike.setBackgroundResource(R.drawable.likeit_xlarge);
				btnUnlike.setBackgroundResource(R.drawable.dislikegray_xlarge);
			}
			else if(msg.equals("alredy liked"))
			{
				AlertMsg="Already Liked";
				AlertCall();
			}
			else if(msg.equals("alredy disliked"))
			{
				AlertMsg="Already Disliked";
				AlertCall();
			}
			// Runs for every matched or unmatched msg; in the alert cases the counts are
			// unchanged, so only the same texts are redrawn.
			RefreshButton();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		progressDialog.dismiss();
	}
	/**
	 * Sets both button texts from the counts and picks backgrounds from lunlike: "like" highlights
	 * Like, "NO" greys both, and any other value highlights Dislike. A zero like count shows the
	 * word Like while a zero dislike count shows the digit 0, so counts "0" and "3" give the
	 * labels Like and 3.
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
		}		
		else if(lunlike.equals("NO"))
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
	 * Redoes only the texts, with the same zero rule; Post_LikeInfo has already set the
	 * backgrounds before calling this.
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
	 * Shows AlertMsg in a dialog that only its OK button closes; callers set AlertMsg first.
	 */
	public void AlertCall()
	{
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
		alt_bld.setMessage(AlertMsg)
		.setCancelable(false)
		.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = alt_bld.create();
		alert.setTitle("photo-service.example");
		alert.show();
	}

	/**
	 * Posts the comment text with the photo, user and album ids and waits for the reply. If the
	 * reply does not parse as JSON the dialog closes and the typed text stays; otherwise the box
	 * is cleared, a confirmation is shown and MyAsyncTask reloads the list. The reply's fields are
	 * not inspected.
	 */
	public void Post_Comment() {
		progressDialog = ProgressDialog.show(getParent(),"Loading", "Please wait...");
		DefaultHttpClient hc = new DefaultHttpClient();
		ResponseHandler<String> res = new BasicResponseHandler();
		HttpPost postMethod = new HttpPost("http://www.photo-service.example/Webservices/comment_on_photo.php"); 
		System.out.print("LoginView.UsersI"+LoginView.UsersID );
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		nameValuePairs.add(new BasicNameValuePair("photo_id",photo_id));
		nameValuePairs.add(new BasicNameValuePair("user_id",LoginView.UsersID));
		nameValuePairs.add(new BasicNameValuePair("comment",etComment.getText().toString()));
		nameValuePairs.add(new BasicNameValuePair("album_id",Constant.album_id));
		try {
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.out.println("URL:"+postMethod.getURI().toString());
		this.response = null;
		try {
			this.response = hc.execute(postMethod, res);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			jsonObject = new JSONObject(this.response);
			System.out.println("jsonObject"+jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			return;
		}	
		etComment.setText("");
		AlertMsg="Message posted";
		AlertCall();
		MyAsyncTask myTask=new MyAsyncTask();
		myTask.execute();
		progressDialog.dismiss();
	}
	/**
	 * Loads the photo's comments in three steps: onPreExecute hides the list and empties the
	 * adapter, doInBackground fetches and maps the JSON off the UI thread, and onPostExecute fills
	 * the adapter or shows an empty message.
	 */
	private class MyAsyncTask extends AsyncTask<Void,Void,ArrayList<PhotoCommentBean>>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			getListView().setVisibility(View.GONE);
			adapter.clear();
			try
			{
				videourl="http://www.photo-service.example/Webservices/comment_listing.php?photo_id="+photo_id;
				System.out.println("Appended_URL:-----"+videourl);
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		@Override
		protected ArrayList<PhotoCommentBean> doInBackground(Void... params) {
			try
			{
				String myresult= RestClient.parseJSON(videourl);
				// A null body is returned as null, which onPostExecute treats like an empty list.
				if(myresult==null)
				{
					return null;
				}else{
					friends=new ArrayList<PhotoCommentBean>();
					friends.clear();
					System.out.println("Break Point ArrayList 1");
					System.out.println("MyResult Is  :- "+myresult);

					jObject = new JSONObject(myresult);
					Log.e("Resutl", "" +jObject);
					System.out.println("Response :-- "+jObject);
					// comment_list is read as a string and parsed again, so the reply may hold
					// either a nested array or a string containing one.
					String strBusinesses = jObject.getString("comment_list");
					JSONArray jaryBusiness = new JSONArray(strBusinesses);
					System.out.println("Break Point ArrayList 2");
					System.out.println("jaryis"+jaryBusiness);

					for (int i = 0; i < jaryBusiness.length(); i++){
						// A bad element is skipped so the remaining comments still load.
						try {
							PhotoCommentBean friendsData = new PhotoCommentBean();
							ClassUtils.objectMapping(friendsData,jaryBusiness.getJSONObject(i));
							friends.add(friendsData);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			// After a parse failure this returns the partly filled list, or the previous run's
			// list if the failure came before the new one was made.
			return friends;
		}
		@Override
		protected void onPostExecute(ArrayList<PhotoCommentBean> result) {
			super.onPostExecute(result);
			// Null and empty results both take the else branch, which keeps the list hidden and
			// leaves the loading layout showing the message.
			if(result!=null && result.size()!=0)
			{
				for (PhotoCommentBean friendsData : friends)
				{
					adapter.add(friendsData);
					System.gc();
					Runtime.getRuntime().gc();
					System.out.println("adapterData:-----"+adapter);
					System.out.println("Data:-----"+friendsData);
				}
				System.gc();
				Runtime.getRuntime().gc();
				adapter.notifyDataSetChanged();
				layoutLoading.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				getListView().setVisibility(View.VISIBLE);
			}
			else
			{
				txtLoading.setText("no comments found");
				progressBarLoading.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	public class myWebClient extends WebViewClient
	{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			view.loadDataWithBaseURL("", url, "text/html","UTF-8","");
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);

			progressBar.setVisibility(ProgressBar.GONE);


		}	
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}
}
