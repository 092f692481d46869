/*
 * Runs a transfer of money between two of the signed-in user's own accounts or cards. The source
 * spinner is filled at start. Picking a source clears the balance, fetches it asynchronously and
 * rebuilds the destination spinner. Submitting checks the connection, validates every field and
 * the narration, then shows a confirmation dialog. Confirming posts an OTP generate request and
 * opens FundTranasferOTPActivity with the transfer details in a bundle. Listeners share their
 * results through fields such as accNo, currentBalance and destinationAccount, and the
 * "buttonAction" preference decides whether back navigation is allowed.
 */
package com.zenneto.cbbl.activity.fundtransfer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.configurationAndSettings.AccountNegativeBalanceCheckClass;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

/**
 * Listeners fill the form state held in these fields, and later steps read it. For example, accNo
 * set by the source spinner is passed to the destination list builder, shown in the confirmation
 * dialog and forwarded as account_number.
 */
public class FundOwnTransferTransactionActivity extends AppCompatActivity {
    // defining the https client class
    HttpsClientsClass htttpsClients;
    /**
     * Used with dhalgorithm only inside RequestOTPPostData, to encrypt the request parameters and
     * decrypt the response.
     */
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    // defining the shared preferences class
    SharedPreferencesClass storePreference;
    // defining the internet connection detector class
    InternetConnectionDetector internetDetector;

    // defining the alertManager class
    AlertDialogManager alert = new AlertDialogManager();
    // defining the postUrl
    String postOwnAccountTransferUrl, requestOTPUrl;
    // defining input
    InputStream inputStream;
    /**
     * Raw body of the encrypted OTP response, read line by line in RequestOTPPostData.
     */
    String serverResposnse1;
    // defining header of the page
    String headerTitle;
    /**
     * Set around the network call in RequestOTPPostData; elapsedTime is stopTime minus startTime,
     * in milliseconds.
     */
    long elapsedTime, startTime, stopTime;
    // defining the result as string and give it empty value
    String Result = "";
    // defining type of the cards
    String type, accNo, accType, amountString, currentBalance, narration;
    /**
     * otpChannel becomes "pin" in authenticationIsPinOrOTP and is sent as otp_channel; token is
     * read from preferences once, in initializeComponent.
     */
    String otpId, accId, otpChannel, token, transactionStatus;
    String transferAmount, isFromCardAccount, isToCardAccount, newtoken;
    // defining the SingleTonDatabase class
    UserSingleTonDatabase database;
    /**
     * Index 0 supplies the user name for the dialog and the sky id for the encrypted request, so
     * these paths need the list to be non-empty.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    // defining amount after transfer
    Double amountAfterTransfer;
    // defining message
    String errorReason, warning, destinationAccount;
    private TextView txtAvailableBalanceOnly, labelOTP;
    private EditText inputAmount, inputNarration, editOTP;
    private Spinner inputFrom, inputTo;
    /**
     * Created during construction of the activity, which runs on the main thread, so anything
     * posted to it runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Keys read from each entry of the "generate" array in the OTP response.
     */
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    public static final String KEY_TRANS_REF = "TRN_REF";
    public static final String KEY_REASON = "REASON";
    public static final String KEY_WARNING = "WARNING";
    private ImageView imgSms, imgEmail;
    private ConstraintLayout otpLayout;
    private static final String KEY_OWN_ACCOUNT_TRANSFER = "oaTransactionResult";
    // defining buttons
    Button btnSumbit;
    /**
     * Sent in the OTP request and forwarded to the OTP screen, so both sides see the same OTP
     * type.
     */
    String otpType = "own_account_transfer";
    /**
     * Decides whether the source account may end up with a negative balance after the transfer.
     */
    AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass();
    LinearLayout pinLayout;
    EditText ext_pin;
    private final Boolean otpChecked = false;
    /**
     * "pin" once onCreate has finished. Validation demands a PIN unless this equals "otp".
     */
    private String authenticationMode = "";
    /**
     * Holds the account number for an account destination, or the account name for a card
     * destination.
     */
    String destinationAccCardMask, toType;

    /**
     * Last parsed reply of the OTP request made in goForOTP.
     */
    JSONObject jObj = null;
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    /**
     * Derived anew on each RequestOTPPostData run. The same value must later decrypt the response,
     * so it is kept in a field.
     */
    String encryption_key;

