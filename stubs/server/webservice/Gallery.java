package webservice;

import static webservice.Web.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Albums, photos (likes, comments) and videos. */
class Gallery {
	static void register() {
		on("/Webservices/alubmlisting.php", q -> {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject a : rows("albums"))
				if (a.getString("user").equals(q.get("user_id"))) {
					String cover = "";
					for (JSONObject p : rows("photos")) if (cover.isEmpty() && p.getString("album").equals(a.getString("id"))) cover = p.getString("img");
					l.add(o("id", a.getString("id"), "name", a.getString("name"), "cover", img(cover)));
				}
			return list("alubm", l);
		});
		on("/Webservices/photolisting.php", q -> {
			JSONObject a = find("albums", "id", q.get("album_id"));
			if (a == null) return null;
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject p : rows("photos")) if (p.getString("album").equals(a.getString("id"))) l.add(photo(p, q.get("user_id")));
			return list("Images", l);
		});
		on("/Webservices/Videolisting.php", q -> {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject v : rows("videos"))
				if (v.getString("user").equals(q.get("user_id")))
					l.add(o("id", v.getString("id"), "thumbnail", img(v.getString("thumb")), "path", video(v.getString("file")), "type", "mp4"));
			return list("Video", l);
		});
		on("/Webservices/photo_like.php", q -> vote(q, "like"));
		on("/Webservices/photo_dislike.php", q -> vote(q, "dislike"));
		on("/Webservices/comment_on_photo.php", q -> {
			JSONObject p = find("photos", "id", q.get("photo_id"));
			if (p == null || user(q.get("user_id")) == null) return msg("Message not posted");
			p.getJSONArray("comments").put(o("user", q.get("user_id"), "text", q.getOrDefault("comment", ""), "date", now()));
			return msg("Message posted");
		});
		on("/Webservices/comment_listing.php", q -> {
			JSONObject p = find("photos", "id", q.get("photo_id"));
			if (p == null) return null;
			List<JSONObject> l = new ArrayList<>();
			JSONArray cs = p.getJSONArray("comments");
			for (int i = 0; i < cs.length(); i++) {
				JSONObject c = cs.getJSONObject(i);
				l.add(o("id", String.valueOf(i + 1), "user", name(c.getString("user")), "commenrt", c.getString("text"),
						"datetime", c.getString("date"), "thumb", avatar(c.getString("user"))));
			}
			return list("comment_list", l);
		});
	}

	static int count(JSONObject p, String vote) throws Exception {
		int n = 0;
		for (Iterator<String> i = p.getJSONObject("votes").keys(); i.hasNext(); ) if (p.getJSONObject("votes").getString(i.next()).equals(vote)) n++;
		return n;
	}

	/** A photo with every key its readers take; status is user u's vote: "like", "dislike" or "NO". */
	static JSONObject photo(JSONObject p, String u) throws Exception {
		String i = img(p.getString("img"));
		JSONArray cs = p.getJSONArray("comments");
		JSONObject last = cs.length() == 0 ? null : cs.getJSONObject(cs.length() - 1);
		return o("id", p.getString("id"), "albmid", p.getString("album"), "thumb", i, "image", i, "images", i, "original", i,
				"like", String.valueOf(count(p, "like")), "unlike", String.valueOf(count(p, "dislike")),
				"status", p.getJSONObject("votes").optString(u == null ? current : u, "NO"), "userid", find("albums", "id", p.getString("album")).getString("user"),
				"comment", last == null ? "" : last.getString("text"), "user_commnet", last == null ? "" : name(last.getString("user")));
	}

	static JSONObject vote(Map<String, String> q, String vote) throws Exception {
		JSONObject p = find("photos", "id", q.get("photo_id"));
		String u = q.get("user_id");
		if (p == null || user(u) == null) return msg("failed");
		if (p.getJSONObject("votes").optString(u).equals(vote)) return msg("alredy " + vote + "d");
		p.getJSONObject("votes").put(u, vote);
		return o("msg", vote, "like", String.valueOf(count(p, "like")), "unlike", String.valueOf(count(p, "dislike")));
	}
}
