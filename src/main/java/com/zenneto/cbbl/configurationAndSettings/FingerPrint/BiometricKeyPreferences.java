/*
 * Keeps two strings, a biometric key and a sky ID, in the app's default shared preferences, and
 * each getter reads back what its setter wrote under the same tag.
 */
package com.zenneto.cbbl.configurationAndSettings.FingerPrint;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BiometricKeyPreferences {

    private static final String BIOMETRIC_KEY_TAG = "biometric_key_tag";
    private static final String SKYID_KEY_TAG = "sky_id_tag";

    public static String getBiometricKey(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String key = sharedPreferences.getString(BIOMETRIC_KEY_TAG, null);
        if(key != null){
            // Each '=' becomes '$' only in the returned copy, and the stored value keeps its '='
            // characters, so a stored "ab==" comes back as "ab$$"; a missing key returns null
            // untouched.
            key = key.replace("=","$");
        }
        return key;
    }

    public static void setBiometricKey(Context context, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // a getter called right after sees the new value.
        sharedPreferences.edit().putString(BIOMETRIC_KEY_TAG, key).apply();
    }

    public static String getSKyID(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String key = sharedPreferences.getString(SKYID_KEY_TAG, null);
        return key;
    }

    public static void setSKyID(Context context, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putString(SKYID_KEY_TAG, key).apply();
    }

}
