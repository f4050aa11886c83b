/*
 * Emits the tickets for a token as one List of MapirTicket parsed from the fetchTicket response,
 * or a single error. TicketListTypeToken supplies the generic list type and is built fresh for
 * each parse.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirTicket;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class GetTicketsOnSubscribe implements Observable.OnSubscribe<List<MapirTicket>> {

    final ApiServiceImpl service;
    final String token;

    GetTicketsOnSubscribe(ApiServiceImpl apiService, String token) {
        this.service = apiService;
        this.token = token;
    }

    @Override
    public void call(Subscriber<? super List<MapirTicket>> subscriber) {
        try {
            String content = this.service.fetchTicket(this.token);
            // A null response becomes an error, not an empty list.
            if (content == null) {
                subscriber.onError(new Throwable("Error From Server"));
                return;
            }
            // A JSON array is expected here. An object body makes Gson throw, and the catch below
            // reports it.
            subscriber.onNext(service.gson.fromJson(content, new TicketListTypeToken(this).getType()));
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }
}
