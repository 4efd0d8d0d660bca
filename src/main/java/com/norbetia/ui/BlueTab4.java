/*
 * Runs the release capture form. onCreate inflates the layout held in layout, wires the buttons,
 * builds the fixed method list, calls FILL_DATA for the species, where and country lists, and
 * fills latitude and longitude from the last known location. Picker dialogs store the chosen value
 * in each button's tag, and the file choosers keep the chosen path in BlueTab1's static strings.
 * Upload or Save checks the form and hands the values to release, which posts them here through
 * the static upload but a subclass may override.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.norbetia.adapter.CountryAdapter;
import com.norbetia.adapter.MethodAdapter;
import com.norbetia.adapter.SpeciesAdapter;
import com.norbetia.adapter.WhereAdapter;
import com.norbetia.getset.SpeciesGetSet;
import com.norbetia.util.ClassUtils;
import com.norbetia.util.RestClient;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/** Capture, online: the release form; Upload posts it. com.gardania.view.BlueTab4 fills it offline. */
public class BlueTab4 extends Activity implements View.OnClickListener {

	/**
	 * Protected so a subclass can set its own layout before onCreate reads it.
	 */
	protected int layout = R.layout.bluetab4;
	Button btnSpecies, btnHow, btnWhere, btnCountry, btnBrowsePhoto, btnBrowseVideo;
	EditText etLength, etPlaces;
	TextView tvLat, tvLong;
	/**
	 * Filled by FILL_DATA, which a subclass overrides to load them elsewhere; the pickers read
	 * them each time they open.
	 */
	protected ArrayList<SpeciesGetSet> speciesArrayList, whereArrayList, countryArrayList;
	/**
	 * Holds only bait, fly and lure, added in onCreate rather than fetched.
	 */
	private ArrayList<SpeciesGetSet> methodArrayList = new ArrayList<SpeciesGetSet>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		btnSpecies = (Button) findViewById(R.id.btnSpecies);
		btnHow = (Button) findViewById(R.id.btnHow);
		btnWhere = (Button) findViewById(R.id.btnWhere);
		btnCountry = (Button) findViewById(R.id.btnCountry);
		btnBrowsePhoto = (Button) findViewById(R.id.btnBrowsePhoto);
		btnBrowseVideo = (Button) findViewById(R.id.btnBrowseVideo);
		etLength = (EditText) findViewById(R.id.etLength);
		etPlaces = (EditText) findViewById(R.id.etPlaces);
		tvLat = (TextView) findViewById(R.id.tvLat);
		tvLong = (TextView) findViewById(R.id.tvLong);
		// btnSave is not registered here; a subclass whose layout has it registers it itself.
		for (int id : new int[] { R.id.btnSpecies, R.id.btnHow, R.id.btnWhere, R.id.btnCountry, R.id.btnBrowsePhoto, R.id.btnBrowseVideo, R.id.btnUpload })
			findViewById(id).setOnClickListener(this);
		// The labels come from BlueTab1's static paths, so a photo or video chosen earlier shows
		// again; their placeholder texts are what the validation checks.
		btnBrowsePhoto.setText(BlueTab1.strPhotoS);
		btnBrowseVideo.setText(BlueTab1.strVideoS);

		for (String met : new String[] { "bait", "fly", "lure" }) {
			SpeciesGetSet getset = new SpeciesGetSet();
			getset.setMet(met);
			methodArrayList.add(getset);
		}
		// Called after the method list exists and before the location lookup; the offline subclass
		// overrides it.
		FILL_DATA();

