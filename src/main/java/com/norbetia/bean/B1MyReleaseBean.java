/*
 * Serializable release entry with id, photo, species, length, method and thumb strings, all
 * starting empty.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class B1MyReleaseBean implements Serializable{

	private static final long serialVersionUID = 1L;

	public String id = "";
	public String photo = "";
	public String species = "";
	public String length = "";
	public String method = "";
	public String thumb = "";
	
}
