/*
 * Wraps the blocking fetchProfile call of ApiServiceImpl in an RxJava subscription and parses the
 * returned JSON into MapirProfileResponse with the Gson instance held by the service.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirProfileResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits one profile fetched with the profile id and token, then completes; any failure ends in a
 * single onError.
 */
class GetProfileOnSubscribe implements Observable.OnSubscribe<MapirProfileResponse> {

    final ApiServiceImpl service;
    final String profileId;
    final String token;

    GetProfileOnSubscribe(ApiServiceImpl apiService, String profileId, String token) {
        this.service = apiService;
        this.profileId = profileId;
        this.token = token;
    }

    @Override
    public void call(Subscriber<? super MapirProfileResponse> subscriber) {
        try {
            // The request runs again on every subscription, on the subscribing thread. The profile
            // id comes before the token here, the reverse of the token-first order in the tag
            // calls.
            String content = this.service.fetchProfile(this.profileId, this.token);
            // A null body is turned into an error rather than being emitted as a null item.
            if (content == null) {
                subscriber.onError(new Throwable("Error From Server"));
                return;
            }
            subscriber.onNext(service.gson.fromJson(content, MapirProfileResponse.class));
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }
}
