package com.norbetia.ui;

import org.apache.http.util.EntityUtils;

import com.norbetia.util.RestClient;

public class SyncData {

	/** The bytes at url (GET), or null on failure. */
	public static byte[] getImage(String url) {
		try {
			// Reads the whole body into memory.
			return EntityUtils.toByteArray(RestClient.get(url));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
