/*
 * Serializable species list row: id, common name, family, image, information and thumb, all empty
 * strings by default.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class SpeciesListingBean  implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id="",Common_Name="",Family="",species_image="",Species_Information="",thumb="";
}
