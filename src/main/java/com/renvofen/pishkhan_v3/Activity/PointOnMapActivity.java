/*
 * Lets the user choose a point on a map and returns it to the caller as Lat and Lon extras with
 * RESULT_OK when the accept button is pressed. The start point comes from the launching intent, or
 * else from a fixed default, and is held in the location field. Once the map is ready, startMoving
 * waits, centres the camera, replaces location through updateLocation, draws a marker there with
 * addSymbolLayer and only then registers the click handlers. Taps and long taps move the marker to
 * the touched point and write it into location, which the accept button reports.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.R;
import com.mapbox.geojson.Point;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.zallenex.sdk_map.camera.CameraUpdateFactory;
import ir.zallenex.sdk_map.geometry.LatLng;
import ir.zallenex.sdk_map.maps.MapirMap;
import ir.zallenex.sdk_map.maps.SupportMapFragment;
import ir.zallenex.sdk_map.style.layers.PropertyFactory;
import ir.zallenex.sdk_map.style.layers.SymbolLayer;
import ir.zallenex.sdk_map.style.sources.GeoJsonSource;

public class PointOnMapActivity extends AppCompatActivity implements
        MapirMap.OnMapLongClickListener,
        MapirMap.OnMapClickListener {
    Button btn_AcceptPoint;
    private MapirMap map = null;
    /**
     * Used when the intent carries no usable coordinates; the start point, updateLocation and each
     * tap replace or overwrite it.
     */
    private LatLng location = new LatLng(35.732515, 51.422683);

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_on_map);

        double Lat = 0, Lon = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Lat = extras.getDouble("Lat");
            Lon = extras.getDouble("Lon");
        }

        // getDouble gives 0 for a missing key, so both values must be positive to count; missing
        // extras, or a point with a zero or negative latitude or longitude, keep the default.
        if (Lat > 0 && Lon > 0) {
            location = new LatLng(Lat, Lon);
        }

        initMap();

        btn_AcceptPoint = findViewById(R.id.btn_AcceptPoint);
        btn_AcceptPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resultIntent = new Intent();
                // Reads location at press time, so it returns the last tapped point, or the point
                // from updateLocation if there was no tap.
                resultIntent.putExtra("Lat", location.getLatitude());
                resultIntent.putExtra("Lon", location.getLongitude());
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.myMapView);
        // The map arrives asynchronously; the click listeners are attached in startMoving.
        mapFragment.getMapAsync(map -> {
            this.map = map;

            startMoving();
        });
    }

    private void startMoving() {
        // Waits 1.5 seconds after the map is ready before the camera moves and the marker layer is
        // added. Click listeners are attached only once the marker's source exists, so clicks
        // before that are not handled.
        new Handler().postDelayed(() -> {
            // The camera first moves to the point as it was before updateLocation; addSymbolLayer
            // then animates again to the new location.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16d));
            updateLocation();
            addSymbolLayer();
            map.addOnMapLongClickListener(this);
            map.addOnMapClickListener(this);

        }, 1500);
    }

    private void updateLocation() {
        // Replaces location with a new object computed from it with 5 and 270. The marker, and the
        // value returned if the user never taps, use this computed point rather than the start
        // point.
        location = new SphericalUtil().computeOffset(location, 5, 270);
    }

    /**
     * Can run more than once: the image, source and layer are each added only if missing, and an
     * existing source just gets the current location as its point. The click handlers update the
     * source with the id set here.
     */
    private void addSymbolLayer() {
        if (map.getImage("sample_image_id") == null) {
            map.addImage("sample_image_id", drawableToBitmap(R.mipmap.ic_marker));
        }
        if (map.getSource("sample_source_id") != null) {
            ((GeoJsonSource) map.getSource("sample_source_id")).setGeoJson(Point.fromLngLat(location.getLongitude(), location.getLatitude()));
        } else {
            GeoJsonSource geoJsonSource = new GeoJsonSource(
                    "sample_source_id", Point.fromLngLat(location.getLongitude(), location.getLatitude()));
            map.addSource(geoJsonSource);
        }
        if (map.getLayer("sample_layer_id") == null) {
            SymbolLayer symbolLayer = new SymbolLayer("sample_layer_id", "sample_source_id")
                    .withProperties(
                            PropertyFactory.iconSize(1.5f),
                            PropertyFactory.iconImage("sample_image_id"),
                            PropertyFactory.iconAllowOverlap(true),
                            PropertyFactory.iconAnchor("center"));

            map.addLayer(symbolLayer);
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16d));
    }

    private Bitmap drawableToBitmap(int id) {
        Drawable drawable = getResources().getDrawable(id);

        // A bitmap drawable is returned as it is; any other drawable is drawn onto a new ARGB_8888
        // bitmap of its intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onMapClick(@NonNull LatLng point) {
        ((GeoJsonSource) map.getSource("sample_source_id")).setGeoJson(Point.fromLngLat(point.getLongitude(), point.getLatitude()));

        // Changes the existing location object in place, so the accept button returns the tapped
        // point.
        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
    }

    @Override
    public void onMapLongClick(@NonNull LatLng point) {
        Toast.makeText(this, "Lat:" + point.getLatitude() + " , Lon:" + point.getLongitude(), Toast.LENGTH_SHORT).show();
        ((GeoJsonSource) map.getSource("sample_source_id")).setGeoJson(Point.fromLngLat(point.getLongitude(), point.getLatitude()));

        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
    }
}
