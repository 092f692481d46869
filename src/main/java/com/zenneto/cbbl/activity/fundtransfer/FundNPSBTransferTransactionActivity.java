/*
 * Drives the NPSB fund transfer form. It fills a source account spinner with the user's SBA
 * accounts from UserSingleTonDatabase, fetches the chosen account's balance, tracks the OTP
 * channel picked through two image toggles, and validates the form on submit. onCreate must run
 * initializeComponent before the listener setup methods, because they read the views and the
 * accountNumbers array it fills. Selection, balance and OTP choice live in activity fields (accNo,
 * currentBalance, checkStatus, otpChannel) that the submit path reads later, and back navigation
 * is gated by the buttonAction preference.
 */
package com.zenneto.cbbl.activity.fundtransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.AccountDetailsInfo;
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;
import com.zenneto.cbbl.model.OtherBankInfo;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class FundNPSBTransferTransactionActivity extends FragmentActivity {

    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    public static final String KEY_REASON = "REASON";
    public static final String KEY_WARNING = "WARNING";
    public static final String KEY_TRANS_REF = "TRN_REF";
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    String serviceType;
    String accNo;


    HttpsClientsClass htttpsClients;
    SharedPreferencesClass storePreference;
    InternetConnectionDetector internetDetector;
    String amountString;
    String destinationAccountString;
    String transactionRefNo;
    String status;
    String warning;
    String token;
    TextView txtAvailableBalanceOnly;

    JSONObject jObj;
    InputStream is;
    String serverResposnse;
    RelativeLayout holderFull;
    String errorReason;
    UserSingleTonDatabase database;
    String skyId;
    private EditText inputReceiverName;
    private EditText inputDestinationAccount;
    private EditText inputBankName;
    private EditText inputBranchName;
    private EditText inputRoutingNo;
    private EditText inputAmount;
    private EditText inputNarration;
    private Spinner inputFrom;
    private EditText inputDistrictname;
    private Spinner inputBeneficiaryDropdown;
    Button btnSumbit;
    ImageView imgSms, imgEmail;
    private ConstraintLayout otpLayout;

    /**
     * otpChecked and otpChannel are refreshed only by checkBoxClick, so they hold the last
     * submit's result; "pin" stays the channel while the OTP layout is hidden.
     */
    Boolean otpChecked = false;
    String otpChannel = "pin";
    String otpType = "other_bank_transfer";

    String availBalance;
    /**
     * Raw balance string of the selected account, or null until that account's balance reply
     * arrives; validation parses it.
     */
    String currentBalance;
    Double amountAfterTransfer;
    String newtoken;
    String requestOTPUrl;
    String getBeneficiaryInfoUrl;
    String getOtherBankInfoUrl;
    String otpId;
    String dyc = null;
    String Result = "";
    ArrayList<AccountDetailsInfo> listAccountDetail = new ArrayList<AccountDetailsInfo>();
    AlertDialogManager alert = new AlertDialogManager();

    ArrayList<UserAccountInfo> userAccountList = new ArrayList<UserAccountInfo>();
    ArrayList<UserAccountInfo> tempAccInfoListFrmDb = new ArrayList<UserAccountInfo>();
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<UserGeneralInfo>();

    ArrayList<BeneficiaryAccountInfo> beneficiaryList = new ArrayList<BeneficiaryAccountInfo>();

    /**
     * Array copy of userAccountList taken in initializeComponent; it backs the source spinner, so
     * later changes to the list do not reach it.
     */
    UserAccountInfo[] accountNumbers;
    BeneficiaryAccountInfo[] beneficiaryAccountType;
    ArrayList<BeneficiaryAccountInfo> beneficiaryNameList = new ArrayList<BeneficiaryAccountInfo>();

    String encryption_key;
    BeneficiaryAccountTypeAdapter beneficiaryAdapter;
    MyAdapter adapterUserAccount;

    /**
     * OTP channel chosen through the image toggles: 1 means SMS, 2 means email; checkBoxClick maps
     * it to otpChannel.
     */
    int checkStatus = 1;
    String transactionStatus;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why the title is
        // removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fund_n_p_s_b_transfer_transaction);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

        // Must run first, since the listener methods below dereference the views and
        // accountNumbers that it assigns.
        initializeComponent();

        checkBoxClickListener();
        // Starts with SMS ticked, matching the initial checkStatus of 1.
        defaultOtpListener();


        fromAccNumber();
        buttonSubmit();
        buttonBack();


    }

    private void defaultOtpListener() {

        imgEmail.setImageResource(R.drawable.email);
        imgSms.setImageResource(R.drawable.sms_tic);
        checkStatus = 1;
    }

    public void checkBoxClickListener() {

        // Each toggle swaps both icons so exactly one shows the tick, and records its choice in
        // checkStatus for the submit path.
        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgEmail.setImageResource(R.drawable.email);
                imgSms.setImageResource(R.drawable.sms_tic);
                checkStatus = 1;
            }
        });

        imgEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgEmail.setImageResource(R.drawable.email_tic);
                imgSms.setImageResource(R.drawable.sms);
                checkStatus = 2;
            }
        });
    }

    /**
     * Recomputes otpChannel from checkStatus and reports whether a channel is set; submit calls it
     * only while the OTP layout is visible.
     */
    public Boolean otpChannelChecked() {
        checkBoxClick();
        return otpChecked;
    }

    public void checkBoxClick() {

        if (checkStatus == 1) {
            otpChannel = "sms";
            otpChecked = true;
        } else if (checkStatus == 2) {
            otpChannel = "email";
            otpChecked = true;
        } else {
            otpChecked = false;
            Toast.makeText(getApplicationContext(), "Please select OTP channel", Toast.LENGTH_LONG).show();
        }
    }

    public void initializeComponent() {

        htttpsClients = new HttpsClientsClass();
        blowfishTest = new BlowfishTest();

        storePreference = new SharedPreferencesClass(this);
        token = storePreference.getString("token");
        // A buttonAction of "1" lets goBack leave at once; goBack shows the other cases.
        storePreference.putString("buttonAction", "1");

        txtAvailableBalanceOnly = (TextView) findViewById(R.id.txt_balance_only);

        dhalgorithm = new DHKEAlgorithm();
        beneficiaryList.clear();
        internetDetector = new InternetConnectionDetector(this);
        holderFull = (RelativeLayout) findViewById(R.id.holderFull);

        inputReceiverName = (EditText) findViewById(R.id.receiver_name);
        inputDestinationAccount = (EditText) findViewById(R.id.destination_account);
        inputBankName = (EditText) findViewById(R.id.bank_name);
        inputBranchName = (EditText) findViewById(R.id.branch_name);
        inputRoutingNo = (EditText) findViewById(R.id.routing_no);
        inputAmount = (EditText) findViewById(R.id.edit_amount);
        inputNarration = (EditText) findViewById(R.id.narration);
        inputFrom = (Spinner) findViewById(R.id.source_account1);
        inputDistrictname = (EditText) findViewById(R.id.district_name);
        btnSumbit = (Button) findViewById(R.id.btnSubmit1);
        inputBeneficiaryDropdown = (Spinner) findViewById(R.id.beneficiaryDropdown);

        imgSms = (ImageView) findViewById(R.id.sms);
        imgEmail = (ImageView) findViewById(R.id.email);

        otpLayout = (ConstraintLayout) findViewById(R.id.my_otp);

        // Null key listeners block keyboard input on the beneficiary and bank detail fields while
        // they still display text.
        inputRoutingNo.setKeyListener(null);
        inputBankName.setKeyListener(null);
        inputBranchName.setKeyListener(null);
        inputDistrictname.setKeyListener(null);
        inputDestinationAccount.setKeyListener(null);
        inputReceiverName.setKeyListener(null);

        TextView tileTExt = findViewById(R.id.title);
        tileTExt.setText("NPSB Fund Transfer");


        database = UserSingleTonDatabase.getInstance();
        // Lists are taken from the singleton only when non-empty; otherwise the empty lists
        // created at field declaration stay.
        if (!database.getUserGeneralInfoList().isEmpty()) {
            tempGeneralList = database.getUserGeneralInfoList();
        }

        if (!database.getUserAccountInfoList().isEmpty()) {
            tempAccInfoListFrmDb = database.getUserAccountInfoList();
        }


        // Index 0 is a "Select" placeholder, and only accounts whose type code is exactly "SBA"
        // follow it. With accounts SBA, CA and SBA, the spinner holds three entries.
        userAccountList.add(new UserAccountInfo("Select"));
        for (int i = 0; i < tempAccInfoListFrmDb.size(); i++) {
            if (tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("SBA")) {
                userAccountList.add(new UserAccountInfo(tempAccInfoListFrmDb.get(i).getAccountNo()));
            }
        }

        // Needs at least one general info entry. When the first entry's authentication mode is pin
        // in any case, the OTP picker is hidden and submit skips the channel check.
        if (tempGeneralList.get(0).getAuthenticationMode().equalsIgnoreCase("pin")) {
            otpLayout.setVisibility(View.GONE);

        }

        // Spinner positions index straight into this array, both in MyAdapter and in its
        // getCustomView.
        accountNumbers = userAccountList.toArray(new UserAccountInfo[userAccountList.size()]);

        // The beneficiary spinner starts with a single placeholder row at position 0, which
        // validation treats as no choice.
        beneficiaryNameList.add(new BeneficiaryAccountInfo(" ", " ", "Select", " ", " ", " ", " ", " "));

        beneficiaryAccountType = beneficiaryNameList.toArray(new BeneficiaryAccountInfo[beneficiaryNameList.size()]);
        beneficiaryAdapter = new BeneficiaryAccountTypeAdapter(getBaseContext(), R.layout.custom_spinner, beneficiaryAccountType);
        inputBeneficiaryDropdown.setAdapter(beneficiaryAdapter);


    }

    public void fromAccNumber() {

        adapterUserAccount = new MyAdapter(getBaseContext(), R.layout.custom_spinner, accountNumbers);
        inputFrom.setAdapter(adapterUserAccount);
        inputFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UserAccountInfo user = null;
                user = adapterUserAccount.getItem(position);

                accNo = user.getAccountNo();

                // The same account number is passed in all three arguments to the balance request.
                String bankCode = user.getAccountNo();
                String acccount = user.getAccountNo();
                txtAvailableBalanceOnly.setText("");
                // Clearing currentBalance on every selection makes validation fail until the new
                // balance has arrived.
                currentBalance = null;

                // Position 0 is the placeholder, so no balance is requested for it.
                if (position != 0) {
                    // Offline, an alert is shown and the handler returns before the log call.
                    if (!internetDetector.isConnectedToInternet()) {
                        alert.showAlertDialog(FundNPSBTransferTransactionActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                        return;
                    } else {
                        AccountNumberGenerator.getAccountBalance(FundNPSBTransferTransactionActivity.this, bankCode, acccount, accNo, new AccountNumberGenerator.CallBackForBalance() {
                            @Override
                            public void getBalance(String balance, String lastMOdifiedDate) {
                                // acccount is fixed at selection time, while accNo follows the
                                // latest choice. If the user switches accounts before this reply
                                // arrives, the stale balance is dropped instead of overwriting the
                                // newer one.
                                if (!acccount.equals(accNo)) {
                                    return;
                                }
                                currentBalance = balance;
                                txtAvailableBalanceOnly.setText("BDT " + Configuration.changeAnnotation(balance));
                            }
                        });
                    }

                } else {
                    txtAvailableBalanceOnly.setText("");
                }

                Log.e("From Account ", accNo);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void buttonSubmit() {

        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(FundNPSBTransferTransactionActivity.this, "Internet Connection Error", "Please connect to Internet", false);

                } else {

                    amountString = inputAmount.getText().toString().trim();
                    if (otpLayout.getVisibility() != View.GONE) {
                        otpChannelChecked();
                    }
                    if (checkManditoryFieldWithValidation()) {

                        // Reached only when every check passed; the trimmed narration is handed on
                        // with 35 and the label "narration".
                        Configuration.isValidPassword(FundNPSBTransferTransactionActivity.this, inputNarration.getText().toString().trim(), 35, "narration");
                    } else {
                        Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }


    public void buttonBack() {
        ImageView buttonBack = (ImageView) findViewById(R.id.back);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }


    /**
     * Shows account numbers by reading accountNumbers by position rather than the adapter's items;
     * both refer to the same array because fromAccNumber passes it in.
     */
    public class MyAdapter extends ArrayAdapter<UserAccountInfo> {

        public MyAdapter(Context context, int textViewResourceId, UserAccountInfo[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView,
                                  ViewGroup parent) {


            // A new row is inflated on every call, and convertView is not reused.
            View spinnerElement = getLayoutInflater().inflate(R.layout.custom_spinner, parent, false);
            TextView textView = (TextView) spinnerElement.findViewById(R.id.text_main_seen);
            textView.setText(accountNumbers[position].getAccountNo());
            return spinnerElement;
        }
    }

    class BeneficiaryAccountTypeAdapter extends ArrayAdapter<BeneficiaryAccountInfo> {

        public BeneficiaryAccountTypeAdapter(Context context, int textViewResourceId, BeneficiaryAccountInfo[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {

            View spinnerElement = getLayoutInflater().inflate(R.layout.custom_spinner, parent, false);
            TextView textView = (TextView) spinnerElement.findViewById(R.id.text_main_seen);
            // Each row shows the contact name of the beneficiary entry at that position in
            // beneficiaryAccountType.
            textView.setText(beneficiaryAccountType[position].getconacteName());
            return spinnerElement;
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so all field errors and toasts
     * for one submit appear together. Returns true only if no check set valid to false.
     */
    private Boolean checkManditoryFieldWithValidation() {
        Boolean valid = true;

        // amountString was trimmed in the submit handler, so " 12 " arrives as "12" before the
        // length and parse checks.
        int amountlength = amountString.length();
        if (amountlength < 1) {
            inputAmount.setError("Field cannot be left blank.");
            valid = false;
        } else {
            // The amount is read as a number, so "500" passes and "0" is rejected.
            try {
                if (Double.parseDouble(amountString) > 0) {

                } else {
                    inputAmount.setError("Amount should be greater than zero");
                    valid = false;
                }
            } catch (NumberFormatException e) {
                // Text such as "12a" fails to parse and is marked invalid rather than throwing out
                // of the click handler.
                inputAmount.setError("Invalid amount");
                valid = false;
            }
        }

        String narrationText = inputNarration.getText().toString().trim();
        int narrationlength = narrationText.length();
        // Narration is trimmed first, so whitespace alone counts as blank.
        if (narrationlength < 1) {
            inputNarration.setError("Field cannot be left blank.");
            valid = false;
        }

        if (inputFrom.getSelectedItem() == null) {
            Toast.makeText(getBaseContext(), "You must have From account", Toast.LENGTH_LONG).show();
            valid = false;
        }
        if (inputDestinationAccount.getText().toString().trim().length() < 1) {
            Toast.makeText(getBaseContext(), "You must have Destination account", Toast.LENGTH_LONG).show();
            valid = false;
        }

        if (inputBeneficiaryDropdown.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), "Please select beneficiary account number", Toast.LENGTH_LONG).show();
            valid = false;

        }
        // Position 0 is the placeholder in both spinners.
        if (inputFrom.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), "Please select from account number", Toast.LENGTH_LONG).show();
            valid = false;

        }

        // A null currentBalance (not fetched yet) or an unparsable one drops into the catch and
        // fails with no message. A fetched "0.50" parses to 0.5, which is under 1 and shows the
        // insufficient balance toast.
        try {
            if (Double.parseDouble(currentBalance) < 1) {
                Toast.makeText(this, "Insufficient source balance.", Toast.LENGTH_SHORT).show();
                valid = false;
            }
        } catch (Exception e) {
            // balance unknown or unparsable
            valid = false;
        }


        return valid;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // sessionOut is invoked with the application context on every resume and on every user
        // interaction below.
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
     * With buttonAction "1" it always returns to FundTransferActivity. With any other value it
     * stays and shows a wait toast while online, and leaves only when offline.
     */
    private void goBack() {

        if (storePreference.getString("buttonAction").equals("1")) {

        } else if (internetDetector.isConnectedToInternet()) {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent(getApplicationContext(), FundTransferActivity.class);
        startActivity(intent);
        // finish takes this activity off the back stack after FundTransferActivity is started.
        finish();
    }

    /**
     * Spinner adapter for other bank info entries; it keeps its own reference to the array it is
     * given.
     */
    public class SpinnerAdapterOBT extends ArrayAdapter<OtherBankInfo> {
        OtherBankInfo[] obtInfos;

        public SpinnerAdapterOBT(Context context, int textViewResourceId, OtherBankInfo[] objects) {
            super(context, textViewResourceId, objects);
            this.obtInfos = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View spinnerElement = getLayoutInflater().inflate(R.layout.custom_spinner, parent, false);
            TextView textView = (TextView) spinnerElement.findViewById(R.id.text_main_seen);
            // Later non-null fields overwrite earlier ones, so the row shows the branch name if
            // set, else the district, else the bank. An entry with both bank and branch set shows
            // the branch.
            if (obtInfos[position].getBankName() != null) {
                textView.setText(obtInfos[position].getBankName());
            }
            if (obtInfos[position].getDistrictName() != null) {
                textView.setText(obtInfos[position].getDistrictName());
            }
            if (obtInfos[position].getBranchName() != null) {
                textView.setText(obtInfos[position].getBranchName());
            }
            return spinnerElement;
        }
    }


}
