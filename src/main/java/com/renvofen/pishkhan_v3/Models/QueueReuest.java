/*
 * Collects what a queue request carries: a Token, service and office ids, a date string, OstanId
 * and CityId numbers, and a latitude and longitude. Each value is set and read unchanged through
 * its accessor pair, with no checks on range or format.
 */
package com.renvofen.pishkhan_v3.Models;

public class QueueReuest {


    private String Token;

    private int ServiceId;

    private int OfficeId;

    /**
     * FaDate is free text, matching the String FaDate kept in QueueDBResponse; no date format is
     * checked here.
     */
    private String FaDate;

    private int OstanId;

    private int CityId;

    private double Lat;

    private double Lon;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public int getOfficeId() {
        return OfficeId;
    }

    public void setOfficeId(int officeId) {
        OfficeId = officeId;
    }

    public String getFaDate() {
        return FaDate;
    }

    public void setFaDate(String faDate) {
        FaDate = faDate;
    }

    public int getOstanId() {
        return OstanId;
    }

    public void setOstanId(int ostanId) {
        OstanId = ostanId;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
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
}
