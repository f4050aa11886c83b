// Stand-in for the Map.ir map library's OnMapReadyCallback.
package ir.zallenex.sdk_map.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapirMap mapirMap);
}
