package com.renvofen.pishkhan_v3.Activity;

import ir.zallenex.sdk_map.geometry.LatLng;

/**
 * Great-circle arithmetic on a spherical earth.
 */
public class SphericalUtil {

    private static final double EARTH_RADIUS = 6371009;

    /**
     * The point reached by going distance metres from the start along the heading (degrees
     * clockwise from north).
     */
    public LatLng computeOffset(LatLng from, double distance, double heading) {
        double d = distance / EARTH_RADIUS;
        double h = Math.toRadians(heading);
        double lat = Math.toRadians(from.getLatitude());
        double lng = Math.toRadians(from.getLongitude());
        double sinLat = Math.sin(lat) * Math.cos(d) + Math.cos(lat) * Math.sin(d) * Math.cos(h);
        double dLng = Math.atan2(Math.sin(h) * Math.sin(d) * Math.cos(lat), Math.cos(d) - Math.sin(lat) * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(lng + dLng));
    }
}
