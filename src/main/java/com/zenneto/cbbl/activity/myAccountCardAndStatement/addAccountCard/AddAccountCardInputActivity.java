/*
 * Collects the details needed to add an account or a card (the number, a mobile number and, for
 * cards, an expiry), asks the server to generate an OTP, and on success opens
 * AddAccountCardOTPActivity with the entered values. onCreate reads the "addWith" and "addWithDes"
 * extras before initialize() shapes the layout; "addWith" drives the layout and titles, while
 * "addWithDes" drives formatting, validation and which endpoint is called. Text watchers format
 * the input and switch the SMS/email OTP icons on and off through the shared otpChecked and
 * otpChannel flags. The submit button validates everything and then starts PostData on a worker
 * thread, which posts UI changes back through the handler.
 */
package com.zenneto.cbbl.activity.myAccountCardAndStatement.addAccountCard;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * FragmentActivity whose fields are shared between UI callbacks and the PostData worker; the
 * worker writes Result, statusMessage, otpId, otpValue, errorReason and errorMessage, and the
 * handler block reads them afterwards on the main thread.
 */
public class AddAccountCardInputActivity extends FragmentActivity {

    AlertDialogManager alert = new AlertDialogManager();
    HttpsClientsClass htttpsClients;
    BlowfishTest blowfishTest;
    private Calendar myCalendar;        //For DOB
    UserSingleTonDatabase database;
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    Boolean otpChecked;
    /**
     * Chained assignment so both flags start as false rather than null; the submit handler unboxes
     * otpChecked with !otpChecked, which would throw on a null Boolean.
     */
    Boolean expiryChecked = otpChecked = false;
    int expired = 0;
    TextInputLayout account, accountText, expiaryInput;
    /**
     * variable declarations
     */
    Button btnAddSubmit;
    EditText etmobile, etaccount, etExpiry, etPin, etEmailAddress, etDOB;
    /**
     * Only otpType has an initial value; the other strings stay null until a watcher, the submit
     * handler or PostData assigns them.
     */
    String Result, posturl, addAccountURL, addURL, accposturl, getExpiry, serverResposnse, userName, cfId, debitId, prepaidId, otpChannel, clientId, cardExpiry, otpValue, otpType = "card_add", statusMessage, otpId, errorReason, errorMessage, user_otp, newtoken, addWith,addWithDes;
    LinearLayout layoutEmail,layoutDob,expiry, pin, mobile;
    InternetConnectionDetector internetDetector;
    ImageView imgSms, imgEmail;
    InputStream is;
    TextView labelUserName;
    String token, encryption_key;
    URL urls;
    DHKEAlgorithm dhalgorithm;
    SharedPreferencesClass storePreference;
    /**
     * Created while the activity is constructed on the main thread, so Handler() binds to the main
     * looper and every handler.post from PostData runs on the UI thread.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_input_account_card);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        database = UserSingleTonDatabase.getInstance();
        // Both extras must be read before initialize(), which calls addWith.equals(...); a missing
        // extras bundle or key would fail here or there.
        addWith = getIntent().getExtras().getString("addWith");
        addWithDes = getIntent().getExtras().getString("addWithDes");

        // initialize() must run first because dateOfBirthPicker and checkBoxClickListener attach
        // listeners to etDOB, imgSms and imgEmail, which initialize() looks up.
        initialize();
        buttonEvent();
        dateOfBirthPicker();
        checkBoxClickListener();

        // PostData later reads element 0 of this list for the sky id; if the list is empty, the
        // resulting exception is caught there and shown as the generic error dialog.
        tempGeneralList = database.getUserGeneralInfoList();
        ((TextView) findViewById(R.id.title)).setText("Add " + addWith);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same confirm-and-leave dialog as onBackPressed, so both exits go back to
                // DashboardActivity only after the user agrees.
                alert.showAlertDialogIntent(AddAccountCardInputActivity.this, getString(R.string.errorHeader), "Do you really want to exit from add account or card?", "Yes", "No", false, DashboardActivity.class);
            }
        });
    }

    /**
     * Calender
     */

