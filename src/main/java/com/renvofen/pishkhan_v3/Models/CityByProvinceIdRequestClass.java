/*
 * Request body for GetCitiesByProvinceId: the session token and the province to list. A ProvinceId
 * left unset is sent as 0.
 */
package com.renvofen.pishkhan_v3.Models;

public class CityByProvinceIdRequestClass {
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }
    private int ProvinceId;

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int value) {
        this.ProvinceId = value;
    }

}
