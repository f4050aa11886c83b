package ir.zallenex.sdk_services.api;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

import ir.zallenex.sdk_services.URLHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads a 450x450 static map image at the stored zoom, centred on the stored coordinates, and emits
 * the bitmap asynchronously through the listener.
 */
class MapImageOnSubscribe implements Observable.OnSubscribe<Bitmap> {
    final ApiServiceImpl apiService;
    final double latitude, longitude;
    final int zoom;

    MapImageOnSubscribe(ApiServiceImpl apiService, double latitude, double longitude, int zoom) {
        this.apiService = apiService;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }

    @Override
    public void call(Subscriber<? super Bitmap> subscriber) {
        try {
            // The argument order must match the placeholders in STATIC_MAP: width, height,
            // latitude, longitude, zoom.
            String imageUrl = String.format(URLHelper.STATIC_MAP, 450, 450, latitude, longitude, zoom);
            ImageLoader.getInstance().loadImage(URLHelper.serverUrl(imageUrl), new ImageLoadListener(MapImageOnSubscribe.this, subscriber));
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
