/*
 * Declares an empty abstract base type, with no fields or methods, for subclasses to extend.
 */
package ir.zallenex.sdk_services.models.base;

public abstract class MapirEntity {
}
