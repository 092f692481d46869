/*
 * Lets the user choose where an add-device OTP is sent (SMS or email) and which account source
 * (account, credit card or prepaid card) to use, then requests that OTP from the server. onCreate
 * reads the intent extras, shows only the source rows whose extra is "1", installs the click
 * listeners and preselects SMS. Submit checks connectivity and the two choices, then runs
 * LoadAddDeviceTask on a new thread: it encrypts the form fields, posts them, decrypts the reply
 * and stores the outcome in fields. A runnable posted back to the main thread reads those fields
 * and either opens NewDeviceOTPActivity or shows an error. The "buttonAction" preference is "0"
 * while a request runs and "1" otherwise, and onBackPressed reads it.
 */
package com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class NewDeviceChannelActivity extends Activity {
    /**
     * Preference wrapper whose "buttonAction" key records whether a request is in flight;
     * onBackPressed reads it.
     */
    SharedPreferencesClass storePreference;
    ImageView sms, email;
    ImageView pc_click, cc_click, acc_click;
    RelativeLayout prepaidLay, creditLay, accountLay;
    View pc_div, cc_div, acc_div;
    Button btnRegistrationSubmit;
    /**
     * The Handler is created while the activity is constructed on the main thread, so runnables
     * posted from the worker thread run where views may be touched.
     */
    private Handler handler = new Handler();
    String newDeviceURL, serverResposnse, encryption_key;
    /**
     * Request inputs copied from the intent extras, plus results that the worker thread writes and
     * the posted UI runnable reads back. flag starts empty so submit can tell that no account
     * source has been chosen yet.
     */
    String ebl_sky_id_out, gCode, firebaseRegid, addNewDevicecfId, addNewDeviceclientId, addNewDeviceprepaidId, success,
            Result,
            otpId, otpValue, reason, warning, flag = "", otpChannel;

    URL urls = null;
    HttpsClientsClass htttpsClients;
    InputStream inputStream;

    InternetConnectionDetector internetDetector;
    AlertDialogManager alert = new AlertDialogManager();
    BlowfishTest blowfishTest;
    /**
     * DefaultOtpClick sets this to true during onCreate, so the channel check on submit only fails
     * if that default step is removed.
     */
    Boolean otpChecked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initialize must run before the other steps because they dereference the views and extras
        // it assigns. DefaultOtpClick runs after the listeners are wired and gives the same state
        // as tapping SMS.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_device_channel);
        initialize();
        uiItemVisibility();
        otpChannelClick();
        DefaultOtpClick();
        LayoutClickAction();
        load();
        buttonEvent();
    }

    public void initialize() {
        storePreference = new SharedPreferencesClass(NewDeviceChannelActivity.this);
        // Starts at "1" (idle), so pressing back asks for confirmation until a request begins.
        storePreference.putString("buttonAction", "1");
        internetDetector = new InternetConnectionDetector(this);
        blowfishTest = new BlowfishTest();
        htttpsClients = new HttpsClientsClass();
        // Requires the activity to be started with an extras bundle; if getExtras() returns null,
        // this line throws a NullPointerException.
        ebl_sky_id_out = getIntent().getExtras().getString("ebl_sky_id_out");
        gCode = getIntent().getExtras().getString("gCode");
        firebaseRegid = getIntent().getExtras().getString("firebaseRegid");
        addNewDevicecfId = getIntent().getExtras().getString("addNewDevicecfId");
        addNewDeviceclientId = getIntent().getExtras().getString("addNewDeviceclientId");
        addNewDeviceprepaidId = getIntent().getExtras().getString("addNewDeviceprepaidId");
        // Endpoint for requesting the device-activation OTP; the path is appended to the
        // configured base URL.
        newDeviceURL = Configuration.BASE_URL + "login/get_device_activation_otp";
        pc_click = (ImageView)findViewById(R.id.pc_click);
        cc_click = (ImageView)findViewById(R.id.cc_click);
        acc_click = (ImageView)findViewById(R.id.acc_click);
        accountLay = (RelativeLayout)findViewById(R.id.accountLay);
        creditLay = (RelativeLayout)findViewById(R.id.creditLay);
        prepaidLay = (RelativeLayout)findViewById(R.id.prepaidLay);
        sms = (ImageView)findViewById(R.id.sms);
        email = (ImageView)findViewById(R.id.email);
        acc_div = (View)findViewById(R.id.acc_div);
        cc_div = (View)findViewById(R.id.cc_div);
        pc_div = (View)findViewById(R.id.pc_div);
        btnRegistrationSubmit = (Button)findViewById(R.id.btnRegistrationSubmit);
    }

    public void uiItemVisibility() {
        // Each source row and its divider become visible only when the matching extra is exactly
        // "1"; any other value leaves the layout's default visibility. equals is called on the
        // extra, so each of these three extras must be present.
        if (addNewDevicecfId.equals("1")) {
            accountLay.setVisibility(View.VISIBLE);
            acc_div.setVisibility(View.VISIBLE);
        }

        if (addNewDeviceclientId.equals("1")) {
            creditLay.setVisibility(View.VISIBLE);
            cc_div.setVisibility(View.VISIBLE);
        }

        if (addNewDeviceprepaidId.equals("1")) {
            prepaidLay.setVisibility(View.VISIBLE);
            pc_div.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Preselects SMS so that a request can be sent without the user touching either channel icon.
     */
    public void DefaultOtpClick() {
        otpChannel = "sms";
        otpChecked = true;
        sms.setImageResource(R.drawable.ic_sms_active);
        email.setImageResource(R.drawable.ic_email_inactive);
    }

    public void otpChannelClick() {
        // Each listener sets the string sent as otp_channel and swaps both icons, so only the
        // chosen channel looks active.
        sms.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                otpChannel = "sms";
                otpChecked = true;
                sms.setImageResource(R.drawable.ic_sms_active);
                email.setImageResource(R.drawable.ic_email_inactive);
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                otpChannel = "email";
                otpChecked = true;
                sms.setImageResource(R.drawable.ic_sms_inactive);
                email.setImageResource(R.drawable.ic_email_active);

            }
        });
    }

    public void LayoutClickAction() {
        // The three listeners keep exactly one selection: each sets flag to its account_source
        // value, highlights its own row and tick, and resets the other two. For example, tapping
        // creditLay after accountLay leaves flag as "credit_card" with only cc_click visible.
        accountLay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                flag = "account";
                accountLay.setBackgroundResource(R.drawable.background_light_trans);
                creditLay.setBackgroundResource(R.color.float_transparent);
                prepaidLay.setBackgroundResource(R.color.float_transparent);
                acc_click.setVisibility(View.VISIBLE);
                cc_click.setVisibility(View.GONE);
                pc_click.setVisibility(View.GONE);
            }
        });

        creditLay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                flag = "credit_card";
                creditLay.setBackgroundResource(R.drawable.background_light_trans);
                accountLay.setBackgroundResource(R.color.float_transparent);
                prepaidLay.setBackgroundResource(R.color.float_transparent);
                acc_click.setVisibility(View.GONE);
                cc_click.setVisibility(View.VISIBLE);
                pc_click.setVisibility(View.GONE);
            }
        });

        prepaidLay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                flag = "prepaid_card";
                prepaidLay.setBackgroundResource(R.drawable.background_light_trans);
                creditLay.setBackgroundResource(R.color.float_transparent);
                accountLay.setBackgroundResource(R.color.float_transparent);
                acc_click.setVisibility(View.GONE);
                cc_click.setVisibility(View.GONE);
                pc_click.setVisibility(View.VISIBLE);
            }
        });
    }

    public void buttonEvent() {
        btnRegistrationSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The checks run in order (connectivity, OTP channel, account source), and the
                // first one that fails shows an alert and stops.
                if (!internetDetector.isConnectedToInternet()) {

                    alert.showAlertDialog(NewDeviceChannelActivity.this, getString(R.string.errorHeader), "Please check your internet connection", false);

                } else {
                    if (!otpChecked) {
                        alert.showAlertDialog(NewDeviceChannelActivity.this, getString(R.string.errorHeader), "Please select your OTP channel",
                                false);
                    } else {
                        if (flag.equals("")) {

                            alert.showAlertDialog(NewDeviceChannelActivity.this, getString(R.string.errorHeader), "Please Select Account or Card",
                                    false);
                        } else {

                            // The button is disabled before the thread starts so repeated taps
                            // cannot launch a second request. The task's final UI runnable enables
                            // it again.
                            btnRegistrationSubmit.setEnabled(false);
                            new Thread(new LoadAddDeviceTask()).start();
                        }
                    }

                }
            }
        });


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    void load() {
    }

    @Override
    public void onBackPressed() {
        // While idle ("1") or offline, back shows a confirmation dialog that leads to
        // LoginActivity. While a request is running ("0") and the device is online, it only shows
        // a toast, so the screen is not left mid-request.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            alert.showAlertDialogIntent(NewDeviceChannelActivity.this, getString(R.string.errorHeader),
                    "Do you really want to exit from add device process?", "Yes", "No", false,
                    LoginActivity.class);

        } else {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs off the main thread. It makes the network round trip, then hands every UI change back
     * through the handler.
     */
    private class LoadAddDeviceTask implements Runnable {

        @Override
        public void run() {
            // Posted rather than run directly because the UI must be changed on the main thread.
            // Setting "buttonAction" to "0" switches onBackPressed to its toast branch.
            handler.post(new Runnable() {
                public void run() {
                    InternetConnectionDetector.uiInvisible(NewDeviceChannelActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });

            try {

                /** Struture Parameter */
                List<NameValuePair> pairs = new ArrayList<NameValuePair>(20);
                // These plaintext fields are encrypted together as one payload. os_code is fixed
                // at "01", and the device identifier is read from the "identifier" preference.
                pairs.add(new BasicNameValuePair("ebl_sky_id_out", ebl_sky_id_out));
                pairs.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));
                pairs.add(new BasicNameValuePair("g_code", gCode));
                pairs.add(new BasicNameValuePair("gcm_regid", firebaseRegid));
                pairs.add(new BasicNameValuePair("os_code", "01"));
                pairs.add(new BasicNameValuePair("account_source", flag));
                pairs.add(new BasicNameValuePair("otp_channel", otpChannel));


                List<NameValuePair> pairss = new ArrayList<NameValuePair>(20);

                // A new IV is generated for every request, and its encoded form is sent as iv_out
                // next to the ciphertext in post_data_out.
                IvParameterSpec iv = blowfishTest.ivGenerator();
                String ivEncodeStr = blowfishTest.ivBase64Encode();
                String encrypted_pair = blowfishTest.encrypt(pairs, Configuration.ENCRYPTION_KEY, iv);

                pairss.add(new BasicNameValuePair("post_data_out", encrypted_pair));
                pairss.add(new BasicNameValuePair("iv_out", ivEncodeStr));
                URL url = new URL(newDeviceURL);
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, pairss);
                // The response is decoded as ISO-8859-1 and its lines are joined without
                // separators; the newlines are dropped, which does not affect JSON parsing.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sBuilder = new StringBuilder();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    sBuilder.append(line);

                }
                inputStream.close();
                serverResposnse = sBuilder.toString();
                Log.e("get from server: ", serverResposnse);


                // The outer JSON holds the ciphertext under "response" and the IV for this reply
                // under "iv"; both are needed to decrypt with the same configured key.
                JSONObject jsonObject = new JSONObject(serverResposnse);
                String get_device_activation_otp = jsonObject.getString("response");
                String ivStr_in = jsonObject.getString("iv");

                iv = blowfishTest.ivBase64Decode(ivStr_in);
                encryption_key = Configuration.ENCRYPTION_KEY;

                String post_data_in = blowfishTest.decrypt(get_device_activation_otp, encryption_key, iv);

                JSONObject jsonObjectt = new JSONObject(post_data_in);
                JSONArray jsonArray = jsonObjectt.getJSONArray("get_device_activation_otp");
                // Each element overwrites success and then either otpId/otpValue or
                // reason/warning, so if several entries come back, the last one decides the
                // outcome.
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    success = jsonObject.getString("ISSUCCESS");
                    if (success.equals("Y")) {
                        otpId = jsonObject.getString("otpId");
                        otpValue = jsonObject.getString("otpValue");
                    } else {
                        reason = jsonObject.getString("REASON");
                        warning = jsonObject.getString("WARNING");
                    }

                }

                // An empty Result tells the UI runnable that no exception occurred, so it can look
                // at success.
                Result = "";// for no exception and successfull request executed

            } catch (ClientProtocolException e) {
                // ClientProtocolException extends IOException, so it must be caught first to get
                // its own label. Any other failure, such as JSON parsing or decryption, falls
                // through to Exception. The label chosen here decides which dialog is shown later.
                Result = "ClientProtocolException";
            } catch (IOException e) {
                Result = "IOException";
            } catch (Exception e) {
                Result = "Exception";
            } finally {
                // Closes the stream on paths where an exception skipped the close inside the try
                // block.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

                /** Server Response is handled here */
            handler.post(new Runnable() {
                // Runs after every outcome. It restores the UI hidden by uiInvisible, then
                // branches on the Result label.
                public void run() {
                    InternetConnectionDetector.uiVisible(NewDeviceChannelActivity.this);
                    if (Result.equals("ClientProtocolException"))
                        alert.showAlertDialog(NewDeviceChannelActivity.this, getString(R.string.errorHeaderporotocol),
                                getString(R.string.errorMessageprotocol), false);

                    else if (Result.equals("Exception"))
                        alert.showAlertDialog(NewDeviceChannelActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    else if (Result.equals("IOException")) {
                        alert.showAlertDialog(NewDeviceChannelActivity.this, getString(R.string.errorHeaderio),
                                getString(R.string.errorMessageio), false);

                    } else {
                        // Only reached when Result is empty. On "Y" the OTP id and value, the sky
                        // id and gCode are passed to the OTP screen; otherwise the server's
                        // WARNING text is shown.
                        if (success.equals("Y")) {

                            Bundle bundle = new Bundle();
                            bundle.putString("otpId", otpId);
                            bundle.putString("otpValue", otpValue);
                            bundle.putString("ebl_sky_id", ebl_sky_id_out);
                            bundle.putString("gCode", gCode);

                            Intent intent = new Intent(getBaseContext(), NewDeviceOTPActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            alert.showAlertDialog(NewDeviceChannelActivity.this, "Login Error", warning, false);
                        }
                    }
                    // Reset to idle on every branch, so back-press confirmation and the submit
                    // button work again.
                    storePreference.putString("buttonAction", "1");
                    btnRegistrationSubmit.setEnabled(true);

                }
            });
        }
    }
}
