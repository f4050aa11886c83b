/*
 * One office in a GetOfficesDoThisService result, a plain holder with a getter and setter per
 * field that the converter fills. Only the id and code identify the office; the rest is display
 * data such as owner, address, distance, degree, position and image link.
 */
package com.renvofen.pishkhan_v3.Models;

/**
 * Office result for a service search.
 */
public class GDTResponse {
    private int OfficeId;
    private String OfficeCode;
    private String OfficeOwner;
    private String Address;
    /**
     * Held as a whole number; this class does not fix its unit.
     */
    private  long distance;
    private long OfficeDegree;

    public int getOfficeId() {
        return OfficeId;
    }

    public void setOfficeId(int value) {
        this.OfficeId = value;
    }

    public String getOfficeCode() {
        return OfficeCode;
    }

    public void setOfficeCode(String value) {
        this.OfficeCode = value;
    }

    public String getOfficeOwner() {
        return OfficeOwner;
    }

    public void setOfficeOwner(String value) {
        this.OfficeOwner = value;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getOfficeDegree() {
        return OfficeDegree;
    }

    public void setOfficeDegree(long value) {
        this.OfficeDegree = value;
    }


    /**
     * Stored as float, which has a 24-bit mantissa. For values between 32 and 64 the step between
     * representable numbers is 2^-18, about 3.8e-6, so coordinates coarser than GDTRequst's
     * doubles come back here.
     */
    private float Latitude;

    public float getLatitude() {
        return Latitude;
    }

    public void setLatitude(float latitude) {
        this.Latitude = latitude;
    }

    /**
     * Lower-case longitude sits beside capitalised Latitude, so any name-based mapping sees the
     * two spelled differently.
     */
    private float longitude;

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }



    private String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
