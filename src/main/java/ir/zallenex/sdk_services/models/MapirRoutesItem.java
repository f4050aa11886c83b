/*
 * One route: an encoded geometry string, numeric totals, a weight name and its legs.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class MapirRoutesItem {

    @SerializedName("geometry")
    public String geometry;

    /**
     * duration and weight are primitives and read 0.0 when their keys are missing, whereas
     * distance is a Double and stays null.
     */
    @SerializedName("duration")
    public double duration;

    @SerializedName("distance")
    public Double distance;

    @SerializedName("weight_name")
    public String weightName;

    @SerializedName("weight")
    public double weight;

    @SerializedName("legs")
    public List<MapirLegsItem> legs;
}
