/*
 * Type parameter for the result type; it declares no methods, and BaseRequest implements it for
 * String.
 */
package ir.zallenex.sdk_services.api.request;

public interface ResponseParser<T> {
}
