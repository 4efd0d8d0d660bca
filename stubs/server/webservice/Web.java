package webservice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

/** Shared parts of the stand-in: path table, request parsing, answers, the in-memory store. */
class Web {
	interface H { Object run(Map<String, String> q) throws Exception; }

	static final String HOST = "http://www.anglerhub.example";
	static final File SEED = new File("stubs/server/seed.json"), IMG = new File("stubs/server/img");
	static final Map<String, H> paths = new HashMap<>();
	static final Map<String, byte[]> uploads = new HashMap<>();
	/** Paths whose next request fails: answered with this status and a body that is not JSON. */
	static final Map<String, Integer> failing = new HashMap<>();
	static JSONObject db;
	static String current = "";

	static void on(String path, H h) { paths.put(path, h); }

	static void load() throws Exception {
		db = new JSONObject(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
		uploads.clear();
		current = "";
	}

	/** Handler result: JSONObject → 200 JSON, String → 200 HTML, byte[] → 200 file, Integer → that status, null → 404; a POST always gets 200 and a JSON object. */
	static void dispatch(HttpExchange x) throws IOException {
		String p = x.getRequestURI().getPath(), type = "application/json";
		Object r;
		Integer fail = failing.remove(p);
		if (fail != null) {
			byte[] b = "<html>Service Unavailable</html>".getBytes();
			x.sendResponseHeaders(fail, b.length);
			try (OutputStream o = x.getResponseBody()) { o.write(b); }
			return;
		}
		try {
			H h = paths.get(p);
			r = h != null ? h.run(params(x)) : file(p);
		} catch (Exception e) {
			e.printStackTrace();
			r = 500;
		}
		int code = r == null ? 404 : r instanceof Integer ? (Integer) r : 200;
		byte[] b;
		if (code != 200) {
			b = ("{\"error\":\"" + code + "\"}").getBytes();
			if (x.getRequestMethod().equals("POST")) code = 200;
		} else if (r instanceof byte[]) { b = (byte[]) r; type = p.endsWith(".png") ? "image/png" : "video/mp4"; }
		else { b = r.toString().getBytes(StandardCharsets.UTF_8); if (r instanceof String) type = "text/html; charset=utf-8"; }
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length);
		try (OutputStream o = x.getResponseBody()) { o.write(b); }
	}

	/** Query strings come UTF-8 encoded; the app's form bodies (UrlEncodedFormEntity's default) ISO-8859-1. */
	static Map<String, String> params(HttpExchange x) throws IOException {
		Map<String, String> q = new HashMap<>();
		put(q, x.getRequestURI().getRawQuery(), "UTF-8");
		if (x.getRequestMethod().equals("POST")) put(q, new String(read(x.getRequestBody()), StandardCharsets.ISO_8859_1), "ISO-8859-1");
		return q;
	}

	static void put(Map<String, String> q, String s, String charset) {
		if (s != null) for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) q.put(decode(kv.substring(0, i), charset), decode(kv.substring(i + 1), charset));
		}
	}

	static String decode(String s, String charset) {
		try { return URLDecoder.decode(s, charset); } catch (Exception e) { return s; }
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
		return o.toByteArray();
	}

	/** /images/<name> and /videos/<name>: an upload, else a placeholder file in img/. */
	static Object file(String p) throws IOException {
		if (!p.startsWith("/images/") && !p.startsWith("/videos/")) return null;
		String n = p.substring(8);
		File f = new File(IMG, n);
		return uploads.containsKey(n) ? uploads.get(n) : n.contains("/") || !f.isFile() ? null : Files.readAllBytes(f.toPath());
	}

	static String img(String name) { return name.isEmpty() ? "noimage.png" : HOST + "/images/" + name + ".png"; }

	static String video(String name) { return HOST + "/videos/" + name; }

	static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

	static boolean all(String v) { return v == null || v.isEmpty() || v.equalsIgnoreCase("All"); }

	static List<JSONObject> rows(String table) throws Exception {
		JSONArray a = db.getJSONArray(table);
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
		return l;
	}

	static JSONObject find(String table, String key, String v) throws Exception {
		for (JSONObject o : rows(table)) if (o.optString(key).equals(v)) return o;
		return null;
	}

	static JSONObject add(String table, JSONObject o) throws Exception {
		int id = 0;
		for (JSONObject r : rows(table)) id = Math.max(id, r.optInt("id"));
		db.getJSONArray(table).put(o.put("id", String.valueOf(id + 1)));
		return o;
	}

	static JSONObject user(String id) throws Exception { return id == null ? null : find("users", "id", id); }

	static String name(String id) throws Exception {
		JSONObject u = user(id);
		return u == null ? "" : (u.optString("FirstName") + " " + u.optString("Surname")).trim();
	}

	static String avatar(String id) throws Exception {
		JSONObject u = user(id);
		return img(u == null ? "" : u.optString("avtar"));
	}

	static List<String> friends(String id) throws Exception {
		List<String> l = new ArrayList<>();
		for (JSONObject f : rows("friends")) {
			if (f.getString("a").equals(id)) l.add(f.getString("b"));
			if (f.getString("b").equals(id)) l.add(f.getString("a"));
		}
		return l;
	}

	static JSONObject o(Object... kv) throws Exception {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
		return o;
	}

	static JSONObject list(String root, List<JSONObject> items) throws Exception {
		return new JSONObject().put(root, new JSONArray(items));
	}

	static JSONObject msg(String m) throws Exception { return o("msg", m); }
}
