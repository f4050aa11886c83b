/*
 * Delivers the MapirProfileResponse emitted by an Rx stream to a ResponseListener; a failure is
 * printed to standard error and reported to onError as a MapirError made from the message.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirProfileResponse;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class ProfileUpdateSubscriber extends Subscriber<MapirProfileResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    ProfileUpdateSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    /**
     * Completion triggers no callback, so only onNext or onError ever reach the listener.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        e.printStackTrace();
        listener.onError(new MapirError(message));
    }

    @Override
    public void onNext(MapirProfileResponse response) {
        listener.onSuccess(response);
    }
}
