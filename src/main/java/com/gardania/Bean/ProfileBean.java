/*
 * Serializable user profile with personal, contact, education and fishing fields, photo values
 * (like, unlike, status, image, albmid, avtar), three birth date parts, email and username.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class ProfileBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The initializer here applies only to Aboutme; id has none and starts null, while every other
	 * field in the class starts as an empty string.
	 */
	public String id,Aboutme 			= "";
	public String Address 			= "";
	public String BasicInformation 	= "";
	public String Birthdate 		= "";
	public String CityTown 			= "";
	public String CollegeUniversity = "";
	public String ContactInformation= "";
	public String Country 			= "";
	public String Education 		= "";
	public String FirstName 		= "";
	public String Gender 			= "";
	public String GraduationYear 	= "";
	public String Howdoyoufish 		= "";
	public String Landphone 		= "";
	public String Mobilephone 		= "";
	public String State 			= "";
	public String Surname 			= "";
	public String thumb 			= "";
	public String Website 			= "";
	public String Wheredoyoufish 	= "";
	public String profilecount  	="";
	public String like              ="";
	public String unlike            ="";
	public String status            ="";
	public String image             ="";	
	public String albmid			="";
	public String avtar				="";
	
	/**
	 * These three strings are kept alongside Birthdate; nothing here keeps the two forms in step.
	 */
	public String bdate="";
	public String bmonth="";
	public String byear="";
	
	public String email="";
	public String username="";
}
