/*
 * Sends a prepared request body to support on subscription and reports success or failure through
 * the Observable.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirNetworkEntity;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

class SendSupportRequestOnSubscribe implements Observable.OnSubscribe<MapirNetworkEntity> {
    final ApiServiceImpl apiService;
    final RequestBody body;

    SendSupportRequestOnSubscribe(ApiServiceImpl apiService, RequestBody body) {
        this.apiService = apiService;
        this.body = body;
    }

    @Override
    public void call(Subscriber<? super MapirNetworkEntity> subscriber) {
        try {
            String jsonSupportResultAnswer = apiService.requestSupport(body);
            if (jsonSupportResultAnswer == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                // The reply text is not parsed. Any non-null answer yields a fresh entity whose
                // dispMessage is "success", so details in the server's body are not passed on.
                MapirNetworkEntity result = new MapirNetworkEntity();
                result.dispMessage = "success";

                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
