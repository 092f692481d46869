/*
 * Verifies the one-time password sent while adding a new device, and can ask the server to send
 * the code again. The OTP id, code, gCode and sky id come from the launching intent; the typed
 * code is read from a PinView. Submit and resend each start a Runnable on a new thread that
 * encrypts its fields with BlowfishTest, posts them over HTTPS, then decrypts and parses the JSON
 * reply. Results go back to the UI thread through a Handler, using activity fields shared across
 * threads. The preference key "buttonAction" is "0" while a request runs and "1" otherwise, and
 * onBackPressed reads it.
 */
package com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.view.PinView;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.FirebasePushNotification.PushNotificationPreferences;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class NewDeviceOTPActivity extends Activity {
	
	/**
	 * Endpoint URLs, both built in initialize from Configuration.BASE_URL.
	 */
	String posturl,resendturl;
	EditText otp;
	SharedPreferencesClass storePreference;
	/**
	 * Result is "" after a request completes and "Exception" after any failure; success holds the
	 * ISSUCCESS flag from verification. The worker thread writes both, and the UI runnable posted
	 * afterwards reads them.
	 */
	String success,Result;
	InternetConnectionDetector internetDetector;
	Button btnOTP;
	TextView resend,textotp;
	String errorMessage,errorReason,ebl_sky_id,gCode,otpId,otpValue;
	/**
	 * Set from the RESET field of a failed verification; a value of 1 makes the error dialog lead
	 * back to LoginActivity instead of staying here.
	 */
	int expired=0;
	InputStream inputStream;
	String serverResposnse;BlowfishTest blowfishTest;
	URL urls = null;
	/**
	 * Created when the activity is constructed on the main thread, so every runnable posted to it
	 * runs on the UI thread.
	 */
	private Handler handler = new Handler();
	HttpsClientsClass htttpsClients;
	/**
	 * counter counts resend taps that started a request; resendsuccess holds the server's answer
	 * to the latest resend.
	 */
	AlertDialogManager alert = new AlertDialogManager(); int counter=0;Boolean resendsuccess;
	String skyId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register_otp);
		initialize();
		buttonEvent();
	}
	
	/** Initializing variables of the class  */
	public void initialize() {
		storePreference = new SharedPreferencesClass(this);
		// Marks the screen as idle, so the back button may offer to leave before any request has
		// started.
		storePreference.putString("buttonAction","1");
		internetDetector = new InternetConnectionDetector(this);
		blowfishTest=new BlowfishTest();	htttpsClients=new HttpsClientsClass();
		// otpId is sent by both requests; gCode and ebl_sky_id are sent only by the verification
		// request.
		otpId=getIntent().getStringExtra("otpId");
		otpValue=getIntent().getStringExtra("otpValue");
		gCode=getIntent().getStringExtra("gCode");
		ebl_sky_id=getIntent().getStringExtra("ebl_sky_id");
		posturl= Configuration.BASE_URL + "login/verify_device_activation_otp" ;
		resendturl=Configuration.BASE_URL + "password/resend_otp";

		otp= (EditText) findViewById(R.id.otp);
		btnOTP=(Button) findViewById(R.id.btnOTP);
		resend=(TextView) findViewById(R.id.resend);
		textotp=(TextView) findViewById(R.id.textotp);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("One Time Password (OTP)");

		// The same view id is also cast to EditText in the otp field, so the PinView serves as
		// both. This local shadows that field and is used only to set focus and show the soft
		// keyboard.
		final PinView otp = (PinView) findViewById(R.id.otp);
		otp.requestFocus();
		InputMethodManager imgr = (InputMethodManager) otp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imgr.showSoftInput(otp, InputMethodManager.SHOW_IMPLICIT);

		// Tapping the pin view requests focus and shows the keyboard again, in case the user
		// closed it.
		otp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				otp.requestFocus();
				InputMethodManager imgr = (InputMethodManager) otp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imgr.showSoftInput(otp, InputMethodManager.SHOW_IMPLICIT);
			}
		});

	}

	/** Button event is called here */
	public void buttonEvent(){
		btnOTP.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Connectivity is checked before the code length, so an offline user sees only the
				// connection alert.
				if (!internetDetector.isConnectedToInternet()) {
					alert.showAlertDialog(NewDeviceOTPActivity.this, getString(R.string.errorHeader),
							"Please check your internet connection", false);
				} else if (!getAllRequiredFieldStatus()) {
					Toast.makeText(getBaseContext(), "Please fill out all the fields", Toast.LENGTH_LONG).show();
				} else {
					// The request runs on a separate thread because Android does not allow network
					// calls on the main thread.
					Thread thread = new Thread(new PostData());
					thread.start();
				}
			}
		});

		resend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count rises only when a resend request actually starts. On the second such
				// tap both resend text views are hidden, so this screen allows two resends.
				if (internetDetector.isConnectedToInternet()) {
					Thread thread = new Thread(new Resend());
					thread.start();
					counter=counter+1;
					if (counter==2){
						textotp.setVisibility(View.GONE);
						resend.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(getApplicationContext(), "Please check your internet connection.", Toast.LENGTH_LONG).show();
				}
			}
		});

		findViewById(R.id.back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/** Check all field validation rules are strictly following */
	private Boolean getAllRequiredFieldStatus() {
		Boolean status = true;
		// Only the length is checked: "12345" is rejected with an error on the field, and six or
		// more characters pass.
		if (otp.getText().toString().length() < 6) {
			status = false;otp.setError("Please enter your 6 digit OTP");
		}else {
			status = true;otp.setError(null);
		}
		return status;
	}
	
	/** For individual back button will pressed event perform */
	@Override
	public void onBackPressed() {
		// The exit dialog appears when no request is running or the device is offline; during a
		// request a toast asks the user to wait.
		if(storePreference.getString("buttonAction").equals("1")||!internetDetector.isConnectedToInternet()){
			alert.showAlertDialogIntent(NewDeviceOTPActivity.this, getString(R.string.errorHeader),
					"Do you really want to exit from add device process?", "Yes", "No", false, LoginActivity.class);
		}else Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
	}


	private class Resend implements Runnable {
		@Override
		public void run() {
			// Hides the UI and marks the screen busy on the UI thread before the network work
			// starts.
			handler.post(new Runnable() {
				public void run() {
					InternetConnectionDetector.uiInvisible(NewDeviceOTPActivity.this);
					storePreference.putString("buttonAction","0");
				}
			});
			try {
				// The inner fields are encrypted together into post_data_out, and the IV goes in
				// plain form as iv_out beside it.
				List<NameValuePair> hm = new ArrayList<NameValuePair>(20);
				hm.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));
				hm.add(new BasicNameValuePair("otp_id", otpId));

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
				IvParameterSpec iv = blowfishTest.ivGenerator();
				String ivBase64 = blowfishTest.ivBase64Encode();

				String param = blowfishTest.encrypttest(hm, Configuration.ENCRYPTION_KEY, iv);
				nameValuePairs.add(new BasicNameValuePair("post_data_out", param));
				nameValuePairs.add(new BasicNameValuePair("iv_out", ivBase64));

				urls = new URL(resendturl);
				inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, nameValuePairs);
				// readLine drops line breaks, so a reply that spans several lines is joined
				// without separators before JSON parsing.
				int BUFFER_SIZE = 8;
				BufferedReader bureader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), BUFFER_SIZE);
				StringBuilder builder = new StringBuilder();
				String line = null;
				while ((line = bureader.readLine()) != null) {
					builder.append(line);
				}inputStream.close();
				serverResposnse = String.valueOf(builder.toString());
				// The reply carries the ciphertext under "response" and its own IV under "iv",
				// which is decoded and used with the same key to decrypt.
				JSONObject response = new JSONObject(serverResposnse);
				String newRes = response.getString("response");
				String ivBase641 = response.getString("iv");
				iv = blowfishTest.ivBase64Decode(ivBase641);
				String Successful = blowfishTest.decrypttest(newRes, Configuration.ENCRYPTION_KEY, iv);

				JSONObject jsonObject = new JSONObject(Successful);
				// getBoolean throws if "success" is missing or not a boolean, which ends in the
				// catch and the generic error alert.
				resendsuccess = jsonObject.getBoolean("success");
				Log.e("String successful", Successful);
				Result = "";
			} catch (Exception e) {
				Result = "Exception";
			} finally {
				// Closes the stream again for the path where an exception was thrown before the
				// close inside the try.
				try { if (inputStream != null) inputStream.close(); } catch (Exception ignored) { }
			}
			// Restores the UI and marks the screen idle before choosing between the error alert,
			// the sent toast and the sending-failed alert.
			handler.post(new Runnable() {
				public void run() {
					InternetConnectionDetector.uiVisible(NewDeviceOTPActivity.this);
					storePreference.putString("buttonAction","1");
					if (Result.equals("Exception")) {
						alert.showAlertDialog(NewDeviceOTPActivity.this, getString(R.string.errorHeader),
								getString(R.string.errorMessage), false);
					} else if(resendsuccess) Toast.makeText(getApplicationContext(), "OTP has been sent to your registered mobile/email address.", Toast.LENGTH_LONG).show();
					else alert.showAlertDialog(NewDeviceOTPActivity.this, getString(R.string.errorHeader),"OTP sending failed", false);
				}
			});
		}
	}

	/** Posting data with server */
	private class PostData implements Runnable {
		@Override
		public void run() {
			handler.post(new Runnable() {
				public void run() {
					InternetConnectionDetector.uiInvisible(NewDeviceOTPActivity.this);
					storePreference.putString("buttonAction","0");
				}
			});
			try {
				// The push token is sent with the device so the server can register it under
				// gcm_regid.
				String regId = PushNotificationPreferences.getToken(NewDeviceOTPActivity.this);
				List<NameValuePair> hm = new ArrayList<NameValuePair>(20);
				hm.add(new BasicNameValuePair("ebl_sky_id_out", ebl_sky_id));
				hm.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));
				hm.add(new BasicNameValuePair("g_code", gCode));
				hm.add(new BasicNameValuePair("otpId", otpId));
				hm.add(new BasicNameValuePair("otp", otp.getText().toString()));
				hm.add(new BasicNameValuePair("gcm_regid", regId));
				hm.add(new BasicNameValuePair("os_code", "01"));

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
				IvParameterSpec iv = blowfishTest.ivGenerator();
				String ivBase64 = blowfishTest.ivBase64Encode();

				String param = blowfishTest.encrypttest(hm, Configuration.ENCRYPTION_KEY, iv);nameValuePairs.add(new BasicNameValuePair("post_data_out", param));
				nameValuePairs.add(new BasicNameValuePair("iv_out", ivBase64));

				urls = new URL(posturl);
				inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), urls, nameValuePairs);
				int BUFFER_SIZE = 8;
				BufferedReader bureader = new BufferedReader(
						new InputStreamReader(inputStream, "iso-8859-1"),
						BUFFER_SIZE);
				StringBuilder builder = new StringBuilder();
				String line = null;
				while ((line = bureader.readLine()) != null) {
					builder.append(line);
				}inputStream.close();serverResposnse = String.valueOf(builder.toString());
				Log.e("url & data", posturl);
				JSONObject response = new JSONObject(serverResposnse);
				String newRes = response.getString("response");
				String ivBase641 = response.getString("iv");
				iv = blowfishTest.ivBase64Decode(ivBase641);
				String Successful = blowfishTest.decrypttest(newRes,Configuration.ENCRYPTION_KEY, iv);
				JSONObject jsonObject = new JSONObject(Successful);Log.e("String successful",Successful);

				// Each element overwrites success, so the last element decides the outcome. Error
				// fields are filled only from elements whose ISSUCCESS is not "Y".
				JSONArray otp = jsonObject.getJSONArray("verify_device_activation_otp");
				for (int k = 0; k < otp.length(); k++) {
					JSONObject jsonObject1 = otp.getJSONObject(k);
					success =jsonObject1.getString("ISSUCCESS");
					if(!success.equals("Y")) {
						// RESET is optional; when it is absent, expired keeps its earlier value.
						if (jsonObject1.has("RESET"))
							expired = jsonObject1.getInt("RESET");
						errorReason= jsonObject1.getString("REASON");
						errorMessage = jsonObject1.getString("WARNING");
					}
				}
				Result = "";
			} catch (Exception e) {
				Result = "Exception";
			} finally {
				try { if (inputStream != null) inputStream.close(); } catch (Exception ignored) { }
			}handler.post(new Runnable() {
				public void run() {
					InternetConnectionDetector.uiVisible(NewDeviceOTPActivity.this);
					storePreference.putString("buttonAction","1");
					if(Result.equals("Exception")){
						alert.showAlertDialog(NewDeviceOTPActivity.this, getString(R.string.errorHeader),
								getString(R.string.errorMessage), false);
					}else{
						if(success.equals("Y")){
							// Records that the identifier is now registered, then a confirm-only
							// dialog sends the user to LoginActivity to sign in again.
							storePreference.putString("syncedIdentifier","1");
							alert.showAlertDialogIntentOnlyConfirm(NewDeviceOTPActivity.this, getString(R.string.successHeader),
									"Your device added successfully. Need to login again.", "Confirm", true, LoginActivity.class);
						}else {
							// With RESET 1 the dialog returns to LoginActivity; any other value
							// shows the server's warning and keeps the user here to retry or
							// resend.
							if(expired==1)
								alert.showAlertDialogIntentOnlyConfirm(NewDeviceOTPActivity.this, getString(R.string.errorHeader), errorMessage, "Yes", false, LoginActivity.class);
							else
								alert.showAlertDialog(NewDeviceOTPActivity.this, getString(R.string.errorHeader), errorMessage, false);
						}
					}
				}});
		}
	}
}
