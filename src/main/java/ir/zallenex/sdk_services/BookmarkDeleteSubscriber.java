/*
 * Relays the result of an Rx stream of MapirSimpleNetworkEntity to a ResponseListener: emitted
 * entities reach onSuccess unchanged, and errors reach onError as a MapirError carrying the
 * throwable's message.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class BookmarkDeleteSubscriber extends Subscriber<MapirSimpleNetworkEntity> {
    final ServiceHelper helper;
    final ResponseListener listener;

    BookmarkDeleteSubscriber(ServiceHelper helper, ResponseListener responseListener) {
        this.helper = helper;
        this.listener = responseListener;
    }

    /**
     * Left empty, so a stream that completes without emitting gives the listener no callback at
     * all.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirSimpleNetworkEntity response) {
        listener.onSuccess(response);
    }
}
