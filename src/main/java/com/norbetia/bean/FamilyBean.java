/*
 * Serializable holder of one family name string, which is empty by default.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class FamilyBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String family = ""; 

}
