/*
 * Gathers static factory methods that each return a new BaseRequest subclass for one HTTP verb and
 * body style. Callers call execute() on the result to run the request and get the response string.
 * GETs use TokenRequest with or without a token, and POSTs use PostRequest overloads for a file, a
 * JSON body with an id, an OkHttp RequestBody, no body, or bare JSON. DELETE and PUT have their
 * own classes, and nothing is stored between calls.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.api.request.BaseRequest;
import ir.zallenex.sdk_services.api.request.DeleteRequest;
import ir.zallenex.sdk_services.api.request.PostRequest;

import java.io.File;

import okhttp3.RequestBody;

/**
 * Static helpers that pair an HTTP request class with its arguments.
 */
public class RequestFactory {
    public static BaseRequest get(String url) {
        // The same TokenRequest class as getWithToken, only built without a token.
        return new ir.zallenex.sdk_services.api.request.TokenRequest(url);
    }

    /**
     * Arguments go to PostRequest in the order address, file, id, which the upload callers rely on
     * when they pass the token last.
     */
    public static BaseRequest uploadFile(String address, File image, String id) {

        return new PostRequest(address, image, id);
    }

    /**
     * Builds a DeleteRequest with the token header.
     */
    public static BaseRequest delete(String url, String token) {
        return new DeleteRequest(url, token);
    }

    public static BaseRequest post(String url, String body, String id) {
        // The three-string PostRequest overload; postJson below uses the two-string one, which
        // takes no id.
        return new PostRequest(url, body, id);
    }

    public static BaseRequest postBody(String url, RequestBody body) {
        return new ir.zallenex.sdk_services.api.request.PostRequest(url, body);
    }

    /**
     * The one-argument PostRequest carries no body; the verification calls put all their data in
     * the URL path instead.
     */
    public static BaseRequest postEmpty(String url) {
        return new ir.zallenex.sdk_services.api.request.PostRequest(url);
    }

    public static BaseRequest getWithToken(String url, String token) {
        return new ir.zallenex.sdk_services.api.request.TokenRequest(url, token);
    }

    /**
     * PutRequest takes the json before the token, the reverse of this method's order.
     */
    public static BaseRequest put(String url, String token, String json) {
        return new ir.zallenex.sdk_services.api.request.PutRequest(url, json, token);
    }

    public static BaseRequest postJson(String url, String json) {
        // Same endpoint style as post() but with no id, used for requests such as search and
        // sign-up that need no token.
        return new ir.zallenex.sdk_services.api.request.PostRequest(url, json);
    }
}
