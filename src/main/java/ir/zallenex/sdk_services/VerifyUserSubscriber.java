/*
 * Relays one authentication response stream to the listener: each MapirAuthenticateResponse goes
 * to onSuccess unchanged, and a failure goes to onError as a MapirError built from the throwable's
 * message.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirAuthenticateResponse;
import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class VerifyUserSubscriber extends Subscriber<MapirAuthenticateResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    VerifyUserSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        // The stack trace goes only to standard error; the listener gets just the message, which
        // can be null.
        e.printStackTrace();
        listener.onError(new MapirError(message));
    }

    @Override
    public void onNext(MapirAuthenticateResponse response) {
        listener.onSuccess(response);
    }
}
