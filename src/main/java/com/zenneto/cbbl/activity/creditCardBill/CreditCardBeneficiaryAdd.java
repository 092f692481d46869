/*
 * Registers a credit card as a beneficiary. The user first picks a card type from a
 * BottomModalSheet, which calls back into onButtonClicked. For any type other than
 * own_bank_card_payment, a worker thread fetches an encrypted bank list, decrypts it and fills a
 * spinner whose selection sets bankName and routingNumber. Submit then checks the card type and
 * number length and posts the form through EfPostReqWithUserCredHTTP. A "buttonAction" flag in
 * shared preferences is "0" while a request is running and "1" otherwise, and the back arrow only
 * navigates when it is "1".
 */
package com.zenneto.cbbl.activity.creditCardBill;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.adapters.creditCardAdapter.SpinnerBankNameAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.ModelCreditCardBankList;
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
import org.json.JSONArray;
import org.json.JSONObject;

public class CreditCardBeneficiaryAdd extends AppCompatActivity implements BottomModalSheet.BottomSheetListener {

    /**
     * Filled from the singleton database in initializeComponent only when the database list is
     * non-empty; otherwise it stays empty.
     */
    ArrayList<UserAccountInfo> temp_AccInfoList_fromDB = new ArrayList<>();
    /**
     * The first element supplies the sky id for the bank-list request, so if this list is empty
     * that request fails and lands in the exception path.
     */
    ArrayList<UserGeneralInfo> temp_general_list = new ArrayList<>();
    SharedPreferencesClass pos;
    UserSingleTonDatabase database;
    JSONObject jObj = null;
    HttpsClientsClass htttpsClients;
    InputStream inputStream;
    AlertDialogManager alert = new AlertDialogManager();
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity;
     * PostBankList posts its UI work through it to get off the worker thread.
     */
    private Handler handler = new Handler();
    /**
     * Reused for every submit; addBeneficiary clears it first so fields from an earlier attempt
     * are not sent again.
     */
    List<NameValuePair> pairs = new ArrayList<>(20);
    String status, token, newtoken, errorReason, warning;
    String otpType = "other_bank_transfer";
    String Result = "", transactionStatus;
    DHKEAlgorithm dhAlgorithm;
    String dyc = null;
    /**
     * bankName and routingNumber are either blanked for own-bank cards or set from the spinner
     * selection, and are sent as rcvr_bank_name and rcvr_rt_no.
     */
    String skyId, otpId, otpChannel, encryption_key, district, branch, bankName, accNo, bank, routingNumber;
    String amountString, destinationAccountString, transferAmount, getBeneficiaryInfoUrl, getOtherBankInfoUrl;
    InternetConnectionDetector internetDetector;
    EditText beneficiaryName;
    BlowfishTest blowfishTest;
    private static final String KEY_ISSUCCESS = "ISSUCCESS";
    public static final String KEY_REASON = "REASON";
    public static final String KEY_WARNING = "WARNING";

