/*
 * Adapts an Rx stream of MapirSimpleNetworkEntity to a ResponseListener, passing each emitted
 * status entity to onSuccess and each failure to onError as a MapirError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class TagDeleteSubscriber extends Subscriber<MapirSimpleNetworkEntity> {
    final ServiceHelper helper;
    final ResponseListener listener;

    TagDeleteSubscriber(ServiceHelper helper, ResponseListener listener) {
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
    public void onNext(MapirSimpleNetworkEntity status) {
        // The entity goes out unchanged; this class does not check its content.
        listener.onSuccess(status);
    }
}
