/*
 * Turns a bookmark creation into an RxJava Observable. Subscribing posts the bookmark for the
 * token through ApiServiceImpl, parses the reply as a MapirSimpleNetworkEntity with the service's
 * Gson, emits it and completes. The request runs on the subscribing thread.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

class CreateBookmarkOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {
    final ApiServiceImpl apiService;
    final String token, bookmark;

    CreateBookmarkOnSubscribe(ApiServiceImpl apiService, final String token, final String bookmark) {
        this.apiService = apiService;
        this.token = token;
        this.bookmark = bookmark;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            String bookmarkJsonResult = apiService.postBookmark(token, bookmark);
            // A null reply is the service's failure signal and becomes a generic error; thrown
            // exceptions reach the catch below instead.
            if (bookmarkJsonResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirSimpleNetworkEntity bookmarkResult = apiService.gson.fromJson(bookmarkJsonResult, MapirSimpleNetworkEntity.class);
                subscriber.onNext(bookmarkResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
