// Stand-in for the map-drawing library's MapirMap: draws nothing; keeps the sources, layers, images
// and camera it is given and passes taps on to its click listeners.
package ir.zallenex.sdk_map.maps;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ir.zallenex.sdk_map.camera.CameraPosition;
import ir.zallenex.sdk_map.camera.CameraUpdate;
import ir.zallenex.sdk_map.geometry.LatLng;
import ir.zallenex.sdk_map.style.layers.Layer;
import ir.zallenex.sdk_map.style.sources.Source;

public class MapirMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    private final Map<String, Source> sources = new HashMap<>();
    private final Map<String, Layer> layers = new HashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private final List<OnMapLongClickListener> longClickListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);

    /** Like the real map, an id already in use is rejected. */
    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    /** A source still drawn by a layer is kept, and false returned. */
    public boolean removeSource(String id) {
        for (Layer layer : layers.values()) {
            if (id.equals(layer.getSourceId())) {
                return false;
            }
        }
        return sources.remove(id) != null;
    }

    public void addLayer(Layer layer) {
        if (layers.containsKey(layer.getId())) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.put(layer.getId(), layer);
    }

    public Layer getLayer(String id) {
        return layers.get(id);
    }

    public boolean removeLayer(String id) {
        return layers.remove(id) != null;
    }

    public void addImage(String id, Bitmap image) {
        images.put(id, image);
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    public void removeImage(String id) {
        images.remove(id);
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.getCameraPosition();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListeners.add(listener);
    }

    /** Hands a tap at point to the click listeners. */
    public void dispatchClick(LatLng point) {
        for (OnMapClickListener listener : clickListeners) {
            listener.onMapClick(point);
        }
    }

    /** Hands a long press at point to the long-click listeners. */
    public void dispatchLongClick(LatLng point) {
        for (OnMapLongClickListener listener : longClickListeners) {
            listener.onMapLongClick(point);
        }
    }

    /**
     * The point dx, dy density-independent pixels right of and below the view's centre, by web
     * mercator at the camera's zoom (a 512-pixel world at zoom 0).
     */
    public LatLng fromScreenOffset(double dx, double dy) {
        double size = 512 * Math.pow(2, camera.zoom);
        double sin = Math.sin(Math.toRadians(camera.target.getLatitude()));
        double x = (camera.target.getLongitude() + 180) / 360 * size + dx;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size + dy;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }
}
