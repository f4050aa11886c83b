/*
 * Connects an Rx stream of MapirPublicTransportResponse to a ResponseListener, passing each
 * response to onSuccess and each error to onError as a MapirError, without printing a stack trace.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirPublicTransportResponse;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class PublicTransportSubscriber extends Subscriber<MapirPublicTransportResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    PublicTransportSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The MapirError receives only the string from getMessage, which may be null.
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirPublicTransportResponse response) {
        listener.onSuccess(response);
    }
}
