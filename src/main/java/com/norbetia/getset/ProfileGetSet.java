/*
 * Mutable profile holder that exposes twenty string fields through paired getters and setters.
 * Unlike the bean classes, it is not Serializable. Its fields carry the same names as the first
 * twenty of F_HomeBean. Each getter returns the stored reference and each setter overwrites it
 * without checks.
 */
package com.norbetia.getset;

public class ProfileGetSet 
{

	public ProfileGetSet() 
	{
	}
		/**
		 * The fields have package-private access, so other classes in com.norbetia.getset can read
		 * and write them directly without the accessors; all start as empty strings, not null.
		 */
		String 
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
		Wheredoyoufish="";
		
		/**
		 * Getters do no trimming or formatting, so whitespace or HTML stored by a caller comes
		 * back unchanged.
		 */
		public String getAboutme() {
			return Aboutme;
		}
		/**
		 * Setters accept null, after which the matching getter returns null instead of the empty
		 * default.
		 */
		public void setAboutme(String aboutme) {
			// No this. qualifier is needed because the lowercase parameter differs from the
			// capitalised field.
			Aboutme = aboutme;
		}
		public String getAddress() {
			return Address;
		}
		public void setAddress(String address) {
			Address = address;
		}
		public String getBasicInformation() {
			return BasicInformation;
		}
		public void setBasicInformation(String basicInformation) {
			BasicInformation = basicInformation;
		}
		public String getBirthdate() {
			return Birthdate;
		}
		public void setBirthdate(String birthdate) {
			Birthdate = birthdate;
		}
		public String getCityTown() {
			return CityTown;
		}
		public void setCityTown(String cityTown) {
			CityTown = cityTown;
		}
		public String getCollegeUniversity() {
			return CollegeUniversity;
		}
		public void setCollegeUniversity(String collegeUniversity) {
			CollegeUniversity = collegeUniversity;
		}
		public String getContactInformation() {
			return ContactInformation;
		}
		public void setContactInformation(String contactInformation) {
			ContactInformation = contactInformation;
		}
		public String getCountry() {
			return Country;
		}
		public void setCountry(String country) {
			Country = country;
		}
		public String getEducation() {
			return Education;
		}
		public void setEducation(String education) {
			Education = education;
		}
		public String getFirstName() {
			return FirstName;
		}
		public void setFirstName(String firstName) {
			FirstName = firstName;
		}
		public String getGender() {
			return Gender;
		}
		public void setGender(String gender) {
			Gender = gender;
		}
		public String getGraduationYear() {
			return GraduationYear;
		}
		public void setGraduationYear(String graduationYear) {
			GraduationYear = graduationYear;
		}
		public String getHowdoyoufish() {
			return Howdoyoufish;
		}
		public void setHowdoyoufish(String howdoyoufish) {
			Howdoyoufish = howdoyoufish;
		}
		public String getLandphone() {
			return Landphone;
		}
		public void setLandphone(String landphone) {
			Landphone = landphone;
		}
		public String getMobilephone() {
			return Mobilephone;
		}
		public void setMobilephone(String mobilephone) {
			Mobilephone = mobilephone;
		}
		public String getState() {
			return State;
		}
		public void setState(String state) {
			State = state;
		}
		public String getSurname() {
			return Surname;
		}
		public void setSurname(String surname) {
			Surname = surname;
		}
		public String getThumb() {
			return thumb;
		}
		public void setThumb(String thumb) {
			// Here the parameter shares the field's lowercase name, so this. is required; without
			// it the parameter would be assigned to itself and the field left unchanged.
			this.thumb = thumb;
		}
		public String getWebsite() {
			return Website;
		}
		public void setWebsite(String website) {
			Website = website;
		}
		public String getWheredoyoufish() {
			return Wheredoyoufish;
		}
		public void setWheredoyoufish(String wheredoyoufish) {
			Wheredoyoufish = wheredoyoufish;
		}
		
}
