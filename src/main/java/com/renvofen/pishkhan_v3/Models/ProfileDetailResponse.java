/*
 * Holds one user's profile together with an Errors value: name parts, national id, mobile, birth
 * date as text, a gender code, office, city and OstanId numbers with their names, address, postal
 * code and an image address. Each field has a plain getter and setter that pass the value through
 * unchanged.
 */
package com.renvofen.pishkhan_v3.Models;

public class ProfileDetailResponse {

    private String FirstName;
    private String LastName;
    private String NationalId;
    private String Mobile;
    /**
     * BirthDate is plain text; no date format is parsed or enforced here.
     */
    private String BirthDate;
    /**
     * Gender, OfficeId, cityId and OstanId are ints that default to 0, so an absent value reads as
     * 0 rather than null.
     */
    private int Gender;
    private int OfficeId;
    /**
     * CityName holds the name and this field the number; both are set separately and nothing keeps
     * them consistent.
     */
    private int cityId;
    private int OstanId;
    private String FullAddress;
    private String CityName;
    private String OstanName;
    private String PostalCode;

    /**
     * Errors is stored alongside the profile fields; nothing here clears one when the other is
     * set.
     */
    private Errors Errors;
    private String ImageUrl;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getNationalId() {
        return NationalId;
    }

    public void setNationalId(String nationalId) {
        NationalId = nationalId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public int getOfficeId() {
        return OfficeId;
    }

    public void setOfficeId(int officeId) {
        OfficeId = officeId;
    }

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        Errors = errors;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getOstanId() {
        return OstanId;
    }

    public void setOstanId(int ostanId) {
        OstanId = ostanId;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String fullAddress) {
        FullAddress = fullAddress;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getOstanName() {
        return OstanName;
    }

    public void setOstanName(String ostanName) {
        OstanName = ostanName;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }
}
