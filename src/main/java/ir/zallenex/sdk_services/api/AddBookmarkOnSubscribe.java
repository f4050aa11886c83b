package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * The call made here is deleteBookmark with the bookmark id, despite the class name. The parsed
 * reply is emitted once, and a null reply becomes a generic error.
 */
class AddBookmarkOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {
    final ApiServiceImpl apiService;
    final String token, bookmarkId;

    AddBookmarkOnSubscribe(ApiServiceImpl apiService, final String token, final String bookmarkId) {
        this.apiService = apiService;
        this.token = token;
        this.bookmarkId = bookmarkId;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            String deletedBookmarkJsonResult = apiService.deleteBookmark(token, bookmarkId);
            if (deletedBookmarkJsonResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirSimpleNetworkEntity addBookmarkResult = apiService.gson.fromJson(deletedBookmarkJsonResult, MapirSimpleNetworkEntity.class);
                subscriber.onNext(addBookmarkResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            // Any exception from deletion or parsing is delivered through onError.
            subscriber.onError(e);
        }
    }

}
