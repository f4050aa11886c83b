package ir.zallenex.sdk_services.api;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import rx.Subscriber;

/**
 * Bridges image loader callbacks into an Rx subscriber. The owner field is stored but never read
 * in this class.
 */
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
        // getCause may be null for some failure types, in which case onError receives null.
        subscriber.onError(failReason.getCause());
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // onCompleted is never called here, so the stream stays open after the bitmap is emitted.
        subscriber.onNext(bitmap);

    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        subscriber.onError(new Throwable("Loading Image Cancelled"));
    }

}
