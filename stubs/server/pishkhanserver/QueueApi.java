// Stand-in for the app's server: the queue paths (issue 6: booking a queue turn).
package pishkhanserver;

final class QueueApi {
    static void register(PishkhanServer s) {
    }
}
