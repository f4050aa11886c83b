/*
 * Configures a PUT with a JSON body and a token header on the inherited builder;
 * BaseRequest.execute then sends it.
 */
package ir.zallenex.sdk_services.api.request;

import okhttp3.RequestBody;

public class PutRequest extends BaseRequest {

    public PutRequest(String url, String json, String token) {
        super(url);
        putJson(json);
        setToken(token);
    }

    public void setToken(String token) {
        this.requestBuilder.addHeader("token", token);
    }

    public void putJson(String json) {

        this.requestBuilder.put(RequestBody.create(JSON_MEDIA_TYPE, json.toString()));
    }
}
