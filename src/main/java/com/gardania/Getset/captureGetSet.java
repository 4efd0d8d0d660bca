/*
 * Holds one locally saved capture row: the offline capture screen reads these from select_upload,
 * passes their fields to BlueTab4.upload, and deletes each row by its id once that upload
 * succeeds.
 */
package com.gardania.Getset;

public class captureGetSet {
	private int id;
	private int uid;
	private String method;
	private String country;
	private String place;
	/**
	 * lat and log hold the latitude and longitude text; upload sends log under the form key lang.
	 */
	private String lat;
	private String log;
	private String spe;
	private String len;
	private String where;
	/**
	 * image and video are file paths, not bytes: upload reads the files at these paths and
	 * Base64-encodes them, and an empty video path sends no video field.
	 */
	private String image;
	private String video;
	/**
	 * sync_status and ori are set-only; nothing in this class reads them back.
	 */
	private String sync_status;
	private String ori;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public String getSpe() {
		return spe;
	}

	public void setSpe(String spe) {
		this.spe = spe;
	}

	public String getLen() {
		return len;
	}

	public void setLen(String len) {
		this.len = len;
	}

	public String getWhere() {
		return where;
	}

	public void setWhere(String where) {
		this.where = where;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public void setSync_status(String sync_status) {
		this.sync_status = sync_status;
	}

	public void setOri(String ori) {
		this.ori = ori;
	}
}
