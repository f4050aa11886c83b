/*
 * Turns an Rx stream of MapirLoginResponse into calls on a ServiceHelper.LoginCallback, which gets
 * a bare success signal or an error message string rather than the response itself.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirLoginResponse;

import rx.Subscriber;

class LoginCallbackSubscriber extends Subscriber<MapirLoginResponse> {
    final ServiceHelper helper;
    final ServiceHelper.LoginCallback callback;

    LoginCallbackSubscriber(ServiceHelper helper, ServiceHelper.LoginCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        e.printStackTrace();
        // The raw message string is passed on, not wrapped in a MapirError, and it may be null.
        callback.onError(message);
    }

    @Override
    public void onNext(MapirLoginResponse response) {
        // The response is discarded, because onSuccess takes no arguments.
        callback.onSuccess();
    }
}
