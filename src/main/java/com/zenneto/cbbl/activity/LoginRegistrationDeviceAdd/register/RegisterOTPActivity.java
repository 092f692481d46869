/*
 * Drives the one-time-password step of either registration or password reset: the user enters a
 * 6-digit code, and the app sends it to one of four server endpoints and, on success, opens
 * RegisterConfirmationActivity. initialize reads the intent extras, builds the endpoint URLs and
 * binds the views, and buttonEvent then wires the submit, back and resend controls. Submit and
 * resend each run a Runnable (PostData or Resend) on a new thread. That thread encrypts the
 * request fields with a freshly generated IV, POSTs them, decrypts the reply and posts the outcome
 * back to the main thread through the shared handler. While a request runs, the "buttonAction"
 * preference holds "0", and onBackPressed reads it to decide whether leaving is offered.
 */
package com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.view.PinView;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.DeviceInformationClass;
import com.zenneto.cbbl.configurationAndSettings.FingerPrint.BiometricKeyPreferences;
import com.zenneto.cbbl.configurationAndSettings.FirebasePushNotification.PushNotificationPreferences;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RegisterOTPActivity extends Activity {
    HttpsClientsClass htttpsClients;
    AlertDialogManager alert;
    Button btnOTP;
    InputStream is;
    String Result, msg;
    /**
     * The URL fields are filled once in initialize; registerOrForgot equal to "register" selects
     * the registration endpoints, and any other value selects the reset endpoints.
     */
    String serverResposnse, posturl, resetposturl, resendregurl, resendreseturl, cardposturl, cardresetposturl, emailormob, otpChannel, registerOrForgot;
    EditText otp;
    /**
     * Written by the worker thread and read only in the callback it posts afterwards, and only
     * when Result is not "Exception".
     */
    Boolean success;
    String skyId,customerType,displayMessage;
    TextView resend,textotp,textView5,textView4;
    /**
     * Counts resend taps; the second tap hides the resend link and its label.
     */
    int counter = 0;
    String registerWith,reference_number,expiry,cardNumber;
    /**
     * Starts as "", so in the reset flow, where no account object is read, the confirmation screen
     * receives an empty esbId.
     */
    String esbId = "";
    URL urls = null;
    String cfID, raId,gCode;
    InternetConnectionDetector internetDetector;
    /**
     * Set from the optional "reset" field of a failed verification reply; the value 1 makes the
     * error dialog lead to LoginActivity.
     */
    int expired = 0;
    DeviceInformationClass headerInfo;
    BlowfishTest blowfishTest;
    SharedPreferencesClass storePreference;
    /**
     * Created during construction on the thread that builds the activity, so runnables posted from
     * worker threads run on that thread and can touch views.
     */
    private Handler handler = new Handler();

    public RegisterOTPActivity() {
        alert = new AlertDialogManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the window feature can no
        // longer be changed.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register_otp);

        // initialize must come first, because buttonEvent attaches listeners to btnOTP and resend,
        // which initialize looks up.
        initialize();
        buttonEvent();

    }

    public void initialize() {
        storePreference = new SharedPreferencesClass(this);
        // "1" marks the screen as idle, so onBackPressed offers the exit dialog.
        storePreference.putString("buttonAction", "1");
        internetDetector = new InternetConnectionDetector(this);
        headerInfo = new DeviceInformationClass(this);
        blowfishTest = new BlowfishTest();
        htttpsClients = new HttpsClientsClass();
        posturl = Configuration.BASE_URL + "registration/otp_verification";
        cardposturl = Configuration.BASE_URL + "registration/otp_verification_card";
        resetposturl = Configuration.BASE_URL + "password/account_reset_confirm";
        cardresetposturl = Configuration.BASE_URL + "password/card_reset_confirm";
        resendregurl = Configuration.BASE_URL + "password/resend_registration_otp";
        resendreseturl = Configuration.BASE_URL + "password/resend_otp";
        // otpChannel, registerWith and registerOrForgot are dereferenced later without null
        // checks, so the launching intent is expected to supply them.
        otpChannel = getIntent().getExtras().getString("otpChannel");
        cfID = getIntent().getExtras().getString("cfID");
        registerWith = getIntent().getExtras().getString("registerWith");
        registerOrForgot = getIntent().getExtras().getString("registerOrForgot");
        // Card extras are read only for card-based flows; for "account_number" they stay null and
        // are used only in the card branch of PostData.
        if(!registerWith.equals("account_number")) {
            reference_number = getIntent().getExtras().getString("reference_number");
            expiry = getIntent().getExtras().getString("expiry");
            cardNumber = getIntent().getExtras().getString("cardNumber");
        }
        // raId is sent as ra_id/raId in the registration flow and as otp_id/otpId in the reset
        // flow.
        raId = getIntent().getExtras().getString("raId");

        TextView pageTitle = (TextView) findViewById(R.id.title);
        pageTitle.setText("One Time Password (OTP)");
        otp = (EditText) findViewById(R.id.otp);
        btnOTP = (Button) findViewById(R.id.btnOTP);
        resend = (TextView) findViewById(R.id.resend);
        textotp = (TextView) findViewById(R.id.textotp);
        textView5 = (TextView)findViewById(R.id.textView5);
        textView4 = (TextView)findViewById(R.id.textView4);

        // otpChannel decides which extra holds the destination and which prompt is shown; for a
        // value other than "sms" or "email", emailormob stays null and the layout's default texts
        // remain.
        if(otpChannel.equals("sms")) {
            emailormob = getIntent().getExtras().getString("mob");
            textView4.setText("Please wait while we verify your mobile number");
            if(!emailormob.equals(""))
                textView5.setText("OTP has been sent to your registered mobile number. Please enter the OTP below:");
            else
                textView5.setText("OTP has been sent to your registered mobile number. Please enter the OTP below:");
        }
        else if(otpChannel.equals("email")) {
            emailormob = getIntent().getExtras().getString("mail");
            textView4.setText("Please wait while we verify your email address");
            if(!emailormob.equals(""))
                textView5.setText("OTP has been sent to your registered email address. Please enter the OTP below:");
            else
                textView5.setText("OTP has been sent to your registered email address. Please enter the OTP below:");
        }

        //get device header info
        gCode = headerInfo.getHeaderInfo();

        // R.id.otp is the same view as the otp field, cast to PinView here. It gets focus and an
        // implicit soft-keyboard request when the screen opens, and a tap on it repeats that
        // request.
        final PinView pinView = (PinView) findViewById(R.id.otp);
        pinView.requestFocus();
        InputMethodManager imm = (InputMethodManager) pinView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(pinView, InputMethodManager.SHOW_IMPLICIT);
        pinView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pinView.requestFocus();
                InputMethodManager imm = (InputMethodManager) pinView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(pinView, InputMethodManager.SHOW_IMPLICIT);
            }
        });

    }

    public void buttonEvent() {
        btnOTP.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in order: connectivity first, then the OTP length check, and only
                // then is the UI hidden and the request thread started.
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(RegisterOTPActivity.this, getString(R.string.errorHeader), "Please check your internet connection", false);
                } else if (!getAllRequiredFieldStatus()) {
                    Toast.makeText(getBaseContext(), "Please fill out all the fields", Toast.LENGTH_LONG).show();
                } else {
                    // The UI is hidden before the thread starts, and the worker's final posted
                    // runnable restores it.
                    InternetConnectionDetector.uiInvisible(RegisterOTPActivity.this);
                    Thread thr = new Thread(new PostData());
                    thr.start();
                }
            }
        });

        //back
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }


        });
        resend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!internetDetector.isConnectedToInternet()) {
                    Toast.makeText(getApplicationContext(), "Please check your internet connection.", Toast.LENGTH_LONG).show();
                } else {
                    InternetConnectionDetector.uiInvisible(RegisterOTPActivity.this);
                    // counter is incremented after the resend thread starts. With two taps, the
                    // second one hides the resend link, so this screen allows at most two resends.
                    Thread thr = new Thread(new Resend());
                    thr.start();
                    counter = counter + 1;
                    if (counter == 2) {
                        textotp.setVisibility(View.GONE);
                        resend.setVisibility(View.GONE);
                    }
                }

            }
        });

    }

    /**
     * Asks the server to send a new OTP to the same channel; it shares the request envelope,
     * response decoding and Result/success/msg fields with PostData.
     */
    private class Resend implements Runnable {
        public void run() {

            // Posted, not set directly, so the "0" busy flag takes effect when the main thread
            // runs it.
            handler.post(new Runnable() {
                public void run() {
                    storePreference.putString("buttonAction", "0");
                }

            });
            try {
                List<NameValuePair> nameValuePairsInner = new ArrayList<NameValuePair>(20);
                nameValuePairsInner.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));
                nameValuePairsInner.add(new BasicNameValuePair("otp_channel", otpChannel));

                // Registration resends go to resendregurl with ra_id; every other value of
                // registerOrForgot goes to resendreseturl with otp_id, and both send raId.
                if (registerOrForgot.equals("register")) {
                    urls = new URL(resendregurl);
                    nameValuePairsInner.add(new BasicNameValuePair("ra_id", raId));
                } else {
                    urls = new URL(resendreseturl);
                    nameValuePairsInner.add(new BasicNameValuePair("otp_id", raId));
                }

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
                // ivBase64Encode takes no argument and is called right after ivGenerator, so these
                // two calls are kept in this order.
                IvParameterSpec iv = blowfishTest.ivGenerator();
                String ivData = blowfishTest.ivBase64Encode();
                String encryptedData = blowfishTest.encrypttest(nameValuePairsInner,Configuration.ENCRYPTION_KEY,iv);
                // The outer POST body carries only two fields: the encrypted inner pairs and the
                // IV that the server needs to decrypt them.
                nameValuePairs.add(new BasicNameValuePair("post_data_out", encryptedData));
                nameValuePairs.add(new BasicNameValuePair("iv_out", ivData));

                is = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, nameValuePairs);

                StringBuilder sb = new StringBuilder();
                try {
                    // Read as ISO-8859-1 with an 8-char buffer; readLine drops line terminators,
                    // so a multi-line reply is joined into one string.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    // The finally block closes the stream even when reading throws, and that
                    // exception still reaches the outer catch.
                    is.close();
                }
                serverResposnse = sb.toString();
                Log.e("String successful", serverResposnse);
                // The reply is a JSON envelope with an encrypted "response" and a base64 "iv". It
                // is decrypted with the configured key and the server's IV, and the result is
                // parsed again as JSON holding "success".
                JSONObject jsonResponse = new JSONObject(serverResposnse);
                String encryptedResponse = jsonResponse.getString("response");
                String ivText = jsonResponse.getString("iv");
                iv = blowfishTest.ivBase64Decode(ivText);
                String decryptedResponse = blowfishTest.decrypttest(encryptedResponse, Configuration.ENCRYPTION_KEY,iv);
                JSONObject jsonObject = new JSONObject(decryptedResponse);

                success = jsonObject.getBoolean("success");

                if (!success) {
                    // "msg" is read only on failure; if it is missing, getString throws and the
                    // outcome becomes "Exception".
                    msg = jsonObject.getString("msg");

                }

                // "" means the request completed. Any exception from URL building, networking,
                // decryption or JSON parsing sets "Exception" instead.
                Result = "";
            } catch (Exception e) {
                Result = "Exception";

            }
            // Back on the main thread, the UI and the idle flag are restored first. Then an
            // exception shows the generic error, success shows a toast, and anything else shows
            // the server's msg.
            handler.post(new Runnable() {
                public void run() {
                    InternetConnectionDetector.uiVisible(RegisterOTPActivity.this);
                    storePreference.putString("buttonAction", "1");

                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(RegisterOTPActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else if (success) {
                        Toast.makeText(getApplicationContext(), "OTP has been sent to your registered mobile/email address.", Toast.LENGTH_LONG).show();
                    } else {
                        alert.showAlertDialog(RegisterOTPActivity.this, getString(R.string.errorHeader), msg, false);

                    }
                }
            });
        }
    }

    /**
     * Submits the typed OTP for verification and, on success, hands the outcome to
     * RegisterConfirmationActivity.
     */
    private class PostData implements Runnable {

        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    storePreference.putString("buttonAction", "0");
                }

            });

            try {
                List<NameValuePair> nameValuePairsInner = new ArrayList<NameValuePair>(20);

                // Four endpoints: account+register uses posturl, account+reset uses resetposturl,
                // card+register uses cardposturl, and card+reset uses cardresetposturl. Register
                // calls send raId and reset calls send otpId, both from raId.
                if(registerWith.equals("account_number")) {
                        if (registerOrForgot.equals("register")) {

                            urls = new URL(posturl);
                            nameValuePairsInner.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                            nameValuePairsInner.add(new BasicNameValuePair("raId", raId));
                            nameValuePairsInner.add(new BasicNameValuePair("otp_channel", otpChannel));
                        } else {
                            urls = new URL(resetposturl);
                            nameValuePairsInner.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                            nameValuePairsInner.add(new BasicNameValuePair("otpId", raId));
                            nameValuePairsInner.add(new BasicNameValuePair("otp_channel", otpChannel));
                        }
                }
                else
                {
                    // Card flows put reference_number at the front of the inner field list, before
                    // the branch-specific fields.
                    nameValuePairsInner.add(new BasicNameValuePair("reference_number", reference_number));
                    if (registerOrForgot.equals("register")) {
                        urls = new URL(cardposturl);
                        nameValuePairsInner.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                        nameValuePairsInner.add(new BasicNameValuePair("raId", raId));
                        nameValuePairsInner.add(new BasicNameValuePair("otp_channel", otpChannel));
                    } else {
                        urls = new URL(cardresetposturl);
                        nameValuePairsInner.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                        nameValuePairsInner.add(new BasicNameValuePair("otpId", raId));
                        nameValuePairsInner.add(new BasicNameValuePair("otp_channel", otpChannel));
                    }
                }

                //Token id
                String gcmID = PushNotificationPreferences.getToken(RegisterOTPActivity.this);
                //set header info
                nameValuePairsInner.add(new BasicNameValuePair("cf_id", cfID));
                // These common fields are appended after the branch fields, so they follow them in
                // the list passed to encrypttest.
                nameValuePairsInner.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                // getAllRequiredFieldStatus has already ensured this text is at least 6 characters
                // long.
                nameValuePairsInner.add(new BasicNameValuePair("otp", otp.getText().toString()));
                nameValuePairsInner.add(new BasicNameValuePair("g_code",gCode));
                nameValuePairsInner.add(new BasicNameValuePair("os_code", "01"));
                // The push token comes from PushNotificationPreferences and is sent as gcm_regid.
                nameValuePairsInner.add(new BasicNameValuePair("gcm_regid", gcmID));


                nameValuePairsInner.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));


                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
                IvParameterSpec iv = blowfishTest.ivGenerator();
                String ivData = blowfishTest.ivBase64Encode();
                // Same envelope as Resend: a fresh IV, inner pairs encrypted under
                // Configuration.ENCRYPTION_KEY, and the IV sent alongside as iv_out.
                String encryptedData = blowfishTest.encrypttest(nameValuePairsInner,Configuration.ENCRYPTION_KEY,iv);

                nameValuePairs.add(new BasicNameValuePair("post_data_out", encryptedData));
                nameValuePairs.add(new BasicNameValuePair("iv_out", ivData));

                is = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, nameValuePairs);

                StringBuilder sb = new StringBuilder();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    is.close();
                }
                serverResposnse = sb.toString();
                Log.e("String successful", serverResposnse);
                JSONObject jsonResponse = new JSONObject(serverResposnse);
                String encryptedResponse = jsonResponse.getString("response");
                String ivText = jsonResponse.getString("iv");
                iv = blowfishTest.ivBase64Decode(ivText);
                String decryptedResponse = blowfishTest.decrypttest(encryptedResponse, Configuration.ENCRYPTION_KEY,iv);
                JSONObject jsonObject = new JSONObject(decryptedResponse);

                success = jsonObject.getBoolean("success");

                // On registration success, the reply must contain an "account" object with
                // eblSkyId and skyId, and skyId is stored under "sky_id". If either key is
                // missing, the whole call ends as "Exception".
                if (success) {
                    if (registerOrForgot.equals("register")) {
                        JSONObject esb = jsonObject.getJSONObject("account");
                        esbId = esb.getString("eblSkyId");
                        skyId = esb.getString("skyId");

                        // displayMessage and customerType are read only when customerType is
                        // present, so otherwise they remain null and are passed on as null extras.
                        if(jsonObject.has("customerType")){
                            displayMessage = jsonObject.getString("displayMessage");
                            customerType = jsonObject.getString("customerType");
                        }

                        storePreference.putString("sky_id", skyId);
                    }
                    // Any successful non-registration flow, such as a reset, clears the stored
                    // biometric key by setting it to null.
                    if (!registerOrForgot.equals("register")) {
                        BiometricKeyPreferences.setBiometricKey(RegisterOTPActivity.this, null);
                    }

                } else {
                    // "reset" is optional; without it, expired keeps its current value. "msg" is
                    // required here, or the outcome becomes "Exception".
                    if (jsonObject.has("reset"))
                        expired = jsonObject.getInt("reset");
                    msg = jsonObject.getString("msg");

                }
                Result = "";
            } catch (Exception e) {
                Result = "Exception";
            }
            // On success, the confirmation screen gets esbId, the flow flags, the channel and the
            // optional customer fields, and this activity finishes so back cannot return here. On
            // failure, expired == 1 shows a confirm-only dialog that leads to LoginActivity;
            // otherwise a plain error dialog shows msg.
            handler.post(new Runnable() {
                public void run() {
                    InternetConnectionDetector.uiVisible(RegisterOTPActivity.this);
                    storePreference.putString("buttonAction", "1");

                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(RegisterOTPActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else if (success) {

                        Intent intent = new Intent(getApplicationContext(), RegisterConfirmationActivity.class);
                        intent.putExtra("esbId", esbId);
                        intent.putExtra("registerWith", registerWith);
                        intent.putExtra("registerOrForgot", registerOrForgot);
                        intent.putExtra("otpChannel",otpChannel);
                        intent.putExtra("displayMessage",displayMessage);
                        intent.putExtra("customerType",customerType);
                        startActivity(intent);
                        finish();
                    } else {
                        if (expired == 1)
                            alert.showAlertDialogIntentOnlyConfirm(RegisterOTPActivity.this, getString(R.string.errorHeader), msg, "Yes", false, LoginActivity.class);
                        else
                            alert.showAlertDialog(RegisterOTPActivity.this, getString(R.string.errorHeader), msg, false);
                    }
                }
            });
        }
    }

    /**
     * Only the length is checked: "12345" (5 chars) fails and sets the field error, while "123456"
     * or anything longer passes and clears an earlier error.
     */
    private Boolean getAllRequiredFieldStatus() {
        boolean status = true;
        if (otp.getText().toString().length() < 6) {
            otp.setError("Please enter your 6 digit OTP");
            status = false;
        } else
            otp.setError(null);
        return status;

    }

    @Override
    public void onBackPressed() {


        // Exit is offered when idle ("1") or offline; while a request's "0" flag is in effect, a
        // wait toast is shown instead. super.onBackPressed is never called, so leaving goes only
        // through the dialog, which names LoginActivity.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            alert.showAlertDialogIntent(RegisterOTPActivity.this, getString(R.string.errorHeader), "Do you really want to exit from registration process?", "Yes", "No", false, LoginActivity.class);

        } else {

            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }

    }
}
