/*
 * Adapts an Rx subscription delivering MapirSearchResponse values to a ResponseListener: each
 * emitted response goes to onSuccess, and a failure goes to onError wrapped in a MapirError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirSearchResponse;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class AutoCompleteSubscriber extends Subscriber<MapirSearchResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    AutoCompleteSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    /**
     * Completion is not forwarded, so the listener hears only about values and errors.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirSearchResponse response) {
        listener.onSuccess(response);
    }
}
