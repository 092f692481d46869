/*
 * Lets the user send money from one of their bank accounts to a mobile wallet number. The wallet
 * is one of three types, chosen by the wallet_type intent extra. onCreate wires the views, reads
 * the authentication mode from UserSingleTonDatabase and starts RocketbKashBeneficiaryList on a
 * worker thread, which loads saved beneficiaries page by page into a RecyclerView. Tapping a
 * beneficiary swaps the list for the transfer form; the form is validated and summarised in a
 * confirmation dialog. On confirm, goForOTP requests an OTP and passes every transfer value in a
 * Bundle to FundTranasferOTPActivity. Fields such as currentBalance, offset, total, status and the
 * contact name and number are shared between UI handlers and the worker's posted callbacks, and
 * the stored buttonAction preference marks a request in flight.
 */
package com.zenneto.cbbl.activity.walletSendMoney;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.activity.walletSendMoney.adapter.RocketBkashBenAdapter;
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
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.google.android.material.textfield.TextInputLayout;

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
 * Implements ClickListener so that row taps from RocketBkashBenAdapter arrive in onClick(View,
 * int, String) with the row position.
 */
public class SendMoney extends AppCompatActivity implements ClickListener {

    ImageView imgProfile,imgSms,imgEmail;
    EditText etAmount,etNarration,etAccountNumber,etRocketBkashName,ext_pin;
    Button btnContinue;
    /**
     * Every per-wallet branch compares this against the three exact title strings. A value
     * matching none of them leaves otpType unset and falls into the last else of each if chain.
     */
    private String walletType = "";
    private String headerTitle = "";
    String type,accId,accNo,accType,accName,amountString;
    /**
     * Stays empty until authenticationIsPinOrOTP reads it. Its value (otp, pin or otp_pin) decides
     * which input layouts show, whether the PIN field is mandatory and which bundle key carries
     * ext_pin.
     */
    private String authenticationMode = "";
    BlowfishTest blowfishTest;
    /**
     * currentBalance is the selected source account's balance as text. It is null between a
     * spinner selection and that account's balance callback, and validation rejects any value that
     * does not parse.
     */
    String currentBalance, destinationAccountString;
    String transactionStatus;
    Double amountAfterTransfer;
    Spinner spinnerInputFrom;
    private TextView txtWalletName, txtAvailableBalanceOnly,textAvlBalanceLbl;
    TextInputLayout etAccNameLayout, etAccNumberLayout;
    /**
     * Request code that onActivityResult matches to recognise the contact picker's reply.
     */
    private static final int PICK_CONTACT_REQUEST = 1;
    private EditText etBkashOrRocketNo;
    private String contactsName, contactsNumber;
    private RecyclerView recyclerView;
    private RocketBkashBenAdapter adapter;
    /**
     * Outcome flag that a worker thread sets and its posted UI runnable reads: empty for a
     * completed parse, otherwise "JSONException" or "Exception".
     */
    String Result="";
    SharedPreferencesClass storePreference;
    JSONObject jObj = null;
    long startTime, stopTime,elapsedTime;
    HttpsClientsClass htttpsClients;
    DHKEAlgorithm dhalgorithm;
    InputStream inputStream;
    String serverResposnse,newtoken;
    /**
     * total holds the server's TOTAL beneficiary count as text from the last successful page, and
     * every paging check parses it with Integer.parseInt. status holds the ISSUCCESS value of the
     * last entry read.
     */
    String total, status;
    String token;
    AlertDialogManager alert = new AlertDialogManager();
    UserSingleTonDatabase database;
    /**
     * Entry 0 supplies the eblSkyId sent with every request and the authentication mode, so the
     * requests read get(0) directly.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    String getbKashInfo,getBeneficiaryInfoUrl;
    String requestOTPUrl,otpId,otpType;
    /**
     * Grows across pages and is the same list the adapter displays, so a tapped row position in
     * onClick indexes into it directly. It is appended to only inside a runnable posted to
     * handler.
     */
    ArrayList<BeneficiaryAccountInfo> beneficiaryList = new ArrayList<>();
    /**
     * Created when the activity is constructed on the main thread, so runnables posted from worker
     * threads run on the UI thread.
     */
    private final Handler handler = new Handler();
    String encryption_key;
    private ImageView imgContacts;
    String transferAmount;
    InternetConnectionDetector internetDetector;
    private TextView showmore,txtRecentContactlbl;
    /**
     * Count of beneficiaries already requested. It is sent as the page offset and advanced by
     * limit only after a successful page.
     */
    int offset = 0;
    String errorReason,warning;
    /**
     * Page size sent with each beneficiary request. It is zero until showMoreAction sets it to 5.
     */
    int limit = 0;
    AccountNegativeBalanceCheckClass accNegBalCheck=new AccountNegativeBalanceCheckClass();
    private ScrollView transferLayout;
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    public static final String KEY_WARNING = "WARNING";
    public static final String KEY_TRANS_REF = "TRN_REF";
    public static final String KEY_REASON = "REASON";
    RelativeLayout mainLayout;
    private String getbKashResultUrl;
    /**
     * Holds "sms", "email" or "pin". authenticationIsPinOrOTP sets it first, and the SMS and email
     * icon taps later overwrite it.
     */
    String otpChannel;
    String narration;
    private LinearLayout otpLayout, pinLayout;

    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;


    /**
     * The call order matters. init must run first because the later setup methods dereference the
     * views it finds. initializeComponent must run before authenticationIsPinOrOTP and the first
     * request, which read database, storePreference and tempGeneralList. showMoreAction sets limit
     * to 5 before getUserAccountInfo sends the first page request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        getIntentData();
        init();
        initializeComponent();
        urlInit();
        showMoreAction();
        setHeaderTitle();
        setWalletImage();
        buttonBack();
        buttonContacts();
        buttonContinue();
        authenticationIsPinOrOTP();



        // The account spinner and the first beneficiary page are set up only when a connection is
        // detected. Offline, the spinner gets no adapter.
        if (internetDetector.isConnectedToInternet(this, alert)) {
            getUserAccountInfo();
        }

    }

    /**
     * The three checks are independent. If the user list is empty, authenticationMode stays empty,
     * no layout visibility changes and otpChannel stays null.
     */
    private void authenticationIsPinOrOTP() {
        if (!database.getUserGeneralInfoList().isEmpty()) {
            tempGeneralList = database.getUserGeneralInfoList();
            authenticationMode = tempGeneralList.get(0).getAuthenticationMode();
        }
        // otp shows only the OTP layout, pin shows only the PIN layout, and otp_pin shows both.
        // Only the pin mode sets the channel to "pin"; the other two start on "sms".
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

    private void setHeaderTitle() {
        // A missing wallet_type extra leaves walletType null, and the title then keeps the empty
        // headerTitle.
        headerTitle = walletType != null ? walletType : headerTitle;
        TextView title = findViewById(R.id.title);
        title.setText(headerTitle);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            walletType = intent.getStringExtra("wallet_type");
        }
    }

