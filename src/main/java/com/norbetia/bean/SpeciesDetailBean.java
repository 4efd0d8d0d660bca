/*
 * Serializable species record that matches SpeciesListingBean but adds lat and lang as doubles
 * defaulting to 0.0; every string field starts empty.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class SpeciesDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String id = "";
	public String Common_Name = "";
	public String Family = "";
	public String species_image = "";
	public String Species_Information = "";
	public double lat = 0.0;
	public double lang = 0.0;
	public String thumb = "";
	
	
}
