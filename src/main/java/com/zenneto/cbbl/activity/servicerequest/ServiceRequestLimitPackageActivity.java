/*
 * Lets a signed-in user swap their current limit package for another one through two encrypted
 * background calls to the server. onCreate wires the views and starts a getLimitInfo thread. That
 * thread fetches the current package and the alternatives, then fills the spinner through
 * MyAdapter; picking an entry copies its fields into the ...New fields. The submit button starts a
 * PostData thread that sends the chosen appsGroupId with the remarks, wrapped in the same two
 * encryption layers. Both workers share the stored "token", which successful replies replace, and
 * the "buttonAction" preference, which is "0" while a call runs and "1" after it, gating back
 * navigation; results return to the UI thread through the shared handler.
 */
package com.zenneto.cbbl.activity.servicerequest;

import android.content.Context;
import android.content.Intent;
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
import com.zenneto.cbbl.model.LimitPackageInfo;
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

public class ServiceRequestLimitPackageActivity extends AppCompatActivity {

    /**
     * Values of the package picked in the spinner, written by onItemSelected; PostData sends only
     * appsGroupIdNew, and refNo holds the reference number from a successful submit reply.
     */
    private String appsGroupIdNew, userGroupNameNew, oatMinTxnLimNew, oatMaxTxnLimNew, oatDayTxnLimNew, oatNoOfTxnNew, pbMinTxnLimNew, pbMaxTxnLimNew, pbDayTxnLimNew, pbNoOfTxnNew, eatMinTxnLimNew, eatMaxTxnLimNew, eatDayTxnLimNew, eatNoOfTxnNew, obtMinTxnLimNew, obtMaxTxnLimNew, obtDayTxnLimNew, obtNoOfTxnNew, refNo;
    /**
     * The package the user holds now, parsed from the appsGroupInfo object of the fetch reply;
     * appsGroupIdExisting is also the key used to leave that package out of the spinner choices.
     */
    private String appsGroupIdExisting, userGroupNameExisting, oatMinTxnLimExisting, oatMaxTxnLimExisting, oatDayTxnLimExisting, oatNoOfTxnExisting, pbMinTxnLimExisting, pbMaxTxnLimExisting, pbDayTxnLimExisting, pbNoOfTxnExisting, eatMinTxnLimExisting, eatMaxTxnLimExisting, eatDayTxnLimExisting, eatNoOfTxnExisting, obtMinTxnLimExisting, obtMaxTxnLimExisting, obtDayTxnLimExisting, obtNoOfTxnExisting;
    /**
     * Scratch values reused for every element of appsGroupList while it is parsed, so after the
     * loop they hold only the last element's data.
     */
    private String appsGroupId, userGroupName, oatMinTxnLim, oatMaxTxnLim, oatDayTxnLim, oatNoOfTxn, pbMinTxnLim, pbMaxTxnLim, pbDayTxnLim, pbNoOfTxn, eatMinTxnLim, eatMaxTxnLim, eatDayTxnLim, eatNoOfTxn, obtMinTxnLim, obtMaxTxnLim, obtDayTxnLim, obtNoOfTxn;
    /**
     * groupDescription is written both by the list parser and by the spinner listener, so it holds
     * whichever of them ran last.
     */
    private String groupDescription = "", groupDescriptionExisting = "";
    /**
     * Outcome label set by each worker thread: empty after a normal run, otherwise an exception
     * label; each UI runnable compares against the exact spelling its own worker set,
     * "JSONException" in getLimitInfo and "JsonException" in PostData.
     */
    private String Result = "";
    private EditText remarks, limitPackage;
    private Spinner newLimitPackage;
    /**
     * Alternatives to the current package; getLimitInfo clears it before parsing so a repeated
     * fetch does not append the same packages twice.
     */
    private ArrayList<LimitPackageInfo> finalLimitPackageInfoList = new ArrayList<>();
    /**
     * Derived from the stored DH values on every request and kept in a field because the reply is
     * decrypted with the same key that encrypted that request.
     */
    private String encryption_key;
    /**
     * Shared between a worker thread and the runnable it posts to the handler; the UI block reads
     * status, requestStatus, errorReason, warning, failedMsg and refNo after the worker has set
     * them.
     */
    String url, serverResposnse, status, newtoken, warning, errorReason, requestStatus, token, failedMsg;
    /**
     * Used only by PostData to log how long the submit round trip took.
     */
    long startTime, stopTime, elapsedTime;
    InputStream is;
    JSONObject jObj = null;                    //    for JSON object
    private String getLimitUrl;
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>(); //    for getting info from singleton
    InternetConnectionDetector internetDetector;
    AlertDialogManager alert = new AlertDialogManager();
    SharedPreferencesClass storePreference;
    UserSingleTonDatabase database;
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    HttpsClientsClass htttpsClients;
    TextView showNewDetails, showExistingDetails;
    /**
     * Array copy of finalLimitPackageInfoList handed to MyAdapter; getCustomView reads labels from
     * this field by position, so it must stay the same array the adapter was built with.
     */
    LimitPackageInfo[] limitPackageInfos;
    MyAdapter adapter;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * worker threads run on the UI thread.
     */
    private Handler handler = new Handler();
    Button btnSumbit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.banking_service_limit_package);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

