/*
 * A trip plan: a date as a Long, an origin, a destination and the list of itineraries.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Plan {

    @SerializedName("date")
    @Expose
    public Long date;
    @SerializedName("from")
    @Expose
    public From from;
    @SerializedName("to")
    @Expose
    public To to;
    /**
     * Set to null explicitly, which matches the default, so a reply without itineraries leaves
     * this null rather than empty.
     */
    @SerializedName("itineraries")
    @Expose
    public List<Itinerary> itineraries = null;

}
