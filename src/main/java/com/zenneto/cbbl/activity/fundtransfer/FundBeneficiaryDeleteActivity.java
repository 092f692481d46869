/*
 * Lists one kind of saved beneficiary, chosen by intent extras, and lets the user delete entries
 * from it. onCreate reads the extras, and getintentData maps them to a heading and an
 * accountTypeCode, then starts RegisterTask on a worker thread. RegisterTask posts a two-layer
 * encrypted request, decrypts the reply and hands the parsed entries to the UI thread through
 * handler, which fills the ListView. A click on a row asks for confirmation, then
 * postDeleteBeneficiary sends the delete and reloads the list on success. The "buttonAction"
 * preference is "0" while a load runs and "1" otherwise, and backPressEvent uses it to hold back
 * navigation during loading.
 */
package com.zenneto.cbbl.activity.fundtransfer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.creditCardBill.CreditCardBillFirstPage;
import com.zenneto.cbbl.activity.walletSendMoney.Nagad.NagadTransferListActivity;
import com.zenneto.cbbl.activity.walletSendMoney.bKash.BkashTransferListActivity;
import com.zenneto.cbbl.activity.walletSendMoney.rocket.RocketTransferListActivity;
import com.zenneto.cbbl.adapters.BeneficiaryAccountAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.interfaces.ClickListener;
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
 * Acts as the row click listener for BeneficiaryAccountAdapter, so the adapter's onClick calls
 * land in this activity with the tapped row's position.
 */
public class FundBeneficiaryDeleteActivity extends FragmentActivity implements ClickListener {

    HttpsClientsClass htttpsClients;
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    /**
     * Result is written by the worker thread and read in the runnable it posts afterwards: ""
     * means the load parsed, while "JSONException" and "Exception" select the error dialog.
     * errorReason and warning carry the server's failure fields across the same hand-off.
     */
    String newtoken, status, Result = "", serverResposnse, beneficiaryIntent, accountTypeCode, cardType = "", errorReason = "", warning, transactionRefNo, transactionStatus;

    TextView labelHeading;

    private ListView listView;
    /**
     * At most one of these flags takes effect; getintentData and backPressEvent test them in the
     * same order (bKash, Rocket, Nagad, card, own-bank card), so the first true one wins.
     */
    private boolean isOnlyBkash;
    private boolean isOnlyRocket;
    private boolean isOnlyNagad;
    private boolean isOnlyCreditCard;
    private boolean isOnlyOwnBankCardBill;
    InputStream is;
    String getBeneficiaryInfoUrl;
    JSONObject jObj = null;
    String encryption_key, token;
    InternetConnectionDetector internetDetector;

    /**
     * Only element 0 is read, as the source of the ebl sky id sent in both request layers.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<UserGeneralInfo>();
    /**
     * Backs the adapter, and postDeleteBeneficiary indexes it by the clicked position; a finished
     * load replaces it as a whole with that load's list.
     */
    ArrayList<BeneficiaryAccountInfo> beneficiaryList = new ArrayList<BeneficiaryAccountInfo>();
    ArrayList<BeneficiaryAccountInfo> userAccountList = new ArrayList<BeneficiaryAccountInfo>();

    UserSingleTonDatabase database;
    SharedPreferencesClass storePreference;
    BeneficiaryAccountAdapter mAdapter;
    AlertDialogManager alert = new AlertDialogManager();

    /**
     * Created during field setup on the thread that builds the activity, so the runnables
     * RegisterTask posts here run on that thread and may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Keys read from each element of the beneficiary-list reply and, for KEY_MESSAGE, from the
     * delete reply.
     */
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    public static final String KEY_WARNING = "WARNING";
    public static final String KEY_REASON = "REASON";
    public static final String KEY_MESSAGE = "MESSAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.beneficiary_delete);
        alert.sessionOut(getApplicationContext());
        dhalgorithm = new DHKEAlgorithm();

