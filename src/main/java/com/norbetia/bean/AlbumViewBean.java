/*
 * Serializable album record holding id, name and cover strings, each empty by default.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class AlbumViewBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";
	public String cover = "";
}
