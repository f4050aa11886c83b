/*
 * Holds three strings for starting a payment, a billing code, a payment code and a Token, each set
 * and read unchanged; any left unset stays null.
 */
package com.renvofen.pishkhan_v3.Models;

public class PayStartRequest {


    private String BillingCode;
    private String PaymentCode;
    private String Token;

    public String getBillingCode() {
        return BillingCode;
    }

    public void setBillingCode(String billingCode) {
        BillingCode = billingCode;
    }

    public String getPaymentCode() {
        return PaymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        PaymentCode = paymentCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
