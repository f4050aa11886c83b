/*
 * Opens the routing screen with a start and a target coordinate and waits for the route layer to
 * appear on the map. It then checks that the layer draws the route source, and that this source's
 * first feature is a line from the start to the target.
 */
package com.renvofen.pishkhan_v3.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.renvofen.pishkhan_v3.TestSupport;

import ir.zallenex.sdk_map.style.layers.Layer;
import ir.zallenex.sdk_map.style.sources.GeoJsonSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OfficeRoutingTest {
    @Before
    public void setUp() {
        assertNotNull(TestSupport.SERVER);
    }

    @Test
    public void drawsTheRouteFromTheStartToTheOffice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeRoutingActivity.class)
                .putExtra("StartLat", 35.6997).putExtra("StartLon", 51.3380)
                .putExtra("TargetLat", 35.7448).putExtra("TargetLon", 51.3753);
        OfficeRoutingActivity screen = Robolectric.buildActivity(OfficeRoutingActivity.class, intent).setup().get();
        // Both the map and the layer arrive asynchronously, so the wait covers each before
        // getLayer is relied on.
        TestSupport.await(() -> screen.mapirMap != null && screen.mapirMap.getLayer("route_layer_id") != null);

        Layer line = screen.mapirMap.getLayer("route_layer_id");
        assertEquals("route_source_id", line.getSourceId());
        String geoJson = ((GeoJsonSource) screen.mapirMap.getSource("route_source_id")).getGeoJson();
        // GeoJSON orders longitude before latitude, so the extra StartLon 51.3380 becomes the
        // first value of the point built with fromLngLat.
        assertEquals(Arrays.asList(Point.fromLngLat(51.3380, 35.6997), Point.fromLngLat(51.3753, 35.7448)),
                ((LineString) FeatureCollection.fromJson(geoJson).features().get(0).geometry()).coordinates());
    }
}
