/*
 * Loads utility billers from the server, shows their categories in a four-column grid and the
 * billers in a list, and hands the chosen biller to WasaTitasBillPaymentActivity. onCreate wires
 * the views, then posts module_name=utility; the response fills billCategoryList and
 * billSubCategoryList, which setBillsInUi turns into adapters. Category taps and the search box
 * both rebuild billerNameRegisterList from billSubCategoryList and push it to the biller adapter.
 * Choosing a biller copies its fields into static Configuration fields before the payment screen
 * starts. Leaving the screen is allowed only when the buttonAction preference equals "1".
 */
package com.zenneto.cbbl.activity.utilityBills;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.dynamicBillPayment.BillerRegisterInfo;
import com.zenneto.cbbl.activity.dynamicBillPayment.BillerTypeInfo;
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.BillerAdapter;
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.BillerNameAdapter;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.databinding.ActivityUtilityBillsBinding;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class UtilityBillsActivity extends AppCompatActivity {

    ActivityUtilityBillsBinding mBinding;
    AlertDialogManager alert = new AlertDialogManager(), alertDialog;
    /**
     * Request parameters, cleared before each request so a repeated call sends only module_name.
     */
    List<NameValuePair> nameValuePairs = new ArrayList<>(20);
    PostRequestWithLoginCred postRequestWithLoginCredV2;
    JSONObject jObj;
    UserSingleTonDatabase database;
    SharedPreferencesClass storePreference;

    /**
     * Master lists from the last parsed response; category taps and search read
     * billSubCategoryList but never modify it.
     */
    ArrayList<BillerTypeInfo> billCategoryList = new ArrayList<>();
    ArrayList<BillerRegisterInfo> billSubCategoryList = new ArrayList<>();
    private static final String KEY_BILL_TYPE = "billTypeInfo";
    private static final String KEY_BILLTYPE_CODE = "billTypecode";
    private static final String KEY_BILLTYPE_NAME = "billTypeName";
    private static final String KEY_BILLER_REGISTER = "billerInfo";
    private static final String KEY_BILLER_NAME = "billerName";
    private static final String KEY_BILLER_ID = "billerId";
    private static final String KEY_BILLER_SUGGESTION = "suggestion";
    private static final String KEY_BILLER_TYPE_CODE = "billTypeCode";
    private static final String KEY_BILLER_REFERENCE_REGEX = "referenceRegex";
    private static final String KEY_BILLER_REFERENCE_MATCH = "referenceMatch";

    BillerAdapter categoryAdapter;
    BillerNameAdapter subCategoryadapters;
    BillerRegisterInfo billerInfo;
    /**
     * The subset of billers currently shown; it is refilled in place and then passed to the biller
     * adapter by setBillsInUi, updateBillList and filterBillCategory.
     */
    ArrayList<BillerRegisterInfo> billerNameRegisterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because initializeComponent looks up the title view,
        // and it creates storePreference and alertDialog, which the back handler and the response
        // callback use.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_utility_bills);
        initializeComponent();
        backButton();
        getUtilityBills();
        buttonClickListener();
        searchProductByName();
    }

    private void buttonClickListener() {
        // The saved-account card only shows a fixed warning; no account lookup is made.
        mBinding.cvSaveAcc.setOnClickListener(v -> {
            SweetAlertDialog dialog = new SweetAlertDialog(UtilityBillsActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Attention!")
                    .setContentText("<p>You haven't any save account.</p>")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        });

        mBinding.cvSavedReceipt.setOnClickListener(v -> {
            // Opens the transfer history screen with the fundTransferType extra set to "utility".
            startActivity(new Intent(UtilityBillsActivity.this, FundTransferHistoryActivity.class).putExtra("fundTransferType", "utility"));
        });
    }

    private void getUtilityBills() {
        nameValuePairs.clear();
        nameValuePairs.add(new BasicNameValuePair("module_name", "utility"));
        // The callback gets the raw response text on success, an error text on failure, and
        // show/hide calls around the request.
        postRequestWithLoginCredV2 = new PostRequestWithLoginCred(UtilityBillsActivity.this, Configuration.BASE_URL + "api_bills_pay/getBillerInfo", nameValuePairs, "billerRegisterInfo", new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String result) {
                try {
                    jObj = new JSONObject(result);
                    // getJSONArray throws when billTypeInfo is missing; the catch below then shows
                    // the failure alert, and both lists keep their previous contents because they
                    // are cleared only after this line.
                    JSONArray billerTypeJsonArray = jObj.getJSONArray(KEY_BILL_TYPE);
                    billCategoryList.clear();
                    billSubCategoryList.clear();
                    for (int i = 0; i < billerTypeJsonArray.length(); i++) {
                        JSONObject billerCategoryObject = billerTypeJsonArray.getJSONObject(i);
                        String billCategoryTypeCode = billerCategoryObject.getString(KEY_BILLTYPE_CODE);
                        String billCategoryTypeName = billerCategoryObject.getString(KEY_BILLTYPE_NAME);
                        String logo = "";
                        if (billerCategoryObject.has("logo"))
                            logo = billerCategoryObject.getString("logo");

                        billCategoryList.add(new BillerTypeInfo(billCategoryTypeCode, billCategoryTypeName, logo));
                    }

                    // optJSONArray returns null when billerInfo is absent; length() then throws
                    // into the catch, with the category list already refilled but setBillsInUi not
                    // reached.
                    JSONArray billerRegisterInfoJsonArray = jObj.optJSONArray(KEY_BILLER_REGISTER);
                    for (int j = 0; j < billerRegisterInfoJsonArray.length(); j++) {
                        JSONObject jsonObjectSubCategory = billerRegisterInfoJsonArray.getJSONObject(j);
                        String billerId = jsonObjectSubCategory.getString(KEY_BILLER_ID);
                        String billerName = jsonObjectSubCategory.getString(KEY_BILLER_NAME);
                        // Every biller gets the fixed field type "acc_no"; it is not read from the
                        // JSON.
                        String beneficialFieldType = "acc_no";
                        String billerSuggestion = jsonObjectSubCategory.getString(KEY_BILLER_SUGGESTION);
                        String billerTypeCode = jsonObjectSubCategory.getString(KEY_BILLER_TYPE_CODE);
                        String billReferenceRegex = jsonObjectSubCategory.getString(KEY_BILLER_REFERENCE_REGEX);
                        String billReferenceMatch = jsonObjectSubCategory.getString(KEY_BILLER_REFERENCE_MATCH);
                        String billCategoryName = jsonObjectSubCategory.getString(KEY_BILLTYPE_NAME);
                        String logo = "";
                        if (jsonObjectSubCategory.has("logo"))
                            logo = jsonObjectSubCategory.getString("logo");
                        // Defaults to "0" and is replaced only when referenceNumberRequired is
                        // present.
                        String isReference = "0";
                        if (jsonObjectSubCategory.has("referenceNumberRequired"))
                            if (jsonObjectSubCategory.getString("referenceNumberRequired") != null)
                                isReference = jsonObjectSubCategory.getString("referenceNumberRequired");
                        String billAccount = "";
                        if (jsonObjectSubCategory.has("billAccount"))
                            billAccount = jsonObjectSubCategory.getString("billAccount");

                        billSubCategoryList.add(new BillerRegisterInfo(billerId, billerName, beneficialFieldType, billerTypeCode, billerSuggestion, billReferenceRegex, billReferenceMatch, isReference, logo, billAccount, billCategoryName));
                    }

                    Log.e("bill main: ", new Gson().toJson(billCategoryList));

                    // The adapters are built here, inside the callback, so the grid and list
                    // appear only after both lists are fully parsed.
                    setBillsInUi();

                    Log.e("bill category: ", new Gson().toJson(billSubCategoryList));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("prblm", e.toString());
                    // Any parse failure, including a missing required key, ends here with a
                    // generic alert; no retry is made.
                    alertDialog.showAlertDialog(UtilityBillsActivity.this, "Failed", "Unable to load billers. Please try again.", false);
                }
            }

            @Override
            public void getErrorResponse(String result, String reason) {
                // The server's error text is shown to the user as the alert message.
                alertDialog.showAlertDialog(UtilityBillsActivity.this, "Failed", result, false);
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

    void setBillsInUi() {
        // The type code is trimmed before filtering because updateBillList matches by exact
        // equality, so a stray space would match no billers.
        categoryAdapter = new BillerAdapter(this, billCategoryList, (typeCode, position) -> {
            Log.e("test", "" + typeCode);
            updateBillList(typeCode.trim(), position);
        });
        GridLayoutManager billCategoryLayoutManager = new GridLayoutManager(this, 4);
        mBinding.payBills.setLayoutManager(billCategoryLayoutManager);
        mBinding.payBills.setAdapter(categoryAdapter);

        // The list is reset to every biller each time, so reloading or clearing the search drops
        // any category selection.
        billerNameRegisterList.clear();
        billerNameRegisterList.addAll(billSubCategoryList);
        // A new biller adapter is created on every call, including each time the search box is
        // emptied.
        subCategoryadapters = new BillerNameAdapter(this, this::onBillCategoryItemClick);
        subCategoryadapters.setData(billerNameRegisterList);
        LinearLayoutManager billNameLayoutManager = new LinearLayoutManager(this);
        mBinding.billerNames.setLayoutManager(billNameLayoutManager);
        mBinding.billerNames.setAdapter(subCategoryadapters);
    }

    void onBillCategoryItemClick(BillerRegisterInfo billerRegisterInfo) {
        billerInfo = billerRegisterInfo;
        // These static fields carry the selection to the payment screen; they outlive this
        // activity until the next choice overwrites them.
        Configuration.billerId = billerRegisterInfo.getBillerId();
        // beneficiaryField is true only when the value is exactly "1"; "0", "", or "1 " give
        // false.
        Configuration.beneficiaryField = billerRegisterInfo.getBeneficiaryAvailable().equals("1");
        Configuration.bill_field_type = billerRegisterInfo.getBillerSuggestion();
        Configuration.biller_typecode = billerRegisterInfo.getBillerTypeCode();
        Configuration.biller_name = billerRegisterInfo.getBillerName();
        Configuration.biller_beneficiary_available = billerRegisterInfo.getBeneficiaryAvailable();
        Configuration.bill_account = billerRegisterInfo.getBillAccount();
        Configuration.biller_image_url = billerRegisterInfo.getImgLink();
        // The same text is also sent as an intent extra; a biller named "Gas" gives "Gas Bill
        // Pay".
        Configuration.payment_type = billerRegisterInfo.getBillerName() + " Bill Pay";
        Configuration.module = "utility_bills";

        startActivity(new Intent(UtilityBillsActivity.this, WasaTitasBillPaymentActivity.class)
                .putExtra("payment_type", billerRegisterInfo.getBillerName() + " Bill Pay")
                .putExtra("module", "utility_bills"));
        Log.e("test", new Gson().toJson(billerRegisterInfo));
    }

    /**
     * Keeps billers whose type code equals typeCode exactly and is case-sensitive: "A" matches "A"
     * but not "a". The position argument is not used.
     */
    void updateBillList(String typeCode, int position) {
        billerNameRegisterList.clear();
        for (int i = 0; i < billSubCategoryList.size(); i++) {
            if (billSubCategoryList.get(i).getBillerTypeCode().equals(typeCode))
                billerNameRegisterList.add(billSubCategoryList.get(i));
        }
        subCategoryadapters.setData(billerNameRegisterList);
    }

    private void searchProductByName() {
        mBinding.edtSeatchbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length picks the mode, so a box holding only spaces restores the
                // full screen; non-blank text is passed on untrimmed, so a query of "gas " needs
                // the trailing space to match.
                if (mBinding.edtSeatchbox.getText().toString().trim().length() > 0) {
                    filterBillCategory(mBinding.edtSeatchbox.getText().toString());
                    mBinding.cvSavedReceipt.setVisibility(View.GONE);
                    mBinding.view3.setVisibility(View.GONE);
                    mBinding.view4.setVisibility(View.GONE);
                    mBinding.payBills.setVisibility(View.GONE);
                    mBinding.txtvOrgType.setVisibility(View.GONE);
                } else {
                    mBinding.cvSavedReceipt.setVisibility(View.VISIBLE);
                    mBinding.view3.setVisibility(View.VISIBLE);
                    mBinding.view4.setVisibility(View.VISIBLE);
                    mBinding.payBills.setVisibility(View.VISIBLE);
                    mBinding.txtvOrgType.setVisibility(View.VISIBLE);
                    // Clearing the search rebuilds both adapters from the full lists.
                    setBillsInUi();
                }
            }
        });
    }

    /**
     * Matches the query against both the type code and the biller name, lowercasing both sides;
     * for example, "ga" keeps a biller named "Gas Co" and also any biller whose type code contains
     * "ga".
     */
    void filterBillCategory(String typeCode) {
        billerNameRegisterList.clear();
        for (int i = 0; i < billSubCategoryList.size(); i++) {
            if (billSubCategoryList.get(i).getBillerTypeCode().toLowerCase().contains(typeCode.toLowerCase()) || billSubCategoryList.get(i).getBillerName().toLowerCase().contains(typeCode.toLowerCase()))
                billerNameRegisterList.add(billSubCategoryList.get(i));
        }
        // The search box can fire before the first response has built the adapter; the list is
        // still refilled and is shown once setBillsInUi runs.
        if (subCategoryadapters != null)
            subCategoryadapters.setData(billerNameRegisterList);
    }

    private void backButton() {
        ((ImageView) findViewById(R.id.back)).setOnClickListener(v -> onBackSpaceClickEvent());
    }

    private void onBackSpaceClickEvent() {
        // Any stored value other than "1" keeps the user here with a toast.
        if (storePreference.getString("buttonAction").equals("1"))
            finish();
        else
            Toast.makeText(UtilityBillsActivity.this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
    }

    // show progress bar method..
    private void showProgressBar() {
        // The loading state is shown by hiding the screen's UI through InternetConnectionDetector.
        InternetConnectionDetector.uiInvisible(UtilityBillsActivity.this);
    }

    // hide progress bar method..
    private void hideProgressBar() {
        InternetConnectionDetector.uiVisible(UtilityBillsActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session check is repeated on every resume and on every user interaction.
        alert.sessionOut(getApplicationContext());
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }


    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same buttonAction check as the on-screen back
        // arrow.
        onBackSpaceClickEvent();
    }


    public void initializeComponent() {
        database = UserSingleTonDatabase.getInstance();
        // The back handler reads this object, so initializeComponent must run before any back
        // press is handled.
        storePreference = new SharedPreferencesClass(this);
        TextView title = findViewById(R.id.title);
        title.setText("Utility Bill Pay");
        // This is a separate instance from alert; the request callbacks use it for their failure
        // dialogs.
        alertDialog = new AlertDialogManager();
    }
}
