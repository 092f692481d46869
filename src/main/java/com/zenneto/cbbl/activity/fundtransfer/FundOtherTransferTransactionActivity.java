/*
 * Runs the screen for sending money from one of the user's own accounts to a saved beneficiary at
 * another bank. When started with the fromHome extra, the same form pays a credit card bill
 * instead. onCreate binds the views, shows the PIN and/or OTP inputs for the stored authentication
 * mode, loads the source accounts and the beneficiary list, and wires the spinners and buttons.
 * Picking a beneficiary fills the read-only bank fields and enables the transfer modes that
 * beneficiary allows, while picking a source account fetches its balance into currentBalance.
 * Submit validates the form, shows a confirmation dialog, requests an OTP and passes the collected
 * values in a Bundle to FundTranasferOTPActivity. The buttonAction preference holds "0" while the
 * Runnable tasks work and "1" otherwise, and goBack reads it to decide whether leaving is allowed.
 */
package com.zenneto.cbbl.activity.fundtransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.configurationAndSettings.AccountNegativeBalanceCheckClass;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundOtherTransferTransactionActivity extends FragmentActivity {
    /**
     * REASON, WARNING and ISSUCCESS are keys read from each row of a decrypted server reply. An
     * ISSUCCESS value of "Y" marks a successful row; otherwise REASON carries the failure code and
     * WARNING the message shown to the user.
     */
    public static final String KEY_REASON = "REASON";
    public static final String KEY_TRANS_REF = "TRN_REF";
    public static final String KEY_WARNING = "WARNING";
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    String requestOTPUrl;
    SharedPreferencesClass storePreference;
    Button btnSumbit;
    /**
     * User details taken from UserSingleTonDatabase. Element 0 supplies the authentication mode,
     * the name shown in the confirmation dialog and the ids sent by the Runnable tasks, so each of
     * those paths needs the list to be non-empty.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<UserGeneralInfo>();
    /**
     * beneficiaryList holds the parsed beneficiaries. beneficiaryNameList backs the spinner: a
     * "Select" placeholder at index 0, then copies of beneficiaryList in order, so spinner
     * position n matches beneficiaryList index n - 1.
     */
    ArrayList<BeneficiaryAccountInfo> beneficiaryList = new ArrayList<BeneficiaryAccountInfo>();
    ArrayList<BeneficiaryAccountInfo> beneficiaryNameList = new ArrayList<BeneficiaryAccountInfo>();
    String serverResposnse;
    InputStream inputStream;
    HttpsClientsClass htttpsClients;
    String status, getBeneficiaryInfoUrl;
    String newtoken;
    BeneficiaryAccountTypeAdapter beneficiaryAdapter;
    /**
     * Array form of beneficiaryNameList given to the adapter. getCustomView reads labels straight
     * from this array by position, so the array and the adapter must always be replaced together.
     */
    BeneficiaryAccountInfo[] beneficiaryAccountType;
    UserSingleTonDatabase database;
    EditText inputReceiverName, inputDestinationAccount, inputBankName, inputBranchName, inputRoutingNo, inputAmount,
            inputNarration, inputDistrictname;
    RelativeLayout holderFull;
    LinearLayout pinLayout;
    EditText ext_pin;
    TextView txtAvailableBalanceOnly, labelHeading, receiverName;
    InternetConnectionDetector internetDetector;
    /**
     * Balance minus transfer amount, worked out in requestForConfirmDialog. The confirm button
     * reads it again to decide whether an overdraft check is needed.
     */
    Double amountAfterTransfer;
    String token, availBalance;
    String Result = "";
    /**
     * otpChannel is "sms", "email" or "pin". It is set from the authentication mode or by tapping
     * an icon, then sent as otp_channel and passed on in the Bundle.
     */
    String otpChannel, otpId;
    JSONObject jObj = null;
    String amountString;
    /**
     * Filled from AccountNumberGenerator.accountNumberList when a source account is chosen. accId
     * is sent as from_acc and accNo as account_number. currentBalance arrives later through the
     * balance callback.
     */
    String accNo, accId, type, accType, accName, currentBalance, beneficiaryName;
    String transferAmount, destinationAccountString, transactionStatus;
    long startTime, elapsedTime, stopTime;
    ImageView imgSms, imgEmail;
    Spinner inputBeneficiaryDropdown, inputFrom;
    RadioButton btnBeftn, btnNpsb, btnRtgs, btnQcash;
    RadioButton transactionModeRadbtn;
    RadioGroup transferModeRadioGroup;
    String warning, errorReason;
    /**
     * Sent as otpType to the OTP endpoint and forwarded in the Bundle, so the OTP screen and the
     * server see the same transfer kind.
     */
    String otpType = "other_bank_transfer";
    AlertDialogManager alert = new AlertDialogManager();
    DHKEAlgorithm dhalgorithm;
    String encryption_key;
    private String isCard;
    ConstraintLayout otpLayout;
    /**
     * True when the activity was started with the fromHome extra. It switches labels to card
     * wording, adds a second trn_type of "111" to the beneficiary request, and overrides
     * account_type with "credit_card" in the Bundle.
     */
    private boolean isFromHome = false;
    Boolean otpChecked = false;
    BlowfishTest blowfishTest;
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    /**
     * Created with the activity on the main thread. Runnables posted to it from the tasks
     * therefore run on that thread and may update views.
     */
    private Handler handler = new Handler();
    AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass();
    /**
     * Lower-cased label of the checked transfer-mode button, sent as account_type. It starts as
     * "beftn" to match the BEFTN button checked in initializeComponent.
     */
    private String transactionMode = "beftn";
    private String bankShortName = "";
    private String benAccountType = "";
    /**
     * Set only by uncheckDisabledRadioButton. RequestOTPPostData sends this field as typeTagName,
     * while goForOTP sends upper-cased transactionMode under the same key.
     */
    private String typeTagName = "";
    private int checkStatus;
    private String headerTitle;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; Android rejects window
        // features requested after the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.transaction_transfer_other);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        Intent intent = getIntent();
        // getBooleanExtra falls back to false, so a missing fromHome extra means an ordinary
        // other-bank transfer.
        if (intent.getExtras() != null) {
            isFromHome = intent.getBooleanExtra("fromHome", false);
        }

        // initializeComponent must run first. It binds every view and creates internetDetector,
        // database and storePreference, which the calls below use.
        initializeComponent();
        checkBoxClickListener();
        defaultOtpListener();
        // This runs after the icon listeners and the default icons are set. The otpChannel chosen
        // here for the stored mode therefore stands until the user taps an icon.
        authenticationIsPinOrOTP();
        buttonSubmit();
        // Without a connection, neither spinner gets data. inputFrom then has no selected item and
        // submit is refused by validation.
        if (internetDetector.isConnectedToInternet(FundOtherTransferTransactionActivity.this, alert)) {
            getUserAccountInfo();
        }
        // The beneficiary listener is attached before the adapter exists; the adapter is set later
        // in the response callback of getBeneficiaryList.
        accountNameSpinner();
        buttonBack();
        inputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any dot is stripped and the cursor moved to the end, so "120." becomes "120".
                // Calling setText here fires this watcher again, but that pass finds no dot and
                // changes nothing, which ends the recursion after one level.
                String amountText = inputAmount.getText().toString();
                if (amountText.contains(".")) {
                    Toast.makeText(FundOtherTransferTransactionActivity.this, "Fraction value is prohibited",
                            Toast.LENGTH_SHORT).show();
                    String newAmountText = amountText.replace(".", "");
                    inputAmount.setText(newAmountText);
                    if (!newAmountText.isEmpty())
                        inputAmount.setSelection(newAmountText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Stays "" until authenticationIsPinOrOTP reads it. Only "otp", "pin" and "otp_pin" are
     * recognised later.
     */
    private String authenticationMode = "";

    /**
     * Shows the OTP block, the PIN block or both, based on element 0 of the general info list, and
     * sets the starting otpChannel. If the list is empty or the mode matches none of the three
     * values, both blocks keep their layout visibility and otpChannel stays unset until an icon is
     * tapped.
     */
    private void authenticationIsPinOrOTP()
    {
        if (!(database.getUserGeneralInfoList().isEmpty())) {
            tempGeneralList = database.getUserGeneralInfoList();
            authenticationMode = tempGeneralList.get(0).getAuthenticationMode();
        }
        if (authenticationMode .equals ("otp"))
        {
            otpLayout.setVisibility(View.VISIBLE);
            pinLayout.setVisibility(View.GONE);
            otpChannel = "sms";
        }
        if (authenticationMode .equals ("pin"))
        {
            otpLayout.setVisibility(View.GONE);
            pinLayout.setVisibility(View.VISIBLE);
            otpChannel = "pin";
        }
        if (authenticationMode .equals ("otp_pin"))
        {
            otpLayout.setVisibility(View.VISIBLE);
            pinLayout.setVisibility(View.VISIBLE);
            otpChannel = "sms";
        }
    }

    /**
     * Starts both network loads: source accounts through AccountNumberGenerator, and beneficiaries
     * through getBeneficiaryList.
     */
    private void getUserAccountInfo() {
        fromAccNumber();
        getBeneficiaryList();

    }

    /**
     * Only the icons change here. The SMS icon is shown active to match the "sms" channel that
     * authenticationIsPinOrOTP picks for the OTP modes.
     */
    private void defaultOtpListener() {
        imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
        imgSms.setImageResource(R.drawable.ic_sms_light_active);
    }

    /**
     * Each tap swaps the two icon states and overwrites otpChannel. This applies in "pin" mode
     * too, where the icons are hidden with otpLayout.
     */
    public void checkBoxClickListener() {
        imgSms.setOnClickListener((View v) -> {
                imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
                imgSms.setImageResource(R.drawable.ic_sms_light_active);
                otpChannel = "sms";
        });
        imgEmail.setOnClickListener((View v) -> {
                imgEmail.setImageResource(R.drawable.ic_email_light_active);
                imgSms.setImageResource(R.drawable.ic_sms_light_inactive);
                otpChannel = "email";
        });
    }

    public void initializeComponent() {
        final String BASE_URL = Configuration.BASE_URL;
        // alert.sessionOut is called here and again on resume and on every user interaction.
        alert.sessionOut(getApplicationContext());
        htttpsClients = new HttpsClientsClass();
        blowfishTest = new BlowfishTest();
        storePreference = new SharedPreferencesClass(this);
        token = storePreference.getString("token");
        // Starting with buttonAction at "1" lets goBack leave at once, until a Runnable task sets
        // it to "0".
        storePreference.putString("buttonAction", "1");
        labelHeading = (TextView) findViewById(R.id.title);
        dhalgorithm = new DHKEAlgorithm();
        beneficiaryList.clear();

        // Both endpoints hang off Configuration.BASE_URL. goForOTP builds the same OTP address
        // again instead of using requestOTPUrl.
        getBeneficiaryInfoUrl = BASE_URL + "beneficiary/get_beneficiary_list";
        requestOTPUrl = BASE_URL + "skyotp/generate";
        internetDetector = new InternetConnectionDetector(
                FundOtherTransferTransactionActivity.this);
        holderFull = (RelativeLayout) findViewById(R.id.holderFull);
        txtAvailableBalanceOnly = (TextView) findViewById(R.id.txt_balance_only);
        inputReceiverName = (EditText) findViewById(R.id.receiver_name);
        inputDestinationAccount = (EditText) findViewById(R.id.destination_account);
        inputBankName = (EditText) findViewById(R.id.bank_name);
        inputBranchName = (EditText) findViewById(R.id.branch_name);
        inputRoutingNo = (EditText) findViewById(R.id.routing_no);
        inputAmount = (EditText) findViewById(R.id.edit_amount);
        // setFilters replaces any filters already on the field, so this amount filter is the only
        // one left. Dots are removed separately by the TextWatcher in onCreate.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new FundOtherTransferTransactionActivity.DecimalDigitsInputFilter(7, 2);
        inputAmount.setFilters(FilterArray);
        inputNarration = (EditText) findViewById(R.id.narration);
        inputFrom = (Spinner) findViewById(R.id.source_account1);
        inputDistrictname = (EditText) findViewById(R.id.district_name);
        btnSumbit = (Button) findViewById(R.id.btnSubmit1);
        inputBeneficiaryDropdown = (Spinner) findViewById(R.id.beneficiaryDropdown);
        transferModeRadioGroup = (RadioGroup) findViewById(R.id.transferModeRadioGroup);
        receiverName = (TextView) findViewById(R.id.receiverName);
        if (isFromHome) {
            receiverName.setText("Card Holder Name");
        }
        btnBeftn = (RadioButton) findViewById(R.id.radio_beftn);
        btnNpsb = (RadioButton) findViewById(R.id.radio_npsb);
        btnRtgs = (RadioButton) findViewById(R.id.radio_rtgs);
        btnQcash = (RadioButton) findViewById(R.id.radio_qcash);
        // BEFTN starts checked to agree with the "beftn" default of transactionMode.
        btnBeftn.setChecked(true);
        imgSms = (ImageView) findViewById(R.id.sms);
        imgEmail = (ImageView) findViewById(R.id.email);
        otpLayout = (ConstraintLayout) findViewById(R.id.my_otp);
        pinLayout = (LinearLayout) findViewById(R.id.pinLayout);
        ext_pin = (EditText) findViewById(R.id.ext_pin);
        // Removing the key listeners makes these six fields read-only. They are filled only by
        // accountNameSpinner when a beneficiary is picked.
        inputRoutingNo.setKeyListener(null);
        inputBankName.setKeyListener(null);
        inputBranchName.setKeyListener(null);
        inputDistrictname.setKeyListener(null);
        inputDestinationAccount.setKeyListener(null);
        inputReceiverName.setKeyListener(null);
        TextInputLayout beneficiaryName = (TextInputLayout) findViewById(R.id.beneficiary_name_layout);
        if (FundOtherTransferTransactionActivity.this instanceof FundOtherTransferTransactionActivity) {
            if (isFromHome) {
                labelHeading.setText("Credit Card Bill Payment");
                beneficiaryName.setHint("Card Holder Name");
            } else {
                beneficiaryName.setHint("Account Holder Name");
                labelHeading.setText("Other Bank Account Transfer");
            }
        }
        // Captured after the heading text is chosen, so the card or transfer title is what goes
        // into header_text for the OTP screen.
        headerTitle = labelHeading.getText().toString();
        database = UserSingleTonDatabase.getInstance();
        // The list is read again here because onCreate calls this before authenticationIsPinOrOTP,
        // and the later steps rely on tempGeneralList.
        if (!(database.getUserGeneralInfoList().isEmpty())) {
            tempGeneralList = database.getUserGeneralInfoList();
        }
        getBeneficiaryTypeFromRadioGroup();
    }

    /**
     * Every change of the checked button copies that button's label into transactionMode,
     * including changes made in code by uncheckDisabledRadioButton.
     */
    private void getBeneficiaryTypeFromRadioGroup() {
        transferModeRadioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        transactionMode = getRadioButtonData(transferModeRadioGroup);
                    }
                });
    }

    /**
     * Looks up the checked button by the group's checked id and returns its label in lower case.
     * Unlike uncheckDisabledRadioButton, it does not trim the label.
     */
    private String getRadioButtonData(RadioGroup radioGroup) {
        transactionModeRadbtn = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        String returnData = transactionModeRadbtn.getText().toString().toLowerCase();
        return returnData;
    }

    public void fromAccNumber() {
        final String TYPE_ACCOUNT = "account_number";
        // The spinner positions line up with AccountNumberGenerator.accountNumberList. The
        // listener indexes that list by the same position, and position 0 is treated as "nothing
        // chosen".
        inputFrom.setAdapter(AccountNumberGenerator.getAccountList(FundOtherTransferTransactionActivity.this, true, TYPE_ACCOUNT, true, ""));
        inputFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(final AdapterView<?> parent, View view,
                                       final int position, long id) {
                // Clears the red background that validation sets when no source account is chosen.
                inputFrom.setBackgroundResource(R.drawable.background_edittext);
                if (position != 0) {
                    accNo = AccountNumberGenerator.accountNumberList.get(position).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(position).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(position).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(position).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(position).getAccName();
                    // isCard becomes the label of the source row in the confirmation dialog:
                    // "Source Account" for the account_number type, "Source Card" for anything
                    // else.
                    if (type.equals(TYPE_ACCOUNT)) {
                        isCard = "Source Account";
                    } else {
                        isCard = "Source Card";
                    }
                    // The old balance text is cleared before the fetch, so the previous account's
                    // figure is not shown while waiting. currentBalance itself keeps its old value
                    // until the callback replaces it.
                    txtAvailableBalanceOnly.setText("");
                    if (!(internetDetector.isConnectedToInternet())) {
                        alert.showAlertDialog(FundOtherTransferTransactionActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                    } else {
                        // The balance comes back asynchronously. Only the callback sets
                        // currentBalance, which validation and the confirmation dialog both parse
                        // as a number.
                        AccountNumberGenerator.getAccountBalance(FundOtherTransferTransactionActivity.this, accId, type, accNo, new AccountNumberGenerator.CallBackForBalance() {
                            @Override
                            public void getBalance(String balance, String availableBalance) {
                                currentBalance = balance;
                                txtAvailableBalanceOnly.setText("BDT " + Configuration.changeAnnotation(currentBalance));
                            }
                        });
                    }
                } else {
                    txtAvailableBalanceOnly.setText("N/A");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    public void accountNameSpinner() {
        inputBeneficiaryDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item is fetched before the position check, so the log lines below also run
                // for the "Select" placeholder, whose fields are single spaces.
                BeneficiaryAccountInfo beneficiaryAccountInfo = (BeneficiaryAccountInfo) beneficiaryAdapter.getItem(position);
                if (position != 0) {
                    beneficiaryName = beneficiaryAccountInfo.getName();
                    inputDestinationAccount.setText(beneficiaryAccountInfo.getAccountNo());
                    inputRoutingNo.setText(beneficiaryAccountInfo.getRcvr_rt_no());
                    inputBankName.setText(beneficiaryAccountInfo.getRcvr_bank_name());
                    inputBranchName.setText(beneficiaryAccountInfo.getRcvr_brn_name());
                    inputDistrictname.setText(beneficiaryAccountInfo.getRcvr_dist_name());
                    inputReceiverName.setText(beneficiaryAccountInfo.getRcvr_name());
                    bankShortName = beneficiaryAccountInfo.getBankShortName();
                    benAccountType = beneficiaryAccountInfo.getBenAccountType();
                }

                // Only BEFTN, NPSB and Qcash follow the beneficiary's "1" flags. On the
                // placeholder, all three are disabled until a real beneficiary is chosen.
                if (position != 0) {
                    btnBeftn.setEnabled(beneficiaryAccountInfo.getIsBeftn().equals("1"));
                    btnNpsb.setEnabled(beneficiaryAccountInfo.getIsNpsb().equals("1"));
                    btnQcash.setEnabled(beneficiaryAccountInfo.getIsQcash().equals("1"));
                    uncheckDisabledRadioButton(beneficiaryAccountInfo);
                } else {
                    btnBeftn.setEnabled(false);
                    btnNpsb.setEnabled(false);
                    btnQcash.setEnabled(false);
                }

                Log.e("bank: ", beneficiaryAccountInfo.getRcvr_bank_name());
                Log.e("branch: ", beneficiaryAccountInfo.getRcvr_brn_name());
                Log.e("dist: ", beneficiaryAccountInfo.getRcvr_dist_name());
                Log.e("name: ", beneficiaryAccountInfo.getRcvr_name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Spinner adapter over beneficiaryAccountType. The closed view and each drop-down row use the
     * same single-line layout.
     */
    private class BeneficiaryAccountTypeAdapter extends ArrayAdapter<BeneficiaryAccountInfo> {
        public BeneficiaryAccountTypeAdapter(Context ctx, int textViewResourceId, BeneficiaryAccountInfo[] objects) {
            super(ctx, textViewResourceId, objects);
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
         * A new view is inflated on every call, and convertView is never reused. The text comes
         * from beneficiaryAccountType at the same position, so the placeholder row shows "Select".
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView main_text = (TextView) mySpinner
                    .findViewById(R.id.text_main_seen);
            main_text.setText(beneficiaryAccountType[position].getconacteName());
            return mySpinner;

        }
    }

    /**
     * First unchecks each mode the beneficiary does not allow, then checks the first allowed one
     * in the order BEFTN, NPSB, Qcash. For example, flags "0", "1", "1" leave NPSB checked, set
     * typeTagName to "NPSB" and put the trimmed lower-case NPSB label in transactionMode. If no
     * flag is "1", both values keep what they held before.
     */
    private void uncheckDisabledRadioButton(BeneficiaryAccountInfo beneficiaryAccountInfo) {
        if (!beneficiaryAccountInfo.getIsBeftn().equals("1")) {
            btnBeftn.setChecked(false);
        }

        if (!beneficiaryAccountInfo.getIsNpsb().equals("1")) {
            btnNpsb.setChecked(false);
        }

        if (!beneficiaryAccountInfo.getIsQcash().equals("1")) {
            btnQcash.setChecked(false);
        }

        if (beneficiaryAccountInfo.getIsBeftn().equals("1")) {
            btnBeftn.setChecked(true);
            transactionMode = btnBeftn.getText().toString().trim().toLowerCase();
            typeTagName = "BEFTN";
        } else if (beneficiaryAccountInfo.getIsNpsb().equals("1")) {
            btnNpsb.setChecked(true);
            transactionMode = btnNpsb.getText().toString().trim().toLowerCase();
            typeTagName = "NPSB";
        } else if (beneficiaryAccountInfo.getIsQcash().equals("1")) {
            btnQcash.setChecked(true);
            transactionMode = btnQcash.getText().toString().trim().toLowerCase();
            typeTagName = "Qcash";
        }
    }

    public void buttonSubmit() {
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Connectivity is checked before reading any field, so offline taps never reach
                // validation.
                if (!(internetDetector.isConnectedToInternet())) {
                    alert.showAlertDialog(FundOtherTransferTransactionActivity.this,
                            "Internet Connection Error",
                            "Please connect to Internet", false);
                    return;
                } else {
                    amountString = inputAmount.getText().toString().trim();
                    // The narration must also pass Configuration.isValidPassword with its own
                    // limit before the confirmation dialog opens. Its amount and destination are
                    // copied to the fields the dialog and the OTP step read.
                    if (checkManditoryFieldWithValidation()) {
                        if (Configuration.isValidPassword(FundOtherTransferTransactionActivity.this,
                                inputNarration.getText().toString().trim(), 35, "narration")) {
                            transferAmount = amountString;
                            destinationAccountString = inputDestinationAccount.getText().toString();
                            requestForConfirmDialog();
                        }
                    } else {
                        // This general toast appears on top of the field-specific errors and
                        // toasts that validation has already raised.
                        Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void buttonBack() {
        final ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    /**
     * Each rule sets value to false without returning early, so every failing field gets its own
     * error marker in one pass. Returns true only when all checks pass.
     */
    private Boolean checkManditoryFieldWithValidation() {
        Boolean value = true;
        if (amountString.length() < 1) {
            inputAmount.setError("Field cannot be left blank.");
            value = false;
        } else if (isPositiveInteger(amountString)) {
        } else {
            inputAmount.setError("Amount should be greater than zero");
            value = false;
        }
        if ((inputNarration.getText().toString().trim()).length() < 1) {
            inputNarration.setError("Field cannot be left blank.");
            value = false;
        }
        // A PIN is required in every mode except "otp", including when the mode is still "".
        if (ext_pin.getText().toString().isEmpty() && !authenticationMode .equals("otp")) {
            ext_pin.setError("Pin is required!");
            value = false;
        }
        if (inputFrom.getSelectedItem() == null) {
            Toast.makeText(getBaseContext(), "You must have From account", Toast.LENGTH_LONG).show();
            inputFrom.setBackgroundResource(R.drawable.button_error);
            value = false;
        }

        if (inputDestinationAccount.getText().toString().length() < 1) {
            Toast.makeText(getBaseContext(), "You must have Destination account", Toast.LENGTH_LONG).show();
            value = false;
        }
        // Position 0 of both spinners is the placeholder entry, so choosing it counts as no
        // selection.
        if (inputBeneficiaryDropdown.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), "Please select beneficiary account number", Toast.LENGTH_LONG).show();
            value = false;
        }

        if (inputFrom.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), "Please select from account number", Toast.LENGTH_LONG).show();
            value = false;
        }
        try {
            // A balance under 1 blocks the transfer, so "0.75" fails. A null currentBalance,
            // before any balance callback, makes parseDouble throw, and the catch below also fails
            // validation.
            if (Double.parseDouble(currentBalance) < 1) {
                Toast.makeText(FundOtherTransferTransactionActivity.this,
                        "Insufficient source balance.", Toast.LENGTH_SHORT).show();
                value = false;
            }
        } catch (Exception e) {
            // an unknown or unreadable balance fails validation
            value = false;
        }
        return value;
    }

    /**
     * Integer.parseInt rejects dots, spaces and values above Integer.MAX_VALUE, and each of these
     * returns false.
     */
    private boolean isPositiveInteger(String text) {
        try {
            return Integer.parseInt(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void getBeneficiaryList() {
        List<NameValuePair> params = new ArrayList<NameValuePair>(20);
        // Sends trn_type "08". In card mode a second trn_type entry of "111" is added, so both
        // pairs are posted.
        params.add(new BasicNameValuePair("trn_type", "08"));
        if (isFromHome) {
            params.add(new BasicNameValuePair("trn_type", "111"));
        }
        new PostRequestWithLoginCred(FundOtherTransferTransactionActivity.this, getBeneficiaryInfoUrl, params, new PostRequestWithLoginCred.PostResponse() {

            @Override
            public void getResponse(String response) {
                try {
                    // The reply is expected to be a JSON array of beneficiary rows. getString
                    // throws for any missing key, and the catch then shows an error and returns
                    // before the spinner gets an adapter.
                    JSONArray jsonObject = new JSONArray(response);
                    for (int i = 0; i < jsonObject.length(); i++) {
                        JSONObject row = jsonObject.getJSONObject(i);
                        Log.e("Number " + i + "JSONArray", row.toString());
                        String accountNo = row.getString("accountNumber");
                        String accountName = row.getString("name");
                        String displayName = accountNo + " - " + accountName;
                        String rcvr_name = row.getString("rcvrName");
                        String rcvr_rt_no = row.getString("rcvrRtNo");
                        String rcvr_brn_name = row.getString("rcvrBranName");
                        String rcvr_dist_name = row.getString("rcvrDistName");
                        String rcvr_bank_name = row.getString("rcvrBankName");
                        String is_beftn = row.getString("isBeftn");
                        String is_npsb = row.getString("isNpsb");
                        String is_rtgs = row.getString("isRtgs");
                        String is_idtp = row.getString("isIdtp");
                        String is_qcash = row.getString("isQcash");
                        String bankShortName = row.getString("bankShortName");
                        String benAccountType = row.getString("accountType");
                        beneficiaryList.add(new BeneficiaryAccountInfo(accountNo, accountName, displayName, rcvr_name, rcvr_rt_no, rcvr_brn_name, rcvr_dist_name, rcvr_bank_name, is_beftn, is_npsb, is_rtgs, is_idtp, is_qcash, bankShortName, benAccountType));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    alert.showAlertDialog(FundOtherTransferTransactionActivity.this,
                            getString(R.string.errorHeaderjson),
                            getString(R.string.errorMessagejson), false);
                    return;
                }
                // The placeholder goes in at index 0 so that spinner position 0 means "nothing
                // chosen" in both the listener and validation.
                beneficiaryNameList.add(new BeneficiaryAccountInfo(" ", " ", "Select", " ", " ", " ", " ", " ", " ", " ", " ", " ", "", "", ""));
                for (int i = 0; i < beneficiaryList.size(); i++) {
                    beneficiaryNameList.add(new BeneficiaryAccountInfo(beneficiaryList.get(i).getAccountNo(), beneficiaryList.get(i).getName(), beneficiaryList.get(i).getconacteName(), beneficiaryList.get(i).getRcvr_name(), beneficiaryList.get(i).getRcvr_rt_no(), beneficiaryList.get(i).getRcvr_brn_name(), beneficiaryList.get(i).getRcvr_dist_name(), beneficiaryList.get(i).getRcvr_bank_name(), beneficiaryList.get(i).getIsBeftn(), beneficiaryList.get(i).getIsNpsb(), beneficiaryList.get(i).getIsRtgs(), beneficiaryList.get(i).getIsIdtp(), beneficiaryList.get(i).getIsQcash(), beneficiaryList.get(i).getBankShortName(), beneficiaryList.get(i).getBenAccountType()));
                }
                beneficiaryAccountType = beneficiaryNameList.toArray(new BeneficiaryAccountInfo[beneficiaryNameList.size()]);
                beneficiaryAdapter = new BeneficiaryAccountTypeAdapter(getBaseContext(), R.layout.custom_spinner, beneficiaryAccountType);
                inputBeneficiaryDropdown.setAdapter(beneficiaryAdapter);
            }

            @Override
            public void getErrorResponse(String message, String reason) {
                // Reasons C0001, C0006 and C0007 clear the stored user details and send the user
                // to LoginActivity. Any other reason returns to FundTransferActivity.
                if (reason.equals("C0001") || reason.equals("C0006") || reason.equals("C0007")) {
                    database.deleteUserDetail();
                    alert.showAlertDialogIntentOnlyConfirm(FundOtherTransferTransactionActivity.this, getString(R.string.errorHeader), message, "Logout", false, LoginActivity.class);
                } else {
                    alert.showAlertDialogIntentOnlyConfirm(FundOtherTransferTransactionActivity.this, getString(R.string.errorHeader), message, "Done", false, FundTransferActivity.class);
                }

            }

            @Override
            public void showProgressbar() {
                // The UI is hidden during the request and shown again when it ends, through the
                // InternetConnectionDetector helpers.
                InternetConnectionDetector.uiInvisible(FundOtherTransferTransactionActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(FundOtherTransferTransactionActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    /**
     * Builds the dialog rows and works out the remaining balance. For example, currentBalance
     * "5000" and transferAmount "1200" give 3800.0, shown through changeAnnotation as its string
     * "3800.0". transferAmount must already have passed validation, or parseDouble throws here.
     */
    private void requestForConfirmDialog() {
        List<LabelValuePairModel> list = new ArrayList<>();
        amountAfterTransfer = Double.parseDouble(currentBalance) - Double.parseDouble(transferAmount);
        String formattedBalance = Configuration.changeAnnotation(amountAfterTransfer.toString());
        amountString = transferAmount;
        list.add(new LabelValuePairModel("Account Name", tempGeneralList.get(0).getUserName()));
        list.add(new LabelValuePairModel(isCard, accNo));
        list.add(new LabelValuePairModel("Beneficiary Name", beneficiaryName));
        list.add(new LabelValuePairModel("Beneficiary Account", destinationAccountString));
        list.add(new LabelValuePairModel("Bank Name", inputBankName.getText().toString()));
        list.add(new LabelValuePairModel("Branch Name", inputBranchName.getText().toString()));
        list.add(new LabelValuePairModel("Routing No", inputRoutingNo.getText().toString()));
        list.add(new LabelValuePairModel("Available Balance", "BDT " + Configuration.changeAnnotation(currentBalance)));
        list.add(new LabelValuePairModel("Amount available after transfer", "BDT " + formattedBalance));
        list.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(transferAmount)));

        ConfirmationDialogClass.confirmDialog(FundOtherTransferTransactionActivity.this,
                list, labelHeading.getText().toString(), new ConfirmationDialogClass.CallBackForOtp() {
                    @Override
                    public void confirmButtonClick() {
                        // A negative result, such as 500 - 1200 = -700.0, blocks the transfer
                        // unless accNegBalCheck allows a negative balance for accNo. Connectivity
                        // is checked again because time has passed since submit.
                        if (amountAfterTransfer < 0 && !accNegBalCheck.accountNegativeBalanceCheck(accNo)) {
                            alert.showAlertDialog(FundOtherTransferTransactionActivity.this, "Transfer Error",
                                    "Sorry,  insufficient Balance", false);
                        } else if (!(internetDetector.isConnectedToInternet())) {
                            alert.showAlertDialog(FundOtherTransferTransactionActivity.this,
                                    "Internet Connection Error",
                                    "Please connect to Internet", false);
                            return;
                        } else {
                            goForOTP();
                        }
                    }
                }
        );
    }

    void goForOTP() {

        // Posts otpType and otp_channel to skyotp/generate. On success, the whole transfer is
        // packed into a Bundle and FundTranasferOTPActivity is started.
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(FundOtherTransferTransactionActivity.this, "");
        List<NameValuePair> params = new ArrayList<NameValuePair>(20);
        params.add(new BasicNameValuePair("otpType", otpType));
        params.add(new BasicNameValuePair("otp_channel", otpChannel));
        String url = Configuration.BASE_URL + "skyotp/generate";
        efPostReqWithUserCredHTTP.PostForReqData(url, params, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String response) {
                try {
                    jObj = new JSONObject(response);
                    // optString gives an empty string when otp_id is absent, so the OTP screen
                    // still starts, with an empty otpId.
                    otpId = jObj.optString("otp_id");
                    Bundle bundle = new Bundle();
                    bundle.putString("transferType", "cbblOtherBankTransfer");
                    bundle.putString("otpChannel", otpChannel);
                    bundle.putString("header_text", headerTitle);
                    bundle.putString("otpType", otpType);
                    bundle.putString("narration", inputNarration.getText().toString());
                    bundle.putString("amount", amountString);
                    bundle.putString("to_acc", destinationAccountString);
                    bundle.putString("from_acc", accId);
                    bundle.putString("otpId", otpId);
                    bundle.putString("rcvr_rt_no", inputRoutingNo.getText().toString());
                    bundle.putString("rcvr_brn_name", inputBranchName.getText().toString());
                    bundle.putString("rcvr_dist_name", inputDistrictname.getText().toString());
                    bundle.putString("rcvr_bank_name", inputBankName.getText().toString());
                    bundle.putString("rcvr_name", inputReceiverName.getText().toString());
                    bundle.putString("account_type", transactionMode);
                    bundle.putString("bank_short_name", bankShortName);
                    bundle.putString("ben_account_type", benAccountType);
                    // typeTagName is sent here as upper-cased transactionMode, such as "BEFTN"
                    // from "beftn", not as the typeTagName field.
                    bundle.putString("typeTagName", transactionMode.toUpperCase());
                    Log.e("transactionMode: ", transactionMode);
                    Log.e("transactionMode2: ", typeTagName);
                    // In card mode the earlier account_type is overwritten, since putString on an
                    // existing key replaces its value.
                    if (isFromHome) {
                        bundle.putString("account_type", "credit_card");
                        bundle.putBoolean("fromCreditCard", true);
                    }
                    bundle.putString("account_number", accNo);
                    // The text of ext_pin is forwarded under a key that names the mode. With any
                    // other mode, including "", no authentication value is sent.
                    if (authenticationMode .equals("otp"))
                    {
                        bundle.putString("authenticationOtp", ext_pin.getText().toString());
                    }
                    else if (authenticationMode .equals("pin"))
                    {
                        bundle.putString("authenticationPIN", ext_pin.getText().toString());
                    }
                    else if (authenticationMode .equals("otp_pin"))
                    {
                        bundle.putString("authenticationOtpPin", ext_pin.getText().toString());
                    }

                            Intent intent = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                    alert.showAlertDialog(FundOtherTransferTransactionActivity.this,
                            getString(R.string.errorHeaderjson),
                            getString(R.string.errorMessagejson), false);
                }
            }

            @Override
            public void getErrorResponse(String message, String reason) {
                // The server message is shown as the dialog title and the reason as its body.
                alert.showAlertDialog(FundOtherTransferTransactionActivity.this, message, reason, false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(FundOtherTransferTransactionActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(FundOtherTransferTransactionActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        // buttonAction other than "1" means a task is still running, so leaving is refused while
        // online. Offline, the user may leave at once.
        if (!storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet()) {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
        } else {
            if (isFromHome) {
                // Card mode returns to a fresh DashboardActivity task with the EXIT extra.
                // Otherwise the user goes back to FundTransferActivity, and this activity is
                // finished in both cases.
                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("EXIT", true);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(getApplicationContext(), FundTransferActivity.class));
                this.finish();
            }
        }
    }

    /**
     * Fetches beneficiaries over the encrypted channel and fills the spinner on the main thread
     * afterwards. buttonAction stays "0" from the start of run until the posted UI step sets it
     * back to "1".
     */
    private class RegisterTask implements Runnable {
        @Override
        public void run() {
            storePreference.putString("buttonAction", "0");
            try {
                List<NameValuePair> params = new ArrayList<>(20);
                // Two parameter sets are posted. The outer set, with the user id and device
                // identifier, is encrypted with Configuration.ENCRYPTION_KEY. The inner set, with
                // session values, is encrypted with a key derived per request.
                params.add(new BasicNameValuePair("ebl_sky_id_out",
                        tempGeneralList.get(0).getEblSkyId()));
                params.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                List<NameValuePair> dycParams = new ArrayList<>(20);
                dycParams.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                // trn_type "08" is always sent, and card mode adds a second "111" entry, the same
                // as in getBeneficiaryList.
                dycParams.add(new BasicNameValuePair("trn_type", "08"));
                dycParams.add(new BasicNameValuePair("token", storePreference.getString("token")));
                dycParams.add(new BasicNameValuePair("ebl_sky_id",
                        tempGeneralList.get(0).getEblSkyId()));
                dycParams.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                if (isFromHome) {
                    dycParams.add(new BasicNameValuePair("trn_type", "111"));
                }
                List<NameValuePair> postParams = new ArrayList<>(20);

                // Each ivGenerator call is followed by its ivBase64Encode call before the next IV
                // is made, so each encoded IV sent goes with its own payload.
                IvParameterSpec ivparams = blowfishTest.ivGenerator();
                String iv = blowfishTest.ivBase64Encode();
                String encrypt_string = blowfishTest.encrypt(params, Configuration.ENCRYPTION_KEY, ivparams);
                postParams.add(new BasicNameValuePair("post_data_out", encrypt_string));
                postParams.add(new BasicNameValuePair("iv_out", iv));

                IvParameterSpec ivdycparams = blowfishTest.ivGenerator();
                String ivdyc = blowfishTest.ivBase64Encode();
                String dhavalue = storePreference.getString("dh_a_value");
                String dhbvalue = storePreference.getString("dh_b_value");
                // The inner key comes from dhalgorithm.secretKey using Configuration.P_VALUE and
                // the dh_b_value and dh_a_value stored in preferences. The same key is used later
                // to decrypt the reply.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE,
                        dhbvalue, dhavalue);

                String dycc_string = blowfishTest.encrypt(dycParams, encryption_key, ivdycparams);
                postParams.add(new BasicNameValuePair("post_data_in", dycc_string));
                postParams.add(new BasicNameValuePair("iv_in", ivdyc));

                URL urls = new URL(getBeneficiaryInfoUrl);
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, postParams);
                // The body is read as ISO-8859-1 through an 8-character buffer, and the lines are
                // joined with their line breaks dropped.
                BufferedReader berrr = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = berrr.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();
                serverResposnse = sb.toString();

                Log.e("successfully server: ", serverResposnse);
                // The outer reply carries an encrypted "response" and its "iv". Both are needed to
                // decrypt with encryption_key before the beneficiary array can be read.
                JSONObject Jobj = new JSONObject(serverResposnse);
                String encrypted_string = Jobj.getString("response");
                String iv1 = Jobj.getString("iv");
                IvParameterSpec ivd = blowfishTest.ivBase64Decode(iv1);
                String response = blowfishTest.decrypt(encrypted_string, encryption_key, ivd);
                jObj = new JSONObject(response);
                JSONArray newArray = jObj.getJSONArray("get_beneficiary_list");
                for (int i = 0; i < newArray.length(); i++) {
                    JSONObject row = newArray.getJSONObject(i);
                    status = row.getString(KEY_ISSUCCESS);

                    // A "Y" row refreshes the stored token and adds every DATA entry. Any missing
                    // field throws JSONException and ends the whole parse.
                    if (status.equals("Y")) {
                        newtoken = row.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        JSONArray jsonObject = row.optJSONArray("DATA");
                        for (int j = 0; j < jsonObject.length(); j++) {
                            JSONObject row2 = jsonObject.getJSONObject(j);
                            Log.e("Number " + j + "JSONArray", row2.toString());
                            String accountNo = row2.getString("accountNumber");
                            String accountName = row2.getString("name");
                            String displayName = accountNo + " - " + accountName;
                            String rcvr_name = row2.getString("rcvrName");
                            String rcvr_rt_no = row2.getString("rcvrRtNo");
                            String rcvr_brn_name = row2.getString("rcvrBranName");
                            String rcvr_dist_name = row2.getString("rcvrDistName");
                            String rcvr_bank_name = row2.getString("rcvrBankName");
                            String is_beftn = row2.getString("isBeftn");
                            String is_npsb = row2.getString("isNpsb");
                            String is_rtgs = row2.getString("isRtgs");
                            String is_idtp = row2.getString("isIdtp");
                            String is_qcash = row2.getString("isQcash");
                            String bankShortName = row2.getString("bankShortName");
                            String benAccountType = row2.getString("accountType");
                            beneficiaryList.add(new BeneficiaryAccountInfo(accountNo, accountName, displayName, rcvr_name, rcvr_rt_no, rcvr_brn_name, rcvr_dist_name, rcvr_bank_name, is_beftn, is_npsb, is_rtgs, is_idtp, is_qcash, bankShortName, benAccountType));
                        }
                    } else {
                        errorReason = row.getString(KEY_REASON);
                        warning = row.getString(KEY_WARNING);
                        // For C0001, C0006 and C0007 the token is left as it was. Any other
                        // failure still stores the TOKEN from the row.
                        if (errorReason.equals("C0001") || errorReason.equals("C0006")
                                || errorReason.equals("C0007")) {
                        } else {
                            newtoken = row.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                Result = "";
            } catch (JSONException e1) {
                // JSONException has to be caught before the general Exception, since Java rejects
                // a catch of a subclass after its superclass. The two Result values lead to
                // different dialogs.
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            }

            // The UI step is posted to the handler because the alerts and the spinner adapter must
            // be set on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    storePreference.putString("buttonAction", "1");
                    if (Result.equals("JSONException")) {
                        alert.showAlertDialog(FundOtherTransferTransactionActivity.this,
                                getString(R.string.errorHeaderjson),
                                getString(R.string.errorMessagejson), false);
                    } else if (Result.equals("Exception")) {
                        alert.showAlertDialog(FundOtherTransferTransactionActivity.this,
                                getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    } else {
                        // An empty list is handled as a failure, using the errorReason and warning
                        // kept from the failed row. The logout codes clear the user and open
                        // LoginActivity, and other codes return to FundTransferActivity.
                        if (beneficiaryList.isEmpty()) {
                            if (errorReason.equals("C0001") || errorReason.equals("C0006")
                                    || errorReason.equals("C0007")) {
                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(
                                        FundOtherTransferTransactionActivity.this,
                                        getString(R.string.errorHeader),
                                        warning, "Logout", false, LoginActivity.class);
                            } else {
                                alert.showAlertDialogIntentOnlyConfirm(
                                        FundOtherTransferTransactionActivity.this,
                                        getString(R.string.errorHeader),
                                        warning, "Done", false, FundTransferActivity.class);
                            }
                        } else {
                            // Same placeholder-then-copies layout as in getBeneficiaryList, so
                            // spinner positions match beneficiaryList index plus one.
                            beneficiaryNameList.add(new BeneficiaryAccountInfo(" ", " ", "Select", " ", " ", " ", " ", " ", " ", " ", " ", " ", "", "", ""));
                            for (int i = 0; i < beneficiaryList.size(); i++) {
                                beneficiaryNameList.add(new BeneficiaryAccountInfo(beneficiaryList.get(i).getAccountNo(), beneficiaryList.get(i).getName(), beneficiaryList.get(i).getconacteName(), beneficiaryList.get(i).getRcvr_name(), beneficiaryList.get(i).getRcvr_rt_no(), beneficiaryList.get(i).getRcvr_brn_name(), beneficiaryList.get(i).getRcvr_dist_name(), beneficiaryList.get(i).getRcvr_bank_name(), beneficiaryList.get(i).getIsBeftn(), beneficiaryList.get(i).getIsNpsb(), beneficiaryList.get(i).getIsRtgs(), beneficiaryList.get(i).getIsIdtp(), beneficiaryList.get(i).getIsQcash(), beneficiaryList.get(i).getBankShortName(), beneficiaryList.get(i).getBenAccountType()));
                            }
                            beneficiaryAccountType = beneficiaryNameList.toArray(new BeneficiaryAccountInfo[beneficiaryNameList.size()]);
                            beneficiaryAdapter = new BeneficiaryAccountTypeAdapter(getBaseContext(), R.layout.custom_spinner, beneficiaryAccountType);
                            inputBeneficiaryDropdown.setAdapter(beneficiaryAdapter);
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests an OTP over the encrypted channel and, on success, opens FundTranasferOTPActivity
     * with the transfer Bundle. The first post hides the UI and sets buttonAction to "0" before
     * the network work starts.
     */
    private class RequestOTPPostData implements Runnable {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(FundOtherTransferTransactionActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            // startTime and stopTime bracket the request and the read of the body, and the elapsed
            // milliseconds are logged.
            startTime = System.currentTimeMillis();
            try {
                List<NameValuePair> params = new ArrayList<>(20);
                params.add(new BasicNameValuePair("ebl_sky_id_out",
                        tempGeneralList.get(0).getEblSkyId()));
                params.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                List<NameValuePair> dycParams = new ArrayList<>(20);
                // The inner set adds cf_id, sky_id, otpType and otp_channel to the token and ids,
                // encrypted under the key derived below.
                dycParams.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                dycParams.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                dycParams.add(new BasicNameValuePair("otpType", otpType));
                dycParams.add(new BasicNameValuePair("otp_channel", otpChannel));
                dycParams.add(new BasicNameValuePair("ebl_sky_id",
                        tempGeneralList.get(0).getEblSkyId()));
                dycParams.add(new BasicNameValuePair("token", storePreference.getString("token")));
                dycParams.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));

                List<NameValuePair> postParams = new ArrayList<>(20);

                IvParameterSpec ivparams = blowfishTest.ivGenerator();
                String iv = blowfishTest.ivBase64Encode();
                String encrypt_string = blowfishTest.encrypt(params, Configuration.ENCRYPTION_KEY, ivparams);
                postParams.add(new BasicNameValuePair("post_data_out", encrypt_string));
                postParams.add(new BasicNameValuePair("iv_out", iv));

                IvParameterSpec ivdycparams = blowfishTest.ivGenerator();
                String ivdyc = blowfishTest.ivBase64Encode();
                String dhavalue = storePreference.getString("dh_a_value");
                String dhbvalue = storePreference.getString("dh_b_value");
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE,
                        dhbvalue, dhavalue);

                String dycc_string = blowfishTest.encrypt(dycParams, encryption_key, ivdycparams);
                postParams.add(new BasicNameValuePair("post_data_in", dycc_string));
                postParams.add(new BasicNameValuePair("iv_in", ivdyc));

                URL urls = new URL(requestOTPUrl);
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, postParams);

                BufferedReader berrr = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = berrr.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();
                serverResposnse = sb.toString();
                Log.e("et from server: ", serverResposnse);
                stopTime = System.currentTimeMillis();
                elapsedTime = stopTime - startTime;
                Log.e("total time : ", String.valueOf(elapsedTime));
                JSONObject Jobj = new JSONObject(serverResposnse);
                String encrypted_string = Jobj.getString("response");
                String iv1 = Jobj.getString("iv");
                IvParameterSpec ivd = blowfishTest.ivBase64Decode(iv1);
                String response = blowfishTest.decrypt(encrypted_string, encryption_key, ivd);
                // This local jObj hides the field of the same name, so the field keeps whatever
                // goForOTP last stored in it.
                JSONObject jObj = new JSONObject(response);
                JSONArray newArray = jObj.getJSONArray("generate");
                for (int i = 0; i < newArray.length(); i++) {
                    JSONObject row = newArray.getJSONObject(i);
                    transactionStatus = row.getString(KEY_ISSUCCESS);
                    Log.e("transactionStatus", transactionStatus);
                    // A "Y" row refreshes the token and supplies otp_id. On a failed row, REASON
                    // and WARNING are kept for the dialogs, and the token is refreshed unless the
                    // code is one of the three logout codes.
                    if (transactionStatus.equals("Y")) {
                        newtoken = row.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        otpId = row.getString("otp_id");
                    } else {
                        errorReason = row.getString(KEY_REASON);
                        warning = row.getString(KEY_WARNING);
                        if (errorReason.equals("C0001") || errorReason.equals("C0006")
                                || errorReason.equals("C0007")) {
                        } else {
                            newtoken = row.getString("TOKEN");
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
                    InternetConnectionDetector.uiVisible(FundOtherTransferTransactionActivity.this);
                    storePreference.putString("buttonAction", "1");
                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(FundOtherTransferTransactionActivity.this,
                                getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    } else {
                        // The success Bundle matches the one in goForOTP, but takes typeTagName
                        // from the field and carries no PIN or OTP value.
                        if (transactionStatus.equals("Y")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("transferType", "cbblOtherBankTransfer");
                            bundle.putString("otpChannel", otpChannel);
                            bundle.putString("header_text", headerTitle);
                            bundle.putString("otpType", otpType);
                            bundle.putString("narration", inputNarration.getText().toString());
                            bundle.putString("amount", amountString);
                            bundle.putString("to_acc", destinationAccountString);
                            bundle.putString("from_acc", accId);
                            bundle.putString("otpId", otpId);
                            bundle.putString("rcvr_rt_no", inputRoutingNo.getText().toString());
                            bundle.putString("rcvr_brn_name",
                                    inputBranchName.getText().toString());
                            bundle.putString("rcvr_dist_name",
                                    inputDistrictname.getText().toString());
                            bundle.putString("rcvr_bank_name", inputBankName.getText().toString());
                            bundle.putString("rcvr_name", inputReceiverName.getText().toString());
                            bundle.putString("account_type", transactionMode);
                            bundle.putString("bank_short_name", bankShortName);
                            bundle.putString("ben_account_type", benAccountType);
                            bundle.putString("typeTagName", typeTagName);
                            if (isFromHome) {
                                bundle.putString("account_type", "credit_card");
                                bundle.putBoolean("fromCreditCard", true);
                            }
                            bundle.putString("account_number", accNo);
                            Intent intent = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            // The logout codes clear the user and open LoginActivity. Any other
                            // failure shows the warning with an "OTP request failed." prefix and
                            // moves to FundEBLTransferTransactionActivity.
                            if (errorReason.equals("C0001") || errorReason.equals("C0006")
                                    || errorReason.equals("C0007")) {
                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(
                                        FundOtherTransferTransactionActivity.this,
                                        getString(R.string.errorHeader),
                                        warning, "Logout", false, LoginActivity.class);
                            } else {
                                alert.showAlertDialogIntentOnlyConfirm(
                                        FundOtherTransferTransactionActivity.this,
                                        getString(R.string.errorHeader),
                                        "OTP request failed.  " + warning, "Done", false, FundEBLTransferTransactionActivity.class
                                );
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Limits what can be typed into the amount field. The pattern is built from the two counts
     * passed in the constructor.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With 7 and 2, as used here, this becomes up to six digits with an optional dot and
            // at most one digit after it, or the empty string, or a lone dot.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The pattern is tested on dest, the text as it stands before this edit. A matching
            // dest returns null, which keeps the new input; a failing dest returns "" and drops
            // it. Because of this, "123456" still accepts a seventh digit, and only the next digit
            // is refused.
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }
    }
}
