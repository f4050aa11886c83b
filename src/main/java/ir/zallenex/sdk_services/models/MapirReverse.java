/*
 * Models a reverse-lookup result as flat address strings under snake_case keys, plus a nested
 * geometry that holds a coordinate list and a type.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

import java.util.List;

@SuppressWarnings("unused")
public class MapirReverse extends MapirEntity {

    @SerializedName("district")
    public String district;

    @SerializedName("plaque")
    public String plaque;

    @SerializedName("geom")
    public GEOM geom;

    /**
     * Maps the JSON key address_compact. Renaming the Java field leaves parsing unchanged, but
     * editing the annotation string changes which key is read.
     */
    @SerializedName("address_compact")
    public String addressCompact;

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("county")
    public String county;

    /**
     * postal_code is kept as a string, so any leading zeros in the reply are preserved.
     */
    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("province")
    public String province;

    @SerializedName("poi")
    public String poi;

    @SerializedName("last")
    public String last;

    @SerializedName("primary")
    public String primary;

    @SerializedName("region")
    public String region;

    /**
     * Inner class declared without static, so each instance is tied to an enclosing MapirReverse
     * object.
     */
    class GEOM extends MapirEntity {
        @SerializedName("coordinates")
        public List<Double> coordinates;


        @SerializedName("type")
        public String type;
    }
}
