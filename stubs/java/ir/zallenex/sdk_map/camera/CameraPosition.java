// Stand-in for the map-drawing library's CameraPosition: where the camera looks and at what zoom.
package ir.zallenex.sdk_map.camera;

import ir.zallenex.sdk_map.geometry.LatLng;

public class CameraPosition {
    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
