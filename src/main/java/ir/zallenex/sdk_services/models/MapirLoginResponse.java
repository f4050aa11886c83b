/*
 * Gson-mapped login reply; the JSON key tokenId fills the field token, next to the successUrl,
 * group and realm strings.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirLoginResponse extends MapirEntity {

    @SerializedName("tokenId")
    public String token;

    @SerializedName("successUrl")
    public String successUrl;

    @SerializedName("group")
    public String group;

    @SerializedName("realm")
    public String realm;


}
