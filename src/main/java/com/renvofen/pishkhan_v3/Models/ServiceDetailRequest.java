/*
 * Carries an int ServiceId and a Token for one service-detail request; an unset ServiceId reads as
 * 0.
 */
package com.renvofen.pishkhan_v3.Models;

public class ServiceDetailRequest {


    private int ServiceId;
    private String Token;

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
