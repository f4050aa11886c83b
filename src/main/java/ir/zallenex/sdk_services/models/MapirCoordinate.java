/*
 * Gson-mapped coordinate: the keys lat and lon fill latitude and longitude, which are null when
 * absent.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirCoordinate extends MapirEntity {

    @SerializedName("lat")
    public Double latitude;

    @SerializedName("lon")
    public Double longitude;

}
