/*
 * Builds and sends one OkHttp request and returns the reply body as text. A subclass constructor
 * first calls super(url), which resolves the URL through URLHelper and creates a new client. The
 * subclass then sets the method, body and extra headers on the shared requestBuilder. Finally,
 * execute adds the common headers, builds the request and runs it.
 */
package ir.zallenex.sdk_services.api.request;

import ir.zallenex.sdk_services.ServiceSDK;
import ir.zallenex.sdk_services.URLHelper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequest  implements ResponseParser<String> {

    protected static final MediaType TEXT_MEDIA_TYPE = MediaType.parse("application/text; charset=utf-8");
    protected static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    protected static final MediaType IMAGE_MEDIA_TYPE = MediaType.parse("image/jpeg");

    protected Request.Builder requestBuilder;
    protected OkHttpClient httpClient;

    protected BaseRequest(String url) {
        requestBuilder = new Request.Builder();
        requestBuilder.url(URLHelper.serverUrl(url));
        httpClient = new OkHttpClient();
    }

    public String execute() throws Exception {

        Request request;

        // Headers are added here rather than in the constructor. Because addHeader appends, a
        // second execute on the same object adds each of them again.
        requestBuilder.addHeader("Content-Type", "application/json");
        requestBuilder.addHeader("charset", "UTF-8");
        // The API key and package name are read from ServiceSDK at send time, so ServiceSDK needs
        // its token and context before any request runs.
        requestBuilder.addHeader("x-api-key", ServiceSDK.getToken());
        requestBuilder.addHeader("package_info",ServiceSDK.getContext().getApplicationContext().getPackageName());
        request = requestBuilder.build();

        // Runs synchronously on the calling thread and blocks until the reply arrives.
        Response response = httpClient.newCall(request).execute();

        if (response.networkResponse().code() >= 200 && response.networkResponse().code() < 300) {
            return response.body().string();
        } else {
            // Any non-2xx status surfaces as an Exception carrying only the status message; the
            // response is closed first, so its connection goes back to the pool.
            response.close();
            throw new Exception(response.message());
        }

    }

}
