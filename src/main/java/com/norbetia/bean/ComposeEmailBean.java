/*
 * Serializable recipient entry holding id, name and email strings, each empty by default.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class ComposeEmailBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String id = "";
	public String name = "";
	public String email = "";

}
