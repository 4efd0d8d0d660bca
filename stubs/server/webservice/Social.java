package webservice;

import static webservice.Web.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Friends, friend search and requests, the activity wall. */
class Social {
	static void register() {
		on("/Webservices/Friend_lising.php", q -> {
			if (user(q.get("userid")) == null) return null;
			List<JSONObject> l = new ArrayList<>();
			for (String f : friends(q.get("userid"))) l.add(friend(f));
			return list("friend", l);
		});
		on("/Webservices/userlisting.php", q -> {
			List<JSONObject> l = new ArrayList<>();
			String s = q.getOrDefault("user_name", "").toLowerCase();
			for (JSONObject u : rows("users")) {
				String id = u.getString("id");
				if (!id.equals(q.get("user_id")) && (name(id).toLowerCase().contains(s) || u.getString("user").toLowerCase().contains(s)))
					l.add(friend(id));
			}
			return list("friend", l);
		});
		on("/Webservices/give_req_to_friend.php", q -> {
			String a = q.get("user_id"), b = q.get("target_userid");
			if (user(a) == null || user(b) == null || a.equals(b)) return msg("Request failed");
			if (friends(a).contains(b)) return msg("Already friends");
			for (JSONObject r : rows("requests")) if (r.getString("from").equals(a) && r.getString("to").equals(b)) return msg("Request already sent");
			db.getJSONArray("requests").put(o("from", a, "to", b));
			return msg("Request sent");
		});
		on("/Webservices/activitywall.php", q -> wall(q, false));
		on("/Webservices/activitywall_me.php", q -> wall(q, true));
		on("/Webservices/message_on_activity.php", q -> {
			if (user(q.get("user_id")) == null || user(q.get("target_id")) == null) return o("id", "0");
			return o("id", add("wall", o("user", q.get("user_id"), "target", q.get("target_id"), "post", q.getOrDefault("title", ""),
					"act", "", "path", "", "date", now(), "likes", new JSONArray(), "comments", new JSONArray())).getString("id"));
		});
		on("/Webservices/comment_on_activity.php", q -> {
			JSONObject p = find("wall", "id", q.get("activityid"));
			if (p == null || user(q.get("user_id")) == null) return msg("Comment failed");
			p.getJSONArray("comments").put(o("user", q.get("user_id"), "text", q.getOrDefault("comment", "")));
			return msg("Comment posted");
		});
		on("/Webservices/activitylike.php", q -> like(q, true));
		on("/Webservices/activity_dislike.php", q -> like(q, false));
	}

	static JSONObject friend(String id) throws Exception { return o("id", id, "name", name(id), "thumb", avatar(id)); }

	/** Posts on the wall of user_id and, unless "Me", of the user's friends; newest first; status: liked by the user last logged in. */
	static JSONObject wall(Map<String, String> q, boolean me) throws Exception {
		String u = q.get("user_id");
		List<String> who = me ? new ArrayList<String>() : friends(u);
		who.add(u);
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject p : rows("wall")) {
			if (!who.contains(p.getString("target")) && !(me && p.getString("user").equals(u))) continue;
			StringBuilder c = new StringBuilder();
			JSONArray cs = p.getJSONArray("comments");
			for (int i = 0; i < cs.length(); i++)
				c.append("<b>").append(name(cs.getJSONObject(i).getString("user"))).append("</b>: ").append(cs.getJSONObject(i).getString("text")).append("<br>");
			String act = p.getString("act"), path = p.getString("path");
			l.add(0, o("id", p.getString("id"), "name", name(p.getString("user")), "post", p.getString("post"), "comment", c.toString(),
					"datetime", p.getString("date"), "like", String.valueOf(p.getJSONArray("likes").length()),
					"status", liked(p, current.isEmpty() ? u : current) >= 0 ? "Y" : "N", "act", act, "path", path.isEmpty() ? "" : act.equals("video") ? video(path) : img(path),
					"thumb", avatar(p.getString("user"))));
		}
		return list("wall", l);
	}

	static int liked(JSONObject p, String u) throws Exception {
		JSONArray a = p.getJSONArray("likes");
		for (int i = 0; i < a.length(); i++) if (a.getString(i).equals(u)) return i;
		return -1;
	}

	static JSONObject like(Map<String, String> q, boolean like) throws Exception {
		JSONObject p = find("wall", "id", q.get("activityid"));
		String u = q.get("user_id");
		if (p == null || user(u) == null) return msg("failed");
		int i = liked(p, u);
		if (like == i >= 0) return msg(like ? "alredy liked" : "alredy disliked");
		if (like) p.getJSONArray("likes").put(u);
		else p.getJSONArray("likes").remove(i);
		return o("msg", like ? "like" : "dislike", "like", String.valueOf(p.getJSONArray("likes").length()));
	}
}
