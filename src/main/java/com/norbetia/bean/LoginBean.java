/*
 * Serializable user record holding UserID, Username, Email and active, all strings that default to
 * empty.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class LoginBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String UserID = "";
	public String Username = "";
	public String Email ="";
	public String active ="";
}
