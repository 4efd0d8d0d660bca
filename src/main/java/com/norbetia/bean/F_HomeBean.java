/*
 * Serializable profile record of public string fields, each initialised to empty so that readers
 * never see null. Unlike ProfileBean, it carries profilecount and has no id.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class F_HomeBean implements Serializable{
		
	private static final long serialVersionUID = 1L;
	
	public String 
	Aboutme="",
	Address="",
	BasicInformation="",
	Birthdate="",
	CityTown="",
	CollegeUniversity="",
	ContactInformation="",
	Country="",
	Education="",
	FirstName="",
	Gender="",
	GraduationYear="",
	Howdoyoufish="",
	Landphone="",
	Mobilephone="",
	State="",
	Surname="",
	thumb="",
	Website="",
	Wheredoyoufish="",
	profilecount="",
	avtar="";

}
