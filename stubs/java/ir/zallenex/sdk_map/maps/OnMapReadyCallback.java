// Stand-in for the map-drawing library's OnMapReadyCallback.
package ir.zallenex.sdk_map.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapirMap mapirMap);
}
