/*
 * Lets the user pay a card bill from one of their own accounts. The launching intent decides
 * whether the target cards come from the user's own card accounts in the local user database or
 * from beneficiaries saved on the server, and the card type limits which saved beneficiaries are
 * fetched. onCreate sets things up in a fixed order and then fills two spinners. Picking a source
 * account loads its balance asynchronously, and picking a target card copies its masked number,
 * holder name, bank and routing number into the form. Submitting validates the form, shows a
 * confirmation summary, asks the server for an OTP id and hands every payment detail plus the
 * entered PIN to FundTranasferOTPActivity. The "buttonAction" preference, set to "0" while a
 * request runs and "1" after it, is shared between callbacks and decides whether back navigation
 * is allowed.
 */
package com.zenneto.cbbl.activity.creditCardBill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.regex.Pattern;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for Own Card Bill Payment.
 */

public class OwnCreditCardBillPayment extends AppCompatActivity {

    /**
     * cardType is the display name from the intent, such as "VISA"; cardType2 is the lower-case
     * code that setCardImage derives from it and getBeneficiaryList sends as card_type.
     */
    private String cardType, cardType2;
    private ImageView imgCardType, imgSms, imgEmail;
    private Spinner spinnerInputFrom, spinnerBankName;
    private EditText etCardNumber, etCardholderName, etBillAmount, etNarration, etBank;
    Button btnSubmit;
    private TextView txtAvailableBalanceOnly, textAvlBalanceLbl;
    LinearLayout pinLayout;
    EditText ext_pin;

    /**
     * Shared request parameter list; getBeneficiaryList clears it before each use so no earlier
     * pairs leak into the request.
     */
    List<NameValuePair> nameValuePairsIn = new ArrayList<>(20);

    //Spinner
    Spinner cardBeneficiary;

    String transferAmount;
    String cardNumber;

    /**
     * Read by checkMandatoryFieldWithValidation: the PIN field is required unless this is "otp".
     * authenticationIsPinOrOTP sets it to "pin".
     */
    private String authenticationMode = "";

    /**
     * Source balance minus the bill amount, computed when the confirmation dialog is built and
     * checked again when the user confirms.
     */
    Double amountAfterTransfer;

    //DHK
    DHKEAlgorithm dhalgorithm;

    /**
     * paymentType comes from the intent; "own_acc_card" selects the local-card path in
     * getBeneficiaryList and the own-account fields in the OTP bundle. equals is called on it
     * directly, so it must not be null.
     */
    private String transferType, paymentType;
    String encryption_key;
    private boolean bsuccess;
    private String bmsg;
    private int checkStatus;
    private String rcvr_name, rcvr_rt_no, rcvr_brn_name, rcvr_dist_name, rcvr_bank_name;
    String status, statusMessage;
    String serviceType;
    // Session Manager Class
    SharedPreferencesClass storePreference;
    //Connection detector class
    InternetConnectionDetector internetDetector;

    //EndPoints URL
    private String requestOTPUrl;

    //OTP response keys
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    public static final String KEY_REASON = "REASON";
    public static final String KEY_TRANS_REF = "TRN_REF";
    public static final String KEY_WARNING = "WARNING";

    String warning;

    //DB
    UserSingleTonDatabase database;

    //AlertDialogManager
    AlertDialogManager alert = new AlertDialogManager();
    HttpsClientsClass htttpsClients;
    BlowfishTest blowfishTest;
    String accNo;
    long startTime, stopTime, elapsedTime;
    String currentBalance;
    String serverResposnse, bank, branch, district, destinationAccountString;
    private String routingNumber, bankName;
    /**
     * Sent as otpType when requesting the OTP and forwarded to the OTP screen.
     */
    String otpType = "own_card_payment";
    String errorReason;
    String transactionStatus, accType, accId, skyId;
    String type;
    ArrayList<AccountDetailsInfo> listAccountDetail = new ArrayList<>();
    JSONObject jObj = null;
    InputStream responseStream;
    /**
     * otpId is taken from the OTP response in goForOTP; otpChannel is set by
     * authenticationIsPinOrOTP; amountString is the trimmed bill amount captured on each submit.
     */
    String decryptedData = null, newtoken, otpId, otpChannel, amountString, accName;
    String Result = "";
    String token;
    String headerTitle;

