/*
 * Runs a QR merchant payment screen. It reads the scanned QR result from the intent, fills and
 * locks form fields from it, lets the user pick a source account and enter an amount and PIN, then
 * sends an encrypted payment request and opens a result screen. onCreate must run initComponent
 * first, because that loads the qrResponse and isBkashQR extras and sets transferType, which
 * QRparser and fromAccNumber read. On submit, field validation and a narration check lead to a
 * confirmation dialog; confirming calls goForOTP, whose response starts PostData on a worker
 * thread. Worker threads hand results to the UI through shared fields and the handler, and the
 * "buttonAction" preference marks a request in flight so goBack can refuse to leave.
 */
package com.zenneto.cbbl.qrpayment;

import android.content.Intent;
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
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundEBLTransferTransactionActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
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
import com.zenneto.cbbl.databinding.ActivityQrpaymentBinding;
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

/**
 * Holds the whole payment flow in one activity. Most fields are plain mutable state written by one
 * step and read by a later one, often across threads, so the order of calls matters more than the
 * declarations suggest.
 */
public class QRPaymentActivity extends AppCompatActivity {
    /**
     * Keys read from each entry of the decrypted response arrays. KEY_ISSUCCESS holds "Y" on
     * success; the other two are read only on failure.
     */
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    public static final String KEY_REASON = "REASON";
    public static final String KEY_WARNING = "WARNING";
    /**
     * Static, so one list is shared by every instance. QRparser only reads it to look up the
     * currency by its code; if it is empty, no match is found and no currency details are set.
     */
    public static final ArrayList<CurrencyInfo> currencyList = new ArrayList<>();


    ActivityQrpaymentBinding binding;
    String Result;
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Created during construction on the main thread, so runnables posted from the worker threads
     * run on the UI thread, where views and dialogs may be touched.
     */
    private Handler handler = new Handler();
    /**
     * qrResponse is the raw JSON from the intent. currentBalance holds the fetched balance as text
     * and stays "" until a fetch succeeds, which makes the balance check in validation fail. The
     * account fields are copied from the selected spinner entry.
     */
    String qrData = "", qrResponse = "", currentBalance = "", accNo = "", accType = "", accId = "", type = "", accName = "";
    DHKEAlgorithm dhalgorithm = new DHKEAlgorithm();
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    /**
     * Sent as otp_channel to both the OTP request and the payment request; together with
     * authenticationMode it keeps this screen in PIN mode.
     */
    String otpChannel = "pin";
    /**
     * Filled only when a successful payment response carries QR_TRANSFER_ID, and passed to the
     * success screen; otherwise it stays "".
     */
    String bkashTransactionId = "";
    private boolean otpChecked;
    AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass();

    /**
     * Chosen inside PostData from isBkashQR: one of two fund_transfer endpoints under
     * Configuration.BASE_URL.
     */
    private String mVisaTransferUrl = "";
    /**
     * Both totals are reset to 0 at the start of each PostData run and then read back from the fee
     * and tip fields, so values from an earlier attempt never carry over.
     */
    double convenienceFee = 0;
    double tipamount = 0;

    /**
     * transferType is "bKash QR" or "Bangla QR" once getDataFromBundle has seen an isBkashQR
     * extra; fromAccNumber and the success screen both depend on it.
     */
    String cityName, getCurrencyName, getCurrencyCodeAlpha, getMerchantCountry, transferType;


    BlowfishTest blowfishTest;


    private int checkStatus;

    HttpsClientsClass htttpsClients;
    String serverResposnse, newtoken, transactionStatus;
    String mVisaMerchantID, mVisaMerchantPan;
    String msg, success, warning, errorReason;
    String countryCode, currencyCode, merchantCategoryCode;
    String isBkashQR, bMerchantWallet, bMerchantCounter, bMerchantName, merchantName;

    SharedPreferencesClass storePreference;

    UserSingleTonDatabase database;
    String encryption_key, amountString, qrCodeDataRespnse;
    String transferAmount;
    private String data;

    InputStream is;

    /**
     * Rebuilt on every goForOTP call; it performs the unencrypted OTP id request, while PostData
     * and RequestOTPPostData build their own encrypted requests.
     */
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    Double amountAfterTransfer;

    String transactionId, requestOTPUrl, otpId, otpResult;

    /**
     * Sent with the OTP id request. RequestOTPPostData passes a different type to the OTP screen
     * it opens.
     */
    String otpType = "qr_payment";
    /**
     * Attached to amountET only when the QR declares a percentage fee (indicator "03"); it keeps
     * the read-only fee field equal to that percentage of the typed amount.
     */
    private TextWatcher convenienceFeePercentageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            Log.e("count_test", "before: " + before + " start: " + start + " count" + count);

            // Read from the amount field rather than from charSequence, which holds the same text
            // since the watcher is attached only to amountET.
            String amountText = binding.amountET.getText().toString();

            // Skipped when the field is empty, so clearing the amount leaves the last computed fee
            // in place.
            if (amountText.length() > 0) {

                // For example, an amount of 200 with convenienceFeePercentage "2.5" gives 200 ×
                // 2.5 / 100 = 5.0, and "5.0" is shown. PostData later adds this shown value to the
                // amount.
                float total = (Float.parseFloat(amountText) * Float.parseFloat(convenienceFeePercentage)) / 100;
                binding.editConvenienceFeePercentage.setText(String.valueOf(total));
            }


        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Set only by QRparser for indicator "03", before the watcher is attached, so the watcher
     * never sees it unset.
     */
    String convenienceFeePercentage;
    private URL url;


    private String typeTagName = "";
    private String authenticationMode = "";

    /**
     * Holds the last parsed OTP id response; goForOTP writes it and reads only otp_id from it.
     */
    JSONObject jObj = null;

