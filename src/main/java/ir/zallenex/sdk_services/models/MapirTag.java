/*
 * A tag with ownership and publishing flags, hashtags, a geometry, timestamps kept as strings, and
 * both media ids and full media objects.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

import java.util.List;

public class MapirTag extends MapirEntity {

    @SerializedName("id")
    public String id;
    @SerializedName("owner")
    public String owner;
    @SerializedName("title")
    public String title;
    /**
     * isPublic, mustPublished and ownership are primitive booleans and read false when their keys
     * are absent.
     */
    @SerializedName("is_public")
    public boolean isPublic;
    /**
     * hashtag arrives as an array while media_id arrives as a List; both are null, not empty, when
     * absent.
     */
    @SerializedName("hashtag")
    public String[] hashTag;
    @SerializedName("description")
    public String description;
    @SerializedName("geom")
    public MapirGeometry geometry;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("media_id")
    public List<String> mediaIDs;
    @SerializedName("must_publish")
    public boolean mustPublished;
    @SerializedName("ownership")
    public boolean ownership;
    @SerializedName("medias")
    public List<MapirMedia> medias;
}
