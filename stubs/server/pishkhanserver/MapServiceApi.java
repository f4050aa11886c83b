// Stand-in for the map service behind the bundled map-services library (issue 10), served by the app's server stand-in through its fallback route.
package pishkhanserver;

final class MapServiceApi {
    static void register(PishkhanServer s) {
    }
}
