// Stand-in for the app's server: the offices paths (issue 7: offices by city, office detail, office survey).
package pishkhanserver;

final class OfficesApi {
    static void register(PishkhanServer s) {
    }
}
