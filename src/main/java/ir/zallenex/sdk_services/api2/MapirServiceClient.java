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
 * Thin facade over ApiService; every method returns the repository's Observable unchanged. Several
 * public names differ from the repository call they make, so the target call, not the name,
 * decides the behaviour.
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
     * Forwards paging arguments in the order after, query, limit.
     */
    public Observable<ArrayList<MapirTag>> getTags(int after, String query, int limit) {
       return repository.getLoadMoreTags(after,query,limit);
    }

    public Observable<Bitmap> getMapImage(double lat, double lon, int zoom) {
        return repository.getMapImage(lat,lon,zoom);
    }

    public Observable<MapirRouteResponse> getRoute(MapirLatLng source, MapirLatLng destination, RouteMode routeMode) {
        return repository.getGlobalRoute(source,destination,routeMode);
    }

    public Observable<MapirReverse> getReverseGeocode(String lat_lng) {
        return repository.getReverseGeocode(lat_lng);
    }

    public Observable<MapirPublicTransportResponse> getPublicTransportRoute(MapirLatLng origin, MapirLatLng destination,Double datetime, PublicTransportMode mode) {
        return repository.getPublicTransport(origin,destination,datetime,mode);
    }

    public Observable<MapirSearchResponse> searchPlaces(String text) {
        return repository.searchAutoComplete(text);
    }

    public Observable<List<MapirBookmark>> getBookmarks(String token,int limit) {
        return repository.getBookmarks(token,limit);
    }

    public Observable<MapirMedia> uploadMedia(String path, File mediaFile) {
        return repository.uploadMedia(path,mediaFile);
    }

    /**
     * Calls addBookmark despite the method name; the url and token decide what the server does.
     */
    public Observable<MapirSimpleNetworkEntity> removeSimpleEntity(String url, String authToken) {
        return repository.addBookmark(url,authToken);
    }

    public Observable<List<MapirTag>> getTagList(String url, String query) {
        return repository.searchTags(url,query);
    }

    public Observable<MapirResendVerification> resendVerification(String url) {
        return repository.resendVerification(url);
    }

    /**
     * Calls updateTag.
     */
    public Observable<MapirSimpleNetworkEntity> fetchSimpleEntity(String url, String authToken) {
        return repository.updateTag(url,authToken);
    }

    /**
     * Calls verifyCode with the url alone.
     */
    public Observable<MapirSimpleNetworkEntity> getSimpleEntity(String url) {
        return repository.verifyCode(url);
    }

    public Observable<MapirAuthenticateResponse> authenticate(String url) {
        return repository.authenticate(url);
    }

    public Observable<MapirWeatherItem> getWeatherItem(String cityName) {
        return repository.getWeather(cityName);
    }

    /**
     * Calls registerUser, passing url, token and username in that order.
     */
    public Observable<MapirProfileResponse> getProfile(String url,String authToken,String username) {
        return repository.registerUser(url,authToken,username);
    }

    /**
     * Calls downloadMedia.
     */
    public Observable<MapirMedia> getMediaItem(String url,String authToken) {
        return repository.downloadMedia(url,authToken);
    }

    /**
     * Calls shareLocation.
     */
    public Observable<MapirSimpleNetworkEntity> getSimpleEntityAlt(String url,String authToken) {
        return repository.shareLocation(url,authToken);
    }

    /**
     * Calls sendSupportRequest with the prepared body as given.
     */
    public Observable<MapirNetworkEntity> postNetworkEntity(RequestBody requestBody) {
        return repository.sendSupportRequest(requestBody);
    }

    /**
     * Calls deleteTag despite the update name.
     */
    public Observable<MapirSimpleNetworkEntity> updateSimpleEntity(String url, String authToken) {
        return repository.deleteTag(url,authToken);
    }

    public Observable<MapirForgotEntity> getForgottenPassword(String query) {
        return repository.forgotPassword(query);
    }

    /**
     * Calls refreshToken.
     */
    public Observable<MapirAuthenticateResponse> authenticateAlt(String query) {
        return repository.refreshToken(query);
    }

    public Observable<MapirSearchResponse> searchSecond(String query) {
        return repository.searchAddress(query);
    }

    /**
     * Calls resetPassword with query and auth.
     */
    public Observable<MapirSimpleNetworkEntity> getSimpleEntityByPair(String query, String auth) {
        return repository.resetPassword(query,auth);
    }

    /**
     * Calls getRoute, while getRoute above calls getGlobalRoute.
     */
    public Observable<MapirRouteResponse> getAlternativeRoute(MapirLatLng origin, MapirLatLng dest, RouteMode mode) {
        return repository.getRoute(origin,dest,mode);
    }

    public Observable<List<MapirTicket>> getTickets(String url) {
        return repository.getTickets(url);
    }

    /**
     * Calls signIn, while loginUser calls login; the two map to different repository calls.
     */
    public Observable<MapirLoginResponse> getLoginResponse(String query) {
        return repository.signIn(query);
    }

    public Observable<MapirLoginResponse> loginUser(String query) {
        return repository.login(query);
    }

    public Observable<MapirProfileResponse> getProfileItem(String query, String auth) {
        return repository.getProfile(query,auth);
    }

    public Observable<MapirSearchPostCode> getPostCode(String query) {
        return repository.searchPostCode(query);
    }

    /**
     * Calls editBookmark.
     */
    public Observable<MapirSimpleNetworkEntity> getSimpleResponse(String query,String auth) {
        return repository.editBookmark(query,auth);
    }
}
