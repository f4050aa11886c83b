/*
 * Draws the route between a start and a target point on a map, using the routing SDK. onCreate
 * takes both points from the intent extras, falling back to the built-in pair when there are none,
 * and waits for the map fragment. Once the map is ready it stores the map, removes earlier route
 * drawings and requests the route, with this activity as the listener. onSuccess then draws the
 * first route as a line plus a marker at each end, and onError shows the error message. The
 * constant IDs tie each source to its layer and image, so clearMapFromRoutes removes exactly what
 * showRouteOnMap adds.
 */
package com.renvofen.pishkhan_v3.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.R;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.zallenex.sdk_common.MapirLatLng;
import ir.zallenex.sdk_map.camera.CameraUpdateFactory;
import ir.zallenex.sdk_map.geometry.LatLng;
import ir.zallenex.sdk_map.maps.MapView;
import ir.zallenex.sdk_map.maps.MapirMap;
import ir.zallenex.sdk_map.maps.SupportMapFragment;
import ir.zallenex.sdk_map.style.layers.LineLayer;
import ir.zallenex.sdk_map.style.layers.SymbolLayer;
import ir.zallenex.sdk_map.style.sources.GeoJsonSource;
import ir.zallenex.sdk_services.RouteMode;
import ir.zallenex.sdk_services.ServiceHelper;
import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirRouteResponse;
import ir.zallenex.sdk_services.models.MapirRoutesItem;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import static ir.zallenex.sdk_map.style.layers.PropertyFactory.iconAllowOverlap;
import static ir.zallenex.sdk_map.style.layers.PropertyFactory.iconIgnorePlacement;
import static ir.zallenex.sdk_map.style.layers.PropertyFactory.iconImage;
import static ir.zallenex.sdk_map.style.layers.PropertyFactory.iconOffset;
import static ir.zallenex.sdk_map.style.layers.PropertyFactory.lineCap;
import static ir.zallenex.sdk_map.style.layers.PropertyFactory.lineColor;
import static ir.zallenex.sdk_map.style.layers.PropertyFactory.lineJoin;
import static ir.zallenex.sdk_map.style.layers.PropertyFactory.lineWidth;
import static ir.zallenex.sdk_map.utils.BitmapUtils.getBitmapFromDrawable;

public class OfficeRoutingActivity extends AppCompatActivity implements ResponseListener<MapirRouteResponse> {
    private static final String ORIGIN_DESTINATION_IMAGE_ID = "origin_destination_image_id";
    private static final String ROUTE_LAYER_ID = "route_layer_id";
    private static final String ORIGIN_DESTINATION_LAYER_ID = "origin_destination_layer_id";
    private static final String ROUTE_SOURCE_ID = "route_source_id";
    private static final String ORIGIN_DESTINATION_SOURCE_ID = "origin_destination_source_id";

