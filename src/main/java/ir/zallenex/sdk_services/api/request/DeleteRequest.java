package ir.zallenex.sdk_services.api.request;

/**
 * Builds a DELETE request carrying a token header, ready for execute.
 */
public class DeleteRequest extends BaseRequest {

    private String token = null;


    /**
     * The token header is added before the method is set; both are independent builder steps.
     */
    public DeleteRequest(String url, String token) {
        super(url);
        setToken(token);
        delete();
    }

    public void setToken(String token) {
        this.requestBuilder.addHeader("token", token);
    }
    public void delete() {
        // Passing null sends DELETE with no request body.
        this.requestBuilder.delete(null);
    }
}
