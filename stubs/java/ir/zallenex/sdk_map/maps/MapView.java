// Stand-in for the map-drawing library's MapView: a blank view where the map would be drawn.
package ir.zallenex.sdk_map.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }
}
