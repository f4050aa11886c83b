// Stand-in for Google Maps' GoogleMap: draws nothing; keeps its camera and markers.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its camera and marker options in memory. animateCamera jumps at once, and addMarker
 * returns nothing, unlike the real GoogleMap, which returns a Marker.
 */
public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private float minZoom = 2;

    /** The zoom is raised to at least this. */
    public void setMinZoomPreference(float minZoom) {
        this.minZoom = minZoom;
        camera = new CameraPosition(camera.target, Math.max(camera.zoom, minZoom));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, Math.max(camera.zoom, minZoom));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
