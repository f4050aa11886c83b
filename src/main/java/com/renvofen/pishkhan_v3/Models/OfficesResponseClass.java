/*
 * Describes one office as returned in a list: an integer id, a text code, a distance and a rating
 * held as floats, place names, contact details, text coordinates, an image address and two name
 * parts. Every field is read and written through a plain getter and setter pair that stores or
 * returns the value unchanged, with no validation or conversion.
 */
package com.renvofen.pishkhan_v3.Models;

public class OfficesResponseClass {

    private int OfficeID;
    private String office_code;
    /**
     * distanceMeter and OfficeRate are floats that default to 0.0, so a missing value can't be
     * told apart from a real zero.
     */
    private float distanceMeter;
    private float OfficeRate;
    private String villageName;
    private String province_name;
    private String city_name;
    private String address;
    private String tel;
    /**
     * Lat and Long are kept as strings, unlike the double coordinates in OfficesRequestClass, so
     * numeric use needs a parse such as Double.parseDouble, which throws on null or non-numeric
     * text.
     */
    private String Lat;
    /**
     * Inside this class the simple name Long in an expression refers to this field, not
     * java.lang.Long, so static calls on that class need its full name.
     */
    private String Long;
    private String fax;
    private String zip;
    private String ImageUrl;
    private String modir_fname;
    private String modir_lname;

    public int getOfficeID() {
        return OfficeID;
    }

    public void setOfficeID(int officeID) {
        OfficeID = officeID;
    }

    public String getOffice_code() {
        return office_code;
    }

    public void setOffice_code(String office_code) {
        this.office_code = office_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getModir_fname() {
        return modir_fname;
    }

    public void setModir_fname(String modir_fname) {
        this.modir_fname = modir_fname;
    }

    public String getModir_lname() {
        return modir_lname;
    }

    public void setModir_lname(String modir_lname) {
        this.modir_lname = modir_lname;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLong() {
        return Long;
    }

    public void setLong(String aLong) {
        Long = aLong;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public float getDistanceMeter() {
        return distanceMeter;
    }

    public void setDistanceMeter(float distanceMeter) {
        this.distanceMeter = distanceMeter;
    }

    public float getOfficeRate() {
        return OfficeRate;
    }

    public void setOfficeRate(float officeRate) {
        OfficeRate = officeRate;
    }
}
