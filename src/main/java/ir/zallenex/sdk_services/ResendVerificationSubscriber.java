/*
 * Feeds each MapirResendVerification emitted by an Rx stream to a ResponseListener's onSuccess; on
 * failure the stack trace goes to standard error and onError receives a MapirError carrying the
 * throwable's message.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirResendVerification;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class ResendVerificationSubscriber extends Subscriber<MapirResendVerification> {
    final ServiceHelper helper;
    final ResponseListener listener;

    ResendVerificationSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    /**
     * Empty, so completion without a value produces no listener call.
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
    public void onNext(MapirResendVerification response) {
        listener.onSuccess(response);
    }
}
