/*
 * Adapts an Rx subscription of MapirRouteResponse to a ResponseListener: responses go to onSuccess
 * unchanged, and failures go to onError as a MapirError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirRouteResponse;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class RouteResponseSubscriber extends Subscriber<MapirRouteResponse> {
    final ServiceHelper helper;
    final ResponseListener listener;

    RouteResponseSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // No stack trace is printed here; the listener gets only the message, possibly null.
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirRouteResponse response) {
        listener.onSuccess(response);
    }
}
