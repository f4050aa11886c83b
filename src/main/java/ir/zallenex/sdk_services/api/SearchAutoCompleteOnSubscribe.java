/*
 * Runs the autocomplete request on subscription and parses the result into the same
 * MapirSearchResponse model as the full address search. It reports a null response as a generic
 * error, and otherwise emits one result and completes.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSearchResponse;

import rx.Observable;
import rx.Subscriber;

class SearchAutoCompleteOnSubscribe implements Observable.OnSubscribe<MapirSearchResponse> {
    final ApiServiceImpl client;final String searchJson;
    SearchAutoCompleteOnSubscribe(final ApiServiceImpl client, final String searchJson) {
        this.client = client;
        this.searchJson=searchJson;
    }
    @Override
    public void call(final Subscriber<? super MapirSearchResponse> subscriber) {
        try {
          // Blocks until the POST finishes, so each new subscription makes a new network round
          // trip.
          String   json = client.requestAutoComplete(searchJson);
            if (json == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirSearchResponse searchResponse = client.gson.fromJson(json, MapirSearchResponse.class);
                subscriber.onNext(searchResponse);
                subscriber.onCompleted();
            }
        }
        catch (final Exception e) {
            // Both network errors and JSON parse errors are routed to onError here.
            subscriber.onError(e);
        }
    }
}
