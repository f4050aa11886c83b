/*
 * Gson-mapped support ticket. Its annotations map lowercase JSON keys to camelCase fields for the
 * user, department, name, email, subject and contents, and the status, priority and type ids. They
 * also cover the staff id and the apikey, salt and signature values. Every field is a String, ids
 * included.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirFeedback extends MapirEntity{

    @SerializedName("autouserid")
    public String autoUserId;

    @SerializedName("departmentid")
    public String departmentId;

    @SerializedName("fullname")
    public String fullname;

    @SerializedName("email")
    public String email;

    @SerializedName("subject")
    public String subject;

    @SerializedName("contents")
    public String contents;

    @SerializedName("ticketstatusid")
    public String ticketStatusId;

    @SerializedName("ticketpriorityid")
    public String ticketPriorityId;

    @SerializedName("tickettypeid")
    public String ticketTypeId;

    @SerializedName("userid")
    public String userId;

    @SerializedName("staffid")
    public String staffId;

    @SerializedName("apikey")
    public String apikey;

    @SerializedName("salt")
    public String salt;

    @SerializedName("signature")
    public String signature;


}
