/*
 * Routes a MapirSearchPostCode emitted by an Rx stream to a ResponseListener's onSuccess and turns
 * any error into a MapirError for onError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirSearchPostCode;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class SearchPostCodeSubscriber extends Subscriber<MapirSearchPostCode> {
    final ServiceHelper helper;
    final ResponseListener listener;

    SearchPostCodeSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    /**
     * Completion is not reported; a stream ending without a value leaves the listener uncalled.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirSearchPostCode response) {
        listener.onSuccess(response);
    }
}
