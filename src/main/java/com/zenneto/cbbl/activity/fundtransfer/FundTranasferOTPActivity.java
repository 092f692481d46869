/*
 * Collects a six-digit OTP, or uses a PIN passed in, then either submits a transfer, card, bill or
 * PIN-reset request or hands the OTP back to the calling screen. initialize reads the Intent
 * extras and, for each transferType, picks the endpoint and the result label. It then either posts
 * at once (PIN already supplied), requests an OTP first (getFromActivity set), or waits for the
 * button. RequestOTPPostData, Resend and PostData run on background threads: each builds a
 * two-layer encrypted form, decrypts the JSON reply, stores the rotated token, and posts UI work
 * back through handler. They share state through fields written on the worker and read in the
 * posted runnable, plus the buttonAction preference that goBack checks.
 */
package com.zenneto.cbbl.activity.fundtransfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.view.PinView;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.creditCardBill.CreditCardBillFirstPage;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class FundTranasferOTPActivity extends Activity {
    /**
     * Encrypts outgoing name/value lists and decrypts replies; the same instance also produces the
     * IV objects and the IV strings sent with each encrypted part.
     */
    BlowfishTest blowfishTest;
    /**
     * Preference store shared by all requests: "token" is read for every request and overwritten
     * by each reply, and "buttonAction" is "0" while a request runs and "1" otherwise.
     */
    SharedPreferencesClass storePreference;
    EditText otp;
    Button btnOTP, resendBtn;
    /**
     * Result is "" after a full exchange and "Exception" after any thrown error; it only tells
     * whether the round trip and parsing completed, not whether the server accepted the
     * transaction.
     */
    String Result, otpChannel, otpType, otpId, resendturl, issuccess, warning,
            errorReason, serverResposnse, accType, newtoken;
    private String labelText;
    private String requestOTPUrl;
    TextView resend, textotp, textView4, textView5;
    URL urls = null;
    UserSingleTonDatabase database;
    InputStream responseStream;
    HttpsClientsClass htttpsClients;
    InternetConnectionDetector internetDetector;
    /**
     * Created during field initialisation on the thread that builds the activity, so runnables
     * posted to it from the worker threads run on that thread and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * transactionStatus holds the ISSUCCESS value of the last array entry processed, and the
     * posted UI runnables branch on it; postEblAccountTransferUrl is the endpoint PostData posts
     * to, chosen in initialize.
     */
    String amount, narration, to_acc, from_acc, transactionStatus, postEblAccountTransferUrl, transferType, type,
            successMessage, transactionRefNo, destinationLabel, biller_id, bill_type_code, paymentId;
    private String accountType = "";
    private String benAccountType = "";
    private String bankShortCode = "";
    private String paymentType = "";
    private String trn_type = "";
    /**
     * Filled only from a success reply whose DATA.data has a token, together with billNumber, and
     * passed on only in the dynamic-biller success screen.
     */
    private String fundTransferDataToken = "";
    private String billNumber = "";
    private String typeTagName = "";
    String pinValue;
    RelativeLayout otpScreenLayout;
    /**
     * Counts resend taps; when it reaches 2 the resend controls are hidden, so at most two resends
     * can be started from this screen.
     */
    int counter = 0;
    /**
     * Set true only in the success branches of specific transfer types; the UI switch uses it to
     * choose between a success and a failure result screen.
     */
    Boolean bsuccess = false;
    int expired = 0;
    private LinearLayout otpLayout;
    String should_mask = "";
    String which_acc_mask = "";
    String pinSetMessage = "";
    /**
     * Copied once in initialize from the singleton database; every request reads element 0 for the
     * sky id, so this list must hold at least one entry before any request runs.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<UserGeneralInfo>();

    AlertDialogManager alert = new AlertDialogManager();
    String rcvr_rt_no, rcvr_brn_name, rcvr_dist_name, rcvr_bank_name, rcvr_name, account_number, rocket_bKash_acc_name;

    DHKEAlgorithm dhalgorithm;
    /**
     * Key derived from the stored dh values by Resend and PostData; the same value encrypts the
     * inner request part and then decrypts the reply, so it must not change in between.
     */
    String encryption_key;

    /**
     * "1" means the button returns the OTP to the caller instead of posting; set for tuitionFee
     * and GuardianInsurance, and by RequestOTPPostData after a successful OTP generation.
     */
    private String goIntent = "0";
    /**
     * Marks a payment made from a card-bill flow; it adds an extra account_type field to PostData
     * and sends resend failures back to CreditCardBillFirstPage.
     */
    private boolean isFromCardBill = false;
    /**
     * Defaults to "2"; when the caller passes "1" the screen makes no request at all and only
     * returns the entered OTP as otpResult.
     */
    private String callBack = "2";


    /**
     * Label/value pairs from the caller, each sent as a field named by its label for
     * "dynamic_utility_payment_rafid".
     */
    List<LabelValuePairModel> getBillerInfoApiResponse = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register_otp);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

        initialize();
        buttonEvent();
    }
    private String getFromActivity;
    /**
     * Requires the launching Intent to carry extras, because getExtras() is dereferenced directly;
     * optional values are guarded with hasExtra or a null check so that the field defaults above
     * survive.
     */
    public void initialize() {
        alert.sessionOut(getApplicationContext());
        getFromActivity = getIntent().getExtras().getString("getFromActivity");
        otpChannel = getIntent().getExtras().getString("otpChannel");
        requestOTPUrl = Configuration.BASE_URL + "skyotp/generate";

        otp = (EditText) findViewById(R.id.otp);
        btnOTP = (Button) findViewById(R.id.btnOTP);
        resend = (TextView) findViewById(R.id.resend);
        textotp = (TextView) findViewById(R.id.textotp);

        otpChannel = getIntent().getExtras().getString("otpChannel");
        otpType = getIntent().getExtras().getString("otpType");
        narration = getIntent().getExtras().getString("narration");
        amount = getIntent().getExtras().getString("amount");
        to_acc = getIntent().getExtras().getString("to_acc");
        from_acc = getIntent().getExtras().getString("from_acc");
        account_number = getIntent().getExtras().getString("account_number");
        labelText = getIntent().getExtras().getString("header_text");
        otpId = getIntent().getExtras().getString("otpId");
        accType = getIntent().getExtras().getString("accType");

        // Left as "" when absent, so typeTagName passed to the result screens is never null.
        if (getIntent().getExtras().getString("typeTagName") != null) {
            typeTagName = getIntent().getExtras().getString("typeTagName");
        }

        if (getIntent().hasExtra("paymentType")) {
            paymentType = getIntent().getExtras().getString("paymentType");
        }
        if (getIntent().hasExtra("callBack")) {
            callBack = getIntent().getExtras().getString("callBack");
        }

        if (getIntent().hasExtra("trn_type")) {
            trn_type = getIntent().getExtras().getString("trn_type");
        }

        if (getIntent().hasExtra("destinationLabel")) {
            destinationLabel = getIntent().getExtras().getString("destinationLabel");
        }

        if (getIntent().hasExtra("should_mask")) {
            should_mask = getIntent().getExtras().getString("should_mask");
        }

        if (getIntent().hasExtra("which_acc_mask")) {
            which_acc_mask = getIntent().getExtras().getString("which_acc_mask");
        }

        // Preferences are opened here, after the UI lookups, and before any worker starts, because
        // every Runnable reads them immediately.
        storePreference = new SharedPreferencesClass(this);

        dhalgorithm = new DHKEAlgorithm();

        // Starts in the idle state so the back control works before any request has been sent.
        storePreference.putString("buttonAction", "1");
        internetDetector = new InternetConnectionDetector(this);

        blowfishTest = new BlowfishTest();
        htttpsClients = new HttpsClientsClass();
        resendturl = Configuration.BASE_URL + "skyotp/resend_otp";

        // The list is read once; later deletions through database are not reflected in
        // tempGeneralList.
        database = UserSingleTonDatabase.getInstance();
        tempGeneralList = database.getUserGeneralInfoList();

        otpLayout = (LinearLayout) findViewById(R.id.otpLayout);
        otpScreenLayout = (RelativeLayout) findViewById(R.id.otpScreenLayout);
        textView4 = (TextView) findViewById(R.id.textView4);
        textView5 = (TextView) findViewById(R.id.textView5);
        textView4.setVisibility(View.GONE);

        // A callBack of "1" skips all endpoint setup, so none of the Runnables are started from
        // initialize and the button only returns the OTP.
        if (!callBack.equals("1")) {

            // A null getFromActivity means a transfer flow keyed by transferType, which must then
            // be present; a non-null value means an OTP must be generated first via
            // RequestOTPPostData.
            if (getFromActivity == null) {

                transferType = getIntent().getExtras().getString("transferType");

                // Each branch sets the result label type, the endpoint and any extra receiver
                // fields, then calls callFinalHit, which posts at once only if a PIN was supplied;
                // otherwise the post waits for the OTP button.
                if (transferType.equals("tuitionFee")) {
                    type = "School Payment";
                    // These two types never post here; the entered OTP is handed back to the
                    // caller through goIntent "1".
                    goIntent = "1";
                } else if ((transferType.equals("GuardianInsurance"))) {
                    type = "Guardian Insurance";
                    goIntent = "1";
                } else if (transferType.equals("nagadTransfer")) {
                    type = "Nagad";
                    postEblAccountTransferUrl = Configuration.BASE_URL + "fund_transfer/nagad_fund_transfer";
                    callFinalHit();
                } else if (transferType.equals("bkashTransfer")) {
                    type = "bKash";
                    postEblAccountTransferUrl = Configuration.BASE_URL + "fund_transfer/bkash_fund_transfer";
                    if (getIntent().getExtras().getBoolean("fromCreditCard")) {
                        isFromCardBill = true;
                        accountType = getIntent().getExtras().getString("account_type");
                    }
                    callFinalHit();
                } else if (transferType.equals("eblTransfer")) {
                    // Only "06" and "07" set a label; any other trn_type leaves type null for this
                    // branch.
                    if (trn_type.equals("06")) {
                        type = "Own";
                    } else if (trn_type.equals("07")) {
                        type = "CBBPLC";
                    }
                    postEblAccountTransferUrl = Configuration.BASE_URL + "fund_transfer/inter_bank_transfer";
                    callFinalHit();
                } else if (transferType.equals("cbblOtherBankTransfer")) {
                    type = "Other";
                    postEblAccountTransferUrl = Configuration.BASE_URL + "fund_transfer/other_bank_transfer";
                    rcvr_rt_no = getIntent().getExtras().getString("rcvr_rt_no");
                    rcvr_brn_name = getIntent().getExtras().getString("rcvr_brn_name");
                    rcvr_dist_name = getIntent().getExtras().getString("rcvr_dist_name");
                    rcvr_bank_name = getIntent().getExtras().getString("rcvr_bank_name");
                    rcvr_name = getIntent().getExtras().getString("rcvr_name");
                    // Order matters: own_acc_card first switches the label and endpoint to the
                    // card transfer, then fromCreditCard overrides only the label, so a card-bill
                    // own_acc_card payment keeps the card endpoint with the "Card Bill Payment"
                    // label.
                    if (paymentType.equals("own_acc_card")) {
                        type = "Own Credit Card Bill Payment";
                        postEblAccountTransferUrl = Configuration.BASE_URL + "api_cards/account_to_card_transfer";
                    }
                    if (getIntent().getExtras().getBoolean("fromCreditCard")) {
                        type = "Card Bill Payment";
                        isFromCardBill = true;
                    }

                    // Read for every other-bank case; PostData sends them only when paymentType is
                    // not own_acc_card.
                    accountType = getIntent().getExtras().getString("account_type");
                    bankShortCode = getIntent().getExtras().getString("bank_short_name");
                    benAccountType = getIntent().getExtras().getString("ben_account_type");
                    callFinalHit();

                } else if (transferType.equals("own_bank_card_payment")) {
                    // Always treated as a card-bill payment, so PostData adds account_type for it.
                    type = "CBBPLC Card Payment";
                    isFromCardBill = true;
                    postEblAccountTransferUrl = Configuration.BASE_URL + "api_cards/account_to_card_transfer";
                    rcvr_rt_no = getIntent().getExtras().getString("rcvr_rt_no");
                    rcvr_brn_name = getIntent().getExtras().getString("rcvr_brn_name");
                    rcvr_dist_name = getIntent().getExtras().getString("rcvr_dist_name");
                    rcvr_bank_name = getIntent().getExtras().getString("rcvr_bank_name");
                    rcvr_name = getIntent().getExtras().getString("rcvr_name");
                    accountType = getIntent().getExtras().getString("account_type");
                    bankShortCode = getIntent().getExtras().getString("bank_short_name");
                    benAccountType = getIntent().getExtras().getString("ben_account_type");
                    callFinalHit();

                } else if (transferType.equals("bKashRocketTransfer")) {
                    type = "Rocket";
                    postEblAccountTransferUrl = Configuration.BASE_URL + "fund_transfer/other_bank_transfer";
                    rcvr_rt_no = getIntent().getExtras().getString("rcvr_rt_no");
                    rcvr_brn_name = getIntent().getExtras().getString("rcvr_brn_name");
                    rcvr_dist_name = getIntent().getExtras().getString("rcvr_dist_name");
                    rcvr_bank_name = getIntent().getExtras().getString("rcvr_bank_name");
                    rcvr_name = getIntent().getExtras().getString("rcvr_name");

                    // This name, not rcvr_name, is what PostData sends as rcvr_name for this
                    // transfer type.
                    rocket_bKash_acc_name = getIntent().getExtras().getString("rocket_bKash_name");
                    Log.e("dycc", rocket_bKash_acc_name);
                    if (getIntent().getExtras().getBoolean("fromCreditCard")) {
                        isFromCardBill = true;
                        accountType = getIntent().getExtras().getString("account_type");
                    }
                    callFinalHit();
                } else if (transferType.equals("dynamic_utility_payment")) {
                    type = getIntent().getStringExtra("header_text");
                    // The endpoint is built from Configuration.biller_code, and PostData reads the
                    // same value to find the reply array, so biller_code must stay unchanged until
                    // the reply is parsed.
                    postEblAccountTransferUrl = Configuration.BASE_URL + "utility_bill/" + Configuration.biller_code + "_payment";

                    rcvr_name = getIntent().getExtras().getString("rcvr_name");
                    accountType = getIntent().getExtras().getString("account_type");
                    paymentId = getIntent().getExtras().getString("payment_id");
                    callFinalHit();
                } else if (transferType.equals("dynamic_utility_payment_rafid")) {
                    type = getIntent().getStringExtra("header_text");
                    postEblAccountTransferUrl = Configuration.BASE_URL + "api_bills_pay/pay_bill";
                    rcvr_name = getIntent().getExtras().getString("rcvr_name");
                    accountType = getIntent().getExtras().getString("account_type");
                    paymentId = getIntent().getExtras().getString("payment_id");
                    // Read as a parcelable list; each entry later becomes one extra request field.
                    getBillerInfoApiResponse = getIntent().getExtras().getParcelableArrayList("dynamicDataArrayList");

                    // biller_id is captured now, so a later change to Configuration.billerId does
                    // not affect this request.
                    biller_id = Configuration.billerId;
                    bill_type_code = "utility";
                    callFinalHit();
                }
                else if (transferType.equals("transactionPIN")) {
                    postEblAccountTransferUrl = Configuration.BASE_URL + "profile/reset_pin";
                    type = "Transaction PIN";
                }
                else if (transferType.equals("rtpTransfer")) {
                    postEblAccountTransferUrl = Configuration.BASE_URL + "fund_transfer/rtp_transfer";
                    type = "Request to Money";
                    callFinalHit();
                }
            } else {
                // OTP generation starts at once; on success it stores otpId and sets goIntent to
                // "1", so the next button press returns the OTP instead of posting.
                new Thread(new RequestOTPPostData()).start();
            }

        }
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(labelText);

        // The same R.id.otp view is also held as otp; it is focused and the soft keyboard
        // requested, and a tap repeats both in case the keyboard was dismissed.
        PinView pinLayout = findViewById(R.id.otp);
        pinLayout.requestFocus();
        InputMethodManager manager = (InputMethodManager) pinLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(pinLayout, InputMethodManager.SHOW_IMPLICIT);
        pinLayout.setOnClickListener(v -> {
            pinLayout.requestFocus();
            InputMethodManager manager1 = (InputMethodManager) pinLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager1.showSoftInput(pinLayout, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    /**
     * Only a supplied authenticationPIN allows posting without user input: the OTP screen is
     * hidden and PostData starts with pinValue as the code. Without that extra nothing happens and
     * the button drives the post.
     */
    private void callFinalHit() {
        if (getIntent().hasExtra("authenticationPIN")) {
            pinValue = getIntent().getExtras().getString("authenticationPIN");
            otpScreenLayout.setVisibility(View.GONE);
            new Thread(new PostData()).start();
        }
    }

    public void buttonEvent() {

        // Three paths: callBack "1" returns the OTP; goIntent "1" returns the OTP (with otpId for
        // the generated-OTP case); otherwise PostData is started, except that "top_up" callers
        // also get the OTP back.
        btnOTP.setOnClickListener(v -> {

            if (callBack.equals("1")) {
                if (getAllRequiredFieldStatus()) {
                    Intent intent = new Intent();
                    intent.putExtra("otpResult", otp.getText().toString());
                    // -1 is Activity.RESULT_OK; the caller reads otpResult from the returned
                    // Intent.
                    setResult(-1, intent);
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), "Please fill out all the fields", Toast.LENGTH_LONG).show();
                }
            } else {
                // Hidden before validation so a second tap cannot start another request; each
                // failure path below makes it visible again.
                btnOTP.setVisibility(View.GONE);

                if (goIntent.equals("1")) {
                    if (getAllRequiredFieldStatus()) {
                        if ("tuitionFee".equals(transferType)) {

                            Intent intent = new Intent();
                            intent.putExtra("otpResult", otp.getText().toString());
                            setResult(-1, intent);
                            finish();

                        } else if ("GuardianInsurance".equals(transferType)) {
                            Intent intent = new Intent();
                            intent.putExtra("otpResult", otp.getText().toString());
                            setResult(-1, intent);
                            finish();
                        } else {
                            // Returned after RequestOTPPostData succeeded: the caller receives the
                            // otpId from that reply together with the typed value and its own
                            // getFromActivity tag.
                            Intent intent = new Intent();
                            intent.putExtra("otpId", otpId);
                            intent.putExtra("getFromActivity", getFromActivity);
                            intent.putExtra("otpValue", otp.getText().toString());
                            setResult(-1, intent);
                            finish();
                        }
                    } else {
                        alert.showAlertDialog(FundTranasferOTPActivity.this, getString(R.string.errorHeader),
                                "Please insert valid OTP", false);
                        btnOTP.setVisibility(View.VISIBLE);
                    }
                } else {

                    if (getAllRequiredFieldStatus()) {

                        if (getFromActivity != null) {

                            if (getFromActivity.equals("top_up")) {
                                // Restores the UI state before returning the OTP to the caller.
                                InternetConnectionDetector.uiVisible(FundTranasferOTPActivity.this);
                                Intent intent = new Intent();
                                intent.putExtra("otpId", otpId);
                                intent.putExtra("getFromActivity", getFromActivity);
                                intent.putExtra("otpValue", otp.getText().toString());
                                setResult(-1, intent);
                                finish();

                            } else {

                                // Reached when an OTP flow named by getFromActivity is still at
                                // goIntent "0", so the post goes through PostData using the
                                // current transferType.
                                new Thread(new PostData()).start();

                            }
                        } else {

                            new Thread(new PostData()).start();

                        }

                    } else {
                        Toast.makeText(getBaseContext(), "Please fill out all the fields", Toast.LENGTH_LONG).show();
                        btnOTP.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Each tap re-shows the submit button and, when online, starts Resend and counts it; taps
        // while offline are not counted.
        resend.setOnClickListener(v -> {
            btnOTP.setVisibility(View.VISIBLE);
            if (internetDetector.isConnectedToInternet()) {

                new Thread(new Resend()).start();
                counter++;

                // Example: first tap makes counter 1, second tap makes it 2 and hides the resend
                // controls; a third tap is no longer possible.
                if (counter == 2) {
                    textotp.setVisibility(View.GONE);
                    resend.setVisibility(View.GONE);
                }

            } else {
                Toast.makeText(getApplicationContext(), "Please check your internet connection.", Toast.LENGTH_LONG).show();
            }

        });

        findViewById(R.id.back).setOnClickListener(v -> goBack());
    }

    private void goBack() {
        // Leaving is allowed when no request is running ("1") or when the device is offline; while
        // a request runs online the user gets a wait message.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            finish();
        } else {
            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only checks length, and only while otpLayout is visible: "12345" fails with an error on the
     * field, "123456" passes, and a hidden layout always passes.
     */
    private Boolean getAllRequiredFieldStatus() {
        Boolean isValid = true;

        if (otpLayout.getVisibility() == View.VISIBLE) {
            if (otp.getText().toString().length() < 6) {
                otp.setError("Please enter your 6 digit OTP");
                isValid = false;
            } else {
                otp.setError(null);
            }
        }

        return isValid;
    }

    /**
     * Field names read from each reply entry: success flag, transaction reference, failure reason
     * code and user-facing warning.
     */
    private static final String KEY_ISSUCCESS = "ISSUCCESS";

    public static final String KEY_TRANS_REF = "TRN_REF";

    public static final String KEY_REASON = "REASON";

    public static final String KEY_WARNING = "WARNING";

    /**
     * Asks the server to send the OTP again for the current otpId; on success only the token is
     * updated, and failures show a dialog chosen by transferType.
     */
    private class Resend implements Runnable {
        @Override
        public void run() {
            // Posted to the UI thread to show the loading state and mark a request as running
            // before the network work begins.
            handler.post(() -> {
                InternetConnectionDetector.uiInvisible(FundTranasferOTPActivity.this);
                storePreference.putString("buttonAction", "0");

            });
            try {

                /*-------- For Outer Values------*/
                List<NameValuePair> oNameValuePairs = new ArrayList<NameValuePair>(20);

                oNameValuePairs.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                oNameValuePairs.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                /*---------------- For inner Values------------*/

                List<NameValuePair> iNameValuePairs = new ArrayList<NameValuePair>(20);
                iNameValuePairs.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                iNameValuePairs.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));
                iNameValuePairs.add(new BasicNameValuePair("otpId", otpId));
                iNameValuePairs.add(new BasicNameValuePair("otpType", otpType));
                iNameValuePairs.add(new BasicNameValuePair("otp_channel", otpChannel));
                iNameValuePairs.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                iNameValuePairs.add(new BasicNameValuePair("token", storePreference.getString("token")));
                iNameValuePairs.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));

                List<NameValuePair> nameValuePairs = new ArrayList<>(20);

                IvParameterSpec iv = blowfishTest.ivGenerator();
                String ivString = blowfishTest.ivBase64Encode();

                /*------Outer Portion Encryption -------*/
                String postRequestData_OUT = blowfishTest.encrypt(oNameValuePairs, Configuration.ENCRYPTION_KEY, iv);
                nameValuePairs.add(new BasicNameValuePair("post_data_out", postRequestData_OUT));
                nameValuePairs.add(new BasicNameValuePair("iv_out", ivString));


                /*------Inner Portion Encryption -------*/

                IvParameterSpec iv2 = blowfishTest.ivGenerator();
                String ivString2 = blowfishTest.ivBase64Encode();

                String dh_a_value = storePreference.getString("dh_a_value");
                String dh_b_value = storePreference.getString("dh_b_value");
                // Stored in the field so the same key decrypts the reply below.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value,
                        dh_a_value);

                String postRequestData_IN = blowfishTest.encrypt(iNameValuePairs, encryption_key, iv2);
                nameValuePairs.add(new BasicNameValuePair("post_data_in", postRequestData_IN));
                nameValuePairs.add(new BasicNameValuePair("iv_in", ivString2));


                urls = new URL(resendturl);
                // The four form fields sent are the two ciphertexts and the two IV strings, each
                // IV sent next to the part it was used for.
                responseStream = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, nameValuePairs);

                // Lines are joined without separators, which is harmless for a single JSON reply.
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "iso-8859-1"), 8);

                StringBuilder sb = new StringBuilder();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                responseStream.close();

                serverResposnse = sb.toString();

                Log.e("String successful", serverResposnse);

                // The reply is an envelope with an encrypted "response" and its "iv"; the
                // decrypted text is JSON holding an array keyed by the endpoint name.
                JSONObject jOut = new JSONObject(serverResposnse);
                String encryptedOutput = jOut.getString("response");
                String ivStr = jOut.getString("iv");

                IvParameterSpec iv3 = blowfishTest.ivBase64Decode(ivStr);

                String decrypted = blowfishTest.decrypt(encryptedOutput, encryption_key, iv3);

                JSONObject finalResult = new JSONObject(decrypted);

                // Only the first entry of the response array is evaluated
                JSONObject c = finalResult.getJSONArray("resend_otp").getJSONObject(0);
                issuccess = c.getString(KEY_ISSUCCESS);

                // A success stores the new TOKEN for the next request; a failure stores it too,
                // unless its reason is one of the three codes that lead to logout.
                if (issuccess.equals("Y")) {
                    newtoken = c.getString("TOKEN");
                    storePreference.putString("token", newtoken);
                } else {
                    errorReason = c.getString(KEY_REASON);
                    warning = c.getString(KEY_WARNING);

                    if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                        newtoken = c.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                    }
                }

                // Reaching here marks the exchange complete; issuccess, errorReason and warning
                // now hold what the UI runnable reads.
                Result = "";

            } catch (Exception e) {
                Result = "Exception";
            }

            // Runs on the UI thread: clears the loading state, then shows an error for exceptions,
            // a toast on success, or a failure dialog chosen by transferType.
            handler.post(() -> {
                InternetConnectionDetector.uiVisible(FundTranasferOTPActivity.this);
                storePreference.putString("buttonAction", "1");
                if (Result.equals("Exception")) {
                    alert.showAlertDialog(FundTranasferOTPActivity.this, getString(R.string.errorHeader),
                            getString(R.string.errorMessage), false);
                } else {
                    if (issuccess.equals("Y")) {
                        Toast.makeText(getApplicationContext(), "OTP has been sent to your registered mobile/email address.", Toast.LENGTH_LONG).show();
                    } else {
                        // Failure dialogs exist only for the four listed transfer types; for any
                        // other type a non-logout failure shows nothing beyond the restored UI.
                        if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            if ("eblTransfer".equals(transferType)) {
                                alert.showAlertDialogIntentOnlyConfirm(FundTranasferOTPActivity.this,
                                        getString(R.string.errorHeader), warning,
                                        "Done", false, FundEBLTransferTransactionActivity.class);
                            } else if ("cbblOtherBankTransfer".equals(transferType)) {

                                if (isFromCardBill) {
                                    alert.showAlertDialogIntentOnlyConfirm(FundTranasferOTPActivity.this,
                                            getString(R.string.errorHeader), warning,
                                            "Done", false,
                                            CreditCardBillFirstPage.class);
                                } else {
                                    alert.showAlertDialogIntentOnlyConfirm(FundTranasferOTPActivity.this,
                                            getString(R.string.errorHeader), warning,
                                            "Done", false, FundOtherTransferTransactionActivity.class);
                                }
                            } else if ("bkashTransfer".equals(transferType)) {
                                alert.showAlertDialogFinish(FundTranasferOTPActivity.this,
                                        getString(R.string.errorHeader), warning,
                                        "Done", false);
                            } else if ("tuitionFee".equals(transferType)) {
                                alert.showAlertDialogFinish(FundTranasferOTPActivity.this,
                                        getString(R.string.errorHeader), warning,
                                        "Done", false);
                            }
                        } else {
                            // The three listed reason codes clear the stored user details and
                            // force the user to the login screen.
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(FundTranasferOTPActivity.this,
                                    getString(R.string.errorHeader), warning, "Logout", false, LoginActivity.class);
                        }
                    }
                }
            });
        }
    }

    /**
     * Generates a new OTP for flows started with getFromActivity; the reply supplies otpId, which
     * the button later returns to the caller.
     */
    private class RequestOTPPostData implements Runnable {
        @Override
        public void run() {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(FundTranasferOTPActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            try {

                /*-------- For Outer Values------*/
                List<NameValuePair> oNameValuePairs = new ArrayList<NameValuePair>(20);

                oNameValuePairs.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                oNameValuePairs.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                /*---------------- For inner Values------------*/
                List<NameValuePair> iNameValuePairs = new ArrayList<NameValuePair>(20);

                // Unlike Resend, this request sends cf_id and no otpId, since the OTP does not
                // exist yet.
                iNameValuePairs.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                iNameValuePairs.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                iNameValuePairs.add(new BasicNameValuePair("otpType", otpType));
                iNameValuePairs.add(new BasicNameValuePair("otp_channel", otpChannel));
                iNameValuePairs.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                iNameValuePairs.add(new BasicNameValuePair("token", storePreference.getString("token")));
                iNameValuePairs.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));

                List<NameValuePair> nameValuePairs = new ArrayList<>(20);

                IvParameterSpec iv = blowfishTest.ivGenerator();
                String ivString = blowfishTest.ivBase64Encode();

                /*------Outer Portion Encryption -------*/
                String postRequestData_OUT = blowfishTest.encrypt(oNameValuePairs, Configuration.ENCRYPTION_KEY, iv);
                nameValuePairs.add(new BasicNameValuePair("post_data_out", postRequestData_OUT));
                nameValuePairs.add(new BasicNameValuePair("iv_out", ivString));


                /*------Inner Portion Encryption -------*/

                IvParameterSpec iv2 = blowfishTest.ivGenerator();
                String ivString2 = blowfishTest.ivBase64Encode();

                String dh_a_value = storePreference.getString("dh_a_value");
                String dh_b_value = storePreference.getString("dh_b_value");
                // Kept local here, so the encryption_key field is not touched by OTP generation.
                String shared_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value,
                        dh_a_value);

                String postRequestData_IN = blowfishTest.encrypt(iNameValuePairs, shared_key, iv2);
                nameValuePairs.add(new BasicNameValuePair("post_data_in", postRequestData_IN));
                nameValuePairs.add(new BasicNameValuePair("iv_in", ivString2));

                URL url = new URL(requestOTPUrl);
                responseStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, nameValuePairs);

                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "iso-8859-1"), 8);

                StringBuilder sb = new StringBuilder();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                responseStream.close();

                String result = sb.toString();
                Log.e("et from server: ", result);

                JSONObject jOut = new JSONObject(result);
                String encryptedOutput = jOut.getString("response");
                String ivStr = jOut.getString("iv");

                IvParameterSpec iv3 = blowfishTest.ivBase64Decode(ivStr);

                String decrypted = blowfishTest.decrypt(encryptedOutput, shared_key, iv3);

                JSONObject finalResult = new JSONObject(decrypted);
                JSONArray jArray = finalResult.getJSONArray("generate");

                // Every entry is processed and each overwrites the shared fields, so with several
                // entries the UI reflects the last one.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject c = jArray.getJSONObject(i);
                    transactionStatus = c.getString(KEY_ISSUCCESS);
                    Log.e("transactionStatus", transactionStatus);

                    if (transactionStatus.equals("Y")) {
                        newtoken = c.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        // Replaces the otpId taken from the Intent, and goIntent "1" switches the
                        // button to returning the OTP.
                        otpId = c.getString("otp_id");
                        goIntent = "1";
                        Log.e("otp", transactionStatus);
                    } else {
                        errorReason = c.getString(KEY_REASON);
                        warning = c.getString(KEY_WARNING);

                        if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            newtoken = c.getString("TOKEN");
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
                    InternetConnectionDetector.uiVisible(FundTranasferOTPActivity.this);
                    storePreference.putString("buttonAction", "1");
                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(FundTranasferOTPActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    } else {
                        // Success needs no dialog because the user now types the OTP; a non-logout
                        // failure shows the warning with "OTP request failed." in front and a
                        // dialog that ends the screen.
                        if (!transactionStatus.equals("Y")) {
                            if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                                alert.showAlertDialogFinish(FundTranasferOTPActivity.this, getString(R.string.errorHeader),
                                        "OTP request failed.  "
                                                + warning, "Done", false);
                            } else {
                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(FundTranasferOTPActivity.this,
                                        getString(R.string.errorHeader), warning, "Logout", false
                                        , LoginActivity.class);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Submits the actual request to postEblAccountTransferUrl, with fields that depend on
     * transferType, paymentType and which authentication extras the caller passed, then routes the
     * decrypted outcome to a result screen, an alert or logout.
     */
    private class PostData implements Runnable {

        @Override
        public void run() {

            handler.post(() -> {
                InternetConnectionDetector.uiInvisible(FundTranasferOTPActivity.this);
                storePreference.putString("buttonAction", "0");
            });


            try {

                /*-------- For Outer Values------*/
                List<NameValuePair> oNameValuePairs = new ArrayList<NameValuePair>(20);

                oNameValuePairs.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                oNameValuePairs.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                /*-------- For inner Values------*/
                List iNameValuePairs = new ArrayList<NameValuePair>(20);

                iNameValuePairs.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                iNameValuePairs.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                iNameValuePairs.add(new BasicNameValuePair("narration", narration));
                iNameValuePairs.add(new BasicNameValuePair("amount", amount));


                // trn_type is sent only when the caller passed one; own_bank_card_payment also
                // adds its own trn_type below.
                if (!trn_type.isEmpty()) {
                    iNameValuePairs.add(new BasicNameValuePair("trn_type", trn_type));
                }


                if (getIntent().hasExtra("rtpId")) {
                    String rtpId = getIntent().getExtras().getString("rtpId");
                    iNameValuePairs.add(new BasicNameValuePair("rtpId", rtpId));
                }

                // own_acc_card payments send from_account and to_card instead of from_acc and
                // to_acc.
                if (!paymentType.equals("own_acc_card")) {
                    iNameValuePairs.add(new BasicNameValuePair("from_acc", from_acc));
                    iNameValuePairs.add(new BasicNameValuePair("to_acc", to_acc));
                }

                iNameValuePairs.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));

                // Each present authentication extra adds its own otp_code; with
                // authenticationOtpPin, OTP "123456" and PIN "4321" give "123456___4321". If
                // several extras are present, several otp_code fields are sent.
                if (getIntent().hasExtra("authenticationOtp")) {
                    iNameValuePairs.add(new BasicNameValuePair("otp_code", otp.getText().toString()));
                }
                if (getIntent().hasExtra("authenticationOtpPin")) {
                    pinValue = getIntent().getExtras().getString("authenticationOtpPin");
                    iNameValuePairs.add(new BasicNameValuePair("otp_code", otp.getText().toString() + "___" + pinValue));
                }

                // pinValue here is the value callFinalHit stored, unless authenticationOtpPin
                // above overwrote it.
                if (getIntent().hasExtra("authenticationPIN")) {
                    iNameValuePairs.add(new BasicNameValuePair("otp_code", pinValue));
                }

                iNameValuePairs.add(new BasicNameValuePair("otp_id", otpId));
                iNameValuePairs.add(new BasicNameValuePair("otp_channel", otpChannel));
                iNameValuePairs.add(new BasicNameValuePair("token", storePreference.getString("token")));
                iNameValuePairs.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));

                // The destination number travels both as to_acc and as mobile_no for this type.
                if (transferType.equals("bkashTransfer")) {
                    iNameValuePairs.add(new BasicNameValuePair("mobile_no", to_acc));
                }
                if (transferType.equals("cbblOtherBankTransfer")) {

                    // Card payments repeat the account, card and code under the names the card
                    // endpoint reads, with the currency fixed to BDT.
                    if (paymentType.equals("own_acc_card")) {
                        iNameValuePairs.add(new BasicNameValuePair("from_account", from_acc));
                        iNameValuePairs.add(new BasicNameValuePair("to_card", to_acc));
                        iNameValuePairs.add(new BasicNameValuePair("currency", "BDT"));
                        if (getIntent().hasExtra("authenticationOtp")) {
                            iNameValuePairs.add(new BasicNameValuePair("otp", otp.getText().toString()));
                        }
                        if (getIntent().hasExtra("authenticationOtpPin")) {
                            pinValue = getIntent().getExtras().getString("authenticationOtpPin");
                            iNameValuePairs.add(new BasicNameValuePair("otp", otp.getText().toString() + "___" + pinValue));
                        }

                        if (getIntent().hasExtra("authenticationPIN")) {
                            iNameValuePairs.add(new BasicNameValuePair("otp", pinValue));
                        }

                    } else {
                        iNameValuePairs.add(new BasicNameValuePair("account_type", accountType));
                        iNameValuePairs.add(new BasicNameValuePair("ben_account_type", benAccountType));
                        iNameValuePairs.add(new BasicNameValuePair("bank_short_name", bankShortCode));

                        iNameValuePairs.add(new BasicNameValuePair("rcvr_rt_no", rcvr_rt_no));
                        iNameValuePairs.add(new BasicNameValuePair("rcvr_brn_name", rcvr_brn_name));
                        iNameValuePairs.add(new BasicNameValuePair("rcvr_dist_name", rcvr_dist_name));
                        iNameValuePairs.add(new BasicNameValuePair("rcvr_bank_name", rcvr_bank_name));
                        iNameValuePairs.add(new BasicNameValuePair("rcvr_name", rcvr_name));
                    }

                    // For a card-bill payment that is not own_acc_card, account_type is added a
                    // second time here.
                    if (isFromCardBill) {
                        iNameValuePairs.add(new BasicNameValuePair("account_type", accountType));
                    }
                }

                if (transferType.equals("bKashRocketTransfer")) {
                    iNameValuePairs.add(new BasicNameValuePair("rcvr_rt_no", rcvr_rt_no));
                    iNameValuePairs.add(new BasicNameValuePair("rcvr_brn_name", rcvr_brn_name));
                    iNameValuePairs.add(new BasicNameValuePair("rcvr_dist_name", rcvr_dist_name));
                    iNameValuePairs.add(new BasicNameValuePair("rcvr_bank_name", rcvr_bank_name));
                    iNameValuePairs.add(new BasicNameValuePair("rcvr_name", rocket_bKash_acc_name));
                    if (isFromCardBill) {
                        iNameValuePairs.add(new BasicNameValuePair("account_type", accountType));
                    }
                }

                // The code is sent as "otp", following the same three authentication extras as
                // above, and trn_type carries the transferType string itself.
                if (transferType.equals("own_bank_card_payment")) {
                    iNameValuePairs.add(new BasicNameValuePair("from_account", from_acc));
                    iNameValuePairs.add(new BasicNameValuePair("to_card", to_acc));
                    iNameValuePairs.add(new BasicNameValuePair("currency", "BDT"));
                    iNameValuePairs.add(new BasicNameValuePair("trn_type", transferType));
                    if (isFromCardBill) {
                        iNameValuePairs.add(new BasicNameValuePair("account_type", accountType));
                    }
                    if (getIntent().hasExtra("authenticationOtp")) {
                        iNameValuePairs.add(new BasicNameValuePair("otp", otp.getText().toString()));
                    }
                    if (getIntent().hasExtra("authenticationOtpPin")) {
                        pinValue = getIntent().getExtras().getString("authenticationOtpPin");
                        iNameValuePairs.add(new BasicNameValuePair("otp", otp.getText().toString() + "___" + pinValue));
                    }

                    if (getIntent().hasExtra("authenticationPIN")) {
                        iNameValuePairs.add(new BasicNameValuePair("otp", pinValue));
                    }

                }

                // This biller endpoint takes the code as otpValue and repeats otpId under its own
                // field name.
                if (transferType.equals("dynamic_utility_payment")) {
                    iNameValuePairs.add(new BasicNameValuePair("from_account", from_acc));
                    iNameValuePairs.add(new BasicNameValuePair("payment_id", paymentId));
                    iNameValuePairs.add(new BasicNameValuePair("otpId", otpId));
                    if (getIntent().hasExtra("authenticationOtp")) {
                        iNameValuePairs.add(new BasicNameValuePair("otpValue", otp.getText().toString()));
                    }
                    if (getIntent().hasExtra("authenticationOtpPin")) {
                        pinValue = getIntent().getExtras().getString("authenticationOtpPin");
                        iNameValuePairs.add(new BasicNameValuePair("otpValue", otp.getText().toString() + "___" + pinValue));
                    }

                    if (getIntent().hasExtra("authenticationPIN")) {
                        iNameValuePairs.add(new BasicNameValuePair("otpValue", pinValue));
                    }
                }

                if (transferType.equals("dynamic_utility_payment_rafid")) {
                    iNameValuePairs.add(new BasicNameValuePair("biller_id", biller_id));
                    iNameValuePairs.add(new BasicNameValuePair("bill_type_code", bill_type_code));
                    iNameValuePairs.add(new BasicNameValuePair("account_type", "account_number"));
                    iNameValuePairs.add(new BasicNameValuePair("billerRegisterId", "0"));
                    // Each caller-supplied pair becomes a form field named by its label, so the
                    // labels must match the names the endpoint expects.
                    for (int i = 0; i < getBillerInfoApiResponse.size(); i++) {
                        iNameValuePairs.add(new BasicNameValuePair(getBillerInfoApiResponse.get(i).getLabel(),
                                getBillerInfoApiResponse.get(i).getValue()));
                    }

                }

                // The PIN reset sends new_pin, confirm_pin and the typed OTP; current_pin is added
                // only when screenType is "reset_pin", and Objects.equals tolerates a missing
                // screenType.
                if(transferType.equals("transactionPIN")){
                    String resetType = getIntent().getExtras().getString("reset_type");
                    String newPin = getIntent().getExtras().getString("new_pin");
                    String confirmPin = getIntent().getExtras().getString("confirm_pin");

                    if(getIntent().hasExtra("screenType")){
                        String screenType = getIntent().getExtras().getString("screenType");
                        String currentPin = getIntent().getExtras().getString("current_pin");

                        if (Objects.equals(screenType, "reset_pin")) {
                            iNameValuePairs.add(new BasicNameValuePair("current_pin", currentPin));
                        }
                    }

                    iNameValuePairs.add(new BasicNameValuePair("reset_type", resetType));
                    iNameValuePairs.add(new BasicNameValuePair("new_pin", newPin));
                    iNameValuePairs.add(new BasicNameValuePair("confirm_pin", confirmPin));
                    iNameValuePairs.add(new BasicNameValuePair("otp_value", otp.getText().toString()));

                }

                List<NameValuePair> nameValuePairs = new ArrayList<>(20);

                IvParameterSpec iv = blowfishTest.ivGenerator();
                String ivString = blowfishTest.ivBase64Encode();

                /*------ Outer Portion Encryption -------*/

                String postRequestData_OUT = blowfishTest.encrypt(oNameValuePairs, Configuration.ENCRYPTION_KEY, iv);

                nameValuePairs.add(new BasicNameValuePair("post_data_out", postRequestData_OUT));

                nameValuePairs.add(new BasicNameValuePair("iv_out", ivString));

                /*------ Inner Portion Encryption -------*/

                IvParameterSpec iv2 = blowfishTest.ivGenerator();
                String ivString2 = blowfishTest.ivBase64Encode();

                String dh_a_value = storePreference.getString("dh_a_value");
                String dh_b_value = storePreference.getString("dh_b_value");
                // Stored in the field because the same derived key decrypts the reply below.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value, dh_a_value);

                String postRequestData_IN = blowfishTest.encrypt(iNameValuePairs, encryption_key, iv2);
                nameValuePairs.add(new BasicNameValuePair("post_data_in", postRequestData_IN));
                nameValuePairs.add(new BasicNameValuePair("iv_in", ivString2));

                URL url = new URL(postEblAccountTransferUrl);
                responseStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, nameValuePairs);

                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "iso-8859-1"), 8);

                StringBuilder sb = new StringBuilder();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                responseStream.close();

                serverResposnse = sb.toString();
                Log.e("et from server: ", serverResposnse);

                JSONArray jArray;

                JSONObject jOut = new JSONObject(serverResposnse);
                String encryptedOutput = jOut.getString("response");
                String ivStr = jOut.getString("iv");

                IvParameterSpec iv3 = blowfishTest.ivBase64Decode(ivStr);

                String decrypted = blowfishTest.decrypt(encryptedOutput, encryption_key, iv3);
                Log.e("dyc response", url.toString());

                JSONObject mainObject = new JSONObject(decrypted);

                // The reply array is named after the endpoint, so this chain must stay in step
                // with the URL choices in initialize, including own_acc_card using the card
                // transfer array.
                if (transferType.equals("eblTransfer")) {
                    jArray = mainObject.getJSONArray("inter_bank_transfer");
                } else if (transferType.equals("cbblOtherBankTransfer")) {
                    if (paymentType.equals("own_acc_card")) {
                        jArray = mainObject.getJSONArray("account_to_card_transfer");
                    } else {
                        jArray = mainObject.getJSONArray("other_bank_transfer");
                    }
                } else if (transferType.equals("own_bank_card_payment")) {
                    jArray = mainObject.getJSONArray("account_to_card_transfer");
                } else if (transferType.equals("nagadTransfer")) {
                    jArray = mainObject.getJSONArray("nagad_fund_transfer");
                } else if (transferType.equals("bkashTransfer")) {
                    jArray = mainObject.getJSONArray("bkash_fund_transfer");
                } else if (transferType.equals("bKashRocketTransfer")) {
                    jArray = mainObject.getJSONArray("other_bank_transfer");
                } else if (transferType.equals("dynamic_utility_payment")) {
                    jArray = mainObject.getJSONArray(Configuration.biller_code + "_payment");

                } else if (transferType.equals("dynamic_utility_payment_rafid")) {
                    jArray = mainObject.getJSONArray("pay_bill");
                } else if (transferType.equals("transactionPIN")) {
                    jArray = mainObject.getJSONArray("reset_pin");
                } else if (transferType.equals("rtpTransfer")) {
                    jArray = mainObject.getJSONArray("rtp_transfer");
                } else {
                    jArray = null;
                }

                // Each entry overwrites the shared status fields, so the outcome shown is that of
                // the last entry.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject c = jArray.getJSONObject(i);
                    transactionStatus = c.getString(KEY_ISSUCCESS);
                    Log.e("transactionStatus", transactionStatus);
                    // TOKEN is read and stored here for a success entry. A failure entry stores
                    // it below unless its reason is a session code, which carries no TOKEN.
                    if (transactionStatus.equals("Y")) {
                        newtoken = c.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        // The token and bill number are taken only when DATA.data has a token;
                        // missing or non-object DATA leaves both fields as they were.
                        if (c.has("DATA")) {
                            try {
                                JSONObject jsonObject = c.getJSONObject("DATA");
                                if (jsonObject.has("data")) {
                                    JSONObject dataObj = jsonObject.getJSONObject("data");
                                    if (dataObj.has("token")) {
                                        fundTransferDataToken = dataObj.getString("token");
                                        billNumber = dataObj.getString("bill_number");
                                    }

                                }
                            } catch (Exception e) {
                                // DATA is optional and may not be an object
                            }
                        }
                        // Without MSG the result screen shows the default text "Transaction
                        // Successfull".
                        if (c.has("MSG")) {
                            successMessage = c.getString("MSG");
                        } else {
                            successMessage = "Transaction Successfull";
                        }

                        if (transferType.equals("bkashTransfer")) {
                            bsuccess = true;
                            transactionRefNo = c.getString(KEY_TRANS_REF);
                        } else if (transferType.equals("nagadTransfer")) {
                            bsuccess = true;
                            transactionRefNo = c.getString(KEY_TRANS_REF);
                        } else if (transferType.equals("bKashRocketTransfer")) {
                            bsuccess = true;
                            transactionRefNo = c.getString(KEY_TRANS_REF);
                        } else if (paymentType.equals("own_acc_card")) {
                            JSONObject jsonObject = jArray.getJSONObject(i).getJSONObject("DATA");
                            transactionRefNo = jsonObject.getString("trnId");
                        } else if (transferType.equals("own_bank_card_payment")) {
                            JSONObject jsonObject = jArray.getJSONObject(i).getJSONObject("DATA");
                            transactionRefNo = jsonObject.getString("trnId");
                        } else if (transferType.equals("dynamic_utility_payment")) {
                            bsuccess = true;
                            // For this biller DATA is read as a plain string and used as the
                            // reference.
                            transactionRefNo = c.getString("DATA");
                        } else if (transferType.equals("dynamic_utility_payment_rafid")) {
                            bsuccess = true;
                            JSONObject jsonObject = c.getJSONObject("BILLPAY_RESPONSE");
                            transactionRefNo = jsonObject.getString("cbs_trn_id");
                        } else if (transferType.equals("transactionPIN")) {

                           // bsuccess is set only when DATA is present; without it the PIN-reset
                           // success shows nothing.
                           if(c.has("DATA")){
                               JSONObject resObj = c.getJSONObject("DATA");
                               JSONObject dataObj = resObj.getJSONObject("data");
                               pinSetMessage = dataObj.getString("msg");
                               bsuccess = true;
                           }

                        } else {
                            // The remaining types, such as the inter-bank, other-bank and
                            // request-to-money transfers, take the reference from TRN_REF.
                            transactionRefNo = c.getString(KEY_TRANS_REF);
                        }

                    } else {
                        errorReason = c.getString(KEY_REASON);
                        warning = c.getString(KEY_WARNING);

                        if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            newtoken = c.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }

                Result = "";

            } catch (Exception e) {
                Result = "Exception";
            }

            // Runs on the UI thread after the request: clears the loading state, then handles an
            // exception, a success switched on transferType, a failure screen, or the logout
            // codes.
            handler.post(() -> {
                InternetConnectionDetector.uiVisible(FundTranasferOTPActivity.this);
                storePreference.putString("buttonAction", "1");

                if (Result.equals("Exception")) {

                    alert.showAlertDialog(FundTranasferOTPActivity.this, getString(R.string.errorHeader),
                            getString(R.string.errorMessage), false);

                } else {
                    if (transactionStatus.equals("Y")) {

                        // Types without a case here, such as tuitionFee, show nothing on success.
                        switch (transferType) {
                            case "bkashTransfer":
                            case "nagadTransfer":
                            case "bKashRocketTransfer":
                                if (bsuccess) {
                                    ConfirmationDialogClass.sendToSuccessFailActivity(FundTranasferOTPActivity.this, account_number, to_acc, amount, narration, transactionRefNo, "y", type, successMessage, "", typeTagName);
                                } else {
                                    ConfirmationDialogClass.sendToSuccessFailActivity(FundTranasferOTPActivity.this, account_number, to_acc, amount, narration, transactionRefNo, "n", type, "Transfer is Failed", "", typeTagName);
                                }

                                break;

                            case "eblTransfer":
                            case "cbblOtherBankTransfer":
                            case "own_bank_card_payment":
                            case "rtpTransfer":
                                // With should_mask "mask", "source" masks the source
                                // account_number; any other which_acc_mask value masks to_acc
                                // instead.
                                if (should_mask.equals("mask")) {
                                    if (which_acc_mask.equals("source")) {
                                        ConfirmationDialogClass.sendToSuccessFailActivity(FundTranasferOTPActivity.this,
                                                Configuration.getMaskingString(account_number), to_acc, amount, narration,
                                                transactionRefNo, "y", type, successMessage, "", typeTagName);
                                    } else {
                                        ConfirmationDialogClass.sendToSuccessFailActivity(FundTranasferOTPActivity.this,
                                                account_number, Configuration.getMaskingString(to_acc), amount, narration,
                                                transactionRefNo, "y", type, successMessage, "", typeTagName);
                                    }
                                } else {
                                    ConfirmationDialogClass.sendToSuccessFailActivity(FundTranasferOTPActivity.this, account_number, to_acc, amount, narration,
                                            transactionRefNo, "y", type, successMessage, "", typeTagName);
                                }
                                break;
                            case "dynamic_utility_payment":
                            case "dynamic_utility_payment_rafid":
                                if (bsuccess) {
                                    // Dynamic billers use their own result screen, which also
                                    // receives the data token and bill number, with transferType
                                    // passed where other flows pass type.
                                    ConfirmationDialogClass.sendToSuccessFailActivityForDynamicBiller(FundTranasferOTPActivity.this, account_number,
                                            to_acc, amount, narration, transactionRefNo, "y", transferType,
                                            successMessage, destinationLabel, fundTransferDataToken, typeTagName, billNumber);
                                } else {
                                    ConfirmationDialogClass.sendToSuccessFailActivity(FundTranasferOTPActivity.this, account_number,
                                            to_acc, amount, narration, transactionRefNo, "n", transferType,
                                            "Transfer is Failed", destinationLabel, typeTagName);
                                }
                                break;
                            case "transactionPIN":
                                if (bsuccess) {
                                    // After a successful PIN change both the user details and the
                                    // stored transaction PIN info are removed, and confirming the
                                    // dialog opens the login screen.
                                    UserSingleTonDatabase.getInstance().deleteUserDetail();
                                    UserSingleTonDatabase.getInstance().deleteTransactionPinInfo();
                                    alert.showAlertDialogIntentOnlyConfirm(FundTranasferOTPActivity.this, getString(R.string.successHeader),
                                            pinSetMessage, "Confirm", true, LoginActivity.class);
                                }
                                break;
                        }
                    } else {
                        // Failures other than the logout codes open the failure result screen with
                        // the warning and an empty reference, masking the same way as on success.
                        if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            if (should_mask.equals("mask")) {
                                if (which_acc_mask.equals("source")) {
                                    ConfirmationDialogClass.sendToSuccessFailActivity(FundTranasferOTPActivity.this, Configuration.getMaskingString(account_number), to_acc, amount, narration, "", "n", type, warning, "", typeTagName);
                                } else {
                                    ConfirmationDialogClass.sendToSuccessFailActivity(FundTranasferOTPActivity.this, account_number, Configuration.getMaskingString(to_acc), amount, narration, "", "n", type, warning, "", typeTagName);
                                }
                            } else {
                                // A failed PIN reset stays on this screen with an alert and
                                // re-shows the button so the user can try again; Objects.equals
                                // handles a null type.
                                if (Objects.equals(type, "Transaction PIN")) {
                                    alert.showAlertDialog(FundTranasferOTPActivity.this, "WARNING", warning, false);
                                    btnOTP.setVisibility(View.VISIBLE);
                                } else {
                                    ConfirmationDialogClass.sendToSuccessFailActivity(FundTranasferOTPActivity.this, account_number, to_acc, amount, narration, "", "n", type, warning, "", typeTagName);
                                }
                            }
                        } else {
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(FundTranasferOTPActivity.this, getString(R.string.errorHeader),
                                    warning, "Logout", false, LoginActivity.class);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut is called here, in initialize and on every user interaction.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Runs on each touch, key or trackball event in this activity.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as the on-screen back control, so it is ignored while an
        // online request is still running.
        goBack();
    }
}
