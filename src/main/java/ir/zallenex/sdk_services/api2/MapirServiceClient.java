package ir.zallenex.sdk_services.api2;

import android.graphics.Bitmap;

import ir.zallenex.sdk_common.MapirLatLng;
import ir.zallenex.sdk_services.PublicTransportMode;
import ir.zallenex.sdk_services.RouteMode;
import ir.zallenex.sdk_services.api.ApiService;
import ir.zallenex.sdk_services.api.ApiServiceImpl;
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
 * Thin facade over ApiService; every method returns the repository's Observable unchanged.
 */
public class MapirServiceClient implements MapirService {

    private ApiService repository=null;


    public MapirServiceClient() {
        // Each client makes its own ApiServiceImpl; instances share no repository state.
        repository = new ApiServiceImpl();
    }

    public Observable<List<MapirWeatherItem>> getWeatherItems() {

      return repository.getWeatherItems();

    }

    /**
     * A visibility of 0 lists the public tags, any other value the user's own.
     */
    public Observable<ArrayList<MapirTag>> getTags(int visibility, String token, int skip) {
       return repository.getLoadMoreTags(visibility,token,skip);
    }

    public Observable<Bitmap> getMapImage(double lat, double lon, int zoom) {
        return repository.getMapImage(lat,lon,zoom);
    }

    public Observable<MapirRouteResponse> getGlobalRoute(MapirLatLng source, MapirLatLng destination, RouteMode routeMode) {
        return repository.getGlobalRoute(source,destination,routeMode);
    }

    public Observable<MapirReverse> getReverseGeocode(String query) {
        return repository.getReverseGeocode(query);
    }

    public Observable<MapirPublicTransportResponse> getPublicTransportRoute(MapirLatLng origin, MapirLatLng destination,Double maxWalkingDistance, PublicTransportMode mode) {
        return repository.getPublicTransport(origin,destination,maxWalkingDistance,mode);
    }

    public Observable<MapirSearchResponse> searchPlaces(String text) {
        return repository.searchAutoComplete(text);
    }

    public Observable<List<MapirBookmark>> getBookmarks(String token,int skip) {
        return repository.getBookmarks(token,skip);
    }

    public Observable<MapirMedia> uploadMedia(String token, File mediaFile) {
        return repository.uploadMedia(token,mediaFile);
    }

    /**
     * The token goes in the request header and the bookmark id into the URL.
     */
    public Observable<MapirSimpleNetworkEntity> deleteBookmark(String token, String bookmarkId) {
        return repository.deleteBookmark(token,bookmarkId);
    }

    public Observable<List<MapirTag>> getTag(String token, String tagId) {
        return repository.getTag(token,tagId);
    }

    public Observable<MapirResendVerification> resendVerification(String emailPath) {
        return repository.resendVerification(emailPath);
    }

    /**
     * Posts the tag JSON, which creates the tag or changes it.
     */
    public Observable<MapirSimpleNetworkEntity> updateTag(String token, String tagJson) {
        return repository.updateTag(token,tagJson);
    }

    /**
     * Ends the session of the given token.
     */
    public Observable<MapirSimpleNetworkEntity> signOut(String token) {
        return repository.signOut(token);
    }

    public Observable<MapirAuthenticateResponse> signUp(String signUpJson) {
        return repository.signUp(signUpJson);
    }

    public Observable<MapirWeatherItem> getWeatherItem(String location) {
        return repository.getWeather(location);
    }

    /**
     * Sends the profile JSON with a PUT to the profile's URL.
     */
    public Observable<MapirProfileResponse> updateProfile(String profileId,String token,String profileJson) {
        return repository.updateProfile(profileId,token,profileJson);
    }

    /**
     * Uploads the file found at filePath.
     */
    public Observable<MapirMedia> uploadMediaByPath(String token,String filePath) {
        return repository.uploadMediaByPath(token,filePath);
    }

    /**
     * Reports a tag by posting a report ticket.
     */
    public Observable<MapirSimpleNetworkEntity> reportTag(String token,String ticketJson) {
        return repository.reportTag(token,ticketJson);
    }

    /**
     * Calls sendSupportRequest with the prepared body as given.
     */
    public Observable<MapirNetworkEntity> sendSupportRequest(RequestBody body) {
        return repository.sendSupportRequest(body);
    }

    /**
     * The token goes in the request header and the tag id into the URL.
     */
    public Observable<MapirSimpleNetworkEntity> deleteTag(String token, String tagId) {
        return repository.deleteTag(token,tagId);
    }

    public Observable<MapirForgotEntity> forgotPassword(String username) {
        return repository.forgotPassword(username);
    }

    /**
     * Verifies the sign-up code; the path is "/code/email".
     */
    public Observable<MapirAuthenticateResponse> verifyUser(String codeAndEmailPath) {
        return repository.verifyUser(codeAndEmailPath);
    }

    public Observable<MapirSearchResponse> searchAddress(String searchJson) {
        return repository.searchAddress(searchJson);
    }

    /**
     * Creates a ticket from the ticket JSON.
     */
    public Observable<MapirSimpleNetworkEntity> sendTicket(String token, String ticketJson) {
        return repository.sendTicket(token,ticketJson);
    }

    /**
     * Uses the route URLs of the mode; getGlobalRoute uses the global ones.
     */
    public Observable<MapirRouteResponse> getRoute(MapirLatLng origin, MapirLatLng dest, RouteMode mode) {
        return repository.getRoute(origin,dest,mode);
    }

    public Observable<List<MapirTicket>> getTickets(String token) {
        return repository.getTickets(token);
    }

    /**
     * Signs in with a Gmail id token, while loginUser signs in with the user's credentials.
     */
    public Observable<MapirLoginResponse> loginByGmail(String idToken) {
        return repository.loginByGmail(idToken);
    }

    public Observable<MapirLoginResponse> loginUser(String loginJson) {
        return repository.login(loginJson);
    }

    public Observable<MapirProfileResponse> getProfile(String profileId, String token) {
        return repository.getProfile(profileId,token);
    }

    public Observable<MapirSearchPostCode> getPostCode(String postCode) {
        return repository.searchPostCode(postCode);
    }

    /**
     * Posts the bookmark JSON as a new bookmark.
     */
    public Observable<MapirSimpleNetworkEntity> createBookmark(String token,String bookmarkJson) {
        return repository.createBookmark(token,bookmarkJson);
    }
}
