/*
 * Ignores map and loads the fixed fishing-calendar page into the inherited web view.
 */
package com.norbetia.ui;

public class FishingCalendarView extends WeatherView {

	@Override
	void load(String map) {
		web.loadUrl("http://www.anglerhub.example/calendar/fishingcalendar.php");
	}
}
