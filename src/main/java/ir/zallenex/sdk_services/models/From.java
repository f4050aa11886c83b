/*
 * Gson-mapped endpoint of a transit leg: a named place with lat and lon, departure and arrival
 * times, and stop and zone details. Every field is a boxed type, so any key missing from the JSON
 * stays null.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class From {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("lon")
    @Expose
    public Double lon;
    @SerializedName("lat")
    @Expose
    public Double lat;
    @SerializedName("departure")
    @Expose
    public Long departure;
    @SerializedName("arrival")
    @Expose
    public Long arrival;
    @SerializedName("vertexType")
    @Expose
    public String vertexType;
    @SerializedName("stopId")
    @Expose
    public String stopId;
    @SerializedName("stopIndex")
    @Expose
    public Integer stopIndex;
    @SerializedName("stopSequence")
    @Expose
    public Integer stopSequence;
    @SerializedName("zoneId")
    @Expose
    public String zoneId;
    @SerializedName("orig")
    @Expose
    public String orig;

}
