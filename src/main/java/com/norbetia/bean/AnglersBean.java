/*
 * Serializable holder for one angler name, which defaults to an empty string.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class AnglersBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String name = "";
	
}
