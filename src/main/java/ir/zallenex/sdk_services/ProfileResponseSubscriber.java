/*
 * Forwards a MapirProfileResponse from an Rx stream to a ResponseListener's onSuccess, and on
 * failure prints the stack trace and calls onError with a MapirError wrapping the throwable's
 * message.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirProfileResponse;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class ProfileResponseSubscriber extends Subscriber<MapirProfileResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    ProfileResponseSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        e.printStackTrace();
        // The throwable itself is not handed over, only its message, which may be null.
        listener.onError(new MapirError(message));
    }

    @Override
    public void onNext(MapirProfileResponse response) {
        listener.onSuccess(response);
    }
}
