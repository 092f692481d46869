/*
 * Runs a stop-cheque service request screen. An account spinner is filled from the account list in
 * UserSingleTonDatabase, limited to SBA, CAA, ODA and CCA type codes, with a "Select" entry first.
 * Submit checks connectivity and the required fields, then starts PostData on a new thread.
 * PostData wraps the request in two encrypted layers, posts it, decrypts the reply and stores any
 * returned token. The outcome passes back through fields shared with a Runnable posted to handler,
 * and the "buttonAction" preference ("0" while posting, "1" after) controls whether onBackPressed
 * lets the user leave.
 */
package com.zenneto.cbbl.activity.servicerequest.chequerelated;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The outcome fields (Result, requestStatus, refNo, failedMsg, errorReason, newtoken) are written
 * on PostData's background thread and read later by the Runnable it posts to the UI thread.
 */
public class StopChequeActivity extends AppCompatActivity {
    /**
     * Built once in onCreate from userAccountList, so index 0 is always the "Select" entry and the
     * other indexes follow the filtered account order; MyAdapter reads labels from it by position.
     */
    UserAccountInfo[] accountNum;
    private EditText inputChequeNo, inputNarration;
    private Spinner inputaccountNo;
    /**
     * Set inside PostData before the inner layer is encrypted, and reused to decrypt the server
     * reply, so both directions use the same derived key.
     */
    private String encryption_key;
    MyAdapter adapter;
    HttpsClientsClass htttpsClients;
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    /**
     * Time the network round trip in milliseconds; the result is only logged.
     */
    long startTime, stopTime, elapsedTime;
    InternetConnectionDetector internetDetector;
    SharedPreferencesClass storePreference;
    AlertDialogManager alert = new AlertDialogManager();
    InputStream inputStream;
    UserSingleTonDatabase database;
    ArrayList<UserAccountInfo> userAccountList = new ArrayList<>();
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();    //object of UserGeneralInfo & list
    ArrayList<UserAccountInfo> tempAccInfoListFrmDb = new ArrayList<>();
    String url;
    Handler uiHandler;
    String dyc = null;
    /**
     * Account number of the spinner entry last selected, read by PostData from the background
     * thread; getAllRequiredFieldStatus stops a post while the placeholder at position 0 is
     * selected.
     */
    String accNoForPost;
    /**
     * "" after a reply is fully parsed, "JsonException" or "Exception" after a failure; the UI
     * callback checks these before looking at requestStatus.
     */
    private String Result = "";
    /**
     * Created during field initialisation on the activity's thread, the main thread, so Runnables
     * that PostData posts here run where views can be touched.
     */
    private Handler handler = new Handler();
    String serverResposnse;
    String token, newtoken, requestStatus, failedMsg, refNo, status, errorReason, branchName;
    Button btnSumbit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.banking_stop_cheque);

        //https client used to post the request
        htttpsClients = new HttpsClientsClass();

        //creat blowfish to invoke classes of blowfish
        blowfishTest = new BlowfishTest();

        //create dh algorithm to invoke classes of dh & compute the shared key
        dhalgorithm = new DHKEAlgorithm();

        //create new shared preference object to invoke all the methods in shared preference class read and write data from application shared preference
        storePreference = new SharedPreferencesClass(StopChequeActivity.this);

        //populate url for the service request post
        url = Configuration.BASE_URL + "postapi/bankingServiceRequest";
        uiHandler = new Handler();
        internetDetector = new InternetConnectionDetector(StopChequeActivity.this);

        //object of singleton class & and general & account lists to populate spinner
        database = UserSingleTonDatabase.getInstance();
        // PostData reads element 0 of this list for the ids and user name it sends.
        tempGeneralList = database.getUserGeneralInfoList();
        tempAccInfoListFrmDb = database.getUserAccountInfoList();
        // Placeholder at position 0; getAllRequiredFieldStatus treats that position as "no account
        // chosen".
        userAccountList.add(new UserAccountInfo("Select"));
        for (int i = 0; i < tempAccInfoListFrmDb.size(); i++) {
            // Only these four type codes are offered; for example, three accounts coded SBA, XYZ
            // and CAA give three spinner entries: Select, the SBA number and the CAA number.
            if (tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("SBA") || tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("CAA")
                    || tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("ODA") || tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("CCA")) {
                userAccountList.add(new UserAccountInfo(tempAccInfoListFrmDb.get(i).getAccountNo()));
            }
        }
        accountNum = userAccountList.toArray(new UserAccountInfo[userAccountList.size()]);

        //change title to enable each service
        ((TextView) findViewById(R.id.title)).setText("Stop Cheque Request");


        inputChequeNo = (EditText) findViewById(R.id.chequeno);
        inputNarration = (EditText) findViewById(R.id.narration);
        inputaccountNo = (Spinner) findViewById(R.id.accountNo);
        adapter = new MyAdapter(StopChequeActivity.this, R.layout.custom_spinner, accountNum);
        inputaccountNo.setAdapter(adapter);

        // Each selection copies the entry's account number into accNoForPost, which is the value
        // sent as acc_no.
        inputaccountNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                UserAccountInfo str = adapter.getItem(position);
                accNoForPost = str.getAccountNo();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSumbit = (Button) findViewById(R.id.btnSubmit);
        validateInput();

        btnSumbit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                //check any intrnet connection
                if (!internetDetector.isConnectedToInternet()) {  //if device is not connected to internet show alert dialog and prevent the service post request
                    alert.showAlertDialog(StopChequeActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                    return;
                } else {
                    // getAllRequiredFieldStatus has already marked each blank field, so this toast
                    // adds a general message on top of those markers.
                    if (getAllRequiredFieldStatus()) {
                        // Each click that passes the checks starts its own thread.
                        Thread thread = new Thread(new PostData()); //post the request on a background thread
                        thread.start();    //intiate run method in new thread
                    } else {
                        Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_SHORT).show();

                    }
                }
            }

        });

        ImageView imgBack = (ImageView) findViewById(R.id.back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //custom activity finisher
                StopChequeActivity.this.finish();
            }
        });
    }

    /**
     * Checks all three inputs without stopping at the first failure, so one click flags every
     * problem; e.g. spinner at 0, cheque number filled and narration "  " gives a toast, an error
     * on narration and false. Trimming makes spaces-only input count as blank.
     */
    private Boolean getAllRequiredFieldStatus() {

        boolean status = true;
        int spinpos = inputaccountNo.getSelectedItemPosition();
        if (spinpos == 0) {
            status = false;
            Toast.makeText(getBaseContext(), "Please select account number", Toast.LENGTH_LONG).show();
        }

        if (inputChequeNo.getText().toString().trim().length() < 1) {

            inputChequeNo.setError("Field cannot be left blank.");
            status = false;
        }


        if (inputNarration.getText().toString().trim().length() < 1) {

            inputNarration.setError("Field cannot be left blank.");
            status = false;
        }
        return status;
    }

    private void validateInput() {
    }

    //inform user session out
    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut(getApplicationContext());
    }

    //if user touches screen at all
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext()); //reset timer to counter session out time
    }


    //handling back button pressed
    @Override
    public void onBackPressed() {

        // buttonAction is "0" while PostData is running and "1" once its result is shown, so back
        // is refused only mid-request; with no connection the screen can always be closed.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Spinner adapter that uses the custom_spinner layout for both the closed view and the
     * dropdown rows.
     */
    public class MyAdapter extends ArrayAdapter<UserAccountInfo> {

        public MyAdapter(Context ctx, int txtViewResourceId, UserAccountInfo[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * Inflates a new row on every call instead of reusing convertView. The text comes from
         * accountNum[position], which matches getItem(position) because the adapter was built from
         * that same array.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.text_main_seen);
            main_text.setText(accountNum[position].getAccountNo());

            return mySpinner;
        }
    }


    //posts the encrypted stop cheque request on a background thread
    private class PostData implements Runnable
    {

        @Override
        public void run() {



            // Before any network work, the UI thread calls uiInvisible and sets buttonAction to
            // "0", so onBackPressed refuses to close while the request is in flight.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(StopChequeActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            startTime = System.currentTimeMillis();   //start time of post operation

            try {
                // Outer layer: only ebl_sky_id and the device identifier, encrypted with the fixed
                // Configuration.ENCRYPTION_KEY.
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);

                nameValuePairs.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                nameValuePairs.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));;

                // Inner layer: the request itself (type_code STPCQ, ids, stored token, account,
                // cheque number and reason), encrypted below with the derived key.
                ArrayList<NameValuePair> nameValuePairsin = new ArrayList<NameValuePair>(20);
                nameValuePairsin.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                nameValuePairsin.add(new BasicNameValuePair("type_code", "STPCQ"));
                nameValuePairsin.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                nameValuePairsin.add(new BasicNameValuePair("sky_id", tempGeneralList.get(0).getSkyId()));
                nameValuePairsin.add(new BasicNameValuePair("token", storePreference.getString("token")));
                nameValuePairsin.add(new BasicNameValuePair("customer_id", tempGeneralList.get(0).getCfId()));
                nameValuePairsin.add(new BasicNameValuePair("acc_title", tempGeneralList.get(0).getUserName()));


                nameValuePairsin.add(new BasicNameValuePair("acc_no", accNoForPost));
                nameValuePairsin.add(new BasicNameValuePair("cheque_no", inputChequeNo.getText().toString().trim()));
                nameValuePairsin.add(new BasicNameValuePair("reason", inputNarration.getText().toString().trim()));


                ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>(20);
                // The outer layer gets its own ivGenerator call, and the encoded IV is sent as
                // iv_out next to post_data_out.
                IvParameterSpec ivSpec = blowfishTest.ivGenerator();
                String ivBase64 = blowfishTest.ivBase64Encode();
                String base64_post_data = blowfishTest.encrypt(nameValuePairs, Configuration.ENCRYPTION_KEY, ivSpec); //method to perform encryption
                postParameters.add(new BasicNameValuePair("post_data_out", base64_post_data));   //add post data pairs
                postParameters.add(new BasicNameValuePair("iv_out", ivBase64)); //addd encoding of initialization vector


                //encryption for dh inner post data pairs
                //iv for dh algorithm
                IvParameterSpec ivSpecin = blowfishTest.ivGenerator();
                // A second IV is generated for the inner layer and sent as iv_in.
                String ivBase64in = blowfishTest.ivBase64Encode();

                String dha_value = storePreference.getString("dh_a_value");
                String dhb_value = storePreference.getString("dh_b_value");
                // Derives the inner key from Configuration.P_VALUE and the stored dh_b_value and
                // dh_a_value preferences. The same key decrypts the reply below, so the server
                // must answer with it.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dhb_value, dha_value);


                String dhbase64_post_data = blowfishTest.encrypt(nameValuePairsin, encryption_key, ivSpecin); //method to perform encryption

                //post_data_in
                postParameters.add(new BasicNameValuePair("post_data_in", dhbase64_post_data));   //add post data pairs
                postParameters.add(new BasicNameValuePair("iv_in", ivBase64in));



                URL url_pass = new URL(url);
                // The body is read as ISO-8859-1 and its lines are joined without separators.
                // Dropping line breaks is harmless for the JSON parsed next, since JSON allows no
                // raw line breaks inside string values.
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url_pass, postParameters);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();
                serverResposnse = sb.toString();
                //next code to decyt string to json array
                Log.e("String successfully: ", serverResposnse);


                stopTime = System.currentTimeMillis() ;//stores the time after network call finished/ ended
                elapsedTime = stopTime - startTime;      //stores the total network call time
                Log.e("total time : ", String.valueOf(elapsedTime));

                // The reply envelope must hold "response" (ciphertext) and "iv"; a missing key
                // throws JSONException, which sets Result to "JsonException".
                JSONObject jsonObject = new JSONObject(serverResposnse); //parse server response string array into json object
                String response = jsonObject.getString("response");
                String receivedIv = jsonObject.getString("iv");
                //key value pair for decryption of server response
                IvParameterSpec ivSpec2 = blowfishTest.ivBase64Decode(receivedIv);
                String decrypted_json = blowfishTest.decrypt(response, encryption_key, ivSpec2);

                //status and values for received json objects
                JSONObject smsObject = new JSONObject(decrypted_json);
                // Only the first object in the bankingRequest array is read.
                JSONArray developerArray = smsObject.getJSONArray("bankingRequest");
                JSONObject developerObject = developerArray.getJSONObject(0);
                requestStatus = developerObject.getString("ISSUCCESS");


                // Any ISSUCCESS value other than "Y" is treated as a failure, which needs WARNING
                // and REASON to be present.
                if (requestStatus.equals("Y")) {

                    // On success the reference number is kept for the success dialog and TOKEN
                    // replaces the stored token used by the next request.
                    refNo = developerObject.getString("referenceNo");
                    newtoken = developerObject.getString("TOKEN");
                    storePreference.putString("token", newtoken);


                } else {

                    failedMsg = developerObject.getString("WARNING");
                    Log.e("failedMsg:", failedMsg);
                    errorReason = developerObject.getString("REASON");

                    //unless the reason is a session error, store the new token value; session errors log the user out
                    if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                        newtoken = developerObject.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                    }
                }

                // Cleared here so a later submission from the same screen does not keep an earlier
                // failure's value.
                Result = "";

            } catch (JSONException e) {
                // JSONException is a subclass of Exception, so this catch must come first or parse
                // errors would show the generic error dialog.
                Result = "JsonException";

            } catch (Exception e) {
                Result = "Exception";
            } finally {
                // Closes the stream if an exception was thrown before the normal close.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }


            // Runs on the UI thread after the try finishes and sets buttonAction back to "1". The
            // branch order matters: exceptions come first, because requestStatus and errorReason
            // are only set after a reply is parsed.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(StopChequeActivity.this);
                    storePreference.putString("buttonAction", "1");


                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(StopChequeActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);

                    } else if (Result.equals("JsonException")) {
                        alert.showAlertDialog(StopChequeActivity.this, getString(R.string.errorHeaderjson), getString(R.string.errorMessagejson), false);

                    } else if (requestStatus.equals("Y")) {
                        // Success dialog with the reference number as its message.
                        alert.showAlertDialogIntentOnlyConfirm(StopChequeActivity.this, "Success", refNo, "OK", true, StopChequeActivity.class);
                    } else if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                        alert.showAlertDialog(StopChequeActivity.this, "Service Request Failed", failedMsg, false);
                    } else {
                        // Session reasons C0001, C0006 and C0007 clear the stored user detail and
                        // offer only a Logout button that leads to LoginActivity.
                        database.deleteUserDetail();
                        alert.showAlertDialogIntentOnlyConfirm(StopChequeActivity.this, "Attention!", failedMsg, "Logout", false, LoginActivity.class);
                    }
                }
            });
        }
    }
}
