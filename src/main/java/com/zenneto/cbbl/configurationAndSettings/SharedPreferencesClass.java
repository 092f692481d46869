package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One private preferences file for the app's session values. getString gives "" for an unset key.
 */
public class SharedPreferencesClass {
    private final SharedPreferences preferences;

    public SharedPreferencesClass(Context context) {
        preferences = context.getSharedPreferences(SharedPreferencesClass.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    // Returns the stored value so callers can pass it on (e.g. the badge count).
    public int putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return value;
    }
}
