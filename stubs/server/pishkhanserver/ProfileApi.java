// Stand-in for the app's server: the profile paths (issue 4: provinces, cities, profile detail and update, profile photo).
package pishkhanserver;

final class ProfileApi {
    static void register(PishkhanServer s) {
    }
}
