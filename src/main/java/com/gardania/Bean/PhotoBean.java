/*
 * Serializable photo record whose string fields, all defaulting to empty, carry image variants,
 * ids, like and unlike values, status and comment text; alubmid and albmid are separate fields.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public String image ="" ,thumb="",original="",id="",like="",unlike="",status="";
	public String alubmid="",albmid="",userid="",comment="",user_commnet="";
}
