/*
 * Serializable photo comment: the text in commenrt, a datetime, a thumb, the user's name and id,
 * and the photo id, all empty by default.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class PhotoCommentBean  implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id="",commenrt="",datetime="",thumb="";
	public String user="",user_id="",photoid="";
}
