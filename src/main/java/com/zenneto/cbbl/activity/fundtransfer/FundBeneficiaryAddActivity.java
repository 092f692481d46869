/*
 * Lets a signed-in user register a transfer beneficiary of one of several kinds, each identified
 * by an accountTypeCode: "07" accounts are checked against the server before they are registered,
 * "08" accounts or cards need a bank, district, branch and routing number, "111" cards need a card
 * routing number, and "11", "rocket" and "nagad" are wallet numbers. The kind comes from the type
 * spinner or from intent extras, and each choice reshapes the form, sets the input limits and sets
 * accountTypeCode. Each network job is a Runnable started on a new thread. It posts a
 * lock-the-screen step to the main-thread handler, sends a two-part encrypted request, decrypts
 * the JSON reply, stores the returned token and posts the result back as dialogs. submitAction
 * validates the form and then starts PostData, in some cases after verifying the account or
 * fetching a wallet account name first. The "buttonAction" preference is "0" while a job is
 * running and "1" otherwise, and backPressEvent reads it.
 */
package com.zenneto.cbbl.activity.fundtransfer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.rtp.RtpHomeActivity;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.activity.walletSendMoney.Nagad.NagadTransferListActivity;
import com.zenneto.cbbl.activity.walletSendMoney.bKash.BkashTransferListActivity;
import com.zenneto.cbbl.activity.walletSendMoney.rocket.RocketTransferListActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.ValidationUtil;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.OtherBankInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity holds all form and request state in fields. The worker threads write fields such as
 * Result, warning, errorReason, status and the stored token, and the callbacks they post to the
 * main thread read those fields afterwards, so every job's outcome passes through this shared
 * state.
 */
@SuppressLint({"Registered", "NewApi"})
public class FundBeneficiaryAddActivity extends FragmentActivity {

    private static final String TAG = "FundBeneficiaryAddActivity";
    // account holds the labels for the type picker, loaded in accountTypeSpinner from one of four
    // string-array resources. AccountTypeAdapter reads its text from this array by position, not
    // from the array it was built with.
    private String[] account, beneficiaryTypeList;
    private LinearLayout districtNameLayout, bankNameLayout, branchNameLayout, receiverNameLayout, routing_no_layout, transaction_mode_layout;
    private RadioGroup fundBeneficiaryAddTransactionMode;
    private Spinner bankName, distName, branchName;
    // bankNameSpinner and accTypeSpinner only ever get one-item hint adapters. accountType is the
    // type picker, and its selected position drives the form layout and accountTypeCode.
    private Spinner bankNameSpinner, accTypeSpinner, accountType;
    // routingName only displays the routing number chosen through the bank, district and branch
    // spinners. etBkashAccName is never bound in this class.
    private EditText edtAccountNo, name, rcvrName, routingName, etBkashAccName;

    // Both buttons run submitAction. Which one is visible depends on the chosen type, and after a
    // successful account check btnSumbit1 is the one shown.
    Button btnSumbit1, btnSumbit2;
    private TextInputLayout mobile_number_inp_lay, et_acc_name_inp_lay, et_acc_number_npsb_inp_lay, routing_no_inp_lay,
            revr_name_inp_lay, edt_acc_inp_lay, templateNameInputLay, etBeneficiaryNameInpLay;
    TextView txtBkashAccName, txtValidUserName;
    // The trn_type sent to the server and the switch used by validation, submit dispatch and
    // payload building. It stays null until the picker or the intent sets it, and validation
    // reports that as a missing type.
    String accountTypeCode;
    UserSingleTonDatabase database;
    // Used only to time PostData's round trip for logging.
    long startTime, stopTime, elapsedTime;

    String getbKashInfo;
    String statusMessage;
    String posturl;
    // Raw reply text written by PostData, getOtherBankInformation and GetbKashInfo.
    // PostDataForAccountValidity uses a local variable of the same name instead.
    String serverResposnse;
    String transactionStatus;
    String transactionRefNo;
    String status;
    String errorReason;
    String warning;
    // Last token read from a reply before it is written to preferences under "token".
    String newtoken;
    String bName;
    // Holder name returned by a successful account check. PostData sends it as rcvr_name for code
    // "07", so a check has to succeed before a "07" registration, which the isFromSubmitButton
    // chain ensures.
    String cbblRcvrName;
    String getOtherBankInfoUrl;
    SharedPreferencesClass storePreference;
    ValidationUtil validate;
    AlertDialogManager alert;
    InternetConnectionDetector internetDetector;
    HttpsClientsClass htttpsClients;
    JSONObject jObj, eachObjFromJArrRoutingNumberInfos;

    // Entry 0 supplies the sky id for every request. If the list is empty, each worker throws
    // inside its try block and reports the generic error dialog.
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    // Each worker sets this marker to "" after a full parse, or to a label for the caught
    // exception, and its posted UI step branches on it. All workers share the one field.
    String Result = "";
    String token;

    // Set by submitAction just before it starts the account check, so that a successful check
    // continues into PostData. A check started by typing leaves it false and only shows the holder
    // name.
    private boolean isFromSubmitButton = false;
    // True only in the "08" other-bank flow. It makes the routing fetch keep full rows with a hint
    // row instead of card rows, and it makes submit skip the account check.
    private boolean isOtherBankSelected = false;

    // listOtherBankDetail keeps every parsed routing row. The bank, district and branch lists are
    // derived from it for the three cascade spinners.
    ArrayList<OtherBankInfo> listOtherBankDetail = new ArrayList<>(), obtBankList = new ArrayList<>(),
            obtDistrictList = new ArrayList<>(), obtBranchList = new ArrayList<>();
    // Arrays handed to SpinnerAdapterOBT. branches and districts being non-null is also used as
    // the sign that a list was built before and has to be cleared.
    OtherBankInfo[] banks, districts, branches;

    // Shared stream field reused by several workers for their replies.
    InputStream inputStream;

    // Key derived from the stored dh values for each request. It is kept here because the same
    // worker decrypts its reply with it after the response arrives.
    String encryption_key, dyc = null;
    // Trimmed number captured by submitAction. Validation and PostData read this copy rather than
    // the live text field.
    String referenceNoString;

    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;

    // Current cascade selections. routingNumber is looked up from the bank, district and branch
    // triple. userBeneficiaryType starts as "account" and follows the radio group in other-bank
    // mode.
    String bank, branch, district, routingNumber, serviceType, userBeneficiaryType = "account";
    SpinnerAdapterOBT adapterBankSpinner, adapterDistrictSpinner, adapterBranchSpinner;

    // Read from intent extras. They choose the picker labels, the forced wallet type, the title,
    // and the screen opened on success or back.
    private boolean isOnlyBkash, isOnlyRocket, isOnlyNagad, isOnlyRtp;
    // Card routing numbers from the last card-mode fetch. When this is empty, choosing the card
    // type starts a new fetch.
    List<String> listCardRouteNo = new ArrayList<>();
    // One entry per card row, holding only its routing number. It is collapsed below into
    // cardRouteNoFinalList with repeats removed.
    ArrayList<OtherBankInfo> cardRouteNoList = new ArrayList<>();
    Handler secondaryHandler;
    // Unique card routing numbers in table order. PostData indexes it by the bank spinner position
    // for code "111".
    ArrayList<OtherBankInfo> cardRouteNoFinalList;
    // Value of the "beneficiary_type" extra when present; it fixes the form to one type.
    String beneficiaryIntent;
    RadioButton radbtn;

    // Field names read from the decrypted JSON replies.
    public static final String KEY_MESSAGE = "MESSAGE";
    public static final String KEY_REASON = "REASON";
    public static final String KEY_WARNING = "WARNING";
    private static final String KEY_OTHER_BANK_INFO = "otherBankInfo";
    private static final String KEY_OB_ROUTING_NUMBER_INFOS = "routingNumberInfo";
    private static final String KEY_ROUTING_NUMBER = "routingNumber";
    private static final String KEY_DISTRICT_NAME = "distName";
    private static final String KEY_BRANCH_NAME = "brnName";
    private static final String KEY_BANK_NAME = "bankName";
    private static final String KEY_FULLNAME = "FULLNAME";
    private static final String KEY_ISSUCCESS = "ISSUCCESS";

    // Account name returned by getNagadAccInfo and sent as rcvr_name for code "nagad".
    public String nagadAccName = "";
    // Created with the activity on the main thread, so Runnables that workers post to it run on
    // the thread allowed to touch views.
    private Handler handler = new Handler();

