/*
 * Adapts the bookmarks request of ApiServiceImpl to an RxJava Observable. On subscription it calls
 * the service with token and skip, parses the reply with the service's shared Gson through
 * BookmarkListTypeToken, then emits the list and completes.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirBookmark;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Fetches the token's bookmarks past the first skip and emits the parsed list once. A null response
 * becomes a generic error.
 */
class BookmarksOnSubscribe implements Observable.OnSubscribe<List<MapirBookmark>> {
    final ApiServiceImpl apiService;
    final String token;
    final int skip;

    BookmarksOnSubscribe(ApiServiceImpl apiService, String token, int skip) {
        this.apiService = apiService;
        this.token = token;
        this.skip = skip;
    }

    @Override
    public void call(Subscriber<? super List<MapirBookmark>> subscriber) {
        try {
            String bookmarksJsonResult = apiService.requestBookmarks(token, skip);

            if (bookmarksJsonResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                // The TypeToken subclass keeps the List<MapirBookmark> argument that erasure would
                // drop; with List.class Gson would build generic maps instead of bookmarks. An
                // empty reply string parses to null and is emitted as is.
                List<MapirBookmark> bookmarkList = apiService.gson.fromJson(bookmarksJsonResult, new BookmarkListTypeToken(BookmarksOnSubscribe.this).getType());
                subscriber.onNext(bookmarkList);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
