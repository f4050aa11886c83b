/*
 * Interface with no methods, which MapirServiceClient implements.
 */
package ir.zallenex.sdk_services.api2;

public interface MapirService{

}
