package com.norbetia.ui;

import android.os.Bundle;

public class FishingCalendarView extends WeatherView {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		web.loadUrl("http://www.anglerhub.example/calendar/fishingcalendar.php");
	}
}
