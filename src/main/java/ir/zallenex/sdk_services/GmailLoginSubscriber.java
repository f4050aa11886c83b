/*
 * Relays a MapirLoginResponse from an Rx stream to a ResponseListener unchanged, and on failure
 * prints the stack trace, then reports a MapirError built from the throwable's message to onError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirLoginResponse;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class GmailLoginSubscriber extends Subscriber<MapirLoginResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    GmailLoginSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // getMessage can return null, in which case the MapirError is built with a null message.
        String message = e.getMessage();
        e.printStackTrace();
        listener.onError(new MapirError(message));
    }

    @Override
    public void onNext(MapirLoginResponse response) {
        listener.onSuccess(response);
    }
}
