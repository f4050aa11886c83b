// Stand-in for the map-drawing library's PropertyValue: one named layer property.
package ir.zallenex.sdk_map.style.layers;

public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
