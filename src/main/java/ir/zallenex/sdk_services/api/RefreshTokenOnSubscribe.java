package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirAuthenticateResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * The call made here is resendVerificationCode with the token, despite the class name. The reply
 * is parsed as an authenticate response and emitted once.
 */
class RefreshTokenOnSubscribe implements Observable.OnSubscribe<MapirAuthenticateResponse> {
    final ApiServiceImpl apiService;
    final String token;

    RefreshTokenOnSubscribe(ApiServiceImpl apiService, String token) {
        this.apiService = apiService;
        this.token = token;
    }

    @Override
    public void call(Subscriber<? super MapirAuthenticateResponse> subscriber) {
        try {
            String jsonRefreshTokenResult = apiService.resendVerificationCode(token);
            if (jsonRefreshTokenResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirAuthenticateResponse regResult = apiService.gson.fromJson(jsonRefreshTokenResult, MapirAuthenticateResponse.class);
                subscriber.onNext(regResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            // Request and parse exceptions are routed to onError instead of escaping.
            subscriber.onError(e);
        }
    }

}
