/*
 * Lets a signed-in user change their password. On creation, when online, a background
 * ValidationTask downloads the password policy: it fills validationRulesInfo with regex rules and
 * stores the last group's message for the policy dialog. Submitting runs the local field checks,
 * then the policy rules, then a confirmation dialog. PostData then encrypts two parameter lists,
 * one with the static key and one with a Diffie-Hellman derived key, posts them and decrypts the
 * reply. The "buttonAction" preference is "0" while a request runs and "1" afterwards, and onback
 * reads it to block leaving during loading; a successful change ends in setLogoutTask, which sends
 * the user back to LoginActivity.
 */
package com.zenneto.cbbl.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.FingerPrint.BiometricKeyPreferences;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.StaticVariable;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.zenneto.cbbl.model.ValidationDetailsInfo;
import com.zenneto.cbbl.model.ValidationInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity {

	/**
	 * Reply field names read from each entry of the decrypted "passwordChange" array in PostData.
	 */
	public static final String KEY_REASON = "REASON";
	public static final String KEY_WARNING = "WARNING";
	private static final String TAG_VALIDATION = "validation";
	private static final String KEY_VALIDATION_GROUP_DATA = "validationGroupData";
	private static final String KEY_VALIDATION_DATA = "validationData";
	private static final String KEY_MATCH = "match";
	private static final String KEY_RULE = "rule";
	private static final String KEY_NOTIFICATION = "notification";
	private static final String KEY_MESSAGE = "message";
	private static final String KEY_EXAMPLE = "example";
	/**
	 * Holds the same text as KEY_EXAMPLE; ValidationTask uses it to read each rule's own example,
	 * and KEY_EXAMPLE for the group example.
	 */
	private static final String KEY_MESSAGE_EXAMPLE = "example";
	BlowfishTest blowfishTest;
	DHKEAlgorithm dhalgorithm;
	HttpsClientsClass htttpsClients;
	SharedPreferencesClass storePreference;
	long startTime;
	long stopTime;
	long elapsedTime;
	String status;
	String url;
	String logouturl;
	String geturlData;
	InputStream inputStream;
	String serverResponse;
	Button btnSumbit;
	AlertDialog dialog;
	/**
	 * Filled on the ValidationTask worker thread in server order and read by isValidPassword on
	 * the UI thread, which stops at the first failing rule.
	 */
	ArrayList<ValidationInfo> validationRulesInfo = new ArrayList<>();
	ArrayList<ValidationDetailsInfo> validationInfoDetails = new ArrayList<>();
	String userpassChange;
	String expiry;
	ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
	HashMap<String, String> attributes = new HashMap<>();
	String serverResposnse;
	WebView webView;
	String newtoken;
	String transactionStatus;
	String transactionRefNo;
	String warning;
	String errorReason;
	String logoutMsg;
	String logoutReason;
	String logoutStatus;
	String token;
	String encryption_key;
	/**
	 * Written by the worker threads and read in the runnable they post back: "" means success,
	 * "Exception" or "JSONException" means the request or parsing failed.
	 */
	String Result = "";
	TextView txt_pass_policy;
	JSONObject jObj = null;
	/**
	 * Created during field initialisation on the UI thread, so every runnable the worker threads
	 * post through it runs on the main thread.
	 */
	private final Handler handler = new Handler();
	/**
	 * isValidPassword leaves it at the index of the rule that rejected the password, or at
	 * validationRulesInfo.size() when the loop ran to the end; the submit listener uses it to pick
	 * the notification to show.
	 */
	public int rulesRowId;
	public int suggestioncase = 0;
	AlertDialogManager alert = new AlertDialogManager();
	String dyc = null, logoutdyc = null;
	private EditText currentPassword, newPassword, confirmPassword;
	InternetConnectionDetector internetDetector;
	private Pattern pattern;
	private Matcher matcher;
	UserSingleTonDatabase database;
	String message;
	private static final String KEY_ISSUCCESS = "ISSUCCESS";
	String userIsReset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_password_change);
		InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
		// Must run before the listener setup below, because those methods use txt_pass_policy,
		// btnSumbit and the back view that are looked up here.
		initializeComponent();
		buttonSubmitNewpassword();
		buttonBack();

	}

	public void initializeComponent() {
		htttpsClients = new HttpsClientsClass();
		// ValidationTask appends to these lists without clearing them, so they must start empty.
		validationRulesInfo.clear();
		validationInfoDetails.clear();
		storePreference = new SharedPreferencesClass(ChangePassword.this);
		blowfishTest = new BlowfishTest();
		dhalgorithm = new DHKEAlgorithm();
		internetDetector = new InternetConnectionDetector(ChangePassword.this);
		// Starts the session-out handling when the screen opens; onResume and onUserInteraction
		// call it again later.
		alert.sessionOut(getApplicationContext());
		currentPassword = findViewById(R.id.currentPassword);
		newPassword = findViewById(R.id.newPassword);
		confirmPassword = findViewById(R.id.confirmPassword);
		txt_pass_policy = findViewById(R.id.txt_pass_policy);
		btnSumbit = findViewById(R.id.btnSubmit);
		url = Configuration.BASE_URL + "login/changePassword";
		logouturl = Configuration.BASE_URL + "login/logOut";
		geturlData = Configuration.BASE_URL + "api_validation/appsUserPasswordPolicy?vg_code=VG001";

		// When offline only the alert is shown, and database, token, tempGeneralList, userIsReset,
		// userpassChange and expiry are not assigned; they are set only in the connected branch.
		if (!internetDetector.isConnectedToInternet()) {
			alert.showAlertDialog(ChangePassword.this, "Internet Connection Error",
					"Please connect to Internet", false);
		} else {
			// Hides the UI before the policy fetch; ValidationTask's posted runnable shows it
			// again whether the fetch worked or failed.
			InternetConnectionDetector.uiInvisible(this);
			new Thread(new ValidationTask()).start();
			
			database = UserSingleTonDatabase.getInstance();
			token = storePreference.getString("token");
			tempGeneralList = database.getUserGeneralInfoList();
			// get(0) requires the singleton's general info list to hold at least one entry.
			userIsReset = tempGeneralList.get(0).getUserIsReset();
			userpassChange = tempGeneralList.get(0).getUserPasswordChangeTimes();
			// "1" in this intent extra is one of the three forced-change conditions checked in
			// onback and setLogoutTask.
			expiry = getIntent().getStringExtra("expiry");
			TextView title = findViewById(R.id.title);
			title.setText("Password Change");

		}

	}

	public void buttonSubmitNewpassword() {

		txt_pass_policy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				passwordPolicyDialog();
			}
		});

		btnSumbit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Mandatory field checks run first; only when they pass is the trimmed new
				// password checked against the downloaded policy rules.
				if (checkManditoryFieldWithValidation()) {
					if (isValidPassword(newPassword.getText().toString().trim())) {
						new SweetAlertDialog(ChangePassword.this, SweetAlertDialog.WARNING_TYPE)
								.setTitleText("Attention!").setContentText("Are you sure?")
								.setConfirmText("Confirm")
								.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(SweetAlertDialog sDialog) {
										sDialog.dismiss();
										sDialog.dismiss();
										// Connectivity is checked again on confirm, because it may
										// have changed since the screen opened.
										if (!internetDetector.isConnectedToInternet()) {
											alert.showAlertDialog(ChangePassword.this,
													"Internet Connection Error",
													"Please connect to Internet", false);
										} else {
											new Thread(new PostData()).start();
										}
									}
								}).setCancelText("Cancel")
								.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(SweetAlertDialog sDialog) {
										sDialog.dismiss();
										sDialog.dismiss();
									}
								})
								.show();

					} else {
						// With no rules loaded, isValidPassword returns false with rulesRowId 0
						// equal to size 0, so every password is rejected and the generic
						// errorMessage string is shown. If rule 1 of three fails, rulesRowId is 1
						// and that rule's notification is shown.
						newPassword.setText("");
						confirmPassword.setText("");
						alert.showAlertDialog(ChangePassword.this, "Wrong Password!",
								rulesRowId < validationRulesInfo.size()
										? validationRulesInfo.get(rulesRowId).getNotificationDetails()
										: getString(R.string.errorMessage),
								false);
					}
				} else {
					// Only the new and confirm fields are cleared here; the current password text
					// is kept.
					newPassword.setText("");
					confirmPassword.setText("");
				}
			}
		});

	}

	public void buttonBack() {
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View btnback) {
				onback();
			}
		});

	}

	public void onback() {
		// While a request is running ("buttonAction" not "1") and the device is online, leaving is
		// refused with a toast. Offline the check falls through, so the user is not held on the
		// screen.
		if (!storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet()) {
			Toast.makeText(getApplicationContext(), "Please wait while content is loading",
					Toast.LENGTH_LONG).show();
		} else {
			// A first-time change (userpassChange "0"), a reset account (userIsReset "1") or an
			// expired password (expiry "1") may not return to the dashboard; the user is logged
			// out instead.
			if (userpassChange.equals("0") || userIsReset.equals("1") || expiry.equals("1")) {
				// Offline there is no server logout: local user details are deleted and the login
				// screen is opened directly.
				if (!internetDetector.isConnectedToInternet()) {
					Toast.makeText(getBaseContext(), "Internet Connection Error, You Are logged out", Toast.LENGTH_LONG).show();
					database.deleteUserDetail();
					Bundle bundle = new Bundle();
					bundle.putString("loginModule", "01");
					Intent intent = new Intent(getBaseContext(), LoginActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				} else {
					setLogoutTask();
				}

			} else {
				// Marks home as the bottom menu selection before opening the dashboard; this
				// activity is not finished on this path.
				StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home;
				startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
			}
		}
	}

	/**
	 * Validate password with password policy
	 *
	 * @param password password to validate
	 * @return true for valid password, false for invalid password
	 */
	private boolean isValidPassword(String password) {
		boolean isValid = false;
		// Rules are checked in order. Each regex is compiled fresh and matches() must cover the
		// whole password. isValid ends as the result of the last rule reached, so with an empty
		// list the method returns false.
		for (rulesRowId = 0; rulesRowId < validationRulesInfo.size(); rulesRowId++) {
			String rule = validationRulesInfo.get(rulesRowId).getRulesDetails();
			pattern = Pattern.compile(rule);
			matcher = pattern.matcher(password);
			isValid = matcher.matches();

			/*
			 * match:1 ; Should be match with rule
			 */
			if ((validationRulesInfo.get(rulesRowId).getMatchDetails().equals("1") && !isValid)) {
				isValid = false;
				break;
			}
			/*
			 * match:0 ; Should not be match with rule
			 */
			else if (validationRulesInfo.get(rulesRowId).getMatchDetails().equals("0")) {
				if (isValid) {
					isValid = false;
					break;
				} else {
					isValid = true;
				}
			}
		}
		return isValid;
	}

	private Boolean checkManditoryFieldWithValidation() {
		// Only the first failing check is reported, in this order: current empty, new empty,
		// confirm empty, new and confirm differ, new equals current. Whitespace-only text counts
		// as filled in, since nothing is trimmed here.
		Boolean returnFlag = false;
		if (currentPassword.getText().toString().length() == 0) {
			currentPassword.setError("Current Password is required!");
			alert.showAlertDialog(ChangePassword.this, "Attention!",
					"Current Password is required", returnFlag);
		} else if (newPassword.getText().toString().equals("")) {
			newPassword.setError("New Password is required!");
			alert.showAlertDialog(ChangePassword.this, "Attention!", "New Password is required",
					returnFlag);
		} else if (confirmPassword.getText().toString().equals("")) {
			confirmPassword.setError("Confirm Password is required!");
			alert.showAlertDialog(ChangePassword.this, "Attention!",
					"Confirm Password is required", returnFlag);
		} else if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
			confirmPassword.setError("Password match error");
			alert.showAlertDialog(ChangePassword.this, "Attention!",
					"New password & confirm password must be same", returnFlag);
		} else if (currentPassword.getText().toString().equals(newPassword.getText().toString())) {
			newPassword.setError("Please enter a new password");
			alert.showAlertDialog(ChangePassword.this, "Attention!",
					"Current password & new password must not be same", returnFlag);
		} else {
			returnFlag = true;
		}

		return returnFlag;
	}

	private void setLogoutTask() {
		// An empty list is passed; this class adds no parameters of its own to the logout request.
		ArrayList<NameValuePair> postParameters = new ArrayList<>(20);

		new PostRequestWithLoginCred(ChangePassword.this, logouturl, postParameters, "logout",
				new PostRequestWithLoginCred.PostResponse() {
					@Override
					public void getResponse(String response) {
						// Success and error callbacks do the same thing: delete user details and
						// open login with CLEAR_TOP, so the local logout happens even when the
						// server call fails. The toast text depends only on the three
						// forced-change flags, not on whether a password was changed.
						database.deleteUserDetail();

						Bundle bundle = new Bundle();
						bundle.putString("loginModule", "01");
						Intent intent = new Intent(getBaseContext(), LoginActivity.class);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						if (userpassChange.equals("0") || userIsReset.equals("1") || expiry.equals("1")) {
							Toast.makeText(getApplicationContext(), "Logout. For change password, Please log in again\t", Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(getApplicationContext(), "Your password is changed. Please log in again\t", Toast.LENGTH_LONG).show();
						}
						startActivity(intent);
						finish();
					}

					@Override
					public void getErrorResponse(String msg, String s) {
						database.deleteUserDetail();

						Bundle bundle = new Bundle();
						bundle.putString("loginModule", "01");
						Intent intent = new Intent(getBaseContext(), LoginActivity.class);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						if (userpassChange.equals("0") || userIsReset.equals("1") || expiry.equals("1")) {
							Toast.makeText(getApplicationContext(), "Logout. For change password, Please log in again\t", Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(getApplicationContext(), "Your password is changed. Please log in again\t", Toast.LENGTH_LONG).show();
						}
						startActivity(intent);
						finish();
					}

					@Override
					public void showProgressbar() {
						// The request helper drives these callbacks to hide the UI and show it
						// again around the logout call.
						InternetConnectionDetector.uiInvisible(ChangePassword.this);
					}

					@Override
					public void hideProgressbar() {
						InternetConnectionDetector.uiVisible(ChangePassword.this);
					}
				});

	}

	private class ValidationTask implements Runnable {
		@Override
		public void run() {
			// Marks a request in progress so onback refuses to leave until the posted runnable
			// sets "1".
			storePreference.putString("buttonAction", "0");
			InputStream policyStream = null;
			try {
				URL url = null;
				url = new URL(geturlData);
				inputStream = htttpsClients.getSSLVerifier(getBaseContext(), url);
				policyStream = inputStream;
				// Lines are joined without separators, so the JSON must not depend on line breaks.
				BufferedReader reader1 = new BufferedReader(
						new InputStreamReader(inputStream, "iso-8859-1"), 8);
				StringBuilder sb1 = new StringBuilder();
				String line1;
				while ((line1 = reader1.readLine()) != null) {
					sb1.append(line1);
				}
				// The stream is closed here on success; the finally block closes it again through
				// policyStream and ignores any error, which also covers the failure paths.
				inputStream.close();
				serverResposnse = sb1.toString();
				Log.e("String server: ", serverResposnse);

				// Expected shape:
				// {"validation":[{"validationGroupData":{"message","example"},"validationData":[{"rule","match","notification","example"}]}]}.
				jObj = new JSONObject(serverResposnse);

				JSONArray eJSONArray = jObj.getJSONArray(TAG_VALIDATION);
				for (int i = 0; i < eJSONArray.length(); i++) {
					JSONObject jsonObject = eJSONArray.getJSONObject(i);
					Log.e("Number " + i + " eJSONArray", jsonObject.toString());

					JSONObject validationGroupData = (JSONObject) jsonObject
							.get(KEY_VALIDATION_GROUP_DATA);
					// Overwritten for each group, so passwordPolicyDialog shows the last group's
					// message.
					message = (String) validationGroupData.get(KEY_MESSAGE);
					String messageExample = (String) validationGroupData.get(KEY_EXAMPLE);
					validationInfoDetails.add(new ValidationDetailsInfo(message, messageExample));

					// optJSONArray returns null when "validationData" is absent; the length() call
					// then throws, which the generic catch turns into "Exception".
					JSONArray jsonArray = jsonObject.optJSONArray(KEY_VALIDATION_DATA);
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject jsonObject1 = jsonArray.getJSONObject(j);
						Log.e("Number " + j + "JSONArray", jsonObject1.toString());
						String rule = jsonObject1.getString(KEY_RULE);
						String match = jsonObject1.getString(KEY_MATCH);
						String notification = jsonObject1.getString(KEY_NOTIFICATION);
						String example = jsonObject1.getString(KEY_MESSAGE_EXAMPLE);
						validationRulesInfo
								.add(new ValidationInfo(rule, match, notification, example));

					}
				}

				// On failure, rules added before the exception stay in validationRulesInfo and are
				// still used by isValidPassword.
				Result = "";
			} catch (JSONException e) {
				Result = "JSONException";
			} catch (Exception e) {
				Result = "Exception";
			} finally {
				if (policyStream != null) {
					try {
						policyStream.close();
					} catch (Exception ignored) {
					}
				}
			}

			// Always posted after the fetch, so buttonAction returns to "1" and the UI reappears
			// on every outcome; the error dialog is shown only on failure.
			handler.post(new Runnable() {
				@Override
				public void run() {
					storePreference.putString("buttonAction", "1");
					InternetConnectionDetector.uiVisible(ChangePassword.this);
					if (Result.equals("Exception") || Result.equals("JSONException")) {
						alert.showAlertDialog(ChangePassword.this,
								getString(R.string.errorHeader), getString(R.string.errorMessage),
								false);
					}

				}
			});

		}
	}

	private class PostData implements Runnable {
		public void run() {
			// The UI is hidden through the handler, so this can run after the network work below
			// has already started.
			handler.post(new Runnable() {
				@Override
				public void run() {
					InternetConnectionDetector.uiInvisible(ChangePassword.this);
					storePreference.putString("buttonAction", "0");
				}
			});

			startTime =
					System.currentTimeMillis(); //fetch starting time
			InputStream responseStream = null;
			try {
				// The "out" list carries the sky id and device identifier and is encrypted with
				// Configuration.ENCRYPTION_KEY. The "in" list carries the passwords and token and
				// is encrypted with the derived key.
				List<NameValuePair> postData = new ArrayList<>(20);
				postData.add(new BasicNameValuePair("ebl_sky_id_out",
						tempGeneralList.get(0).getEblSkyId()));
				postData.add(new BasicNameValuePair("imei_no_out",
						storePreference.getString("identifier")));

				List<NameValuePair> post_data_in = new ArrayList<>(20);
				post_data_in.add(new BasicNameValuePair("ebl_sky_id",
						tempGeneralList.get(0).getEblSkyId()));
				// The new password is taken from the confirm field, which
				// checkManditoryFieldWithValidation has already required to equal the new field.
				// It is sent untrimmed.
				post_data_in.add(
						new BasicNameValuePair("new_password", confirmPassword.getText().toString()));
				post_data_in.add(new BasicNameValuePair("sky_id",
						storePreference.getString("sky_id")));
				post_data_in.add(new BasicNameValuePair("old_password",
						currentPassword.getText().toString()));
				post_data_in.add(new BasicNameValuePair("token", token));
				post_data_in.add(new BasicNameValuePair("imei_no",
						storePreference.getString("identifier")));

				List<NameValuePair> postParameters = new ArrayList<>(20);

				// ivBase64Encode takes no argument, so each call comes right after its ivGenerator
				// call and before the next one; the two generate and encode pairs must stay in
				// this order.
				IvParameterSpec iv = blowfishTest.ivGenerator();//generating random IV
				//encode base64 iv
				String encodedBytesIV = blowfishTest.ivBase64Encode();
				//encrypt data
				String encodedOutBytes = blowfishTest.encrypt(postData, Configuration.ENCRYPTION_KEY, iv);
				//store in array
				postParameters.add(new BasicNameValuePair("post_data_out", encodedOutBytes));
				postParameters.add(new BasicNameValuePair("iv_out", encodedBytesIV));

				IvParameterSpec ivIn = blowfishTest.ivGenerator();//generating random IV
				//encode base64 iv
				String encodedBytesIVIn = blowfishTest.ivBase64Encode();

				String dh_a_value_in = storePreference.getString("dh_a_value");
				String dh_b_value_in = storePreference.getString("dh_b_value");
				// The key is derived from P_VALUE and the stored dh_b and dh_a values. It is kept
				// in a field because the reply below is decrypted with the same key.
				encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value_in, dh_a_value_in);
				String encodedInBytes = blowfishTest.encrypt(post_data_in, encryption_key, ivIn);
				postParameters.add(new BasicNameValuePair("post_data_in", encodedInBytes));
				postParameters.add(new BasicNameValuePair("iv_in", encodedBytesIVIn));

				URL url = null;
				url = new URL(ChangePassword.this.url);
				inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, postParameters);
				responseStream = inputStream;
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				inputStream.close();
				serverResposnse = sb.toString();
				Log.e("String  server: ", serverResposnse);
				stopTime = System.currentTimeMillis(); //time after fetching
				elapsedTime = stopTime - startTime;//total time taken by the process
				Log.e("total time : ", String.valueOf(elapsedTime));
				JSONObject object = new JSONObject(serverResposnse);
				// The reply is {"response": ciphertext, "iv": base64 IV}; the decrypted text must
				// hold a "passwordChange" array.
				String data = object.getString("response");
				String IVReceived = object.getString("iv");
				IvParameterSpec ivReceived = blowfishTest.ivBase64Decode(IVReceived);
				String decryptReceivedMessage = blowfishTest.decrypt(data, encryption_key, ivReceived);

				jObj = new JSONObject(decryptReceivedMessage);

				JSONArray e1JSONArrayPost = jObj.getJSONArray("passwordChange");
				// Each entry overwrites transactionStatus and warning, so the last entry decides
				// the outcome. On "Y" the new TOKEN is saved to preferences at once, before the
				// logout.
				for (int j = 0; j < e1JSONArrayPost.length(); j++) {
					JSONObject jsonObject = e1JSONArrayPost.getJSONObject(j);
					transactionStatus = jsonObject.getString(KEY_ISSUCCESS);
					Log.e("Status:", transactionStatus);
					if (transactionStatus.equals("Y")) {
						newtoken = jsonObject.getString("TOKEN");
						storePreference.putString("token", newtoken);
						transactionRefNo = jsonObject.getString(KEY_REASON);
						warning = jsonObject.getString(KEY_WARNING);
					} else {
						errorReason = jsonObject.getString(KEY_REASON);
						warning = jsonObject.getString(KEY_WARNING);
					}
				}

				// Every failure, including JSON parsing, maps to "Exception" here; this class
				// never sets "JSONException".
				Result = "";
			} catch (Exception e) {
				Result = "Exception";
			} finally {
				if (responseStream != null) {
					try {
						responseStream.close();
					} catch (Exception ignored) {
					}
				}
			}

			handler.post(new Runnable() {
				@Override
				public void run() {
					storePreference.putString("buttonAction", "1");
					// transactionStatus is read only when Result is "", meaning the reply was
					// parsed.
					if (Result.equals("Exception")) {
						InternetConnectionDetector.uiVisible(ChangePassword.this);
						alert.showAlertDialog(ChangePassword.this,
								getString(R.string.errorHeader), getString(R.string.errorMessage),
								false);
					} else if (transactionStatus.equals("Y")) {
						// After a successful change the biometric key is set to null and the user
						// is logged out. The UI stays hidden because setLogoutTask's progress
						// callbacks take over.
						BiometricKeyPreferences.setBiometricKey(ChangePassword.this, null);

						setLogoutTask();
					} else {
						// On a rejected change the server's WARNING text is shown and all three
						// fields are cleared.
						InternetConnectionDetector.uiVisible(ChangePassword.this);
						alert.showAlertDialog(ChangePassword.this, "Attention!", warning, false);

						currentPassword.setText("");
						newPassword.setText("");
						confirmPassword.setText("");
					}
				}
			});

		}
	}



	@Override
	protected void onResume() {
		super.onResume();
		// Re-arms the session-out handling each time the screen comes back to the foreground.
		alert.sessionOut(getApplicationContext());
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		alert.sessionOut(getApplicationContext());// reset the session timer
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through onback's loading and forced-logout checks. The method returns
		// false for every key and never calls super.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			onback();
		}

		return false;

	}

	public void passwordPolicyDialog() {
		View dialogView = getLayoutInflater()
				.inflate(R.layout.action_dialog_password_policy, null, false);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog cannot be cancelled by touching outside or pressing back; only the close view
		// dismisses it, through the dialog field.
		builder.setCancelable(false);
		builder.setView(dialogView);
		dialog = builder.show();
		dialog.getWindow().setBackgroundDrawableResource(R.color.trans);

		View closeDialog = dialogView.findViewById(R.id.close);
		closeDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		LinearLayout layout = dialogView.findViewById(R.id.layout_holder);
		// The map holds only the key "DESCRIPTION", so each call adds one WebView to a freshly
		// inflated layout. It renders the policy message as HTML with JavaScript enabled, or with
		// null content if ValidationTask has not stored a message.
		attributes.put("DESCRIPTION", message);
		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			webView = new WebView(getBaseContext());
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setBackgroundColor(0);
			webView.loadDataWithBaseURL("", entry.getValue(), "text/html", "UTF-8", "");
			layout.addView(webView);
		}

	}

}