    /**
     * initializeComponent must run first, because every later step uses the views and helpers it
     * binds. The source spinner gets its adapter only if the device is online at start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fund_transfer_form);

        // hiding soft keyboard when user touches anywhere in the screen
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

        // initializing views and helpers
        initializeComponent();
        if (internetDetector
                .isConnectedToInternet(FundOwnTransferTransactionActivity.this, alert)) {
            // filling the source account spinner
            fromAccNumber();

        }

        // calling this buttonSubmit method to submit filled data
        buttonSubmit();
        // calling this buttonBack method to get previous page
        buttonBack();

        // Runs after the buttons are wired. That is harmless, because validation reads
        // authenticationMode only when submit is clicked.
        authenticationIsPinOrOTP();

        // Strips decimal points as they are typed, so amounts stay whole numbers. For example,
        // "12.5" becomes "125".
        inputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText below fires this watcher again, but the second pass finds no dot and
                // stops, so there is no endless loop.
                String dirtyAmount = inputAmount.getText().toString();
                if (dirtyAmount.contains(".")) {
                    Toast.makeText(FundOwnTransferTransactionActivity.this, "Fraction value is prohibited", Toast.LENGTH_SHORT).show();
                    dirtyAmount = dirtyAmount.replace(".", "");
                    inputAmount.setText(dirtyAmount);
                    // Moves the cursor to the end. This is skipped when the text became empty, for
                    // example when only "." was typed.
                    if (!dirtyAmount.isEmpty())
                        inputAmount.setSelection(dirtyAmount.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Always picks PIN mode: it shows the PIN field and sets the channel value that goForOTP sends
     * as otp_channel.
     */
    private void authenticationIsPinOrOTP() {
        authenticationMode = "pin";
        pinLayout.setVisibility(View.VISIBLE);
        otpChannel = "pin";

    }

