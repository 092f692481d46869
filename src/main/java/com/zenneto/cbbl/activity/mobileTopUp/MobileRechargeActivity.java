/*
 * Runs the mobile top-up screen. It fills the recipient number from intent extras, from a contact
 * picked by list position, or from the stored default number, then marks an operator from the
 * number's three-digit prefix. It loads the source accounts into a spinner and fetches the chosen
 * account's balance asynchronously. On submit it validates the form and shows a confirmation
 * dialog, then runs three chained server requests: OTP generation, top-up info and top-up payment.
 * The entered PIN is sent as the OTP value. The fields for operator, connection type, account,
 * balance and OTP id are shared between the listeners and the network callbacks, and the balance
 * must arrive before confirmation can start.
 */
package com.zenneto.cbbl.activity.mobileTopUp;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.configurationAndSettings.AccountNegativeBalanceCheckClass;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.AllContactSingleTon;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.databinding.ActivityMobileRechargeBinding;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.ModelContacts;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields because click listeners, text watchers and asynchronous response
 * callbacks each read and write the same values, such as the selected operator code and the
 * account id.
 */
public class MobileRechargeActivity extends AppCompatActivity {

    /**
     * Request code given to startActivityForResult by pickContact, so the returned result can be
     * matched to this pick.
     */
    private static final int PICK_CONTACT_REQUEST = 1;
    private ActivityMobileRechargeBinding mBinding;
    /**
     * Raw recipient number from the intent, the contact list or the stored preference.
     * filterNumber writes a normalised copy into the recipient field, and getOperatorNumberCode
     * reads this raw value.
     */
    private String mobileNumber;
    /**
     * Two-letter operator code ("GP", "BL", "RB", "TT" or "AT") sent as operator_id. An empty
     * value means no operator is chosen, which checkFieldValidation rejects. Only "GP" enables the
     * third connection type.
     */
    private String mSelectedOperatorIndex = "";
    private String[] operatorsArray;
    /**
     * Used for the sessionOut calls and for the error dialogs shown by the confirmation and OTP
     * callbacks.
     */
    AlertDialogManager alert = new AlertDialogManager();
    private AlertDialogManager alertDialogManager = new AlertDialogManager();
    InternetConnectionDetector internetDetector;
    private Handler handler = new Handler();
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    private UserSingleTonDatabase database;
    /**
     * Holds "prepaid", "postpaid" or the third type, set only through connectionTypeListener and
     * sent as connection_type.
     */
    private String mConnectionType;
    private boolean isComeFromOtp;
    private boolean mIsSelectedFromBeneficiary;
    private String mSelectedAccId;
    private String mSelectedAcc;
    private SharedPreferencesClass storePreference;
    /**
     * Amount parsed as a double in requestForConfirmDialog and reused in the success message. For
     * example, "50" becomes 50.0, so the text reads "BDT 50.0".
     */
    private double transferBalance;
    /**
     * for https client
     */
    DHKEAlgorithm dhalgorithm;
    HttpsClientsClass htttpsClients;
    BlowfishTest blowfishTest;
    Boolean otpChecked;
    private String otpValue;
    /**
     * Filled from otp_id in the OTP generation response and sent with the payment request.
     */
    private String otpId;
    public static final String COME_FROM_BILLS_PAY_EXTRA = "come_from_intent_extra";
    private EditText etRecipientNo;
    private String mBalance;
    /**
     * Sent as otp_channel when the OTP is generated; together with authenticationIsPinOrOTP it
     * keeps this flow in PIN mode.
     */
    private String otpChannel = "pin";
    /**
     * Sent as otpType both to OTP generation and to the payment request, so both calls name the
     * same flow.
     */
    private String otpType = "mobile_recharge";
    private int checkStatus;
    private Uri uriContact;
    String contactID;
    private final String TAG = "contact_data";
    /**
     * accNo, accType, accId, type and accName are copied from the selected spinner row. They stay
     * null until a row other than the header is chosen.
     */
    String accNo;
    String accType;
    String accId;
    String type;
    /**
     * Becomes the label of the account row in the confirmation dialog, either "From Account" or
     * "From Card", depending on the row's type.
     */
    String isFromCardAccount;
    EditText ext_pin;
    LinearLayout pinLayout;
    private String formattedDate;
    /**
     * Balance string from the asynchronous balance callback. It is reset to null on every account
     * selection, so confirmation waits until the new balance has arrived.
     */
    private String currentBalance;
    /**
     * Balance minus amount, worked out when the dialog opens. A negative value blocks the payment
     * unless accNegBalCheck allows it for the account.
     */
    Double amountAfterTransfer;
    AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass();
    /**
     * Passed to the success or fail screen as the kind of transaction.
     */
    private String typeTagName = "Mobile Recharge";


    /*--------  OTP Library Import -----------*/
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;

    String headerTitle;
    /**
     * Set to "pin" by authenticationIsPinOrOTP.
     */
    private String authenticationMode = "";

