/*
 * Serializable recipient record of id, name and email, each defaulting to an empty string.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class ComposeEmailBean  implements Serializable {

	private static final long serialVersionUID = 1L;
	public String id="",name="",email="";
}
