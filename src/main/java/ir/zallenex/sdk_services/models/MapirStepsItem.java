/*
 * One route step: encoded geometry, a mode, a name, numeric totals, the intersections crossed and
 * a maneuver.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapirStepsItem {

    @SerializedName("geometry")
    public String geometry;

    /**
     * duration, distance and weight are primitive doubles, so a missing key yields 0.0, not null.
     */
    @SerializedName("duration")
    public double duration;

    @SerializedName("mode")
    public String mode;

    @SerializedName("name")
    public String name;

    @SerializedName("distance")
    public double distance;

    @SerializedName("weight")
    public double weight;

    @SerializedName("intersections")
    public List<MapirIntersectionsItem> intersections;

    @SerializedName("maneuver")
    public MapirManeuver maneuver;
}
