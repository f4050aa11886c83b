/*
 * Holds one process-wide Context and token set by init; the getters throw NullPointerException
 * until init has stored non-null values.
 */
package ir.zallenex.sdk_services;

import android.content.Context;

public class ServiceSDK {
    private static Context libContext;
    private static String libToken;

    /**
     * A later call replaces both values; passing null makes the matching getter throw.
     */
    public static void init(Context context, String token) {
        libContext = context;
        libToken = token;
    }

    public static Context getContext() {
        if (libContext == null) {
            throw new NullPointerException("context is null. please init our libraries in your application class.");
        }
        return libContext;
    }

    public static String getToken() {
        if (libToken == null) {
            throw new NullPointerException("Token is null. please provide valid token.");
        }
        return libToken;
    }


}
