/*
 * Runs the one-time-code step that confirms adding a bank account or a card. It reads the choice
 * and details passed from the previous screen, collects a six-digit code and sends requests on
 * background threads. Two runnables share this activity's fields: Resend asks for a new code, and
 * PostData submits the code with the account or card details. Each one posts to the main-thread
 * handler to call uiInvisible and set "buttonAction" to "0" first, and to call uiVisible and set
 * it back to "1" at the end. backButtonPress reads that flag to block leaving while a request
 * runs. PostData stores the decrypted reply in shared preferences and the singleton database, then
 * shows a dialog that sends the user on.
 */
package com.zenneto.cbbl.activity.myAccountCardAndStatement.addAccountCard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.view.PinView;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.servicerequest.ServiceRequestLimitPackageActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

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

public class AddAccountCardOTPActivity extends Activity {

    /**
     * These are copied from intent extras in initialize and sent unchanged in the PostData
     * payload.
     */
    String cardExpiry,mobileNumber,emailAddress;
    String cfId,clientId,debitId,prepaidId;
    InputStream inputStream;
    /**
     * errorReason and errorMessage come from a failed PostData row and msg from a failed Resend
     * reply. The three URLs are built in initialize, and pin is read from the extras.
     */
    String errorMessage,errorReason,msg,accposturl,posturl,resendturl,pin;
    EditText otp;
    /**
     * Result is written on a worker thread and read later in a runnable posted to the handler. An
     * empty string means the request finished, and "Exception", "IOException" or
     * "ClientProtocolException" names the kind of failure that was caught.
     */
    String Result, serverResposnse ;
    TextView resend,textotp;
    /**
     * counter counts resend taps while online, and the resend prompt is hidden when it reaches 2.
     * expired takes the RESET value of a failed row, and a value of 1 sends the user to the
     * dashboard.
     */
    int counter =0,expired=0;
    ImageView imgBack;
    /**
     * statusMessage holds the ISSUCCESS value of the last row PostData processed, and that value
     * picks the dialog shown at the end.
     */
    String statusMessage,newtoken,card_number,otpValue,otpId, addWith, addWithDes;
    Button btnOTP;
    UserSingleTonDatabase database;
    Boolean success;
    HttpsClientsClass htttpsClients;
    DHKEAlgorithm dhalgorithm;
    String encryption_key;
    BlowfishTest blowfishTest;
    SharedPreferencesClass storePreference;
    InternetConnectionDetector internetDetector;
    /**
     * This starting list is replaced in initialize by the database's list. PostData reads the sky
     * id from element 0 of that list.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    URL urls = null;
    /**
     * The handler is created with the activity on the main thread, so the runnables the worker
     * threads post to it can safely touch views.
     */
    private Handler handler = new Handler();
    AlertDialogManager alert = new AlertDialogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
        setContentView(R.layout.activity_register_otp);
        // initialize must run before buttonEvent because the listeners use the views and helpers
        // that initialize sets up.
        initialize();
        buttonEvent();
    }

    public void initialize() {
        // sessionOut is also called in onResume and onUserInteraction, so it runs at start, on
        // each return to the screen and on every touch.
        alert.sessionOut(getApplicationContext());
        // The launching intent must carry extras, or getExtras() returns null and these reads
        // fail. addWithDes picks the flow later: "account_number" takes the account endpoint, and
        // any other value takes the card endpoint with card_type added.
        addWith = getIntent().getExtras().getString("addWith");
        addWithDes = getIntent().getExtras().getString("addWithDes");
        otpValue = getIntent().getExtras().getString("otpValue");
        otpId = getIntent().getExtras().getString("otpId");
        pin = getIntent().getExtras().getString("pin");
        card_number = getIntent().getExtras().getString("card_number");
        cardExpiry = getIntent().getExtras().getString("card_expiry");
        mobileNumber = getIntent().getExtras().getString("mobile_number");
        emailAddress = getIntent().getExtras().getString("email");

        // The same view id is looked up again as a PinView in buttonEvent, so otp and pinView are
        // one widget.
        otp = (EditText) findViewById(R.id.otp);
        btnOTP = (Button) findViewById(R.id.btnOTP);
        resend = (TextView) findViewById(R.id.resend);
        textotp = (TextView) findViewById(R.id.textotp);
        imgBack = (ImageView) findViewById(R.id.back);
        storePreference = new SharedPreferencesClass(this);
        dhalgorithm = new DHKEAlgorithm();
        // "1" is the idle state in which backButtonPress lets the user leave.
        storePreference.putString("buttonAction", "1");
        internetDetector = new InternetConnectionDetector(this);
        blowfishTest = new BlowfishTest();
        htttpsClients = new HttpsClientsClass();
        // PostData picks accposturl or posturl based on addWithDes, and Resend always uses
        // resendturl.
        accposturl = Configuration.BASE_URL + "info_pull/" + "confirm_add_account";
        posturl = Configuration.BASE_URL + "api_cards/add_card";
        resendturl = Configuration.BASE_URL + "password/" + "resend_otp";
        database = UserSingleTonDatabase.getInstance();
        tempGeneralList = database.getUserGeneralInfoList();

    }

    public void buttonEvent() {
        // Connectivity is checked before the field, so an offline tap shows only the connection
        // dialog.
        btnOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(AddAccountCardOTPActivity.this, getString(R.string.errorHeader), "Please check your internet connection", false);
                }
                else if (!getAllRequiredFieldStatus()) {
                    Toast.makeText(getBaseContext(), "Please fill out all the fields", Toast.LENGTH_LONG).show();
                }else
                {
                    // The request runs on a new thread because Android does not allow network
                    // calls on the main thread.
                    Thread registration = new Thread(new PostData());
                    registration.start();
                }
            }
        });
        resend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (internetDetector.isConnectedToInternet()){

                    Thread registration = new Thread(new Resend());
                    registration.start();
                    // The count rises on every online tap, whatever the server answers. For
                    // example, the first tap leaves counter at 1 and the link visible, and the
                    // second sets it to 2 and hides the prompt and link, so at most two resends
                    // can be asked for.
                    counter++;
                    if(counter == 2){
                        textotp.setVisibility(View.GONE);
                        resend.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please check your internet connection.", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The code field takes focus when the screen opens, and the keyboard is asked for with
        // SHOW_IMPLICIT, which the system may ignore.
        final PinView pinView = (PinView) findViewById(R.id.otp);
        pinView.requestFocus();

        InputMethodManager imm = (InputMethodManager) pinView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(pinView, InputMethodManager.SHOW_IMPLICIT);

        // Tapping the field asks for the keyboard again in case it was dismissed.
        pinView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pinView.requestFocus();
                InputMethodManager imm = (InputMethodManager) pinView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(pinView, InputMethodManager.SHOW_IMPLICIT);

            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                backButtonPress();
            }

        });


    }

    /**
     * Leaving is allowed when the flag is "1" or the device is offline. For example, while
     * PostData runs the flag is "0", so an online user gets the wait toast and stays.
     */
    private void backButtonPress() {

        String statusContinue = storePreference.getString("buttonAction");
        if (statusContinue.equals("1") || !internetDetector.isConnectedToInternet()){
            super.onBackPressed();
        } else
            Toast.makeText(AddAccountCardOTPActivity.this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
    }

    /**
     * Only the length is checked: fewer than 6 characters sets an error on the field and returns
     * false, while 6 or more clears the error. The characters themselves are not checked here.
     */
    private Boolean getAllRequiredFieldStatus(){
        Boolean status=true;

        if(otp.getText().toString().length()<6){
            otp.setError("Please enter your 6 digit OTP");
            status=false;
        }else{
            otp.setError(null);
        }
        return status;
    }
    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut(getApplicationContext());
    }
    @Override
    public void onUserInteraction(){
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }
    @Override
    public void onBackPressed() {
        backButtonPress();
    }
    /**
     * Asks the server to send another code for the same otpId, encrypting the request with the
     * fixed configuration key and decrypting the reply with it.
     */
    private class Resend implements Runnable {

        @Override
        public void run() {

            // This runnable is only queued, so the UI may still be visible for a moment while the
            // request below has already started.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(AddAccountCardOTPActivity.this);
                    storePreference.putString("buttonAction","0");
                }
            });
            try{
                // The payload is the stored device identifier and otp_id. It is encrypted with
                // encrypttest and sent as post_data_out, with the IV sent as iv_out.
                List<NameValuePair> post_data = new ArrayList<NameValuePair>(20);
                post_data.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));
                post_data.add(new BasicNameValuePair("otp_id", otpId));

                List<NameValuePair> params = new ArrayList<NameValuePair>(20);

                // A fresh IV is made for each request, and its Base64 text goes with the
                // ciphertext so the server can decrypt it.
                IvParameterSpec ivspec = blowfishTest.ivGenerator();
                String ivEncoded  = blowfishTest.ivBase64Encode();
                String test = blowfishTest.encrypttest(post_data, Configuration.ENCRYPTION_KEY, ivspec);

                params.add(new BasicNameValuePair("post_data_out", test));
                params.add(new BasicNameValuePair("iv_out", ivEncoded));
                urls = new URL(resendturl);
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, params);
                StringBuilder sb = new StringBuilder();
                try {
                    // The body is read as ISO-8859-1 and the lines are joined without line breaks,
                    // which is fine because the result is parsed as a single JSON value.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    // The stream is closed even when reading fails, and any exception still
                    // reaches the outer catch.
                    inputStream.close();
                }
                serverResposnse = sb.toString();
                Log.e("String successful", serverResposnse);
                // The reply wraps ciphertext in "response" with its IV in "iv". The decrypted JSON
                // must have "success", and "msg" is read only when success is false.
                JSONObject jsonObj = new JSONObject(serverResposnse);
                String responseKey = jsonObj.getString("response");
                String ivKey = jsonObj.getString("iv");
                IvParameterSpec iv_dec_spec = blowfishTest.ivBase64Decode(ivKey);
                String decrypt_test  = blowfishTest.decrypttest(responseKey,Configuration.ENCRYPTION_KEY,iv_dec_spec );
                JSONObject jsonObjDecrypt = new JSONObject(decrypt_test);
                success = jsonObjDecrypt.getBoolean("success");

                if (!success) {
                    msg = jsonObjDecrypt.getString("msg");
                }

                // Reaching this line marks success. Any exception above, including a missing JSON
                // key, sets "Exception" instead.
                Result ="";

            }
            catch (Exception e) {
                Result = "Exception";
            }
            // The UI is restored and "buttonAction" reset before the result is shown, so the user
            // can go back after any outcome.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(AddAccountCardOTPActivity.this);
                    storePreference.putString("buttonAction","1");
                    if(Result.equals("Exception")){
                        alert.showAlertDialog(AddAccountCardOTPActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    }else {
                        if (success) {
                            Toast.makeText(getApplicationContext(), "OTP has been sent to your registered mobile/email address.", Toast.LENGTH_LONG).show();
                        } else {
                            alert.showAlertDialog(AddAccountCardOTPActivity.this, getString(R.string.errorHeader), msg, false);
                        }
                    }
                }

            });

        }
    }

    /**
     * Submits the code with the account or card details and handles the server's answer. Two
     * layers of encryption are used: an outer payload with the fixed key and an inner payload with
     * a key derived from stored values.
     */
    private class PostData implements Runnable {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(AddAccountCardOTPActivity.this);
                    storePreference.putString("buttonAction","0");
                }
            });
            try{
                // The outer payload holds only the sky id and device identifier. The inner
                // payload, built next, holds the session fields, the code and the card or account
                // details.
                List<NameValuePair> post_data1 = new ArrayList<NameValuePair>(20);
                // This needs tempGeneralList to have at least one element. If it is empty, get(0)
                // throws, which ends in the generic "Exception" dialog.
                post_data1.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                post_data1.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));
                List<NameValuePair> post_data = new ArrayList<NameValuePair>(20);

                Log.e("getEblSkyId------>",tempGeneralList.get(0).getEblSkyId());
                post_data.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                post_data.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                post_data.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                post_data.add(new BasicNameValuePair("token", storePreference.getString("token")));
                post_data.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                post_data.add(new BasicNameValuePair("otp_id", otpId));
                // The code is read from the view on this worker thread, after the click handler
                // checked its length.
                post_data.add(new BasicNameValuePair("otp_code", otp.getText().toString()));
                // card_type is added only for card flows, so an account request carries no
                // card_type field.
                if(!addWithDes.equals("account_number"))
                {
                    post_data.add(new BasicNameValuePair("card_type", addWithDes));
                }
                post_data.add(new BasicNameValuePair("card_number", card_number));
                post_data.add(new BasicNameValuePair("card_expiry", cardExpiry));
                post_data.add(new BasicNameValuePair("mobile_number", mobileNumber));
                post_data.add(new BasicNameValuePair("email", emailAddress));

                List<NameValuePair> params = new ArrayList<NameValuePair>(20);


                // The outer layer uses encrypt with the fixed configuration key and its own new
                // IV, sent as post_data_out and iv_out.
                IvParameterSpec ivspec1 = blowfishTest.ivGenerator();
                String ivEncoded1  = blowfishTest.ivBase64Encode();
                String test1 = blowfishTest.encrypt(post_data1, Configuration.ENCRYPTION_KEY, ivspec1);

                params.add(new BasicNameValuePair("post_data_out", test1));
                params.add(new BasicNameValuePair("iv_out", ivEncoded1));
                IvParameterSpec ivspec = blowfishTest.ivGenerator();

                String ivEncoded  = blowfishTest.ivBase64Encode();
                // The inner key comes from secretKey using P_VALUE and the stored dh_b_value and
                // dh_a_value. It is kept in encryption_key and also used below to decrypt the
                // reply.
                String PKey = storePreference.getString("dh_a_value");
                String generatorKey = storePreference.getString("dh_b_value");
                String encrypt_key= dhalgorithm.secretKey(Configuration.P_VALUE, generatorKey, PKey);
                encryption_key = encrypt_key;
                String test  = blowfishTest.encrypt(post_data, encrypt_key, ivspec);
                params.add(new BasicNameValuePair("post_data_in",test));
                params.add(new BasicNameValuePair("iv_in",ivEncoded));
                // Account additions post to confirm_add_account and all other values of addWithDes
                // post to add_card, matching the array name read from the reply below.
                if(addWithDes.equals("account_number")) {
                    urls = new URL(accposturl);
                } else {
                    urls = new URL(posturl);
                }

                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, params);
                StringBuilder sb = new StringBuilder();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    inputStream.close();
                }
                serverResposnse = sb.toString();
                // The envelope is the same as in Resend, but it is decrypted with the derived key
                // rather than the fixed one.
                JSONObject jsonObj = new JSONObject(serverResposnse);
                String responseKey = jsonObj.getString("response");
                String ivKey = jsonObj.getString("iv");
                IvParameterSpec iv_dec_spec = blowfishTest.ivBase64Decode(ivKey);
                String decrypt_test  = blowfishTest.decrypt(responseKey,encrypt_key,iv_dec_spec );
                JSONObject jsonObjDecrypt = new JSONObject(decrypt_test);
                JSONArray jsonArray,accountInfoArray;
                JSONObject generalJSON,accJSON;
				String accId,accNo,accTypeCode,accName,accCurrency,branchCode,brnName,type,debit,credit,clientID="";
                // The result array is named after the endpoint, so reading the wrong name here
                // would throw and show the generic error.
                if(addWithDes.equals("account_number")) {
                     jsonArray = jsonObjDecrypt.getJSONArray("confirm_add_account");
                } else {
                     jsonArray = jsonObjDecrypt.getJSONArray("add_card");
                }
                // Each row overwrites statusMessage and, on failure, errorReason and errorMessage,
                // so when there are several rows the last one decides the dialog.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectPost = jsonArray.getJSONObject(i);
                    statusMessage =jsonObjectPost.getString("ISSUCCESS");
                    if(statusMessage.equals("Y"))
                    {
                        // A successful row carries a new token, which replaces the stored one for
                        // later requests.
                        newtoken =jsonObjectPost.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        generalJSON= jsonObjectPost.getJSONObject("generalInfo");
                        cfId = generalJSON.getString("cfId");
                        storePreference.putString("cfId", cfId);
                        // An empty or literal "null" value is stored as "null". For example, a
                        // cfId of "" is saved as "null", and so is a JSON null, which getString
                        // returns as the text "null".
                        if(storePreference.getString("cfId").equals("null") ||storePreference.getString("cfId").equals("")){
                            storePreference.putString("cfId","null");
                        }
                        clientId = generalJSON.getString("clientId");
                        storePreference.putString("clientId", clientId);
                        if(storePreference.getString("clientId").equals("null") ||storePreference.getString("clientId").equals("")){
                            storePreference.putString("clientId","null");
                        }
                        debitId = generalJSON.getString("debitId");
                        storePreference.putString("debitId", debitId);
                        if(storePreference.getString("debitId").equals("null") ||storePreference.getString("debitId").equals("")){
                            storePreference.putString("debitId","null");
                        }
                        prepaidId = generalJSON.getString("prepaidId");
                        storePreference.putString("prepaidId", prepaidId);
                        if(storePreference.getString("prepaidId").equals("null") ||storePreference.getString("prepaidId").equals("")){
                            storePreference.putString("prepaidId","null");
                        }
                        String temp_skyId = generalJSON.getString("skyId");
                        // The stored user details are cleared before the accounts in this reply
                        // are written, so the database then holds only the returned list.
                        database.deleteUserDetail();
                        accountInfoArray = jsonObjectPost.optJSONArray("accountInfo");
                        if(accountInfoArray.length()>0) {
                            // Each account object becomes one UserAccountInfo tagged with the
                            // reply's skyId. All keys are required except clientId.
                            for(int j=0; j<accountInfoArray.length(); j++)
                            {
                                accJSON = accountInfoArray.getJSONObject(j);
                                accId = accJSON.getString("accId");
                                accNo = accJSON.getString("accNo");
                                accTypeCode = accJSON.getString("accTypeCode");
                                accName = accJSON.getString("accName");
                                branchCode = accJSON.getString("branchCode");
                                brnName = accJSON.getString("branchName");
                                accCurrency = accJSON.getString("accCurrency");
                                type = accJSON.getString("type");
                                debit = accJSON.getString("debit");
                                credit = accJSON.getString("credit");
                                // clientId is optional for each account and becomes "" when it is
                                // missing, so an account never keeps the value of the one before
                                // it.
                                if(accJSON.has("clientId")){
                                    clientID = accJSON.getString("clientId");
                                } else {
                                    clientID = "";
                                }
                                database.storeUserAccountInfo(new UserAccountInfo(temp_skyId, accId, accNo, accTypeCode, accName, accCurrency, branchCode, brnName, type, clientID, debit, credit));
                            }
                        }

                    }else{
                        // RESET is optional. When it is absent, expired keeps its earlier value,
                        // which starts at 0.
                        if (jsonObjectPost.has("RESET")) {
                            expired = jsonObjectPost.getInt("RESET");
                        }
                        errorReason = jsonObjectPost.getString("REASON");
                        errorMessage = jsonObjectPost.getString("WARNING");
                        // For any reason other than these three codes the reply carries a new
                        // token, which is stored. These three codes instead lead to a logout in
                        // the dialog step.
                        if(!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            newtoken =jsonObjectPost.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                Result ="";

            }catch (ClientProtocolException e) {
                Result = "ClientProtocolException";
            } catch (IOException e) {
                Result = "IOException";
            } catch (Exception e) {
                Result = "Exception";
            }

            // The dialog is chosen in this order: the exception kind, then the success flag, then
            // the reason code, then expired.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(AddAccountCardOTPActivity.this);
                    storePreference.putString("buttonAction", "1");
                    if(Result.equals("ClientProtocolException")){
                        alert.showAlertDialog(AddAccountCardOTPActivity.this, getString(R.string.errorHeaderporotocol), getString(R.string.errorMessageprotocol), false);
                    }else if(Result.equals("Exception")){
                        alert.showAlertDialog(AddAccountCardOTPActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    }else if(Result.equals("IOException")){
                        alert.showAlertDialog(AddAccountCardOTPActivity.this, getString(R.string.errorHeaderio), getString(R.string.errorMessageio), false);
                    }else{
                        if(statusMessage.equals("Y")){

                            // After success, an account goes to the limit-package request screen
                            // and a debit card goes to the dashboard. Any other card type clears
                            // the user details and sends the user to log in again.
                            if(addWithDes.equals("account_number")){
                                alert.showAlertDialogIntentOnlyConfirm(AddAccountCardOTPActivity.this, getString(R.string.successHeader), "Account added successfully. Currently you are assigned with default package which does not allow fund transfer. To use fund transfer feature, please request to change your limit package.", "Ok", true, ServiceRequestLimitPackageActivity.class);
                            }else if(addWithDes.equals("debit_card")){
                                alert.showAlertDialogIntentOnlyConfirm(AddAccountCardOTPActivity.this, getString(R.string.successHeader), "Debit card added successfully.", "Ok", true, DashboardActivity.class);
                            }else {
                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(AddAccountCardOTPActivity.this, getString(R.string.successHeader), "Card added successfully.\nPlease Login again", "Yes", true, LoginActivity.class);
                            }
                        }else
                        {
                            // These three reason codes clear the user details and force a logout.
                            // Other failures go to the dashboard when expired is 1, and otherwise
                            // show a plain dialog so the user can retry on this screen.
                            if(errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(AddAccountCardOTPActivity.this, getString(R.string.errorHeader), errorMessage, "Logout", false, LoginActivity.class);
                            } else {
                                if (expired == 1) {
                                    alert.showAlertDialogIntentOnlyConfirm(AddAccountCardOTPActivity.this, getString(R.string.errorHeader), errorMessage, "Yes", false, DashboardActivity.class);
                                } else {
                                    alert.showAlertDialog(AddAccountCardOTPActivity.this, getString(R.string.errorHeader), errorMessage, false);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

}
