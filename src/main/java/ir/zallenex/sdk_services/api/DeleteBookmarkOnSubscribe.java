/*
 * Wraps ApiServiceImpl.requestDeleteBookmark so that the blocking delete runs when the Observable
 * is subscribed. It runs on the subscribing thread, and the reply is parsed with the service's
 * shared Gson.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * Deletes the bookmark with the given id for the token. The parsed
 * reply is emitted once, and a null reply becomes a generic error.
 */
class DeleteBookmarkOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {
    final ApiServiceImpl apiService;
    final String token, bookmarkId;

    DeleteBookmarkOnSubscribe(ApiServiceImpl apiService, final String token, final String bookmarkId) {
        this.apiService = apiService;
        this.token = token;
        this.bookmarkId = bookmarkId;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            // No check is made on token or bookmarkId here; both are passed to the service as
            // given, even when null or empty.
            String deletedBookmarkJsonResult = apiService.requestDeleteBookmark(token, bookmarkId);
            if (deletedBookmarkJsonResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                // Malformed JSON makes Gson throw, which lands in the catch and reaches onError.
                MapirSimpleNetworkEntity deleteBookmarkResult = apiService.gson.fromJson(deletedBookmarkJsonResult, MapirSimpleNetworkEntity.class);
                subscriber.onNext(deleteBookmarkResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
