/*
 * Adapts an RxJava stream carrying one sent-ticket reply to a ResponseListener: each onNext value
 * goes straight to onSuccess, and an error is wrapped as a MapirError built from its message.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

/**
 * Forwards the reply to a sent ticket to the listener and reports failures as MapirError.
 */
class TicketSubscriber extends Subscriber<MapirSimpleNetworkEntity> {
    final ServiceHelper helper;
    final ResponseListener listener;

    TicketSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only the message crosses over to the listener, and it is null for a Throwable built
        // without one.
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirSimpleNetworkEntity response) {
        listener.onSuccess(response);
    }
}
