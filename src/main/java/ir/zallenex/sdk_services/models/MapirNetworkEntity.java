/*
 * Base reply with status, header message, display message and authentication status, mostly under
 * capitalized JSON keys. Each field starts as an empty string, so an absent key leaves it empty
 * rather than null, though an explicit JSON null still sets null.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirNetworkEntity extends MapirEntity {

    @SerializedName("Status")
    public String status = "";

    @SerializedName("HeaderMessage")
    public String headerMessage = "";


    @SerializedName("dispMessage")
    public String dispMessage = "";


    @SerializedName("AuthenticationStatus")
    public String authenticationStatus = "";

}
