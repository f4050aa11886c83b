/*
 * Gson-mapped timing data: precalculation, path, rendering and total times, a timeout flag, and a
 * list of per-path times.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapirDebugOutput {

    @SerializedName("precalculationTime")
    @Expose
    public Integer precalculationTime;
    @SerializedName("pathCalculationTime")
    @Expose
    public Integer pathCalculationTime;
    @SerializedName("timedOut")
    @Expose
    public Boolean timedOut;
    @SerializedName("renderingTime")
    @Expose
    public Integer renderingTime;
    @SerializedName("totalTime")
    @Expose
    public Integer totalTime;
    /**
     * pathTimes stays null when the key is absent.
     */
    @SerializedName("pathTimes")
    @Expose
    public List<Integer> pathTimes = null;

}