//      initializing classes
        htttpsClients = new HttpsClientsClass();
        database = UserSingleTonDatabase.getInstance();
        blowfishTest = new BlowfishTest();
        dhalgorithm = new DHKEAlgorithm();
        storePreference = new SharedPreferencesClass(this);
        // Two endpoints: url receives the submitted request in PostData, getLimitUrl serves the
        // package data in getLimitInfo.
        url = Configuration.BASE_URL + "postapi/bankingServiceRequest";
        getLimitUrl = Configuration.BASE_URL + "postapi/get_service_data";
        internetDetector = new InternetConnectionDetector(this);
        // Both workers read element 0 of this list; if it is empty, get(0) throws and the worker
        // reports the generic "Exception" dialog.
        tempGeneralList = database.getUserGeneralInfoList();

        TextView title = (TextView) findViewById(R.id.title); //initializing title text
        title.setText("Limit Package Change");

        remarks = (EditText) findViewById(R.id.remarks);
        limitPackage = (EditText) findViewById(R.id.limitPackage);
        // Removing the key listener stops keyboard editing, so this field only displays the
        // current package name set after the fetch.
        limitPackage.setKeyListener(null);
        newLimitPackage = (Spinner) findViewById(R.id.newLimitPackage);
        showNewDetails = (TextView) findViewById(R.id.showNewDetails);
        showExistingDetails = (TextView) findViewById(R.id.showExistingDetails);


        // Spinner reports its first item as selected once an adapter with items is set, so
        // appsGroupIdNew normally holds the first alternative even if the user never opens the
        // list.
        newLimitPackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // getItem returns the LimitPackageInfo at that position of the array passed to
                // MyAdapter, the same order the alternatives were parsed in.
                LimitPackageInfo selected = adapter.getItem(position);

                    // Copies every field of the picked package and shows its description; of these
                    // values PostData sends only appsGroupIdNew.
                    appsGroupIdNew=selected.getAppsGroupId();
                    userGroupNameNew=selected.getUserGroupName();
                    groupDescription=selected.getGroupDescription();
                    showNewDetails.setText(groupDescription);
                    oatMinTxnLimNew = selected.getOatMinTxnLim();
                    oatMaxTxnLimNew = selected.getOatMaxTxnLim();
                    oatDayTxnLimNew = selected.getOatDayTxnLim();
                    oatNoOfTxnNew = selected.getOatNoOfTxn();
                    pbMinTxnLimNew = selected.getPbMinTxnLim();
                    pbMaxTxnLimNew = selected.getPbMaxTxnLim();
                    pbDayTxnLimNew = selected.getPbDayTxnLim();
                    pbNoOfTxnNew = selected.getPbNoOfTxn();
                    eatMinTxnLimNew = selected.getEatMinTxnLim();
                    eatMaxTxnLimNew = selected.getEatMaxTxnLim();
                    eatDayTxnLimNew = selected.getEatDayTxnLim();
                    eatNoOfTxnNew = selected.getEatNoOfTxn();
                    obtMinTxnLimNew = selected.getObtMinTxnLim();
                    obtMaxTxnLimNew = selected.getObtMaxTxnLim();
                    obtDayTxnLimNew = selected.getObtDayTxnLim();
                    obtNoOfTxnNew = selected.getObtNoOfTxn();
            }

            // Leaving this empty keeps the previously picked values in the ...New fields.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //initializing buttons
        btnSumbit = (Button) findViewById(R.id.btnSubmit);
        // Checks run in order: connectivity first, then a non-blank remark; a background PostData
        // thread starts only when both pass.
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(ServiceRequestLimitPackageActivity.this,
                            "Internet Connection Error", "Please connect to Internet",
                            false);
                } else if (remarks.getText().toString().trim().isEmpty()) {
                    // Shows an inline error on the field, and nothing is sent.
                    remarks.setError("Field cannot be left blank.");
                } else {
                    // The network call runs off the UI thread, since Android rejects network
                    // access on the main thread.
                    Thread postData = new Thread(new PostData());
                    postData.start();
                }
            }
        });

        ImageView goBack = (ImageView) findViewById(R.id.back);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back arrow navigates only when no call is in flight ("buttonAction" is "1")
                // or there is no connection; unlike onBackPressed it does not call finish().
                if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
                    Intent goBankingActivity = new Intent(getApplicationContext(), ServiceRequestBankingActivity.class);
                    startActivity(goBankingActivity);
                }
            }
        });


        // The fetch starts as soon as the screen is built; the spinner and current-package fields
        // stay empty until its reply is handled.
        Thread getLimitInfo = new Thread(new getLimitInfo());
        getLimitInfo.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same sessionOut call runs on each resume and, through onUserInteraction, on every
        // user touch.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {

        // Same gate as the back arrow: leave only when idle or offline, and finish this screen;
        // while a call runs, a toast asks the user to wait.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            Intent goBankingActivity = new Intent(getApplicationContext(), ServiceRequestBankingActivity.class);
            startActivity(goBankingActivity);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Fetches the user's current limit package and the list of other packages, then fills the
     * spinner on the UI thread.
     */
    private class getLimitInfo implements Runnable {
        @Override
        public void run() {

            // Posted first so the UI is hidden and "buttonAction" set to "0" before the request;
            // the finishing runnable sets it back to "1".
            handler.post(new Runnable() {

                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(ServiceRequestLimitPackageActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });

            // Every failure inside this block, whether network, decryption, an empty user list or
            // a missing JSON key, is reduced to a Result label and shown by the finishing
            // runnable.
            try {

//              outer post
                List<NameValuePair> outerParams = new ArrayList<>(20);
                // Outer layer carries only the identifiers and is encrypted with the fixed
                // Configuration.ENCRYPTION_KEY.
                outerParams.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                outerParams.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

//        post inside encrypter
                List<NameValuePair> params = new ArrayList<>(20);
                // Inner layer carries the session token and is encrypted with the key derived from
                // the stored DH values.
                params.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                params.add(new BasicNameValuePair("token", storePreference.getString("token")));
                params.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                params.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));


                List<NameValuePair> paramsPost = new ArrayList<>(20);
//    first layer of post encryption
                IvParameterSpec ivParameterSpec = blowfishTest.ivGenerator();
                String ivString = blowfishTest.ivBase64Encode();
                String outer_encrypted = blowfishTest.encrypt(outerParams, Configuration.ENCRYPTION_KEY, ivParameterSpec);
                paramsPost.add(new BasicNameValuePair("post_data_out", outer_encrypted));
                paramsPost.add(new BasicNameValuePair("iv_out", ivString));

//        inside layer encryption starts
                IvParameterSpec ivParameterSpec1 = blowfishTest.ivGenerator();
                String ivString1 = blowfishTest.ivBase64Encode();
                String G = storePreference.getString("dh_a_value");
                String X = storePreference.getString("dh_b_value");
                // The "dh_b_value" preference is passed as X and "dh_a_value" as G, together with
                // the fixed P_VALUE; the result is kept in encryption_key to decrypt the reply.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, X, G);
                String dataPost = blowfishTest.encrypt(params, encryption_key, ivParameterSpec1);
                paramsPost.add(new BasicNameValuePair("post_data_in", dataPost));
                paramsPost.add(new BasicNameValuePair("iv_in", ivString1));


                // The request body is the two ciphertexts with their IVs; getSSLPostVerifier
                // returns the reply stream read below.
                URL url_ = new URL(getLimitUrl);
                is = htttpsClients.getSSLPostVerifier(getBaseContext(), url_, paramsPost);


                StringBuilder sb = new StringBuilder();
                try {
                    // Reads the body as ISO-8859-1 with an 8-character buffer; readLine drops line
                    // breaks, so the JSON reaches the parser as a single line.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    // The stream is closed in finally so it is released even when reading fails.
                    is.close();
                }

                serverResposnse = sb.toString();
                Log.e("String server: ", serverResposnse);
                // The reply envelope holds a ciphertext under "response" and its Base64 IV under
                // "iv"; it is decrypted with the same encryption_key computed for this request.
                JSONObject jObj_ = new JSONObject(serverResposnse);
                String stringResponse = jObj_.getString("response");
                String tempIV = jObj_.getString("iv");
                IvParameterSpec parameterSpec = blowfishTest.ivBase64Decode(tempIV);

                String responseString = blowfishTest.decrypt(stringResponse, encryption_key, parameterSpec);

                if (!finalLimitPackageInfoList.isEmpty()) {
                    finalLimitPackageInfoList.clear();
                }
                jObj = new JSONObject(responseString);
                // Only the first element of get_service_data is read; its ISSUCCESS decides
                // between the success and failure branches.
                JSONArray parentJSONArray = jObj.getJSONArray("get_service_data");
                JSONObject firstJsonObject = parentJSONArray.getJSONObject(0);

                status = firstJsonObject.getString("ISSUCCESS");
                // On "Y" the stored token is replaced by the one in the reply, so the next
                // request, including the submit, sends the new token.
                if (status.equals("Y")) {
                    newtoken = firstJsonObject.getString("TOKEN");
                    storePreference.putString("token", newtoken);

                    JSONObject appsGroupInfoObject = firstJsonObject.getJSONObject("appsGroupInfo");
                    appsGroupIdExisting = appsGroupInfoObject.getString("appsGroupId");
                    userGroupNameExisting = appsGroupInfoObject.getString("userGroupName");
                    groupDescriptionExisting = appsGroupInfoObject.getString("groupDescription");
                    oatMinTxnLimExisting = appsGroupInfoObject.getString("oatMinTxnLim");
                    oatMaxTxnLimExisting = appsGroupInfoObject.getString("oatMaxTxnLim");
                    oatDayTxnLimExisting = appsGroupInfoObject.getString("oatDayTxnLim");
                    oatNoOfTxnExisting = appsGroupInfoObject.getString("oatNoOfTxn");
                    pbMinTxnLimExisting = appsGroupInfoObject.getString("pbMinTxnLim");
                    pbMaxTxnLimExisting = appsGroupInfoObject.getString("pbMaxTxnLim");
                    pbDayTxnLimExisting = appsGroupInfoObject.getString("pbDayTxnLim");
                    pbNoOfTxnExisting = appsGroupInfoObject.getString("pbNoOfTxn");
                    eatMinTxnLimExisting = appsGroupInfoObject.getString("eatMinTxnLim");
                    eatMaxTxnLimExisting = appsGroupInfoObject.getString("eatMaxTxnLim");
                    eatDayTxnLimExisting = appsGroupInfoObject.getString("eatDayTxnLim");
                    eatNoOfTxnExisting = appsGroupInfoObject.getString("eatNoOfTxn");
                    obtMinTxnLimExisting = appsGroupInfoObject.getString("obtMinTxnLim");
                    obtMaxTxnLimExisting = appsGroupInfoObject.getString("obtMaxTxnLim");
                    obtDayTxnLimExisting = appsGroupInfoObject.getString("obtDayTxnLim");
                    obtNoOfTxnExisting = appsGroupInfoObject.getString("obtNoOfTxn");


                    // Each listed package is parsed, and the one whose appsGroupId equals the
                    // current package is skipped; with current id "3" and listed ids 1, 2, 3, 4
                    // the spinner gets 1, 2 and 4 in that order.
                    JSONArray appsGroupListData = firstJsonObject.getJSONArray("appsGroupList");

                    for (int i = 0; i < appsGroupListData.length(); i++) {
                        JSONObject individualData = appsGroupListData.getJSONObject(i);

                        appsGroupId = individualData.getString("appsGroupId");
                        userGroupName = individualData.getString("userGroupName");
                        groupDescription = individualData.getString("groupDescription");
                        oatMinTxnLim = individualData.getString("oatMinTxnLim");
                        oatMaxTxnLim = individualData.getString("oatMaxTxnLim");
                        oatDayTxnLim = individualData.getString("oatDayTxnLim");
                        oatNoOfTxn = individualData.getString("oatNoOfTxn");
                        pbMinTxnLim = individualData.getString("pbMinTxnLim");
                        pbMaxTxnLim = individualData.getString("pbMaxTxnLim");
                        pbDayTxnLim = individualData.getString("pbDayTxnLim");
                        pbNoOfTxn = individualData.getString("pbNoOfTxn");
                        eatMinTxnLim = individualData.getString("eatMinTxnLim");
                        eatMaxTxnLim = individualData.getString("eatMaxTxnLim");
                        eatDayTxnLim = individualData.getString("eatDayTxnLim");
                        eatNoOfTxn = individualData.getString("eatNoOfTxn");
                        obtMinTxnLim = individualData.getString("obtMinTxnLim");
                        obtMaxTxnLim = individualData.getString("obtMaxTxnLim");
                        obtDayTxnLim = individualData.getString("obtDayTxnLim");
                        obtNoOfTxn = individualData.getString("obtNoOfTxn");
                        if (!appsGroupId.equals(appsGroupIdExisting)) {
                            finalLimitPackageInfoList.add(new LimitPackageInfo(appsGroupId, userGroupName, groupDescription,
                                    oatMinTxnLim, oatMaxTxnLim, oatDayTxnLim, oatNoOfTxn,
                                    pbMinTxnLim, pbMaxTxnLim, pbDayTxnLim, pbNoOfTxn,
                                    eatMinTxnLim, eatMaxTxnLim, eatDayTxnLim, eatNoOfTxn,
                                    obtMinTxnLim, obtMaxTxnLim, obtDayTxnLim, obtNoOfTxn));
                        }
                    }


                } else {


                    // For reasons C0001, C0006 and C0007 no TOKEN is read; for any other reason a
                    // TOKEN key must be present, otherwise getString throws and the run ends as
                    // "JSONException".
                    errorReason = firstJsonObject.getString("REASON");
                    warning = firstJsonObject.getString("WARNING");
                    if (!errorReason.equals("C0001") && !errorReason.equals("C0006")
                            && !errorReason.equals("C0007")) {

                        newtoken = firstJsonObject.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                    }


                }
                // Reached only when parsing finished without an exception, so the finishing
                // runnable goes to the status branch.
                Result = "";

            } catch (JSONException e) {
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            }


            // Runs on the UI thread after the worker, re-enabling back navigation and showing the
            // outcome.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    storePreference.putString("buttonAction", "1");
                    InternetConnectionDetector.uiVisible(ServiceRequestLimitPackageActivity.this);

                    if (Result.equals("JSONException")) {
                        alert.showAlertDialog(ServiceRequestLimitPackageActivity.this, getString(R.string.errorHeaderjson),
                                getString(R.string.errorMessagejson), false);

                    } else if (Result.equals("Exception")) {
                        alert.showAlertDialog(ServiceRequestLimitPackageActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);

                    } else {

                        if (status.equals("Y")) {

                            // limitPackageInfos is set before the adapter is built because
                            // MyAdapter reads labels from this field rather than from its own
                            // items.
                            limitPackageInfos = finalLimitPackageInfoList.toArray(new LimitPackageInfo[finalLimitPackageInfoList.size()]);

                            // create an adapter
                            adapter = new MyAdapter(getBaseContext(), R.layout.custom_spinner, limitPackageInfos);

                            // set adapter to spinner
                            newLimitPackage.setAdapter(adapter);

                            // Shows the current package name and description read from
                            // appsGroupInfo.
                            limitPackage.setText(userGroupNameExisting);
                            showExistingDetails.setText(groupDescriptionExisting);


                        } else {

                            // For these three reasons the stored user details are deleted and a
                            // dialog with a single "Logout" button leads to LoginActivity; other
                            // failure reasons show nothing here, leaving the spinner empty.
                            if (errorReason.equals("C0001") || errorReason.equals("C0006")
                                    || errorReason.equals("C0007")) {
                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(
                                        ServiceRequestLimitPackageActivity.this,
                                        getString(R.string.errorHeader), warning,
                                        "Logout", false, LoginActivity.class);
                            }
                        }
                    }
                }
            });
        }

    }


    /**
     * Submits the selected package with the user's remarks and reports the server's reference
     * number or its warning.
     */
    private class PostData implements Runnable {

        @Override
        public void run() {

            handler.post(new Runnable() {

                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(ServiceRequestLimitPackageActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });

            // Timing covers building, encrypting and sending the request and reading the reply,
            // but not decrypting or parsing it.
            startTime = System.currentTimeMillis();
            try {

                //              outer post
                List<NameValuePair> outerParams = new ArrayList<>(20);
                outerParams.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                outerParams.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

//        post inside encrypter
                List<NameValuePair> params = new ArrayList<>(20);
                params.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                // Fixed type code sent with every submission from this screen.
                params.add(new BasicNameValuePair("type_code", "lp"));
                params.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                params.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                params.add(new BasicNameValuePair("token", storePreference.getString("token")));
                params.add(new BasicNameValuePair("customer_id", storePreference.getString("cfId")));
                // Comes from the spinner listener; it holds whatever package was selected last.
                params.add(new BasicNameValuePair("appsGroupId", appsGroupIdNew));
                params.add(new BasicNameValuePair("acc_title", tempGeneralList.get(0).getUserName()));
                // Trimmed the same way as in the blank check, so the text sent matches what was
                // validated.
                params.add(new BasicNameValuePair("reason", remarks.getText().toString().trim()));


                List<NameValuePair> paramsPost = new ArrayList<>(20);
//    first layer of post encryption
                IvParameterSpec ivParameterSpec = blowfishTest.ivGenerator();
                String ivString = blowfishTest.ivBase64Encode();
                String outer_encrypted = blowfishTest.encrypt(outerParams, Configuration.ENCRYPTION_KEY, ivParameterSpec);
                paramsPost.add(new BasicNameValuePair("post_data_out", outer_encrypted));
                paramsPost.add(new BasicNameValuePair("iv_out", ivString));

//        inside layer encryption starts
                IvParameterSpec ivParameterSpec1 = blowfishTest.ivGenerator();
                String ivString1 = blowfishTest.ivBase64Encode();
                String G = storePreference.getString("dh_a_value");
                String X = storePreference.getString("dh_b_value");
                // Recomputed for this request and stored in the field, which the decrypt call
                // below reads.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, X, G);
                String dataPost = blowfishTest.encrypt(params, encryption_key, ivParameterSpec1);
                paramsPost.add(new BasicNameValuePair("post_data_in", dataPost));
                paramsPost.add(new BasicNameValuePair("iv_in", ivString1));


                URL url_ = new URL(url);
                is = htttpsClients.getSSLPostVerifier(getBaseContext(), url_, paramsPost);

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
                Log.e(" server: ", serverResposnse);

                // Example: startTime 1000 and stopTime 1850 log an elapsed time of 850
                // milliseconds.
                stopTime = System.currentTimeMillis();
                elapsedTime = stopTime - startTime;
                Log.e("total time : ", String.valueOf(elapsedTime));

                JSONObject jObj_ = new JSONObject(serverResposnse);
                String stringResponse = jObj_.getString("response");
                String tempIV = jObj_.getString("iv");
                IvParameterSpec parameterSpec = blowfishTest.ivBase64Decode(tempIV);

                String responseString = blowfishTest.decrypt(stringResponse, encryption_key, parameterSpec);

                // The submit reply wraps its result in a bankingRequest array; only the first
                // element is read.
                JSONArray parentJSONArray = new JSONObject(responseString).getJSONArray("bankingRequest");
                JSONObject firstJsonObject = parentJSONArray.getJSONObject(0);
                requestStatus = firstJsonObject.getString("ISSUCCESS");
                // On success the reference number is kept for the confirmation dialog and the
                // stored token is replaced by the new one.
                if (requestStatus.equals("Y")) {
                    refNo = firstJsonObject.getString("referenceNo");
                    newtoken = firstJsonObject.getString("TOKEN");
                    storePreference.putString("token", newtoken);

                } else {
                    // On failure the WARNING text becomes the dialog message; the token is
                    // replaced only for reasons other than C0001, C0006 and C0007, and for those a
                    // TOKEN key must be present.
                    failedMsg = firstJsonObject.getString("WARNING");
                    Log.e("failedMsg:", failedMsg);
                    errorReason = firstJsonObject.getString("REASON");
                    if (!errorReason.equals("C0001") && !errorReason.equals("C0006")
                            && !errorReason.equals("C0007")) {
                        newtoken = firstJsonObject.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                    }
                }


                // Set only when the whole exchange completed, so the UI runnable goes on to read
                // requestStatus.
                Result = "";
            } catch (JSONException e) {
                Result = "JsonException";
            } catch (Exception e) {
                Result = "Exception";
            }


            // Restores the UI and "buttonAction" on the main thread, then shows exactly one dialog
            // for the outcome.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(ServiceRequestLimitPackageActivity.this);
                    storePreference.putString("buttonAction", "1");

                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(ServiceRequestLimitPackageActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);

                    } else if (Result.equals("JsonException")) {
                        alert.showAlertDialog(ServiceRequestLimitPackageActivity.this, getString(R.string.errorHeaderjson),
                                getString(R.string.errorMessagejson), false);

                    } else {

                        if (requestStatus.equals("Y")) {
                            // The success dialog shows the reference number, and its "Done" button
                            // leads back to ServiceRequestBankingActivity.
                            alert.showAlertDialogIntentOnlyConfirm(
                                    ServiceRequestLimitPackageActivity.this, getString(R.string.successHeader),
                                    refNo,
                                    "Done", true, ServiceRequestBankingActivity.class);

                        } else {

                            // The same three reasons as in the fetch delete the stored user
                            // details and force a logout; any other reason shows the server's
                            // warning under "Service Request Failed".
                            if (errorReason.equals("C0001") || errorReason.equals("C0006")
                                    || errorReason.equals("C0007")) {
                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(
                                        ServiceRequestLimitPackageActivity.this,
                                        getString(R.string.errorHeader), failedMsg,
                                        "Logout", false, LoginActivity.class);
                            } else {
                                alert.showAlertDialog(ServiceRequestLimitPackageActivity.this, "Service Request Failed",
                                        failedMsg, false);
                            }

                        }
                    }

                }
            });

        }

    }

    /**
     * Spinner adapter that labels each package with its userGroupName, using the same row layout
     * in the closed spinner and in its drop-down.
     */
    public class MyAdapter extends ArrayAdapter<LimitPackageInfo>{

        public MyAdapter(Context ctx, int txtViewResourceId, LimitPackageInfo[] objects) {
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
         * A new row is inflated on each call and convertView is not reused; the label comes from
         * limitPackageInfos[position], so position must be within the array the adapter was built
         * from.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_spinner, parent,
                    false);
            TextView main_text = (TextView) mySpinner
                    .findViewById(R.id.text_main_seen);
            main_text.setText(limitPackageInfos[position].getUserGroupName());

            return mySpinner;
        }

    }

}
