/*
 * Destination point of a plan: a name, stop id, index and sequence, coordinates, arrival and
 * departure as Longs, a zone id and a vertex type.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class To {

    @SerializedName("name")
    @Expose
    public String name;
    /**
     * The stop fields are boxed, so they stay null whenever the reply omits them.
     */
    @SerializedName("stopId")
    @Expose
    public String stopId;
    @SerializedName("stopIndex")
    @Expose
    public Integer stopIndex;
    @SerializedName("stopSequence")
    @Expose
    public Integer stopSequence;
    @SerializedName("lon")
    @Expose
    public Double lon;
    @SerializedName("lat")
    @Expose
    public Double lat;
    /**
     * arrival and departure are boxed Longs that stay null when absent; a number beyond the long
     * range cannot be parsed into them.
     */
    @SerializedName("arrival")
    @Expose
    public Long arrival;
    @SerializedName("departure")
    @Expose
    public Long departure;
    @SerializedName("zoneId")
    @Expose
    public String zoneId;
    @SerializedName("vertexType")
    @Expose
    public String vertexType;

}
