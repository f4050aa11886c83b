/*
 * Gson-mapped elevation settings: a geoid flag and the ellipsoid-to-geoid difference, both null
 * when absent.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapirElevationMetadata {

    @SerializedName("geoidElevation")
    @Expose
    public Boolean geoidElevation;
    @SerializedName("ellipsoidToGeoidDifference")
    @Expose
    public Double ellipsoidToGeoidDifference;

}
