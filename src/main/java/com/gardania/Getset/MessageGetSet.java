/*
 * Carries one message as plain strings: an id, sender, subject, date, body and recipient; the date
 * stays text and is never parsed here.
 */
package com.gardania.Getset;

public class MessageGetSet {
	private String msd_id;
	private String sender;
	private String subject;
	private String date;
	private String body;
	private String to;

	/**
	 * The id has a setter only, so it cannot be read back through this class.
	 */
	public void setMsd_id(String msd_id) {
		this.msd_id = msd_id;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}
}
