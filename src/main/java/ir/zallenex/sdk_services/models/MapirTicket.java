/*
 * A reported ticket: id, owner, geometry, description, status and the created and updated
 * timestamps, all plain strings except the geometry.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirTicket extends MapirEntity {

    @SerializedName("id")
    public String id;
    @SerializedName("owner")
    public String owner;
    @SerializedName("geom")
    public MapirGeometry geometry;
    @SerializedName("description")
    public String description;
    /**
     * Timestamps stay as raw strings; callers must parse them themselves before comparing or
     * formatting.
     */
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("status")
    public String status;

}
