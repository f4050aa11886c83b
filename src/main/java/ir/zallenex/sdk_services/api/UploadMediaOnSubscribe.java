/*
 * Uploads a java.io.File with a token via requestUploadMedia and emits the reply as one MapirMedia
 * before completing. A null reply or any exception ends the stream with one error.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirMedia;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class UploadMediaOnSubscribe implements Observable.OnSubscribe<MapirMedia> {

    final ApiServiceImpl service;
    final String token;
    final File file;

    UploadMediaOnSubscribe(ApiServiceImpl apiService, String token, File file) {
        this.service = apiService;
        this.token = token;
        this.file = file;
    }

    @Override
    public void call(Subscriber<? super MapirMedia> subscriber) {
        try {
            // The File is passed as given, and nothing here checks that it exists.
            String response = this.service.requestUploadMedia(this.token, this.file);
            // An if/else replaces the early return used elsewhere, but the result is the same:
            // error on null, otherwise emit and complete.
            if (response == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                subscriber.onNext(service.gson.fromJson(response, MapirMedia.class));
                subscriber.onCompleted();
            }
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }
}
