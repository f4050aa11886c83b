/*
 * Wraps a single message string; the only constructor takes that message, so every construction
 * call must pass one, possibly null.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirResendVerification extends MapirEntity {

    @SerializedName("message")
    public String message;

    public MapirResendVerification(String message) {
        this.message = message;
    }
}
