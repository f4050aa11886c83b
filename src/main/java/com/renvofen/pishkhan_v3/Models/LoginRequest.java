/*
 * Request body for Login: user name and password, a push id and a device id, and an office id.
 * Office_Id is a primitive int, so it goes out as 0 when never set. Field names mix underscores
 * and camel case.
 */
package com.renvofen.pishkhan_v3.Models;

public class LoginRequest {
    private String UserName;
    private String Password;
    private String Push_id;
    private String DeviceId;
    private int Office_Id;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String value) {
        this.Password = value;
    }

    public String getPush_id() {
        return Push_id;
    }

    public void setPush_id(String value) {
        this.Push_id = value;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String value) {
        this.DeviceId = value;
    }

    public int getOffice_Id() {
        return Office_Id;
    }

    public void setOffice_Id(int value) {
        this.Office_Id = value;
    }
}
