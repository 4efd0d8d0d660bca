/*
 * Mutable settings holder with a user id, seven more int settings for reply comments, new
 * messages, video and photo submission and tagging, and system messages, plus the activitylimit
 * and value strings.
 */
package com.gardania.Getset;

public class settingsGetSet {
	/**
	 * The strings start empty; all fields are package-private, so classes in this package can read
	 * and write them directly without the accessors.
	 */
	String activitylimit = "",value="";
	/**
	 * The ints start at 0 by Java default, so an option that is never set reads as 0.
	 */
	int uid, replycomment, newmsg, videosubmit, videotagging, photosubmit,
			phototagging, systemmsg;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getReplycomment() {
		return replycomment;
	}

	public void setReplycomment(int replycomment) {
		this.replycomment = replycomment;
	}

	public int getNewmsg() {
		return newmsg;
	}

	public void setNewmsg(int newmsg) {
		this.newmsg = newmsg;
	}

	public int getVideosubmit() {
		return videosubmit;
	}

	public void setVideosubmit(int videosubmit) {
		this.videosubmit = videosubmit;
	}

	public int getVideotagging() {
		return videotagging;
	}

	public void setVideotagging(int videotagging) {
		this.videotagging = videotagging;
	}

	public int getPhotosubmit() {
		return photosubmit;
	}

	public void setPhotosubmit(int photosubmit) {
		this.photosubmit = photosubmit;
	}

	public int getPhototagging() {
		return phototagging;
	}

	public void setPhototagging(int phototagging) {
		this.phototagging = phototagging;
	}

	public int getSystemmsg() {
		return systemmsg;
	}

	public void setSystemmsg(int systemmsg) {
		this.systemmsg = systemmsg;
	}

	public String getActivitylimit() {
		return activitylimit;
	}

	public void setActivitylimit(String activitylimit) {
		this.activitylimit = activitylimit;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
