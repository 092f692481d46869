/*
 * Runs the credit card bill payment screen: the user picks a source account and a card
 * beneficiary, enters an amount, narration and PIN, confirms, and is then sent to
 * FundTranasferOTPActivity once an OTP has been generated. onCreate reads the card type and
 * payment type from the intent, wires the views, and loads source accounts and beneficiaries.
 * Beneficiaries come either from the locally cached accounts, for own-card payments, or from the
 * beneficiary endpoint for every other payment type. Submitting runs field validation, then a
 * confirmation dialog showing the projected balance, then goForOTP, whose reply is packed into a
 * Bundle for the next screen. A shared-preference flag named buttonAction is "0" while a request
 * runs and "1" otherwise, and goBack reads it to block leaving mid-request.
 */
package com.zenneto.cbbl.activity.creditCardBill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.adapters.creditCardAdapter.SpinnerBankNameAdapter;
import com.zenneto.cbbl.adapters.creditCardAdapter.SpinnerCardAdapter;
import com.zenneto.cbbl.configurationAndSettings.AccountNegativeBalanceCheckClass;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.ValidationUtil;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.AccountDetailsInfo;
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.ModelCreditCardBankList;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form state as fields because the spinner listeners, the network callbacks and the
 * submit chain all read and write the same values, such as accNo, accId, currentBalance,
 * routingNumber and bankName.
 */
public class CreditCardBillPayment extends AppCompatActivity {
    private int checkStatus;
    private SpinnerCardAdapter adapterUserAccount;
    String headerTitle;
    public static final String KEY_REASON = "REASON";
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    public static final String KEY_TRANS_REF = "TRN_REF";
    public static final String KEY_WARNING = "WARNING";

    private ImageView imgCardType, imgEmail, imgSms;
    private Spinner spinnerInputFrom;
    Spinner cardBeneficiary;


    String accType;
    String status;
    String dyc = null;
    String Result = "";
    String token;
    /**
     * OTP delivery channel sent to the server and forwarded to the next screen.
     * authenticationIsPinOrOTP sets it to "sms" or "pin", and the two channel icons switch it
     * between "sms" and "email".
     */
    String otpChannel;
    String transactionStatus;
    String otpId;

    private EditText etBank;
    String type;
    String accId;
    String getOtherBankInfoUrl;
    String getBeneficiaryInfoUrl;
    String serverResposnse;

    UserAccountInfo[] accountNumbers;
    String accName;
    ArrayList<AccountDetailsInfo> listAccountDetail = new ArrayList<>();
    JSONObject jObj = null;
    AlertDialogManager alert = new AlertDialogManager();
    InternetConnectionDetector internetDetector;
    HttpsClientsClass htttpsClients;
    ArrayList<UserAccountInfo> tempAccInfoListFrmDb = new ArrayList<>();
    /**
     * Cached user profile entries from UserSingleTonDatabase. Entry 0 supplies the authentication
     * mode, the user name in the confirmation dialog and the holder name on own-card beneficiary
     * rows.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    /**
     * Rows for the beneficiary spinner. Index 0 is always a "Select" placeholder and real entries
     * follow it, so position 0 means nothing has been chosen.
     */
    ArrayList<BeneficiaryAccountInfo> beneficiaryList = new ArrayList<>();
    /**
     * Full card numbers kept parallel to beneficiaryList. Both lists are cleared together, both
     * get a placeholder at index 0, and each beneficiary appends exactly one entry to each. A
     * spinner position therefore indexes the matching unmasked number, and adding to one list
     * without the other would pair a row with the wrong card.
     */
    List<String> cardNumberUnMask = new ArrayList<>();
    UserSingleTonDatabase database;
    LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();
    ValidationUtil validate = new ValidationUtil();
    private Handler handler = new Handler();
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    private String requestOTPUrl;
    AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass();

    String newtoken;
    String transferAmount;
    String encryption_key;
    private List<ModelCreditCardBankList> bankNameList = new ArrayList<>();

    /**
     * Available balance of the selected source account, as a string filled in by the asynchronous
     * balance callback. Validation and the confirmation dialog parse it as a double; it is null
     * until the first balance arrives.
     */
    String currentBalance, serviceType;
    Double amountAfterTransfer;
    String amountString;
    String destinationAccountString;
    /**
     * otpType is sent with every OTP request and forwarded to the next screen under the same key.
     */
    String bank, branch, district, accNo, otpType = "account_to_card_transfer", errorReason;
    String skyId, warning;
    private boolean bsuccess;
    private String bmsg;
    String cardNumber;
    private TextView txtAvailableBalanceOnly, textAvlBalanceLbl;


    private int mDelay = 500;
    Boolean otpChecked = false;
    List<NameValuePair> nameValuePairsIn = new ArrayList<>(20);
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    InputStream is;

