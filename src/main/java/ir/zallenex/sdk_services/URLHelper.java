/*
 * Collects the service layer's endpoint addresses and the static builders that turn them into
 * request URLs. Most endpoints are stored as byte arrays, and the builders here convert them with
 * new String(...) on each call before appending ids, paging offsets or query filters. A few
 * endpoints are plain strings or format templates. serverUrl can move any finished address onto
 * another server chosen by a system property, keeping its path. A few unrelated int constants
 * (list positions, result codes, a password length) also live here.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_common.MapirLatLng;

import java.util.Locale;

public class URLHelper {

    public static final byte[] MAP_LAYERS = {
            83, 104, 105, 118, 101, 104, 58, 83, 104, 105, 118, 101, 104
    };

    /**
     * A relative WMS GetMap request with no scheme or host, so it must be appended to a base
     * address. Its four %f placeholders take the bounding box in the WMS 1.1.0 order minx, miny,
     * maxx, maxy, in EPSG:3857 units. Format it with a locale that writes a point as the decimal
     * separator, such as Locale.US, because a ',' decimal separator would merge the values with
     * the commas between them.
     */
    public static final String TILE_COMPLITION =
            "shiveh?" +
                    "service=WMS&" +
                    "version=1.1.0&" +
                    "EXCEPTIONS=application/vnd.ogc.se_inimage&" +
                    "request=GetMap&" +
                    "layers=Shiveh:Shiveh&" +
                    "width=256&" +
                    "height=256&" +
                    "srs=EPSG:3857&" +
                    "format=image/png&" +
                    "bbox=%f,%f,%f,%f";
    /**
     * Prefix for STATIC_MAP, getMapSharingBody, deleteTagURL and deleteBookmarkURL, each of which
     * adds a path starting with '/'.
     */
    public static final byte[] SHIVEH_BASE_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114
    };

    public static final byte[] MAP_BASE_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 115,
            104, 105, 118, 101, 104, 63
    };
    public static final byte[] MAP_REVERSE_GEO_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 114,
            101, 118, 101, 114, 115, 101, 63
    };

    public static final byte[] MESSAGE_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 106, 115, 111, 110, 112, 108, 97, 99,
            101, 104, 111, 108, 100, 101, 114, 46, 116, 121, 112, 105, 99, 111, 100, 101,
            46, 99, 111, 109, 47, 112, 111, 115, 116, 115
    };

    public static final byte[] SIGN_IN_OUT_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 97,
            117, 116, 104, 101, 110, 116, 105, 99, 97, 116, 101
    };

    public static final byte[] FORGOT_PASSWORD_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 97,
            117, 116, 104, 47, 102, 111, 114, 103, 111, 116, 45, 112, 97, 115, 115, 119,
            111, 114, 100, 63
    };

    public static final byte[] MAP_CREATE_TICKET_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 116,
            98, 116, 47, 116, 105, 99, 107, 101, 116, 115
    };

    /**
     * Holds the bytes of MAP_CREATE_TICKET_URL followed by further bytes, so this address extends
     * the ticket address.
     */
    public static final byte[] MAP_CREATE_REPORT_TICKET_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 116,
            98, 116, 47, 116, 105, 99, 107, 101, 116, 115, 47, 114, 101, 112, 111, 114,
            116
    };

    /**
     * Same byte values as MAP_CREATE_TICKET_URL but a separate array, so editing one leaves the
     * other unchanged.
     */
    public static final byte[] MAP_TICKET_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 116,
            98, 116, 47, 116, 105, 99, 107, 101, 116, 115
    };

    public static final byte[] UPLOAD_MEDIA_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 109,
            101, 100, 105, 97, 47
    };

    public static final byte[] WEATHER_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 119,
            101, 97, 116, 104, 101, 114, 47, 119, 101, 97, 116, 104, 101, 114, 47
    };
    public static final byte[] WEATHER_ALL_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 119,
            101, 97, 116, 104, 101, 114, 47, 119, 101, 97, 116, 104, 101, 114, 115, 47,
            97, 108, 108, 47
    };

    public static final String WEATHER_IMAGE_BASE_URL = "http://openweathermap.org/img/w/";

    public static final byte[] TAG_BASE_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 116,
            98, 116, 47, 116, 97, 103, 115
    };

    public static final byte[] SEARCH_ADDRESS_API = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 115,
            101, 97, 114, 99, 104
    };

    public static final byte[] FEEDBACK_SEARCH_API = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 115,
            101, 97, 114, 99, 104, 47, 102, 101, 101, 100, 98, 97, 99, 107
    };

    public static final byte[] SEARCH_AUTO_COMPLETE_API = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 115,
            101, 97, 114, 99, 104, 47, 97, 117, 116, 111, 99, 111, 109, 112, 108, 101,
            116, 101
    };
    public static final byte[] SEARCH_POST_CODE_API = {
            104, 116, 116, 112, 115, 58, 47, 47, 111, 108, 100, 46, 109, 97, 112, 46,
            105, 114, 47, 103, 101, 111, 99, 111, 100, 101, 47, 112, 111, 115, 116, 99, 111,
            100, 101, 47, 115, 101, 97, 114, 99, 104, 47
    };

    /**
     * Built once, when the class is initialised, from SHIVEH_BASE_URL. That field must stay
     * declared above this line, because a static initialiser may not read a later field by its
     * simple name. The five %s placeholders are, in order, width, height, the two marker
     * coordinates and the zoom level.
     */
    public static final String STATIC_MAP = new String(SHIVEH_BASE_URL) + "/static?width=%s&height=%s&markers=color:blue|%s,%s&&zoom_level=%s";
    public static final byte[] MAP_BOOKMARK_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 116,
            98, 116, 47, 98, 111, 111, 107, 109, 97, 114, 107, 115
    };

    /**
     * Same bytes as MAP_BOOKMARK_URL, kept as a separate array; getBookmarkListURL reads only this
     * one.
     */
    public static final byte[] MAP_BOOKMARK_URL_LIST = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 116,
            98, 116, 47, 98, 111, 111, 107, 109, 97, 114, 107, 115
    };

    public static final byte[] BICYCLE_ROUTE_DRIVING_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 114,
            111, 117, 116, 101, 115, 47, 98, 105, 99, 121, 99, 108, 101, 47, 118, 49,
            47, 100, 114, 105, 118, 105, 110, 103, 47
    };

    public static final byte[] BICYCLE_GLOBAL_ROUTE_DRIVING_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 119, 111, 114, 108, 100, 46, 109, 97,
            112, 46, 105, 114, 47, 114, 111, 117, 116, 101, 115, 47, 98, 105, 99, 121,
            99, 108, 101, 47, 118, 49, 47, 100, 114, 105, 118, 105, 110, 103, 47
    };

    public static final byte[] WALK_ROUTE_DRIVING_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 114,
            111, 117, 116, 101, 115, 47, 102, 111, 111, 116, 47, 118, 49, 47, 100, 114,
            105, 118, 105, 110, 103, 47
    };

    public static final byte[] WALK_GLOBAL_ROUTE_DRIVING_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 119, 111, 114, 108, 100, 46, 109, 97,
            112, 46, 105, 114, 47, 114, 111, 117, 116, 101, 115, 47, 102, 111, 111, 116,
            47, 118, 49, 47, 100, 114, 105, 118, 105, 110, 103, 47
    };

    /**
     * Same byte values as SEARCH_ADDRESS_API, held in its own array.
     */
    public static final byte[] POI_SEARCH_ADDRESS_API = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 115,
            101, 97, 114, 99, 104
    };

    public static final byte[] LOCAL_URL_GMAIL_LOGIN = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 97,
            117, 116, 104, 47, 115, 111, 99, 105, 97, 108, 47, 109, 111, 98, 105, 108,
            101, 47, 114, 101, 100, 105, 114, 101, 99, 116, 63, 116, 111, 107, 101, 110, 61
    };

    public static final byte[] DEFAULT_ROUTE_DRIVING_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 114,
            111, 117, 116, 101, 115, 47, 114, 111, 117, 116, 101, 47, 118, 49, 47, 100,
            114, 105, 118, 105, 110, 103, 47
    };

    public static final byte[] DEFAULT_GLOBAL_ROUTE_DRIVING_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 119, 111, 114, 108, 100, 46, 109, 97,
            112, 46, 105, 114, 47, 114, 111, 117, 116, 101, 115, 47, 114, 111, 117, 116,
            101, 47, 118, 49, 47, 100, 114, 105, 118, 105, 110, 103, 47
    };

    public static final byte[] DEFAULT_ROUTE_DRIVING_URL_TEMP = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 114,
            111, 117, 116, 101, 115, 47, 102, 117, 108, 108, 47, 118, 49, 47, 100,
            114, 105, 118, 105, 110, 103, 47
    };

    public static final byte[] EVENODD_ROUTE_DRIVING_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 114,
            111, 117, 116, 101, 115, 47, 122, 111, 106, 111, 102, 97, 114, 100, 47, 118,
            49, 47, 100, 114, 105, 118, 105, 110, 103, 47
    };
    public static final byte[] EVENODD_GLOBAL_ROUTE_DRIVING_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 119, 111, 114, 108, 100, 46, 109, 97,
            112, 46, 105, 114, 47, 114, 111, 117, 116, 101, 115, 47, 122, 111, 106, 111,
            102, 97, 114, 100, 47, 118, 49, 47, 100, 114, 105, 118, 105, 110, 103, 47
    };

    public static final byte[] TRAFFIC_ROUTE_DRIVING_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 114,
            111, 117, 116, 101, 115, 47, 116, 97, 114, 104, 47, 118, 49, 47, 100,
            114, 105, 118, 105, 110, 103, 47
    };
    public static final byte[] TRAFFIC_GLOBAL_ROUTE_DRIVING_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 119, 111, 114, 108, 100, 46, 109, 97,
            112, 46, 105, 114, 47, 114, 111, 117, 116, 101, 115, 47, 116, 97, 114, 104,
            47, 118, 49, 47, 100, 114, 105, 118, 105, 110, 103, 47
    };

    public static final String BASE_ROUTE_URL = "https://zallenex.ir/routes/";

    public static final byte[] SIGN_UP_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 97,
            117, 116, 104, 47, 117, 115, 101, 114, 115
    };
    public static final byte[] VERIFICATION_CODE_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 97,
            117, 116, 104, 47, 115, 109, 115
    };
    public static final byte[] SUPPORT_MAP_URL = {
            104, 116, 116, 112, 58, 47, 47, 115, 117, 112, 112, 111, 114, 116, 46, 109,
            97, 112, 46, 105, 114, 47, 97, 112, 105, 47, 105, 110, 100, 101, 120, 46,
            112, 104, 112, 47, 84, 105, 99, 107, 101, 116, 115, 47, 84, 105, 99, 107,
            101, 116
    };
    /**
     * Equals TAG_BASE_URL's bytes plus one trailing byte; getTagURL appends the id directly after
     * it.
     */
    public static final byte[] GET_TAG_URL = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 116,
            98, 116, 47, 116, 97, 103, 115, 47
    };

    public static final byte[] GET_PROFILE = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 97,
            117, 116, 104, 47, 117, 115, 101, 114, 115, 47
    };

    /**
     * Same byte values as GET_PROFILE, held in its own array.
     */
    public static final byte[] UPDATE_PROFILE = {
            104, 116, 116, 112, 115, 58, 47, 47, 109, 97, 112, 46, 105, 114, 47, 97,
            117, 116, 104, 47, 117, 115, 101, 114, 115, 47
    };

    /**
     * When the system property "sdk_services.server" is set (e.g. "http://127.0.0.1:8080"), the
     * same address on that server: scheme, host and port are replaced, path and query kept.
     * Unset, the address is returned unchanged.
     */
    public static String serverUrl(String url) {
        // The property is read on every call, so setting or clearing it applies to the next
        // address passed in.
        String server = System.getProperty("sdk_services.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int host = url.indexOf("://") + 3;
        // path is -1 when no '/' follows the host. Then only "/" is appended, so anything after
        // the host, a query included, is not carried over.
        int path = url.indexOf('/', host);
        // replaceAll strips every trailing '/' from the server. With server "s/" and path "/p?q=1"
        // the result is "s/p?q=1", not "s//p?q=1".
        return server.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    /**
     * The id is appended as given, without URL encoding; a null id yields the text "null" through
     * string concatenation.
     */
    public static String getTagURL(String tagId) {
        return new String(GET_TAG_URL) + tagId;
    }

    /**
     * A skip of 0 gives the bare list address. Any other value, negative ones included, adds
     * "?$skip=" and the number, so skip 20 ends the address with "?$skip=20".
     */
    public static String getBookmarkListURL(int skip) {
        if (skip == 0)
            return new String(MAP_BOOKMARK_URL_LIST);
        else
            return new String(MAP_BOOKMARK_URL_LIST) + "?$skip=" + skip;
    }

    /**
     * visibility 0 selects the public filter and every other value the self filter; a non-zero
     * skip appends "&$skip=N". Example: visibility 1 and skip 10 add "?$filter=accessibility eq
     * self&$skip=10" after the tag address. The spaces in the filter are left unencoded.
     */
    public static String getLoadMoreTag(int visibility, int skip) {
        if (skip == 0)
            return visibility == 0 ? (new String(TAG_BASE_URL) + "?$filter=accessibility eq public") : (new String(TAG_BASE_URL) + "?$filter=accessibility eq self");

        return visibility == 0 ? (new String(TAG_BASE_URL) + "?$filter=accessibility eq public&$skip=" + skip) : (new String(TAG_BASE_URL) + "?$filter=accessibility eq self&$skip=" + skip);
    }

    /**
     * Built from SHIVEH_BASE_URL and a literal path, not from TAG_BASE_URL; the id is appended
     * unencoded.
     */
    public static String deleteTagURL(String id) {
        return new String(SHIVEH_BASE_URL) + "/tbt/tags/" + id;
    }

    /**
     * Follows the same pattern as deleteTagURL for bookmarks; the id is appended unencoded.
     */
    public static String deleteBookmarkURL(String id) {
        return new String(SHIVEH_BASE_URL) + "/tbt/bookmarks/" + id;
    }

    /**
     * Both places are written latitude first, and each %f gives six decimals, so a latitude of
     * 35.7 becomes 35.700000. Time, date and mode are inserted as given, without URL encoding.
     */
    public static String getPublicTransportURL(MapirLatLng originLatLng, MapirLatLng destinationLatLng, String time, String date, Double maxWalkDistance, String transportationType) {
        // The walking distance is in metres; when maxWalkDistance is null, 804.672 (half a mile)
        // is sent.
        double walkDistance = maxWalkDistance == null ? 804.672 : maxWalkDistance;
        // %f writes six decimals with a point, whatever the device's locale, so the ','
        // separators stay the only commas.
        return String.format(Locale.US,
                "http://zallenex.ir/public-transport/routers/default/plan?" +
                        "fromPlace=%f,%f&" +
                        "toPlace=%f,%f&" +
                        "time=%s&" +
                        "date=%s&" +
                        "mode=%s&" +
                        "maxWalkDistance=%f&" +
                        "arriveBy=false&" +
                        "wheelchair=false&" +
                        "locale=en"
                , originLatLng.latitude
                , originLatLng.longitude
                , destinationLatLng.latitude
                , destinationLatLng.longitude
                , time
                , date
                , transportationType
                , walkDistance);
    }

    public static final int FIRST_POS = 0;
    public static final int SECOND_POS = 1;
    public static final int THIRD_POS = 2;


    public static final int BACK_PRESSED_RESULT_CODE = 99009;
    public static final int FAILED_RESULT_CODE = 99909;

    public static final int MIN_LENGTH_PASSWORD = 8;

    /**
     * The zoom level is fixed at 17. The coordinates enter through string concatenation, so they
     * take Java's default text form rather than a fixed number of decimals.
     */
    public static String getMapSharingBody(MapirLatLng latLng) {

        return new String(SHIVEH_BASE_URL) + "/lat/" + latLng.latitude + "/lng/" + latLng.longitude + "/z/17";
    }

    public static String getAlopeykUrl(String startDate, String startTime, String endDate, String endTime,
                                MapirLatLng startLatLng, MapirLatLng endLatLng) {


        // Only %s is used, so the default locale does not change the output. screenArea joins the
        // two points as latitude;longitude, with '/' between start and end: start 35.7, 51.4 and
        // end 35.8, 51.5 give "35.7;51.4/35.8;51.5". The ';' and '/' are not encoded.
        return String.format("https://zallenex.ir/tpsp/parking/search?" +
                        "StartDate=%s&" +
                        "StartTime=%s&" +
                        "EndDate=%s&" +
                        "EndTime=%s&" +
                        "screenArea=%s",
                startDate,
                startTime,
                endDate,
                endTime,
                startLatLng.latitude + ";" + startLatLng.longitude + "/" + endLatLng.latitude + ";" + endLatLng.longitude

        );
    }

}