    /**
     * method for initializing data
     */
    public void initializeComponent() {
        // Checks the user session before anything else is set up.
        alert.sessionOut(getApplicationContext());
        htttpsClients = new HttpsClientsClass();
        blowfishTest = new BlowfishTest();
        dhalgorithm = new DHKEAlgorithm();

        storePreference = new SharedPreferencesClass(FundOwnTransferTransactionActivity.this);
        token = storePreference.getString("token");
        // "1" marks the idle state in which back navigation is allowed. RequestOTPPostData sets
        // "0" while its request runs and restores "1" afterwards.
        storePreference.putString("buttonAction", "1");
        internetDetector = new InternetConnectionDetector(FundOwnTransferTransactionActivity.this);

        // postOwnAccountTransferUrl is built here, while requestOTPUrl is the endpoint
        // RequestOTPPostData posts to.
        postOwnAccountTransferUrl = Configuration.BASE_URL + "fund_transfer/own_account_transfer";
        requestOTPUrl = Configuration.BASE_URL + "skyotp/generate";

        database = UserSingleTonDatabase.getInstance();
        tempGeneralList = database.getUserGeneralInfoList();

        labelOTP = (TextView) findViewById(R.id.labelOTP);
        editOTP = (EditText) findViewById(R.id.editOTP);
        // The OTP label and field start invisible, and nothing in this class shows them again.
        labelOTP.setVisibility(View.INVISIBLE);
        editOTP.setVisibility(View.INVISIBLE);

        imgSms = (ImageView) findViewById(R.id.sms);
        imgEmail = (ImageView) findViewById(R.id.email);
        otpLayout = findViewById(R.id.my_otp);

        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Own Account Transfer");
        // Read back from the title view and forwarded to the OTP screen as header_text.
        headerTitle = title.getText().toString();

        inputFrom = (Spinner) findViewById(R.id.editFrom);
        inputTo = (Spinner) findViewById(R.id.editTo);
        inputAmount = (EditText) findViewById(R.id.editAmount);
        // Allows 7 digits before and 2 after the point, per DecimalDigitsInputFilter's arguments.
        inputAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(7, 2)});
        inputNarration = (EditText) findViewById(R.id.editNarration);
        txtAvailableBalanceOnly = (TextView) findViewById(R.id.txt_balance_only);
        pinLayout = findViewById(R.id.pinLayout);
        ext_pin = findViewById(R.id.ext_pin);

    }

    /**
     * method for filling spinner for Account Number
     */
    public void fromAccNumber() {
        // Entries in AccountNumberGenerator.accountNumberList are indexed by the same position as
        // this spinner, and position 0 is treated as a placeholder.
        inputFrom.setAdapter(AccountNumberGenerator.getAccountList(this, true, "account_number", true, ""));
        inputFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                       long id) {
                // Clears the error background that validation sets when no source is chosen.
                inputFrom.setBackgroundResource(R.drawable.background_edittext);
                if (position != 0) {

                    type = AccountNumberGenerator.accountNumberList.get(position)
                            .getType();
                    // Any type other than "account_number" is treated as a card. The chosen label
                    // becomes the source label in the confirmation dialog and decides masking on
                    // the OTP screen.
                    if (type.equals("account_number")) {
                        isFromCardAccount = "From Account";
                    } else {
                        isFromCardAccount = "From Card";
                    }
                    accNo = AccountNumberGenerator.accountNumberList.get(position)
                            .getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(position)
                            .getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(position).getAccId();

                    // Clears the previous source's balance, so a stale value cannot pass
                    // validation while the new one is loading.
                    txtAvailableBalanceOnly.setText("");
                    currentBalance = null;
                    if (!internetDetector.isConnectedToInternet()) {
                        alert.showAlertDialog(FundOwnTransferTransactionActivity.this, "Internet Connection Error",
                                "Please connect to Internet", false);
                    } else {
                        // The balance arrives asynchronously. Until getBalance runs,
                        // currentBalance is null, and validation rejects a null balance.
                        AccountNumberGenerator.getAccountBalance(
                                FundOwnTransferTransactionActivity.this, accId, type, accNo, new AccountNumberGenerator.CallBackForBalance() {
                                    @Override
                                    public void getBalance(String availableBalance, String actualBal) {
                                        // Only from this point can validation accept a balance for
                                        // the newly chosen source.
                                        currentBalance = availableBalance;
                                        txtAvailableBalanceOnly.setText("BDT " + Configuration.changeAnnotation(availableBalance));
                                    }
                                });
                        // The destination list is rebuilt each time the source changes. This
                        // happens right after the balance request starts, not after the balance
                        // arrives.
                        getUserToAccountInfo();
                    }
                } else {
                    // Placeholder picked: the balance shows "N/A", and the previous account fields
                    // are left unchanged.
                    txtAvailableBalanceOnly.setText("N/A");
                }

            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    private void getUserToAccountInfo() {
        tomAccNumber();

    }

    /**
     * method for filling spinner for destination Account Number
     */
    private void tomAccNumber() {
        // The current accNo is passed to the list builder. A size above 1 means at least one real
        // entry exists besides the placeholder at position 0.
        inputTo.setAdapter(AccountNumberGenerator.getAccountList(this, false, "account_number", false, accNo));
        if (AccountNumberGenerator.accountToNumberList.size() > 1) {
            inputTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                           long id) {
                    // Picking the placeholder leaves destinationAccount at its previous value.
                    // Validation rejects position 0 anyway.
                    if (position != 0) {
                        toType = AccountNumberGenerator.accountToNumberList.get(position).getType();
                        if (toType.equals("account_number")) {
                            isToCardAccount = "To Account";
                            destinationAccCardMask = AccountNumberGenerator.accountToNumberList.get(position).getAccountNo();
                        }
                        else{
                            isToCardAccount = "To Card";
                            // Cards are labelled by their account name, while the value sent
                            // onward is always the account number below.
                            destinationAccCardMask = AccountNumberGenerator.accountToNumberList.get(position).getAccName();

                        }

                        destinationAccount = AccountNumberGenerator.accountToNumberList.get(position).getAccountNo();


                    }
                    Log.e("check_item", "input to: " + destinationAccount);

                }

                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            // No real destination exists, so the user is sent back to FundTransferActivity.
            alert.showAlertDialogIntentOnlyConfirm(FundOwnTransferTransactionActivity.this, getString(R.string.errorHeader),
                    "You have Only One Account Please Sync or Add Account",
                    "Done", false, FundTransferActivity.class);
        }
    }

    /**
     * this method for submit button
     */
    public void buttonSubmit() {
        btnSumbit = findViewById(R.id.btnSubmit);
        // Order per click: connection check, field validation, narration check (35 characters at
        // most), then the confirmation dialog.
        btnSumbit.setOnClickListener(v -> {
            if (!internetDetector.isConnectedToInternet()) {
                alert.showAlertDialog(FundOwnTransferTransactionActivity.this, "Internet Connection Error",
                        "Please connect to Internet", false);
            } else {
                // amountString must be set before validation, because
                // checkManditoryFieldWithValidation reads it.
                amountString = inputAmount.getText().toString().trim();

                // checking all mandatory fields is filled or not
                if (checkManditoryFieldWithValidation()) {
                    // check the narration is valid or not
                    String editNarration = inputNarration.getText().toString().trim();
                    if (Configuration.isValidPassword(FundOwnTransferTransactionActivity.this, editNarration, 35, "narration")) {
                        // The check used the trimmed narration, but the untrimmed text is stored.
                        narration = inputNarration.getText().toString();
                        transferAmount = amountString;
                        requestForConfirmDialog();

                    }

                } else {
                    Toast.makeText(getBaseContext(),
                            "Mandatory fields are required", Toast.LENGTH_SHORT).show();
                }

            }

        });

    }

    /**
     * this method for back button
     */
    public void buttonBack() {
        // inserting the id of the back button using findViewbyid variable
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves only when idle ("1") or offline, clearing the task and passing EXIT true.
                // While a request is running online, a click does nothing.
                if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
                    Intent intent = new Intent(getApplicationContext(),
                            FundTransferActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("EXIT", true);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * this method for cheking all mandatory fields and validation
     * with setError massage in the form
     *
     * @return boolean value
     */
    private Boolean checkManditoryFieldWithValidation() {

        // Every check runs even after one fails, so all invalid fields get their own error at
        // once, not just the first.
        boolean valid = true;

        int fromAccNum = inputFrom.getSelectedItemPosition();

        // checking from account has value or not
        if (fromAccNum == 0) {
            Toast.makeText(FundOwnTransferTransactionActivity.this, "Select Account number", Toast.LENGTH_SHORT).show();
            inputFrom.setBackgroundResource(R.drawable.button_error);
            valid = false;
        }

        int toAccNum = inputTo.getSelectedItemPosition();
        if (toAccNum == 0) {
            Toast.makeText(FundOwnTransferTransactionActivity.this, "Select Destination Account number", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (amountString.length() == 0) {
            inputAmount.setError("Field cannot be left blank.");
            valid = false;
        } else if (Integer.parseInt(amountString) <= 0) {
            inputAmount.setError("Amount should be greater than zero.");
            valid = false;
        }

        if (inputNarration.getText().toString().trim().length() < 1) {
            inputNarration.setError("Narration is required!");
            valid = false;
        }

        // A PIN is required unless authenticationMode is "otp"; in PIN mode it must be non-empty.
        if (ext_pin.getText().toString().isEmpty() && !authenticationMode.equals("otp")) {
            ext_pin.setError("Pin is required!");
            valid = false;
        }

        // an unknown or unreadable balance also fails the validation
        try {
            // A null balance (still loading) makes parseDouble throw, and the catch marks the form
            // invalid without its own toast; the caller then shows "Mandatory fields are
            // required". "0.50" parses to 0.5, which is below 1, so the user gets the
            // insufficient-balance toast.
            double s3 = Double.parseDouble(currentBalance);
            if (s3 < 1) {
                Toast.makeText(FundOwnTransferTransactionActivity.this, "Insufficient source balance.", Toast.LENGTH_SHORT).show();
                valid = false;
            }
        } catch (Exception e) {
            valid = false;
        }

        return valid;
    }

    /**
     * method for clear all edittext of this form
     */
    public void clearText() {
        inputNarration.setText("");
        inputAmount.setText("");
    }


    @Override
    protected void onResume() {
        // Rechecks the session each time the screen returns to the foreground.
        super.onResume();
        // Checking for user session
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key event rechecks the session.
        alert.sessionOut(getApplicationContext());
    }

    private void requestForConfirmDialog() {
        List<LabelValuePairModel> labelValuePairModels = new ArrayList<>();

        // Example: a balance of "5000" and a transfer of "6000" give -1000.0. The result is kept
        // in a field because the confirm action reads it later.
        amountAfterTransfer = Double.parseDouble(currentBalance)
                - Double.parseDouble(transferAmount);
        String amounteBalance = Configuration.changeAnnotation(amountAfterTransfer.toString());
        amountString = transferAmount;
        // using label value pair model putting the value in the list
        labelValuePairModels.add(new LabelValuePairModel("Account Name", tempGeneralList.get(0).getUserName()));
        labelValuePairModels.add(new LabelValuePairModel(isFromCardAccount, accNo));
        labelValuePairModels.add(new LabelValuePairModel(isToCardAccount, destinationAccount));
        labelValuePairModels.add(new LabelValuePairModel("Available Balance",
                "BDT " + Configuration.changeAnnotation(currentBalance)));
        labelValuePairModels.add(new LabelValuePairModel("Amount available after transfer", "BDT " + amounteBalance));
        labelValuePairModels.add(new LabelValuePairModel("Transfer Amount", "BDT "
                + Configuration.changeAnnotation(transferAmount)));

        ConfirmationDialogClass.confirmDialog(FundOwnTransferTransactionActivity.this, labelValuePairModels,
                "Own Account Transfer", () -> {
                    // CONFIRM button action
                    if (amountAfterTransfer < 0) {
                        if (!accNegBalCheck.accountNegativeBalanceCheck(accNo)) {
                            alert.showAlertDialog(FundOwnTransferTransactionActivity.this, "Transfer Error",
                                    "Sorry,  insufficient Balance", false);
                        } else {
                            if (!internetDetector.isConnectedToInternet()) {
                                alert.showAlertDialog(FundOwnTransferTransactionActivity.this,
                                        "Internet Connection Error",
                                        "Please connect to Internet", false);
                            } else {
                                goForOTP();
                            }
                        }
                    } else {
                        if (!internetDetector.isConnectedToInternet()) {
                            alert.showAlertDialog(FundOwnTransferTransactionActivity.this,
                                    "Internet Connection Error",
                                    "Please connect to Internet", false);
                        } else {
                            goForOTP();
                        }
                    }
                });
    }

    /**
     * method to notify user to add another account
     */
    public void userOneAccount() {
        // Shows a one-button alert that leads back to FundTransferActivity.
        alert.showAlertDialogIntentOnlyConfirm(FundOwnTransferTransactionActivity.this, getString(R.string.errorHeader),
                "Sorry, you maintain only one account with CBBL", "Ok",
                false, FundTransferActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back icon: while a request runs online, only a toast appears. Otherwise the
        // screen opens FundTransferActivity and finishes itself.
        if (!storePreference.getString("buttonAction").equals("1") &&
                internetDetector.isConnectedToInternet()) {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG)
                    .show();
        } else {
            startActivity(new Intent(getApplicationContext(),
                    FundTransferActivity.class));
            finish();
        }
    }

    /**
     * Input filter whose limits come from the constructor arguments.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        Pattern mPattern;
        public DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
            // With (7,2), the bounds become 0 to 6 digits before the point and 0 to 1 after it.
            mPattern=Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero-1)+"})?)||(\\.)?");
        }
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Matches the text already in the field (dest), not the edited result. On no match,
            // returning "" drops the typed characters; returning null keeps them unchanged.
            Matcher matcher=mPattern.matcher(dest);
            if(!matcher.matches())
                return "";
            return null;
        }
    }

    /**
     * Posts otpType and otp_channel through EfPostReqWithUserCredHTTP. The callbacks below hide
     * the UI while the request runs, show errors, and open the OTP screen when the reply parses as
     * JSON.
     */
    void goForOTP(){
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(this, "");
        List<NameValuePair> u_params = new ArrayList<NameValuePair>(20);
        u_params.add(new BasicNameValuePair("otpType", otpType));
        u_params.add(new BasicNameValuePair("otp_channel", otpChannel));
        // A local copy of the endpoint that hides the field of the same name.
        String requestOTPUrl = Configuration.BASE_URL + "skyotp/generate";

        efPostReqWithUserCredHTTP.PostForReqData(requestOTPUrl, u_params, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String result1) {

                try {
                    // optString returns "" when otp_id is absent, so the OTP screen still opens.
                    // Only a reply that is not JSON stops it, and then an error message is shown.
                    jObj = new JSONObject(result1);
                    otpId = jObj.optString("otp_id");
                    Bundle otpBundle = new Bundle();
                    otpBundle.putString("transferType", "eblTransfer");
                    otpBundle.putString("header_text", headerTitle);
                    otpBundle.putString("otpChannel", otpChannel);
                    otpBundle.putString("trn_type", "06");
                    otpBundle.putString("otpType", otpType);
                    // A card source adds flags telling the OTP screen to mask the source.
                    if(isFromCardAccount.equals("From Card")){
                        otpBundle.putString("should_mask", "mask");
                        otpBundle.putString("which_acc_mask", "source");
                    }
                    otpBundle.putString("narration", inputNarration.getText().toString());
                    otpBundle.putString("amount", amountString);
                    otpBundle.putString("to_acc", destinationAccount);
                    otpBundle.putString("from_acc", accId);
                    otpBundle.putString("account_number", accNo);
                    otpBundle.putString("otpId", otpId);
                    // The PIN typed on this screen travels to the OTP screen as authenticationPIN.
                    // RequestOTPPostData's bundle carries no PIN.
                    otpBundle.putString("authenticationPIN", ext_pin.getText().toString());

                    // The bundle keys above form the contract with FundTranasferOTPActivity, so
                    // renaming one breaks that screen.
                    Intent intentForOTP = new Intent(FundOwnTransferTransactionActivity.this.getBaseContext(),
                            FundTranasferOTPActivity.class);
                    intentForOTP.putExtras(otpBundle);
                    startActivity(intentForOTP);


                } catch (JSONException e) {
                    e.printStackTrace();
                    alert.showAlertDialog(FundOwnTransferTransactionActivity.this, getString(R.string.errorHeader),
                            getString(R.string.errorMessage), false);
                }


            }

            @Override
            public void getErrorResponse(String errorHeader, String errorMsg) {
                // Shows the header and message the HTTP helper supplies.
                alert.showAlertDialog(FundOwnTransferTransactionActivity.this, errorHeader, errorMsg, false);

            }

            @Override
            public void showProgressbar() {
                // Hides the form while the request is in flight.
                InternetConnectionDetector.uiInvisible(FundOwnTransferTransactionActivity.this);
            }

            @Override
            public void hideProgressbar() {
                // Restores the form once the request ends.
                InternetConnectionDetector.uiVisible(FundOwnTransferTransactionActivity.this);
            }
        });
    }


    /**
     * Meant to run off the UI thread. Screen changes are posted to handler, while the request,
     * decryption and parsing run directly in run(). It sends two encrypted blocks, then branches
     * on the decrypted ISSUCCESS value.
     */
    private class RequestOTPPostData implements Runnable {
        // inserting run thread
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(FundOwnTransferTransactionActivity.this);
                    // "0" blocks the back icon until the final post restores "1".
                    storePreference.putString("buttonAction", "0");

                }
            });

            startTime = System.currentTimeMillis();

            try {

                List<NameValuePair> u_params = new ArrayList<NameValuePair>(20);
                // The outer block carries only the sky id and device identifier.
                u_params.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                u_params.add(new BasicNameValuePair("imei_no_out",storePreference.getString("identifier")));

                // The inner block carries the session details and OTP settings.
                List<NameValuePair> params = new ArrayList<NameValuePair>(20);
                params.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                params.add(new BasicNameValuePair("sky_id",storePreference.getString("sky_id")));
                params.add(new BasicNameValuePair("otpType", otpType));
                params.add(new BasicNameValuePair("otp_channel", otpChannel));
                params.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                params.add(new BasicNameValuePair("token",storePreference.getString("token")));
                params.add(new BasicNameValuePair("imei_no",storePreference.getString("identifier")));

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
                IvParameterSpec ivSpec = blowfishTest.ivGenerator();
                String iv_out = blowfishTest.ivBase64Encode();
                // The outer block is encrypted with the fixed Configuration.ENCRYPTION_KEY and
                // sent as post_data_out together with its IV.
                String post_data_out = blowfishTest.encrypt(u_params, Configuration.ENCRYPTION_KEY, ivSpec);
                nameValuePairs.add(new BasicNameValuePair("post_data_out", post_data_out));
                nameValuePairs.add(new BasicNameValuePair("iv_out", iv_out));

                // The inner block gets its own IV, separate from the outer one.
                IvParameterSpec ivSpec_in = blowfishTest.ivGenerator();
                String iv_in = blowfishTest.ivBase64Encode();
                String a_key = storePreference.getString("dh_a_value");
                String b_key = storePreference.getString("dh_b_value");
                // The key comes from Configuration.P_VALUE and the two stored values. It encrypts
                // the inner block and later decrypts the response.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, b_key, a_key);
                String post_data_in = blowfishTest.encrypt(params, encryption_key, ivSpec_in);
                nameValuePairs.add(new BasicNameValuePair("post_data_in", post_data_in));
                nameValuePairs.add(new BasicNameValuePair("iv_in", iv_in));

                URL url = new URL(requestOTPUrl);
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, nameValuePairs);

                // creating variable and inserting server response
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,
                        StandardCharsets.ISO_8859_1), 8);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                inputStream.close();
                // using the serverResponse variable we
                // getting the response of the post method
                serverResposnse1 = sb.toString();
                stopTime = System.currentTimeMillis();
                elapsedTime = stopTime - startTime;
                // The reply wraps cipher text under "response" and its IV under "iv". Decrypting
                // gives JSON holding the "generate" array.
                JSONObject jObj = new JSONObject(serverResposnse1);
                String response_encyptyed = jObj.getString("response");
                String iv_auth_out = jObj.getString("iv");
                IvParameterSpec ivSpec_out = blowfishTest.ivBase64Decode(iv_auth_out);
                String response_data = blowfishTest.decrypt(response_encyptyed, encryption_key, ivSpec_out);
                JSONObject jObj2 = new JSONObject(response_data);


                JSONArray jsonArray = jObj2.getJSONArray("generate");
                // looping through All generate tag
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    transactionStatus = c.getString(KEY_ISSUCCESS);
                    if (transactionStatus.equals("Y")){
                        newtoken = c.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        otpId = c.getString("otp_id");
                    }
                    else {
                        errorReason = c.getString(KEY_REASON);
                        warning = c.getString(KEY_WARNING);

                        // For these three reason codes the token is not replaced. Any other
                        // failure reason still carries a new TOKEN, which is saved.
                        if(errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                        } else {
                            newtoken = c.getString("TOKEN");
                            storePreference.putString("token", newtoken);

                        }

                    }

                }

                Result = "";
            } catch (Exception e) {
                // Any failure here, such as a network error, a missing key or a decryption
                // problem, sets "Exception" for the UI step.
                Result = "Exception";
            }
            // Back on the UI thread: restore the form and the idle flag, then report the result.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(FundOwnTransferTransactionActivity.this);
                    storePreference.putString("buttonAction", "1");

                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(FundOwnTransferTransactionActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    } else {
                        // Success opens the OTP screen with the same transfer details goForOTP
                        // sends, except the PIN.
                        if (transactionStatus.equals("Y")) {

                            Bundle otpBundle = new Bundle();
                            otpBundle.putString("transferType", "eblTransfer");
                            otpBundle.putString("header_text", headerTitle);
                            otpBundle.putString("otpChannel", otpChannel);
                            otpBundle.putString("trn_type", "06");
                            otpBundle.putString("otpType", otpType);
                            if(isFromCardAccount.equals("From Card")){
                                otpBundle.putString("should_mask", "mask");
                                otpBundle.putString("which_acc_mask", "source");
                            }
                            otpBundle.putString("narration", inputNarration.getText().toString());
                            otpBundle.putString("amount", amountString);
                            otpBundle.putString("to_acc", destinationAccount);
                            otpBundle.putString("from_acc", accId);
                            otpBundle.putString("account_number", accNo);
                            otpBundle.putString("otpId", otpId);
                            Intent intentForOTP = new Intent(FundOwnTransferTransactionActivity.this.getBaseContext(),
                                    FundTranasferOTPActivity.class);
                            intentForOTP.putExtras(otpBundle);
                            startActivity(intentForOTP);
                        } else {
                            // These reason codes clear the stored user details and lead to
                            // LoginActivity with a Logout button. Any other failure leads to
                            // FundEBLTransferTransactionActivity.
                            if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(FundOwnTransferTransactionActivity.this, getString(R.string.errorHeader),
                                        warning, "Logout", false,
                                        LoginActivity.class);
                            } else {
                                alert.showAlertDialogIntentOnlyConfirm(FundOwnTransferTransactionActivity.this, getString(R.string.errorHeader),
                                        "OTP request failed.  "+warning,
                                        "Done", false, FundEBLTransferTransactionActivity.class);
                            }
                        }
                    }

                }
            });
        }
    }


}
