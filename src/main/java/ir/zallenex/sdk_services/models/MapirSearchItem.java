/*
 * One search hit, read from capitalized JSON keys such as Title and Address into lower-camel
 * fields, with a coordinate object.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

@SuppressWarnings("unused")
public class MapirSearchItem extends MapirEntity {
    @SerializedName("Title")
    public String title;
    @SerializedName("Address")
    public String address;
    /**
     * Id maps to itemID. Gson matches keys case-sensitively, so a lowercase id key would leave
     * this null.
     */
    @SerializedName("Id")
    public String itemID;
    @SerializedName("Text")
    public String text;
    @SerializedName("Type")
    public String type;
    @SerializedName("FClass")
    public String fClass;
    @SerializedName("City")
    public String city;
    @SerializedName("Province")
    public String province;
    @SerializedName("Coordinate")
    public MapirCoordinate coordinate;

}
