/*
 * Defines the Room entity for the table appointmentTable: one row per FollowCode, with date,
 * service, office and status all held as strings.
 */
package com.renvofen.pishkhan_v3.Models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "appointmentTable")
public class QueueDBResponse {


    /**
     * Room names each column after its field, so renaming a field changes the table schema.
     */
    private String FaDate;


    /**
     * FollowCode is the primary key and may not be null; inserting a second row with the same code
     * conflicts with the first.
     */
    @PrimaryKey
    @NonNull private String FollowCode;
    private String ServiceId;
    private String OfficeId;
    private String Status;


    public String getFaDate() {
        return FaDate;
    }

    public void setFaDate(String faDate) {
        FaDate = faDate;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getOfficeId() {
        return OfficeId;
    }

    public void setOfficeId(String officeId) {
        OfficeId = officeId;
    }

    public String getFollowCode() {
        return FollowCode;
    }

    public void setFollowCode(String followCode) {
        FollowCode = followCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
