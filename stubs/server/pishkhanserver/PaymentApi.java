// Stand-in for the app's server: the payment paths and the payment pages (issue 8: top-up, mobile bill inquiry, bill payment).
package pishkhanserver;

final class PaymentApi {
    static void register(PishkhanServer s) {
    }
}
