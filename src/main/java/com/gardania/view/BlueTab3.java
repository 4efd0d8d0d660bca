/*
 * Shows the user's release records from the local SQLite database as a list inside a tab group,
 * filtered by three pickers for species, where and how. onCreate wires the pickers, prepares the
 * database, fills the picker lists through FILL_DATA and starts a MyAsyncTask. Each picker choice
 * stores its text in one of the status_ fields and starts a new task. That task builds a query
 * from those fields off the main thread and refills the shared list adapter. Tapping a row opens a
 * detail screen through the parent TabGroupActivity, and the back key is handed to that parent.
 */
package com.gardania.view;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardania.Getset.MyReleaseGetSet;
import com.gardania.adapter.MyRelease_howAdapter;
import com.gardania.adapter.MyRelease_recordAdapter;
import com.gardania.adapter.MyRelease_whereAdapter;
import com.gardania.adapter.OneLineAdapter;
import com.norbetia.ui.BlueTab1;
import com.norbetia.ui.DatabaseHelper;
import com.norbetia.ui.R;
import com.norbetia.ui.TabGroupActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BlueTab3 extends ListActivity implements AdapterView.OnItemClickListener{
	private DatabaseHelper dbAdapters;
	static int version_val = 1; 		/*database version*/
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	/**
	 * Each picker list holds the "All" entry at index 0 followed by the database rows in query
	 * order; the dialog's item index is used directly to read the chosen entry, so list and
	 * adapter order must match.
	 */
	private ArrayList<MyReleaseGetSet> speciesList = new ArrayList<MyReleaseGetSet>();
	private ArrayList<MyReleaseGetSet> whereList = new ArrayList<MyReleaseGetSet>();
	private ArrayList<MyReleaseGetSet> howList = new ArrayList<MyReleaseGetSet>();
	private ArrayList<MyReleaseGetSet> imageList = new ArrayList<MyReleaseGetSet>();
	
	private OneLineAdapter speciesAdapter;
	private MyRelease_whereAdapter whereAdapter;
	private MyRelease_howAdapter howAdapter;
	public MyRelease_recordAdapter adapter;
	
	private Button btnSpecies;
	private Button btnWhere;
	private Button btnHow;
	private LinearLayout layoutLoading = null;
	private ProgressBar progressBarLoading = null;
	private TextView txtLoading = null;
	/**
	 * Compared against "All" in doInBackground, where "All" leaves that column out of the WHERE
	 * clause; each picker copies the button's text here, so the value queried is exactly the text
	 * shown on the button.
	 */
	String status_species = "All";
	String status_how = "All";
	String status_where = "All";
	/**
	 * Backing list for the adapter at first; doInBackground replaces this field with a new list on
	 * each run and returns it.
	 */
	private ArrayList<MyReleaseGetSet> friends = new ArrayList<MyReleaseGetSet>();
	/**
	 * One instance is reused as the first entry of all three picker lists in FILL_DATA, so its
	 * species, where and method all read "All".
	 */
	MyReleaseGetSet getset=new  MyReleaseGetSet();
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row's id goes in the "ID" extra, and the detail screen is started as a child
		// of the parent TabGroupActivity under the name "BlueTab1MyReleasesDetail".
		Intent myintent = new Intent(getParent(),BlueTab1MyReleasesDetail.class);
		myintent.putExtra("ID", ((MyReleaseGetSet)parent.getItemAtPosition(position)).getId());
		((TabGroupActivity)getParent()).startChildActivity("BlueTab1MyReleasesDetail",myintent);
	}
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.bluetab1myreleases);
    	// The dialog is built on getParent(), so this needs the activity to be hosted by a parent
    	// activity when onCreate runs.
    	AlertCall("You are using fishtube offline");
    	
    	btnSpecies=(Button)findViewById(R.id.btnSpecies);
		btnWhere=(Button)findViewById(R.id.btnWhere);
		btnHow=(Button)findViewById(R.id.btnHow);
		/*adapter button click*/
		btnSpecies.setOnClickListener(new btnSpeciesPressed());
		btnWhere.setOnClickListener(new btnwherePressed());
		btnHow.setOnClickListener(new btnhowPressed());
    	
    	mDbHelper=new DatabaseHelper(getApplicationContext(),"Database.sqlite",null,version_val);
		// Every later query goes through dbAdapters; createDataBase must run before FILL_DATA
		// opens it, and an IOException is only printed, so the steps below still run.
		dbAdapters=DatabaseHelper.getDBAdapterInstance(this);
		try
		{
			dbAdapters.createDataBase();
		}
		catch (IOException e1) 
	    {
	    	e1.printStackTrace();
	    }
		try 
	      {
			    layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
				progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
				txtLoading = (TextView) findViewById(R.id.txtLoading);
	      } 
	    catch (Exception e1) 
	      {
	    	  e1.printStackTrace();
	      }
		/* used to set the items */
		friends = new ArrayList<MyReleaseGetSet>();
		// The adapter starts empty and is filled by MyAsyncTask after each query; setting this
		// activity as the item listener routes taps to onItemClick.
		adapter = new MyRelease_recordAdapter(this,R.layout.b1myreleasedata,friends);
		getListView().setAdapter(adapter);
		getListView().setOnItemClickListener(this);
    	// FILL_DATA runs on the main thread and must finish before a picker is pressed, because
    	// the click handlers use the adapters it builds.
    	FILL_DATA();
    	 //load the release records in background
    	MyAsyncTask myTask = new MyAsyncTask();
   		myTask.execute();
    }

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
	}

	/* escapes single quotes for use inside a quoted SQL literal */
	private static String escapeSql(String value)
	{
		// Doubles each single quote so the value stays one SQL string literal, e.g. O'Neil becomes
		// O''Neil.
		return value == null ? null : value.replace("'", "''");
	}

