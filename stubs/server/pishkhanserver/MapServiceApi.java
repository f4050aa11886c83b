// Stand-in for the map service behind the bundled map-services library, served by the app's
// server stand-in through its fallback route. Requests are told apart by their path, compared with the
// library's own address constants (URLHelper) at run time; answers come from the request and data.json's
// "mapService" gazetteer (places, and the weather of a few cities). Routes are straight lines at a fixed
// speed for each mode, the static map is a plain image.
package pishkhanserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;

import java.awt.Color;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ir.zallenex.sdk_common.MapirLatLng;
import ir.zallenex.sdk_services.MapUtils;
import ir.zallenex.sdk_services.URLHelper;

final class MapServiceApi {
    /** Driving, walking and cycling speeds in metres per second (36, 5 and 15 km/h). */
    private static final double DRIVE = 10, WALK = 5 / 3.6, BICYCLE = 15 / 3.6;
    /** Bus and subway speeds in metres per second (20 and 40 km/h); TRANSIT rides the bus. */
    private static final double BUS = 20 / 3.6, SUBWAY = 40 / 3.6;

    static void register(final PishkhanServer s) throws MalformedURLException {
        final String reverse = path(URLHelper.MAP_REVERSE_GEO_URL);
        final String search = path(URLHelper.SEARCH_ADDRESS_API);
        final String autoComplete = path(URLHelper.SEARCH_AUTO_COMPLETE_API);
        final String weatherAll = path(URLHelper.WEATHER_ALL_URL);
        final String weather = path(URLHelper.WEATHER_URL);
        final String postCode = path(URLHelper.SEARCH_POST_CODE_API);
        final String staticMap = path(String.format(URLHelper.STATIC_MAP, 1, 1, 0, 0, 1));
        final MapirLatLng zero = new MapirLatLng(0, 0);
        final String transport = path(URLHelper.getPublicTransportURL(zero, zero, "", "", null, ""));
        // The global routes have the same paths on another host.
        final Map<String, Double> routes = new LinkedHashMap<>();
        routes.put(path(URLHelper.DEFAULT_ROUTE_DRIVING_URL), DRIVE);
        routes.put(path(URLHelper.TRAFFIC_ROUTE_DRIVING_URL), DRIVE);
        routes.put(path(URLHelper.EVENODD_ROUTE_DRIVING_URL), DRIVE);
        routes.put(path(URLHelper.WALK_ROUTE_DRIVING_URL), WALK);
        routes.put(path(URLHelper.BICYCLE_ROUTE_DRIVING_URL), BICYCLE);
        routes.put(path(URLHelper.DEFAULT_GLOBAL_ROUTE_DRIVING_URL), DRIVE);
        routes.put(path(URLHelper.TRAFFIC_GLOBAL_ROUTE_DRIVING_URL), DRIVE);
        routes.put(path(URLHelper.EVENODD_GLOBAL_ROUTE_DRIVING_URL), DRIVE);
        routes.put(path(URLHelper.WALK_GLOBAL_ROUTE_DRIVING_URL), WALK);
        routes.put(path(URLHelper.BICYCLE_GLOBAL_ROUTE_DRIVING_URL), BICYCLE);
        final JsonObject data = s.data.getAsJsonObject("mapService");
        final JsonArray places = data.getAsJsonArray("places");
        final JsonArray cities = data.getAsJsonArray("weather");

        s.fallback(r -> {
            // Answers with the nearest gazetteer place however far away it is, so a point far from
            // every place still gets that place's address and name, while the real service
            // describes the location asked about.
            if (r.path.equals(reverse)) {
                double lat = Double.parseDouble(r.query.get("lat")), lng = Double.parseDouble(r.query.get("lon"));
                JsonObject p = nearest(places, lat, lng);
                JsonObject geom = new JsonObject();
                geom.addProperty("type", "Point");
                geom.add("coordinates", pair(lng, lat));
                JsonObject out = new JsonObject();
                out.addProperty("address_compact", PishkhanServer.str(p, "address"));
                out.addProperty("poi", PishkhanServer.str(p, "name"));
                out.addProperty("city", PishkhanServer.str(p, "city"));
                out.addProperty("province", PishkhanServer.str(p, "province"));
                out.addProperty("postal_code", PishkhanServer.str(p, "postcode"));
                out.add("geom", geom);
                return json(200, out);
            }
            if (r.path.equals(search) || r.path.equals(autoComplete)) {
                return json(200, search(places, JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject()));
            }
            if (r.path.equals(weatherAll)) {
                return json(200, cities);
            }
            if (r.path.startsWith(weather)) {
                double[] at = numbers(r.path.substring(weather.length()), ",");
                return json(200, nearest(cities, at[0], at[1]));
            }
            if (r.path.startsWith(postCode)) {
                String code = r.path.substring(postCode.length());
                for (JsonElement e : places) {
                    if (code.equals(PishkhanServer.str(e.getAsJsonObject(), "postcode"))) {
                        JsonObject p = e.getAsJsonObject().deepCopy();
                        p.remove("name");
                        JsonObject out = new JsonObject();
                        out.addProperty("ok", true);
                        out.addProperty("statusCode", 200);
                        out.add("result", p);
                        return json(200, out);
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("ok", false);
                out.addProperty("statusCode", 404);
                return json(404, out);
            }
            if (r.path.equals(staticMap)) {
                // The map covers Iran only: a centre outside it has no image.
                double[] centre = numbers(r.query.get("markers").replaceFirst("^.*\\|", ""), ",");
                if (centre[0] < 24 || centre[0] > 40 || centre[1] < 44 || centre[1] > 64) {
                    return new PishkhanServer.Reply(404, "text/plain", new byte[0]);
                }
                return new PishkhanServer.Reply(200, "image/png", PishkhanServer.png(Integer.parseInt(r.query.get("width")),
                        Integer.parseInt(r.query.get("height")), new Color(0xE8E4D8)));
            }
            // Only the first listed mode is used, e.g. "SUBWAY,WALK" gives one subway leg straight
            // from point to point with no walking, whereas a trip planner of this response format
            // combines the listed modes and adds walks to and from stops.
            if (r.path.equals(transport)) {
                JsonObject plan = transport(places, numbers(r.query.get("fromPlace"), ","), numbers(r.query.get("toPlace"), ","),
                        r.query.get("mode").split(",")[0]);
                // The service echoes what it was asked, each value as a string.
                JsonObject asked = new JsonObject();
                r.query.forEach(asked::addProperty);
                plan.add("requestParameters", asked);
                return json(200, plan);
            }
            // No query option is read, so exactly one route with an empty steps list comes back
            // whatever alternatives or steps were asked for, whereas a routing service of this
            // response format honours those options.
            for (Map.Entry<String, Double> route : routes.entrySet()) {
                if (r.path.startsWith(route.getKey())) {
                    double[] p = numbers(r.path.substring(route.getKey().length()), "[,;]");
                    return json(200, route(places, p[1], p[0], p[3], p[2], route.getValue()));
                }
            }
            return null;
        });
    }

    /** The path of one of the library's addresses, without its leading "/" (as in Request.path). */
    private static String path(byte[] address) throws MalformedURLException {
        return path(new String(address));
    }

    private static String path(String address) throws MalformedURLException {
        return new URL(address).getPath().replaceFirst("^/+", "");
    }

    private static PishkhanServer.Reply json(int status, JsonElement body) {
        return PishkhanServer.Reply.text(status, "application/json", body.toString());
    }

    private static double[] numbers(String text, String separator) {
        return Arrays.stream(text.split(separator)).mapToDouble(Double::parseDouble).toArray();
    }

    private static JsonArray pair(double lng, double lat) {
        JsonArray a = new JsonArray();
        a.add(lng);
        a.add(lat);
        return a;
    }

    private static double distance(JsonObject o, double lat, double lng) {
        return PishkhanServer.distanceMeters(lat, lng, o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
    }

    private static JsonObject nearest(JsonArray list, double lat, double lng) {
        JsonObject best = null;
        for (JsonElement e : list) {
            if (best == null || distance(e.getAsJsonObject(), lat, lng) < distance(best, lat, lng)) {
                best = e.getAsJsonObject();
            }
        }
        return best;
    }

    /** The places whose name or address holds the text, inside the polygon when one is sent, nearest first. */
    private static JsonObject search(JsonArray places, JsonObject body) {
        String text = PishkhanServer.str(body, "text");
        JsonArray at = body.getAsJsonObject("location").getAsJsonArray("coordinates");
        double lng = at.get(0).getAsDouble(), lat = at.get(1).getAsDouble();
        List<List<MapirLatLng>> ring = null;
        if (body.has("geom")) {
            List<MapirLatLng> points = new ArrayList<>();
            for (JsonElement c : body.getAsJsonObject("geom").getAsJsonArray("coordinates")) {
                points.add(new MapirLatLng(c.getAsJsonArray().get(1).getAsDouble(), c.getAsJsonArray().get(0).getAsDouble()));
            }
            ring = Collections.singletonList(points);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            if ((PishkhanServer.str(p, "name").contains(text) || PishkhanServer.str(p, "address").contains(text))
                    && (ring == null || MapUtils.containsLocation(
                            new MapirLatLng(p.get("lat").getAsDouble(), p.get("lng").getAsDouble()), ring, false))) {
                found.add(p);
            }
        }
        found.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
        JsonArray values = new JsonArray();
        for (JsonObject p : found) {
            JsonObject coordinate = new JsonObject();
            coordinate.add("lat", p.get("lat"));
            coordinate.add("lon", p.get("lng"));
            JsonObject v = new JsonObject();
            v.addProperty("Id", PishkhanServer.str(p, "postcode"));
            v.addProperty("Title", PishkhanServer.str(p, "name"));
            v.addProperty("Address", PishkhanServer.str(p, "address"));
            v.addProperty("City", PishkhanServer.str(p, "city"));
            v.addProperty("Province", PishkhanServer.str(p, "province"));
            v.add("Coordinate", coordinate);
            values.add(v);
        }
        JsonObject out = new JsonObject();
        out.addProperty("odata.count", values.size());
        out.add("value", values);
        return out;
    }

    /** The straight line between the points as a polyline of precision 5. */
    private static String line(double lat1, double lng1, double lat2, double lng2) {
        return PolylineUtils.encode(Arrays.asList(Point.fromLngLat(lng1, lat1), Point.fromLngLat(lng2, lat2)), 5);
    }

    private static JsonObject route(JsonArray places, double lat1, double lng1, double lat2, double lng2, double speed) {
        double distance = PishkhanServer.distanceMeters(lat1, lng1, lat2, lng2);
        double duration = distance / speed;
        JsonObject leg = new JsonObject();
        leg.addProperty("distance", distance);
        leg.addProperty("duration", duration);
        leg.addProperty("weight", duration);
        leg.addProperty("summary", PishkhanServer.str(nearest(places, lat2, lng2), "name"));
        leg.add("steps", new JsonArray());
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.addProperty("geometry", line(lat1, lng1, lat2, lng2));
        route.addProperty("distance", distance);
        route.addProperty("duration", duration);
        route.addProperty("weight_name", "duration");
        route.addProperty("weight", duration);
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonArray waypoints = new JsonArray();
        for (double[] p : new double[][]{{lat1, lng1}, {lat2, lng2}}) {
            JsonObject w = new JsonObject();
            w.addProperty("name", PishkhanServer.str(nearest(places, p[0], p[1]), "name"));
            w.add("location", pair(p[1], p[0]));
            waypoints.add(w);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", "Ok");
        out.add("routes", routes);
        out.add("waypoints", waypoints);
        return out;
    }

    /** One itinerary of one ride in the mode asked (TRANSIT: bus) from "from" to "to" ({lat, lng}), starting now. */
    private static JsonObject transport(JsonArray places, double[] from, double[] to, String mode) {
        boolean subway = mode.equals("SUBWAY");
        double distance = PishkhanServer.distanceMeters(from[0], from[1], to[0], to[1]);
        long duration = Math.round(distance / (subway ? SUBWAY : BUS));
        long start = System.currentTimeMillis();
        JsonObject geometry = new JsonObject();
        geometry.addProperty("points", line(from[0], from[1], to[0], to[1]));
        geometry.addProperty("length", 2);
        JsonObject leg = new JsonObject();
        leg.addProperty("mode", subway ? "SUBWAY" : "BUS");
        leg.addProperty("transitLeg", true);
        leg.addProperty("startTime", start);
        leg.addProperty("endTime", start + duration * 1000);
        leg.addProperty("distance", distance);
        leg.addProperty("duration", duration);
        leg.add("from", place(places, from));
        leg.add("to", place(places, to));
        leg.add("legGeometry", geometry);
        leg.add("steps", new JsonArray());
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject itinerary = new JsonObject();
        itinerary.addProperty("duration", duration);
        itinerary.addProperty("startTime", start);
        itinerary.addProperty("endTime", start + duration * 1000);
        itinerary.addProperty("walkTime", 0);
        itinerary.addProperty("transitTime", duration);
        itinerary.addProperty("waitingTime", 0);
        itinerary.addProperty("walkDistance", 0);
        itinerary.addProperty("transfers", 0);
        itinerary.add("legs", legs);
        JsonArray itineraries = new JsonArray();
        itineraries.add(itinerary);
        JsonObject plan = new JsonObject();
        plan.addProperty("date", start);
        plan.add("from", place(places, from));
        plan.add("to", place(places, to));
        plan.add("itineraries", itineraries);
        JsonObject out = new JsonObject();
        out.add("plan", plan);
        return out;
    }

    /** A plan's end point, named after the nearest place. */
    private static JsonObject place(JsonArray places, double[] at) {
        JsonObject o = new JsonObject();
        o.addProperty("name", PishkhanServer.str(nearest(places, at[0], at[1]), "name"));
        o.addProperty("lat", at[0]);
        o.addProperty("lon", at[1]);
        return o;
    }
}
