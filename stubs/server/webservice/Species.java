package webservice;

import static webservice.Web.*;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Species lists and details. */
class Species {
	static void register() {
		on("/Webservices/species.php", q -> labels("species"));
		on("/offline/species.php", q -> labels("gardania"));
		on("/Webservices/speciesdetails.php", q -> {
			JSONObject s = find("species", "id", q.get("id"));
			return s == null ? null : detail(s);
		});
		for (String p : new String[] { "/offline/", "/Webservices/" }) on(p + "familynamelisting.php", q -> {
			List<JSONObject> l = new ArrayList<>();
			String f = q.get("family"), n = q.get("name");
			for (JSONObject s : rows("species"))
				if (Releases.is(f, s.getString("Family"))
						&& (all(n) || s.getString("Common_Name").toLowerCase().contains(n.toLowerCase())))
					l.add(detail(s));
			return list("fnamelist", l);
		});
	}

	static JSONObject labels(String root) throws Exception {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject s : rows("species")) l.add(o("spe", s.getString("spe"), "label", s.getString("Common_Name")));
		return list(root, l);
	}

	static JSONObject detail(JSONObject s) throws Exception {
		String p = img(s.getString("image"));
		return o("id", s.getString("id"), "Common_Name", s.getString("Common_Name"), "Family", s.getString("Family"),
				"Species_Information", s.getString("Species_Information"), "species_image", p, "thumb", p,
				"lat", s.getDouble("lat"), "lang", s.getDouble("lang"));
	}
}
