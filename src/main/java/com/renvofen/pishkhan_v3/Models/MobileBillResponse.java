package com.renvofen.pishkhan_v3.Models;

/**
 * Mobile bill inquiry result: the error object and the bill payload.
 */
public class MobileBillResponse {
    private Errors Error;
    private BillData Data;

    public Errors getError() {
        return Error;
    }

    public void setError(Errors error) {
        Error = error;
    }

    public BillData getData() {
        return Data;
    }

    public void setData(BillData data) {
        Data = data;
    }
}
