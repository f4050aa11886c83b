/*
 * Login credentials that Gson writes as JSON with the keys user and pass.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirLogin extends MapirEntity {

    @SerializedName("user")
    public String user;

    @SerializedName("pass")
    public String pass;

}
