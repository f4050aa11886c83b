/*
 * Turns caller arguments into requests for remote search, routing, weather, map image, account,
 * tag, bookmark and ticket services, all sent through the one MapirServiceClient in repository.
 * Each method formats its input (Gson JSON for object bodies, hand-built strings for query and
 * path pieces), asks the client for an observable, subscribes it on the RxJava io scheduler,
 * observes on the Android main thread and attaches a subscriber built from this helper and the
 * listener. Methods return at once, and results reach the listener later on the main thread. Calls
 * share only the client, plus one result list per upload batch.
 */
package ir.zallenex.sdk_services;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import ir.zallenex.sdk_common.MapirLatLng;
import ir.zallenex.sdk_services.api2.MapirServiceClient;
import ir.zallenex.sdk_services.models.MapirAuthenticate;
import ir.zallenex.sdk_services.models.MapirAuthenticateResponse;
import ir.zallenex.sdk_services.models.MapirBookmark;
import ir.zallenex.sdk_services.models.MapirForgotEntity;
import ir.zallenex.sdk_services.models.MapirGeometry;
import ir.zallenex.sdk_services.models.MapirLogin;
import ir.zallenex.sdk_services.models.MapirLoginResponse;
import ir.zallenex.sdk_services.models.MapirMedia;
import ir.zallenex.sdk_services.models.MapirNetworkEntity;
import ir.zallenex.sdk_services.models.MapirProfile;
import ir.zallenex.sdk_services.models.MapirProfileResponse;
import ir.zallenex.sdk_services.models.MapirPublicTransportResponse;
import ir.zallenex.sdk_services.models.MapirReportTicket;
import ir.zallenex.sdk_services.models.MapirResendVerification;
import ir.zallenex.sdk_services.models.MapirReverse;
import ir.zallenex.sdk_services.models.MapirRouteResponse;
import ir.zallenex.sdk_services.models.MapirSearch;
import ir.zallenex.sdk_services.models.MapirSearchPostCode;
import ir.zallenex.sdk_services.models.MapirSearchResponse;
import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;
import ir.zallenex.sdk_services.models.MapirTag;
import ir.zallenex.sdk_services.models.MapirTicket;
import ir.zallenex.sdk_services.models.MapirWeatherItem;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Call services by this class.
 */

public class ServiceHelper {

    /**
     * Created once in the constructor and used by every request method, so all calls share one
     * client instance.
     */
    private MapirServiceClient repository;

    public void getReverseGeoInfo(final Double lat, final Double lng, final ResponseListener<MapirReverse> listener)  {
        // %s on a Double prints its toString, so lat 35.7 and lng 51.4 give lat=35.7&lon=51.4; a
        // null coordinate prints as null rather than failing.
        String requestParam = String.format("lat=%s&lon=%s",lat,lng);
        // The network call runs on an io thread and the subscriber is called back on the main
        // thread, so the listener may touch views; every method below uses the same pairing.
        repository.getReverseGeocode(requestParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReverseGeoSubscriber(this,listener));
    }

    public void getRouteInfo(final MapirLatLng origin, final MapirLatLng destination,final RouteMode routeMode, final ResponseListener<MapirRouteResponse> listener) {
        // The points and mode are handed over unchanged; no formatting happens in this helper.
        repository.getRoute(origin,destination,routeMode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RouteResponseSubscriber(this,listener));
    }

