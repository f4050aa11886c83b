/*
 * Fetches tags for a token and tag id through ApiServiceImpl and emits them as one list of
 * MapirTag before completing. A null response or any thrown exception instead ends the stream with
 * a single onError.
 */
package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirTag;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class GetTagOnSubscribe implements Observable.OnSubscribe<List<MapirTag>> {

    final ApiServiceImpl service;
    final String token;
    final String tagId;

    GetTagOnSubscribe(ApiServiceImpl apiService, String token, String tagId) {
        this.service = apiService;
        this.token = token;
        this.tagId = tagId;
    }

    @Override
    public void call(Subscriber<? super List<MapirTag>> subscriber) {
        try {
            // The token comes first and the tag id second.
            String content = this.service.fetchTag(this.token, this.tagId);
            if (content == null) {
                subscriber.onError(new Throwable("Error From Server"));
                return;
            }
            // The type token supplies the generic List type that a Class literal cannot carry.
            subscriber.onNext(service.gson.fromJson(content, new GetTagTypeToken(this).getType()));
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }
}
