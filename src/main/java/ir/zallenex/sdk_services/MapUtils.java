package ir.zallenex.sdk_services;

import ir.zallenex.sdk_common.MapirLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Tehran's two restricted driving zones, each a list of polygon rings (here one ring each), and
 * a point-in-polygon test. Ring points are {latitude, longitude}, drawn roughly along the highways
 * and streets that bound each zone.
 */
public class MapUtils {

    // even-odd zone: Hemmat highway, Imam Ali highway, Besat highway, Navab and Chamran
    private static final double[][] EVEN_ODD_RING = {
            {35.7570, 51.3860}, {35.7580, 51.4280}, {35.7500, 51.4600}, {35.6450, 51.4610},
            {35.6440, 51.3900}, {35.6900, 51.3720}, {35.7200, 51.3860}
    };

    // traffic zone: Beheshti, Shariati, Shush and Vahdat-e Eslami streets
    private static final double[][] TRAFFIC_RING = {
            {35.7310, 51.3970}, {35.7310, 51.4450}, {35.6620, 51.4450}, {35.6620, 51.3970}
    };

    public List<List<MapirLatLng>> getEvenOddPoses() {
        return rings(EVEN_ODD_RING);
    }

    public List<List<MapirLatLng>> getTrafficPoses() {
        return rings(TRAFFIC_RING);
    }

    private static List<List<MapirLatLng>> rings(double[][] ring) {
        List<MapirLatLng> points = new ArrayList<>();
        for (double[] point : ring) {
            points.add(new MapirLatLng(point[0], point[1]));
        }
        List<List<MapirLatLng>> rings = new ArrayList<>();
        rings.add(points);
        return rings;
    }

    /**
     * Ray casting over each ring: true when the point lies inside any of them. The zones are small
     * enough that the plane test serves for geodesic too.
     */
    public static boolean containsLocation(MapirLatLng point, List<List<MapirLatLng>> rings,
                                           boolean geodesic) {
        for (List<MapirLatLng> ring : rings) {
            boolean inside = false;
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                MapirLatLng a = ring.get(i), b = ring.get(j);
                if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                        && point.longitude < a.longitude + (b.longitude - a.longitude)
                        * (point.latitude - a.latitude) / (b.latitude - a.latitude)) {
                    inside = !inside;
                }
            }
            if (inside) {
                return true;
            }
        }
        return false;
    }
}
