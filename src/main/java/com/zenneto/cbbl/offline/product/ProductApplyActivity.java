/*
 * Collects a product application or agent request and posts it to the server on a background
 * thread. onCreate prefills name, contact and email from the first entry of the singleton user
 * list, then shows or hides form sections based on the flagType extra. The submit button checks
 * connectivity, then runs checkManditoryFieldWithValidation, and only on success starts a PostData
 * thread. PostData parses the JSON reply and posts its outcome back through the shared handler,
 * which shows a dialog and clears the text fields. Fields such as Result, requestStatus and
 * inputStream carry state between the worker thread and the main-thread callback.
 */
package com.zenneto.cbbl.offline.product;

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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.ValidationUtil;
import com.zenneto.cbbl.model.OtherBankInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductApplyActivity extends FragmentActivity {
	
	/**
	 * Created while the activity is built on the main thread, so runnables posted to it from
	 * PostData and LoadResult run where views may be touched.
	 */
	private final Handler handler = new Handler();
	/**
	 * Outcome marker written by PostData: empty after a full parse, "JSONException" or "Exception"
	 * on failure; the posted callback branches on it.
	 */
	String Result = "";
	private TextView inputCallbackFor;
	private EditText inputContactNumber;
	private EditText inputEmail;
	private EditText inputName;
	private Spinner inputMyLocation;
	private EditText branch;
	Button btnSumbit;
	private String callbackFor;

	/**
	 * Filled by LoadResult with a "Select Branch" placeholder at index 0, followed by one entry
	 * per phonebook record.
	 */
	ArrayList<OtherBankInfo> listOtherBankDetail = new ArrayList<OtherBankInfo>();
	/**
	 * Array snapshot of listOtherBankDetail that SpinnerAdapterOBT reads by position.
	 */
	OtherBankInfo[] banks;
	SpinnerAdapterOBT adapterBankSpinner;
	String serverResposnse;
	JSONObject jObj = null;
	InputStream inputStream;
	/**
	 * The isSuccess and message values from the last reply; they are set only when parsing reaches
	 * them.
	 */
	String requestStatus;
	String requestMsg;
	String url;
	String geturl;
	AlertDialogManager alert = new AlertDialogManager();
	ValidationUtil validate = new ValidationUtil();
	HttpsClientsClass htttpsClients; 
	InternetConnectionDetector internetDetector;
	public static final String KEY_REFERENCE_NO = "referenceNo";
	private String label;
	LinearLayout labelEmail;
	LinearLayout labelMylocation;
	LinearLayout branchtxt;

	UserSingleTonDatabase database;
	ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<UserGeneralInfo>();
	private String flagType;
	private EditText locationName;
	private Spinner bankPerson;
	private Spinner nidPass;
	LinearLayout labelBankPerson;
	private Spinner tradeLicense;

	LinearLayout labelNidPass;
	LinearLayout labelTradeLicense;
	private EditText typeBusiness;

	LinearLayout labelTypeBusiness;
	private String[] divisions;
	LinearLayout labelLocationName;
	private String branchName;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.apply_activity);
		
		InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
		
		database = UserSingleTonDatabase.getInstance();
		// The prefill below reads index 0, so at least one user entry is expected in the singleton
		// list.
		if (!database.getUserGeneralInfoList().isEmpty()) {
			tempGeneralList = database.getUserGeneralInfoList();
		}
		htttpsClients = new HttpsClientsClass(); 
		internetDetector = new InternetConnectionDetector(this);
		// Endpoint for submitting the form; geturl is the branch phone book source read by
		// LoadResult.
		url = Configuration.BASE_URL + "postapi/applyProductRequest";
		geturl = Configuration.BASE_URL	+ "api/getPhoneBooks?eblNearYou=Branches";
		inputName = (EditText) findViewById(R.id.customerName);
		inputName.setText(tempGeneralList.get(0).getUserName());
		inputContactNumber = (EditText) findViewById(R.id.contactNumber);
		inputContactNumber.setText(tempGeneralList.get(0).getUserMobileNo());
		inputEmail = (EditText) findViewById(R.id.email);
		inputEmail.setText(tempGeneralList.get(0).getUserEmail());
		branch = (EditText) findViewById(R.id.branch);

		labelEmail = (LinearLayout) findViewById(R.id.labelEmail);
		labelMylocation = (LinearLayout) findViewById(R.id.labelMylocation);
		branchtxt = (LinearLayout) findViewById(R.id.branchtxt);
		locationName= (EditText) findViewById(R.id.locationName);
		labelBankPerson = (LinearLayout) findViewById(R.id.labelBankPerson);
		bankPerson= (Spinner) findViewById(R.id.bankPerson);
		labelNidPass  = (LinearLayout) findViewById(R.id.labelNidPass);
		nidPass= (Spinner) findViewById(R.id.nidPass);
		labelTradeLicense  = (LinearLayout) findViewById(R.id.labelTradeLicense);
		tradeLicense= (Spinner) findViewById(R.id.tradeLicense);
		labelTypeBusiness  = (LinearLayout) findViewById(R.id.labelTypeBusiness);
		typeBusiness= (EditText) findViewById(R.id.typeBusiness);
		labelLocationName  = (LinearLayout) findViewById(R.id.labelLocationName);
		
		inputMyLocation = (Spinner) findViewById(R.id.mylocation);

		inputCallbackFor = (TextView) findViewById(R.id.callbackFor);
		inputCallbackFor
				.setText(getIntent().getStringExtra("CardName"));
		
		// "agent" shows location, bank person, NID/passport, trade licence and business type, and
		// hides email and branch; other values keep the default layout.
		flagType = getIntent().getStringExtra("flagType");
		if (flagType.equals("agent")) {
			labelEmail.setVisibility(View.GONE);
			inputEmail.setVisibility(View.GONE);
			branchtxt.setVisibility(View.GONE);
			branch.setVisibility(View.GONE);
			locationName.setVisibility(View.VISIBLE);
			labelLocationName.setVisibility(View.VISIBLE);
			labelBankPerson.setVisibility(View.VISIBLE);
			bankPerson.setVisibility(View.VISIBLE);
			labelNidPass.setVisibility(View.VISIBLE);
			nidPass.setVisibility(View.VISIBLE);
			labelTradeLicense.setVisibility(View.VISIBLE);
			tradeLicense.setVisibility(View.VISIBLE);
			labelTypeBusiness.setVisibility(View.VISIBLE);
			typeBusiness.setVisibility(View.VISIBLE);
			// The three agent spinners share this list, so each has Yes at position 0 and No at
			// position 1.
			List<String> spinnerDataList = new ArrayList<String>();
			spinnerDataList.add("Yes");
			spinnerDataList.add("No");

			bankPerson.setAdapter(Configuration.customStringArrayAdapter(ProductApplyActivity.this,spinnerDataList));
			nidPass.setAdapter(Configuration.customStringArrayAdapter(ProductApplyActivity.this,spinnerDataList));
			tradeLicense.setAdapter(Configuration.customStringArrayAdapter(ProductApplyActivity.this,spinnerDataList));

			label = "Become an Agent";
		}else {
			label = "Apply for Product";
		}

		// Validation treats position 0 of this spinner as no selection, so the array's first item
		// acts as a prompt.
		divisions=getResources().getStringArray(R.array.Divisions);
		inputMyLocation.setAdapter(new MyAdapter(ProductApplyActivity.this,R.layout.custom_spinner, divisions));

		callbackFor = getIntent().getStringExtra("CardName");
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("Apply for " + getIntent().getStringExtra("CardName"));
		btnSumbit = (Button) findViewById(R.id.btnSubmit);
		btnSumbit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Connectivity is checked before validation, so an offline user sees only the
				// connection dialog and no field errors.
				if (!internetDetector.isConnectedToInternet()) {
					alert.showAlertDialog(ProductApplyActivity.this,
							"Internet Connection Error",
							"Please connect to Internet", false);
					return;
				}

				if (checkManditoryFieldWithValidation()) {
					// The request runs off the main thread; PostData reports back through handler.
					new Thread(new PostData()).start();

				} else {
					Toast.makeText(ProductApplyActivity.this.getBaseContext(),
							"Mandatory fields are required", Toast.LENGTH_SHORT).show();

				}
			}
		});
		
		ImageView im = (ImageView) findViewById(R.id.back);
		im.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Inflates a fresh custom_spinner row on every call and ignores convertView. The row text
	 * comes from the activity's divisions field, not from the adapter's own items, so divisions
	 * must be set before the spinner draws.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		public MyAdapter(Context context, int textViewResourceId,
						 String[] objects) {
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

			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.custom_spinner, parent,
					false);

			TextView main_text = (TextView) mySpinner
					.findViewById(R.id.text_main_seen);
			main_text.setText(divisions[position]);

			return mySpinner;
		}

	}
	/**
	 * Runs every check rather than stopping at the first failure, so all missing fields get their
	 * errors at once, and returns false if any check failed. Division and branch are checked only
	 * while visible. Email is required only outside agent mode, and business type and location
	 * name only in agent mode. Example: an agent with an empty location name and division at
	 * position 0 gets a toast and a field error, and the method returns false.
	 */
	private Boolean checkManditoryFieldWithValidation() {
		boolean flag = true;
		
		if(inputMyLocation.getVisibility()==View.VISIBLE){
			if (inputMyLocation.getSelectedItemPosition() == 0) {
				Toast.makeText(getApplicationContext(),
						"Please, Select your division", Toast.LENGTH_SHORT).show();
				flag = false;
			}
		}
		if(branch.getVisibility()==View.VISIBLE){
			if (branch.getText().toString().trim().length() == 0) {
				branch.setError("Enter Branch Name");
				flag = false;
			}
		}
		// Unlike branch, these length checks do not trim, so a value of only spaces passes.
		if(inputName.getText().toString().length()<1){
			inputName.setError("Name field cannot be left blank.");
			Toast.makeText(getApplicationContext(), "Name field is required!", Toast.LENGTH_SHORT).show();
			flag=false;
		}
		if(inputContactNumber.getText().toString().length()<1){
			inputContactNumber.setError("Contact Number field cannot be left blank.");
			flag=false;
		}
		if (flagType.equals("agent")) {
			if(typeBusiness.getText().toString().length()<1){
				typeBusiness.setError("Type of Business field cannot be left blank.");
				flag=false;
			}
			if(locationName.getText().toString().length()<1){
				locationName.setError("Location Name field cannot be left blank.");
				flag=false;
			}
		}else {
			if(inputEmail.getText().toString().length()<1){
				inputEmail.setError("Email field cannot be left blank.");
				flag=false;
			}
		}
		
		
		return flag;
	}

	/**
	 * Builds the form pairs, posts them and reads the ebl365 object of the reply. Any failure sets
	 * Result to a marker. The finally block closes the shared stream before the outcome is posted
	 * to the main thread.
	 */
	private class PostData implements Runnable {
		boolean internetchecked;

		@Override
		public void run() {
			try {
				List<NameValuePair> keyValuePairs = new ArrayList<NameValuePair>(20);

				// Common fields go first. The variant fields that follow depend on flagType and
				// match the sections made visible in onCreate.
				keyValuePairs.add(new BasicNameValuePair("product_id", getIntent().getStringExtra("ProductId")));
				keyValuePairs.add(new BasicNameValuePair("name", inputName.getText().toString()));
				keyValuePairs.add(new BasicNameValuePair("contact_no", inputContactNumber.getText().toString()));
				keyValuePairs.add(new BasicNameValuePair("product_name", callbackFor));
				if (flagType.equals("agent")) {
					keyValuePairs.add(new BasicNameValuePair("bank_person", bankPerson.getSelectedItem().toString()));
					keyValuePairs.add(new BasicNameValuePair("nid", nidPass.getSelectedItem().toString()));
					keyValuePairs.add(new BasicNameValuePair("trade_license", tradeLicense.getSelectedItem().toString()));
					keyValuePairs.add(new BasicNameValuePair("business_type", typeBusiness.getText().toString()));
					keyValuePairs.add(new BasicNameValuePair("division", inputMyLocation.getSelectedItem().toString()));
					keyValuePairs.add(new BasicNameValuePair("location_name", locationName.getText().toString()));

				}else {
					keyValuePairs.add(new BasicNameValuePair("email", inputEmail.getText().toString()));
					// Outside agent mode, division and branch are merged into one value shaped
					// like "<division> , Preferred Branch : <branch>".
					keyValuePairs.add(new BasicNameValuePair("my_location", inputMyLocation.getSelectedItem().toString()+" , Preferred Branch : "+branch.getText().toString().trim()));
				}
				Log.e("namevalu pair:::",keyValuePairs.toString());
				URL serverUrl = new URL(url);
				inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), serverUrl, keyValuePairs);
				// The reply is decoded as ISO-8859-1 and its lines are joined without newlines,
				// which the JSON parser tolerates.
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				inputStream.close();
				serverResposnse = sb.toString();
				// A reply lacking ebl365, isSuccess or message throws JSONException. That catch
				// must stay ahead of the Exception catch, or every parse error would show the
				// generic dialog.
				jObj = new JSONObject(serverResposnse);
				JSONObject jsonObjectService = jObj.getJSONObject("ebl365");
				Log.e("tagService", jsonObjectService.toString());
				requestStatus = jsonObjectService
						.getString("isSuccess");
				Log.e("requestStatus",requestStatus);
				requestMsg = jsonObjectService
						.getString("message");
				Log.e("requestMsg",requestMsg);

				// Reset so a failure marker from an earlier submission does not carry over.
				Result = "";
			} catch (JSONException e) {
				Result = "JSONException";
			} catch (Exception e) {
				Result = "Exception";
			} finally {
				try {
					if (inputStream != null) inputStream.close();
				} catch (Exception e) {
				}
			}

			// requestStatus is read only when Result is empty, which is only after the parse
			// reached isSuccess.
			handler.post(new Runnable() {

				@Override
				public void run() {

					if (Result.equals("Exception")) {
						alert.showAlertDialog(ProductApplyActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
					} else if (Result.equals("JSONException")) {
						alert.showAlertDialog(ProductApplyActivity.this,getString(R.string.errorHeaderjson),getString(R.string.errorMessagejson), false);
					} else {
						// Only the exact string "1" counts as success; any other value shows the
						// server's message as a failed request.
						if (requestStatus.equals("1")) {
							alert.showAlertDialog(ProductApplyActivity.this,"Success",requestMsg,true);
						} else {
							alert.showAlertDialog(ProductApplyActivity.this,"Service Request Failed",requestMsg, false);
						}
					}
					// Runs after every outcome, errors included, so the user must retype name,
					// contact and email after a failure.
					clearText();
				}
			});
		}
	}

	/**
	 * Renders rows from the activity's banks array rather than obtInfos, so banks must still hold
	 * the array this adapter was built with.
	 */
	public class SpinnerAdapterOBT extends ArrayAdapter<OtherBankInfo> {
		OtherBankInfo[] obtInfos;

		public SpinnerAdapterOBT(Context ctx, int txtViewResourceId,
				OtherBankInfo[] objects) {
			super(ctx, txtViewResourceId, objects);
			obtInfos = objects;
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.custom_spinner, parent,
					false);
			TextView main_text = (TextView) mySpinner
					.findViewById(R.id.text_main_seen);
			main_text.setText(banks[position].getBankName());
			return mySpinner;
		}
	}

	/**
	 * Clears only name, contact and email; agent fields, branch and spinner selections keep their
	 * values.
	 */
	public void clearText() {
		inputName.setText("");
		inputContactNumber.setText("");
		inputEmail.setText("");

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// sessionOut is called on each resume and again on each user interaction below, with the
		// application context.
		alert.sessionOut(getApplicationContext());
		
		
	}
	@Override
	public void onUserInteraction(){
		super.onUserInteraction();
		alert.sessionOut(getApplicationContext());
		
	}

	// Fetches the branch list from the phone book service and builds the branch spinner adapter.
	private class LoadResult implements Runnable {
		/**
		 * Shadows the outer Result, so this task's outcome never changes the marker PostData uses.
		 */
		String Result = "";

		@Override
		public void run() {
			handler.post(new Runnable() {

				@Override
				public void run() {

				}
			});

			try {

				URL url = new URL(geturl);
				// Assigns the shared inputStream field, the same one PostData reads and closes.
				inputStream = htttpsClients.getSSLVerifier(getBaseContext(), url);
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,
						"iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				inputStream.close();
				String json = sb.toString();

				JSONObject jsonObject = new JSONObject(json);
				JSONArray array = jsonObject.getJSONArray("phonebooks");
				listOtherBankDetail.clear();
				// The placeholder shifts branch rows by one from the JSON array; for example,
				// three phonebook records give four items.
				listOtherBankDetail.add(new OtherBankInfo("Select Branch"));

				for (int i = 0; i < array.length(); i++) {
					JSONObject details = array.getJSONObject(i);
					listOtherBankDetail.add(new OtherBankInfo(details
						.getString("branchName")));
				}
				
				Result = "";
			} catch (JSONException e) {
				Result = "JSONException";
			} catch (Exception e) {
				Result = "Exception";
			}

			handler.post(new Runnable() {

				@Override
				public void run() {
					String errorHeader = getString(R.string.errorHeader);
					String errorMessage = getString(R.string.errorMessage);

					// Both failure kinds show the same generic error header and message.
					if (Result.equals("JSONException")) {
						alert.showAlertDialog(ProductApplyActivity.this, errorHeader, errorMessage, false);
					} else if (Result.equals("Exception")) {
						alert.showAlertDialog(ProductApplyActivity.this, errorHeader, errorMessage, false);
					} else {
										
								// banks is rebuilt from the list on the main thread before the
								// adapter is created, so SpinnerAdapterOBT reads the new entries.
								banks = listOtherBankDetail
										.toArray(new OtherBankInfo[listOtherBankDetail
												.size()]);
								adapterBankSpinner = new SpinnerAdapterOBT(
										getBaseContext(),
										R.layout.custom_spinner,  banks);
						

					}
				}
			});
		}
	}
}
