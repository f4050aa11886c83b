/*
 * Runs a forgot-password request for the identifier when subscribed and emits the reply parsed as
 * a MapirForgotEntity, followed by completion. A null reply from ApiServiceImpl becomes a generic
 * error, and exceptions from the request or from Gson are forwarded to onError.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirForgotEntity;

import rx.Observable;
import rx.Subscriber;

class ForgotPasswordOnSubscribe implements Observable.OnSubscribe<MapirForgotEntity> {
    final ApiServiceImpl apiService;
    final String identifier;

    ForgotPasswordOnSubscribe(ApiServiceImpl apiService, String identifier) {
        this.apiService = apiService;
        this.identifier = identifier;
    }

    @Override
    public void call(Subscriber<? super MapirForgotEntity> subscriber) {
        try {
            String forgotPasswordJsonResult = apiService.requestForgotPassword(identifier);
            if (forgotPasswordJsonResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                // Parsing uses the service's shared Gson instance, so its settings apply here too.
                MapirForgotEntity forgotPasswordResult = apiService.gson.fromJson(forgotPasswordJsonResult, MapirForgotEntity.class);
                subscriber.onNext(forgotPasswordResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
