/*
 * Signs in with a Google ID token on subscription. The token goes to
 * ApiServiceImpl.loginWithGmail, and the reply is parsed as a MapirLoginResponse, emitted and
 * followed by completion. A null reply gives a generic error, and exceptions from the call or from
 * Gson reach onError.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirLoginResponse;

import rx.Observable;
import rx.Subscriber;

class GmailLoginOnSubscribe implements Observable.OnSubscribe<MapirLoginResponse> {
    final ApiServiceImpl apiService;
    final String idToken;

    GmailLoginOnSubscribe(ApiServiceImpl apiService, String idToken) {
        this.apiService = apiService;
        this.idToken = idToken;
    }

    @Override
    public void call(Subscriber<? super MapirLoginResponse> subscriber) {
        try {
            String jsonLoginResult = apiService.loginWithGmail(idToken);
            if (jsonLoginResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirLoginResponse loginResult = apiService.gson.fromJson(jsonLoginResult, MapirLoginResponse.class);
                subscriber.onNext(loginResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
