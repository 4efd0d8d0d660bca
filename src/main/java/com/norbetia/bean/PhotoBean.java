/*
 * Serializable photo record whose first five string fields start empty.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	 public String images = "";
	 public String thumb = "";
	 public String original = "";
	 public String id = "";
	 public String image = "";
	 /**
	  * albmid, like, unlike and status have no initialiser, so they stay null until assigned.
	  */
	 public String albmid;
	  
	 public String like;
	 public String unlike;
	 public String status;

	
}
