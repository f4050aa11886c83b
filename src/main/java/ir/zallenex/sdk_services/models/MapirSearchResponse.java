/*
 * Search reply holding a total count, the list of hits and a request id.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class MapirSearchResponse extends MapirEntity {

    @SerializedName("odata.count")
    public int count;

    @SerializedName("value")
    public ArrayList<MapirSearchItem> values;

    @SerializedName("request_id")
    public String requestID;

    /**
     * Returns the list itself, so changes made through it alter this response.
     */
    public ArrayList<MapirSearchItem> getValues() {
        return values;
    }

    public void setValues(ArrayList<MapirSearchItem> values) {
        this.values = values;
    }
}
