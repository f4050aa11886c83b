/*
 * Fetches weather for all places, taking no arguments, and emits the result as one List of
 * MapirWeatherItem or a single error.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirWeatherItem;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class WeatherItemsOnSubscribe implements Observable.OnSubscribe<List<MapirWeatherItem>> {

    final ApiServiceImpl service;

    WeatherItemsOnSubscribe(ApiServiceImpl apiService) {
        this.service = apiService;
    }

    @Override
    public void call(Subscriber<? super List<MapirWeatherItem>> subscriber) {
        try {
            String response = this.service.requestWeatherAll();
            if (response == null) {
                subscriber.onError(new Throwable("Error From Server"));
                return;
            }
            // WeatherItemsTypeToken carries the List element type to Gson, and a new token is made
            // for each parse.
            subscriber.onNext(service.gson.fromJson(response, new WeatherItemsTypeToken(this).getType()));
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }
}
