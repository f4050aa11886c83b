/*
 * Forwards each MapirWeatherItem from an Rx stream to a ResponseListener's onSuccess and reports a
 * failure to onError as a MapirError built from its message.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirWeatherItem;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import rx.Subscriber;

class WeatherItemSubscriber extends Subscriber<MapirWeatherItem> {
    final ServiceHelper helper;
    final ResponseListener listener;

    WeatherItemSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    /**
     * No callback on completion, so only a value or an error reaches the listener.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirWeatherItem response) {
        listener.onSuccess(response);
    }
}