    private Spinner spinnerBankName;
    private SpinnerBankNameAdapter spinnerBankNameAdapter;
    private EditText etCardNumber, etCardholderName, etBillAmount, etNarration;
    private String bankName, routingNumber, rcvr_brn_name, rcvr_dist_name, rcvr_rt_no, rcvr_bank_name, rcvr_name;
    Button btnSubmit;
    ModelCreditCardBankList[] bankNameByCardType;
    private String cardType;
    /**
     * Server-side card key derived from cardType in setCardImage, for example "Master" becomes
     * "master_card". It is sent as card_type when beneficiaries are fetched.
     */
    private String cardType2;
    /**
     * Intent extra. The value "own_acc_card" builds beneficiaries from the user's own cached
     * cards; any other value loads saved beneficiaries from the server.
     */
    private String paymentType;
    RelativeLayout holderFull;
    private String transferType;
    LinearLayout pinLayout;
    private ConstraintLayout otpLayout;
    EditText ext_pin;
    /**
     * Starts as an empty string, so the equals checks on it in authenticationIsPinOrOTP,
     * validation and goForOTP always have a non-null value when no profile is cached.
     */
    private String authenticationMode = "";
    /**
     * Array snapshot of beneficiaryList. It is handed to the adapter and also read directly by
     * getCustomView, so both see the same rows.
     */
    BeneficiaryAccountInfo[] beneficiaryAccountType;
    BeneficiaryAccountTypeAdapter beneficiaryAdapter;
    long startTime, stopTime, elapsedTime;
    SharedPreferencesClass storePreference;
    String statusMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Inflate Activity View
        setContentView(R.layout.activity_card_bill_payment);

        /* Initial Setup */
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        // The order matters. getIntentData must run before setHeaderTitle and setCardImage, which
        // read cardType. init and initializeComponent create the views, database and
        // internetDetector before anything uses them. setCardImage must set cardType2 before
        // getUserAccountInfo requests beneficiaries by card type.
        getIntentData();
        setHeaderTitle();
        init();
        initializeComponent();
        urlInit();
        setCardImage();

        checkBoxClickListener();
        defaultOtpListener();
        buttonSubmit();
        buttonBack();
        // This runs after checkBoxClickListener and defaultOtpListener, so the otpChannel value it
        // sets stays in effect until the user taps a channel icon.
        authenticationIsPinOrOTP();

        // Request helper used by the server branch of getBeneficiaryList; goForOTP creates its own
        // instance for each call.
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(CreditCardBillPayment.this, "");

