/*
 * Runs a transfer from one of the user's own accounts to a saved beneficiary account. The user
 * fills in a form, checks it in a confirmation dialog, and an OTP is requested before control
 * passes to FundTranasferOTPActivity. onCreate wires the views, fills the source-account spinner
 * and starts RegisterTask on a worker thread. RegisterTask posts an encrypted request, decrypts
 * the beneficiary list and fills the beneficiary spinner through handler on the UI thread. Picking
 * a source account loads its balance into currentBalance, which the confirmation dialog uses to
 * work out the remaining balance. While a request runs, the shared "buttonAction" preference is
 * "0", which blocks back navigation; it is "1" otherwise.
 */
package com.zenneto.cbbl.activity.fundtransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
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
import com.zenneto.cbbl.configurationAndSettings.ValidationUtil;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.AccountDetailsInfo;
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundEBLTransferTransactionActivity extends FragmentActivity {


	Boolean otpChecked = false, success = false;
	/**
	 * otpChannel starts as "pin". authenticationIsPinOrOTP and the SMS/email icons overwrite it,
	 * and it is sent as otp_channel and passed on in the OTP bundle. otpType never changes in this
	 * class.
	 */
	String otpChannel="pin",otpType ="inter_bank_transfer";

	/**
	 * Keys read from each element of a decrypted response array. KEY_ISSUCCESS holds "Y" on
	 * success, and REASON and WARNING are read otherwise.
	 */
	public static final String KEY_TRANS_REF              = "TRN_REF";

	public static final String KEY_REASON 	              = "REASON";

	private static final String KEY_ISSUCCESS        = "ISSUCCESS";

	public static final String KEY_WARNING           = "WARNING";
	private ImageView imgSms,imgEmail;
	private EditText inputTo,ext_pin,inputAmount,inputNarration,editAccHolder;
	private Spinner inputFrom,inputBeneficiaryDropdown;

	Button btnSumbit;
	ValidationUtil validate = new ValidationUtil();
	UserSingleTonDatabase database;
	DHKEAlgorithm dhalgorithm;
	LinearLayout pinLayout;
	/**
	 * accId, accNo, accType and currentBalance are filled by the source-account spinner.
	 * currentBalance arrives later through the balance callback, not at selection time.
	 */
	String token,headerTitle,accId,serverResposnse,serverResposnse1,encryption_key,accName,accType,currentBalance,availBalance,statusMessage,accNo;
	SharedPreferencesClass storePreference;

	HttpsClientsClass htttpsClients;
	JSONObject jObj = null;
	String otpId,newtoken,status,errorReason,warning,type,getBeneficiaryInfoUrl,transactionStatus;
	ConstraintLayout otpLayout;
	BlowfishTest blowfishTest;
	InputStream inputStream1,logoutInputStream,inputStream2,inputStream3;
	LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
	AlertDialogManager alert = new AlertDialogManager();
	/**
	 * Built while the activity is constructed on the main thread, so runnables that the worker
	 * tasks post here touch views on the UI thread.
	 */
	private Handler handler = new Handler();
	ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<UserGeneralInfo>();
	/**
	 * Holds the list shown in the beneficiary spinner, with a "Select" placeholder at position 0
	 * so that index 0 always means nothing chosen.
	 */
	ArrayList<BeneficiaryAccountInfo> beneficiaryNameList = new ArrayList<BeneficiaryAccountInfo>();
    ArrayList<AccountDetailsInfo> listAccountDetail=new ArrayList<AccountDetailsInfo>();
	/**
	 * Result carries the worker's outcome to its UI runnable: "" for success, "JSONException" or
	 * "Exception" for failure.
	 */
	String amountString, narration, Result = "",isFromCardAccount,transferAmount,
			destinationAccount,beneficiaryName,logoutStatus,logoutMsg,skyId,logoutUrl;
	Double amountAfterTransfer;
	/**
	 * Array behind beneficiaryAdapter. getCustomView indexes it directly, so it must be replaced
	 * together with the adapter.
	 */
	BeneficiaryAccountInfo[] beneficiaryAccountType;
	BeneficiaryAccountTypeAdapter beneficiaryAdapter;
	/**
	 * Raw beneficiaries decoded from the server. RegisterTask only appends to it, and
	 * toAccountSpinnerPopulate copies from it.
	 */
	ArrayList<BeneficiaryAccountInfo> beneficiaryList = new ArrayList<BeneficiaryAccountInfo>();
	long startTime,stopTime,elapsedTime;
	InternetConnectionDetector internetDetector;
	private int  checkStatus;
	String requestOTPUrl;
	EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
	private String transferType;
	String dyc = null, transactionRefNo,bmsg;
	private boolean bsuccess;
	AccountNegativeBalanceCheckClass accNegBalCheck = new AccountNegativeBalanceCheckClass ();

	private TextView txtAvailableBalanceOnly ;
	/**
	 * Starts empty, so when no user general info exists none of the three mode branches match and
	 * both layouts keep their XML visibility.
	 */
	private String authenticationMode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fund_transfer_form_ebl_account);

		// Passes the root view to InternetConnectionDetector.setupUI before the other views are
		// set up.
		InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

		// Must run first, because every later call reads views and helpers assigned here.
		initializeComponent();

		defaultOtpListener();
		checkBoxClickListener();

		// The beneficiary list is only fetched when online. Offline, the beneficiary spinner is
		// left without an adapter.
		if (internetDetector.isConnectedToInternet(this, alert)) {
			getUserAccountInfo();
		}

		accountNameSpinner();
		buttonSubmit();
		buttonBack();
		// Runs after checkBoxClickListener and defaultOtpListener, so the channel chosen for the
		// authentication mode replaces the default "pin".
		authenticationIsPinOrOTP();

		 inputAmount.addTextChangedListener(new TextWatcher() {
			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			 }

			 @Override
			 public void onTextChanged(CharSequence s, int start, int before, int count) {
				 // Removes every '.' so the amount stays a whole number. For example, "12.5"
				 // becomes "125". The setText call fires this method again, but the second pass
				 // finds no dot and stops, and the cursor is moved to the end.
				 String textValue = inputAmount.getText().toString();
				 if (textValue.contains(".")) {
					 Toast.makeText(FundEBLTransferTransactionActivity.this, "Fraction value is prohibited", Toast.LENGTH_SHORT).show();
					 textValue = textValue.replace(".", "");
					 inputAmount.setText(textValue);
					 if (!textValue.isEmpty()) {
						 inputAmount.setSelection(textValue.length());
					 }
				 }
			 }

			 @Override
			 public void afterTextChanged(Editable s) {

			 }
		 });
	}

	private void authenticationIsPinOrOTP() {
		// The mode comes from the first UserGeneralInfo entry. The check guards get(0) against an
		// empty list.
		if (!database.getUserGeneralInfoList().isEmpty()) {
			tempGeneralList = database.getUserGeneralInfoList();
			authenticationMode = tempGeneralList.get(0).getAuthenticationMode();
		}

		// "otp" shows only the SMS/email picker, "pin" shows only the PIN field, and "otp_pin"
		// shows both. Both OTP modes default the channel to "sms".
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

	private void getUserAccountInfo(){
		// The source-account adapter and listener are set up before the worker starts, so they are
		// ready whatever the network timing.
		fromAccNumber();
		Thread mythread = new Thread(new RegisterTask());
		mythread.start();
	}

	private void defaultOtpListener(){
		// Sets the icons to show SMS as selected. Only the click listeners and
		// authenticationIsPinOrOTP change otpChannel itself.
		imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
		imgSms.setImageResource(R.drawable.ic_sms_light_active);
	}
	public void checkBoxClickListener(){
		// The two icons act as a two-way toggle. Each click highlights one icon, dims the other
		// and sets the channel sent with the OTP request.
		imgSms.setOnClickListener(v -> {
			imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
			imgSms.setImageResource(R.drawable.ic_sms_light_active);
			otpChannel = "sms";
		});

		imgEmail.setOnClickListener(v -> {
			imgEmail.setImageResource(R.drawable.ic_email_light_active);
			imgSms.setImageResource(R.drawable.ic_sms_light_inactive);
			otpChannel = "email";
		});
	}
	
	public void initializeComponent(){

		// Calls alert.sessionOut with the application context. onResume and onUserInteraction make
		// the same call.
		alert.sessionOut(getApplicationContext());
		htttpsClients = new HttpsClientsClass();
		blowfishTest = new BlowfishTest();
		dhalgorithm = new DHKEAlgorithm();
		storePreference = new SharedPreferencesClass(FundEBLTransferTransactionActivity.this);
		token = storePreference.getString("token");
		// "1" means no request is running, which lets the back button and onBackPressed navigate
		// before any load starts.
		storePreference.putString("buttonAction", "1");
		internetDetector = new InternetConnectionDetector(FundEBLTransferTransactionActivity.this);
		getBeneficiaryInfoUrl=Configuration.BASE_URL+"beneficiary/get_beneficiary_list";
		requestOTPUrl=Configuration.BASE_URL+"skyotp/generate";
		
		database = UserSingleTonDatabase.getInstance();
		// The worker tasks and the confirmation dialog read get(0) from this list. An empty list
		// fails inside the worker's try block and is reported as a general error.
		tempGeneralList = database.getUserGeneralInfoList();
		
		TextView heaederTxt= (TextView) findViewById(R.id.title);
		heaederTxt.setText(" Northwind A/C Fund Transfer");
		headerTitle=heaederTxt.getText().toString();
		inputFrom= (Spinner) findViewById(R.id.editFrom);
		inputBeneficiaryDropdown = findViewById(R.id.beneficiaryDropdown);
		inputTo = (EditText) findViewById(R.id.editTo);
		inputAmount= (EditText) findViewById(R.id.editAmount);
		InputFilter[] filters = new InputFilter[1];
		// With 7 and 2 the filter accepts at most 7 whole digits (see DecimalDigitsInputFilter).
		// Together with the dot-stripping watcher, the amount fits an int for Integer.parseInt.
		filters[0] = new DecimalDigitsInputFilter(7, 2);
		inputAmount.setFilters(filters);
		inputNarration=findViewById(R.id.editNarration);
		editAccHolder=findViewById(R.id.edit_acc_holder);
		imgSms = findViewById(R.id.sms);
		imgEmail = findViewById(R.id.email);
		otpLayout= findViewById(R.id.my_otp);

		txtAvailableBalanceOnly = findViewById(R.id.txt_balance_only);

		pinLayout = findViewById(R.id.pinLayout);
		ext_pin = (EditText) findViewById(R.id.ext_pin);
		
	}
	
	/*
	 * Beneficiary spinner: fills the destination account and holder name
	 * from the selected beneficiary and clears amount and narration
	 * 
	 * */

	public void accountNameSpinner() {
		inputBeneficiaryDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Position 0 is the "Select" placeholder. A real selection copies the account
				// number and receiver name in and makes both fields read-only by removing their
				// key listeners.
				if (arg2 != 0) {
					BeneficiaryAccountInfo selectedBeneficiaryAccount = beneficiaryAdapter.getItem(arg2);
					inputTo.setText(selectedBeneficiaryAccount.getAccountNo());
					inputTo.setKeyListener(null);
					beneficiaryName=selectedBeneficiaryAccount.getName();
					editAccHolder.setText(selectedBeneficiaryAccount.getRcvr_name());
					editAccHolder.setKeyListener(null);
				}
				else{
					inputTo.setText("");
					editAccHolder.setText("");
					beneficiaryName="";
				}

				// Amount and narration are cleared on every selection, including the spinner's
				// first automatic one, so a previous entry never carries over to a new
				// beneficiary.
				inputAmount.setText("");
				inputNarration.setText("");
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	/*
	 * Source account spinner; loads the balance of the selected account
	 * 
	 * */
	
	public void fromAccNumber(){
		// The adapter and AccountNumberGenerator.accountNumberList are read by the same index
		// below, so both must list accounts in the same order with a placeholder at 0.
		inputFrom.setAdapter(AccountNumberGenerator.getAccountList(FundEBLTransferTransactionActivity.this,true,
				"account_number",true,""));
		inputFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
				inputFrom.setBackgroundResource(R.drawable.background_edittext);

				if (i != 0) {
					type =  AccountNumberGenerator.accountNumberList.get(i).getType();
					// The type decides the label shown in the confirmation dialog and whether
					// goForOTP asks for the source account to be masked.
					if(type.equals("account_number")){
						isFromCardAccount = "From Account";
					}else {
						isFromCardAccount = "From Card";
					}
					accNo =  AccountNumberGenerator.accountNumberList.get(i).getAccountNo();
					accType =  AccountNumberGenerator.accountNumberList.get(i).getAccountTypeCode();
					accId =  AccountNumberGenerator.accountNumberList.get(i).getAccId();

					// The balance comes back asynchronously. Until the callback runs,
					// currentBalance keeps its previous value, which is null before the first
					// load.
					AccountNumberGenerator.getAccountBalance(FundEBLTransferTransactionActivity.this,
							accId, type, accNo, new AccountNumberGenerator.CallBackForBalance() {
								@Override
								public void getBalance(String balance, String accountType) {
									currentBalance = balance;
									txtAvailableBalanceOnly.setText("BDT " + Configuration.changeAnnotation(balance));
								}
							});
				} else {
					txtAvailableBalanceOnly.setText("N/A");
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
	public void toAccountSpinnerPopulate(String from_aacount){
		String selectedAccountNumber;
		beneficiaryNameList.clear();
		// The placeholder at index 0 matches the position-0 checks in accountNameSpinner and
		// checkManditoryFieldWithValidation.
		beneficiaryNameList.add(new BeneficiaryAccountInfo(" "," ","Select","",""));


		// spinner populate for to account dropdown list
		for(int i=0; i<beneficiaryList.size(); i++){
			selectedAccountNumber= beneficiaryList.get(i).getAccountNo();
			// Beneficiaries whose number equals from_aacount are left out. RegisterTask passes "",
			// so only an entry with an empty account number would be dropped.
			if (!from_aacount.equals(selectedAccountNumber)) {
				beneficiaryNameList.add(new BeneficiaryAccountInfo(beneficiaryList.get(i).getAccountNo(),beneficiaryList.get(i).getName(),beneficiaryList.get(i).getconacteName(),beneficiaryList.get(i).getRcvr_name(),beneficiaryList.get(i).getTrnType()));
			}
		}

		// The array is kept in a field because the adapter's getCustomView reads labels from it
		// rather than from getItem.
		beneficiaryAccountType= beneficiaryNameList.toArray(new BeneficiaryAccountInfo[beneficiaryNameList.size()]);
		
		beneficiaryAdapter = new BeneficiaryAccountTypeAdapter(this.getBaseContext(),R.layout.custom_spinner, beneficiaryAccountType);
		inputBeneficiaryDropdown.setAdapter(beneficiaryAdapter);		
	}
	/*
	 * Submit button: validates the input and shows the confirmation dialog
	 * */
	
	public void buttonSubmit(){
		btnSumbit = (Button) findViewById(R.id.btnSubmit);
		btnSumbit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!internetDetector.isConnectedToInternet()) {
					alert.showAlertDialog(FundEBLTransferTransactionActivity.this,
							"Internet Connection Error", "Please connect to Internet",
							false);
					return;
				}
				// Both values are captured before validation, because
				// checkManditoryFieldWithValidation reads amountString.
				amountString = inputAmount.getText().toString().trim();
				destinationAccount = inputTo.getText().toString().trim();
				if (checkManditoryFieldWithValidation()) {
					// The narration goes through Configuration.isValidPassword with a limit of 30
					// and the label "narration". The dialog opens only when that returns true.
					if (Configuration.isValidPassword(FundEBLTransferTransactionActivity.this,
							inputNarration.getText().toString().trim(), 30, "narration")) {

						narration = inputNarration.getText().toString();
						transferAmount = amountString;

						requestForConfirmDialog();
					}
				} else {
					Toast.makeText(FundEBLTransferTransactionActivity.this.getBaseContext(),
							"Mandatory fields are required", Toast.LENGTH_SHORT).show();
				}
				
			}

		});
	}

	private void requestForConfirmDialog() {
		List<LabelValuePairModel> infoList = new ArrayList<>();
		// Remaining balance is the current balance minus the transfer amount. For example, "5000"
		// and "1200" give 3800.0, shown through Configuration.changeAnnotation.
		amountAfterTransfer = Double.parseDouble(currentBalance) - Double.parseDouble(transferAmount);
        String amountAfterTransferInString = Configuration.changeAnnotation(String.valueOf(amountAfterTransfer));
        amountString = transferAmount;

        infoList.add(new LabelValuePairModel("Account Name", tempGeneralList.get(0).getUserName()));
        infoList.add(new LabelValuePairModel(isFromCardAccount, accNo));
        infoList.add(new LabelValuePairModel("Beneficiary Name", beneficiaryName));
        infoList.add(new LabelValuePairModel("Beneficiary Account", destinationAccount));
        infoList.add(new LabelValuePairModel("Available Balance", "BDT " +  Configuration.changeAnnotation(currentBalance)));
        infoList.add(new LabelValuePairModel("Amount available after transfer", "BDT " + amountAfterTransferInString));
        infoList.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(transferAmount)));

        ConfirmationDialogClass.confirmDialog(FundEBLTransferTransactionActivity.this, infoList, "Northwind A/C Fund Transfer", new ConfirmationDialogClass.CallBackForOtp() {
            @Override
            public void confirmButtonClick() {
                // A negative result blocks the transfer unless accNegBalCheck allows it for this
                // account. For example, a balance of 500 and a transfer of 800 give -300.0, which
                // is refused when the check returns false.
                if (amountAfterTransfer < 0.0 && !accNegBalCheck.accountNegativeBalanceCheck(accNo.toString())) {
                    alert.showAlertDialog(FundEBLTransferTransactionActivity.this, "Transfer Error",
                            "Sorry,  insufficient Balance", false);
                } else {
                    if (!internetDetector.isConnectedToInternet()) {
                        alert.showAlertDialog(FundEBLTransferTransactionActivity.this, "Internet Connection Error",
                                "Please connect to Internet", false);
                    } else {
                        goForOTP();
                    }
                }
            }
        });
    }

    void goForOTP(){
		// Requests the OTP through EfPostReqWithUserCredHTTP, which handles the request itself and
		// reports back through the four callbacks below.
		String url = Configuration.BASE_URL + "skyotp/generate";
		efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(this,"");

		List<NameValuePair> param = new ArrayList<>(20);
		param.add(new BasicNameValuePair("otpType", otpType));
		param.add(new BasicNameValuePair("otp_channel", otpChannel));

		efPostReqWithUserCredHTTP.PostForReqData(url, param, new EfPostReqWithUserCredHTTP.EfPostResponse() {
			@Override
			public void getResponse(String response) {
				try {
					jObj = new JSONObject(response);

					// optString returns "" when otp_id is absent, so the OTP screen still opens,
					// with an empty otpId.
					otpId = jObj.optString("otp_id");

					Bundle mBundle = new Bundle();
					mBundle.putString("transferType", "eblTransfer");

					// Card sources ask the next screen to mask the source account.
					if (isFromCardAccount.equals("From Card")) {
						mBundle.putString("should_mask", "mask");
						mBundle.putString("which_acc_mask", "source");
					}

					mBundle.putString("header_text", headerTitle);
					mBundle.putString("otpChannel", otpChannel);
					mBundle.putString("otpType", otpType);
					// "07" is the same trn_type that RegisterTask sends when fetching the
					// beneficiary list.
					mBundle.putString("trn_type", "07");
					mBundle.putString("narration", inputNarration.getText().toString());
					mBundle.putString("amount", amountString);
					mBundle.putString("to_acc", destinationAccount);
					mBundle.putString("from_acc", accId);
					mBundle.putString("otpId", otpId);
					mBundle.putString("account_number", accNo);

					// The PIN field's text is stored under a key that depends on the mode. If the
					// mode matches none of the three, no authentication value is added.
					if (authenticationMode.equals("otp")) {
						mBundle.putString("authenticationOtp", ext_pin.getText().toString());
					} else if (authenticationMode.equals("pin")) {
						mBundle.putString("authenticationPIN", ext_pin.getText().toString());
					} else if (authenticationMode.equals("otp_pin")) {
						mBundle.putString("authenticationOtpPin", ext_pin.getText().toString());
					}

					Intent in = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
					in.putExtras(mBundle);
					startActivity(in);
				} catch (JSONException e) {
					e.printStackTrace();
				}


			}

			@Override
			public void getErrorResponse(String errorTag, String errorMessage) {
				alert.showAlertDialog(FundEBLTransferTransactionActivity.this, errorTag, errorMessage,
						false);
			}

			@Override
			public void showProgressbar() {
				InternetConnectionDetector.uiInvisible(FundEBLTransferTransactionActivity.this);
			}

			@Override
			public void hideProgressbar() {
				InternetConnectionDetector.uiVisible(FundEBLTransferTransactionActivity.this);
			}
		});
	}

	/*
	 * Action for back button click
	 * 
	 * */
	
	public void buttonBack(){
		ImageView buttonBack = (ImageView) findViewById(R.id.back);
		buttonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Navigates only when no load is running ("1") or the device is offline. The flags
				// clear the existing task stack, and EXIT is set for FundTransferActivity.
				if (storePreference.getString("buttonAction").equals("1")
						|| !internetDetector.isConnectedToInternet()) {
					final Intent main =new Intent(getApplicationContext(),FundTransferActivity.class);
					main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					main.putExtra("EXIT", true);
					startActivity(main);
				}
			}
		});
	}

	private Boolean checkManditoryFieldWithValidation() {
		Boolean isValid = true;
		
		// Every check runs even after one fails, so all errors are shown together.
		if (amountString.length() < 1) {
			inputAmount.setError("Field cannot be left blank.");
			isValid = false;
		} else {
			// parseInt works because the dot-stripping watcher and the 7-digit filter leave only
			// digits. The largest value, 9999999, fits an int, and zero is rejected.
			if (Integer.parseInt(amountString) > 0) {
			} else {
				inputAmount.setError("Amount should be greater than zero");
				isValid = false;
			}
		}

		if (inputNarration.length() < 1) {
			inputNarration.setError("Field cannot be left blank.");
			isValid = false;
		} 
		
		if (inputBeneficiaryDropdown.getSelectedItemPosition() == 0) {
			Toast.makeText(getApplicationContext(), "Please select beneficiary account number", Toast.LENGTH_LONG).show();
			isValid = false;
		}
		// The PIN is required in every mode except "otp", which hides the PIN layout.
		if (ext_pin.getText().toString().isEmpty() && ! authenticationMode.equals("otp")) {
			ext_pin.setError("Pin is required!");
			isValid = false;
		}

		// Position 0 is the source placeholder. The spinner also gets an error background, which
		// fromAccNumber resets on the next selection.
		if (inputFrom.getSelectedItemPosition() == 0) {
			Toast.makeText(getApplicationContext(), "Please select from account number", Toast.LENGTH_LONG).show();
			inputFrom.setBackgroundResource(R.drawable.button_error);
			isValid = false;
		}

		return isValid;
	}

	/*
	 * onResume methods
	 * 
	 * */
	
	@Override
	protected void onResume() {
		super.onResume();
		alert.sessionOut(getApplicationContext());
	}
	/*
	 * User interact methods for user activity
	 * 
	 * */
	
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// Every touch or key event triggers the same sessionOut call as onCreate and onResume.
		alert.sessionOut(getApplicationContext());
	}
	/*
	 * onBackPress methods for back button event
	 * 
	 * */
	@Override
	public void onBackPressed() {
		// While a load runs ("0") and the device is online, back is refused with a toast.
		// Otherwise FundTransferActivity opens and this activity finishes.
		if (!storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet()) {
			Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
		} else {
			Intent main =new Intent(getApplicationContext(),FundTransferActivity.class);
			startActivity(main);
			finish();
		}
	}
	
	/*
	 * Background task that loads the beneficiary list from the server
	 * 
	 * */
	private class RegisterTask implements Runnable {
		RegisterTask() {
		}


		@Override
		public void run() {
			// This runnable executes on a worker thread, so the progress UI and the busy flag are
			// changed by posting to handler.
			handler.post(new Runnable() {

				@Override
				public void run() {
					InternetConnectionDetector.uiInvisible(FundEBLTransferTransactionActivity.this);
					storePreference.putString("buttonAction", "0");

				}
			});

			try {

				// The outer parameters are encrypted with the fixed Configuration.ENCRYPTION_KEY.
				// The inner ones use a key derived from the stored DH values.
				List<NameValuePair> post = new ArrayList<>(20);//outer params
				post.add(new BasicNameValuePair("ebl_sky_id_out",tempGeneralList.get(0).getEblSkyId()));
				post.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

				List<NameValuePair> params = new ArrayList<>(20);//inner params
				params.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
				params.add(new BasicNameValuePair("trn_type", "07"));
				params.add(new BasicNameValuePair("token",storePreference.getString("token")));
				params.add(new BasicNameValuePair("ebl_sky_id",tempGeneralList.get(0).getEblSkyId()));
				params.add(new BasicNameValuePair("imei_no",storePreference.getString("identifier")));
				
				List<NameValuePair> generalPost = new ArrayList<>(20);
				
				//encrypt outer parameters
				IvParameterSpec ivOut = blowfishTest.ivGenerator();
				// Each part's encoded IV is fetched right after that part's IV is generated, so
				// each IV string is sent with the data it encrypted.
				String encryIvOut = blowfishTest.ivBase64Encode();
				String jsonRequestDataOut = blowfishTest.encrypt(post,Configuration.ENCRYPTION_KEY, ivOut);
				generalPost.add(new BasicNameValuePair("post_data_out", jsonRequestDataOut));
				generalPost.add(new BasicNameValuePair("iv_out", encryIvOut));
				
				// All the encryption for inner post parameter
				IvParameterSpec ivIn = blowfishTest.ivGenerator();
				String encryIvIN = blowfishTest.ivBase64Encode();
				String pValue = Configuration.P_VALUE;
				String dh_a_value = storePreference.getString("dh_a_value");
				String dh_b_value =  storePreference.getString("dh_b_value");
				// The derived key is kept in encryption_key because the response below is
				// decrypted with the same key.
				encryption_key = dhalgorithm.secretKey(pValue,dh_b_value,dh_a_value);
				String jsonRequestDataIn = blowfishTest.encrypt(params,encryption_key, ivIn);
				generalPost.add(new BasicNameValuePair("post_data_in", jsonRequestDataIn));
				generalPost.add(new BasicNameValuePair("iv_in",encryIvIN));
				
				URL url = new URL(getBeneficiaryInfoUrl);

				// Getting server response into string variable
				inputStream1 = htttpsClients.getSSLPostVerifier(getBaseContext(), url, generalPost);
				
				// Reads the body as ISO-8859-1 and joins the lines without separators before
				// parsing.
				BufferedReader bReader = new BufferedReader(new InputStreamReader(inputStream1, "iso-8859-1"), 8);
				StringBuilder sBuilder = new StringBuilder();

				String line = null;
				while ((line = bReader.readLine()) != null) {
					sBuilder.append(line);
				}

				inputStream1.close();
				serverResposnse = sBuilder.toString();

				//parse the encrypted response from server
				JSONObject json = new JSONObject(serverResposnse);
				// The reply is an envelope: "response" holds the ciphertext and "iv" its Base64
				// IV.
				String response = json.getString("response");
				String iv = json.getString("iv");
				
				//decrypting the response coming from server
				IvParameterSpec ivPostInParameter = blowfishTest.ivBase64Decode(iv);
				String decryptedPostOutResponse = blowfishTest.decrypt(response,encryption_key, ivPostInParameter);

				jObj = new JSONObject(decryptedPostOutResponse);

				// Response holds the beneficiary list
				JSONArray array = jObj.getJSONArray("get_beneficiary_list");
				// Each element reports its own status. On "Y" the rotated token is saved and its
				// DATA entries are appended to beneficiaryList.
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonindex = array.getJSONObject(i);
					status = jsonindex.getString(KEY_ISSUCCESS);
					if (status.equals("Y")) {
						newtoken = jsonindex.getString("TOKEN");
						storePreference.putString("token", newtoken);
						
						JSONArray innerObject = jsonindex.optJSONArray("DATA");
						for (int j = 0; j < innerObject.length(); j++) {
							JSONObject js = innerObject.getJSONObject(j);
                            String acNo = js.getString("accountNumber");
                            String acName=js.getString("name");
                            String rcvr_name=js.getString("rcvrName");
                            String trnType=js.getString("trnType");
                            // The spinner label joins the number and name, for example account
                            // "1234" and name "Rent" give "1234 - Rent".
                            String conacteName= acNo +" - "+acName;
                            beneficiaryList.add(new BeneficiaryAccountInfo(
                                    acNo,acName,conacteName,rcvr_name,trnType));
						}

					} else {
						errorReason = jsonindex.getString(KEY_REASON);
						warning = jsonindex.getString(KEY_WARNING);
						// For these three reasons no token is read or stored. Other failures still
						// carry a TOKEN that replaces the saved one.
						if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {

						} else {
							newtoken = jsonindex.getString("TOKEN");
							storePreference.putString("token", newtoken);
						}
					}
				}

				Result = "";
			} 
			catch (JSONException e) 
			{
				// JSONException is caught before Exception so that parse failures get their own
				// error text.
				Result = "JSONException";
			}
			catch (Exception e) {
				Result = "Exception";
			}

			// Always posted, whether the request succeeded or failed, so the progress UI is
			// restored and "buttonAction" returns to "1".
			handler.post(new Runnable() {

				@Override
				public void run() 
				{
					InternetConnectionDetector.uiVisible(FundEBLTransferTransactionActivity.this);
					storePreference.putString("buttonAction", "1");

					if (Result.equals("JSONException")) 
					{
						alert.showAlertDialog(FundEBLTransferTransactionActivity.this,
								getString(R.string.errorHeaderjson),
								getString(R.string.errorMessagejson),
								false);
					}
					else if (Result.equals("Exception"))
					{
						alert.showAlertDialog(FundEBLTransferTransactionActivity.this,
								getString(R.string.errorHeader),
								getString(R.string.errorMessage),
								false);
					} 
					else 
					{
						// An empty list counts as failure. The three reasons clear the user
						// details and lead to LoginActivity, and any other reason leads back to
						// FundTransferActivity.
						if (beneficiaryList.isEmpty()) {
							if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
								database.deleteUserDetail();
								alert.showAlertDialogIntentOnlyConfirm(FundEBLTransferTransactionActivity.this,
										getString(R.string.errorHeader), warning, "Logout",
										false, LoginActivity.class);


							} else {
								alert.showAlertDialogIntentOnlyConfirm(FundEBLTransferTransactionActivity.this,
										getString(R.string.errorHeader) ,warning, "Done",
										false, FundTransferActivity.class);
							}

						} 
						else 
						{
							// Passing "" excludes no account, so every fetched beneficiary is
							// listed after the placeholder.
							toAccountSpinnerPopulate("");
						}
					}
				}
			});

		}

	}

