/*
 * Gson-mapped leg shape: points holds the geometry as one encoded string with an Integer length,
 * and nothing here decodes it.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapirLegGeometry {

    @SerializedName("length")
    @Expose
    public Integer length;
    @SerializedName("points")
    @Expose
    public String points;

}
