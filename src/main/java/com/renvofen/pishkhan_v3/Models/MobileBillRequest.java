/*
 * Request body for InqueryMobileBill. It has setters only, so callers fill the number and token
 * but cannot read them back.
 */
package com.renvofen.pishkhan_v3.Models;

public class MobileBillRequest {
    private String MobileNumber;
    private String Token;

    public void setMobileNumber(String value) {
        this.MobileNumber = value;
    }


    public void setToken(String value) {
        this.Token = value;
    }
}
