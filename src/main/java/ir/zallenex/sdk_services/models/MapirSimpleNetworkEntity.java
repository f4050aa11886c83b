/*
 * Minimal reply carrying a message and a token; the explicit no-argument constructor does nothing
 * beyond the default one.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

public class MapirSimpleNetworkEntity extends MapirNetworkEntity{

    @SerializedName("message")
    public String message;

    @SerializedName("token")
    public String token;

    public MapirSimpleNetworkEntity() {
    }
}
