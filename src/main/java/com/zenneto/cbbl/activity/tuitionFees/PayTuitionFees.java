/*
 * Runs a two-stage tuition fee payment screen. onCreate wires the views, fills the source account
 * spinner and requests the school beneficiary list. Picking an account loads its balance. The
 * first press (label CONTINUE) checks both selections and fetches the unpaid dues as pre-checked
 * checkboxes, then relabels the button SUBMIT. The second press checks the pin, amount and balance
 * and shows a confirmation dialog, after which an OTP id is requested and the payment is posted,
 * with the result handed to the success or fail screen. The button label acts as the stage marker,
 * and every request shares one HTTP helper and one reused parameter list.
 */
package com.zenneto.cbbl.activity.tuitionFees;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.tuitionFees.pojos.TuitionBeneficiaryModel;
import com.zenneto.cbbl.activity.tuitionFees.pojos.UnPaidMonth;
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
import com.zenneto.cbbl.model.AccountDetailsInfo;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayTuitionFees extends AppCompatActivity {

    private static final String KEY_ISSUCCESS = "ISSUCCESS";

    private int mDelay = 500;
    String getBeneficiaryInfoUrl;
    public final static String KEY_TRANS_REF = "TRN_REF";
    public final static String KEY_REASON = "REASON";
    public final static String KEY_WARNING = "WARNING";
    double amountAfterTransfer;
    String amountString;
    Button btnSumbit;
    private EditText inputNarration;
    private EditText inputAmount;
    private TextView labelHeading;
    TuitionBeneficiaryModel[] beneficiaryAccountType;
    SharedPreferencesClass storePreference;
    BlowfishTest blowfishTest;
    LinearLayout pinLayout;
    private boolean isFromHome = false;

    Boolean otpChecked = false;

    /**
     * paymentId and orderId come from the school_info response in getDuePayment and are sent back
     * unchanged as payment_id and order_id in goForPayment.
     */
    String paymentId = "", payAbleAmount = "", orderId = "";
    String otpChannel;
    String headerTitle;
    LinearLayout remarkslay, amountLay;
    EditText ext_pin;
    DHKEAlgorithm dhalgorithm;
    String transferAmount;
    private String authenticationMode = "";

    String currentBalance;
    private TextView txtAvailableBalanceOnly;
    /**
     * unPaidMonths holds every due returned by the server, and each checkbox's id is its index
     * here. tempPaidMonths is the checked subset that is serialised as paid_months.
     */
    ArrayList<UnPaidMonth> unPaidMonths = new ArrayList<>();
    ArrayList<UnPaidMonth> tempPaidMonths = new ArrayList<>();
    UnPaidMonth monthYear;
    JSONArray dueArray;
    LinearLayout duePaymentHolder;
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    String requestOTPUrl;
    String otpType = "school_payment";


    UserSingleTonDatabase database;
    ArrayList<AccountDetailsInfo> listAccountDetail = new ArrayList<>();

    AlertDialogManager alert = new AlertDialogManager();
    InternetConnectionDetector internetDetector;
    /**
     * These are filled from AccountNumberGenerator.accountNumberList when a non-placeholder
     * account is picked. accNo, accId and isFromCardAccount stay null until then, which the
     * CONTINUE check guards by rejecting spinner position 0.
     */
    String accName, accNo, accType, type, accId, isFromCardAccount;
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    HttpsClientsClass htttpsClients;
    InputStream is;
    private Handler handler = new Handler();
    String statusMessage;
    String token;
    private ImageView imgSms, imgEmail;
    RelativeLayout holderFull;
    private ScrollView holderScrollView;
    String otpValue = "";
    private Spinner inputFrom;
    BeneficiaryAccountTypeAdapter beneficiaryAdapter;
    private Spinner inputBeneficiaryDropdown;
    private EditText inputOTP;
    private EditText etInstitutionName, etStudentId, etStudentName;
    private TextView receiverName;
    AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass();
    /**
     * Running total of the checked dues, mirrored into inputAmount. It starts from the server's
     * Amount and is then adjusted by each checkbox toggle, so it holds a whole number of BDT.
     */
    int totalAmount = 0;
    String schoolCode;
    String studentId;
    String schoolName = "";
    String availableBalanceOnly ="0";
    String showAbleBalance="";
    private String typeTagName = "Tuition Fee";
    /**
     * Set before the OTP request starts and cleared only on the OTP failure paths. While it is
     * set, a second confirmation shows a wait toast instead of sending again.
     */
    private boolean isApiCallInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_tuition_fees);

        initializeComponent();

        // The listener is attached before any data loads. Stage selection is read from the button
        // label at click time, so the label is all the state it needs.
        buttonSubmit();

        // getUserAccountInfo creates efPostReqWithUserCredHTTP, and the due, OTP and payment
        // requests all reuse that object. Those later steps therefore depend on this call having
        // run at startup.
        if (internetDetector.isConnectedToInternet(this, alert))
            getUserAccountInfo();

        accountNameSpinner();

        buttonBack();

        tuitionBeneficiaryModels.clear();

        // Position 0 of the beneficiary list is treated everywhere as "nothing chosen": the
        // dropdown listener clears the fields and CONTINUE refuses to proceed.
        tuitionBeneficiaryModels.add(new TuitionBeneficiaryModel("", "", "", "","","", "Select Beneficiary"));

        getBeneficiaryInfoUrl = Configuration.BASE_URL + "beneficiary/get_beneficiary_list";

    }

    /**
     * Pin mode is chosen unconditionally here. The pin typed into ext_pin is later sent as
     * otp_value with otp_channel "pin".
     */
    private void authenticationIsPinOrOTP() {
        {
            authenticationMode = "pin";
            otpChannel = "pin";
            pinLayout.setVisibility(View.VISIBLE);
        }
    }

    public void initializeComponent() {
        alert.sessionOut(this.getApplicationContext());
        htttpsClients = new HttpsClientsClass();
        dhalgorithm = new DHKEAlgorithm();
        blowfishTest = new BlowfishTest();

        storePreference = new SharedPreferencesClass(this);
        token = storePreference.getString("token");
        // The value "1" makes goBack finish the activity directly; any other stored value while
        // online shows a loading toast instead.
        storePreference.putString("buttonAction", "1");
        database = UserSingleTonDatabase.getInstance();
        // Cached user info is copied only when present. requestForConfirmDialog reads element 0
        // for the account name row.
        if (!database.getUserGeneralInfoList().isEmpty()) {
            tempGeneralList = database.getUserGeneralInfoList();
        }


        requestOTPUrl = Configuration.BASE_URL + "skyotp/generate";
        internetDetector = new InternetConnectionDetector(this);
        holderScrollView = findViewById(R.id.scrollView1);
        holderFull = findViewById(R.id.holderFull);
        pinLayout = findViewById(R.id.pinLayout);
        ext_pin = findViewById(R.id.ext_pin);
        amountLay = (LinearLayout) findViewById(R.id.amountLay);

        remarkslay = (LinearLayout) findViewById(R.id.remarkslay);
        txtAvailableBalanceOnly = findViewById(R.id.txt_balance_only);
        inputFrom = findViewById(R.id.source_account1);

        inputBeneficiaryDropdown = findViewById(R.id.beneficiaryDropdown);
        etInstitutionName = findViewById(R.id.et_institution_name);
        etStudentId = findViewById(R.id.et_student_id);
        etStudentName = findViewById(R.id.et_student_name);
        duePaymentHolder = findViewById(R.id.due_layout);

        inputAmount = (EditText) findViewById(R.id.edit_amount);
        // The amount field is driven by the due checkboxes rather than typed. Click and long-press
        // are disabled here.
        inputAmount.setOnClickListener(null);
        inputAmount.setLongClickable(false);
        inputNarration = (EditText) findViewById(R.id.narration);
        btnSumbit = (Button) findViewById(R.id.btnSubmit);
        // Clearing the key listener stops keyboard input. These three fields are filled only from
        // the selected beneficiary.
        etInstitutionName.setKeyListener(null);
        etStudentId.setKeyListener(null);
        etStudentName.setKeyListener(null);
        receiverName = findViewById(R.id.receiverName);
        // isFromHome is initialised false and not changed in this class, so the default receiver
        // label stays as laid out.
        if (isFromHome) {
            receiverName.setText("Card Holder Name");
        }
        imgSms = findViewById(R.id.sms);
        imgEmail = findViewById(R.id.email);


        labelHeading = (TextView) findViewById(R.id.title);
        labelHeading.setText("Pay Tuition Fees");
        // headerTitle captures the label just set, "Pay Tuition Fees". The confirmation dialog
        // reads the same text straight from labelHeading.
        headerTitle = labelHeading.getText().toString();

    }

    private void getUserAccountInfo() {
        fromAccNumber();
        getBeneficiaryList();

    }

    public void fromAccNumber() {
        // Position 0 of the adapter is a placeholder. The listener indexes
        // AccountNumberGenerator.accountNumberList with the same position, so the adapter and that
        // list must stay aligned.
        inputFrom.setAdapter(AccountNumberGenerator.getAccountList(this, true, "account_number", false, ""));
        inputFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                inputFrom.setBackgroundResource(R.drawable.background_edittext);
                if (position != 0) {
                    accNo = AccountNumberGenerator.accountNumberList.get(position).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(position).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(position).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(position).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(position).getAccName();

                    // Changing the account sends the form back to the CONTINUE stage and hides the
                    // amount, remarks and dues. The dues must then be fetched again for the new
                    // account.
                    btnSumbit.setText("CONTINUE");
                    amountLay.setVisibility(View.GONE);
                    remarkslay.setVisibility(View.GONE);
                    duePaymentHolder.setVisibility(View.GONE);

                    // The type decides the label of the source row in the confirmation dialog.
                    // "account_number" gives "From Account" and any other type gives "From Card".
                    if (type.equals("account_number")) {
                        isFromCardAccount = "From Account";

                    } else {
                        isFromCardAccount = "From Card";

                    }


                    // The balance arrives through a callback and is stored as the string later
                    // parsed by Double.parseDouble in the submit and confirm steps. If SUBMIT is
                    // pressed before it arrives, currentBalance is still null.
                    AccountNumberGenerator.getAccountBalance(PayTuitionFees.this, accId, type, accNo, (balance, networkcode) -> {
                        currentBalance = balance;
                        txtAvailableBalanceOnly.setText("BDT " + Configuration.changeAnnotation(balance));
                    });
                } else {
                    txtAvailableBalanceOnly.setText("N/A");


                    btnSumbit.setText("CONTINUE");
                    amountLay.setVisibility(View.GONE);
                    remarkslay.setVisibility(View.GONE);
                    duePaymentHolder.setVisibility(View.GONE);
                    // With no school chosen, the beneficiary dropdown is put back on its
                    // placeholder as well. After a school has been chosen, it keeps its selection
                    // when the account is cleared.
                    if (schoolName.length() == 0)
                        inputBeneficiaryDropdown.setSelection(0);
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
                if (position > 0) {
                    // If a school is already chosen and the form is at the SUBMIT stage, switching
                    // beneficiary also resets the source account to its placeholder. The user must
                    // then pick an account again before dues are refetched.
                    if (schoolName.length() > 0 && btnSumbit.getText().toString().toLowerCase().equals("submit"))
                        inputFrom.setSelection(0);
                    // The adapter item supplies student id, school name, school code and receiver
                    // name. schoolCode and studentId are sent to school_info in getDuePayment.
                    TuitionBeneficiaryModel obj = beneficiaryAdapter.getItem(position);
                    etStudentId.setText(obj.getAccountNumber());
                    etInstitutionName.setText(obj.getSchoolName());
                    etStudentName.setText(obj.getRcvrName());
                    schoolName = obj.getSchoolName();
                    schoolCode = obj.getSchoolCode();
                    studentId = obj.getAccountNumber();

                    // A new beneficiary invalidates any fetched dues, so the form returns to the
                    // CONTINUE stage.
                    btnSumbit.setText("CONTINUE");
                    amountLay.setVisibility(View.GONE);
                    remarkslay.setVisibility(View.GONE);
                    duePaymentHolder.setVisibility(View.GONE);

                    duePaymentHolder.setVisibility(View.GONE);

                } else {
                    // Choosing the placeholder blanks the student fields and the stored school
                    // values. The button stage is not touched here, so a later account change or
                    // CONTINUE press decides the next step.
                    etStudentId.setText("");
                    etInstitutionName.setText("");
                    etStudentName.setText("");
                    schoolName = "";
                    schoolCode = "";
                    studentId = "";

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds one pre-checked checkbox per due. This matches tempPaidMonths starting as a full copy
     * and totalAmount starting at the server total.
     */
    private void populateUnpaidFees() {

        for (int i = 0; i < unPaidMonths.size(); i++) {
            monthYear = unPaidMonths.get(i);
            CheckBox checkBox = new CheckBox(this);
            // The label joins the fee name from retrieveFeeData with the year and amount. For
            // example, a getFeeName of 3, year 2024 and amount 500 gives "March  2024  Amount: BDT
            // 500".
            checkBox.setText(retrieveFeeData(monthYear.getFeeName()) + "  " + monthYear.getYear() + "  Amount: BDT " + monthYear.getAmount());
            // The id doubles as the index into unPaidMonths. getDuePayment also uses ids 0 to n-1
            // to find and remove these boxes.
            checkBox.setId(i);
            checkBox.setChecked(true);
            duePaymentHolder.addView(checkBox);

            // Each toggle adjusts the total and the selected list. For example, three dues of 500
            // start at 1500; unchecking one gives 1500 - 500 = 1000 in inputAmount, and checking
            // it again restores 1500.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
            {
                if (isChecked) {
                    totalAmount += unPaidMonths.get(checkBox.getId()).getAmount();
                    inputAmount.setText("" + totalAmount);
                    tempPaidMonths.add(unPaidMonths.get(checkBox.getId()));
                } else {
                    totalAmount -= unPaidMonths.get(checkBox.getId()).getAmount();
                    inputAmount.setText("" + totalAmount);
                    tempPaidMonths.remove(unPaidMonths.get(checkBox.getId()));
                }

            });
        }
    }


    public void buttonSubmit() {
        btnSumbit.setOnClickListener(v -> {

            if (!internetDetector.isConnectedToInternet()) {
                alert.showAlertDialog(this, "Internet Connection Error", "Please connect to Internet", false);
                return;
            }

            // The label is compared in lower case, so "CONTINUE" means validate the selections and
            // fetch dues, and any other label means the payment stage.
            if (btnSumbit.getText().toString().toLowerCase().equals("continue")) {

                if (inputFrom.getSelectedItemPosition() == 0) {
                    Toast.makeText(this, "Please Select an Account", Toast.LENGTH_SHORT).show();
                    inputFrom.setBackgroundResource(R.drawable.button_error);
                } else if (inputBeneficiaryDropdown.getSelectedItemPosition() == 0) {
                    Toast.makeText(this, "Please Select Beneficiary Account", Toast.LENGTH_SHORT).show();
                } else {
                    getDuePayment();
                }
            } else {
                amountString = inputAmount.getText().toString().trim();

                // The pin must be non-empty before any amount or balance check runs.
                if (ext_pin.getText().toString().isEmpty()) {

                    ext_pin.setError("Pin is required!");
                    Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_SHORT).show();


                } else {
                    transferAmount = amountString;
                    // This compares the text exactly with "0", which is what the checkbox handler
                    // writes once every due is unchecked.
                    if (inputAmount.getText().toString().equals("0")) {
                        Toast.makeText(this, "Please Select any Due Payment", Toast.LENGTH_SHORT).show();
                    } else if ((Double.parseDouble(currentBalance) - Double.parseDouble(transferAmount)) < 0) {
                        (Toast.makeText(this, "Insufficient Balance", Toast.LENGTH_SHORT)).show();

                    } else {
                        requestForConfirmDialog();
                    }
                }
            }

        });
    }


    private void requestForConfirmDialog() {
        String amountregex;
        List<LabelValuePairModel> dataList = new ArrayList<>();
        // Example: a balance of 2000 and a transfer of 1000 store 1000 here. The same value is
        // shown as the "Amount available after transfer" row and checked again after confirmation.
        amountAfterTransfer = Double.parseDouble(currentBalance)
                - Double.parseDouble(transferAmount);

        String amountAfterTransfer2 = String.valueOf(Configuration.changeAnnotation(String.valueOf(amountAfterTransfer)));

        amountregex = transferAmount;
        amountString = amountregex;


        dataList.add(new LabelValuePairModel("Account Name", tempGeneralList.get(0).getUserName()));
        dataList.add(new LabelValuePairModel(isFromCardAccount, accNo));
        dataList.add(new LabelValuePairModel("Student Name", etStudentName.getText().toString()));
        dataList.add(new LabelValuePairModel("Student ID", etStudentId.getText().toString()));
        dataList.add(new LabelValuePairModel("Institute Name", etInstitutionName.getText().toString()));
        dataList.add(new LabelValuePairModel("Available Balance", "BDT " + Configuration.changeAnnotation(currentBalance)));
        dataList.add(new LabelValuePairModel("Amount available after transfer", "BDT " + amountAfterTransfer2));
        dataList.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(transferAmount)));

        ConfirmationDialogClass.confirmDialog(PayTuitionFees.this, dataList, labelHeading.getText().toString(), () -> {

            // A negative remainder is still allowed when accNegBalCheck accepts the source
            // account. Otherwise the transfer stops with an error dialog.
            if (amountAfterTransfer < 0 && !accNegBalCheck
                    .accountNegativeBalanceCheck(accNo.toString())) {
                alert.showAlertDialog(PayTuitionFees.this,
                        "Transfer Error", "Sorry,  insufficient Balance", false);
            } else

            {
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(PayTuitionFees.this,
                            "Internet Connection Error",
                            "Please connect to Internet", false);
                    return;
                }

                // The button is disabled before the flag check. If the flag is already set, the
                // button stays disabled and only the wait toast appears.
                btnSumbit.setEnabled(false);
                  if (!isApiCallInProgress) {

                isApiCallInProgress= true;

                      goforOTP();

                  } else {
                          Toast.makeText(PayTuitionFees.this, "Your request is already in progress, please wait.", Toast.LENGTH_SHORT).show();
                      }
            }

        });
    }


    public void buttonBack() {
        ImageView backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(v -> goBack());
    }


    /**
     * Beneficiaries are appended to this list by each getBeneficiaryList response after the
     * placeholder that onCreate adds. The list is turned into the adapter's array by
     * showBeneficiary.
     */
    List<TuitionBeneficiaryModel> tuitionBeneficiaryModels = new ArrayList<>();
    JSONObject jObj = null;

    void getBeneficiaryList() {
        // This is the only place the shared HTTP helper is created, and the due, OTP and payment
        // requests reuse it.
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(this, "");

        // nameValuePairsIn is shared by every request, so each request clears it before adding its
        // own parameters.
        nameValuePairsIn.clear();
        nameValuePairsIn.add(new BasicNameValuePair("trn_type", "school"));

        efPostReqWithUserCredHTTP.PostForReqData(Configuration.BASE_URL + "beneficiary/get_beneficiary_list",
                nameValuePairsIn, new EfPostReqWithUserCredHTTP.EfPostResponse() {
                    @Override
                    public void getResponse(String response) {

                        try {
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {
                                jObj = array.getJSONObject(i);

                                // Each JSON entry maps to one beneficiary. The sixth constructor
                                // argument is always an empty string here, and "name" becomes the
                                // dropdown text via getBenName.
                                tuitionBeneficiaryModels.add(new TuitionBeneficiaryModel(jObj.getString("accountRegisterId"), jObj.getString("accountNumber"),
                                        jObj.getString("rcvrName"), jObj.getString("schoolName"), jObj.getString("schoolCode"), "", jObj.getString("name")));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The adapter is built whenever the list is non-empty. A parse failure
                        // partway through still shows the entries added before it.
                        if (tuitionBeneficiaryModels.size() > 0)
                            showBeneficiary();
                    }

                    @Override
                    public void getErrorResponse(String errorTitle, String error) {

                        // A failed beneficiary load offers only an OK button, which also finishes
                        // the activity.
                        new SweetAlertDialog(PayTuitionFees.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Attention")
                                .setContentText("<p>" + errorTitle + "</p>")
                                .setConfirmText("OK")
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismiss();
                                    finish();
                                })
                                .show();

                    }

                    @Override
                    public void showProgressbar() {
                        InternetConnectionDetector.uiInvisible(PayTuitionFees.this);
                    }

                    @Override
                    public void hideProgressbar() {
                        InternetConnectionDetector.uiVisible(PayTuitionFees.this);
                    }
                });
    }


    void getDuePayment() {

        // The old checkboxes are found by their ids 0 to n-1 and removed before the list is
        // cleared. The loop needs the old size, so this must run first.
        if (unPaidMonths.size() > 0) {

            for (int i = 0; i < unPaidMonths.size(); i++) {
                CheckBox checkBox = duePaymentHolder.findViewById(i);
                duePaymentHolder.removeView(checkBox);
            }
        }

        unPaidMonths.clear();
        tempPaidMonths.clear();
        nameValuePairsIn.clear();
        nameValuePairsIn.add(new BasicNameValuePair("student_id", studentId));
        nameValuePairsIn.add(new BasicNameValuePair("from_account", accNo));
        nameValuePairsIn.add(new BasicNameValuePair("school_code", schoolCode));
        nameValuePairsIn.add(new BasicNameValuePair("school_name", schoolName));

        efPostReqWithUserCredHTTP.PostForReqData(Configuration.BASE_URL + "utility_bill/school_info",
                nameValuePairsIn, new EfPostReqWithUserCredHTTP.EfPostResponse() {
                    @Override
                    public void getResponse(String response) {
                        Log.e("prblm", response);
                        try {
                            jObj = new JSONObject(response);

                            paymentId = jObj.getString("payment_id");
                            orderId = jObj.getJSONObject("school_info").getString("OrderId");
                            // The server's Amount becomes the starting total and fills the amount
                            // field before any due is listed. The amount is set even when no dues
                            // come back.
                            totalAmount = Integer.parseInt(jObj.getJSONObject("school_info").getString("Amount"));
                            inputAmount.setText("" + totalAmount);

                            dueArray = jObj.getJSONObject("school_info").getJSONArray("duesMonths");

                            // With an empty duesMonths array, the form stays at the CONTINUE stage
                            // and no pin, remarks or checkboxes are shown.
                            if (dueArray.length() > 0) {
                                for (int i = 0; i < dueArray.length(); i++) {

                                    // Month, Year and Amount of each due are read as integers and
                                    // passed to UnPaidMonth in that order.
                                    unPaidMonths.add(new UnPaidMonth(dueArray.getJSONObject(i).getInt("Month"), dueArray.getJSONObject(i).getInt("Year"), dueArray.getJSONObject(i).getInt("Amount")));
                                }

                                // A copy is needed so that removing a due on uncheck changes only
                                // the selected list, not the indexed unPaidMonths.
                                tempPaidMonths = (ArrayList<UnPaidMonth>) unPaidMonths.clone();
                                amountLay.setVisibility(View.VISIBLE);
                                remarkslay.setVisibility(View.VISIBLE);

                               authenticationIsPinOrOTP();


                                duePaymentHolder.setVisibility(View.VISIBLE);

                                // Relabelling to SUBMIT moves the next button press into the
                                // payment stage.
                                btnSumbit.setText("SUBMIT");

                                populateUnpaidFees();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void getErrorResponse(String errorTitle, String error) {
                        alert.showAlertDialog(PayTuitionFees.this, "Attention", errorTitle, false);
                    }

                    @Override
                    public void showProgressbar() {
                        InternetConnectionDetector.uiInvisible(PayTuitionFees.this);
                    }

                    @Override
                    public void hideProgressbar() {
                        InternetConnectionDetector.uiVisible(PayTuitionFees.this);
                    }
                });
    }

    void showBeneficiary() {
        // The array is kept as a field because the adapter's row view reads names from it by
        // position.
        beneficiaryAccountType = tuitionBeneficiaryModels.toArray(new TuitionBeneficiaryModel[tuitionBeneficiaryModels.size()]);
        beneficiaryAdapter = new BeneficiaryAccountTypeAdapter(getBaseContext(), R.layout.custom_spinner, beneficiaryAccountType);
        inputBeneficiaryDropdown.setAdapter(beneficiaryAdapter);
    }

    List<NameValuePair> nameValuePairsIn = new ArrayList<>(20);
    String otpId;

    /**
     * First call of the payment chain. It obtains an OTP id for the "school_payment" type and the
     * pin channel, then calls goForPayment from the success callback.
     */
    void goforOTP() {
        nameValuePairsIn.clear();
        nameValuePairsIn.add(new BasicNameValuePair("otpType", otpType));
        nameValuePairsIn.add(new BasicNameValuePair("otp_channel", otpChannel));


        String url = Configuration.BASE_URL + "skyotp/generate";


        efPostReqWithUserCredHTTP.PostForReqData(url,
                nameValuePairsIn, new EfPostReqWithUserCredHTTP.EfPostResponse() {
                    @Override
                    public void getResponse(String response) {

                        try {

                            jObj = new JSONObject(response);
                            // optString gives an empty string when "otp_id" is absent. The payment
                            // request still goes ahead with that value.
                            otpId = jObj.optString("otp_id");
                            goForPayment();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse or server failure, the button and flag are released so
                            // the user can confirm again.
                            btnSumbit.setEnabled(true);
                            isApiCallInProgress = false;
                            alert.showAlertDialog(PayTuitionFees.this, "Attention", "Unable to process your request. Please try again.", false);
                        }
                    }

                    @Override
                    public void getErrorResponse(String errorTitle, String error) {
                        btnSumbit.setEnabled(true);
                        isApiCallInProgress = false;
                        alert.showAlertDialog(PayTuitionFees.this, errorTitle, error, false);
                    }

                    @Override
                    public void showProgressbar() {
                        InternetConnectionDetector.uiInvisible(PayTuitionFees.this);
                    }

                    @Override
                    public void hideProgressbar() {
                        InternetConnectionDetector.uiVisible(PayTuitionFees.this);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut is called again on resume and on every user interaction, as well as once in
        // initializeComponent.
        alert.sessionOut(this.getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(this.getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        // Offline, back always closes the screen. Online, it closes only while the stored
        // buttonAction is "1", which initializeComponent sets.
        if (storePreference.getString("buttonAction").equals("1")
                || !internetDetector.isConnectedToInternet()) {
            finish();
        } else
            Toast.makeText(getApplicationContext(),
                    "Please wait while content is loading", Toast.LENGTH_LONG).show();
    }

    void goForPayment() {
        nameValuePairsIn.clear();
        // The payment always sends "account_number" as account_type, whatever the selected type.
        // accId is the source, and beneficiary_id is fixed at "0".
        nameValuePairsIn.add(new BasicNameValuePair("req_type_code", "01"));
        nameValuePairsIn.add(new BasicNameValuePair("otp_id", otpId));
        nameValuePairsIn.add(new BasicNameValuePair("otp_channel", otpChannel));
        // The pin from ext_pin is the otp_value, matching the pin channel chosen in
        // authenticationIsPinOrOTP.
        nameValuePairsIn.add(new BasicNameValuePair("otp_value", ext_pin.getText().toString()));
        nameValuePairsIn.add(new BasicNameValuePair("narration", inputNarration.getText().toString()));
        nameValuePairsIn.add(new BasicNameValuePair("total_amount", inputAmount.getText().toString()));
        nameValuePairsIn.add(new BasicNameValuePair("beneficiary_id", "0"));
        nameValuePairsIn.add(new BasicNameValuePair("order_id", orderId));
        nameValuePairsIn.add(new BasicNameValuePair("account_type", "account_number"));
        nameValuePairsIn.add(new BasicNameValuePair("from_acc", accId));
        nameValuePairsIn.add(new BasicNameValuePair("payment_id", paymentId));
        // paid_months is the Gson JSON of the still-checked dues, sent alongside the total shown
        // in inputAmount.
        nameValuePairsIn.add(new BasicNameValuePair("paid_months", "" + new Gson().toJson(tempPaidMonths)));


        String url = Configuration.BASE_URL + "utility_bill/school_payment";

        efPostReqWithUserCredHTTP.PostForReqData(url,
                nameValuePairsIn, new EfPostReqWithUserCredHTTP.EfPostResponse() {
                    @Override
                    public void getResponse(String response) {
                        Log.e("response", response);
                        try {
                            JSONObject resObj = new JSONObject(response);
                            // Success needs a "transaction_id" in the response. Without it,
                            // getString throws and the catch shows a check-your-statement alert
                            // instead of the success screen.
                            ConfirmationDialogClass.sendToSuccessFailActivity(PayTuitionFees.this, accNo, studentId, inputAmount.getText().toString(),
                                    inputNarration.getText().toString(), resObj.getString("transaction_id"), "y", "School Payment", "Tuition Fee Payment is Successful", "",typeTagName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            alert.showAlertDialog(PayTuitionFees.this, "Attention", "Unable to confirm the payment status. Please check your account statement before trying again.", false);
                        }
                    }

                    @Override
                    public void getErrorResponse(String errorTitle, String error) {
                        // A server error goes to the same result screen with "n", no transaction
                        // id, and the error title as its message.
                        ConfirmationDialogClass.sendToSuccessFailActivity(PayTuitionFees.this, accNo, studentId, inputAmount.getText().toString(),
                                inputNarration.getText().toString(), "", "n", "School Payment", errorTitle, "",typeTagName);
                    }

                    @Override
                    public void showProgressbar() {
                        InternetConnectionDetector.uiInvisible(PayTuitionFees.this);
                    }

                    @Override
                    public void hideProgressbar() {
                        InternetConnectionDetector.uiVisible(PayTuitionFees.this);
                    }
                });

    }


    /**
     * Maps a fee code to a label. Codes 1 to 12 are month names and -1, -2, -3 and -999 are fixed
     * fee labels, so 3 gives "March", -999 gives "Tuition Fee", and any other code such as 13
     * gives an empty string.
     */
    String retrieveFeeData(int monthType) {
        String monthName = "";

        switch (monthType) {
            case 1:
                monthName = "January";
                break;
            case 2:
                monthName = "February";
                break;
            case 3:
                monthName = "March";
                break;
            case 4:
                monthName = "April";
                break;
            case 5:
                monthName = "May";
                break;
            case 6:
                monthName = "June";
                break;
            case 7:
                monthName = "July";
                break;
            case 8:
                monthName = "August";
                break;
            case 9:
                monthName = "September";
                break;
            case 10:
                monthName = "October";
                break;
            case 11:
                monthName = "November";
                break;
            case 12:
                monthName = "December";
                break;
            case -1:
                monthName = "Admission";
                break;
            case -2:
                monthName = "Readmission";
                break;
            case -3:
                monthName = "Form Fillup";
                break;
            case -999:
                monthName = "Tuition Fee";
                break;
        }

        return monthName;
    }


    /**
     * Renders beneficiaries in the dropdown by their getBenName text, using the same layout for
     * the closed spinner and the open list.
     */
    private class BeneficiaryAccountTypeAdapter extends ArrayAdapter<TuitionBeneficiaryModel> {
        public BeneficiaryAccountTypeAdapter(Context ctx, int textViewResourceId, TuitionBeneficiaryModel[] objects) {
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

        public View getCustomView(int pos, View cnvtView, ViewGroup prnt) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row is inflated on every call rather than reusing cnvtView, and its text is
            // read from the activity's beneficiaryAccountType array at the same position.
            View mySpinner = inflater.inflate(R.layout.custom_spinner, prnt, false);
            TextView main_text = (TextView) mySpinner
                    .findViewById(R.id.text_main_seen);
            main_text.setText(beneficiaryAccountType[pos].getBenName());


            return mySpinner;
        }
    }

}
