/*
 * Lets the user pay a traffic fine from one of their accounts in three server steps. Choosing an
 * account in the spinner loads its balance into currentBalance. The find button validates the
 * form, then posts the account and case ID and stores the returned case fields. A confirmation
 * dialog shows those fields; confirming requests an OTP ID, then posts the payment with the typed
 * PIN and opens the success or failure screen. Each step reads fields set by the step before it,
 * so the steps only work in this order.
 */
package com.zenneto.cbbl.activity.trafficFine;

import static com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator.getAccountBalance;
import static com.zenneto.cbbl.configurationAndSettings.Configuration.changeAnnotation;
import static com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass.confirmDialog;
import static com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass.sendToSuccessFailActivity;
import static com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector.uiInvisible;
import static com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector.uiVisible;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.databinding.ActivityTrafficFineBinding;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficFineActivity extends AppCompatActivity {
    public static final String TAG = "REASON";
    /**
     * Set by the spinner listener and by the OTP response, then read by the case lookup, the OTP
     * request and the payment request.
     */
    String accNo, accId, accType, accName, otpId, otpChannel;
    String isFromCardAccount, type;
    /**
     * Stays null until the asynchronous balance callback for a selected account returns;
     * ShowConfirmDialog refuses to continue while it is null.
     */
    String currentBalance;
    AlertDialogManager alert = new AlertDialogManager();
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    JSONObject jObj = null;
    private ActivityTrafficFineBinding mBinding;

    /**
     * Filled by getTrafficCaseData from the case lookup response; payment_id is later sent with
     * the payment request.
     */
    String amount, caseId, vehicleInfo, offenceDate, caseStatus,payment_id, headerTitle;
    InternetConnectionDetector internetDetector;
    /**
     * Only the value "otp" lets the PIN field be empty in checkFieldValidation;
     * authenticationIsPinOrOTP sets it to "pin", so the PIN is always required.
     */
    private String authenticationMode = "";
    UserSingleTonDatabase database;
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    /**
     * Sent as otpType when requesting an OTP ID in goForOTP.
     */
    String otpType = "traffic_fine";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_traffic_fine);
        // init wires listeners and the account list, so it must run after the binding is created
        // above.
        init();
    }

    private void init() {
        internetDetector = new InternetConnectionDetector(this);
        database = UserSingleTonDatabase.getInstance();
        // Read in ShowConfirmDialog, where the first entry supplies the name shown as Account
        // Name.
        tempGeneralList = database.getUserGeneralInfoList();
        initializeClickEvents();
        fromAccNumber();
        authenticationIsPinOrOTP();

    }

    /**
     * Always picks PIN mode: shows the PIN input and sets both otpChannel and authenticationMode
     * to "pin".
     */
    private void authenticationIsPinOrOTP() {
        mBinding.pinLayout.setVisibility(View.VISIBLE);
        otpChannel = "pin";
        authenticationMode = "pin";
    }

    private void initializeClickEvents() {
        mBinding.back.setOnClickListener(v -> finish());
        mBinding.btFindTrafficFine.setOnClickListener(v -> {
            // The connection check comes first, so an offline user sees only this alert and no
            // field errors.
            if (!internetDetector.isConnectedToInternet()) alertDialogProcessing("Please check your internet connection");
            else if (checkFieldValidation()) {
                closeKeyboard();
                getTrafficCaseData();
            }
        });
    }

    /**
     * Posts the selected account ID and typed case ID. On success, stores the case fields and
     * opens the confirmation. A response without the expected keys shows a not-found alert
     * instead.
     */
    public void getTrafficCaseData() {
        String urlRequest = Configuration.BASE_URL + "utility_bill/traffic_case_info";
        List<NameValuePair> data = new ArrayList<>(20);
        data.add(new BasicNameValuePair("from_account", accId));
        data.add(new BasicNameValuePair("case_id", mBinding.extCaseID.getText().toString()));

        new PostRequestWithLoginCred(this, urlRequest, data, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // payment_id comes from the top level of the response; the other case fields
                    // come from its nested data object.
                    payment_id = jsonObject.getString("payment_id");
                    amount = dataObject.getString("amount");
                    caseId = dataObject.getString("caseId");
                    vehicleInfo = dataObject.getString("vehicleInfo");
                    offenceDate = dataObject.getString("offenceDate");
                    caseStatus = dataObject.getString("caseStatus");


                    ShowConfirmDialog();

                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialogProcessing("Traffic case information could not be found.");
                }

            }
            @Override
            public void getErrorResponse(String title, String description) {
                // Restores the hidden UI before the alert, so the form is usable again after a
                // failed lookup.
                uiVisible(TrafficFineActivity.this);
                alertDialogProcessing(title);
            }
            @Override
            public void showProgressbar() {
                uiInvisible(TrafficFineActivity.this);
            }

            @Override
            public void hideProgressbar() {
                uiVisible(TrafficFineActivity.this);
            }
        });

    }

    /**
     * Builds the label/value rows for the confirmation dialog and works out the balance left after
     * paying.
     */
    private void ShowConfirmDialog() {
        List<LabelValuePairModel> responseList = new ArrayList<>();
        // Guards against confirming before the balance callback from the spinner has set
        // currentBalance.
        if (currentBalance == null) {
            alertDialogProcessing("Please wait for the account balance to load and try again.");
            return;
        }
        // Subtracts the fine from the balance as doubles. For example, balance "5000" and fine
        // "1500" give String.valueOf(3500.0), which is "3500.0", before formatting by
        // changeAnnotation.
        String availableBalance = changeAnnotation(String.valueOf(Double.parseDouble(currentBalance) - Double.parseDouble(amount)));

        responseList.add(new LabelValuePairModel("Account Name", tempGeneralList.get(0).getUserName()));
        responseList.add(new LabelValuePairModel("Case ID", caseId));
        responseList.add(new LabelValuePairModel("Vehicle No.", vehicleInfo));
        responseList.add(new LabelValuePairModel("Offence Date", offenceDate));
        responseList.add(new LabelValuePairModel("Case Status", caseStatus));
        responseList.add(new LabelValuePairModel("Available Balance", "BDT " + changeAnnotation(currentBalance)));
        responseList.add(new LabelValuePairModel("Fine Amount  ", "BDT " + changeAnnotation(amount)));
        responseList.add(new LabelValuePairModel("Amount available after transfer", "BDT " + availableBalance));

        headerTitle = "Traffic Case Details";
        // Only a case whose status is exactly "Pending" can be paid; any other status X shows
        // "This case is X".
        if (caseStatus.equals("Pending")) {
            confirmDialog(TrafficFineActivity.this, responseList, headerTitle, () -> {
                // On confirm, the balance must be strictly greater than the fine, so a balance
                // equal to the fine is rejected as insufficient.
                if (!internetDetector.isConnectedToInternet())alert.showAlertDialog(TrafficFineActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                else if (Double.parseDouble(currentBalance) > Double.parseDouble(amount)) goForOTP();
                else alert.showAlertDialog(TrafficFineActivity.this, getString(R.string.errorHeader), "Insufficient source balance.", false);
            });
        } else alertDialogProcessing("This case is " + caseStatus);
    }

    /**
     * Asks the server for an OTP ID over the channel chosen in authenticationIsPinOrOTP, then goes
     * straight on to the payment request once the ID arrives.
     */
    void goForOTP() {
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(TrafficFineActivity.this, "");
        List<NameValuePair> data = new ArrayList<>(20);
        data.add(new BasicNameValuePair("otpType", otpType));
        data.add(new BasicNameValuePair("otp_channel", otpChannel));
        String requesturl = Configuration.BASE_URL + "skyotp/generate";
        efPostReqWithUserCredHTTP.PostForReqData(requesturl, data, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String response) {
                try {
                    jObj = new JSONObject(response);
                    // optString yields an empty string if otp_id is absent, and the payment is
                    // still posted with that value.
                    otpId = jObj.optString("otp_id");
                    postTrafficFineWithOTP();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getErrorResponse(String title, String description) {
                // Unlike the case lookup, errors here show both the server title and description.
                alert.showAlertDialog(TrafficFineActivity.this, title, description, false);
            }

            @Override
            public void showProgressbar() {
                uiInvisible(TrafficFineActivity.this);
            }

            @Override
            public void hideProgressbar() {
                uiVisible(TrafficFineActivity.this);
            }
        });
    }

    /**
     * Fills the spinner with the user's accounts and reacts to selection changes.
     */
    private void fromAccNumber() {
        mBinding.accountNoSpinner.setAdapter(AccountNumberGenerator.getAccountList(this, true, "account_number", false, ""));
        mBinding.accountNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears the error background that checkFieldValidation may have set.
                mBinding.accountNoSpinner.setBackgroundResource(R.drawable.background_edittext);
                // Position 0 is treated as no account chosen. Any other position indexes
                // accountNumberList directly, so that list must line up with the adapter's rows.
                if (i != 0) {
                    accNo = AccountNumberGenerator.accountNumberList.get(i).getAccountNo();
                    accType = AccountNumberGenerator.accountNumberList.get(i).getAccountTypeCode();
                    accId = AccountNumberGenerator.accountNumberList.get(i).getAccId();
                    type = AccountNumberGenerator.accountNumberList.get(i).getType();
                    accName = AccountNumberGenerator.accountNumberList.get(i).getAccName();

                    // isFromCardAccount records whether the chosen entry is an account or a card.
                    if (type.equals("account_number"))
                        isFromCardAccount = "From Account";
                    else isFromCardAccount = "From Card";

                    // Balance arrives asynchronously. Until this callback runs, currentBalance
                    // keeps its earlier value, or null on the first selection.
                    getAccountBalance(TrafficFineActivity.this, accId, type, accNo, (availableBalance, minimumBalance) -> {
                        currentBalance = availableBalance;
                        mBinding.textAvlBalnce.setText("Available Balance");
                        mBinding.balanceTV.setText("BDT " + changeAnnotation(availableBalance));
                    });

                } else {
                    // Choosing the placeholder clears the balance display, but currentBalance and
                    // the account fields keep the previous selection.
                    mBinding.textAvlBalnce.setText("");
                    mBinding.balanceTV.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    /**
     * Checks all three inputs without stopping at the first failure, so every invalid field is
     * marked at once; returns true only if all pass.
     */
    private boolean checkFieldValidation() {
        boolean valid = true;
        // Requires both a stored accId and a non-placeholder selection; accId alone could be left
        // over from an earlier choice.
        if (accId != null && (mBinding.accountNoSpinner.getSelectedItemPosition() != 0)) {
        } else {
            Toast.makeText(this, "Please Select From Account", Toast.LENGTH_SHORT).show();
            mBinding.accountNoSpinner.setBackgroundResource(R.drawable.button_error);
            valid = false;
        }

        if (mBinding.pinChannel.extPin.getText().toString().isEmpty() && !authenticationMode.equals("otp")) {
            mBinding.pinChannel.extPin.setError("Pin is required!");
            valid = false;
        }

        if (mBinding.extCaseID.getText().toString().isEmpty()) {
            mBinding.extCaseID.setError("Traffic Case ID Required");
            valid = false;
        }

        return valid;
    }

    /**
     * Posts the payment using payment_id from the case lookup, otpId from goForOTP and the typed
     * PIN as otpValue.
     */
    public void postTrafficFineWithOTP() {
        String urlRequest = Configuration.BASE_URL + "utility_bill/traffic_case_payment";
        List<NameValuePair> data = new ArrayList<>(20);
        data.add(new BasicNameValuePair("payment_id", payment_id));
        data.add(new BasicNameValuePair("otpId", otpId));
        // The PIN field's text is sent as the OTP value, matching the "pin" channel used when the
        // OTP ID was requested.
        data.add(new BasicNameValuePair("otpValue", mBinding.pinChannel.extPin.getText().toString()));

        new PostRequestWithLoginCred(this, urlRequest, data, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);

                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    String success = jsonObject.getString("success");
                    // paymentInfo and its inner data object are optional. When either is missing,
                    // the transaction reference falls back to an empty string.
                    JSONObject jsObjPaymentInfo = jsonObject.optJSONObject("paymentInfo");
                    if (jsObjPaymentInfo != null) jsObjPaymentInfo = jsObjPaymentInfo.optJSONObject("data");

                    // These locals shadow the fields of the same names and use the values from the
                    // payment response, not those from the case lookup.
                    String amount = dataObject.getString("amount");
                    String caseId = dataObject.getString("caseId");
                    String vehicleInfo = dataObject.getString("vehicleInfo");
                    String cbtTxn = jsObjPaymentInfo != null ? jsObjPaymentInfo.optString("cbsTxn") : "";

                    // The success flag is compared as a string, so any value other than "true"
                    // routes to the failure screen with no transaction reference.
                    if (success.equals("true"))
                         sendToSuccessFailActivity(TrafficFineActivity.this, accNo, caseId, amount, "", cbtTxn, "y", "Traffic Fine", "Traffic fine payment Successful.", vehicleInfo, "");
                    else sendToSuccessFailActivity(TrafficFineActivity.this, accNo, caseId, amount, "", "", "n", "Traffic Fine", "Payment is failed.\nPlease try again", vehicleInfo, "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getErrorResponse(String title, String description) {
                uiVisible(TrafficFineActivity.this);
                alertDialogProcessing(title);
            }

            @Override
            public void showProgressbar() {
                uiInvisible(TrafficFineActivity.this);
            }

            @Override
            public void hideProgressbar() {
                uiVisible(TrafficFineActivity.this);
            }
        });
    }

    /**
     * Hides the soft keyboard only when a view currently has focus, since the window token comes
     * from that view.
     */
    private void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the given message under the shared error header; used for validation, network and
     * server errors.
     */
    public void alertDialogProcessing(String response) {
        alert.showAlertDialog(TrafficFineActivity.this, getString(R.string.errorHeader), response, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on resume and on every user interaction (below), so AlertDialogManager can apply
        // its session timeout handling while the screen is in use.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

}
