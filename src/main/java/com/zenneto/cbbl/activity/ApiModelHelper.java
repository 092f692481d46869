/*
 * Puts platform calls that exist only on newer Android API levels in one class, and callers wrap
 * them in their own SDK checks. Each method passes its arguments straight to one platform
 * constructor or instance method and returns the result unchanged. The class keeps no state.
 * DashboardActivity calls its checkPermission overload only after confirming API 23 or higher.
 */
package com.zenneto.cbbl.activity;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;

import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.fundtransfer.SuccessFailedActivity;
import com.zenneto.cbbl.activity.history.bkash.BkashHistoryActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.activity.mobileTopUp.MobileContactsActivity;
import com.zenneto.cbbl.activity.statement_certificate.StatementCertificateDownloadActivity;
import com.zenneto.cbbl.pushNotification.PushNotificationActivity;

import javax.crypto.Cipher;

/**
 * Static helpers that forward directly to framework calls added in later API levels.
 */
public final class ApiModelHelper {

    /**
     * Context.checkSelfPermission exists from API 23. It returns PackageManager.PERMISSION_GRANTED
     * or PERMISSION_DENIED for the given manifest permission string.
     */
    public static int checkPermission(DashboardActivity dashboardActivity, String manifestPermission) {
        return dashboardActivity.checkSelfPermission(manifestPermission);
    }

    public static void noOp() {
    }

    /**
     * Forwards exactly like the DashboardActivity overload. The overloads differ only in the
     * activity type they accept.
     */
    public static int checkPermission(SuccessFailedActivity successFailedActivity, String manifestPermission) {
        return successFailedActivity.checkSelfPermission(manifestPermission);
    }

    //BkashHistoryActivity
    public static int checkPermission(BkashHistoryActivity bkashHistoryActivity, String manifestPermission) {
        return bkashHistoryActivity.checkSelfPermission(manifestPermission);
    }

    public static int checkPermission(FundTransferHistoryActivity fundTransferHistoryActivity, String manifestPermission) {
        return fundTransferHistoryActivity.checkSelfPermission(manifestPermission);
    }

    public static int checkPermission(MobileContactsActivity mobileContactsActivity, String manifestPermission) {
        return mobileContactsActivity.checkSelfPermission(manifestPermission);
    }

    public static int checkPermission(StatementCertificateDownloadActivity statementCertificateDownloadActivity, String manifestPermission) {
        return statementCertificateDownloadActivity.checkSelfPermission(manifestPermission);
    }

    /**
     * The NotificationChannel constructor exists from API 26. The second argument is passed on as
     * the channel's user-visible name, and the third as its importance level.
     */
    public static NotificationChannel createNotificationChannel(String id, CharSequence importanceDefault, int importance) {
        return new NotificationChannel(id, importanceDefault, importance);
    }

    /**
     * The registerReceiver overload that takes a flags int exists from API 26. It returns the
     * first sticky broadcast matching the filter, or null when there is none.
     */
    public static Intent registerReceiver(PushNotificationActivity pushNotificationActivity, BroadcastReceiver mRegistrationBroadcastReceiver, IntentFilter append, int flags) {
        return pushNotificationActivity.registerReceiver(mRegistrationBroadcastReceiver, append, flags);
    }

    public static void noOp1() {
    }

    /**
     * Wraps the cipher so that FingerprintManager, available from API 23, can use it when
     * authenticating.
     */
    public static FingerprintManager.CryptoObject createCryptoObject(Cipher mCipher) {
        return new FingerprintManager.CryptoObject(mCipher);
    }

    /**
     * Starts a KeyGenParameterSpec builder (API 23) for the key stored under the given alias. The
     * int carries the key's purpose bit flags.
     */
    public static KeyGenParameterSpec.Builder createKeyGenParameterSpecBuilder(String dcsKeyAlias, int purposeEncrypt) {
        return new KeyGenParameterSpec.Builder(dcsKeyAlias, purposeEncrypt);
    }

    /**
     * The class-typed getSystemService exists from API 23. The result comes back as Object, so the
     * caller must cast it to FingerprintManager.
     */
    public static Object getSystemService(LoginActivity loginActivity, Class<FingerprintManager> fingerprintManagerClass) {
        return loginActivity.getSystemService(fingerprintManagerClass);
    }

    public static void noOp2() {
    }
}
