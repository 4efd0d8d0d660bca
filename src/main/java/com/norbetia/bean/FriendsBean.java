/*
 * Serializable friend entry with id, name and thumb strings, each empty by default.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class FriendsBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public String id="";
	public String name="";
	public String thumb = "";

}