    /**
     * Posts a JSON search body holding the text, a point location and, when points are given, a
     * polygon filter, and reports the reply through SearchResponseSubscriber.
     */
    public void search( String text, final Double lat, final Double lng, List<MapirLatLng> rectangleFilterPoints,final ResponseListener<MapirSearchResponse> listener) {

        MapirSearch search = new MapirSearch();
        search.text = text;
        MapirGeometry position = new MapirGeometry();
        position.coordinates = new ArrayList<>();
        // Coordinates are stored longitude first, as GeoJSON orders them; a missing lat or lng
        // becomes 0.0, so a null position sends [0.0, 0.0] instead of throwing on unboxing.
        position.coordinates.add(lng == null ? 0.0D :lng);
        position.coordinates.add(lat == null ? 0.0D :lat);
        position.type = "Point";
        search.location = position;

        // A null or empty list skips the filter and leaves search.geom untouched.
        if (rectangleFilterPoints != null && !rectangleFilterPoints.isEmpty()){
            MapirSearch.MaptexPosition geom = new MapirSearch.MaptexPosition();
            geom.coordinates = new ArrayList<>();
            // Each point becomes a [longitude, latitude] pair in input order; nothing checks that
            // the points form a rectangle, so any number of points is accepted.
            for (int i = 0;i<rectangleFilterPoints.size();i++){
                List<Double> coord = new ArrayList<>();
                coord.add(rectangleFilterPoints.get(i).longitude);
                coord.add(rectangleFilterPoints.get(i).latitude);
                geom.coordinates.add(coord);
                // close the polygon ring with the first point
                if (i == rectangleFilterPoints.size() - 1){
                    // For four corners A, B, C, D the list ends as A, B, C, D, A: size plus one
                    // entries, the last equal to the first. A single point yields A, A.
                    List<Double> closingCoord = new ArrayList<>();
                    closingCoord.add(rectangleFilterPoints.get(0).longitude);
                    closingCoord.add(rectangleFilterPoints.get(0).latitude);
                    geom.coordinates.add(closingCoord);
                }
            }
            geom.type = "Polygon";
            search.geom = geom;
        }

        // Gson serializes every field of search; a fresh Gson is made per call, as in the other
        // JSON-posting methods.
        String postParam = new Gson().toJson(search);
        repository.searchAddress(postParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResponseSubscriber(this,listener));
    }


    /**
     * Builds the same text and point body as search, without any polygon filter, and sends it to
     * the client's searchPlaces call.
     */
    public void autoCompleteSearch(String text, final Double lat, final Double lng, List<MapirLatLng> rectangleFilterPoints, final ResponseListener<MapirSearchResponse> listener) {

        MapirSearch search = new MapirSearch();
        search.text = text;
        MapirGeometry position = new MapirGeometry();
        position.coordinates = new ArrayList<>();
        position.coordinates.add(lng == null ? 0.0D :lng);
        position.coordinates.add(lat == null ? 0.0D :lat);
        position.type = "Point";
        search.location = position;
        String postParam = new Gson().toJson(search);


        repository.searchPlaces(postParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AutoCompleteSubscriber(this,listener));
    }

