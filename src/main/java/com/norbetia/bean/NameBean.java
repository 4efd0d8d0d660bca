/*
 * Serializable holder of a single name string, which is empty by default.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class NameBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public String name = "";
}
