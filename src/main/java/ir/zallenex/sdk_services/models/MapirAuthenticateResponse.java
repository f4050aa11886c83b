/*
 * Gson target for an authentication reply. mail, telephoneNumber and inetUserStatus arrive as JSON
 * arrays and map to String arrays. username, password, token and message are single strings. Every
 * field starts null.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirAuthenticateResponse extends MapirEntity {
    @SerializedName("username")
    public String userName = null;
    @SerializedName("mail")
    public String[] email = null;
    @SerializedName("password")
    public String password = null;
    @SerializedName("telephoneNumber")
    public String[] phoneNumber = null;
    @SerializedName("inetUserStatus")
    public String[] status = null;
    @SerializedName("token")
    public String token = null;
    @SerializedName("message")
    public String message = null;


}
