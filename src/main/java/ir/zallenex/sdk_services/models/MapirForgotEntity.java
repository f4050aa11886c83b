/*
 * Gson-mapped password-reset reply with a reason, a message and a code; code is an Integer, so it
 * reads null, not 0, when absent.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirForgotEntity extends MapirEntity {

    @SerializedName("reason")
    public String reason;

    @SerializedName("code")
    public Integer code;

    @SerializedName("message")
    public String message;


}
