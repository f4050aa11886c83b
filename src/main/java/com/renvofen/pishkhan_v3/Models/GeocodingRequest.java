/*
 * Request body for MapGeocoding: the session token and the free text to look up. The field text is
 * lower-case, unlike Token.
 */
package com.renvofen.pishkhan_v3.Models;

public class GeocodingRequest {
    private String Token;
    private String text;

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
