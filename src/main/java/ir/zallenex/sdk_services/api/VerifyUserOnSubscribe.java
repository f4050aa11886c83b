/*
 * Wraps the user-verification request of ApiServiceImpl in an RxJava Observable, so the call runs
 * when subscribed and on the subscribing thread.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirAuthenticateResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends the "/code/email" path to verify the user's sign-up code. The reply
 * is parsed as an authenticate response and emitted once.
 */
class VerifyUserOnSubscribe implements Observable.OnSubscribe<MapirAuthenticateResponse> {
    final ApiServiceImpl apiService;
    final String codeAndEmailPath;

    VerifyUserOnSubscribe(ApiServiceImpl apiService, String codeAndEmailPath) {
        this.apiService = apiService;
        this.codeAndEmailPath = codeAndEmailPath;
    }

    @Override
    public void call(Subscriber<? super MapirAuthenticateResponse> subscriber) {
        try {
            // The path is passed as given; building it from the code and email is left to the
            // caller.
            String jsonVerifyResult = apiService.requestUserVerification(codeAndEmailPath);
            if (jsonVerifyResult == null) {
                // A null reply counts as a server failure and gets a generic message.
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirAuthenticateResponse verifyResult = apiService.gson.fromJson(jsonVerifyResult, MapirAuthenticateResponse.class);
                subscriber.onNext(verifyResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            // Exceptions from the request or from Gson parsing end the stream here.
            subscriber.onError(e);
        }
    }

}
