package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * Posts the bookmark string for the given token and emits the parsed server reply once. A null
 * reply becomes a generic error.
 */
class EditBookmarkOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {
    final ApiServiceImpl apiService;
    final String token, bookmark;

    EditBookmarkOnSubscribe(ApiServiceImpl apiService, final String token, final String bookmark) {
        this.apiService = apiService;
        this.token = token;
        this.bookmark = bookmark;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            // The call made here is postBookmark, although the local variable and result names say
            // "deleted" and "add".
            String deletedBookmarkJsonResult = apiService.postBookmark(token, bookmark);
            if (deletedBookmarkJsonResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirSimpleNetworkEntity addBookmarkResult = apiService.gson.fromJson(deletedBookmarkJsonResult, MapirSimpleNetworkEntity.class);
                subscriber.onNext(addBookmarkResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            // Any exception from the request or from Gson parsing is delivered through onError.
            subscriber.onError(e);
        }
    }

}
