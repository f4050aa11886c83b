/*
 * Requests weather for one location string and emits it as a single MapirWeatherItem before
 * completing. A null body or any exception ends the stream with onError instead.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirWeatherItem;

import rx.Observable;
import rx.Subscriber;

class GetWeatherOnSubscribe implements Observable.OnSubscribe<MapirWeatherItem> {

    final ApiServiceImpl service;
    final String location;

    GetWeatherOnSubscribe(ApiServiceImpl apiService, String location) {
        this.service = apiService;
        this.location = location;
    }

    @Override
    public void call(Subscriber<? super MapirWeatherItem> subscriber) {
        try {
            // This blocking call runs on whichever thread subscribes, so the caller's scheduler
            // decides where it executes.
            String response = this.service.fetchWeather(this.location);
            if (response == null) {
                subscriber.onError(new Throwable("Error From Server"));
                return;
            }
            subscriber.onNext(service.gson.fromJson(response,MapirWeatherItem.class));
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }
}
