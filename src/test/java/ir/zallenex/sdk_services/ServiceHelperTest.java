/*
 * Calls each ServiceHelper method against the map service started by TestSupport and checks the
 * answers. Answer collects one callback: the result on success, or only the message on error. Its
 * await runs the main looper until one of them is set, and get also asserts that no error came.
 * The expected numbers follow from the server's small list of places and cities, and from routes
 * drawn as straight lines travelled at a fixed speed per mode.
 */
package ir.zallenex.sdk_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.renvofen.pishkhan_v3.TestSupport;

import ir.zallenex.sdk_common.MapirLatLng;
import ir.zallenex.sdk_services.api2.MapirServiceClient;
import ir.zallenex.sdk_services.models.Leg;
import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirPublicTransportResponse;
import ir.zallenex.sdk_services.models.MapirReverse;
import ir.zallenex.sdk_services.models.MapirRoutesItem;
import ir.zallenex.sdk_services.models.MapirRouteResponse;
import ir.zallenex.sdk_services.models.MapirSearchPostCode;
import ir.zallenex.sdk_services.models.MapirSearchResponse;
import ir.zallenex.sdk_services.models.MapirWeatherItem;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/** Each call of the map-services library, through ServiceHelper, against the map service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHelperTest {
    /**
     * AZADI and MILAD are the two ends of the route tests. The straight line between them is
     * checked as about 6040 m.
     */
    private static final MapirLatLng AZADI = new MapirLatLng(35.6997, 51.3380);
    private static final MapirLatLng MILAD = new MapirLatLng(35.7448, 51.3753);
    /**
     * JUnit 4 makes a new test instance for each test, so each test gets its own helper.
     */
    private final ServiceHelper helper = new ServiceHelper();

    /** Collects the one answer of a call. */
    private static final class Answer<T> implements ResponseListener<T> {
        T value;
        String error;

        @Override
        public void onSuccess(T response) {
            value = response;
        }

        @Override
        public void onError(MapirError e) {
            error = e.message;
        }

        Answer<T> await() throws Exception {
            // The lambda reads both fields on every pass, so the loop stops on whichever callback
            // fires.
            TestSupport.await(() -> value != null || error != null);
            return this;
        }

        T get() throws Exception {
            await();
            // get fails on any error, so a test that expects a refusal calls await and reads error
            // instead.
            assertNull(error);
            return value;
        }
    }

    @Before
    public void setUp() {
        assertNotNull(TestSupport.SERVER);
    }

    @Test
    public void reverseGeocodeAndPostcodeFindGazetteerPlaces() throws Exception {
        Answer<MapirReverse> reverse = new Answer<>();
        helper.getReverseGeoInfo(35.7440, 51.3760, reverse);
        assertEquals("برج میلاد", reverse.get().poi);
        // value is read directly because get has already waited for it.
        assertEquals("1443965111", reverse.value.postalCode);

        Answer<MapirSearchPostCode> postCode = new Answer<>();
        helper.searchPostCode("7184913111", postCode);
        assertEquals("شیراز، خیابان گلستان، حافظیه", postCode.get().getResult().getAddress());
        assertEquals(29.6253, postCode.value.getResult().getLatitude(), 1e-9);
    }

    @Test
    public void routesAreStraightLinesAtTheModesSpeed() throws Exception {
        Answer<MapirRouteResponse> basic = new Answer<>();
        helper.getRouteInfo(AZADI, MILAD, RouteMode.BASIC, basic);
        MapirRoutesItem route = basic.get().routes.get(0);
        // The geometry decodes at precision 5 to exactly the two ends, longitude first, so the
        // route is one straight segment.
        assertEquals(Arrays.asList(Point.fromLngLat(51.3380, 35.6997), Point.fromLngLat(51.3753, 35.7448)),
                LineString.fromPolyline(route.geometry, 5).coordinates());
        assertEquals(6040, route.distance, 30);
        // BASIC moves at 10 m/s, so duration is distance / 10; for example 6040 m gives 604 s.
        assertEquals(route.distance / 10, route.duration, 1e-6);

        Answer<MapirRouteResponse> walk = new Answer<>();
        helper.getGlobalRouteInfo(AZADI, MILAD, RouteMode.WALK, walk);
        // Walking is 5 km/h, so duration is distance × 3.6 / 5; for example 6040 m gives about
        // 4349 s.
        assertEquals(route.distance * 3.6 / 5, walk.get().routes.get(0).duration, 1e-6);
    }

    @Test
    public void trafficRouteRefusesAPointInsideTheTrafficZone() throws Exception {
        Answer<MapirRouteResponse> refused = new Answer<>();
        // The refusal arrives through onError as the library's route_traffic_one_pos_inside
        // string, so await is used instead of get, which would fail on the error.
        helper.getRouteInfo(new MapirLatLng(35.6727, 51.4209), AZADI, RouteMode.TRAFFIC, refused);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.route_traffic_one_pos_inside),
                refused.await().error);
    }

    @Test
    public void searchesFindPlacesByTextNearestFirstInsideThePolygon() throws Exception {
        Answer<MapirSearchResponse> all = new Answer<>();
        helper.search("میدان", 32.65, 51.67, null, all);
        // Both matches come back, with the one nearer to (32.65, 51.67) first.
        assertEquals(2, all.get().count);
        assertEquals("میدان نقش جهان", all.value.values.get(0).title);
        assertEquals("میدان آزادی", all.value.values.get(1).title);

        Answer<MapirSearchResponse> inTehran = new Answer<>();
        // The polygon spans 35.6–35.8 N and 51.3–51.5 E, so only the match inside it remains.
        List<MapirLatLng> tehran = Arrays.asList(new MapirLatLng(35.6, 51.3), new MapirLatLng(35.6, 51.5),
                new MapirLatLng(35.8, 51.5), new MapirLatLng(35.8, 51.3));
        helper.search("میدان", 32.65, 51.67, tehran, inTehran);
        assertEquals(1, inTehran.get().values.size());
        assertEquals("تهران", inTehran.value.values.get(0).city);

        Answer<MapirSearchResponse> auto = new Answer<>();
        helper.autoCompleteSearch("پل", 35.7, 51.4, null, auto);
        assertEquals("سی و سه پل", auto.get().values.get(0).title);
        assertEquals(32.6445, auto.value.values.get(0).coordinate.latitude, 1e-9);
    }

    @Test
    public void weatherOfTheNearestCityAndOfEveryCity() throws Exception {
        Answer<List<MapirWeatherItem>> all = new Answer<>();
        helper.getAllWeatherInfo(all);
        assertEquals(3, all.get().size());

        Answer<MapirWeatherItem> one = new Answer<>();
        // The nearest city to (29.62, 52.55) is returned together with its temperature.
        helper.getWeatherInfo(29.62, 52.55, one);
        assertEquals("شیراز", one.get().getCityNamePersian());
        assertEquals(29.5, one.value.getMainTemp(), 1e-9);
    }

    @Test
    public void staticMapIsAnImageOfTheSizeAskedAtTheGivenPoint() throws Exception {
        Answer<Bitmap> map = new Answer<>();
        helper.getStaticMap(35.7, 51.4, 15, map);
        assertEquals(450, map.get().getWidth());
        assertEquals(450, map.value.getHeight());
        // The image's stream ends after the image.
        Bitmap last = new MapirServiceClient().getMapImage(35.7, 51.4, 15).subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS).toBlocking().last();
        // toBlocking().last() returns only once the stream completes. The 10 s timeout turns a
        // stream that never ends into a failure instead of a hang.
        assertEquals(450, last.getWidth());
    }

    @Test
    public void publicTransportRidesInTheModeAsked() throws Exception {
        // {mode, km/h}
        Object[][] modes = {{PublicTransportMode.BUS, 20}, {PublicTransportMode.SUBWAY, 40}};
        // Each mode's duration must be the leg's distance at that speed, rounded. For example,
        // 1754 m by bus at 20 km/h gives 1754 × 3.6 / 20 = 315.7, which rounds to 316 s.
        for (Object[] m : modes) {
            Answer<MapirPublicTransportResponse> answer = new Answer<>();
            helper.getPublicTrnasportRoute(new MapirLatLng(32.6575, 51.6776), new MapirLatLng(32.6445, 51.6670),
                    (PublicTransportMode) m[0], null, answer);
            Leg leg = answer.get().plan.itineraries.get(0).legs.get(0);
            // The leg reports its mode as the enum's toString.
            assertEquals(m[0].toString(), leg.mode);
            assertEquals("میدان نقش جهان", leg.from.name);
            assertEquals("سی و سه پل", leg.to.name);
            assertEquals(1754, leg.distance, 30);
            assertEquals(Math.round(leg.distance * 3.6 / (int) m[1]), (long) leg.duration);
        }
    }

    @Test
    public void publicTransportWalksTheMetresAskedWhateverTheLocale() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a comma is its decimal mark
        try {
            Answer<MapirPublicTransportResponse> answer = new Answer<>();
            helper.getPublicTrnasportRoute(new MapirLatLng(32.6575, 51.6776), new MapirLatLng(32.6445, 51.6670),
                    PublicTransportMode.BUS, 1000.0, answer);
            // Double.parseDouble always expects a dot, so an echoed value written with the German
            // decimal comma would fail here.
            assertEquals(1000, Double.parseDouble(answer.get().requestParameters.maxWalkDistance), 1e-9);
            Leg leg = answer.value.plan.itineraries.get(0).legs.get(0);
            assertEquals("میدان نقش جهان", leg.from.name);
            assertEquals(1754, leg.distance, 30);
        } finally {
            // The default locale is restored so the other tests in this JVM keep their own locale.
            Locale.setDefault(before);
        }
    }
}
