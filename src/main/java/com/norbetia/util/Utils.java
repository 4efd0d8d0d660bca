/*
 * Static helpers that build detail URLs by appending an id to endpoints from Constant.URL.
 */
package com.norbetia.util;

import android.app.Application;

public class Utils extends Application {
	public static String getURLForActsDetails(String actnid) {
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(Constant.URL.ACTS_URL);
		// actnid is appended directly with no separator, so the caller supplies any query prefix.
		sBuffer.append(actnid);
		return sBuffer.toString();
	}
	
	public static String getURLForBlogDetails(String blogID){
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(Constant.URL.BLOG_DETAIL_URL);
		// For example, blogID "5" produces BLOG_DETAIL_URL followed by "?ID=5".
		strBuffer.append("?ID="+blogID);
		return strBuffer.toString();
	}

}
