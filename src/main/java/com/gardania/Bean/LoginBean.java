/*
 * Serializable login record holding a user id, username, email and an active value, all as strings
 * that default to empty.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class LoginBean  implements Serializable {
	private static final long serialVersionUID = 1L;
	public String UserID ="";
	public String Username ="";
 	public String Email ="";
 	public String active ="";
}
