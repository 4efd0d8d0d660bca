/*
 * Serializable album record: id, name, cover and user id, each starting as an empty string.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class AlbumViewBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id="",name="";
	public String cover="";
	public String userid="";
}
