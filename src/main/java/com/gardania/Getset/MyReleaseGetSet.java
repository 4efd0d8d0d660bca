/*
 * Holds one release record for display: a numeric id, the owner's UID, species, photo bytes, and
 * method, place and location details as text, most with a getter and setter.
 */
package com.gardania.Getset;

public class MyReleaseGetSet {
	private int id;
	/**
	 * UID can be stored but has no getter here, so nothing reads it back through this class.
	 */
	private int UID;
	private String species;
	private byte[] image;
	private String method;
	private String where;
	private String country;
	/**
	 * Length is kept as text, so no unit or numeric range is checked here.
	 */
	private String length;
	private String late;
	private String lang;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUID(int UID) {
		this.UID = UID;
	}

	public String getSpecies() {
		return species;
	}

	public void setSpecies(String species) {
		this.species = species;
	}

	public byte[] getImage() {
		return image;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getWhere() {
		return where;
	}

	public void setWhere(String where) {
		this.where = where;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getLate() {
		return late;
	}

	public void setLate(String late) {
		this.late = late;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}
}
