/*
 * Carries one message, either passed to the constructor or filled by Gson from the message key.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirError extends MapirEntity {

    @SerializedName("message")
    public String message;

    public MapirError(String message) {

        this.message = message;
    }

}
