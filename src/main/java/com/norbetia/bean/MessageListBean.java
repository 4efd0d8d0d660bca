/*
 * Serializable message entry with id, sender, date, subject, body and to, all strings defaulting
 * to empty; date stays as unparsed text.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class MessageListBean implements Serializable
{

	private static final long serialVersionUID = 1L;
	public String id = "";
	public String sender = "";
	public String date = "";
	public String subject = "";
	public String body = "";
	public String to = "";
	
}
