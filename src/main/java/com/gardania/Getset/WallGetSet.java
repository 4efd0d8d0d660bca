/*
 * Holds one wall entry: the poster's thumbnail bytes, a timestamp, the post text, a name and a
 * comment, each with a getter and setter.
 */
package com.gardania.Getset;

public class WallGetSet {
	private byte[] thumb;
	/**
	 * The timestamp is plain text, in whatever format the caller supplies.
	 */
	private String datetime;
	private String post;
	private String name;
	private String comment;

	public byte[] getThumb() {
		return thumb;
	}

	public void setThumb(byte[] thumb) {
		this.thumb = thumb;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
