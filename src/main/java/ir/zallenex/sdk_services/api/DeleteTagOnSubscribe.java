/*
 * Adapts the blocking removeTag request to RxJava: each subscription sends the delete, and a null
 * response becomes an error. Otherwise the JSON is parsed into a MapirSimpleNetworkEntity, emitted
 * once, and the stream completes.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

class DeleteTagOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {
    final ApiServiceImpl client;
    final String token;
    final String tagId;

    DeleteTagOnSubscribe(final ApiServiceImpl client, final String token, final String tagId) {
        this.client = client;
        this.token = token;
        this.tagId = tagId;
    }

    @Override
    public void call(final Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        // Request and Gson parse failures both end up in onError, so none of them are thrown to
        // the subscribing thread.
        try {
            final String deleteTagJsonResult = client.removeTag(token, tagId);
            // A null response string is reported with a generic message, because there is no body
            // to parse.
            if (deleteTagJsonResult == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                MapirSimpleNetworkEntity deleteTagResult = client.gson.fromJson(deleteTagJsonResult, MapirSimpleNetworkEntity.class);
                subscriber.onNext(deleteTagResult);
                subscriber.onCompleted();
            }
        } catch (final Exception e) {
            subscriber.onError(e);
        }
    }
}