    /**
     * Sets the labels for the matching wallet title and assigns otpType, which is later sent as
     * the OTP type. Only the bKash branch hides the wallet name and the middle layout, and the
     * Rocket branch leaves the recent-contact label unchanged.
     */
    private void setWalletImage() {
        Resources resources = getResources();
        switch (walletType) {
            case "Send Money to Nagad":
                txtWalletName.setText(resources.getString(R.string.txt_send_nagad));
                etBkashOrRocketNo.setHint(resources.getString(R.string.hint_nagad));
                TextView txtRecentContact = findViewById(R.id.txt_recent_contact);
                txtRecentContact.setText("Select Nagad Beneficiary Below");
                otpType = "nagad_fund_transfer";
                break;
            case "Send Money to bKash":
                txtWalletName.setText(resources.getString(R.string.txt_send_bKash));
                etBkashOrRocketNo.setHint(resources.getString(R.string.hint_bkash));
                txtWalletName.setVisibility(View.GONE);
                findViewById(R.id.layout_middle).setVisibility(View.GONE);
                txtRecentContact = findViewById(R.id.txt_recent_contact);
                txtRecentContact.setText("Select bKash Beneficiary Below");
                otpType = "bkash";

                break;
            case "Send Money to Rocket":
                txtWalletName.setText(resources.getString(R.string.txt_send_rocket));
                etBkashOrRocketNo.setHint(resources.getString(R.string.hint_rocket));
                otpType = "rocket";
                break;
        }
    }

    //Init text views/ get IDs
    private void init() {
        // Must run before any other setup method; the fields assigned here are dereferenced
        // throughout the class.
        imgContacts = findViewById(R.id.img_contacts);
        txtAvailableBalanceOnly = findViewById(R.id.txt_balance_only);
        spinnerInputFrom = findViewById(R.id.spinner_from_acc);
        txtWalletName = findViewById(R.id.txt_wallet_name);
        etBkashOrRocketNo = findViewById(R.id.et_bkash_or_rocket_number);
        textAvlBalanceLbl=findViewById(R.id.text_avl_balnce);
        recyclerView=findViewById(R.id.list_of_recent_contacts);
        mainLayout=findViewById(R.id.main_layout_bkash_rocket);
        showmore = findViewById(R.id.showmore);
        transferLayout=findViewById(R.id.transfer_layout);
        txtRecentContactlbl=findViewById(R.id.txt_recent_contact);
        etAccountNumber = findViewById(R.id.edt_account_number);
        // Long-press is disabled on the account number field and on both input layouts.
        etAccountNumber.setLongClickable(false);
        etAccNameLayout = findViewById(R.id.et_accname_input_layout);
        etAccNameLayout.setLongClickable(false);
        etAccNumberLayout = findViewById(R.id.et_accnumber_input_layout);
        etAccNumberLayout.setLongClickable(false);
        imgProfile = findViewById(R.id.img_profile);
        otpLayout=findViewById(R.id.otpLayout);
        pinLayout=findViewById(R.id.pinLayout);
        ext_pin=findViewById(R.id.ext_pin);
    }

    //Global Variable Initialize
    public void initializeComponent() {
        // token is read once here. buttonAction is reset to "1" so that back navigation is allowed
        // until a worker marks a request in flight with "0".
        alert.sessionOut(getApplicationContext());
        htttpsClients = new HttpsClientsClass();
        blowfishTest = new BlowfishTest();
        storePreference = new SharedPreferencesClass(this);
        token = storePreference.getString("token");
        storePreference.putString("buttonAction", "1");
        dhalgorithm = new DHKEAlgorithm();
        internetDetector = new InternetConnectionDetector(this);
        // UserSingleTonDatabase
        database = UserSingleTonDatabase.getInstance();
        if (!database.getUserGeneralInfoList().isEmpty()) {
            tempGeneralList = database.getUserGeneralInfoList();
        }
    }

    private void getUserAccountInfo() {
        // The spinner is populated first on the UI thread. The beneficiary page is then fetched on
        // a new thread, which reports back through handler.
        fromAccNumber();
        Thread passDataThread = new Thread(new RocketbKashBeneficiaryList());
        passDataThread.start();
    }

    /**
     * Each URL is built once by appending a path to Configuration.BASE_URL. requestOTPUrl is used
     * by RequestOTPPostData and getBeneficiaryInfoUrl by the beneficiary page requests.
     */
    private void urlInit() {
        requestOTPUrl = Configuration.BASE_URL + "skyotp/generate";
        getbKashInfo = Configuration.BASE_URL + "bkash/get_beneficiary_info";
        getBeneficiaryInfoUrl = Configuration.BASE_URL + "beneficiary/get_beneficiary_list";
        getbKashResultUrl = Configuration.BASE_URL + "bkash/get_beneficiary_result";

    }

