/*
 * Serializable wall post record whose strings all start empty. WallPostListAdapter shows datetime,
 * post, comment, name, like and thumb, and a like of "NULL", "0" or "" shows nothing.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class WallPostListingBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String post = "";
	public String date = "";
	public String time = "";
	public String name = "";
	public String datetime = "";
	public String comment = "";
	public String thumb = "";
	public String like = "";
	public String status = "";
	public String id = "";
	public String act_thumb ="";
	public String path = "";
	public String act = "";

}
