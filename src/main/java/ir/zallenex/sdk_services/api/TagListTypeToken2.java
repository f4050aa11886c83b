package ir.zallenex.sdk_services.api;

import com.google.gson.reflect.TypeToken;

import ir.zallenex.sdk_services.models.MapirTag;

import java.util.List;

// Captures the generic list type for Gson deserialization
class TagListTypeToken2 extends TypeToken<List<MapirTag>> {
    /**
     * Held only by reference; the token itself carries the type List<MapirTag>.
     */
    final GetTagOnSubscribe api;
    /**
     * The subclass exists so Gson can read the generic argument at runtime.
     */
    TagListTypeToken2(GetTagOnSubscribe api) {
        this.api = api;
    }
}
