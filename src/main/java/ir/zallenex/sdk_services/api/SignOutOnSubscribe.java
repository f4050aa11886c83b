/*
 * Runs the sign-out call on the subscribing thread through ApiServiceImpl.requestSignOut and
 * parses the reply with the service's shared Gson.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * Signs out the user of the token. The parsed reply is
 * emitted once, and a null reply becomes a generic error.
 */
class SignOutOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {
    final ApiServiceImpl apiService;
    final String token;

    SignOutOnSubscribe(ApiServiceImpl apiService, String token) {
        this.apiService = apiService;
        this.token = token;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            // The token is passed as given; a null or empty token is not rejected here.
            String jsonLogoutResult = apiService.requestSignOut(token);
            if (jsonLogoutResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirSimpleNetworkEntity logoutResult = apiService.gson.fromJson(jsonLogoutResult, MapirSimpleNetworkEntity.class);
                subscriber.onNext(logoutResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            // Exceptions from the request or from malformed JSON end the stream here instead of
            // escaping call().
            subscriber.onError(e);
        }
    }

}
