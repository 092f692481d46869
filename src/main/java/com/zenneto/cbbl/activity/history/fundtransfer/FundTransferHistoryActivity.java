/*
 * Loads a paged history of fund transfers or bill payments for the signed-in user and shows it in
 * a list with a show-more control. The "fundTransferType" intent extra picks the endpoint, the
 * request filters, the title and the empty-list message. onCreate binds the layout, init wires the
 * views, initOtherComponent sets up the crypto helpers, preferences and user record, and
 * getPaymentHistory then starts RegisterTask on a worker thread. RegisterTask encrypts two
 * parameter sets, posts them, decrypts the reply and builds AppTransactionHistory rows, then hands
 * the screen update to the main thread through the handler. While a request runs, the
 * "buttonAction" preference is "0", and both back paths refuse to leave until it is "1" again.
 */
package com.zenneto.cbbl.activity.history.fundtransfer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;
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

/**
 * Fields such as offset, total, warning, errorReason and Result are written by RegisterTask on its
 * worker thread and read by the runnable it posts to the main thread, so they carry state from one
 * page request to the next.
 */
public class FundTransferHistoryActivity extends AppCompatActivity {

    private TextView txtFundTransferHistory, txtOtherBillHistory;
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    UserSingleTonDatabase database;
    private String[] account;
    TextView biller_type, showmore, totaltxt, txtMsg;

    /**
     * Empty after a reply is fully parsed, "JSONException" or "Exception" after a failed request;
     * the posted runnable branches on this value.
     */
    String Result = "", status;
    SharedPreferencesClass storePreference;
    InternetConnectionDetector internetDetector;

    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    String token, newtoken;
    String transactionRefNo, transactionStatus;

    Spinner accountType;

    /**
     * Request code passed when asking for write-storage permission in isStoragePermissionGranted.
     */
    private final int EXTERNAL_STORAGE_PERMISSION_CODE = 99;
    /**
     * Created while the activity is constructed on the main thread, so it is bound to that looper
     * and the runnable RegisterTask posts runs where views may be touched.
     */
    private Handler handler = new Handler();
    /**
     * Holds the decrypted reply of the latest request.
     */
    JSONObject jObj = null;
    BeneficiaryAccountInfo[] accountNumbers;
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();

    /**
     * Grows by one page per successful request and is the same list instance given to the adapter,
     * so notifyDataSetChanged shows appended rows; getPaymentHistory clears it.
     */
    ArrayList<AppTransactionHistory> historyList = new ArrayList<>();
    BkashHistoryAdapter mAdapter;
    private ListView listView;
    ActivityBkashHistoryBinding binding;
    private String accountOrBillsType = "account type";
    private boolean isFromBillsPay = false;
    HttpsClientsClass htttpsClients;

