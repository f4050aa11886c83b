/*
 * Computes a route between two points through ApiServiceImpl.requestRoute and emits the reply
 * parsed as a MapirRouteResponse. Each point is first checked against the service's even-odd and
 * traffic zone polygons. Modes tied to a zone stop with a localized error message if either
 * endpoint falls inside that zone. In every other case the two points become a longitude,latitude
 * path with fixed query options, which is sent with the mode. Thrown exceptions, whether from the
 * zone lookups, resource strings, the request or Gson, end the stream through onError.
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

class RouteOnSubscribe implements Observable.OnSubscribe<MapirRouteResponse> {
    final ApiServiceImpl apiService;
    final MapirLatLng origin, destination;
    final RouteMode mode;

    RouteOnSubscribe(ApiServiceImpl apiService, final MapirLatLng origin, final MapirLatLng destination, final RouteMode mode) {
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
            // All four containment flags are worked out up front for every mode, even those that
            // ignore them, so an exception from these lookups fails BASIC, WALK and BICYCLE as
            // well.
            boolean isOriginInEvenOddLocation = MapUtils.containsLocation(origin, evenOddPoints, true);
            boolean isDestinationInEvenOddLocation = MapUtils.containsLocation(destination, evenOddPoints, true);

            //get traffic locations
            List<List<MapirLatLng>> trafficPoints = apiService.getTrafficPoints();
            boolean isOriginInTrafficLocation = MapUtils.containsLocation(origin, trafficPoints, true);
            boolean isDestinationInTrafficLocation = MapUtils.containsLocation(destination, trafficPoints, true);

            // Switching on a null mode throws NullPointerException, which reaches onError through
            // the catch; a mode that matches no case reaches the request with routePath still
            // null.
            switch (mode) {
                case BASIC:
                    // Longitude comes before latitude in each pair, and the pairs are joined by a
                    // semicolon. For origin (lat 35.7, lon 51.4) and destination (lat 35.8, lon
                    // 51.3) the path is "51.4,35.7;51.3,35.8" followed by the fixed query, whose
                    // %3B is an encoded semicolon.
                    routePath = startPoint.longitude + "," + startPoint.latitude +
                            ";" + endPoint.longitude + "," + endPoint.latitude +
                            "?alternatives=true&steps=true&overview=full&hints=%3B";
                    break;
                case EVENODD:
                    // Since !(a || b) implies !(a && b), this condition is true only when neither
                    // point is in an even-odd zone.
                    if (!(isOriginInEvenOddLocation && isDestinationInEvenOddLocation) && !(isDestinationInEvenOddLocation || isOriginInEvenOddLocation)) {
                        routePath = startPoint.longitude + "," + startPoint.latitude +
                                ";" + endPoint.longitude + "," + endPoint.latitude +
                                "?alternatives=true&steps=true&overview=full&hints=%3B";
                    } else if (isOriginInEvenOddLocation && isDestinationInEvenOddLocation) {
                        // Both endpoints lie inside. The text is read from ServiceSDK's context
                        // resources; an exception while reading it is caught and sent to onError
                        // instead.
                        subscriber.onError(new Throwable(ServiceSDK
                                .getContext()
                                .getResources()
                                .getString(R.string.route_evenodd_both_poses_inside)));
                        // The return keeps the request below from running with a null path and
                        // emitting after this error.
                        return;
                    } else if (isDestinationInEvenOddLocation || isOriginInEvenOddLocation) {
                        // Only one endpoint can be inside at this point, because the previous
                        // branches handled none and both.
                        subscriber.onError(new Throwable(ServiceSDK
                                .getContext()
                                .getResources()
                                .getString(R.string.route_evenodd_one_pos_inside)));
                        return;
                    }
                    break;

                case TRAFFIC:
                    // Traffic zones get the same none, both or one split as the even-odd case,
                    // with the traffic messages.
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
                    // BOTH checks only the even-odd flags and reports even-odd messages, matching
                    // EVENODD.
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
                    // WALK, like BASIC and BICYCLE, builds the path with no zone check; only the
                    // mode sent with it differs.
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

            // Mode and path go to the service together, and the request made for each mode is
            // decided there.
            String routeJsonResult = apiService.requestRoute(mode, routePath);
            if (routeJsonResult == null) {
                // A null reply is reported with a generic server error.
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
