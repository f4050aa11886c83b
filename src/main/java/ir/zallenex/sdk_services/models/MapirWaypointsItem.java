/*
 * A waypoint with a name, a hint string and its location as a list of numbers.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapirWaypointsItem {

    @SerializedName("name")
    public String name;

    @SerializedName("hint")
    public String hint;

    @SerializedName("location")
    public List<Double> location;

}
