/*
 * Passes the MapirSimpleNetworkEntity emitted by an Rx stream to a ResponseListener; on failure it
 * prints the stack trace to standard error and calls onError with a MapirError built from the
 * message.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class SignOutSubscriber extends Subscriber<MapirSimpleNetworkEntity> {
    final ServiceHelper helper;
    final ResponseListener listener;

    SignOutSubscriber(ServiceHelper helper, ResponseListener listener) {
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
        listener.onError(new MapirError(message));
    }

    @Override
    public void onNext(MapirSimpleNetworkEntity response) {
        // The entity is forwarded as is, without inspecting its content.
        listener.onSuccess(response);
    }
}
