/*
 * Turns one page of tags into an Observable: on subscribe it fetches with the stored visibility,
 * token and skip, then parses the JSON array into an ArrayList of MapirTag and emits it once.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirTag;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

class LoadMoreTagsOnSubscribe implements Observable.OnSubscribe<ArrayList<MapirTag>> {
    final ApiServiceImpl client;final int visibility;final String token;final int skip;
    LoadMoreTagsOnSubscribe(final ApiServiceImpl client, int visibility,final String token,final int skip) {
        this.client = client;
        this.visibility=visibility;
        this.token=token;
        this.skip=skip;
    }
    @Override
    public void call(final Subscriber<? super ArrayList<MapirTag>> subscriber) {
        try {
           String  json = client.requestLoadMoreTags(visibility, token, skip);
            if (json == null) {
                subscriber.onError(new Throwable("Error From Server"));
            } else {
                // A plain class literal would lose the element type to erasure, so
                // TagListTypeToken supplies the full ArrayList<MapirTag> type Gson needs to build
                // MapirTag elements.
                ArrayList<MapirTag> tags = client.gson.fromJson(json, new TagListTypeToken(this).getType());
                subscriber.onNext(tags);
                subscriber.onCompleted();
            }
        }
        catch (final Exception e) {
            // Network and parse errors both arrive here; a null response instead gets the generic
            // "Error From Server" throwable above.
            subscriber.onError(e);
        }
    }
}