    /**
     * Starts one upload per path at once; every subscriber shares the same uploadedMedia list and gets
     * the full path list. An empty list starts nothing, so the listener is never called by this
     * method.
     */
    private void uploadMediasByPath(String token, List<String> filePaths, final ResponseListener<List<MapirMedia>> listener)  {
        // Created fresh per call, so separate batches never share results.
        final ArrayList<MapirMedia> uploadedMedia = new ArrayList<>();
        for(String filePath : filePaths) {
            // Uploads start in loop order but run on io threads, so replies may arrive in any
            // order.
            repository.uploadMediaByPath(token,filePath).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PathUploadSubscriber(this,listener,uploadedMedia,filePaths));
        }
    }


    /**
     * Same fan-out as uploadMediasByPath with File objects instead of paths: one upload per file,
     * one shared result list per call, and nothing started for an empty list.
     */
    private void uploadMediasByFile(String token, List<File> files, final ResponseListener<List<MapirMedia>> listener) {
        final ArrayList<MapirMedia> uploadedMedia = new ArrayList<>();
        for (File file : files) {
            repository.uploadMedia(token,file).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FileUploadSubscriber(this,listener,uploadedMedia,files));
        }
    }

    private void sendTicket( String token, MapirTicket ticket, final ResponseListener<MapirSimpleNetworkEntity> listener)  {
        // The ticket is sent as JSON, with the token passed to the client as a separate argument.
        String postParam =new Gson().toJson(ticket);
        repository.sendTicket(token,postParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TicketSubscriber(this,listener));
    }

    public void getStaticMap(final double centerLat, final double centerLng, final int zoomLevel,  final ResponseListener<Bitmap> listener) {
        // Center and zoom go to the client as raw numbers; the result reaches the listener as a
        // Bitmap.
        repository.getMapImage(centerLat,centerLng, zoomLevel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BitmapSubscriber(this,listener));
    }


    public void getAllWeatherInfo( final ResponseListener<List<MapirWeatherItem>> listener) {
        // Takes no arguments besides the listener; the whole list arrives in one reply.
        repository.getWeatherItems().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeatherListSubscriber(this,listener));
    }


    public void getWeatherInfo(final Double lat, final Double lng, final ResponseListener<MapirWeatherItem> listener) {
        // Concatenation puts lat first, so 35.7 and 51.4 make 35.7,51.4, the opposite of the
        // longitude-first order in search; a null becomes the text null.
        String requestParam = lat + "," + lng;
        repository.getWeatherItem(requestParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeatherItemSubscriber(this,listener));
    }

    private void getTagList( final int visibility, final String token, final int skip, final ResponseListener<ArrayList<MapirTag>> listener) {
        // Visibility, token and skip pass through untouched; the reply is typed as an ArrayList of
        // tags.
        repository.getTags(visibility, token, skip).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TagListSubscriber(this,listener));
    }


    public void searchPostCode(String postCode,  final ResponseListener<MapirSearchPostCode> listener)  {
        // The post code is forwarded as given, with no trimming or validation.
        repository.getPostCode(postCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchPostCodeSubscriber(this,listener));
    }


    private void getTag( String token, String tagId, final ResponseListener<MapirTag> listener) {
        // Fetches one tag by id with the caller's token.
        repository.getTag(token, tagId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstTagSubscriber(this,listener));
    }

    private void deleteTag(String token, String tagId, final ResponseListener<MapirSimpleNetworkEntity> listener) {
        // Deletions reply with a simple status entity rather than the deleted tag.
        repository.deleteTag(token, tagId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TagDeleteSubscriber(this,listener));
    }

    private void sendReportTag(String token, String tagId, final ResponseListener<MapirSimpleNetworkEntity> listener) {
        MapirReportTicket ticket = new MapirReportTicket();
        // Only the description is set: tag id 42 gives tag:42, and other report fields keep the
        // values of a new MapirReportTicket.
        ticket.description = "tag:" + tagId;
        String postParam = new Gson().toJson(ticket);
        repository.reportTag(token,postParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportTagSubscriber(this,listener));
    }


    private void verifyUser(final String email, final String code, final ResponseListener<MapirAuthenticateResponse> listener)  {
        // The code comes before the email in the path, so code 1234 gives /1234/ followed by the
        // email; neither part is encoded here.
        String requestParam = "/" + code + "/" + email;
        repository.verifyUser(requestParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyUserSubscriber(this,listener));
    }


    private void getTicketList( String token, final ResponseListener<List<MapirTicket>> listener) {
        // Lists the tickets tied to the token, delivered as a List through TicketListSubscriber.
        repository.getTickets(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TicketListSubscriber(this,listener));
    }


    private void getBookmarkList( String token, final int skip, final ResponseListener<List<MapirBookmark>> listener) {
        // Skip is passed straight to the client; the helper keeps no paging state between calls.
        repository.getBookmarks(token, skip).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkListSubscriber(this,listener));
    }

    private void createBookmark(String token, MapirBookmark bookmark, final ResponseListener<MapirSimpleNetworkEntity> listener)  {
        // The whole bookmark is serialized with Gson and sent with the token.
        String postParam = new Gson().toJson(bookmark);
        repository.createBookmark(token,postParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkSaveSubscriber(this,listener));
    }


    private void deleteBookmark( String token, String bookmarkId, final ResponseListener<MapirSimpleNetworkEntity> listener) {
        // Deletes by id; as with tags, the listener receives a simple status entity.
        repository.deleteBookmark(token, bookmarkId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkDeleteSubscriber(this,listener));
    }

    private void forgetPassword(String username, final ResponseListener<MapirForgotEntity> listener) {
        // Only the username is sent; the reply type is MapirForgotEntity.
        repository.forgotPassword(username).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForgotEntitySubscriber(this,listener));

    }

    private void getProfile( String profileId, String token, final ResponseListener<MapirProfileResponse> listener) {
        // Profile id comes before token here, the same order updateProfile uses.
        repository.getProfile(profileId, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileResponseSubscriber(this,listener));
    }

    /**
     * Each profile field is wrapped in a one-element array. Null arguments become arrays holding
     * one null.
     */
    private void  updateProfile(String profileId, String token, String nickName, String phoneNumber, String email, String address, final ResponseListener<MapirProfileResponse> listener) {
        // Gson writes each field as a one-element JSON array inside data, so every call sends all
        // four fields.
        MapirProfile profileEntity = new MapirProfile();
        MapirProfile.ProfileData data = new MapirProfile.ProfileData();
        data.nickname = new String[]{nickName};
        data.phone = new String[]{phoneNumber};
        data.email = new String[]{email};
        data.address = new String[]{address};
        profileEntity.data = data;
        String postParam = new Gson().toJson(profileEntity);
        repository.updateProfile(profileId, token, postParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileUpdateSubscriber(this,listener));
    }

    private  void signoutUser(String token, final ResponseListener<MapirSimpleNetworkEntity> listener) {
        // Only the token is sent; the listener gets a simple status entity.
        repository.signOut(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignOutSubscriber(this,listener));
    }

    private  void loginUser(MapirLogin loginEntity, final ResponseListener<MapirLoginResponse> listener) {
        // The caller-built login object is posted as JSON; the one-argument overload below reports
        // through LoginCallback instead.
        String postParam = new Gson().toJson(loginEntity);
        repository.loginUser(postParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResponseSubscriber(this,listener));
    }

    private void loginUserByGmail(String idToken, final ResponseListener<MapirLoginResponse> listener) {
        // The id token is forwarded unchanged to the client's loginByGmail call, and the reply
        // uses the same login response type as loginUser.
        repository.loginByGmail(idToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GmailLoginSubscriber(this,listener));
    }

    private  void createOrModifyTag( String token, MapirTag tag, final ResponseListener<MapirSimpleNetworkEntity> listener){
        // Create and modify share this path; the whole tag is posted as JSON to the client's
        // updateTag call.
        String postParam = new Gson().toJson(tag);
        repository.updateTag(token,postParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TagSaveSubscriber(this,listener));
    }

    private  void signupUser(MapirAuthenticate signupEntity, final ResponseListener<MapirAuthenticateResponse> listener) {
        // Serializes the signup object and posts it without a token; the reply uses the same type
        // as verifyUser.
        String postParam = new Gson().toJson(signupEntity);
        repository.signUp(postParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignUpSubscriber(this,listener));

    }

    /**
     * The repository call takes maxWalkDistance before mode, the reverse of this method's order.
     */
    public void getPublicTrnasportRoute(MapirLatLng origin, MapirLatLng destination, PublicTransportMode mode, Double maxWalkDistance, final ResponseListener<MapirPublicTransportResponse> listener) {
        // maxWalkDistance is a boxed Double and may be null; it is passed on without a default.
        repository.getPublicTransportRoute(origin,destination,maxWalkDistance,mode)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PublicTransportSubscriber(this,listener));
    }

    public void getGlobalRouteInfo(MapirLatLng origin, MapirLatLng destination, RouteMode routeMode, ResponseListener<MapirRouteResponse> listener) {
        // Same shape as getRouteInfo, but sent through getGlobalRoute and reported by
        // GlobalRouteSubscriber.
        repository.getGlobalRoute(origin,destination,routeMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GlobalRouteSubscriber(this,listener));
    }

    private void resendVerificationCode(String email, ResponseListener<MapirResendVerification> listener) {
        // Builds a path piece with a leading slash, so email x gives /x, in the same style as
        // verifyUser.
        String postParam = "/" + email;
        repository.resendVerification(postParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResendVerificationSubscriber(this,listener));
    }

    private void sendFeedback(RequestBody formBody, ResponseListener<MapirNetworkEntity> listener) {
        // The form body is built by the caller and forwarded as is, with no Gson step.
        repository.sendSupportRequest(formBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackSubscriber(this,listener));
    }

    /**
     * Overload that reports only success or an error message through LoginCallback instead of a
     * typed response listener.
     */
    private void loginUser(LoginCallback callback) {
        MapirLogin loginEntity = new MapirLogin();
        loginEntity.user = "demo_user";
        loginEntity.pass = "YOUR_PASSWORD";
        String postParam = new Gson().toJson(loginEntity);
        repository.loginUser(postParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginCallbackSubscriber(this,callback));
    }

    /**
     * The client is created eagerly, so every method can use repository right after construction.
     */
    public ServiceHelper() {
        repository = new MapirServiceClient();
    }

    /**
     * Two-outcome callback for the loginUser overload; it is package-private, so only code in this
     * package can see it.
     */
    interface LoginCallback {
        void onSuccess();
        void onError(String errorMessage);
    }




}
