package ir.zallenex.sdk_services.api;

import com.google.gson.reflect.TypeToken;

import ir.zallenex.sdk_services.models.MapirTag;

import java.util.List;

// Captures the generic list type for Gson deserialization
class GetTagTypeToken extends TypeToken<List<MapirTag>> {
    /**
     * Held only by reference; the token itself carries the type List<MapirTag>.
     */
    final GetTagOnSubscribe api;
    /**
     * The subclass exists so Gson can read the generic argument at runtime.
     */
    GetTagTypeToken(GetTagOnSubscribe api) {
        this.api = api;
    }
}
