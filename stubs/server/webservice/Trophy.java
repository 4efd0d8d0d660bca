package webservice;

import static webservice.Web.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Today's trophy, the week's top 10, a user's trophy cabinet. Votes are shown for the user last logged in. */
class Trophy {
	static void register() {
		on("/Webservices/todays_trophy1.php", Trophy::today);
		on("/offline/todays_trophy1.php", Trophy::today);
		on("/Webservices/week_top-10.php", Trophy::top10);
		on("/offline/week_top-10.php", Trophy::top10);
		on("/Webservices/trophycabinet.php", q -> {
			String u = q.get("vuser_id");
			if (user(u) == null) return null;
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject p : rows("photos")) if (find("albums", "id", p.getString("album")).getString("user").equals(u)) l.add(Gallery.photo(p, u));
			return list("Images", l);
		});
	}

	static Object today(Map<String, String> q) throws Exception {
		return Gallery.photo(find("photos", "id", db.getJSONObject("trophy").getString("today")), q.get("user_id"));
	}

	static Object top10(Map<String, String> q) throws Exception {
		List<JSONObject> l = new ArrayList<>();
		JSONArray ids = db.getJSONObject("trophy").getJSONArray("top10");
		for (int i = 0; i < ids.length(); i++) l.add(Gallery.photo(find("photos", "id", ids.getString(i)), q.get("user_id")));
		return list("top10", l);
	}
}
