package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.api.request.BaseRequest;
import ir.zallenex.sdk_services.api.request.DeleteRequest;
import ir.zallenex.sdk_services.api.request.PostRequest;

import java.io.File;

import okhttp3.RequestBody;

/**
 * Static helpers that pair an HTTP request class with its arguments. The method name does not
 * always match the request class built.
 */
public class RequestFactory {
    public static BaseRequest get(String url) {
        return new ir.zallenex.sdk_services.api.request.TokenRequest(url);
    }

    public static BaseRequest uploadFile(String address, File image, String id) {

        return new PostRequest(address, image, id);
    }

    /**
     * Despite the name, this builds a DeleteRequest, and its first argument is the URL.
     */
    public static BaseRequest postForm(String body, String id) {
        return new DeleteRequest(body, id);
    }

    public static BaseRequest post(String url, String body, String id) {
        return new PostRequest(url, body, id);
    }

    public static BaseRequest postBody(String url, RequestBody body) {
        return new ir.zallenex.sdk_services.api.request.PostRequest(url, body);
    }

    /**
     * Builds a PostRequest with no body.
     */
    public static BaseRequest delete(String url) {
        return new ir.zallenex.sdk_services.api.request.PostRequest(url);
    }

    public static BaseRequest getWithQuery(String url, String id) {
        return new ir.zallenex.sdk_services.api.request.TokenRequest(url, id);
    }

    /**
     * PutRequest takes the json before the token, the reverse of this method's order.
     */
    public static BaseRequest put(String url, String token, String json) {
        return new ir.zallenex.sdk_services.api.request.PutRequest(url, json, token);
    }

    /**
     * Builds a PostRequest carrying the body.
     */
    public static BaseRequest patch(String url, String body) {
        return new ir.zallenex.sdk_services.api.request.PostRequest(url, body);
    }
}
