/*
 * Shows a paged list of mobile-banking payment history for one of three providers, chosen by the
 * HISTORY_MB intent extra, and opens a receipt dialog when a row is tapped. onCreate binds the
 * layout and sets the title, then getPaymentHistory resets paging and starts RegisterTask on a new
 * thread. Each run builds two parameter sets, encrypts them with separate keys and IVs, posts
 * them, decrypts the reply and parses one page of rows. Results return to the main thread through
 * a Handler, which appends the page, advances offset and shows or hides the show-more button. The
 * shared preference buttonAction is "0" while a request runs and "1" otherwise, and onBackPressed
 * refuses to leave while it is "0".
 */
package com.zenneto.cbbl.activity.history.bkash;

import static android.content.ContentValues.TAG;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.adapters.history.BkashHistoryAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.databinding.ActivityBkashHistoryBinding;
import com.zenneto.cbbl.model.AppTransactionHistory;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BkashHistoryActivity extends AppCompatActivity {
    ActivityBkashHistoryBinding binding;
    Spinner accountType;
    TextView biller_type;

    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    private ListView listView;
    TextView txtMsg;
    /**
     * Provider name from the HISTORY_MB extra. Only "bKash", "Nagad" and "Rocket" set a title and
     * request codes; any other value leaves both at their defaults.
     */
    String MOBILE_BANKING_TYPE;

    String Result = "";
    String accountTypeCode = "";
    String type = "";
    String utilityType = "";
    String errorReason = "";
    /**
     * Paging state: offset is the index of the next row to request and limit is the page size.
     * getPaymentHistory resets them to 0 and 10, and the main-thread callback adds limit to offset
     * after each successful page.
     */
    int offset = 0;
    int limit = 0;
    int totalCount = 0;

    /**
     * Row tapped last, kept so the receipt can still be shown after the storage permission prompt
     * returns.
     */
    private int listPosition;
    private int EXTERNAL_STORAGE_PERMISSION_CODE = 99;


    private Handler handler = new Handler();
    UserSingleTonDatabase database;
    SharedPreferencesClass storePreference;
    AlertDialogManager alert = new AlertDialogManager();
    InternetConnectionDetector internetDetector;
    JSONObject jObj = null;
    BkashHistoryAdapter mAdapter;
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<UserGeneralInfo>();
    HttpsClientsClass htttpsClients;
    DHKEAlgorithm dhalgorithm;
    /**
     * Written by RegisterTask on its worker thread and read afterwards in the Handler callback and
     * by the show-more listener. total is the server's row count as a string, and status holds the
     * ISSUCCESS flag of the last array element parsed.
     */
    String encryption_key, token, newtoken, status, warning, total;
    BlowfishTest blowfishTest;
    TextView showmore, totaltxt;
    String serverResposnse;
    String getFundHistoryUrl;

    InputStream inputStream;
    String transactionStatus, transactionRefNo;

    /**
     * Every row loaded so far. It is the backing list handed to the adapter, so it is changed only
     * on the main thread, before notifyDataSetChanged.
     */
    ArrayList<AppTransactionHistory> historyList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bkash_history);

        // Must be read before init, which branches on it. If the extra is missing, equals in init
        // is called on null and throws.
        MOBILE_BANKING_TYPE = getIntent().getStringExtra("HISTORY_MB");

        init();

        initOtherComponent();
        // The listener parses total, which is set only by a successful response.
        showMoreAction();
    }

    private void init() {
        showmore = (TextView) findViewById(R.id.showmore);
        totaltxt = (TextView) findViewById(R.id.total);
        txtMsg = (TextView) findViewById(R.id.txt_msg);
        listView = (ListView) findViewById(R.id.list);


        if (MOBILE_BANKING_TYPE.equals("bKash")) {
            binding.topBar.title.setText("bKash Payment History");
        } else if (MOBILE_BANKING_TYPE.equals("Nagad")) {
            binding.topBar.title.setText("Nagad Payment History");
        } else if (MOBILE_BANKING_TYPE.equals("Rocket")) {
            binding.topBar.title.setText("Rocket Payment History");
        }

        // The back arrow goes through onBackPressed, so the loading guard applies to it as well.
        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    private void initOtherComponent() {
        // sessionOut is called here, on every resume and on every user interaction.
        alert.sessionOut(BkashHistoryActivity.this.getApplicationContext());

        dhalgorithm = new DHKEAlgorithm();
        blowfishTest = new BlowfishTest();
        database = UserSingleTonDatabase.getInstance();
        // RegisterTask reads index 0 of this list for the sky id sent in both parameter sets, so
        // the list must not be empty.
        tempGeneralList = database.getUserGeneralInfoList();
        storePreference = new SharedPreferencesClass(BkashHistoryActivity.this);
        token = storePreference.getString("token");
        // Set to "1" first; RegisterTask switches it to "0" once the thread actually runs.
        storePreference.putString("buttonAction", "1");

        internetDetector = new InternetConnectionDetector(BkashHistoryActivity.this);
        htttpsClients = new HttpsClientsClass();

        getPaymentHistory();
    }

    /**
     * Starts a fresh first page: it clears the loaded rows and resets paging so that offset begins
     * at 0.
     */
    private void getPaymentHistory() {
        txtMsg.setVisibility(View.GONE);
        historyList.clear();
        offset = 0;
        limit = 10;

        type = "";

        // Rocket is requested with trn_type "08" plus type "rocket_payment", while bKash and Nagad
        // send their lowercase name and an empty type.
        if (MOBILE_BANKING_TYPE.equals("bKash")) {
            accountTypeCode = "bkash";
        } else if (MOBILE_BANKING_TYPE.equals("Nagad")) {
            accountTypeCode = "nagad";
        } else if (MOBILE_BANKING_TYPE.equals("Rocket")) {
            accountTypeCode = "08";
            type = "rocket_payment";
        }

        utilityType = "";

        getFundHistoryUrl = Configuration.BASE_URL + "fund_transfer/get_fund_transfer_history";

        InternetConnectionDetector.uiInvisible(BkashHistoryActivity.this);

        // The network call runs off the main thread, and all UI updates come back through handler.
        new Thread(new RegisterTask()).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut(BkashHistoryActivity.this.getApplicationContext());

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(BkashHistoryActivity.this.getApplicationContext());

    }

    public void showMoreAction() {
        showmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example with total "25" and limit 10: after the first page offset is 10, so a
                // tap loads rows 10 to 19 and offset becomes 20. Another tap loads rows 20 to 24,
                // and offset 30 hides the button in the callback. If offset already reaches total,
                // the tap only hides the button.
                if (offset < Integer.valueOf(total)) {
                    InternetConnectionDetector.uiInvisible(BkashHistoryActivity.this);
                    new Thread(new RegisterTask()).start();
                } else
                    showmore.setVisibility(View.GONE);
            }
        });
    }


    private void detailsDialog(int position) {
        String acName = "";
        String bankName = "";
        // The server sends the text "null" for an absent name or bank name, and those become empty
        // strings in the receipt.
        if (!(historyList.get(position).getRcvr_name().equals("null"))) {
            acName = historyList.get(position).getRcvr_name();
        }
        if (!(historyList.get(position).getRcvr_bank_name().equals("null"))) {
            bankName = historyList.get(position).getRcvr_bank_name();
        }

        // Arguments are positional: amount appears twice, the labels "AC Name" and "Bank Name"
        // precede their values, and the last five are empty strings.
        ConfirmationDialogClass.downloadReceipt(BkashHistoryActivity.this,
                historyList.get(position).getStatus(),
                historyList.get(position).getFromAccNo(),
                historyList.get(position).getAmount(),
                historyList.get(position).getCreationDtTm(),
                historyList.get(position).getNarration(),
                "AC Name",
                acName,
                "Bank Name",
                bankName,
                historyList.get(position).getToAccNo(),
                historyList.get(position).getTrnReference(),
                historyList.get(position).getAmount(), MOBILE_BANKING_TYPE, historyList.get(position).getTransferTag(), "", "", "", "", "");

    }

    public boolean isStoragePermissionGranted() {
        // Outside API 23 to 32 this returns true without asking. Inside that range, when
        // WRITE_EXTERNAL_STORAGE is missing, it starts the request and returns false, and the
        // dialog then opens from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission is granted");
                return true;
            } else {
                Log.d(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(BkashHistoryActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_CODE);
                return false;
            }
        } else { // runtime storage permission is only requested on API 23 to 32
            Log.v(TAG, "Permission is granted");

            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked: any result whose first entry is GRANTED opens the receipt
        // for the row stored in listPosition.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            detailsDialog(listPosition);
        } else {
            Toast.makeText(getApplicationContext(), "Storage permission was not granted.", Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), "To enable the permissions,please go to Settings->Device->Apps->Community Cash->Permissions.Then Enable Phone permissions.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * One page request. Each run reads offset, limit, accountTypeCode, type and utilityType as
     * they are when it starts, and reports back through Result, pageList and the shared fields.
     */
    private class RegisterTask implements Runnable {
        @Override
        public void run() {

            // Marks a request as in progress, so onBackPressed blocks leaving until the callback
            // resets the flag.
            storePreference.putString("buttonAction", "0");
            // Local to this run, so the worker never touches historyList, which the adapter reads
            // on the main thread.
            final ArrayList<AppTransactionHistory> pageList = new ArrayList<>();

            try { //out
                List<NameValuePair> urlParametersOut = new ArrayList<NameValuePair>(20);
                // Outer set: identifies the caller and is encrypted with the fixed
                // Configuration.ENCRYPTION_KEY.
                urlParametersOut.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                urlParametersOut.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                //encrypted
                List<NameValuePair> urlParametersIn = new ArrayList<NameValuePair>(20);
                // Inner set: the actual query, including paging and the current token, encrypted
                // below with the derived key.
                urlParametersIn.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                urlParametersIn.add(new BasicNameValuePair("trn_type", accountTypeCode));
                urlParametersIn.add(new BasicNameValuePair("type", type));
                urlParametersIn.add(new BasicNameValuePair("offset", String.valueOf(offset)));
                urlParametersIn.add(new BasicNameValuePair("limit", String.valueOf(limit)));
                urlParametersIn.add(new BasicNameValuePair("token", storePreference.getString("token")));
                urlParametersIn.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                urlParametersIn.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                urlParametersIn.add(new BasicNameValuePair("utility", utilityType));

                //both
                List<NameValuePair> urlParametersBoth = new ArrayList<NameValuePair>(20);
                // Each encryption gets its own IV spec. The Base64 string is taken right after
                // ivGenerator and sent next to the data encrypted with that spec, as iv_out here
                // and iv_in below.
                IvParameterSpec ivSpecOut = blowfishTest.ivGenerator();
                String ivBase64Out = blowfishTest.ivBase64Encode();

                String enParamsOut = blowfishTest.encrypt(urlParametersOut, Configuration.ENCRYPTION_KEY, ivSpecOut);
                urlParametersBoth.add(new BasicNameValuePair("post_data_out", enParamsOut));
                urlParametersBoth.add(new BasicNameValuePair("iv_out", ivBase64Out));


                IvParameterSpec ivSpecIn = blowfishTest.ivGenerator();
                String ivBase64In = blowfishTest.ivBase64Encode();

                String dh_a_value = storePreference.getString("dh_a_value");
                String dh_b_value = storePreference.getString("dh_b_value");
                // The key is computed from the stored dh_a_value and dh_b_value with
                // Configuration.P_VALUE. It is kept in a field because the reply is decrypted with
                // the same key.
                encryption_key = dhalgorithm.secretKey(
                        Configuration.P_VALUE, dh_b_value, dh_a_value);

                String enParamsIn = blowfishTest.encrypt(urlParametersIn, encryption_key, ivSpecIn);
                urlParametersBoth.add(new BasicNameValuePair("post_data_in", enParamsIn));
                urlParametersBoth.add(new BasicNameValuePair("iv_in", ivBase64In));

                URL url = new URL(getFundHistoryUrl);
                // Posts four fields: post_data_out, iv_out, post_data_in and iv_in.
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, urlParametersBoth);

                // The stream is read as ISO-8859-1, and lines are joined without separators, which
                // does no harm to a JSON body.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();

                serverResposnse = sb.toString();
                Log.e("successfully server: ", serverResposnse);
                // The reply carries its own IV in iv. The response field is decrypted with
                // encryption_key and that IV to give the JSON parsed next.
                JSONObject responseJson = new JSONObject(serverResposnse);
                String responseRes = responseJson.getString("response");
                String ivIn = responseJson.getString("iv");

                IvParameterSpec iv = blowfishTest.ivBase64Decode(ivIn);
                String plainReturnText = blowfishTest.decrypt(responseRes, encryption_key, iv);

                jObj = new JSONObject(plainReturnText);

                JSONArray login = jObj.getJSONArray("get_fund_transfer_history");


                for (int i = 0; i < login.length(); i++) {

                    JSONObject c = login.getJSONObject(i);
                    status = c.getString(KEY_ISSUCCESS);
                    // On success the token is replaced, and TOTAL and DATA are read. If DATA is
                    // missing, optJSONArray returns null and the inner loop throws, which ends in
                    // the Exception branch.
                    if (status.equals("Y")) {

                        newtoken = c.getString("TOKEN");
                        storePreference.putString("token", newtoken);

                        JSONArray userArray = c.optJSONArray("DATA");
                        total = c.getString("TOTAL");
                        for (int j = 0; j < userArray.length(); j++) {
                            JSONObject user = userArray.getJSONObject(j);
                            String fromAccNo = user.getString("fromAccNo");
                            // The account number is masked with Configuration.getMaskingString
                            // only when type is credit_card_payment.
                            String toAccNo = type.equals("credit_card_payment") ? Configuration.getMaskingString(user.getString("toAccNo")) : user.getString("toAccNo");
                            String rcvrName = user.getString("rcvrName");
                            String rcvrBankName = user.getString("rcvrBankName");
                            String rcvrBrunName = user.getString("rcvrBrunName");
                            String amount = user.getString("amount");
                            String narration = user.getString("narration");
                            String trnType = user.getString("trnType");
                            String crossRefNo = user.getString("crossRefNo");
                            String phoneNo = user.getString("phoneNo");
                            String creationDtTm = user.getString("creationDtTm");
                            String isSuccess = user.getString("isSuccess");

                            // Rows are collected here and appended to historyList on the main
                            // thread, so it holds all pages loaded so far, in server order.
                            pageList.add(new AppTransactionHistory(fromAccNo, toAccNo, rcvrName, rcvrBankName, rcvrBrunName, amount, narration, trnType, creationDtTm, phoneNo, crossRefNo, isSuccess, MOBILE_BANKING_TYPE, MOBILE_BANKING_TYPE));


                        }

                    } else {

                        // On failure the token is replaced too, except for reasons C0001, C0006
                        // and C0007, which the callback handles by logging out.
                        errorReason = c.getString("REASON");
                        warning = c.getString("WARNING");
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {

                        } else {
                            newtoken = c.getString("TOKEN");

                            storePreference.putString("token", newtoken);
                        }
                    }


                }

                // Result is empty on success; the catch blocks set a marker string, and the
                // callback checks it before anything else.
                Result = "";
            } catch (JSONException e) {
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            } finally {
                // Closing again after the normal close does no harm; this covers a stream left
                // open when reading or parsing throws.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }


            handler.post(new Runnable() {
                public void run() {
                    InternetConnectionDetector.uiVisible(BkashHistoryActivity.this);

                    // Reset before any dialog, so back navigation works again even after an error.
                    storePreference.putString("buttonAction", "1");


                    if (Result.equals("JSONException")) {
                        alert.showAlertDialog(BkashHistoryActivity.this,
                                getString(R.string.errorHeaderjson),
                                getString(R.string.errorMessagejson),
                                false);
                    } else if (Result.equals("Exception")) {
                        alert.showAlertDialog(BkashHistoryActivity.this,
                                getString(R.string.errorHeader),
                                getString(R.string.errorMessage),
                                false);
                    } else if ((historyList.isEmpty() && pageList.isEmpty()) || !"Y".equals(status)) {


                        // This branch is taken for a non-Y status on the last element, or for an
                        // empty result when nothing is loaded yet. C0001, C0006 and C0007 delete
                        // the stored user details and offer logout to LoginActivity; any other
                        // reason shows the warning through showAlertDialogFinish.
                        switch (errorReason) {
                            case "C0001":
                            case "C0006":
                            case "C0007":
                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(BkashHistoryActivity.this,
                                        getString(R.string.errorHeader),
                                        warning,
                                        "Logout",
                                        false, LoginActivity.class);
                                break;
                            default:
                                alert.showAlertDialogFinish(BkashHistoryActivity.this,
                                        getString(R.string.errorHeader),
                                        warning,
                                        "Ok",
                                        false);
                                break;
                        }

                    } else {
                        // The page joins the shared list only here, on the main thread, and only
                        // then does offset move on by limit.
                        historyList.addAll(pageList);
                        offset = offset + limit;
                        if (offset >= Integer.valueOf(total)) {
                            showmore.setVisibility(View.GONE);
                        } else {
                            showmore.setVisibility(View.VISIBLE);

                        }
                        totaltxt.setVisibility(View.VISIBLE);

                        totaltxt.setText("Total no. of payments: " + total);

                        // The adapter and click listener are created once, on the first successful
                        // page. Later pages only notify the existing adapter, which shares
                        // historyList.
                        if (mAdapter == null) {
                            mAdapter = new BkashHistoryAdapter(getApplicationContext(), historyList);
                            listView.setAdapter(mAdapter);

                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {

                                    // Stored before the permission check, so the permission
                                    // callback can show the same row.
                                    listPosition = position;
                                    if (isStoragePermissionGranted()) {
                                        detailsDialog(listPosition);
                                    }


                                }
                            });
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

            });


        }
    }

    @Override
    public void onBackPressed() {
        // buttonAction is "0" while RegisterTask runs, and back is refused with a toast until the
        // callback sets it to "1".
        if (storePreference.getString("buttonAction").equals("1")) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }


    }
}
