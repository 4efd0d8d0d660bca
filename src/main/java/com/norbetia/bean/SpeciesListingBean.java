/*
 * Serializable species entry with the same six string fields as SpeciesDetailBean but without lat
 * and lang, each empty by default.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class SpeciesListingBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String Common_Name = "";
	public String Family = "";
	public String species_image = "";
	public String Species_Information = "";
	public String thumb = "";
}