/**
 * Builds the three picker lists and their adapters, opening and closing the database around each
 * of the three reads.
 */
public void FILL_DATA()
{
	
	dbAdapters.openDataBase();
	speciesList.clear();
	List<MyReleaseGetSet> TempRecord = dbAdapters.selectMyRelease_Species(1);
	getset.setSpecies("All");
	speciesList.add(getset);
	for(int j=0;j<TempRecord.size();j++)
	{
	  
	  speciesList.add(TempRecord.get(j));
	}
	speciesAdapter = new OneLineAdapter(this, R.layout.list_item, speciesList);

	dbAdapters.close();
	
	dbAdapters.openDataBase();
	whereList.clear();
	getset.setWhere("All");
	whereList.add(getset);
	List<MyReleaseGetSet> Tempwhere = dbAdapters.selectMyRelease_Where(1);
	for(int j=0;j<Tempwhere.size();j++)
	{
		// Skips rows whose place reads as the text "null"; getWhere() must return a non-null value
		// here or toString throws.
		if(!Tempwhere.get(j).getWhere().toString().equals("null"))
	  {
		whereList.add(Tempwhere.get(j));
	  }
	}
	whereAdapter = new MyRelease_whereAdapter(this, R.layout.list_item, whereList);

	dbAdapters.close();
	
	
	dbAdapters.openDataBase();
	howList.clear();
	getset.setMethod("All");
	howList.add(getset);
	List<MyReleaseGetSet> Temphow = dbAdapters.selectMyRelease_how(1);
	for(int j=0;j<Temphow.size();j++)
	{
		howList.add(Temphow.get(j));
	}
	howAdapter = new MyRelease_howAdapter(this, R.layout.list_item, howList);
	dbAdapters.close();		
}


@Override
protected void onRestart() {
	super.onRestart();
	System.out.println("Restart Called BT_1");
	// onResume sets the same flag, so it is set again on every return to the foreground.
	BlueTab1.BackYN="YES";
}

@Override
protected void onResume() {
	super.onResume();
	System.out.println("Resume Called BT_1");
	BlueTab1.BackYN="YES";
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event){
	
		// The back press is consumed here and acted on in onKeyUp, so the parent's back handling
		// runs once per press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else
		return super.onKeyDown(keyCode, event);
	}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
if (keyCode == KeyEvent.KEYCODE_BACK) {
	
	
	// Back is handed to the hosting TabGroupActivity; this activity does not finish itself.
	TabGroupActivity parentActivity = (TabGroupActivity)getParent();
	parentActivity.onBackPressed();
	return true;
}
return super.onKeyUp(keyCode, event);
}

public void AlertCall(String AlertMsg)
{
	// The parent activity is the dialog context; setCancelable(false) means only the OK button
	// closes the dialog.
	AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
	
	 
	alt_bld.setMessage(AlertMsg)
	.setCancelable(false)
	.setNegativeButton("OK", new DialogInterface.OnClickListener() {
	
	public void onClick(DialogInterface dialog, int id) {
	
	dialog.cancel();
	}
	});
	AlertDialog alert = alt_bld.create();
	alert.setTitle("fishtube.tv");
	alert.show();
}

