/*
 * Serializable holder of one string field, spe, which defaults to empty.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class SpeciesBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public String spe = "";

}
