package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirMedia;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits one media object parsed from the uploadMediaFile response with the two stored strings, or
 * a single error.
 */
class DownloadMediaOnSubscribe implements Observable.OnSubscribe<MapirMedia> {

    final ApiServiceImpl service;
    final String first;
    final String second;

    DownloadMediaOnSubscribe(ApiServiceImpl apiService, String str, String str2) {
        this.service = apiService;
        this.first = str;
        this.second = str2;
    }

    @Override
    public void call(Subscriber<? super MapirMedia> subscriber) {
        try {
            String content = this.service.uploadMediaFile(this.first, this.second);
            // Null from the service is treated as a server failure.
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