        database = UserSingleTonDatabase.getInstance();
        tempGeneralList = database.getUserGeneralInfoList();

        blowfishTest = new BlowfishTest();

        storePreference = new SharedPreferencesClass(this);
        // Read here but never used again in this activity; RegisterTask reads "token" from
        // preferences afresh for each load, since each load can replace it.
        token = storePreference.getString("token");

        // Starts out idle, so back navigation is allowed until RegisterTask's first post sets the
        // flag to "0".
        storePreference.putString("buttonAction", "1");
        internetDetector = new InternetConnectionDetector(this);
        htttpsClients = new HttpsClientsClass();

        // The flags must be set before getintentData runs, since it picks the heading and
        // accountTypeCode from them.
        isOnlyBkash = getIntent().getBooleanExtra("bkash_extra_key", false);
        isOnlyRocket = getIntent().getBooleanExtra("rocket_extra_key", false);
        isOnlyCreditCard = getIntent().getBooleanExtra("CARD_BEN", false);
        isOnlyOwnBankCardBill = getIntent().getBooleanExtra("OWN_CARD_BEN", false);
        isOnlyNagad = getIntent().getBooleanExtra("nagad", false);
        labelHeading = findViewById(R.id.title);

        // The list is cleared before the first load so the adapter never starts with stale rows.
        beneficiaryList.clear();

        getBeneficiaryInfoUrl = Configuration.BASE_URL + "beneficiary/get_beneficiary_list";

        // listView and labelHeading must be found before getintentData, because it sets the
        // heading and starts the thread whose result is put into listView.
        listView = findViewById(R.id.list);
        getintentData();