    /**
     * The binding must inflate the layout before iniUI runs, because iniUI uses both mBinding and
     * findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_recharge);
        iniUI();

    }

    /**
     * Wires every view and loads the starting data. Order matters: mobileWatcher is attached
     * before filterNumber writes the number, so writing an 11-digit number fires the watcher,
     * which marks the operator. storePreference and database are set before getDefaultNumber reads
     * them.
     */
    private void iniUI() {

        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

        mBinding.recipentNoEt.addTextChangedListener(mobileWatcher);

        // Contact list held by the singleton. The position extra indexes into it, so the list must
        // still hold the entry the previous screen chose.
        List<ModelContacts> contactsList = AllContactSingleTon.getInstance().getAllContacts();

        Intent dataFromMobileCont = getIntent();
        // A position of -1 means no contact was passed, and the name and number then come from
        // string extras instead.
        int position = dataFromMobileCont.getIntExtra("contacts_position", -1);
        // Unless this flag is true, getDefaultNumber later replaces the recipient field with the
        // stored user number. It also replaces the shown name, if one is stored.
        boolean comeFromRecentMobile = dataFromMobileCont.getBooleanExtra("from_mobile_recharge_screen", false);

        String contactsName = "";
        Bitmap immage = null;
        headerTitle = "Mobile Recharge";
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText(headerTitle);

        // Starts MobileContactsActivity on top of this screen without finishing it.
        mBinding.imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MobileRechargeActivity.this, MobileContactsActivity.class));
            }
        });

        ////////////////////////////////////////////////////////////

        if (position == -1) {
            contactsName = dataFromMobileCont.getStringExtra("contacts_name");
            mobileNumber = dataFromMobileCont.getStringExtra("mobile_number");
            immage = null;
        } else {

            ModelContacts contacts = contactsList.get(position);

            mobileNumber = contacts.getPhoneNumber();
            contactsName = contacts.getName();
            immage = contacts.getImage();
        }

        // filterNumber strips separators and a leading 88, checks the prefix, and clears the field
        // on an invalid prefix. A null number skips this.
        if (mobileNumber != null) {
            filterNumber(mobileNumber);
        }
        Log.e("test", mobileNumber + "");


        /////////////////////////////////////////////////////////////////////

        if (position != -1) {
            String operatorCode = getOperatorNumberCode();
            if (!operatorCode.isEmpty()) {
                operatorSelectorByNumberCode(operatorCode);
            }
        }

        // Defaults to prepaid. Each later operator change resets to prepaid again through
        // SkittoEnable.
        connectionTypeListener(1);

        // With no image and no name, the name view is hidden. With a name but no image, the name
        // shows beside the default contact drawable.
        if (immage == null) {

            if (contactsName == null) {

                mBinding.txtPersonName.setVisibility(View.GONE);
                mBinding.imgProfile.setImageDrawable(getResources().getDrawable(R.drawable.contact));

            } else {

                mBinding.txtPersonName.setText(contactsName);
                mBinding.imgProfile.setImageDrawable(getResources().getDrawable(R.drawable.contact));
            }

        } else {

            mBinding.txtPersonName.setText(contactsName);
            mBinding.imgProfile.setImageBitmap(immage);
        }

        ((ImageView) this.findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAction();
            }
        });

        internetDetector = new InternetConnectionDetector(this);
        // The same sessionOut call is repeated in onResume and on every user interaction.
        alert.sessionOut(this.getApplicationContext());
        storePreference = new SharedPreferencesClass(this);


        //https client

        htttpsClients = new HttpsClientsClass();
        dhalgorithm = new DHKEAlgorithm();
        blowfishTest = new BlowfishTest();

        database = UserSingleTonDatabase.getInstance();

        // The list is replaced only when the database holds entries, so an empty database keeps
        // the initial empty list.
        if(!database.getUserGeneralInfoList().isEmpty()) {
            tempGeneralList = database.getUserGeneralInfoList();
        }

        amountButtonClickListener();

        database.getUserAccountInfoList();


        // Keeps the amount to whole numbers by removing every '.'. The setText call fires this
        // watcher again, but the new text has no '.', so the loop stops. For example, typing "50."
        // leaves "50".
        mBinding.amountNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String amount = mBinding.amountNoEt.getText().toString();

                if (amount.contains(".")) {

                    Toast.makeText(MobileRechargeActivity.this, "Fraction value is prohibited", Toast.LENGTH_SHORT).show();
                    String mTemp = amount.replace(".", "");
                    mBinding.amountNoEt.setText(mTemp);

                    //if string field is not empty it will be executed here
                    if (!mTemp.isEmpty()) {
                        // When the text was only ".", it becomes empty and the cursor is not
                        // moved.
                        mBinding.amountNoEt.setSelection(mTemp.length());
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mBinding.amountNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null) {

                    event.getKeyCode();


                }
                // Returning false lets the keyboard action fall through to its default handling.
                return false;
            }
        });

        operatorsArray = new String[]{"Grameenphone", "Banglalink", "Robi", "Teletalk", "Airtel"};

        mBinding.prePaidIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectionTypeListener(1);
            }
        });

        mBinding.postPaidIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectionTypeListener(2);
            }
        });

        // The third connection type can be chosen only while "GP" is the operator. For other
        // operators the icon is dimmed and taps do nothing.
        mBinding.skittoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedOperatorIndex.equals("GP")) {
                    connectionTypeListener(3);
                }
            }
        });

        // The operator buttons pass ids 1, 2, 3, 5 and 6, which are the cases in operatorSelector.
        // Any other id would leave the operator unchanged but still reset the type to prepaid.
        mBinding.grameenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorSelector(1);
            }
        });

        mBinding.banglaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorSelector(2);
            }
        });

        mBinding.robiIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorSelector(3);
            }
        });

        mBinding.teleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorSelector(5);
            }
        });

        mBinding.airIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorSelector(6);
            }
        });


        // Validation short-circuits: when the length check fails, the field checks and their
        // messages are skipped.
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A recipient from the contact list skips the digits-only check that a typed or
                // passed-in number goes through.
                if (position != -1) {
                    if (isElevenDigitNumber() && checkFieldValidation()) {
                        requestForConfirmDialog();
                    }
                } else {

                    String mPhoneNo = mBinding.recipentNoEt.getText().toString();

                    if (phoneNumberValidation(mPhoneNo) && isElevenDigitNumber() && checkFieldValidation()) {
                        requestForConfirmDialog();
                    }
                }
            }
        });





        // The account spinner is filled only if the device is online when the screen opens.
        if (internetDetector.isConnectedToInternet(MobileRechargeActivity.this, alert)) {
            getUserAccountInfo();
        }

        if (!comeFromRecentMobile) {
            getDefaultNumber();
        }

        pinLayout = findViewById(R.id.pinLayout);
        ext_pin = findViewById(R.id.ext_pin);

        authenticationIsPinOrOTP();

    }


    /**
     * Always selects PIN mode and shows the PIN field. The PIN typed there is later sent as
     * otpValue.
     */
    private void authenticationIsPinOrOTP() {
        authenticationMode = "pin";
        pinLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Takes the name from the first general-info entry and the number from the "userMobNo1"
     * preference. The number is written to the field only when it is not empty.
     */
    private void getDefaultNumber() {

        String userName = "";

        if (!database.getUserGeneralInfoList().isEmpty()) {
            userName = database.getUserGeneralInfoList().get(0).getUserName();
        }

        mobileNumber = storePreference.getString("userMobNo1");
        storePreference.getString("userMobNo2");

        if (!userName.isEmpty()) {
            mBinding.txtPersonName.setVisibility(View.VISIBLE);
            mBinding.txtPersonName.setText(userName);
        }

        if (!mobileNumber.isEmpty()) {
            filterNumber(mobileNumber);
        }

    }

    /**
     * Id 1 is prepaid, 2 is postpaid and 3 is the third type. Each id marks its own icon and
     * unmarks the others, and any other id changes nothing.
     */
    private void connectionTypeListener(int mListenerId) {
        if (mListenerId == 1) {
            mConnectionType = "prepaid";
            mBinding.prePaidIv.setImageResource(R.drawable.prepaid_marked_ic);
            mBinding.postPaidIv.setImageResource(R.drawable.postpaid_ic);
            mBinding.skittoIv.setImageResource(R.drawable.skitto);
        } else if (mListenerId == 2) {
            mConnectionType = "postpaid";
            mBinding.prePaidIv.setImageResource(R.drawable.prepaid_ic);
            mBinding.postPaidIv.setImageResource(R.drawable.postpaid_marked_ic);
            mBinding.skittoIv.setImageResource(R.drawable.skitto);
        } else if (mListenerId == 3) {
            mConnectionType = "skitto";
            mBinding.prePaidIv.setImageResource(R.drawable.prepaid_ic);
            mBinding.postPaidIv.setImageResource(R.drawable.postpaid_ic);
            mBinding.skittoIv.setImageResource(R.drawable.skitto_selected);
        }
    }

    /**
     * Starts loading the source accounts into the spinner.
     */
    private void getUserAccountInfo() {
        fromAccNumber();

    }


    /**
     * Removes separators and one leading "88", then requires exactly 11 digits. For example, "+880
     * 1712-345678" becomes "01712345678", which is 11 digits and passes. Text shorter than two
     * characters fails with a toast.
     */
    private boolean isElevenDigitNumber() {

        String mobileNo = mBinding.recipentNoEt.getText().toString().trim();

        // strip brackets, spaces, plus and minus signs
        String mobileNoRegex = mobileNo.replaceAll("[()\\s+-]", "");

        int numberLength;
        String newMobileNumber;
        String twoLetterDigit;

        if (mobileNoRegex.length() > 1) {

            twoLetterDigit = mobileNoRegex.substring(0, 2);

            if (twoLetterDigit.equals("88")) {

                newMobileNumber = mobileNoRegex.replaceFirst("88", "");

                numberLength = newMobileNumber.length();

                Log.d("final", "format two number: " + newMobileNumber);

                return checkElevenDigitNumber(numberLength);

            } else {
                Log.d("final", "format one number: " + mobileNoRegex);
                return checkElevenDigitNumber(mobileNoRegex.length());
            }

        } else {
            Toast.makeText(MobileRechargeActivity.this, "Please, Type your valid phone number", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Passes only an exact count of 11. Any other count shows a toast and returns false.
     */
    private boolean checkElevenDigitNumber(int totalDigit) {

        if (totalDigit == 11) {
            Log.d("final", "Total Digits: " + totalDigit);
            return true;
        }else {
            Toast.makeText(MobileRechargeActivity.this, "Please, Type your 11 Digits Phone number", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Same stripping as isElevenDigitNumber, but it reads mobileNumber instead of the field and
     * returns the first three digits. For text shorter than two characters it returns an empty
     * string, which the caller skips.
     */
    private String getOperatorNumberCode() {

        // strip brackets, spaces, plus and minus signs
        String mobileNoRegex = mobileNumber.replaceAll("[()\\s+-]", "");

        String threeCodeOperator;
        String twoLetterDigit;

        if (mobileNoRegex.length() > 1) {

            twoLetterDigit = mobileNoRegex.substring(0, 2);

            if (twoLetterDigit.equals("88")) {

                String newMobileNumber = mobileNoRegex.replaceFirst("88", "");

                threeCodeOperator = newMobileNumber.substring(0, 3);

                return threeCodeOperator;
            } else {
                return mobileNoRegex.substring(0, 3);
            }

        } else {
            Toast.makeText(MobileRechargeActivity.this, "Please, Type your valid phone number", Toast.LENGTH_SHORT).show();
            return "";
        }
    }

    /**
     * Maps a three-digit prefix to an operator code and marks only that operator's icon. For
     * example, "013" or "017" gives "GP", and "014" or "019" gives "BL". An unknown prefix leaves
     * the earlier selection in place but still calls SkittoEnable.
     */
    private void operatorSelectorByNumberCode(String mCode) {
        switch (mCode) {

            case "017":
            case "013": {
                mSelectedOperatorIndex = "GP";
                // Display names build up in the map keyed by code. Choosing a new operator adds an
                // entry but never removes earlier ones.
                mOperatonNameHashMap.put("GP", "GrameenPhone");
                mBinding.grameenIv.setImageResource(R.drawable.gp_marked_ic);
                mBinding.airIv.setImageResource(R.drawable.airtel_ic);
                mBinding.robiIv.setImageResource(R.drawable.robi_ic);
                mBinding.teleIv.setImageResource(R.drawable.teletalk_ic);
                mBinding.banglaIv.setImageResource(R.drawable.banglaling_ic);
                break;
            }
            case "019":
            case "014": {
                mSelectedOperatorIndex = "BL";
                mOperatonNameHashMap.put("BL", "BanglaLink");
                mBinding.grameenIv.setImageResource(R.drawable.gp_ic);
                mBinding.airIv.setImageResource(R.drawable.airtel_ic);
                mBinding.robiIv.setImageResource(R.drawable.robi_ic);
                mBinding.teleIv.setImageResource(R.drawable.teletalk_ic);
                mBinding.banglaIv.setImageResource(R.drawable.banglalink_marked_ic);
                break;
            }
            case "018": {
                mSelectedOperatorIndex = "RB";
                mOperatonNameHashMap.put("RB", "Robi");
                mBinding.grameenIv.setImageResource(R.drawable.gp_ic);
                mBinding.airIv.setImageResource(R.drawable.airtel_ic);
                mBinding.robiIv.setImageResource(R.drawable.robi_marked_ic);
                mBinding.teleIv.setImageResource(R.drawable.teletalk_ic);
                mBinding.banglaIv.setImageResource(R.drawable.banglaling_ic);
                break;
            }
            case "015": {
                mSelectedOperatorIndex = "TT";
                mOperatonNameHashMap.put("TT", "TeleTalk");
                mBinding.grameenIv.setImageResource(R.drawable.gp_ic);
                mBinding.airIv.setImageResource(R.drawable.airtel_ic);
                mBinding.robiIv.setImageResource(R.drawable.robi_ic);
                mBinding.teleIv.setImageResource(R.drawable.teletalk_marked_ic);
                mBinding.banglaIv.setImageResource(R.drawable.banglaling_ic);
                break;
            }
            case "016": {
                mSelectedOperatorIndex = "AT";
                mOperatonNameHashMap.put("AT", "Airtel");
                mBinding.grameenIv.setImageResource(R.drawable.gp_ic);
                mBinding.airIv.setImageResource(R.drawable.airtel_marked_ic);
                mBinding.robiIv.setImageResource(R.drawable.robi_ic);
                mBinding.teleIv.setImageResource(R.drawable.teletalk_ic);
                mBinding.banglaIv.setImageResource(R.drawable.banglaling_ic);
                break;
            }
        }
        SkittoEnable(mSelectedOperatorIndex);
    }

    /**
     * Does the same as operatorSelectorByNumberCode, but is driven by the operator button ids
     * instead of a number prefix.
     */
    private void operatorSelector(int mId) {

        switch (mId) {
            case 1: {
                mSelectedOperatorIndex = "GP";
                mOperatonNameHashMap.put("GP", "GrameenPhone");
                mBinding.grameenIv.setImageResource(R.drawable.gp_marked_ic);
                mBinding.airIv.setImageResource(R.drawable.airtel_ic);
                mBinding.robiIv.setImageResource(R.drawable.robi_ic);
                mBinding.teleIv.setImageResource(R.drawable.teletalk_ic);
                mBinding.banglaIv.setImageResource(R.drawable.banglaling_ic);
                break;
            }
            case 2: {
                mSelectedOperatorIndex = "BL";
                mOperatonNameHashMap.put("BL", "BanglaLink");
                mBinding.grameenIv.setImageResource(R.drawable.gp_ic);
                mBinding.airIv.setImageResource(R.drawable.airtel_ic);
                mBinding.robiIv.setImageResource(R.drawable.robi_ic);
                mBinding.teleIv.setImageResource(R.drawable.teletalk_ic);
                mBinding.banglaIv.setImageResource(R.drawable.banglalink_marked_ic);
                break;
            }
            case 3: {
                mSelectedOperatorIndex = "RB";
                mOperatonNameHashMap.put("RB", "Robi");
                mBinding.grameenIv.setImageResource(R.drawable.gp_ic);
                mBinding.airIv.setImageResource(R.drawable.airtel_ic);
                mBinding.robiIv.setImageResource(R.drawable.robi_marked_ic);
                mBinding.teleIv.setImageResource(R.drawable.teletalk_ic);
                mBinding.banglaIv.setImageResource(R.drawable.banglaling_ic);
                break;
            }
            case 5: {
                mSelectedOperatorIndex = "TT";
                mOperatonNameHashMap.put("TT", "TeleTalk");
                mBinding.grameenIv.setImageResource(R.drawable.gp_ic);
                mBinding.airIv.setImageResource(R.drawable.airtel_ic);
                mBinding.robiIv.setImageResource(R.drawable.robi_ic);
                mBinding.teleIv.setImageResource(R.drawable.teletalk_marked_ic);
                mBinding.banglaIv.setImageResource(R.drawable.banglaling_ic);
                break;
            }
            case 6: {
                mSelectedOperatorIndex = "AT";
                mOperatonNameHashMap.put("AT", "Airtel");
                mBinding.grameenIv.setImageResource(R.drawable.gp_ic);
                mBinding.airIv.setImageResource(R.drawable.airtel_marked_ic);
                mBinding.robiIv.setImageResource(R.drawable.robi_ic);
                mBinding.teleIv.setImageResource(R.drawable.teletalk_ic);
                mBinding.banglaIv.setImageResource(R.drawable.banglaling_ic);
                break;
            }
        }
        SkittoEnable(mSelectedOperatorIndex);
    }

    /**
     * Dims the third connection type icon to 0.3 alpha for operators other than "GP". It always
     * resets the type to prepaid, so a postpaid choice is lost whenever the operator changes.
     */
    private void SkittoEnable(String mOperatorId) {
        if (mOperatorId.equals("GP")) {
            mBinding.skittoIv.setAlpha(1f);
        } else {
            mBinding.skittoIv.setAlpha(0.3f);
        }
        connectionTypeListener(1);

    }

    /**
     * Checks every field and shows each failure at once. The amount check decides the result last:
     * an empty amount or one below 1 returns false even if all else passed. For example, "0" sets
     * the error and returns false.
     */
    private boolean checkFieldValidation() {
        boolean mChecked = true;


        // Position 0 is the spinner's header row. accId may still hold an older account after the
        // header is reselected, so the position is checked as well.
        if (accId != null && mBinding.accountNoSpinner.getSelectedItemPosition() != 0) {

            mChecked = true;

        } else {

            mChecked = false;
            Toast.makeText(MobileRechargeActivity.this, "Please Select From Account", Toast.LENGTH_SHORT).show();
            mBinding.accountNoSpinner.setBackgroundResource(R.drawable.button_error);

        }

        if (mConnectionType == null) {
            Toast.makeText(MobileRechargeActivity.this, "Please Select Prepaid or Postpaid Option", Toast.LENGTH_SHORT).show();
            mChecked = false;
        }

        if (mSelectedOperatorIndex == null || mSelectedOperatorIndex.isEmpty()) {
            Toast.makeText(MobileRechargeActivity.this, "Please Select Operator", Toast.LENGTH_SHORT).show();
            mChecked = false;
        }

        if (ext_pin.getText().toString().isEmpty()) {
            ext_pin.setError("Pin is required!");
            mChecked = false;
        }

        if (mBinding.recipentNoEt.getText().toString().isEmpty()) {
            mBinding.recipentNoEt.setError("Mobile number Required");
            mChecked = false;
        }

        if (mBinding.amountNoEt.getText().toString().isEmpty()) {
            mBinding.amountNoEt.setError("Please put your amount");
        } else if (Integer.parseInt(mBinding.amountNoEt.getText().toString()) < 1) {
            mBinding.amountNoEt.setError("Please put valid amount");
        } else {
            return mChecked;
        }

        return false;
    }

    /**
     * Only numbers that BigInteger can parse pass. For example, "01712345678" passes, while
     * "0171-234567" and an empty string fail.
     */
    private boolean phoneNumberValidation(String mPhoneNo) {
        if (!isInt(mPhoneNo)) {
            Toast.makeText(this, "Please, Type your valid phone number", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * BigInteger is used because an 11-digit number such as 01712345678 is larger than the int
     * maximum of 2147483647, so Integer.parseInt would reject it. A leading sign is still
     * accepted.
     */
    public boolean isInt(String value) {
        try {
            new BigInteger(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Rows are read back from AccountNumberGenerator.accountNumberList by spinner position, so
     * that list must match the adapter's rows, with the header at 0.
     */
    private void fromAccNumber() {

        mBinding.accountNoSpinner.setAdapter(AccountNumberGenerator.getAccountList(MobileRechargeActivity.this, true, "account_number", false, ""));
        mBinding.accountNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                // Clears the error background that checkFieldValidation sets when no account was
                // chosen.
                mBinding.accountNoSpinner.setBackgroundResource(R.drawable.background_edittext);

                if (position != 0) {

                    accNo = AccountNumberGenerator.accountNumberList.get(position).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(position).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(position).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(position).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(position).getAccName();

                    if (type.equals("account_number")) {
                        isFromCardAccount = "From Account";

                    } else {
                        isFromCardAccount = "From Card";
                    }
                    currentBalance = null;
                    // The balance arrives later through the callback. Until then currentBalance
                    // stays null, and requestForConfirmDialog refuses to continue.
                    AccountNumberGenerator.getAccountBalance(MobileRechargeActivity.this, accId, type, accNo, new AccountNumberGenerator.CallBackForBalance() {
                        @Override
                        public void getBalance(String balance, String type) {

                            currentBalance = balance;
                            mBinding.textAvlBalnce.setText("Available Balance");
                            mBinding.balanceTV.setText("BDT " + Configuration.changeAnnotation(balance));

                        }
                    });


                } else {
                    // Choosing the header clears the balance text, but the account fields keep
                    // their last values.
                    mBinding.textAvlBalnce.setText("");
                    mBinding.balanceTV.setText("");

                }


            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    String accName;

    /**
     * for confirm dialog
     */
    private void requestForConfirmDialog() {

        if (currentBalance == null) {
            Toast.makeText(MobileRechargeActivity.this, "Please wait while balance is loading", Toast.LENGTH_SHORT).show();
            return;
        }
        // parseDouble relies on checkFieldValidation having already confirmed a non-empty whole
        // amount.
        transferBalance = Double.parseDouble(mBinding.amountNoEt.getText().toString());
        List<LabelValuePairModel> modelList = new ArrayList<>();
        amountAfterTransfer = (Double.parseDouble(currentBalance) - (transferBalance));

        String amountLeft = Configuration.changeAnnotation(amountAfterTransfer.toString());

        modelList.add(new LabelValuePairModel("Account Name",  accName));
        modelList.add(new LabelValuePairModel(isFromCardAccount, accNo));
        modelList.add(new LabelValuePairModel("Destination Account", mBinding.recipentNoEt.getText().toString()));
        modelList.add(new LabelValuePairModel("Available Balance", "BDT " + Configuration.changeAnnotation(currentBalance)));
        modelList.add(new LabelValuePairModel("Amount available after transfer", "BDT "+amountLeft));
        modelList.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(mBinding.amountNoEt.getText().toString())));

        ConfirmationDialogClass.confirmDialog(MobileRechargeActivity.this, modelList, headerTitle, new ConfirmationDialogClass.CallBackForOtp() {
            @Override
            public void confirmButtonClick() {
                // A negative remainder is allowed only when accNegBalCheck approves the source
                // account.
                if (amountAfterTransfer < 0 && !accNegBalCheck.accountNegativeBalanceCheck(accNo.toString())) {

                    alert.showAlertDialog(MobileRechargeActivity.this, "Transfer Error", "Sorry,  insufficient Balance", false);

                } else {

                    if (!internetDetector.isConnectedToInternet()) {

                        alert.showAlertDialog(MobileRechargeActivity.this, "Internet Connection Error",
                                "Please connect to Internet", false);

                    } else {
                        goForOTP();
                    }
                }
            }
        });
    }

    /**
     * Holds the parsed OTP generation response.
     */
    JSONObject jObj = null;

    /**
     * Requests an OTP id for this flow. On success it stores otp_id and moves to postForTopUp. If
     * the response is not valid JSON, the exception is only logged and no further request is sent.
     * optString gives an empty id when the key is missing.
     */
    void goForOTP() {

        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(MobileRechargeActivity.this, "");
        List<NameValuePair> params = new ArrayList<NameValuePair>(20);

        params.add(new BasicNameValuePair("otpType", otpType));
        params.add(new BasicNameValuePair("otp_channel", otpChannel));

        String url = Configuration.BASE_URL + "skyotp/generate";

        efPostReqWithUserCredHTTP.PostForReqData(url, params, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String response) {
                try {
                    jObj = new JSONObject(response);
                    otpId = jObj.optString("otp_id");
                    postForTopUp();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getErrorResponse(String error_code, String error_description) {
                alert.showAlertDialog(MobileRechargeActivity.this, error_code, error_description, false);

            }

            @Override
            public void showProgressbar() {
                // The progress callbacks hide and restore the screen's UI while the request runs.
                InternetConnectionDetector.uiInvisible(MobileRechargeActivity.this);

            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(MobileRechargeActivity.this);
            }
        });

    }

    /**
     * Each preset button marks itself, unmarks the other three and writes its amount into the
     * field. That text passes through the amount watcher. Focusing or tapping the field clears all
     * four marks, since the amount may then be typed freely.
     */
    public void amountButtonClickListener() {

        mBinding.btnTk50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mBinding.btnTk50.setBackgroundResource(R.drawable.button_shape_active);
                mBinding.btnTk100.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk200.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk500.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.amountNoEt.setText("50");


            }
        });


        mBinding.btnTk100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                mBinding.btnTk100.setBackgroundResource(R.drawable.button_shape_active);

                mBinding.btnTk50.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk200.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk500.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.amountNoEt.setText("100");
            }
        });


        mBinding.btnTk200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mBinding.btnTk200.setBackgroundResource(R.drawable.button_shape_active);
                mBinding.btnTk50.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk100.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk500.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.amountNoEt.setText("200");

            }
        });

        mBinding.btnTk500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.btnTk500.setBackgroundResource(R.drawable.button_shape_active);
                mBinding.btnTk50.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk200.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk100.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.amountNoEt.setText("500");
            }
        });

        mBinding.amountNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mBinding.btnTk50.setBackground(getResources().getDrawable(R.drawable.button_shape));
                    mBinding.btnTk200.setBackground(getResources().getDrawable(R.drawable.button_shape));
                    mBinding.btnTk100.setBackground(getResources().getDrawable(R.drawable.button_shape));
                    mBinding.btnTk500.setBackground(getResources().getDrawable(R.drawable.button_shape));
                }
            }
        });
        mBinding.amountNoEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mBinding.btnTk50.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk200.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk100.setBackground(getResources().getDrawable(R.drawable.button_shape));
                mBinding.btnTk500.setBackground(getResources().getDrawable(R.drawable.button_shape));
            }
        });


    }


    /**
     * First sends the account id, operator code, recipient without hyphens, amount and connection
     * type to topup_info. It then sends the payment_id from that response, along with the PIN,
     * otpId and otpType, to topup_payment. A missing payment_id makes getString throw, which is
     * caught and logged, so the payment request is never sent.
     */
    public void postForTopUp() {

        List<NameValuePair> params = new ArrayList<NameValuePair>(20);

        params.add(new BasicNameValuePair("from_account", accId));
        params.add(new BasicNameValuePair("operator_id", mSelectedOperatorIndex));
        params.add(new BasicNameValuePair("recipient_mobile", mBinding.recipentNoEt.getText().toString().replace("-", "")));
        params.add(new BasicNameValuePair("amount", mBinding.amountNoEt.getText().toString()));
        params.add(new BasicNameValuePair("connection_type", mConnectionType));

        String url = Configuration.BASE_URL + "utility_bill/topup_info";

        new PostRequestWithLoginCred(MobileRechargeActivity.this, url, params, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                // Restores the UI on the first response before the second request shows its own
                // progress.
                InternetConnectionDetector.uiVisible(MobileRechargeActivity.this);
                Log.e("response", "response: " + response);

                try {

                    JSONObject jObj = new JSONObject(response);

                    String resendPaymentId = jObj.getString("payment_id");
                    List<NameValuePair> params = new ArrayList<NameValuePair>(20);

                    params.add(new BasicNameValuePair("otpValue", ext_pin.getText().toString()));
                    params.add(new BasicNameValuePair("otpId", otpId));
                    params.add(new BasicNameValuePair("otpType", otpType));
                    params.add(new BasicNameValuePair("payment_id", resendPaymentId));

                    String url = Configuration.BASE_URL + "utility_bill/topup_payment";

                    // This constructor takes an extra "topup_payment" argument that the first
                    // request does not pass.
                    new PostRequestWithLoginCred(MobileRechargeActivity.this, url, params, "topup_payment", new PostRequestWithLoginCred.PostResponse() {
                        @Override
                        public void getResponse(String response) {
                            Log.e("response_test", response);
                            String transactionId = "";
                            try {
                                // If the response cannot be parsed, transactionId stays empty, but
                                // the screen still reports success with the "y" flag.
                                JSONObject jsonObject = new JSONObject(response);
                                transactionId = jsonObject.optString("transaction_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("response_test", transactionId);
                            // Opens the result screen with the "y" flag. The message uses the
                            // double transferBalance, so 500 appears as "BDT 500.0".
                            ConfirmationDialogClass.sendToSuccessFailActivity(MobileRechargeActivity.this, accNo, mBinding.recipentNoEt.getText().toString().replace("-", ""), mBinding.amountNoEt.getText().toString(), "", transactionId, "y", "Top Up", "Mobile Recharge of BDT "+transferBalance+" has been Success", "",typeTagName);

                        }

                        @Override
                        public void getErrorResponse(String error_code, String error_description) {
                            InternetConnectionDetector.uiVisible(MobileRechargeActivity.this);
                            // A failed payment opens the result screen with the "n" flag and the
                            // error code as its message.
                            ConfirmationDialogClass.sendToSuccessFailActivity(MobileRechargeActivity.this, accNo, mBinding.recipentNoEt.getText().toString().replace("-", ""), mBinding.amountNoEt.getText().toString(), "", "", "n", "Top Up", error_code, "",typeTagName);

                        }

                        @Override
                        public void showProgressbar() {
                            InternetConnectionDetector.uiInvisible(MobileRechargeActivity.this);
                        }

                        @Override
                        public void hideProgressbar() {
                            InternetConnectionDetector.uiVisible(MobileRechargeActivity.this);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void getErrorResponse(String error_code, String error_description) {
                InternetConnectionDetector.uiVisible(MobileRechargeActivity.this);
                // A failed info request also goes to the result screen with "n", so the payment
                // step never runs.
                ConfirmationDialogClass.sendToSuccessFailActivity(MobileRechargeActivity.this, accNo, mBinding.recipentNoEt.getText().toString().replace("-", ""), mBinding.amountNoEt.getText().toString(), "", "", "n", "Top Up", error_code, "",typeTagName);

            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(MobileRechargeActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(MobileRechargeActivity.this);
            }
        });

    }


    /**
     * Checks the prefix when the third character is inserted without replacing text, and clears
     * the field if the prefix is not one of 013 to 019 except 012. It checks again at exactly 11
     * characters, then marks the operator or clears the field. Clearing fires the watcher with
     * length 0, which matches neither branch.
     */
    private TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String mobileForThree = mBinding.recipentNoEt.getText().toString();

            if (mobileForThree.length() == 3 && before == 0) {
                String mCode = mobileForThree.substring(0, 3);
                if (!mCode.equals("017") && !mCode.equals("018") && !mCode.equals("019") && !mCode.equals("015") && !mCode.equals("013") && !mCode.equals("014") && !mCode.equals("016")) {
                    mBinding.recipentNoEt.setText("");
                    Toast.makeText(MobileRechargeActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                }
            }


            if (mobileForThree.length() == 11) {

                String mCode = mobileForThree.substring(0, 3);
                if (mCode.equals("017") || mCode.equals("018") || mCode.equals("019") || mCode.equals("015") || mCode.equals("013") || mCode.equals("014") || mCode.equals("016")) {

                    operatorSelectorByNumberCode(mCode);


                } else {
                    mBinding.recipentNoEt.setText("");
                    Toast.makeText(MobileRechargeActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                }


            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Reads the display name of the contact at uriContact, which must already be set. The name is
     * only logged.
     */
    private void retrieveContactName() {

        String contactName = null;
        // querying contact data store
        Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);

        if (cursor.moveToFirst()) {

            // DISPLAY_NAME = The display name for the contact.

            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }

        cursor.close();

        Log.d(TAG, "Contact Name: " + contactName);
    }


    /**
     * Looks up the contact's id, stores it in contactID, and then queries the mobile-type phone
     * numbers for that id. Only the first number is taken, and it is only logged.
     * retrieveContactPhoto depends on the contactID this stores.
     */
    private void retrieveContactNumber() {

        String str = null;

        // getting contacts ID
        Cursor cursorID = getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);

        if (cursorID.moveToFirst()) {

            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }

        cursorID.close();

        Log.d(TAG, "Contact ID: " + contactID);

        // Using the contact ID now we will get contact phone number
        Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,

                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                        ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,

                new String[]{contactID},
                null);

        if (cursorPhone.moveToFirst()) {

            str = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }

        cursorPhone.close();

        Log.d(TAG, "Contact Phone Number: " + str);
    }

    /**
     * Builds the contact URI from contactID, which must be a numeric string set by
     * retrieveContactNumber. When a photo stream exists, the decoded bitmap replaces the profile
     * image.
     */
    private void retrieveContactPhoto() {

        Bitmap photo = null;

        try {
            InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(),
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, new Long(contactID)));

            if (inputStream != null) {
                photo = BitmapFactory.decodeStream(inputStream);
                mBinding.imgProfile.setImageBitmap(photo);
                inputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system picker limited to phone entries, tagged with PICK_CONTACT_REQUEST.
     */
    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(Uri.parse("content://contacts"), ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, PICK_CONTACT_REQUEST);
    }

    /**
     * Field initialisers run before onCreate, so this map exists when the operator selectors use
     * it, even though it is declared below them.
     */
    private HashMap<String, String> mOperatonNameHashMap = new HashMap<>();
    final String[] connectionTypeArray = new String[]{"prepaid", "postpaid"};

    /**
     * The system back button follows the same gated exit as the on-screen back arrow.
     */
    @Override
    public void onBackPressed() {
        backAction();
    }

    /**
     * Strips separators and a leading "88", then checks the first three digits. For example, "+880
     * 1812-345678" becomes "01812345678" with prefix "018" and is written to the field. A string
     * shorter than three characters is compared whole, so it always fails, and the field is
     * cleared. Either write fires mobileWatcher.
     */
    void filterNumber(String number) {

        Log.e("number", number);

        String mTemp = number.replaceAll("[()\\s+-]", "");

        if (mTemp.startsWith("88")) {
            StringBuilder mBuilder = new StringBuilder(mTemp);
            mBuilder.delete(0, 2);
            mTemp = mBuilder.toString();
        }

        String mTempFirstThree = mTemp.length() >= 3 ? mTemp.substring(0, 3) : mTemp;

        Log.e("Test", number + "    " + mTemp + "   " + mTempFirstThree);

        if (!mTempFirstThree.equals("017") && !mTempFirstThree.equals("018") && !mTempFirstThree.equals("019") && !mTempFirstThree.equals("015") && !mTempFirstThree.equals("013") && !mTempFirstThree.equals("014") && !mTempFirstThree.equals("016")) {
            Toast.makeText(MobileRechargeActivity.this, "Please Select Valid Phone Number.", Toast.LENGTH_SHORT).show();
            mBinding.recipentNoEt.setText("");
        } else {
            mBinding.recipentNoEt.setText(mTemp);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        alert.sessionOut(this.getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(this.getApplicationContext());
    }


    @Override
    protected void onStart() {
        super.onStart();

    }
    /**
     * Leaves only when the "buttonAction" preference is "1" and the device is online. It opens
     * DashboardActivity with EXIT set, and finishAffinity closes this activity and those below it
     * with the same affinity. Otherwise it shows a toast and stays on the screen.
     */
    private void backAction(){
        if(storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet()){

            Intent mDashboard = new Intent(getApplicationContext(), DashboardActivity.class);
            mDashboard.putExtra("EXIT", true);
            startActivity(mDashboard);

            finishAffinity();

        }else {

            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_SHORT).show();

        }
    }
}
