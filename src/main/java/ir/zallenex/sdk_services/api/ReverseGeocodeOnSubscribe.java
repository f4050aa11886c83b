/*
 * Reverse-geocodes the latLng string on subscription and emits the reply parsed as MapirReverse,
 * then completes. A null or empty parameter and a null reply each end in an error.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirReverse;

import rx.Observable;
import rx.Subscriber;

class ReverseGeocodeOnSubscribe implements Observable.OnSubscribe<MapirReverse> {
    final ApiServiceImpl apiService;
    final String latLng;

    ReverseGeocodeOnSubscribe(ApiServiceImpl apiService, String latLng) {
        this.apiService = apiService;
        this.latLng = latLng;
    }

    @Override
    public void call(Subscriber<? super MapirReverse> subscriber) {
        try {
            String geocodeJsonResult = apiService.requestReverseGeocode(latLng);

            // The request above runs before this check, so a null or empty latLng is still sent.
            // If that call throws, its exception reaches onError in place of this message.
            if (latLng == null || latLng.isEmpty()) {
                subscriber.onError(new Throwable("Post Method Need Param"));
            } else if (geocodeJsonResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirReverse geocodeResult = apiService.gson.fromJson(geocodeJsonResult, MapirReverse.class);
                subscriber.onNext(geocodeResult);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
