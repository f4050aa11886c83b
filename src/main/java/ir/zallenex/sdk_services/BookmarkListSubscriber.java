/*
 * Forwards a list of MapirBookmark emitted by an Rx stream to a ResponseListener as a whole,
 * without inspecting it, and maps any failure to a MapirError passed to onError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirBookmark;
import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import java.util.List;

import rx.Subscriber;

class BookmarkListSubscriber extends Subscriber<List<MapirBookmark>> {
    final ServiceHelper helper;
    final ResponseListener listener;

    BookmarkListSubscriber(ServiceHelper helper, ResponseListener responseListener) {
        this.helper = helper;
        this.listener = responseListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(List<MapirBookmark> response) {
        // An empty list is still a success and is delivered as is.
        listener.onSuccess(response);
    }
}