    //ArrayList For UserAccountDetails
    ArrayList<UserAccountInfo> tempAccInfoListFrmDb = new ArrayList<>();
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    ArrayList<BeneficiaryAccountInfo> beneficiaryList = new ArrayList<>();
    UserAccountInfo[] accountNumbers;
    /**
     * Unmasked card numbers kept in step with beneficiaryList: index 0 is an empty placeholder
     * matching the "Select" row, so a spinner position indexes both lists.
     */
    List<String> cardNumberUnMask = new ArrayList<>();
    ModelCreditCardBankList[] bankNameByCardType;
    LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();
    //Validation
    ValidationUtil validate = new ValidationUtil();

    //for beneficiary Account Type Json
    String getOtherBankInfoUrl, getBeneficiaryInfoUrl;
    private Handler handler = new Handler();
    /**
     * Network helper used for the beneficiary request and the OTP request; goForOTP replaces it
     * with a fresh instance before each OTP call.
     */
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;

    /**
     * Array snapshot of beneficiaryList handed to the adapter; getCustomView reads rows from this
     * field, so it must stay the array the current adapter was built with.
     */
    BeneficiaryAccountInfo[] beneficiaryAccountType;
    BeneficiaryAccountTypeAdapter beneficiaryAdapter;

    /**
     * Consulted only when the amount after transfer is negative, to decide whether that source
     * account may go below zero.
     */
    AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass();

    private ConstraintLayout otpLayout;

