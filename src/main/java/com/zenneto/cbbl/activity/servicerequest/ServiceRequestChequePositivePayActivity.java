/*
 * Collects a positive-pay instruction for a cheque (account, issue date, payee, cheque number,
 * amount and beneficiary), checks it and posts it to the banking service request endpoint on a
 * background thread. onCreate builds the account spinner from the singleton database and wires the
 * date picker, the amount watcher and the submit button. Submit checks connectivity first, then
 * getAllRequiredFieldStatus, which also stores the amount that PostData sends. PostData encrypts
 * an outer and an inner parameter list, posts both, decrypts the reply, stores any new token and
 * shows the result on the main thread. The "buttonAction" preference is "0" while a request runs
 * and "1" after it, and back navigation finishes only when it is "1" or the device is offline.
 */
package com.zenneto.cbbl.activity.servicerequest;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.fundtransfer.AccountOrCardNameGetter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.ValidationUtil;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceRequestChequePositivePayActivity extends AppCompatActivity {

    /**
     * Set to "Exception" when anything in PostData's try block throws, otherwise reset to ""; the
     * main-thread result runnable reads it to pick which dialog to show.
     */
    private String Result = "";

    AlertDialogManager alert = new AlertDialogManager();

    private Spinner inputaccountNo;
    private EditText inputIssueTime, inputPayeesName, inputChequeNo, inputAmount, benNameET;
    Button btnSumbit;

    /**
     * Filled from "referenceNo" only on a successful reply and shown as the message of the success
     * dialog.
     */
    private String refNo;

    //data base initialize
    UserSingleTonDatabase database;

    //creates array to store user list from database
    ArrayList<UserAccountInfo> userAccountList = new ArrayList<>();
    /**
     * Entry 0 of the general info list supplies the sky id and user name for the request, so
     * PostData needs this list to be non-empty.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    ArrayList<UserAccountInfo> tempAccInfoListFrmDb = new ArrayList<>();

    ValidationUtil validate = new ValidationUtil();
    /**
     * Holds the amount text without its "BDT " prefix; only getAllRequiredFieldStatus sets it,
     * which is why submit runs validation before starting PostData.
     */
    private String amount;

    HttpsClientsClass htttpsClients;
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    SharedPreferencesClass storePreference;

    String url;

    Handler h;
    /**
     * Written by PostData on the worker thread and read by the runnable it posts to the main
     * thread afterwards.
     */
    String serverResposnse, requestStatus, errorReason, failedMsg, newtoken, encryption_key;

    JSONObject jObj = null;
    /**
     * Response stream from the HTTPS post; it is closed after reading, and the catch block also
     * tries to close it.
     */
    InputStream is;

    //for check internet
    InternetConnectionDetector internetDetector;

    /**
     * Array backing the spinner adapter, with the "Select" placeholder at index 0; getCustomView
     * reads labels from this array by position.
     */
    UserAccountInfo[] accountNum;
    /**
     * Account number of the current spinner choice; the value "Select" means no real account is
     * chosen.
     */
    String accNoForPost;

    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.banking_service_cheque_positive_pay);

        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

        //single tone design pattern initialize database
        database = UserSingleTonDatabase.getInstance();


        htttpsClients = new HttpsClientsClass();
        blowfishTest = new BlowfishTest();
        dhalgorithm = new DHKEAlgorithm();
        storePreference = new SharedPreferencesClass(ServiceRequestChequePositivePayActivity.this);

        url = Configuration.BASE_URL + "postapi/bankingServiceRequest";

        h = new Handler();

        internetDetector = new InternetConnectionDetector(ServiceRequestChequePositivePayActivity.this);


        tempGeneralList = database.getUserGeneralInfoList();
        tempAccInfoListFrmDb = database.getUserAccountInfoList();

        // Placeholder entry so the spinner starts on no real account; getAllRequiredFieldStatus
        // rejects it.
        userAccountList.add(new UserAccountInfo("Select"));

        for (int i = 0; i < tempAccInfoListFrmDb.size(); i++) {

            // Only accounts whose type code is one of these four values are offered; each kept
            // entry is rebuilt holding just its account number.
            if (tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("SBA") ||
                    tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("CAA") ||
                    tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("ODA") ||
                    tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("CCA")


            ) {
                userAccountList.add(new UserAccountInfo(tempAccInfoListFrmDb.get(i).getAccountNo()));
            }
        }

        accountNum = userAccountList.toArray(new UserAccountInfo[userAccountList.size()]);

        //set custom header name
        TextView headerName = (TextView) findViewById(R.id.title);
        headerName.setText("Positive Pay Instruction");


        //distribute variable declared above
        inputaccountNo = (Spinner) findViewById(R.id.accountNo);
        inputIssueTime = (EditText) findViewById(R.id.dateOfIssue);
        // Not focusable, so the keyboard never opens here and the date can only come from the
        // picker opened by the click listener.
        inputIssueTime.setFocusable(false);
        inputPayeesName = (EditText) findViewById(R.id.payeesName);
        // A null key listener makes the payee field read-only; it is filled from the stored user
        // name when an account is chosen.
        inputPayeesName.setKeyListener(null);
        inputChequeNo = (EditText) findViewById(R.id.chequeNo);
        inputAmount = (EditText) findViewById(R.id.amount);
        // Places the cursor after any existing text in the amount field.
        Selection.setSelection(inputAmount.getText(), inputAmount.getText().length());
        inputAmount.addTextChangedListener(amountTextWatcher);
        benNameET = (EditText) findViewById(R.id.benNameET);

        adapter = new MyAdapter(ServiceRequestChequePositivePayActivity.this, R.layout.custom_spinner, accountNum);
        inputaccountNo.setAdapter(adapter);

        inputaccountNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                UserAccountInfo info = adapter.getItem(position);
                accNoForPost = info.getAccountNo();

                // A real account fills the payee with the stored "userName"; the placeholder
                // clears it.
                if (!accNoForPost.equals("Select")) {
                    String accName = storePreference.getString("userName");
                    inputPayeesName.setText(accName);
                } else {
                    inputPayeesName.setText("");
                }

                // Every change of account clears the other inputs, so nothing typed for one
                // account is carried to the next. The amount goes back to "BDT " with the cursor
                // at 4, just after the four prefix characters.
                inputIssueTime.setText("");
                inputChequeNo.setText("");
                inputAmount.setText("BDT ");
                inputAmount.setSelection(4);
                benNameET.setText("");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /**
         * Inputting Date
         */
        myCalendar = Calendar.getInstance();

        // Writes the picked date into myCalendar before formatting it. Because the same calendar
        // seeds the dialog, reopening the picker starts on the last chosen date, or on today
        // before any pick.
        dateIssue = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(inputIssueTime);



            }
        };

        inputIssueTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(ServiceRequestChequePositivePayActivity.this, dateIssue, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        btnSumbit = (Button) findViewById(R.id.btnSubmit);
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before validation, so an offline device never reaches
                // the field checks.
                if (!internetDetector.isConnectedToInternet()) {
                    /**
                     * No internet connection, shows error dialog
                     */
                    alert.showAlertDialog(ServiceRequestChequePositivePayActivity.this, "Internet Connection Error",
                            "Please connect to Internet", false);
                } else {
                    /**
                     * internet connection, validate fields and post the request
                     */
                    if (getAllRequiredFieldStatus()) {
                        Log.e("", "All required field retrieved");

                        // The network call runs on a plain thread; PostData returns all UI work to
                        // the main thread through handler.
                        Thread postClickedThread = new Thread(new PostData());
                        postClickedThread.start();

                    } else {
                        Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as onBackPressed, but without the waiting toast; in every other case
                // the tap is ignored.
                if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet())
                    finish();
            }
        });

        Thread getAccountThread = new Thread(new Runnable() {
            @Override
            public void run() {

                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);

            }
        });
        getAccountThread.start();
    }

    public void getAccountInfo() {

        new AccountOrCardNameGetter(ServiceRequestChequePositivePayActivity.this, accNoForPost, "account", "notregistered",
                new AccountOrCardNameGetter.NameGetterResponse() {
                    @Override
                    public void getName(String name) {
                        inputPayeesName.setText(name);
                    }

                    @Override
                    public void getErrorResponse(String title, String message) {
                        AlertDialogManager alertDialogManager = new AlertDialogManager();
                        alertDialogManager.showAlertDialog(ServiceRequestChequePositivePayActivity.this, "Attention! ", title, false);
                    }

                    @Override
                    public void showProgressBar() {
                        InternetConnectionDetector.uiInvisible(ServiceRequestChequePositivePayActivity.this);
                    }

                    @Override
                    public void hideProgressBar() {
                        InternetConnectionDetector.uiVisible(ServiceRequestChequePositivePayActivity.this);
                    }
                }
        );


    }

    /**
     * Holds the selected issue date; updateLabel formats it and the click listener uses it to seed
     * the picker.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener dateIssue;


    /**
     * Formats myCalendar as a four-digit year, two-digit month and two-digit day joined by
     * hyphens; Locale.US keeps ASCII digits whatever the device locale is.
     */
    private void updateLabel(EditText inputTime) {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        inputTime.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Created while the activity is constructed on the main thread, so the runnables PostData
     * posts here run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Worker that builds, encrypts and posts the request, then parses the reply into the activity
     * fields read by the final UI runnable.
     */
    private class PostData implements Runnable {
        boolean internetchecked;

        @Override
        public void run() {

            // Hides the UI and sets "buttonAction" to "0" so back navigation is held off while the
            // request is in flight.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(ServiceRequestChequePositivePayActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });

            try {

                //============ Prepare out param ===============//
                List<NameValuePair> outerNameValuePairs = new ArrayList<NameValuePair>(20);
                // The outer list carries only the sky id from general info entry 0 and the device
                // identifier; an empty general info list throws here and ends in the "Exception"
                // dialog.
                outerNameValuePairs.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                outerNameValuePairs.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                //============= Prepare In Param ================//

                List<NameValuePair> innerNameValuePairs = new ArrayList<NameValuePair>(20);

                // The inner list carries identity, session token and the form values. Several
                // values are sent under two keys: the account as acc_no and account_no, the date
                // as dt_of_issue and cheque_date, the amount as amount and cheque_amount, and the
                // beneficiary text as beneficiary_name and reason.
                innerNameValuePairs.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                innerNameValuePairs.add(new BasicNameValuePair("type_code", "0605"));
                innerNameValuePairs.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                innerNameValuePairs.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                innerNameValuePairs.add(new BasicNameValuePair("token", storePreference.getString("token")));

                innerNameValuePairs.add(new BasicNameValuePair("customer_id", storePreference.getString("cfId")));
                innerNameValuePairs.add(new BasicNameValuePair("acc_title", tempGeneralList.get(0).getUserName()));
                innerNameValuePairs.add(new BasicNameValuePair("acc_no", accNoForPost));
                innerNameValuePairs.add(new BasicNameValuePair("payee_name", inputPayeesName.getText().toString()));
                innerNameValuePairs.add(new BasicNameValuePair("dt_of_issue", inputIssueTime.getText().toString()));
                innerNameValuePairs.add(new BasicNameValuePair("cheque_no", inputChequeNo.getText().toString()));
                innerNameValuePairs.add(new BasicNameValuePair("amount", amount));
                innerNameValuePairs.add(new BasicNameValuePair("instruction_no", ""));
                innerNameValuePairs.add(new BasicNameValuePair("account_no", accNoForPost));
                innerNameValuePairs.add(new BasicNameValuePair("cheque_date", inputIssueTime.getText().toString()));
                innerNameValuePairs.add(new BasicNameValuePair("cheque_amount", amount));
                innerNameValuePairs.add(new BasicNameValuePair("beneficiary_name", benNameET.getText().toString()));
                innerNameValuePairs.add(new BasicNameValuePair("reason", benNameET.getText().toString()));

                /*
                 * ============= combining both out and in parameters at one
				 * place for create actual post and sending to server
				 */
                List<NameValuePair> postNameValuePairs = new ArrayList<NameValuePair>(20);

                /**
                 * outer encryption
                 */
                IvParameterSpec iv = blowfishTest.ivGenerator();
                // Each encrypted block is sent with its own Base64 IV string, here iv_out, so the
                // outer and inner parts use separate IVs.
                String IvString = blowfishTest.ivBase64Encode();
                // The outer block uses the fixed configuration key, unlike the inner block below.
                String post_data_out = blowfishTest.encrypt(outerNameValuePairs, Configuration.ENCRYPTION_KEY, iv);

                postNameValuePairs.add(new BasicNameValuePair("post_data_out", post_data_out));
                postNameValuePairs.add(new BasicNameValuePair("iv_out", IvString));


                /**
                 * inner ecryption
                 */
                IvParameterSpec iv_in = blowfishTest.ivGenerator();
                String IvString_in = blowfishTest.ivBase64Encode();

                // The inner key is derived on each request from the configured P_VALUE and the two
                // stored values; it is kept in encryption_key because the reply is decrypted with
                // the same key.
                String a_value = storePreference.getString("dh_a_value");
                String b_value = storePreference.getString("dh_b_value");

                encryption_key = dhalgorithm.secretKey(
                        Configuration.P_VALUE,
                        b_value,
                        a_value);

                String post_data_in = blowfishTest.encrypt(innerNameValuePairs, encryption_key, iv_in);

                postNameValuePairs.add(new BasicNameValuePair("post_data_in", post_data_in));
                postNameValuePairs.add(new BasicNameValuePair("iv_in", IvString_in));

                URL urls = new URL(url);

                is = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, postNameValuePairs);

                // Reads the whole body as ISO-8859-1 into one string; readLine drops line breaks,
                // which the JSON parse below does not need.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                is.close();

                serverResposnse = sb.toString();

                Log.e("from server: ", serverResposnse);


				/*================Getting response from server==============*/

                JSONObject jsonserver = new JSONObject(serverResposnse);

                // The reply envelope holds the ciphertext under "response" and its Base64 IV under
                // "iv"; it is decrypted with the inner request key.
                String post_data_in_json = jsonserver.getString("response");
                String IvString_in_json = jsonserver.getString("iv");
                IvParameterSpec ivin = blowfishTest.ivBase64Decode(IvString_in_json);

                String response_in = blowfishTest.decrypt(post_data_in_json, encryption_key, ivin);

                JSONObject jsonpythondecode = new JSONObject(response_in);
                // The outcome is read from the first object of the "bankingRequest" array, whose
                // ISSUCCESS flag chooses the branch.
                JSONArray decode = jsonpythondecode.getJSONArray("bankingRequest");
                JSONObject data = decode.getJSONObject(0);

                requestStatus = data.getString("ISSUCCESS");

                // "Y" is success: the reference number is kept and the returned TOKEN replaces the
                // stored token for later requests.
                if (requestStatus.equals("Y")) {
                    refNo = data.getString("referenceNo");
                    newtoken = data.getString("TOKEN"); // storing new token
                    storePreference.putString("token", newtoken);
                    Log.e("reference", refNo);
                } else {
                    failedMsg = data.getString("WARNING");
                    Log.e("failedMsg:", failedMsg);
                    errorReason = data.getString("REASON");


                    // On failure the token is replaced unless REASON is one of these three codes;
                    // those same codes log the user out in the result runnable, so no TOKEN is
                    // read for them.
                    if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                        newtoken = data.getString("TOKEN"); // storing new token
                        storePreference.putString("token", newtoken);
                    }
                }

                Result = "";

            } catch (Exception e) {
                // Any failure (connection, stream, JSON key, decryption) ends here and leads to
                // the generic error dialog.
                Result = "Exception";
                try {
                    if (is != null) is.close();
                } catch (Exception ignored) {
                }
            }

            // Always runs after the attempt: it restores the UI, sets "buttonAction" back to "1"
            // so back works again, and then picks a dialog.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(ServiceRequestChequePositivePayActivity.this);
                    storePreference.putString("buttonAction", "1");
                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(ServiceRequestChequePositivePayActivity.this,
                                getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else if (requestStatus.equals("Y")) {
                        // Success shows the reference number and names this activity class as the
                        // dialog's target.
                        alert.showAlertDialogIntentOnlyConfirm(ServiceRequestChequePositivePayActivity.this, getString(R.string.successHeader), refNo, "Done", true,
                                ServiceRequestChequePositivePayActivity.class);

                    } else {

                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {

                            // For the three logout codes, stored user details are deleted and the
                            // dialog leads to LoginActivity.
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(ServiceRequestChequePositivePayActivity.this, getString(R.string.errorHeader), failedMsg, "Logout", false,
                                    LoginActivity.class);
                        } else {


                            // Any other failure shows the server's WARNING text and names this
                            // screen again as the target.
                            alert.showAlertDialogIntentOnlyConfirm(ServiceRequestChequePositivePayActivity.this, getString(R.string.errorHeader), failedMsg, "Ok", false,
                                    ServiceRequestChequePositivePayActivity.class);
                        }


                    }
                }
            });
        }
    }


    /**
     * Adapter that draws both the closed spinner and its dropdown rows through getCustomView. Each
     * call inflates a fresh row instead of reusing convertView, and the label comes from
     * accountNum at the same position.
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


        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_spinner, parent, false);

            TextView main_text = (TextView) mySpinner.findViewById(R.id.text_main_seen);
            main_text.setText(accountNum[position].getAccountNo());

            return mySpinner;
        }

    }

    /**
     * Attaches the validation helper's edit-text listener to the payee, cheque number and amount
     * fields.
     */
    private void validateInput() {
        validate.editTextListener(inputPayeesName);
        validate.editTextListener(inputChequeNo);
        validate.editTextListener(inputAmount);
    }

    /**
     * The account and payee checks only clear the flag and go on, so both messages can appear
     * together; each later check returns false at once, so only the first of those failures is
     * shown. Passing also sets amount: "BDT 150000" gives "150000", which is 150000 and passes the
     * minimum, while "BDT 99999" fails.
     */
    private Boolean getAllRequiredFieldStatus() {
        Boolean requiredFieldStaus = true;
        if (accNoForPost.equals("Select")) {
            Toast.makeText(this.getBaseContext(), "Please select account number", Toast.LENGTH_LONG).show();
            requiredFieldStaus = false;
        }

        if (inputPayeesName.getText().toString().trim().length() < 1) {
            inputPayeesName.setError("Field cannot be left blank.");
            requiredFieldStaus = false;
        }

        if (inputIssueTime.getText().toString().length() <= 0) {
            Toast.makeText(getBaseContext(), "Issue Time is required", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (inputChequeNo.getText().toString().length() <= 0) {
            inputChequeNo.setError("Field cannot be left blank.");
            return false;
        }


        // Exactly "BDT " means only the prefix is present and no amount was typed.
        if (inputAmount.getText().toString().equals("BDT ")) {
            inputAmount.setError("Field cannot be left blank.");
            return false;
        }

        // strip the "BDT " prefix
        amount = inputAmount.getText().toString().substring(4);
        // The parsed amount must be at least 100000, the same minimum the text watcher hints at
        // while typing.
        if (Double.parseDouble(amount) < 100000) {
            inputAmount.setError("Minimum amount should be BDT 1,00,000");
            return false;
        }

        if (benNameET.getText().toString().length() <= 0) {
            benNameET.setError("Field cannot be left blank.");
            return false;
        }

        return requiredFieldStaus;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut is called on resume and again on every user interaction below.
        alert.sessionOut(getApplicationContext());

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {

        // Leaves only when no request is in progress ("1") or the device is offline; otherwise it
        // shows a toast and stays.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            finish();
            return;
        }
        Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();

    }

    /**
     * Keeps the "BDT " prefix on the amount field and gives live minimum-amount hints; the
     * blocking check is in getAllRequiredFieldStatus.
     */
    private TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // If an edit breaks the prefix, the field is reset to just "BDT " with the cursor at
            // the end, dropping any digits. setText calls this watcher again, but the new text
            // keeps the prefix, so the reset does not repeat.
            if (!s.toString().startsWith("BDT ")) {
                inputAmount.setText("BDT ");
                Selection.setSelection(inputAmount.getText(), inputAmount.getText().length());
            }

            // A length of 9 or less means at most five digits after the prefix: "BDT 99999" is 9
            // characters and gets the hint, while "BDT 100000" is 10 characters and does not.
            if (s.toString().startsWith("BDT ") && s.toString().length() <= 9)
                inputAmount.setError("Minimum amount should be BDT 1,00,000");

            // A leading zero gets the same hint whatever the length, since such an entry is not
            // treated as a valid amount here.
            if (s.toString().startsWith("BDT 0"))
                inputAmount.setError("Minimum amount should be BDT 1,00,000");

        }

    };
}
