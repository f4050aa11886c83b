/*
 * Carries a mobile number, a Token and a device id, all strings stored and returned unchanged;
 * VerificationResponse also holds a DeviceId string.
 */
package com.renvofen.pishkhan_v3.Models;

public class VerificationRequest {

    private String Mobile;
    private String Token;
    private String DeviceId;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
