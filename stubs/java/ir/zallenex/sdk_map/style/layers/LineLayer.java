// Stand-in for the map-drawing library's LineLayer.
package ir.zallenex.sdk_map.style.layers;

public class LineLayer extends Layer {
    public LineLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
