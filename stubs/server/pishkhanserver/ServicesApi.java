// Stand-in for the app's server: the services paths (issue 5: services by organisation, service detail, offices doing a service).
package pishkhanserver;

final class ServicesApi {
    static void register(PishkhanServer s) {
    }
}