    private List<ModelCreditCardBankList> bankNameList = new ArrayList<>();
    private SpinnerBankNameAdapter spinnerBankNameAdapter;
    private SpinnerCardAdapter adapterUserAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_card_bill_payment);

        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

        // Order matters: getIntentData must run before setHeaderTitle and setCardImage, which read
        // cardType. init and initializeComponent bind the views and helpers that later steps use.
        // setCardImage must run before getUserAccountInfo because it sets cardType2, the card_type
        // sent when fetching saved beneficiaries.
        getIntentData();
        setHeaderTitle();
        init();
        initializeComponent();
        urlInit();
        setCardImage();
        buttonSubmit();
        buttonBack();

        // Runs after initializeComponent because it shows pinLayout, which is bound there.
        authenticationIsPinOrOTP();


        // Created before getUserAccountInfo, whose server path in getBeneficiaryList posts through
        // this instance.
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(OwnCreditCardBillPayment.this, "");
        // Accounts and beneficiaries load only when the two-argument connectivity check passes;
        // the separate check below shows the connection dialog when the device is offline.
        if (internetDetector.isConnectedToInternet(this,alert)) {
            getUserAccountInfo();
        }

        if (!internetDetector.isConnectedToInternet()) {
            alert.showAlertDialog(OwnCreditCardBillPayment.this, "Internet Connection Error", "Please connect to Internet", false);
        }
    }

    /**
     * Fixes PIN mode. authenticationMode makes the PIN field mandatory in validation, and
     * otpChannel "pin" is sent as otp_channel and forwarded to the OTP screen.
     */
    private void authenticationIsPinOrOTP() {
        // Authentication is always done by PIN
        authenticationMode = "pin";
        pinLayout.setVisibility(View.VISIBLE);
        otpChannel = "pin";
    }


    /**
     * Fills beneficiaryList and cardNumberUnMask with the cards the bill can be paid to, then
     * builds the spinner through initFormCardBeneficiaryAdapter. The own-card path works
     * synchronously from the local account list; the other path fills both lists inside the server
     * callback.
     */
    void getBeneficiaryList() {
        if (paymentType.equals("own_acc_card")) {
            //get beneficiary from local list
            beneficiaryList.clear();
            cardNumberUnMask.clear();
            cardNumberUnMask.add(""); // For index problem
            beneficiaryList.add(new BeneficiaryAccountInfo(
                    " "
                    , " "
                    , "Select"
                    , " "
                    , " "
                    , " "
                    , " "
                    , " "));
            for (int i = 0; i < tempAccInfoListFrmDb.size(); i++) {
                // Keeps an account only when its type code is "cc" or "pc" in any case and its
                // credit flag is exactly "1". For example "CC" with credit "1" is kept, "PC" with
                // credit "0" is skipped, and any other type code is skipped.
                if ((tempAccInfoListFrmDb.get(i).getAccountTypeCode().toLowerCase().equals("cc") ||
                        tempAccInfoListFrmDb.get(i).getAccountTypeCode().toLowerCase().equals("pc")) &&
                        tempAccInfoListFrmDb.get(i).getCredit().toLowerCase().equals("1")) {
                    cardNumberUnMask.add(tempAccInfoListFrmDb.get(i).getAccountNo());
                    String accNameMasked = tempAccInfoListFrmDb.get(i).getAccName();
                    // The spinner row carries the masked number while the raw number goes to
                    // cardNumberUnMask. The holder name comes from the first general-info entry,
                    // so that list must not be empty.
                    beneficiaryList.add(new BeneficiaryAccountInfo(
                            Configuration.getMaskingString(tempAccInfoListFrmDb.get(i).getAccountNo())
                            , tempAccInfoListFrmDb.get(i).getAccName()
                            , accNameMasked
                            , tempGeneralList.get(0).getUserName()
                            , ""
                            , ""
                            , ""
                            , "Northwind Trust Ltd"
                            , ""
                            , ""));
                }
            }

            initFormCardBeneficiaryAdapter();

        } else {
            //call service to get beneficiary from server

            nameValuePairsIn.clear();
            nameValuePairsIn.add(new BasicNameValuePair("trn_type", "credit_card_payment"));
            // cardType2 is null when cardType matched none of the cases in setCardImage.
            nameValuePairsIn.add(new BasicNameValuePair("card_type", cardType2));

            efPostReqWithUserCredHTTP.PostForReqData(Configuration.BASE_URL + "beneficiary/get_beneficiary_list", nameValuePairsIn, new EfPostReqWithUserCredHTTP.EfPostResponse() {
                @Override
                public void getResponse(String response) {
                    // The request has finished, so back navigation is allowed again even if
                    // parsing fails below.
                    storePreference.putString("buttonAction", "1");

                    try {
                        // The body must be a JSON array; anything else throws JSONException, which
                        // ends the screen through the finishing dialog below.
                        JSONArray jsonArray = new JSONArray(response);

                        beneficiaryList.clear();
                        cardNumberUnMask.clear();
                        cardNumberUnMask.add(""); // For index problem
                        beneficiaryList.add(new BeneficiaryAccountInfo(
                                " "
                                , " "
                                , "Select"
                                , " "
                                , " "
                                , " "
                                , " "
                                , " "
                                , ""
                                , ""));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Every element must carry all of the keys read here. getString throws
                            // on a missing key, which abandons the whole list, not just that
                            // element.
                            JSONObject object = jsonArray.getJSONObject(i);
                            Log.e("Number " + i + "JSONArray", object.toString());
                            String numberMask = Configuration.getMaskingString(object.getString("accountNumber"));
                            cardNumber = object.getString("accountNumber");
                            String name = object.getString("name");
                            // The spinner label is "<masked number> - <name>".
                            String nameMask = numberMask + " - " + name;
                            String trnType = object.getString("trnType");
                            String accountRegisterId = object.getString("accountRegisterId");

                            String rcvr_name = object.getString("rcvrName");
                            String rcvr_rt_no = object.getString("rcvrRtNo");
                            String rcvr_brn_name = object.getString("rcvrBranName");
                            String rcvr_dist_name = object.getString("rcvrDistName");
                            String rcvr_bank_name = object.getString("rcvrBankName");

                            cardNumberUnMask.add(cardNumber);

                            beneficiaryList.add(new BeneficiaryAccountInfo(
                                    numberMask
                                    , name
                                    , nameMask
                                    , rcvr_name
                                    , rcvr_rt_no
                                    , rcvr_brn_name
                                    , rcvr_dist_name
                                    , rcvr_bank_name
                                    , trnType
                                    , accountRegisterId
                            ));
                        }

                        // Called only after a successful parse, so the size check there sees the
                        // finished list.
                        initFormCardBeneficiaryAdapter();

                    } catch (JSONException e) {
                        Log.e("on exception", e.toString());
                        e.printStackTrace();
                        // The finishing dialog is used because the form is unusable without a
                        // beneficiary list.
                        alert.showAlertDialogFinish(OwnCreditCardBillPayment.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), "OK", false);
                    }

                }

                @Override
                public void getErrorResponse(String reason, String cause) {
                    // The server's reason is shown wrapped in paragraph tags; confirming dismisses
                    // the dialog and closes the screen, since nothing can be paid without
                    // beneficiaries.
                    new SweetAlertDialog(OwnCreditCardBillPayment.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Attention")
                            .setContentText("<p>" + reason + "</p>")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    OwnCreditCardBillPayment.this.finish();
                                }
                            })
                            .show();
                }

                @Override
                public void showProgressbar() {
                    // Setting buttonAction to "0" makes goBack refuse navigation while the request
                    // is in flight.
                    InternetConnectionDetector.uiInvisible(OwnCreditCardBillPayment.this);
                    storePreference.putString("buttonAction", "0");
                }

                @Override
                public void hideProgressbar() {
                    // Restores the UI and re-enables back navigation after the request ends.
                    InternetConnectionDetector.uiVisible(OwnCreditCardBillPayment.this);
                    storePreference.putString("buttonAction", "1");
                }
            });
        }

    }

    /**
     * Binds the beneficiary spinner when there is at least one real card, otherwise ends the
     * screen with a message that matches the payment type.
     */
    private void initFormCardBeneficiaryAdapter() {
        // A size of 1 means only the "Select" placeholder is present, so more than 1 is needed to
        // show a real choice.
        if (beneficiaryList.size() > 1) {
            beneficiaryAccountType = beneficiaryList.toArray(new BeneficiaryAccountInfo[beneficiaryList.size()]);
            beneficiaryAdapter = new BeneficiaryAccountTypeAdapter(getBaseContext(), R.layout.custom_spinner, beneficiaryAccountType);

            cardBeneficiary.setAdapter(beneficiaryAdapter);
            // The selection listener is attached only after the adapter is set, so it always reads
            // from the current beneficiaryAdapter.
            fromCardBen();
        } else if (paymentType.equals("own_acc_card")) {
            alert.showAlertDialogFinish(this, "Failed!",
                    "No card found.\nPlease add card.",
                    "OK", false);
        } else {
            alert.showAlertDialogFinish(this, "Failed!",
                    "No Beneficiary Found!",
                    "OK", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // alert.sessionOut is called on every resume and again on each user interaction below.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    /**
     * Builds the title from the intent's card type; for example "VISA" gives "VISA Card Bill Pay",
     * and a missing type gives "Own Card Bill Pay". The same headerTitle titles the confirmation
     * dialog and the OTP screen.
     */
    private void setHeaderTitle() {
        if (cardType != null) {
            headerTitle = cardType + " Card Bill Pay";
        } else headerTitle = "Own Card Bill Pay";
        ((TextView) findViewById(R.id.title)).setText(headerTitle);
    }

    /**
     * Missing extras leave cardType or paymentType null; a null cardType is handled elsewhere, but
     * paymentType is dereferenced later.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            cardType = intent.getStringExtra("cardTypes");
            paymentType = intent.getStringExtra("paymentType");
        }
    }

    /**
     * Maps the display card type to its icon and to the card_type code used by the beneficiary
     * request. A value outside the six cases leaves the image unchanged and cardType2 null.
     */
    private void setCardImage() {
        if (cardType != null) {
            switch (cardType) {
                case "Master":
                    imgCardType.setImageResource(R.drawable.card_master_light);
                    cardType2 = "master_card";
                    break;
                case "VISA":
                    imgCardType.setImageResource(R.drawable.card_visa_light);
                    cardType2 = "visa";
                    break;
                case "Union Pay":
                    imgCardType.setImageResource(R.drawable.card_union_pay_light);
                    cardType2 = "union_pay";
                    break;
                case "Diners Club":
                    imgCardType.setImageResource(R.drawable.card_dinners_club_light);
                    cardType2 = "diners_club";
                    break;
                case "JCB":
                    imgCardType.setImageResource(R.drawable.card_jcb_light);
                    cardType2 = "jcb";
                    break;
                case "AMEX":
                    imgCardType.setImageResource(R.drawable.card_amex_light);
                    cardType2 = "amex";
                    break;
            }
        }
    }

    /**
     * Binds the form views. Card number, holder name and bank are filled from the beneficiary
     * selection, and long-press is turned off on them so the text-selection menu cannot be opened
     * there.
     */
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
        etCardNumber.setLongClickable(false);
        etCardholderName.setLongClickable(false);
        etBank.setLongClickable(false);
        btnSubmit = findViewById(R.id.btn_submit);

    }

    /**
     * Initializes the helper objects, stored user data and the PIN views.
     */
    public void initializeComponent() {
        // Creates helpers, reads stored user data and binds the PIN views that
        // authenticationIsPinOrOTP and validation use later.
        alert.sessionOut(getApplicationContext());
        htttpsClients = new HttpsClientsClass();
        blowfishTest = new BlowfishTest();
        /** Session class instance */
        storePreference = new SharedPreferencesClass(this);
        token = storePreference.getString("token");
        // Starting at "1" lets the user leave the screen before any request has run.
        storePreference.putString("buttonAction", "1");
        dhalgorithm = new DHKEAlgorithm();
        //Connection detector class instance
        internetDetector = new InternetConnectionDetector(this);
        //Spinner
        cardBeneficiary = findViewById(R.id.spinner_card_ben);

        //DB Related
        database = UserSingleTonDatabase.getInstance();
        // The database lists replace the empty defaults only when they hold data; otherwise the
        // empty lists stay in place.
        if (!database.getUserGeneralInfoList().isEmpty())
            tempGeneralList = database.getUserGeneralInfoList();
        if (!database.getUserAccountInfoList().isEmpty())
            tempAccInfoListFrmDb = database.getUserAccountInfoList();

        pinLayout = findViewById(R.id.pinLayout);
        ext_pin = findViewById(R.id.ext_pin);

    }

    private void urlInit() {
        requestOTPUrl = Configuration.BASE_URL + "skyotp/generate";
    }

    public void buttonBack() {

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    /**
     * Back navigation is allowed when no request is running (buttonAction "1") or when the device
     * is offline, so an offline user is never stuck on the screen.
     */
    private void goBack() {
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            // Calls the base implementation directly; calling this class's onBackPressed would
            // loop back into goBack.
            super.onBackPressed();
        } else
            Toast.makeText(OwnCreditCardBillPayment.this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back button through the same loading check as the on-screen back
        // control.
        goBack();
    }

    /**
     * Copies the chosen beneficiary into the form. Position 0 is the placeholder and is ignored,
     * so the previous values stay in the fields.
     */
    void fromCardBen() {
        cardBeneficiary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position > 0) {
                    BeneficiaryAccountInfo currentItem = beneficiaryAdapter.getItem(position);
                    // The form shows the masked number; goForOTP sends the unmasked one from
                    // cardNumberUnMask at the same position.
                    etCardNumber.setText(currentItem.getAccountNo());
                    etBank.setText(currentItem.getRcvr_bank_name());
                    bankName = currentItem.getRcvr_bank_name();
                    etCardholderName.setText(currentItem.getRcvr_name());
                    // Kept in fields because goForOTP forwards bankName and routingNumber. In
                    // own-card mode the routing number is an empty string.
                    routingNumber = currentItem.getRcvr_rt_no();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //get user accounts
    private void getUserAccountInfo() {
        // The source-account spinner is set up before the beneficiary list is loaded.
        fromAccNumber();
        getBeneficiaryList();
    }

    /**
     * This part is for spinner
     */

    public void fromAccNumber() {
        //Setting Adapter
        spinnerInputFrom.setAdapter(AccountNumberGenerator.getAccountList(this,
                true, "account_number", false, ""));

        // On each selection, loads the account's balance and records its identifiers for the
        // confirmation dialog and the OTP bundle.
        spinnerInputFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Clears any error background that validation put on the spinner.
                spinnerInputFrom.setBackgroundResource(R.drawable.background_edittext);
                // Position 0 is the placeholder row, so no balance is shown for it.
                if (position == 0) {
                    txtAvailableBalanceOnly.setText("N/A");
                    textAvlBalanceLbl.setText("Available Balance");
                } else {

                    // Assumes AccountNumberGenerator.accountNumberList is in the same order as the
                    // adapter built above, so one position indexes both.
                    accNo = AccountNumberGenerator.accountNumberList.get(position).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(position).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(position).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(position).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(position).getAccName();
                    // The balance is cleared until the asynchronous lookup returns. Until then
                    // currentBalance is null, so submit validation rejects the form.
                    currentBalance = null;
                    txtAvailableBalanceOnly.setText("");
                    textAvlBalanceLbl.setText("Available Balance");
                    AccountNumberGenerator.getAccountBalance(OwnCreditCardBillPayment.this,
                            accId,
                            type,
                            accNo,
                            new AccountNumberGenerator.CallBackForBalance() {
                                @Override
                                public void getBalance(String balance, String hasSanctionLimit) {
                                    // Drops stale answers. If the user picks position 2 and then
                                    // position 3 before the balance for 2 arrives, the callback
                                    // for 2 returns here and the balance shown stays tied to
                                    // account 3.
                                    if (spinnerInputFrom.getSelectedItemPosition() != position) {
                                        return;
                                    }
                                    currentBalance = balance;
                                    // currentBalance holds the raw string used in validation and
                                    // arithmetic; only the label uses the formatted form.
                                    txtAvailableBalanceOnly.setText("BDT " + Configuration.changeAnnotation(balance));
                                }
                            });
                }
                Log.e("From Account ", "mesg: " + accNo);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Submit runs the checks in order: connectivity, then the mandatory fields, then the
     * narration, and only then the confirmation dialog.
     */
    public void buttonSubmit() {

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(OwnCreditCardBillPayment.this, "Internet Connection Error", "Please connect to Internet", false);
                    return;
                }
                // The amount is read once here, and validation, the confirmation dialog and the
                // OTP bundle all use this value.
                OwnCreditCardBillPayment.this.amountString = OwnCreditCardBillPayment.this.etBillAmount.getText().toString().trim();
                if (OwnCreditCardBillPayment.this.checkMandatoryFieldWithValidation().booleanValue()) {
                    // Narration failures show their own toast, so this path returns without the
                    // generic message below.
                    if (OwnCreditCardBillPayment.this.isNarrationTextValid(OwnCreditCardBillPayment.this.etNarration.getText().toString().trim())) {
                        OwnCreditCardBillPayment.this.transferAmount = OwnCreditCardBillPayment.this.amountString;
                        OwnCreditCardBillPayment.this.requestForConfirmDialog();
                        return;
                    }
                    return;
                }
                // Reached only when a mandatory check fails; each failing field has already set
                // its own error.
                Toast.makeText(OwnCreditCardBillPayment.this.getBaseContext(), "Mandatory fields are required", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every check runs, with no early return, so all invalid fields show their errors in one pass.
     * Returns false if any single check fails.
     */
    private Boolean checkMandatoryFieldWithValidation() {
        boolean valid = true;
        // Position 0 is the "Select" placeholder, so a real beneficiary must be at position 1 or
        // above.
        if (cardBeneficiary.getSelectedItemPosition() < 1) {
            Toast.makeText(this, "Please Select Beneficiary", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (amountString.length() < 1) {
            etBillAmount.setError("Field cannot be left blank.");
            valid = false;
        }
        // getSelectedItem is null when the account adapter has no rows at all.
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
        String cardNumber = etCardNumber.getText().toString().trim();
        if (cardNumber.isEmpty()) {
            etCardNumber.setError("Please, provide your card number");
            valid = false;
        } else {
            // Only the trimmed length is checked, at least 14 characters; the content of the text
            // is not checked.
            if (cardNumber.length() < 14) {
                etCardNumber.setError("Please, provide valid card number");
                valid = false;
            }
        }
        String cardHolder = etCardholderName.getText().toString().trim();
        if (cardHolder.isEmpty()) {
            etCardholderName.setError("Please, provide cardholder name");
            valid = false;
        }
        String narration = etNarration.getText().toString().trim();
        if (narration.isEmpty()) {
            etNarration.setError("Please, write a narration");
            valid = false;
        }

        // The PIN is mandatory in every mode except "otp"; with authenticationMode set to "pin" it
        // is always required.
        if (ext_pin.getText().toString().isEmpty() && !authenticationMode.equals("otp")) {
            ext_pin.setError("Pin is required!");
            valid = false;
        }

        /**check amount available balance**/
        try {
            // A balance below 1 blocks the payment; for example "0.75" fails and "1" passes. A
            // null balance, which the spinner listener sets while a lookup is pending, makes
            // parseDouble throw, and that is caught below as invalid.
            if (Double.parseDouble(currentBalance) < 1) {
                valid = false;
                Toast.makeText(this, "Insufficient source balance.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // balance not loaded or not a number
            valid = false;
        }

        // The caller shows the generic mandatory-fields toast whenever this returns false.
        return valid;

    }

    /**
     * Returns true only if the narration passes both patterns, and shows a toast explaining which
     * rule failed. An empty string returns true.
     */
    private boolean isNarrationTextValid(String narration) {
        // The whole text must be either a single non-word character or a run of letters, digits
        // and spaces. "Card bill 01" passes; "Card-bill" fails because the hyphen is mixed with
        // words; an underscore fails both alternatives.
        boolean valid = Pattern.compile("[\\W]|([a-zA-Z0-9 ]+)").matcher(narration).matches();
        if (narration.isEmpty()) {
            valid = true;
        } else if (valid) {
            // Limits the length to 1 to 35 characters. A 40-character alphanumeric narration
            // passes the first pattern but fails here.
            valid = Pattern.compile("[0-9a-zA-Z\\W]{1,35}").matcher(narration).matches();
            if (!valid) {
                Toast.makeText(getBaseContext(), "Maximum 35 Character allowed in narration fields", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getBaseContext(), "Special character not allowed in narration fields", Toast.LENGTH_LONG).show();
        }
        return valid;
    }

    /**
     * Builds the label and value rows for the confirmation dialog. The transfer continues only
     * through the dialog's confirm callback.
     */
    private void requestForConfirmDialog() {
        List<LabelValuePairModel> modelList = new ArrayList<>();

        // Example: balance "5000.50" and amount "1200" give 3800.5, which is then formatted for
        // display. Both strings must parse as numbers; validation only ensures the balance does.
        amountAfterTransfer = Double.parseDouble(currentBalance) - Double.parseDouble(transferAmount);
        String amountAfterTransferString = amountAfterTransfer.toString();
        amountAfterTransferString = Configuration.changeAnnotation(amountAfterTransferString);


        destinationAccountString = etCardNumber.getText().toString().trim();

        // The account name comes from the first general-info entry, so that list must not be
        // empty.
        modelList.add(new LabelValuePairModel(
                "Account Name",
                tempGeneralList.get(0).getUserName()));

        modelList.add(new LabelValuePairModel("From Account", accNo));
        modelList.add(new LabelValuePairModel("To Card", destinationAccountString));
        modelList.add(new LabelValuePairModel("Available Balance", "BDT " + Configuration.changeAnnotation(currentBalance)));
        modelList.add(new LabelValuePairModel("Amount available after transfer", "BDT " + amountAfterTransferString));
        modelList.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(transferAmount)));

        ConfirmationDialogClass.confirmDialog(this, modelList, headerTitle, new ConfirmationDialogClass.CallBackForOtp() {
            public void confirmButtonClick() {
                // A negative remainder is allowed only when accNegBalCheck returns true for this
                // source account; otherwise the transfer stops with an insufficient-balance
                // dialog.
                if (amountAfterTransfer < 0 && !accNegBalCheck.accountNegativeBalanceCheck(accNo.toString())) {
                    alert.showAlertDialog(OwnCreditCardBillPayment.this, "Transfer Error",
                            "Sorry,  insufficient Balance", false);
                } else {
                    // Connectivity is checked again because the user may have gone offline while
                    // the dialog was open.
                    if (!internetDetector.isConnectedToInternet()) {
                        alert.showAlertDialog(OwnCreditCardBillPayment.this, "Internet Connection Error", "Please connect to Internet", false);
                        return;
                    }
                    goForOTP();
                }
            }
        });

    }

    /**
     * Asks the server for an OTP id and, on success, opens FundTranasferOTPActivity with the full
     * payment request. The OTP screen receives the PIN and every other detail through the bundle.
     */
    void goForOTP() {
        // A fresh client is created for each OTP request.
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(OwnCreditCardBillPayment.this, "");
        List<NameValuePair> attributes = new ArrayList<>(20);
        attributes.add(new BasicNameValuePair("otpType", otpType));
        attributes.add(new BasicNameValuePair("otp_channel", otpChannel));
        String url = Configuration.BASE_URL + "skyotp/generate";
        efPostReqWithUserCredHTTP.PostForReqData(url, attributes, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String response) {
                try {
                    jObj = new JSONObject(response);
                    // optString gives an empty string when otp_id is missing, so a response
                    // without it still opens the OTP screen.
                    otpId = jObj.optString("otp_id");

                    Bundle bundle = new Bundle();
                    bundle.putString("transferType", "cbblOtherBankTransfer");
                    bundle.putString("header_text", headerTitle);
                    bundle.putString("otpChannel", otpChannel);
                    bundle.putString("otpType", otpType);
                    bundle.putString("narration", etNarration.getText().toString().trim());
                    bundle.putString("amount", amountString);
                    // The spinner position indexes the placeholder-aligned list, giving the
                    // unmasked card number even though the form shows the masked one.
                    bundle.putString("to_acc", cardNumberUnMask.get(cardBeneficiary.getSelectedItemPosition()));
                    bundle.putString("otpId", otpId);
                    bundle.putString("rcvr_rt_no", routingNumber);
                    bundle.putString("rcvr_brn_name", "");
                    bundle.putString("rcvr_dist_name", "");
                    bundle.putString("rcvr_bank_name", bankName);
                    bundle.putString("rcvr_name", etCardholderName.getText().toString().trim());
                    bundle.putString("should_mask", "mask");
                    bundle.putString("typeTagName", "Credit Card Bill Payment");
                    // Both branches send accId as from_acc. Only the own-card branch adds
                    // paymentType, and account_type is "account_number" there and "credit_card"
                    // otherwise.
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
                    // The PIN is passed as entered, without trimming.
                    bundle.putString("authenticationPIN", ext_pin.getText().toString());

                    Intent intent = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON object ends here; the screen stays open so the
                    // user can retry.
                    alert.showAlertDialog(OwnCreditCardBillPayment.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                }
            }

            @Override
            public void getErrorResponse(String reason, String cause) {
                // The server's reason becomes the dialog title and its cause the message.
                alert.showAlertDialog(OwnCreditCardBillPayment.this, reason, cause, false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(OwnCreditCardBillPayment.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(OwnCreditCardBillPayment.this);
            }
        });
    }


    private class RequestOTPPostData implements Runnable {
        RequestOTPPostData() {
        }

        @Override
        public void run() {
            handler.post(new Runnable() {

                public void run() {
                    InternetConnectionDetector.uiInvisible(OwnCreditCardBillPayment.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            startTime = System.currentTimeMillis();
            try {
                List<NameValuePair> otpInnerValue = new ArrayList<>(20);
                otpInnerValue.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                otpInnerValue.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));
                List<NameValuePair> otp1 = new ArrayList<>(20);
                otp1.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                otp1.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                otp1.add(new BasicNameValuePair("otpType", otpType));
                otp1.add(new BasicNameValuePair("otp_channel", otpChannel));
                otp1.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                otp1.add(new BasicNameValuePair("token", storePreference.getString("token")));
                otp1.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));

                List<NameValuePair> otp2 = new ArrayList<>(20);
                IvParameterSpec iv = blowfishTest.ivGenerator();
                String iv1 = blowfishTest.ivBase64Encode();
                String otp_cc = blowfishTest.encrypt(otpInnerValue, Configuration.ENCRYPTION_KEY, iv);
                otp2.add(new BasicNameValuePair("post_data_out", otp_cc));
                otp2.add(new BasicNameValuePair("iv_out", iv1));

                IvParameterSpec iv2 = blowfishTest.ivGenerator();
                String iv_secode = blowfishTest.ivBase64Encode();
                String dh_a_value = storePreference.getString("dh_a_value");
                String dh_b_value = storePreference.getString("dh_b_value");
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value, dh_a_value);
                String encryptedInner = blowfishTest.encrypt(otp1, encryption_key, iv2);
                otp2.add(new BasicNameValuePair("post_data_in", encryptedInner));
                otp2.add(new BasicNameValuePair("iv_in", iv_secode));


                URL url = new URL(requestOTPUrl);
                responseStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, otp2);
                BufferedReader r = new BufferedReader(new InputStreamReader(
                        responseStream, "iso-8859-1"), 8);
                StringBuilder total = new StringBuilder();
                String line = "";
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }
                responseStream.close();
                serverResposnse = total.toString();
                Log.e("et from server: ", serverResposnse);

                stopTime = System.currentTimeMillis();
                elapsedTime = stopTime - startTime;
                Log.e("total time : ", String.valueOf(elapsedTime));

                JSONObject responseObject = new JSONObject(serverResposnse);
                String encrypted = responseObject.getString("response");

                //Get the iv
                String iv_string_code = responseObject.getString("iv");
                iv = blowfishTest.ivBase64Decode(iv_string_code);
                String decryptedResponse = blowfishTest.decrypt(encrypted, encryption_key, iv);
                JSONArray jArray = new JSONObject(decryptedResponse).getJSONArray("generate");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject object = jArray.getJSONObject(i);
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
                            //do nothing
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
                public void run() {
                    InternetConnectionDetector.uiVisible(OwnCreditCardBillPayment.this);
                    storePreference.putString("buttonAction", "1");
                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(OwnCreditCardBillPayment.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else if (transactionStatus.equals("Y")) {

                        {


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
                        }

                    } else {

                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(OwnCreditCardBillPayment.this, getString(R.string.errorHeader), warning, "Logout", false, LoginActivity.class);
                        } else {

                            alert.showAlertDialog(OwnCreditCardBillPayment.this, getString(R.string.errorHeader), "OTP request failed.  " + warning, false);
                        }
                    }
                }
            });

        }
    }

    /**
     * Spinner adapter that shows one text row per beneficiary, using the same layout for the
     * closed view and the drop-down.
     */
    private class BeneficiaryAccountTypeAdapter extends ArrayAdapter<BeneficiaryAccountInfo> {
        public BeneficiaryAccountTypeAdapter(Context context, int textViewResourceId,
                                             BeneficiaryAccountInfo objects[]) {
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

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView, so rows are never reused.
            View mySpinner = getLayoutInflater().inflate(R.layout.custom_spinner, parent,
                    false);
            TextView main_text = mySpinner.findViewById(R.id.text_main_seen);
            // Reads from the beneficiaryAccountType field, the same array passed to the
            // constructor, so position 0 shows the "Select" placeholder.
            main_text.setText(beneficiaryAccountType[position].getconacteName());
            return mySpinner;
        }
    }

}
