/*
 * Serializable holder of one string field, User, which is empty by default.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class UserTokenBean implements Serializable{
private static final long serialVersionUID = 1L;
	
	public String User = "";
	
}