    /**
     * encryption_key is derived again on each request from the stored Diffie-Hellman values, and
     * the same value decrypts that request's reply; fundTransferType comes from the intent and
     * drives every branch below.
     */
    String encryption_key, fundTransferType, accountTypeCode = "", ftType = "", type = "", utilityType = "";
    /**
     * total is the server's TOTAL as text; it stays null until a successful entry is parsed and is
     * parsed as an int both in the show-more click and after each page.
     */
    String getFundHistoryUrl, noHistoryFoundMsg, serverResposnse, warning, errorReason = "", total;
    InputStream inputStream;
    /**
     * offset is the index of the next row to request and limit is the page size; with limit 10 and
     * a TOTAL of 25, offset goes 10, 20, 30, and show-more disappears after the third page because
     * 30 >= 25.
     */
    int offset = 0, limit = 0, totalCount = 0;
    AlertDialogManager alert = new AlertDialogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which reaches binding.topBar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bkash_history);
        // getPaymentHistory calls equals on this value, so the starting intent must supply the
        // extra.
        fundTransferType = getIntent().getStringExtra("fundTransferType");
        // Order matters: init finds txtMsg and the list view, which getPaymentHistory (called from
        // initOtherComponent) uses right away, and showMoreAction needs showmore from init.
        init();
        initOtherComponent();
        showMoreAction();

    }


    private void init() {
        showmore = findViewById(R.id.showmore);
        totaltxt = findViewById(R.id.total);

        txtMsg = findViewById(R.id.txt_msg);
        listView = findViewById(R.id.list);

        // Same rule as onBackPressed: the top-bar back arrow leaves only when no request is
        // running.
        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // storePreference is assigned in initOtherComponent, which onCreate runs straight
                // after init, so it is set before any click can arrive.
                if (storePreference.getString("buttonAction").equals("1")) {
                    // Calls the superclass directly, skipping this class's onBackPressed, which
                    // would repeat the check just made.
                    FundTransferHistoryActivity.super.onBackPressed();
                } else {
                    Toast.makeText(FundTransferHistoryActivity.this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    private void initOtherComponent() {
        // AlertDialogManager.sessionOut gets the application context here, in onResume and in
        // onUserInteraction, so it runs at start-up, on every return to the screen and on every
        // touch.
        alert.sessionOut(getApplicationContext());
        dhalgorithm = new DHKEAlgorithm();
        blowfishTest = new BlowfishTest();

        database = UserSingleTonDatabase.getInstance();
        // RegisterTask reads element 0 of this list for the ebl_sky_id fields; an empty list makes
        // that get throw, which the generic catch turns into the error dialog.
        tempGeneralList = database.getUserGeneralInfoList();

        storePreference = new SharedPreferencesClass(this);
        token = storePreference.getString("token");

        // "1" marks the screen idle; the first RegisterTask flips it to "0" as soon as it starts.
        storePreference.putString("buttonAction", "1");

        internetDetector = new InternetConnectionDetector(this);
        htttpsClients = new HttpsClientsClass();

        // Issues the first page request immediately on creation.
        getPaymentHistory();
    }

    /**
     * Resets paging and chooses the URL, title, message and filter codes for the current
     * fundTransferType before starting a request.
     */
    private void getPaymentHistory() {
        txtMsg.setVisibility(View.GONE);
        // Clearing the list and setting offset back to 0 makes a call here start from the first
        // page; limit 10 is the page size for every later request.
        historyList.clear();
        offset = 0;
        limit = 10;
        utilityType = "";
        // Default endpoint; only some branches replace it, and the ones that don't keep the
        // fund-transfer URL.
        getFundHistoryUrl = Configuration.BASE_URL + "fund_transfer/get_fund_transfer_history";
        // A value matching no branch keeps the default URL, the codes left from earlier
        // assignments, the layout's title and a null noHistoryFoundMsg.
        if (fundTransferType.equals("Own")) {
            binding.topBar.title.setText("Own A/C Fund Transfer History");
            noHistoryFoundMsg = "No Own A/C Fund Transfer History Found";
            // accountTypeCode is sent as trn_type and ftType as type; ftType also steers the
            // parsing of toAccNo in RegisterTask.
            accountTypeCode = "06";
            ftType = "";
        } else if (fundTransferType.equals("CBBPLC")) {
            accountTypeCode = "07";
            ftType = "";
            binding.topBar.title.setText("CBBPLC A/C Fund Transfer History");
            noHistoryFoundMsg = "No CBBPLC A/C Fund Transfer HistoryFound";
        } else if (fundTransferType.equals("Other")) {
            binding.topBar.title.setText("Other Bank Fund Transfer History");
            noHistoryFoundMsg = "No Other Bank Fund Transfer History Found";
            accountTypeCode = "08";
            ftType = "other_bank_account";
        } else if (fundTransferType.equals("bKash QR")) {
            binding.topBar.title.setText("QR Payment History");
            noHistoryFoundMsg = "No QR Payment History Found";
            accountTypeCode = "07";
            ftType = "qr_payment";
        } else if (fundTransferType.equals("Top Up")) {
            binding.topBar.title.setText("Top Up History");
            noHistoryFoundMsg = "No Top Up History Found";
            // Top Up and School Payment use the utility endpoint, and RegisterTask reads their
            // rows from the "get_utility_payment_history" array and the bpt_ fields.
            getFundHistoryUrl = Configuration.BASE_URL + "utility_bill/get_utility_payment_history";
            accountOrBillsType = "bills pay type";
            accountTypeCode = "";
            ftType = "";
            utilityType = "top_up";
        } else if (fundTransferType.equals("Card Bill Payment")) {
            binding.topBar.title.setText("Card Bill Payment History");
            noHistoryFoundMsg = "No Card Bill Payment History Found";
            getFundHistoryUrl = Configuration.BASE_URL + "fund_transfer/get_fund_transfer_history";
            accountTypeCode = "";
            utilityType = "";
            ftType = "credit_card_payment";
            accountOrBillsType = "bills pay type";
        } else if (fundTransferType.equals("Own Credit Card Bill Payment")) {
            binding.topBar.title.setText("Own Credit Card Bill Payment History");
            noHistoryFoundMsg = "No Own Credit Card Bill Payment History Found";
            getFundHistoryUrl = Configuration.BASE_URL + "fund_transfer/get_fund_transfer_history";
            accountTypeCode = "07";
            utilityType = "";
            ftType = "account_to_card";
            accountOrBillsType = "bills pay type";
        } else if (fundTransferType.equals("School Payment")) {
            binding.topBar.title.setText("School Payment History");
            noHistoryFoundMsg = "No School Payment History Found";
            getFundHistoryUrl = Configuration.BASE_URL + "utility_bill/get_utility_payment_history";
            isFromBillsPay = true;
            txtMsg.setVisibility(View.GONE);
            accountTypeCode = "";
            ftType = "";
            utilityType = "school";
            accountOrBillsType = "bills pay type";
        } else if (fundTransferType.equals("bp")) {
            binding.topBar.title.setText("BP Payment History");
            noHistoryFoundMsg = "No BP Payment History Found";
            // bp, vas and utility use the SSL bill endpoint, and RegisterTask reads their rows
            // from "get_ssl_bill_history" with biller-specific keys.
            getFundHistoryUrl = Configuration.BASE_URL + "fund_transfer/get_ssl_bill_history";
            isFromBillsPay = true;
            txtMsg.setVisibility(View.GONE);
            accountTypeCode = "";
            ftType = "";
            utilityType = "";
            accountOrBillsType = "bills pay type";
        } else if (fundTransferType.equals("vas")) {
            binding.topBar.title.setText("VAS History");
            noHistoryFoundMsg = "No VAS History Found";
            getFundHistoryUrl = Configuration.BASE_URL + "fund_transfer/get_ssl_bill_history";
            isFromBillsPay = true;
            txtMsg.setVisibility(View.GONE);
            accountTypeCode = "";
            ftType = "";
            utilityType = "";
            accountOrBillsType = "bills pay type";
        } else if (fundTransferType.equals("CBBPLC Card Payment")) {
            // Keeps the default fund-transfer URL; its ftType "own_bank_card_payment" makes
            // RegisterTask mask toAccNo just as for "credit_card_payment".
            binding.topBar.title.setText("CBBPLC Card Payment History");
            noHistoryFoundMsg = "No CBBPLC Card Payment History Found";
            isFromBillsPay = true;
            txtMsg.setVisibility(View.GONE);
            accountTypeCode = "07";
            ftType = "own_bank_card_payment";
            utilityType = "";
        } else if (fundTransferType.equals("utility")) {
            binding.topBar.title.setText("Utility Bill Payment History");
            noHistoryFoundMsg = "No Utility Bill Payment History Found";
            isFromBillsPay = true;
            txtMsg.setVisibility(View.GONE);
            accountTypeCode = "";
            ftType = "utility";
            utilityType = "";
            getFundHistoryUrl = Configuration.BASE_URL + "fund_transfer/get_ssl_bill_history";
        }
        // The loader goes up before the worker thread starts and comes down first thing in the
        // posted runnable, on success and on failure alike.
        showpDialog();
        // The request runs off the main thread because Android rejects network calls on the main
        // thread.
        Thread thread = new Thread(new RegisterTask());
        thread.start();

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

    /**
     * Each tap requests the page that starts at the current offset, which was already advanced
     * past the rows on screen.
     */
    public void showMoreAction() {
        showmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With total "25" and offset 20 a third page is fetched; with offset 30 nothing is
                // requested and the control is hidden.
                if (offset < Integer.parseInt(total)) {
                    showpDialog();
                    Thread thread = new Thread(new RegisterTask());
                    thread.start();
                } else {
                    showmore.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches and parses one page; it touches no views itself and does all screen work through the
     * handler post at its end.
     */
    private class RegisterTask implements Runnable {
        @Override
        public void run() {
            // "0" blocks both back paths; every path through run, including both catch blocks,
            // reaches the post that sets it back to "1".
            storePreference.putString("buttonAction", "0");
            // Rows collect in this local list and are added to historyList only on the main
            // thread, so the adapter's list changes only there.
            final ArrayList<AppTransactionHistory> pageList = new ArrayList<>();
            try {
                List<NameValuePair> nameValuePairs0 = new ArrayList<NameValuePair>(20);

                // The outer set identifies the user and device and is encrypted with the fixed
                // Configuration.ENCRYPTION_KEY.
                nameValuePairs0.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                nameValuePairs0.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                // The inner set carries the paging window, the filters chosen in getPaymentHistory
                // and the current token, and is encrypted with the key derived below.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);

                nameValuePairs.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                nameValuePairs.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                nameValuePairs.add(new BasicNameValuePair("offset", String.valueOf(offset)));
                nameValuePairs.add(new BasicNameValuePair("limit", String.valueOf(limit)));
                // utility_name is always sent empty, and module_name carries the raw
                // fundTransferType.
                nameValuePairs.add(new BasicNameValuePair("utility_name", ""));
                nameValuePairs.add(new BasicNameValuePair("module_name", fundTransferType));
                nameValuePairs.add(new BasicNameValuePair("trn_type", accountTypeCode));
                nameValuePairs.add(new BasicNameValuePair("type", ftType));
                // The token is read from preferences on every request instead of the token field,
                // because each successful entry, and most failed ones, store a fresh TOKEN from
                // the reply.
                nameValuePairs.add(new BasicNameValuePair("token", storePreference.getString("token")));
                nameValuePairs.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                nameValuePairs.add(new BasicNameValuePair("utility", utilityType));

                List<NameValuePair> nameValuePairs1 = new ArrayList<NameValuePair>(20);

                // Each payload gets its own ivGenerator call followed by ivBase64Encode, and the
                // encoded value is sent next to that payload as iv_out or iv_in.
                IvParameterSpec iv = blowfishTest.ivGenerator();
                String ivOut = blowfishTest.ivBase64Encode();
                String postDataOut = blowfishTest.encrypt(nameValuePairs0, Configuration.ENCRYPTION_KEY, iv);

                nameValuePairs1.add(new BasicNameValuePair("post_data_out", postDataOut));
                nameValuePairs1.add(new BasicNameValuePair("iv_out", ivOut));


                IvParameterSpec inIv = blowfishTest.ivGenerator();
                String ivIn = blowfishTest.ivBase64Encode();
                String dh_a_val = storePreference.getString("dh_a_value");
                String dh_b_val = storePreference.getString("dh_b_value");
                // The key is derived from the stored dh_a_value and dh_b_value with
                // Configuration.P_VALUE and is kept in the field so the reply can be decrypted
                // with it.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_val, dh_a_val);
                String postDataIn = blowfishTest.encrypt(nameValuePairs, encryption_key, inIv);

                nameValuePairs1.add(new BasicNameValuePair("post_data_in", postDataIn));
                nameValuePairs1.add(new BasicNameValuePair("iv_in", ivIn));

                URL url = new URL(getFundHistoryUrl);

                // Only the four fields in nameValuePairs1 are posted: both ciphertexts and both
                // encoded IVs.
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, nameValuePairs1);
                StringBuilder sb = new StringBuilder();
                try {
                    // Lines are joined without separators, which leaves a single-object JSON reply
                    // intact.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    // The stream is closed in finally even when reading fails; that failure then
                    // reaches the outer catch.
                    inputStream.close();
                }
                serverResposnse = sb.toString();


                Log.e("successfully server: ", serverResposnse);

                // The reply envelope holds the ciphertext under "response" and its IV under "iv";
                // missing keys throw JSONException.
                JSONObject json = new JSONObject(serverResposnse);
                String dataFromServer = json.getString("response");
                String ivFromServer = json.getString("iv");

                IvParameterSpec ivd = blowfishTest.ivBase64Decode(ivFromServer);
                String decryptedStringFromServer = blowfishTest.decrypt(dataFromServer, encryption_key, ivd);

                jObj = new JSONObject(decryptedStringFromServer);

                JSONArray historyJsonArray;
                // The array name must match the endpoint chosen for the same fundTransferType in
                // getPaymentHistory, or getJSONArray throws and the error dialog is shown.
                if (fundTransferType.equals("School Payment") || fundTransferType.equals("Top Up")) {
                    historyJsonArray = jObj.getJSONArray("get_utility_payment_history");
                } else if (fundTransferType.equals("bp") || fundTransferType.equals("vas") || fundTransferType.equals("utility")) {
                    historyJsonArray = jObj.getJSONArray("get_ssl_bill_history");
                } else {
                    historyJsonArray = jObj.getJSONArray("get_fund_transfer_history");
                }

                // Each entry carries ISSUCCESS; "Y" entries bring TOKEN, TOTAL and DATA rows, and
                // any other value brings REASON and WARNING.
                for (int i = 0; i < historyJsonArray.length(); i++) {
                    JSONObject historyJson = historyJsonArray.getJSONObject(i);
                    status = historyJson.getString("ISSUCCESS");
                    if (status.equals("Y")) {
                        newtoken = historyJson.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        JSONArray jsonArray = historyJson.optJSONArray("DATA");
                        // If several entries succeed, the last one's TOTAL is the one the paging
                        // check uses.
                        total = historyJson.getString("TOTAL");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject object = jsonArray.getJSONObject(j);
                            String fromAccountNo = "";
                            if (object.has("fromAccNo")) {
                                fromAccountNo = object.getString("fromAccNo");
                            }
                            String toAccountNo = "";
                            // For card payments toAccNo is required and masked through
                            // Configuration.getMaskingString; for the other types it is optional
                            // and falls back to entity_number.
                            if (ftType.equals("credit_card_payment") || ftType.equals("own_bank_card_payment")) {
                                toAccountNo = Configuration.getMaskingString(object.getString("toAccNo"));
                            } else {
                                if (object.has("toAccNo")) {
                                    toAccountNo = object.getString("toAccNo");
                                } else if (object.has("entity_number")) {
                                    toAccountNo = object.getString("entity_number");
                                }
                            }

                            String amount = "";
                            String narration = "";
                            String creationDate = "";
                            String crossRefNo = "";
                            // Utility-endpoint rows fill the fields from bpt_ keys and keep the
                            // first ten characters of "created"; a shorter value makes substring
                            // throw, which the generic catch turns into the error dialog.
                            if (fundTransferType.equals("School Payment") || fundTransferType.equals("Top Up")) {
                                fromAccountNo = object.getString("bpt_from_ac");
                                toAccountNo = object.getString("entity_number");
                                amount = object.getString("bpt_amount");
                                narration = object.getString("bpt_narration");
                                creationDate = object.getString("created").substring(0, 10);
                                crossRefNo = object.getString("transaction_id");
                            }
                            String rcvr_name = "";
                            if (object.has("rcvrName")) {
                                rcvr_name = object.getString("rcvrName");
                            }
                            String trn_type = "";
                            if (object.has("type")) {
                                // Maps the raw type to a display label; an unlisted value becomes
                                // "Account", while a row with no type key keeps an empty label.
                                switch (object.getString("type")) {
                                    case "npsb":
                                        trn_type = "NPSB";
                                        break;
                                    case "qcash":
                                        trn_type = "Qcash";
                                        break;
                                    case "prepaid_card_own_account":
                                    case "prepaid_card_other_account":
                                        trn_type = "Prepaid Card";
                                        break;
                                    case "other_bank_account":
                                        trn_type = "BEFTN";
                                        break;
                                    case "credit_card_own_account":
                                    case "credit_card_other_account":
                                        trn_type = "Credit Card";
                                        break;
                                    case "bkash_qr":
                                        trn_type = "bKash QR Payment";
                                        break;
                                    case "bangla_qr":
                                        trn_type = "Bangla QR Payment";
                                        break;
                                    default:
                                        trn_type = "Account";
                                        break;
                                }
                            }
                            String rcvr_bank_name = "";
                            if (object.has("rcvrBankName")) {
                                rcvr_bank_name = object.getString("rcvrBankName");
                            }
                            String rcvr_brn_name = "";
                            if (object.has("rcvrBrunName")) {
                                rcvr_brn_name = object.getString("rcvrBrunName");
                            }
                            String rcvrRtNo = "";
                            if (object.has("rcvrRtNo")) {
                                rcvrRtNo = object.getString("rcvrRtNo");
                            }
                            // When present, these keys overwrite the values already set from the
                            // bpt_ fields, so the generic key wins over the utility one.
                            if (object.has("amount")) {
                                amount = object.getString("amount");
                            }
                            if (object.has("narration")) {
                                narration = object.getString("narration");
                            }
                            String fund_transfer_type = "";
                            if (object.has("trnType")) {
                                fund_transfer_type = object.getString("trnType");
                            }
                            if (object.has("crossRefNo")) {
                                crossRefNo = object.getString("crossRefNo");
                            }
                            String phone_no = "";
                            if (object.has("phoneNo")) {
                                phone_no = object.getString("phoneNo");
                            }
                            if (object.has("creationDtTm")) {
                                creationDate = object.getString("creationDtTm");
                            }
                            // isSuccess is required on every row; if it is missing, getString
                            // throws, parsing stops, and the rows collected so far are still added
                            // before the error dialog shows.
                            String trn_result = object.getString("isSuccess");
                            String entity_number = "";
                            String prepaid_token = "";
                            String bill_number = "N/A";
                            // SSL bill rows replace the generic fields with required keys;
                            // entity_number fills both entity_number and the bank-name slot, and
                            // billerName fills both the receiver name and the type label.
                            if (fundTransferType.equals("bp") || fundTransferType.equals("vas") || fundTransferType.equals("utility")) {
                                creationDate = object.getString("created");
                                crossRefNo = object.getString("bpReferenceNo");
                                narration = object.getString("narration");
                                entity_number = object.getString("entity_number");
                                rcvr_name = object.getString("billerName");
                                rcvr_bank_name = object.getString("entity_number");
                                fund_transfer_type = object.getString("moduleName");
                                if (object.has("billerName")) {
                                    trn_type = object.getString("billerName");
                                }
                            }
                            if (fundTransferType.equals("utility")) {
                                // For utility rows phone_no holds the transaction_id, which
                                // detailsDialog later shows as the beneficiary number; optString
                                // gives an empty token when the key is absent.
                                phone_no = object.getString("transaction_id");
                                if (object.has("bill_number")) {
                                    bill_number = object.getString("bill_number");
                                }
                                prepaid_token = object.optString("token");
                            }

                            // Arguments are positional, so their order must match the
                            // AppTransactionHistory constructor.
                            pageList.add(new AppTransactionHistory(fromAccountNo, toAccountNo, rcvr_name,
                                    rcvr_bank_name, rcvr_brn_name, rcvrRtNo, amount, narration, fund_transfer_type,
                                    creationDate, phone_no, crossRefNo, trn_result, entity_number, trn_type, prepaid_token, bill_number));
                        }

                    } else {
                        // Failure entries must carry REASON and WARNING, or the JSONException path
                        // runs instead.
                        errorReason = historyJson.getString("REASON");
                        warning = historyJson.getString("WARNING");
                        try {
                            // The server can send the text "null" as a warning, which is replaced
                            // with the type-specific empty-history message.
                            if (warning == null || warning.equals("null")) {
                                warning = noHistoryFoundMsg;
                            }
                        } catch (Exception ex) {
                            warning = noHistoryFoundMsg;
                        }
                        // session errors carry no new token
                        if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            newtoken = historyJson.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }

                    }
                }

                // Reaching here means the whole reply was parsed, so the runnable shows data or
                // the server's warning.
                Result = "";


            } catch (JSONException ex) {
                Log.e("FundTransferHistory", "History response could not be read", ex);
                Result = "JSONException";
                // Keeps a warning already read from an earlier entry or request and uses the
                // generic text only when none exists.
                if (warning == null) {
                    warning = "Could not load the history. Please try again.";
                }
            } catch (Exception ex) {
                Log.e("FundTransferHistory", "History request failed", ex);
                Result = "Exception";
                if (warning == null) {
                    warning = "Could not load the history. Please try again.";
                }
            }

            // Runs on the main thread via the handler; it hides the loader and re-enables back
            // navigation before any dialog.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hidepDialog();
                    storePreference.putString("buttonAction", "1");
                    // Page rows are appended before the branches, so they stay in the list even
                    // when an error dialog follows.
                    historyList.addAll(pageList);
                    if (Result.equals("JSONException")) {
                        alert.showAlertDialogFinish(FundTransferHistoryActivity.this,
                                getString(R.string.errorHeader), warning, "Ok", false);
                    } else if (Result.equals("Exception")) {
                        alert.showAlertDialogFinish(FundTransferHistoryActivity.this,
                                getString(R.string.errorHeader), warning, "Ok", false);
                    } else if (historyList.isEmpty() || errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                            // The stored user details are deleted before the Logout dialog, which
                            // sends the user to LoginActivity.
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(FundTransferHistoryActivity.this,
                                    getString(R.string.errorHeader), warning, "Logout", false, LoginActivity.class);
                        } else {
                            alert.showAlertDialogFinish(FundTransferHistoryActivity.this,
                                    getString(R.string.errorHeader), warning, "Ok", false);
                        }
                    } else {

                        // After the first page offset becomes 10; with TOTAL "8", 10 >= 8 hides
                        // show-more at once.
                        offset = offset + limit;
                        if (offset >= Integer.valueOf(total)) {
                            showmore.setVisibility(View.GONE);
                        } else {
                            showmore.setVisibility(View.VISIBLE);
                        }
                        totaltxt.setVisibility(View.VISIBLE);
                        totaltxt.setText("Total no. of payments: " + total);
                        // The adapter is created once on the first page and bound to historyList
                        // itself; later pages only refresh it.
                        if (mAdapter == null) {
                            mAdapter = new BkashHistoryAdapter(getApplicationContext(), historyList);
                            listView.setAdapter(mAdapter);

                            listView.setOnItemClickListener((parent, view, position, id) -> {
                                // The tapped position is kept in a field so
                                // onRequestPermissionsResult can open the same row after the user
                                // grants permission.
                                listPosition = position;
                                if (isStoragePermissionGranted()) {
                                    detailsDialog(listPosition);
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

    /**
     * showpDialog passes false and hidepDialog passes true to InternetConnectionDetector.myLoader;
     * the two are always used as a pair around one request.
     */
    public void showpDialog() {
        InternetConnectionDetector.myLoader(FundTransferHistoryActivity.this, false);
    }

    public void hidepDialog() {
        InternetConnectionDetector.myLoader(FundTransferHistoryActivity.this, true);
    }

    /**
     * Position of the last tapped row, shared between the click listener and
     * onRequestPermissionsResult.
     */
    private int listPosition;

    /**
     * Builds and downloads a receipt for one row; the four receiver fields turn the literal text
     * "null" into an empty string, and the getters must return non-null values for equals to work.
     */
    private void detailsDialog(int listPosition) {
        String rcvrName, rcvr_bank_name, rcvr_brn_name, rcvrRtNo, benAccountNo;

        if (!historyList.get(listPosition).getRcvr_name().equals("null")) {
            rcvrName = historyList.get(listPosition).getRcvr_name();
        } else {
            rcvrName = "";
        }

        if (!historyList.get(listPosition).getRcvr_bank_name().equals("null")) {
            rcvr_bank_name = historyList.get(listPosition).getRcvr_bank_name();
        } else {
            rcvr_bank_name = "";
        }

        if (!historyList.get(listPosition).getRcvr_brn_name().equals("null")) {
            rcvr_brn_name = historyList.get(listPosition).getRcvr_brn_name();
        } else {
            rcvr_brn_name = "";
        }

        if (!historyList.get(listPosition).getRcvrRtNo().equals("null")) {
            rcvrRtNo = historyList.get(listPosition).getRcvrRtNo();
        } else {
            rcvrRtNo = "";
        }
        // Utility rows are labelled "dynamic_utility_payment" on the receipt only; fundTransferType
        // itself is kept for later requests.
        String receiptType = fundTransferType;
        if (fundTransferType.equals("utility") || fundTransferType.equals("dynamic_utility_payment")) {
            receiptType = "dynamic_utility_payment";
            // Utility rows show phoneNo, which RegisterTask filled with the transaction_id; every
            // other type shows toAccNo.
            benAccountNo = historyList.get(listPosition).getPhoneNo();
        } else {
            benAccountNo = historyList.get(listPosition).getToAccNo();
        }
        // Arguments are positional: the amount appears twice, and "AC Name", "Bank Name" and
        // "Transaction ID" are fixed labels passed beside their values.
        ConfirmationDialogClass.downloadReceipt(
                this,
                historyList.get(listPosition).getStatus(),
                historyList.get(listPosition).getFromAccNo(), historyList.get(listPosition).getAmount(), historyList.get(listPosition).getCreationDtTm(),
                historyList.get(listPosition).getNarration(), "AC Name", rcvrName, "Bank Name", rcvr_bank_name,
                benAccountNo,
                historyList.get(listPosition).getTrnReference(),
                historyList.get(listPosition).getAmount(),
                receiptType,
                historyList.get(listPosition).getTransferTag(),
                "Transaction ID",
                rcvr_brn_name,
                rcvrRtNo,
                historyList.get(listPosition).getPrepaid_token(),
                historyList.get(listPosition).getBill_number());
    }

    /**
     * Write-storage permission is checked only on API 23 through 32; below 23 it is granted at
     * install, and from 33 the method returns true without asking.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.d("ContentValues", "Permission is granted");
                return true;
            } else {
                Log.d("ContentValues", "Permission is revoked");
                // Returns false after asking, so the click does not open the dialog;
                // onRequestPermissionsResult opens it once the user answers yes.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_CODE);
                return false;
            }
        } else {
            Log.v("ContentValues", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, from an interrupted request, counts as a refusal and shows the
        // two toasts.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            detailsDialog(listPosition);
        } else {
            Toast.makeText(getApplicationContext(),
                    "Storage permission was not granted.", Toast.LENGTH_LONG)
                    .show();
            Toast.makeText(getApplicationContext(),
                    "To enable the permissions,please go to Settings->Device->Apps->Community Cash->Permissions.Then Enable Phone permissions.", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // While "buttonAction" is "0" a request is running, so leaving is refused until the posted
        // runnable sets it back to "1".
        if (storePreference.getString("buttonAction").equals("1")) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }
    }
}