/**
 * Opens a list dialog over speciesAdapter; the tapped index reads speciesList directly, so index 0
 * picks "All" and drops the species filter. A new task starts on every choice, even a repeat of
 * the current one.
 */
class btnSpeciesPressed implements View.OnClickListener{
	  public void onClick(View v) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("Select Species");
		builder.setAdapter(speciesAdapter, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        btnSpecies.setText(speciesList.get(item).getSpecies());
		        status_species=btnSpecies.getText().toString();
		        MyAsyncTask myTask = new MyAsyncTask();
		   		myTask.execute();
		    }
		}).show();}
}

/**
 * Same flow for the how filter, reading the method value of the chosen entry.
 */
class btnhowPressed implements View.OnClickListener{
	  public void onClick(View v) {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
			builder.setTitle("Select How");
			builder.setAdapter(howAdapter, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int item) {
					btnHow.setText(howList.get(item).getMethod());
					status_how=btnHow.getText().toString();
					MyAsyncTask myTask = new MyAsyncTask();
			   		myTask.execute();
			    }
			}).show();}
}

/**
 * Same flow for the where filter, reading the where value of the chosen entry.
 */
class btnwherePressed implements View.OnClickListener{
	  public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
			builder.setTitle("Select Where");
			builder.setAdapter(whereAdapter, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int item) {
					btnWhere.setText(whereList.get(item).getWhere());
					status_where=btnWhere.getText().toString();
					MyAsyncTask myTask = new MyAsyncTask();
			   		myTask.execute();
			    }
			}).show();}
}


/**
 * Runs one filtered query: onPreExecute hides the list and shows the loading row, doInBackground
 * reads the database, and onPostExecute refills the adapter. Quick picker use can start several
 * tasks; each reads the status_ fields only when its doInBackground runs.
 */
