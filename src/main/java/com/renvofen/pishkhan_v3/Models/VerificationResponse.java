/*
 * Holds a verification reply: an Errors value, a ResponseCode string, an IsAvailable flag and a
 * DeviceId string.
 */
package com.renvofen.pishkhan_v3.Models;

public class VerificationResponse {
    private Errors Errors;
    private String ResponseCode;
    /**
     * IsAvailable is false until set; its accessors are isAvailable and setAvailable, without the
     * field's Is prefix.
     */
    private boolean IsAvailable;
    private String DeviceId;

    public String getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        Errors = errors;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public boolean isAvailable() {
        return IsAvailable;
    }

    public void setAvailable(boolean available) {
        IsAvailable = available;
    }
}
