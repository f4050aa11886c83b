/*
 * Carries a Token string and an integer office id for a single-office request; an unset OfficeID
 * stays 0.
 */
package com.renvofen.pishkhan_v3.Models;

public class OfiiceDetailRequest {

    private String Token;
    private int OfficeID;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getOfficeID() {
        return OfficeID;
    }

    public void setOfficeID(int officeID) {
        OfficeID = officeID;
    }
}
