/*
 * Relays the MapirAuthenticateResponse emitted by an Rx stream to a ResponseListener unchanged; on
 * error the stack trace is printed and onError receives a MapirError wrapping the throwable's
 * message.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirAuthenticateResponse;
import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class SignUpSubscriber extends Subscriber<MapirAuthenticateResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    SignUpSubscriber(ServiceHelper helper, ResponseListener listener) {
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
        // Only the message string reaches the listener, so the exception's type and cause are lost
        // to it.
        listener.onError(new MapirError(message));
    }

    @Override
    public void onNext(MapirAuthenticateResponse response) {
        listener.onSuccess(response);
    }
}
