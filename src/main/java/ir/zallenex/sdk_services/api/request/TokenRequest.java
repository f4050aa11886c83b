/*
 * Sets no method or body, so OkHttp sends the request as a GET, with an optional token header; the
 * raw url is also kept.
 */
package ir.zallenex.sdk_services.api.request;

public class TokenRequest  extends BaseRequest {

    String url;


    public TokenRequest(String url) {
        super(url);
        this.url = url;
    }

    public TokenRequest(String url, String token) {
        super(url);
        this.url = url;
        setToken(token);
    }

    public void setToken(String token) {
        this.requestBuilder.addHeader("token", token);
    }

}
