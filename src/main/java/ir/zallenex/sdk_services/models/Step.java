/*
 * One step: its distance, relative and absolute direction, street name with flags, an optional
 * exit number, elevation samples and a point given as lat and lon.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Step {

    @SerializedName("distance")
    @Expose
    public Double distance;
    @SerializedName("relativeDirection")
    @Expose
    public String relativeDirection;
    @SerializedName("absoluteDirection")
    @Expose
    public String absoluteDirection;
    @SerializedName("stayOn")
    @Expose
    public Boolean stayOn;
    /**
     * The flags are boxed Booleans, so each can be true, false, or null when its key is missing.
     */
    @SerializedName("area")
    @Expose
    public Boolean area;
    @SerializedName("bogusName")
    @Expose
    public Boolean bogusName;
    @SerializedName("streetName")
    @Expose
    public String streetName;
    @SerializedName("exit")
    @Expose
    public Integer exit;
    /**
     * elevation holds raw objects, so Gson fills it with whatever shapes arrive, such as maps or
     * Doubles, and callers must check types before use.
     */
    @SerializedName("elevation")
    @Expose
    public List<Object> elevation = null;
    @SerializedName("lon")
    @Expose
    public Double lon;
    @SerializedName("lat")
    @Expose
    public Double lat;

}
