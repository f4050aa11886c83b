/*
 * Wraps ApiServiceImpl.requestSignUp as an RxJava Observable. The prepared JSON is sent when
 * subscribed, on the subscribing thread, and the result is parsed with the service's shared Gson.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirAuthenticateResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Signs up with the given JSON. The parsed reply is emitted once, and a null reply
 * becomes a generic error.
 */
class SignUpOnSubscribe implements Observable.OnSubscribe<MapirAuthenticateResponse> {
    final ApiServiceImpl apiService;
    final String signUpJson;

    SignUpOnSubscribe(ApiServiceImpl apiService, String signUpJson) {
        this.apiService = apiService;
        this.signUpJson = signUpJson;
    }

    @Override
    public void call(Subscriber<? super MapirAuthenticateResponse> subscriber) {
        try {
            // signUpJson is forwarded as given; no validation of its content happens here.
            String jsonAuthenticateResult = apiService.requestSignUp(signUpJson);
            if (jsonAuthenticateResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirAuthenticateResponse authenticateResult = apiService.gson.fromJson(jsonAuthenticateResult, MapirAuthenticateResponse.class);
                subscriber.onNext(authenticateResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            // Thrown exceptions, including Gson parse failures, are turned into onError.
            subscriber.onError(e);
        }
    }

}
