/*
 * Holds one row of the speciesid table; the offline species list shows these, and a tap copies the
 * row's common name, family, thumbnail, information text and id into that screen's static fields.
 */
package com.gardania.Getset;

public class speciesidGetSet {
	private int id;
	private String family;
	private String common_Name;
	private String species_Information;
	/**
	 * Thumbnail kept as raw image bytes.
	 */
	private byte[] thumb;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFamily() {
		return family;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	public String getCommon_Name() {
		return common_Name;
	}

	public void setCommon_Name(String common_Name) {
		this.common_Name = common_Name;
	}

	public String getSpecies_Information() {
		return species_Information;
	}

	public void setSpecies_Information(String species_Information) {
		this.species_Information = species_Information;
	}

	public byte[] getThumb() {
		return thumb;
	}

	public void setThumb(byte[] thumb) {
		this.thumb = thumb;
	}
}