/**
 * An inner class, so it can use the activity's getLayoutInflater and its beneficiaryAccountType
 * array.
 */
public class BeneficiaryAccountTypeAdapter extends ArrayAdapter<BeneficiaryAccountInfo> {
	public BeneficiaryAccountTypeAdapter(Context context, int textViewResourceId,
			BeneficiaryAccountInfo[] objects) {
		super(context, textViewResourceId, objects);
	}
	@Override
	public View getDropDownView(int position, View convertView,ViewGroup parent) {
		// The dropdown rows and the closed spinner use the same layout and text.
		return getCustomView(position, convertView, parent);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}
	
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater=getLayoutInflater();
		// A new view is inflated for every position, and convertView is not reused.
		View mySpinner=inflater.inflate(R.layout.custom_spinner, parent, false);
		TextView main_text= (TextView) mySpinner .findViewById(R.id.text_main_seen);
		// The label comes from the activity's array rather than getItem. Both refer to the same
		// data only while the adapter is the one built from that array.
		main_text.setText(beneficiaryAccountType[position].getconacteName());
		
		return mySpinner;
	}
	 
	
}
	// Rejects input when the current text does not match the digit pattern
	public class DecimalDigitsInputFilter implements InputFilter {

		Pattern mPattern;

		public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
			// With (7, 2) the pattern becomes digits {0,6}+, then an optional '.' with up to one
			// digit, or an empty match, or a lone '.'. The possessive quantifier lets the digit
			// run take at most six.
			mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

			// Matches dest, the text before this edit, not the incoming source. "123456" matches,
			// so a seventh digit is accepted. "1234567" fails, so further input is replaced by "".
			// Deletions still apply because their replacement is already empty.
			Matcher matcher = mPattern.matcher(dest);
			if (!matcher.matches())
				return "";
			return null;
		}

	}

	private class RequestOTPPostData implements Runnable {

		RequestOTPPostData() {
		}

		@Override
		public void run() {

			handler.post(new Runnable() {

				@Override
				public void run() {
					InternetConnectionDetector.uiInvisible(FundEBLTransferTransactionActivity.this);
					storePreference.putString("buttonAction", "0");
				}
			});
			// startTime and stopTime give elapsedTime, covering the period from just before the
			// request is built to the end of reading the response.
			startTime = System.currentTimeMillis();

			// Making HTTP request
			try {

				List<NameValuePair> post = new ArrayList<>(20);//outer params
				post.add(new BasicNameValuePair("ebl_sky_id_out",tempGeneralList.get(0).getEblSkyId()));
				post.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

				List<NameValuePair> params = new ArrayList<>(20);//inner params
				// Same two-layer envelope as RegisterTask, but the inner part carries cf_id and
				// the OTP type and channel, posted to requestOTPUrl.
				params.add(new BasicNameValuePair("cf_id", storePreference.getString("cfId")));
				params.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
				params.add(new BasicNameValuePair("otpType", otpType));
				params.add(new BasicNameValuePair("otp_channel", otpChannel));
				params.add(new BasicNameValuePair("ebl_sky_id",tempGeneralList.get(0).getEblSkyId()));
				params.add(new BasicNameValuePair("token",storePreference.getString("token")));
				params.add(new BasicNameValuePair("imei_no",storePreference.getString("identifier")));

				List<NameValuePair> generalPost = new ArrayList<>(20);
				//encrypt outer parameters
				IvParameterSpec ivOut = blowfishTest.ivGenerator();
				String encryIvOut = blowfishTest.ivBase64Encode();
				String jsonRequestDataOut = blowfishTest.encrypt(post,Configuration.ENCRYPTION_KEY, ivOut);
				generalPost.add(new BasicNameValuePair("post_data_out", jsonRequestDataOut));
				generalPost.add(new BasicNameValuePair("iv_out", encryIvOut));

				// All the encryption for inner post parameter
				IvParameterSpec ivIn = blowfishTest.ivGenerator();
				String encryIvIN = blowfishTest.ivBase64Encode();
				String pValue = Configuration.P_VALUE;
				String dh_a_value = storePreference.getString("dh_a_value");
				String dh_b_value =  storePreference.getString("dh_b_value");
				encryption_key = dhalgorithm.secretKey(pValue,dh_b_value,dh_a_value);
				String jsonRequestDataIn = blowfishTest.encrypt(params,encryption_key, ivIn);
				generalPost.add(new BasicNameValuePair("post_data_in", jsonRequestDataIn));
				generalPost.add(new BasicNameValuePair("iv_in",encryIvIN));

				URL url = new URL(requestOTPUrl);
				// Getting the response from server into string
				inputStream2 = htttpsClients.getSSLPostVerifier(getBaseContext(), url, generalPost);

				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(inputStream2, "iso-8859-1"), 8);
				StringBuilder sBuilder = new StringBuilder();

				String line = null;
				while ((line = bReader.readLine()) != null) {
					sBuilder.append(line);
				}

				inputStream2.close();
				serverResposnse1 = sBuilder.toString();
				stopTime = System.currentTimeMillis();
				elapsedTime = stopTime - startTime;

				//parse the encrypted response from server
				JSONObject json = new JSONObject(serverResposnse1);
				String response = json.getString("response");
				String iv = json.getString("iv");

				//decrypting the response coming from server
				IvParameterSpec ivPostInParameter = blowfishTest.ivBase64Decode(iv);
				String decryptedPostOutResponse = blowfishTest.decrypt(response,encryption_key, ivPostInParameter);

				// process the response
				JSONArray array = new JSONObject(decryptedPostOutResponse).getJSONArray("generate");
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonindex = array.getJSONObject(i);
					transactionStatus = jsonindex.getString(KEY_ISSUCCESS);
					if (transactionStatus.equals("Y")) {
						newtoken = jsonindex.getString("TOKEN");
						storePreference.putString("token", newtoken);

						otpId = jsonindex.getString("otp_id");
					} else {
						errorReason = jsonindex.getString(KEY_REASON);
						warning = jsonindex.getString(KEY_WARNING);
						if (errorReason.equals("C0001") ||  errorReason.equals("C0006") || errorReason.equals("C0007")) {
						} else {
							newtoken = jsonindex.getString("TOKEN");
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
					InternetConnectionDetector.uiVisible(FundEBLTransferTransactionActivity.this);
					storePreference.putString("buttonAction", "1");
					if (Result.equals("Exception")) 
					{
						alert.showAlertDialog(FundEBLTransferTransactionActivity.this,
								getString(R.string.errorHeader),
								getString(R.string.errorMessage),
								false);
					} else 
					{
						// On success the bundle matches the one from goForOTP, except that no PIN
						// or OTP authentication value is added.
						if (transactionStatus.equals("Y"))
						{
							Bundle mBundle = new Bundle();
							mBundle.putString("transferType", "eblTransfer");
							
							if (isFromCardAccount.equals("From Card")) {
								mBundle.putString("should_mask", "mask");
								mBundle.putString("which_acc_mask", "source");
							}

							mBundle.putString("header_text", headerTitle);
							mBundle.putString("otpChannel", otpChannel);
							mBundle.putString("otpType", otpType);
							mBundle.putString("trn_type", "07");
							mBundle.putString("narration", inputNarration.getText().toString());
							mBundle.putString("amount", amountString);
							mBundle.putString("to_acc", destinationAccount);
							mBundle.putString("from_acc", accId);
							mBundle.putString("otpId", otpId);
							mBundle.putString("account_number", accNo);
							
							Intent in = new Intent(getBaseContext(), FundTranasferOTPActivity.class);
							in.putExtras(mBundle);
							startActivity(in);
						} else 
						{
							if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
								database.deleteUserDetail();
								alert.showAlertDialogIntentOnlyConfirm(FundEBLTransferTransactionActivity.this,
										getString(R.string.errorHeader), warning, "Logout",
										false, LoginActivity.class);
							} else {
								// Any other failure shows the warning after "OTP request failed."
								// and then opens this activity again.
								alert.showAlertDialogIntentOnlyConfirm(FundEBLTransferTransactionActivity.this,
										getString(R.string.errorHeader),
										"OTP request failed.  " + warning, "Done",
										false, FundEBLTransferTransactionActivity.class);
							}
						}
					}
				}
			});
		}

	}

}
