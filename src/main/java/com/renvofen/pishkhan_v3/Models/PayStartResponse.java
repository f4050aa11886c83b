/*
 * Stores a payment start reply in four plain fields behind getters and setters; nothing is checked
 * or defaulted, so an omitted value stays null.
 */
package com.renvofen.pishkhan_v3.Models;

/**
 * Payment start result: where to post, with the sign and transaction id that OpenUriActivity
 * sends there.
 */
public class PayStartResponse {
    /**
     * Under default Gson mapping these exact names, capitals and underscore included, must match
     * the reply's keys.
     */
    private Errors Errors;
    private String PostUrl;
    private String Sign;
    private String Transaction_id;

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        Errors = errors;
    }

    public String getPostUrl() {
        return PostUrl;
    }

    public void setPostUrl(String postUrl) {
        PostUrl = postUrl;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getTransaction_id() {
        return Transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        Transaction_id = transaction_id;
    }
}
