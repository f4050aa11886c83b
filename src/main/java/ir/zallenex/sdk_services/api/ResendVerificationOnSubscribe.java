/*
 * Runs a resend-verification request when an RxJava subscriber subscribes. It asks ApiServiceImpl
 * for the raw reply text for the email path, parses that text with the api's Gson into a
 * MapirResendVerification, then emits that one item and completes.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirResendVerification;

import rx.Observable;
import rx.Subscriber;

class ResendVerificationOnSubscribe implements Observable.OnSubscribe<MapirResendVerification> {
    final ApiServiceImpl api;
    final String emailPath;

    ResendVerificationOnSubscribe(ApiServiceImpl api, String emailPath) {
        this.api = api;
        this.emailPath = emailPath;
    }

    @Override
    public void call(Subscriber<? super MapirResendVerification> subscriber) {
        try {
            String response = api.requestVerificationCode(emailPath);
            // A null reply becomes an error with a fixed message. Exceptions from the request or
            // from parsing also end in onError, so each subscription ends with either one item and
            // completion or one error.
            if (response == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                subscriber.onNext(api.gson.fromJson(response, MapirResendVerification.class));
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
