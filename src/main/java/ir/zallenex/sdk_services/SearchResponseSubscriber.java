/*
 * Bridges an Rx stream of MapirSearchResponse to a ResponseListener, sending each response to
 * onSuccess and wrapping a failure's message in a MapirError for onError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirSearchResponse;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class SearchResponseSubscriber extends Subscriber<MapirSearchResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    SearchResponseSubscriber(ServiceHelper helper, ResponseListener responseListener) {
        this.helper = helper;
        this.listener = responseListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // getMessage may return null, giving a MapirError with a null message.
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirSearchResponse response) {
        listener.onSuccess(response);
    }
}