private class MyAsyncTask extends AsyncTask<Void, Void, ArrayList<MyReleaseGetSet>> 
{
	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
		layoutLoading.setVisibility(View.VISIBLE);
		progressBarLoading.setVisibility(View.VISIBLE);
		txtLoading.setText(R.string.loading);
		getListView().setVisibility(View.GONE);
		// Emptying the adapter here removes old rows at once while the new query runs.
		adapter.clear();
	}

	@Override
	protected ArrayList<MyReleaseGetSet> doInBackground(Void... params) 
	{
		try {
			// A fresh list per run, so the list returned to one task's onPostExecute is not the
			// one a later task clears.
			friends = new ArrayList<MyReleaseGetSet>();
			friends.clear();
			// One branch per combination of the three filters, each adding a column only when its
			// filter is not "All". For example species "Trout", how "All", where "Lake" takes the
			// species-and-place branch and queries uid =1 and species='Trout' and place='Lake'.
			if(status_species.equals("All") && status_how.equals("All") && status_where.equals("All"))
			{
			String query = "SELECT uid,photo,species,id FROM MyRelease_Records WHERE uid =1";
			dbAdapters.openDataBase();
			friends.clear();
			List<MyReleaseGetSet> TempRecord = dbAdapters.selectMyRelease_Search(query);
			
			for(int j=0;j<TempRecord.size();j++)
			{
			  
				friends.add(TempRecord.get(j));
			}
			System.out.println("Size of spices========>"+friends.size());
			dbAdapters.close();
			}
			else if(status_species.equals("All") && status_how.equals("All") && !status_where.equals("All")){
				// The where picker filters on the place column.
				String query = "SELECT uid,photo,species,id FROM MyRelease_Records WHERE uid =1 and place='"+escapeSql(status_where)+"' ";
				dbAdapters.openDataBase();
				friends.clear();
				List<MyReleaseGetSet> TempRecord = dbAdapters.selectMyRelease_Search(query);
				
				for(int j=0;j<TempRecord.size();j++)
				{
				  
					friends.add(TempRecord.get(j));
				}
				System.out.println("Size of spices========>"+friends.size());
				dbAdapters.close();
			}
			else if(status_species.equals("All") && !status_how.equals("All") && status_where.equals("All")){
				// The how picker filters on the method column.
				String query = "SELECT uid,photo,species,id FROM MyRelease_Records WHERE uid =1 and method='"+escapeSql(status_how)+"'";
				dbAdapters.openDataBase();
				friends.clear();
				
				List<MyReleaseGetSet> TempRecord = dbAdapters.selectMyRelease_Search(query);			
				for(int j=0;j<TempRecord.size();j++)
				{  
					friends.add(TempRecord.get(j));
				}
				System.out.println("Size of spices========>"+friends.size());
				dbAdapters.close();
			}
			else if(!status_species.equals("All") && status_how.equals("All") && status_where.equals("All")){
				String query = "SELECT uid,photo,species,id FROM MyRelease_Records WHERE uid =1 and species='"+escapeSql(status_species)+"'";
				dbAdapters.openDataBase();
				friends.clear();
				List<MyReleaseGetSet> TempRecord = dbAdapters.selectMyRelease_Search(query);			
				for(int j=0;j<TempRecord.size();j++)
				{
					      friends.add(TempRecord.get(j));
				}
				System.out.println("Size of spices========>"+friends.size());
				dbAdapters.close();
			}
			else if(status_species.equals("All") && !status_how.equals("All") && !status_where.equals("All")){
				String query = "SELECT uid,photo,species,id FROM MyRelease_Records WHERE uid =1 and method='"+escapeSql(status_how)+"' and place='"+escapeSql(status_where)+"'";
				dbAdapters.openDataBase();
				friends.clear();
				List<MyReleaseGetSet> TempRecord = dbAdapters.selectMyRelease_Search(query);
				for(int j=0;j<TempRecord.size();j++)
				{
				  
					friends.add(TempRecord.get(j));
				}
				System.out.println("Size of spices========>"+friends.size());
				dbAdapters.close();
			}
			else if(!status_species.equals("All") && status_how.equals("All") && !status_where.equals("All")){
				String query = "SELECT uid,photo,species,id FROM MyRelease_Records WHERE uid =1 and species='"+escapeSql(status_species)+"' and place='"+escapeSql(status_where)+"'";
				dbAdapters.openDataBase();
				friends.clear();
				List<MyReleaseGetSet> TempRecord = dbAdapters.selectMyRelease_Search(query);
				
				for(int j=0;j<TempRecord.size();j++)
				{
				  
					friends.add(TempRecord.get(j));
				}
				System.out.println("Size of spices========>"+friends.size());
				dbAdapters.close();
			}
			
			else if(!status_species.equals("All") && !status_how.equals("All") && status_where.equals("All")){
				String query = "SELECT uid,photo,species,id FROM MyRelease_Records WHERE uid =1 and species='"+escapeSql(status_species)+"' and method='"+escapeSql(status_how)+"'";
				dbAdapters.openDataBase();
				friends.clear();
				List<MyReleaseGetSet> TempRecord = dbAdapters.selectMyRelease_Search(query);
				for(int j=0;j<TempRecord.size();j++)
				{
					friends.add(TempRecord.get(j));
				}
				System.out.println("Size of spices========>"+friends.size());
				dbAdapters.close();
			}
			
			else if(!status_species.equals("All") && !status_how.equals("All") && !status_where.equals("All")){
				String query = "SELECT uid,photo,species,id FROM MyRelease_Records WHERE uid =1 and species='"+escapeSql(status_species)+"' and method='"+escapeSql(status_how)+"' and place='"+escapeSql(status_where)+"' ";
				dbAdapters.openDataBase();
				friends.clear();
				List<MyReleaseGetSet> TempRecord = dbAdapters.selectMyRelease_Search(query);			
				for(int j=0;j<TempRecord.size();j++)
				{
					friends.add(TempRecord.get(j));
				}
				System.out.println("Size of spices========>"+friends.size());
				dbAdapters.close();
			}
		}
		      
               catch (Exception e) 
               {
                 // A failure is only printed; whatever rows were added before it, possibly none,
                 // are still returned.
                 e.printStackTrace();
               }
        return friends;
     }
	
	
	@Override
	protected void onPostExecute(ArrayList<MyReleaseGetSet> result)
	{
		super.onPostExecute(result);
		// An empty or null result leaves the list hidden and turns the loading row into the
		// no-items message with the spinner removed.
		if (result != null && result.size() != 0) 
		{
			// This iterates this task's own result, not the field friends, which a newer task may
			// have replaced meanwhile, into an adapter that an earlier task may have filled since.
			adapter.clear();
			for (MyReleaseGetSet friendsData : result) 
		    {
				adapter.add(friendsData);
				System.out.println("adapterData:-----"+adapter);
				System.out.println("Data:-----"+friendsData);
		    }
			adapter.notifyDataSetChanged();
			layoutLoading.setVisibility(View.GONE);
			getListView().setVisibility(View.VISIBLE);
		}
		else
		{
			txtLoading.setText(R.string.noItemsFound);
			progressBarLoading.setVisibility(View.GONE);
		}			
	}
  }
}
