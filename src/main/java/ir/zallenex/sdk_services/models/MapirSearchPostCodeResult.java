/*
 * Gson fills the six private fields by the JSON keys named in @SerializedName, and the class
 * offers only getters, so its values come solely from deserialization. @Expose matters only when
 * the Gson instance is built to exclude fields that lack it.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

/**
 * The place found for a postcode, read from the "result" object of the postcode search reply.
 */
public class MapirSearchPostCodeResult extends MapirEntity {

    @SerializedName("postcode")
    @Expose
    private String postcode;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("province")
    @Expose
    private String province;
    /**
     * Boxed Double, so a reply without "lat" or "lng" leaves null rather than 0.0, and a caller
     * unboxing the getter's result would then throw.
     */
    @SerializedName("lat")
    @Expose
    private Double latitude;
    @SerializedName("lng")
    @Expose
    private Double longitude;

    public String getPostcode() {
        return postcode;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
