package webservice;

import static webservice.Web.*;

import java.util.Map;

import org.json.JSONObject;

/** setting_*.php: every value sent is kept per user; "value" is kept under the path's name (e.g. privacy_photos). */
class Settings {
	static void register() {
		for (String s : new String[] { "email_profile", "email_video", "email_photos", "email_other", "privacy_friends",
				"privacy_photos", "privacy_videos", "general" })
			on("/Webservices/setting_" + s + ".php", q -> {
				if (user(q.get("id")) == null) return null;
				JSONObject all = db.getJSONObject("settings"), mine = all.optJSONObject(q.get("id"));
				if (mine == null) all.put(q.get("id"), mine = new JSONObject());
				for (Map.Entry<String, String> e : q.entrySet())
					if (!e.getKey().equals("id")) mine.put(e.getKey().equals("value") ? s : e.getKey(), e.getValue());
				return msg("Setting saved");
			});
	}
}
