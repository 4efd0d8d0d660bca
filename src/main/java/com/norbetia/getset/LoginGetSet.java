/*
 * Holds a login's user id, user name and email, all set-only: no getters exist, so nothing reads
 * them back through this class.
 */
package com.norbetia.getset;

public class LoginGetSet {
	private String userID;
	private String userName;
	private String email;

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
