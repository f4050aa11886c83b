// Stand-in for the map-drawing library's CameraUpdateFactory.
package ir.zallenex.sdk_map.camera;

import ir.zallenex.sdk_map.geometry.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return new CameraUpdate(new CameraPosition(new LatLng(latLng.getLatitude(), latLng.getLongitude()), zoom));
    }
}