    String transactionRefNo;
    public static final String KEY_TRANS_REF = "TRN_REF";
    EditText cardNumberEt, cardHolderNameEt;
    Spinner spinnerBankName;
    LinearLayout spinner_bank_name_lay;
    EditText cardType;
    /**
     * Array copy of bankNameList built on the main thread, so spinner position i maps directly to
     * bankNameByCardType[i].
     */
    ModelCreditCardBankList[] bankNameByCardType;
    /**
     * cardVal stays null until a card type is chosen, which is what the submit check relies on;
     * serviceType is the label shown in cardType and is also sent as "type" in the bank-list
     * request.
     */
    String serverResposnse, serviceType, cardVal;
    Button submit;
    ImageView img;
    String bankNameUrl = Configuration.BASE_URL + "info_pull/get_credit_card_bank_list";
    /**
     * Written by the worker thread in PostBankList and read on the main thread only inside the
     * runnable posted after the fetch finishes.
     */
    private List<ModelCreditCardBankList> bankNameList = new ArrayList<>();
    private SpinnerBankNameAdapter spinnerBankNameAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_beneficiary_add);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

        spinnerBankName = findViewById(R.id.spinner_bank_name);
        spinner_bank_name_lay = findViewById(R.id.spinner_bank_name_lay);


        cardType = findViewById(R.id.et_card_type);
        // Not focusable, so a tap opens the bottom sheet through the click listener below instead
        // of starting text entry.
        cardType.setFocusable(false);
        // Must run before any listener fires, because the back arrow reads pos and onButtonClicked
        // writes to img, both set here.
        initializeComponent();

        cardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomModalSheet bottomModalSheet = new BottomModalSheet();
                bottomModalSheet.show(getSupportFragmentManager(), "BottomSheet");
            }
        });


        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(this, "");
        cardNumberEt = findViewById(R.id.card_number);
        cardHolderNameEt = findViewById(R.id.et_cardholder_name);
        beneficiaryName = findViewById(R.id.et_ben_name);
        submit = findViewById(R.id.btnSubmit);

        TextView title = findViewById(R.id.title);
        title.setText("Add Credit Card Biller");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: card type first, then the trimmed card number must be
                // longer than 12 characters, so a 16-digit number is accepted and a 12-digit one
                // is rejected; the name fields are not checked.
                if (cardVal == null) {
                    Toast.makeText(CreditCardBeneficiaryAdd.this, "Select Card Type", Toast.LENGTH_SHORT).show();
                } else if (cardNumberEt.getText().toString().trim().length() > 12) {
                    addBeneficiary();

                } else {
                    Toast.makeText(CreditCardBeneficiaryAdd.this, "Enter Valid Card Number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // initializeComponent stores "1" at start-up, so this works before any request;
                // while a request has set "0", the user gets a wait message instead.
                if (pos.getString("buttonAction").equals("1")) {
                    onBackPressed();
                } else {
                    Toast.makeText(CreditCardBeneficiaryAdd.this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
                }
            }

        });

    }

    @Override
    public void onButtonClicked(String getType, int resInt, String getValue) {
        // Callback from BottomModalSheet carrying the display label, a drawable resource id and
        // the value sent to the server.
        serviceType = getType;
        cardType.setText(serviceType);
        cardVal = getValue;
        img.setImageDrawable(getResources().getDrawable(resInt));

        // For own-bank cards the bank fields are blanked to empty strings, so a bank picked
        // earlier under another card type is not sent.
        if (!cardVal.equals("own_bank_card_payment")) {
            spinnerBankName.setVisibility(View.VISIBLE);
            spinner_bank_name_lay.setVisibility(View.VISIBLE);
            // Each choice of a non-own type starts a new fetch, because the list requested depends
            // on serviceType.
            new Thread(new PostBankList()).start();

        } else {
            spinnerBankName.setVisibility(View.GONE);
            spinner_bank_name_lay.setVisibility(View.GONE);
            bankName = "";
            routingNumber = "";

        }

    }


    /**
     * Loads the token, sets buttonAction to "1" and copies user info out of the singleton
     * database; the bank-list request depends on what it copies.
     */
    public void initializeComponent() {
        img = findViewById(R.id.card_image);
        htttpsClients = new HttpsClientsClass();
        blowfishTest = new BlowfishTest();
        pos = new SharedPreferencesClass(this);
        token = pos.getString("token");
        pos.putString("buttonAction", "1");
        dhAlgorithm = new DHKEAlgorithm();
        internetDetector = new InternetConnectionDetector(this);
        database = UserSingleTonDatabase.getInstance();

        if (!database.getUserGeneralInfoList().isEmpty())
            temp_general_list = database.getUserGeneralInfoList();

        if (!database.getUserAccountInfoList().isEmpty())
            temp_AccInfoList_fromDB = database.getUserAccountInfoList();
    }

    /**
     * Builds the registration form from the text fields and the chosen card data, then posts it;
     * the progress callbacks toggle the loader and the buttonAction flag.
     */
    void addBeneficiary() {
        pairs.clear();
        pairs.add(new BasicNameValuePair("name", beneficiaryName.getText().toString()));
        pairs.add(new BasicNameValuePair("account_no", cardNumberEt.getText().toString().trim()));
        pairs.add(new BasicNameValuePair("account_type", "credit_card"));
        pairs.add(new BasicNameValuePair("rcvr_name", cardHolderNameEt.getText().toString().trim()));
        ///For Registering Beneficiary
        pairs.add(new BasicNameValuePair("req_type_code", "01"));
        //For Registering Beneficiary, "0"
        pairs.add(new BasicNameValuePair("beneficiary_id", "0"));

        //only for own_bank
        if (cardVal.equals("own_bank_card_payment")) {
            // Own-bank cards send trn_type own_bank_card_payment with the blanked bank fields and
            // no card_type. Other types add card_type and send credit_card_payment with the
            // spinner's bank and routing number.
            pairs.add(new BasicNameValuePair("trn_type", "own_bank_card_payment"));
            pairs.add(new BasicNameValuePair("rcvr_rt_no", routingNumber));
            pairs.add(new BasicNameValuePair("rcvr_bank_name", bankName));

        } else {
            pairs.add(new BasicNameValuePair("card_type", cardVal));
            pairs.add(new BasicNameValuePair("trn_type", "credit_card_payment"));
            pairs.add(new BasicNameValuePair("rcvr_rt_no", routingNumber));
            pairs.add(new BasicNameValuePair("rcvr_bank_name", bankName));
        }

        // Branch and district are sent as empty strings for every card type.
        pairs.add(new BasicNameValuePair("rcvr_brn_name", ""));
        pairs.add(new BasicNameValuePair("rcvr_dist_name", ""));

        // The request target is passed as a tag and the URL joined by "}". On success a finishing
        // dialog is shown; on error the returned message is shown in a plain dialog.
        efPostReqWithUserCredHTTP.PostForReqData("beneficiary" + "}" + Configuration.BASE_URL + "api_tran_account_register/tranAccountRegister", pairs, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String resultStr) {
                alert.showAlertDialogFinish(CreditCardBeneficiaryAdd.this, getString(R.string.successHeader), "Beneficiary Added Successfully", "Done", true);

            }

            @Override
            public void getErrorResponse(String resultStr, String serverResponse) {
                alert.NoNothingAlertDialog(CreditCardBeneficiaryAdd.this, resultStr);

            }

            @Override
            public void showProgressbar() {
                showProgressBar();
            }

            @Override
            public void hideProgressbar() {
                hideProgressBar();
            }
        });

    }

    /**
     * Shows the loader and sets buttonAction to "0", which blocks the back arrow until
     * hideProgressBar sets it back to "1".
     */
    void showProgressBar() {
        InternetConnectionDetector.myLoader(this, false);
        pos.putString("buttonAction", "0");
    }

    void hideProgressBar() {
        InternetConnectionDetector.myLoader(this, true);
        pos.putString("buttonAction", "1");
    }

    /**
     * Runnable for a background thread that builds a doubly encrypted request, reads and decrypts
     * the reply, and fills bankNameList. It then posts back to the main thread to bind the spinner
     * or show an error.
     */
    private class PostBankList implements Runnable {
        @Override
        public void run() {

            // Posted before the network work so the UI is hidden and back navigation is blocked
            // while the request runs.
            handler.post(new Runnable() {
                @Override

                public void run() {
                    InternetConnectionDetector.uiInvisible(CreditCardBeneficiaryAdd.this);
                    pos.putString("buttonAction", "0");
                }

            });

            try {
                // The same index 0 selects the first general-info entry here and the first element
                // of the response array further down.
                int j = 0;

                List<NameValuePair> pairs_inner_login = new ArrayList<>(20);

                pairs_inner_login.add(new BasicNameValuePair("ebl_sky_id_out", temp_general_list.get(j).getEblSkyId()));
                pairs_inner_login.add(new BasicNameValuePair("imei_no_out", pos.getString("identifier")));

                List<NameValuePair> pair_info = new ArrayList<>(20);
                pair_info.add(new BasicNameValuePair("customer_id", pos.getString("cfId")));
                pair_info.add(new BasicNameValuePair("sky_id", pos.getString("sky_id")));
                pair_info.add(new BasicNameValuePair("token", pos.getString("token")));
                pair_info.add(new BasicNameValuePair("type", serviceType));
                pair_info.add(new BasicNameValuePair("ebl_sky_id", temp_general_list.get(j).getEblSkyId()));
                pair_info.add(new BasicNameValuePair("imei_no", pos.getString("identifier")));

                List<NameValuePair> pairs_inner = new ArrayList<>(20);

                IvParameterSpec iv1 = blowfishTest.ivGenerator();
                String iv1String = blowfishTest.ivBase64Encode();
                // The outer blob holds the login pairs encrypted with the fixed
                // Configuration.ENCRYPTION_KEY. Each ivBase64Encode call comes straight after its
                // ivGenerator call, before the next IV is generated.
                String encrypted_post_data_out = blowfishTest.encrypt(pairs_inner_login, Configuration.ENCRYPTION_KEY, iv1);
                pairs_inner.add(new BasicNameValuePair("post_data_out", encrypted_post_data_out));
                pairs_inner.add(new BasicNameValuePair("iv_out", iv1String));


                IvParameterSpec iv = blowfishTest.ivGenerator();
                String ivString = blowfishTest.ivBase64Encode();


                String dh_pr_key_A = pos.getString("dh_a_value");
                String dh_pu_key_B = pos.getString("dh_b_value");

                // Derived from P_VALUE and the stored dh_b_value and dh_a_value. It is kept in a
                // field because the reply is decrypted with the same key.
                encryption_key = dhAlgorithm.secretKey(Configuration.P_VALUE, dh_pu_key_B, dh_pr_key_A);

                String encrypted_post_data_in = blowfishTest.encrypt(pair_info, encryption_key, iv);
                pairs_inner.add(new BasicNameValuePair("post_data_in", encrypted_post_data_in));
                pairs_inner.add(new BasicNameValuePair("iv_in", ivString));

                URL sourceUrl = new URL(bankNameUrl);
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(), sourceUrl, pairs_inner);

                // Lines are concatenated without separators, so line breaks in the reply are
                // dropped before JSON parsing.
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();

                try {
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    br.close();
                }

                inputStream.close();
                serverResposnse = sb.toString();
                // The reply is an envelope with a Base64 IV under "iv" and ciphertext under
                // "response"; the decrypted text is a second JSON object.
                JSONObject encryptedResponse = new JSONObject(serverResposnse);
                String encryptedResponseString = encryptedResponse.getString("response");

                String encryptedResponseIv = encryptedResponse.getString("iv");
                IvParameterSpec iv2 = blowfishTest.ivBase64Decode(encryptedResponseIv);

                String decryptedResponseString = blowfishTest.decrypt(encryptedResponseString, encryption_key, iv2);

                jObj = new JSONObject(decryptedResponseString);

                // Only the first element of get_credit_card_bank_list is read.
                JSONArray array = jObj.getJSONArray("get_credit_card_bank_list");
                JSONObject resultObject = array.getJSONObject(j);

                status = resultObject.getString(KEY_ISSUCCESS);


                switch (status) {
                    case "Y":

                        // Cleared so that repeated fetches after changing card type replace the
                        // list rather than append to it.
                        if (!bankNameList.isEmpty()) {
                            bankNameList.clear();
                        }

                        // Each successful reply carries a fresh token that replaces the stored one
                        // for later requests.
                        newtoken = resultObject.getString("TOKEN");
                        pos.putString("token", newtoken);
                        JSONArray jsonArray = resultObject.getJSONArray("DATA");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject beneficiaryObject = jsonArray.getJSONObject(i);
                            String bankName = beneficiaryObject.getString("bankName");
                            String routingNumber = beneficiaryObject.getString("routingNumber");
                            bankNameList.add(new ModelCreditCardBankList(bankName, routingNumber));

                        }

                        break;
                    default:
                        errorReason = resultObject.getString(KEY_REASON);
                        warning = resultObject.getString(KEY_WARNING);

                        // For the three listed reason codes no TOKEN is read, and the main-thread
                        // branch logs the user out instead.
                        if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                            newtoken = resultObject.getString("TOKEN");
                            pos.putString("token", newtoken);
                        }
                }
                // Reset on success so an earlier failure does not make this run report an
                // exception.
                Result = "";
            } catch (Exception e) {
                // Any failure lands here, including network errors, missing JSON keys, decryption
                // errors or an empty temp_general_list.
                Result = "Exception";
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Restores the UI and re-enables the back arrow whatever the outcome.
                    InternetConnectionDetector.uiVisible(CreditCardBeneficiaryAdd.this);
                    pos.putString("buttonAction", "1");

                    // Checked before status because after an exception status may be null or left
                    // from an earlier run.
                    if (Result.equals("Exception")) {
                        alert.showAlertDialogFinish(CreditCardBeneficiaryAdd.this, getString(R.string.errorHeader), getString(R.string.errorMessage), "OK", false);
                    } else {

                        switch (status) {
                            case "Y":
                                int lastIndex = bankNameList.size();
                                // Sized exactly to the list; with three DATA entries the array
                                // holds three models in reply order.
                                bankNameByCardType = bankNameList.toArray(new ModelCreditCardBankList[lastIndex]);


                                spinnerBankNameAdapter = new SpinnerBankNameAdapter(CreditCardBeneficiaryAdd.this, R.layout.custom_spinner, bankNameByCardType);
                                spinnerBankName.setAdapter(spinnerBankNameAdapter);
                                // Selecting position 1 of a three-bank list copies the second
                                // entry's bankName and routingNumber into the fields
                                // addBeneficiary sends.
                                spinnerBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        bankName = bankNameByCardType[i].getBankName();
                                        routingNumber = bankNameByCardType[i].getRoutingNumber();
                                        Log.d("bank_list_info", bankName + " ---- " + routingNumber);

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                                break;

                            default:
                                // These three reason codes clear the stored user details and offer
                                // only a logout dialog that leads to LoginActivity.
                                if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                                    database.deleteUserDetail();
                                    alert.showAlertDialogIntentOnlyConfirm(CreditCardBeneficiaryAdd.this, getString(R.string.errorHeader), warning, "Logout", false, LoginActivity.class);

                                } else {

                                    // For any other failure the dialog shows the server's warning
                                    // and leads back to this same activity.
                                    alert.showAlertDialogIntentOnlyConfirm(CreditCardBeneficiaryAdd.this, getString(R.string.errorHeader), warning, "Done", false, CreditCardBeneficiaryAdd.class);
                                }
                        }
                    }
                }
            });


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, and in onUserInteraction on every touch or key event the
        // activity receives.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

}
