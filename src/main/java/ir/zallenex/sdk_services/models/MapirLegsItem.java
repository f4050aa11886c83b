/*
 * Gson-mapped route leg with distance, duration, weight, summary and steps. distance is a boxed
 * Double that can be null, while duration and weight are primitives that read 0 when absent.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapirLegsItem {

    @SerializedName("distance")
    public Double distance;

    @SerializedName("duration")
    public double duration;

    @SerializedName("steps")
    public List<MapirStepsItem> steps;

    @SerializedName("summary")
    public String summary;

    @SerializedName("weight")
    public double weight;

}
