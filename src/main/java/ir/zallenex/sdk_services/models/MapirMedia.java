/*
 * Gson-mapped media record. Extending MapirNetworkEntity puts the status and message fields beside
 * the id, name, links, MIME type, base path, timestamps and a nested detail object.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

public class MapirMedia extends MapirNetworkEntity {

    /**
     * This is a non-static inner class, so code can only create one through an enclosing
     * MapirMedia instance.
     */
    public class MaptexMediaDetails{

        @SerializedName("size")
        public String size;

        @SerializedName("extension")
        public String extension;
    }

    @SerializedName("created_at")
    public String createAtt;

    @SerializedName("updated_at")
    public String updatedat;



    @SerializedName("id")
    public String id;

    @SerializedName("link")
    public String link;

    @SerializedName("thumbnail")
    public String thumbnailLink;

    @SerializedName("thumbnail_name")
    public String thumbnailName;

    /**
     * The key type fills mimeType, and the key thumbnail fills thumbnailLink.
     */
    @SerializedName("type")
    public String mimeType;

    @SerializedName("name")
    public String name;

    @SerializedName("detail")
    public MaptexMediaDetails details;

    @SerializedName("base_path")
    public String basePath;


}
