/*
 * Carries the runtime type List<MapirBookmark> so Gson can parse a JSON array into bookmark
 * objects; owner holds the creating subscriber.
 */
package ir.zallenex.sdk_services.api;

import com.google.gson.reflect.TypeToken;

import ir.zallenex.sdk_services.models.MapirBookmark;

import java.util.List;

class BookmarkListTypeToken extends TypeToken<List<MapirBookmark>> {
    final BookmarksOnSubscribe owner;

    BookmarkListTypeToken(BookmarksOnSubscribe bookmarksOnSubscribe) {
        super();
        this.owner = bookmarksOnSubscribe;
    }
}
