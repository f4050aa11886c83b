/*
 * Request body for GetOfficesDoThisService: token, the service sought, the caller's position and a
 * ServiceMode. The coordinates are held as double, which keeps more precision than the float
 * coordinates in GDTResponse.
 */
package com.renvofen.pishkhan_v3.Models;

public class GDTRequst {
    private String Token;
    private int ServiceId;
    private double Latitiute;
    private double Longitute;
    private int ServiceMode;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int value) {
        this.ServiceId = value;
    }

    public double getLatitiute() {
        return Latitiute;
    }

    public void setLatitiute(double value) {
        this.Latitiute = value;
    }

    public double getLongitute() {
        return Longitute;
    }

    public void setLongitute(double value) {
        this.Longitute = value;
    }

    public int getServiceMode() {
        return ServiceMode;
    }

    public void setServiceMode(int value) {
        this.ServiceMode = value;
    }
}
