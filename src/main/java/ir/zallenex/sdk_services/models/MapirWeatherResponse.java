/*
 * Holds a mutable list of weather items behind a getter and setter; with no @SerializedName,
 * Gson's default naming reads it from the key weatherItems.
 */
package ir.zallenex.sdk_services.models;

import ir.zallenex.sdk_services.models.base.MapirEntity;

import java.util.ArrayList;

public class MapirWeatherResponse extends MapirEntity {

    public ArrayList<MapirWeatherItem> weatherItems;

    public ArrayList<MapirWeatherItem> getWeatherItems() {
        return weatherItems;
    }

    public void setWeatherItems(ArrayList<MapirWeatherItem> weatherItems) {
        this.weatherItems = weatherItems;
    }
}
