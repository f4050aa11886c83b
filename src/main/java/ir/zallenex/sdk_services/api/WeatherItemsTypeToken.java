/*
 * A Gson TypeToken subclass that fixes List<MapirWeatherItem> as the target type for the parse in
 * WeatherItemsOnSubscribe.
 */
package ir.zallenex.sdk_services.api;

import com.google.gson.reflect.TypeToken;

import ir.zallenex.sdk_services.models.MapirWeatherItem;

import java.util.List;

class WeatherItemsTypeToken extends TypeToken<List<MapirWeatherItem>> {

    final WeatherItemsOnSubscribe owner;

    WeatherItemsTypeToken(WeatherItemsOnSubscribe owner) {
        this.owner = owner;
    }
}
