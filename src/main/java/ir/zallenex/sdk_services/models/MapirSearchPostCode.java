/*
 * Postal-code lookup reply with three private fields, an ok flag, a result object and a status
 * code, each reached through its own getter and setter.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirSearchPostCode extends MapirEntity {

    @SerializedName("ok")
    @Expose
    private Boolean ok;
    /**
     * Read from the JSON key result; getResult and setResult expose it under that shorter name.
     */
    @SerializedName("result")
    @Expose
    private MapirSearchPostCodeResult mapirSearchPostCodeResult;
    /**
     * Boxed Integer, so a reply without statusCode leaves it null rather than 0.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;

    public Boolean getOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    public MapirSearchPostCodeResult getResult() {
        return mapirSearchPostCodeResult;
    }

    public void setResult(MapirSearchPostCodeResult mapirSearchPostCodeResult) {
        this.mapirSearchPostCodeResult = mapirSearchPostCodeResult;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
