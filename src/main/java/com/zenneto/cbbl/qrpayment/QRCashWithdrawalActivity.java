/*
 * Runs the QR cash withdrawal screen: it reads a scanned QR response from the launching intent,
 * fills the merchant and amount fields from it, and lets the user pick a source account whose
 * balance is then fetched. On submit it checks the inputs, shows a confirmation dialog, requests
 * an OTP id from the server, and then a background `PostData` thread sends an encrypted withdrawal
 * request with the entered PIN. Fields written along this path (`qrResponse`,
 * `accNo`/`accId`/`type`, `currentBalance`, `mVisaMerchantPan`, `otpId`, `encryption_key`) are
 * shared state read by later steps, so each step needs the earlier ones to have run. The result is
 * handed back to the UI thread through `handler`, which opens a success or failure screen or
 * clears the stored user on logout codes.
 */
package com.zenneto.cbbl.qrpayment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.cbbl.R;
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
import com.zenneto.cbbl.databinding.ActivityQrCashWithdrawalBinding;
import com.zenneto.cbbl.model.CurrencyInfo;
import com.zenneto.cbbl.model.LabelValuePairModel;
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

public class QRCashWithdrawalActivity extends AppCompatActivity {
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Created with the no-argument constructor while the activity is being constructed on the main
     * thread, so `PostData` uses it to run its UI updates on that thread.
     */
    private Handler handler = new Handler();
    public static final String KEY_WARNING = "WARNING";
    public static final String KEY_REASON = "REASON";
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    /**
     * Most of these hold state passed between steps, for example `accId` set on account selection
     * and later sent as `from_account`, and `transactionStatus`/`errorReason` set by the worker
     * thread and read in the UI callback.
     */
    String qrData = "", qrResponse = "", currentBalance = "", accNo = "", accType = "", accId = "", type = "", accName = "",
            Result, newtoken, transferAmount, transferType, transactionStatus, mVisaMerchantID, mVisaMerchantPan, merchantCategoryCode, cityName, currencyCode, countryCode, merchantName,
            serverResposnse, transactionId, warning, errorReason, success, convenienceFeePercentage, getCurrencyName, getCurrencyCodeAlpha, getMerchantCountry;
    SharedPreferencesClass storePreference;

    BlowfishTest blowfishTest;
    HttpsClientsClass htttpsClients;
    Double amountAfterTransfer;
    String amountString, requestOTPUrl, otpResult, otpId, bMerchantName, bMerchantCounter, bMerchantWallet, msg, qrCodeDataRespnse;
    InternetConnectionDetector internetDetector;
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();

    UserSingleTonDatabase database;
    String otpChannel = "pin", otpType = "qr_payment";
    InputStream inputStream;
    ActivityQrCashWithdrawalBinding binding;
    /**
     * Static and public, so its contents are shared across instances; `QRparser` only reads it to
     * map the QR's numeric currency code to a name, alpha code and country.
     */
    public static final ArrayList<CurrencyInfo> currencyList = new ArrayList<>();
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    String bkashTransactionId = "";
    AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass();
    private String mVisaTransferUrl = "";
    String encryption_key;

