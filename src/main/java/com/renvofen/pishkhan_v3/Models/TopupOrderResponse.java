/*
 * Describes a top-up order result: order id, mobile, transaction id, an int price, a settled flag,
 * an Errors value and the nested ResponseBuy reply.
 */
package com.renvofen.pishkhan_v3.Models;

public class TopupOrderResponse {


    private int OrderId;
    private String Mobile;
    private String TransactionId;
    /**
     * Price is an int here, while ServiceDetail keeps its price as a long, so values above
     * Integer.MAX_VALUE can't be held.
     */
    private int Price;
    private boolean IsSettle;
    /**
     * This Errors field is named error, with getError and setError, unlike the Errors field in the
     * other responses.
     */
    private Errors error;
    private ResponseBuy ResponseBuy;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public boolean isSettle() {
        return IsSettle;
    }

    public void setSettle(boolean settle) {
        IsSettle = settle;
    }

    public Errors getError() {
        return error;
    }

    public void setError(Errors error) {
        this.error = error;
    }

    public ResponseBuy getResponseBuy() {
        return ResponseBuy;
    }

    public void setResponseBuy(ResponseBuy responseBuy) {
        ResponseBuy = responseBuy;
    }
}
