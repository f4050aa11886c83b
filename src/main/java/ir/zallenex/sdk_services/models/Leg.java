/*
 * Gson-mapped part of an itinerary. It holds timing and delays, distance, mode, transit route and
 * agency fields, its From and To endpoints, an encoded geometry and its steps. Each field uses a
 * boxed or object type, so an absent key leaves it null.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Leg {

    @SerializedName("startTime")
    @Expose
    public Long startTime;
    @SerializedName("endTime")
    @Expose
    public Long endTime;
    @SerializedName("departureDelay")
    @Expose
    public Long departureDelay;
    @SerializedName("arrivalDelay")
    @Expose
    public Long arrivalDelay;
    @SerializedName("serviceDate")
    @Expose
    public String serviceDate;
    @SerializedName("distance")
    @Expose
    public Double distance;
    @SerializedName("duration")
    @Expose
    public Long duration;
    @SerializedName("pathway")
    @Expose
    public Boolean pathway;
    /**
     * mode stays the server's raw string and is not mapped to any enum here.
     */
    @SerializedName("mode")
    @Expose
    public String mode;
    @SerializedName("realTime")
    @Expose
    public Boolean realTime;
    @SerializedName("transitLeg")
    @Expose
    public Boolean transitLeg;
    @SerializedName("route")
    @Expose
    public String route;
    @SerializedName("agencyTimeZoneOffset")
    @Expose
    public Long agencyTimeZoneOffset;
    @SerializedName("interlineWithPreviousLeg")
    @Expose
    public Boolean interlineWithPreviousLeg;
    @SerializedName("rentedBike")
    @Expose
    public Boolean rentedBike;
    @SerializedName("tripId")
    @Expose
    public String tripId;
    @SerializedName("tripShortName")
    @Expose
    public String tripShortName;
    @SerializedName("agencyId")
    @Expose
    public String agencyId;
    @SerializedName("agencyName")
    @Expose
    public String agencyName;
    @SerializedName("agencyUrl")
    @Expose
    public String agencyUrl;
    @SerializedName("routeType")
    @Expose
    public Integer routeType;
    @SerializedName("routeId")
    @Expose
    public String routeId;
    @SerializedName("routeShortName")
    @Expose
    public String routeShortName;
    @SerializedName("routeLongName")
    @Expose
    public String routeLongName;
    @SerializedName("headsign")
    @Expose
    public String headsign;
    /**
     * The two endpoints use the separate types From and To.
     */
    @SerializedName("from")
    @Expose
    public From from;
    @SerializedName("to")
    @Expose
    public To to;
    /**
     * The JSON key legGeometry fills the field mapirLegGeometry, so the field can be renamed
     * freely as long as the annotation keeps the key.
     */
    @SerializedName("legGeometry")
    @Expose
    public MapirLegGeometry mapirLegGeometry;
    /**
     * steps is null when the key is absent, not an empty list.
     */
    @SerializedName("steps")
    @Expose
    public List<Step> steps = null;

}
