/*
 * Serializable profile record whose public String fields hold a user's personal, contact,
 * education and fishing details, plus profilecount, thumb and avtar values.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class F_HomeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts as an empty string, so a field that is never assigned reads back as ""
	 * rather than null.
	 */
	public String Aboutme 			= "";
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
	public String avtar  			="";
}