        // Accounts and beneficiaries load only when a connection exists. The second check shows an
        // explicit alert when offline, so the empty form has an explanation.
        if (internetDetector.isConnectedToInternet(CreditCardBillPayment.this, alert)) {
            getUserAccountInfo();
        }
        if (!internetDetector.isConnectedToInternet()) {
            alert.showAlertDialog(CreditCardBillPayment.this, "Internet Connection Error",
                    "Please connect to Internet", false);
        }
    }

    /**
     * Takes the authentication mode from the first cached profile and shows the OTP channel
     * section, the PIN field, or both. "otp" and "otp_pin" default the channel to sms, and "pin"
     * sets otpChannel to "pin". The three ifs test distinct values, so at most one runs. Any other
     * mode, including the empty default, leaves the layouts and otpChannel untouched.
     */
    private void authenticationIsPinOrOTP() {

        if (!database.getUserGeneralInfoList().isEmpty()) {
            tempGeneralList = database.getUserGeneralInfoList();
            authenticationMode = tempGeneralList.get(0).getAuthenticationMode();
        }
        if (authenticationMode.equals("otp")) {
            otpLayout.setVisibility(View.VISIBLE);
            pinLayout.setVisibility(View.GONE);
            otpChannel = "sms";
        } if (authenticationMode.equals("pin")) {
            otpLayout.setVisibility(View.GONE);
            pinLayout.setVisibility(View.VISIBLE);
            otpChannel = "pin";
        } if (authenticationMode.equals("otp_pin")) {
            otpLayout.setVisibility(View.VISIBLE);
            pinLayout.setVisibility(View.VISIBLE);
            otpChannel = "sms";
        }
    }


    /**
     * Fills beneficiaryList and cardNumberUnMask, then binds the spinner. For "own_acc_card" this
     * happens synchronously from the cached accounts. Otherwise it posts trn_type and card_type to
     * beneficiary/get_beneficiary_list and builds the lists inside the response callback, so the
     * spinner is bound only after the reply arrives.
     */
    void getBeneficiaryList() {
        if (paymentType.equals("own_acc_card")) {
            beneficiaryList.clear();
            cardNumberUnMask.clear();
            cardNumberUnMask.add("");
            beneficiaryList.add(new BeneficiaryAccountInfo(" ", " ", "Select", " ", " ", " ", " ", " "));
            // Keeps only accounts whose type code is "cc" or "pc" in any letter case and whose
            // credit flag is "1". For example, accounts coded SA, CC with credit "1" and PC with
            // credit "0" yield one row, leaving beneficiaryList at size 2 including the
            // placeholder.
            for (int i = 0; i < tempAccInfoListFrmDb.size(); i++) {
                if (tempAccInfoListFrmDb.get(i).getAccountTypeCode().toLowerCase().equals("cc")
                        || tempAccInfoListFrmDb.get(i).getAccountTypeCode().toLowerCase().equals("pc")) {
                    if (tempAccInfoListFrmDb.get(i).getCredit().toLowerCase().equals("1")) {
                        // The full number goes into cardNumberUnMask, while the spinner row is
                        // built from the masked form.
                        cardNumberUnMask.add(tempAccInfoListFrmDb.get(i).getAccountNo());
                        String nameAccount_number = tempAccInfoListFrmDb.get(i).getAccName();
                        beneficiaryList.add(new BeneficiaryAccountInfo(Configuration.getMaskingString(tempAccInfoListFrmDb.get(i).getAccountNo()),
                                tempAccInfoListFrmDb.get(i).getAccName(), nameAccount_number,
                                tempGeneralList.get(0).getUserName(), "", "", "", "Community Bank Bangladesh PLC",
                                "",""));
                    }
                }
            }

            initFormCardBeneficiaryAdapter();
        } else {
            // nameValuePairsIn is a shared field, so it is cleared before use to keep parameters
            // from an earlier call out of this request.
            nameValuePairsIn.clear();
            nameValuePairsIn.add(new BasicNameValuePair("trn_type", "credit_card_payment"));
            nameValuePairsIn.add(new BasicNameValuePair("card_type", cardType2));
            efPostReqWithUserCredHTTP.PostForReqData(Configuration.BASE_URL + "beneficiary/get_beneficiary_list", nameValuePairsIn,
                    new EfPostReqWithUserCredHTTP.EfPostResponse() {
                        @Override
                        public void showProgressbar() {
                            InternetConnectionDetector.uiInvisible(CreditCardBillPayment.this);
                            // Setting buttonAction to "0" makes goBack refuse navigation while the
                            // list is loading.
                            storePreference.putString("buttonAction", "0");
                        }

                        @Override
                        public void getResponse(String response) {
                            // Restores back navigation as soon as a reply arrives, before the
                            // reply is parsed.
                            storePreference.putString("buttonAction", "1");
                            try {
                                // The reply must be a JSON array whose elements carry every key
                                // read below. getString throws JSONException on a missing key.
                                // That is caught below, so the spinner gets no new adapter and the
                                // lists keep whatever was added before the failure.
                                JSONArray jsonArray = new JSONArray(response);
                                beneficiaryList.clear();
                                cardNumberUnMask.clear();
                                cardNumberUnMask.add("");
                                // The placeholder row and the empty string added just above keep
                                // both lists aligned at index 0.
                                beneficiaryList.add(new BeneficiaryAccountInfo(" ", " ", "Select", " "," ", " ", " ", " ","",""));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    Log.e("Number " + i + "JSONArray", "beneficiary entry received");

                                    // name is the masked number used for display, while cardNumber
                                    // keeps the full number for the request.
                                    String name = Configuration.getMaskingString(object.getString("accountNumber"));
                                    cardNumber = object.getString("accountNumber");
                                    String labelText = object.getString("name");
                                    // The spinner label is the masked number, " - ", then the
                                    // saved beneficiary name.
                                    String accountNumber =name + " - " + labelText;
                                    String trn_type = object.getString("trnType");
                                    String beneficiaryID = object.getString("accountRegisterId");
                                    String rcvr_name = object.getString("rcvrName");
                                    String rcvr_rt_no = object.getString("rcvrRtNo");
                                    String rcvr_brn_name = object.getString("rcvrBranName");
                                    String rcvr_dist_name = object.getString("rcvrDistName");
                                    String rcvr_bank_name = object.getString("rcvrBankName");

                                    // Appended in the same iteration as the beneficiaryList row
                                    // below, which keeps the two lists index-aligned.
                                    cardNumberUnMask.add(cardNumber);
                                    beneficiaryList.add(new BeneficiaryAccountInfo(name, labelText, accountNumber, rcvr_name, rcvr_rt_no,
                                            rcvr_brn_name, rcvr_dist_name, rcvr_bank_name,trn_type,beneficiaryID));

                                }
                                initFormCardBeneficiaryAdapter();

                            } catch (JSONException e) {
                                Log.e("on exception", e.toString());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void getErrorResponse(String header, String message) {
                            // Without a beneficiary list the form cannot be completed, so
                            // confirming the dialog closes the screen.
                            new SweetAlertDialog(CreditCardBillPayment.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Attention")
                                    .setContentText("<p>" + header + "</p>")
                                    .setConfirmText("OK")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void hideProgressbar() {
                            // Restores the UI and back navigation whether the request succeeded or
                            // failed.
                            InternetConnectionDetector.uiVisible(CreditCardBillPayment.this);
                            storePreference.putString("buttonAction", "1");
                        }
                    });
        }

    }

    private void initFormCardBeneficiaryAdapter() {
        // A size of 1 means only the placeholder exists. In that case no adapter is bound, and an
        // alert that finishes the screen explains why, worded by paymentType.
        if (beneficiaryList.size() > 1) {
            beneficiaryAccountType = beneficiaryList.toArray(new BeneficiaryAccountInfo[beneficiaryList.size()]);
            beneficiaryAdapter = new BeneficiaryAccountTypeAdapter(getBaseContext(), R.layout.custom_spinner, beneficiaryAccountType);
            cardBeneficiary.setAdapter(beneficiaryAdapter);
            // The selection listener is attached after the adapter is set, so it reads items from
            // this adapter.
            fromCardBen();
        } else {
            if (paymentType.equals("own_acc_card")) {
                alert.showAlertDialogFinish(CreditCardBillPayment.this, "Failed!", "No card found.\nPlease add card.",
                        "OK", false);

            } else
                alert.showAlertDialogFinish(CreditCardBillPayment.this, "Failed!", "No Beneficiary Found!",
                        "OK", false);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut is called on every resume and, in onUserInteraction, on every touch or key
        // event. Session-timeout handling in AlertDialogManager is therefore invoked whenever the
        // user is active on this screen.
        alert.sessionOut(getApplicationContext());

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    private void setHeaderTitle() {
        // For example, cardType "VISA" gives "VISA Card Bill Pay". A missing extra gives the
        // own-card title.
        if (cardType != null) {
            headerTitle = cardType + " Card Bill Pay";
        } else {
            headerTitle = "Own Card Bill Pay";

        }
        TextView textView = findViewById(R.id.title);
        textView.setText(headerTitle);
    }

    private void getIntentData() {
        Intent intent = getIntent();

        // Both extras stay null when absent. A null cardType selects the own-card header and
        // leaves cardType2 unset.
        if (intent != null) {
            cardType = intent.getStringExtra("cardTypes");
            paymentType = intent.getStringExtra("paymentType");
        }

    }

    private void setCardImage() {
        if (cardType != null) {
            // Maps the display name from the intent to an icon and a server key. A value not
            // listed here leaves the icon and cardType2 unchanged.
            switch (cardType) {
                case "Diners Club":
                    imgCardType.setImageResource(R.drawable.card_dinners_club_light);
                    cardType2 = "diners_club";
                    break;
                case "Union Pay":
                    imgCardType.setImageResource(R.drawable.card_union_pay_light);
                    cardType2 = "union_pay";
                    break;
                case "JCB":
                    imgCardType.setImageResource(R.drawable.card_jcb_light);
                    cardType2 = "jcb";
                    break;
                case "Master":
                    imgCardType.setImageResource(R.drawable.card_master_light);
                    cardType2 = "master_card";
                    break;
                case "AMEX":
                    imgCardType.setImageResource(R.drawable.card_amex_light);
                    cardType2 = "amex";
                    break;
                case "VISA":
                    imgCardType.setImageResource(R.drawable.card_visa_light);
                    cardType2 = "visa";
                    break;
            }

        }
    }

    //Initialize all the Layout Elements
    private void init() {
        txtAvailableBalanceOnly = findViewById(R.id.txt_balance_only);
        textAvlBalanceLbl = findViewById(R.id.text_avl_balnce);
        imgCardType = findViewById(R.id.img_card_type);
        imgSms = findViewById(R.id.sms);
        otpLayout = findViewById(R.id.my_otp);
        imgEmail = findViewById(R.id.email);

        spinnerInputFrom = findViewById(R.id.spinner_from_acc);
        spinnerBankName = findViewById(R.id.spinner_bank_name);
        etCardNumber = findViewById(R.id.et_card_number);
        etCardholderName = findViewById(R.id.et_cardholder_name);

        etBillAmount = findViewById(R.id.et_bill_amount);
        etNarration = findViewById(R.id.et_narration);
        etBank = findViewById(R.id.et_bank_name);
        // Long-press is disabled on the card number, holder name and bank fields, so the text
        // selection menu does not open on them.
        etCardNumber.setLongClickable(false);
        etCardholderName.setLongClickable(false);
        etBank.setLongClickable(false);

        btnSubmit = findViewById(R.id.btn_submit);

    }

    public void initializeComponent() {
        //Session out listener
        alert.sessionOut(getApplicationContext());
        htttpsClients = new HttpsClientsClass();
        blowfishTest = new BlowfishTest();
        storePreference = new SharedPreferencesClass(CreditCardBillPayment.this);
        token = storePreference.getString("token");
        // buttonAction starts at "1", so back navigation works before any request has started.
        storePreference.putString("buttonAction", "1");
        dhalgorithm = new DHKEAlgorithm();
        internetDetector = new InternetConnectionDetector(CreditCardBillPayment.this);
        cardBeneficiary = findViewById(R.id.spinner_card_ben);

        //Initialize database object to get the instance of the SingleTon class
        database = UserSingleTonDatabase.getInstance();
        // Initializing the arraylist object from the db which is returned by getUserAccountInfoList() method

        //General Information
        if (!database.getUserGeneralInfoList().isEmpty()) {
            tempGeneralList = database.getUserGeneralInfoList();
        }
        //Account Info
        if (!database.getUserAccountInfoList().isEmpty()) {
            tempAccInfoListFrmDb = database.getUserAccountInfoList();
        }
        pinLayout=findViewById(R.id.pinLayout);
        ext_pin=findViewById(R.id.ext_pin);
    }

    private void urlInit() {

        requestOTPUrl = Configuration.BASE_URL + "skyotp/generate";
    }

    // back to previous screen button method
    public void buttonBack() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void goBack() {
        // For example, buttonAction "0" while online shows the wait toast. Being offline lets the
        // user leave even mid-request, because a stalled request would otherwise trap them.
        String buttonAction = storePreference.getString("buttonAction");

        if (buttonAction.equals("1") || !internetDetector.isConnectedToInternet()) {
            super.onBackPressed();


        } else {
            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    /**
     * Copies the chosen beneficiary's card number, bank name, holder name and routing number into
     * the form. These values are later read by validation and goForOTP. Position 0 is the
     * placeholder and changes nothing.
     */
    void fromCardBen() {

        cardBeneficiary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                if (position > 0) {
                    BeneficiaryAccountInfo beneficiaryObj = beneficiaryAdapter.getItem(position);
                    etCardNumber.setText(beneficiaryObj.getAccountNo());
                    etBank.setText(beneficiaryObj.getRcvr_bank_name());
                    bankName = beneficiaryObj.getRcvr_bank_name();
                    String rcvName = beneficiaryObj.getRcvr_name();
                    etCardholderName.setText(rcvName);
                    routingNumber = beneficiaryObj.getRcvr_rt_no();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    private void getUserAccountInfo() {

        // Source accounts are bound first and beneficiaries second. In the server branch,
        // beneficiaries arrive later through the callback.
        fromAccNumber();

        getBeneficiaryList();
    }

    /**
     * Binds the source account spinner from AccountNumberGenerator. On selection, the handler
     * reads AccountNumberGenerator.accountNumberList at the same index, so that list must match
     * the adapter's rows, including a placeholder at index 0.
     */
    public void fromAccNumber() {

        spinnerInputFrom.setAdapter(AccountNumberGenerator.getAccountList(this, true,
                "account_number", false, ""));

        spinnerInputFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Clears the error background that validation may have set on this spinner.
                spinnerInputFrom.setBackgroundResource(R.drawable.background_edittext);

                if (i != 0) {
                    accNo = AccountNumberGenerator.accountNumberList.get(i).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(i).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(i).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(i).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(i).getAccName();
                    // The balance text is blanked until the asynchronous balance call returns for
                    // the new account.
                    txtAvailableBalanceOnly.setText("");
                    textAvlBalanceLbl.setText("Available Balance");


                    AccountNumberGenerator.getAccountBalance(CreditCardBillPayment.this, accId, type, accNo,
                            new AccountNumberGenerator.CallBackForBalance() {
                                @Override
                                public void getBalance(String avlBalance, String crnCode) {
                                    // currentBalance is updated only here, so a submit before this
                                    // callback runs sees the previous account's balance or null.
                                    currentBalance = avlBalance;
                                    txtAvailableBalanceOnly.setText("BDT " + Configuration.changeAnnotation(currentBalance));

                                }
                            }
                    );


                } else {
                    // Choosing the placeholder shows N/A but leaves accNo, accId and
                    // currentBalance at their last values; validation rejects position 0
                    // separately.
                    txtAvailableBalanceOnly.setText("N/A");
                    textAvlBalanceLbl.setText("Available Balance");

                }
                Log.e("From Account ", "mesg: " + accNo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void buttonSubmit() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection is checked before any field is read, so nothing is validated
                // offline.
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(CreditCardBillPayment.this, "Internet Connection Error",
                            "Please connect to Internet", false);
                    return;
                }
                // amountString must be captured before validation, because
                // checkMandatoryFieldWithValidation reads it to test for a blank amount.
                amountString = etBillAmount.getText().toString().trim();

                if (checkMandatoryFieldWithValidation()) {
                    Boolean isValid = isNarrationTextValid(etNarration.getText().toString().trim());
                    if (isValid) {
                        transferAmount = amountString;
                        // transferAmount takes the validated amount, which requestForConfirmDialog
                        // parses as a double.
                        requestForConfirmDialog();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_SHORT).show();
                }

            }

        });

    }

    private Boolean checkMandatoryFieldWithValidation() {
        // Every check runs without an early return, so each invalid field gets its own error
        // marker. The method returns false if any check fails.
        Boolean valid = true;

        int selectedCardBeneficiary = cardBeneficiary.getSelectedItemPosition();

        if (selectedCardBeneficiary < 1) {
            Toast.makeText(this, "Please Select Beneficiary", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        if (amountString.length() < 1) {
            etBillAmount.setError("Field cannot be left blank.");
            valid = false;
        }
        // A null selection means the adapter has no rows at all; position 0 below means only the
        // placeholder is selected.
        if (spinnerInputFrom.getSelectedItem() == null) {
                Toast.makeText(getBaseContext(), "You must have From account", Toast.LENGTH_LONG).show();
            spinnerInputFrom.setBackgroundResource(R.drawable.button_error);
            valid = false;
        }
        if (spinnerInputFrom.getSelectedItemPosition() == 0) {
            Toast.makeText(getBaseContext(), "Please, select an account", Toast.LENGTH_LONG).show();
            spinnerInputFrom.setBackgroundResource(R.drawable.button_error);
            valid = false;

        }
        String cardNumberText = etCardNumber.getText().toString().trim();
        if (cardNumberText.isEmpty()) {
            etCardNumber.setError("Please, provide your card number");
            valid = false;
        } else if (cardNumberText.length() < 14) {
            etCardNumber.setError("Please, provide valid card number");
            valid = false;
        }

        String cardHolderNameText = etCardholderName.getText().toString().trim();
        if (cardHolderNameText.isEmpty()) {
            etCardholderName.setError("Please, provide cardholder name");
            valid = false;
        }

        String narrationText = etNarration.getText().toString().trim();
        if (narrationText.isEmpty()) {
            etNarration.setError("Please, write a narration");
            valid = false;
        }

        // The PIN field is required in every mode except "otp", which covers "pin", "otp_pin" and
        // any unrecognised mode.
        if (ext_pin.getText().toString().isEmpty() && !authenticationMode.equals("otp")) {
            ext_pin.setError("Pin is required!");
            valid = false;
        }

        try {
            // A balance below 1, such as "0.75", is rejected with a toast. A null or non-numeric
            // balance throws, and the catch marks the form invalid without a message. The amount
            // is compared with the balance only later, in the confirmation step.
            if (Double.parseDouble(currentBalance) < 1) {
                Toast.makeText(this, "Insufficient source balance.", Toast.LENGTH_SHORT).show();
                valid = false;
            }
        } catch (Exception e) {
            // balance not loaded or not a number
            valid = false;
        }


        return valid;
    }

    /**
     * Returns true for an empty narration. Otherwise the text must match as a whole either one
     * single non-word character or a run of letters, digits and spaces. For example "Bill for May"
     * passes, "Bill-May" fails because punctuation is mixed with letters, and an underscore fails
     * because it counts as a word character. Passing text then goes through the length check.
     */
    private boolean isNarrationTextValid(String narrationText) {
        boolean valid;

        final String specialCharacterRegex = "[\\W]|([a-zA-Z0-9 ]+)";
        Pattern pattern = Pattern.compile(specialCharacterRegex);

        Matcher matcher = pattern.matcher(narrationText);
        valid = matcher.matches();

        if (narrationText.isEmpty()) {

            valid = true;

        } else if (valid) {
            // Space counts as \W here, so any text that passed the first pattern only fails this
            // one when it is longer than 35 characters. For example, 36 letters trigger the length
            // toast.
            final String maxLengthRegex = "[0-9a-zA-Z\\W]{1,35}";
            pattern = Pattern.compile(maxLengthRegex);

            matcher = pattern.matcher(narrationText);
            valid = matcher.matches();


            if (!valid) {
                Toast.makeText(getBaseContext(), "Maximum 35 Character allowed in narration fields", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getBaseContext(), "Special character not allowed in narration fields", Toast.LENGTH_LONG).show();
        }

        return valid;
    }

    /**
     * Sets only the initial icon states. otpChannel itself is set by authenticationIsPinOrOTP or
     * by a tap.
     */
    private void defaultOtpListener() {

        imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
        imgSms.setImageResource(R.drawable.ic_sms_light_active);

    }

    /**
     * The two icons work like a radio pair: tapping one activates it, dims the other, and sets
     * otpChannel to match.
     */
    public void checkBoxClickListener() {
        imgSms.setOnClickListener(v -> {
            imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
            imgSms.setImageResource(R.drawable.ic_sms_light_active);
            otpChannel = "sms";

        });

        imgEmail.setOnClickListener(v -> {
            imgEmail.setImageResource(R.drawable.ic_email_light_active);
            imgSms.setImageResource(R.drawable.ic_sms_light_inactive);
            otpChannel = "email";
        });
    }
    private void requestForConfirmDialog() {
        List<LabelValuePairModel> list = new ArrayList<>();

        String afterBalanceStr;

        // Projected balance is available minus amount. For example, 5000 minus 1200.50 gives
        // 3799.5, shown after changeAnnotation formatting.
        double myAvaiableBalance = Double.parseDouble(currentBalance);
        double tramount = Double.parseDouble(transferAmount);
        amountAfterTransfer = myAvaiableBalance - tramount;
        afterBalanceStr = amountAfterTransfer.toString();
        afterBalanceStr = Configuration.changeAnnotation(afterBalanceStr);


        // The card number shown in the dialog is the field's text; the value sent onward comes
        // from cardNumberUnMask.
        destinationAccountString = etCardNumber.getText().toString().trim();


        list.add(new LabelValuePairModel("Account Name", tempGeneralList.get(0).getUserName()));
        list.add(new LabelValuePairModel("From Account", accNo));
        list.add(new LabelValuePairModel("To Card", destinationAccountString));
        list.add(new LabelValuePairModel("Available Balance", "BDT " + Configuration.changeAnnotation(currentBalance)));
        list.add(new LabelValuePairModel("Amount available after transfer", "BDT " + afterBalanceStr));
        list.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(transferAmount)));

        ConfirmationDialogClass.confirmDialog(CreditCardBillPayment.this, list, headerTitle, new ConfirmationDialogClass.CallBackForOtp() {
            @Override
            public void confirmButtonClick() {
                // A negative projection, such as 500 minus 800 giving -300, stops the payment
                // unless accNegBalCheck accepts this source account.
                if (amountAfterTransfer < 0) {
                    if (!accNegBalCheck.accountNegativeBalanceCheck(accNo.toString())) {
                        alert.showAlertDialog(CreditCardBillPayment.this, "Transfer Error",
                                "Sorry,  insufficient Balance", false);
                        return;
                    }
                }


                // Connectivity is checked again because the dialog may have stayed open after the
                // first check.
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(CreditCardBillPayment.this, "Internet Connection Error",
                            "Please connect to Internet", false);
                } else {
                    goForOTP();
                }
            }
        });
    }

    /**
     * Posts otpType and otpChannel to the OTP generation endpoint. On success it copies every
     * value the OTP screen needs into a Bundle and starts that screen. The beneficiary, amount,
     * narration and authentication input are read from the form at reply time, not at submit time.
     */
    void goForOTP() {
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(CreditCardBillPayment.this, "");
        List<NameValuePair> Parameter = new ArrayList<>(20);
        Parameter.add(new BasicNameValuePair("otpType", otpType));
        Parameter.add(new BasicNameValuePair("otp_channel", otpChannel));
        String requestOTPUrl = Configuration.BASE_URL + "skyotp/generate";


        efPostReqWithUserCredHTTP.PostForReqData(requestOTPUrl, Parameter, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(CreditCardBillPayment.this);
            }

            @Override
            public void getResponse(String result) {

                try {
                    jObj = new JSONObject(result);
                    // otp_id is read with optString, so a reply without it still proceeds to the
                    // next screen.
                    otpId = jObj.optString("otp_id");

                    Bundle bundle = new Bundle();
                    bundle.putString("transferType", "cbblOtherBankTransfer");
                    bundle.putString("header_text", headerTitle);
                    bundle.putString("otpChannel", otpChannel);
                    bundle.putString("otpType", otpType);
                    bundle.putString("narration", etNarration.getText().toString().trim());
                    bundle.putString("amount", amountString);
                    // The spinner position indexes cardNumberUnMask, which yields the full card
                    // number rather than the masked text shown in the field.
                    bundle.putString("to_acc", cardNumberUnMask.get(cardBeneficiary.getSelectedItemPosition()));
                    bundle.putString("otpId", otpId);

                    bundle.putString("rcvr_rt_no", routingNumber);
                    // Branch and district are sent as empty strings. Routing number and bank name
                    // come from the beneficiary chosen in fromCardBen.
                    bundle.putString("rcvr_brn_name", "");
                    bundle.putString("rcvr_dist_name", "");
                    bundle.putString("rcvr_bank_name", bankName);

                    bundle.putString("rcvr_name", etCardholderName.getText().toString().trim());
                    bundle.putString("should_mask", "mask");
                    bundle.putString("typeTagName", "Credit Card Bill Payment");

                    // Both branches send accId as from_acc; only account_type, and the extra
                    // paymentType key for own cards, differ.
                    if (paymentType.equals("own_acc_card")) {
                        bundle.putString("paymentType", "own_acc_card");
                        bundle.putString("account_type", "account_number");
                        bundle.putString("from_acc", accId);
                    } else {
                        bundle.putString("account_type", "credit_card");
                        bundle.putString("from_acc", accId);
                    }
                    bundle.putBoolean("fromCreditCard", true);
                    bundle.putString("account_number", accNo);
                
                    // The authentication input goes under a key named after the mode, which tells
                    // the next screen which kind of credential it received. An unrecognised mode
                    // adds none of the three keys.
                    if (authenticationMode.equals("otp")) {
                        bundle.putString("authenticationOtp",ext_pin.getText().toString());
                    } else if (authenticationMode.equals("pin")) {
                        bundle.putString("authenticationPIN",ext_pin.getText().toString());
                    } else if (authenticationMode.equals("otp_pin")) {
                        bundle.putString("authenticationOtpPin",ext_pin.getText().toString());
                    }

                    Intent intent = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getErrorResponse(String header, String message) {
                // Server errors are shown as an alert, and the user stays on the form.
                alert.showAlertDialog(CreditCardBillPayment.this, header, message, false);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(CreditCardBillPayment.this);
            }
        });
    }

    //Asynchronous Post Data in background thread to the server
    private class RequestOTPPostData implements Runnable {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(CreditCardBillPayment.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            startTime = System.currentTimeMillis();
            try {
                List<NameValuePair> nameValuePairsInnerOut = new ArrayList<>(20);
                nameValuePairsInnerOut.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                nameValuePairsInnerOut.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));
                List<NameValuePair> nameValuePairsInnerIn = new ArrayList<>(20);
                nameValuePairsInnerIn.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                nameValuePairsInnerIn.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                nameValuePairsInnerIn.add(new BasicNameValuePair("otpType", otpType));
                nameValuePairsInnerIn.add(new BasicNameValuePair("otp_channel", otpChannel));


                nameValuePairsInnerIn.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                nameValuePairsInnerIn.add(new BasicNameValuePair("token", storePreference.getString("token")));

                nameValuePairsInnerIn.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));


                List<NameValuePair> nameValuePairsOut = new ArrayList<>(20);
                IvParameterSpec ivv_out = blowfishTest.ivGenerator();
                String strIv_out = blowfishTest.ivBase64Encode();
                String post_data_out = blowfishTest.encrypt(nameValuePairsInnerOut, Configuration.ENCRYPTION_KEY, ivv_out);
                nameValuePairsOut.add(new BasicNameValuePair("post_data_out", post_data_out));
                nameValuePairsOut.add(new BasicNameValuePair("iv_out", strIv_out));
                IvParameterSpec ivv_in = blowfishTest.ivGenerator();
                String strIv_in = blowfishTest.ivBase64Encode();
                String dhAValue = storePreference.getString("dh_a_value");
                String dhBValue = storePreference.getString("dh_b_value");
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dhBValue, dhAValue);
                String post_data_in = blowfishTest.encrypt(nameValuePairsInnerIn, encryption_key, ivv_in);
                nameValuePairsOut.add(new BasicNameValuePair("post_data_in", post_data_in));
                nameValuePairsOut.add(new BasicNameValuePair("iv_in", strIv_in));
                URL url = new URL(requestOTPUrl);
                is = htttpsClients.getSSLPostVerifier(getBaseContext(), url, nameValuePairsOut);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                is.close();
                serverResposnse = sb.toString();

                Log.e("et from server: ", serverResposnse);

                stopTime = System.currentTimeMillis();
                elapsedTime = stopTime - startTime;

                Log.e("total time : ", String.valueOf(elapsedTime));

                JSONObject serverResponseJson = new JSONObject(serverResposnse);
                String response = serverResponseJson.getString("response");
                String outer_iv = serverResponseJson.getString("iv");
                IvParameterSpec outer_iv2 = blowfishTest.ivBase64Decode(outer_iv);
                String responseReceived = blowfishTest.decrypt(response, encryption_key, outer_iv2);

                JSONObject data = new JSONObject(responseReceived);
                JSONArray dataArray = data.getJSONArray("generate");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    transactionStatus = object.getString(KEY_ISSUCCESS);
                    Log.e("transactionStatus", transactionStatus);
                    if (transactionStatus.equals("Y")) {
                        newtoken = object.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        otpId = object.getString("otp_id");
                    } else {
                        errorReason = object.getString(KEY_REASON);
                        warning = object.getString(KEY_WARNING);
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                        } else {
                            newtoken = object.getString("TOKEN");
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
                    InternetConnectionDetector.uiVisible(CreditCardBillPayment.this);
                    storePreference.putString("buttonAction", "1");

                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(CreditCardBillPayment.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    } else if (transactionStatus.equals("Y")) {


                        Bundle bundle = new Bundle();
                        bundle.putString("transferType", "cbblOtherBankTransfer");
                        bundle.putString("header_text", headerTitle);
                        bundle.putString("otpChannel", otpChannel);
                        bundle.putString("otpType", otpType);
                        bundle.putString("narration", etNarration.getText().toString().trim());
                        bundle.putString("amount", amountString);
                        bundle.putString("to_acc", cardNumberUnMask.get(cardBeneficiary.getSelectedItemPosition()));
                        bundle.putString("otpId", otpId);
                        bundle.putString("rcvr_rt_no", routingNumber);
                        bundle.putString("rcvr_brn_name", "");
                        bundle.putString("rcvr_dist_name", "");
                        bundle.putString("rcvr_bank_name", bankName);
                        bundle.putString("rcvr_name", etCardholderName.getText().toString().trim());
                        bundle.putString("should_mask", "mask");
                        bundle.putString("typeTagName", "Credit Card Bill Payment");

                        if (paymentType.equals("own_acc_card")) {
                            bundle.putString("paymentType", "own_acc_card");
                            bundle.putString("account_type", "account_number");
                            bundle.putString("from_acc", accId);
                        } else {
                            bundle.putString("account_type", "credit_card");
                            bundle.putString("from_acc", accId);
                        }
                        bundle.putBoolean("fromCreditCard", true);
                        bundle.putString("account_number", accNo);

                        Intent intent = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(CreditCardBillPayment.this, getString(R.string.errorHeader), warning, "Logout", false, LoginActivity.class);
                        } else {
                            alert.showAlertDialog(CreditCardBillPayment.this, getString(R.string.errorHeader), "OTP request failed.  " + warning, false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Renders both the closed spinner and its dropdown with the custom_spinner row, labelled by
     * each beneficiary's getconacteName.
     */
    private class BeneficiaryAccountTypeAdapter extends ArrayAdapter<BeneficiaryAccountInfo> {
        public BeneficiaryAccountTypeAdapter(Context context, int textViewResourceId, BeneficiaryAccountInfo[] objects) {
            super(context, textViewResourceId, objects);
        }

        // overrides the getDropDownView method in ArrayAdapter
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        // overrides the getView method in ArrayAdapter
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        // Inflates a spinner row showing the beneficiary's display name.
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView label = row.findViewById(R.id.text_main_seen);
            // Reads from beneficiaryAccountType, the same array passed to the constructor, so
            // position indexes agree with getItem in fromCardBen.
            label.setText(beneficiaryAccountType[position].getconacteName());
            return row;
        }
    }
}
