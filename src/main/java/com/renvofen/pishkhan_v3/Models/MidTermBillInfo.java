/*
 * Details of the mid-term bill, in the same shape as LastTermBillInfo: its BillId and PayId, an
 * int Amount, and a Status and Message for this term alone.
 */
package com.renvofen.pishkhan_v3.Models;

public class MidTermBillInfo {
    private String BillId;

    public String getBillId() {
        return BillId;
    }

    public void setBillId(String value) {
        this.BillId = value;
    }
    private String PayId;

    public String getPayId() {
        return PayId;
    }

    public void setPayId(String value) {
        this.PayId = value;
    }
    /**
     * An int, so amounts above 2,147,483,647 cannot be held.
     */
    private int Amount;

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int value) {
        this.Amount = value;
    }
    private int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int value) {
        this.Status = value;
    }
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }
}
