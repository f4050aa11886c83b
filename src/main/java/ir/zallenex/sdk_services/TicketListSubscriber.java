package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirTicket;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import java.util.List;

import rx.Subscriber;

/**
 * Delivers the whole ticket list to the listener as one success value and reports failures as
 * MapirError.
 */
class TicketListSubscriber extends Subscriber<List<MapirTicket>> {
    final ServiceHelper helper;
    final ResponseListener listener;

    TicketListSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(List<MapirTicket> response) {
        listener.onSuccess(response);
    }
}
