/*
 * Gathers the sign-up fields for a new profile: name parts, national id, mobile, birth date text,
 * an int gender code, a password, a Token, a push id and a device id. Every accessor stores or
 * returns its value unchanged, so any trimming, formatting or validation must happen before the
 * setters are called.
 */
package com.renvofen.pishkhan_v3.Models;

public class RegisterRequest {


    private String FirstName;
    private String LastName;
    private String NationalId;
    private String Mobile;
    private String BirthDate;
    /**
     * Gender is an int that defaults to 0, so leaving it unset yields 0.
     */
    private int Gender;
    /**
     * UpdateProfileRequest repeats these ten fields and adds address ones, so a change to one
     * field here may need the same change there.
     */
    private String Password;
    private String Token;
    private String Push_id;
    private String DeviceId;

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
}
