// Stand-in for the map-drawing library's entry point: keeps the application context and reports
// the device's network state.
package ir.zallenex.sdk_map;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Mapir {
    private static Mapir instance;
    private final Context context;

    private Mapir(Context context) {
        this.context = context;
    }

    public static synchronized Mapir getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new Mapir(context.getApplicationContext());
        }
        return instance;
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) instance.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
