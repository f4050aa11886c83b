// Stand-in for the map-drawing library's SupportMapFragment: shows a blank MapView, hands over its
// MapirMap, and reports a tap (or a long press) on the view as the point under it.
package ir.zallenex.sdk_map.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import ir.zallenex.sdk_map.geometry.LatLng;

public class SupportMapFragment extends Fragment {
    private final MapirMap map = new MapirMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                float density = v.getResources().getDisplayMetrics().density;
                LatLng point = map.fromScreenOffset((event.getX() - v.getWidth() / 2f) / density,
                        (event.getY() - v.getHeight() / 2f) / density);
                if (event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                    map.dispatchLongClick(point);
                } else {
                    map.dispatchClick(point);
                }
            }
            return true;
        });
        return view;
    }

    /** The map is handed over on the main thread once the current message is done. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
