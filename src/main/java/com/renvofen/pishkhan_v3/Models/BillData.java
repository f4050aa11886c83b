/*
 * Holds a bill inquiry result: the mid-term and last-term bill details, each with its own status
 * and message, plus an overall Status and Message.
 */
package com.renvofen.pishkhan_v3.Models;

public class BillData {
    private LastTermBillInfo LastTermBillInfo;

    /**
     * Inside these accessors, the simple name MidTermBillInfo resolves to the field, not the type,
     * because Java gives a variable precedence over a type with the same name. A field may also be
     * declared below the methods that use it.
     */
    public MidTermBillInfo getMidTermBillInfo() {
        return MidTermBillInfo;
    }

    public void setMidTermBillInfo(MidTermBillInfo value) {
        this.MidTermBillInfo = value;
    }
    private MidTermBillInfo MidTermBillInfo;

    public LastTermBillInfo getLastTermBillInfo() {
        return LastTermBillInfo;
    }

    public void setLastTermBillInfo(LastTermBillInfo value) {
        this.LastTermBillInfo = value;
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
