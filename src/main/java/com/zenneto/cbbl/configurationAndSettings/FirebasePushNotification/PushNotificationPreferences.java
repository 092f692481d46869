/*
 * Stores and reads a push token under one key in the app's default SharedPreferences.
 */
package com.zenneto.cbbl.configurationAndSettings.FirebasePushNotification;

import android.content.Context;
import android.preference.PreferenceManager;

public class PushNotificationPreferences {
    private static final String TOKEN_KEY = "token_key";

    public static String getToken(Context context) {
        // Returns null until setToken has stored a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(TOKEN_KEY, null);
    }

    public static void setToken(Context context, String token) {
        // apply() updates memory at once and writes to disk asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(TOKEN_KEY, token).apply();
    }
}
