/*
 * Turns the reverse-geocode stream into listener calls; the MapirReverse is passed on as emitted,
 * and the end of the stream triggers nothing.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirReverse;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

/**
 * Forwards a reverse-geocode result to the listener and reports failures as MapirError.
 */
class ReverseGeoSubscriber extends Subscriber<MapirReverse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    ReverseGeoSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the sign-out and login subscribers, nothing is printed; a message-less throwable
        // yields a MapirError from null.
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirReverse response) {
        listener.onSuccess(response);
    }
}
