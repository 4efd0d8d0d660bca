/*
 * Serializable wall post row with post text, date, time, a combined datetime, name, comment,
 * thumb, user id and post id, all defaulting to empty strings.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class WallPostListingBean  implements Serializable {
	private static final long serialVersionUID = 1L;

	public String post="";
	public String date="";
	public String time="";
	public String name="";
	public String datetime="";
	public String comment="";
	public String thumb="";
	public String userid="";
	public String id="";

}
