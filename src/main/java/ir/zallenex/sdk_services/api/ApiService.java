package ir.zallenex.sdk_services.api;

import android.graphics.Bitmap;

import ir.zallenex.sdk_common.MapirLatLng;
import ir.zallenex.sdk_services.PublicTransportMode;
import ir.zallenex.sdk_services.RouteMode;
import ir.zallenex.sdk_services.models.MapirAuthenticateResponse;
import ir.zallenex.sdk_services.models.MapirBookmark;
import ir.zallenex.sdk_services.models.MapirForgotEntity;
import ir.zallenex.sdk_services.models.MapirLoginResponse;
import ir.zallenex.sdk_services.models.MapirMedia;
import ir.zallenex.sdk_services.models.MapirNetworkEntity;
import ir.zallenex.sdk_services.models.MapirProfileResponse;
import ir.zallenex.sdk_services.models.MapirPublicTransportResponse;
import ir.zallenex.sdk_services.models.MapirResendVerification;
import ir.zallenex.sdk_services.models.MapirReverse;
import ir.zallenex.sdk_services.models.MapirRouteResponse;
import ir.zallenex.sdk_services.models.MapirSearchPostCode;
import ir.zallenex.sdk_services.models.MapirSearchResponse;
import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;
import ir.zallenex.sdk_services.models.MapirTag;
import ir.zallenex.sdk_services.models.MapirTicket;
import ir.zallenex.sdk_services.models.MapirWeatherItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * it defines different methods to communicate with the server api
 */
public interface ApiService {

    /**
     * deletes the tag
     *
     * @param token the user's token
     * @param tagId id of the tag to delete
     * @return a mapirSimpleNetworkEntity object representing service response
     */
    Observable<MapirSimpleNetworkEntity> deleteTag(String token, String tagId);

    /**
     * Fetches a weather item for the given location.
     *
     * @param location the location to fetch the weather for
     * @return a MapirWeatherItem
     */
    Observable<MapirWeatherItem> getWeather(String location);

    /**
     * Fetches a map image. The returned data will
     * be parsed to a <code>Bitmap</code> image
     *
     * @param lat          latitude of your center of the image map
     * @param lng        longitude of your  center of the image map
     * @param zoom          your zoom level
     *
     * @return a Bitmap instance of the map
     */
    Observable<Bitmap> getMapImage(final double lat, final double lng, final int zoom);

    /**
     * gets a collection of tags.
     *
     * @param visibility 0 for the public tags, any other value for the user's own tags
     * @param token the user's token
     * @param skip the number of tags to skip
     * @return a collection of <code>MapirTag</code>s
     */
    Observable<ArrayList<MapirTag>> getLoadMoreTags(int visibility, String token, int skip);

    /**
     * gets a route using public transport
     *
     * @param orig starting location
     * @param dest destination
     * @param maxWalkingDistance the maximum radius that the user is able to walk to find
     * a public transport service
     * @param transportMode which type of transport
     * @return MapirPublicTransportResponse a MapirPublicTransportResponse could be used to creating a path on map
     */


    Observable<MapirPublicTransportResponse> getPublicTransport(MapirLatLng orig,
                                                                MapirLatLng dest, Double maxWalkingDistance, PublicTransportMode transportMode);

    /**
     *
     * @param orig starting location
     * @param dest destination
     * @param routeMode which route mode should choose to find better route
     * @return MapirRouteResponse a MapirRouteResponse could be used to creating a path on map
     */
    Observable<MapirRouteResponse> getGlobalRoute(MapirLatLng orig,
                                                  MapirLatLng dest, RouteMode routeMode);
    /**
     *
     * @param orig starting location
     * @param dest destination
     * @param routeMode which route mode should choose to find better route
     * @return MapirRouteResponse a MapirRouteResponse could be used to creating a path on map
     */
    Observable<MapirRouteResponse> getRoute(MapirLatLng orig, MapirLatLng dest, RouteMode routeMode);

    /*Api calls*/

    Observable<List<MapirTag>> getTag(String token, String tagId);

    /**
     * Gets the user's bookmarks, leaving out the first skip of them.
     */
    Observable<List<MapirBookmark>> getBookmarks(String token, int skip);


    /**
     * uploads given file with given token id
     *
     * @param file the given file to upload
     * @param token the user's token
     * @return the uploaded media
     */
    Observable<MapirMedia> uploadMedia(String token, File file);

    /**
     * Reverse-geocodes a location string that is appended to the reverse-geocode URL.
     */
    Observable<MapirReverse> getReverseGeocode(String latLng);

    /**
     * Deletes the bookmark with the given id.
     */
    Observable<MapirSimpleNetworkEntity> deleteBookmark(String token, String bookmarkId);

    Observable<MapirProfileResponse> updateProfile(String profileId, String token, String profileJson);

    /**
     * Sends a prebuilt request body to the support endpoint.
     */
    Observable<MapirNetworkEntity> sendSupportRequest(RequestBody formBody);

    Observable<MapirResendVerification> resendVerification(String string);

    Observable<MapirSearchPostCode> searchPostCode(String postCode);

    Observable<MapirProfileResponse> getProfile(String profileId, String token);

    /**
     * Signs in with a Gmail id token, which is appended to the login URL.
     */
    Observable<MapirLoginResponse> loginByGmail(String idToken);

    Observable<MapirSimpleNetworkEntity> sendTicket(String token, String ticketJson);

    Observable<MapirAuthenticateResponse> signUp(String signUpJson);

    Observable<MapirSimpleNetworkEntity> signOut(String token);

    /**
     * Uploads the file at the given path.
     */
    Observable<MapirMedia> uploadMediaByPath(String token, String filePath);

    Observable<MapirSimpleNetworkEntity> createBookmark(String token, String bookmarkJson);

    /**
     * Searches addresses by posting the given body.
     */
    Observable<MapirSearchResponse> searchAddress(String searchJson);

    Observable<MapirSimpleNetworkEntity> reportTag(String token, String ticketJson);

    Observable<MapirForgotEntity> forgotPassword(String txt);

    /**
     * Fetches the tickets of the token's user.
     */
    Observable<List<MapirTicket>> getTickets(String token);

    /**
     * Verifies the user's sign-up code, sent as the path "/code/email".
     */
    Observable<MapirAuthenticateResponse> verifyUser(String codeAndEmailPath);

    Observable<MapirLoginResponse> login(String body);

    /**
     * Returns autocomplete suggestions for the posted text.
     */
    Observable<MapirSearchResponse> searchAutoComplete(String searchJson);

    Observable<MapirSimpleNetworkEntity> updateTag(String token, String tagJson);

    /**
     * Fetches every weather item in one call.
     */
    Observable<List<MapirWeatherItem>> getWeatherItems();

}
