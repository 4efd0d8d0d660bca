/*
 * Serializable profile record of public string fields with an empty no-argument constructor.
 */
package com.norbetia.bean;

import java.io.Serializable;

public class ProfileBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public ProfileBean() 
	{
	}
		
		/**
		 * Only id lacks an initialiser, so it is null until set while every other field starts
		 * empty. bdate, bmonth and byear are kept apart from Birthdate, and nothing here keeps
		 * them in step.
		 */
		public String id,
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
		
		like="",
		unlike="",
		status="",
		image="",
		albmid="",
	    avtar="",
		
		bdate="",
	 	bmonth="",
		byear="";
		
		
	
}
