package webservice;

import static webservice.Web.*;

/** The HTML pages the WebView screens load: weather, fishing calendar. */
class Pages {
	static void register() {
		on("/weather/yrtest.php", q -> "<html><body><h3>Weather</h3><p>" + now() + "</p><table>" + rowsOf("weather") + "</table></body></html>");
		on("/calendar/fishingcalendar.php", q -> "<html><body><h3>Fishing calendar</h3><table>" + rowsOf("calendar") + "</table></body></html>");
	}

	/** Seed pairs [[a, b], ...] as HTML table rows. */
	static String rowsOf(String key) throws Exception {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < db.getJSONArray(key).length(); i++)
			b.append("<tr><td>").append(db.getJSONArray(key).getJSONArray(i).getString(0)).append("</td><td>")
					.append(db.getJSONArray(key).getJSONArray(i).getString(1)).append("</td></tr>");
		return b.toString();
	}
}