    InternetConnectionDetector internetDetector;


    /**
     * The calls run in a fixed order: extras and helpers first, then QR parsing, then the account
     * spinner, then the submit handler. setContentView comes after the views are set up through
     * binding, which works because binding owns the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrpaymentBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        // Must come first. It sets qrResponse, isBkashQR and transferType, which the next two
        // calls dereference.
        initComponent();
        // Runs before the spinner is set up, so an invalid QR shows its error dialog while the
        // rest of the screen is still being built.
        QRparser(qrResponse);
        fromAccNumber();
        buttonSubmit();
        setContentView(root);
        // Sets PIN mode and shows the PIN field, the mode goForOTP checks before it starts
        // PostData.
        authenticationIsPinOrOTP();
    }

    /**
     * Creates the helpers that the later steps use and loads the cached user info list, whose
     * first entry supplies the user name and sky id in the requests.
     */
    void initComponent() {
        storePreference = new SharedPreferencesClass(this);
        blowfishTest = new BlowfishTest();
        htttpsClients = new HttpsClientsClass();
        database = UserSingleTonDatabase.getInstance();
        tempGeneralList = database.getUserGeneralInfoList();
        internetDetector = new InternetConnectionDetector(this);
        // Used only by RequestOTPPostData; goForOTP builds the same URL itself.
        requestOTPUrl = Configuration.BASE_URL + "skyotp/generate";
        getDataFromBundle();
        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }


