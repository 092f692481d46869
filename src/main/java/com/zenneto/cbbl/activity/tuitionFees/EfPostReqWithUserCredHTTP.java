/*
 * Sends one form POST with the user's session on a background thread, encrypted in two layers, and
 * hands the result back on the main thread. PostForReqData shows the progress bar and starts a
 * thread that runs postData. postData encrypts an outer parameter set with
 * Configuration.ENCRYPTION_KEY. It encrypts an inner set, with the caller's params appended, using
 * a key derived from the stored dh values. The reply's response field is decrypted with that same
 * derived key, the first element under the route name is checked, and its TOKEN is saved. A
 * main-thread callback then sends the outcome to getResponse, getErrorResponse, a logout dialog or
 * a generic error alert.
 */
package com.zenneto.cbbl.activity.tuitionFees;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

/**
 * Session request like PostRequestWithLoginCred, reusable for several calls. A "route}" prefix on
 * the URL names the reply array, otherwise the URL's last segment does. getResponse gets DATA as
 * text (object/array as JSON, a string as is), or the whole reply element when DATA is absent.
 * Callbacks run on the main thread.
 */
public class EfPostReqWithUserCredHTTP {
    private final Context mContext;
    /**
     * Sent as is_transferable_acc with every request this instance makes.
     */
    private final String isTransferable;
    /**
     * Posts the outcome to the main thread, because postData runs on a worker thread and the
     * callbacks touch the UI.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AlertDialogManager alert = new AlertDialogManager();

    /**
     * showProgressbar runs on the caller's thread before the request starts. hideProgressbar runs
     * next on the main thread. After it comes at most one of getResponse or getErrorResponse, or
     * neither when an alert or logout dialog is shown instead.
     */
    public interface EfPostResponse {
        void showProgressbar();

        void hideProgressbar();

        void getResponse(String response);

        void getErrorResponse(String warning, String reason);
    }

    public EfPostReqWithUserCredHTTP(Context mContext, String isTransferable) {
        this.mContext = mContext;
        this.isTransferable = isTransferable;
    }

    /**
     * Each call starts a new thread, so one instance can have several requests in flight.
     */
    public void PostForReqData(String url, List<NameValuePair> params, EfPostResponse mResponse) {
        mResponse.showProgressbar();
        new Thread(() -> postData(url, params, mResponse)).start();
    }

