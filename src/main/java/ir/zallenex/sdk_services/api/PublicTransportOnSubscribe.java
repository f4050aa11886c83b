/*
 * Plans a public-transport trip between two MapirLatLng points and emits one
 * MapirPublicTransportResponse. The request carries the current time and date from ApiServiceImpl,
 * the walking-distance limit and the mode's params.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_common.MapirLatLng;
import ir.zallenex.sdk_services.PublicTransportMode;
import ir.zallenex.sdk_services.models.MapirPublicTransportResponse;

import rx.Observable;
import rx.Subscriber;

class PublicTransportOnSubscribe implements Observable.OnSubscribe<MapirPublicTransportResponse> {

    final ApiServiceImpl service;
    final MapirLatLng origin;
    final MapirLatLng destination;
    /**
     * This holds the constructor's maxWalkDistance argument. It is a boxed Double, so it can be
     * null.
     */
    final Double distance;
    final PublicTransportMode mode;

    PublicTransportOnSubscribe(ApiServiceImpl apiService, MapirLatLng origin, MapirLatLng destination, Double maxWalkDistance, PublicTransportMode mode) {
        this.service = apiService;
        this.origin = origin;
        this.destination = destination;
        this.distance = maxWalkDistance;
        this.mode = mode;
    }

    @Override
    public void call(Subscriber<? super MapirPublicTransportResponse> subscriber) {
        try {
            // Time and date are read when the Observable is subscribed, not when this object is
            // built, so each resubscription sends a fresh timestamp.
            String time = this.service.getCurrentTime();
            String date = this.service.getCurrentDate();
            // A null mode throws here through mode.params(), and the catch reports that through
            // onError.
            String response = this.service.requestPublicTransport(this.origin, this.destination, time, date, this.distance, mode.params());
            if (response == null) {
                subscriber.onError(new Throwable("Error From Server"));
                return;
            }
            subscriber.onNext(this.service.gson.fromJson(response, MapirPublicTransportResponse.class));
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }
}
