/*
 * Serializable holder of one string field, con, which defaults to empty.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class CountryBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public String con = "";

}
