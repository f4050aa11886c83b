/*
 * Adapts an Rx subscription of MapirRouteResponse to a ResponseListener, sending each route
 * response to onSuccess and each failure to onError as a MapirError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirRouteResponse;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class GlobalRouteSubscriber extends Subscriber<MapirRouteResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    GlobalRouteSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    /**
     * Nothing is reported on completion; callers learn of results only through onNext and onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirRouteResponse response) {
        listener.onSuccess(response);
    }
}