    // Builds the screen in a fixed order. initializeComponent binds the views and reads the intent
    // flags, which getintentData and accountTypeSpinner both need. Input and click listeners are
    // attached afterwards.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the platform refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.beneficiary_add);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        initializeComponent();
        getintentData();
        accountTypeSpinner();
        validateInput();
        buttonSubmit();
        buttonBack();
        checkAccountNoValidity();
    }

    // When the intent carries "beneficiary_type", the type picker is hidden and the form is fixed
    // to one type. "cbblAc" gives code "07" with a 13-character limit, and "otherAc" gives code
    // "08", starts the routing fetch and enables the account/card radio group. Any other value
    // hides the picker without setting a code, so validation later reports that no type was
    // chosen.
    private void getintentData() {
        Intent fundTransferBeneficiaryIntent = getIntent();
        if (fundTransferBeneficiaryIntent.hasExtra("beneficiary_type")) {
            beneficiaryIntent = fundTransferBeneficiaryIntent.getStringExtra("beneficiary_type");
            findViewById(R.id.spinner_benetype_layout).setVisibility(View.GONE);
            accountType.setVisibility(View.GONE);
            if (beneficiaryIntent.equals("cbblAc")) {

                // Outside other-bank mode, typing 13 characters starts the account check, and the
                // first submit button goes through the check before registering.
                isOtherBankSelected = false;
                accountTypeCode = "07";
                bankName.setVisibility(View.GONE);
                distName.setVisibility(View.GONE);
                branchName.setVisibility(View.GONE);
                routing_no_layout.setVisibility(View.GONE);
                receiverNameLayout.setVisibility(View.GONE);

                btnSumbit2.setVisibility(View.GONE);
                btnSumbit1.setVisibility(View.VISIBLE);
                setEditTextMaxLength(edtAccountNo, 13);
                templateNameInputLay.setHint("Beneficiary Name");

                bankNameLayout.setVisibility(View.GONE);
                districtNameLayout.setVisibility(View.GONE);
                branchNameLayout.setVisibility(View.GONE);
                transaction_mode_layout.setVisibility(View.GONE);
            } else if (beneficiaryIntent.equals("otherAc")) {
                // The flag is set before the fetch thread starts because the worker reads it while
                // parsing, to decide whether to keep full routing rows with a leading hint row.
                isOtherBankSelected = true;
                new Thread(new getOtherBankInformation()).start();
                accountTypeCode = "08";
                bankName.setVisibility(View.VISIBLE);
                distName.setVisibility(View.VISIBLE);
                branchName.setVisibility(View.VISIBLE);
                receiverNameLayout.setVisibility(View.VISIBLE);
                setEditTextMaxLength(rcvrName, 22);
                btnSumbit2.setVisibility(View.VISIBLE);
                btnSumbit1.setVisibility(View.GONE);
                // Other-bank numbers may be up to 17 characters, matching the upper bound that
                // validation enforces.
                setEditTextMaxLength(edtAccountNo, 17);
                txtValidUserName.setVisibility(View.GONE);

                bankNameLayout.setVisibility(View.VISIBLE);
                districtNameLayout.setVisibility(View.VISIBLE);
                branchNameLayout.setVisibility(View.VISIBLE);
                transaction_mode_layout.setVisibility(View.VISIBLE);
                // Only the other-bank flow listens to the account/card radio group.
                getBeneficiaryTypeFromRadioGroup();

            }
        }
    }

    // Each change of the radio group stores the checked button's lower-cased label in
    // userBeneficiaryType, which PostData sends as account_type for code "08", and then relabels
    // the form.
    private void getBeneficiaryTypeFromRadioGroup() {
        fundBeneficiaryAddTransactionMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                userBeneficiaryType = getRadioButtonData(fundBeneficiaryAddTransactionMode);
                labelChangeForBeneficiaryType();

            }
        });
    }

    // Switching between "account" and "card" relabels the number and name fields, sets the number
    // limit to 17 for an account or 16 for a card, and clears the typed values and the cascade
    // spinners, so nothing entered in one mode carries into the other. Any other label leaves the
    // form as it is.
    private void labelChangeForBeneficiaryType() {
        if (userBeneficiaryType.toLowerCase().equals("account")) {
            revr_name_inp_lay.setHint("Account Title");
            setEditTextMaxLength(edtAccountNo, 17);
            edt_acc_inp_lay.setHint("Account Number");
            bankName.setSelection(0);
            distName.setSelection(0);
            branchName.setSelection(0);
            edtAccountNo.setText("");
            name.setText("");
            rcvrName.setText("");
        } else if (userBeneficiaryType.toLowerCase().equals("card")) {
            revr_name_inp_lay.setHint("Card Holder Name");
            setEditTextMaxLength(edtAccountNo, 16);
            edt_acc_inp_lay.setHint("Card Number");
            bankName.setSelection(0);
            distName.setSelection(0);
            branchName.setSelection(0);
            edtAccountNo.setText("");
            name.setText("");
            rcvrName.setText("");

        }
    }

    // Finds the checked button by the group's checked id and returns its label in lower case. For
    // example, a button labelled "Card" yields "card", which is the form
    // labelChangeForBeneficiaryType compares against.
    private String getRadioButtonData(RadioGroup rg) {
        String data;
        int selectedRtpType = rg.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        radbtn = (RadioButton) findViewById(selectedRtpType);
        data = radbtn.getText().toString();
        return data.toLowerCase();
    }

    // Creates the helpers, binds the views, builds the three endpoint URLs, loads the cached user
    // list and reads the wallet and RTP flags. Every later step in onCreate depends on these
    // fields being set.
    public void initializeComponent() {
        htttpsClients = new HttpsClientsClass();
        alert = new AlertDialogManager();
        alert.sessionOut(getApplicationContext());
        validate = new ValidationUtil();
        dhalgorithm = new DHKEAlgorithm();
        blowfishTest = new BlowfishTest();

        storePreference = new SharedPreferencesClass(this);
        token = storePreference.getString("token");
        // Marks that no request is running, so back navigation is allowed until a worker sets the
        // value to "0".
        storePreference.putString("buttonAction", "1");

        bankNameSpinner = (Spinner) findViewById(R.id.bank_name_spinner);
        accTypeSpinner = (Spinner) findViewById(R.id.type_spinner);
        accountType = (Spinner) findViewById(R.id.pick_account_type);

        name = (EditText) findViewById(R.id.template_name);
        edtAccountNo = (EditText) findViewById(R.id.edit_acc_no);
        rcvrName = (EditText) findViewById(R.id.rcvr_name);

        bankName = (Spinner) findViewById(R.id.bank_name);
        distName = (Spinner) findViewById(R.id.district_name);
        branchName = (Spinner) findViewById(R.id.branch_name);

        routingName = (EditText) findViewById(R.id.routing_no);
        // A null key listener makes the routing field read-only; only the branch spinner fills it.
        routingName.setKeyListener(null);

        btnSumbit1 = (Button) findViewById(R.id.btnSubmit1);
        btnSumbit2 = (Button) findViewById(R.id.btnSubmit2);

        receiverNameLayout = (LinearLayout) findViewById(R.id.revr_name_layout);

        txtValidUserName = (TextView) findViewById(R.id.txt_account_valid_user_name);

        fundBeneficiaryAddTransactionMode = (RadioGroup) findViewById(R.id.fundBeneficiaryAddTransactionMode);
        transaction_mode_layout = findViewById(R.id.transaction_mode_layout);

        edt_acc_inp_lay = (TextInputLayout) findViewById(R.id.edt_acc_inp_lay);
        revr_name_inp_lay = (TextInputLayout) findViewById(R.id.revr_name_inp_lay);
        routing_no_inp_lay = (TextInputLayout) findViewById(R.id.routing_no_inp_lay);
        et_acc_number_npsb_inp_lay = (TextInputLayout) findViewById(R.id.et_acc_number_npsb_inp_lay);
        et_acc_name_inp_lay = (TextInputLayout) findViewById(R.id.et_acc_name_inp_lay);
        mobile_number_inp_lay = (TextInputLayout) findViewById(R.id.mobile_number_inp_lay);
        etBeneficiaryNameInpLay = (TextInputLayout) findViewById(R.id.et_beneficiary_name_inp_lay);
        templateNameInputLay = (TextInputLayout) findViewById(R.id.template_name_input_lay);

        bankNameLayout = (LinearLayout) findViewById(R.id.layout_bank_name);
        districtNameLayout = (LinearLayout) findViewById(R.id.layout_district_name);
        branchNameLayout = (LinearLayout) findViewById(R.id.layout_branch_name);
        routing_no_layout = (LinearLayout) findViewById(R.id.routing_no_layout);

        // Endpoints for registering a beneficiary, fetching the routing table and looking up a
        // wallet holder name.
        posturl = Configuration.BASE_URL + "api_tran_account_register/tranAccountRegister";
        getOtherBankInfoUrl = Configuration.BASE_URL + "api_ob_transaction/getOtherBankInfo";
        getbKashInfo = Configuration.BASE_URL + "bkash/get_beneficiary_info";

        database = UserSingleTonDatabase.getInstance();
        tempGeneralList = database.getUserGeneralInfoList();

        internetDetector = new InternetConnectionDetector(this);

        // Each flag defaults to false when the extra is missing.
        isOnlyBkash = getIntent().getBooleanExtra("bkash_extra_key", false);
        isOnlyRocket = getIntent().getBooleanExtra("rocket_extra_key", false);
        isOnlyNagad = getIntent().getBooleanExtra("nagad", false);
        isOnlyRtp = getIntent().getBooleanExtra("isOnlyRtp", false);

        secondaryHandler = new Handler();

        // The title follows the wallet flag that is set, and wallet modes hide the account/card
        // radio group. Without a wallet flag, the title comes from the "header_text" extra when it
        // is present, or a fixed default otherwise.
        if (isOnlyBkash) {
            if (this instanceof FundBeneficiaryAddActivity) {
                TextView textView = findViewById(R.id.title);
                textView.setText("bKash Beneficiary Add");
                transaction_mode_layout.setVisibility(View.GONE);
            }
        } else if (isOnlyRocket) {
            if (this instanceof FundBeneficiaryAddActivity) {
                TextView textView = findViewById(R.id.title);
                textView.setText("Rocket Beneficiary Add");
                transaction_mode_layout.setVisibility(View.GONE);
            }
        } else if (isOnlyNagad) {
            if (this instanceof FundBeneficiaryAddActivity) {
                TextView textView = findViewById(R.id.title);
                textView.setText("Nagad Beneficiary Add ");
                transaction_mode_layout.setVisibility(View.GONE);
            }
        } else if (this instanceof FundBeneficiaryAddActivity) {
            TextView textView = findViewById(R.id.title);
            Intent intent = getIntent();
            if (intent.hasExtra("header_text")) {
                textView.setText(intent.getStringExtra("header_text"));
            } else {
                textView.setText("Fund Transfer Beneficiary Add");
            }
        }
    }

    //Checking transferable account type with acc validity before beneficiary submission.
    private void checkAccountNoValidity() {
        edtAccountNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Nothing is checked until an account type has set accountTypeCode.
            @Override
            public void afterTextChanged(Editable s) {
                // The check runs outside other-bank mode, except for codes "11" and "111", once
                // the number reaches 13 characters. Under the 13-character limit of code "07",
                // typing the 13th digit starts one check, and every later edit that leaves 13
                // characters starts another. Codes "rocket" (limit 12) and "nagad" (limit 11) can
                // never reach 13.
                if (!isOtherBankSelected && accountTypeCode != null) {
                    if (!accountTypeCode.equals("11") && !accountTypeCode.equals("111")) {
                        if (s.length() >= 13) {
                            new Thread(new PostDataForAccountValidity()).start();
                        }
                    }

                }
            }
        });
    }

    // Verifies the typed account number on the server and learns the holder name. On success it
    // either continues into PostData, when submitAction started it, or shows the name with a
    // success dialog. On failure it can hide the submit buttons, and three reason codes lead to
    // the login screen.
    private class PostDataForAccountValidity implements Runnable {

        private String validUserName = "";
        private String BalanceURL = Configuration.BASE_URL + "info_pull/get_whole_account_info";

        @Override
        public void run() {
            // The screen is locked and the request marked as running before any network work
            // starts.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(FundBeneficiaryAddActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            try {
                // The "out" part carries only the sky id and device identifier and is encrypted
                // with the fixed Configuration.ENCRYPTION_KEY.
                List<NameValuePair> get_whole_account_info_out = new ArrayList<>(20);
                get_whole_account_info_out.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                get_whole_account_info_out.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                // The "in" part carries the session fields and the account number. It is encrypted
                // below with the key derived from the stored dh values.
                List<NameValuePair> get_whole_account_info = new ArrayList<>(20);
                get_whole_account_info.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                get_whole_account_info.add(new BasicNameValuePair("client_id", storePreference.getString("clientId")));
                get_whole_account_info.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                get_whole_account_info.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                get_whole_account_info.add(new BasicNameValuePair("token", storePreference.getString("token")));
                get_whole_account_info.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                get_whole_account_info.add(new BasicNameValuePair("os_code", "01"));
                get_whole_account_info.add(new BasicNameValuePair("acc_no", edtAccountNo.getText().toString().trim()));
                get_whole_account_info.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));
                get_whole_account_info.add(new BasicNameValuePair("is_transferable_acc", "1"));

                List<NameValuePair> get_whole_account_info_post_data = new ArrayList<>(20);

                // Each part gets its own IV, which is sent next to it as iv_out or iv_in.
                IvParameterSpec Ivout = blowfishTest.ivGenerator();
                String IvBase64Out = blowfishTest.ivBase64Encode();
                String rqstOut = blowfishTest.encrypt(get_whole_account_info_out, Configuration.ENCRYPTION_KEY, Ivout);
                get_whole_account_info_post_data.add(new BasicNameValuePair("post_data_out", rqstOut));
                get_whole_account_info_post_data.add(new BasicNameValuePair("iv_out", IvBase64Out));

                IvParameterSpec Ivin = blowfishTest.ivGenerator();
                String IvBase64In = blowfishTest.ivBase64Encode();

                String dh_a_value = storePreference.getString("dh_a_value");
                String dh_b_value = storePreference.getString("dh_b_value");

                // The derived key goes into encryption_key because the reply is decrypted with it
                // further down.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value, dh_a_value);

                String rqstIn = blowfishTest.encrypt(get_whole_account_info, encryption_key, Ivin);

                get_whole_account_info_post_data.add(new BasicNameValuePair("post_data_in", rqstIn));
                get_whole_account_info_post_data.add(new BasicNameValuePair("iv_in", IvBase64In));

                URL url = new URL(BalanceURL);
                InputStream inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, get_whole_account_info_post_data);
                // The reply is read as ISO-8859-1 and its lines are joined without line breaks
                // before the JSON parse.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();

                String serverResposnse = sb.toString();
                Log.e("get from server: ", serverResposnse);

                // The outer JSON carries only the encrypted "response" and its "iv"; the result
                // fields exist only in the decrypted text.
                JSONObject jsonObject = new JSONObject(serverResposnse);

                String dyc1 = jsonObject.getString("response");
                String ivJason1 = jsonObject.getString("iv");

                IvParameterSpec ivSpecd1 = blowfishTest.ivBase64Decode(ivJason1);
                String decText = blowfishTest.decrypt(dyc1, encryption_key, ivSpecd1);

                JSONArray accountInfoArray = new JSONObject(decText).getJSONArray("get_whole_account_info");
                // Only the first element of get_whole_account_info is read.
                JSONObject result = accountInfoArray.getJSONObject(0);
                statusMessage = result.getString("ISSUCCESS");
                if (statusMessage.equals("Y")) {

                    // A successful check returns a fresh token, which replaces the stored one
                    // before the next request reads it.
                    String freshToken = result.getString("TOKEN");
                    storePreference.putString("token", freshToken);

                    JSONObject eachJarrObjInner = result.getJSONObject("DATA");

                    validUserName = eachJarrObjInner.getString("userName");
                    cbblRcvrName = eachJarrObjInner.getString("userName");

                } else {
                    warning = result.getString("WARNING");
                    errorReason = result.getString("REASON");
                    // No token is read for reason codes C0001, C0006 and C0007. Every other
                    // failure returns a token, which is stored.
                    if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                    } else {
                        newtoken = result.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                    }
                }

                // Reached only after a full parse; any exception leaves a non-empty marker
                // instead.
                Result = "";

            } catch (ClientProtocolException e) {
                Result = "ClientProtocolException";

            } catch (IOException e) {
                Result = "IOException";
            } catch (Exception e) {
                Result = "Exception";
            }

            // Back on the main thread, the screen is unlocked and the outcome of the check is
            // shown.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(FundBeneficiaryAddActivity.this);
                    storePreference.putString("buttonAction", "1");
                    txtValidUserName.setVisibility(View.VISIBLE);
                    // statusMessage is a field that persists between runs. It is null only until
                    // the first reply is parsed, so a failed run is reported from Result before
                    // statusMessage is read.
                    if (statusMessage != null || !Result.equals("")) {
                        if (!Result.equals("")) {
                            isFromSubmitButton = false;
                            alert.showAlertDialog(FundBeneficiaryAddActivity.this, getString(R.string.errorHeader),
                                    getString(R.string.errorMessage), false);
                        } else if (statusMessage.equals("Y")) {
                            // A check started by submit goes straight on to registration, which
                            // sends the cbblRcvrName just stored.
                            if (isFromSubmitButton) {
                                isFromSubmitButton = false;
                                new Thread(new PostData()).start();
                            } else {
                                // After a good check the first submit button is shown even if the
                                // second one was visible before.
                                if (btnSumbit1.getVisibility() == View.GONE) {
                                    btnSumbit1.setVisibility(View.VISIBLE);
                                    btnSumbit2.setVisibility(View.GONE);
                                }
                                txtValidUserName.setText(validUserName);

                                Log.d("check_valid_name", "Valid Name: " + validUserName);

                                alert.showAlertDialog(FundBeneficiaryAddActivity.this,
                                        "Account Verification Success", "Done", false);
                                Log.d("success_data", " " + transactionRefNo);
                            }
                        } else {
                            if (isFromSubmitButton) {
                                isFromSubmitButton = false;
                            }

                            // When the first submit button is showing, a failed check hides both
                            // buttons, leaving no way to submit until a later check succeeds and
                            // shows it again.
                            if (btnSumbit1.getVisibility() == View.VISIBLE) {
                                btnSumbit1.setVisibility(View.GONE);
                                btnSumbit2.setVisibility(View.GONE);
                            }
                            if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                                alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryAddActivity.this, getString(R.string.errorHeader),
                                        warning, "Logout", false, LoginActivity.class);
                            } else {
                                txtValidUserName.setVisibility(View.GONE);
                                alert.NoNothingAlertDialog(FundBeneficiaryAddActivity.this, warning);
                            }
                        }
                    }
                }
            });
        }
    }

    // Loads the labels for the type picker and attaches the listener that reshapes the form for
    // each position. In wallet modes it forces position 3 and locks the picker. Position 0 matches
    // no branch, so the initial selection changes nothing and keeps any code set by getintentData.
    public void accountTypeSpinner() {
        // isOnlyRocket is checked before isOnlyNagad, and when only isOnlyBkash is set the third
        // wallet array is used.
        if (isOnlyBkash || isOnlyRocket || isOnlyNagad) {
            if (isOnlyRocket) {
                account = getResources().getStringArray(R.array.BenificiaryAddAccountTypeWithRocket);
            } else if (isOnlyNagad) {
                account = getResources().getStringArray(R.array.BenificiaryAddAccountTypeWithNagad);
            } else {
                account = getResources().getStringArray(R.array.BenificiaryAddAccountTypeWithBkash);
            }
        } else {
            account = getResources().getStringArray(R.array.BenificiaryAddAccountType);
        }

        String[] hint_bank = {"Select Bank"};
        String[] hint = {"Select Account Type"};
        // These adapters get one-item arrays, but AccountTypeAdapter draws its text from account,
        // so each shows account[0].
        bankNameSpinner.setAdapter(new FundBeneficiaryAddActivity.AccountTypeAdapter(this, R.layout.custom_spinner, hint_bank));
        accTypeSpinner.setAdapter(new FundBeneficiaryAddActivity.AccountTypeAdapter(this, R.layout.custom_spinner, hint));
        accountType.setAdapter(new FundBeneficiaryAddActivity.AccountTypeAdapter(this, R.layout.custom_spinner, account));

        accountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 1 gives code "07". It hides the bank cascade and the receiver name and
                // sets a 13-character limit, so the check-on-typing watcher fires exactly when the
                // number is complete.
                if (position == 1) {
                    isOtherBankSelected = false;
                    accountTypeCode = "07";

                    bankName.setVisibility(View.GONE);
                    distName.setVisibility(View.GONE);
                    branchName.setVisibility(View.GONE);
                    routing_no_layout.setVisibility(View.GONE);
                    receiverNameLayout.setVisibility(View.GONE);

                    btnSumbit2.setVisibility(View.GONE);
                    btnSumbit1.setVisibility(View.VISIBLE);
                    setEditTextMaxLength(edtAccountNo, 13);
                    edtAccountNo.setHint("Account Number*");
                    templateNameInputLay.setHint("Beneficiary Name");

                    bankNameLayout.setVisibility(View.GONE);
                    districtNameLayout.setVisibility(View.GONE);
                    branchNameLayout.setVisibility(View.GONE);
                }
                // Position 2 gives code "08". The other-bank flag is set before the fetch starts
                // so the worker keeps full rows with a hint row. Account numbers get a
                // 17-character limit and receiver names 22.
                if (position == 2) {
                    isOtherBankSelected = true;
                    new Thread(new getOtherBankInformation()).start();
                    accountTypeCode = "08";

                    bankName.setVisibility(View.VISIBLE);
                    distName.setVisibility(View.VISIBLE);
                    branchName.setVisibility(View.VISIBLE);
                    receiverNameLayout.setVisibility(View.VISIBLE);

                    setEditTextMaxLength(rcvrName, 22);

                    btnSumbit2.setVisibility(View.VISIBLE);
                    btnSumbit1.setVisibility(View.GONE);
                    edtAccountNo.setHint("Account Number*");
                    setEditTextMaxLength(edtAccountNo, 17);
                    txtValidUserName.setVisibility(View.GONE);

                    bankNameLayout.setVisibility(View.VISIBLE);
                    districtNameLayout.setVisibility(View.VISIBLE);
                    branchNameLayout.setVisibility(View.VISIBLE);
                }
                // Position 4 gives card code "111". The table is fetched only when no card routing
                // numbers are cached. The other-bank flag is false, so the worker keeps only rows
                // with a card routing number and builds cardRouteNoFinalList. Numbers get a
                // 20-character limit.
                if (position == 4) {
                    isOtherBankSelected = false;
                    if (listCardRouteNo.isEmpty())
                        new Thread(new getOtherBankInformation()).start();

                    accountTypeCode = "111";
                    setEditTextMaxLength(edtAccountNo, 20);
                    bankName.setVisibility(View.VISIBLE);
                    distName.setVisibility(View.GONE);
                    branchName.setVisibility(View.GONE);
                    routingName.setVisibility(View.GONE);
                    revr_name_inp_lay.setVisibility(View.VISIBLE);
                    revr_name_inp_lay.setHint("Card Holder Name");
                    edtAccountNo.setHint("Card Number*");
                    btnSumbit2.setVisibility(View.VISIBLE);
                    btnSumbit1.setVisibility(View.INVISIBLE);
                    txtValidUserName.setVisibility(View.GONE);
                }
                // Position 3 is the wallet type, reached through the wallet flags. isOnlyRocket
                // gives "rocket" with 12 characters, isOnlyNagad gives "nagad" with 11, and
                // isOnlyBkash gives "11" with 11. The receiver name becomes read-only. If no
                // wallet flag is set, accountTypeCode keeps its previous value.
                if (position == 3) {
                    isOtherBankSelected = false;
                    accountType.setVisibility(View.GONE);
                    if (isOnlyRocket) {
                        accountTypeCode = "rocket";
                        setEditTextMaxLength(edtAccountNo, 12);
                        edt_acc_inp_lay.setHint("Rocket Account");
                    }
                    if (isOnlyNagad) {
                        accountTypeCode = "nagad";
                        setEditTextMaxLength(edtAccountNo, 11);
                        edt_acc_inp_lay.setHint("Nagad Account");
                    } else if (isOnlyBkash) {
                        accountTypeCode = "11";
                        setEditTextMaxLength(edtAccountNo, 11);
                        edt_acc_inp_lay.setHint("bKash  Number");
                    }

                    bankName.setVisibility(View.GONE);
                    distName.setVisibility(View.GONE);
                    branchName.setVisibility(View.GONE);
                    routingName.setVisibility(View.GONE);
                    btnSumbit2.setVisibility(View.GONE);
                    btnSumbit1.setVisibility(View.VISIBLE);
                    rcvrName.setKeyListener(null);

                    // Checks the mobile prefix only while the code is "11"; other codes return at
                    // once.
                    edtAccountNo.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (!accountTypeCode.equals("11"))
                                return;
                            String bkash = edtAccountNo.getText().toString();
                            // reject a number whose first three digits are not a known mobile operator prefix
                            if (bkash.length() == 3 && before == 0) {
                                if (
                                        (bkash.equals("011") ||
                                                bkash.equals("013") ||
                                                bkash.equals("014") ||
                                                bkash.equals("015") ||
                                                bkash.equals("016") ||
                                                bkash.equals("017") ||
                                                bkash.equals("018") ||
                                                bkash.equals("019")
                                        )
                                ) {

                                } else {
                                    // Clearing the text runs this watcher again with length 0,
                                    // which the length check ignores. For example, typing "012"
                                    // clears the field and marks the error, while "017" is kept.
                                    edtAccountNo.setText("");
                                    edtAccountNo.setError("Invalid Mobile Number Provided !");
                                }

                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    // Leaving the field with fewer than 11 digits marks an error on it. That mark
                    // alone does not stop submitAction.
                    edtAccountNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocused) {
                            if (!accountTypeCode.equals("11")) return;
                            if (!hasFocused) {
                                String bkash = edtAccountNo.getText().toString();
                                if (bkash.length() < 11) {
                                    edtAccountNo.setError("please provide 11 digits number");
                                }
                            }

                        }
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With no selection the form is treated as not in other-bank mode.
                isOtherBankSelected = false;
            }
        });

        // The listener is attached before this call, so forcing position 3 reaches it and sets the
        // wallet code. Disabling the picker keeps the user on that type.
        if (isOnlyBkash || isOnlyRocket || isOnlyNagad) {
            accountType.setSelection(3);
            accountType.setEnabled(false);
        }
    }

    // Replaces all of the field's input filters with a single length filter, so any filter set on
    // it earlier is dropped.
    private void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }

    // Hands the name and number fields to ValidationUtil.editTextListener.
    private void validateInput() {
        validate.editTextListener(name);
        validate.editTextListener(edtAccountNo);
    }

    // Downloads the bank routing table and builds the bank spinner. Choosing a bank builds the
    // district spinner, choosing a district builds the branch spinner, and choosing a branch sets
    // routingNumber. In other-bank mode every row is kept behind a hint row. In card mode only
    // rows with a card routing number are kept, and a matching list of unique card routing numbers
    // is built for PostData.
    private class getOtherBankInformation implements Runnable {

        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(FundBeneficiaryAddActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });

            try {
                List<NameValuePair> get_other_bank_info_out = new ArrayList<>(20);
                get_other_bank_info_out.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                get_other_bank_info_out.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                // Only session fields are sent; the table is not filtered by anything the user
                // typed.
                List<NameValuePair> get_other_bank_info = new ArrayList<>(20);
                get_other_bank_info.add(new BasicNameValuePair("token", storePreference.getString("token")));
                get_other_bank_info.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                get_other_bank_info.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                get_other_bank_info.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));

                List<NameValuePair> get_other_bank_info_post_data = new ArrayList<>(20);

                IvParameterSpec Ivout = blowfishTest.ivGenerator();
                String IvBase64Out = blowfishTest.ivBase64Encode();
                String rqstOut = blowfishTest.encrypt(get_other_bank_info_out, Configuration.ENCRYPTION_KEY, Ivout);
                get_other_bank_info_post_data.add(new BasicNameValuePair("post_data_out", rqstOut));
                get_other_bank_info_post_data.add(new BasicNameValuePair("iv_out", IvBase64Out));

                IvParameterSpec Ivin = blowfishTest.ivGenerator();
                String IvBase64In = blowfishTest.ivBase64Encode();

                String dh_a_value = storePreference.getString("dh_a_value");
                String dh_b_value = storePreference.getString("dh_b_value");

                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value, dh_a_value);

                String rqstIn = blowfishTest.encrypt(get_other_bank_info, encryption_key, Ivin);

                get_other_bank_info_post_data.add(new BasicNameValuePair("post_data_in", rqstIn));
                get_other_bank_info_post_data.add(new BasicNameValuePair("iv_in", IvBase64In));

                URL url = new URL(getOtherBankInfoUrl);
                // Same two-part encrypted request and ISO-8859-1 reply handling as the account
                // check.
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, get_other_bank_info_post_data);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();
                serverResposnse = sb.toString();

                Log.e("String  server: ", serverResposnse);

                JSONObject jsonObject = new JSONObject(serverResposnse);

                String dyc = jsonObject.getString("response");
                String ivJason = jsonObject.getString("iv");

                IvParameterSpec ivSpecd = blowfishTest.ivBase64Decode(ivJason);
                String decText = blowfishTest.decrypt(dyc, encryption_key, ivSpecd);
                jObj = new JSONObject(decText);

                JSONArray otherBankInfoArray = jObj.getJSONArray(KEY_OTHER_BANK_INFO);
                JSONObject eachObjFromJArr;

                // Each element with ISSUCCESS "Y" clears every list before refilling it, so a
                // later successful element replaces an earlier one. Failed elements leave the
                // lists as they were.
                for (int i = 0; i < otherBankInfoArray.length(); i++) {
                    eachObjFromJArr = otherBankInfoArray.getJSONObject(i);
                    status = eachObjFromJArr.getString(KEY_ISSUCCESS);

                    if (status.equals("Y")) {
                        listOtherBankDetail.clear();
                        obtBankList.clear();
                        listCardRouteNo.clear();
                        cardRouteNoList.clear();
                        if (cardRouteNoFinalList != null)
                            cardRouteNoFinalList.clear();

                        newtoken = eachObjFromJArr.getString("TOKEN");
                        storePreference.putString("token", newtoken);

                        JSONArray listJarr = eachObjFromJArr.getJSONArray(KEY_OB_ROUTING_NUMBER_INFOS);

                        // In other-bank mode this hint row comes first, so every list derived from
                        // listOtherBankDetail starts with a "Select ..." entry at position 0.
                        if (isOtherBankSelected)
                            listOtherBankDetail.add(new OtherBankInfo("Select District", "Select Branch", "Select Bank", "Select Routing Number"));

                        for (int j = 0; j < listJarr.length(); j++) {
                            eachObjFromJArrRoutingNumberInfos = listJarr.getJSONObject(j);

                            String districtName = eachObjFromJArrRoutingNumberInfos.getString(KEY_DISTRICT_NAME);
                            String branchName = eachObjFromJArrRoutingNumberInfos.getString(KEY_BRANCH_NAME);
                            if (isOtherBankSelected) {
                                String bankName = eachObjFromJArrRoutingNumberInfos.getString(KEY_BANK_NAME);
                                String routing_number = eachObjFromJArrRoutingNumberInfos.getString(KEY_ROUTING_NUMBER);
                                listOtherBankDetail.add(
                                        new OtherBankInfo(districtName, branchName, bankName, routing_number)
                                );
                            } else {
                                String rtNoCard = eachObjFromJArrRoutingNumberInfos.getString("rtNoCard");
                                // A JSON null read through getString arrives as the text "null",
                                // so rows whose card routing number is null are skipped.
                                if (!rtNoCard.equals("null")) {
                                    String bankName = eachObjFromJArrRoutingNumberInfos.getString(KEY_BANK_NAME);
                                    String routing_number = eachObjFromJArrRoutingNumberInfos.getString(("rtNoCard"));
                                    listOtherBankDetail.add(
                                            new OtherBankInfo(districtName, branchName, bankName, routing_number)
                                    );
                                    listCardRouteNo.add(eachObjFromJArrRoutingNumberInfos.getString("rtNoCard"));
                                }
                            }
                        }
                    } else {
                        errorReason = eachObjFromJArr.getString(KEY_REASON);
                        warning = eachObjFromJArr.getString(KEY_WARNING);

                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                        } else {
                            newtoken = eachObjFromJArr.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                Result = "";
            } catch (Exception e) {

                Result = "Exception";
                Log.e("exception", e.toString());
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(FundBeneficiaryAddActivity.this);
                    storePreference.putString("buttonAction", "1");

                    // An empty table after a parse means that no success element filled it, or, in
                    // card mode, that no row had a card routing number. The three logout reason
                    // codes delete the stored user and go to login; anything else shows a failure
                    // dialog leading to FundOtherTransferTransactionActivity.
                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(FundBeneficiaryAddActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    } else if (listOtherBankDetail.isEmpty()) {
                        if ("C0001".equals(errorReason) || "C0006".equals(errorReason) || "C0007".equals(errorReason)) {
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryAddActivity.this, getString(R.string.errorHeader),
                                    warning, "Logout", false, LoginActivity.class);
                        } else
                            alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryAddActivity.this, getString(R.string.errorHeader),
                                    "Fund transfer failed.  " + warning, "Done", false, FundOtherTransferTransactionActivity.class);

                    } else {

                        // Card mode only: one entry per row, holding that row's card routing
                        // number, collapsed below into cardRouteNoFinalList in table order.
                        if (!isOtherBankSelected) {
                            for (int i = 0; i < listOtherBankDetail.size(); i++)
                                cardRouteNoList.add(new OtherBankInfo(listOtherBankDetail.get(i).getRoutingNumber(), ""));
                            Log.e("obtBankList: ", cardRouteNoList.toString());
                            Log.e("obtBankList  : ", String.valueOf(cardRouteNoList.size()));

                            // Routing numbers are compared ignoring case and the first row of
                            // each is kept, in arrival order.
                            Map<String, OtherBankInfo> uniqueBank = new LinkedHashMap<>();
                            for (OtherBankInfo cardRoute : cardRouteNoList) {
                                String routeKey = cardRoute.getRoutingNumber().toLowerCase(Locale.ROOT);
                                if (!uniqueBank.containsKey(routeKey))
                                    uniqueBank.put(routeKey, cardRoute);
                            }
                            cardRouteNoFinalList = new ArrayList<>(uniqueBank.values());
                        }


                        // One entry per row, repeats included; the map below collapses them.
                        for (int i = 0; i < listOtherBankDetail.size(); i++)
                            obtBankList.add(new OtherBankInfo(listOtherBankDetail.get(i).getBankName()));

                        Log.e("obtBankList: ", obtBankList.toString());
                        Log.e("obtBankList  : ", String.valueOf(obtBankList.size()));

                        // Bank names are compared ignoring case and the first row of each bank is
                        // kept. Entries keep their arrival order, so the "Select Bank" hint that
                        // listOtherBankDetail starts with in other-bank mode stays at position 0.
                        Map<String, OtherBankInfo> uniqueBank = new LinkedHashMap<>();
                        for (OtherBankInfo otherBank : obtBankList) {
                            String bankKey = otherBank.getBankName().toLowerCase(Locale.ROOT);
                            if (!uniqueBank.containsKey(bankKey))
                                uniqueBank.put(bankKey, otherBank);
                        }
                        List<OtherBankInfo> obLOtherBankInfoOne = new ArrayList<>(uniqueBank.values());
                        Log.e("obtBankList  : ", String.valueOf(obLOtherBankInfoOne.size()));
                        banks = new OtherBankInfo[obLOtherBankInfoOne.size()];
                        banks = obLOtherBankInfoOne.toArray(banks);

                        // Unlocks back navigation once the spinner data is ready.
                        storePreference.putString("buttonAction", "1");

                        adapterBankSpinner = new FundBeneficiaryAddActivity.SpinnerAdapterOBT(getBaseContext(),
                                R.layout.custom_spinner, banks);
                        bankName.setAdapter(adapterBankSpinner);
                        bankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                // Position 0 stores the first bank entry's name in serviceType,
                                // and any other position stores the marker "Already Selected".
                                if (position != 0)
                                    serviceType = "Already Selected";
                                else
                                    serviceType = obtBankList.get(0).getBankName();
                                OtherBankInfo otherBankInfo = adapterBankSpinner.getItem(position);
                                bank = otherBankInfo.getBankName().trim();
                                Log.e("Set Bank Name:", bank);

                                // The district list is cleared only once a districts array exists,
                                // that is from the second bank choice on; the first choice starts
                                // from the empty list.
                                if (districts != null)
                                    obtDistrictList.clear();
                                // Collects the district of every row whose bank name equals the
                                // chosen bank exactly.
                                for (int i = 0; i < listOtherBankDetail.size(); i++) {
                                    if (listOtherBankDetail.get(i).getBankName().equals(bank)) {
                                        obtDistrictList.add(new OtherBankInfo(listOtherBankDetail.get(i).getDistrictName(), true));
                                    }
                                }

                                // Sorting puts equal district names next to each other before they
                                // go into the set below.
                                Collections.sort(obtDistrictList, new Comparator<OtherBankInfo>() {
                                    @Override
                                    public int compare(OtherBankInfo o1, OtherBankInfo o2) {
                                        return o1.getDistrictName().compareToIgnoreCase(o2.getDistrictName());
                                    }
                                });

                                // The comparator returns 0 only for names equal ignoring case and
                                // 1 otherwise, so the set never reorders entries: each new entry
                                // goes after the last one added, and a repeat that is compared
                                // against an equal neighbour is dropped.
                                Set<OtherBankInfo> uniqueDistrict = new TreeSet<>(new Comparator<OtherBankInfo>() {
                                    @Override
                                    public int compare(OtherBankInfo o1, OtherBankInfo o2) {
                                        if (o1.getDistrictName().equalsIgnoreCase(o2.getDistrictName())) {
                                            return 0;
                                        } else return 1;
                                    }
                                });
                                // Added before the sorted districts, so the hint ends up at
                                // position 0 of the district spinner.
                                uniqueDistrict.add(new OtherBankInfo("Select District", true));
                                uniqueDistrict.addAll(obtDistrictList);

                                List<OtherBankInfo> obLOtherBankInfoTwo = new ArrayList<>(uniqueDistrict);
                                districts = new OtherBankInfo[obLOtherBankInfoTwo.size()];
                                districts = obLOtherBankInfoTwo.toArray(districts);

                                adapterDistrictSpinner = new FundBeneficiaryAddActivity.SpinnerAdapterOBT(getBaseContext(),
                                        R.layout.custom_spinner, districts);
                                distName.setAdapter(adapterDistrictSpinner);
                                distName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                        OtherBankInfo otherBankInfo = adapterDistrictSpinner.getItem(position);
                                        district = otherBankInfo.getDistrictName();
                                        Log.e("Set district:", district);

                                        if (branches != null)
                                            obtBranchList.clear();

                                        for (int i = 0; i < listOtherBankDetail.size(); i++) {
                                            if (listOtherBankDetail.get(i).getDistrictName().equals(district)) {
                                                if (listOtherBankDetail.get(i).getBankName().equals(bank)) {
                                                    obtBranchList.add(new OtherBankInfo(
                                                            listOtherBankDetail.get(i).getBranchName(), false, true

                                                    ));
                                                }
                                            }
                                        }

                                        Collections.sort(obtBranchList, new Comparator<OtherBankInfo>() {
                                            @Override
                                            public int compare(OtherBankInfo o1, OtherBankInfo o2) {
                                                return o1.getBranchName().compareToIgnoreCase(o2.getBranchName());
                                            }
                                        });

                                        Set<OtherBankInfo> uniqueBranch = new TreeSet<>(new Comparator<OtherBankInfo>() {
                                            @Override
                                            public int compare(OtherBankInfo o1, OtherBankInfo o2) {
                                                if (o1.getBranchName().equalsIgnoreCase(o2.getBranchName())) {
                                                    return 0;
                                                } else return 1;
                                            }
                                        });

                                        // The hint goes into the list first, so the set, which
                                        // keeps arrival order, puts it at position 0.
                                        List<OtherBankInfo> obLOtherBankInfoThree = new ArrayList<>();
                                        obLOtherBankInfoThree.add(new OtherBankInfo("Select Branch", false, true));
                                        obLOtherBankInfoThree.addAll(obtBranchList);

                                        uniqueBranch.addAll(obLOtherBankInfoThree);

                                        List<OtherBankInfo> obLOtherBankInfo = new ArrayList<>(uniqueBranch);

                                        branches = new OtherBankInfo[obLOtherBankInfo.size()];
                                        branches = obLOtherBankInfo.toArray(branches);

                                        adapterBranchSpinner = new FundBeneficiaryAddActivity.SpinnerAdapterOBT(getBaseContext(),
                                                R.layout.custom_spinner, branches);

                                        branchName.setAdapter(adapterBranchSpinner);
                                        branchName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                                OtherBankInfo otherBankInfo = adapterBranchSpinner.getItem(position);
                                                branch = otherBankInfo.getBranchName();
                                                Log.e("Set branch in Spinner:", branch);

                                                for (int i = 0; i < listOtherBankDetail.size(); i++) {
                                                    if (listOtherBankDetail.get(i).getBankName().equals(bank)) {
                                                        if (listOtherBankDetail.get(i).getDistrictName().equals(district)) {
                                                            if (listOtherBankDetail.get(i).getBranchName().equals(branch)) {
                                                                routingNumber = listOtherBankDetail.get(i).getRoutingNumber();
                                                                Log.e("routine no", routingNumber);
                                                                routingName.setText(listOtherBankDetail.get(i).getRoutingNumber());
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });


                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        // Attaches the same click listeners to both submit buttons again.
                        buttonSubmit();
                    }

                }
            });
        }

    }

    // Both submit buttons run submitAction; the types differ only in which button is shown.
    public void buttonSubmit() {
        btnSumbit1.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                submitAction();
            }
        });

        btnSumbit2.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                submitAction();
            }
        });
    }

    // Checks connectivity, captures the number, validates, then dispatches on the code. "08" and
    // "07" need names accepted by Configuration.isValidPassword (arguments 50 for the name and 70
    // for the receiver) and go through the account check unless the form is in other-bank mode.
    // "111" registers directly. Wallet codes need an accepted name, and "nagad" fetches the
    // account name first.
    public void submitAction() {

        if (!internetDetector.isConnectedToInternet()) {
            alert.showAlertDialog(FundBeneficiaryAddActivity.this, "Internet Connection Error",
                    "Please connect to Internet", false);
            return;
        }

        // Captured before validation because validation reads referenceNoString, not the field.
        referenceNoString = edtAccountNo.getText().toString().trim();

        // Validation fails when accountTypeCode is null, so the equals calls below never see null.
        if (checkManditoryFieldWithValidation()) {

            if (accountTypeCode.equals("08") &&
                    Configuration.isValidPassword(this, name.getText().toString().trim(), 50, "name") &&
                    Configuration.isValidPassword(this, rcvrName.getText().toString().trim(), 70, "receiver name")) {

                if (isOtherBankSelected) {
                    new Thread(new PostData()).start();
                } else {
                    // Tells the check worker to continue into PostData on success; that same check
                    // also supplies cbblRcvrName for the "07" payload.
                    isFromSubmitButton = true;
                    new Thread(new PostDataForAccountValidity()).start();
                }

            } else if (accountTypeCode.equals("07") &&
                    Configuration.isValidPassword(this, name.getText().toString().trim(), 50, "name")) {

                if (isOtherBankSelected) {
                    new Thread(new PostData()).start();
                } else {
                    isFromSubmitButton = true;
                    new Thread(new PostDataForAccountValidity()).start();
                }

            } else if (accountTypeCode.equals("111")) {
                new Thread(new PostData()).start();

            } else if (accountTypeCode.equals("11") || accountTypeCode.equals("rocket") || accountTypeCode.equals("nagad")) {
                if (Configuration.isValidPassword(this, name.getText().toString().trim(), 50, "name")) {
                    if (accountTypeCode.equals("nagad")) {
                        // Here PostData is started from getNagadAccInfo's response callback, after
                        // nagadAccName has been set.
                        getNagadAccInfo();
                    } else
                        new Thread(new PostData()).start();
                }
            }
        } else {
            // Validation has already marked the failing fields, and this toast summarises the
            // failure.
            Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_LONG).show();
        }
    }

    // Registers the beneficiary. It builds the payload for the current code, sends it encrypted,
    // reads the result from the "beneficiary" array, and on success opens the list screen for the
    // entry mode.
    private class PostData implements Runnable {
        boolean internetchecked;

        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(FundBeneficiaryAddActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });

            // Times the whole request, from payload building to the read reply, for logging.
            startTime = System.currentTimeMillis();
            try {
                List<NameValuePair> add_trn_account_out = new ArrayList<>(20);
                add_trn_account_out.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                add_trn_account_out.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                List<NameValuePair> add_trn_account = new ArrayList<>(20);

                // Fields common to every code; the receiver fields below depend on the code.
                add_trn_account.add(new BasicNameValuePair("trn_type", accountTypeCode));
                add_trn_account.add(new BasicNameValuePair("name", name.getText().toString()));
                add_trn_account.add(new BasicNameValuePair("account_no", referenceNoString));

                // Other-bank payload: the receiver name, the routing number and the names from the
                // cascade spinners, plus whether the target is an "account" or a "card".
                if (accountTypeCode.equals("08")) {
                    add_trn_account.add(new BasicNameValuePair("rcvr_name", rcvrName.getText().toString()));
                    add_trn_account.add(new BasicNameValuePair("rcvr_rt_no", routingNumber));
                    add_trn_account.add(new BasicNameValuePair("rcvr_brn_name", branch));
                    add_trn_account.add(new BasicNameValuePair("rcvr_dist_name", district));
                    add_trn_account.add(new BasicNameValuePair("rcvr_bank_name", bank));
                    add_trn_account.add(new BasicNameValuePair("account_type", userBeneficiaryType.toLowerCase()));

                } else if (accountTypeCode.equals("07")) {
                    // The receiver name is the holder name returned by the account check, not
                    // anything the user typed.
                    add_trn_account.add(new BasicNameValuePair("rcvr_name", cbblRcvrName));
                    add_trn_account.add(new BasicNameValuePair("rcvr_rt_no", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_brn_name", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_dist_name", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_bank_name", ""));
                } else if (accountTypeCode.equals("111")) {
                    add_trn_account.add(new BasicNameValuePair("rcvr_name", rcvrName.getText().toString()));
                    add_trn_account.add(new BasicNameValuePair("rcvr_bank_name", bank));
                    add_trn_account.add(new BasicNameValuePair("rcvr_rt_no",
                            cardRouteNoFinalList.get(bankName.getSelectedItemPosition())
                                    .getRoutingNumber()));
                } else if (accountTypeCode.equals("11")) {
                    add_trn_account.add(new BasicNameValuePair("rcvr_name", name.getText().toString()));
                    add_trn_account.add(new BasicNameValuePair("rcvr_rt_no", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_brn_name", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_dist_name", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_bank_name", ""));
                } else if (accountTypeCode.equals("nagad")) {
                    add_trn_account.add(new BasicNameValuePair("rcvr_name", nagadAccName));
                    add_trn_account.add(new BasicNameValuePair("rcvr_rt_no", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_brn_name", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_dist_name", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_bank_name", ""));
                } else {
                    add_trn_account.add(new BasicNameValuePair("rcvr_name", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_rt_no", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_brn_name", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_dist_name", ""));
                    add_trn_account.add(new BasicNameValuePair("rcvr_bank_name", ""));
                }

                add_trn_account.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                add_trn_account.add(new BasicNameValuePair("token", storePreference.getString("token")));
                add_trn_account.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                add_trn_account.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));

                List<NameValuePair> add_trn_account_post_data = new ArrayList<>(20);
                // An encryption failure here is only printed, and the request is still sent with
                // whatever parts were added before the failure.
                try {
                    IvParameterSpec Ivout = blowfishTest.ivGenerator();
                    String IvBase64Out = blowfishTest.ivBase64Encode();
                    String rqstOut = blowfishTest.encrypt(add_trn_account_out, Configuration.ENCRYPTION_KEY, Ivout);
                    add_trn_account_post_data.add(new BasicNameValuePair("post_data_out", rqstOut));
                    add_trn_account_post_data.add(new BasicNameValuePair("iv_out", IvBase64Out));

                    IvParameterSpec Ivin = blowfishTest.ivGenerator();
                    String IvBase64In = blowfishTest.ivBase64Encode();

                    String dh_a_value = storePreference.getString("dh_a_value");
                    String dh_b_value = storePreference.getString("dh_b_value");

                    // The derived key is stored in encryption_key so the reply can be decrypted
                    // with the same key.
                    encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value, dh_a_value);

                    String rqstIn = blowfishTest.encrypt(add_trn_account, encryption_key, Ivin);
                    add_trn_account_post_data.add(new BasicNameValuePair("post_data_in", rqstIn));
                    add_trn_account_post_data.add(new BasicNameValuePair("iv_in", IvBase64In));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                URL url = new URL(posturl);
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, add_trn_account_post_data);

                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();
                serverResposnse = sb.toString();
                Log.e("serverResposnse", serverResposnse);

                stopTime = System.currentTimeMillis();
                elapsedTime = stopTime - startTime;
                Log.e("total time : ", String.valueOf(elapsedTime));

                JSONObject jsonObject = new JSONObject(serverResposnse);

                String dyc = jsonObject.getString("response");
                String ivJason = jsonObject.getString("iv");

                IvParameterSpec ivSpecd = blowfishTest.ivBase64Decode(ivJason);
                String decText = blowfishTest.decrypt(dyc, encryption_key, ivSpecd);

                JSONObject jSonObj = new JSONObject(decText);

                JSONArray beneficiaryArray = jSonObj.getJSONArray("beneficiary");

                JSONObject eachobj;

                // Each element overwrites transactionStatus, so the last element decides which
                // dialog is shown.
                for (int i = 0; i < beneficiaryArray.length(); i++) {
                    eachobj = beneficiaryArray.getJSONObject(i);
                    transactionStatus = eachobj.getString("ISSUCCESS");
                    Log.e("Status:", transactionStatus);

                    if (transactionStatus.equals("Y")) {
                        // On success the MESSAGE text is what the success dialog displays.
                        transactionRefNo = eachobj.getString(KEY_MESSAGE);
                        newtoken = eachobj.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                    } else {
                        errorReason = eachobj.getString(KEY_REASON);

                        warning = eachobj.getString(KEY_WARNING);

                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                        } else {
                            newtoken = eachobj.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                Result = "";
            } catch (Exception e) {
                Result = "Exception";
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(FundBeneficiaryAddActivity.this);
                    storePreference.putString("buttonAction", "1");
                    // A success dialog leads to the list screen for the entry mode; the flags are
                    // checked in the same order backPressEvent uses.
                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(FundBeneficiaryAddActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    } else {
                        if (transactionStatus.equals("Y")) {
                            if (isOnlyBkash) {
                                alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryAddActivity.this, getString(R.string.successHeader),
                                        transactionRefNo, "Done", true, BkashTransferListActivity.class);
                            } else if (isOnlyRocket) {
                                alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryAddActivity.this, getString(R.string.successHeader),
                                        transactionRefNo, "Done", true, RocketTransferListActivity.class);
                            } else if (isOnlyNagad) {
                                alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryAddActivity.this, getString(R.string.successHeader),
                                        transactionRefNo, "Done", true, NagadTransferListActivity.class);
                            } else if (isOnlyRtp) {
                                alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryAddActivity.this, getString(R.string.successHeader),
                                        transactionRefNo, "Done", true, RtpHomeActivity.class);
                            } else {
                                alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryAddActivity.this, getString(R.string.successHeader),
                                        transactionRefNo, "Done", true, FundTransferActivity.class);
                            }
                        } else {

                            // The three logout reason codes delete the stored user before sending
                            // the user to login; other failures show the server's warning.
                            if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryAddActivity.this, getString(R.string.errorHeader),
                                        warning, "Logout", false, LoginActivity.class);
                            } else
                                alert.showErrorConfirmAlertDialog(FundBeneficiaryAddActivity.this, getString(R.string.errorHeader),
                                        warning, "Done", false);
                        }
                    }

                }
            });
        }
    }

    // Looks up the holder name for the typed mobile number. On success it writes the name into the
    // receiver-name field, and an empty name shows an error dialog instead. A JSON parse failure
    // gets its own error text, separate from other exceptions.
    private class GetbKashInfo implements Runnable {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(FundBeneficiaryAddActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });

            try {
                List<NameValuePair> get_beneficiary_info_out = new ArrayList<>(20);
                get_beneficiary_info_out.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                get_beneficiary_info_out.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                List<NameValuePair> get_beneficiary_infol = new ArrayList<>(20);

                get_beneficiary_infol.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                // The typed number is trimmed and sent as mobile_no.
                get_beneficiary_infol.add(new BasicNameValuePair("mobile_no", edtAccountNo.getText().toString().trim()));
                get_beneficiary_infol.add(new BasicNameValuePair("token", storePreference.getString("token")));
                get_beneficiary_infol.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                get_beneficiary_infol.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));

                List<NameValuePair> get_beneficiary_infolpost_data = new ArrayList<>(20);

                IvParameterSpec Ivout = blowfishTest.ivGenerator();
                String IvBase64Out = blowfishTest.ivBase64Encode();
                String rqstOut = blowfishTest.encrypt(get_beneficiary_info_out, Configuration.ENCRYPTION_KEY, Ivout);
                get_beneficiary_infolpost_data.add(new BasicNameValuePair("post_data_out", rqstOut));
                get_beneficiary_infolpost_data.add(new BasicNameValuePair("iv_out", IvBase64Out));

                IvParameterSpec Ivin = blowfishTest.ivGenerator();
                String IvBase64In = blowfishTest.ivBase64Encode();

                String dh_a_value = storePreference.getString("dh_a_value");
                String dh_b_value = storePreference.getString("dh_b_value");

                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value, dh_a_value);

                String rqstIn = blowfishTest.encrypt(get_beneficiary_infol, encryption_key, Ivin);

                get_beneficiary_infolpost_data.add(new BasicNameValuePair("post_data_in", rqstIn));
                get_beneficiary_infolpost_data.add(new BasicNameValuePair("iv_in", IvBase64In));

                URL url = new URL(getbKashInfo);
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, get_beneficiary_infolpost_data);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();

                serverResposnse = sb.toString();
                JSONObject jsonObject = new JSONObject(serverResposnse);
                String encryptedResponse = jsonObject.getString("response");
                String ivJason = jsonObject.getString("iv");

                IvParameterSpec ivSpecd = blowfishTest.ivBase64Decode(ivJason);
                String decText = blowfishTest.decrypt(encryptedResponse, encryption_key, ivSpecd);

                jObj = new JSONObject(decText);
                JSONArray beneficiaryInfoArray = jObj.getJSONArray("get_beneficiary_info");

                JSONObject eachObjFromJArr;


                // Each element overwrites status, so the last element decides the outcome shown.
                for (int i = 0; i < beneficiaryInfoArray.length(); i++) {
                    eachObjFromJArr = beneficiaryInfoArray.getJSONObject(i);
                    status = eachObjFromJArr.getString("ISSUCCESS");

                    if (status.equals("Y")) {
                        newtoken = eachObjFromJArr.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        JSONObject eachJarrObjInner = eachObjFromJArr.getJSONObject("DATA");

                        bName = eachJarrObjInner.getString("name");
                    } else {
                        errorReason = eachObjFromJArr.getString("REASON");
                        warning = eachObjFromJArr.getString("WARNING");
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                        } else {
                            newtoken = eachObjFromJArr.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                Result = "";

            } catch (JSONException je1) {
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(FundBeneficiaryAddActivity.this);
                    storePreference.putString("buttonAction", "1");
                    if (Result.equals("JSONException")) {
                        alert.showAlertDialog(FundBeneficiaryAddActivity.this, getString(R.string.errorHeaderjson),
                                getString(R.string.errorMessagejson), false);
                    } else if (Result.equals("Exception")) {
                        alert.showAlertDialog(FundBeneficiaryAddActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    } else if (status.equals("Y")) {
                        if (bName.equals(""))
                            alert.NoNothingAlertDialog(FundBeneficiaryAddActivity.this, "not valid bKash number");
                        else {
                            rcvrName.setText(bName);
                        }
                    } else {
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryAddActivity.this, getString(R.string.errorHeader),
                                    warning, "Logout", false, LoginActivity.class);
                        } else {
                            alert.NoNothingAlertDialog(FundBeneficiaryAddActivity.this, warning);

                            // On a failed lookup the receiver name is cleared so that no earlier
                            // name stays in the field.
                            rcvrName.setText("");
                        }

                    }
                }
            });
        }
    }

    // The on-screen back icon goes through the same guarded exit as the system back key.
    public void buttonBack() {
        ImageView btnBack = (ImageView) findViewById(R.id.back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressEvent();
            }
        });
    }

    // Runs every check without returning early, so every failing field gets its error mark and
    // toast in one pass, and returns false if any check failed. It reads referenceNoString, so
    // submitAction has to set that first.
    private Boolean checkManditoryFieldWithValidation() {
        boolean valid = true;

        // The picker is checked only while it is visible; a picker hidden by the intent or by
        // wallet mode is skipped.
        if ((accountType.getVisibility() == View.VISIBLE) && (accountType.getSelectedItem().toString().equals("Select"))) {
            Toast.makeText(getBaseContext(), "Please select account type.", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        if ((( name.getText().toString().length() == 0))) {
            name.setError("Field cannot be left blank.");
            Toast.makeText(getBaseContext(), "Name field cannot be left blank.", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        // A receiver name is required only for code "08".
        if (("08".equals(accountTypeCode) && ( rcvrName.getText().toString().length() == 0))) {
            rcvrName.setError("Field cannot be left blank.");
            Toast.makeText(getBaseContext(), "Name field cannot be left blank.", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        if ("11".equals(accountTypeCode)) {
            if (rcvrName.getText().toString().length() > 0) {
            }
        }

        if (referenceNoString.length() < 1) {
            edtAccountNo.setError("Reference No is required!");
            valid = false;
            Toast.makeText(getBaseContext(), "Reference No is required.", Toast.LENGTH_SHORT).show();
        }

        // For cards the number must be 13 to 17 characters long; for example, 12 fails here and 18
        // fails the next check.
        if (!isOtherBankSelected && "111".equals(accountTypeCode)) {
            if (referenceNoString.length() < 13) {
                edtAccountNo.setError("Reference No is required!");
                valid = false;
                Toast.makeText(getBaseContext(), "Reference should not be less than 13 digit.", Toast.LENGTH_SHORT).show();
            }
        }

        // The 17-character cap applies to every code, including cards, whose field accepts up to
        // 20.
        if (referenceNoString.length() > 17) {
            edtAccountNo.setError("Reference No is required!");
            valid = false;
            Toast.makeText(getBaseContext(), "Reference should not be greater than 17 digit.", Toast.LENGTH_SHORT).show();
        }

        // Applies to every type except card, whose bank list has no hint row. A spinner with no
        // adapter reports -1, so types that never load banks pass this check.
        if (bankName.getSelectedItemPosition() == 0 && !"111".equals(accountTypeCode)) {
            Toast.makeText(this, "Please select a Bank Name.", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        if (accountTypeCode == null) {

            Toast.makeText(this, "Please, select Account Type", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        // A branch or district still on its hint row, or never chosen, fails other-bank
        // validation.
        if ("08".equals(accountTypeCode) && (branch == null || branch.equals("Select Branch"))) {
            Toast.makeText(getBaseContext(), "Please select a Branch Name.", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if ("08".equals(accountTypeCode) && (district == null || district.equals("Select District"))) {
            Toast.makeText(getBaseContext(), "Please select a  Branch Name.", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }

    // Draws each row from the activity's beneficiaryTypeList by position, with the icon hidden. A
    // new view is inflated on every call, so convertView is never reused.
    public class beneficiaryTypeAdapter extends ArrayAdapter<String> {
        public beneficiaryTypeAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView,
                                  ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_spinner, parent,
                    false);

            TextView main_text = (TextView) mySpinner
                    .findViewById(R.id.text_main_seen);
            main_text.setText(beneficiaryTypeList[position]);
            ImageView main_image = (ImageView) mySpinner.findViewById(R.id.imageView1);

            //account image
            main_image.setVisibility(View.GONE);

            return mySpinner;
        }
    }

    // Uses the same layout, but the text comes from the activity's account array rather than the
    // objects passed in. The row count still comes from those objects, so a one-item adapter shows
    // account[0].
    public class AccountTypeAdapter extends ArrayAdapter<String> {
        public AccountTypeAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent){
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView main_text = mySpinner.findViewById(R.id.text_main_seen);
            main_text.setText(account[position]);
            ImageView main_image = mySpinner.findViewById(R.id.imageView1);

            //account image
            main_image.setVisibility(View.GONE);
            return mySpinner;
        }
    }

    // Asks the server, through EfPostReqWithUserCredHTTP, for the name on the typed account. The
    // response string is stored as nagadAccName and PostData starts, while an error shows the
    // given detail. The progress callbacks lock and unlock the screen.
    private void getNagadAccInfo() {
        String posturl = Configuration.BASE_URL + "info_pull/get_nagad_acc_info";
        EfPostReqWithUserCredHTTP nagadAccInfoReq = new EfPostReqWithUserCredHTTP(this, "");
        List<NameValuePair> params = new ArrayList<>(20);
        params.add(new BasicNameValuePair("type", "nagad"));
        params.add(new BasicNameValuePair("account_number", edtAccountNo.getText().toString().trim()));
        nagadAccInfoReq.PostForReqData(posturl, params, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String response) {
                nagadAccName = response;
                new Thread(new PostData()).start();
            }

            @Override
            public void getErrorResponse(String errorDetail, String errorResponse) {
                alert.showAlertDialog(FundBeneficiaryAddActivity.this, "Failed!!", errorDetail, false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(FundBeneficiaryAddActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(FundBeneficiaryAddActivity.this);
            }
        });
    }

    // Renders one OtherBankInfo per row, so one adapter serves the bank, district and branch
    // spinners. The label is the branch name if it is non-null, otherwise the district name if it
    // is non-null, otherwise the bank name if it is non-empty.
    public class SpinnerAdapterOBT extends ArrayAdapter<OtherBankInfo> {
        OtherBankInfo[] obtInfos;

        public SpinnerAdapterOBT(Context context, int textViewResourceId, OtherBankInfo[] obtInfoArray) {
            super(context, textViewResourceId, obtInfoArray);
            // The array is kept so getCustomView can read the fields of each entry by position.
            this.obtInfos = obtInfoArray;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView,
                                  ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_spinner, parent,
                    false);

            TextView main_text = (TextView) mySpinner
                    .findViewById(R.id.text_main_seen);
            ImageView main_image = (ImageView) mySpinner
                    .findViewById(R.id.imageView1);
            //account image
            main_image.setVisibility(View.GONE);

            if (obtInfos[position].getBankName() != null) {
                if (!obtInfos[position].getBankName().isEmpty()) {
                    main_text.setText(obtInfos[position].getBankName());
                } else {
                    Log.d("add_spinner", "in else block" + obtInfos[position].getRoutingNumber());
                }
            }
            if (obtInfos[position].getDistrictName() != null) {
                main_text.setText(obtInfos[position].getDistrictName());
            }
            if (obtInfos[position].getBranchName() != null) {
                main_text.setText(obtInfos[position].getBranchName());
            }
            return mySpinner;
        }
    }

    // sessionOut is called again on every resume, just as initializeComponent calls it.
    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut(getApplicationContext());
    }

    // Every touch or key press also calls sessionOut.
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    // Leaving is refused while a request is marked as running and the device is online. When
    // offline, or once no request is running, it opens the list screen for the entry mode and
    // finishes this activity.
    private void backPressEvent() {


        if (!storePreference.getString("buttonAction").equals("1") &&
                internetDetector.isConnectedToInternet()) {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
        } else {
            if (isOnlyBkash) {
                startActivity(new Intent(this, BkashTransferListActivity.class));
            } else if (isOnlyRocket) {
                startActivity(new Intent(this, RocketTransferListActivity.class));
            } else if (isOnlyNagad) {
                startActivity(new Intent(this, NagadTransferListActivity.class));
            } else if (isOnlyRtp) {
                startActivity(new Intent(this, RtpHomeActivity.class));
            } else {
                startActivity(new Intent(this, FundTransferActivity.class));
            }
            finish();
        }
    }

    // System back goes through the same guarded exit instead of finishing directly.
    @Override
    public void onBackPressed() {
        backPressEvent();
    }

}
