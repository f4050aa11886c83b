/*
 * Posts tag JSON with a token via postTag and emits the reply as one MapirSimpleNetworkEntity
 * before completing. A null reply or any exception becomes a single onError.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

class UpdateTagOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {

    final ApiServiceImpl service;
    final String token;
    final String tagJson;

    UpdateTagOnSubscribe(ApiServiceImpl apiService, String token, String tagJson) {
        this.service = apiService;
        this.token = token;
        this.tagJson = tagJson;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            // tagJson is passed on without any null or empty check.
            String content = this.service.postTag(this.token, this.tagJson);
            if (content == null) {
                subscriber.onError(new Throwable("Error From Server"));
                return;
            }
            // The reply is parsed with the Gson instance shared through the service.
            subscriber.onNext(service.gson.fromJson(content, MapirSimpleNetworkEntity.class));
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }

}
