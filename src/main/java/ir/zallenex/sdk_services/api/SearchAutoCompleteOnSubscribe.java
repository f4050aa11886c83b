package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSearchResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Autocomplete request run when subscribed. It emits exactly one parsed response followed by
 * completion.
 */
class SearchAutoCompleteOnSubscribe implements Observable.OnSubscribe<MapirSearchResponse> {
    final ApiServiceImpl client;final String orig;
    SearchAutoCompleteOnSubscribe(final ApiServiceImpl client, final String orig) {
        this.client = client;
        this.orig=orig;
    }
    @Override
    public void call(final Subscriber<? super MapirSearchResponse> subscriber) {
        try {
          String   requestPostAuto = client.requestAutoComplete(orig);
            // A null body is reported as a server error instead of being parsed.
            if (requestPostAuto == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirSearchResponse switchMessage = client.gson.fromJson(requestPostAuto, MapirSearchResponse.class);
                subscriber.onNext(switchMessage);
                subscriber.onCompleted();
            }
        }
        catch (final Exception e) {
            subscriber.onError(e);
        }
    }
}
