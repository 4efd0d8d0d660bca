package webservice;

import static webservice.Web.*;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Private messages between anglers. */
class Messages {
	static void register() {
		on("/Webservices/inbox_msg.php", q -> box(q.get("userid"), "to"));
		on("/Webservices/outbox_msg.php", q -> box(q.get("userid"), "from"));
		on("/Webservices/compose_msg.php", q -> send(q.get("userid"), q.get("rec"), q.getOrDefault("sub", ""), q.getOrDefault("body", "")));
		on("/Webservices/replay_msg.php", q -> {
			JSONObject m = find("messages", "id", q.get("msgid"));
			if (m == null) return msg("message failed");
			String me = q.get("userid"), sub = q.getOrDefault("sub", "");
			return send(me, m.getString("from").equals(me) ? m.getString("to") : m.getString("from"),
					sub.startsWith("Re:") ? sub : "Re: " + sub, q.getOrDefault("body", ""));
		});
		on("/Webservices/friend_emailid.php", q -> {
			List<JSONObject> l = new ArrayList<>();
			for (String f : friends(q.get("userid"))) l.add(o("id", f, "name", name(f), "email", user(f).getString("email")));
			return list("email", l);
		});
	}

	/** The user's messages (key "to": inbox, "from": outbox), newest first. */
	static JSONObject box(String u, String key) throws Exception {
		if (user(u) == null) return null;
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject m : rows("messages"))
			if (m.getString(key).equals(u))
				l.add(0, o("id", m.getString("id"), "sender", name(m.getString("from")), "to", name(m.getString("to")),
						"date", m.getString("date"), "subject", m.getString("subject"), "body", m.getString("body")));
		return list("friend", l);
	}

	static JSONObject send(String from, String to, String sub, String body) throws Exception {
		if (user(from) == null || user(to) == null) return msg("message failed");
		add("messages", o("from", from, "to", to, "subject", sub, "body", body, "date", now()));
		return msg("message sent");
	}
}
