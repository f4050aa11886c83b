package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirAuthenticateResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * The call made here is signUp with the value. The parsed reply is emitted once, and a null reply
 * becomes a generic error.
 */
class AuthenticateOnSubscribe implements Observable.OnSubscribe<MapirAuthenticateResponse> {
    final ApiServiceImpl apiService;
    final String value;

    AuthenticateOnSubscribe(ApiServiceImpl apiService, String value) {
        this.apiService = apiService;
        this.value = value;
    }

    @Override
    public void call(Subscriber<? super MapirAuthenticateResponse> subscriber) {
        try {
            String jsonAuthenticateResult = apiService.signUp(value);
            if (jsonAuthenticateResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirAuthenticateResponse authenticateResult = apiService.gson.fromJson(jsonAuthenticateResult, MapirAuthenticateResponse.class);
                subscriber.onNext(authenticateResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            // Request and parse exceptions are delivered through onError.
            subscriber.onError(e);
        }
    }

}
