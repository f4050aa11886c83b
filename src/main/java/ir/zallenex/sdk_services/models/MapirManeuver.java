/*
 * Gson-mapped maneuver with a type, a location list, and bearings before and after as primitive
 * ints that read 0 when absent.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapirManeuver {

    @SerializedName("type")
    public String type;

    @SerializedName("bearing_after")
    public int bearingAfter;

    @SerializedName("bearing_before")
    public int bearingBefore;

    @SerializedName("location")
    public List<Double> location;

}
