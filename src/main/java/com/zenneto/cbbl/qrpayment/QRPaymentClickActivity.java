/*
 * Scans a QR code with the camera, sends its text to the server's fund_transfer/decode_qr endpoint
 * and opens the matching payment screen with the decoded result. The scanner callback stores the
 * text and starts a PostData worker thread. That thread builds two encrypted form payloads,
 * decrypts the reply, rotates the stored token and fills shared fields, then posts the outcome
 * back to the main thread to navigate or show an alert. While the request runs, the "buttonAction"
 * preference is "0"; it returns to "1" afterwards, and the scan screen reads it before allowing
 * back navigation.
 */
package com.zenneto.cbbl.qrpayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.databinding.ActivityQrpaymentClickBinding;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.google.zxing.Result;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class QRPaymentClickActivity extends AppCompatActivity {
    InputStream responseStream;
    HttpsClientsClass htttpsClients;
    AlertDialogManager alert = new AlertDialogManager();
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    public static final String KEY_REASON = "REASON";
    public static final String KEY_WARNING = "WARNING";
    SharedPreferencesClass storePreference;
    UserSingleTonDatabase database;

    String newtoken;
    String transactionStatus;
    String success;
    String msg;
    String errorReason;
    String warning;

    String serverResposnse;

    ActivityQrpaymentClickBinding binding;
    private CodeScanner mCodeScanner;

    /**
     * Created with the activity on the main thread, so every Runnable PostData posts through it
     * runs on the UI thread, where views and dialogs may be touched.
     */
    private Handler handler = new Handler();

    String qrData = "";
    String decodedQRResponse = "";
    /**
     * Holds "" after a completed request and "Exception" after any failure in PostData, including
     * JSON and decryption errors; the final UI step branches on it.
     */
    String Result;

    // Blowfish encrypt/decrypt variables
    BlowfishTest blowfishTest;
    String encryption_key;
    DHKEAlgorithm dhalgorithm = new DHKEAlgorithm();

    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();

    /**
     * Kept as a string because it is passed on as a string extra; it becomes "true" only when the
     * reply's ISBKASH_QR flag is true.
     */
    String isBkashQR = "false";
    /**
     * Set from the reply's optional qrCash flag; true routes the user to QRCashWithdrawalActivity
     * instead of QRPaymentActivity.
     */
    boolean isMerchantQR = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root;
        // initComponent runs before readQRCode so the helpers and user list exist before any
        // decode can start a request; the scanner binds to the inflated view before setContentView
        // attaches it.
        binding = ActivityQrpaymentClickBinding.inflate(getLayoutInflater());
        root = binding.getRoot();
        initComponent();
        readQRCode();
        setContentView(root);
    }

    void initComponent() {
        storePreference = new SharedPreferencesClass(this);
        blowfishTest = new BlowfishTest();
        htttpsClients = new HttpsClientsClass();
        database = UserSingleTonDatabase.getInstance();
        // PostData reads element 0 of this list for both sky ids, so it needs at least one entry
        // before a scan completes.
        tempGeneralList = database.getUserGeneralInfoList();
        decodedQRResponse = "";
    }

    private void readQRCode() {
        mCodeScanner = new CodeScanner(this, binding.scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The decoded text is stored in qrData on the main thread before the request
                // thread starts; PostData reads that field.
                runOnUiThread(() -> {
                    qrData = result.getText();
                    Log.d("qrData", "qrData: " + qrData);
                    qrPushPayment(qrData);
                });
            }
        });
        // Tapping the preview calls startPreview again, so the user can rescan.
        binding.scannerView.setOnClickListener(view -> mCodeScanner.startPreview());
    }

    public void qrPushPayment(String data) {
        // Each call starts a separate request thread that reads the shared qrData field.
        new Thread(new PostData()).start();
    }

    @Override
    protected void onPause() {
        // Releasing the camera here and calling startPreview in onResume keeps it held only while
        // this screen is in the foreground.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut(getApplicationContext());
        mCodeScanner.startPreview();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // Closes at once, without the buttonAction check that the scan screen applies to its own
        // back button.
        finish();
    }

    /**
     * Runs off the main thread in three ordered steps: post a UI lock, do the network and crypto
     * work, then post the result handling. The last post reads fields set in the middle step, so
     * this order must stay.
     */
    private class PostData implements Runnable {

        private String totalTrans;
        private String dateTrans;
        private String successMeg;

        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Hides interactive UI and sets "buttonAction" to "0", so the scan screen
                    // refuses back navigation until this request ends.
                    InternetConnectionDetector.uiInvisible(QRPaymentClickActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });

            // getting server response
            try {
                // Outer payload: only the ebl sky id and the stored device identifier, encrypted
                // with the fixed Configuration.ENCRYPTION_KEY rather than the per-user derived
                // key.
                List<NameValuePair> nameValuePairs1 = new ArrayList<NameValuePair>(20);
                nameValuePairs1.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                nameValuePairs1.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                // Inner payload: the scanned text, both sky ids, the current token and the device
                // identifier, encrypted with the key derived below from the stored Diffie-Hellman
                // values.
                List<NameValuePair> nameValuePairs2 = new ArrayList<NameValuePair>(20);
                nameValuePairs2.add(new BasicNameValuePair("qr_data", qrData));
                Log.e("qr_data", qrData);
                nameValuePairs2.add(new BasicNameValuePair("sky_id", tempGeneralList.get(0).getSkyId()));
                nameValuePairs2.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                nameValuePairs2.add(new BasicNameValuePair("token", storePreference.getString("token")));
                nameValuePairs2.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));

                List<NameValuePair> nameValuePairs = new ArrayList<>(20);
                // Each payload gets its own IV, generated and then encoded before the next one is
                // generated; the encoded string travels as iv_out or iv_in beside its ciphertext.
                IvParameterSpec ivParameterSpec = blowfishTest.ivGenerator();
                String iv_out = blowfishTest.ivBase64Encode();
                String finalOut = blowfishTest.encrypt(nameValuePairs1, Configuration.ENCRYPTION_KEY, ivParameterSpec);
                nameValuePairs.add(new BasicNameValuePair("post_data_out", finalOut));
                nameValuePairs.add(new BasicNameValuePair("iv_out", iv_out));

                IvParameterSpec ivParameterSpec2 = blowfishTest.ivGenerator();
                String iv_in = blowfishTest.ivBase64Encode();

                // get from storePreference
                String dhA = storePreference.getString("dh_a_value");
                String dhB = storePreference.getString("dh_b_value");

                // derive the shared key via Diffie-Hellman
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dhB, dhA);

                String finalOut2 = blowfishTest.encrypt(nameValuePairs2, encryption_key, ivParameterSpec2);

                nameValuePairs.add(new BasicNameValuePair("post_data_in", finalOut2));
                nameValuePairs.add(new BasicNameValuePair("iv_in", iv_in));

                URL url = new URL(Configuration.BASE_URL + "fund_transfer/decode_qr");
                responseStream = htttpsClients.getSSLPostVerifier(getApplicationContext(), url, nameValuePairs);
                // The reply is read as ISO-8859-1 and its lines are joined without separators,
                // which keeps a JSON body parseable because newlines there are only whitespace.
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "iso-8859-1"), 8);
                StringBuilder stringBuilder = new StringBuilder();

                String line = null;

                try {
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                } finally {
                    // Closing in finally releases the stream even if reading throws; the exception
                    // still reaches the outer catch.
                    responseStream.close();
                }
                serverResposnse = stringBuilder.toString();

                Log.e("get from server: ", serverResposnse);

                // decrypt the json string
                JSONObject jobj = new JSONObject(serverResposnse);
                // The outer JSON carries the ciphertext in "response" and its Base64 IV in "iv"; a
                // missing key throws and sets Result to "Exception".
                String encrytedResponseDecryptionInputData = jobj.getString("response");
                String IVdecryptionInputData = jobj.getString("iv");

                IvParameterSpec ivParameter = blowfishTest.ivBase64Decode(IVdecryptionInputData);
                final String responseDecryted = blowfishTest.decrypt(encrytedResponseDecryptionInputData, encryption_key, ivParameter);

                JSONObject resp = new JSONObject(responseDecryted);
                JSONArray jArray = resp.getJSONArray("decode_qr");
                // Each element overwrites the shared status, token and response fields, so with
                // several elements the last one decides what the UI step does.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject resulObjects = jArray.getJSONObject(i);
                    transactionStatus = resulObjects.getString(KEY_ISSUCCESS);
                    Log.e("Status:", transactionStatus);
                    // On "Y" the server's TOKEN replaces the stored token, so the next request
                    // sends the rotated value.
                    if (transactionStatus.equals("Y")) {
                        // new TOKEN
                        newtoken = resulObjects.getString("TOKEN");
                        // new token
                        storePreference.putString("token", newtoken);

                        if (resulObjects.has("qrCash")) {
                            isMerchantQR = resulObjects.getBoolean("qrCash");
                        }


                        // With ISBKASH_QR present and true, DATA is passed on as JSON text. With
                        // it present but false, neither isBkashQR nor decodedQRResponse changes,
                        // so the response stays the "" set in initComponent.
                        if (resulObjects.has("ISBKASH_QR")) {

                            if (resulObjects.getBoolean("ISBKASH_QR") == true) {

                                isBkashQR = "true";
                                JSONObject dataObject = resulObjects.getJSONObject("DATA");
                                decodedQRResponse = dataObject.toString();
                                Log.e("Status:", decodedQRResponse);
                                storePreference.putString("qrCodeParserResponse", decodedQRResponse);
                            }
                        } else {
                            // Without ISBKASH_QR, DATA.data.response holds Base64 text decoded
                            // with the platform default charset; for example "eyJhIjoxfQ=="
                            // becomes {"a":1}.
                            isBkashQR = "false";
                            JSONObject dataObject = resulObjects.getJSONObject("DATA");
                            JSONObject dataObjectParsed = dataObject.getJSONObject("data");
                            String getDecodedResponse = dataObjectParsed.getString("response");

                            byte[] decodedBytes = Base64.getDecoder().decode(getDecodedResponse);
                            decodedQRResponse = new String(decodedBytes);
                            Log.e("Status:", decodedQRResponse);
                            storePreference.putString("qrCodeParserResponse", decodedQRResponse);
                        }
                    } else {
                        warning = resulObjects.getString(KEY_WARNING);
                        errorReason = resulObjects.getString(KEY_REASON);
                        // just get a new token
                        if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            newtoken = resulObjects.getString("TOKEN");
                            // new token
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                Result = "";
            } catch (Exception e) {
                Result = "Exception";
            }

            // This post runs on success and failure alike: it restores the UI and sets
            // "buttonAction" to "1". It then shows an error dialog after an exception, navigates
            // on "Y", or otherwise shows the server's WARNING text.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // restore the UI
                    InternetConnectionDetector.uiVisible(QRPaymentClickActivity.this);
                    storePreference.putString("buttonAction", "1");
                    if (Result.equals("Exception")) {
                        // showing alert
                        alert.showAlertDialog(QRPaymentClickActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else {
                        if (transactionStatus.equals("Y")) {
                            Intent intent;
                            // Both targets receive module 24, the isBkashQR string and the decoded
                            // QR text; this screen then finishes, so back does not return to the
                            // scanner.
                            if (isMerchantQR) {
                                intent = new Intent(QRPaymentClickActivity.this, QRCashWithdrawalActivity.class);
                            } else {
                                intent = new Intent(QRPaymentClickActivity.this, QRPaymentActivity.class);
                            }
                            intent.putExtra("module", 24);
                            intent.putExtra("isBkashQR", isBkashQR);
                            intent.putExtra("qrResponse", decodedQRResponse);
                            startActivity(intent);
                            finish();
                        } else {
                            // The three codes open a confirm dialog labelled Logout that targets
                            // LoginActivity; any other reason shows only the warning.
                            if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                                alert.showAlertDialogIntentOnlyConfirm(QRPaymentClickActivity.this, getString(R.string.errorHeader), warning, "Logout", false, LoginActivity.class);
                            } else {
                                alert.NoNothingAlertDialog(QRPaymentClickActivity.this, warning);
                            }
                        }
                    }
                }
            });
        }
    }
}
