/*
 * Serializable holder of one string field, met, which defaults to empty.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class MethodBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public String met = "";
}