    /**
     * Always selects PIN mode. The PIN typed here is sent as otpValue in PostData, and goForOTP
     * starts the payment straight after getting an OTP id.
     */
    private void authenticationIsPinOrOTP() {
        authenticationMode = "pin";
        binding.pinLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Both extras are read only when qrResponse is present. Without it, isBkashQR stays null and
     * so do typeTagName's replacement and transferType; fromAccNumber then calls equals on a null
     * transferType.
     */
    void getDataFromBundle() {
        if (getIntent().getStringExtra("qrResponse") != null) {
            qrResponse = getIntent().getStringExtra("qrResponse");
            isBkashQR = getIntent().getStringExtra("isBkashQR");
        }
        // Any isBkashQR value other than "true" takes the second branch, including an empty
        // string.
        if (isBkashQR != null) {
            if (isBkashQR.equals("true")) {
                typeTagName = "bKash QR Payment";
                transferType = "bKash QR";
            } else {
                typeTagName = "Bangla QR Payment";
                transferType = "Bangla QR";
            }
        }
    }

    /**
     * Fills the source account spinner from AccountNumberGenerator, passing true or false as the
     * fourth argument by transfer type, and fetches the balance whenever a real account is picked.
     */
    public void fromAccNumber() {
        if (transferType.equals("Bangla QR")) {
            binding.sourceAccount.setAdapter(AccountNumberGenerator.getAccountList(this, true, "account_number", true, ""));
        } else {
            binding.sourceAccount.setAdapter(AccountNumberGenerator.getAccountList(this, true, "account_number", false, ""));
        }
        // The listener clears any error background set by validation as soon as the user picks
        // again.
        binding.sourceAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                binding.sourceAccount.setBackgroundResource(R.drawable.background_edittext);
                // Position 0 is a placeholder entry; validation rejects it too, and the details of
                // real accounts are read from the same position in
                // AccountNumberGenerator.accountNumberList.
                if (pos != 0) {
                    accNo = AccountNumberGenerator.accountNumberList.get(pos).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(pos).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(pos).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(pos).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(pos).getAccName();

                    // The balance is cleared before the fetch so that a slow or failed fetch can't
                    // leave the previous account's balance in use; validation then fails until the
                    // callback fills currentBalance.
                    binding.txtBalanceOnly.setText("");
                    currentBalance = "";
                    if (!internetDetector.isConnectedToInternet()) {
                        alert.showAlertDialog(QRPaymentActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                        return;
                    }
                    // The result comes back asynchronously, and the callback sets currentBalance
                    // and the displayed text together.
                    AccountNumberGenerator.getAccountBalance(QRPaymentActivity.this, accId, type, accNo, new AccountNumberGenerator.CallBackForBalance() {
                        @Override
                        public void getBalance(String balance, String message) {
                            currentBalance = balance;
                            binding.txtBalanceOnly.setText("BDT " + Configuration.changeAnnotation(balance));
                        }
                    });

                } else {
                    // The placeholder shows "N/A" but keeps any earlier currentBalance value;
                    // validation still fails because of the position check.
                    binding.txtBalanceOnly.setText(("N/A"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Parses the scanned QR JSON in one of two shapes chosen by isBkashQR, fills the matching
     * fields, hides unused layouts and decides which fields stay editable. Any JSONException shows
     * an "Invalid QR" dialog that leads back to QRPaymentScanActivity.
     */
    public void QRparser(String qrdata) {
        try {
            // An empty or non-JSON string fails here and goes straight to the catch block.
            JSONObject fromQRparser = new JSONObject(qrdata);

            // The "true" branch treats the whole JSON as the QR payload: wallet, counter and name
            // are each optional, and a missing one leaves its field at its previous value.
            if (isBkashQR.equals("true")) {
                binding.merchantCounterLay.setVisibility(View.GONE);
                binding.currencyCodeLay.setVisibility(View.GONE);
                // The raw QR JSON itself is stored, so PostData sends the same text as both
                // qr_data and qrCodeData in this branch.
                qrCodeDataRespnse = qrdata;
                if (fromQRparser.has("wallet")) {
                    bMerchantWallet = fromQRparser.getString("wallet");
                }

                if (fromQRparser.has("counter")) {
                    bMerchantCounter = fromQRparser.getString("counter");
                }

                if (fromQRparser.has("name")) {
                    merchantName = fromQRparser.getString("name");
                }

                binding.merchantWallet.setText(bMerchantWallet);
                binding.merchantNameET.setText(merchantName);
                binding.merchantCounter.setText(bMerchantCounter);


            } else {
                // The other branch hides the wallet, bill, loyalty and mobile number layouts, so
                // those inputs stay empty and PostData sends empty strings for them.
                binding.merchantCounterLay.setVisibility(View.GONE);
                binding.currencyCodeLay.setVisibility(View.GONE);
                binding.merchantWalletLay.setVisibility(View.GONE);
                binding.billNumberLay.setVisibility(View.GONE);
                binding.layaltyLay.setVisibility(View.GONE);
                binding.paymentMobileNumberLay.setVisibility(View.GONE);

                // qrCodeData is itself a JSON string nested inside the outer object and is parsed
                // a second time. Without it, only the qrErrors case is handled.
                if (fromQRparser.has("qrCodeData")) {
                    qrCodeDataRespnse = fromQRparser.getString("qrCodeData");
                    JSONObject jsonObject = new JSONObject(qrCodeDataRespnse);

                    // merchantPAN is copied into both merchant fields; the PAN becomes to_account
                    // in PostData and is shown masked. A missing npsb object only raises a toast
                    // and parsing goes on.
                    if (jsonObject.has("npsb")) {
                        JSONObject npsbObject = jsonObject.getJSONObject("npsb");
                        mVisaMerchantID = npsbObject.getString("merchantPAN");
                        mVisaMerchantPan = npsbObject.getString("merchantPAN");
                        binding.merchantPANET.setText(Configuration.getQRMaskingString(mVisaMerchantPan));

                    } else {
                        Toast.makeText(this.getApplicationContext(),
                                "MerchantPan not found.", Toast.LENGTH_LONG).show();
                    }

                    // getString throws if any of these four keys is missing, and that ends in the
                    // "Invalid QR" dialog.
                    merchantName = jsonObject.getString("merchantName");
                    merchantCategoryCode = jsonObject.getString("merchantCategoryCode");
                    cityName = jsonObject.getString("cityName");
                    currencyCode = jsonObject.getString("currencyCode");


                    Log.e("currencyCode", currencyCode);
                    // Linear scan over the shared currency list. If several entries match, the
                    // last one wins.
                    for (int i = 0; i < currencyList.size(); i++) {
                        if (currencyList.get(i).getCurrency_code().equals(currencyCode)) {
                            Log.e("currencyCode  i", currencyList.get(i).getCurrency_name());
                            getCurrencyName = currencyList.get(i).getCurrency_name();
                            getCurrencyCodeAlpha = currencyList.get(i).getCurrency_code_alpha();
                            getMerchantCountry = currencyList.get(i).getCountry_name();
                            binding.currencyCode.setText(getCurrencyCodeAlpha);
                        }
                    }

                    // Runs after the loop, so the field always ends up showing "BDT" whatever the
                    // match set.
                    binding.currencyCode.setText("BDT");

                    binding.merchantNameET.setText(merchantName);


                    // A country code other than "BD" opens a dialog leading to
                    // QRPaymentScanActivity, but parsing still goes on and fills the remaining
                    // fields.
                    countryCode = jsonObject.getString("countryCode");
                    if (!countryCode.equals("BD")) {
                        alert.showAlertDialogIntentOnlyConfirm(QRPaymentActivity.this,
                                getString(R.string.errorHeader),
                                "Seems it's a foreign currency merchant. Foreign currency " +
                                        "transaction are not allowed at this moment.", "Done",
                                false, QRPaymentScanActivity.class);
                    }

                    // additionalDataFieldTemplate is another nested JSON string, parsed separately
                    // like qrCodeData.
                    if (jsonObject.has("additionalDataFieldTemplate")) {
                        String additionalDataFieldTemplate = jsonObject.getString("additionalDataFieldTemplate");
                        JSONObject additionalDataFieldTemplateJson = new JSONObject(additionalDataFieldTemplate);

                        // When both consumerID and billID contain "***", the customer and bill ID
                        // inputs are shown for the user to fill in.
                        if (additionalDataFieldTemplateJson.has("consumerID") &&
                                additionalDataFieldTemplateJson.has("billID")) {
                            if (additionalDataFieldTemplateJson.getString("consumerID")
                                    .contains("***") && additionalDataFieldTemplateJson
                                    .getString("billID").contains("***")) {
                                binding.labelCustomerID.setVisibility(View.VISIBLE);
                                binding.labelBillID.setVisibility(View.VISIBLE);
                                binding.billID.setVisibility(View.VISIBLE);
                                binding.customerID.setVisibility(View.VISIBLE);
                            }
                        }

                        // When referenceID and billID are both non-empty, they are shown filled
                        // in, and the bill ID field can't take focus.
                        if (additionalDataFieldTemplateJson.has("referenceID") &&
                                additionalDataFieldTemplateJson.has("billID")) {

                            if (!additionalDataFieldTemplateJson.getString("referenceID").equals("") &&
                                    !additionalDataFieldTemplateJson.getString("billID").equals("")) {
                                binding.labelreferenceID.setVisibility(View.VISIBLE);
                                binding.referenceID.setVisibility(View.VISIBLE);
                                binding.referenceID.setText(additionalDataFieldTemplateJson
                                        .getString("referenceID"));

                                binding.labelBillID.setVisibility(View.VISIBLE);
                                binding.billID.setVisibility(View.VISIBLE);
                                binding.billID.setText(additionalDataFieldTemplateJson.getString("billID"));
                                binding.billID.setFocusable(false);
                            }
                        }
                    }

                    // A point of initiation of "12" makes the amount read-only, whether or not an
                    // amount is given.
                    if (jsonObject.has("pointOfInitiation") &&
                            jsonObject.getString("pointOfInitiation").equals("12")) {
                        binding.amountET.setKeyListener(null);
                    }

                    // When the QR carries an amount, the field is locked either way: a positive
                    // amount is also filled in, and zero or less leaves the field empty and
                    // locked. A non-numeric value makes parseFloat throw NumberFormatException,
                    // which the JSONException catch does not handle.
                    if (jsonObject.has("transactionAmount")) {
                        String transactionAmount = jsonObject.getString("transactionAmount");
                        float transactionAmountFloat = Float.parseFloat(transactionAmount);
                        if (transactionAmountFloat > 0) {
                            binding.amountET.setKeyListener(null);
                            binding.amountET.setText(transactionAmount);
                        } else {
                            binding.amountET.setKeyListener(null);
                        }
                    }
                    // The three indicator values are exclusive: "01" shows an editable tip field,
                    // "02" shows a fixed fee read-only, and "03" shows a percentage fee computed
                    // live by the watcher.
                    if (jsonObject.has("tipAndFeeIndicator")) {
                        String tipAndFeeIndicator = jsonObject.getString("tipAndFeeIndicator");

                        if (tipAndFeeIndicator.equals("01")) {
                            binding.labelTipAmount.setVisibility(View.VISIBLE);
                            binding.editTipAmount.setVisibility(View.VISIBLE);
                        }

                        // convenienceFeeAmount is required once the indicator is "02"; the fee
                        // goes into editConvenienceFeeAmount, which is not one of the fields
                        // PostData adds to the total.
                        if (tipAndFeeIndicator.equals("02")) {
                            String convenienceFeeAmount = jsonObject.getString("convenienceFeeAmount");
                            binding.editConvenienceFeeAmount.setVisibility(View.VISIBLE);
                            binding.labelConvenienceFeeAmount.setVisibility(View.VISIBLE);
                            binding.editConvenienceFeeAmount.setText(convenienceFeeAmount);
                            binding.editConvenienceFeeAmount.setKeyListener(null);
                        }

                        if (tipAndFeeIndicator.equals("03")) {
                            convenienceFeePercentage = jsonObject.getString("convenienceFeePercentage");
                            binding.labelConvenienceFeePercentage.setVisibility(View.VISIBLE);
                            binding.editConvenienceFeePercentage.setVisibility(View.VISIBLE);

                            binding.textConvenienceFeePercentage.setVisibility(View.VISIBLE);
                            binding.textConvenienceFeePercentage.setText("Convenience fee is " + convenienceFeePercentage + "%");
                            binding.editConvenienceFeePercentage.setKeyListener(null);
                            // Attached only here. Since the amount field is locked whenever the QR
                            // carries an amount, the watcher fires for amounts the user types, and
                            // also when a later setText changes the field.
                            binding.amountET.addTextChangedListener(convenienceFeePercentageTextWatcher);

                        }
                    }

                    // pad the merchant ID with zeros to 16 digits
                    if (jsonObject.has("mVisaMerchantID") && mVisaMerchantID.length() == 10) {
                        // For example, a 10-character ID "1234567890" splits into "123456" and
                        // "7890"; leftZero is 16 − 10 = 6, so replace becomes "0000007890" and the
                        // result is "1234560000007890". The result is only logged.
                        String addZero = mVisaMerchantID.substring(0, 6);
                        String replace = mVisaMerchantID.substring(6);
                        int leftZero = 16 - mVisaMerchantID.length();
                        while (leftZero > 0) {
                            replace = "0" + replace;
                            leftZero--;
                        }

                        String paddedMerchantId = addZero + replace;
                        Log.i("::::::::::", "mVisaMerchantID : " + paddedMerchantId);
                    }

                } else {
                    // Only the first error's description is logged; the user always sees the same
                    // "Invalid QR" dialog. Without qrCodeData or qrErrors, nothing is shown and
                    // the form stays empty.
                    if (fromQRparser.has("qrErrors")) {
                        // optJSONArray returns null when qrErrors is not an array, and the next
                        // call would then fail with a NullPointerException rather than a
                        // JSONException.
                        JSONObject qrErrorObj = fromQRparser.optJSONArray("qrErrors").getJSONObject(0);
                        String errorDescription = qrErrorObj.getString("errorDescription");
                        qrErrorObj.getString("errorCode");
                        Log.i("::::::::::", "errorDescription : " + errorDescription);
                        alert.showAlertDialogIntentOnlyConfirm(QRPaymentActivity.this,
                                getString(R.string.errorHeader),
                                "Invalid QR", "Done",
                                false, QRPaymentScanActivity.class);


                    }
                }

            }
        } catch (JSONException e) {
            // Covers malformed JSON and any required key missing in either branch; the dialog
            // sends the user back to scan again.
            e.printStackTrace();
            alert.showAlertDialogIntentOnlyConfirm(QRPaymentActivity.this,
                    getString(R.string.errorHeader),
                    "Invalid QR", "Done",
                    false, QRPaymentScanActivity.class);
        }
    }


    /**
     * Attaches the submit handler. Connectivity is checked first, then the fields, then the
     * narration, and only then does the confirmation dialog open.
     */
    public void buttonSubmit() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(QRPaymentActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                    return;
                }
                // amountString is filled before validation because
                // checkManditoryFieldWithValidation reads the field rather than the view.
                amountString = binding.amountET.getText().toString().trim();

                // On failure, the generic toast shows on top of whatever per-field errors
                // validation set.
                if (checkManditoryFieldWithValidation()) {
                    // The narration must also pass Configuration.isValidPassword, which is given
                    // the text, 35 and the label "narration"; if it fails, no dialog opens.
                    if (Configuration.isValidPassword(QRPaymentActivity.this, binding.narrationET.getText().toString().trim(), 35, "narration")) {

                        transferAmount = amountString;
                        requestForConfirmDialog();
                    }


                } else {
                    Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs every check without stopping early, so all field errors show at once, and returns false
     * if any check fails. Expects amountString to be set by the caller; a non-numeric amount makes
     * parseDouble throw out of this method.
     */
    private Boolean checkManditoryFieldWithValidation() {
        double amount;
        Boolean validation = true;

        if (amountString.length() < 1) {
            binding.amountET.setError("Field cannot be left blank.");
            validation = false;
        } else {
            amount = Double.parseDouble(amountString);
            if (amount <= 0) {
                binding.amountET.setError("Amount should be greater than zero");
                validation = false;
            }
        }

        // Both spinner checks can fire together; with no accounts at all, getSelectedItem is null
        // and the position may also be reported.
        if (binding.sourceAccount.getSelectedItem() == null) {
            Toast.makeText(getBaseContext(), "You must have From account", Toast.LENGTH_LONG).show();
            binding.sourceAccount.setBackgroundResource(R.drawable.button_error);
            validation = false;
        }
        // Position 0 is the placeholder entry, so a real account must be picked.
        if (binding.sourceAccount.getSelectedItemPosition() == 0) {
            Toast.makeText(this.getApplicationContext(), "Please select from account number", Toast.LENGTH_LONG).show();
            validation = false;
        }

        if (binding.pinChannel.extPin.getText().toString().isEmpty()) {
            binding.pinChannel.extPin.setError("Pin is required!");
            validation = false;
        }

        // currentBalance is "" until the balance callback runs, so parseDouble throws and
        // validation fails without a message. A balance below 1, such as "0.50", is rejected with
        // a toast.
        try {
            if (Double.parseDouble(currentBalance) < 1) {
                Toast.makeText(this, "Insufficient source balance.", Toast.LENGTH_SHORT).show();
                validation = false;
            }
        } catch (Exception ex) {
            // balance not available
            validation = false;
        }

        return validation;
    }


    /**
     * Builds the label/value rows for the confirmation dialog; on confirm, it checks for a
     * negative result and connectivity before asking for an OTP id.
     */
    private void requestForConfirmDialog() {
        List<LabelValuePairModel> confirmationDialogItemList = new ArrayList<LabelValuePairModel>();
        // Uses only the typed amount: a balance of 1000 with an amount of 250 gives 750.0. The fee
        // and tip that PostData adds later are not subtracted here.
        amountAfterTransfer = Double.parseDouble(currentBalance) - Double.parseDouble(transferAmount);
        String balanceString = Configuration.changeAnnotation(amountAfterTransfer.toString());
        amountString = transferAmount;
        //adding label/value pair
        confirmationDialogItemList.add(new LabelValuePairModel("Account Name", tempGeneralList.get(0).getUserName()));
        confirmationDialogItemList.add(new LabelValuePairModel("Source Account", accNo.toString()));
        confirmationDialogItemList.add(new LabelValuePairModel("Merchant Name", merchantName));
        // Optional fields are listed only when filled, and for Bangla QR their layouts are hidden,
        // so they stay empty.
        if (!binding.billNumberET.getText().toString().isEmpty()) {
            confirmationDialogItemList.add(new LabelValuePairModel("Bill Number", binding.billNumberET.getText().toString()));
        }
        if (!binding.loyaltyNumberET.getText().toString().isEmpty()) {
            confirmationDialogItemList.add(new LabelValuePairModel("Loyalty Number", binding.loyaltyNumberET.getText().toString()));
        }
        if (!binding.paymentMobileNumberET.getText().toString().isEmpty()) {
            confirmationDialogItemList.add(new LabelValuePairModel("Payment Mobile Number", binding.paymentMobileNumberET.getText().toString()));
        }
        confirmationDialogItemList.add(new LabelValuePairModel("Available Balance", "BDT " + Configuration.changeAnnotation(currentBalance)));
        confirmationDialogItemList.add(new LabelValuePairModel("Amount available after transfer", "BDT " + balanceString));
        confirmationDialogItemList.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(transferAmount)));

        //calling dialog to confirm
        ConfirmationDialogClass.confirmDialog(this, confirmationDialogItemList, "QR Payment", new ConfirmationDialogClass.CallBackForOtp() {
            @Override
            public void confirmButtonClick() {
                // A negative remaining balance is allowed only when accountNegativeBalanceCheck
                // returns true for this account; otherwise the flow stops here.
                if (amountAfterTransfer < 0) {
                    if (!accNegBalCheck.accountNegativeBalanceCheck(accNo.toString())) {
                        alert.showAlertDialog(QRPaymentActivity.this, "Transfer Error", "Sorry,  insufficient Balance", false);
                        return;
                    }
                }

                // Checked again because time may pass between submit and confirm.
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(QRPaymentActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                    return;
                }

                goForOTP();
            }


        });

    }

    /**
     * Asks skyotp/generate for an OTP id. In pin mode it then starts PostData on a new thread. If
     * the response is not JSON, an error dialog is shown and no payment is sent.
     */
    void goForOTP() {
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(this, "");
        List<NameValuePair> data = new ArrayList<NameValuePair>(20);
        data.add(new BasicNameValuePair("otpType", otpType));
        data.add(new BasicNameValuePair("otp_channel", otpChannel));
        Log.d("goForOTP: ", otpType + otpChannel);
        String url = Configuration.BASE_URL + "skyotp/generate";
        efPostReqWithUserCredHTTP.PostForReqData(url, data, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String dataFromOtp) {
                try {
                    // The response is kept in jObj; optString returns "" when otp_id is missing,
                    // so the payment request can still go out with an empty otpId.
                    jObj = new JSONObject(dataFromOtp);
                    otpId = jObj.optString("otp_id");
                    // authenticationMode is always "pin" here, so this branch always runs.
                    // PostData starts on its own thread because it does blocking network I/O.
                    if (authenticationMode.equals("pin")) {
                        new Thread(new PostData()).start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    alert.showAlertDialog(QRPaymentActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                }
            }

            @Override
            public void getErrorResponse(String title, String message) {
                alert.showAlertDialog(QRPaymentActivity.this, title, message, false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(QRPaymentActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(QRPaymentActivity.this);
            }
        });
    }

    /**
     * "buttonAction" is "0" while a worker request is running and "1" after it finishes, so the
     * user can leave only when no request is running or there is no connection.
     */
    private void goBack() {
        // getString's result is dereferenced directly, so the preference must exist before the
        // first back press.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            finish();
        } else {
            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Asks skyotp/generate for an OTP over the encrypted channel, then opens the OTP entry screen
     * on success or handles logout and failure codes. It shares Result, transactionStatus,
     * errorReason, warning and otpId with its UI-thread runnable.
     */
    private class RequestOTPPostData implements Runnable {
        @Override
        public void run() {

            // Posted first so the UI is disabled and "buttonAction" is "0" before any network work
            // begins.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    InternetConnectionDetector.uiInvisible(QRPaymentActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            try {

                // The outer payload holds only the user and device ids and is encrypted with the
                // fixed Configuration.ENCRYPTION_KEY.
                List<NameValuePair> dataOut = new ArrayList<NameValuePair>(20);
                dataOut.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                dataOut.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                // The inner payload carries the session token and device data and is encrypted
                // with a key derived from the stored dh_a_value and dh_b_value.
                List<NameValuePair> dataIn = new ArrayList<NameValuePair>(20);
                dataIn.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));          //  send cf_id
                dataIn.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));          //  send sky_id
                dataIn.add(new BasicNameValuePair("otpType", otpType));          //  send otpType
                dataIn.add(new BasicNameValuePair("otp_channel", otpChannel));          //  send otp_channel
                dataIn.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));     //  send ebl_sky_id
                dataIn.add(new BasicNameValuePair("token", storePreference.getString("token")));        //  send token
                dataIn.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));        //  send IMEI

                List<NameValuePair> data = new ArrayList<NameValuePair>(20);

                IvParameterSpec ivOut = blowfishTest.ivGenerator();
                String ivstringOut = blowfishTest.ivBase64Encode();                             // converting into Base64

                String encryptedDataOut = blowfishTest.encrypt(dataOut, Configuration.ENCRYPTION_KEY, ivOut);   // encrypt
                data.add(new BasicNameValuePair("post_data_out", encryptedDataOut));
                data.add(new BasicNameValuePair("iv_out", ivstringOut));

                IvParameterSpec ivIn = blowfishTest.ivGenerator();
                String ivstringIn = blowfishTest.ivBase64Encode();                             // converting into Base64

                // The derived key is stored in encryption_key because the same key must decrypt
                // the response further down.
                String a = storePreference.getString("dh_a_value");
                String b = storePreference.getString("dh_b_value");

                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, b, a);           // creating encryption key

                String encryptedDataIn = blowfishTest.encrypt(dataIn, encryption_key, ivIn);   // encrypt
                data.add(new BasicNameValuePair("post_data_in", encryptedDataIn));
                data.add(new BasicNameValuePair("iv_in", ivstringIn));


                final URL url = new URL(requestOTPUrl);
                is = htttpsClients.getSSLPostVerifier(getBaseContext(), url, data);

                // The response is read as ISO-8859-1, line by line, with line breaks dropped, and
                // then parsed as one JSON object.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                is.close();

                serverResposnse = sb.toString();
                Log.e("et from server: ", serverResposnse);
                JSONObject jObjectServer = new JSONObject(serverResposnse);
                // The server wraps an encrypted body under "response" and its IV under "iv"; both
                // are needed to decrypt with encryption_key.
                String dataRes = jObjectServer.getString("response");
                String ivstringRecieved = jObjectServer.getString("iv");

                IvParameterSpec ivRecieveParam = blowfishTest.ivBase64Decode(ivstringRecieved);             //Base64 Decoding
                String otpDycc = blowfishTest.decrypt(dataRes, encryption_key, ivRecieveParam);      // decrypt

                JSONObject jObjectDycc = new JSONObject(otpDycc);
                // Each entry of "generate" overwrites the shared status fields, so with several
                // entries the last one decides the outcome.
                JSONArray OTPdycc = jObjectDycc.getJSONArray("generate");

                for (int i = 0; i < OTPdycc.length(); i++) {
                    JSONObject c = OTPdycc.getJSONObject(i);
                    transactionStatus = c.getString(KEY_ISSUCCESS);
                    Log.e("transactionStatus", transactionStatus);

                    // On success, the fresh TOKEN replaces the stored token and otp_id goes to the
                    // OTP screen.
                    if (transactionStatus.equals("Y")) {
                        newtoken = c.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        otpId = c.getString("otp_id");

                    } else {
                        errorReason = c.getString(KEY_REASON);
                        warning = c.getString(KEY_WARNING);
                        // Except for the three codes C0001, C0006 and C0007, even a failed reply
                        // carries a new TOKEN that must be saved for the next request; for those
                        // three, the UI runnable deletes user details and offers logout.
                        if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            newtoken = c.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }

                // Set only after the whole exchange succeeds; any exception along the way,
                // including a missing key, sets "Exception" instead.
                Result = "";

            } catch (Exception e) {
                Result = "Exception";
            }

            // Posted last so the UI comes back and "buttonAction" returns to "1" whether the
            // request worked or not.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(QRPaymentActivity.this);
                    storePreference.putString("buttonAction", "1");
                    // Reads the fields the worker set before posting; the handler runs this after
                    // the worker's writes.
                    boolean isException = Result.equals("Exception");
                    if (isException) {
                        alert.showAlertDialog(QRPaymentActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else {
                        // On success, the OTP screen opens with request code 1 and receives the
                        // account number, channel and otpId.
                        if (transactionStatus.equals("Y")) {
                            Intent intent = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
                            intent.putExtra("extra_intent", true);
                            intent.putExtra("otpType", "oa_fund_transfer");
                            intent.putExtra("otpChannel", otpChannel);
                            intent.putExtra("account_type", "account_number");
                            intent.putExtra("account_number", accNo);
                            intent.putExtra("otpId", otpId);
                            intent.putExtra("callBack", "1");

                            // On an error code not in the logout set, the dialog leads to
                            // FundEBLTransferTransactionActivity.
                            startActivityForResult(intent, 1);

                        } else if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(QRPaymentActivity.this, getString(R.string.errorHeader), warning, "Logout", false, LoginActivity.class);
                        } else {
                            alert.showAlertDialogIntentOnlyConfirm(QRPaymentActivity.this, getString(R.string.errorHeader),
                                    "OTP request failed.  " + warning + "", "Done", false, FundEBLTransferTransactionActivity.class);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the payment itself. It adds fee and tip to the amount, builds the encrypted request
     * for the chosen QR type, decrypts the reply and then, on the UI thread, opens a success or
     * failure screen. Runs on a worker thread started by goForOTP.
     */
    private class PostData implements Runnable {
        @Override
        public void run() {

            // Locks the UI first, as RequestOTPPostData does, so goBack can't close the activity
            // during the request.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    InternetConnectionDetector.uiInvisible(QRPaymentActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            try {
                // total amount = convenience fee + entered amount + tip
                convenienceFee = 0;
                // A blank fee or tip field counts as 0, so only the fields the QR enabled add to
                // the total.
                tipamount = 0;
                if (!(binding.editConvenienceFeePercentage.getText().toString().trim()).equals("")) {
                    convenienceFee = Double.parseDouble(binding.editConvenienceFeePercentage.getText().toString());
                }
                if (!(binding.editTipAmount.getText().toString().trim()).equals("")) {
                    tipamount = Double.parseDouble(binding.editTipAmount.getText().toString());
                }
                // For example, a fee of 5.0, an amount of 200 and a tip of 10 give 215.0. A
                // non-numeric entry throws here and ends in the generic error dialog.
                double addAmount = convenienceFee + Double.valueOf(binding.amountET.getText().toString()) + tipamount;

                // Overwrites the validated amount with the total, so the request and the result
                // screen both show the fee- and tip-inclusive figure, as in "215.0".
                amountString = String.valueOf(addAmount);
                List<NameValuePair> dataOut = new ArrayList<NameValuePair>(20);

                // Same two-layer layout as the OTP request: outer ids under the fixed key, inner
                // payment data under the derived key.
                dataOut.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                dataOut.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                List<NameValuePair> dataIn = new ArrayList<NameValuePair>(20);
                dataIn.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                // qr_data is the raw intent JSON; qrCodeData is what QRparser kept, the nested
                // qrCodeData string for Bangla QR or the raw JSON for the other branch.
                dataIn.add(new BasicNameValuePair("qr_data", qrResponse));
                dataIn.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                dataIn.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                dataIn.add(new BasicNameValuePair("qrCodeData", qrCodeDataRespnse));
                // The branch decides to_account, trn_type, the extra bill fields and the endpoint,
                // and the response array read later must match the same branch.
                if (isBkashQR.equals("true")) {
                    dataIn.add(new BasicNameValuePair("from_account", accId));
                    dataIn.add(new BasicNameValuePair("to_account", bMerchantWallet));
                    dataIn.add(new BasicNameValuePair("trn_type", "bkash_qr_transfer"));
                    mVisaTransferUrl = Configuration.BASE_URL + "fund_transfer/bkash_qr_transfer";
                } else {
                    dataIn.add(new BasicNameValuePair("from_account", accId));
                    dataIn.add(new BasicNameValuePair("to_account", mVisaMerchantPan));
                    dataIn.add(new BasicNameValuePair("trn_type", "bangla_qr_transaction"));
                    dataIn.add(new BasicNameValuePair("bill_number", binding.billNumberET.getText().toString()));
                    dataIn.add(new BasicNameValuePair("loyalty_number", binding.loyaltyNumberET.getText().toString()));
                    dataIn.add(new BasicNameValuePair("payment_mobile_number", binding.paymentMobileNumberET.getText().toString()));
                    mVisaTransferUrl = Configuration.BASE_URL + "fund_transfer/bangla_qr_transfer";

                }
                // Sent as the String.valueOf text of a double, such as "215.0".
                dataIn.add(new BasicNameValuePair("amount", amountString));

                dataIn.add(new BasicNameValuePair("narration", binding.narrationET.getText().toString()));
                dataIn.add(new BasicNameValuePair("otpId", otpId));
                dataIn.add(new BasicNameValuePair("otp_channel", otpChannel));

                dataIn.add(new BasicNameValuePair("token", storePreference.getString("token")));//send token
                dataIn.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));//send IMEI

                // In PIN mode, the PIN typed on this screen is sent as otpValue, alongside the
                // otpId from goForOTP.
                dataIn.add(new BasicNameValuePair("otpValue", binding.pinChannel.extPin.getText().toString()));

                List<NameValuePair> data = new ArrayList<NameValuePair>(20);

                IvParameterSpec ivOut = blowfishTest.ivGenerator();
                String ivstringOut = blowfishTest.ivBase64Encode();                     // converting into Base64

                String encryptedDataOut = blowfishTest.encrypt(dataOut, Configuration.ENCRYPTION_KEY, ivOut);   // encrypt
                data.add(new BasicNameValuePair("post_data_out", encryptedDataOut));
                data.add(new BasicNameValuePair("iv_out", ivstringOut));

                IvParameterSpec ivIn = blowfishTest.ivGenerator();
                String ivstringIn = blowfishTest.ivBase64Encode();                      // converting into Base64

                String a = storePreference.getString("dh_a_value");
                String b = storePreference.getString("dh_b_value");
                // Derived again from the stored values, so it matches whatever key the stored
                // Diffie-Hellman values give at send time; the same key is used to decrypt the
                // reply.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, b, a);           //creating encryption key

                String encryptedDataIn = blowfishTest.encrypt(dataIn, encryption_key, ivIn);    // encrypt
                data.add(new BasicNameValuePair("post_data_in", encryptedDataIn));
                data.add(new BasicNameValuePair("iv_in", ivstringIn));

                // mVisaTransferUrl was set in the branch above, so building the URL must come
                // after that branch.
                URL url = new URL(mVisaTransferUrl);
                is = htttpsClients.getSSLPostVerifier(getBaseContext(), url, data);
                Log.e("is: ", is.toString());

                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"),
                        8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                is.close();

                serverResposnse = sb.toString();
                Log.e("get from server: ", serverResposnse);
                JSONObject jObjectServer = new JSONObject(serverResposnse);
                String dataRes = jObjectServer.getString("response");
                String ivstringRecieved = jObjectServer.getString("iv");

                IvParameterSpec ivRecieveParam = blowfishTest.ivBase64Decode(ivstringRecieved);             //Base64 Decoding
                String transferSettingsDycc = blowfishTest.decrypt(dataRes, encryption_key, ivRecieveParam);          // decrypt

                JSONObject jObjectDycc = new JSONObject(transferSettingsDycc);
                JSONArray generaldycc;

                // The array name follows the same isBkashQR branch as the endpoint; a reply under
                // the other name throws and shows the generic error.
                if (isBkashQR.equals("true")) {
                    generaldycc = jObjectDycc.getJSONArray("bkash_qr_transfer");
                } else {
                    generaldycc = jObjectDycc.getJSONArray("bangla_qr_transfer");
                }


                // As in the OTP request, every entry overwrites the shared status, so the last
                // entry wins.
                for (int i = 0; i < generaldycc.length(); i++) {
                    JSONObject c = generaldycc.getJSONObject(i);

                    transactionStatus = c.getString(KEY_ISSUCCESS);
                    Log.e("Status:", transactionStatus);

                    // On success, TRANSFER_ID is required and the token is rotated; QR_TRANSFER_ID
                    // is optional and kept only when present.
                    if (transactionStatus.equals("Y")) {
                        newtoken = c.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        transactionId = c.getString("TRANSFER_ID");
                        if (c.has("QR_TRANSFER_ID")) {
                            bkashTransactionId = c.getString("QR_TRANSFER_ID");
                        }
                    } else {
                        // optString is used here, so a missing warning or reason becomes ""
                        // instead of throwing, unlike the OTP request.
                        warning = c.optString(KEY_WARNING);
                        errorReason = c.optString(KEY_REASON);
                        // Outside the three logout codes, TOKEN is required even on failure; if it
                        // is missing, the exception turns the outcome into the generic error.
                        if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            newtoken = c.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                // Reached only when sending, decrypting and parsing all succeeded.
                Result = "";
            } catch (Exception e) {
                Log.e("Exception: ", e.toString());
                Result = "Exception";
            }

            // Runs on the UI thread and picks the destination from Result, transactionStatus and
            // errorReason, in that order.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiVisible(QRPaymentActivity.this);
                    storePreference.putString("buttonAction", "1");
                    String mVisaMaksingPan;
                    // The destination is shown as the wallet for the "true" branch or as a masked
                    // PAN for Bangla QR.
                    if (isBkashQR.equals("true")) {
                        mVisaMaksingPan = bMerchantWallet;
                    } else {
                        mVisaMaksingPan = Configuration.getMaskingString(mVisaMerchantPan);
                    }


                    // A send, decrypt or parse failure shows the generic error and stays on this
                    // screen.
                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(QRPaymentActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else {
                        if (transactionStatus.equals("Y")) {
                            // The source account is shown in full when its type is
                            // "account_number" and masked otherwise.
                            if (type.equals("account_number")) {
                                ConfirmationDialogClass.sendToQRSuccessFailActivity(QRPaymentActivity.this, accNo, mVisaMaksingPan, amountString,
                                        binding.narrationET.getText().toString(), transactionId + "", "y", transferType,
                                        "QR Payment is successful", "", bkashTransactionId, typeTagName);
                            } else {
                                ConfirmationDialogClass.sendToQRSuccessFailActivity(QRPaymentActivity.this, Configuration.getMaskingString(accNo), mVisaMaksingPan, amountString,
                                        binding.narrationET.getText().toString(), transactionId + "", "y", transferType,
                                        "QR Payment is successful", "", bkashTransactionId, typeTagName);
                            }

                        } else if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                            // For the logout codes, cached user details are deleted and only a
                            // toast is shown; the screen stays open.
                            database.deleteUserDetail();
                            Toast.makeText(QRPaymentActivity.this.getApplicationContext(), "Logout", Toast.LENGTH_LONG).show();
                        } else {

                            // Other failures go to the general result screen with status "n",
                            // passing the server's warning and, when the reply gave one, a
                            // transactionId.
                            ConfirmationDialogClass.sendToSuccessFailActivity(QRPaymentActivity.this, accNo,
                                    mVisaMaksingPan, amountString, binding.narrationET.getText().toString(), transactionId,
                                    "n", type, warning, "", typeTagName);
                        }
                    }
                    // Makes sure the scroll view is visible after every outcome, including errors.
                    binding.scrollView1.setVisibility(View.VISIBLE);
                }
            });


        }

    }
}
