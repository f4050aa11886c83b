/*
 * Holds two strings from a purchase reply, an order result and a track code; it is nested inside
 * TopupOrderResponse, and both values start null.
 */
package com.renvofen.pishkhan_v3.Models;

public class ResponseBuy {
    private String ResponseOrderResult;
    private String TrackCode;

    public String getResponseOrderResult() {
        return ResponseOrderResult;
    }

    public void setResponseOrderResult(String responseOrderResult) {
        ResponseOrderResult = responseOrderResult;
    }

    public String getTrackCode() {
        return TrackCode;
    }

    public void setTrackCode(String trackCode) {
        TrackCode = trackCode;
    }
}
