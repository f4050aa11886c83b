package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits a single parsed entity from createTicket, or one error.
 */
class ResetPasswordOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {

    final ApiServiceImpl service;
    final String first;
    final String second;

    ResetPasswordOnSubscribe(ApiServiceImpl apiService, String str, String str2) {
        this.service = apiService;
        this.first = str;
        this.second = str2;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            // The request is sent before the parameter check below, so an empty second still
            // reaches the server; only the result is discarded.
            String content = this.service.createTicket(this.first, this.second);
            Throwable throwable;
            // A null or empty second reports "Post Method Need Param" even if the server answered.
            if (this.second != null && !"".equals(this.second)) {
                if (content != null) {
                    subscriber.onNext(service.gson.fromJson(content, MapirSimpleNetworkEntity.class));
                    subscriber.onCompleted();
                    return;
                }
                throwable = new Throwable("Error From Server");
            } else {
                throwable = new Throwable("Post Method Need Param");
            }
            subscriber.onError(throwable);
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }
}
