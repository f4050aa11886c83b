/*
 * Generic callback interface taking either a response of type T or a MapirError.
 */
package ir.zallenex.sdk_services.models.base;

import ir.zallenex.sdk_services.models.MapirError;

public interface ResponseListener<T> {

    public void onSuccess(T response);

    public void onError(MapirError error);
}
