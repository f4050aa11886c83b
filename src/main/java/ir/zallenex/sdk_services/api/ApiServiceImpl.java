/*
 * Each ApiService method is implemented by wrapping an OnSubscribe object in Observable.create and
 * passing it this instance, so no network work happens until something subscribes, and every
 * subscription sends the request again. OnSubscribe classes such as DeleteTagOnSubscribe call back
 * into the package-private helpers below. Those helpers build a URL from URLHelper constants or
 * builders, pick a request through RequestFactory, and return the raw response string from a
 * blocking execute(). The OnSubscribe then parses that string with the shared gson field. Besides
 * gson, the class keeps no state between calls.
 */
package ir.zallenex.sdk_services.api;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import ir.zallenex.sdk_common.MapirLatLng;
import ir.zallenex.sdk_services.MapUtils;
import ir.zallenex.sdk_services.PublicTransportMode;
import ir.zallenex.sdk_services.RouteMode;
import ir.zallenex.sdk_services.URLHelper;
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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ApiServiceImpl implements ApiService {
    /**
     * Package-private on purpose: OnSubscribe classes reach it as client.gson to turn response
     * strings into model objects, so every request made through one ApiServiceImpl shares this
     * parser.
     */
    Gson gson = new Gson();

    /**
     * Builds the public transport URL from both points, the time and date strings, the walking
     * distance and the mode name, then runs a blocking GET. Exceptions from the request propagate
     * to the caller.
     */
    final String requestPublicTransport(MapirLatLng origin, MapirLatLng destination, String time,
                                        String date, Double maxWalkDistance, String mode)
            throws Exception {

        String url = URLHelper.getPublicTransportURL(origin, destination, time, date, maxWalkDistance, mode);
        return RequestFactory.get(url).execute();
    }

    /**
     * The mode only selects the base URL; origin is appended as-is with no encoding, so the caller
     * must pass the coordinate part already formatted for the global routing endpoint.
     */
    String requestGlobalRoute(RouteMode mode, String origin)
            throws Exception {


        // Starts empty so the variable is assigned on every path, since the switch below has no
        // default branch.
        String url = "";

        switch (mode) {
            case BASIC:
                url = new StringBuilder().append(new String(URLHelper.DEFAULT_GLOBAL_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
            case TRAFFIC:
                url = new StringBuilder().append(new String(URLHelper.TRAFFIC_GLOBAL_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
            case EVENODD:
                url = new StringBuilder().append(new String(URLHelper.EVENODD_GLOBAL_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
            // BOTH uses the same even-odd global URL as EVENODD, so the two modes send identical
            // requests here.
            case BOTH:
                url = new StringBuilder().append(new String(URLHelper.EVENODD_GLOBAL_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
            case WALK:
                url = new StringBuilder().append(new String(URLHelper.WALK_GLOBAL_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
            case BICYCLE:
                url = new StringBuilder().append(new String(URLHelper.BICYCLE_GLOBAL_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
        }

        return RequestFactory.get(url).execute();
    }

    /**
     * A plain GET with no parameters and no token; the OnSubscribe that uses it parses the
     * response as a list of weather items.
     */
    final String requestWeatherAll() throws Exception {
        String url = new String(URLHelper.WEATHER_ALL_URL);
        return RequestFactory.get(url).execute();
    }

    /**
     * The visibility and skip go into the URL; the token is sent as a header.
     */
    String requestLoadMoreTags(int visibility, String token, int skip) throws Exception {
        String url = URLHelper.getLoadMoreTag(visibility, skip);
        return RequestFactory.getWithToken(url, token).execute();
    }

    /**
     * Same shape as requestGlobalRoute but with the non-global URL family; the case order differs,
     * but each case breaks, so the order has no effect.
     */
    String requestRoute(RouteMode mode, String origin)
            throws Exception {

        String url = "";

        switch (mode) {
            case BASIC:
                url = new StringBuilder().append(new String(URLHelper.DEFAULT_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
            case EVENODD:
                url = new StringBuilder().append(new String(URLHelper.EVENODD_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
            case TRAFFIC:
                url = new StringBuilder().append(new String(URLHelper.TRAFFIC_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
            // As in requestGlobalRoute, BOTH uses the even-odd URL and so matches EVENODD.
            case BOTH:
                url = new StringBuilder().append(new String(URLHelper.EVENODD_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
            case WALK:
                url = new StringBuilder().append(new String(URLHelper.WALK_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
            case BICYCLE:
                url = new StringBuilder().append(new String(URLHelper.BICYCLE_ROUTE_DRIVING_URL)).append(origin).toString();
                break;
        }

        return RequestFactory.get(url).execute();
    }

    /**
     * The skip goes into the URL built by URLHelper; the token is sent as a header.
     */
    String requestBookmarks(String token, int skip) throws Exception {

        String url = URLHelper.getBookmarkListURL(skip);
        return RequestFactory.getWithToken(url, token).execute();
    }

    /**
     * The token is handed to uploadFile after the File, because uploadFile takes the address,
     * then the file, then the id.
     */
    String requestUploadMedia(String token, File file) throws Exception {
        String url = new String(URLHelper.UPLOAD_MEDIA_URL);
        return RequestFactory.uploadFile(url, file, token).execute();
    }

    /**
     * The profile id is appended to the URL, and the JSON goes in the body. RequestFactory.put
     * takes the token before the JSON and swaps them for PutRequest, so keep this argument order.
     */
    String requestUpdateProfile(String profileId, String token, String profileJson) throws Exception {
        String url = new String(URLHelper.UPDATE_PROFILE) + profileId;
        return RequestFactory.put(url, token, profileJson).execute();
    }

    /**
     * The caller's form body is sent unchanged through postBody, with no token.
     */
    String requestSupport(RequestBody body) throws Exception {
        String url = new String(URLHelper.SUPPORT_MAP_URL);
        return RequestFactory.postBody(url, body).execute();
    }

    /**
     * A new MapUtils is made on each call, so the point lists are read again every time and
     * nothing is cached here.
     */
    final List<List<MapirLatLng>> getEvenOddPoints() {
        MapUtils latLngExtractor = new MapUtils();
        return latLngExtractor.getEvenOddPoses();
    }

    final List<List<MapirLatLng>> getTrafficPoints() {
        MapUtils latLngExtractor = new MapUtils();
        return latLngExtractor.getTrafficPoses();
    }

    /**
     * The id goes in PostRequest's third slot, the same slot requestUploadMedia fills with the
     * token.
     */
    final String postBookmark(String id, String body) throws Exception {
        String url = new String(URLHelper.MAP_BOOKMARK_URL);
        return RequestFactory.post(url, body, id).execute();
    }

    /**
     * Same POST shape as postBookmark, aimed at the tag base URL.
     */
    final String postTag(String id, String body) throws Exception {
        String url = new String(URLHelper.TAG_BASE_URL);
        return RequestFactory.post(url, body, id).execute();
    }

    /**
     * Sends a DeleteRequest to the bookmark-specific URL, with the token as a header.
     */
    final String requestDeleteBookmark(String token, String bookmarkId)
            throws Exception {
        String url = URLHelper.deleteBookmarkURL(bookmarkId);
        return RequestFactory.delete(url, token).execute();
    }

    /**
     * URLHelper builds the tag-specific URL from tagId, and DeleteRequest sends the token as a
     * header.
     */
    final String removeTag(String token, String tagId) throws Exception {
        String url = URLHelper.deleteTagURL(tagId);
        return RequestFactory.delete(url, token).execute();
    }

    /**
     * Sends the search JSON as the body of a POST request built by postJson.
     */
    final String requestAutoComplete(String searchJson) throws Exception {
        String url = new String(URLHelper.SEARCH_AUTO_COMPLETE_API);
        return RequestFactory.postJson(url, searchJson).execute();
    }

    /**
     * The profile id is appended straight onto GET_PROFILE, and the token goes in the header.
     */
    final String fetchProfile(String profileId, String token) throws Exception {
        String url = new String(URLHelper.GET_PROFILE) + profileId;
        return RequestFactory.getWithToken(url, token).execute();
    }

    /**
     * The username is encoded into the query, so reserved characters reach the server as part of
     * it.
     */
    final String requestForgotPassword(String username) throws Exception {
        String url = new String(URLHelper.FORGOT_PASSWORD_URL) + "user=" + URLEncoder.encode(username, "UTF-8");
        return RequestFactory.get(url).execute();
    }

    /**
     * URLHelper builds the URL from tagId; the response is parsed elsewhere as a list of tags,
     * even for one id.
     */
    final String fetchTag(String token, String tagId) throws Exception {
        String url = URLHelper.getTagURL(tagId);
        return RequestFactory.getWithToken(url, token).execute();
    }

    /**
     * The coordinate string is appended without encoding, unlike the username in
     * requestForgotPassword, so the caller formats it.
     */
    final String requestReverseGeocode(String origin)
            throws Exception {

        String url = new String(URLHelper.MAP_REVERSE_GEO_URL) + origin;
        return RequestFactory.get(url).execute();
    }

    /**
     * Same POST shape as createTicket, aimed at the report-ticket URL.
     */
    final String createReportTicket(String id, String body) throws Exception {
        String url = new String(URLHelper.MAP_CREATE_REPORT_TICKET_URL);
        return RequestFactory.post(url, body, id).execute();
    }

    /**
     * Takes no paging or filter arguments; the token in the header alone decides which tickets the
     * server returns.
     */
    final String fetchTicket(String token) throws Exception {
        String url = new String(URLHelper.MAP_TICKET_URL);
        return RequestFactory.getWithToken(url, token).execute();
    }

    final String createTicket(String id, String body) throws Exception {
        String url = new String(URLHelper.MAP_CREATE_TICKET_URL);
        return RequestFactory.post(url, body, id).execute();
    }

    /**
     * The location is appended raw to WEATHER_URL and sent without a token.
     */
    final String fetchWeather(String location)
            throws Exception {
        String url = new String(URLHelper.WEATHER_URL) + location;
        return RequestFactory.get(url).execute();
    }

    /**
     * new File does not touch the disk, so a bad path is only noticed when the upload request
     * reads the file; after that the call matches requestUploadMedia.
     */
    final String uploadMediaFile(String token, String imageAddress) throws Exception {
        File file = new File(imageAddress);
        String url = new String(URLHelper.UPLOAD_MEDIA_URL);
        return RequestFactory.uploadFile(url, file, token).execute();
    }

    /**
     * Posts JSON without a token to the same URL that requestSignOut sends a DELETE to.
     */
    final String signInOut(String body) throws Exception {
        String url = new String(URLHelper.SIGN_IN_OUT_URL);
        return RequestFactory.postJson(url, body).execute();
    }

    /**
     * The id token is appended to the URL and sent as a GET, not as a request body.
     */
    final String loginWithGmail(String body) throws Exception {
        String url = new String(URLHelper.LOCAL_URL_GMAIL_LOGIN) + body;
        return RequestFactory.get(url).execute();
    }

    /**
     * postEmpty() builds a PostRequest with no body, and the email path is appended to the URL.
     */
    final String requestVerificationCode(String emailPath) throws Exception {
        String url = new String(URLHelper.VERIFICATION_CODE_URL) + emailPath;
        return RequestFactory.postEmpty(url).execute();
    }

    /**
     * Same POST-with-JSON pattern as requestAutoComplete, only the endpoint differs.
     */
    final String requestAddressSearch(String searchJson) throws Exception {
        String url = new String(URLHelper.SEARCH_ADDRESS_API);
        return RequestFactory.postJson(url, searchJson).execute();
    }

    /**
     * The post code is appended raw to the search URL.
     */
    final String fetchPostCode(String origin) throws Exception {
        String url = new String(URLHelper.SEARCH_POST_CODE_API) + origin;
        return RequestFactory.get(url).execute();
    }

    /**
     * Uses the same URL as signInOut, but sends a DeleteRequest instead of a POST.
     */
    final String requestSignOut(String token) throws Exception {
        String url = new String(URLHelper.SIGN_IN_OUT_URL);
        return RequestFactory.delete(url, token).execute();
    }

    /**
     * Posts the sign-up JSON without a token.
     */
    final String requestSignUp(String signUpJson) throws Exception {
        String url = new String(URLHelper.SIGN_UP_URL);
        return RequestFactory.postJson(url, signUpJson).execute();
    }

    /**
     * Builds exactly the same request as requestVerificationCode: VERIFICATION_CODE_URL plus the
     * given path, sent as an empty POST.
     */
    final String requestUserVerification(String codeAndEmailPath) throws Exception {
        String url = new String(URLHelper.VERIFICATION_CODE_URL) + codeAndEmailPath;
        return RequestFactory.postEmpty(url).execute();
    }




    /**
     * Gives a month-day-year string. Calendar.MONTH is zero-based, so 1 is added: month index 2
     * and day 7 produce "03-07-" followed by the four-digit year. Month and day get a leading zero
     * when below 10.
     */
    final String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        return new StringBuilder()
                .append(cal.get(Calendar.MONTH) + 1 > 9 ? String.valueOf(cal.get(Calendar.MONTH) + 1)
                        : "0" + String.valueOf(cal.get(Calendar.MONTH) + 1))
                .append("-")
                .append(cal.get(Calendar.DAY_OF_MONTH) > 9 ? String.valueOf(cal.get(Calendar.DAY_OF_MONTH))
                        : "0" + cal.get(Calendar.DAY_OF_MONTH))
                .append("-")
                .append(cal.get(Calendar.YEAR))
                .toString();
    }

    /**
     * Uses the 24-hour hour and adds "p" when the hour is 12 or more, else "a"; for example, 14
     * and 30 give "14:30p".
     */
    final String getCurrentTime() {
        Calendar cal = Calendar.getInstance();
        return new StringBuilder()
                .append(cal.get(Calendar.HOUR_OF_DAY))
                .append(":")
                .append(cal.get(Calendar.MINUTE))
                .append(cal.get(Calendar.HOUR_OF_DAY) > 11 ? "p" : "a").toString();
    }

    /**
     * Observable.create defers the work, so no request happens until subscription, and each new
     * subscriber triggers a fresh GET.
     */
    @Override
    public Observable<List<MapirWeatherItem>> getWeatherItems() {
        return Observable.create(new WeatherItemsOnSubscribe(this));
    }

    /**
     * The coordinates and zoom are captured in the OnSubscribe when this is called and used only
     * once a subscriber arrives.
     */
    @Override
    public Observable<Bitmap> getMapImage(final double lat, final double lng, final int zoom) {
        return Observable.create(new MapImageOnSubscribe(this, lat, lng, zoom));
    }

    @Override
    public Observable<ArrayList<MapirTag>> getLoadMoreTags(final int visibility, final String token, final int skip) {
        // Visibility and skip are fixed when this is called; to page further, call again with a
        // larger skip rather than resubscribing.
        return Observable.create(new LoadMoreTagsOnSubscribe(this, visibility, token, skip));
    }

    @Override
    public Observable<MapirRouteResponse> getGlobalRoute(final MapirLatLng orig,
                                                         final MapirLatLng dest, final RouteMode routeMode) {
        return Observable.create(new GlobalRouteOnSubscribe(this, orig, dest, routeMode));
    }

    @Override
    public Observable<MapirPublicTransportResponse> getPublicTransport(MapirLatLng orig, MapirLatLng dest,
                                                                       Double maxWalkingDistance, PublicTransportMode transportMode) {

        // The boxed maxWalkingDistance is handed on unchanged, so a null reaches the OnSubscribe
        // as null.
        return Observable.create(new PublicTransportOnSubscribe(this, orig, dest, maxWalkingDistance, transportMode));
    }

    @Override
    public Observable<MapirRouteResponse> getRoute(final MapirLatLng orig,
                                                   final MapirLatLng dest, final RouteMode routeMode) {

        // Uses the non-global route URLs, whereas getGlobalRoute, with the same signature, uses
        // the global family.
        return Observable.create(new RouteOnSubscribe(this, orig, dest, routeMode));
    }

    @Override
    public Observable<MapirSearchResponse> searchAutoComplete(final String searchJson) {
        return Observable.create(new SearchAutoCompleteOnSubscribe(this, searchJson));
    }

    @Override
    public Observable<MapirSimpleNetworkEntity> updateTag(final String token, final String tagJson) {
        return Observable.create(new UpdateTagOnSubscribe(this, token, tagJson));
    }

    @Override
    public Observable<MapirSimpleNetworkEntity> deleteTag(final String token, final String tagId) {
        return Observable.create(new DeleteTagOnSubscribe(this, token, tagId));
    }

    @Override
    public Observable<MapirMedia> uploadMediaByPath(final String token, final String filePath) {
        // The path is turned into a File only when the OnSubscribe runs, through uploadMediaFile.
        return Observable.create(new UploadMediaByPathOnSubscribe(this, token, filePath));
    }

    @Override
    public Observable<MapirReverse> getReverseGeocode(final String latLng) {
        return Observable.create(new ReverseGeocodeOnSubscribe(this, latLng));
    }

    @Override
    public Observable<MapirSimpleNetworkEntity> deleteBookmark(final String token, final String bookmarkId) {
        return Observable.create(new DeleteBookmarkOnSubscribe(this, token, bookmarkId));
    }

    @Override
    public Observable<MapirProfileResponse> updateProfile(final String profileId, final String token, final String profileJson) {
        return Observable.create(new UpdateProfileOnSubscribe(this, profileId, token, profileJson));
    }

    @Override
    public Observable<MapirNetworkEntity> sendSupportRequest(final RequestBody formBody) {


        return Observable.create(new SendSupportRequestOnSubscribe(this, formBody));
    }

    @Override
    public Observable<MapirResendVerification> resendVerification(final String string) {
        return Observable.create(new ResendVerificationOnSubscribe(this, string));
    }

    @Override
    public Observable<List<MapirTag>> getTag(final String token, final String tagId) {
        return Observable.create(new GetTagOnSubscribe(this, token, tagId));
    }

    @Override
    public Observable<MapirSearchPostCode> searchPostCode(final String postCode) {
        return Observable.create(new SearchPostCodeOnSubscribe(this, postCode));
    }

    @Override
    public Observable<MapirProfileResponse> getProfile(final String profileId, final String token) {
        return Observable.create(new GetProfileOnSubscribe(this, profileId, token));
    }

    @Override
    public Observable<MapirLoginResponse> loginByGmail(final String idToken) {
        return Observable.create(new GmailLoginOnSubscribe(this, idToken));
    }

    @Override
    public Observable<MapirSimpleNetworkEntity> sendTicket(final String token, final String ticketJson) {
        // sendTicket is backed by the create-ticket request, and reportTag below by the
        // report-ticket request.
        return Observable.create(new CreateTicketOnSubscribe(this, token, ticketJson));
    }

    @Override
    public Observable<MapirAuthenticateResponse> signUp(final String signUpJson) {
        return Observable.create(new SignUpOnSubscribe(this, signUpJson));
    }

    @Override
    public Observable<MapirSimpleNetworkEntity> signOut(final String token) {
        return Observable.create(new SignOutOnSubscribe(this, token));
    }

    @Override
    public Observable<MapirWeatherItem> getWeather(final String location) {
        return Observable.create(new GetWeatherOnSubscribe(this, location));
    }

    @Override
    public Observable<MapirSimpleNetworkEntity> createBookmark(final String token, final String bookmarkJson) {
        return Observable.create(new CreateBookmarkOnSubscribe(this, token, bookmarkJson));
    }

    @Override
    public Observable<MapirSearchResponse> searchAddress(final String searchJson) {
        return Observable.create(new SearchAddressOnSubscribe(this, searchJson));
    }

    @Override
    public Observable<MapirSimpleNetworkEntity> reportTag(final String token, final String ticketJson) {
        return Observable.create(new CreateReportTicketOnSubscribe(this, token, ticketJson));
    }

    @Override
    public Observable<MapirForgotEntity> forgotPassword(final String txt) {
        return Observable.create(new ForgotPasswordOnSubscribe(this, txt));
    }

    @Override
    public Observable<List<MapirTicket>> getTickets(final String token) {
        return Observable.create(new GetTicketsOnSubscribe(this, token));
    }

    @Override
    public Observable<MapirAuthenticateResponse> verifyUser(final String codeAndEmailPath) {
        // The caller must supply the code and email already joined as a path, because
        // requestUserVerification appends it to the URL as-is.
        return Observable.create(new VerifyUserOnSubscribe(this, codeAndEmailPath));
    }

    @Override
    public Observable<MapirLoginResponse> login(final String body) {
        return Observable.create(new LoginOnSubscribe(this, body));
    }

    @Override
    public Observable<List<MapirBookmark>> getBookmarks(final String token, final int skip) {
        return Observable.create(new BookmarksOnSubscribe(this, token, skip));
    }

    @Override
    public Observable<MapirMedia> uploadMedia(final String token, final File file) {
        return Observable.create(new UploadMediaOnSubscribe(this, token, file));
    }
}
