package webservice;

import static webservice.Web.*;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Releases (catches put back), their filters, maps and upload. */
class Releases {
	static void register() {
		on("/Webservices/my_releasenew.php", q -> list("fnamelist", match(q, true)));
		on("/offline/my_releasenew.php", q -> list("gardania", match(q, true)));
		on("/catchappoffline/my_releasenew.php", q -> list("gardania", match(q, true)));
		on("/Webservices/all_releaselisting_new.php", q -> list("fnamelist", match(q, false)));
		on("/Webservices/release_record_latlong.php", q -> list("latelong", match(q, false)));
		on("/Webservices/my_release_record_latlong.php", q -> list("location", match(q, true)));
		on("/Webservices/release_detail.php", q -> {
			JSONObject r = find("releases", "id", q.get("release_id"));
			return r == null ? null : full(r);
		});
		on("/Webservices/myspecies.php", q -> {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject s : rows("species"))
				for (JSONObject r : rows("releases"))
					if (r.getString("user").equals(q.get("user_id")) && r.getString("spe").equals(s.getString("spe"))) {
						l.add(o("spe", s.getString("spe")));
						break;
					}
			return list("species", l);
		});
		on("/Webservices/drop_where.php", q -> values("Wheredrop", "where"));
		on("/Webservices/method.php", q -> values("method", "met"));
		on("/Webservices/country.php", q -> values("country", "con"));
		on("/offline/country.php", q -> values("gardania", "con"));
		on("/Webservices/anglers.php", q -> {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject u : rows("users")) l.add(o("name", name(u.getString("id"))));
			return list("anglers", l);
		});
		on("/Webservices/upload_release.php", q -> {
			if (user(q.get("user_id")) == null || find("species", "spe", q.get("species")) == null) return msg("Upload failed");
			JSONObject r = add("releases", o("user", q.get("user_id"), "spe", q.get("species"), "photo", ""));
			for (String k : new String[] { "length", "method", "where", "country", "place", "lat", "lang" }) r.put(k, q.getOrDefault(k, ""));
			String n = "release" + r.getString("id");
			if (q.containsKey("photo")) {
				uploads.put(n + ".png", Base64.getMimeDecoder().decode(q.get("photo")));
				r.put("photo", n);
			}
			if (q.containsKey("video")) {
				uploads.put(n + ".mp4", Base64.getMimeDecoder().decode(q.get("video")));
				r.put("video", video(n + ".mp4"));
			}
			return o("msg", "Release uploaded", "id", r.getString("id"));
		});
	}

	/** The seed list named key as [{key: value}] under root. */
	static JSONObject values(String root, String key) throws Exception {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; i < db.getJSONArray(key).length(); i++) l.add(o(key, db.getJSONArray(key).getString(i)));
		return list(root, l);
	}

	static String label(String spe) throws Exception {
		JSONObject s = find("species", "spe", spe);
		return s == null ? spe : s.getString("Common_Name");
	}

	/** Releases passing the request's filters; "All" or absent means no filter. */
	static List<JSONObject> match(Map<String, String> q, boolean mine) throws Exception {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject r : rows("releases")) {
			String s = q.get("species"), a = q.get("angler");
			JSONObject u = user(r.getString("user"));
			if (mine && !r.getString("user").equals(q.get("user_id")) || !is(q.get("method"), r.getString("method"))
					|| !is(q.get("where"), r.getString("where")) || !is(q.get("places"), r.getString("country"))
					|| !is(s, r.getString("spe"))
					|| !all(a) && !a.equalsIgnoreCase(name(u.getString("id"))) && !a.equalsIgnoreCase(u.getString("user")))
				continue;
			l.add(full(r));
		}
		return l;
	}

	static boolean is(String filter, String v) { return all(filter) || filter.equalsIgnoreCase(v); }

	/** A release with every key any of its readers takes. */
	static JSONObject full(JSONObject r) throws Exception {
		String p = img(r.getString("photo"));
		return o("id", r.getString("id"), "photo", p, "thumb", p, "species", label(r.getString("spe")), "spe",
				label(r.getString("spe")), "length", r.getString("length"), "method", r.getString("method"), "where",
				r.getString("where"), "place", r.getString("place"), "palce", r.getString("place"), "country",
				r.getString("country"), "late", r.getString("lat"), "lat", r.getString("lat"), "lang", r.getString("lang"),
				"angler", name(r.getString("user")));
	}
}
