/*
 * Bridges an Rx stream of Bitmap values to a ResponseListener, passing each bitmap to onSuccess
 * and turning a failure into a MapirError for onError.
 */
package ir.zallenex.sdk_services;

import android.graphics.Bitmap;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class BitmapSubscriber extends Subscriber<Bitmap> {
    final ServiceHelper helper;
    final ResponseListener listener;

    BitmapSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The message comes from getMessage, which can be null when the throwable was built
        // without one.
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(Bitmap response) {
        listener.onSuccess(response);
    }
}
