/*
 * Signs in with the given credentials string when subscribed, through ApiServiceImpl.signInOut,
 * and emits the reply parsed as a MapirLoginResponse before completing. A null reply becomes a
 * generic error, and any exception from the call or from parsing is sent to onError.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirLoginResponse;

import rx.Observable;
import rx.Subscriber;

class LoginOnSubscribe implements Observable.OnSubscribe<MapirLoginResponse> {
    final ApiServiceImpl apiService;
    final String credentials;

    LoginOnSubscribe(ApiServiceImpl apiService, String credentials) {
        this.apiService = apiService;
        this.credentials = credentials;
    }

    @Override
    public void call(Subscriber<? super MapirLoginResponse> subscriber) {
        try {
            String jsonLoginResult = apiService.signInOut(credentials);
            if (jsonLoginResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirLoginResponse loginResult = apiService.gson.fromJson(jsonLoginResult, MapirLoginResponse.class);
                subscriber.onNext(loginResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
