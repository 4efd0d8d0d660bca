/*
 * Serializable species detail: string id, name, family, image and information fields default to
 * empty, and the doubles lat and lang start at 0.0.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class SpeciesDetailBean  implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id="",Common_Name="",Family="",species_image="",Species_Information="";
	public double lat=0.0,lang=0.0;
	public String thumb="";
}
