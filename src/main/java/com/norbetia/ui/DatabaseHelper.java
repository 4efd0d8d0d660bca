/*
 * Ships one SQLite file, Database.sqlite, inside the app's assets and works on a copy of it. On
 * first run createDataBase copies the asset byte for byte into the app's databases folder, and
 * openDataBase then opens that copy read-write into myDataBase, which every insert, update, delete
 * and select method below uses. The tables come from the asset file, not from onCreate or
 * onUpgrade, and each select method reads cursor columns by position, so results depend on the
 * asset's column order. Callers get the shared instance from getDBAdapterInstance, then call
 * createDataBase and openDataBase before any data method, and close when finished. Most insert
 * helpers turn their parameters into ContentValues and catch every exception; they return the new
 * row id, 0 after a caught exception, or -1 when SQLite rejects the row.
 */
package com.norbetia.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.gardania.Getset.AlbumGetSet;
import com.gardania.Getset.MessageGetSet;
import com.gardania.Getset.MyReleaseGetSet;
import com.gardania.Getset.PhotoGetSet;
import com.gardania.Getset.ProfileGetSet;
import com.gardania.Getset.SpeciesGetSet;
import com.gardania.Getset.WallGetSet;
import com.gardania.Getset.captureGetSet;
import com.gardania.Getset.settingsGetSet;
import com.gardania.Getset.speciesidGetSet;
import com.norbetia.getset.LoginGetSet;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper mainly for getReadableDatabase, which createDataBase calls once to get
 * the folder and an empty file before the asset copy, and for close; queries run on the separately
 * opened myDataBase connection, not on the helper's own one.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Process-wide shared instance built lazily by getDBAdapterInstance; it keeps the Context of
	 * the first caller for as long as the process holds the class.
	 */
	private static DatabaseHelper mDBConnection;
	/**
	 * Static, so it stays empty until the first constructor call fills it; checkDataBase,
	 * copyDataBase and openDataBase all prefix DB_NAME with it, so they point at the real file
	 * only once an instance exists.
	 */
	private static String DB_PATH = ""; //The path to your database file
	/**
	 * One name serves both as the asset name inside the package and as the file name on disk, so
	 * copyDataBase reads and writes under the same name.
	 */
	private static final String DB_NAME = "Database.sqlite";
	/**
	 * Read-write connection set by openDataBase; it is null until then, so any data method called
	 * earlier fails with a NullPointerException.
	 */
	private SQLiteDatabase myDataBase;
	/**
	 * Used by copyDataBase to open the bundled asset.
	 */
	private final Context myContext;
	/**
	 * Table used by insert, delete and selectAllLocations; its column names are the KEY_ constants
	 * below.
	 */
	private static final String TABLE_LOGININFO = "LOGININFO";
	/**
	 * Schema version handed to SQLiteOpenHelper; because onUpgrade does nothing, raising it
	 * changes no table in the copied file.
	 */
	static int version_val = 1;
	/**
	 * Public so callers can build ContentValues or where clauses for LOGININFO with the same
	 * column names this class writes.
	 */
	public static final String KEY_USERID = "USERID";
	public static final String KEY_USERNAME = "USERNAME";
	public static final String KEY_PASSWORD = "PASSWORD";
	public static final String KEY_EMAIL = "EMAIL";
	public static final String KEY_TIMESTAMP = "TIMESTAMP";

	/**
	 * Empty because the tables come from the asset: createDataBase reaches this through
	 * getReadableDatabase only to get an empty file in place, and copyDataBase then overwrites
	 * that file with the asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Does nothing, so a version change neither migrates tables nor re-copies the asset;
	 * checkDataBase still finds the old file and createDataBase skips the copy.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		// getDBAdapterInstance passes DB_NAME and version_val here, so SQLiteOpenHelper manages
		// the same file name that copyDataBase writes and openDataBase opens.
		super(context, name, factory, version);
		this.myContext = context;

		// the storage state is queried but the internal databases folder is always used
		Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		// Builds the app-private databases folder from the package name, e.g. package x.y gives
		// /data/data/x.y/databases/, which joined with DB_NAME is the path used by checkDataBase,
		// copyDataBase and openDataBase.
		DB_PATH = "/data/data/"
				+ context.getApplicationContext().getPackageName()
				+ "/databases/";
		System.out.println("SD Not Available");
	}

	// INSERT new row:
	public long insert(int USERID, String USERNAME, String PASSWORD,
			String EMAIL, int TIMESTAMP) {
		// Writes one LOGININFO row with a caller-chosen USERID; nothing is caught here, but
		// SQLiteDatabase.insert itself reports a rejected row, such as one breaking a constraint
		// in the schema, by returning -1.
		ContentValues CV = new ContentValues();
		CV.put(KEY_USERID, USERID);
		CV.put(KEY_USERNAME, USERNAME);
		CV.put(KEY_PASSWORD, PASSWORD);
		CV.put(KEY_EMAIL, EMAIL);
		CV.put(KEY_TIMESTAMP, TIMESTAMP);
		long rawId = myDataBase.insert(TABLE_LOGININFO, null, CV);
		return rawId;
	}

	/**
	 * Creates a settings row that holds only uid; its other columns take the table defaults and
	 * are changed one at a time later through Update_settings or Update_settings_1, which match on
	 * that same uid.
	 */
	public long insert_setting(int USERID) {
		ContentValues CV = new ContentValues();
		CV.put("uid", USERID);
		long rawId = myDataBase.insert("settings", null, CV);
		System.out.println("Inserted into settings");
		return rawId;
	}

	/**
	 * synchronized so two threads calling at once cannot each build a helper; after the first call
	 * the context argument is ignored and the same instance, holding the first context, comes
	 * back.
	 */
	public static synchronized DatabaseHelper getDBAdapterInstance(Context context) {
		if (mDBConnection == null) {
			mDBConnection = new DatabaseHelper(context, DB_NAME, null,
					version_val);
		}

		return mDBConnection;
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {
		// A successful read-only open of the target path counts as proof that the copy already
		// happened, so a later call with the file in place copies nothing.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {
			// By calling this method and empty database will be created into
			// the default system path of your application
			// so we are gonna be able to overwrite that database with our
			// database.
			this.getReadableDatabase();

			// The getReadableDatabase call above makes SQLiteOpenHelper create the databases
			// folder and an empty file; without it the FileOutputStream in copyDataBase could fail
			// with FileNotFoundException when the folder does not exist yet.
			try {
				copyDataBase();

			} catch (IOException e) {

				// Wraps the IOException in an Error, an unchecked type, so a failed copy passes by
				// any catch (IOException) block in the caller; the message keeps the original
				// exception text.
				throw new Error("Error copying database:" + e.toString());

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {

			String myPath = DB_PATH + DB_NAME;
			Log.d("MyPath", myPath);
			// A read-only open does not create the file, so a missing file raises an
			// SQLiteException, caught below, and checkDB stays null.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		if (checkDB != null) {

			// Closed right away because this connection is only a probe; openDataBase opens its
			// own read-write one.
			checkDB.close();

		}

		return checkDB == null ? false : true;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring byte stream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		// Holds the byte count of each read; the 1024-byte buffer is reused on every pass.
		int length;
		// read returns the number of bytes read, or -1 at the end of the stream, and the loop
		// stops on any value that is not positive; writing only length bytes means the last
		// partial chunk, e.g. 300 bytes of a 1324-byte file after one full 1024 chunk, goes out
		// without stale buffer bytes.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		// Output is flushed and closed before the input; these lines run only when the copy loop
		// ends without an exception.
		myOutput.close();
		myInput.close();

	}

	/**
	 * Opens the copied file read-write straight through SQLiteDatabase.openDatabase rather than
	 * through the helper, so createDataBase must have run first; with no file at the path the open
	 * throws an SQLiteException, which is an SQLException.
	 */
	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;

		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Closes the direct connection first, then lets SQLiteOpenHelper close whatever it opened
	 * itself, such as the database from getReadableDatabase in createDataBase. myDataBase keeps
	 * referring to the closed connection, so openDataBase must run again before any further data
	 * method.
	 */
	@Override
	public synchronized void close() {

		if (myDataBase != null)

			myDataBase.close();

		super.close();

	}

	/**
	 * select Records From DataBase
	 * Example:
	 * SELECT USERNAME, PASSWORD FROM LOGININFO WHERE USERNAME = ? AND PASSWORD =
	 * ?
	 * @param query
	 * @param selectionArgs
	 * @return Array:List
	 */
	public ArrayList<ArrayList<String>> selectRecordsFromDBList(String query,
			String[] selectionArgs) {
		// Generic reader for any SELECT; each row becomes a list of column values as text, in
		// column order.
		ArrayList<ArrayList<String>> retList = new ArrayList<ArrayList<String>>();
		ArrayList<String> list = new ArrayList<String>();
		// selectionArgs bind to the ? placeholders in order; pass null when the query has none.
		Cursor cursor = myDataBase.rawQuery(query, selectionArgs);
		// moveToFirst returns false on an empty result, so no matching rows gives an empty outer
		// list, not null.
		if (cursor.moveToFirst()) {
			do {
				// A fresh inner list per row is needed; reusing one list would make every entry of
				// retList the same object holding only the last row.
				list = new ArrayList<String>();
				// Every column is read as text by position, e.g. SELECT USERNAME, PASSWORD with
				// one match gives one inner list of two strings; NULL values come back as null
				// entries.
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					list.add(cursor.getString(i));
				}
				retList.add(list);

			} while (cursor.moveToNext());
		}
		// Closing frees the cursor's memory; each select method below ends with this same step.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return retList;
	}

	/**
	 * A null whereClause deletes every row of the named table; the table name goes in as given,
	 * and the caller gets no count back, only a log line.
	 */
	public void delete_allrecords(String tablename) {
		long l = myDataBase.delete(tablename, null, null);
		System.out.println("Deleted table Records of:" + tablename);
	}

	/**
	 * Removes Capture rows by id, binding the number as text; returns the number of rows deleted,
	 * 0 when no row had that id.
	 */
	public long delete_upload(int ID) {
		System.out.println("In Datebase Helper File ID" + ID);
		String wheres = "id=?";
		String IDS = String.valueOf(ID);
		String[] whereArgs = { IDS.toString() };
		long l = myDataBase.delete("Capture", wheres, whereArgs);
		return l;
	}

	/**
	 * Deletes LOGININFO rows whose USERID equals ID and returns how many went; if USERID is not
	 * unique in the schema, more than one row can go.
	 */
	public long delete(int ID) {
		System.out.println("In Datebase Helper File ID" + ID);
		String wheres = KEY_USERID + "=?";
		String IDS = String.valueOf(ID);
		String[] whereArgs = { IDS.toString() };
		long l = myDataBase.delete(TABLE_LOGININFO, wheres, whereArgs);
		return l;
	}

	/**
	 * Insert Into LOGININFO (USERNAME, PASSWORD) Values (?, ?)
	 * 
	 * @param tableName
	 * @param nullColumnHack
	 * @param initialValues
	 */
	public long insertRecordsInDB(String tableName, String nullColumnHack,
			ContentValues initialValues) {
		// Generic insert: nullColumnHack names a nullable column that SQLite fills with NULL when
		// initialValues is empty, since an INSERT with no columns is invalid; returns the new row
		// id or -1.
		return myDataBase.insert(tableName, nullColumnHack, initialValues);
	}

	/**
	 * Delete From LOGININFO WHERE DEVICE_ID = ?
	 * 
	 * @param tableName
	 * @param whereClause
	 * @param device_id
	 */
	public int deleteRecordInDB(String tableName, String whereClause,
			String[] device_id) {
		// whereClause holds ? placeholders and device_id supplies their values in order; a null
		// whereClause deletes all rows; returns the number of rows deleted.
		return myDataBase.delete(tableName, whereClause, device_id);
	}

	/**
	 * Update LOGININFO SET USERNAME = ? AND PASSWORD = ? WHERE USERNAME = ?
	 * AND PASSWORD = ?
	 * 
	 * @param table
	 * @param values
	 * @param whereClause
	 * @param whereArgs
	 */
	public int updateRecordInDB(String table, ContentValues values,
			String whereClause, String[] whereArgs) {
		// Every row matching whereClause gets every column in values; returns the number of rows
		// changed, 0 when none match.
		return myDataBase.update(table, values, whereClause, whereArgs);
	}

	// RETRIEVE ALL USERS:
	public List<LoginGetSet> selectAllLocations() {
		// Reads LOGININFO, not a locations table, asking only for USERID, USERNAME and EMAIL in
		// that order; the getString indices below follow that projection, and PASSWORD is not
		// loaded.
		List<LoginGetSet> list = new ArrayList<LoginGetSet>();
		Cursor cursor = myDataBase.query(TABLE_LOGININFO, new String[] {
				KEY_USERID, KEY_USERNAME, KEY_EMAIL, }, null, null, null, null,
				null);

		if (cursor.moveToFirst()) {
			do {
				LoginGetSet usd = new LoginGetSet();

				// USERID is read with getString, so an integer stored as 42 comes back as the text
				// 42.
				usd.setUserID(cursor.getString(0));
				usd.setUserName(cursor.getString(1));
				usd.setEmail(cursor.getString(2));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	public long Insert_MyReleas(String id, byte[] photo, String species,
			String length, String method, String country, String place, String lat,String lang,String uid,int sysnc_status) {
		// Stays 0 when anything below throws, so 0 means a caught exception and -1 means SQLite
		// refused the row.
		long rawId=0;
		try
		{
			ContentValues CV = new ContentValues();
			// id and uid arrive as strings and are parsed here; a non-numeric value, e.g. id 12a,
			// throws NumberFormatException, caught below, and the method returns 0 without
			// inserting.
			CV.put("id", Integer.parseInt(id));
			CV.put("photo", photo);
			CV.put("species", species);
			CV.put("length", length);
			CV.put("method", method);
			CV.put("country", country);
			CV.put("place", place);
			CV.put("lat", lat);
			CV.put("lang", lang);
			CV.put("uid", Integer.parseInt(uid));
			CV.put("sync_status", sysnc_status);
			 rawId = myDataBase.insert("MyRelease_Records", null, CV);
		}catch (Exception e)
		{
			System.out.println("Inser into MyRelease_Records=="+e.toString());
		}
		
		return rawId;
	}
	
	/**
	 * Adds one Species row; select_Species reads spe and label back from column positions 1 and 2.
	 */
	public long Insert_Specis(String spe, String label) {
		long rawId=0;
		try
		{
			ContentValues CV = new ContentValues();
			CV.put("spe", spe);
			CV.put("label", label);
			 rawId = myDataBase.insert("Species", null, CV);
		}catch (Exception e)
		{
			System.out.println("Inser into Species=="+e.toString());
		}
		
		return rawId;
	}
	
	/**
	 * msg_id is parsed to an integer first, so a non-numeric id makes the method return 0;
	 * select_User_message_inbox later reads these rows back by position for the same uid.
	 */
	public long Insert_User_inbox(String msg_id, String sender, String subject,String date,String body, int uid) {
		long rawId=0;
		try
		{
			ContentValues CV = new ContentValues();
			CV.put("msg_id", Integer.parseInt(msg_id));
			CV.put("sender", sender);
			CV.put("subject", subject);
			CV.put("date", date);
			CV.put("boby", body);
			CV.put("uid", uid);
			 rawId = myDataBase.insert("User_Message_inbox", null, CV);
		}catch (Exception e)
		{
			System.out.println("Inser into User_Message_inbox=="+e.toString());
		}
		
		return rawId;
	}
	
	/**
	 * Same fields as Insert_User_inbox plus fid, so select_Friend_message_inbox can filter one
	 * friend's messages by uid and fid.
	 */
	public long Insert_Friends_inbox(String msg_id, String sender, String subject,String date,String body, int uid,int fid) {
		long rawId=0;
		try
		{
			ContentValues CV = new ContentValues();
			CV.put("msg_id", Integer.parseInt(msg_id));
			CV.put("sender", sender);
			CV.put("subject", subject);
			CV.put("date", date);
			CV.put("boby", body);
			CV.put("uid", uid);
			CV.put("fid", fid);
			 rawId = myDataBase.insert("Friends_Message_inbox", null, CV);
		}catch (Exception e)
		{
			System.out.println("Inser into Friends_Message_inbox=="+e.toString());
		}
		
		return rawId;
	}
	
	/**
	 * msg_id goes through Integer.parseInt like the inbox inserts, so a non-numeric id returns 0
	 * and stores nothing.
	 */
	public long Insert_User_outbox(String msg_id,String to,String subject,String date,String body,int uid) {
		long rawId=0;
		try
		{
			ContentValues CV = new ContentValues();
			CV.put("msg_id", Integer.parseInt(msg_id));
			CV.put("date", date);
			CV.put("subject", subject);
			CV.put("body", body);
			CV.put("to1", to);
			CV.put("uid", uid);
			// inserted and sync_status are fixed at 0 for every new outbox row; the caller has no
			// parameter for them.
			CV.put("inserted", 0);
			CV.put("sync_status", 0);
			 rawId = myDataBase.insert("User_Message_outbox", null, CV);
		}catch (Exception e)
		{
			System.out.println("Inser into User_Message_outbox=="+e.toString());
		}
		
		return rawId;
	}
	
	/**
	 * Stores the text profile fields and the image blob in one Profile row; select_profile reads
	 * the image back from column position 19 and the text fields from 1 to 14.
	 */
	public long Insert_MyProfile(String firstname, byte[] image,String surname, String gender, String bdate, String bmonth, String byear, String howfish, 
			String wherefish, String mobile,String Address,String city,String State,String country,String website,int uid,int sync_status,String aboutme,String education,String collage,String graduation) {
		long rawId=0;
		try
		{
			ContentValues CV = new ContentValues();
			CV.put("FirstName", firstname);
			CV.put("Surname", surname);
			CV.put("Gender", gender);
			CV.put("bdate", bdate);
			CV.put("bmonth", bmonth);
			CV.put("byear", byear);
			CV.put("Howdoyoufish", howfish);
			CV.put("Wheredoyoufish", wherefish);
			CV.put("Mobilephone", mobile);
			CV.put("Address", Address);
			CV.put("CityTown", city);
			CV.put("State", State);
			CV.put("Country", country);
			CV.put("Website", website);
			CV.put("uid", uid);
			CV.put("sync_status", sync_status);
			CV.put("image", image);
			CV.put("Aboutme", aboutme);
			CV.put("education", education);
			CV.put("collage", collage);
			CV.put("graduation", graduation);
			 // Nothing here checks for an existing row with the same uid; if two exist,
			 // select_profile returns one entry per row and Update_MyProfile changes both.
			 rawId = myDataBase.insert("Profile", null, CV);
		}catch (Exception e)
		{
			System.out.println("Inser into Profile=="+e.toString());
		}
		
		return rawId;
	}
	
	/**
	 * Column keys here differ from the Profile table's (fname, how, where1, emailid);
	 * select_friends_profile, selectfirends_email and selectfirends_list read these rows back by
	 * uid, and the first also by fid.
	 */
	public long Insert_FriendsMyProfile(int fid, String fname, String lname,String gender, String bdate, String bmonth, String byear, String howfish,
			String wherefish, String mobile, String landline,String Address,String city,String State,String country,String website,int uid,String email,byte[] image,String profilecount,String username) {
		long rawId=0;
		try
		{
			ContentValues CV = new ContentValues();
			CV.put("fid", fid);
			CV.put("fname", fname);
			CV.put("lname", lname);
			CV.put("gender", gender);
			CV.put("bdate", bdate);
			CV.put("bmonth", bmonth);
			CV.put("byear", byear);
			CV.put("how", howfish);
			CV.put("where1", wherefish);
			CV.put("mobile", mobile);
			CV.put("landline", landline);
			CV.put("address", Address);
			CV.put("city", city);
			CV.put("state", State);
			CV.put("country", country);
			CV.put("website", website);
			CV.put("emailid", email);
			CV.put("uid", uid);
			CV.put("image", image);
			CV.put("profilecount", profilecount);
			CV.put("username", username);
			 rawId = myDataBase.insert("Friends_Detail", null, CV);
		}catch (Exception e)
		{
			System.out.println("Inser into Friends_Detail=="+e.toString());
		}
		
		return rawId;
	}
	
	/**
	 * fid is stored as a string while albumid and uid are integers; select_Album binds fid as text
	 * and selectAlbum_list reads it back with getString.
	 */
	public long Insert_Firends_Albumlist(int aid, String name,byte[] cover, String fid, int uid) {
		long rawId=0;
		 try
		 {
		ContentValues CV = new ContentValues();
		CV.put("fid", fid);
		CV.put("albumid", aid);
		CV.put("name", name);
		CV.put("cover", cover);
		CV.put("uid", uid);
		 rawId = myDataBase.insert("Album_list", null, CV);
		 }catch (Exception e)
			{
				System.out.println("Inser into Album_list=="+e.toString());
			}
		return rawId;
	}
	
	/**
	 * Stores one friend photo with its like and unlike counts, status and a single comment with
	 * its author; select_photos, select_comments and select_like_unlike read these rows back.
	 */
	public long Insert_Firends_photos(int photoid, byte[] thumb,int like,int unlike,String status, int fid, int uid,int aid,String comment,String user_comment) {
		long rawId=0;
		try {
		ContentValues CV = new ContentValues();
		CV.put("photoid", photoid);
		CV.put("thumb", thumb);
		CV.put("like", like);
		CV.put("unlike", unlike);
		CV.put("status", status);
		CV.put("fid", fid);
		CV.put("uid", uid);
		CV.put("aid", aid);
		CV.put("comment", comment);
		CV.put("comment_user", user_comment);
		 rawId = myDataBase.insert("Friends_Photos", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into Friends_Photos=="+e.toString());
		}
		return rawId;
	}
	
	/**
	 * Keeps both a thumb and an original blob; select_weektop10 loads only the thumb, while
	 * select_like_unlike_trophy and Update_like or Update_unlike given table weekstop10 work on
	 * the counts and status.
	 */
	public long Insert_week_top10(int photoid, byte[] thumb,byte[] original,int like,int unlike,String status, int aid,String comment,String user_comment) {
		long rawId=0;
		try {
		ContentValues CV = new ContentValues();
		CV.put("photoid", photoid);
		CV.put("thumb", thumb);
		CV.put("original", original);
		CV.put("like", like);
		CV.put("unlike", unlike);
		CV.put("status", status);
		CV.put("aid", aid);
		CV.put("comment", comment);
		CV.put("comment_user", user_comment);
		 rawId = myDataBase.insert("weekstop10", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into weekstop10=="+e.toString());
		}
		return rawId;
	}
	
	/**
	 * uid is a string here, and select_alltrophy binds it as a string too; no comment columns are
	 * set for these rows.
	 */
	public long Insert_alltrophy(int photoid, byte[] thumb,int like,int unlike,String status, int aid,String uid) {
		long rawId=0;
		try {
		ContentValues CV = new ContentValues();
		CV.put("photoid", photoid);
		CV.put("thumb", thumb);
		CV.put("like", like);
		CV.put("unlike", unlike);
		CV.put("status", status);
		CV.put("aid", aid);
		CV.put("uid", uid);
		 rawId = myDataBase.insert("alltrophy", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into alltrophy=="+e.toString());
		}
		return rawId;
	}
	
	
	/**
	 * Same columns as Insert_week_top10 but into trophywinner; select_winner reads the original
	 * blob back, and Update_winner_comment overwrites comment and comment_user later.
	 */
	public long Insert_winner(int photoid, byte[] thumb,byte[] original,int like,int unlike,String status, int aid,String comment,String user_comment) {
		long rawId=0;
		try {
		ContentValues CV = new ContentValues();
		CV.put("photoid", photoid);
		CV.put("thumb", thumb);
		CV.put("original", original);
		CV.put("like", like);
		CV.put("unlike", unlike);
		CV.put("status", status);
		CV.put("aid", aid);
		CV.put("comment", comment);
		CV.put("comment_user", user_comment);
		 rawId = myDataBase.insert("trophywinner", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into trophywinner=="+e.toString());
		}
		return rawId;
	}
	
	/**
	 * Stores only photoid and comment in photo_comment, which is a different table from the
	 * Photos_comment written by Insert_Comment.
	 */
	public long Insert_Comments(int photoid,String Comment) {
		long rawId=0;
		try {
		ContentValues CV = new ContentValues();
		CV.put("photoid", photoid);
		CV.put("comment", Comment);
		 rawId = myDataBase.insert("photo_comment", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into photo_comment=="+e.toString());
		}
		return rawId;
	}
	
	/**
	 * id is chosen by the caller; select_comments_trophy reads comment, user and thumb back for
	 * one photoid, one entry per row.
	 */
	public long Insert_TrophyComments(int id,int photoid,String Comment,int uid,byte[] thumb,String user) {
		long rawId=0;
		try {
		ContentValues CV = new ContentValues();
		CV.put("id", id);
		CV.put("photoid", photoid);
		CV.put("user", user);
		CV.put("uid", uid);
		CV.put("thumb", thumb);
		CV.put("comment", Comment);
		 rawId = myDataBase.insert("TrophyPhotos_comment", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into TrophyPhotos_comment=="+e.toString());
		}
		return rawId;
	}
	
	/**
	 * select_friends_activity_wall reads these rows back by position, taking name, thumb, post,
	 * datetime and comment from columns 2 to 6.
	 */
	public long Insert_Friends_activitywall(int activity_id,String comment,byte[] thumb,String post,String datetime,String name,int fid,int uid) {
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("activity_id", activity_id);
		CV.put("comment", comment);
		CV.put("thumb", thumb);
		CV.put("post", post);
		CV.put("datetime", datetime);
		CV.put("name", name);
		CV.put("fid", fid);
		CV.put("uid", uid);
		 rawId = myDataBase.insert("Friends_activitywall", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into Friends_activitywall=="+e.toString());
		}
		return rawId;
	}
	/**
	 * Writes the same columns to the same Friends_activitywall table as
	 * Insert_Friends_activitywall, so rows from either method come back together from
	 * select_friends_activity_wall for a matching fid and uid.
	 */
	public long Insert_User_activitywall(int activity_id,String comment,byte[] thumb,String post,String datetime,String name,int fid,int uid) {
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("activity_id", activity_id);
		CV.put("comment", comment);
		CV.put("thumb", thumb);
		CV.put("post", post);
		CV.put("datetime", datetime);
		CV.put("name", name);
		CV.put("fid", fid);
		CV.put("uid", uid);
		 rawId = myDataBase.insert("Friends_activitywall", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into Friends_activitywall=="+e.toString());
		}
		return rawId;
	}
	
	/**
	 * All_Activity_wall rows get no fid or uid, so select_activity_wall returns every row in the
	 * table.
	 */
	public long Insert_activitywall(int activity_id,String comment,byte[] thumb,String post,String datetime,String name) {
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("activity_id", activity_id);
		CV.put("comment", comment);
		CV.put("thumb", thumb);
		CV.put("post", post);
		CV.put("datetime", datetime);
		CV.put("name", name);
		 rawId = myDataBase.insert("All_Activity_wall", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into All_Activity_wall=="+e.toString());
		}
		return rawId;
	}
	/**
	 * Stores a full image and a thumb; the list queries load only the thumb, and select_image
	 * fetches species_image for one id when it is needed.
	 */
	public long Insert_speciesid(int id,String Family,String common_name,byte[] image,byte[] thumb,String special_info) {
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("id", id);
		CV.put("common_name", common_name);
		CV.put("family", Family);
		CV.put("species_image", image);
		CV.put("thumb", thumb);
		CV.put("special_info", special_info);
		 rawId = myDataBase.insert("speciesid", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into speciesid=="+e.toString());
		}
		return rawId;
	}
	
	/**
	 * Writes to Photos_comment and also keeps albumid and uid, unlike Insert_Comments, which
	 * writes to photo_comment.
	 */
	public long Insert_Comment(int photoid,int albumid,String Comment,int uid) {
		long rawId=0;
		try {
		ContentValues CV = new ContentValues();
		CV.put("photoid", photoid);
		CV.put("albumid", albumid);
		CV.put("comment", Comment);
		CV.put("uid", uid);
		 rawId = myDataBase.insert("Photos_comment", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into Photos_comment=="+e.toString());
		}
		return rawId;
	}
	/**
	 * Changes the text fields, sync_status and updated of every Profile row whose uid matches;
	 * image, Aboutme, education, collage and graduation keep their stored values.
	 */
	public long Update_MyProfile(String firstname,String surname, String gender, String bdate, String bmonth, String byear, String howfish, 
			String wherefish, String mobile,String Address,String city,String State,String country,String website,int uid,int sync_status,int update) {
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("FirstName", firstname);
		CV.put("Surname", surname);
		CV.put("Gender", gender);
		CV.put("bdate", bdate);
		CV.put("bmonth", bmonth);
		CV.put("byear", byear);
		CV.put("Howdoyoufish", howfish);
		CV.put("Wheredoyoufish", wherefish);
		CV.put("Mobilephone", mobile);
		CV.put("Address", Address);
		CV.put("CityTown", city);
		CV.put("State", State);
		CV.put("Country", country);
		CV.put("Website", website);
		CV.put("sync_status", sync_status);
		CV.put("updated", update);
		String wheres="uid=?";
		String IDS = String.valueOf(uid);
		String[] whereArgs = { IDS.toString()};
		 // update returns the number of rows changed, widened to long, so 0 means either no
		 // profile row for that uid or a caught exception.
		 rawId = myDataBase.update("Profile",CV, wheres, whereArgs);
		}catch (Exception e)
		{
			System.out.println("Updated Profile=="+e.toString());
		}
		return rawId;
	}
	//   insert all the species just like we needed like scientific name and wahtnot
	public long Insert_All_Species(String spe, String ang, String met,String con,String name,String family,String pal,String where,String nwh, String label) {
		// Each of the ten parameters goes to its own column; 0 comes back after a caught exception
		// and -1 when SQLite rejects the row.
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("spe", spe);
		CV.put("ang", ang);
		CV.put("met", met);
		CV.put("con", con);
		CV.put("name", name);
		CV.put("famiy", family);
		CV.put("pal", pal);
		CV.put("\"where\"", where); // quoted: insert() does not quote column names, and where is a keyword
		CV.put("nwh", nwh);
		CV.put("label", label);
		 rawId = myDataBase.insert("All_Species", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into All_Species=="+e.toString());
		}
		return rawId;
	}
	// insert a capture record into the upload table
	public long Insert_Capture(String uid, String method, String country, String place, String lat,String log,String spe,String len,String where,String image,String video,String ori) {
		// Coordinates, image and video are all stored as text; image and video hold whatever
		// strings the caller passes, not blobs.
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("uid", uid);
		CV.put("method", method);
		CV.put("country", country);
		CV.put("place", place);
		CV.put("lat", lat);
		CV.put("long", log);
		CV.put("spe", spe);
		CV.put("len", len);
		CV.put("where_1", where);
		CV.put("image", image);
		CV.put("video", video);
		CV.put("ori", ori);
		 // No sync flag is set here, and select_upload returns only Capture rows whose sync_satus
		 // is 1.
		 rawId = myDataBase.insert("Capture", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into Capture=="+e.toString());
		}
		return rawId;
	}
	// insert Different methods into table
	public long Insert_method(String spe) {
		// Adds one name to Methods; a repeated name is stored again unless the schema forbids
		// duplicates.
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("method", spe);
		
		 rawId = myDataBase.insert("Methods", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into Methods=="+e.toString());
		}
		return rawId;
	}
	// insert a place used for fishing
	public long Insert_where(String spe) {
		// Stores the place text in column whr of table where_1; Capture has a column also named
		// where_1.
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		
		CV.put("whr", spe);
		
		 rawId = myDataBase.insert("where_1", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into where_1=="+e.toString());
		}
		return rawId;
	}
	
	/**
	 * msg_id is stored as the given string, unlike the inbox and outbox inserts, which parse it to
	 * an integer first.
	 */
	public long Insert_reply_msg(String msg_id, String subject, String body,int uid) {
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("msg_id", msg_id);
		CV.put("subject", subject);
		CV.put("body", body);
		CV.put("uid", uid);
		
		 rawId = myDataBase.insert("user_msg_reply", null, CV);
		}
		catch (Exception e)
		{
			System.out.println("Inser into user_msg_reply=="+e.toString());
		}
		return rawId;
	}

	/**
	 * A composed message has no msg_id here; recipients go into to1 in whatever form the caller
	 * builds them.
	 */
	public long Insert_compose(String subject, String body,String to1,int uid) {
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("subject", subject);
		CV.put("body", body);
		CV.put("to1", to1);
		CV.put("uid", uid);
		
		 rawId = myDataBase.insert("user_compose_msg", null, CV);
		}catch (Exception e)
		{
			System.out.println("Inser into user_compose_msg=="+e.toString());
		}
		return rawId;
	}

	/**
	 * Stores one status text for a fid and uid pair; each call adds a new row rather than
	 * replacing an earlier one.
	 */
	public long Insert_status(String status, int fid,int uid) {
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("status", status);
		CV.put("fid", fid);
		CV.put("uid", uid);
		 rawId = myDataBase.insert("status", null, CV);
		}catch (Exception e)
		{
			System.out.println("Inser into status=="+e.toString());
		}
		return rawId;
	}
	
	/**
	 * select_country and select_Country read the name back from column position 1.
	 */
	public long Insert_Country(String country) {
		long rawId=0;
		try
		{
		ContentValues CV = new ContentValues();
		CV.put("country", country);
		 rawId = myDataBase.insert("Country", null, CV);
		}catch (Exception e)
		{
			System.out.println("Inser into country=="+e.toString());
		}
		return rawId;
	}
	

	// RETRIEVE settings:
	public List<settingsGetSet> select_settings(int uid) {
		// uid is an int joined into the SQL text, so no bind arguments are needed for rawQuery
		// below.
		String Query = "Select * from settings where uid=" + uid;
		System.out.println("query is" + Query);
		List<settingsGetSet> list = new ArrayList<settingsGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		// One entry per matching row; a uid with no settings row, e.g. before insert_setting has
		// run for that user, gives an empty list.
		if (cursor.moveToFirst()) {
			do {
				settingsGetSet usd = new settingsGetSet();

				
				// Only uid, from column position 1 of SELECT *, is copied into each entry; the
				// other settings columns are not read here.
				usd.setUid(cursor.getInt(1));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	
	// RETRIEVE profile:
	public List<ProfileGetSet> select_profile(int uid) {
		// SELECT * is read by position below, so every index depends on the Profile column order
		// in the asset file.
		String Query = "SELECT * FROM Profile WHERE uid = "+uid+" ";
		System.out.println("query is" + Query);
		List<ProfileGetSet> list = new ArrayList<ProfileGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				ProfileGetSet usd = new ProfileGetSet();

				
				// Positions used: first name 1, surname 2, gender 3, day, month and year 4 to 6,
				// how and where 7 and 8, mobile 9, address 10, city 11, state 12, country 13,
				// website 14, and the image blob 19.
				usd.setFirstName(cursor.getString(1));
				usd.setThumb(cursor.getBlob(19));
				usd.setSurname(cursor.getString(2));
				usd.setGender(cursor.getString(3));
				// Birthdate joins the three parts with dashes, e.g. 5, 7 and 1990 give 5-7-1990; a
				// NULL part appears as the text null.
				usd.setBirthdate(cursor.getString(4)+"-"+cursor.getString(5)+"-"+cursor.getString(6));
				usd.setBdate(cursor.getString(4));
				usd.setBmonth(cursor.getString(5));
				usd.setByear(cursor.getString(6));
				usd.setHowdoyoufish(cursor.getString(7));
				usd.setWheredoyoufish(cursor.getString(8));
				usd.setMobilephone(cursor.getString(9));
				usd.setAddress(cursor.getString(10));
				usd.setCityTown(cursor.getString(11));
				usd.setState(cursor.getString(12));
				usd.setCountry(cursor.getString(13));
				usd.setWebsite(cursor.getString(14));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	//retrieve friends properties
	public List<ProfileGetSet> select_friends_profile(int uid,String fid) {
		// uid is joined into the SQL while fid is bound through the placeholder; fid.toString()
		// throws NullPointerException when fid is null.
		String Query = "SELECT * FROM Friends_Detail WHERE uid = "+uid+" and fid=? ";
		System.out.println("query is" + Query);
		List<ProfileGetSet> list = new ArrayList<ProfileGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, new String[] { fid.toString() });
		if (cursor.moveToFirst()) {
			do {
				ProfileGetSet usd = new ProfileGetSet();

				
				// Friends_Detail positions run one higher than Profile's for the same fields,
				// starting with first name at 2, and add the landline at 11; the image blob is
				// also read from 19.
				usd.setFirstName(cursor.getString(2));
				usd.setThumb(cursor.getBlob(19));
				usd.setSurname(cursor.getString(3));
				usd.setGender(cursor.getString(4));
				usd.setBirthdate(cursor.getString(5)+"-"+cursor.getString(6)+"-"+cursor.getString(7));
				usd.setBdate(cursor.getString(5));
				usd.setBmonth(cursor.getString(6));
				usd.setByear(cursor.getString(7));
				usd.setHowdoyoufish(cursor.getString(8));
				usd.setWheredoyoufish(cursor.getString(9));
				usd.setMobilephone(cursor.getString(10));
				usd.setLandphone(cursor.getString(11));
				usd.setAddress(cursor.getString(12));
				usd.setCityTown(cursor.getString(13));
				usd.setState(cursor.getString(14));
				usd.setCountry(cursor.getString(15));
				usd.setWebsite(cursor.getString(16));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	// retrieve the species of the user's releases
	
	public List<MyReleaseGetSet> selectMyRelease_Species(int uid) {
		// GROUP BY species collapses the user's releases to one row per distinct species, e.g.
		// three releases of two species give two entries; uid is the same in each because the
		// WHERE fixes it.
		String Query = "SELECT uid,species FROM MyRelease_Records WHERE uid = "+uid+" Group by species ";
		System.out.println("query is" + Query);
		List<MyReleaseGetSet> list = new ArrayList<MyReleaseGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				MyReleaseGetSet usd = new MyReleaseGetSet();

				
				usd.setSpecies(cursor.getString(1));
				usd.setUID(cursor.getInt(0));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	// select family from species
	public List<speciesidGetSet> select_family() {
		// Returns each distinct family once; only the family field of each entry is filled.
		String Query = "SELECT family FROM speciesid group by family ";
		System.out.println("query is" + Query);
		List<speciesidGetSet> list = new ArrayList<speciesidGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				speciesidGetSet usd = new speciesidGetSet();

				usd.setFamily(cursor.getString(0));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	// searching all the values from family
	public List<speciesidGetSet> select_family_search(String s, String[] args) {
		// Runs caller-built SQL with args bound to its placeholders; the query must return
		// common_name, family, thumb, special_info and id in that order, as select_speciesid does,
		// because the reads below go by position.
		String Query = s;
		System.out.println("query is" + Query);
		List<speciesidGetSet> list = new ArrayList<speciesidGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, args);
		if (cursor.moveToFirst()) {
			do {
				speciesidGetSet usd = new speciesidGetSet();

				usd.setCommon_Name(cursor.getString(0));
				usd.setFamily(cursor.getString(1));
				usd.setThumb(cursor.getBlob(2));
				usd.setSpecies_Information(cursor.getString(3));
				usd.setId(cursor.getInt(4));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	//Select all the list of the trophy
	
	public List<PhotoGetSet> select_alltrophy(String uid) {
		// uid is bound through the placeholder; thumb, photoid, like, unlike and status are read
		// from positions 0 to 4.
		String Query = "SELECT thumb,photoid,like,unlike,status FROM alltrophy where uid=? ";
		System.out.println("query is" + Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, new String[] { uid });
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd = new PhotoGetSet();

				
				usd.setThumb(cursor.getBlob(0));
				usd.setId(cursor.getInt(1));
				usd.setLike(cursor.getInt(2));
				usd.setUnlike(cursor.getInt(3));
				usd.setStatus(cursor.getString(4));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	// select name from species
	public List<speciesidGetSet> select_name() {
		// Each distinct common_name once, without family, thumb or id.
		String Query = "SELECT common_name FROM speciesid group by common_name ";
		System.out.println("query is" + Query);
		List<speciesidGetSet> list = new ArrayList<speciesidGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				speciesidGetSet usd = new speciesidGetSet();

				usd.setCommon_Name(cursor.getString(0));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	// select species of all the values stored
	public List<speciesidGetSet> select_speciesid() {
		// Loads every species with its thumb but not species_image, which select_image fetches one
		// id at a time.
		String Query = "SELECT common_name,family,thumb,special_info,id FROM speciesid";
		System.out.println("query is" + Query);
		List<speciesidGetSet> list = new ArrayList<speciesidGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				speciesidGetSet usd = new speciesidGetSet();

				usd.setCommon_Name(cursor.getString(0));
				usd.setFamily(cursor.getString(1));
				usd.setThumb(cursor.getBlob(2));
				usd.setSpecies_Information(cursor.getString(3));
				usd.setId(cursor.getInt(4));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	
	// Retrieve all the species
	
	public List<SpeciesGetSet> select_Species() {
		// SELECT * is read by position: spe from 1 and label from 2, with column 0 skipped.
		String Query = "SELECT * FROM Species";
		System.out.println("query is" + Query);
		List<SpeciesGetSet> list = new ArrayList<SpeciesGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				SpeciesGetSet usd = new SpeciesGetSet();
				
				usd.setSpe(cursor.getString(1));
				usd.setLabel(cursor.getString(2));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	/**
	 * Friends_Photos holds one comment per photo row, so this returns one entry per row carrying
	 * that photoid; pid is joined into the SQL as an int.
	 */
	public List<PhotoGetSet> select_comments(int pid) {
		String Query = "SELECT comment,comment_user,thumb from Friends_Photos where photoid="+pid;
		System.out.println("query is" + Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd = new PhotoGetSet();
				
				usd.setComment(cursor.getString(0));
				usd.setComment_user(cursor.getString(1));
				usd.setThumb(cursor.getBlob(2));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
//	retrieve all the comments of the trophy photos
	
	public List<PhotoGetSet> select_comments_trophy(int pid) {
		// Reads a separate comment table where one photoid can have many rows, each with its
		// author in user, unlike select_comments.
		String Query = "SELECT comment,user,thumb from TrophyPhotos_comment where photoid="+pid;
		System.out.println("query is" + Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd = new PhotoGetSet();
				
				usd.setComment(cursor.getString(0));
				usd.setComment_user(cursor.getString(1));
				usd.setThumb(cursor.getBlob(2));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
		//select comments of the trophy winner
	public List<PhotoGetSet> select_comments_winner(int pid) {
		// Comment and author come from the trophywinner row itself, the same fields
		// Update_winner_comment overwrites.
		String Query = "SELECT comment,comment_user,thumb from trophywinner where photoid="+pid;
		System.out.println("query is" + Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd = new PhotoGetSet();
				
				usd.setComment(cursor.getString(0));
				usd.setComment_user(cursor.getString(1));
				usd.setThumb(cursor.getBlob(2));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	// retrieve current values
	public List<PhotoGetSet> select_like_unlike(String photoid,String userid) {
		// photoid and userid bind to the two placeholders in that order; an empty list means no
		// Friends_Photos row for that pair.
		String Query = "SELECT like,unlike,status from Friends_Photos where photoid=? and uid=?";
		System.out.println("query is" + Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, new String[] { photoid, userid });
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd = new PhotoGetSet();
				
				usd.setLike(cursor.getInt(0));
				usd.setUnlike(cursor.getInt(1));
				usd.setStatus(cursor.getString(2));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	/**
	 * Matches weekstop10 rows by photoid; the result carries the counts and status that
	 * Update_like and Update_unlike write when given this table.
	 */
	public List<PhotoGetSet> select_like_unlike_trophy(String photoid,String userid) {
		String Query = "SELECT like,unlike,status from weekstop10 where photoid=?";
		System.out.println("query is" + Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, new String[] { photoid });
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd = new PhotoGetSet();
				
				usd.setLike(cursor.getInt(0));
				usd.setUnlike(cursor.getInt(1));
				usd.setStatus(cursor.getString(2));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	/**
	 * Same read as select_like_unlike_trophy but against trophywinner.
	 */
	public List<PhotoGetSet> select_like_unlike_winner(String photoid,String userid) {
		String Query = "SELECT like,unlike,status from trophywinner where photoid=?";
		System.out.println("query is" + Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, new String[] { photoid });
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd = new PhotoGetSet();
				
				usd.setLike(cursor.getInt(0));
				usd.setUnlike(cursor.getInt(1));
				usd.setStatus(cursor.getString(2));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	// update the like values
	public  long Update_like(String table, String photoid,int like,String uid1)
	{
		// table must name a table with photoid, like and status columns, such as Friends_Photos,
		// weekstop10 or trophywinner; like replaces the stored count rather than adding to it,
		// e.g. passing 5 sets it to 5, and status becomes like.
		ContentValues initialValues = new ContentValues();
		initialValues.put("like", like);
		initialValues.put("status", "like");
		String wheres="photoid=?";
		String[] whereArgs = { photoid };
		// Every row with the photoid in that table changes, whatever its uid; the returned value
		// is the number of rows changed.
		long rawId = myDataBase.update(table, initialValues, wheres, whereArgs);
		return rawId;
	}

	/**
	 * column is a settings column name put into the update as given; stores an integer for the
	 * uid's row and returns the number changed, 0 when insert_setting has not yet made that row.
	 */
	public  long Update_settings(String column,int arg ,String uid1)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(column, arg);
		String wheres="uid=?";
		String uid=uid1;
		String[] whereArgs = {uid};
		long rawId = myDataBase.update("settings", initialValues, wheres, whereArgs);
		return rawId;
	}
	
	/**
	 * Same as Update_settings but stores a text value.
	 */
	public  long Update_settings_1(String column,String arg ,String uid1)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(column, arg);
		String wheres="uid=?";
		String uid=uid1;
		String[] whereArgs = {uid};
		long rawId = myDataBase.update("settings", initialValues, wheres, whereArgs);
		return rawId;
	}
	
	/**
	 * Mirrors Update_like: the number replaces unlike and status becomes dislike; like is
	 * untouched, so a row keeps both counts.
	 */
	public  long Update_unlike(String table, String photoid,int like,String uid1)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("unlike", like);
		initialValues.put("status", "dislike");
		String wheres="photoid=?";
		String[] whereArgs = { photoid };
		long rawId = myDataBase.update(table, initialValues, wheres, whereArgs);
		return rawId;
	}
	
	/**
	 * execSQL binds comment, user and photoid to the placeholders in order; it returns nothing, so
	 * the caller cannot tell how many rows changed, and no row changes when photoid is absent.
	 */
	public void Update_winner_comment(String photoid, String comment, String user) {
		myDataBase.execSQL("UPDATE trophywinner SET comment=?,comment_user=? WHERE photoid=?",
				new Object[] { comment, user, photoid });
	}

	/**
	 * Runs caller-built SQL with no bind arguments; its columns must be uid, photo, species and id
	 * in that order, e.g. SELECT uid,photo,species,id FROM MyRelease_Records, because the reads go
	 * by position.
	 */
	public List<MyReleaseGetSet> selectMyRelease_Search(String query) {
		String Query = query;
		System.out.println("query is" + Query);
		List<MyReleaseGetSet> list = new ArrayList<MyReleaseGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				MyReleaseGetSet usd = new MyReleaseGetSet();

				
				usd.setImage(cursor.getBlob(1));
				usd.setSpecies(cursor.getString(2));
				usd.setId(cursor.getInt(3));
				usd.setUID(cursor.getInt(0));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	// select email id for the friends list and there details which are the friends with the user
	
	public List<ProfileGetSet> selectfirends_email(int uid) {
		// fid is read as an int and turned into text for the id, e.g. 7 becomes the string 7.
		String Query = "select fid,fname,emailid from Friends_Detail where uid="+uid;
		System.out.println("query is=>" + Query);
		List<ProfileGetSet> list = new ArrayList<ProfileGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				ProfileGetSet usd=new ProfileGetSet();
				usd.setId(String.valueOf(cursor.getInt(0)));
				usd.setFirstName(cursor.getString(1));
				usd.setEmail(cursor.getString(2));
				list.add(usd);
				} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list Size=>" + list.size());
		return list;
	}
	
	// Selection of friend profile stats
	
	public List<ProfileGetSet> selectfirends_list(int uid) {
		// Loads name, image, profile count and username for each friend stored under the uid, with
		// the same int-to-text id as selectfirends_email.
		String Query = "select fid,fname,image,profilecount,username from Friends_Detail where uid="+uid;
		System.out.println("query is=>" + Query);
		List<ProfileGetSet> list = new ArrayList<ProfileGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				ProfileGetSet usd=new ProfileGetSet();
				usd.setId(String.valueOf(cursor.getInt(0)));
				usd.setFirstName(cursor.getString(1));
				usd.setThumb(cursor.getBlob(2));
				usd.setProfilecounter(cursor.getString(3));
				usd.setUsername(cursor.getString(4));
				list.add(usd);
				} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list Size=>" + list.size());
		return list;
	}
	
//	selection of the Album list
	public List<AlbumGetSet> selectAlbum_list() {
		// Reads albums of all users with no filter; name and cover are not loaded.
		String Query = "select albumid,fid,uid from Album_list ";
		System.out.println("query is=>" + Query);
		List<AlbumGetSet> list = new ArrayList<AlbumGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				AlbumGetSet usd=new AlbumGetSet();
				usd.setAid(cursor.getInt(0));
				usd.setFid(cursor.getString(1));
				usd.setUid(cursor.getInt(2));
				list.add(usd);
				} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list Size=>" + list.size());
		return list;
	}
	
//	selection of user messages and retrieving all the information of the messages
	public List<MessageGetSet> select_User_message_inbox(int uid) {
		// SELECT * is read from position 0: message id, sender, subject, date and body; uid and
		// any later columns are skipped.
		String Query = "Select * from User_Message_inbox where uid="+uid;
		System.out.println("query is" + Query);
		List<MessageGetSet> list = new ArrayList<MessageGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				MessageGetSet usd = new MessageGetSet();

				
				usd.setMsd_id(cursor.getString(0));
				usd.setSender(cursor.getString(1));
				usd.setSubject(cursor.getString(2));
				usd.setDate(cursor.getString(3));
				usd.setBody(cursor.getString(4));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	/**
	 * Columns 0 and 1 are skipped; fields are read by position as name 2, thumb 3, post 4,
	 * datetime 5 and comment 6.
	 */
	public List<WallGetSet> select_friends_activity_wall(int fid,int uid) {
		String Query = "Select * from Friends_activitywall where fid="+fid+" and uid="+uid;
		System.out.println("query is" + Query);
		List<WallGetSet> list = new ArrayList<WallGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				WallGetSet usd = new WallGetSet();

				
				usd.setThumb(cursor.getBlob(3));
				usd.setDatetime(cursor.getString(5));
				usd.setPost(cursor.getString(4));
				usd.setName(cursor.getString(2));
				usd.setComment(cursor.getString(6));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values=>" + list.size());
		return list;
	}
	
	/**
	 * Uses the same positions as the friends wall for these five fields, with no filter.
	 */
	public List<WallGetSet> select_activity_wall() {
		String Query = "Select * from All_Activity_wall";
		System.out.println("query is" + Query);
		List<WallGetSet> list = new ArrayList<WallGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				WallGetSet usd = new WallGetSet();

				
				usd.setThumb(cursor.getBlob(3));
				usd.setDatetime(cursor.getString(5));
				usd.setPost(cursor.getString(4));
				usd.setName(cursor.getString(2));
				usd.setComment(cursor.getString(6));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values=>" + list.size());
		return list;
	}
	
	/**
	 * Same positions as the user inbox; uid is joined into the SQL and fid is bound.
	 */
	public List<MessageGetSet> select_Friend_message_inbox(int uid,String fid) {
		String Query = "Select * from Friends_Message_inbox where uid="+uid+" and fid=?";
		System.out.println("query is" + Query);
		List<MessageGetSet> list = new ArrayList<MessageGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, new String[] { fid });
		if (cursor.moveToFirst()) {
			do {
				MessageGetSet usd = new MessageGetSet();

				
				usd.setMsd_id(cursor.getString(0));
				usd.setSender(cursor.getString(1));
				usd.setSubject(cursor.getString(2));
				usd.setDate(cursor.getString(3));
				usd.setBody(cursor.getString(4));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	/**
	 * Outbox positions differ from the inbox: message id 1, date 2, subject 3, body 4 and
	 * recipient 5.
	 */
	public List<MessageGetSet> select_User_message_outbox(int uid) {
		String Query = "Select * from User_Message_outbox where uid="+uid;
		System.out.println("query is" + Query);
		List<MessageGetSet> list = new ArrayList<MessageGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				MessageGetSet usd = new MessageGetSet();

				
				usd.setMsd_id(cursor.getString(1));
				usd.setTo(cursor.getString(5));
				usd.setSubject(cursor.getString(3));
				usd.setDate(cursor.getString(2));
				usd.setBody(cursor.getString(4));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	// select all countries
	
	public List<SpeciesGetSet> select_country() {
		// Reads the name from position 1 into the con field of each entry; select_Country further
		// down runs the same query and mapping.
		String Query = "Select * from Country";
		System.out.println("query is" + Query);
		List<SpeciesGetSet> list = new ArrayList<SpeciesGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				SpeciesGetSet usd = new SpeciesGetSet();

				usd.setCon(cursor.getString(1));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	// select complete details of a release
	public List<MyReleaseGetSet> selectMyRelease_Details(int id,int uid) {
		// Looks a release up by id; positions read are id 0, photo 1, species 3, length 4, method
		// 5, country 6, where 7, lat 8, lang 9 and uid 10, with 2 skipped.
		String Query = "select * from MyRelease_Records where id="+id;
		System.out.println("query is" + Query);
		List<MyReleaseGetSet> list = new ArrayList<MyReleaseGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				MyReleaseGetSet usd = new MyReleaseGetSet();

				
				usd.setImage(cursor.getBlob(1));
				usd.setSpecies(cursor.getString(3));
				usd.setId(cursor.getInt(0));
				usd.setUID(cursor.getInt(10));
				usd.setMethod(cursor.getString(5));
				usd.setWhere(cursor.getString(7));
				usd.setCountry(cursor.getString(6));
				usd.setLength(cursor.getString(4));
				usd.setLate(cursor.getString(8));
				usd.setLang(cursor.getString(9));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	// retrieve the capture records of the user marked for upload
	public List<captureGetSet> select_upload(int uid) {
		// Fourteen columns are read by position 0 to 13, all as text except id and uid, with the
		// sync flag at 12 and ori at 13.
		String Query = "select * from Capture where uid="+uid+" and sync_satus=1";
		System.out.println("query is" + Query);
		List<captureGetSet> list = new ArrayList<captureGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				captureGetSet usd = new captureGetSet();

				usd.setId(cursor.getInt(0));
				usd.setUid(cursor.getInt(1));
				usd.setMethod(cursor.getString(2));
				usd.setCountry(cursor.getString(3));
				usd.setPlace(cursor.getString(4));
				usd.setLat(cursor.getString(5));
				usd.setLog(cursor.getString(6));
				usd.setSpe(cursor.getString(7));
				usd.setLen(cursor.getString(8));
				usd.setWhere(cursor.getString(9));
				usd.setImage(cursor.getString(10));
				usd.setVideo(cursor.getString(11));
				usd.setSync_status(cursor.getString(12));
				usd.setOri(cursor.getString(13));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	// SELECT the albums of a friend
	public List<AlbumGetSet> select_Album(String fid,int uid) {
		// fid is bound as text and uid joined into the SQL; column 0 is skipped, and albumid,
		// name, cover, fid and uid come from 1 to 5.
		String Query = "select * from Album_list where fid=? and uid="+uid;
		System.out.println("query is"+Query);
		List<AlbumGetSet> list = new ArrayList<AlbumGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, new String[] { String.valueOf(fid) });
		if (cursor.moveToFirst()) {
			do {
				AlbumGetSet usd = new AlbumGetSet();
				usd.setAid(cursor.getInt(1));
				usd.setName(cursor.getString(2));
				usd.setCover(cursor.getBlob(3));
				usd.setFid(cursor.getString(4));
				usd.setUid(cursor.getInt(5));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values"+list);
		return list;
	}
	
	/**
	 * Returns one species image blob for an id, or null when no row matches.
	 */
	public byte[] select_image(String ID) {
		byte[] IMAGE=null;
		String Query = "select species_image from speciesid where id=?";
		System.out.println("query is"+Query);
		List<speciesidGetSet> list = new ArrayList<speciesidGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, new String[] { String.valueOf(ID) });
		if (cursor.moveToFirst()) {
			do {
				
				// If several rows share the id, the blob of the last row read is returned.
				IMAGE = cursor.getBlob(0);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values"+list);
		return IMAGE;
	}

	/**
	 * All three filters are ints joined into the SQL; each entry carries the thumbnail, counts,
	 * status and the row's single comment.
	 */
	public List<PhotoGetSet> select_photos(int fid,int uid,int aid) {
		String Query = "select thumb,photoid,status,like,unlike,comment from Friends_Photos where fid="+fid+" and uid="+uid+" and aid="+aid;
		System.out.println("query is"+Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd = new PhotoGetSet();
				
				usd.setThumb(cursor.getBlob(0));
				usd.setId(cursor.getInt(1));
				usd.setStatus(cursor.getString(2));
				usd.setLike(cursor.getInt(3));
				usd.setUnlike(cursor.getInt(4));
				usd.setComment(cursor.getString(5));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values"+list);
		return list;
	}
// select all the trophy photo of the week
	public List<PhotoGetSet> select_weektop10() {
		// Reads every weekstop10 row; the original blob is left out, unlike select_winner.
		String Query = "select thumb,photoid,status,like,unlike,comment from weekstop10";
		System.out.println("query is:"+Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd = new PhotoGetSet();
				
				usd.setThumb(cursor.getBlob(0));
				usd.setId(cursor.getInt(1));
				usd.setStatus(cursor.getString(2));
				usd.setLike(cursor.getInt(3));
				usd.setUnlike(cursor.getInt(4));
				usd.setComment(cursor.getString(5));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values"+list);
		return list;
	}
	//select the trophy winner Photo
	public List<PhotoGetSet> select_winner() {
		// original is the seventh selected column, so it is read from position 6 while the other
		// fields take 0 to 5.
		String Query = "select thumb,photoid,status,like,unlike,comment,original from trophywinner";
		System.out.println("query is:"+Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd = new PhotoGetSet();
				
				usd.setThumb(cursor.getBlob(0));
				usd.setOriginal(cursor.getBlob(6));
				usd.setId(cursor.getInt(1));
				usd.setStatus(cursor.getString(2));
				usd.setLike(cursor.getInt(3));
				usd.setUnlike(cursor.getInt(4));
				usd.setComment(cursor.getString(5));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values"+list);
		return list;
	}
	
	//retrieve all the photos which are in the Friends Photos table 
	public List<PhotoGetSet> selectphoto_list() {
		// No GROUP BY, so a photo stored for several friends or users appears once per row.
		String Query = "select photoid from Friends_Photos ";
		System.out.println("query is=>" + Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd=new PhotoGetSet();
				usd.setId(cursor.getInt(0));
				list.add(usd);
				} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list Size=>" + list.size());
		return list;
	}
	
	/**
	 * GROUP BY photoid lists each trophy photo id once, e.g. stored ids 4, 4 and 9 give two
	 * entries.
	 */
	public List<PhotoGetSet> selecttrophyphoto_list() {
		String Query = "select photoid from alltrophy group by  photoid";
		System.out.println("query is=>" + Query);
		List<PhotoGetSet> list = new ArrayList<PhotoGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				PhotoGetSet usd=new PhotoGetSet();
				usd.setId(cursor.getInt(0));
				list.add(usd);
				} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list Size=>" + list.size());
		return list;
	}
	
	
	
	public List<MyReleaseGetSet> selectMyRelease_Where(int uid) {
		// One entry per distinct place among the user's releases; the place text goes into the
		// where field.
		String Query = "SELECT uid,place FROM MyRelease_Records WHERE uid = "+uid+" Group by place ";
		System.out.println("query is" + Query);
		List<MyReleaseGetSet> list = new ArrayList<MyReleaseGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				MyReleaseGetSet usd = new MyReleaseGetSet();

				
				usd.setWhere(cursor.getString(1));
				usd.setUID(cursor.getInt(0));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
	public List<SpeciesGetSet> select_Country() {
		// Same query and column mapping as select_country.
		String Query = "SELECT * FROM Country ";
		System.out.println("query is" + Query);
		List<SpeciesGetSet> list = new ArrayList<SpeciesGetSet>();
		Cursor cursor = myDataBase.rawQuery(Query, null);
		if (cursor.moveToFirst()) {
			do {
				SpeciesGetSet usd = new SpeciesGetSet();
				
				usd.setCon(cursor.getString(1));
				list.add(usd);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		System.out.println("list values" + list);
		return list;
	}
	
 
	 public List<MyReleaseGetSet> selectMyRelease_how(int uid) {
			// One entry per distinct method among the user's releases.
			String Query = "SELECT uid,method FROM MyRelease_Records WHERE uid = "+uid+" Group by method ";
			System.out.println("query is" + Query);
			List<MyReleaseGetSet> list = new ArrayList<MyReleaseGetSet>();
			Cursor cursor = myDataBase.rawQuery(Query, null);
			if (cursor.moveToFirst()) {
				do {
					MyReleaseGetSet usd = new MyReleaseGetSet();

					
					usd.setMethod(cursor.getString(1));
					usd.setUID(cursor.getInt(0));
					list.add(usd);
				} while (cursor.moveToNext());
			}

			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			System.out.println("list values" + list);
			return list;
		}
	 
	 public List<MyReleaseGetSet> selectMyRelease_image(int uid) {
			// No grouping: one entry per release, each with its photo blob and species, so a user
			// with many releases gets every image loaded at once.
			String Query = "SELECT uid,photo,species FROM MyRelease_Records WHERE uid = "+uid+" ";
			System.out.println("query is" + Query);
			List<MyReleaseGetSet> list = new ArrayList<MyReleaseGetSet>();
			Cursor cursor = myDataBase.rawQuery(Query, null);
			if (cursor.moveToFirst()) {
				do {
					MyReleaseGetSet usd = new MyReleaseGetSet();
			
					
					usd.setImage(cursor.getBlob(1));
					usd.setSpecies(cursor.getString(2));
					usd.setUID(cursor.getInt(0));
					list.add(usd);
				} while (cursor.moveToNext());
			}

			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			System.out.println("list values" + list);
			return list;
		}
}
