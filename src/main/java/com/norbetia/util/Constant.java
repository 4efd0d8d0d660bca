/*
 * Holds app-wide values: network timeouts, a message string, and mutable static fields that
 * screens use to pass selected ids. It also holds a splash delay and, in the nested URL class, the
 * fixed web-service endpoints. Endpoints ending in "=" or "?" expect the caller to append a value.
 */
package com.norbetia.util;

public class Constant {
	/*Timeout constants*/
	public static final int CONNECTION_TIMEOUT = 10000;
	public static final int SOCKET_TIMEOUT = 15000;
	
	public static final String NO_PERFORMANCES_DATA_FOUND = "No Data for Perfromances Url found";

	
	/********KEY********/
	public static String extra_album;
	
	/**
	 * These are not final: they start as null, are shared by the whole process, and any screen may
	 * overwrite them.
	 */
	public static String album_id, video_id,a_new_photo_id, a_new_user_id, a_new_album_id, strMgnStrip, 
	view_msg_id,a_wallposting_id, a_from_user;
	/**
	 * 3 * 1000 milliseconds, a 3-second delay.
	 */
	public static final long SPLASH_SCREEN_TIME_OUT = 3 * 1000;
	
	
	
	
	/**
	 * Callers append ids to entries ending in "=", for example USER_DETAIL_URL + "17".
	 */
	public static class URL {
		
		public static final String ACTS_URL = "http://www.dojosite.example/webservices/blog_json.php";
		public static final String BLOG_URL = "http://www.dojosite.example/webservices/blog_json.php";
		public static final String BLOG_DETAIL_URL = "http://www.dojosite.example/webservices/blogdetail_json.php";
		public static final String PERFORMANCES_URL = "http://www.dojosite.example/webservices/video_json.php";
		public static final String HOME_URL = "http://www.dojosite.example/webservices/home_json.php";
		public static final String PHOTO_URL = "http://www.anglerclips.example/Webservices/photolisting.php?user_id=42&album_id=1";
		public static final String LOGIN_URL = "http://www.anglerclips.example/Webservices/login.php?";
		public static final String USER_DETAIL_URL = "http://www.anglerclips.example/Webservices/UserDetail.php?user_id=";
		public static final String VIDEO_LIST_URL = "http://www.anglerclips.example/Webservices/Videolisting.php?user_id=";
		public static final String FRIENDS_LIST_URL = "http://www.anglerclips.example/Webservices/Friend_lising.php?userid=";
		public static final String SPECIES_URL = "http://www.anglerclips.example/Webservices/species.php";
		public static final String SEND_USER_EMAIL = "http://www.anglerclips.example/Webservices/forgotpass.php?email=";
		public static final String USER_TOKEN = "http://www.anglerclips.example/Webservices/token.php?user=";
		public static final String NEW_PASSWORD = "http://www.anglerclips.example/Webservices/new_pass.php?user=sampleuser&pass=YOUR_PASSWORD";

	}
	
}
