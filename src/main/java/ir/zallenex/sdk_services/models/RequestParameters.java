/*
 * Echoes the transit query parameters. Every value is held as a string, including wheelchair,
 * arriveBy and maxWalkDistance, so callers convert them, for example with Boolean.parseBoolean on
 * wheelchair.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestParameters {

    @SerializedName("wheelchair")
    @Expose
    public String wheelchair;
    @SerializedName("arriveBy")
    @Expose
    public String arriveBy;
    @SerializedName("fromPlace")
    @Expose
    public String fromPlace;
    @SerializedName("toPlace")
    @Expose
    public String toPlace;
    /**
     * date and time are kept as separate strings here, whereas Plan.date is a Long.
     */
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("mode")
    @Expose
    public String mode;
    @SerializedName("maxWalkDistance")
    @Expose
    public String maxWalkDistance;
    @SerializedName("locale")
    @Expose
    public String locale;

}
