/*
 * Serializable record that keeps lat and lang as strings, not numbers, alongside spe, method,
 * length, palce, country, id, thumb and angler.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class MapViewBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String lat ="";
	public String lang = "";
	public String spe = "";
	public String method = "";
	public String length = "";
	public String palce = "";
	public String country = "";
	public String id = "";
	public String thumb ="";
	public String angler ="";
}
