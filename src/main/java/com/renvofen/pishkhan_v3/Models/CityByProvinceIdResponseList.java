/*
 * Response for GetCitiesByProvinceId. It pairs the city list with an Errors object; either may be
 * null if the response did not fill it, so callers check both before iterating.
 */
package com.renvofen.pishkhan_v3.Models;

import java.util.List;

public class CityByProvinceIdResponseList {
    private  List<CityByProvinceIdResponseClass> ListCityResponse;

    public List<CityByProvinceIdResponseClass> getListCityResponse() {
        return ListCityResponse;
    }

    public void setListCityResponse(List<CityByProvinceIdResponseClass> cityByProvinceIdResponseClasses) {
        this.ListCityResponse = cityByProvinceIdResponseClasses;
    }

    private Errors Errors;

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        this.Errors = errors;
    }
}
