/*
 * Bridges Universal Image Loader callbacks to an RxJava subscriber. A finished load emits the
 * bitmap and completes the stream, a failure or a cancel ends it with an error, and the start
 * callback does nothing. The subscriber is held raw so it can take the Subscriber<? super Bitmap>
 * that MapImageOnSubscribe passes in.
 */
package ir.zallenex.sdk_services.api;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import rx.Subscriber;

class ImageLoadListener implements ImageLoadingListener {
    final MapImageOnSubscribe owner;
    final Subscriber subscriber;

    ImageLoadListener(MapImageOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        // getCause is null for some failure types, such as a decoding failure; the type names
        // those.
        subscriber.onError(failReason.getCause() != null ? failReason.getCause() : new Throwable("Loading Image Failed: " + failReason.getType()));
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // The one bitmap ends the stream.
        subscriber.onNext(bitmap);
        subscriber.onCompleted();

    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        // Ending with an error on cancel keeps the subscriber from waiting without any terminal
        // event.
        subscriber.onError(new Throwable("Loading Image Cancelled"));
    }

}
