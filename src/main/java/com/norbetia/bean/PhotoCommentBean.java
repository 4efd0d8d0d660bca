package com.norbetia.bean;

import java.io.Serializable;

/**
 * One comment on a photo, with its author, time and thumbnail.
 */
public class PhotoCommentBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String id = "";
	public String commenrt = "";
	public String datetime = "";
	public String thumb = "";
	public String user="";
	
}
