/*
 * Serializable release detail record with the listing fields plus place, country, late, lang and
 * angler. Every field is a string that starts empty, so unset values read as "" rather than null.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class BlueTab1MyReleaseDetailBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public String id = "";
	public String photo = "";
	public String species = "";
	public String length = "";
	public String method = "";
	public String place = "";
	public String country = "";
	public String late="";
	public String lang = "";
	public String thumb = "";
	public String angler = "";

}
