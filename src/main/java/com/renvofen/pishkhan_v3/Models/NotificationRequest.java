/*
 * Holds one token string, written and read through its accessor pair.
 */
package com.renvofen.pishkhan_v3.Models;

public class NotificationRequest {
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