    private void postData(String url, List<NameValuePair> params, EfPostResponse mResponse) {
        UserSingleTonDatabase database = UserSingleTonDatabase.getInstance();
        SharedPreferencesClass storePreference = new SharedPreferencesClass(mContext);
        String successResponse = null, warning = "", errorReason = "";
        boolean exception = false;
        try {
            // A '}' marks an explicit route: for "getFees}<url>" the route is getFees and mUrl is
            // the text after the brace. Without a brace, cut is -1, the route is the last path
            // segment (feeList for a URL ending in /feeList), and substring(0) keeps the whole
            // URL.
            int cut = url.indexOf('}');
            String routeName = cut >= 0 ? url.substring(0, cut) : url.substring(url.lastIndexOf('/') + 1);
            String mUrl = url.substring(cut + 1);
            BlowfishTest blowfishTest = new BlowfishTest();
            // Throws when no user is loaded. The catch below then turns this into the generic
            // error alert.
            String eblSkyId = database.getUserGeneralInfoList().get(0).getEblSkyId();

            // Outer layer: identifies the user and the device, and is encrypted with the fixed
            // Configuration.ENCRYPTION_KEY.
            List<NameValuePair> postParametersOut = new ArrayList<>(20);
            postParametersOut.add(new BasicNameValuePair("ebl_sky_id_out", eblSkyId));
            postParametersOut.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

            // Inner layer: session values from preferences, where an unset key is sent as an empty
            // string, followed by the caller's params. A caller param with the same name as a
            // fixed one is sent in addition to it, not in its place.
            List<NameValuePair> postParametersIn = new ArrayList<>(20);
            postParametersIn.add(new BasicNameValuePair("customer_id", storePreference.getString("cfId")));
            postParametersIn.add(new BasicNameValuePair("req_type_code", "01"));
            postParametersIn.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
            postParametersIn.add(new BasicNameValuePair("token", storePreference.getString("token")));
            postParametersIn.add(new BasicNameValuePair("ebl_sky_id", eblSkyId));
            postParametersIn.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
            postParametersIn.add(new BasicNameValuePair("is_transferable_acc", isTransferable));
            postParametersIn.add(new BasicNameValuePair("is_active_debit", ""));
            postParametersIn.addAll(params);

            List<NameValuePair> postData = new ArrayList<>(20);
            // Each layer gets a freshly generated IV, sent next to it as iv_out or iv_in.
            IvParameterSpec ivParameter = blowfishTest.ivGenerator();
            String iv = blowfishTest.ivBase64Encode();
            postData.add(new BasicNameValuePair("post_data_out", blowfishTest.encrypt(postParametersOut, Configuration.ENCRYPTION_KEY, ivParameter)));
            postData.add(new BasicNameValuePair("iv_out", iv));

            ivParameter = blowfishTest.ivGenerator();
            iv = blowfishTest.ivBase64Encode();
            // Session key built from Configuration.P_VALUE and the two stored dh values. It is
            // used again below to decrypt the reply, so the inner request and the response share
            // one key.
            String secretKey = new DHKEAlgorithm().secretKey(Configuration.P_VALUE, storePreference.getString("dh_b_value"), storePreference.getString("dh_a_value"));
            postData.add(new BasicNameValuePair("post_data_in", blowfishTest.encrypt(postParametersIn, secretKey, ivParameter)));
            postData.add(new BasicNameValuePair("iv_in", iv));

            // An HTTP error status throws here and ends in the generic error alert.
            InputStream inputStream = new HttpsClientsClass().getSSLPostVerifier(mContext, new URL(mUrl), postData);
            StringBuilder sb = new StringBuilder();
            try {
                // ISO-8859-1 maps each byte to exactly one char. readLine drops line breaks, and
                // the lines are joined without separators.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1), 8);
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                inputStream.close();
            }
            Log.e("hit url: ", mUrl);

            // The raw reply must be a JSON object holding an encrypted response and its iv. The
            // decrypted text must contain an array named routeName, and only element 0 of it is
            // read.
            JSONObject hashJsonObject = new JSONObject(sb.toString());
            String decrypted = blowfishTest.decrypt(hashJsonObject.getString("response"), secretKey,
                    blowfishTest.ivBase64Decode(hashJsonObject.getString("iv")));
            JSONObject jsonObject = new JSONObject(decrypted).getJSONArray(routeName).getJSONObject(0);

            // ISSUCCESS and TOKEN must be present, or the request counts as an exception. The new
            // token is stored before the status is checked, so a rejected request still refreshes
            // it.
            String transactionStatus = jsonObject.getString("ISSUCCESS");
            storePreference.putString("token", jsonObject.getString("TOKEN"));
            if (transactionStatus.equals("Y")) {
                // opt gives null when DATA is absent, and then the whole element is passed on. A
                // JSON object or array in DATA becomes its JSON text, and a string is passed as
                // is.
                Object data = jsonObject.opt("DATA");
                successResponse = data == null ? jsonObject.toString() : data.toString();
            } else {
                warning = jsonObject.getString("WARNING");
                errorReason = jsonObject.getString("REASON");
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
            exception = true;
        }

        // Copied into final locals because the lambda can capture only effectively final
        // variables.
        final String result = successResponse, warningText = warning, reason = errorReason;
        final boolean failed = exception;
        handler.post(() -> {
            mResponse.hideProgressbar();
            // buttonAction is set to 1 on every outcome, before any callback or dialog.
            storePreference.putString("buttonAction", "1");
            if (failed) {
                alert.showAlertDialog(mContext, mContext.getString(R.string.errorHeader), mContext.getString(R.string.errorMessage), false);
            } else if (result != null) {
                // A success always leaves result non-null, so reaching the next branches means
                // ISSUCCESS was not Y.
                mResponse.getResponse(result);
            } else if (reason.equals("C0001") || reason.equals("C0006") || reason.equals("C0007")) {
                // These three reason codes end the session: stored user details are deleted, and a
                // Logout dialog tied to LoginActivity is shown instead of getErrorResponse.
                database.deleteUserDetail();
                alert.showAlertDialogIntentOnlyConfirm(mContext, "Attention!", warningText, "Logout", false, LoginActivity.class);
            } else {
                mResponse.getErrorResponse(warningText, reason);
            }
        });
    }
}