    private void dateOfBirthPicker() {
        myCalendar = Calendar.getInstance();
        // Today's date is captured once, when the listener is installed, so the picker always
        // opens on the day the screen was created, not on a previously chosen date.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        etDOB.setOnClickListener(view -> {

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, month, day) -> {

                // DatePicker months are zero-based, hence month + 1; picking 5 March 2001 passes
                // "5/3/2001" to setSimpleDateFormat.
                setSimpleDateFormat(day + "/" + (month + 1) + "/" + year);

            }, mYear, mMonth, mDay);
            datePickerDialog.show();

        });

    }

    /**
     * Turns the picker's unpadded "d/M/yyyy" text into a zero-padded date, e.g. "5/3/2001" parses
     * with "dd/M/yyyy" and is written back as "05/03/2001".
     */
    private void setSimpleDateFormat(String date) {



        SimpleDateFormat fmt = new SimpleDateFormat("dd/M/yyyy", Locale.ENGLISH);
        Date formattedDate = null;
        try {
            formattedDate = fmt.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        etDOB.setText(fmtOut.format(formattedDate));
    }

    public void initialize() {

        // sessionOut is called here, in onResume and on every user interaction.
        alert.sessionOut(getApplicationContext());
        htttpsClients = new HttpsClientsClass();
        blowfishTest = new BlowfishTest();
        dhalgorithm = new DHKEAlgorithm();
        internetDetector = new InternetConnectionDetector(this);
        storePreference = new SharedPreferencesClass(this);
        // "buttonAction" is "1" while the screen is idle; PostData sets it to "0" for the length
        // of a request and back to "1" when it finishes.
        storePreference.putString("buttonAction", "1");
        token = storePreference.getString("token");



        expiaryInput = findViewById(R.id.text_inp_prepaid);
        expiry = findViewById(R.id.layout_expiry);
        pin = findViewById(R.id.layout_pin);
        account = findViewById(R.id.text_in_layout_etaccount);

        layoutEmail = findViewById(R.id.layout_email);
        layoutDob = findViewById(R.id.layout_dob);




        etmobile = findViewById(R.id.et_mobile);
        etmobile.addTextChangedListener(mobileTextWatcher);

        etExpiry = findViewById(R.id.etExpiry);
        etExpiry.addTextChangedListener(mDateEntryWatcher);

        etPin = findViewById(R.id.etPin);
        etPin.addTextChangedListener(pinTextWatcher);

        btnAddSubmit = (Button) findViewById(R.id.btnAddSubmit);



        imgSms = (ImageView) findViewById(R.id.sms);
        imgEmail = (ImageView) findViewById(R.id.email);

        etEmailAddress = findViewById(R.id.et_email_address);

        etDOB = findViewById(R.id.etDate_of_birth);



        etaccount = findViewById(R.id.etaccount);
        etaccount.addTextChangedListener(cardTextWatcher);

        accountText = findViewById(R.id.text_in_layout_etaccount);
        // accountText and account are bound to the same TextInputLayout id, so for card types the
        // setHint calls below overwrite this addWith hint.
        accountText.setHint(addWith);


        // addURL is the card endpoint and addAccountURL the account endpoint; PostData picks
        // between them by addWithDes.
        addURL = Configuration.BASE_URL + "skyotp/generate";
        addAccountURL = Configuration.BASE_URL + "info_pull/add_account";

        accposturl = Configuration.BASE_URL + "info_pull/confirm_add_account";
        posturl = Configuration.BASE_URL + "api_cards/add_card";



        // Branches key on the display string addWith; any other value leaves the layout's default
        // visibility and no length filter on etaccount.
        if (addWith.equals("Account")){

            layoutEmail.setVisibility(View.GONE);

            // Account numbers are entered unformatted, so the cap equals the 13 digits that
            // getAllRequiredFieldStatus and cardTextWatcher expect.
            int maxLengthofEditText = 13;
            setEditTextMaxLength(etaccount, maxLengthofEditText);

        }
        else if (addWith.equals("Prepaid Card")){

            layoutEmail.setVisibility(View.GONE);

            // The cap counts the spaces cardFormatting inserts: 18 debit digits become 21
            // characters and 16 digits become 19, both within 22.
            int maxLengthofEditText = 22;
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLengthofEditText);
            etaccount.setFilters(FilterArray);

            // Card types show the expiry field and hide the date-of-birth field, the reverse of
            // the account branch, which leaves expiry visibility unchanged.
            expiry.setVisibility(View.VISIBLE);

            layoutDob.setVisibility(View.GONE);
            account.setHint("Prepaid Card Number");
            expiaryInput.setHint("Prepaid Card Expiry Date");
        }
        else if (addWith.equals("Credit Card")){

            layoutEmail.setVisibility(View.GONE);

            int maxLengthofEditText = 22;
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLengthofEditText);
            etaccount.setFilters(FilterArray);

            expiry.setVisibility(View.VISIBLE);
            layoutDob.setVisibility(View.GONE);
            account.setHint("Credit Card Number");
            expiaryInput.setHint("Credit Card Expiry Date");
        }
        else if (addWith.equals("Debit Card")){

            layoutEmail.setVisibility(View.GONE);

            int maxLengthofEditText = 22;
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLengthofEditText);
            etaccount.setFilters(FilterArray);

            expiry.setVisibility(View.VISIBLE);
            layoutDob.setVisibility(View.GONE);
            account.setHint("Debit Card Number");
            expiaryInput.setHint("Debit Card Expiry Date");
        }
    }

    /**
     * Replaces every existing filter on the EditText with a single length filter.
     */
    private void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filterArray);
    }

    /**
     * Strips spaces, caps the input at 18 digits, then groups it. For any card type other than
     * "debit_card", an 18-digit input loses its last two digits (a 17-digit one is kept). An
     * 18-digit debit card is split 5-4-4-5, e.g. "123456789012345678" becomes "12345 6789 0123
     * 45678". Everything else is grouped in fours with the remainder last, e.g. 17 digits
     * "12345678901234567" become "1234 5678 9012 3456 7".
     */
    private String cardFormatting(String input){

        input = input.replace(" ","");

        if(input.length() > 18) {
            input = input.substring(0, 18);
        }

        if (!addWithDes.equals("debit_card")){
            if(input.length() == 18) {
                input = input.substring(0, input.length() - 2);
            }
        }

        int digitLen = input.length();

        StringBuilder output = new StringBuilder();

        if(digitLen == 18 && addWithDes.equals("debit_card")){
            String firstFour = input.substring(0,5);
            String secondFour   = input.substring(5,9);
            String thirdFour   = input.substring(9,13);
            String fourthFour   = input.substring(13);

            output.append(firstFour).append(" ");
            output.append(secondFour).append(" ");
            output.append(thirdFour).append(" ");
            output.append(fourthFour);
        }
        else {

            for (int i = 0; i < digitLen; i= i+4){

                if(i+4 <= digitLen){
                    String jointString = input.substring(i,i+4);
                    output.append(jointString).append(" ");
                }
                else {
                    String tempFour = input.substring(i);
                    output.append(tempFour);
                }
            }

        }


        // The loop appends a space after every full group of four, so a length divisible by four
        // would end with a space; trim removes it.
        return output.toString().trim();
    }

    /**
     * Handles the number field for both accounts and cards; i1 is the count of characters
     * replaced, so i1 == 0 means pure insertion.
     */
    private TextWatcher cardTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }


        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
           String cardNumber = etaccount.getText().toString();

           if (addWithDes.equals("account_number")){
                // A completed 13-character account number typed in (not deleted down to) selects
                // SMS by default and enables both OTP icons; shortening it clears the choice
                // again.
                if (cardNumber.length() == 13 && i1 == 0){

                    defaultOtpListener();
                    imgSms.setClickable(true);
                    imgEmail.setClickable(true);
                }
                else if (cardNumber.length() < 13){

                    otpChecked =  false;
                    imgSms.setClickable(false);
                    imgEmail.setClickable(false);
                }
            }
            else {


                // Reformatting is skipped for a single-character deletion, so backspacing over a
                // space is not undone immediately by re-inserting it.
                if (i1 != 1){
                    // The watcher is detached around setText because setText would otherwise call
                    // this method again from inside itself.
                    etaccount.removeTextChangedListener(this);
                    String cardFormatString = cardFormatting(cardNumber);

                    int pos = etaccount.getSelectionStart();
                    // A cursor inside the raw text keeps its index; one at the end jumps to the
                    // end of the formatted text, so typing at the end keeps the cursor after the
                    // last digit.
                    if(pos < cardNumber.length()){

                        pos = etaccount.getSelectionStart();
                    }
                    else {
                        pos = cardFormatString.length();
                    }

                    etaccount.setText(cardFormatString);
                    etaccount.setSelection(pos);
                    etaccount.addTextChangedListener(this);

                }


                // Uses the text as it was before formatting, with spaces removed: 14 or more
                // digits reached by insertion enable the expiry field, and fewer than 14 disable
                // it.
                if (cardNumber.replace(" ", "").length() >= 14 && i1 == 0){

                    etExpiry.setEnabled(true);
                }
                else if (cardNumber.replace(" ", "").length() < 14){

                    etExpiry.setEnabled(false);

                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Checks the mobile number's first three digits against a fixed prefix list once at 3
     * characters and again at 11; a non-matching prefix clears the field and shows a toast.
     */
    private TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String s = etmobile.getText().toString();
            if (s.length() == 3){
                String provider = s.substring(0,3);

                if (provider.equals("017") || provider.equals("018") || provider.equals("019") || provider.equals("015") || provider.equals("013") || provider.equals("014") || provider.equals("016") ){
                    // valid operator prefix

                }else {
                    // setText("") calls this watcher again with an empty string, which matches
                    // neither the 3 nor the 11 branch, so nothing more happens.
                    etmobile.setText("");
                    Toast.makeText(AddAccountCardInputActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                }
            }
            if (s.length() == 11){
                String provider = s.substring(0,3);

                if (provider.equals("017") || provider.equals("018") || provider.equals("019") || provider.equals("015") || provider.equals("013") || provider.equals("014") || provider.equals("016") ){
                    // The number field is enabled only here, after an 11-digit number with an
                    // accepted prefix.
                    etaccount.setEnabled(true);


                }else {
                    etmobile.setText("");
                    Toast.makeText(AddAccountCardInputActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * For cards, this watcher rather than cardTextWatcher gates the OTP icons: a 4-digit PIN
     * reached by insertion selects SMS and enables the icons, and any other length clears
     * otpChecked and disables them.
     */
    private TextWatcher pinTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String pin = etPin.getText().toString();
            if (pin.length() == 4 && i1 == 0){

                defaultOtpListener();
                imgSms.setClickable(true);
                imgEmail.setClickable(true);
            }
            else if (pin.length() != 4){

                otpChecked =  false;
                imgSms.setClickable(false);
                imgEmail.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Turns the expiry into MM/YY as it is typed. When two characters are typed, a slash is always
     * appended; a month outside 1..12 also gets an error. A third character typed without a slash
     * is split as "MM/x".
     */
    private TextWatcher mDateEntryWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String working = etExpiry.getText().toString();

            if (working.length()==2&&before ==0){
                if ( Integer.parseInt(working) < 1 || Integer.parseInt(working) > 12 )
                {
                    // setText calls this watcher again with e.g. "13/", which reaches
                    // setError(null); the error is set after setText so it survives that nested
                    // call.
                    working += "/";
                    etExpiry.setText(working);
                    etExpiry.setSelection(working.length());
                    etExpiry.setError("Enter a valid date: MM/YY");
                    // Returning here skips the setError(null) below, which would otherwise clear
                    // the error just set.
                    return;
                }
                else {
                    working += "/";
                    etExpiry.setText(working);
                    etExpiry.setSelection(working.length());
                }

            }
            else if (working.length()==3 && !working.contains("/")){
                String pass = working.substring(0, 2);
                String suspect = working.substring(2);

                // E.g. "072" becomes "07/2" and the cursor moves to the end.
                working = pass + "/" + suspect;

                etExpiry.setText(working);
                etExpiry.setSelection(working.length());
            }
            // Any other edit clears an earlier month error.
            etExpiry.setError(null);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

    };

    /**
     * Resets the icons to SMS-selected, so re-completing the account number or PIN discards an
     * earlier email choice.
     */
    private void defaultOtpListener() {
        imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
        imgSms.setImageResource(R.drawable.ic_sms_light_active);
        otpChannel = "sms";
        otpChecked = true;
    }

    /**
     * The two icons act as a pair of exclusive options: each click swaps both images, records the
     * channel string sent to the server, and marks a channel as chosen.
     */
    public void checkBoxClickListener() {

        imgSms.setOnClickListener((view) -> {

            imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
            imgSms.setImageResource(R.drawable.ic_sms_light_active);

            otpChannel = "sms";
            otpChecked = true;
        });
        imgEmail.setOnClickListener((view) -> {

            imgEmail.setImageResource(R.drawable.ic_email_light_active);
            imgSms.setImageResource(R.drawable.ic_sms_light_inactive);

            otpChannel = "email";
            otpChecked = true;
        });



    }

    /**
     * Runs the expiry check for its side effects on getExpiry, the error display and the flag,
     * then returns the refreshed flag.
     */
    public Boolean expiryChecked() {

        expiryClick();
        return expiryChecked;
    }

    public void expiryClick() {

        getExpiry = etExpiry.getText().toString();

        // Fewer than 5 characters cannot be a complete "MM/YY".
        if (getExpiry.length() < 5) {

            expiryChecked = false ;
            Toast.makeText(getApplicationContext(), "Please provide valid card expiry", Toast.LENGTH_LONG).show();
            etExpiry.setError("Please provide valid card expiry");
        }
        else {

            etExpiry.setError(null);
            // The month is the first two characters with any slash removed, e.g. "07/25" gives 7
            // (accepted) and "00/25" gives 0 (rejected with the month message).
            int mon = Integer.valueOf(getExpiry.substring(0, 2).replace("/", ""));
            if (mon>0 && mon<=12){

                expiryChecked = true;
            }
            else {

                expiryChecked = false;
                Toast.makeText(getApplicationContext(), "Month should be 01 to 12", Toast.LENGTH_LONG).show();
                etExpiry.setError("Month should be 01 to 12");

            }
        }
    }

    /* ***************************************************************************************
     * Function Name - buttonEvent()
     * Description - Input validation and submit
     * ****************************************************************************************/
    public void buttonEvent() {

        // Checks run in order (connectivity, OTP channel, required fields, then expiry for cards)
        // and only the first failure is reported.
        btnAddSubmit.setOnClickListener((view) -> {

            if (!internetDetector.isConnectedToInternet()) {
                alertDialogProcessing("Please check your internet connection");
            }
            else if (!otpChecked) {
                alertDialogProcessing("Please select your OTP channel");
            }
            else if (!getAllRequiredFieldStatus()) {

                Toast.makeText(getBaseContext(), "Please fill out all the fields", Toast.LENGTH_LONG).show();
            }
            else {

                if (addWithDes.equals("account_number")){
                    new Thread(new PostData()).start();
                }
                else {

                    // expiryChecked() must run before getExpiryFormat because it is what stores
                    // the current text in getExpiry.
                    if (!expiryChecked()){

                        alertDialogProcessing("Please input valid card expiry");
                    }
                    else {

                        // The slash is removed for the server, e.g. "07/25" is sent as "0725"; the
                        // account path leaves cardExpiry unchanged.
                        cardExpiry = getExpiryFormat(getExpiry);
                        new Thread(new PostData()).start();
                    }
                }

            }
        });
    }

    /* ***************************************************************************************
     * Function Name - alertDialogProcessing()
     * Description - Custom Alert
     * ****************************************************************************************/
    public void alertDialogProcessing(String message) {

        // A single-button dialog under the standard error header.
        alert.showAlertDialog(AddAccountCardInputActivity.this, getString(R.string.errorHeader), message, false);

    }

    /* ***************************************************************************************
     * Function Name - getAllRequiredFieldStatus()
     * Description - Check for valid input state
     * ****************************************************************************************/
    private Boolean getAllRequiredFieldStatus() {

        // Every check runs without stopping early so each invalid field shows its own error;
        // returnValue is set by the number check and can only be turned to false after that.
        Boolean returnValue = false;

        if (addWithDes.equals("account_number")){

            // With the 13-character filter on accounts, this means exactly 13 characters.
            if (etaccount.getText().toString().length() >= 13) {
                etaccount.setError(null);
                returnValue = true;
            }
            else {
                etaccount.setError("Account number field must be 13 digit");
                returnValue = false;
            }
        }
        else {
            // Card numbers are counted without the formatting spaces, e.g. "1234 5678 9012 34" has
            // 14 digits and passes.
            if (etaccount.getText().toString().replace(" ","").length() >= 14){
                etaccount.setError(null);
                returnValue = true;
            }
            else {
                etaccount.setError("Please insert valid card number");
                returnValue = false;
            }
        }




        if (etmobile.getText().toString().length() < 11) {
            etmobile.setError("Mobile number field must be 11 digit");
            returnValue = false;
        } else {
            etmobile.setError(null);
        }



        // This check keys on the display string addWith, while the number check above keys on
        // addWithDes.
        if (!addWith.equals("Account")) {

            if (etExpiry.getText().toString().isEmpty()) {
                etExpiry.setError("Enter Card expiry");
                returnValue = false;
            } else {
                etExpiry.setError(null);
            }
        }



        return returnValue;
    }

    /* ***************************************************************************************
     * Function Name - emailValidator()
     * Description - Email validation
     * ****************************************************************************************/
    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        // The match result is negated, so true means the address did not match the pattern.
        return !matcher.matches();
    }

    public String getExpiryFormat(String getExpiry){

        // Also stores the result in cardExpiry as a side effect, besides returning it.
        return cardExpiry = (getExpiry.trim()).replaceAll("/", "");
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



    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back leaves the screen only through this dialog.
        alert.showAlertDialogIntent(this, getString(R.string.errorHeader), "Do you really want to exit from add account or card?", "Yes", "No", false, DashboardActivity.class);


    }


    /**
     * Performs the OTP request off the main thread. It hides the UI, builds two parameter lists,
     * encrypts them separately, posts them, decrypts the reply, records the status fields and
     * token, and then posts the outcome back to the UI thread.
     */
    private class PostData implements Runnable {

        @Override
        public void run() {
            handler.post(() -> {
                InternetConnectionDetector.uiInvisible(AddAccountCardInputActivity.this);
                storePreference.putString("buttonAction", "0");
            });
            try {

                String innerEncryptedString, outerEncryptedString;
                IvParameterSpec ivOne, ivTwo;
                String ivBaseOne, ivBaseTwo;
                // The outer list carries only the sky id and device identifier and is encrypted
                // with Configuration.ENCRYPTION_KEY; the full request goes in the inner list under
                // a separately derived key.
                List<NameValuePair> sendDataPostMessageOne = new ArrayList<NameValuePair>(20);

                sendDataPostMessageOne.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                sendDataPostMessageOne.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                List<NameValuePair> sendDataPostMessage = new ArrayList<NameValuePair>(20);

                Log.e("getEblSkyId------>",tempGeneralList.get(0).getEblSkyId());
                sendDataPostMessage.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                sendDataPostMessage.add(new BasicNameValuePair("sky_id",storePreference.getString("sky_id")));
                sendDataPostMessage.add(new BasicNameValuePair("otp_channel", otpChannel));
                sendDataPostMessage.add(new BasicNameValuePair("otpType", otpType));
                sendDataPostMessage.add(new BasicNameValuePair("token", storePreference.getString("token")));
                sendDataPostMessage.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                sendDataPostMessage.add(new BasicNameValuePair("mobile_number", etmobile.getText().toString()));

                // Accounts send the raw number to addAccountURL; cards send the digits without
                // spaces plus type, expiry, email and date of birth to addURL.
                if (addWithDes.equals("account_number")) {

                    urls = new URL(addAccountURL);
                    sendDataPostMessage.add(new BasicNameValuePair("account_number", etaccount.getText().toString()));;
                } else {

                    urls = new URL(addURL);
                    sendDataPostMessage.add(new BasicNameValuePair("card_number", etaccount.getText().toString().replace(" ","")));
                    sendDataPostMessage.add(new BasicNameValuePair("card_type", addWithDes));
                    sendDataPostMessage.add(new BasicNameValuePair("card_expiry", cardExpiry));
                    sendDataPostMessage.add(new BasicNameValuePair("email", etEmailAddress.getText().toString()));
                    sendDataPostMessage.add(new BasicNameValuePair("dob", etDOB.getText().toString()));
                }

                List<NameValuePair> postMessages = new ArrayList<>(20);

                // Each part gets its own IV: ivGenerator is followed by ivBase64Encode, and the
                // encoded value is sent next to the ciphertext as "iv_out" or "iv_in".
                ivOne = blowfishTest.ivGenerator();
                ivBaseOne = blowfishTest.ivBase64Encode();
                outerEncryptedString = blowfishTest.encrypt(sendDataPostMessageOne, Configuration.ENCRYPTION_KEY, ivOne);
                postMessages.add(new BasicNameValuePair("post_data_out", outerEncryptedString));
                postMessages.add(new BasicNameValuePair("iv_out", ivBaseOne));

                ivTwo = blowfishTest.ivGenerator();
                ivBaseTwo = blowfishTest.ivBase64Encode();
                String aValue = storePreference.getString("dh_a_value");
                String bValue = storePreference.getString("dh_b_value");

                // The inner key comes from dhalgorithm.secretKey with Configuration.P_VALUE and
                // the two values stored in preferences; the same encryption_key is reused below to
                // decrypt the reply.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, bValue, aValue);

                innerEncryptedString = blowfishTest.encrypt(sendDataPostMessage, encryption_key, ivTwo);
                postMessages.add(new BasicNameValuePair("post_data_in", innerEncryptedString));
                postMessages.add(new BasicNameValuePair("iv_in", ivBaseTwo));

                is = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, postMessages);
                // The reply is read as ISO-8859-1 and the lines are joined without separators,
                // which is enough for the single JSON object parsed next.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();

                String linestring;
                while ((linestring = reader.readLine()) != null) {
                    sb.append(linestring);
                }
                is.close();
                serverResposnse = sb.toString();

                // The reply holds an encrypted "response" and its "iv"; only the inner key can
                // decrypt it.
                JSONObject objs = new JSONObject(serverResposnse);
                String dataa = objs.getString("response");
                String ivPostResData = objs.getString("iv");
                ivTwo = blowfishTest.ivBase64Decode(ivPostResData);
                innerEncryptedString = blowfishTest.decrypt(dataa, encryption_key, ivTwo);

                JSONObject obj = new JSONObject(innerEncryptedString);
                JSONArray jsonArray;

                // The array name follows the request type: "add_account" for accounts, "generate"
                // for cards.
                if (addWithDes.equals("account_number")) {
                    jsonArray = obj.getJSONArray("add_account");
                }
                else {
                    jsonArray = obj.getJSONArray("generate");
                }

                // Each element overwrites the status fields, so with several elements the last one
                // decides the outcome.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json_obj = jsonArray.getJSONObject(i);

                    statusMessage = json_obj.getString("ISSUCCESS");
                    if (statusMessage.equals("Y")) {
                        otpId = json_obj.getString("otp_id");
                        otpValue = json_obj.getString("otp_value");

                        newtoken = json_obj.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                    } else {
                        errorReason = json_obj.getString("REASON");
                        errorMessage = json_obj.getString("WARNING");
                        // For these three reason codes no TOKEN is read and the stored token stays
                        // as it was; every other reply, success or failure, stores the new TOKEN.
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                            // session errors carry no new token

                        } else {
                            newtoken = json_obj.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                // An empty Result means success; the catch blocks set a marker string that the UI
                // block maps to a dialog.
                Result = "";
            } catch (ClientProtocolException e) {
                Result = "ClientProtocolException";
            } catch (IOException e) {
                Result = "IOException";
            } catch (Exception e) {
                Result = "Exception";
            } finally {
                // On the success path the stream is already closed; closing it again here covers
                // the paths where an exception skipped that close.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            handler.post(() -> {
                InternetConnectionDetector.uiVisible(AddAccountCardInputActivity.this);
                // Restores the UI and sets "buttonAction" back to "1" whatever the outcome.
                storePreference.putString("buttonAction", "1");

                if (Result.equals("ClientProtocolException")) {
                    alert.showAlertDialog(AddAccountCardInputActivity.this, getString(R.string.errorHeaderporotocol), getString(R.string.errorMessageprotocol), false);

                } else if (Result.equals("Exception")) {

                    alert.showAlertDialog(AddAccountCardInputActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                } else if (Result.equals("IOException")) {
                    alert.showAlertDialog(AddAccountCardInputActivity.this, getString(R.string.errorHeaderio), getString(R.string.errorMessageio), false);
                } else {
                    // Reached only when Result is empty; "Y" carries the OTP id and value on to
                    // the OTP screen together with the entered details.
                    if (statusMessage.equals("Y")) {

                        Intent typePassword = new Intent(getApplicationContext(), AddAccountCardOTPActivity.class);

                        typePassword.putExtra("addWith", addWith);
                        typePassword.putExtra("addWithDes", addWithDes);
                        typePassword.putExtra("otpId", otpId);
                        typePassword.putExtra("otpValue", otpValue);
                        typePassword.putExtra("mobile_number", etmobile.getText().toString().trim());
                        typePassword.putExtra("card_expiry", cardExpiry);
                        typePassword.putExtra("email", etEmailAddress.getText().toString());
                        // The card number is passed without spaces, matching what was sent to the
                        // server.
                        typePassword.putExtra("card_number", etaccount.getText().toString().replace(" ",""));

                        startActivity(typePassword);

                    } else if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {

                        //do logout action
                        database.deleteUserDetail();
                        // The three session reason codes delete the stored user details and offer
                        // only a Logout button that leads to LoginActivity.
                        alert.showAlertDialogIntentOnlyConfirm(AddAccountCardInputActivity.this, getString(R.string.errorHeader), errorMessage, "Logout", false, LoginActivity.class);
                    } else {
                        // Any other failure shows the server's WARNING text.
                        alert.showAlertDialog(AddAccountCardInputActivity.this, "Attention!", errorMessage, false);
                    }
                }

            });
        }
    }


}
