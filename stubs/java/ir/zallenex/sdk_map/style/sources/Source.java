// Stand-in for the map-drawing library's Source: map data kept by id.
package ir.zallenex.sdk_map.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
