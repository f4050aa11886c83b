// Stand-in for the map library's common part's MapirLatLng: a plain latitude/longitude pair.
package ir.zallenex.sdk_common;

public class MapirLatLng {
    public double latitude;
    public double longitude;

    public MapirLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
