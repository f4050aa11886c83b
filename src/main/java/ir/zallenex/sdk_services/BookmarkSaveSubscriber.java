/*
 * Passes the result of an RxJava save call to a ResponseListener. Each emitted
 * MapirSimpleNetworkEntity goes to onSuccess, an error becomes a MapirError holding only its
 * message, and completion is ignored.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class BookmarkSaveSubscriber extends Subscriber<MapirSimpleNetworkEntity> {
    final ServiceHelper helper;
    final ResponseListener listener;

    BookmarkSaveSubscriber(ServiceHelper helper, ResponseListener responseListener) {
        this.helper = helper;
        this.listener = responseListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is kept; the throwable's type and stack trace are dropped.
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirSimpleNetworkEntity response) {
        listener.onSuccess(response);
    }
}
