/*
 * Configures a POST on the inherited builder in one of several forms. It can carry an empty JSON
 * body, a given JSON body with or without a token header, a prebuilt RequestBody, or a multipart
 * upload of one file with a token header. BaseRequest.execute sends it.
 */
package ir.zallenex.sdk_services.api.request;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest {


    public PostRequest(String url) {
        super(url);
        // OkHttp requires a body for POST, so an empty JSON string is sent.
        postJson("");
    }
    public PostRequest(String url, File file,String token) {
        super(url);
        setToken(token);
        uploadFile(file);
    }
    public PostRequest(String url, String json) {
        super(url);
        postJson(json);
    }

    public PostRequest(String url, String json,String token) {
        super(url);
        postJson(json);
        setToken(token);
    }
    public PostRequest(String url, RequestBody body) {
        super(url);
        postBody(body);
    }

    private void postBody(RequestBody body) {
        this.requestBuilder.post(body);
    }

    public void uploadFile(File file) {

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",file.getName(),RequestBody.create(IMAGE_MEDIA_TYPE,file))
                .build();

        this.requestBuilder.post(multipartBody);
    }

    public void setToken(String token) {

        this.requestBuilder.addHeader("token", token);
    }

    public void postJson(String json) {

        this.requestBuilder.post(RequestBody.create(JSON_MEDIA_TYPE, json.toString()));
    }
}
