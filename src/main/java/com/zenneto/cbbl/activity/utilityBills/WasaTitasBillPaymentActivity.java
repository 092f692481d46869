/*
 * Builds a utility bill payment form at runtime from the field definitions the server returns for
 * Configuration.billerId, then takes the user from source account choice through validation and an
 * optional bill lookup to a confirmation dialog and an OTP request. loadDynamicBillerField's
 * response fills the account spinner, renders the fields with parseJsonForRenderUi and then picks
 * PIN or OTP entry. The submit button runs validation and postExtraFields; the form then either
 * queries a bill info endpoint whose reply feeds setBillerValidationValue, or goes straight to
 * requestForConfirmDialog. Confirming calls requestOTPPostData, which bundles the gathered state
 * and opens FundTranasferOTPActivity. Generated views sit in per-type lists that are matched to
 * dynamicFieldList by counting earlier fields of the same type, and the confirmation needs the
 * balance callback to have set currentBalance first.
 */
package com.zenneto.cbbl.activity.utilityBills;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.dynamicBillPayment.DynamicBillerFieldModel;
import com.zenneto.cbbl.activity.dynamicBillPayment.SpinnerCommonElement;
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.CommonSpinnerAdapter;
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.GenerateSpinnerElement;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTransferActivity;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.adapters.BeneficiarySpinnerAdapter;
import com.zenneto.cbbl.configurationAndSettings.AccountNegativeBalanceCheckClass;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.databinding.ActivityWasaTitasBillPaymentBinding;
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A field's view is found by position, not by id. The k-th "input" field in dynamicFieldList owns
 * generatedEditTextList.get(k), and the k-th "dropdown" owns generatedSpinnerList.get(k). Any
 * change to how views are created must keep that order.
 */
public class WasaTitasBillPaymentActivity extends AppCompatActivity {
    /**
     * Binding for the static layout. Generated field views are added to its dynamicFieldLayout in
     * server order.
     */
    ActivityWasaTitasBillPaymentBinding mBinding;
    CommonSpinnerAdapter commonSpinnerAdapter;
    GenerateSpinnerElement generateSpinnerElement;
    /**
     * The extraFields array of the first billerInfo entry. parseJsonForRenderUi walks it once to
     * build the form.
     */
    JSONArray jsonArr;
    /**
     * Scratch values for the field currently being parsed. addEditTextToView reads label and
     * addSpinnerToView reads values from these fields, not from parameters, so both must be set
     * before those calls. fromAccNumber later overwrites type with the selected account's type.
     */
    String values, label, type;
    SpinnerCommonElement[] spinnerValuesArray;
    SharedPreferencesClass storePreference;
    BeneficiarySpinnerAdapter beneficiaryAdapter;
    InternetConnectionDetector internetDetector;
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Pixel sizes converted from dp in initializeComponent. At a display density of 2.0, for
     * example, 45dp becomes fieldHeightPixelValue = 90.
     */
    int topMarginPixelValue, fieldHeightPixelValue, edittextLayoutPixelValue, pixelValue3, layoutMarginPixelValue;
    /**
     * accNo, accType, accId and accName come from the chosen source account, and currentBalance
     * comes from its balance callback. billerCode is read from the getBillerFields response and
     * selects both the endpoint and the authentication mode.
     */
    String isFromCardAccount, accNo, accType, accId, accName, currentBalance, billerCode;
    // Initialize a new RadioGroup that will contain the RadioButtons
    RadioGroup radioGroup;


    /**
     * Request parameters for getBillerFields. They are cleared before reuse; the other requests
     * build their own local lists.
     */
    List<NameValuePair> nameValuePairs = new ArrayList<>(20);
    /**
     * Name/value pairs for every dropdown, input and radio field, rebuilt by postExtraFields and
     * appended to the bill info requests.
     */
    List<NameValuePair> dynamicFieldNameValue = new ArrayList<>(20);
    /**
     * One model per field whose renderable flag is "1" or "0", in the order the server sends.
     * Hidden and visible fields are both included.
     */
    ArrayList<DynamicBillerFieldModel> dynamicFieldList = new ArrayList<>();
    /**
     * Input field names in the same order as generatedEditTextList. setBillerValidationValue uses
     * indexOf on this list to put a response value into the edit text whose name matches the key.
     */
    ArrayList<String> editTextTag = new ArrayList<>();
    ArrayList<Spinner> generatedSpinnerList = new ArrayList<>();
    ArrayList<CheckBox> generatedCheckBoxList = new ArrayList<>();
    ArrayList<EditText> generatedEditTextList = new ArrayList<>();
    ArrayList<LinearLayout> generatedLayoutTextList = new ArrayList<>();
    /**
     * Maps a spinner's position in generatedSpinnerList to the key of its selected item. An entry
     * exists only after that spinner's selection listener has fired.
     */
    LinkedHashMap<Integer, String> spinnerValue = new LinkedHashMap<>();

    ArrayList<BeneficiaryAccountInfo> beneficiaryList = new ArrayList<>();
    ArrayList<SpinnerCommonElement> spinnerValues = new ArrayList<>(); // spinner
    /**
     * The options of every radio field, concatenated. Index i here is the i-th child of
     * radioGroup, so a child index converts straight into an option.
     */
    ArrayList<SpinnerCommonElement> radioBtnValuesArr = new ArrayList<>(); // spinner

    UserSingleTonDatabase database;
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();

    AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass();
    String getBeneficiaryInfoUrl;
    /**
     * Sent as otpType to the OTP generate endpoint and passed on to the OTP screen.
     */
    String otpType = "utility_bill_payment";
    /**
     * transferAmount starts at "1" and is replaced only when a bill info response carries
     * total_amount. The direct confirmation path therefore works with "1". otpChannel is null
     * until authenticationIsPinOrOTP or an SMS or email tap sets it.
     */
    String otpChannel, transferAmount = "1", headerTitle, amountString, billingType = "";
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    String radioButtonValue = "", destinationAccount, otpId, paymentId;
    /**
     * Ensures only the first radio button ever added is checked by default, across all radio
     * fields.
     */
    private boolean isRdBtnChecked = false;
    /**
     * The two index counters are reset to -1 before each walk over dynamicFieldList and are
     * incremented before use, so the first match lands on 0. firstSubmit becomes 1 for billers
     * whose apiCallable is "1".
     */
    int spinnerIndex = -1, inputFieldIndex = -1, radioButtonIndex = 0, firstSubmit = 2;
    Double amountAfterTransfer;
    /**
     * isApiCallable is true when the biller's apiCallable equals "1". renderedUI becomes true as
     * soon as parseJsonForRenderUi starts, whether or not any field is then built.
     */
    boolean isBeneficiaryViewing = true, isConfirmed = true, isApiCallable, readOnly, renderedUI = false, isAPICalled = false;
    String renderAble = "", key, value;
    List<LabelValuePairModel> dialogElementApiResponse = new ArrayList<>();
    List<LabelValuePairModel> confirmArrayList = new ArrayList<>();
    /**
     * Bill info entries whose key matches a hidden field id are kept apart from the visible ones
     * in dialogElementApiResponse.
     */
    List<LabelValuePairModel> hiddenDialogElementApiResponse = new ArrayList<>();
    /**
     * The ids of fields with type "hidden", refilled on each parse.
     */
    List<String> hiddenElementList = new ArrayList<>();
    /**
     * Every top-level key and value of the last bill info response, unchanged. It is handed to the
     * OTP screen as a parcelable list.
     */
    List<LabelValuePairModel> getBillerInfoApiResponse = new ArrayList<>();
    private ConstraintLayout otpLayout;
    /**
     * Guards requestOTPPostData, so a second confirm tap while a request is running only shows a
     * toast.
     */
    private boolean isApiCallInProgress = false;
    /**
     * Holds "pin", "otp", "otp_pin" or the user's stored mode. It stays "" when the user info list
     * is empty and no forced-PIN biller matched, and then none of the entry branches below apply.
     */
    private String typeTagName = "", authenticationMode = "";

