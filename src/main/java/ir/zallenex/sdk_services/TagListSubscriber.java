/*
 * Passes the result of an RxJava tag-list call to a ResponseListener. Each emitted list goes to
 * onSuccess, an error becomes a MapirError holding only its message, and completion does nothing.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirTag;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import java.util.ArrayList;

import rx.Subscriber;

class TagListSubscriber extends Subscriber<ArrayList<MapirTag>> {
    final ServiceHelper helper;
    final ResponseListener listener;

    TagListSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The throwable's type and stack trace are lost here; only getMessage() reaches the
        // listener.
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(ArrayList<MapirTag> tags) {
        listener.onSuccess(tags);
    }
}
