/*
 * Answers two fingerprint questions on API 23 and later: whether sensor hardware exists and
 * whether any fingerprint is enrolled. Both checks return false below that level or when a service
 * call throws.
 */
package com.zenneto.cbbl.configurationAndSettings.FingerPrint;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public final class BiometricUtilities {

    /**
     * Every call to isBiometricEnable sets this to the value it returns, so it holds the outcome
     * of the latest check.
     */
    public static boolean isFingerPrintAvailable;
    @SuppressLint("NewApi")
    public static boolean isBiometricEnable(Context context) {
        try {
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
                KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

                // Only hardware presence is tested here, while enrolled fingerprints are checked
                // separately by hasEnrolledFingerprints.
                if (!fingerprintManager.isHardwareDetected()) {
                    isFingerPrintAvailable = false;
                    return false;
                }
                isFingerPrintAvailable = true;
                return true;
            }
            isFingerPrintAvailable = false;
        }
        catch (Exception e){
            isFingerPrintAvailable = false;
        }
        return false;
    }
    @SuppressLint("NewApi")
    public static boolean hasEnrolledFingerprints(Context context){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                // Any exception, including one from a null fingerprint service, is swallowed and
                // falls through to false.
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    return true;
                }
            }
        }
        catch (Exception e){

        }
        return false;
    }
}
