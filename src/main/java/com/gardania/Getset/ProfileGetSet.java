/*
 * Holds one user profile: id, names, thumbnail bytes, birth fields, the howdoyoufish and
 * wheredoyoufish answers, phone numbers, address, location, website, email, a counter and a
 * username, all text except the thumbnail. Only first name, thumbnail, email and username have
 * getters; every other field is set-only, so it cannot be read back through this class.
 */
package com.gardania.Getset;

public class ProfileGetSet {
	/**
	 * The id is a String here, unlike the int ids of the album and photo classes.
	 */
	private String id;
	private String firstName;
	private byte[] thumb;
	private String surname;
	private String gender;
	/**
	 * The birth date is stored both whole and as the separate bdate, bmonth and byear strings;
	 * nothing here keeps the four in step.
	 */
	private String birthdate;
	private String bdate;
	private String bmonth;
	private String byear;
	private String howdoyoufish;
	private String wheredoyoufish;
	private String mobilephone;
	private String landphone;
	private String address;
	private String cityTown;
	private String state;
	private String country;
	private String website;
	private String email;
	/**
	 * The counter is held as a String, so any arithmetic on it needs parsing by the caller.
	 */
	private String profilecounter;
	private String username;

	public void setId(String id) {
		this.id = id;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public byte[] getThumb() {
		return thumb;
	}

	public void setThumb(byte[] thumb) {
		this.thumb = thumb;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public void setBdate(String bdate) {
		this.bdate = bdate;
	}

	public void setBmonth(String bmonth) {
		this.bmonth = bmonth;
	}

	public void setByear(String byear) {
		this.byear = byear;
	}

	public void setHowdoyoufish(String howdoyoufish) {
		this.howdoyoufish = howdoyoufish;
	}

	public void setWheredoyoufish(String wheredoyoufish) {
		this.wheredoyoufish = wheredoyoufish;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public void setLandphone(String landphone) {
		this.landphone = landphone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCityTown(String cityTown) {
		this.cityTown = cityTown;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setProfilecounter(String profilecounter) {
		this.profilecounter = profilecounter;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
