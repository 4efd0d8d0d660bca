/*
 * Mutable holder of ten public string fields with matching getters and setters. Unlike the bean
 * classes, no field has an initialiser, so each starts as null.
 */
package com.norbetia.getset;

public class SpeciesGetSet 
{
	/**
	 * The fields are public, so callers may bypass the accessors, and the getters then reflect
	 * those direct writes.
	 */
	public String
	label,
    nwh,
    where,
    pal,
    name,
    family,
    ang,
    spe,
    met,
    con;
	 
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		// Every setter here needs this. because each parameter shadows the field of the same name.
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
