/*
 * Request body for GetMainMenuItems: token and profile id. ProfileId is an int, so it is sent as 0
 * if never set.
 */
package com.renvofen.pishkhan_v3.Models;

public class MenuRequest {
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }
    private int ProfileId;

    public int getProfileId() {
        return ProfileId;
    }

    public void setProfileId(int value) {
        this.ProfileId = value;
    }
}
