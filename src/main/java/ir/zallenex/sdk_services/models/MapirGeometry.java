/*
 * Gson-mapped geometry with a type string and a flat list of numbers under coordinates, so only a
 * single position fits, not nested arrays.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

import java.util.ArrayList;

public class MapirGeometry extends MapirEntity {

    @SerializedName("coordinates")
    public ArrayList<Double> coordinates;

    @SerializedName("type")
    public String type;

}
