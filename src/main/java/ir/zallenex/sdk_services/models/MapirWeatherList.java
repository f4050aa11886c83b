/*
 * Wraps a list of weather items passed in at construction; getWeathers hands back that same list
 * object, not a copy.
 */
package ir.zallenex.sdk_services.models;

import ir.zallenex.sdk_services.models.base.MapirEntity;

import java.util.List;

public class MapirWeatherList extends MapirEntity {

     List<MapirWeatherItem> tags;

    public MapirWeatherList(List<MapirWeatherItem> tags) {
        this.tags = tags;
    }

    public List<MapirWeatherItem> getWeathers() {
        return tags;
    }

}
