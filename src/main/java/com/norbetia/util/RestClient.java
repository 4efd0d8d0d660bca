package com.norbetia.util;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class RestClient {

	/** GET of url; the body as a String, or null when the request fails or the status is not 2xx. */
	public static String parseJSON(String url) {
		try {
			// On a non-2xx status get() returns null, and EntityUtils rejects a null entity by
			// throwing. The catch below catches that, so a bad status and a failed request both
			// give null.
			return EntityUtils.toString(get(url), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** GET of url (spaces sent as %20); the response entity, or null when the status is not 2xx. */
	public static HttpEntity get(String url) throws Exception {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, Constant.CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, Constant.SOCKET_TIMEOUT);
		// Only spaces are encoded, and all other characters go out as given. The connect timeout
		// limits connecting, and the socket timeout limits each wait for data, not the whole
		// request.
		HttpResponse response = new DefaultHttpClient(params).execute(new HttpGet(url.replace(" ", "%20")));
		int status = response.getStatusLine().getStatusCode();
		// For a non-2xx status the entity is never handed out, so callers cannot tell a 404 from a
		// 500.
		return status >= 200 && status < 300 ? response.getEntity() : null;
	}
}
