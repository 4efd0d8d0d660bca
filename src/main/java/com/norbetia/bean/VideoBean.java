/*
 * Serializable video entry with thumbnail, path and type strings, each empty by default.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String thumbnail = "";
	public String path = "";
	public String type = "";

}
