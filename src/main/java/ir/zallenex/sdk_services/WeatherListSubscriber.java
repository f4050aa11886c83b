/*
 * Hands the whole list of MapirWeatherItem emitted by an Rx stream to a ResponseListener's
 * onSuccess, and maps a failure to a MapirError for onError.
 */
package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirWeatherItem;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import java.util.List;

import rx.Subscriber;

class WeatherListSubscriber extends Subscriber<List<MapirWeatherItem>> {
    final ServiceHelper helper;
    final ResponseListener listener;

    WeatherListSubscriber(ServiceHelper helper, ResponseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(List<MapirWeatherItem> response) {
        // The list is passed as is, so an empty list still arrives as a success.
        listener.onSuccess(response);
    }
}
