/*
 * Hands each MapirLoginResponse emitted by an Rx stream to a ResponseListener whole, so the
 * listener receives the full response; errors are printed to standard error and passed on as a
 * MapirError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirLoginResponse;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class LoginResponseSubscriber extends Subscriber<MapirLoginResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    LoginResponseSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    /**
     * Empty: a stream that completes without a value leaves the listener uncalled.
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
    public void onNext(MapirLoginResponse response) {
        listener.onSuccess(response);
    }
}
