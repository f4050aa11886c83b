/*
 * Gson type token that keeps the full ArrayList<MapirTag> type through subclassing; it stores the
 * LoadMoreTagsOnSubscribe it was made for.
 */
package ir.zallenex.sdk_services.api;

import com.google.gson.reflect.TypeToken;

import ir.zallenex.sdk_services.models.MapirTag;

import java.util.ArrayList;

class TagListTypeToken extends TypeToken<ArrayList<MapirTag>> {
    final LoadMoreTagsOnSubscribe onSubscribe;
    TagListTypeToken(final LoadMoreTagsOnSubscribe onSubscribe) {
        this.onSubscribe = onSubscribe;
    }
}
