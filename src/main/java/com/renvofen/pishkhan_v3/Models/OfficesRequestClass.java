/*
 * Holds the inputs of an office lookup: a Token string, a section number, a latitude and
 * longitude, and an alphabetical-order flag, each behind plain accessors with no checks.
 */
package com.renvofen.pishkhan_v3.Models;

public class OfficesRequestClass {

    private String Token;
    private int SectionId;
    /**
     * Unset coordinates stay 0.0 and an unset alphabetSort stays false, never null.
     */
    private double Lat;
    private double Lon;
    private boolean alphabetSort;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLon() {
        return Lon;
    }

    public void setLon(double lon) {
        Lon = lon;
    }

    public boolean isAlphabetSort() {
        return alphabetSort;
    }

    public void setAlphabetSort(boolean alphabetSort) {
        this.alphabetSort = alphabetSort;
    }
}
