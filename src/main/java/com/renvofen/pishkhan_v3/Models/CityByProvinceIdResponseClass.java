/*
 * One city row in the GetCitiesByProvinceId result. All three fields are primitive int or String,
 * so an id never filled in reads 0.
 */
package com.renvofen.pishkhan_v3.Models;

public class  CityByProvinceIdResponseClass {

    private int CityId;

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int value) {
        this.CityId = value;
    }
    private String CityName;

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String value) {
        this.CityName = value;
    }
    private int ProvinceId;

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int value) {
        this.ProvinceId = value;
    }
}
