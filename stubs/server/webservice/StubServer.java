// Stand-in for the app's web service, for running the app under Robolectric: the *.php paths the app
// calls, answered from an in-memory store seeded from stubs/server/seed.json.
package webservice;

import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.sun.net.httpserver.HttpServer;

public class StubServer {
	static int port = Integer.getInteger("stub.port", 80);
	private static HttpServer server;

	/** Binds 127.0.0.1:port once per JVM; a copy of this class in another Robolectric sandbox finds the port taken and uses that server. */
	public static synchronized void start() {
		if (server != null) return;
		try {
			Web.load();
			Accounts.register();
			Releases.register();
			Species.register();
			Social.register();
			Messages.register();
			Gallery.register();
			Trophy.register();
			Settings.register();
			Pages.register();
			Web.on("/stub/reset", q -> { Web.load(); Web.failing.clear(); return Web.msg("reset"); });
			Web.on("/stub/mailbox", q -> Web.o("mail", Web.db.getJSONArray("mailbox")));
			Web.on("/stub/requests", q -> Web.o("requests", Web.db.getJSONArray("requests")));
			Web.on("/stub/fail", q -> { Web.failing.put(q.get("path"), Integer.valueOf(q.get("code"))); return Web.msg("fail"); });
			Web.on("/stub/settings", q -> Web.db.getJSONObject("settings").optJSONObject(q.get("id")));
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", Web::dispatch);
			server.start();
		} catch (BindException e) {
			server = null;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Reloads the store from the seed file (through the running server, whichever sandbox started it). */
	public static void reset() { ask("reset"); }

	/** Mails sent by forgotpass.php: [{to, user, token}], oldest first. */
	public static JSONArray mailbox() { return ((JSONObject) ask("mailbox")).optJSONArray("mail"); }

	/** Friend requests made by give_req_to_friend.php: [{from, to}]. */
	public static JSONArray friendRequests() { return ((JSONObject) ask("requests")).optJSONArray("requests"); }

	/** The settings kept for a user by setting_*.php ({key: value}), or null when none were sent. */
	public static JSONObject settings(String userId) { return (JSONObject) ask("settings?id=" + userId); }

	/** The next request to path (e.g. "/Webservices/login.php") fails: status 503 (an IOException in the app) or 200 with a body that is not JSON. */
	public static void failNext(String path, int code) { ask("fail?path=" + path + "&code=" + code); }

	private static Object ask(String op) {
		try (InputStream in = new URL("http://127.0.0.1:" + port + "/stub/" + op).openStream()) {
			return new JSONTokener(new String(Web.read(in), StandardCharsets.UTF_8)).nextValue();
		} catch (java.io.FileNotFoundException e) {
			return null;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void main(String[] args) {
		if (args.length > 0) port = Integer.parseInt(args[0]);
		start();
		System.out.println(server != null ? "Stand-in web service on http://127.0.0.1:" + port + "/" : "Port " + port + " is in use");
	}
}
