/*
 * Shows a scrolling list of wall posts fetched from a web service, and opens a detail dialog for a
 * tapped post where the user can comment, like or unlike it, and view an attached photo or video.
 * Loading runs through MyAsyncTask: onPreExecute picks the ALL or ME feed URL from the static
 * status field and empties the adapter, doInBackground parses the reply's "wall" array into beans,
 * and onPostExecute fills the adapter or shows an empty message. onItemClick reads the tapped
 * bean, builds the dialog, and wires its buttons to Post_Comment and Post_LIKE. Each of those
 * posts a form, shows an alert when the reply is JSON, and starts a new MyAsyncTask to reload the
 * list. Every dialog is built on getParent(), and onKeyUp casts that parent to TabGroupActivity,
 * so the activity has to be hosted inside such a parent.
 */
package com.norbetia.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.WallPostListAdapter;
import com.norbetia.bean.WallPostListingBean;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.Constant;
import com.norbetia.util.RestClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F_WallPostListing extends ListActivity implements
		AdapterView.OnItemClickListener {

	// DECLARE VARIABLE
	public static WallPostListingBean messagelistData = new WallPostListingBean();

	public static String ID = "ID";

	public static String PRM_id = "";
	public static String PRM_subject = "";
	public static String PRM_content = "";
	public static String PRM_from = "";

	public static String PRM_date = "";
	public static String WallID = "";
	/**
	 * status is shared by the two button listeners and MyAsyncTask: "ALL" or any other value
	 * decides which feed URL onPreExecute builds. response keeps the raw reply of the last
	 * Post_Comment or Post_LIKE call.
	 */
	public static String status, response;
	private WallPostListAdapter adapter;
	ProgressDialog progressDialog = null;

	public JSONObject jObject;   
	Button btnMeFriends, btnViewall;
	Bundle bundle;
	public ImageLoader imageLoader;
	public Uri uri;
	public MediaController mediaController;
	public android.widget.VideoView myVideoView;
	ProgressBar progressBarLoading_video;
	/**
	 * Written in onPreExecute and read in doInBackground, so each load uses the status value
	 * current when execute was called.
	 */
	private String videourl = null;
	String type, videoName;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	/**
	 * The list given to the adapter in onCreate; doInBackground later replaces this field with a
	 * fresh list of parsed beans.
	 */
	private ArrayList<WallPostListingBean> messagelists = null;
	/**
	 * actid is the id of the post open in the detail dialog and like_status is the action the like
	 * button will send next, "LIKE" or "UNLIKE"; both are overwritten on every item click.
	 */
	public String actid = "", like_status = "";
	/**
	 * Spinner of the most recently opened photo dialog; myWebClient hides it when the page has
	 * loaded.
	 */
	ProgressBar progressBar = null;
	String videoUrl = null;
	public JSONObject jsonObject;

	private LinearLayout layoutLoading_video = null;
	private TextView txtLoading_video = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below, which look up views in this layout.
		setContentView(R.layout.walllist);

		// Assign actitiy element to variable
		btnMeFriends = (Button) findViewById(R.id.btnMeFriends);
		btnViewall = (Button) findViewById(R.id.btnAll);

		// SetOnClick Listener For Change Friends status buttton
		btnMeFriends.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				status = "ME";
				MyAsyncTask myTask = new MyAsyncTask();
				myTask.execute();
			}
		});

		// SetOnClick Listener For Change Friends status
		btnViewall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				status = "ALL";
				MyAsyncTask myTask = new MyAsyncTask();
				myTask.execute();
			}
		});

		// The first load in onCreate uses the ALL feed; only the ME button narrows it.
		status = "ALL";

		/** Getting the arguments passed to this activity */
		Bundle b_val = getIntent().getExtras();
		// When no extras are passed, the static WallID keeps whatever value it already held.
		if (b_val != null) {
			WallID = b_val.getString("W_ID");
			System.out.println(" LoginView.LoginUID" + LoginView.UsersID);

		}
		System.out.println("outer LoginView.LoginUID" + LoginView.UsersID);
		System.out.println("WallID" + WallID);
		System.out.println("On Load Called");

		try {
			layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
			progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
			txtLoading = (TextView) findViewById(R.id.txtLoading);

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			System.out.println("Start Block Before FriendsAdapter");
			messagelists = new ArrayList<WallPostListingBean>();

			// The adapter wraps the empty list; later loads clear it and add rows through
			// adapter.add.
			adapter = new WallPostListAdapter(this,
					R.layout.fwallpostlistingdata, messagelists);

			getListView().setAdapter(adapter);
			getListView().setOnItemClickListener(this);
			
			System.out.println("End Block Before FriendsAdapter");

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// The first load must come after the adapter and the loading views are assigned, because
		// onPreExecute uses both.
		MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		// Cleared here and set again from the post's own status before the dialog is shown.
		like_status = "";
		String s = ((WallPostListingBean) parent.getItemAtPosition(position)).thumb;
		String comment = ((WallPostListingBean) parent
				.getItemAtPosition(position)).comment;

		String datetime = ((WallPostListingBean) parent
				.getItemAtPosition(position)).datetime;
		String post = ((WallPostListingBean) parent
				.getItemAtPosition(position)).post;
		String name = ((WallPostListingBean) parent.getItemAtPosition(position)).name;
		String like = ((WallPostListingBean) parent.getItemAtPosition(position)).like;
		String status = ((WallPostListingBean) parent
				.getItemAtPosition(position)).status;
		String act = ((WallPostListingBean) parent.getItemAtPosition(position)).act;
		String path = ((WallPostListingBean) parent.getItemAtPosition(position)).path;
		// Stored in a field because the comment and like listeners read it after this method has
		// returned.
		actid = ((WallPostListingBean) parent.getItemAtPosition(position)).id;

		System.out.println("Comment:" + comment.toString());
		System.out.println("like:" + like.toString());
		// The dialog opens only when the like value is not the literal text "NULL"; for such rows
		// a tap does nothing.
		if (!like.toString().equals("NULL")) {

			// Built on the parent activity as its context, which is why this screen must run as a
			// child activity.
			final Dialog dialog = new Dialog(getParent());
			dialog.setContentView(R.layout.activitydialog);

			// ---set Dialog title---
			dialog.setTitle("Videowall.example");

			TextView tvdate = (TextView) dialog.findViewById(R.id.tvDate);
			TextView tvpost = (TextView) dialog.findViewById(R.id.tvPost);
			TextView tvcomment = (TextView) dialog.findViewById(R.id.tvComment);
			TextView tvtime = (TextView) dialog.findViewById(R.id.tvTime);
			ImageView img = (ImageView) dialog.findViewById(R.id.imageView1);
			final EditText edtcomment = (EditText) dialog
					.findViewById(R.id.edtcomment);
			Button btncomment = (Button) dialog.findViewById(R.id.btncomment);
			final Button btnlike = (Button) dialog.findViewById(R.id.btnlike);
			final TextView tvlike = (TextView) dialog.findViewById(R.id.tvlike);
			Button ok = (Button) dialog.findViewById(R.id.btnok);
			Button photo = (Button) dialog.findViewById(R.id.btnphoto);
			Button video = (Button) dialog.findViewById(R.id.btnvideo);

			// Both media buttons start hidden; act shows at most one of them: "photo" shows the
			// photo button, "video" the video button, and any other value leaves both hidden.
			photo.setVisibility(View.GONE);
			video.setVisibility(View.GONE);

			if (act.toString().equals("photo")) {
				photo.setVisibility(View.VISIBLE);
				video.setVisibility(View.GONE);
			}
			if (act.toString().equals("video")) {
				video.setVisibility(View.VISIBLE);
				photo.setVisibility(View.GONE);
			}

			photo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Escaped so the URL cannot break out of the src attribute
					String strImgeURL = path == null ? null : TextUtils.htmlEncode(path);
					final Dialog dialog = new Dialog(getParent());
					dialog.setContentView(R.layout.imagezoominout);

					// ---set Dialog title---
					dialog.setTitle("Videowall.example");

					WebView web = (WebView) dialog
							.findViewById(R.id.wvcalendar);

					progressBar = (ProgressBar) dialog
							.findViewById(R.id.progressBar1);

					web.getSettings().setJavaScriptEnabled(true);
					web.getSettings().setSupportZoom(true);
					web.getSettings().setBuiltInZoomControls(true);
					web.getSettings().setDomStorageEnabled(true);
					web.getSettings().setLoadWithOverviewMode(true);
					web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
					web.getSettings().setUseWideViewPort(true);
					web.getSettings()
							.setJavaScriptCanOpenWindowsAutomatically(true);
					web.setScrollbarFadingEnabled(true);

					web.setWebViewClient(new myWebClient());

					Display display = getWindowManager().getDefaultDisplay();
					display.getWidth();
					display.getHeight();

					String strnc;

					// All four screen-size branches build the same page, the image centred at full
					// width on a solid background; only the spacing inside the markup differs.
					if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
						strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""
								+ strImgeURL
								+ "\""
								+ "    width=\"100%\" /></center></body></html>";
					} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
						strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""
								+ strImgeURL
								+ "\""
								+ "   width=\"100%\"  /></center></body></html>";
					} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
						strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""
								+ strImgeURL
								+ "\""
								+ "   width=\"100%\"  /></center></body></html>";
					} else {
						strnc = "<html><body bgcolor=\"#367296\" ><center><img src=\""
								+ strImgeURL
								+ "\""
								+ "   width=\"100%\"  /></center></body></html>";
					}

					// The page comes from the string with an empty base URL; only the image is
					// fetched over the network, from its src address.
					web.loadDataWithBaseURL("", strnc, "text/html", "UTF-8", "");
					System.gc();
					Runtime.getRuntime().gc();
					// Shown here and hidden again by myWebClient.onPageFinished once the page has
					// loaded.
					progressBar.setVisibility(View.VISIBLE);

					dialog.getWindow().setLayout(
							android.view.ViewGroup.LayoutParams.FILL_PARENT,
							android.view.ViewGroup.LayoutParams.FILL_PARENT);
					dialog.show();

				}
			});

			video.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					final Dialog dialog = new Dialog(getParent());
					dialog.setContentView(R.layout.video_view);
					dialog.setTitle("Videowall.example");

					dialog.getWindow().setLayout(
							android.view.ViewGroup.LayoutParams.FILL_PARENT,
							android.view.ViewGroup.LayoutParams.FILL_PARENT);
					dialog.show();
					try {
						layoutLoading_video = (LinearLayout) dialog
								.findViewById(R.id.layoutLoading);
						progressBarLoading_video = (ProgressBar) dialog
								.findViewById(R.id.progressBarLoading);
						txtLoading_video = (TextView) dialog
								.findViewById(R.id.txtLoading);

					} catch (Exception e1) {
						e1.printStackTrace();
					}
					// The loading overlay stays visible until the player reports it is prepared in
					// the listener below.
					layoutLoading_video.setVisibility(View.VISIBLE);
					progressBarLoading_video.setVisibility(View.VISIBLE);
					txtLoading_video.setText(R.string.loading);

					videoName = path;
					
					if(videoName.contains("http://www.youtube.com/"))
					{
						System.out.println("YOUTUBE:"+VideoView.VIDEO_URL); 
						System.out.println("Video url Before ignore:"+videoName);
						String s = videoName.replace("embed/", "watch?v=");
						String s1 = s.replace("?wmode=opaque", "");
						
						System.out.println(" Replaced Video url:"+s1);
						// If the lookup fails, getUrlVideoRTSP returns the URL passed in, so
						// playback is still attempted with the watch link.
						videoUrl = getUrlVideoRTSP(s1);
						System.out.println("FLV link:"+videoName);
						System.out.println("youtubevideo url:"+videoUrl);
					}else{
						
						videoUrl = videoName;
					}

					System.out.println("VIDEO URL:" + videoUrl);

					myVideoView = (android.widget.VideoView) dialog
							.findViewById(R.id.videoView1);
					Window window = dialog.getWindow();
					window.setFormat(PixelFormat.TRANSPARENT);

					// Errors during player setup are only printed; in that case onPrepared never
					// fires and the loading overlay stays up.
					try {

						mediaController = new MediaController(
								dialog.getContext());
						mediaController.setMediaPlayer(myVideoView);
						Uri video = Uri.parse(videoUrl);
						myVideoView.setMediaController(mediaController);
						myVideoView.setVideoURI(video);
						myVideoView.requestFocus();
						myVideoView.start();

					} catch (Exception e) {
						System.out.println("Video Error:" + e.toString());
					}
					// Registered after start(); it hides the overlay once the video is ready to
					// play.
					myVideoView
							.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
								public void onPrepared(MediaPlayer mp) {

									System.out.println("is preparing.....");
									layoutLoading_video
											.setVisibility(View.GONE);

								}
							});

				}
			});

			// The like label appears only for a real count: "0", "NULL" and empty all leave it
			// blank, while "3" gives "3 Person like this".
			if (!(like.toString().equals("0") || like.toString().equals("NULL") || like
					.toString().equals(""))) {
				tvlike.setText(like + " Person like this");
			} else {
				tvlike.setText("");
			}

			// A status of "Y" means the user already likes the post, so the button offers Dislike
			// and the next action is UNLIKE; any other value offers Like.
			if (status.toString().equals("Y")) {

				btnlike.setBackgroundResource(R.drawable.dislikeit_xlarge);
				btnlike.setText("Dislike");
				like_status = "UNLIKE";
			} else {
				btnlike.setBackgroundResource(R.drawable.likeit_xlarge);
				btnlike.setText("Like");
				like_status = "LIKE";
			}
			// The fields may hold HTML markup, so they are rendered through Html.fromHtml rather
			// than set as plain text.
			tvdate.setText(Html.fromHtml(name));
			tvpost.setText(Html.fromHtml(post));
			tvtime.setText(Html.fromHtml(datetime));
			tvcomment.setText(Html.fromHtml(comment));
			// Images file Download and place on image view
			try {
				// The thumbnail is downloaded before the dialog is shown; if the download fails,
				// the image view stays empty.
				Drawable drw = DownloadDrawable(s, "src");
				img.setImageDrawable(drw);
			} catch (IOException e1) {
			}

			btncomment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Blank or whitespace-only comments are ignored, and the field is cleared only
					// after a post has been attempted.
					if (!edtcomment.getText().toString().trim().equals("")) {
						Post_Comment(actid, edtcomment.getText().toString()
								.trim());
						edtcomment.setText("");

					}

				}
			});

			btnlike.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The button flips only when Post_LIKE got a JSON reply. On failure the label
					// and like_status stay as they were, so the next tap repeats the same action.
					if (!Post_LIKE(like_status, actid))
						return;

					if (like_status.toString().equals("LIKE")) {
						btnlike.setBackgroundResource(R.drawable.dislikeit_xlarge);
						btnlike.setText("Dislike");
						like_status = "UNLIKE";
					} else {
						btnlike.setBackgroundResource(R.drawable.likeit_xlarge);
						like_status = "LIKE";
						btnlike.setText("Like");
					}
				}
			});

			ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// Full width, with the height wrapping the content; the photo and video dialogs
			// instead fill both dimensions.
			dialog.getWindow().setLayout(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.show();
		}

	}

	/** Background Async Task to load the activity wall posts */
	private class MyAsyncTask extends
			AsyncTask<Void, Void, ArrayList<WallPostListingBean>> {

		/**
		 * Runs on the UI thread before doInBackground. It hides the list and empties the adapter,
		 * so switching between ALL and ME always starts from an empty list, and it fixes the feed
		 * URL for this run.
		 */
		@Override
		protected void onPreExecute() {

			// Show the load bar
			super.onPreExecute();

			layoutLoading.setVisibility(View.VISIBLE);
			progressBarLoading.setVisibility(View.VISIBLE);
			txtLoading.setText(R.string.loading);
			getListView().setVisibility(View.GONE);
			adapter.clear();
			System.out.println("WALL ID:" + Constant.a_wallposting_id);

			try {
				// Any status other than "ALL" selects the ME feed. Both feeds pass
				// Constant.a_wallposting_id as the user id, not WallID.
				if (status.equals("ALL")) {

					videourl = "http://www.videowall.example/Webservices/activitywall.php?user_id="
							+ Constant.a_wallposting_id;

				} else {
					videourl = "http://www.videowall.example/Webservices/activitywall_me.php?user_id="
							+ Constant.a_wallposting_id;
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Returns null only when RestClient returns no body. If the reply then fails to parse, it
		 * returns the list built so far, possibly empty, and a single bad entry is skipped by the
		 * inner catch while the rest are kept.
		 */
		protected ArrayList<WallPostListingBean> doInBackground(Void... params) {

			/**
			 * access Network Thread and get Data Here Parsing JSON
			 */
			try {
				String myresult = RestClient.parseJSON(videourl);
				if (myresult == null)
					return null;
				messagelists = new ArrayList<WallPostListingBean>();
				messagelists.clear();
				System.out.println("Break Point ArrayList 1");

				/**
				 * Check in LogCat After RUn Application for Check MyResult
				 */
				System.out.println("MyResult Is  :- " + myresult);

				jObject = new JSONObject(myresult);
				Log.e("Resutl", "" + jObject);

				System.out.println("Response :-- " + jObject);
				// The reply must be an object whose "wall" field holds the post array, e.g.
				// {"wall":[{...},{...}]}; getString returns that array as text, which is parsed a
				// second time into a JSONArray.
				String strBusinesses = jObject.getString("wall");
				JSONArray jaryBusiness = new JSONArray(strBusinesses);
				System.out.println("Break Point ArrayList 2");
				for (int i = 0; i < jaryBusiness.length(); i++) {

					try {
						// Each entry gets its own new bean, so every list row is a distinct
						// object.
						WallPostListingBean messagelistData = new WallPostListingBean();
						ClassUtils.objectMapping(messagelistData, jaryBusiness
								.getJSONObject(i));

						messagelists.add(messagelistData);

					}

					catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}

			return messagelists;
		}

		protected void onPostExecute(ArrayList<WallPostListingBean> result) {

			// Update UI Here After Doing Above Process
			super.onPostExecute(result);

			// A null result and an empty list end the same way: the message replaces the loading
			// text and the spinner hides, while the loading layout stays and the list remains
			// hidden.
			if (result == null || (result != null && result.size() == 0)) {
				txtLoading.setText("No activity found");
				progressBarLoading.setVisibility(View.GONE);
			} else {
				for (WallPostListingBean messagelistData : messagelists) {
					// Rows go into the adapter that onPreExecute emptied, so a reload does not
					// duplicate them.
					adapter.add(messagelistData);
					System.out.println("adapterData:-----"
							+ String.valueOf(adapter));
					System.out.println("Data:-----" + messagelistData);
				}

				adapter.notifyDataSetChanged();
				layoutLoading.setVisibility(View.GONE);
				getListView().setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * onKeyDown Handle Events On Attributes like KeyCodes etc.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on key down so the default finish never runs; the actual handling
		// happens in onKeyUp.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is forwarded to the hosting TabGroupActivity; the cast requires the parent to
			// be of that type.
			TabGroupActivity parentActivity = (TabGroupActivity) getParent();
			parentActivity.onBackPressed();
			return true;
		}

		return super.onKeyUp(keyCode, event);

	}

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

	/**
	 * Post a comment on an activity
	 */

	public void Post_Comment(String actid, String comment) {

		// Shows a progress dialog, then posts user_id, activityid and comment as a URL-encoded
		// form. Success is decided only by whether the reply parses as JSON; its fields are not
		// read.
		progressDialog = ProgressDialog.show(getParent(), "Loading",
				"Please wait...");

		DefaultHttpClient hc = new DefaultHttpClient();
		ResponseHandler<String> res = new BasicResponseHandler();
		HttpPost postMethod;

		postMethod = new HttpPost("http://www.videowall.example/Webservices/comment_on_activity.php");

		System.out.print("LoginView.UsersI" + LoginView.UsersID);
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		nameValuePairs.add(new BasicNameValuePair("user_id",
				LoginView.UsersID));
		nameValuePairs
				.add(new BasicNameValuePair("activityid", actid));

		nameValuePairs.add(new BasicNameValuePair("comment",
				comment));

		try {
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		System.out.println("URL:" + postMethod.getURI().toString());
		// Reset so that a failed request leaves null, which makes the JSON parse below fail; the
		// method then dismisses the progress dialog and returns without an alert or reload.
		response = null;
		try {
			response = hc.execute(postMethod, res);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			jsonObject = new JSONObject(response);
			System.out.println("jsonObject" + jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			return;
		}

		// On success the method shows an alert, reloads the list with a new MyAsyncTask, and then
		// closes the progress dialog.
		AlertCall("Message posted");
		MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();

		progressDialog.dismiss();

	}

	/**
	 * Post like/dislike on an activity
	 */

	public boolean Post_LIKE(String status, String actid) {

		// The parameter status shadows the static field: "LIKE" picks the like endpoint and
		// message, and any other value picks the dislike ones. The return value tells the like
		// button whether to flip its state.
		progressDialog = ProgressDialog.show(getParent(), "Loading",
				"Please wait...");
		String msg = null;
		DefaultHttpClient hc = new DefaultHttpClient();
		ResponseHandler<String> res = new BasicResponseHandler();
		HttpPost postMethod;

		if (status.toString().equals("LIKE")) {
			postMethod = new HttpPost("http://www.videowall.example/Webservices/activitylike.php");
			msg = "You Liked";
		} else {
			postMethod = new HttpPost("http://www.videowall.example/Webservices/activity_dislike.php");
			msg = "You Disliked";
		}

		System.out.print("LoginView.UsersI" + LoginView.UsersID);
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
		nameValuePairs.add(new BasicNameValuePair("user_id",
				LoginView.UsersID));

		nameValuePairs.add(new BasicNameValuePair("activityid",
				actid));

		try {
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		System.out.println("LIKE URL:" + postMethod.getURI().toString());
		// Reset for the same reason as in Post_Comment: a failed request leaves null, the parse
		// fails, and the method returns false.
		response = null;
		try {
			response = hc.execute(postMethod, res);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			jsonObject = new JSONObject(response);
			System.out.println("jsonObject" + jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			return false;
		}

		AlertCall(msg);
		MyAsyncTask myTask = new MyAsyncTask();
		myTask.execute();
		progressDialog.dismiss();
		return true;
	}

	/*
	 * Show an alert dialog with the given message
	 */
	public void AlertCall(String msg) {
		// Built on getParent() like the other dialogs and made non-cancelable, so only the OK
		// button closes it.
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
		alt_bld.setMessage(msg).setCancelable(false)
				.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alert = alt_bld.create();
		// Title for AlertDialog
		alert.setTitle("videowall.example");
		alert.show();

	}

	/**
	 * Fetches the YouTube data-feed entry for the video's id and scans its media:content elements.
	 * Each element that carries yt:format or yt:hd together with a url moves cursor to that url,
	 * and the first with yt:format "22" or yt:hd "true" is returned at once. Without such a match
	 * the last url seen is returned, or the input if there was none. On any exception the input
	 * URL comes back unchanged.
	 */
	public static String getUrlVideoRTSP(String urlYoutube) {
		try {
			String gdy = "http://gdata.youtube.com/feeds/api/videos/";
			DocumentBuilder documentBuilder = DocumentBuilderFactory
					.newInstance().newDocumentBuilder();
			String id = extractYoutubeId(urlYoutube);
			URL url = new URL(gdy + id);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			Document doc = documentBuilder.parse(connection.getInputStream());
			Element el = doc.getDocumentElement();
			NodeList list = el.getElementsByTagName("media:content");
			String cursor = urlYoutube;
			for (int i = 0; i < list.getLength(); i++) {
				Node node = list.item(i);
				if (node != null) {
					NamedNodeMap nodeMap = node.getAttributes();
					// Attributes are copied into a map so they can be looked up by name; a fresh
					// map per element keeps values from earlier elements out.
					HashMap<String, String> maps = new HashMap<String, String>();
					for (int j = 0; j < nodeMap.getLength(); j++) {
						Attr att = (Attr) nodeMap.item(j);
						maps.put(att.getName(), att.getValue());
					}
					if (maps.containsKey("yt:format")) {
						String f = maps.get("yt:format");
						if (maps.containsKey("url")) {
							cursor = maps.get("url");
						}
						if (f.equals("22")) {
							return cursor;
						}
					}
					if (maps.containsKey("yt:hd")) {
						String f = maps.get("yt:hd");
						if (maps.containsKey("url")) {
							cursor = maps.get("url");
						}
						if (f.equals("true")) {
							return cursor;
						}
					}
				}
			}
			return cursor;
		} catch (Exception e) {
			Log.e("Get Url Video RTSP Exception======>>", e.toString());
		}
		return urlYoutube;
	}

	/**
	 * Returns the value of the v query parameter, the last one if it repeats; for example
	 * watch?v=abc&t=5 gives abc. A URL without a query that contains embed yields the text after
	 * its last slash, so .../embed/abc gives abc. Otherwise the result is null, and on an error it
	 * is whatever was found before the error.
	 */
	protected static String extractYoutubeId(String url)
			throws MalformedURLException {
		String id = null;
		try {

			URL yt_url = new URL(url);
			String query = yt_url.getQuery();
			if (query != null) {
				String[] param = query.split("&");
				for (String row : param) {
					String[] param1 = row.split("=");
					if (param1[0].equals("v")) {
						id = param1[1];
					}
				}
			} else {
				if (url.contains("embed")) {
					id = url.substring(url.lastIndexOf("/") + 1);
				}
			}
		} catch (Exception ex) {
			Log.e("Exception", ex.toString());
		}
		return id;
	}

	/**
	 * WebView client for the photo dialog. shouldOverrideUrlLoading returns true, so the view
	 * never navigates to a tapped link; the link's url string is loaded as the page's HTML data
	 * instead.
	 */
	public class myWebClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadDataWithBaseURL("", url, "text/html", "UTF-8", "");
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// progressBar is the field set by the most recently opened photo dialog, so this hides
			// that dialog's spinner.
			progressBar.setVisibility(View.GONE);
		}

	}

	// Images file Download and place on image view
	Drawable DownloadDrawable(String url, String src_name) throws IOException {

		// Opens the URL, reads its content as a stream, and decodes it into a Drawable under
		// src_name; failures to open the URL reach the caller as an IOException.
		Drawable d = Drawable.createFromStream(
				(InputStream) new URL(url).getContent(), src_name);
		return d;

	}

}
