/*
 * Home screen that inflates bluetab1homeview and looks up its six buttons. Its restart and resume
 * callbacks set the shared BlueTab1.BackYN flag to "YES", as the other tab screens here do.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class BlueTab1HomeView extends Activity implements OnClickListener {


	Button btnCapture;
	Button btnMyReleases;
	Button btnReleaseRecords;
	Button btnFishbook;
	Button btnFishingCal;
	Button btnSpeciesID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetab1homeview);

		btnCapture 			= (Button) findViewById(R.id.btnCapture);
		btnMyReleases 		= (Button) findViewById(R.id.btnMyReleases);
		btnReleaseRecords 	= (Button) findViewById(R.id.btnReleaseRecords);
		btnFishbook 		= (Button) findViewById(R.id.btnFishbook);
		btnFishingCal 		= (Button) findViewById(R.id.btnFishingCalendar);
		btnSpeciesID 		= (Button) findViewById(R.id.btnSpeciesID);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){

		case R.id.btnCapture:

			break;

		}
	}
	/**
	 * Both restart and resume set the flag, so it reads "YES" whenever this screen returns to the
	 * foreground.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Restart Called BT_1");
		BlueTab1.BackYN="YES";
	}
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume Called BT_1");
		BlueTab1.BackYN="YES";
	}
}
