/*
 * Lets a signed-in user request a new cheque book. It fills spinners with eligible accounts from
 * the local singleton store, with leaf-count and collection choices from resources, and with a
 * branch list that a background thread loads; a second background thread then posts the request.
 * Both background tasks do their UI work through one main-thread Handler: they hide the UI and set
 * the "buttonAction" preference to "0" while busy, then set it back to "1" when done. The back
 * image and the back key read that flag to decide whether leaving is allowed. The request carries
 * two Blowfish-encrypted parameter sets, one under a configured key and one under a Diffie-Hellman
 * derived key, and the reply is decrypted with the derived key to read the status, the reference
 * number and the refreshed token.
 */
package com.zenneto.cbbl.activity.servicerequest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.zenneto.cbbl.configurationAndSettings.UserFunctions;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.PhonebookInfo;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;

import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRequestChequeNewActivity extends AppCompatActivity {
    EditText inputMobile, inputName;
    MyAdapter adapter;
    /**
     * Account number of the current account-spinner choice, set by its listener; it holds "Select"
     * while the placeholder row is chosen, and submit rejects that value.
     */
    String accNoForPost;
    /**
     * Array form of userAccountList, built once in onCreate with the "Select" placeholder at index
     * 0; MyAdapter reads its labels straight from this array by position.
     */
    UserAccountInfo[] accountNum;
    Button btnSumbit;

    // Array of choices
    private String[] noOffLeaves;
    private String[] collection;
    private String serverResposnse, branchName;
    /**
     * Holds getCategoryName of the chosen branch entry; it is sent inside the collection_method
     * text, not as a parameter of its own.
     */
    private String branchId;

    private Spinner inputaccountNo, preferredBranch,
            inputnoOfLeaves, inputcollectionMethod;
    HttpsClientsClass htttpsClients;
    UserSingleTonDatabase database;
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    long startTime, stopTime, elapsedTime;
    InputStream responseStream;
    String url;
    /**
     * Written by the PostData worker thread and read afterwards by the Runnable it posts to the
     * main thread, so they describe the most recent submit attempt.
     */
    String requestStatus,refNo,errorReason,failedMsg,newtoken;
    /**
     * Derived key computed on each submit; the same value encrypts the inner payload and decrypts
     * the server's reply, so it must be set before the decrypt step runs.
     */
    String encryption_key;
    private JSONObject branchLoaction;
    private JSONArray phonebookArray;
    /**
     * Array snapshot of finalPhonebookList taken on the main thread; BranchesAdapter and the
     * branch listener both index it by spinner position, so they stay in step only while it is not
     * replaced.
     */
    private PhonebookInfo[] branchList;
    /**
     * Filled by LoadEBLPhoneBookTask with a "Select Branch" placeholder first and then one entry
     * per branch from the JSON.
     */
    private ArrayList<PhonebookInfo> finalPhonebookList = new ArrayList<>();

    /**
     * Set to "" on success or to a marker of the exception type that ended the background work;
     * the posted UI Runnable chooses its dialog from this value.
     */
    private String Result2="",Result="";

    AlertDialogManager alert;
    InternetConnectionDetector internetDetector;
    SharedPreferencesClass storePreference;
    Handler delayHandler;
    /**
     * Created during field initialisation on the main thread, so every post from the worker
     * threads runs on the main looper, where touching views is allowed.
     */
    private Handler handler = new Handler();

    ArrayList<UserAccountInfo> userAccountList = new ArrayList<UserAccountInfo>();
    ArrayList<UserGeneralInfo>  tempGeneralList =
            new ArrayList<>();

    ArrayList<UserAccountInfo> tempAccInfoListFrmDb =
            new ArrayList<>();
    private TextView inputBranchName, inputMailingAddress, inputMailingInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.banking_service_cheque);

        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        alert = new AlertDialogManager();
        htttpsClients = new HttpsClientsClass();
        database = UserSingleTonDatabase.getInstance();
        blowfishTest = new BlowfishTest();
        dhalgorithm= new DHKEAlgorithm();
        storePreference = new SharedPreferencesClass(this);
        url = Configuration.BASE_URL+"postapi/bankingServiceRequest";
        delayHandler = new Handler();
        internetDetector = new InternetConnectionDetector(ServiceRequestChequeNewActivity.this);

        // Branch loading starts before the views below are bound. Its view work reaches the UI
        // only through handler posts, and those run after onCreate returns, by which time
        // preferredBranch is assigned.
        Thread thread = new Thread(new LoadEBLPhoneBookTask());
        thread.start();
        tempGeneralList = database.getUserGeneralInfoList();

        tempAccInfoListFrmDb = database.getUserAccountInfoList();

        // Placeholder at index 0; the account listener and submit validation both rely on it being
        // first.
        userAccountList.add(new UserAccountInfo("Select"));


        // Keeps only accounts whose type code is SBA, CAA, ODA or CCA. For example, stored
        // accounts typed SBA, FDA and CAA give the list "Select", first account, third account.
        for (int i = 0; i < tempAccInfoListFrmDb.size(); i++) {
            if (tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("SBA") ||
                    tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("CAA") ||
                    tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("ODA") ||
                    tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("CCA")) {

                userAccountList.add(new UserAccountInfo(tempAccInfoListFrmDb.get(i).getAccountNo()));

            }
        }
        accountNum = userAccountList.toArray(new UserAccountInfo[userAccountList.size()]);



        // Title Text
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("New Cheque Book");

        SpannableString ss = new SpannableString("*Standard charge applies. To know the schedule of charges please click here ");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.bank.example/disclosures/"));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        // Indices 65 to 76 (end exclusive) cover "click here " at the end of the 76-character
        // text, so only those words are underlined and open the browser.
        ss.setSpan(clickableSpan, 65, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView chargeTextView = (TextView) findViewById(R.id.charges_tv);
        chargeTextView.setText(ss);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the text
        // only looks underlined.
        chargeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        chargeTextView.setHighlightColor(Color.TRANSPARENT);

        inputaccountNo = (Spinner) findViewById(R.id.accountNo);
        preferredBranch = (Spinner) findViewById(R.id.preferredBranch);
        inputnoOfLeaves = (Spinner) findViewById(R.id.noOfLeaves);
        inputcollectionMethod = (Spinner) findViewById(R.id.collectionMethod);
        inputBranchName = (TextView) findViewById(R.id.labelBranchName);
        inputMailingAddress = (TextView) findViewById(R.id.labelMailingAddress);
        inputMailingInfo = (TextView) findViewById(R.id.labelMailingInfo);
        inputMobile = (EditText) findViewById(R.id.mobile);
        inputName = (EditText) findViewById(R.id.name);
        // Removing the key listeners blocks keyboard input, so these fields hold only what the
        // account listener copies from preferences.
        inputName.setKeyListener(null);
        inputMobile.setKeyListener(null);

        adapter = new MyAdapter(this, R.layout.custom_spinner, accountNum);
        inputaccountNo.setAdapter(adapter);
        inputaccountNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Fill in the customer's name and mobile once a real account is chosen
                UserAccountInfo temp = adapter.getItem(position);
                // Position 0 yields the placeholder, so accNoForPost becomes "Select" and the name
                // and mobile fields are cleared below.
                accNoForPost = temp.getAccountNo();
                branchName = temp.getAccBranchName();
                Log.e("From Account ", accNoForPost);

                if (position != 0) {
                    String name = storePreference.getString("userName");
                    String mobileNo = storePreference.getString("userMobNo1");
                    inputName.setText(name);
                    inputMobile.setText(mobileNo);
                } else {
                    inputName.setText("");
                    inputMobile.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The collection and leaf-count adapters read labels from these same arrays by position,
        // so the arrays and adapters must be built from the same data.
        collection = getResources().getStringArray(R.array.CollectionMethodForNewChequeBook);
        CollectionAdapter collection_adapter = new CollectionAdapter(this, R.layout.custom_spinner, collection);
        inputcollectionMethod.setAdapter(collection_adapter);

        noOffLeaves = getResources().getStringArray(R.array.NoOffLeaves);
        NoOfLeavesAdapter noOfLeavesAdapter = new NoOfLeavesAdapter(this, R.layout.custom_spinner, noOffLeaves);
        inputnoOfLeaves.setAdapter(noOfLeavesAdapter);
        inputcollectionMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hide/show stuff based on position in Adapter here.
                if (position == 0) {
                    inputBranchName.setVisibility(View.GONE);
                    inputMailingAddress.setVisibility(View.VISIBLE);
                    inputMailingAddress.setText("(Subject to submission of your cheque book requisition slip)");
                    inputMailingInfo.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Submit Button Section
        btnSumbit = (Button) findViewById(R.id.btnSubmit);
        validateInput();

        btnSumbit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Checks run in this order, and the first failure shows a message and stops:
                // connectivity, account, branch, mobile length, name length.
                if(!internetDetector.isConnectedToInternet()){
                    alert.showAlertDialog(ServiceRequestChequeNewActivity.this,"Internet Connection Error",
                            "Please connect to Internet",false);
                    return;
                }

                else if(accNoForPost.equals("Select")){
                    Toast.makeText(getBaseContext(), "Please select account number", Toast.LENGTH_LONG).show();
                } else if (preferredBranch.getSelectedItem() == null || preferredBranch.getSelectedItem().toString().toLowerCase().contains("select")) {
                    Toast.makeText(getApplicationContext(), "Please select preferred branch", Toast.LENGTH_LONG).show();
                }
                    else if (inputMobile.getText().toString().length() < 11) {
                    Toast.makeText(getApplicationContext(), "Please enter 11 digit mobile number", Toast.LENGTH_LONG).show();
                } else if(inputName.getText().toString().length() <3){
                    Toast.makeText(getApplicationContext(), "Please enter customer name", Toast.LENGTH_LONG).show();
                }
                else {
                    // The request runs off the main thread because Android forbids network calls
                    // on the UI thread.
                    Thread thread = new Thread(new PostData());
                    thread.start();

                }

            }
        });


        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigates only when no background task is running ("1") or the device is
                // offline; unlike onBackPressed it does not call finish.
                if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
                Intent intent = new Intent(getApplicationContext(), ServiceRequestBankingActivity.class);
                startActivity(intent);
                }
            }
        });


        new Thread(new Runnable() {

            @Override
            public void run() {

                delayHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                    }
                }, 1000);

            }
        }).start();


    }

    /**
     * Called on the main thread once branch loading succeeds; it binds the spinner to branchList
     * and keeps branchId in step with the selection.
     */
    private void branchSpinnerGenerate() {
        preferredBranch.setAdapter(new BranchesAdapter(this, R.layout.custom_spinner, branchList));
        preferredBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same getCategoryName that BranchesAdapter displays, so branchId matches
                // the label the user sees.
                branchId = branchList[position].getCategoryName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut runs on every resume and, below, on every user interaction.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {

        // While a background task has the flag at "0" and the device is online, back only shows a
        // wait message; otherwise it opens the banking menu and closes this screen.
        if (!storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet())
        {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }
        else {
            startActivity(new Intent(getApplicationContext(), ServiceRequestBankingActivity.class));
            finish();
        }

    }

    private void validateInput() {
    }

    private class PostData implements Runnable {
        @Override
        public void run() {

            // Posted before any network work so the UI is hidden and the flag reads "0"; the post
            // runs asynchronously on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(ServiceRequestChequeNewActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });

            startTime = System.currentTimeMillis();
            try {
                // Outer parameter set, encrypted with the configured key; it carries only the user
                // id and the device identifier.
                List paramSetOutServer = new ArrayList(20);
                paramSetOutServer.add(new BasicNameValuePair("ebl_sky_id_out",tempGeneralList.get(0).getEblSkyId()));
                paramSetOutServer.add(new BasicNameValuePair("imei_no_out",storePreference.getString("identifier")));

                // Inner parameter set holding the request itself plus the session token; it is
                // encrypted with the Diffie-Hellman key.
                List paramSetInServer = new ArrayList(20);
                paramSetInServer.add(new BasicNameValuePair("imei_no",storePreference.getString("identifier")));
                paramSetInServer.add(new BasicNameValuePair("type_code","0601"));
                paramSetInServer.add(new BasicNameValuePair("ebl_sky_id",tempGeneralList.get(0).getEblSkyId()));
                paramSetInServer.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                paramSetInServer.add(new BasicNameValuePair("token",storePreference.getString("token")));
                paramSetInServer.add(new BasicNameValuePair("customer_id", storePreference.getString("cfId")));
                paramSetInServer.add(new BasicNameValuePair("acc_title",tempGeneralList.get(0).getUserName()));
                paramSetInServer.add(new BasicNameValuePair("acc_no", accNoForPost));
                paramSetInServer.add(new BasicNameValuePair("no_of_leaves", inputnoOfLeaves.getSelectedItem().toString()));
                // For example, the text becomes "<collection choice> - Please collect it from
                // <branchId>".
                paramSetInServer.add(new BasicNameValuePair("collection_method", inputcollectionMethod.getSelectedItem().toString() + " - Please collect it from " + branchId));
                paramSetInServer.add(new BasicNameValuePair("mobile_no", inputMobile.getText().toString()));
                paramSetInServer.add(new BasicNameValuePair("name",inputName.getText().toString()));


                List httpRequestParams = new ArrayList(20);

                // Each encrypt call is preceded by its own ivGenerator call, and the base64 string
                // from the ivBase64Encode call right after it is sent as that payload's iv field.
                IvParameterSpec dataIv = blowfishTest.ivGenerator();
                String dataBase64Iv = blowfishTest.ivBase64Encode();

                String encryptedRequest = blowfishTest.encrypt(paramSetOutServer, Configuration.ENCRYPTION_KEY, dataIv);

                httpRequestParams.add(new BasicNameValuePair("post_data_out", encryptedRequest));
                httpRequestParams.add(new BasicNameValuePair("iv_out", dataBase64Iv));


                IvParameterSpec key_IV = blowfishTest.ivGenerator();
                String key_base64Iv = blowfishTest.ivBase64Encode();
                String dhApartPublicKey = storePreference.getString("dh_a_value");
                String dhBpartPrivateKey = storePreference.getString("dh_b_value");
                // Combines the stored private and public values with the configured prime to
                // derive the key used for the inner payload and the reply.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dhBpartPrivateKey, dhApartPublicKey);


                String inQuery = blowfishTest.encrypt(paramSetInServer, encryption_key, key_IV);
                httpRequestParams.add(new BasicNameValuePair("post_data_in", inQuery));
                httpRequestParams.add(new BasicNameValuePair("iv_in", key_base64Iv));


                URL textUrl = new URL(url);
                // Sends the four form fields: post_data_out, iv_out, post_data_in and iv_in.
                responseStream = htttpsClients.getSSLPostVerifier(getBaseContext(), textUrl, httpRequestParams);

                // Decodes as ISO-8859-1 with an 8-character buffer; the lines are joined without
                // separators, which JSON parsing tolerates.
                BufferedReader streamReader = new BufferedReader(new InputStreamReader(responseStream, "iso-8859-1"), 8);
                StringBuilder responseStrBuilder = new StringBuilder();

                String inputStr;
                try {
                    while ((inputStr = streamReader.readLine()) != null) {
                        responseStrBuilder.append(inputStr);
                    }
                } finally {
                    streamReader.close();
                }

                responseStream.close();
                serverResposnse = responseStrBuilder.toString();
                Log.e("successfully: ", serverResposnse);
                stopTime = System.currentTimeMillis();
                elapsedTime = stopTime - startTime;
                Log.e("total time : ", String.valueOf(elapsedTime));

                // The reply is a JSON object whose "response" field is ciphertext and whose "iv"
                // field is the base64 IV needed to decrypt it.
                JSONObject json = new JSONObject(serverResposnse);

                String response = json.getString("response");
                String getIvString = json.getString("iv");


                IvParameterSpec getIv = blowfishTest.ivBase64Decode(getIvString);
                String decrypted = blowfishTest.decrypt(response, encryption_key, getIv);

                JSONObject decryptedJson = new JSONObject(decrypted);

                // Only the first element of bankingRequest is read; ISSUCCESS equal to "Y" means
                // the request was accepted.
                JSONArray abc = decryptedJson.getJSONArray("bankingRequest");
                JSONObject obj = abc.getJSONObject(0);
                requestStatus = obj.getString("ISSUCCESS");
                if(requestStatus.equals("Y")){
                    // save the refreshed token
                    refNo = obj.getString("referenceNo");
                    newtoken= obj.getString("TOKEN");
                    // Each later request must send this refreshed token, so it replaces the stored
                    // one.
                    storePreference.putString("token", newtoken);
                }else{
                    failedMsg = obj.getString("WARNING");
                    Log.e("failedMsg:",failedMsg);
                    errorReason=obj.getString("REASON");
                    // For these three reasons the stored token is left as it is, and the UI step
                    // logs the user out; any other failure still refreshes the token.
                    if(errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")){
                        // logout
                    }else{
                        newtoken= obj.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                    }
                }

                // Reached only when every step succeeded, so the UI Runnable can go on to read
                // requestStatus.
                Result="";
            }catch(JSONException e){
                Result = "JsonException";
            }catch (Exception e) {
                Result = "Exception";
            }

            // Always posted, whether the attempt succeeded or failed, so the UI is restored and
            // the flag returns to "1".
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(ServiceRequestChequeNewActivity.this);
                    storePreference.putString("buttonAction", "1");


                    // Result is tested first because after an exception the status fields may not
                    // come from this attempt.
                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(ServiceRequestChequeNewActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);

                    }else if (Result.equals("JsonException")) {
                        alert.showAlertDialog(ServiceRequestChequeNewActivity.this, getString(R.string.errorHeaderjson),
                                getString(R.string.errorMessagejson), false);

                    }else if (requestStatus.equals("Y")){

                    alert.showAlertDialogIntentOnlyConfirm(ServiceRequestChequeNewActivity.this, getString(R.string.successHeader),
                            refNo,"Done",true,ServiceRequestChequeNewActivity.class );

                    }else if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")){
                    //logout
                        database.deleteUserDetail();
                        // The user detail is deleted before the dialog, whose button leads to
                        // LoginActivity.
                        alert.showAlertDialogIntentOnlyConfirm(ServiceRequestChequeNewActivity.this,
                                getString(R.string.errorHeader), failedMsg, "Logout", false,
                                LoginActivity.class);
                }else{
                    alert.showAlertDialog(ServiceRequestChequeNewActivity.this, "Service Request Failed", failedMsg, false);
                }


                }
            });
        }
    }

    /**
     * Renders the account spinner; each row shows accountNum[position].getAccountNo().
     */
    public class MyAdapter extends ArrayAdapter<UserAccountInfo> {

        public MyAdapter(Context context, int textViewResourceId, UserAccountInfo[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView label = (TextView) row.findViewById(R.id.text_main_seen);
            label.setText(accountNum[position].getAccountNo());
            return row;
        }
    }

    /**
     * Renders the leaf-count spinner from noOffLeaves by position.
     */
    public class NoOfLeavesAdapter extends ArrayAdapter<String> {

        public NoOfLeavesAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView label = (TextView) row.findViewById(R.id.text_main_seen);
            label.setText(noOffLeaves[position]);
            return row;
        }
    }

    /**
     * Renders the collection-method spinner from the collection array by position.
     */
    public class CollectionAdapter extends ArrayAdapter<String> {

        public CollectionAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView label = (TextView) row.findViewById(R.id.text_main_seen);
            label.setText(collection[position]);
            return row;
        }
    }

    /**
     * Renders the branch spinner, labelling each row with getCategoryName of branchList at that
     * position.
     */
    public class BranchesAdapter extends ArrayAdapter<PhonebookInfo> {

        public BranchesAdapter(Context context, int textViewResourceId, PhonebookInfo[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView label = (TextView) row.findViewById(R.id.text_main_seen);
            label.setText(branchList[position].getCategoryName());
            return row;
        }
    }


    /**
     * Checks reachability, then reads the "Branches" location data into finalPhonebookList and
     * hands the result to the main thread, which builds the branch spinner.
     */
    private class LoadEBLPhoneBookTask implements Runnable {
        boolean internetchecked;
        @Override
        public void run() {
            // The probe returns true only when a network is active and an HTTPS request to an
            // external site answers 200 or 302 within the 3-second connect timeout.
            RunnableFuture<Boolean> internetCheckTask = new FutureTask<Boolean>(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {

                    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                    if (networkInfo != null && networkInfo.isConnected()) {
                        try {
                            HttpsURLConnection urlc = (HttpsURLConnection) (new URL("https://www.google.com").openConnection());
                            urlc.setConnectTimeout(3000);
                            try {
                                urlc.connect();

                                if (urlc.getResponseCode() == 200 || urlc.getResponseCode() == 302) {
                                    return true;
                                } else {
                                    return false;

                                }
                            } finally {
                                urlc.disconnect();
                            }
                        } catch (MalformedURLException e1) {
                            e1.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached when there is no connected network or the connection throws, so both
                    // cases count as unreachable.
                    return false;

                }
            });
            Thread thread1 = new Thread(internetCheckTask);
            thread1.start();
            try {
                // get blocks this worker thread, not the UI, until the probe thread finishes; if
                // it is interrupted or fails, the wait message below is never posted.
                internetchecked = internetCheckTask.get();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        InternetConnectionDetector.uiInvisible(ServiceRequestChequeNewActivity.this);

                        storePreference.putString("buttonAction", "0");
                        Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // When the probe fails, loading is skipped and Result2 keeps its earlier value,
            // initially "". The UI step then builds the spinner from the list as it stands: on a
            // first offline run that is an empty array.
            if (internetchecked) {

                try {
                    UserFunctions userFunction = new UserFunctions();


                    branchLoaction = userFunction.findLocation(getBaseContext(), "Branches");
                    phonebookArray = branchLoaction.getJSONArray("branch");

                    // Clearing keeps a repeated load from duplicating entries.
                    if(!finalPhonebookList.isEmpty()){
                        finalPhonebookList.clear();
                    }

                        finalPhonebookList.add(new PhonebookInfo("id","divCode","Select Branch","manager","email","mobile"));

                    for (int i = 0; i < phonebookArray.length(); i++) {

                        JSONObject listObject = phonebookArray.getJSONObject(i);

                        // branchName, branchCode and city use getString, so a missing key throws
                        // and sets Result2 to "JSONException"; the optString fields become ""
                        // instead.
                        String branch_name = listObject.getString("branchName");
                        String contact_no = listObject.optString("addressLine2");
                        String address = listObject.optString("addressLine1");
                        String divName = listObject.optString("branchId");
                        String divCode = listObject.getString("branchCode");
                        String district = listObject.getString("city");

                        finalPhonebookList.add(new PhonebookInfo(divCode, district, branch_name, contact_no, address, divName));

                    }

                    Result2 = "";

                } catch (JSONException e) {
                    Result2 = "JSONException";

                } catch (Exception e) {
                    Result2 = "Exception";

                }
            }


            // Runs on the main thread after loading; on success it snapshots the list into
            // branchList before binding the spinner, so the adapter and listener see the same
            // array.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(ServiceRequestChequeNewActivity.this);

                    storePreference.putString("buttonAction", "1");

                    if (Result2.equals("Exception")) {
                        alert.showAlertDialog(ServiceRequestChequeNewActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    }else if (Result2.equals("JSONException")) {
                        alert.showAlertDialog(ServiceRequestChequeNewActivity.this, getString(R.string.errorHeaderjson),
                                getString(R.string.errorMessagejson), false);
                    }
                     else {
                        branchList = finalPhonebookList.toArray(new PhonebookInfo[finalPhonebookList.size()]);

                        branchSpinnerGenerate();

                    }


                }
            });
        }
    }


}
