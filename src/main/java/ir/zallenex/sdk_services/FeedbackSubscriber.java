/*
 * Connects an Rx stream of MapirNetworkEntity to a ResponseListener: each emitted entity goes to
 * onSuccess, and on failure the stack trace is printed before onError receives a MapirError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirNetworkEntity;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class FeedbackSubscriber extends Subscriber<MapirNetworkEntity> {
    final ServiceHelper helper;
    final ResponseListener listener;

    FeedbackSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // printStackTrace writes only to standard error; the listener still gets just the message
        // text, which may be null.
        String message = e.getMessage();
        e.printStackTrace();
        listener.onError(new MapirError(message));
    }

    @Override
    public void onNext(MapirNetworkEntity response) {
        listener.onSuccess(response);
    }
}
