/*
 * Looks up a postal code on subscription through ApiServiceImpl.fetchPostCode and emits the reply
 * parsed as MapirSearchPostCode, followed by completion. No check is made on postCode before the
 * call; a null reply becomes a generic error and any exception reaches onError.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSearchPostCode;

import rx.Observable;
import rx.Subscriber;

class SearchPostCodeOnSubscribe implements Observable.OnSubscribe<MapirSearchPostCode> {
    final ApiServiceImpl apiService;
    final String postCode;

    SearchPostCodeOnSubscribe(ApiServiceImpl apiService, String postCode) {
        this.apiService = apiService;
        this.postCode = postCode;
    }

    @Override
    public void call(Subscriber<? super MapirSearchPostCode> subscriber) {
        try {
            String postCodeJsonResponse = apiService.fetchPostCode(postCode);

            if (postCodeJsonResponse == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirSearchPostCode postCodeResult = apiService.gson.fromJson(postCodeJsonResponse, MapirSearchPostCode.class);
                subscriber.onNext(postCodeResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
