/*
 * Carries a full profile update: the same personal fields as RegisterRequest, including password,
 * Token, push id and device id, plus city and OstanId numbers, a full address and a postal code.
 * Each accessor passes its value through unchanged, so the object holds exactly what was set, with
 * null for unset text and 0 for unset numbers.
 */
package com.renvofen.pishkhan_v3.Models;

public class UpdateProfileRequest {


    private String FirstName;
    private String LastName;
    private String NationalId;
    private String Mobile;
    private String BirthDate;
    /**
     * Gender, cityId and OstanId are ints, so they can't be left empty; an unset one reads as 0
     * and can't be told apart from a real 0.
     */
    private int Gender;
    private String Password;
    private String Token;
    private String Push_id;
    private String DeviceId;
    /**
     * cityId and OstanId mirror the same-named fields of ProfileDetailResponse, which also carries
     * CityName and OstanName; only the numbers are kept here.
     */
    private int cityId;
    private int OstanId;
    /**
     * FullAddress and PostalCode are plain text with no format checks here.
     */
    private String FullAddress;
    private String PostalCode;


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

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getPush_id() {
        return Push_id;
    }

    public void setPush_id(String push_id) {
        Push_id = push_id;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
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

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }
}
