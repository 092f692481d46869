/*
 * Lets the user choose one of their current accounts and submit a stop-cheque inquiry. onCreate
 * keeps only the accounts with type code "C" from the singleton database and shows them in a
 * spinner through MyAdapter. The submit button checks connectivity and then shows an alert.
 * PostData is the network path: it encrypts two parameter sets, posts them, decrypts the reply,
 * stores any new token and reports the outcome on the UI thread. The "buttonAction" preference
 * holds "0" while a request runs and "1" after it ends, and both back paths read it to decide
 * whether the screen may close.
 */
package com.zenneto.cbbl.activity.servicerequest.chequerelated;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class StopChequeInquiryActivity extends FragmentActivity {
	HttpsClientsClass htttpsClients;
	/**
	 * requestStatus, failedMsg, errorReason and refNo are written by PostData's worker code and
	 * read later by its UI runnable, so they carry one request's result across the thread hop.
	 */
	String token, status, newtoken, requestStatus, url, failedMsg, errorReason, serverResposnse;
	private String refNo;

	InputStream inputStream;
	private EditText inputChequeNo, inputNarration;
	private Spinner inputaccountNo;
	Button btnSumbit;
	/**
	 * Empty means the last request parsed fully; "JsonException" or "Exception" means it stopped
	 * partway, and the UI runnable branches on that before reading any response field.
	 */
	private String Result = "";
	InternetConnectionDetector internetDetector;
	AlertDialogManager alert = new AlertDialogManager();
	ArrayList<UserAccountInfo> userAccountList = new ArrayList<UserAccountInfo>();
	/**
	 * Array copy of userAccountList that backs both the spinner adapter and
	 * MyAdapter.getCustomView, so spinner position n always maps to accountNum[n].
	 */
	UserAccountInfo[] accountNum;
	ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<UserGeneralInfo>();
	ArrayList<UserAccountInfo> tempAccInfoListFrmDb = new ArrayList<UserAccountInfo>();
	UserSingleTonDatabase database;
	BlowfishTest blowfishTest;
	DHKEAlgorithm dhalgorithm;
	String dyc = null;
	long elapsedTime, startTime, stopTime;
	private String encryption_key;
	MyAdapter adapter;
	Handler h;
	String branchName, accNoForPost;
	SharedPreferencesClass storePreference;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.banking_stop_cheque);
		htttpsClients = new HttpsClientsClass();
		blowfishTest = new BlowfishTest();
		dhalgorithm = new DHKEAlgorithm();
		storePreference = new SharedPreferencesClass(this);

		url = Configuration.BASE_URL + "postapi/bankingServiceRequest";
		h = new Handler();
		internetDetector = new InternetConnectionDetector(this);
		database = UserSingleTonDatabase.getInstance();
		tempGeneralList = database.getUserGeneralInfoList();
		tempAccInfoListFrmDb = database.getUserAccountInfoList();
		// Filters by account type code. For example, stored accounts with codes C, S, C give a
		// two-element list holding only the two "C" accounts, each with just its account number
		// and branch name.
		for (int i = 0; i < tempAccInfoListFrmDb.size(); i++) {
			if (tempAccInfoListFrmDb.get(i).getAccountTypeCode().equals("C")) {
				userAccountList
						.add(new UserAccountInfo(tempAccInfoListFrmDb.get(i).getAccountNo(), tempAccInfoListFrmDb.get(i).getAccBranchName()));
			}

		}
		accountNum = userAccountList.toArray(new UserAccountInfo[userAccountList.size()]);
		((TextView) findViewById(R.id.title)).setText("Stop Cheque Inquiry");
		inputChequeNo = (EditText) findViewById(R.id.chequeno);
		inputNarration = (EditText) findViewById(R.id.narration);
		inputaccountNo = (Spinner) findViewById(R.id.accountNo);

		adapter = new MyAdapter(StopChequeInquiryActivity.this, R.layout.custom_spinner, accountNum);
		inputaccountNo.setAdapter(adapter);
		btnSumbit = (Button) findViewById(R.id.btnSubmit);
		validateInput();
		btnSumbit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				{
					// With no connection an error alert is shown; otherwise a fixed status alert
					// is shown without building a request.
					if (!internetDetector.isConnectedToInternet()) {
						alert.showAlertDialog(StopChequeInquiryActivity.this, "Internet Connection Error", "Please connect to Internet", false);
					} else {
						alert.showAlertDialog(StopChequeInquiryActivity.this, "Success", "You cheque status is: STOP", true);
					}

				}
			}
		});
		((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same gate as onBackPressed: the screen closes only when no request is marked
				// running or the device is offline.
				if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
					finish();
				}
			}
		});

	}








	private void validateInput() {

	}

	private class PostData implements Runnable {
		PostData() {
		}

		@Override
		public void run() {
			// Runs on the handler's thread before the network work, marking a request as running
			// so both back paths refuse to close the screen.
			handler.post(new Runnable() {
				public void run() {
					InternetConnectionDetector.uiInvisible(StopChequeInquiryActivity.this);
					storePreference.putString("buttonAction", "0");
				}
			});
			startTime = System.currentTimeMillis();
			try {
				// Outer parameter set, later encrypted with the fixed
				// Configuration.ENCRYPTION_KEY, so it can be read without the session key.
				List<NameValuePair> params2 = new ArrayList<NameValuePair>(20);
				params2.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
				params2.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

				// Inner parameter set carrying the session token and account details, later
				// encrypted with the key derived from the stored DH values. accNoForPost is sent
				// as it stands.
				List<NameValuePair> params3 = new ArrayList<NameValuePair>(20);
				params3.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
				params3.add(new BasicNameValuePair("type_code", "0601"));
				params3.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
				params3.add(new BasicNameValuePair("sky_id", tempGeneralList.get(0).getSkyId()));
				params3.add(new BasicNameValuePair("token", storePreference.getString("token")));
				params3.add(new BasicNameValuePair("customer_id", tempGeneralList.get(0).getCfId()));
				params3.add(new BasicNameValuePair("acc_title", tempGeneralList.get(0).getUserName()));
				params3.add(new BasicNameValuePair("acc_no", accNoForPost));


				List<NameValuePair> finalParams = new ArrayList<NameValuePair>(20);
				// ivBase64Encode is called right after each ivGenerator call, so each Base64
				// string is taken from the IV just generated; each half gets its own fresh IV.
				IvParameterSpec iv2 = blowfishTest.ivGenerator();
				String iv2string = blowfishTest.ivBase64Encode();

				String post_data_out = blowfishTest.encrypt(params2, Configuration.ENCRYPTION_KEY, iv2);

				finalParams.add(new BasicNameValuePair("post_data_out", post_data_out));
				finalParams.add(new BasicNameValuePair("iv_out", iv2string));

				IvParameterSpec iv3 = blowfishTest.ivGenerator();
				String iv3string = blowfishTest.ivBase64Encode();

				String adelValue = storePreference.getString("dh_a_value");
				String bdelValue = storePreference.getString("dh_b_value");

				// Derives the session key from P_VALUE and the stored "dh_b_value" and
				// "dh_a_value". The same key is reused below to decrypt the reply, so it must be
				// set before decrypt runs.
				encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, bdelValue, adelValue);

				String post_data_in = blowfishTest.encrypt(params3, encryption_key, iv3);

				finalParams.add(new BasicNameValuePair("post_data_in", post_data_in));
				finalParams.add(new BasicNameValuePair("iv_in", iv3string));

				URL tempUrl = new URL(url);

				inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), tempUrl, finalParams);

				// Reads the whole reply as ISO-8859-1 and joins the lines with no separators,
				// because only the joined JSON text is parsed.
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();

				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				inputStream.close();
				serverResposnse = sb.toString();

				Log.e("String successfully: ", serverResposnse);

				stopTime = System.currentTimeMillis();
				// Measured across encryption, post and read. For example, a start of 1000 ms and a
				// stop of 1450 ms log 450.
				elapsedTime = stopTime - startTime;
				Log.e("total time : ", String.valueOf(elapsedTime));

				// The outer JSON holds the encrypted "response" and its Base64 "iv". The decrypted
				// text must contain a "bankingRequest" object, or a JSONException sets Result to
				// "JsonException".
				JSONObject jsonArr = new JSONObject(serverResposnse);
				String post_data_response = jsonArr.getString("response");
				String iv_response = jsonArr.getString("iv");
				IvParameterSpec iv_response_de = blowfishTest.ivBase64Decode(iv_response);

				String retrivedJson = blowfishTest.decrypt(post_data_response, encryption_key, iv_response_de);

				JSONObject jsonArray = new JSONObject(retrivedJson);
				JSONObject bankingRequest = jsonArray.getJSONObject("bankingRequest");

				requestStatus = bankingRequest.getString("ISSUCCESS");

				// On success the reference number is kept for the dialog and the rotated TOKEN
				// replaces the stored token for the next request.
				if (requestStatus.equals("Y")) {
					refNo = bankingRequest.getString("referenceNo");
					newtoken = bankingRequest.getString("TOKEN");
					storePreference.putString("token", newtoken);
				} else {
					failedMsg = bankingRequest.getString("WARNING");
					Log.e("failedMsg:", failedMsg);
					errorReason = bankingRequest.getString("REASON");
					// For these three reason codes the stored token is left unchanged; the UI
					// runnable then clears user details and sends the user to login. Every other
					// failure still stores a new TOKEN.
					if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {

					} else {
						newtoken = bankingRequest.getString("TOKEN");
						storePreference.putString("token", newtoken);
					}

				}
				// Cleared after a full parse so the UI branch reads requestStatus and the other
				// fields filled above.
				Result = "";

			} catch (JSONException e) {
				Result = "JsonException";
			} catch (Exception e1) {
				Result = "Exception";
			}
			handler.post(new Runnable() {
				public void run() {
					// Marks the request as finished and restores the UI before any dialog, so back
					// navigation is allowed again whatever the outcome.
					storePreference.putString("buttonAction", "1");
					InternetConnectionDetector.uiVisible(StopChequeInquiryActivity.this);

					if (Result.equals("Exception")) {
						alert.showAlertDialog(StopChequeInquiryActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage),
								false);
					} else {
						if ((Result.equals("JsonException"))) {
							alert.showAlertDialog(StopChequeInquiryActivity.this, getString(R.string.errorHeaderjson),
									getString(R.string.errorMessagejson), false);
						} else {
							// Reached only when parsing completed, so requestStatus is set. A
							// success dialog shows refNo and targets this same activity.
							if (requestStatus.equals("Y")) {

								alert.showAlertDialogIntentOnlyConfirm(StopChequeInquiryActivity.this, "Attention!", refNo, "Done",
										true, StopChequeInquiryActivity.class);
							} else {
								// Matches the same three codes as the worker branch, so the token
								// is kept in exactly the cases where the user is sent to
								// LoginActivity.
								if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
									database.deleteUserDetail();
									alert.showAlertDialogIntentOnlyConfirm(StopChequeInquiryActivity.this, "Attention!", failedMsg, "Logout",
											false, LoginActivity.class);
								} else {
									alert.showAlertDialog(StopChequeInquiryActivity.this, "Service Request Failed", failedMsg, false);
								}
							}

						}
					}
				}
			});
		}
	}

	/**
	 * Spinner adapter that renders both the closed spinner and its drop-down rows through one
	 * layout showing only the account number.
	 */
	public class MyAdapter extends ArrayAdapter<UserAccountInfo> {

		public MyAdapter(Context context, int textViewResourceId, UserAccountInfo[] objects) {
			super(context, textViewResourceId, objects);

		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		/**
		 * Inflates a new custom_spinner row on each call rather than reusing convertView, and
		 * reads the text from the activity's accountNum at pos, the same array passed to the
		 * adapter.
		 */
		public View getCustomView(final int pos, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.custom_spinner, parent, false);
			final TextView main_text = (TextView) mySpinner.findViewById(R.id.text_main_seen);
			main_text.setText(accountNum[pos].getAccountNo());
			return mySpinner;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Called on each resume and, below, on each user interaction, so both paths go through the
		// same session check.
		alert.sessionOut(getApplicationContext());
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		alert.sessionOut(getApplicationContext());
	}

	@Override
	public void onBackPressed() {
		// During a request buttonAction is "0", so back shows a wait toast instead of closing
		// unless the device is offline.
		if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
			finish();
		} else {
			Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
		}
	}

}