    ArrayList<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Tracks the last state reported by any generated checkbox.
     */
    boolean beneficiaeyAddChecked = false;
    LinearLayout pinLayout;
    EditText ext_pin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything uses mBinding or findViewById.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wasa_titas_bill_payment);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        // Runs before loadDynamicBillerField because the response handler relies on the pixel
        // sizes, the database and the radioGroup set up here. getIntentData likewise creates
        // generateSpinnerElement, which field parsing needs.
        initializeComponent();
        getIntentData();
        loadDynamicBillerField();
        buttonClickEvent();
        defaultOtpListener();
        checkBoxClickListener();

        // These views are read by authenticationIsPinOrOTP and requestOTPPostData from inside the
        // network callbacks.
        pinLayout = findViewById(R.id.pinLayout);
        ext_pin = findViewById(R.id.ext_pin);
        otpLayout = findViewById(R.id.my_otp);
    }

    /**
     * Seven listed biller codes always use PIN entry; any other biller takes the authentication
     * mode of the first stored UserGeneralInfo. The mode then sets which of otpLayout and
     * pinLayout is shown and the initial otpChannel. For example, "ivac" gives "pin": otpLayout is
     * hidden, pinLayout is shown and otpChannel becomes "pin". "otp_pin" shows both layouts and
     * uses "sms".
     */
    private void authenticationIsPinOrOTP() {

        if (Objects.equals(billerCode, "desco_postpaid") || Objects.equals(billerCode, "desco_prepaid") || Objects.equals(billerCode, "wzpdcl_postpaid") || Objects.equals(billerCode, "wzpdcl_prepaid") || Objects.equals(billerCode, "dpdc_prepaid") || Objects.equals(billerCode, "dpdc_postpaid") || Objects.equals(billerCode, "ivac")) {
            authenticationMode = "pin";
        } else {
            // With an empty list the mode stays as it was (initially ""), so no visibility or
            // channel change happens below.
            if (!database.getUserGeneralInfoList().isEmpty()) {
                tempGeneralList = database.getUserGeneralInfoList();
                authenticationMode = tempGeneralList.get(0).getAuthenticationMode();
            }

        }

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


    /**
     * Fetches the biller's field definitions, its apiCallable flag and its code, then drives the
     * initial form build. On an error response the account spinner is still filled, but no dynamic
     * fields are rendered.
     */
    private void loadDynamicBillerField() {
        nameValuePairs.clear();
        nameValuePairs.add(new BasicNameValuePair("biller_id", Configuration.billerId));
        String url = Configuration.BASE_URL + "api_bills_pay/getBillerFields";

        new PostRequestWithLoginCred(WasaTitasBillPaymentActivity.this, url, nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String result) {
                Log.e("test", result);
                try {
                    // Each of these lines parses result again. A missing key throws into the catch
                    // below, which skips the account list, the form build and the authentication
                    // setup.
                    jsonArr = new JSONObject(result).getJSONArray("billerInfo").getJSONObject(0).getJSONArray("extraFields");
                    isApiCallable = new JSONObject(result).getJSONArray("billerInfo").getJSONObject(0).getString("apiCallable").equals("1");
                    billerCode = new JSONObject(result).getJSONArray("billerInfo").getJSONObject(0).getString("billerCode");
                    // The code is copied into Configuration.biller_code so that other classes
                    // reading that static field see this biller.
                    Configuration.biller_code = billerCode;
                    Log.e("api callable", isApiCallable + "");
                    Log.e("jsonArr", new Gson().toJson(jsonArr));

                    // The underscores become spaces and each word is capitalised, so
                    // "desco_postpaid" becomes "Desco Postpaid". The stream needs API 24, so on
                    // older devices typeTagName stays "".
                    String requestStr = billerCode.replace("_", " ");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        typeTagName = Stream.of(requestStr.trim().split("\\s"))
                                .filter(word -> word.length() > 0)
                                .map(word -> word.substring(0, 1).toUpperCase() + word.substring(1))
                                .collect(Collectors.joining(" "));
                    }
                    // authenticationIsPinOrOTP runs last because it needs billerCode, which was
                    // only just assigned.
                    fromAccNumber();
                    parseJsonForRenderUi();
                    authenticationIsPinOrOTP();
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
            }

            @Override
            public void getErrorResponse(String result, String errorCode) {
                AlertDialogManager alert = new AlertDialogManager();
                // Shows the server's error text in a non-cancellable dialog.
                alert.showExceptionAlertDialog(WasaTitasBillPaymentActivity.this, "Attention!", result, false);
                fromAccNumber();
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(WasaTitasBillPaymentActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(WasaTitasBillPaymentActivity.this);
            }
        });
    }

    /**
     * Setting buttonAction to "1" is what later allows goBack to finish the screen.
     * tempGeneralList supplies the account name shown in the confirmation.
     */
    private void initializeComponent() {
        storePreference = new SharedPreferencesClass(this);
        storePreference.putString("buttonAction", "1");
        internetDetector = new InternetConnectionDetector(WasaTitasBillPaymentActivity.this);
        database = UserSingleTonDatabase.getInstance();
        tempGeneralList = database.getUserGeneralInfoList();
        isAPICalled = false;

        // Initialize fields
        topMarginPixelValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        fieldHeightPixelValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        edittextLayoutPixelValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        pixelValue3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        layoutMarginPixelValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        radioGroup = new RadioGroup(this);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // These margins are raw pixels, not dp.
        layoutParams.setMargins(0, 8, 0, 0);
        radioGroup.setLayoutParams(layoutParams);
    }

    private void buttonClickEvent() {
        mBinding.topBar.back.setOnClickListener(v -> {
            isAPICalled = false;
            goBack();
        });

        // On submit the internet check comes first, then field validation, then one of three
        // paths. Each path calls postExtraFields before any request, so dynamicFieldNameValue
        // holds the current input.
        mBinding.btnSubmit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(WasaTitasBillPaymentActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                    return;
                }
                if (checkMandatoryFieldWithValidation()) {
                    // "wasa" and "ivac" use a biller-specific info endpoint. renderedUI is true
                    // once the form was parsed, so these two billers take this branch even when
                    // apiCallable is "0".
                    if ((isApiCallable || renderedUI) && (billerCode.equalsIgnoreCase("wasa") || billerCode.equalsIgnoreCase("ivac"))) {
                        postExtraFields();
                        callApiForAmountOthers();
                    } else if (isApiCallable) {
                        postExtraFields();
                        callApiForAmountOthersRafid();
                    } else {
                        // Billers without a lookup go straight to confirmation. The extra fields
                        // are collected but not sent, and the amount stays at the default
                        // transferAmount.
                        postExtraFields();
                        requestForConfirmDialog();
                    }

                }

            }
        });
    }


    /**
     * Looks up the bill at a URL built from the biller code, for example "utility_bill/wasa_info".
     * isAPICalled records whether the last lookup succeeded.
     */
    void callApiForAmountOthers() {
        List<NameValuePair> nameValuePairs = new ArrayList<>(20);
        nameValuePairs.add(new BasicNameValuePair("biller_id", Configuration.billerId));
        nameValuePairs.add(new BasicNameValuePair("from_account", accId));
        nameValuePairs.addAll(dynamicFieldNameValue);
        Log.e("values: ", new Gson().toJson(nameValuePairs));

        // The URL is formed from billerCode, so only codes that have a matching server route work
        // here.
        String url = Configuration.BASE_URL + "utility_bill/" + billerCode + "_info";

        new PostRequestWithLoginCred(this, url, nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String result) {
                Log.e("setBillerValidation", result);
                isAPICalled = true;
                setBillerValidationValue(result);
            }

            @Override
            public void getErrorResponse(String result, String errorCode) {
                isAPICalled = false;
                new AlertDialogManager().showAlertDialog(WasaTitasBillPaymentActivity.this, "Attention!", result, false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(WasaTitasBillPaymentActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(WasaTitasBillPaymentActivity.this);
            }
        });
    }

    /**
     * Same lookup through the shared get_bill_info endpoint, with billerRegisterId and
     * referenceNumberRequired sent as "0" next to the account and the field values.
     */
    void callApiForAmountOthersRafid() {
        List<NameValuePair> nameValuePairs = new ArrayList<>(20);
        nameValuePairs.add(new BasicNameValuePair("biller_id", Configuration.billerId));
        nameValuePairs.add(new BasicNameValuePair("billerRegisterId", "0"));
        nameValuePairs.add(new BasicNameValuePair("referenceNumberRequired", "0"));
        nameValuePairs.add(new BasicNameValuePair("from_account", accId));
        nameValuePairs.addAll(dynamicFieldNameValue);
        Log.e("values: ", new Gson().toJson(nameValuePairs));

        String url = Configuration.BASE_URL + "utility_bill/get_bill_info";

        new PostRequestWithLoginCred(this, url, nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String result) {
                Log.e("setBillerValidation", result);
                setBillerValidationValue(result);
            }

            @Override
            public void getErrorResponse(String result, String errorCode) {
                new AlertDialogManager().showAlertDialog(WasaTitasBillPaymentActivity.this, "Attention!", result, false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(WasaTitasBillPaymentActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(WasaTitasBillPaymentActivity.this);
            }
        });
    }


    /**
     * Parses a bill info response into the payment id, the amount and the confirmation rows, and
     * fills matching input fields. It then opens the confirmation dialog. If any required parse
     * step fails, a toast is shown instead and no dialog appears.
     */
    private void setBillerValidationValue(String result) {
        dialogElementApiResponse.clear();
        hiddenDialogElementApiResponse.clear();
        confirmArrayList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // payment_id wins when present; otherwise transaction_id is required. If neither key
            // exists, getString throws and the method ends in the toast.
            if (jsonObject.has("payment_id")) {
                paymentId = jsonObject.getString("payment_id");
            } else {
                paymentId = jsonObject.getString("transaction_id");
            }

            // A response without total_amount keeps the previous transferAmount, which is "1" on a
            // first lookup.
            if (jsonObject.has("total_amount")) {
                transferAmount = jsonObject.getString("total_amount");
            }
            if (jsonObject.has("display_array")) {
                final JSONObject json = jsonObject.getJSONObject("display_array");
                Iterator<String> iter = json.keys();
                // confirmArrayList was cleared at the start of this response, so only its entries
                // appear in the dialog.

                while (iter.hasNext()) {
                    // The key and value fields are shared with the loop further down; they are
                    // scratch values only.
                    key = iter.next();
                    try {
                        value = json.getString(key);
                        confirmArrayList.add(new LabelValuePairModel(key, value));
                        Log.e("TAG", key + "   " + value);

                    } catch (JSONException e) {
                        Log.e("sdf", e.toString());
                    }
                }
            }
            // All top-level keys are walked, display_array included; getString returns a nested
            // object's JSON text.
            Iterator<String> iter = jsonObject.keys();
            getBillerInfoApiResponse.clear();

            while (iter.hasNext()) {
                key = iter.next();
                try {
                    value = jsonObject.getString(key);
                    getBillerInfoApiResponse.add(new LabelValuePairModel(key, value));
                    Log.e("TAG", key + "   " + value);

                    // Response keys that equal an input field's name overwrite that field's text.
                    // This also fills read-only fields, since they only block focus.
                    if (editTextTag.contains(key)) {
                        generatedEditTextList.get(editTextTag.indexOf(key)).setText(value);
                    }

                    // The label is built the same way as typeTagName, so "bill_number" becomes
                    // "Bill Number".
                    String requestStr = key.replace("_", " ");
                    String label = Stream.of(requestStr.trim().split("\\s"))
                            .filter(w -> w.length() > 0)
                            .map(w -> w.substring(0, 1).toUpperCase() + w.substring(1))
                            .collect(Collectors.joining(" "));

                    // Only keys that equal a hidden field's id are routed to the hidden list.
                    if (hiddenElementList.contains(key)) {
                        hiddenDialogElementApiResponse.add(new LabelValuePairModel(label, value));
                    } else {
                        dialogElementApiResponse.add(new LabelValuePairModel(label, value));
                    }

                } catch (JSONException e) {
                    Log.e("sdf", e.toString());
                }
            }

            // The dialog opens only after every key has been processed. It still checks that the
            // balance has loaded.
            requestForConfirmDialog();
        } catch (Exception e) {
            Toast.makeText(WasaTitasBillPaymentActivity.this, "Please try again, something wrong to parse your data.", Toast.LENGTH_SHORT).show();
            Log.e("exception", e.toString());
        }
    }

    /**
     * Builds one view per renderable field in server order and records the field in
     * dynamicFieldList; it attaches listeners only after the loop. If any field lacks a required
     * key, the catch stops the loop and the listener setup below is skipped. The apiCallable block
     * at the end still runs.
     */
    void parseJsonForRenderUi() {
        renderedUI = true;
        hiddenElementList.clear();
        try {
            int i;
            if (jsonArr.length() > 0) {
                for (i = 0; i < jsonArr.length(); i++) {
                    if (jsonArr.getJSONObject(i).has("values")) {
                        values = jsonArr.getJSONObject(i).getString("values");
                    } else {
                        values = "";
                    }
                    label = jsonArr.getJSONObject(i).getString("label");
                    type = jsonArr.getJSONObject(i).getString("type");

                    if (jsonArr.getJSONObject(i).has("readonly")) {
                        // A field is read-only only when readonly is the string "1".
                        readOnly = jsonArr.getJSONObject(i).getString("readonly").equals("1");
                    } else {
                        readOnly = false;
                    }

                    JSONObject obj = jsonArr.getJSONObject(i);
                    // getString throws when fieldType, placeholder, required, name, renderable or
                    // id is absent.
                    String fieldType = obj.getString("fieldType");
                    String placeHolder = "" + obj.getString("placeholder");
                    String required = "" + obj.getString("required");
                    String name = obj.getString("name");
                    renderAble = obj.getString("renderable");
                    String fieldId = obj.getString("id");
                    // A hidden field is recorded by id whether or not it is rendered.
                    if (type.equals("hidden")) {
                        hiddenElementList.add(fieldId);
                    }

                    // Only fields with renderable "1" or "0" go into dynamicFieldList and get a
                    // view, so the lists keep the same order. A "0" input field is built and then hidden.
                    if (renderAble.equals("1") || renderAble.equals("0")) {
                        dynamicFieldList.add(new DynamicBillerFieldModel(fieldType, label, placeHolder, required, type, values, name, renderAble, readOnly));
                        Log.e("dynamicFieldList", new Gson().toJson(dynamicFieldList));
                        // dropdown, input, check_box and radio are the only field types that get a
                        // view. Other types still enter dynamicFieldList but have no view and are
                        // skipped by postExtraFields.
                        if (jsonArr.getJSONObject(i).getString("fieldType").equals("dropdown")) {
                            addSpinnerToView();
                        }
                        //adding edittext
                        else if (fieldType.equals("input")) {
                            // The type string decides the keyboard: "number" gives digits,
                            // anything else gives text.
                            addEditTextToView(fieldId, type);
                            // The field's name, not its id, is stored, so bill info response keys
                            // are matched against names.
                            editTextTag.add(name);
                        }
                        //adding checkbox
                        else if (fieldType.equals("check_box")) {
                            addCheckBoxToView();
                        }
                        //adding radiobutton
                        else if (fieldType.equals("radio")) {
                            // Each radio field's values are appended, in the same order as the
                            // buttons in the shared radioGroup.
                            List<SpinnerCommonElement> fieldRadioValues = generateSpinnerElement.getSpinnerElement(values);
                            radioBtnValuesArr.addAll(fieldRadioValues);
                            for (SpinnerCommonElement elements : fieldRadioValues) {
                                addRadioButtonToView(elements.getValue());
                            }


                            // Add the RadioGroup to the layout once.
                            if (radioGroup.getParent() == null) {
                                mBinding.dynamicFieldLayout.addView(radioGroup);
                            }

                        }
                    }
                }
            }

            setCommonSpinner();
            setCheckBoxItemCheckListner();
            setRadioButtonItemClickListener();

        } catch (Exception e) {
            Log.e("test", e.toString());
        }

        // For billers with apiCallable "1" the first submit becomes a "Validate Bill" step.
        if (isApiCallable) {
            Log.e("test", isApiCallable + " ");
            mBinding.btnSubmit1.setText("Validate Bill");
            isConfirmed = false;
            firstSubmit = 1;
        }


    }

    /**
     * Converts the checked button's position in radioGroup into an option key for
     * radioButtonValue, and keeps radioButtonIndex for postExtraFields. For example, radio fields
     * with 2 and 3 options give five buttons; checking the fourth yields index 3 and
     * radioBtnValuesArr.get(3).
     */
    private void setRadioButtonItemClickListener() {
        RadioButton radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                radioButtonIndex = radioGroup.indexOfChild(radioButton);
                // radioButtonValue uses the option key, while postExtraFields sends the value at
                // radioButtonIndex.
                radioButtonValue = radioBtnValuesArr.get(radioButtonIndex).getKey();

                Toast.makeText(getApplicationContext(), radioButtonValue, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Appends one option button to the shared radioGroup, labelled with the option's value.
     */
    private void addRadioButtonToView(String value) {
        RadioButton radioButton = new RadioButton(this);
        // A generated id lets the checked-change listener find this button through
        // radioGroup.findViewById.
        radioButton.setId(View.generateViewId());
        radioButton.setText(String.valueOf(value));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(8, 0, 0, 0);
        radioButton.setLayoutParams(layoutParams);
        radioGroup.addView(radioButton);

        // the first radio button is checked by default
        if (!isRdBtnChecked) {
            isRdBtnChecked = true;
            // The caller has already added this field's options to radioBtnValuesArr, so index 0
            // exists. radioButtonIndex keeps its initial 0, which matches this first button.
            radioButtonValue = radioBtnValuesArr.get(0).getKey();
            radioButton.setChecked(true);
        }

    }


    /**
     * Every generated checkbox writes the same flag, so the last toggled box decides its value.
     */
    private void setCheckBoxItemCheckListner() {
        for (int i = 0; i < generatedCheckBoxList.size(); i++) {
            generatedCheckBoxList.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        beneficiaeyAddChecked = true;
                    } else {
                        beneficiaeyAddChecked = false;
                    }
                }
            });
        }
    }


    /**
     * Adds a rounded container holding a TextInputLayout around an EditText. The hint comes from
     * the current label field and the behaviour from readOnly and renderAble. Sizes are 45dp for
     * the container and 40dp for the input layout.
     */
    private void addEditTextToView(String id, String inputType) {
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, fieldHeightPixelValue);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, edittextLayoutPixelValue);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        LinearLayout tempLayout = new LinearLayout(this);
        layoutParams0.setMargins(5, pixelValue3, 5, 0);
        tempLayout.setLayoutParams(layoutParams0);
        tempLayout.setPadding(0, 0, 0, 0);
        tempLayout.setBackground(getDrawable(R.drawable.edittext_background_round_shape));

        EditText editText;
        TextInputLayout textInputLayout = new TextInputLayout(WasaTitasBillPaymentActivity.this);
        textInputLayout.setHint(label);

        layoutParams1.setMargins(layoutMarginPixelValue, 5, layoutMarginPixelValue, 0);
        textInputLayout.setLayoutParams(layoutParams1);
        editText = new EditText(WasaTitasBillPaymentActivity.this);
        editText.setBackground(null);
        editText.setPadding(0, 0, 0, 5);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        layoutParams2.setMargins(8, 0, 0, 0);
        editText.setLayoutParams(layoutParams2);

        //for number field
        if (inputType.equals("number")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        //read only
        if (readOnly) {
            // Making the field unfocusable stops typing, but setText from a bill info response
            // still fills it.
            editText.setFocusable(false);
            editText.setLongClickable(false);
        }

        //render or not checking
        if (renderAble.equals("0")) {
            // The container is hidden, but the EditText is still added to generatedEditTextList,
            // so the index alignment with input fields holds.
            tempLayout.setVisibility(View.GONE);
        }

        // mobile number: at most 11 digits and a valid operator prefix
        if (id.equals("mobile_no")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The prefix is checked once the text reaches three characters. "017" is kept,
                    // while "012" is cleared with a toast. Clearing fires this listener again with
                    // length 0, which ends the check.
                    String conditionString = editText.getText().toString();
                    if (conditionString.length() == 3) {
                        String prefixString = conditionString.substring(0, 3);
                        if (prefixString.equals("017") || prefixString.equals("018") || prefixString.equals("019") ||
                                prefixString.equals("015") || prefixString.equals("013") || prefixString.equals("014") || prefixString.equals("016")) {

                        } else {
                            editText.setText("");
                            Toast.makeText(WasaTitasBillPaymentActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }


        textInputLayout.addView(editText);
        tempLayout.addView(textInputLayout);
        // Both lists get one entry per input field, in the order the fields are parsed.
        generatedEditTextList.add(editText);
        generatedLayoutTextList.add(tempLayout);
        mBinding.dynamicFieldLayout.addView(tempLayout);
    }

    /**
     * Adds a checkbox with fixed text. The field's label from the server is not used.
     */
    private void addCheckBoxToView() {
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, fieldHeightPixelValue);
        LinearLayout linearLayout = new LinearLayout(this);
        layoutParams0.setMargins(5, pixelValue3, 5, 0);
        linearLayout.setLayoutParams(layoutParams0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(0, 0, 0, 0);

        CheckBox checkBox = new CheckBox(this);
        checkBox.setText("Add Beneficiary");
        linearLayout.addView(checkBox);
        mBinding.dynamicFieldLayout.addView(linearLayout);

        generatedCheckBoxList.add(checkBox);
    }

    /**
     * Adds a spinner in a rounded container and fills it from the options in the current values
     * field.
     */
    void addSpinnerToView() {
        LinearLayout.LayoutParams layoutParams01 = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, fieldHeightPixelValue);
        // The inner spinner is 4 pixels shorter than its container.
        LinearLayout.LayoutParams layoutParams02 = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, fieldHeightPixelValue - 4);
        LinearLayout tempLayout = new LinearLayout(this);
        layoutParams01.setMargins(5, pixelValue3, 5, 0);
        tempLayout.setLayoutParams(layoutParams01);
        tempLayout.setPadding(0, 0, 0, 0);
        tempLayout.setBackground(getDrawable(R.drawable.edittext_background_round_shape));

        Spinner spinner = new Spinner(this);
        spinner.setMinimumHeight(fieldHeightPixelValue - 4);
        spinner.setPadding(pixelValue3, 0, pixelValue3, 0);
        spinner.setLayoutParams(layoutParams02);
        tempLayout.addView(spinner);
        mBinding.dynamicFieldLayout.addView(tempLayout);

        spinnerValues.clear();
        spinnerValues = generateSpinnerElement.getSpinnerElement(values);
        // Each spinner gets its own array copy and adapter, so reassigning spinnerValues for the
        // next dropdown leaves earlier spinners unchanged.
        spinnerValuesArray = spinnerValues.toArray(new SpinnerCommonElement[spinnerValues.size()]);
        commonSpinnerAdapter = new CommonSpinnerAdapter(this, R.layout.custom_spinner, spinnerValuesArray);
        spinner.setAdapter(commonSpinnerAdapter);
        // Appended last, so a spinner's position here follows the order of dropdown fields.
        generatedSpinnerList.add(spinner);
    }

    /**
     * Computes the balance after payment and shows the confirmation. For example, a balance of
     * "5000.00" and an amount of "1200" give 3800.0. currentBalance comes from the balance
     * callback in fromAccNumber, and no dialog opens until it has arrived.
     */
    private void requestForConfirmDialog() {
        if (currentBalance == null) {
            Toast.makeText(this, "Please wait while balance is loading", Toast.LENGTH_SHORT).show();
            return;
        }
        double current_Balance_double = Double.parseDouble(currentBalance);
        double amt_double = Double.parseDouble(transferAmount);
        amountAfterTransfer = current_Balance_double - amt_double;
        String availBalance = Configuration.changeAnnotation(amountAfterTransfer.toString());
        amountString = transferAmount;
        // The destination shown on the OTP screen is the text of the first generated edit text,
        // whatever that field's name is.
        destinationAccount = generatedEditTextList.get(0).getText().toString().trim();

        List<LabelValuePairModel> confirmDialogList = new ArrayList<>();
        // Only confirmArrayList, filled from display_array, is added between the account rows and
        // the balance rows.
        confirmDialogList.add(new LabelValuePairModel("Account Name", tempGeneralList.get(0).getUserName()));
        // The row label is "From Account" or "From Card", depending on the selected account's
        // type.
        confirmDialogList.add(new LabelValuePairModel(isFromCardAccount, accNo));
        confirmDialogList.addAll(confirmArrayList);
        Log.e("confirmArrayList", new Gson().toJson(confirmArrayList));
        confirmDialogList.add(new LabelValuePairModel("Available Balance", ("BDT " + Configuration.changeAnnotation(currentBalance))));
        confirmDialogList.add(new LabelValuePairModel("Amount available after transfer", ("BDT " + availBalance)));
        ConfirmationDialogClass.confirmDialogBackRecreateActivity(this, confirmDialogList, headerTitle, new ConfirmationDialogClass.CallBackForOtp() {
            @Override
            public void confirmButtonClick() {
                // A payment that would take the balance below zero is allowed only when
                // accNegBalCheck accepts accNo.
                if ((amountAfterTransfer < 0) && (!(accNegBalCheck.accountNegativeBalanceCheck(accNo)))) {
                    alert.showAlertDialog(WasaTitasBillPaymentActivity.this, "Transfer Error", "Sorry,  insufficient Balance", false);
                } else if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(WasaTitasBillPaymentActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                    return;
                } else {
                    // The submit button is disabled here. isApiCallInProgress stays true until the
                    // OTP request returns, so only one OTP request is sent at a time.
                    mBinding.btnSubmit1.setEnabled(false);
                    if (!isApiCallInProgress) {
                        isApiCallInProgress = true;
                        requestOTPPostData();
                    } else {
                        Toast.makeText(WasaTitasBillPaymentActivity.this, "Your request is already in progress, please wait.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Requests an OTP for utility bill payment on otpChannel. On success it packs the amount,
     * accounts, payment id, bill info and PIN or OTP entry into a Bundle and starts
     * FundTranasferOTPActivity. This screen stays open under it.
     */
    private void requestOTPPostData() {

        String url = Configuration.BASE_URL + "skyotp/generate";
        List<NameValuePair> nameValuePairs = new ArrayList<>(20);

        nameValuePairs.add(new BasicNameValuePair("otpType", otpType));
        nameValuePairs.add(new BasicNameValuePair("otp_channel", otpChannel));
        new PostRequestWithLoginCred(WasaTitasBillPaymentActivity.this, url, nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String result) {
                // Both callbacks clear the in-progress flag and re-enable submit, so a failed
                // request can be retried.
                isApiCallInProgress = false;
                mBinding.btnSubmit1.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    otpId = jsonObject.getString("otp_id");
                    Bundle bundle = new Bundle();
                    // wasa and ivac are tagged differently from other billers, matching the two
                    // lookup endpoints used for submit.
                    if (billerCode.equalsIgnoreCase("wasa") || billerCode.equalsIgnoreCase("ivac")) {
                        bundle.putString("transferType", "dynamic_utility_payment");
                    } else {
                        bundle.putString("transferType", "dynamic_utility_payment_rafid");
                    }
                    bundle.putString("header_text", headerTitle);
                    bundle.putString("otpChannel", otpChannel);
                    bundle.putString("otpType", otpType);
                    bundle.putString("amount", amountString);
                    // The label comes from the first field when it is an input, otherwise from the
                    // second field.
                    if (dynamicFieldList.get(0).getFieldType().equals("input")) {
                        bundle.putString("destinationLabel", dynamicFieldList.get(0).getLabel());
                    } else {
                        bundle.putString("destinationLabel", dynamicFieldList.get(1).getLabel());
                    }

                    bundle.putString("to_acc", destinationAccount);
                    bundle.putString("otpId", otpId);
                    bundle.putString("rcvr_rt_no", "");
                    bundle.putString("rcvr_brn_name", "");
                    bundle.putString("rcvr_dist_name", "");
                    bundle.putString("rcvr_bank_name", "");
                    bundle.putString("should_mask", "");
                    bundle.putString("account_type", "account_number");
                    bundle.putString("from_acc", accId);
                    bundle.putString("account_number", accNo);
                    bundle.putString("payment_id", paymentId);
                    bundle.putString("accType", accType);
                    bundle.putString("typeTagName", typeTagName);
                    // The list is passed as parcelable elements, so LabelValuePairModel must be
                    // Parcelable for the cast to hold.
                    bundle.putParcelableArrayList("dynamicDataArrayList", (ArrayList<? extends Parcelable>) getBillerInfoApiResponse);
                    // The same ext_pin text goes under a key chosen by authenticationMode. When
                    // the mode is none of the three, no credential is added.
                    if (authenticationMode.equals("otp")) {
                        bundle.putString("authenticationOtp", ext_pin.getText().toString());
                    } else if (authenticationMode.equals("pin")) {
                        bundle.putString("authenticationPIN", ext_pin.getText().toString());
                    } else if (authenticationMode.equals("otp_pin")) {
                        bundle.putString("authenticationOtpPin", ext_pin.getText().toString());
                    }


                    Intent intent = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getErrorResponse(String result, String errorCode) {
                AlertDialogManager alert = new AlertDialogManager();
                isApiCallInProgress = false;
                mBinding.btnSubmit1.setEnabled(true);
                alert.showExceptionAlertDialog(WasaTitasBillPaymentActivity.this, "Attention! ", result, false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(WasaTitasBillPaymentActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(WasaTitasBillPaymentActivity.this);
            }
        });
    }

    /**
     * Returns true only if a source account is chosen, the PIN is present where needed and the
     * extra fields pass. The first failure stops the check and marks the offending view.
     */
    private boolean checkMandatoryFieldWithValidation() {
        // Position 0 of the account spinner counts as no account selected.
        if (mBinding.sourceAccount1.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select Account number", Toast.LENGTH_SHORT).show();
            mBinding.sourceAccount1.setBackgroundResource(R.drawable.button_error);
            return false;
        }
        // The PIN is required in every mode except exactly "otp", and that includes an empty mode.
        if (ext_pin.getText().toString().isEmpty() && !authenticationMode.equals("otp")) {
            ext_pin.setError("Pin is required!");
            return false;
        }
        else {
            return checkExtraFieldValidation();

        }
    }

    /**
     * Walks dynamicFieldList and counts input fields to find each one's EditText. A required
     * ("yes") and editable field with empty text gets an error and fails the check; read-only
     * fields are skipped.
     */
    boolean checkExtraFieldValidation() {
        inputFieldIndex = -1;
        spinnerIndex = -1;
        for (int i = 0; i < dynamicFieldList.size(); i++) {
            if (dynamicFieldList.get(i).getFieldType().equals("input")) {
                if (dynamicFieldList.get(i).getFieldType().equals("input")) {
                    inputFieldIndex++;
                    if (!dynamicFieldList.get(i).isReadOnly()) {
                        if (dynamicFieldList.get(i).getRequired().equals("yes")) {
                            if (generatedEditTextList.get(inputFieldIndex).getText().toString().length() == 0) {
                                generatedEditTextList.get(inputFieldIndex).setError("Field is Required");
                                return false;
                            }
                        }
                    }
                } else {
                    if (dynamicFieldList.get(i).getFieldType().equals("dropdown")) {
                        spinnerIndex++;
                        if (generatedSpinnerList.get(spinnerIndex).getSelectedItemPosition() == 0) {
                            Toast.makeText(this, dynamicFieldList.get(i).getLabel() + " is required", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }


    /**
     * The header title and module come from static Configuration fields, not from the intent
     * extras. The spinner element generator is created here because the form build needs it.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        headerTitle = Configuration.payment_type;
        billingType = Configuration.module;
        mBinding.topBar.title.setText(headerTitle);
        generateSpinnerElement = new GenerateSpinnerElement();
    }

    /**
     * Fills the source account spinner and reacts to each selection by storing that account's
     * details and requesting its balance. The balance arrives asynchronously in currentBalance.
     */
    public void fromAccNumber() {
        mBinding.sourceAccount1.setAdapter(
                AccountNumberGenerator.getAccountList(WasaTitasBillPaymentActivity.this, true,
                        "account_number", false, ""));

        mBinding.sourceAccount1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                mBinding.sourceAccount1.setBackgroundResource(R.drawable.background_edittext);
                // Position 0 shows "N/A" and leaves the previously chosen account's fields and
                // balance in place.
                if (pos != 0) {
                    // Spinner positions are used directly as indexes into
                    // AccountNumberGenerator.accountNumberList, so that list must follow the
                    // adapter's order, placeholder included.
                    accNo = AccountNumberGenerator.accountNumberList.get(pos).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(pos).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(pos).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(pos).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(pos).getAccName();
                    type = AccountNumberGenerator.accountNumberList.get(pos).getType();


                    // Only the type "account_number" is labelled as an account; every other type
                    // is labelled as a card.
                    if (type.equals("account_number")) {
                        isFromCardAccount = "From Account";
                    } else {
                        isFromCardAccount = "From Card";
                    }


                    // Until this callback runs, currentBalance stays null (or keeps the previous
                    // account's value), and requestForConfirmDialog waits for it.
                    AccountNumberGenerator.getAccountBalance(WasaTitasBillPaymentActivity.this, accId, type, accNo, new AccountNumberGenerator.CallBackForBalance() {
                        @Override
                        public void getBalance(String accBalance, String accType) {
                            currentBalance = accBalance;
                            mBinding.txtBalanceOnly.setText("BDT " + Configuration.changeAnnotation(accBalance));
                        }
                    });

                } else {
                    mBinding.txtBalanceOnly.setText("N/A");
                }


            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Loads the beneficiary list from getBeneficiaryInfoUrl into a spinner adapter, with a
     * "Select" placeholder at the start. Account numbers are masked before display, and each
     * entry's display text is "masked number - name".
     */
    public void getBeneficiaryList() {
        beneficiaryList.clear();
        beneficiaryList.add(new BeneficiaryAccountInfo(" ", " ", "Select", " ", " ", " ", " ", " ", " ", " ", " ", " ", "", "", ""));
        List<NameValuePair> nameValuePairs = new ArrayList<>(20);
        nameValuePairs.add(new BasicNameValuePair("trn_type", "08"));

        new PostRequestWithLoginCred(WasaTitasBillPaymentActivity.this, getBeneficiaryInfoUrl, nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            public void getResponse(String result) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // The list is rebuilt from the response, so the placeholder added before the
                    // request is replaced by a shorter-form one.
                    beneficiaryList.clear();
                    beneficiaryList.add(new BeneficiaryAccountInfo(" ", " ", "Select", " ", " ", " ", " ", " ", "", ""));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        Log.e("Number " + i + "JSONArray", json.toString());
                        String accountNumber = json.getString("accountNumber");
                        accountNumber = Configuration.getMaskingString(accountNumber);
                        String name = json.getString("name");
                        String dispMSg = accountNumber + " - " + name;
                        String trnType = json.getString("trnType");
                        String accountRegisterId = json.getString("accountRegisterId");

                        String rcvrName = json.getString("rcvrName");

                        String rcvrRtNo = json.getString("rcvrRtNo");
                        String rcvrBranName = json.getString("rcvrBranName");
                        String rcvrDistName = json.getString("rcvrDistName");
                        String rcvrBankName = json.getString("rcvrBankName");
                        rcvrBankName = "Example Finance Ltd";

                        beneficiaryList.add(new BeneficiaryAccountInfo(accountNumber, name, dispMSg, rcvrName, rcvrRtNo, rcvrBranName, rcvrDistName, rcvrBankName, trnType, accountRegisterId));
                    }
                } catch (JSONException e) {
                    Log.e("on exception", e.toString());
                    e.printStackTrace();
                }
                beneficiaryAdapter = new BeneficiarySpinnerAdapter(WasaTitasBillPaymentActivity.this, beneficiaryList);
            }

            public void getErrorResponse(String result, String errorCode) {
                // These three error codes delete the stored user details and route to
                // LoginActivity. Any other error routes to FundTransferActivity.
                if (errorCode.equals("C0001") || errorCode.equals("C0006") || errorCode.equals("C0007")) {
                    database.deleteUserDetail();
                    alert.showAlertDialogIntentOnlyConfirm(WasaTitasBillPaymentActivity.this, getString(R.string.errorHeader), result, "Logout", false, LoginActivity.class);
                } else {
                    alert.showAlertDialogIntentOnlyConfirm(WasaTitasBillPaymentActivity.this, getString(R.string.errorHeader), result, "Done", false, FundTransferActivity.class);
                }
            }

            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(WasaTitasBillPaymentActivity.this);
            }

            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(WasaTitasBillPaymentActivity.this);
            }
        });
    }

    /**
     * Rebuilds dynamicFieldNameValue from the current form, keyed by each field's name. Counters
     * map fields to their views; for example, fields [input, dropdown, input] read edit text 0,
     * spinner 0 and edit text 1. A dropdown without a stored selection contributes a null value.
     * Checkbox fields contribute nothing.
     */
    void postExtraFields() {
        inputFieldIndex = -1;
        spinnerIndex = -1;
        dynamicFieldNameValue.clear();

        for (int i = 0; i < dynamicFieldList.size(); i++) {
            if (dynamicFieldList.get(i).getFieldType().equals("dropdown")) {
                spinnerIndex++;
                dynamicFieldNameValue.add(new BasicNameValuePair(dynamicFieldList.get(i).getName(), spinnerValue.get(spinnerIndex)));
            } else if (dynamicFieldList.get(i).getFieldType().equals("input")) {
                inputFieldIndex++;
                dynamicFieldNameValue.add(new BasicNameValuePair(dynamicFieldList.get(i).getName(), generatedEditTextList.get(inputFieldIndex).getText().toString()));
            } else if (dynamicFieldList.get(i).getFieldType().equals("radio")) {
                // push the value of the selected radio button
                dynamicFieldNameValue.add(new BasicNameValuePair(dynamicFieldList.get(i).getName(), radioBtnValuesArr.get(radioButtonIndex).getValue()));
            }
        }
    }


    /**
     * Only the icons change here; otpChannel is not touched.
     */
    private void defaultOtpListener() {
        mBinding.otpOptions.email.setImageResource(R.drawable.ic_email_light_inactive);
        mBinding.otpOptions.sms.setImageResource(R.drawable.ic_sms_light_active);
    }

    /**
     * Tapping SMS or email sets otpChannel to "sms" or "email" and swaps the active icon. This
     * replaces the channel chosen in authenticationIsPinOrOTP.
     */
    public void checkBoxClickListener() {
        mBinding.otpOptions.sms.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mBinding.otpOptions.email.setImageResource(R.drawable.ic_email_light_inactive);
                mBinding.otpOptions.sms.setImageResource(R.drawable.ic_sms_light_active);
                otpChannel = "sms";
            }
        });
        mBinding.otpOptions.email.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mBinding.otpOptions.email.setImageResource(R.drawable.ic_email_light_active);
                mBinding.otpOptions.sms.setImageResource(R.drawable.ic_sms_light_inactive);
                otpChannel = "email";
            }
        });
    }

    /**
     * The screen closes only when buttonAction is "1" (set in initializeComponent) and a
     * connection exists. Otherwise a toast is shown and the screen stays open.
     */
    private void goBack() {
        if (storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet()) {
            finish();
        } else {
            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut is called on resume and on every user interaction, which refreshes the
        // session handling in AlertDialogManager.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Attaches one selection listener per generated spinner. The captured final index makes each
     * listener write its own slot in spinnerValue. Android normally reports a spinner's initial
     * selection as well, so the slot is usually filled without a user tap.
     */
    void setCommonSpinner() {
        for (int i = 0; i < generatedSpinnerList.size(); i++) {

            //getting value in index looping for spinner
            final int index = i;

            generatedSpinnerList.get(i).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                    // The selected item is stored by its key, and postExtraFields sends that key.
                    SpinnerCommonElement spinnerCommonElement = (SpinnerCommonElement) parent.getSelectedItem();
                    spinnerValue.put(index, spinnerCommonElement.getKey());
                    setDropdownChangedValue();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }


    }


    private void setDropdownChangedValue() {
        inputFieldIndex = -1;
        spinnerIndex = -1;
        for (int i = 0; i < dynamicFieldList.size(); i++) {
            if (dynamicFieldList.get(i).getFieldType().equals("input")) {
                if (dynamicFieldList.get(i).getFieldType().equals("input")) {
                    inputFieldIndex++;
                } else {
                    if (dynamicFieldList.get(i).getFieldType().equals("dropdown")) {
                        spinnerIndex++;
                    }
                }
            }
        }
    }

}
