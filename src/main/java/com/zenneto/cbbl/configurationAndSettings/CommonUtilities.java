/*
 * Sends text messages to the app as broadcasts, and checks whether the device has fingerprint
 * hardware and enrolled fingerprints. The fingerprint checks need API 23 or later and report false
 * on older versions or on any exception. isBiometricEnable also records its answer in the shared
 * isFingerPrintAvailable flag.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public  final class CommonUtilities {

    // give your server registration url here
    static final String SERVER_URL = "http://203.0.113.10:4443/app/registration";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "APP PUSH NOTIFICATION";

    static final String DISPLAY_MESSAGE_ACTION =
            "com.zenneto.tbl.DISPLAY_MESSAGE";

    static final String EXTRA_MESSAGE = "message";
    /**
     * The text travels as the "message" extra on an intent with DISPLAY_MESSAGE_ACTION, so only
     * receivers registered for that action get it.
     */
    static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    /**
     * Written only by isBiometricEnable and holds the result of its last call; it stays false
     * until that method runs.
     */
    public static boolean isFingerPrintAvailable = false;

    public static boolean isBiometricEnable(Context context) {
        // FingerprintManager exists only from API 23, so older devices skip straight to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                FingerprintManager mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                if (!mFingerprintManager.isHardwareDetected()) {
                    isFingerPrintAvailable = false;
                    return false;
                } else {
                    isFingerPrintAvailable = true;
                    return true;
                }
            } catch (Exception e) {
                // Any exception from the service lookup or the hardware query counts as no
                // fingerprint hardware.
                isFingerPrintAvailable = false;
                return false;
            }
        }
        isFingerPrintAvailable = false;
        return false;
    }

    /**
     * Checks enrolment only, not hardware; any exception or an API below 23 gives false.
     */
    public static boolean hasEnrolledFingerprints(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                FingerprintManager mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                if (!mFingerprintManager.hasEnrolledFingerprints()) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
