/*
 * Runs an address search when subscribed: it posts the search JSON, fails with a generic error
 * when the response is null, and otherwise parses the reply into a MapirSearchResponse and emits
 * it once before completing.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSearchResponse;

import rx.Observable;
import rx.Subscriber;

class SearchAddressOnSubscribe implements Observable.OnSubscribe<MapirSearchResponse> {
    final ApiServiceImpl client;final String searchJson;
    SearchAddressOnSubscribe(final ApiServiceImpl client,final String searchJson) {
        this.client = client;
        this.searchJson=searchJson;
    }
    @Override
    public void call(final Subscriber<? super MapirSearchResponse> subscriber) {
        try {
          // The request blocks the calling thread, so the subscribing scheduler decides which
          // thread waits on the network.
          String  json = client.requestAddressSearch(searchJson);
            if (json == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {

                MapirSearchResponse searchResponse = client.gson.fromJson(json, MapirSearchResponse.class);
                subscriber.onNext(searchResponse);
                subscriber.onCompleted();
            }
        }
        catch (final Exception e) {
            // Catches request and Gson failures alike, so a malformed reply reaches the subscriber
            // as an error and is not thrown.
            subscriber.onError(e);
        }
    }
}
