/*
 * Route reply with a list of routes, a code string and a list of waypoints, built on
 * MapirNetworkEntity rather than MapirEntity.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapirRouteResponse extends MapirNetworkEntity {

    @SerializedName("routes")
    public List<MapirRoutesItem> routes;

    @SerializedName("code")
    public String code;

    @SerializedName("waypoints")
    public List<MapirWaypointsItem> waypoints;
}
