/*
 * Gson-mapped transit itinerary: totals for time, walking distance, elevation and transfers, two
 * warning flags, and its ordered list of legs.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Itinerary {

    @SerializedName("duration")
    @Expose
    public Integer duration;
    @SerializedName("startTime")
    @Expose
    public Long startTime;
    @SerializedName("endTime")
    @Expose
    public Long endTime;
    @SerializedName("walkTime")
    @Expose
    public Long walkTime;
    @SerializedName("transitTime")
    @Expose
    public Long transitTime;
    @SerializedName("waitingTime")
    @Expose
    public Long waitingTime;
    @SerializedName("walkDistance")
    @Expose
    public Double walkDistance;
    /**
     * The Booleans here are boxed, so an absent flag reads null, not false.
     */
    @SerializedName("walkLimitExceeded")
    @Expose
    public Boolean walkLimitExceeded;
    @SerializedName("elevationLost")
    @Expose
    public Integer elevationLost;
    @SerializedName("elevationGained")
    @Expose
    public Integer elevationGained;
    @SerializedName("transfers")
    @Expose
    public Integer transfers;
    @SerializedName("tooSloped")
    @Expose
    public Boolean tooSloped;
    /**
     * legs starts null and stays null if the JSON has no legs key, so check it before iterating.
     */
    @SerializedName("legs")
    @Expose
    public List<Leg> legs = null;

}
