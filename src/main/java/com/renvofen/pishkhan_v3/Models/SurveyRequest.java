package com.renvofen.pishkhan_v3.Models;

/**
 * Request body for an office survey: the stars the user gave the office with this code.
 */
public class SurveyRequest {

    private String Token;
    private String OfficeCode;
    private int Rate;

    public void setToken(String token) {
        Token = token;
    }

    public void setOfficeCode(String officeCode) {
        OfficeCode = officeCode;
    }

    public void setRate(int rate) {
        Rate = rate;
    }
}