    /**
     * Fee and tip start at zero and are only overwritten in `PostData` when the matching field has
     * text, so an empty field adds nothing to the final amount.
     */
    double convenienceFee = 0.00;
    double tipamount = 0.00;
    private String data;
    private boolean otpChecked;
    private URL url;
    private String typeTagName = "";
    private int checkStatus;
    private String authenticationMode = "";
    JSONObject jObj = null;
    String title = "QR Cash Withdrawal";
    /**
     * Derives the key for the request body and the response from the two stored Diffie-Hellman
     * values in `PostData`.
     */
    DHKEAlgorithm dhalgorithm = new DHKEAlgorithm();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrCashWithdrawalBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // Must run before `QRparser`, because `getDataFromBundle` inside it fills `qrResponse`,
        // and before `fromAccNumber`, which reads `transferType`.
        initComponent();
        QRparser(qrResponse);
        fromAccNumber();
        buttonSubmit();
        setContentView(view);
        // PIN mode is what makes `goForOTP` start `PostData` once the OTP id arrives.
        authenticationIsPinOrOTP();
    }

    /**
     * Wires helpers and user data; `tempGeneralList.get(0)` is used later for the account name and
     * sky id, so that list is expected to hold at least one entry.
     */
    void initComponent() {
        storePreference = new SharedPreferencesClass(this);
        blowfishTest = new BlowfishTest();
        htttpsClients = new HttpsClientsClass();
        database = UserSingleTonDatabase.getInstance();
        tempGeneralList = database.getUserGeneralInfoList();
        internetDetector = new InternetConnectionDetector(this);
        requestOTPUrl = Configuration.BASE_URL + "skyotp/generate";
        getDataFromBundle();

        binding.topBar.back.setOnClickListener(v -> goBack());
        binding.topBar.title.setText(title);
    }

    /**
     * Fixes authentication to PIN and shows the PIN input, whose text is sent as both `otpValue`
     * and `otp`.
     */
    private void authenticationIsPinOrOTP() {

        authenticationMode = "pin";
        binding.pinLayout.setVisibility(View.VISIBLE);
    }

    /**
     * If the intent has no `qrResponse` extra, the field keeps its empty default and `QRparser`
     * fails to parse it, leaving the merchant fields blank.
     */
    void getDataFromBundle() {
        if (getIntent().getStringExtra("qrResponse") != null)
            qrResponse = getIntent().getStringExtra("qrResponse");

        typeTagName = "QR Cash Withdrawal";
        transferType = "QR Cash Withdrawal";
    }


    /**
     * `getDataFromBundle` sets `transferType` to "QR Cash Withdrawal", so the second adapter call
     * is the one used here.
     */
    public void fromAccNumber() {
        if (transferType.equals("Bangla QR")) {
            binding.sourceAccount.setAdapter(AccountNumberGenerator.getAccountList(this, true, "account_number", true, ""));
        } else {
            binding.sourceAccount.setAdapter(AccountNumberGenerator.getAccountList(this, true, "account_number", false, ""));
        }
        // Position 0 is treated as a placeholder entry; only a real account fills the account
        // fields and triggers a balance fetch.
        binding.sourceAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.sourceAccount.setBackgroundResource(R.drawable.background_edittext);
                if (position != 0) {

                    accNo = AccountNumberGenerator.accountNumberList.get(position).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(position).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(position).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(position).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(position).getAccName();
                    // Clearing `currentBalance` first means the mandatory-field check fails until
                    // the new balance callback arrives, so a stale balance cannot be used.
                    binding.txtBalanceOnly.setText("");
                    currentBalance = "";
                    // Without a connection the account fields are still set but no balance is
                    // fetched, so `currentBalance` stays empty and submit is blocked.
                    if (!internetDetector.isConnectedToInternet()) {
                        alert.showAlertDialog(QRCashWithdrawalActivity.this, "Internet Connection Error", "Please connect to Internet",
                                false);
                        return;
                    }
                    // The settlement balance, not the ledger balance, becomes `currentBalance` and
                    // is later used for the balance check and the post-transfer figure.
                    AccountNumberGenerator.getAccountBalance(QRCashWithdrawalActivity.this, accId, type, accNo, new AccountNumberGenerator.CallBackForBalance() {
                        @Override
                        public void getBalance(String strSettelementBalance, String strLedgerBalance) {
                            currentBalance = strSettelementBalance;
                            binding.txtBalanceOnly.setText("BDT " + Configuration.changeAnnotation(strSettelementBalance));
                        }
                    });
                } else
                    binding.txtBalanceOnly.setText("N/A");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Parses the top-level JSON, and if it has `qrCodeData` (itself a JSON string) fills the
     * screen from it and returns; only when that key is absent does it look for `qrErrors`. Any
     * `JSONException`, such as a missing required key or an empty input string, stops parsing at
     * that point.
     */
    public void QRparser(String result) {
        try {
            JSONObject mainObject = new JSONObject(result);

            // Optional sections are hidden up front and only reshown by later branches that find
            // the matching QR data.
            binding.merchantCounterLay.setVisibility(View.GONE);
            binding.currencyCodeLay.setVisibility(View.GONE);
            binding.merchantWalletLay.setVisibility(View.GONE);
            binding.billNumberLay.setVisibility(View.GONE);
            binding.layaltyLay.setVisibility(View.GONE);
            binding.paymentMobileNumberLay.setVisibility(View.GONE);


            if (mainObject.has("qrCodeData")) {
                qrCodeDataRespnse = mainObject.getString("qrCodeData");
                // The value of `qrCodeData` is a string, so it is parsed a second time to get the
                // nested object.
                JSONObject secondObject = new JSONObject(qrCodeDataRespnse);
                if (secondObject.has("npsb")) {
                    JSONObject npsbObject = secondObject.getJSONObject("npsb");
                    // The same PAN is kept in both fields; `mVisaMerchantPan` becomes `to_account`
                    // in the request and is shown masked here and on the result screen.
                    mVisaMerchantID = npsbObject.getString("merchantPAN");
                    mVisaMerchantPan = mVisaMerchantID;
                    binding.merchantPANET.setText(Configuration.getQRMaskingString(mVisaMerchantPan));

                } else {
                    Toast.makeText(getApplicationContext(), "MerchantPan not found.", Toast.LENGTH_LONG).show();
                }

                // These use `getString`, so a QR missing any of them throws and skips the rest of
                // the parsing.
                merchantName = secondObject.getString("merchantName");
                merchantCategoryCode = secondObject.getString("merchantCategoryCode");
                cityName = secondObject.getString("cityName");
                currencyCode = secondObject.getString("currencyCode");
                Log.e("currencyCode", currencyCode);


                // Linear search for a matching numeric code; if several entries match, the last
                // one's values remain in the fields.
                for (int i = 0; i < currencyList.size(); i++) {
                    if (currencyList.get(i).getCurrency_code().equals(currencyCode)) {
                        Log.e("currencyCode  i", currencyList.get(i).getCurrency_name());

                        getCurrencyName = currencyList.get(i).getCurrency_name();
                        getCurrencyCodeAlpha = currencyList.get(i).getCurrency_code_alpha();
                        getMerchantCountry = currencyList.get(i).getCountry_name();
                        binding.currencyCode.setText(getCurrencyCodeAlpha);

                    }
                }
                // Set after the loop, so the screen shows BDT whatever the loop found.
                binding.currencyCode.setText("BDT");
                binding.merchantNameET.setText(merchantName);

                countryCode = secondObject.getString("countryCode");

                // Any country code other than BD shows a blocking alert that leads to
                // `QRPaymentScanActivity`; parsing still continues in the meantime.
                if (!countryCode.equals("BD")) {
                    alert.showAlertDialogIntentOnlyConfirm(QRCashWithdrawalActivity.this, getString(R.string.errorHeader), "Seems it's a foreign currency merchant. Foreign currency transaction are not allowed at this moment.", "Done", false,QRPaymentScanActivity.class);
                }
                // Like `qrCodeData`, this template is a JSON string and is parsed again into an
                // object.
                if (secondObject.has("additionalDataFieldTemplate")) {
                    String AdditionalDataFieldTemplate = secondObject.getString("additionalDataFieldTemplate");
                    JSONObject AdditionalDataFieldTemplateObject = new JSONObject(AdditionalDataFieldTemplate);

                    if (AdditionalDataFieldTemplateObject.has("consumerID")
                            && AdditionalDataFieldTemplateObject.has("billID")) {

                        String consumerID = AdditionalDataFieldTemplateObject.getString("consumerID");
                        String billID = AdditionalDataFieldTemplateObject.getString("billID");

                        // Both values must contain "***" for the customer and bill ID inputs to be
                        // shown, for example consumerID "***" and billID "***".
                        if (consumerID.contains("***") && billID.contains("***")) {
                            binding.labelCustomerID.setVisibility(View.VISIBLE);
                            binding.labelBillID.setVisibility(View.VISIBLE);
                            binding.billID.setVisibility(View.VISIBLE);
                            binding.customerID.setVisibility(View.VISIBLE);
                        }
                    }
                    // referenceID
                    if (AdditionalDataFieldTemplateObject.has("referenceID")
                            && AdditionalDataFieldTemplateObject.has("billID")) {

                        // Both must be non-empty, and the bill ID is then shown and made
                        // non-focusable so the QR value is kept.
                        String getReferenceId = AdditionalDataFieldTemplateObject.getString("referenceID");
                        String getBillID = AdditionalDataFieldTemplateObject.getString("billID");

                        if (!getReferenceId.equals("") && !getBillID.equals("")) {
                            binding.labelreferenceID.setVisibility(View.VISIBLE);
                            binding.referenceID.setVisibility(View.VISIBLE);
                            binding.referenceID.setText(AdditionalDataFieldTemplateObject.getString("referenceID"));

                            binding.labelBillID.setVisibility(View.VISIBLE);
                            binding.billID.setVisibility(View.VISIBLE);
                            binding.billID.setText(AdditionalDataFieldTemplateObject.getString("billID"));
                            binding.billID.setFocusable(false);
                        }
                    }
                }
                if (secondObject.has("pointOfInitiation")) {

                    String getPointOfInitiation = secondObject.getString("pointOfInitiation");
                    // A point of initiation of "12" locks the amount field by removing its key
                    // listener.
                    if (getPointOfInitiation.equals("12")) {
                        binding.amountET.setKeyListener(null);
                    }
                }

                // Both branches remove the key listener, so when `transactionAmount` is present
                // the amount cannot be typed; only a positive value, for example "150.00" parsed
                // to 150.0, is also filled in.
                if (secondObject.has("transactionAmount")) {
                    String getTranSactionAmount = secondObject.getString("transactionAmount");
                    float setTranSactionAmount = Float.parseFloat(getTranSactionAmount);

                    if (setTranSactionAmount > 0) {
                        binding.amountET.setKeyListener(null);
                        binding.amountET.setText("" + getTranSactionAmount);

                    } else {
                        binding.amountET.setKeyListener(null);
                    }

                }

                // Only the codes "01", "02" and "03" change the screen; any other value leaves the
                // tip and fee fields hidden.
                if (secondObject.has("tipAndFeeIndicator")) {

                    String tipAndFeeIndicator = secondObject.getString("tipAndFeeIndicator");


                    // "01" shows an editable tip field, which `PostData` adds to the amount.
                    if (tipAndFeeIndicator.equals("01")) {
                        binding.labelTipAmount.setVisibility(View.VISIBLE);

                        binding.editTipAmount.setVisibility(View.VISIBLE);



                    }

                    // "02" shows a fixed fee taken from the QR as read-only text.
                    if (tipAndFeeIndicator.equals("02")) {
                        String convenienceFeeAmount = secondObject.getString("convenienceFeeAmount");
                        binding.editConvenienceFeeAmount.setVisibility(View.VISIBLE);
                        binding.labelConvenienceFeeAmount.setVisibility(View.VISIBLE);
                        binding.editConvenienceFeeAmount.setText(convenienceFeeAmount);
                        binding.editConvenienceFeeAmount.setKeyListener(null);
                    }

                    // "03" stores the percentage and locks the fee field; its value is computed
                    // from the amount by the watcher added below.
                    if (tipAndFeeIndicator.equals("03")) {
                        convenienceFeePercentage = secondObject.getString("convenienceFeePercentage");
                        binding.labelConvenienceFeePercentage.setVisibility(View.VISIBLE);
                        binding.editConvenienceFeePercentage.setVisibility(View.VISIBLE);
                        binding.textConvenienceFeePercentage.setVisibility(View.VISIBLE);
                        binding.textConvenienceFeePercentage.setText("Convenience fee is " + convenienceFeePercentage + "%");

                        binding.editConvenienceFeePercentage.setKeyListener(null);

                        // Added only in this case, so the fee field is recomputed on every amount
                        // edit only for percentage-fee QRs.
                        binding.amountET.addTextChangedListener(convenienceFeePercentageTextWatcher);
                    }

                }


                if (secondObject.has("mVisaMerchantID") && mVisaMerchantID != null) {
                    if (mVisaMerchantID.length() == 10) {
                        String prefix = mVisaMerchantID.substring(0, 6);
                        String suffix = mVisaMerchantID.substring(6);
                        String merchantZeroPadText = suffix;
                        int zerosToAdd = (16 - mVisaMerchantID.length());
                        while (zerosToAdd > 0) {
                            merchantZeroPadText = "0" + merchantZeroPadText;
                            zerosToAdd--;
                        }
                        String mvisaPaddedMerchantId = prefix + merchantZeroPadText;
                        Log.i("::::::::::", "mVisaMerchantID : " + mvisaPaddedMerchantId);

                    }

                }
                // Leaving here means `qrErrors` is checked only when `qrCodeData` is missing.
                return;
            }
            // Only the first error is read; its description is logged, while the user sees a
            // generic "Invalid QR" alert that leads back to the scan screen.
            if (mainObject.has("qrErrors")) {
                JSONArray jsonArray = mainObject.optJSONArray("qrErrors");
                JSONObject object = jsonArray.getJSONObject(0);
                String errorDescription = object.getString("errorDescription");
                object.getString("errorCode");
                Log.i("::::::::::", "errorDescription : " + errorDescription);
                alert.showAlertDialogIntentOnlyConfirm(QRCashWithdrawalActivity.this, getString(R.string.errorHeader), "Invalid QR", "Done", false,QRPaymentScanActivity.class);

            }
        } catch (JSONException e) {
            // On a parse failure the fields set so far stay as they are and nothing is shown to
            // the user.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the percentage fee field in step with the amount field.
     */
    private TextWatcher convenienceFeePercentageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e("count_test", "before: " + before + " start: " + start + " count" + count);
            // The amount is read from the view rather than from `s`; an empty field leaves the
            // previous fee text in place.
            String amountString = binding.amountET.getText().toString();

            if (amountString.length() > 0) {
                try {
                    // For example amount 200 with percentage "1.5" gives 200 × 1.5 / 100 = 3.0,
                    // shown as "3.0"; non-numeric input is only logged.
                    float psc = Float.parseFloat(amountString) * Float.parseFloat(convenienceFeePercentage) / 100;
                    binding.editConvenienceFeePercentage.setText(String.valueOf(psc));
                } catch (NumberFormatException e) {
                    Log.e("convenienceFee", e.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Entry point of the submit flow: connection check, field validation, narration check, then
     * the confirmation dialog.
     */
    public void buttonSubmit() {

        binding.btnSubmit.setOnClickListener(view -> {
            if (!internetDetector.isConnectedToInternet()) {
                alert.showAlertDialog(this, "Internet Connection Error", "Please connect to Internet", false);
                return;
            }
            amountString = binding.amountET.getText().toString().trim();

            // `amountString` must be read before this call, since the validator checks it.
            if (checkManditoryFieldWithValidation()) {
                // Checks the trimmed narration through `Configuration.isValidPassword` with limit
                // 35 and label "narration"; submission continues only if it returns true.
                boolean validNarration = Configuration.isValidPassword(QRCashWithdrawalActivity.this, binding.narrationET.getText().toString().trim(), 35, "narration");
                if (validNarration) {
                    transferAmount = amountString;
                    requestForConfirmDialog();
                }
            } else
                Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_SHORT).show();
        });
    }


    /**
     * Runs every check rather than stopping at the first failure, so all errors are flagged
     * together; any single failure makes the result false.
     */
    private Boolean checkManditoryFieldWithValidation() {
        boolean result;
        // An empty amount is rejected before parsing; a non-empty one must parse to more than
        // zero, so "0" or "-5" fails.
        int amount = amountString.length();
        if (amount < 1) {
            result = false;
            binding.amountET.setError("Field cannot be left blank.");

        } else if (Double.parseDouble(amountString) <= 0) {
            result = false;
            binding.amountET.setError("Amount should be greater than zero");

        } else {
            result = true;
        }


        // A null selection means the account list is empty and the spinner is marked with the
        // error background.
        if (binding.sourceAccount.getSelectedItem() == null) {
            Toast.makeText(getBaseContext(), "You must have From account", Toast.LENGTH_LONG).show();
            result = false;
            binding.sourceAccount.setBackgroundResource(R.drawable.button_error);
        }
        // Position 0 is the placeholder entry, so it counts as no account chosen.
        if (binding.sourceAccount.getSelectedItemPosition() == 0) {

            Toast.makeText(getApplicationContext(), "Please select from account number", Toast.LENGTH_LONG).show();
            result = false;
        }

        // The PIN is required here because it is what `PostData` sends as the OTP value.
        if (binding.pinChannel.extPin.getText().toString().isEmpty()) {
            result = false;
            binding.pinChannel.extPin.setError("Pin is required!");
        }
        // A balance below 1.00, for example "0.50", fails; an empty balance (not loaded yet or
        // cleared on account change) fails to parse and is caught as a failure.
        try {
            if (Double.parseDouble(currentBalance) < 1.00) {
                result = false;
                Toast.makeText(this, "Insufficient source balance.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // balance not loaded yet
            result = false;
        }
        // Both the toast and `setError` messages are side effects, while the returned flag alone
        // decides whether the confirmation dialog opens.
        return result;
    }

    /**
     * Builds the confirmation rows and, on confirm, applies the balance rule before requesting the
     * OTP.
     */
    private void requestForConfirmDialog() {
        List<LabelValuePairModel> labelValuePairList = new ArrayList<>();
        // For example balance 1000 and amount 250 give 750; the fee and tip are not included in
        // this figure.
        amountAfterTransfer = Double.parseDouble(currentBalance) - Double.parseDouble(transferAmount);
        String avlAfterTransferBalance = Configuration.changeAnnotation(amountAfterTransfer.toString());
        amountString = transferAmount;

        labelValuePairList.add(new LabelValuePairModel("Account Name", tempGeneralList.get(0).getUserName()));
        labelValuePairList.add(new LabelValuePairModel("Source Account", accNo.toString()));
        labelValuePairList.add(new LabelValuePairModel("Branch Name", merchantName));
        if (!binding.billNumberET.getText().toString().isEmpty()) {
            labelValuePairList.add(new LabelValuePairModel("Bill Number", binding.billNumberET.getText().toString()));
        }

        if (!binding.loyaltyNumberET.getText().toString().isEmpty()) {
            labelValuePairList.add(new LabelValuePairModel("Loyalty Number", binding.loyaltyNumberET.getText().toString()));
        }
        if (!binding.paymentMobileNumberET.getText().toString().isEmpty()) {
            labelValuePairList.add(new LabelValuePairModel("Payment Mobile Number", binding.paymentMobileNumberET.getText().toString()));
        }
        labelValuePairList.add(new LabelValuePairModel("Available Balance", "BDT " + Configuration.changeAnnotation(currentBalance)));
        labelValuePairList.add(new LabelValuePairModel("Amount available after transfer", "BDT " + avlAfterTransferBalance));
        labelValuePairList.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(transferAmount)));
        // The callback runs only when the user confirms in the dialog.
        ConfirmationDialogClass.confirmDialog(this, labelValuePairList, title, () -> {
            // A negative result is allowed only for accounts that `accountNegativeBalanceCheck`
            // accepts; otherwise the transfer stops with an insufficient balance alert.
            if (amountAfterTransfer < 0 && !accNegBalCheck.accountNegativeBalanceCheck(accNo.toString()))
                alert.showAlertDialog(QRCashWithdrawalActivity.this, "Transfer Error", "Sorry,  insufficient Balance", false);
            else {
                // The connection is checked again because time may have passed while the dialog
                // was open.
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(QRCashWithdrawalActivity.this, "Internet Connection Error", "Please connect to Internet",
                            false);
                    return;
                }
                // Nothing is sent to the withdrawal endpoint until the OTP request succeeds.
                goForOTP();
            }
        });
    }

    /**
     * Posts the OTP type and channel to the OTP generate endpoint and keeps the returned `otp_id`,
     * which `PostData` then sends under two key names.
     */
    void goForOTP() {
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(this, "");
        List<NameValuePair> values = new ArrayList<>(20);
        values.add(new BasicNameValuePair("otpType", otpType));
        values.add(new BasicNameValuePair("otp_channel", otpChannel));
        Log.d("goForOTP: ", otpType + otpChannel);
        String url = Configuration.BASE_URL + "skyotp/generate";
        // The callbacks show and hide the progress state around the request and report server
        // errors in an alert.
        efPostReqWithUserCredHTTP.PostForReqData(url, values, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String jsonString) {
                try {
                    jObj = new JSONObject(jsonString);
                    otpId = jObj.optString("otp_id");
                    // The withdrawal request starts on a new thread only in PIN mode, using the
                    // `otpId` saved just above; `optString` gives an empty string if the key is
                    // missing.
                    if (authenticationMode.equals("pin")) {
                        Thread myThread = new Thread(new PostData());
                        myThread.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not JSON shows the generic error and does not start the
                    // withdrawal.
                    alert.showAlertDialog(QRCashWithdrawalActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                }
            }

            @Override
            public void getErrorResponse(String errorTitle, String errorMsg) {
                alert.showAlertDialog(QRCashWithdrawalActivity.this, errorTitle, errorMsg, false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(QRCashWithdrawalActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(QRCashWithdrawalActivity.this);
            }
        });
    }

    // ................................Service Call............................//


    private class PostData implements Runnable {

        @Override
        public void run() {
            // Hides the UI and sets `buttonAction` to "0" on the main thread, so `goBack` refuses
            // to close the screen while the request is running.
            handler.post(new Runnable() {
                public void run() {
                    InternetConnectionDetector.uiInvisible(QRCashWithdrawalActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            try {
                List<NameValuePair> values = new ArrayList<>(20);

                // The fee and tip are parsed from their fields only when filled; the amount field
                // is always parsed.
                if (!binding.editConvenienceFeePercentage.getText().toString().trim().equals("")) {
                    convenienceFee = Double.parseDouble(binding.editConvenienceFeePercentage.getText().toString());
                }
                if (!binding.editTipAmount.getText().toString().trim().equals("")) {
                    tipamount = Double.parseDouble(binding.editTipAmount.getText().toString());
                }
                // The amount sent is fee + amount + tip, for example 3.0 + 200 + 10 = 213.0, which
                // replaces `amountString` and is also shown on the result screen.
                Double finalAmount = convenienceFee + (Double.valueOf(binding.amountET.getText().toString())) + tipamount;

                amountString = String.valueOf(finalAmount);


                //start:for header
                List<NameValuePair> headers = new ArrayList<>(20);
                // Header values go into `post_data_out` and are encrypted with the fixed
                // configuration key, separately from the body.
                headers.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                headers.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));
                //end:for header


                //start:for body

                values.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                // The raw QR response and the nested `qrCodeData` string are both sent alongside
                // the parsed merchant PAN.
                values.add(new BasicNameValuePair("qr_data", qrResponse));
                values.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                values.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                values.add(new BasicNameValuePair("qrCodeData", qrCodeDataRespnse));
                values.add(new BasicNameValuePair("from_account", accId));
                values.add(new BasicNameValuePair("to_account", mVisaMerchantPan));
                values.add(new BasicNameValuePair("trn_type", "qr_cash_withdrawal"));
                values.add(new BasicNameValuePair("bill_number", binding.billNumberET.getText().toString()));
                values.add(new BasicNameValuePair("loyalty_number", binding.loyaltyNumberET.getText().toString()));
                values.add(new BasicNameValuePair("payment_mobile_number", binding.paymentMobileNumberET.getText().toString()));


                // Endpoint for this transfer type; it pairs with `trn_type` "qr_cash_withdrawal"
                // and the response array of the same name.
                mVisaTransferUrl = Configuration.BASE_URL + "fund_transfer/qr_cash_withdrawal";
                values.add(new BasicNameValuePair("amount", amountString));
                values.add(new BasicNameValuePair("narration", binding.narrationET.getText().toString()));
                values.add(new BasicNameValuePair("otpId", otpId));
                values.add(new BasicNameValuePair("otp_id", otpId));
                values.add(new BasicNameValuePair("otp_channel", otpChannel));
                values.add(new BasicNameValuePair("token", storePreference.getString("token")));
                values.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                values.add(new BasicNameValuePair("otpValue", binding.pinChannel.extPin.getText().toString()));
                values.add(new BasicNameValuePair("otp", binding.pinChannel.extPin.getText().toString()));


                // end:for body

                List<NameValuePair> prams = new ArrayList<>(20);
                // `ivBase64Encode` is called right after `ivGenerator` and is assumed to encode
                // the IV just made, so each encrypted block is sent with its own base64 IV.
                IvParameterSpec iv_out = blowfishTest.ivGenerator();
                String base64IV_out = blowfishTest.ivBase64Encode();

                String body_data_out = blowfishTest.encrypt(headers, Configuration.ENCRYPTION_KEY, iv_out);
                prams.add(new BasicNameValuePair("post_data_out", body_data_out));
                prams.add(new BasicNameValuePair("iv_out", base64IV_out));
                // A fresh IV is made for the body, so header and body do not share one.
                IvParameterSpec iv_in = blowfishTest.ivGenerator();
                String base64IV = blowfishTest.ivBase64Encode();
                String dh_a_value_send = storePreference.getString("dh_a_value");
                String dh_b_value_send = storePreference.getString("dh_b_value");
                // The body key comes from the stored DH values and `P_VALUE`; it is kept in
                // `encryption_key` because the same key decrypts the response below.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value_send, dh_a_value_send);
                String body_data = blowfishTest.encrypt(values, encryption_key, iv_in);
                prams.add(new BasicNameValuePair("post_data_in", body_data));
                prams.add(new BasicNameValuePair("iv_in", base64IV));

                // The whole exchange runs on this worker thread; any failure from here to the end
                // of parsing is caught below and turned into `Result` "Exception".
                URL url = new URL(mVisaTransferUrl);
                inputStream = htttpsClients.getSSLPostVerifier(
                        getBaseContext(), url, prams);
                Log.e("is: ", inputStream.toString());
                // Reads the stream as ISO-8859-1 and joins lines without separators, which is
                // enough for a single JSON document.
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line;
                // The `finally` closes the stream even if reading fails.
                try {
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    inputStream.close();
                }
                serverResposnse = sb.toString();
                Log.e("get from server: ", serverResposnse);
                // The reply is a wrapper holding the encrypted `response` and the base64 `iv` used
                // for it.
                JSONObject root = new JSONObject(serverResposnse);
                String scanQrResponse = root.getString("response");
                String iv_response = root.getString("iv");
                // The response IV is decoded from base64 and used with the DH-derived key to
                // decrypt the payload.
                IvParameterSpec iv_response_value = blowfishTest.ivBase64Decode(iv_response);
                String str_decrypt_scan_response = blowfishTest.decrypt(scanQrResponse,
                        encryption_key, iv_response_value);
                JSONObject rootTransaction = new JSONObject(
                        str_decrypt_scan_response);
                // The decrypted JSON must contain a `qr_cash_withdrawal` array; if several entries
                // are present, the last one's values end up in the shared fields.
                JSONArray post = rootTransaction
                        .getJSONArray("qr_cash_withdrawal");
                for (int i = 0; i < post.length(); i++) {
                    JSONObject c = post.getJSONObject(i);
                    transactionStatus = c.getString(KEY_ISSUCCESS);
                    Log.e("Status:", transactionStatus);
                    // "Y" means success; any other value takes the failure path.
                    if (transactionStatus.equals("Y")) {
                        // success
                        newtoken = c.getString("TOKEN");
                        // Each successful reply carries a new token, which replaces the stored one
                        // for the next request.
                        storePreference.putString("token", newtoken);

                        transactionId = c.getString("TRANSFER_ID");
                        // The extra transfer id is optional and stays empty when absent.
                        if (c.has("QR_TRANSFER_ID")) {
                            bkashTransactionId = c.getString("QR_TRANSFER_ID");
                        }

                    } else {
                        // failure

                        warning = c.optString(KEY_WARNING);
                        // `optString` gives empty strings for missing keys, so `errorReason` is
                        // never null here.
                        errorReason = c.optString(KEY_REASON);
                        // For the codes C0001, C0006 and C0007 no new token is read, and the UI
                        // step logs the user out instead; for every other failure the refreshed
                        // token is stored.
                        if (!errorReason.equals("C0001")
                                && !errorReason.equals("C0006")
                                && !errorReason.equals("C0007")) {

                            newtoken = c.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }

                    }
                }
                // An empty `Result` tells the UI step that parsing finished, so
                // `transactionStatus` and related fields are set.
                Result = "";
            } catch (Exception exception) {
                Log.e("Exception: ", exception.toString());
                // The exception is only logged; the user sees the generic error message.
                Result = "Exception";
            }


            // Runs on the main thread; it restores the UI and sets `buttonAction` to "1" before
            // showing the outcome, which lets the back button close the screen again.
            handler.post(() -> {

                InternetConnectionDetector.uiVisible(QRCashWithdrawalActivity.this);
                storePreference.putString("buttonAction", "1");


                // The merchant PAN is masked here for both the success and the failure screens.
                String mVisaMerchantMaskPan = Configuration.getMaskingString(mVisaMerchantPan);
                if (Result.equals("Exception")) {

                    // connection problem so show alert Message
                    alert.showAlertDialog(
                            QRCashWithdrawalActivity.this,

                            getString(R.string.errorHeader),
                            getString(R.string.errorMessage),
                            false);
                } else {
                    // `transactionStatus` holds the value from the last entry of the response
                    // array.
                    if (transactionStatus.equals("Y")) {

                        //for success

                        if (type.equals("account_number")) {
                            // Accounts of type "account_number" pass the account number as is;
                            // other types pass it masked.
                            ConfirmationDialogClass.sendToQRSuccessFailActivity(QRCashWithdrawalActivity.this, accNo, mVisaMerchantMaskPan, amountString, binding.narrationET.getText().toString(),
                                    "" + transactionId, "y", transferType, title + " is successful", "", bkashTransactionId, typeTagName);
                        } else {
                            ConfirmationDialogClass.sendToQRSuccessFailActivity(QRCashWithdrawalActivity.this, Configuration.getMaskingString(accNo), mVisaMerchantMaskPan, amountString, binding.narrationET.getText().toString(),
                                    "" + transactionId, "y", transferType, title + " is successful", "", bkashTransactionId, typeTagName);
                        }
                    } else {
                        //for error and warning



                        if (errorReason.equals("C0001")
                                || errorReason.equals("C0006")
                                || errorReason.equals("C0007")) {
                            // These three reasons clear the stored user data and show a "Logout"
                            // toast instead of a result screen.
                            database.deleteUserDetail();
                            Toast.makeText(
                                    getApplicationContext(),
                                    "Logout",
                                    Toast.LENGTH_LONG).show();

                        } else {
                            // Other failures go to the generic result screen with the server
                            // warning as the message and "n" as the status.
                            ConfirmationDialogClass.sendToSuccessFailActivity(QRCashWithdrawalActivity.this, accNo, mVisaMerchantMaskPan, amountString, binding.narrationET.getText().toString(),
                                            transactionId, "n", type, warning, "", typeTagName);
                        }
                    }
                }
                // Shown again whatever the outcome.
                binding.scrollView1.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Closing is blocked only while `buttonAction` is not "1" and the device is online, which
     * covers the time a `PostData` request is running.
     */
    private void goBack() {
        // Being offline always allows closing, since no request can finish.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            finish();
        } else {
            Toast.makeText(QRCashWithdrawalActivity.this, "Please wait while content is loading",
                    Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through the same guard as the toolbar back arrow.
        goBack();
    }
}