		LocationManager lm = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		// The GPS last-known fix is tried first, then the network one; with neither, the latitude
		// and longitude views keep their layout text, and that text is what gets sent.
		Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null)
			location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (location != null) {
			tvLat.setText(String.valueOf(location.getLatitude()));
			tvLong.setText(String.valueOf(location.getLongitude()));
		}
	}

	/** The species, where and country lists. */
	protected void FILL_DATA() {
		speciesArrayList = connect("http://www.anglerhub.example/Webservices/species.php", "species");
		whereArrayList = connect("http://www.anglerhub.example/Webservices/drop_where.php", "Wheredrop");
		countryArrayList = connect("http://www.anglerhub.example/Webservices/country.php", "country");
	}

	private ArrayList<SpeciesGetSet> connect(String url, String root) {
		ArrayList<SpeciesGetSet> getData = new ArrayList<SpeciesGetSet>();
		try {
			// Any exception while fetching or parsing is printed and the items built so far are
			// returned, so a picker may open empty.
			JSONArray jaryBusiness = new JSONObject(RestClient.parseJSON(url)).getJSONArray(root);
			for (int i = 0; i < jaryBusiness.length(); i++) {
				SpeciesGetSet getset = new SpeciesGetSet();
				ClassUtils.objectMapping(getset, jaryBusiness.getJSONObject(i));
				// Copies the mapped where value into pal, the field WhereAdapter shows and pick
				// stores; every list gets it, though pick reads pal only for the where button.
				getset.setPal(getset.getWhere());
				getData.add(getset);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getData;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSpecies:
			pick(btnSpecies, "Select Species", new SpeciesAdapter(this, speciesArrayList));
			break;
		case R.id.btnHow:
			pick(btnHow, "Select Method", new MethodAdapter(this, methodArrayList));
			break;
		case R.id.btnWhere:
			pick(btnWhere, "Select Where", new WhereAdapter(this, whereArrayList));
			break;
		case R.id.btnCountry:
			pick(btnCountry, "Select Country", new CountryAdapter(this, countryArrayList));
			break;
		case R.id.btnBrowsePhoto:
			// Lists every .jpg and .png file found anywhere under external storage, searched
			// afresh each time the button is tapped.
			choose(R.layout.sdcardphoto, R.id.PhoneImageGrid, new ArrayAdapter<String>(this, R.layout.sdcardphotodata, files(Environment.getExternalStorageDirectory(), new ArrayList<String>(), ".jpg", ".png")) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View view = getLayoutInflater().inflate(R.layout.sdcardphotodata, null);
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Decodes at one eighth of the width and height, 1/64 of the pixels, so the
					// grid thumbnails stay small.
					options.inSampleSize = 8;
					((ImageView) view.findViewById(R.id.imgThumbnail)).setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
					return view;
				}
			}, btnBrowsePhoto);
			break;
		case R.id.btnBrowseVideo:
			// Videos get plain text rows that show the full path.
			choose(R.layout.sdcardvideo, R.id.PhoneVideoList, new ArrayAdapter<String>(this, R.layout.list_item, R.id.tvListItem,
					files(Environment.getExternalStorageDirectory(), new ArrayList<String>(), ".mp4", ".3gp")), btnBrowseVideo);
			break;
		case R.id.btnUpload:
		// Save falls through to the same validation; online and offline differ only in release.
		case R.id.btnSave:
			// A null species tag means no species was picked, and "Select Image" is the photo
			// placeholder. Method, country and where may be empty, and an unchosen video is sent
			// as an empty string.
			if (btnSpecies.getTag() == null || etLength.getText().length() == 0 || BlueTab1.strPhotoS.equals("Select Image"))
				AlertCall("Please select the species, the length and a photo");
			else
				release(value(btnHow), value(btnCountry), etPlaces.getText().toString(), tvLat.getText().toString(), tvLong.getText().toString(),
						value(btnSpecies), etLength.getText().toString(), value(btnWhere), BlueTab1.strPhotoS,
						BlueTab1.strVideoS.equals("Select Video") ? "" : BlueTab1.strVideoS);
			break;
		}
	}

	/** Upload sends the release; offline it is saved instead. */
	protected void release(String method, String country, String place, String lat, String log, String spe, String len, String where, String image, String video) {
		// Shows the service's message, or "Upload failed", to the user.
		AlertCall(upload(method, country, place, lat, log, spe, len, where, image, video));
	}

	/** Posts one release with its photo (and video, if any); the service's answer, or "Upload failed". */
	public static String upload(String method, String country, String place, String lat, String log, String spe, String len, String where, String image, String video) {
		// Static, so the offline screen can post saved rows with the same fields. Longitude goes
		// under the key lang, and the photo and video are read from their paths and Base64-encoded
		// into the form body.
		try {
			DefaultHttpClient hc = new DefaultHttpClient();
			HttpPost postMethod = new HttpPost("http://www.anglerhub.example/Webservices/upload_release.php");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// The user id comes from LoginView's static field rather than a parameter, so both
			// callers post as the logged-in user.
			nameValuePairs.add(new BasicNameValuePair("user_id", LoginView.UsersID));
			nameValuePairs.add(new BasicNameValuePair("species", spe));
			nameValuePairs.add(new BasicNameValuePair("length", len));
			nameValuePairs.add(new BasicNameValuePair("method", method));
			nameValuePairs.add(new BasicNameValuePair("where", where));
			nameValuePairs.add(new BasicNameValuePair("country", country));
			nameValuePairs.add(new BasicNameValuePair("place", place));
			nameValuePairs.add(new BasicNameValuePair("lat", lat));
			nameValuePairs.add(new BasicNameValuePair("lang", log));
			nameValuePairs.add(new BasicNameValuePair("photo", encode(image)));
			// An empty video string leaves the video field out entirely.
			if (video.length() > 0)
				nameValuePairs.add(new BasicNameValuePair("video", encode(video)));
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// The response must be JSON with a msg field; a network error, a status of 300 or
			// more, or a missing msg all end in "Upload failed".
			return new JSONObject(hc.execute(postMethod, new BasicResponseHandler())).getString("msg");
		} catch (Exception e) {
			e.printStackTrace();
			return "Upload failed";
		}
	}

	private static String encode(String path) throws Exception {
		// Reads the whole file into one array sized from File.length; readFully throws if the file
		// turns out shorter than that.
		byte[] bytes = new byte[(int) new File(path).length()];
		DataInputStream in = new DataInputStream(new FileInputStream(path));
		in.readFully(bytes);
		in.close();
		// DEFAULT Base64 breaks the output into lines, and the form entity then URL-encodes the
		// result.
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	/** The picked entry's text goes on the button and into its tag, the value sent. */
	private void pick(final Button button, String title, final ArrayAdapter<SpeciesGetSet> adapter) {
		// The dialog uses the hosting tab group as its context.
		new AlertDialog.Builder(getParent()).setTitle(title).setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				SpeciesGetSet getset = adapter.getItem(item);
				// The button decides which field is stored: species, method or where for their
				// buttons, and country for any other. Example: picking a where entry stores its
				// pal value.
				button.setTag(button == btnSpecies ? getset.spe : button == btnHow ? getset.met : button == btnWhere ? getset.pal : getset.con);
				button.setText((String) button.getTag());
			}
		}).show();
	}

	/**
	 * Unpicked buttons send an empty string.
	 */
	private String value(Button button) {
		return button.getTag() == null ? "" : (String) button.getTag();
	}

	/** The files on the phone's storage a chooser lists. */
	private ArrayList<String> files(File dir, ArrayList<String> list, String... ext) {
		// listFiles returns null for unreadable paths, and those are skipped.
		File[] files = dir.listFiles();
		if (files != null)
			for (File file : files)
				if (file.isDirectory())
					files(file, list, ext);
				else
					for (String e : ext)
						if (file.getName().toLowerCase().endsWith(e))
							list.add(file.getPath());
		// The same list is passed down and returned, collecting matches from every subfolder;
		// suffixes are compared in lower case, so IMG.JPG matches .jpg.
		return list;
	}

	/** A dialog listing the files; the one chosen becomes BlueTab1.strPhotoS or strVideoS. */
	private void choose(int layoutId, int listId, ListAdapter adapter, final Button button) {
		// A plain Dialog on the tab group; its layout must contain a list view with the given id.
		final Dialog dialog = new Dialog(getParent());
		dialog.setContentView(layoutId);
		AbsListView list = (AbsListView) dialog.findViewById(listId);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = (String) parent.getItemAtPosition(position);
				// Which button opened the chooser decides which static path is set; upload later
				// reads the file at that path.
				if (button == btnBrowsePhoto)
					BlueTab1.strPhotoS = path;
				else
					BlueTab1.strVideoS = path;
				button.setText(path);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * The alert cannot be cancelled with back; OK, having a null listener, just dismisses it.
	 */
	public void AlertCall(String AlertMsg) {
		new AlertDialog.Builder(getParent()).setTitle("anglerhub.example").setMessage(AlertMsg).setCancelable(false)
				.setNegativeButton("OK", null).show();
	}
}
