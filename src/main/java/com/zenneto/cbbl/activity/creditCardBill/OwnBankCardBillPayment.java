/*
 * Runs a screen that pays a card bill from one of the user's accounts to a saved card beneficiary.
 * onCreate wires the views, fills the source-account spinner from AccountNumberGenerator, fetches
 * beneficiaries from the server and shows the PIN and/or OTP inputs according to the stored
 * authentication mode. Picking a source account fetches its balance into currentBalance, and
 * picking a beneficiary fills the card number, cardholder and bank fields. Submit validates every
 * field, shows a confirmation with the balance after payment, then asks the server for an OTP and
 * opens FundTranasferOTPActivity with the payment details in a Bundle.
 */
package com.zenneto.cbbl.activity.creditCardBill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.configurationAndSettings.AccountNegativeBalanceCheckClass;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.databinding.ActivityOwnBankCardBillPaymentBinding;
import com.zenneto.cbbl.model.AccountDetailsInfo;
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OwnBankCardBillPayment extends AppCompatActivity {
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    public static final String KEY_WARNING = "WARNING";
    public static final String KEY_REASON = "REASON";
    public static final String KEY_TRANS_REF = "TRN_REF";
    ActivityOwnBankCardBillPaymentBinding mBinding;

    private int checkStatus;
    private String bmsg;
    private boolean bsuccess;
    private String requestOTPUrl;
    private String cardType, cardType2;
    private String paymentType;
    private int mDelay = 500;
    private String transferType, headerTitle;
    // sky otp
    String otpId;
    Boolean otpChecked = false;
    /**
     * Channel sent as otp_channel and forwarded to the OTP screen; starts as "pin", is reset by
     * authenticationIsPinOrOTP and changed by taps on the SMS or email icons.
     */
    String otpChannel = "pin";
    /**
     * Sent as otpType when generating the OTP and passed on unchanged in the Bundle.
     */
    String otpType = "own_bank_card_payment";
    private ImageView imgSms, imgEmail;

    /**
     * currentBalance holds the raw balance string of the selected source account, or null until
     * the balance callback arrives; requestForConfirmDialog refuses to continue while it is null.
     */
    String accId, type, currentBalance, accNo, accType, accName, transferAmount, amountString, cardNumber,
            destinationAccountString;
    Double amountAfterTransfer;
    //Account Details
    ArrayList<AccountDetailsInfo> listAccountDetail = new ArrayList<>();

    AlertDialogManager alert = new AlertDialogManager();

    private BeneficiaryAccountTypeAdapter beneficiaryAdapter;
    BeneficiaryAccountInfo[] beneficiaryAccountType;
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    /**
     * beneficiaryList and cardNumberUnMask are filled together, index for index, with a
     * placeholder at index 0, so a spinner position also indexes the unmasked card number.
     */
    ArrayList<BeneficiaryAccountInfo> beneficiaryList = new ArrayList<>();
    List<String> cardNumberUnMask = new ArrayList<>();

    private ConstraintLayout otpLayout;
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass();

    /**
     * Request parameters shared by both server calls; each call clears it before adding its own
     * pairs.
     */
    List<NameValuePair> nameValuePairsIn = new ArrayList<>(20);

    SharedPreferencesClass storePreference;
    UserSingleTonDatabase database;
    InternetConnectionDetector internetDetector;
    JSONObject jObj = null;
    //otp or pin checked
    LinearLayout pinLayout;
    EditText ext_pin;
    /**
     * Stays empty when no general user info is stored, in which case none of the three mode
     * branches below match.
     */
    String authenticationMode = "";
    private String rcvr_brn_name;
    private String rcvr_dist_name;
    /**
     * routingNumber and bankName are set only when a beneficiary is picked in fromCardBen and are
     * read when building the OTP Bundle.
     */
    private String rcvr_bank_name, routingNumber;
    private String rcvr_name, rcvr_rt_no, bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_own_bank_card_bill_payment);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        // Must run first: it creates internetDetector and database and finds the OTP and PIN views
        // that later calls use.
        initializeComponent();
        // Sets headerTitle, which the confirmation dialog and the OTP Bundle reuse.
        setHeaderTitle();

        if (internetDetector.isConnectedToInternet(this, alert)) {

            // Without a connection neither the account spinner nor the beneficiary list is loaded.
            getUserAccountInfo();
        }
        checkBoxClickListener();
        defaultOtpListener();
        buttonSubmit();
        buttonBack();
        // check authentication is 2fa otp or pin
        authenticationIsPinOrOTP();

    }

    private void authenticationIsPinOrOTP() {
        // The mode is read from the first stored general info entry; with an empty list the mode
        // stays "" and neither layout's visibility is changed.
        if (!database.getUserGeneralInfoList().isEmpty()) {

            tempGeneralList = database.getUserGeneralInfoList();
            authenticationMode = tempGeneralList.get(0).getAuthenticationMode();
            Log.e("authentication ", authenticationMode);
        }

        // "otp" shows only the OTP channel picker, "pin" only the PIN field, and "otp_pin" shows
        // both; otpChannel is "sms" whenever the OTP picker is visible.
        if (authenticationMode.equals("otp")) {
            otpLayout.setVisibility(View.VISIBLE);
            pinLayout.setVisibility(View.GONE);
            otpChannel = "sms";
        }
        if (authenticationMode.equals("pin")) {
            otpLayout.setVisibility(View.GONE);
            pinLayout.setVisibility(View.VISIBLE);
            otpChannel = "pin";
        }
        if (authenticationMode.equals("otp_pin")) {
            otpLayout.setVisibility(View.VISIBLE);
            pinLayout.setVisibility(View.VISIBLE);
            otpChannel = "sms";
        }
    }

    // Button Send OTP
    public void buttonSubmit() {
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(OwnBankCardBillPayment.this, "Internet Connection Error",
                            "Please connect to Internet", false);
                } else {
                    // Captured here because both the validation and the later Bundle read
                    // amountString.
                    amountString = mBinding.etBillAmount.getText().toString().trim();

                    // Validation runs first and only then the narration format; an invalid
                    // narration shows its own toast instead of the mandatory-fields one.
                    if (checkMandatoryFieldWithValidation()) {
                        if (isNarrationTextValid(mBinding.etNarration.getText().toString().trim())) {
                            // transferAmount is what the confirmation dialog parses; amountString
                            // is what is sent on to the OTP screen.
                            transferAmount = amountString;
                            requestForConfirmDialog();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), "Mandatory fields are required",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Returns true for an empty narration, otherwise requires the whole text to match the first
     * pattern and be 1 to 35 characters long, showing a toast for whichever rule fails.
     */
    private boolean isNarrationTextValid(String narration) {
        // Only digits , alphabet and special character are allowed

        boolean isValid = false;
        // The first alternative matches one non-word character alone, the second a run of letters,
        // digits and spaces; so "Bill May" matches, while "Bill-May" mixes both kinds and fails.
        boolean isOnlyAlphaNumericSpl = Pattern.compile("[\\W]|([a-zA-Z0-9 ]+)").matcher(narration).matches();
        if (narration.isEmpty()) {
            isValid = true;
        } else if (isOnlyAlphaNumericSpl) {
            // Spaces count as non-word characters here, so a 36-character "Bill payment for May
            // ..." text fails only on the length limit.
            isValid = Pattern.compile("[0-9a-zA-Z\\W]{1,35}").matcher(narration).matches();
            if (!isValid) {
                Toast.makeText(getBaseContext(), "Maximum 35 Character allowed in narration fields", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getBaseContext(), "Special character not allowed in narration fields", Toast.LENGTH_LONG).show();
        }

        return isValid;
    }

    /**
     * Every check runs without an early return, so all failing fields are flagged at once; returns
     * false if any check failed.
     */
    private Boolean checkMandatoryFieldWithValidation() {
        boolean isValid = true;

        // Position 0 is the "Select" placeholder, and -1 means no adapter has been set yet, so
        // both count as no beneficiary.
        if (mBinding.spinnerCardBen.getSelectedItemPosition() < 1) {
            Toast.makeText(this, "Please Select Beneficiary", Toast.LENGTH_SHORT).show();
            isValid = false;
        }

        if (amountString.length() < 1) {
            mBinding.etBillAmount.setError("Field cannot be left blank.");
            isValid = false;
        }

        if (mBinding.spinnerFromAcc.getSelectedItem() == null) {
            Toast.makeText(getBaseContext(), "You must have From account", Toast.LENGTH_LONG).show();
            mBinding.spinnerFromAcc.setBackgroundResource(R.drawable.button_error);
            isValid = false;
        }
        // Position 0 of the account spinner is its placeholder entry, matching the i != 0 test in
        // fromAccNumber.
        if (mBinding.spinnerFromAcc.getSelectedItemPosition() == 0) {
            Toast.makeText(getBaseContext(), "Please, select an account", Toast.LENGTH_LONG).show();
            mBinding.spinnerFromAcc.setBackgroundResource(R.drawable.button_error);
            isValid = false;

        }
        // This text comes from the beneficiary's masked number set in fromCardBen, so the
        // 15-character minimum applies to the masked form.
        String cardNumber = mBinding.etCardNumber.getText().toString().trim();
        if (cardNumber.isEmpty()) {
            mBinding.etCardNumber.setError("Please, provide your card number");
            isValid = false;
        } else if (cardNumber.length() < 15) {
            mBinding.etCardNumber.setError("Please, provide valid card number");
            isValid = false;
        }
        String cardholderName = mBinding.etCardholderName.getText().toString().trim();
        if (cardholderName.isEmpty()) {
            mBinding.etCardholderName.setError("Please, provide cardholder name");
            isValid = false;
        }
        if (mBinding.etNarration.getText().toString().trim().isEmpty()) {
            mBinding.etNarration.setError("Please, write a narration");
            isValid = false;
        }

        // The PIN is required in "pin", "otp_pin" and also when the mode is empty; only "otp" mode
        // skips it, where the PIN layout is hidden.
        if (ext_pin.getText().toString().isEmpty() && !authenticationMode.equals("otp")) {
            ext_pin.setError("Pin is required!");
            isValid = false;
        }

        return isValid;
    }

    /**
     * Shows SMS as the selected OTP channel at start, matching the "sms" channel chosen for the
     * OTP modes.
     */
    private void defaultOtpListener() {
        imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
        imgSms.setImageResource(R.drawable.ic_sms_light_active);
    }

    public void checkBoxClickListener() {
        // Each icon tap swaps the two icon states and records the chosen channel for the next OTP
        // request.
        imgSms.setOnClickListener(view -> {
            imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
            imgSms.setImageResource(R.drawable.ic_sms_light_active);
            otpChannel = "sms";
        });
        imgEmail.setOnClickListener(view -> {
            imgEmail.setImageResource(R.drawable.ic_email_light_active);
            imgSms.setImageResource(R.drawable.ic_sms_light_inactive);
            otpChannel = "email";
        });
    }

    private void getUserAccountInfo() {

        // Fills tempGeneralList here too, since requestForConfirmDialog reads its first entry for
        // the account name.
        tempGeneralList = database.getUserGeneralInfoList();

        // The account spinner is filled locally; the beneficiary list needs a server round trip
        // and arrives later through the callback.
        fromAccNumber();
        getBeneficiaryList();
    }

    private void getBeneficiaryList() {

        nameValuePairsIn.clear();
        // Filters the server's beneficiary list to this transfer type.
        nameValuePairsIn.add(new BasicNameValuePair("trn_type", "own_bank_card_payment"));
        nameValuePairsIn.add(new BasicNameValuePair("card_type", ""));

        new PostRequestWithLoginCred(OwnBankCardBillPayment.this, Configuration.BASE_URL + "beneficiary/get_beneficiary_list",
                nameValuePairsIn, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                try {

                    // The response must be a top-level JSON array. If parsing fails, or a listed
                    // field is absent, no adapter is set and an error dialog is shown, so the
                    // beneficiary spinner stays empty.
                    JSONArray jsonArray = new JSONArray(response);
                    // Both lists are cleared and reseeded with their placeholders so a repeated
                    // load does not append duplicates and the two lists stay index-aligned.
                    beneficiaryList.clear();
                    cardNumberUnMask.clear();
                    cardNumberUnMask.add("");
                    // Placeholder row whose combined label "Select" is shown at position 0 of the
                    // beneficiary spinner.
                    beneficiaryList.add(new BeneficiaryAccountInfo(" ", " ", "Select", " ", " ", " ", " ", " ", "", ""));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Log.e("Number " + i + "JSONArray", jsonObject.toString());

                        // The spinner shows the masked number, while the raw number goes to
                        // cardNumberUnMask for sending.
                        String accNo = Configuration.getMaskingString(jsonObject.getString("accountNumber"));
                        // Assigns the field, so after the loop cardNumber holds the last
                        // beneficiary's raw number.
                        cardNumber = jsonObject.getString("accountNumber");
                        String accName = jsonObject.getString("name");
                        String conactName = accNo + " - " + accName;
                        String trxnType = jsonObject.getString("trnType");
                        String accountRegisterId = jsonObject.getString("accountRegisterId");
                        String rcvr_name = jsonObject.getString("rcvrName");
                        String rcvr_rt_no = jsonObject.getString("rcvrRtNo");
                        String rcvr_brn_name = jsonObject.getString("rcvrBranName");
                        String rcvr_dist_name = jsonObject.getString("rcvrDistName");
                        // the bank name is fixed below, the field is only required to be present
                        jsonObject.getString("rcvrBankName");

                        cardNumberUnMask.add(cardNumber);

                        // The bank name stored for every beneficiary is the fixed string given
                        // here, not the response value.
                        beneficiaryList.add(new BeneficiaryAccountInfo(accNo, accName, conactName,
                                rcvr_name, rcvr_rt_no, rcvr_brn_name, rcvr_dist_name,
                                "Community Bank Bangladesh PLC", trxnType, accountRegisterId));

                    }

                    // Builds the spinner only after every entry has parsed; a JSONException midway
                    // leaves the adapter unset.
                    initFormCardBeneficiaryAdapter();

                } catch (JSONException e) {
                    Log.e("on exception", e.toString());
                    e.printStackTrace();
                    alert.showAlertDialog(OwnBankCardBillPayment.this, "Failed!",
                            "Could not load the beneficiary list. Please try again.", false);
                }
            }

            @Override
            public void getErrorResponse(String resultResponse, String message) {
                // The server's message is shown as the dialog body, and confirming closes this
                // screen.
                new SweetAlertDialog(OwnBankCardBillPayment.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Attention")
                        .setContentText("<p>" + resultResponse + "</p>")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                finish();
                            }
                        })
                        .show();
            }

            @Override
            public void showProgressbar() {
                // Hands the UI to InternetConnectionDetector.uiInvisible while the request runs;
                // hideProgressbar reverses it with uiVisible.
                InternetConnectionDetector.uiInvisible(OwnBankCardBillPayment.this);

            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(OwnBankCardBillPayment.this);

            }
        });
    }


    public void fromAccNumber() {

        // Positions in this adapter are assumed to match AccountNumberGenerator.accountNumberList,
        // which the listener indexes by the same position.
        mBinding.spinnerFromAcc.setAdapter(AccountNumberGenerator.getAccountList(OwnBankCardBillPayment.this,
                true, "account_number", false, ""));

        mBinding.spinnerFromAcc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears the red error background set by a failed validation as soon as any
                // account is picked.
                mBinding.spinnerFromAcc.setBackgroundResource(R.drawable.background_edittext);
                if (i != 0) {
                    accNo = AccountNumberGenerator.accountNumberList.get(i).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(i).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(i).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(i).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(i).getAccName();
                    // Cleared on each new pick so a stale balance from the previous account cannot
                    // reach the confirmation step before the new one loads.
                    currentBalance = null;

                    mBinding.txtBalanceOnly.setText("N/A");
                    mBinding.textAvlBalnce.setText("Available Balance");

                    if (!internetDetector.isConnectedToInternet()) {
                        alert.showAlertDialog(OwnBankCardBillPayment.this, "Internet Connection Error",
                                "Please connect to Internet", false);
                        return;
                    } else {

                        // Asynchronous: until getBalance is called back, the label reads "N/A" and
                        // currentBalance stays null.
                        AccountNumberGenerator.getAccountBalance(OwnBankCardBillPayment.this, accId, type, accNo,
                                new AccountNumberGenerator.CallBackForBalance() {
                                    @Override
                                    public void getBalance(String balance, String formatedBalance) {

                                        currentBalance = balance;
                                        // The raw balance is kept for arithmetic, while the label
                                        // shows it formatted by Configuration.changeAnnotation
                                        // with a BDT prefix.
                                        mBinding.txtBalanceOnly.setText("BDT " +
                                                Configuration.changeAnnotation(balance));
                                    }
                                });
                    }
                } else {
                    // Picking the placeholder only resets the labels; the previously selected
                    // account fields are left as they were.
                    mBinding.txtBalanceOnly.setText("N/A");
                    mBinding.textAvlBalnce.setText("Available Balance");
                }

                Log.e("From Account ", "mesg: " + accNo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /*set title dynamically*/
    private void setHeaderTitle() {

        headerTitle = "CBBPLC Card Payment";
        TextView headerTitleTextView = findViewById(R.id.title);
        headerTitleTextView.setText(headerTitle);

    }

    public void initializeComponent() {
        alert.sessionOut(getApplicationContext());
        storePreference = new SharedPreferencesClass(OwnBankCardBillPayment.this);
        internetDetector = new InternetConnectionDetector(OwnBankCardBillPayment.this);
        database = UserSingleTonDatabase.getInstance();
        //Otp
        imgSms = findViewById(R.id.sms);
        imgEmail = findViewById(R.id.email);
        otpLayout = findViewById(R.id.my_otp);
        pinLayout = findViewById(R.id.pinLayout);
        ext_pin = findViewById(R.id.ext_pin);
    }

    private void initFormCardBeneficiaryAdapter() {
        // Size 1 means only the placeholder was added, i.e. the server returned no beneficiaries,
        // and the alert offers only an OK that finishes the screen.
        if (beneficiaryList.size() > 1) {

            // The adapter reads from this array field by position in getCustomView, so it must be
            // set before the adapter is used.
            beneficiaryAccountType = beneficiaryList.toArray
                    (new BeneficiaryAccountInfo[beneficiaryList.size()]);
            beneficiaryAdapter = new BeneficiaryAccountTypeAdapter(getBaseContext(),
                    R.layout.custom_spinner, beneficiaryAccountType);
            mBinding.spinnerCardBen.setAdapter(beneficiaryAdapter);

            // The selection listener is attached only after the adapter exists, so selection
            // events always refer to filled entries.
            fromCardBen();
        } else {
            alert.showAlertDialogFinish(OwnBankCardBillPayment.this, "Failed!", "No Beneficiary Found!"
                    , "OK", false);
        }
    }

    /**
     * Renders each beneficiary as its combined "masked number - name" label, using the same view
     * for the closed spinner and its dropdown.
     */
    private class BeneficiaryAccountTypeAdapter extends ArrayAdapter<BeneficiaryAccountInfo> {
        public BeneficiaryAccountTypeAdapter(Context ctx, int txtViewResourceId,
                                             BeneficiaryAccountInfo[] objects) {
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
         * Inflates a fresh row on every call instead of reusing convertView, and reads the label
         * from the outer beneficiaryAccountType array at the given position.
         */
        public View getCustomView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_spinner,
                    parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.text_main_seen);
            main_text.setText(beneficiaryAccountType[position].getconacteName());
            return mySpinner;
        }
    }

    private void requestForConfirmDialog() {
        List<LabelValuePairModel> labelValuePairModelList = new ArrayList<>();

        // Blocks the dialog while the source account balance is still loading or no account has
        // been picked since the last reset.
        if (currentBalance == null) {
            alert.showAlertDialog(OwnBankCardBillPayment.this, "Balance Error",
                    "Available balance is not loaded yet. Please try again.", false);
            return;
        }

        // Worked example: a balance of "5000.50" and an amount of "1200" give 3800.5, shown as the
        // after-transfer line.
        amountAfterTransfer = Double.parseDouble(currentBalance) - Double.parseDouble(transferAmount);
        String amountAfterTransferString = Configuration.changeAnnotation(amountAfterTransfer.toString());

        // Taken from the card field, so the "To Card" line shows the masked number filled in from
        // the beneficiary.
        destinationAccountString = mBinding.etCardNumber.getText().toString().trim();

        // Assumes tempGeneralList has at least one entry, loaded in getUserAccountInfo.
        labelValuePairModelList.add(new LabelValuePairModel("Account Name", tempGeneralList.get(0).getUserName()));
        labelValuePairModelList.add(new LabelValuePairModel("From Account", accNo));
        labelValuePairModelList.add(new LabelValuePairModel("To Card", destinationAccountString));
        labelValuePairModelList.add(new LabelValuePairModel("Available Balance", "BDT " + Configuration.changeAnnotation(currentBalance)));
        labelValuePairModelList.add(new LabelValuePairModel("Amount available after transfer", "BDT " + amountAfterTransferString));
        labelValuePairModelList.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(transferAmount)));

        ConfirmationDialogClass.confirmDialog(this, labelValuePairModelList,
                headerTitle, new ConfirmationDialogClass.CallBackForOtp() {
                    @Override
                    public void confirmButtonClick() {
                        // Proceeds when the balance stays at or above zero; a negative result
                        // still proceeds if accountNegativeBalanceCheck returns true for this
                        // account, otherwise an insufficient-balance alert is shown.
                        if (!(amountAfterTransfer < 0) || accNegBalCheck.accountNegativeBalanceCheck(accNo.toString())) {

                            if (!internetDetector.isConnectedToInternet()) {

                                alert.showAlertDialog(OwnBankCardBillPayment.this, "Internet Connection Error",
                                        "Please connect to Internet", false);
                            } else {

                                // Navigate to otp page
                                requestOTPPostData();
                            }

                        } else {
                            alert.showAlertDialog(OwnBankCardBillPayment.this, "Transfer Error",
                                    "Sorry,  insufficient Balance", false);

                        }
                    }
                });

    }

    // Request an OTP, then open the OTP screen with the payment details
    private void requestOTPPostData() {

        // Drops the beneficiary-list parameters left in the shared list so only the two OTP fields
        // are sent.
        nameValuePairsIn.clear();

        nameValuePairsIn.add(new BasicNameValuePair("otpType", otpType));
        nameValuePairsIn.add(new BasicNameValuePair("otp_channel", otpChannel));

        new PostRequestWithLoginCred(OwnBankCardBillPayment.this, Configuration.BASE_URL + "skyotp/generate", nameValuePairsIn,
                new PostRequestWithLoginCred.PostResponse() {
                    @Override
                    public void getResponse(String response) {
                        try {

                            // otp_id is required. If it is missing, an error dialog is shown
                            // and the OTP screen never opens.
                            JSONObject jObj = new JSONObject(response);
                            // The id is stored in the field before the Bundle is built from it.
                            otpId = jObj.getString("otp_id");

                            // Start OTPActivity
                            Bundle args = new Bundle();
                            args.putString("transferType", "own_bank_card_payment");
                            args.putString("header_text", headerTitle);
                            args.putString("otpChannel", otpChannel);
                            args.putString("otpType", otpType);
                            args.putString("narration", mBinding.etNarration.getText().toString().trim());
                            args.putString("amount", amountString);
                            // The beneficiary spinner position indexes the parallel unmasked list,
                            // so the real card number is sent even though the form shows the
                            // masked one.
                            args.putString("to_acc", cardNumberUnMask.get(mBinding.spinnerCardBen.getSelectedItemPosition()));
                            args.putString("otpId", otpId);
                            // Both values come from the selected beneficiary in fromCardBen; the
                            // branch and district names are sent empty.
                            args.putString("rcvr_rt_no", routingNumber);
                            args.putString("rcvr_brn_name", "");
                            args.putString("rcvr_dist_name", "");
                            args.putString("rcvr_bank_name", bankName);
                            args.putString("rcvr_name", mBinding.etCardholderName.getText().toString().trim());
                            args.putString("should_mask", "mask");
                            args.putString("typeTagName", "Own Bank Card Payment");
                            args.putString("account_type", "credit_card");
                            args.putString("from_acc", accId);
                            args.putBoolean("fromCreditCard", true);
                            args.putString("account_number", accNo);


                            // The PIN field text goes under a different key for each mode, and
                            // under no key if the mode matches none of the three.
                            if (authenticationMode.equals("otp")) {
                                args.putString("authenticationOtp", ext_pin.getText().toString());
                            } else if (authenticationMode.equals("pin")) {
                                args.putString("authenticationPIN", ext_pin.getText().toString());

                            } else if (authenticationMode.equals("otp_pin")) {
                                args.putString("authenticationOtpPin", ext_pin.getText().toString());
                            }
                            // This screen is not finished after starting the OTP screen, so going
                            // back from it returns here with the form intact.
                            Intent signUpActivityIntent = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
                            signUpActivityIntent.putExtras(args);
                            startActivity(signUpActivityIntent);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            alert.showAlertDialog(OwnBankCardBillPayment.this, "Attention! ",
                                    "Could not generate OTP. Please try again.", false);
                        }
                    }

                    @Override
                    public void getErrorResponse(String resultResponse, String message) {
                        // A separate AlertDialogManager shows the server's exception text; unlike
                        // the beneficiary error, the screen stays open.
                        AlertDialogManager errorDialogManager = new AlertDialogManager();
                        errorDialogManager.showExceptionAlertDialog(OwnBankCardBillPayment.this,
                                "Attention! ", resultResponse, false);
                    }

                    @Override
                    public void showProgressbar() {
                        InternetConnectionDetector.uiInvisible(OwnBankCardBillPayment.this);

                    }

                    @Override
                    public void hideProgressbar() {
                        InternetConnectionDetector.uiVisible(OwnBankCardBillPayment.this);
                    }
                });

    }

    /**
     * Copies the chosen beneficiary's masked number, bank name and cardholder name into the form,
     * and keeps the bank name and routing number for the OTP Bundle.
     */
    void fromCardBen() {
        mBinding.spinnerCardBen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    BeneficiaryAccountInfo beneficiaryAccountInfo = beneficiaryAdapter.getItem(i);
                    mBinding.etCardNumber.setText(beneficiaryAccountInfo.getAccountNo());
                    mBinding.etBankName.setText(beneficiaryAccountInfo.getRcvr_bank_name());
                    bankName = beneficiaryAccountInfo.getRcvr_bank_name();
                    mBinding.etCardholderName.setText(beneficiaryAccountInfo.getRcvr_name());
                    routingNumber = beneficiaryAccountInfo.getRcvr_rt_no();

                } else {
                    // Choosing the placeholder empties the three fields, which makes the card
                    // number and cardholder checks fail on submit.
                    mBinding.etCardNumber.setText("");
                    mBinding.etBankName.setText("");
                    mBinding.etCardholderName.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /*Session timeout refresh*/
    @Override
    protected void onResume() {
        super.onResume();
        // Called on resume and on every user interaction so the session timer keeps being
        // refreshed while the screen is in use.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    /*go back button*/
    public void buttonBack() {
        (findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void goBack() {
        // Back is refused with a toast while connected and the stored "buttonAction" value is not
        // "1"; offline, back always works.
        if (!storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet()) {
            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same check as the on-screen back button.
        goBack();
    }

}
