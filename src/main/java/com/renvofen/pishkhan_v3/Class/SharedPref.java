package com.renvofen.pishkhan_v3.Class;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text values kept in the private SharedPreferences file of the given name.
 */
public class SharedPref {
    private SharedPreferences pref;

    public SharedPref(Context context, String name) {
        pref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for a key that was never stored.
     */
    public String GetKeyPref(String key) {
        return pref.getString(key, "");
    }

    public void SetKeyPref(String key, String value) {
        pref.edit().putString(key, value).apply();
    }
}
