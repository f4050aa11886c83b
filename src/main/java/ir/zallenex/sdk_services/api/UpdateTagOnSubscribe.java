package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * Posts a tag with the two stored strings and emits the parsed entity, or a single error.
 */
class UpdateTagOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {

    final ApiServiceImpl service;
    final String first;
    final String second;

    UpdateTagOnSubscribe(ApiServiceImpl apiService, String str, String str2) {
        this.service = apiService;
        this.first = str;
        this.second = str2;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            String content = this.service.postTag(this.first, this.second);
            // Null means the post failed; no parameter check is done here, unlike ticket creation.
            if (content == null) {
                subscriber.onError(new Throwable("Error From Server"));
                return;
            }
            subscriber.onNext(service.gson.fromJson(content, MapirSimpleNetworkEntity.class));
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }

}
