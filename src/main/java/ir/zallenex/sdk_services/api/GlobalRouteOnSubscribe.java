/*
 * Builds a route request between two points and emits the parsed MapirRouteResponse from
 * ApiServiceImpl.requestGlobalRoute. Before the request, both points are tested against the
 * even-odd and traffic zone polygons supplied by the service, and the modes that restrict a zone
 * refuse with a localized error when either point lies inside it. Otherwise the points are encoded
 * as a longitude,latitude path with fixed query options and sent with the mode. The reply is
 * parsed with the service's Gson and emitted before completion. Any exception, including one from
 * the zone lookups, ends the stream through onError.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_common.MapirLatLng;
import ir.zallenex.sdk_services.MapUtils;
import ir.zallenex.sdk_services.R;
import ir.zallenex.sdk_services.RouteMode;
import ir.zallenex.sdk_services.ServiceSDK;
import ir.zallenex.sdk_services.models.MapirRouteResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class GlobalRouteOnSubscribe implements Observable.OnSubscribe<MapirRouteResponse> {
    final ApiServiceImpl apiService;
    final MapirLatLng origin, destination;
    final RouteMode mode;

    GlobalRouteOnSubscribe(ApiServiceImpl apiService, final MapirLatLng origin, final MapirLatLng destination, final RouteMode mode) {
        this.apiService = apiService;
        this.origin = origin;
        this.destination = destination;
        this.mode = mode;
    }


    @Override
    public void call(Subscriber<? super MapirRouteResponse> subscriber) {
        try {
            MapirLatLng startPoint = origin;
            MapirLatLng endPoint = destination;

            // create route path to call route api
            String routePath = null;

            //get evenOdd locations
            List<List<MapirLatLng>> evenOddPoints = apiService.getEvenOddPoints();
            // Containment is computed for both zones before the switch, whatever the mode, so
            // BASIC, WALK and BICYCLE also depend on these lookups succeeding; a failure there
            // reaches onError.
            boolean isOriginInEvenOddLocation = MapUtils.containsLocation(origin, evenOddPoints, true);
            boolean isDestinationInEvenOddLocation = MapUtils.containsLocation(destination, evenOddPoints, true);

            //get traffic locations
            List<List<MapirLatLng>> trafficPoints = apiService.getTrafficPoints();
            boolean isOriginInTrafficLocation = MapUtils.containsLocation(origin, trafficPoints, true);
            boolean isDestinationInTrafficLocation = MapUtils.containsLocation(destination, trafficPoints, true);

            // A null mode makes this switch throw NullPointerException, which the catch turns into
            // onError; a mode without a case here leaves routePath null.
            switch (mode) {
                case BASIC:
                    // Coordinates are written longitude first. Example: origin lat 35.7, lon 51.4
                    // and destination lat 35.8, lon 51.3 give
                    // "51.4,35.7;51.3,35.8?alternatives=true&steps=true&overview=full&hints=%3B",
                    // where %3B is an encoded semicolon.
                    routePath = startPoint.longitude + "," + startPoint.latitude +
                            ";" + endPoint.longitude + "," + endPoint.latitude +
                            "?alternatives=true&steps=true&overview=full&hints=%3B";
                    break;
                case EVENODD:
                    // The first test reduces to "neither point inside the zone", since !(a || b)
                    // already implies !(a && b); only then is a path built.
                    if (!(isOriginInEvenOddLocation && isDestinationInEvenOddLocation) && !(isDestinationInEvenOddLocation || isOriginInEvenOddLocation)) {
                        routePath = startPoint.longitude + "," + startPoint.latitude +
                                ";" + endPoint.longitude + "," + endPoint.latitude +
                                "?alternatives=true&steps=true&overview=full&hints=%3B";
                    } else if (isOriginInEvenOddLocation && isDestinationInEvenOddLocation) {
                        // Both points inside. The message comes from the SDK context's resources;
                        // if fetching it throws, the catch reports that exception instead.
                        subscriber.onError(new Throwable(ServiceSDK
                                .getContext()
                                .getResources()
                                .getString(R.string.route_evenodd_both_poses_inside)));
                        // Returning here skips the request below, which would otherwise run with a
                        // null path and signal a second terminal event.
                        return;
                    } else if (isDestinationInEvenOddLocation || isOriginInEvenOddLocation) {
                        // Reached only when exactly one point is inside, since the two branches
                        // above cover none and both.
                        subscriber.onError(new Throwable(ServiceSDK
                                .getContext()
                                .getResources()
                                .getString(R.string.route_evenodd_one_pos_inside)));
                        return;
                    }
                    break;

                case TRAFFIC:
                    // Same three-way split as EVENODD, using the traffic-zone flags and the
                    // traffic messages.
                    if (!(isOriginInTrafficLocation && isDestinationInTrafficLocation) && !(isOriginInTrafficLocation || isDestinationInTrafficLocation)) {
                        routePath = startPoint.longitude + "," + startPoint.latitude +
                                ";" + endPoint.longitude + "," + endPoint.latitude +
                                "?alternatives=true&steps=true&overview=full&hints=%3B";
                    } else if (isOriginInTrafficLocation && isDestinationInTrafficLocation) {
                        subscriber.onError(new Throwable(ServiceSDK
                                .getContext()
                                .getResources()
                                .getString(R.string.route_traffic_both_poses_inside)));
                        return;
                    } else if (isOriginInTrafficLocation || isDestinationInTrafficLocation) {
                        subscriber.onError(new Throwable(ServiceSDK
                                .getContext()
                                .getResources()
                                .getString(R.string.route_traffic_one_pos_inside)));
                        return;
                    }
                    break;
                case BOTH:
                    // BOTH tests only the even-odd flags and uses the even-odd messages, in the
                    // same way as EVENODD.
                    if (!(isOriginInEvenOddLocation && isDestinationInEvenOddLocation) && !(isDestinationInEvenOddLocation || isOriginInEvenOddLocation)) {
                        routePath = startPoint.longitude + "," + startPoint.latitude +
                                ";" + endPoint.longitude + "," + endPoint.latitude +
                                "?alternatives=true&steps=true&overview=full&hints=%3B";
                    } else if (isOriginInEvenOddLocation && isDestinationInEvenOddLocation) {
                        subscriber.onError(new Throwable(ServiceSDK
                                .getContext()
                                .getResources()
                                .getString(R.string.route_evenodd_both_poses_inside)));
                        return;
                    } else if (isDestinationInEvenOddLocation || isOriginInEvenOddLocation) {
                        subscriber.onError(new Throwable(ServiceSDK
                                .getContext()
                                .getResources()
                                .getString(R.string.route_evenodd_one_pos_inside)));
                        return;
                    }
                    break;
                case WALK:
                    // Like BASIC, WALK skips the zone checks and builds the path directly; the
                    // mode passed to the service is what sets these modes apart.
                    routePath = startPoint.longitude + "," + startPoint.latitude +
                            ";" + endPoint.longitude + "," + endPoint.latitude +
                            "?alternatives=true&steps=true&overview=full&hints=%3B";
                    break;
                case BICYCLE:
                    routePath = startPoint.longitude + "," + startPoint.latitude +
                            ";" + endPoint.longitude + "," + endPoint.latitude +
                            "?alternatives=true&steps=true&overview=full&hints=%3B";
                    break;
            }

            // The service receives both mode and path, and how mode shapes the request is decided
            // there.
            String routeJsonResult = apiService.requestGlobalRoute(mode, routePath);
            if (routeJsonResult == null) {
                // A null reply is treated as a server failure with a generic message.
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirRouteResponse routeResponse = apiService.gson.fromJson(routeJsonResult, MapirRouteResponse.class);
                subscriber.onNext(routeResponse);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
