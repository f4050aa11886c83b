package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * The call made here is signOut with the token, despite the class name. The parsed reply is
 * emitted once, and a null reply becomes a generic error.
 */
class VerifyCodeOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {
    final ApiServiceImpl apiService;
    final String token;

    VerifyCodeOnSubscribe(ApiServiceImpl apiService, String token) {
        this.apiService = apiService;
        this.token = token;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            String jsonLogoutResult = apiService.signOut(token);
            if (jsonLogoutResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirSimpleNetworkEntity logoutResult = apiService.gson.fromJson(jsonLogoutResult, MapirSimpleNetworkEntity.class);
                subscriber.onNext(logoutResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            // Exceptions from the request or the parse are delivered through onError.
            subscriber.onError(e);
        }
    }

}
