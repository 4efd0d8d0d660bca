/*
 * Ignores map and loads a fixed page into the inherited web view.
 */
package com.norbetia.ui;

public class FacebookView extends WeatherView {

	@Override
	void load(String map) {
		web.loadUrl("http://www.facebook.com/");
	}
}
