package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * Deletes a tag and emits the parsed server reply once. A null body is reported as an error.
 */
class DeleteTagOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {
    final ApiServiceImpl client;
    final String id;
    final String bookmarkId;

    DeleteTagOnSubscribe(final ApiServiceImpl client, final String id, final String bookmarkId) {
        this.client = client;
        this.id = id;
        this.bookmarkId = bookmarkId;
    }

    @Override
    public void call(final Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            // removeTag treats bookmarkId as the tag id.
            final String contentFromView = client.removeTag(id, bookmarkId);
            if (contentFromView == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                // If the JSON is malformed, Gson throws, and the catch routes that exception to
                // onError.
                MapirSimpleNetworkEntity switchMessage = client.gson.fromJson(contentFromView, MapirSimpleNetworkEntity.class);
                subscriber.onNext(switchMessage);
                subscriber.onCompleted();
            }
        } catch (final Exception e) {
            subscriber.onError(e);
        }
    }
}
