/*
 * Takes a list of MapirTag from an Rx stream and hands only its first element to a
 * ResponseListener; failures are printed and passed to onError as a MapirError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirTag;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import java.util.List;

import rx.Subscriber;

class FirstTagSubscriber extends Subscriber<List<MapirTag>> {
    final ServiceHelper helper;
    final ResponseListener listener;

    FirstTagSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        e.printStackTrace();
        listener.onError(new MapirError(message));
    }

    @Override
    public void onNext(List<MapirTag> response) {
        // An empty list makes get(0) throw IndexOutOfBoundsException instead of calling the
        // listener.
        listener.onSuccess(response.get(0));
    }
}
