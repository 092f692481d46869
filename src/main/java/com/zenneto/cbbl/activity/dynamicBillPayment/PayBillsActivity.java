/*
 * Shows the bill-payment home screen for one module. It loads bill categories and billers from the
 * server, shows the categories as a four-column grid and the billers as a vertical list, and
 * narrows the list when a category is tapped or search text is typed. onCreate must read the
 * module name from the intent before the request, because the request sends it as module_name. The
 * response fills billerTypeList and billerRegisterList, and billerNameRegisterList is the filtered
 * copy the list adapter shows. Tapping a biller copies its details into static Configuration
 * fields and opens the next screen for the module.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.BillerAdapter;
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.BillerNameAdapter;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.activity.insurance.GuardianInsuranceActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.databinding.ActivityPayBillsBinding;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PayBillsActivity extends AppCompatActivity {

    /**
     * Reused request body; getBillerInfos clears it before adding module_name, so a repeat call
     * sends one pair and not duplicates.
     */
    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
    PostRequestWithLoginCred postRequestWithLoginCredV2;
    AlertDialogManager alertDialog = new AlertDialogManager();
    BillerNameAdapter adapters;
    ActivityPayBillsBinding mBinding;
    ArrayList<BillerTypeInfo> billerTypeList = new ArrayList<>();
    ArrayList<BillerTypeInfo> billerNameTypeList = new ArrayList<>();
    /**
     * Full biller list from the last response; filtering never removes entries from it, only from
     * billerNameRegisterList.
     */
    ArrayList<BillerRegisterInfo> billerRegisterList = new ArrayList<>();
    /**
     * Filtered view handed to the BillerNameAdapter; every filter clears and refills this same
     * list, then calls setData again.
     */
    ArrayList<BillerRegisterInfo> billerNameRegisterList = new ArrayList<>();

    JSONObject jObj;
    private static final String KEY_BILL_TYPE = "billTypeInfo";
    private static final String KEY_BILLER_REGISTER = "billerInfo";

    /**
     * Key for the code inside each billTypeInfo entry. It differs in case from
     * KEY_BILLER_TYPE_CODE, and org.json keys are case-sensitive, so the two must not be swapped.
     */
    private static final String KEY_BILLTYPE_CODE = "billTypecode";

    private static final String KEY_BILLTYPE_NAME = "billTypeName";

    private static final String KEY_BILLER_ID = "billerId";

    private static final String KEY_BILLER_NAME = "billerName";

    private static final String KEY_BILLER_TYPE_CODE = "billTypeCode";

    private static final String KEY_BILLER_SUGGESTION = "suggestion";

    private static final String KEY_BILLER_REFERENCE_REGEX = "referenceRegex";

    private static final String KEY_BILLER_REFERENCE_MATCH = "referenceMatch";
    String moduleName;
    String benField, billerId;
    String suggestionField;

    BillerRegisterInfo billerInfo;
    BillerRegisterInfo user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(PayBillsActivity.this, R.layout.activity_pay_bills);

        // Order matters: getbundleData sets moduleName before getBillerInfos puts it in the
        // request. searchProductByName can run before the response arrives because
        // filterBillCategory checks for a null adapter.
        getbundleData();
        getBillerInfos();
        backButtonlistener();
        buttonClickListener();
        searchProductByName();
    }


    private void getbundleData() {
        TextView title = findViewById(R.id.title);
        if (getIntent().hasExtra("module_name")) {
            moduleName = getIntent().getStringExtra("module_name");
            // Any other module value leaves the layout's default title unchanged.
            switch (moduleName) {
                case "bp":
                    title.setText("BP Payment");
                    break;
                case "vas":
                    title.setText("Value Added Service");
                    break;
                case "insurance":
                    title.setText("Insurance");
                    break;
            }
        }

    }


    private void buttonClickListener() {
        mBinding.cvSaveAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two shortcuts forward the module name under different extra keys:
                // module_name for saved accounts and fundTransferType for the history screen.
                startActivity(new Intent(PayBillsActivity.this, AllSavedAccountsActivity.class).
                        putExtra("module_name", moduleName));
            }
        });
        mBinding.cvSavedReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayBillsActivity.this, FundTransferHistoryActivity.class).
                        putExtra("fundTransferType", moduleName));
            }
        });
    }


    private void searchProductByName() {
        mBinding.edtSeatchbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text counts as empty: the header views come back, and
                // setBiller rebuilds both adapters with the unfiltered biller list. Otherwise the
                // headers and the category grid are hidden and the list is filtered.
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
                    setBiller();
                }
            }
        });
    }

    private void backButtonlistener() {
        mBinding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    void getBillerInfos() {
        String JSON_URL = Configuration.BASE_URL + "api_bills_pay/getBillerInfo";

        nameValuePairs.clear();

        nameValuePairs.add(new BasicNameValuePair("module_name", moduleName));

        // The response callback runs the parse below; the error and progress callbacks go to the
        // alert dialog and to this class's show and hide helpers.
        postRequestWithLoginCredV2 = new PostRequestWithLoginCred(this,
                JSON_URL, nameValuePairs, "billerRegisterInfo", new PostRequestWithLoginCred.PostResponse() {

            @Override
            public void getResponse(String response) {
                try {
                    jObj = new JSONObject(response);
                    JSONArray jsonArrayBillType = jObj.getJSONArray(KEY_BILL_TYPE);
                    // The lists are cleared before parsing, so a repeated response replaces the
                    // previous categories and billers instead of appending to them.
                    billerTypeList.clear();
                    billerNameTypeList.clear();
                    billerRegisterList.clear();
                    for (int i = 0; i < jsonArrayBillType.length(); i++) {
                        JSONObject billTypeObject = jsonArrayBillType.getJSONObject(i);
                        // getString throws if a key is absent, which jumps to the catch below and
                        // skips setBiller, so every entry needs billTypecode and billTypeName;
                        // logo is optional and defaults to empty.
                        String billtypeCode = billTypeObject.getString(KEY_BILLTYPE_CODE);
                        String billTypeName = billTypeObject.getString(KEY_BILLTYPE_NAME);
                        String imgUrl = "";
                        if (billTypeObject.has("logo")) {
                            imgUrl = billTypeObject.getString("logo");

                        }
                        BillerTypeInfo billerTypeInfo = new BillerTypeInfo(billtypeCode, billTypeName, imgUrl);
                        billerTypeList.add(billerTypeInfo);
                    }
                    JSONArray jsonArrayBillRegister = jObj.optJSONArray(KEY_BILLER_REGISTER);
                    for (int j = 0; j < jsonArrayBillRegister.length(); j++) {
                        JSONObject billRegisterObject = jsonArrayBillRegister.getJSONObject(j);

                        String id = billRegisterObject.getString(KEY_BILLER_ID);
                        String name = billRegisterObject.getString(KEY_BILLER_NAME);
                        // The account number is the fixed text acc_no for every biller, not a
                        // value read from the entry.
                        String accNo = "acc_no";
                        String billerCode = billRegisterObject.getString(KEY_BILLER_TYPE_CODE);
                        String suggestion = billRegisterObject.getString(KEY_BILLER_SUGGESTION);
                        String reference = billRegisterObject.getString(KEY_BILLER_REFERENCE_REGEX);

                        String validation = billRegisterObject.getString(KEY_BILLER_REFERENCE_MATCH);
                        String billerName = billRegisterObject.getString(KEY_BILLTYPE_NAME);
                        String imgLink = "";
                        if (billRegisterObject.has("logo")) {
                            imgLink = billRegisterObject.getString("logo");
                        }

                        // Defaults to "0" when the key is absent. The value is passed in the
                        // constructor's beneficiaryAvailable position, which handleBillerClick
                        // later compares with "1".
                        String refrenceNumber_required = "0";
                        if (billRegisterObject.has("referenceNumberRequired")){
                            if (billRegisterObject.getString("referenceNumberRequired")!=null){
                                refrenceNumber_required = billRegisterObject.getString("referenceNumberRequired");
                            }

                        }

                        // Optional like logo: an absent key gives an empty string.
                        String bill_account = "";
                        if (billRegisterObject.has("billAccount")) {
                            bill_account = billRegisterObject.getString("billAccount");
                        }
                        BillerRegisterInfo billerRegisterInfo = new BillerRegisterInfo(id, name, accNo, billerCode, suggestion,
                                reference, validation, refrenceNumber_required, imgLink,bill_account,billerName);

                        billerRegisterList.add(billerRegisterInfo);
                    }

                    Gson gson = new Gson();
                    Log.e("test", gson.toJson(billerTypeList));
                    // setBiller runs only after both arrays have parsed. An exception anywhere
                    // above leaves the lists partly filled and the adapters not rebuilt.
                    setBiller();
                    Gson gson1 = new Gson();
                    Log.e("test2", gson1.toJson(billerRegisterList));
                } catch (Exception w) {
                    w.printStackTrace();
                    Log.e("prblm", w.toString());
                }
            }

            @Override
            public void getErrorResponse(String errorTitle, String errorMsg) {
                alertDialog.showAlertDialog(PayBillsActivity.this,
                        "Failed", errorTitle, false);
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

    void setBiller() {

        // A fresh adapter is built on each call; a category tap passes its type, trimmed, to
        // updateBillerList.
        BillerAdapter adapter = new BillerAdapter(
                PayBillsActivity.this, billerTypeList, new BillerAdapter.RecyclerItemViewListener() {
            @Override
            public void onClick(String type, int position) {
                Log.e("test", type + "");
                updateBillerList(type.trim(), position);
            }
        });
        // The category grid has four columns; setting a new layout manager and adapter on each
        // call replaces the old ones.
        GridLayoutManager manager = new GridLayoutManager(PayBillsActivity.this, 4);
        mBinding.payBills.setLayoutManager(manager);
        mBinding.payBills.setAdapter(adapter);

        // Copies every biller so the list starts unfiltered; working on a copy lets later filters
        // clear billerNameRegisterList without losing billerRegisterList.
        billerNameRegisterList.clear();
        for (int i = 0; i < billerRegisterList.size(); i++) {
            billerNameRegisterList.add(billerRegisterList.get(i));
        }

        adapters = new BillerNameAdapter(PayBillsActivity.this, new BillerNameAdapter.RecyclerItemObjListener() {
            @Override
            public void onClick(BillerRegisterInfo billerInfosData) {

                handleBillerClick(billerInfosData);
            }
        });
        adapters.setData(billerNameRegisterList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PayBillsActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.billerNames.setLayoutManager(linearLayoutManager);
        mBinding.billerNames.setAdapter(adapters);
    }

    /**
     * Keeps only billers whose type code equals the tapped category exactly, case included; for a
     * tapped type ELEC, a biller with type code elec is left out.
     */
    void updateBillerList(String type, int postion) {

        billerNameRegisterList.clear();
        for (int i = 0; i < billerRegisterList.size(); i++) {

            if (billerRegisterList.get(i).getBillerTypeCode().equals(type)) {
                billerNameRegisterList.add(billerRegisterList.get(i));
            }

        }

        adapters.setData(billerNameRegisterList);
    }


    void filterBillCategory(String billCateg) {
        billerNameRegisterList.clear();
        for (int i = 0; i < billerRegisterList.size(); i++) {

            // Case-insensitive substring match on type code or biller name: typing ele keeps a
            // biller with type code ELEC or one named Telecom, since both contain ele once
            // lower-cased.
            if (billerRegisterList.get(i).getBillerTypeCode().toLowerCase().contains(billCateg.toLowerCase()) || (billerRegisterList.get(i).getBillerName().toLowerCase().contains(billCateg.toLowerCase()))) {
                billerNameRegisterList.add(billerRegisterList.get(i));
            }

        }
        // Before the first response, adapters is still null, so the filtered list is built but not
        // shown; setBiller later clears it and copies in every biller.
        if (adapters != null) {
            adapters.setData(billerNameRegisterList);
        }
    }

    void handleBillerClick(BillerRegisterInfo billerInfosData) {
        // moduleName must be non-null here; an empty name skips navigation, and only the log below
        // runs.
        if (!moduleName.isEmpty()) {
            if (moduleName.equals("bp") || moduleName.equals("vas")) {
                billerInfo = billerInfosData;
                // These static Configuration fields are set before startActivity, so they already
                // hold the chosen biller when DynamicBillPayment starts; beneficiaryField is true
                // only when the stored flag is exactly "1".
                Configuration.billerId = billerInfo.getBillerId();
                Configuration.beneficiaryField = billerInfo.getBeneficiaryAvailable().equals("1") ? true : false;
                Configuration.bill_field_type = billerInfo.getBillerSuggestion();
                Configuration.biller_typecode = billerInfo.getBillerTypeCode();
                Configuration.biller_name = billerInfo.getBillerName();
                Configuration.biller_beneficiary_available = billerInfo.getBeneficiaryAvailable();
                Configuration.bill_account = billerInfo.getBillAccount();
                Configuration.biller_image_url = billerInfo.getImgLink();
                startActivity(new Intent(PayBillsActivity.this, DynamicBillPayment.class).
                        putExtra("module", moduleName));
            } else if (moduleName.equals("insurance")) {
                // Insurance ignores the tapped biller and opens the insurance screen without
                // extras.
                startActivity(new Intent(PayBillsActivity.this, GuardianInsuranceActivity.class));
            }
        }
        Gson gson = new Gson();
        Log.e("test", gson.toJson(billerInfosData));
    }

    private void showProgressBar() {
        // Progress is shown by calling InternetConnectionDetector.uiInvisible on this activity and
        // hidden by calling uiVisible.
        InternetConnectionDetector.uiInvisible(this);
    }

    private void hideProgressBar() {
        InternetConnectionDetector.uiVisible(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut is called on every resume and, below, on every user interaction, so both
        // paths go through the same AlertDialogManager call.
        alertDialog.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alertDialog.sessionOut(getApplicationContext());
    }
}
