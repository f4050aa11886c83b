package ir.zallenex.sdk_services.api;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

import ir.zallenex.sdk_services.URLHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads a 450x450 static map image at zoom 17, centred on the stored coordinates, and emits the
 * bitmap asynchronously through the listener.
 */
class MapImageOnSubscribe implements Observable.OnSubscribe<Bitmap> {
    final ApiServiceImpl apiService;
    final double latitude, longitude;

    MapImageOnSubscribe(ApiServiceImpl apiService, double latitude, double longitude) {
        this.apiService = apiService;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void call(Subscriber<? super Bitmap> subscriber) {
        try {
            // The argument order must match the placeholders in STATIC_MAP: width, height,
            // latitude, longitude, zoom.
            String imagerUrl = String.format(URLHelper.STATIC_MAP, 450, 450, latitude, longitude, 17);
            ImageLoader.getInstance().loadImage(imagerUrl, new ImageLoadListener(MapImageOnSubscribe.this, subscriber));
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
