package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirProfileResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits one profile response from requestUpdateProfile with the three stored strings, or a single
 * error.
 */
class RegisterUserOnSubscribe implements Observable.OnSubscribe<MapirProfileResponse> {

    final ApiServiceImpl service;
    final String first;
    final String second;
    final String third;

    RegisterUserOnSubscribe(ApiServiceImpl apiService, String str, String str2, String str3) {
        this.service = apiService;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public void call(Subscriber<? super MapirProfileResponse> subscriber) {
        try {
            String content = this.service.requestUpdateProfile(this.first, this.second, this.third);
            // A null response becomes an error instead of passing null into Gson.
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
