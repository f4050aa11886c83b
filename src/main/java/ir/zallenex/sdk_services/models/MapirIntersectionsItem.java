/*
 * Gson-mapped intersection with entry flags, bearings and a location as lists; out is a primitive
 * int that reads 0 when the key is missing.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapirIntersectionsItem {

    @SerializedName("entry")
    public List<Boolean> entry;

    @SerializedName("bearings")
    public List<Integer> bearings;

    @SerializedName("location")
    public List<Double> location;

    @SerializedName("out")
    public int out;

}