    //Enter valid bKash or Rocket Number
    private void buttonContinue() {
        // This click only validates the typed number. A valid number is stored through
        // setContactsNumber inside isElevenDigitNumber, and nothing else starts here. An invalid
        // length shows the toast from checkElevenDigitNumber as well as the one below.
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            String getNumber = etBkashOrRocketNo.getText().toString().trim();

            if (!getNumber.isEmpty()) {
                if (!isElevenDigitNumber(getNumber)) {
                    Toast.makeText(this, "Please, Type your valid " + walletType + " number", Toast.LENGTH_SHORT).show();
                }
            } else {
                etBkashOrRocketNo.setError("Field can not be empty!");
                Toast.makeText(this, "Please, Type Your " + walletType + " Number", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Strips parentheses, whitespace, plus signs and hyphens, then drops a leading 88 before
     * checking the length. For example, "+88 0100 000 0000" becomes "8801000000000", then
     * "01000000000", which has 11 digits and passes for bKash or Nagad. The normalised digits
     * replace the stored contact number.
     */
    private boolean isElevenDigitNumber(String getNumber) {
        String number = getNumber.replaceAll("[()\\s+-]", "");
        // A result of zero or one character gets its own wallet-specific toast and skips the
        // length check below.
        if (number.length() <= 1) {
            if (walletType.equals("Send Money to Rocket")) {
                Toast.makeText(this, "Please, Type your 12 Digit Rocket number", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, "Please, Type your 11 Digit " + "Phone number", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (number.startsWith("88")) {
            // replaceFirst removes the first "88", which is the leading pair because startsWith
            // just matched it. A Rocket number must still have 12 digits after this removal.
            String finalNumberTwo = number.replaceFirst("88", "");
            Log.d("final", "format two number: " + finalNumberTwo);

            boolean isCheckElevenDigitNumber = checkElevenDigitNumber(finalNumberTwo.length());
            if (isCheckElevenDigitNumber)
                setContactsNumber(finalNumberTwo);
            return isCheckElevenDigitNumber;
        } else {
            Log.d("final", "format one number: " + number);

            boolean isCheckElevenDigitNumber = checkElevenDigitNumber(number.length());
            if (isCheckElevenDigitNumber)
                setContactsNumber(number);
            return isCheckElevenDigitNumber;
        }
    }


    /**
     * Requires 12 digits for the Rocket title and 11 for any other title. A 10-digit input such as
     * "0100000000" fails for bKash and shows a toast naming the 11-digit rule.
     */
    private boolean checkElevenDigitNumber(int length) {
        int digitNumber;
        String eitherPhone;

        if (walletType.equals("Send Money to Rocket")) {
            digitNumber = 12;
            eitherPhone = " Rocket number";
        } else {
            digitNumber = 11;
            eitherPhone = " Phone number";
        }
        if (length == digitNumber)
            return true;
        else {
            Toast.makeText(this, "Please, Type your " + digitNumber + " Digit " + eitherPhone, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    //Get Recent Phone Book Contacts
    private void buttonContacts() {
        imgContacts.setOnClickListener(v -> {
            pickContact();
        });
    }

    private void pickContact() {
        // The picker is limited to phone-number rows, so the returned URI points at a row that has
        // both a NUMBER and a DISPLAY_NAME column.
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK);
        pickContactIntent.setDataAndType(Uri.parse("content://contacts"), ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(pickContactIntent, PICK_CONTACT_REQUEST);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == PICK_CONTACT_REQUEST) {
            if (resultCode == RESULT_OK) {
                Uri contactUri = data.getData();
                String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME};
                Cursor cursor = contactUri != null ? getContentResolver().query(contactUri, projection, null, null, null) : null;
                if (cursor != null) {
                    cursor.moveToFirst();
                    int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(numberColumn);
                    int phoneNameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    String phoneName = cursor.getString(phoneNameColumn);
                    setContactsName(phoneName);
                    setContactsNumber(number);
                    etBkashOrRocketNo.setText(number);
                    cursor.close();
                }
            }
        }
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsNumber() {
        return contactsNumber;
    }

    public void setContactsNumber(String contactsNumber) {
        this.contactsNumber = contactsNumber;
    }

    /**
     * Hides the beneficiary list and shows the transfer form. setOnClickListener replaces any
     * earlier listener, so repeated row taps never stack submit handlers. transferAmount and
     * narration are captured at click time because checkMandatoryFieldWithValidationDialog reads
     * those fields, not the views.
     */
    private void sendMoneyConfirmDialog() {
        transferLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        showmore.setVisibility(View.GONE);
        txtRecentContactlbl.setVisibility(View.GONE);

        getLayoutInflater();
        setViewsData();
        btnContinue = findViewById(R.id.btn_submit);
        // Must follow setViewsData, because that method looks up etRocketBkashName, which is
        // written here.
        isBkashOrRocketAccNameEmpty(); //if account name not available
        btnContinue.setOnClickListener(view -> {
            transferAmount = etAmount.getText().toString().trim();
            narration=etNarration.getText().toString().trim();
            buttonSubmitFromDialog();
        });
    }

    /**
     * Every branch sets the wallet hints. Only a non-empty contact name is written back into the
     * name field, over the value setViewsData already put there.
     */
    private void isBkashOrRocketAccNameEmpty() {
        if (getContactsName() == null) {
            setRocketOrBkashAccNameHint();
        } else if (getContactsName().isEmpty()) {
            setRocketOrBkashAccNameHint();
        } else {
            setRocketOrBkashAccNameHint();
            etRocketBkashName.setText(getContactsName());
        }
    }

    /**
     * Chooses the profile image and field hints by wallet title. The bKash branch also removes the
     * name field's key listener, so that name cannot be typed over, while the other titles leave
     * it editable.
     */
    private void setRocketOrBkashAccNameHint() {
        if (walletType.equals("Send Money to Rocket")) {
            imgProfile.setImageDrawable(getResources().getDrawable(R.drawable.rocket));
            getString(R.string.txt_rocket_acc_name);
            etAccNameLayout.setHint(getString(R.string.txt_rocket_acc_name));
            etAccNumberLayout.setHint("Rocket Account Number");

        }
        else if (walletType.equals("Send Money to bKash")) {
            imgProfile.setImageDrawable(getResources().getDrawable(R.drawable.bkash));
            getString(R.string.txt_bKash_acc_name);
            etAccNameLayout.setHint(getString(R.string.txt_bKash_acc_name));
            etAccNumberLayout.setHint("bkash Account Number");
            etRocketBkashName.setKeyListener(null);
        }
        else if (walletType.equals("Send Money to Nagad")) {
            imgProfile.setImageDrawable(getResources().getDrawable(R.drawable.nagad));
            getString(R.string.txt_nagad_acc_name);
            etAccNumberLayout.setHint("Nagad Account Number");
            etAccNameLayout.setHint(getString(R.string.txt_nagad_acc_name));
        }
    }

    /**
     * Looks up the form views and fills them from the contact name and number chosen in onClick or
     * the picker. It also attaches the OTP channel and account-change listeners.
     */
    private void setViewsData() {
        imgSms =  findViewById(R.id.sms);
        imgEmail =  findViewById(R.id.email);
        etAmount =  findViewById(R.id.et_amount);
        etNarration =  findViewById(R.id.et_narration);
        etRocketBkashName = findViewById(R.id.et_rocket_or_bKash_name);
        etRocketBkashName.setLongClickable(false);
        etRocketBkashName.setText(getContactsName());
        etAccountNumber.setText(getContactsNumber());
        checkBoxClickListener();
        defaultOtpListener();
        accountNumberChangeListener();
    }


    //Change Rocket or bKash Account Number
    private void accountNumberChangeListener() {
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                beneficiaryListShow();
            }
        });

        // Because the field cannot take focus, a tap opens the beneficiary list instead of the
        // keyboard; the number is changed only by picking another row.
        etAccountNumber.setFocusable(false);
        etAccountNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             beneficiaryListShow();
            }
        });
    }
    /**
     * Shows the list again and sets "show more" visible only while offset is below total. It
     * depends on total having been set by a successful page load.
     */
    public void beneficiaryListShow()
    {
        recyclerView.setVisibility(View.VISIBLE);
        txtRecentContactlbl.setVisibility(View.VISIBLE);
        if (offset >= Integer.parseInt(total)) {
            showmore.setVisibility(View.GONE);
        } else {
            showmore.setVisibility(View.VISIBLE);
        }
        transferLayout.setVisibility(View.GONE);
    }

    /**
     * Only resets the icons to the SMS-active look; otpChannel keeps whatever value it already
     * had.
     */
    private void defaultOtpListener() {
        imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
        imgSms.setImageResource(R.drawable.ic_sms_light_active);
    }

    /**
     * Each tap swaps the active icon and sets otpChannel to sms or email, overriding the value
     * authenticationIsPinOrOTP chose, including "pin".
     */
    public void checkBoxClickListener() {

        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
                imgSms.setImageResource(R.drawable.ic_sms_light_active);
                otpChannel = "sms";
            }
        });

        imgEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgEmail.setImageResource(R.drawable.ic_email_light_active);
                imgSms.setImageResource(R.drawable.ic_sms_light_inactive);
                otpChannel = "email";

            }
        });

    }

    /**
     * Checks connectivity first, then runs the field validation, and opens the confirmation dialog
     * only when the narration check also passes. It returns true whenever the mandatory checks
     * pass.
     */
    public boolean buttonSubmitFromDialog() {

        if ((!internetDetector.isConnectedToInternet())) {
            alert.showAlertDialog(this, "Internet Connection Error",
                    "Please connect to Internet", false);
            return false;
        }
        if (checkMandatoryFieldWithValidationDialog()) {
            if (isNarrationTextValid(narration)) {
                requestForConfirmDialog();
            }
            return true;
        } else {
            Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    /**
     * Accepts any text Double.parseDouble can parse, so "1e3" counts as a valid amount of 1000.
     */
    private boolean isValidAmount(String amount) {
        try {
            Double.parseDouble(amount);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Runs every check even after one fails, so all field errors appear at once. It returns true
     * only if no check cleared isDialogBoxValid.
     */
    private Boolean checkMandatoryFieldWithValidationDialog() {

        int spinnerfrompos = spinnerInputFrom.getSelectedItemPosition();
        Boolean isDialogBoxValid = Boolean.valueOf(true);

        // Position 0 is the spinner's placeholder entry, not an account.
        if (spinnerfrompos == 0) {
            Toast.makeText(this, "Select Account number", Toast.LENGTH_SHORT).show();
            spinnerInputFrom.setBackgroundResource(R.drawable.button_error);
            isDialogBoxValid = Boolean.valueOf(false);
        }

        if (transferAmount.length() < 1) {
            etAmount.setError("Field cannot be left blank.");
            isDialogBoxValid = Boolean.valueOf(false);
        }
        else if (!isValidAmount(transferAmount)) {
            etAmount.setError("Please, enter a valid amount.");
            isDialogBoxValid = Boolean.valueOf(false);
        }
        else {
            // Limits are inclusive. Every title needs at least 50, so 50 passes and 49.99 fails.
            // Rocket caps at 5000 and the other two at 10000, so 10000 passes for bKash but fails
            // for Rocket.
            if (walletType.equals("Send Money to Rocket")) {
                double balance = Double.parseDouble(etAmount.getText().toString().trim());
                if (balance < 50) {
                    etAmount.setError("Amount should be minimum TK. 50");
                    Toast.makeText(this, "Amount should be minimum TK. 50", Toast.LENGTH_SHORT).show();
                    isDialogBoxValid = false;
                }
                if (balance > 5000) {
                    etAmount.setError("Amount should be maximum TK. 5000");
                    Toast.makeText(this, "Amount should be maximum TK. 5000", Toast.LENGTH_SHORT).show();
                    isDialogBoxValid = false;
                }
            } else if (walletType.equals("Send Money to bKash")) {
                double balance = Double.parseDouble(etAmount.getText().toString().trim());
                if (balance < 50) {
                    etAmount.setError("Amount should be minimum TK. 50");
                    Toast.makeText(this, "Amount should be minimum TK. 50", Toast.LENGTH_SHORT).show();
                    isDialogBoxValid = false;

                }
                if (balance > 10000) {
                    etAmount.setError("Amount should be maximum TK. 10000");
                    Toast.makeText(this, "Amount should be maximum TK. 10000", Toast.LENGTH_SHORT).show();
                    isDialogBoxValid = false;
                }
            }
            else if (walletType.equals("Send Money to Nagad")) {
                double balance = Double.parseDouble(etAmount.getText().toString().trim());
                if (balance < 50) {
                    etAmount.setError("Amount should be minimum TK. 50");
                    Toast.makeText(this, "Amount should be minimum TK. 50", Toast.LENGTH_SHORT).show();

                    isDialogBoxValid = false;
                }
                if (balance > 10000) {
                    etAmount.setError("Amount should be maximum TK. 10000");
                    Toast.makeText(this, "Amount should be maximum TK. 10000", Toast.LENGTH_SHORT).show();
                    isDialogBoxValid = false;
                }
            }

        }


        // An empty narration is rejected here, even though isNarrationTextValid on its own accepts
        // empty text.
        if (narration.isEmpty()) {
            etNarration.setError("Please, write a narration");
            isDialogBoxValid = Boolean.valueOf(false);
        }

        // The PIN field is required in every mode except otp, which includes pin, otp_pin and an
        // empty mode.
        if((ext_pin.getText().toString().isEmpty())&&(!authenticationMode.equals("otp"))){
            ext_pin.setError("Pin is required!");
            isDialogBoxValid = Boolean.valueOf(false);
        }

        if (!isNarrationTextValid(narration)) {
            etNarration.setError("Special character not allowed in narration fields");
            isDialogBoxValid = Boolean.valueOf(false);
        }

        // On success, the trimmed name becomes contactsName, which is later sent as
        // rocket_bKash_name.
        if (etRocketBkashName.getText().toString().trim().isEmpty()) {
            etRocketBkashName.setError("Please, write your " + walletType + "Account Name");
            isDialogBoxValid = Boolean.valueOf(false);
        } else
            setContactsName(etRocketBkashName.getText().toString().trim());

        try {
            // A readable balance below 1 is rejected whatever the amount. A larger shortfall is
            // caught only at confirmation, through amountAfterTransfer and accNegBalCheck.
            if (Double.parseDouble(currentBalance) < 1) {
                Toast.makeText(this, "Insufficient source balance.", Toast.LENGTH_SHORT).show();
                isDialogBoxValid = Boolean.valueOf(false);
            }
        } catch (Exception e) {
            // no readable balance yet
            isDialogBoxValid = Boolean.valueOf(false);
        }

        return isDialogBoxValid;
    }

    /**
     * First pass: the text must be either a single non-word character or a run of letters, digits
     * and spaces. "Rent May" passes, and "a,b" fails with the special-character toast. Second
     * pass: the length must be 1 to 35, because \W covers the space. A 36-letter narration fails
     * with the length toast.
     */
    private boolean isNarrationTextValid(String narration) {
        Pattern pt = Pattern.compile("[\\W]|([a-zA-Z0-9 ]+)");
        Matcher mt = pt.matcher(narration);
        boolean isNarrationTextValid = mt.matches();
        if (narration.isEmpty())
            isNarrationTextValid = true;
        else if (isNarrationTextValid) {
            Pattern p = Pattern.compile("[0-9a-zA-Z\\W]{1,35}");
            Matcher m = p.matcher(narration);
            isNarrationTextValid = m.matches();
            if (!isNarrationTextValid)
                Toast.makeText(getBaseContext(), "Maximum 35 Character allowed in narration fields", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getBaseContext(), "Special character not allowed in narration fields", Toast.LENGTH_LONG).show();
        }
        return isNarrationTextValid;
    }

    public void fromAccNumber() {
        // The adapter comes from AccountNumberGenerator.getAccountList. The listener indexes
        // AccountNumberGenerator.accountNumberList with the same spinner position, so the two must
        // line up, with the placeholder at 0.
        spinnerInputFrom.setAdapter(AccountNumberGenerator.getAccountList(this, true, "account_number",false,""));
        spinnerInputFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerInputFrom.setBackgroundResource(R.drawable.background_edittext);
                if (position != 0) {
                    accNo = AccountNumberGenerator.accountNumberList.get(position).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(position).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(position).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(position).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(position).getAccName();
                    // currentBalance is cleared here; until the callback returns, no balance is
                    // held for the new account.
                    currentBalance = null;
                    txtAvailableBalanceOnly.setText("");
                    textAvlBalanceLbl.setText("");

                    if (!internetDetector.isConnectedToInternet()) {
                        alert.showAlertDialog(SendMoney.this, "Internet Connection Error",
                                "Please connect to Internet", false);
                        return;
                    }
                    // The balance arrives later through the callback, which sets currentBalance
                    // and the "BDT" label. Until it arrives, validation fails on the null balance.
                    AccountNumberGenerator.getAccountBalance(SendMoney.this, accId, type, accNo, new AccountNumberGenerator.CallBackForBalance() {
                        @Override
                        public void getBalance(String balance, String accountNumber) {
                            currentBalance = balance;
                            String availableBalance = "BDT " + Configuration.changeAnnotation(balance);
                            txtAvailableBalanceOnly.setText(availableBalance);
                        }
                    });


                } else {

                    txtAvailableBalanceOnly.setText("");
                    textAvlBalanceLbl.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void buttonBack() {
        ImageView imgBack = findViewById(R.id.back);
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void goBack() {
        // buttonAction "1" means idle, and the workers set "0" while a request runs. During a
        // request, back is refused while online and allowed when offline; when idle, back always
        // works.
        if (!storePreference.getString("buttonAction").equals("1")) {
            if (!internetDetector.isConnectedToInternet()) {
                super.onBackPressed();
            } else {
                Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    /**
     * Builds the summary from the already-validated strings. amountAfterTransfer is the balance
     * minus the amount, so 1200.50 minus 500 gives 700.5. It runs only after validation succeeded,
     * which guarantees that both currentBalance and transferAmount parse.
     */
    private void requestForConfirmDialog() {
        List<LabelValuePairModel> labelValuePairList = new ArrayList<>();
        amountAfterTransfer = Double.parseDouble(currentBalance) - Double.parseDouble(transferAmount);
        String amntTransferString = String.valueOf(amountAfterTransfer);
        amntTransferString = Configuration.changeAnnotation(amntTransferString);
        destinationAccountString = getContactsNumber();
        amountString = transferAmount;
        labelValuePairList.add(new LabelValuePairModel("Account Name", accName));
        labelValuePairList.add(new LabelValuePairModel("From Account", accNo));
        labelValuePairList.add(new LabelValuePairModel("To", destinationAccountString));
        labelValuePairList.add(new LabelValuePairModel("Available Balance", "BDT " + Configuration.changeAnnotation(currentBalance)));
        labelValuePairList.add(new LabelValuePairModel("Amount available after transfer", "BDT " + amntTransferString));
        labelValuePairList.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(transferAmount)));
        ConfirmationDialogClass.confirmDialog(this, labelValuePairList, headerTitle, new ConfirmationDialogClass.CallBackForOtp() {
            @Override
            public void confirmButtonClick() {
                // A negative remaining balance is allowed only when accNegBalCheck accepts the
                // source account number; otherwise the transfer stops with an alert.
                if ((amountAfterTransfer < 0) && !accNegBalCheck.accountNegativeBalanceCheck(accNo)) {
                    alert.showAlertDialog(SendMoney.this, ("Transfer Error"),
                            ("Sorry, "
                                    + " insufficient Balance"),
                            false);
                    return;
                } else {
                    if ((!internetDetector.isConnectedToInternet())) {
                        alert.showAlertDialog(SendMoney.this, "Internet Connection Error",
                                "Please connect to Internet", false);
                        return;
                    } else {

                        goForOTP();
                    }
                }
            }
        });
    }
    /**
     * Posts the OTP type and channel through EfPostReqWithUserCredHTTP. The response callback
     * builds the Bundle and opens FundTranasferOTPActivity, and the request's error and progress
     * events map onto the alert and the uiInvisible and uiVisible helpers.
     */
    void goForOTP()
    {
        efPostReqWithUserCredHTTP=new EfPostReqWithUserCredHTTP(this,"");

        List<NameValuePair> subDataparams = new ArrayList<>(20);
        subDataparams.add(new BasicNameValuePair("otpType",otpType));
        subDataparams.add(new BasicNameValuePair("otp_channel",otpChannel));

        String otpUrl = Configuration.BASE_URL + "skyotp/generate";
        efPostReqWithUserCredHTTP.PostForReqData(otpUrl, subDataparams,new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String data) {
                try {
                    jObj = new JSONObject(data);

                    // optString yields an empty string when otp_id is absent, so the next screen
                    // still starts, with an empty otpId.
                    otpId = jObj.optString("otp_id");
                    Bundle bundle = new Bundle();
                    bundle.putString("otpChannel", otpChannel);

                    bundle.putString("header_text", headerTitle);
                    // For the Nagad and bKash titles this chain yields the same strings
                    // setWalletImage stored in otpType, so the bundle's otpType always matches
                    // what was just sent.
                    if(walletType.equals("Send Money to Nagad"))
                        bundle.putString("otpType", "nagad_fund_transfer");
                    else if(walletType.equals("Send Money to bKash"))
                        bundle.putString("otpType", "bkash");
                    else
                    bundle.putString("otpType", otpType);

                    bundle.putString("amount", amountString);
                    bundle.putString("to_acc", destinationAccountString);
                    bundle.putString("otpId", otpId);
                    bundle.putString("narration",narration);
                    // A second putString under "amount" replaces the first. Both hold the same
                    // text, since requestForConfirmDialog copied transferAmount into amountString.
                    bundle.putString("amount",transferAmount);
                    bundle.putString("rocket_bKash_name",getContactsName());

                    // Rocket sends accId as from_acc, while the other two titles send accNo.
                    // bKash's account_type "11" matches the trn_type used for that wallet in the
                    // beneficiary request.
                    if(walletType.equals("Send Money to Rocket"))
                    {
                        bundle.putString("transferType", "bKashRocketTransfer");
                        bundle.putString("account_type", "rocket");
                        bundle.putBoolean("fromCreditCard", true);
                        bundle.putString("from_acc", accId);
                        bundle.putString("typeTagName", "Rocket");
                    }
                    else if(walletType.equals("Send Money to Nagad"))
                    {
                        bundle.putString("transferType", "nagadTransfer");
                        bundle.putString("from_acc", accNo);
                        bundle.putString("typeTagName", "Nagad");
                    }
                    else
                    {
                        bundle.putString("transferType", "bkashTransfer");
                        bundle.putString("account_type", "11");
                        bundle.putBoolean("fromCreditCard", true);
                        bundle.putString("from_acc", accNo);
                        bundle.putString("typeTagName", "bKash");

                    }


                    bundle.putString("account_number",accNo);

                    // The contents of ext_pin travel under a key chosen by the authentication
                    // mode. An empty mode adds none of these keys.
                    if (authenticationMode.equals("otp")) {
                        bundle.putString("authenticationOtp", ext_pin.getText().toString());
                    }
                    else if (authenticationMode.equals("pin")) {
                        bundle.putString("authenticationPIN", ext_pin.getText().toString());
                    }
                    else if (authenticationMode.equals("otp_pin")) {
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
            public void getErrorResponse(String title,String message) {
                alert.showAlertDialog(SendMoney.this, title,
                        message, false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(SendMoney.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(SendMoney.this);
            }
        });
    }


    /**
     * Sets the page size and wires "show more". A tap fetches the next page only while offset is
     * below total; otherwise it just hides the button.
     */
    public void showMoreAction() {
        this.limit = 5;

        showmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (offset < Integer.parseInt(total)) {
                    Thread passDataThread = new Thread(new RocketbKashBeneficiaryList());
                    passDataThread.start();
                } else {
                    showmore.setVisibility(View.GONE);
                }


            }
        });

    }

    @Override
    public void onClick(View view, int position,String key) {
        transferLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        String benfName = beneficiaryList.get(position).getName();
        String accNO = beneficiaryList.get(position).getAccountNo();
        setContactsName(benfName);
        setContactsNumber(accNO);
        if(walletType.equals("Send Money to bKash")||walletType.equals("Send Money to Nagad")){
            setContactsName(beneficiaryList.get(position).getRcvr_name());
        }


        Log.e("recyclerview click", String.valueOf(position));
        sendMoneyConfirmDialog();
    }

    /**
     * Fetches one beneficiary page off the main thread. The request and its parsing run here, and
     * every view and list change is posted to handler.
     */
    private class RocketbKashBeneficiaryList implements Runnable {


        @Override
        public void run() {
            // Hides the UI and marks buttonAction "0" through the handler, so this can run after
            // the network work below has already started.
            handler.post(new Runnable() {
                public void run() {
                    InternetConnectionDetector.uiInvisible(SendMoney.this);
                    storePreference.putString("buttonAction", "0");
                }
            });

            // Rows are collected here and merged into beneficiaryList only in the posted runnable,
            // so the adapter's list changes only on the UI thread.
            final ArrayList<BeneficiaryAccountInfo> pageList = new ArrayList<>();
            try {

                List<NameValuePair> dataOutside = new ArrayList<>(20);
                // Outer fields are encrypted with Configuration.ENCRYPTION_KEY. Inner fields,
                // including the token and paging values, are encrypted with a key derived from the
                // stored dh_a_value and dh_b_value.
                dataOutside.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                dataOutside.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));                //imei number
                List<NameValuePair> dataInside = new ArrayList<>(20);
                dataInside.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                dataInside.add(new BasicNameValuePair("token", storePreference.getString("token")));
                dataInside.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                dataInside.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                // offset and limit select the next slice. With limit 5, the second tap asks for
                // offset 5.
                dataInside.add(new BasicNameValuePair("offset", String.valueOf(offset)));
                dataInside.add(new BasicNameValuePair("limit", String.valueOf(limit)));
                // The trn_type sent depends on the wallet title. The final else covers Nagad and
                // any other title.
                if (walletType.equals("Send Money to Rocket")) {
                    dataInside.add(new BasicNameValuePair("trn_type", "rocket"));
                } else if (walletType.equals("Send Money to bKash")) {
                    dataInside.add(new BasicNameValuePair("trn_type", "11"));
                }
                else {
                    dataInside.add(new BasicNameValuePair("trn_type", "nagad"));
                }
                List<NameValuePair> params = new ArrayList<>(20);
                IvParameterSpec ivOut, ivInside;
                // Each ivBase64Encode call directly follows its ivGenerator call, and its result
                // is sent beside the data encrypted with that IV.
                ivOut = blowfishTest.ivGenerator();
                String ivOutBase64 = blowfishTest.ivBase64Encode();
                String data_out_encrypted;
                data_out_encrypted = blowfishTest.encrypt(dataOutside, Configuration.ENCRYPTION_KEY, ivOut);
                params.add(new BasicNameValuePair("post_data_out", data_out_encrypted));
                params.add(new BasicNameValuePair("iv_out", ivOutBase64));

                ivInside = blowfishTest.ivGenerator();
                String ivInBase64 = blowfishTest.ivBase64Encode();
                String dhavalue = storePreference.getString("dh_a_value");
                String dhbvalue = storePreference.getString("dh_b_value");
                // The derived key is kept in the shared encryption_key field and reused to decrypt
                // this request's response. RequestOTPPostData writes the same field.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dhbvalue, dhavalue);
                String data_in_encrypted = blowfishTest.encrypt(dataInside, encryption_key, ivInside);
                params.add(new BasicNameValuePair("post_data_in", data_in_encrypted));
                params.add(new BasicNameValuePair("iv_in", ivInBase64));

                URL url = new URL(getBeneficiaryInfoUrl);
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, params);
                StringBuilder sb = new StringBuilder();
                try {
                    // Reads the body as ISO-8859-1 in a buffer of 8 characters. readLine drops
                    // line breaks, which JSON parsing tolerates. The finally block closes the
                    // stream even if reading fails.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1), 8);
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    inputStream.close();
                }
                serverResposnse = sb.toString();
                // The envelope carries ciphertext under "response" and its Base64 IV under "iv".
                // Both are decrypted with the inner key.
                JSONObject jsonObject = new JSONObject(serverResposnse);
                String response = jsonObject.getString("response");
                String iv = jsonObject.getString("iv");
                IvParameterSpec ivParameterSpec = blowfishTest.ivBase64Decode(iv);
                String server_response_decrypted = blowfishTest.decrypt(response, encryption_key, ivParameterSpec);


                jObj = new JSONObject(server_response_decrypted);

                // status, total, errorReason and warning are overwritten for each entry, so the UI
                // runnable sees the last entry's values.
                JSONArray ja = jObj.getJSONArray("get_beneficiary_list");
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject logObj = ja.getJSONObject(i);
                    status = logObj.getString(KEY_ISSUCCESS);
                    if (status.equals("Y")) {
                        // A successful entry replaces the stored token with the server's new one.
                        newtoken = logObj.getString("TOKEN");
                        storePreference.putString("token", newtoken);

                        JSONArray resultArray = logObj.optJSONArray("DATA");

                        total = logObj.getString("TOTAL");
                        for (int j = 0; j < resultArray.length(); j++) {
                            JSONObject resultObj = resultArray.getJSONObject(j);
                            String strAccountNumber = resultObj.getString("accountNumber");
                            String strName = resultObj.getString("name");
                            String rcvrName = resultObj.getString("rcvrName");
                            String sendMoneyType=resultObj.getString("trnType");


                            pageList.add(new BeneficiaryAccountInfo(strAccountNumber, strName,sendMoneyType,rcvrName));


                        }
                    } else {
                        // The reason and warning are saved for the UI runnable. The token is still
                        // rotated unless the reason is one of the three codes, which carry no
                        // token update.
                        errorReason = logObj.getString(KEY_REASON);
                        warning = logObj.getString(KEY_WARNING);
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                        } else {
                            newtoken = logObj.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                // Result is empty whenever parsing finished, even if the server reported failure.
                // The UI runnable separates that case through status.
                Result = "";
            } catch (JSONException err) {
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            }
            // Restores the UI and buttonAction, then appends any rows parsed before an exception,
            // before deciding between an error dialog and a list update.
            handler.post(new Runnable() {
                public void run() {
                    InternetConnectionDetector.uiVisible(SendMoney.this);
                    storePreference.putString("buttonAction", "1");
                    beneficiaryList.addAll(pageList);
                    if (Result.equals("JSONException")) {
                        alert.showAlertDialog(SendMoney.this,
                                getString(R.string.errorHeaderjson), getString(R.string.errorMessagejson),
                                false);
                    } else if (Result.equals("Exception")) {
                        alert.showAlertDialog(SendMoney.this,
                                getString(R.string.errorHeader), getString(R.string.errorMessage),
                                false);
                    } else if (!"Y".equals(status)) {
                        // Reached when the page request fails. The three codes delete the stored user
                        // detail and send the user to LoginActivity; any other reason shows the
                        // warning through showAlertDialogFinish.
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(SendMoney.this,
                                    getString(R.string.errorHeader), warning, "Logout", false,LoginActivity.class);
                        } else {
                            alert.showAlertDialogFinish(SendMoney.this, "Attention!",
                                    warning, "Ok", false);
                        }

                    } else {
                        // Offset advances by limit only after a page parsed without exception and
                        // reported success. With limit 5 and TOTAL 12, offsets go 0, 5, 10,
                        // 15, and "show more" hides once 15 reaches 12.
                        offset = offset + limit;

                        if(offset>=Integer.parseInt(total))
                        {
                            showmore.setVisibility(View.GONE);

                        }
                        else
                        {
                            showmore.setVisibility(View.VISIBLE);

                        }

                        // The adapter and layout manager are created on the first successful page.
                        // Later pages only notify, because the adapter shares beneficiaryList.
                        if (adapter == null) {
                            adapter = new RocketBkashBenAdapter(SendMoney.this, beneficiaryList);
                            adapter.setClickListener(SendMoney.this);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setLayoutManager(new LinearLayoutManager(SendMoney.this));
                        }
                        else {
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            });
        }
    }

    /**
     * Requests an OTP through the same two-layer encrypted POST as the beneficiary fetch. On
     * success it opens FundTranasferOTPActivity with the transfer bundle; on failure it shows an
     * alert that leads to LoginActivity or MyWallet.
     */
    private class RequestOTPPostData implements Runnable {


        @Override
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    InternetConnectionDetector.uiInvisible(SendMoney.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            // startTime and stopTime bracket the request and the response read, and only the
            // elapsed time is logged.
            startTime = System.currentTimeMillis();
            try {

                List<NameValuePair> dataOutside = new ArrayList<>(20);
                dataOutside.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                dataOutside.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));                //imei number

                List<NameValuePair> dataInside = new ArrayList<>(20);
                // Besides the list request's identifiers, cf_id, otpType and otp_channel go into
                // the inner encrypted data.
                dataInside.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
                dataInside.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                // Sends the same otpType strings as goForOTP: fixed values for Nagad and bKash,
                // and the field otpType otherwise.
                if(walletType.equals("Send Money to Nagad"))
                    dataInside.add(new BasicNameValuePair("otpType","nagad_fund_transfer"));
                else if(walletType.equals("Send Money to bKash") )
                    dataInside.add(new BasicNameValuePair("otpType","bkash"));                else
                    dataInside.add(new BasicNameValuePair("otpType",otpType));
                dataInside.add(new BasicNameValuePair("otp_channel", otpChannel));
                dataInside.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                dataInside.add(new BasicNameValuePair("token", storePreference.getString("token")));
                dataInside.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                List<NameValuePair> params = new ArrayList<>(20);
                IvParameterSpec ivOut, ivInside;
                ivOut = blowfishTest.ivGenerator();
                String ivOutBase64 = blowfishTest.ivBase64Encode();
                String data_out_encrypted;
                data_out_encrypted = blowfishTest.encrypt(dataOutside, Configuration.ENCRYPTION_KEY, ivOut);
                params.add(new BasicNameValuePair("post_data_out", data_out_encrypted));
                params.add(new BasicNameValuePair("iv_out", ivOutBase64));

                ivInside = blowfishTest.ivGenerator();
                String ivInBase64 = blowfishTest.ivBase64Encode();
                String dhavalue = storePreference.getString("dh_a_value");
                String dhbvalue = storePreference.getString("dh_b_value");
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dhbvalue, dhavalue);
                String data_in_encrypted = blowfishTest.encrypt(dataInside, encryption_key, ivInside);
                params.add(new BasicNameValuePair("post_data_in", data_in_encrypted));
                params.add(new BasicNameValuePair("iv_in", ivInBase64));

                URL url = new URL(requestOTPUrl);
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, params);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1), 8);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();
                serverResposnse = sb.toString();
                Log.e("et from server: ", serverResposnse);

                stopTime = System.currentTimeMillis();
                elapsedTime = stopTime - startTime;
                Log.e("total time : ", String.valueOf(elapsedTime));

                JSONObject jsonObject = new JSONObject(serverResposnse);
                String response = jsonObject.getString("response");
                String iv = jsonObject.getString("iv");
                IvParameterSpec ivParameterSpec = blowfishTest.ivBase64Decode(iv);
                String server_response_decrypted = blowfishTest.decrypt(response, encryption_key, ivParameterSpec);
                // This local jObj shadows the field, so the response parsed by goForOTP stays in
                // the field.
                JSONObject jObj = new JSONObject(server_response_decrypted);
                JSONArray ja = jObj.getJSONArray("generate");
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject logObj = ja.getJSONObject(i);
                    // The last entry's ISSUCCESS decides the UI branch. On success, the token is
                    // rotated and otp_id is kept for the bundle.
                    transactionStatus = logObj.getString(KEY_ISSUCCESS);
                    Log.e("transactionStatus", transactionStatus);
                    if (transactionStatus.equals("Y")) {
                        newtoken = logObj.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        otpId = logObj.getString("otp_id");

                    } else {
                        errorReason = logObj.getString(KEY_REASON);
                        warning = logObj.getString(KEY_WARNING);
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                        } else {
                            newtoken = logObj.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                Result = "";
            } catch (Exception e) {
                // Any failure, including a JSON parse error, is reported under the single
                // "Exception" result.
                Result = "Exception";
            }
            handler.post(new Runnable() {
                public void run() {
                    InternetConnectionDetector.uiVisible(SendMoney.this);
                    storePreference.putString("buttonAction", "1");
                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(SendMoney.this, getString(R.string.errorHeader), getString(R.string.errorMessage),
                                false);
                    } else if (transactionStatus.equals("Y")) {
                        //Start OTP verification

                        Bundle bundle = new Bundle();
                        bundle.putString("otpChannel", otpChannel);
                        bundle.putString("header_text", headerTitle);
                        if(walletType.equals("Send Money to Nagad"))
                            bundle.putString("otpType", "nagad_fund_transfer");
                        else if(walletType.equals("Send Money to bKash"))
                            bundle.putString("otpType", "bkash");
                        else
                            bundle.putString("otpType", otpType);
                        bundle.putString("amount", amountString);
                        bundle.putString("to_acc", destinationAccountString);
                        bundle.putString("otpId", otpId);
                        bundle.putString("narration",narration);
                        bundle.putString("amount",transferAmount);
                        bundle.putString("rocket_bKash_name",getContactsName());
                        if(walletType.equals("Send Money to Rocket"))
                        {
                            bundle.putString("transferType", "bKashRocketTransfer");
                            bundle.putString("account_type", "rocket");
                            bundle.putBoolean("fromCreditCard", true);
                            bundle.putString("from_acc", accId);
                            bundle.putString("typeTagName", "Rocket");
                        }
                        else if(walletType.equals("Send Money to Nagad"))
                        {
                            bundle.putString("transferType", "nagadTransfer");
                            bundle.putString("from_acc", accNo);
                            bundle.putString("typeTagName", "Nagad");
                        }
                        else
                        {
                            bundle.putString("transferType", "bkashTransfer");
                            bundle.putString("account_type", "11");
                            bundle.putBoolean("fromCreditCard", true);
                            bundle.putString("from_acc", accNo);
                            bundle.putString("typeTagName", "bKash");
                        }

                        bundle.putString("account_number",accNo);




                        Intent intent = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // The three session codes delete the stored user detail and log out. Any
                        // other failure shows "OTP request failed." followed by the warning, and
                        // its Done button leads to MyWallet.
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(SendMoney.this, getString(R.string.errorHeader),
                                    warning, "Logout",
                                    false, LoginActivity.class);
                        } else {
                            alert.showAlertDialogIntentOnlyConfirm(SendMoney.this, getString(R.string.errorHeader),
                                    "OTP request failed.  " + warning, "Done",
                                    false, MyWallet.class);
                        }

                    }
                }
            });
        }
    }

}
