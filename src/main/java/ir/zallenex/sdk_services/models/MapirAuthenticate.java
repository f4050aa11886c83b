/*
 * Sign-up details that Gson writes with the short keys user, mail, pass and mobile. The
 * annotations, not the field names, decide the wire format.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirAuthenticate extends MapirEntity {

    @SerializedName("user")
    public String username = null;
    @SerializedName("mail")
    public String email = null;
    @SerializedName("pass")
    public String password = null;
    @SerializedName("mobile")
    public String mobile = null;

}