        buttonBack();
    }

    /**
     * Sets the heading and the trn_type code sent to the server, then starts the first load. When
     * no wallet or card flag is set, the code comes from the "beneficiary_type" extra: "cbblAc"
     * gives "07" and "otherAc" gives "08". Any other value, or a missing extra, leaves
     * accountTypeCode unset. For example, an intent with both bkash_extra_key and nagad set to
     * true gets the heading "bKash Beneficiary" and the code "11".
     */
    private void getintentData() {
        if (isOnlyBkash) {
            labelHeading.setText("bKash Beneficiary");
            accountTypeCode = "11";
        } else if (isOnlyRocket) {
            labelHeading.setText("Rocket Beneficiary");
            accountTypeCode = "rocket";
        } else if (isOnlyNagad) {
            labelHeading.setText("Nagad Beneficiary");
            accountTypeCode = "nagad";
        } else if (isOnlyCreditCard) {
            labelHeading.setText("Card Bill Payment Beneficiary");
            accountTypeCode = "credit_card_payment";
        } else if (isOnlyOwnBankCardBill) {
            labelHeading.setText("Own Bank Card Beneficiary");
            accountTypeCode = "own_bank_card_payment";
        } else {

            Intent intent = getIntent();
            // The heading falls back to the fixed text only when the caller passes no
            // "header_text".
            if (intent.hasExtra("header_text")) {
                labelHeading.setText(intent.getStringExtra("header_text"));
            } else {
                labelHeading.setText("Fund Transfer Beneficiary");
            }

            Intent beneficiaryType = getIntent();
            if (beneficiaryType.hasExtra("beneficiary_type")) {
                beneficiaryIntent = beneficiaryType.getStringExtra("beneficiary_type");
                if (beneficiaryIntent.equals("cbblAc")) {
                    accountTypeCode = "07";
                }
                if (beneficiaryIntent.equals("otherAc")) {
                    accountTypeCode = "08";
                }
            }
        }
        // The load runs off the main thread because it does blocking network input; its results
        // reach the UI only through handler.
        Thread thread = new Thread(new RegisterTask());
        thread.start();
    }

    @Override
    public void onClick(View view, final int position, String action) {

        alert.showDeleteConfirmAlertDialog(this, "Attention", "Want to delete?", "Ok", new AlertDialogManager.CommonSweetAlertCallback() {
            @Override
            public void confirmSweetButtonClickListener() {
                postDeleteBeneficiary(position);
            }
        });

    }

    /**
     * Sends only the entry's account_register_id together with the screen's accountTypeCode, not
     * the entry's own trnType. PostRequestWithLoginCred calls back into the handlers below. On
     * success, the reply's MESSAGE text is shown in a success dialog, and pressing Done starts a
     * fresh RegisterTask so the list reflects the deletion.
     */
    public void postDeleteBeneficiary(final int position) {

        final String temp_rcvr_name = beneficiaryList.get(position).getRcvr_name();
        final String temp_accountNumber = beneficiaryList.get(position).getAccountNo();
        final String temp_name = beneficiaryList.get(position).getName();
        final String temp_rcvr_rt_no = beneficiaryList.get(position).getRcvr_rt_no();
        final String temp_rcvr_brn_name = beneficiaryList.get(position).getRcvr_brn_name();
        final String temp_rcvr_dist_name = beneficiaryList.get(position).getRcvr_dist_name();
        final String temp_rcvr_bank_name = beneficiaryList.get(position).getRcvr_bank_name();
        final String temp_trntype = beneficiaryList.get(position).getTrnType();
        String temp_accountRegisterId = beneficiaryList.get(position).getAccountRegisterId();

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
        nameValuePairs.add(new BasicNameValuePair("account_register_id", temp_accountRegisterId));
        nameValuePairs.add(new BasicNameValuePair("trn_type", accountTypeCode));
        String address = Configuration.BASE_URL + "api_tran_account_register/deleteBeneficiaryAccount";
        new PostRequestWithLoginCred(FundBeneficiaryDeleteActivity.this, address, nameValuePairs, "beneficiaryDelete", new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                final String encryptedData2 = response;
                Log.e("response", "response: " + encryptedData2);

                try {
                    // A reply that is not JSON, or that has no MESSAGE key, shows the JSON error
                    // dialog and returns before the success dialog is built.
                    JSONObject object = new JSONObject(response);
                    transactionRefNo = object.getString(KEY_MESSAGE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    alert.showAlertDialog(FundBeneficiaryDeleteActivity.this, getString(R.string.errorHeaderjson), getString(R.string.errorMessagejson), false);
                    return;
                }
                SweetAlertDialog dialog = new SweetAlertDialog(FundBeneficiaryDeleteActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText(getString(R.string.successHeader));
                // The message is wrapped in a paragraph tag before being set as the dialog
                // content.
                dialog.setContentText("<p>" + transactionRefNo + "</p>");
                dialog.setConfirmText("Done");
                // Not cancelable, so the only way out is the Done button, which also triggers the
                // reload.
                dialog.setCancelable(false);

                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Thread thread = new Thread(new RegisterTask());
                        thread.start();
                    }
                });
                dialog.show();
            }

            @Override
            public void getErrorResponse(String encryptedData, String Result) {

            }

            @Override
            public void showProgressbar() {
                // Progress display is delegated to InternetConnectionDetector, the same calls
                // RegisterTask uses around a load.
                InternetConnectionDetector.uiInvisible(FundBeneficiaryDeleteActivity.this);

            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(FundBeneficiaryDeleteActivity.this);

            }
        });

    }

    /**
     * Routes the on-screen back arrow through backPressEvent, so it follows the same loading check
     * as the hardware back key.
     */
    public void buttonBack() {
        ImageView buttonBack = findViewById(R.id.back);
        buttonBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backPressEvent();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // alert.sessionOut is called again on each resume and, below, on each user interaction,
        // not only in onCreate.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        this.backPressEvent();
    }

    /**
     * Leaves only when no load is in progress ("buttonAction" is "1") or the device reports no
     * connection; otherwise it shows a toast and stays. The target screen follows the flag order
     * of getintentData, both card flags lead to CreditCardBillFirstPage, and finish() removes this
     * screen from the back stack.
     */
    private void backPressEvent() {

        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {

            Intent intent = null;
            if (isOnlyBkash) {
                intent = new Intent(this, BkashTransferListActivity.class);
            } else if (isOnlyRocket) {
                intent = new Intent(this, RocketTransferListActivity.class);
            } else if (isOnlyNagad) {
                intent = new Intent(this, NagadTransferListActivity.class);
            } else if (isOnlyCreditCard || isOnlyOwnBankCardBill) {
                intent = new Intent(this, CreditCardBillFirstPage.class);
            } else {
                intent = new Intent(this, FundTransferActivity.class);
            }

            startActivity(intent);
            finish();

        } else {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the beneficiary list for accountTypeCode and, in a final post, either shows an error
     * or installs a new adapter. Each run builds its own loadedList, so a reload never mixes with
     * the rows currently on screen until the swap on the UI thread.
     */
    private class RegisterTask implements Runnable {

        @Override
        public void run() {

            final ArrayList<BeneficiaryAccountInfo> loadedList = new ArrayList<BeneficiaryAccountInfo>();
            // Hiding the UI and marking the load as busy is posted rather than done directly,
            // because this code runs on the worker thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(FundBeneficiaryDeleteActivity.this);

                    storePreference.putString("buttonAction", "0");
                }
            });
            try {

                // The outer layer carries the sky id and device identifier; the inner layer
                // repeats them with sky_id, trn_type and the current token.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
                nameValuePairs.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                nameValuePairs.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));
                List<NameValuePair> nameValuePairs2 = new ArrayList<NameValuePair>(20);
                nameValuePairs2.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                nameValuePairs2.add(new BasicNameValuePair("trn_type", accountTypeCode));
                nameValuePairs2.add(new BasicNameValuePair("token", storePreference.getString("token")));
                nameValuePairs2.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                nameValuePairs2.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                nameValuePairs2.add(new BasicNameValuePair("card_type", ""));

                List<NameValuePair> data = new ArrayList<NameValuePair>(20);

                // outer payload is encrypted with the static key, inner payload with the DH-derived key
                final IvParameterSpec iv = blowfishTest.ivGenerator();
                // ivBase64Encode takes no argument and is called right after its ivGenerator call;
                // the encoded value goes out as iv_out next to the text encrypted with iv.
                String ivBase64Encode = blowfishTest.ivBase64Encode();

                String encryptedText = blowfishTest.encrypt(nameValuePairs, Configuration.ENCRYPTION_KEY, iv);

                data.add(new BasicNameValuePair("post_data_out", encryptedText));
                data.add(new BasicNameValuePair("iv_out", ivBase64Encode));

                final IvParameterSpec ivInOne = blowfishTest.ivGenerator();
                String ivBase64EncodeInOne = blowfishTest.ivBase64Encode();

                String dh_a_value = storePreference.getString("dh_a_value");
                String dh_b_value = storePreference.getString("dh_b_value");

                // The key comes from Configuration.P_VALUE and the two stored values; the same
                // encryption_key later decrypts the server's reply, so it must stay unchanged
                // until that step.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, dh_b_value, dh_a_value);

                String encryptedTextIn = blowfishTest.encrypt(nameValuePairs2, encryption_key, ivInOne);

                data.add(new BasicNameValuePair("post_data_in", encryptedTextIn));
                data.add(new BasicNameValuePair("iv_in", ivBase64EncodeInOne));

                URL address = new URL(getBeneficiaryInfoUrl);
                is = htttpsClients.getSSLPostVerifier(getBaseContext(), address, data);

                // Bytes are decoded as ISO-8859-1 and lines are concatenated without separators,
                // which holds for a single JSON document. The stream is closed in finally even if
                // reading fails.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = "0";
                try {
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    is.close();
                }
                serverResposnse = sb.toString();

                Log.e("successfully server: ", serverResposnse);

                JSONObject jsonObjRecv = new JSONObject(serverResposnse);

                // The outer reply holds "response" and "iv"; the IV is Base64-decoded, and the
                // payload is decrypted with the inner-layer key.
                String encriptedData = jsonObjRecv.getString("response");
                String encriptedIv = jsonObjRecv.getString("iv");

                IvParameterSpec ivNew = blowfishTest.ivBase64Decode(encriptedIv);

                // This local shadows the serverResposnse field, which keeps the raw outer reply
                // while this variable holds the decrypted text.
                String serverResposnse = blowfishTest.decrypt(encriptedData, encryption_key, ivNew);

                jObj = new JSONObject(serverResposnse);

                JSONArray beneficiaryInfo = jObj.getJSONArray("get_beneficiary_list");

                loadedList.clear();

                for (int i = 0; i < beneficiaryInfo.length(); i++) {

                    JSONObject c = beneficiaryInfo.getJSONObject(i);

                    status = c.getString(KEY_ISSUCCESS);
                    // On "Y" the reply's TOKEN replaces the stored one, so the next request in
                    // this session sends the new token.
                    if (status.equals("Y")) {

                        newtoken = c.getString("TOKEN");
                        storePreference.putString("token", newtoken);

                        JSONArray innerInfo = c.optJSONArray("DATA");

                        for (int j = 0; j < innerInfo.length(); j++) {
                            JSONObject d = innerInfo.getJSONObject(j);

                            Log.e("Number " + j + "JSONArray", "received");

                            String Saccountno = d.getString("accountNumber");
                            String name = d.getString("name");

                            String full_Acc_name, rcvr_name, accountTypeName;

                            // The card types show a masked number from
                            // Configuration.getMaskingString. Other types show "number - name",
                            // for example "1234 - Alpha". For own-bank cards the upper-cased
                            // rcvrName is stored as the type name.
                            if (accountTypeCode.equals("credit_card_payment")) {
                                full_Acc_name = Configuration.getMaskingString(Saccountno);
                                accountTypeName = d.getString("cardType").toUpperCase();
                                rcvr_name = d.getString("rcvrName");

                            } else if (accountTypeCode.equals("own_bank_card_payment")) {
                                full_Acc_name = Configuration.getMaskingString(Saccountno);
                                accountTypeName = d.getString("rcvrName").toUpperCase();
                                rcvr_name = d.getString("rcvrName");

                            } else {
                                full_Acc_name = Saccountno + " - " + name;
                                rcvr_name = d.getString("rcvrName");
                                accountTypeName = d.getString("accountType").toUpperCase();
                            }

                            String trntype = d.getString("trnType");
                            String accountRegisterId = d.getString("accountRegisterId");
                            String rcvrRtNo = d.getString("rcvrRtNo");
                            String rcvr_brn_name = d.getString("rcvrBranName");
                            String rcvr_dist_name = d.getString("rcvrDistName");
                            String rcvr_bank_name = d.getString("rcvrBankName");

                            // With the bKash flag, only entries whose trnType is "11" or "rocket"
                            // are kept, and they use the constructor without a type name. Every
                            // entry is added in the other cases.
                            if (isOnlyBkash) {

                                if (trntype.equals("11")) {
                                    loadedList.add(new BeneficiaryAccountInfo(Saccountno, name, full_Acc_name, rcvr_name, rcvrRtNo, rcvr_brn_name, rcvr_dist_name, rcvr_bank_name, trntype, accountRegisterId));
                                } else if (trntype.equals("rocket")) {
                                    loadedList.add(new BeneficiaryAccountInfo(Saccountno, name, full_Acc_name, rcvr_name, rcvrRtNo, rcvr_brn_name, rcvr_dist_name, rcvr_bank_name, trntype, accountRegisterId));
                                }

                            } else if (accountTypeCode.equals("credit_card_payment") || accountTypeCode.equals("own_bank_card_payment")) {
                                loadedList.add(new BeneficiaryAccountInfo(Saccountno, name, full_Acc_name, rcvr_name, rcvrRtNo, rcvr_brn_name, rcvr_dist_name, rcvr_bank_name, trntype, accountRegisterId, accountTypeName));
                            } else {
                                loadedList.add(new BeneficiaryAccountInfo(Saccountno, name, full_Acc_name, rcvr_name, rcvrRtNo, rcvr_brn_name, rcvr_dist_name, rcvr_bank_name, trntype, accountRegisterId, accountTypeName));
                            }
                        }
                    } else {
                        errorReason = c.getString(KEY_REASON);
                        warning = c.getString(KEY_WARNING);

                        // The token is refreshed on failure only when REASON is not C0001, C0006
                        // or C0007; those three codes instead lead to the logout path in the UI
                        // post.
                        if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            newtoken = c.getString("TOKEN");
                            storePreference.putString("token", newtoken);
                        }
                    }
                }
                // Marks a full parse. The catch order matters: JSONException extends Exception, so
                // the JSON case must be caught first to get its own dialog.
                Result = "";

            } catch (JSONException e) {
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            }

            // Runs on the UI thread after the load: it restores the UI and sets "buttonAction"
            // back to "1" in every case, including failure, so back navigation works again.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    InternetConnectionDetector.uiVisible(FundBeneficiaryDeleteActivity.this);
                    storePreference.putString("buttonAction", "1");

                    if (Result.equals("JSONException")) {
                        alert.showAlertDialog(FundBeneficiaryDeleteActivity.this, getString(R.string.errorHeaderjson), getString(R.string.errorMessagejson), false);
                    } else if (Result.equals("Exception")) {
                        alert.showAlertDialog(FundBeneficiaryDeleteActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else if (loadedList.isEmpty()) {

                        // An empty list with one of these session codes clears the stored user
                        // details and offers only a confirm that leads to LoginActivity.
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {

                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(FundBeneficiaryDeleteActivity.this, getString(R.string.errorHeader), warning, "Logout", false, LoginActivity.class);

                        } else {

                            // Otherwise the message is picked by accountTypeCode. The card types
                            // show the server's WARNING text, and the other types show a fixed
                            // prompt to add an account.
                            if (accountTypeCode.equals("07")) {
                                alert.showAlertDialogFinish(FundBeneficiaryDeleteActivity.this, getString(R.string.errorHeader), "Please add CBBPLC account", "Ok", false);
                            }

                            if (accountTypeCode.equals("08")) {
                                alert.showAlertDialogFinish(FundBeneficiaryDeleteActivity.this, getString(R.string.errorHeader), "Please add other bank account", "Ok", false);
                            }

                            if (accountTypeCode.equals("11")) {
                                alert.showAlertDialogFinish(FundBeneficiaryDeleteActivity.this, getString(R.string.errorHeader), "Please add bKash account", "Ok", false);
                            }

                            if (accountTypeCode.equals("rocket")) {
                                alert.showAlertDialogFinish(FundBeneficiaryDeleteActivity.this, getString(R.string.errorHeader), "Please add Rocket account", "Ok", false);
                            }

                            if (accountTypeCode.equals("nagad")) {
                                alert.showAlertDialogFinish(FundBeneficiaryDeleteActivity.this, getString(R.string.errorHeader), "Please add Nagad account", "Ok", false);
                            }

                            if (accountTypeCode.equals("credit_card_payment") || accountTypeCode.equals("own_bank_card_payment")) {
                                alert.showAlertDialogFinish(FundBeneficiaryDeleteActivity.this, getString(R.string.errorHeader), warning, "OK", false);
                            }
                        }

                    } else {
                        // The list reference is swapped on the UI thread, so postDeleteBeneficiary
                        // and the adapter index the same list. The adapter gets this activity as
                        // its click listener.
                        beneficiaryList = loadedList;
                        mAdapter = new BeneficiaryAccountAdapter(getApplicationContext(), beneficiaryList);
                        listView.setAdapter(mAdapter);
                        mAdapter.setClickListener(FundBeneficiaryDeleteActivity.this);

                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
