/*
 * Sends a profile update through ApiServiceImpl when subscribed. The reply is parsed into
 * MapirProfileResponse with the service's shared Gson instance.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirProfileResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits one profile response from requestUpdateProfile with the id, token and JSON, or a single
 * error.
 */
class UpdateProfileOnSubscribe implements Observable.OnSubscribe<MapirProfileResponse> {

    final ApiServiceImpl service;
    final String profileId;
    final String token;
    final String profileJson;

    UpdateProfileOnSubscribe(ApiServiceImpl apiService, String profileId, String token, String profileJson) {
        this.service = apiService;
        this.profileId = profileId;
        this.token = token;
        this.profileJson = profileJson;
    }

    @Override
    public void call(Subscriber<? super MapirProfileResponse> subscriber) {
        try {
            // Unlike the ticket-creation flows, profileJson is not checked for null or empty here.
            // It goes to requestUpdateProfile as given.
            String content = this.service.requestUpdateProfile(this.profileId, this.token, this.profileJson);
            // Only a null reply counts as a server error. Any non-null body is handed to Gson.
            if (content == null) {
                subscriber.onError(new Throwable("Error From Server"));
                return;
            }
            subscriber.onNext(service.gson.fromJson(content, MapirProfileResponse.class));
            subscriber.onCompleted();
        } catch (Exception exception) {
            // Request and parsing exceptions both arrive here, so nothing is emitted after the
            // error.
            subscriber.onError(exception);
        }
    }
}
