/*
 * Serializable message record whose string fields default to empty, except userid, which starts
 * null.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class MessageListBean  implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public String id = "", sender = "", date = "", subject = "", body = "", to = "";
	public String userid;
}
