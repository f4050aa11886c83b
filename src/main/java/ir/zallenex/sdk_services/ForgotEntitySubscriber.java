/*
 * Passes each MapirForgotEntity emitted by an Rx stream to a ResponseListener's onSuccess; on
 * failure it prints the stack trace and calls onError with a MapirError holding the throwable's
 * message.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirForgotEntity;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class ForgotEntitySubscriber extends Subscriber<MapirForgotEntity> {
    final ServiceHelper helper;
    final ResponseListener listener;

    ForgotEntitySubscriber(ServiceHelper helper, ResponseListener listener) {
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
        // Only the message text reaches the listener; the exception type and cause are dropped.
        listener.onError(new MapirError(message));
    }

    @Override
    public void onNext(MapirForgotEntity response) {
        listener.onSuccess(response);
    }
}
