/*
 * Collects a top-up request in five fields set one at a time; nothing here checks the token,
 * mobile number or price before use.
 */
package com.renvofen.pishkhan_v3.Models;

/**
 * Top-up request shared by TopupVocher and TopupRequest.
 */
public class vocherRequest {
    private String Token;
    /**
     * Price is an int, so it reads 0 until set.
     */
    private int Price;
    private String Mobile;
    /**
     * Gson reads the field name IsSpecial, while the accessors are isSpecial and setSpecial.
     */
    private boolean IsSpecial;
    private String TransactionId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public boolean isSpecial() {
        return IsSpecial;
    }

    public void setSpecial(boolean special) {
        IsSpecial = special;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}
