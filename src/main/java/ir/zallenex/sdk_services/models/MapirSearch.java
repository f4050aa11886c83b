/*
 * Describes a search query: text, a location, an optional geometry of nested coordinate lists, a
 * result limit and a flag for returning ids.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

import java.util.List;

@SuppressWarnings("unused")
public class MapirSearch extends MapirEntity {

    @SerializedName("text")
    public String text;

    @SerializedName("location")
    public MapirGeometry location;

    @SerializedName("geom")
    public MaptexPosition geom;

    /**
     * Written under the literal key $top, and held as a string rather than a number.
     */
    @SerializedName("$top")
    public String top;

    /**
     * Boxed Boolean, so it can be left null; under Gson's default settings null fields are left
     * out of the output.
     */
    @SerializedName("returnid")
    public Boolean returnID;

    /**
     * Static nested, so it can be created without a MapirSearch instance; coordinates is a list of
     * point lists.
     */
    public static class MaptexPosition{
        @SerializedName("coordinates")
        public List<List<Double>> coordinates;

        @SerializedName("type")
        public String type;
    }
}
