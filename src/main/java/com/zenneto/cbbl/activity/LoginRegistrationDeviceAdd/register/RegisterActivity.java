/*
 * Collects the details for a new registration or a password reset, by account number, prepaid card
 * or credit card, checks them and submits them to the server. onCreate first runs initialize,
 * which reads the mode strings from the launching Intent, shapes the form and preselects SMS as
 * the OTP channel, and then wires the submit and channel listeners. Text watchers format the
 * mobile, card and expiry fields as the user types. A submit click runs its checks in a fixed
 * order and then starts PostData on a worker thread, which encrypts the form, posts it, decrypts
 * the reply and uses handler to either show an error or open RegisterOTPActivity. The preference
 * buttonAction holds "0" while a request runs and "1" otherwise, and onBackPressed reads it.
 */
package com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.register;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.DeviceInformationClass;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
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
import java.util.regex.Pattern;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RegisterActivity extends Activity{

	private static final String TAG = "RegisterActivity";
	EditText etaccount, etmobile, etEmail, etDOB, etExpiry;
	TextView registerText;
	Button btnRegistrationSubmit;
	DeviceInformationClass headerInfo;

	/**
	 * raId holds the request id from the reply ("raId" on register, "otpId" on reset) and msg
	 * holds the failure text; both are written on the worker thread and read in the UI runnable
	 * that PostData posts afterwards.
	 */
	String Result,posturl,raId,msg,gCode,cardposturl, mTitle ;
	/**
	 * registerWith holds the underscore form of the mode ("account_number", "credit_card",
	 * "prepaid_card"), which requests and checks use, while registerWithDis holds the spaced form
	 * that shapes the form; cardExpiry holds the MMYY text sent as expiry.
	 */
	String otpChannel,cardresetposturl,resetposturl, registerWith, registerWithDis,cardExpiry="", registerOrForgot;
	String getExpiry, otp, serverResposnse;

    ImageView sms,email;

    LinearLayout layoutEmail, layoutDob, layoutExpiry;
    TextInputLayout expiaryInput, account;
	InputStream is;

	String mob = "", mail="";

	SharedPreferencesClass storePreference;

    /**
     * The Handler is created with the Activity on the UI thread, so the runnables PostData posts
     * here run on that thread and may touch views.
     */
    private Handler handler = new Handler();
	AlertDialogManager alert = new AlertDialogManager();
	/**
	 * PostData sets success before it posts its final runnable, which reads it; each expiryClick
	 * call recomputes expiryChecked.
	 */
	Boolean success, otpChecked = false, expiryChecked = false;
	HttpsClientsClass htttpsClients;
	InternetConnectionDetector internetDetector;
	BlowfishTest blowfishTest;
	URL urls;
	private String CF_ID="";
	private Calendar myCalendar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register_step1);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

		initialize();
		submitRegister();
		otpChannelClick();
	}

	public void initialize(){
		// The launching Intent must carry registerWith, registerWithDis, registerOrForgot and
		// title, because the equals calls here and in the listeners are made on these values.
		registerWith = getIntent().getExtras().getString("registerWith");
		registerWithDis = getIntent().getExtras().getString("registerWithDis");
		registerOrForgot = getIntent().getExtras().getString("registerOrForgot");
		mTitle = getIntent().getExtras().getString("title");
		headerInfo = new DeviceInformationClass(RegisterActivity.this);
		internetDetector = new InternetConnectionDetector(RegisterActivity.this);
		blowfishTest = new BlowfishTest();
		htttpsClients = new HttpsClientsClass();
		posturl = Configuration.BASE_URL +  "registration/save";
		cardposturl = Configuration.BASE_URL + "registration/card_registration";
		resetposturl = Configuration.BASE_URL + "password/account_reset";
		cardresetposturl = Configuration.BASE_URL + "password/card_reset";

		storePreference = new SharedPreferencesClass(RegisterActivity.this);
		// buttonAction "1" means no request is in flight; PostData sets "0" while it runs and "1"
		// again when it finishes.
		storePreference.putString("buttonAction","1");
		
		sms = (ImageView) findViewById(R.id.sms);
        email = (ImageView) findViewById(R.id.email);
        etmobile = (EditText) findViewById(R.id.etmobile);
        etmobile.addTextChangedListener(mobileTextWatcher);

		etDOB = findViewById(R.id.etDate_of_birth);
        etaccount = (EditText) findViewById(R.id.etaccount);
        etEmail = (EditText) findViewById(R.id.et_email_address);
        etaccount.addTextChangedListener(cardTextWatcher);
        etExpiry = (EditText) findViewById(R.id.etExpiry);
		etExpiry.addTextChangedListener(mDateEntryWatcher);

		expiaryInput = findViewById(R.id.text_inp_prepaid);
		account = findViewById(R.id.text_in_layout_etaccount);
        layoutEmail = (LinearLayout) findViewById(R.id.layout_email);
        layoutDob = (LinearLayout) findViewById(R.id.layout_dob);
        layoutExpiry = (LinearLayout) findViewById(R.id.layout_expiry);
 	    btnRegistrationSubmit = (Button) findViewById(R.id.img_login);
    		
 	    // Computed once here and sent with every request as g_code.
 	    gCode = headerInfo.getHeaderInfo();
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(mTitle);

		// Account numbers are capped at 13 characters, and with the 13-character check in
		// getAllRequiredFieldStatus this means exactly 13. Card numbers get 20 characters, which
		// is room for 16 digits plus the three spaces cardFormatting inserts, and the expiry row
		// is shown. Any other value keeps the layout defaults.
		if(registerWithDis.equals("account number"))
        {
            account.setHint("Account Number");
            etaccount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
            etaccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
		else if(registerWithDis.equals("prepaid card"))
		{
            etaccount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
			etaccount.setInputType(InputType.TYPE_CLASS_NUMBER);
			layoutExpiry.setVisibility(View.VISIBLE);
			account.setHint("Prepaid Card Number");
            expiaryInput.setHint("Prepaid Card Expiry Date");
		}

		else if(registerWithDis.equals("credit card"))
        {
            etaccount.setInputType(InputType.TYPE_CLASS_NUMBER);
            etaccount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
            layoutExpiry.setVisibility(View.VISIBLE);
            account.setHint("Credit Card Number");
            expiaryInput.setHint("Credit Card Expiry Date");
        }

		// Preselecting SMS sets otpChecked to true before any click, so a user who never taps the
		// channel icons still submits with otpChannel "sms".
		defaultOtpListener();

	}

	private void defaultOtpListener() {
        email.setImageResource(R.drawable.ic_email_light_inactive);
        sms.setImageResource(R.drawable.ic_sms_light_active);
        otpChannel = "sms";
        otpChecked = true;
    }

	public void submitRegister(){
		
		btnRegistrationSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The checks run in this order: connection, OTP channel, required fields, and then
				// the mode. Only the first failing check shows its message.
				if(!internetDetector.isConnectedToInternet()){
					alert.showAlertDialog(RegisterActivity.this, getString(R.string.errorHeader),"Please check your internet connection", false);
				}else {
					// Both OTP branches show the same message whatever registerWith is. Because of
					// the default set in initialize, otpChecked is already true by the time a
					// click arrives.
					if(!registerWith.equals("account_number") && otpChecked == false)
                    {
                        alert.showAlertDialog(RegisterActivity.this, getString(R.string.errorHeader),"Please select your OTP channel", false);
                    }
                    else if(registerWith.equals("account_number") && otpChecked == false)
                    {
                        alert.showAlertDialog(RegisterActivity.this, getString(R.string.errorHeader),"Please select your OTP channel", false);
                    }
                    else if(!getAllRequiredFieldStatus())
					{
						Toast.makeText(getBaseContext(), "Please fill out all the fields", Toast.LENGTH_LONG).show();
					}
					else if(registerWith.equals("account_number"))
					{
						Thread regThread = new Thread(new PostData());
						regThread.start();
					}
					else if(expiryChecked() == false)
                    {
                        alertDialogProcessing("Please enter valid card expiry");
                    }
                    else if(registerWith.equals("credit_card") || registerWith.equals("prepaid_card"))
                    {
                        cardExpiry = getExpiryFormat(getExpiry);
                        Thread regThread = new Thread(new PostData());
                        regThread.start();
                    }
					else
					{
                        alert.showAlertDialog(RegisterActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    }
					
				}
			}
		});

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterActivity.this.onBackPressed();
            }
        });

        findViewById(R.id.txt_register_with_acc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            }
        });

	}

	public void alertDialogProcessing(String msg){
		alert.showAlertDialog(RegisterActivity.this, getString(R.string.errorHeader),msg, false);
	}

	/**
	 * Check all required field are filled
	 * @return true if all the required field are filled otherwise false
	 */
	private Boolean getAllRequiredFieldStatus() {

		// Despite its name, invalid stays true only when every check passes. Both the account
		// check and the mobile check always run, so the user sees all field errors at once.
		boolean invalid = true;
		// For account mode the text must have at least 13 characters; a shorter entry gets an
		// inline error, and a long enough one has its earlier error cleared.
		if(registerWith.equals("account_number"))
		{
			if(etaccount.getText().toString().length() < 13)
			{
				invalid = false;
				etaccount.setError("Account number field must be 13 digit");
			}
			else
			{
				etaccount.setError(null);
			}
		}


		// A mobile number of at least 11 characters is required in every case except an
		// account-number reset, that is, when registerOrForgot is not "register".
		if(registerWith.equals("account_number"))
        {
            if(registerOrForgot.equals("register"))
            {
                if(etmobile.getText().toString().length() < 11)
                {
                    invalid = false;
                    etmobile.setError("Mobile number field must be 11 digit");
                }
                else
                {
                    etmobile.setError(null);
                }
            }
        }
		else
        {
            if(etmobile.getText().toString().length() < 11)
            {
                invalid = false;
                etmobile.setError("Mobile number field must be 11 digit");
            }
            else
            {
                etmobile.setError(null);
            }
        }
		return invalid;

	}

	/**
	 * @return true when the address does not match the e-mail pattern
	 */
	public boolean emailValidator(String email) {
		boolean invalid = false;
		// The pattern is compiled on every call. It matches text with one @, a domain of letters
		// and digits, and a final dot followed by at least two letters.
		Pattern EMAIL_PATTERN = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
		if(!EMAIL_PATTERN.matcher(email).matches()) {
			invalid = true;
		}
		return invalid;
	}

	// Turns "MM/YY" into "MMYY"
	public String getExpiryFormat(String str)
    {
        // Expects the slash at index 2, as mDateEntryWatcher produces it: "12/27" gives "12" +
        // "27". Besides returning the result, it also stores it in cardExpiry.
        String expiry = str.substring(0, 2);
        String year = str.substring(3);
        return cardExpiry = expiry + year;
    }

    public Boolean expiryChecked() {

        // Runs the validation every time rather than reading a cached flag, so any edit made since
        // an earlier check is taken into account.
        expiryClick();
        return expiryChecked;
    }

    public void expiryClick() {

        getExpiry = etExpiry.getText().toString();
        // Fewer than five characters cannot be a full MM/YY value.
        if (getExpiry.length() < 5) {

            expiryChecked = false;
            Toast.makeText(getApplicationContext(), "Please provide valid card expiry", Toast.LENGTH_LONG).show();
            etExpiry.setError("Please provide valid card expiry");
        } else {
            etExpiry.setError(null);
            String month = getExpiry.substring(0, 2);
            // Any slash is stripped from the first two characters, and then the month must lie in
            // 1 to 12. For example, "12/27" gives 12 and passes, while "13/27" gives 13 and fails.
            month = month.replace("/", "");
            int mObject = Integer.valueOf(month);
            if (mObject <= 0 || mObject > 12) {
                expiryChecked = false;
                Toast.makeText(getApplicationContext(), "Month should be 01 to 12", Toast.LENGTH_LONG).show();
                etExpiry.setError("Month should be 01 to 12");
            }
            else
            {
                expiryChecked = true;
                etExpiry.setError(null);
            }
        }
    }

    public void otpChannelClick()
    {
        // The listener tapped last decides otpChannel and swaps the icons. Neither listener sets
        // otpChecked back to false.
        sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email.setImageResource(R.drawable.ic_email_light_inactive);
                sms.setImageResource(R.drawable.ic_sms_light_active);
                otpChannel = "sms";
                otpChecked = true;
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email.setImageResource(R.drawable.ic_email_light_active);
                sms.setImageResource(R.drawable.ic_sms_light_inactive);
                otpChannel = "email";
                otpChecked = true;
            }
        });

    }

    private void dateOfBirthPicker()
    {
        // year, month and day are read once, when this method runs, so the dialog always opens on
        // that date.
        myCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        etDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(RegisterActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // The picker's month is zero-based, hence the +1. 5 March 2001 arrives as
                        // (2001, 2, 5) and becomes "5/3/2001".
                        String date = i2 + "/" + (i1+1) + "/" + i;
                        setSimpleDateFormat(date);
                    }
                }, year, month, day);
                dialog.show();
            }
        });
    }

    private void setSimpleDateFormat(String date)
    {
        // Parsing with dd/M/yyyy and printing with dd/MM/yyyy pads both the day and the month, so
        // "5/3/2001" becomes "05/03/2001". SimpleDateFormat parses numeric fields by value, so
        // single digits are accepted.
        SimpleDateFormat dateInput = new SimpleDateFormat("dd/M/yyyy", Locale.ENGLISH);
        Date dateInputValue = null;
        try {
            dateInputValue = dateInput.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dateOutput = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        etDOB.setText(dateOutput.format(dateInputValue));
    }

    // Groups up to 16 digits into blocks of four separated by spaces
    private String cardFormatting(String s)
    {
        String str = "";

        // Spaces are removed first so that text which is already grouped is not spaced twice.
        // Anything past 16 digits is cut off.
        String cardNumber = s.replace(" ", "");
        int cardNumberLength = cardNumber.length();

        if (cardNumberLength > 16) {
            cardNumber = cardNumber.substring(0, 16);
        }

        if (cardNumber.length() >= 4) {
            int noOfGaps = 0;
            int nextGapIndex = 4;

            // At most three gaps are added, so digits 13 to 16 are appended as one final block
            // with no trailing space. "1234567890123456" gives "1234 5678 9012 3456". Ten digits,
            // "1234567890", stop after two gaps and give "1234 5678 90". Fewer than four digits
            // come back unchanged.
            while (nextGapIndex <= cardNumber.length()
                    && noOfGaps < 3) {

                str += cardNumber.substring(
                        nextGapIndex - 4,
                        nextGapIndex)

                        + " ";

                noOfGaps++;
                nextGapIndex += 4;
            }

            cardNumber = (str
                    + cardNumber.substring(noOfGaps * 4));
        }
        return  cardNumber;
    }

    private TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String str2 = etmobile.getText().toString();

            // i1 is the count of characters replaced, so 0 means an insertion. The prefix is
            // checked once three characters exist and again when the text reaches 11 characters,
            // which also catches pasted numbers. A prefix outside the seven listed clears the
            // field. That clearing re-enters the watcher with empty text, which matches neither
            // branch.
            if(str2.length() == 3 && i1 == 0)
            {
                String str = str2.substring(0,3);
                if(!str.equals("017") && !str.equals("018") && !str.equals("019") && !str.equals("015") && !str.equals("013") && !str.equals("014") && !str.equals("016"))
                {
                    etmobile.setText("");
                    Toast.makeText(RegisterActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            else if(str2.length() == 11)
            {
                String str = str2.substring(0,3);
                if(!str.equals("017") && !str.equals("018") && !str.equals("019") && !str.equals("015") && !str.equals("013") && !str.equals("014") && !str.equals("016"))
                {
                    etmobile.setText("");
                    Toast.makeText(RegisterActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher mDateEntryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence c, int start, int before, int count) {

            String working = etExpiry.getText().toString();

            // before == 0 limits this to insertions, so backspacing from "12/" to "12" does not
            // add the slash again.
            if (working.length() == 2 && before ==0) {

                String num = working;
                int numFormat = Integer.parseInt(num);
                // For an invalid month such as "13", the text briefly becomes "13/" and is then
                // cleared. Each setText re-enters this watcher, and those nested calls only clear
                // the error. That is why the error is set last and why the return skips the
                // setError(null) below.
                if (numFormat < 1 || numFormat > 12) {
                    working = working+"/";
                    etExpiry.setText(working);
                    etExpiry.setSelection(working.length());
                    etExpiry.setText("");
                    etExpiry.setError("Enter a valid date: MM/YY");
                    return;
                } else {
                    // A valid month such as "07" becomes "07/", with the cursor moved to the end.
                    working = working+"/";
                    etExpiry.setText(working);
                    etExpiry.setSelection(working.length());
                }
            } else if (working.length() == 3 && !working.contains("/")) {
                String num = working;

                String beforefirstmonth = num.substring(0, 2);
                String afterfirstmonth = num.substring(2);

                working = beforefirstmonth + "/" + afterfirstmonth;

                etExpiry.setText(working);
                etExpiry.setSelection(working.length());
            }

            etExpiry.setError(null);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher cardTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String str = etaccount.getText().toString();
            // Account numbers are left as typed; only the card modes are grouped.
            if(!registerWithDis.equals("account number"))
            {
                // before != 1 skips single-character deletions, so a backspace is not undone at
                // once by regrouping. The listener is removed around setText so that the change
                // does not re-enter this method.
                if(before != 1)
                {
                    etaccount.removeTextChangedListener(this);
                    String getValue = cardFormatting(str);
                    int cursorSelection;
                    // The cursor stays where it was if it is inside the text; otherwise it goes to
                    // the end of the grouped text.
                    if (etaccount.getSelectionStart() < etaccount.getText().length()) {
                        cursorSelection = etaccount.getSelectionStart();
                    } else {
                        cursorSelection = getValue.length();
                    }
                    etaccount.setText(getValue);
                    etaccount.setSelection(cursorSelection);
                    etaccount.addTextChangedListener(this);
                }

                // str still holds the text from before regrouping, spaces included. Once it
                // reaches 14 characters on an insertion, the expiry field is enabled.
                if(str.length() >= 14 && before == 0)
                {
                    etExpiry.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
	
	@Override
	public void onBackPressed() {

		// A buttonAction other than "1" means PostData is still running, so while connected the
		// user is asked to wait. Otherwise a confirmation dialog offers to go to LoginActivity.
		// processName stays empty for any registerOrForgot value other than the two checked here.
		if(!storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet()) {
			Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
		}
		else {
            String processName = "";
			 if(registerOrForgot.equals("register")){
                 processName = "registration";
			 	}
			 else if(registerOrForgot.equals("forgot")){
                 processName = "password reset";
			 	}
			alert.showAlertDialogIntent(RegisterActivity.this, getString(R.string.errorHeader), "Do you really want to exit from " +processName+ " process?" , "Yes", "No", false, LoginActivity.class);

		}
	}

	/**
	 * Runs off the UI thread. It shows the loader through handler, builds and encrypts the form,
	 * posts it and unpacks the reply into fields, then posts a second runnable that hides the
	 * loader and acts on Result and success.
	 */
	private class PostData implements Runnable{

		@Override
		public void run(){

			handler.post(new Runnable() {
				@Override
				public void run() {
					InternetConnectionDetector.myLoader(RegisterActivity.this, false);
					storePreference.putString("buttonAction","0");
				}
			});

			try{

				List<NameValuePair> nameValuePairs = new ArrayList<>(20);
				// Account mode sends account_number. The card modes send card_number and expiry
				// instead, and on reset also send reset_option. Both paths pick the register or
				// reset URL from registerOrForgot.
				if(registerWith.equals("account_number")) {
                    String account = etaccount.getText().toString().trim();
                    nameValuePairs.add(new BasicNameValuePair("account_number", account));

                    if(registerOrForgot.equals("register"))
                    {
                        urls = new URL(posturl);
                    }
                    else
                    {
                        urls = new URL(resetposturl);
                    }
                    nameValuePairs.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
					nameValuePairs.add(new BasicNameValuePair("otp_channel", otpChannel));
                }
                else
                {
                    if(registerOrForgot.equals("register"))
                    {
                        urls = new URL(cardposturl);
                    }
                    else
                    {
                        urls = new URL(cardresetposturl);
						nameValuePairs.add(new BasicNameValuePair("reset_option", registerWith));
                    }
                    nameValuePairs.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                    // The grouping spaces added by cardFormatting are removed so that only the
                    // digits are sent.
                    nameValuePairs.add(new BasicNameValuePair("card_number", etaccount.getText().toString().replace(" ","")));
                    nameValuePairs.add(new BasicNameValuePair("expiry", cardExpiry));
					nameValuePairs.add(new BasicNameValuePair("otp_channel", otpChannel));
                }

				nameValuePairs.add(new BasicNameValuePair("mobile_number", etmobile.getText().toString()));
				nameValuePairs.add(new BasicNameValuePair("registration_option", registerWith));
				nameValuePairs.add(new BasicNameValuePair("g_code", gCode));
				nameValuePairs.add(new BasicNameValuePair("v_code", Configuration.V_CODE));
				nameValuePairs.add(new BasicNameValuePair("os_code", "01"));
				nameValuePairs.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));

				// Encrypt the form with a fresh IV and send both
				List<NameValuePair> finalPairs = new ArrayList<>(20);
				// ivBase64Encode is called after ivGenerator. Its text goes out as iv_out
				// alongside the encrypted form in post_data_out.
				IvParameterSpec iv = blowfishTest.ivGenerator();
	        	String ivOut = blowfishTest.ivBase64Encode();
	        	String encryptData = blowfishTest.encrypttest(nameValuePairs, Configuration.ENCRYPTION_KEY, iv);

				finalPairs.add(new BasicNameValuePair("post_data_out", encryptData));				
				finalPairs.add(new BasicNameValuePair("iv_out", ivOut));
				
				is = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, finalPairs);
				Log.e("hitted url",urls.toString());
				
	            StringBuilder sb = new StringBuilder();
	            try {
				// The body is read as ISO-8859-1 and its lines are joined without line breaks,
				// which does not affect parsing the JSON.
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"),8);
	            String line;
	            while ((line = reader.readLine()) != null) {
	                sb.append(line);
	            }
	            } finally {
	            // The stream is closed even if reading fails, and the exception then reaches the
	            // outer catch.
	            is.close();
	            }
	            serverResposnse = sb.toString();
				Log.e("server response", serverResposnse);
				// The reply is JSON with "response" and "iv". The response is decrypted with
				// ENCRYPTION_KEY and the decoded iv, and the plain text is parsed as JSON again.
				JSONObject resultObject = new JSONObject(serverResposnse);
		String result = resultObject.getString("response");
		String iv_inp = resultObject.getString("iv");
		iv = blowfishTest.ivBase64Decode(iv_inp);
		String dycc=  blowfishTest.decrypttest(result, Configuration.ENCRYPTION_KEY, iv);
			JSONObject dycObj = new JSONObject(dycc);

                // When success is false, only msg is read, and the UI runnable shows it.
                success = dycObj.getBoolean("success");
                if(success)
                {
                    if(registerWith.equals("account_number"))
                    {
                        // Every account detail is optional. Any missing key leaves mob, mail or
                        // CF_ID at its earlier value, which starts as empty.
                        if(dycObj.has("account")) {

                            JSONObject accountObj = dycObj.getJSONObject("account");
                            if(accountObj.has("CUSTOMERINFO"))
                            {
                                JSONObject customerInfo = accountObj.getJSONObject("CUSTOMERINFO");
                                if(customerInfo.has("MOBILE_NUMBER"))
                                {
                                    mob = customerInfo.getString("MOBILE_NUMBER");
                                }
                                if(customerInfo.has("E_MAIL"))
                                {
                                    mail = customerInfo.getString("E_MAIL");
                                }
                            }

                            if(accountObj.has("cfId") )
                            {
                                CF_ID = accountObj.getString("cfId");
                            }
                        }

                        // The id is read from "raId" on register and from "otpId" on reset. Either
                        // way it is passed on as raId.
                        if(registerOrForgot.equals("register"))
                        {
                            raId = dycObj.getString("raId");
                        }
                        else
                        {
                            raId = dycObj.getString("otpId");
                        }
                        // otp is kept in a field; it is not among the extras passed to
                        // RegisterOTPActivity.
                        otp = dycObj.getString("otp");
                    }
                    else {
                        if (registerOrForgot.equals("register")) {
                            raId = dycObj.getString("raId");
                        }
                        else {
                            raId = dycObj.getString("otpId");
                        }
                    }
                }
                else
                {
                    msg = dycObj.getString("msg");
                }

				// An empty Result marks a completed exchange. Any exception in the try, whether
				// from the URL, the network, a missing JSON key or decryption, turns Result into
				// "Exception", and the generic error is shown instead of any server message.
				Result = "";
			}catch(Exception e){
				Result = "Exception";
			}
			
			handler.post(new Runnable() {
				@Override
				public void run() {
					InternetConnectionDetector.myLoader(RegisterActivity.this, true);
					// Resetting buttonAction to "1" lets onBackPressed show its exit dialog again.
					storePreference.putString("buttonAction","1");
					if(Result.equals("Exception")){
						alert.showAlertDialog(RegisterActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
					}else
					{
					    if(success)
                        {
                            Intent intent = new Intent(getApplicationContext(), RegisterOTPActivity.class);
                            intent.putExtra("cfID", CF_ID);
                            intent.putExtra("registerOrForgot",registerOrForgot);
                            intent.putExtra("registerWith", registerWith);
                            intent.putExtra("raId", raId);
                            intent.putExtra("mail",mail);
                            intent.putExtra("mob",mob);
                            if(registerWith.equals("credit_card") || registerWith.equals("prepaid_card"))
                            {
                                // expiry is passed only for the card modes, as MMYY.
                                intent.putExtra("expiry", cardExpiry);
                            }
                            intent.putExtra("otpChannel",otpChannel);
                            startActivity(intent);
                            // finish removes this screen, so going back from the OTP screen does
                            // not return to the filled form.
                            finish();
                        }
						else
                        {
                            alert.showAlertDialog(RegisterActivity.this, getString(R.string.errorHeader), msg, false);
                        }

					}
					
				}
			});
			
			
		}
	}

}
