// Stand-in for the map-drawing library's GeoJsonSource: keeps its data as GeoJSON text.
package ir.zallenex.sdk_map.style.sources;

import com.mapbox.geojson.GeoJson;

public class GeoJsonSource extends Source {
    private String geoJson;

    public GeoJsonSource(String id, GeoJson geoJson) {
        super(id);
        setGeoJson(geoJson);
    }

    public void setGeoJson(GeoJson geoJson) {
        this.geoJson = geoJson.toJson();
    }

    /** The GeoJSON text of the data last given. */
    public String getGeoJson() {
        return geoJson;
    }
}
