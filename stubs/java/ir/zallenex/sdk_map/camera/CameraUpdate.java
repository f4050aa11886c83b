// Stand-in for the map-drawing library's CameraUpdate: the camera position to move to.
package ir.zallenex.sdk_map.camera;

public class CameraUpdate {
    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }
}
