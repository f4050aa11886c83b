/*
 * Takes the file as a path string and hands it, with the token, to uploadMediaFile each time the
 * Observable is subscribed. The reply is parsed with the service's shared Gson.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirMedia;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits one media object parsed from the uploadMediaFile response for the token and path, or
 * a single error.
 */
class UploadMediaByPathOnSubscribe implements Observable.OnSubscribe<MapirMedia> {

    final ApiServiceImpl service;
    final String token;
    final String filePath;

    UploadMediaByPathOnSubscribe(ApiServiceImpl apiService, String token, String filePath) {
        this.service = apiService;
        this.token = token;
        this.filePath = filePath;
    }

    @Override
    public void call(Subscriber<? super MapirMedia> subscriber) {
        try {
            // No check here confirms that the path exists. Failures thrown by the upload call are
            // reported through the catch.
            String content = this.service.uploadMediaFile(this.token, this.filePath);
            // A null reply is reported as a server error.
            if (content == null) {
                subscriber.onError(new Throwable("Error From Server"));
                return;
            }
            subscriber.onNext(service.gson.fromJson(content, MapirMedia.class));
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }

    }
}
