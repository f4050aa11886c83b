// Stand-in for the app's server: the notifications path (issue 9: a user's notifications).
package pishkhanserver;

final class NotificationsApi {
    static void register(PishkhanServer s) {
    }
}
