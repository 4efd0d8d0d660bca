/*
 * Serializable friend record: id and name default to empty strings, while thumb holds raw image
 * bytes and starts null.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class FriendsBean  implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id="",name="";
	public byte[] thumb;
}
