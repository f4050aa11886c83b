/*
 * Gson-mapped saved place: an id, title, owner, a MapirGeometry under geom, and snake_case
 * timestamps.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirBookmark extends MapirEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("geom")
    public MapirGeometry geom;

    @SerializedName("owner")
    public String owner;

    /**
     * Both timestamps stay raw strings; no date parsing happens here.
     */
    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("created_at")
    public String createdAt;

}
