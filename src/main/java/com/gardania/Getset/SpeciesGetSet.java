/*
 * Plain species holder that exposes the same ten fields both as public members and through one
 * getter and setter pair each. Unlike SpeciesBean, its fields start null and the class is not
 * Serializable.
 */
package com.gardania.Getset;

public class SpeciesGetSet {
	/**
	 * Because the fields are public, callers can skip the setters; both routes write the same
	 * storage, so a value set one way is seen the other way.
	 */
	public String spe;
	public String ang;
	public String met;
	public String con;
	public String name;
	public String family;
	public String pal;
	public String where;
	public String nwh;
	public String label;
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getNwh() {
		return nwh;
	}
	public void setNwh(String nwh) {
		this.nwh = nwh;
	}
	public String getWhere() {
		return where;
	}
	public void setWhere(String where) {
		this.where = where;
	}
	public String getPal() {
		return pal;
	}
	public void setPal(String pal) {
		this.pal = pal;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFamily() {
		return family;
	}
	public void setFamily(String family) {
		this.family = family;
	}
	public String getAng() {
		return ang;
	}
	public void setAng(String ang) {
		this.ang = ang;
	}
	public String getSpe() {
		return spe;
	}
	public void setSpe(String spe) {
		this.spe = spe;
	}
	public String getMet() {
		return met;
	}
	public void setMet(String met) {
		this.met = met;
	}
	public String getCon() {
		return con;
	}
	public void setCon(String con) {
		this.con = con;
	}
}
