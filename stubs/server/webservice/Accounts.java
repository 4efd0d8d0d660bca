package webservice;

import static webservice.Web.*;

import java.util.UUID;

import org.json.JSONObject;

/** Log in, registration, password reset, profile. */
class Accounts {
	static final String[] PROFILE = { "FirstName", "Surname", "Gender", "Aboutme", "Education", "CollegeUniversity",
			"GraduationYear", "Howdoyoufish", "Wheredoyoufish", "Mobilephone", "Landphone", "Address", "CityTown", "State",
			"Country", "Website", "bdate", "bmonth", "byear" };
	/** edit_profile.php form field → profile key. */
	static final String[][] EDIT = { { "firstname", "FirstName" }, { "lastname", "Surname" }, { "gender", "Gender" },
			{ "mobilephone", "Mobilephone" }, { "where", "Wheredoyoufish" }, { "how", "Howdoyoufish" }, { "website", "Website" },
			{ "address", "Address" }, { "state", "State" }, { "city", "CityTown" }, { "country", "Country" },
			{ "bdate", "bdate" }, { "bmonth", "bmonth" }, { "byear", "byear" } };

	static void register() {
		on("/Webservices/login.php", q -> {
			JSONObject u = find("users", "user", q.get("user"));
			if (u == null || !u.getString("pass").equals(q.get("pass")))
				return o("UserID", "0", "Username", "", "Email", "", "active", "");
			boolean active = !u.getString("active").equals("not");
			if (active) current = u.getString("id");
			return o("UserID", active ? u.getString("id") : "0", "Username", u.getString("user"), "Email", u.getString("email"),
					"active", u.getString("active"));
		});
		on("/Webservices/register.php", q -> {
			if (q.get("user") == null || q.get("user").isEmpty() || find("users", "user", q.get("user")) != null)
				return o("UserID", "0", "msg", "Username already exists");
			String n = q.containsKey("name") ? q.get("name").trim() : "";
			int sp = n.indexOf(' ');
			JSONObject u = add("users", o("user", q.get("user"), "pass", q.getOrDefault("pass", ""), "email", q.getOrDefault("email", ""), "active", "yes",
					"FirstName", sp < 0 ? n : n.substring(0, sp), "Surname", sp < 0 ? "" : n.substring(sp + 1), "avtar", "angler",
					"profilecount", "0"));
			return o("UserID", u.getString("id"), "msg", "Registration successful");
		});
		on("/Webservices/forgotpass.php", q -> {
			JSONObject u = null;
			for (JSONObject r : rows("users")) if (r.getString("email").equalsIgnoreCase(String.valueOf(q.get("email")))) u = r;
			if (u == null) return null;
			u.put("token", UUID.randomUUID().toString().substring(0, 8));
			db.getJSONArray("mailbox").put(o("to", u.getString("email"), "user", u.getString("user"), "token", u.getString("token")));
			return msg("Mail sent");
		});
		on("/Webservices/token.php", q -> {
			JSONObject u = find("users", "user", q.get("user"));
			return u != null && u.has("token") && u.getString("token").equals(q.get("token")) ? o("User", u.getString("user")) : 403;
		});
		on("/Webservices/new_pass.php", q -> {
			JSONObject u = find("users", "user", q.get("user"));
			if (u == null || q.get("pass") == null) return null;
			u.put("pass", q.get("pass"));
			return msg("Password changed");
		});
		on("/Webservices/UserDetail.php", q -> {
			JSONObject u = user(q.get("user_id"));
			if (u == null) return null;
			u.put("profilecount", String.valueOf(u.optInt("profilecount") + 1));
			JSONObject r = o("id", u.getString("id"), "Username", u.getString("user"), "Email", u.getString("email"),
					"avtar", avatar(u.getString("id")), "thumb", avatar(u.getString("id")), "profilecount", u.getString("profilecount"));
			for (String k : PROFILE) r.put(k, u.optString(k));
			return r.put("Birthdate", u.optString("bdate") + "-" + u.optString("bmonth") + "-" + u.optString("byear"));
		});
		on("/Webservices/edit_profile.php", q -> {
			JSONObject u = user(q.get("user_id"));
			if (u == null) return msg("Profile not updated");
			for (String[] e : EDIT) if (q.containsKey(e[0])) u.put(e[1], q.get(e[0]));
			return msg("Profile updated");
		});
	}
}