    MapirMap mapirMap;
    /**
     * Default start and end, used when the activity has no extras; when extras exist, both are
     * replaced.
     */
    MapirLatLng startPoint = new MapirLatLng(35.732563, 51.422680);
    MapirLatLng endPoint = new MapirLatLng(35.700245, 51.336953);
    MapView myMapView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_routing);


        // get the start and target coordinates from the intent extras
        Bundle bundle = getIntent().getExtras();
        double lat = endPoint.latitude;
        double lon = endPoint.longitude;
        // If extras exist but a key is missing, getDouble returns 0.0, so that coordinate becomes
        // 0 rather than keeping the default.
        if (bundle != null) {
            double startLat = bundle.getDouble("StartLat");
            double startLon = bundle.getDouble("StartLon");
            lat = bundle.getDouble("TargetLat");
            lon = bundle.getDouble("TargetLon");
            startPoint = new MapirLatLng(startLat, startLon);
            endPoint = new MapirLatLng(lat, lon);
        }
        // Final copies let the lambda below capture the target; lat and lon are reassigned above,
        // so they could not be captured directly.
        final double targetLat = lat;
        final double targetLon = lon;

        ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.myMapView)).getMapAsync(mapirMap -> {
            // Storing the map in the field must come first, because clearMapFromRoutes and the
            // later onSuccess callback use the field, not this lambda parameter.
            initMap(mapirMap);
            clearMapFromRoutes();
            requestRoute();
            LatLng target = new LatLng(targetLat, targetLon);
            Handler handler = new Handler();

            // A Handler made on the main thread posts the camera move 1500 ms later, centring on
            // the target at zoom 15.
            handler.postDelayed(()-> mapirMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(target, 15)),1500);


        });
    }

    @Override
    public void onSuccess(MapirRouteResponse mapirRouteResponse) {
        // Only the first route in the response is drawn.
        showRouteOnMap(mapirRouteResponse.routes.get(0));
    }

    @Override
    public void onError(MapirError mapirError) {
        Toast.makeText(this, "خطا در مسیریابی : " + mapirError.message, Toast.LENGTH_SHORT).show();
    }


    private void initMap(MapirMap mapirMap) {
        this.mapirMap = mapirMap;
    }

    private void requestRoute() {
        new ServiceHelper().getRouteInfo(startPoint, endPoint, RouteMode.BASIC, this);
    }

    private void clearMapFromRoutes() {
        // Removes the image, the two layers and then their two sources, the same IDs
        // showRouteOnMap adds, so that a redraw starts from an empty map.
        mapirMap.removeImage(ORIGIN_DESTINATION_IMAGE_ID);
        mapirMap.removeLayer(ROUTE_LAYER_ID);
        mapirMap.removeLayer(ORIGIN_DESTINATION_LAYER_ID);
        mapirMap.removeSource(ROUTE_SOURCE_ID);
        mapirMap.removeSource(ORIGIN_DESTINATION_SOURCE_ID);
    }

    private void showRouteOnMap(MapirRoutesItem route) {

        // Clearing again here lets a later response replace the previous route instead of adding a
        // source or layer under an ID already in use.
        clearMapFromRoutes();

        mapirMap.addSource(new GeoJsonSource(ROUTE_SOURCE_ID,
                FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromPolyline(route.geometry, 5)))));
        GeoJsonSource originDestinationFeatureSource = new GeoJsonSource(ORIGIN_DESTINATION_SOURCE_ID,
                FeatureCollection.fromFeatures(new Feature[]{
                        Feature.fromGeometry(Point.fromLngLat(startPoint.longitude, startPoint.latitude)),
                        Feature.fromGeometry(Point.fromLngLat(endPoint.longitude, endPoint.latitude))
                }));
        mapirMap.addSource(originDestinationFeatureSource);

        // The line layer draws ROUTE_SOURCE_ID as a 5-pixel line in the given colour, with rounded
        // caps and joins.
        LineLayer routeLineLayer = new LineLayer(ROUTE_LAYER_ID, ROUTE_SOURCE_ID);
        routeLineLayer.setProperties(
                lineCap("round"),
                lineJoin("round"),
                lineWidth(5f),
                lineColor(Color.parseColor("#009688")));
        mapirMap.addLayer(routeLineLayer);

        // The marker bitmap is registered under ORIGIN_DESTINATION_IMAGE_ID before the symbol
        // layer refers to it by that ID.
        mapirMap.addImage(ORIGIN_DESTINATION_IMAGE_ID, getBitmapFromDrawable(getResources().getDrawable(R.drawable.mapir_marker_icon_default)));

        SymbolLayer symbolLayer = new SymbolLayer(ORIGIN_DESTINATION_LAYER_ID,
                ORIGIN_DESTINATION_SOURCE_ID).withProperties(
                iconImage(ORIGIN_DESTINATION_IMAGE_ID), iconIgnorePlacement(true), iconAllowOverlap(true),
                iconOffset(new Float[]{0f, -9f}));
        mapirMap.addLayer(symbolLayer);

    }
}
