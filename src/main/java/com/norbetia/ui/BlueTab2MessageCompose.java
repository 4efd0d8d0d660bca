/*
 * Builds and sends a new message from a compose form. At creation, an AsyncTask fetches the user's
 * friend addresses into the list friends and copies them into an adapter. The To button shows that
 * adapter in a dialog, and a pick fills etTo and target_id. The Send button checks recipient,
 * subject and body in that order, then Compose_Msg posts the form, reads the "msg" field of the
 * JSON reply, shows an alert and clears the form. Every dialog uses the parent activity as its
 * context.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbetia.adapter.ComposeEmailAdapter;
import com.norbetia.bean.ComposeEmailBean;
import com.norbetia.util.ClassUtils;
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
import org.json.JSONObject;

public class BlueTab2MessageCompose extends Activity {
	
	EditText etTo,etSubject,etMessage;
	Button btnSend,btnTo;
	
	/**
	 * Set only by picking a friend in the To dialog. It stays null until then and is reset to null
	 * after each send.
	 */
	public String target_id;
	
	private static String response;
	
	ProgressDialog progressbardialog = null;
	private String videourl = null;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	private ComposeEmailAdapter adapter;
	private JSONObject jObject;
	
	private static String MSG_Response;
	private JSONObject jsonObject;
	/**
	 * Text that AlertMsg shows. Each caller sets it right before calling AlertMsg.
	 */
	private static String AlertMsgStr;
	

	
	public static ComposeEmailBean friendsData = new ComposeEmailBean();
	
	
	/**
	 * Replaced by doInBackground with a freshly parsed list. The To dialog indexes into it by the
	 * clicked row position.
	 */
	private ArrayList<ComposeEmailBean> friends = null;
	
	 /** Called when the activity is first created. */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.bluetab2messagecompose);
	        
	        etTo = (EditText) findViewById(R.id.etTo);
	        etSubject = (EditText) findViewById(R.id.etSubject);
	        etMessage = (EditText) findViewById(R.id.etMessage);
	        btnSend = (Button) findViewById(R.id.btnSend);
	        btnTo = (Button) findViewById(R.id.btnToID);
	 
	        
	        btnSend.setOnClickListener(new btnSendPressed());
	        btnTo.setOnClickListener(new btnToPressed());
	        
		      // Shown in onPreExecute and dismissed in onPostExecute, whether or not any friends
		      // were loaded.
		      progressbardialog = new ProgressDialog(getParent());
		      progressbardialog.setMessage("Please Wait while Loading...");
	        
	        // The adapter starts empty here. Rows appear only when the task's onPostExecute adds
	        // them.
	        try {
	        	System.out.println("Start Block Before FriendsAdapter");
	        	friends = new ArrayList<ComposeEmailBean>();
	        	adapter = new ComposeEmailAdapter(this, R.layout.composeemaildata, friends);
			} catch (Exception e) {
				e.printStackTrace();
			}
	        
			// The friend list is fetched once per creation of this activity.
			MyAsyncTask myTask = new MyAsyncTask();
		    myTask.execute();
	        
	    }
	    
	    /**
	     * Posts four form fields: userid, sub, body and rec. It waits for the response before
	     * going on. target_id.toString() throws a NullPointerException if no recipient was picked,
	     * so callers must ensure target_id is set, as btnSendPressed does.
	     */
	    public void Compose_Msg() {
	    	 
			DefaultHttpClient hc = new DefaultHttpClient();
			ResponseHandler<String> res = new BasicResponseHandler();
			
			HttpPost postMethod = new HttpPost("http://www.videohub.example/Webservices/compose_msg.php");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);

			nameValuePairs.add(new BasicNameValuePair("userid", LoginView.UsersID));
			nameValuePairs.add(new BasicNameValuePair("sub", etSubject.getText().toString()));	
			nameValuePairs.add(new BasicNameValuePair("body", etMessage.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("rec", target_id.toString()));


			try {
				postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}


			// Reset first so a failed request leaves null. new JSONObject(null) then throws, the
			// catch substitutes an empty object, optString("msg") returns "", and the user sees
			// "Message Failed".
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
			} catch (Exception e) {
				e.printStackTrace();
				jsonObject = new JSONObject();
			}
			try {
				MSG_Response = jsonObject.optString("msg");
				
				// Only an exact "message sent" counts as success. Any other text, including an
				// empty one, counts as failure.
				if (MSG_Response.equals("message sent"))
				{
					AlertMsgStr = "Message Send";
					AlertMsg();
				}
				else
				{
					AlertMsgStr = "Message Failed";
					AlertMsg();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The form is cleared whatever the outcome. Because target_id is nulled, a recipient
			// must be picked again before the next send.
			etTo.setText("");
			target_id = null;
			etSubject.setText("");
			etMessage.setText("");
	}
	    
	    /**
	     * Shows AlertMsgStr in a dialog that cannot be cancelled with back. Its single button only
	     * dismisses it.
	     */
	    public void AlertMsg()
	    {
	    	 AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
	         alt_bld.setMessage(AlertMsgStr)
	           .setCancelable(false)
	           .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
	        	   public void onClick(DialogInterface dialog, int id) {
	        	   
	        		   dialog.cancel();
      
	        	   }
	        	   });
	           
	         AlertDialog alert = alt_bld.create();
	         // Title for AlertDialog
	         alert.setTitle("videohub.example");
	         alert.show();
	    }
	    
	    
		    
		    /**
		     * The back key is handled as in the other tab screens: key-down is swallowed and
		     * key-up goes to the parent's onBackPressed.
		     */
		    public boolean onKeyDown(int keyCode, KeyEvent event)
		    {
		        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
		            return true;
		        }
		        return super.onKeyDown(keyCode, event);
		    }
		    public boolean onKeyUp(int keyCode, KeyEvent event)
		    {
		        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
		            TabGroupActivity parentActivity = (TabGroupActivity)getParent();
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
			  			  	 
			  	BlueTab1.BackYN  = "YES";
			}
		    
		    /**
		     * Runs in three steps. On the UI thread it shows progress, clears the adapter and
		     * builds the request address from LoginView.UsersID. On a worker thread it fetches and
		     * parses the friends. Back on the UI thread it copies them into the adapter and
		     * dismisses progress.
		     */
		    private class MyAsyncTask extends AsyncTask<Void , Void, ArrayList<ComposeEmailBean> > {
		    	@Override
				protected void onPreExecute() {
		    		super.onPreExecute();

		    		progressbardialog.show();

		    		adapter.clear();

		    		try{
			    		
							videourl = "http://www.videohub.example/Webservices/friend_emailid.php?userid="+LoginView.UsersID;
				    		
						System.out.println("Appended_URL:-----"+videourl);
		    		}
		    		catch (Exception e) {
		    			e.printStackTrace();
		    		}
		    }
		    	@Override
		    	protected ArrayList<ComposeEmailBean>  doInBackground(Void... params) {

		    		String myresult;
		    		
		    		try {
		    			myresult = RestClient.parseJSON(videourl);
		    			
		    			// If no body comes back, the task returns null. onPostExecute then skips
		    			// filling the adapter but still dismisses the progress dialog.
		    			if (myresult == null) return null;
		    			
		    			System.out.println("Break Point ArrayList 1");
		    			
		    			System.out.println("MyResult Is  :- "+myresult);
		    			
		    			//Create an JSONObject from the response	
		    			jObject = new JSONObject(myresult);
						Log.e("Resutl", ""+jObject);
			    		System.out.println("Response :-- "+jObject);
			    		// The reply must hold an "email" string that itself parses as a JSON
			    		// array. If it does not, the outer catch runs before friends is replaced,
			    		// so the field keeps its earlier (at first empty) list.
			    		String strBusinesses = jObject.getString("email");
			    		
			    		JSONArray jaryBusiness = new JSONArray(strBusinesses);
			    		friends = new ArrayList<ComposeEmailBean>();
			    		
			    		 System.out.println("Break Point ArrayList 2");
		    			
		    			/** Mapping each JSON entry to a bean and adding it to the list **/
		    			for(int i=0; i < jaryBusiness.length(); i++) {
		    				
		    				
		    				 // Each entry has its own try, so a malformed entry is skipped and the
		    				 // remaining entries are still added.
		    				 try {
		    					 ComposeEmailBean friendsData = new ComposeEmailBean();    		    
		    		    		 ClassUtils.objectMapping(friendsData, jaryBusiness.getJSONObject(i));
		    		    		 friends.add(friendsData);
								 
							} catch (Exception e) {
								e.printStackTrace();
							}
		    			
		    			}
		    			
		    		} catch(Exception e) {
		    			e.printStackTrace();
		    		}
		    		return friends;
		    	}
		    	/* (non-Javadoc)
				 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
				 */
		    	@Override
		    	protected void onPostExecute(ArrayList<ComposeEmailBean> result) {
		    		super.onPostExecute(result);
		    		
		    		
		    		
		    		// A null or empty result leaves the adapter empty. The To button then reports
		    		// "No Email-Id Found", because friends is also empty.
		    		if (result != null &&  result.size() != 0) {
		    			
		    			/**
		    	    	 * Will traverse the ArrayList items and take each item to load data specific
		    	    	 * to the fields of my list item layout
		    	    	 * */
		    				    			
		    			for ( ComposeEmailBean friendsData : friends) {
		    				adapter.add(friendsData);
		    			}
		    			
		    			adapter.notifyDataSetChanged();
		    		
		    				    			
		    		}
		    		progressbardialog.dismiss();
		    	}
		    }
		    
		    class btnSendPressed implements View.OnClickListener {

				@Override
				public void onClick(View v) {
						
					// The recipient check needs both a non-empty etTo and a non-null target_id, so
					// an address typed by hand without picking it from the list is rejected. Only
					// the first empty field is reported.
					if(etTo.getText().toString().equals("") || target_id == null)
					{
						AlertMsgStr = "Enter Receiver ID";
						AlertMsg();
					}
					else if(etSubject.getText().toString().equals(""))
					{
						AlertMsgStr = "Enter Subject";
						AlertMsg();
					}
					else if(etMessage.getText().toString().equals(""))
					{
						AlertMsgStr = "Enter Message";
						AlertMsg();
					}
					else
					{
						Compose_Msg();
					}
					
				}

		    }
		    
		    class btnToPressed implements View.OnClickListener {

		    	@Override
		    	public void onClick(View v) {
		    		// The check uses friends rather than the adapter. Both are empty until the
		    		// task fills them.
		    		if(friends.size() == 0)
		    		{
		    			 AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
		    	         alt_bld.setMessage("No Email-Id Found")
		    	           .setCancelable(false)
		    	           .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
		    	        	   public void onClick(DialogInterface dialog, int id) {
		    	        	   
		    	        		   dialog.cancel();
		          
		    	        	   }
		    	        	   });
		    	           
		    	         AlertDialog alert = alt_bld.create();
		    	         // Title for AlertDialog
		    	         alert.setTitle("VideoHubTv");
		    	         alert.show();
		    		}
		    		else
		    		{
		    			final AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		    			builder.setTitle("videohub.example");
		    			// The dialog lists the adapter's rows. The clicked position selects the
		    			// same index in friends, which supplies the shown email and the id sent as
		    			// rec.
		    			builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
		    			    public void onClick(DialogInterface dialog, int item) {
		    			        
		    				    etTo.setText(friends.get(item).email);
		    				    target_id = friends.get(item).id;
		    			    	
		    				    System.out.println(friends.get(item).id);
		    				    System.out.println(friends.get(item).name);
		    				    System.out.println(friends.get(item).email);
		    			    }
		    			}).show();
		    		}

		    	}
		    }
		    
}
