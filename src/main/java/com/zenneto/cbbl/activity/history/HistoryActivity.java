/*
 * Shows a history menu: a grid of four cards at the top picks a category, and a list below shows
 * the history types in that category. Tapping a list row opens a history screen, with an extra
 * that names the kind of history. onCreate fills itemList with the fund transfer rows and then
 * attaches an adapter over it. A card tap refills itemList, records the card index in
 * topMenuItemPosition and builds a new adapter. handleClick then combines that index with the
 * tapped row's index to choose the screen and the extra. The session check runs on every resume
 * and on every user interaction.
 */
package com.zenneto.cbbl.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.dynamicBillPayment.BillerRegisterInfo;
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.BillerItemHistoryAdapter;
import com.zenneto.cbbl.activity.history.bkash.BkashHistoryActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.activity.servicerequest.ReferenceNumberActivity;
import com.zenneto.cbbl.adapters.MoreItemAdapter;
import com.zenneto.cbbl.adapters.creditCardAdapter.CommonBillFundMFSItemListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.StaticVariable;
import com.zenneto.cbbl.databinding.ActivityHistoryBinding;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.interfaces.RecyclerItemViewListener;
import com.zenneto.cbbl.model.ModelCardList;
import com.zenneto.cbbl.model.MoreItemModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryActivity extends AppCompatActivity implements ClickListener {
    private static final String KEY_BILLER_REGISTER = "billerInfo";
    private static final String KEY_BILLER_ID = "billerId";
    private static final String KEY_BILLER_NAME = "billerName";
    private static final String KEY_BILL_TYPE = "billTypeInfo";
    private static final String KEY_BILLER_TYPE_CODE = "billTypeCode";
    private static final String KEY_BILLER_SUGGESTION = "suggestion";
    private static final String KEY_BILLER_REFERENCE_REGEX = "referenceRegex";
    private static final String KEY_BILLER_REFERENCE_MATCH = "referenceMatch";
    ActivityHistoryBinding binding;
    /**
     * Rows of the lower list, cleared and refilled by the setData methods. Their order must match
     * the inner cases in handleClick, because a row tap reports only its index.
     */
    ArrayList<MoreItemModel> itemList = new ArrayList<>();
    /**
     * Category whose rows are in itemList: 0 is fund transfer, 1 is bill payment and 2 is send
     * money. It starts at 0 to match the fund transfer rows that onCreate loads.
     */
    int topMenuItemPosition=0;
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Filled only by getBillsCategoryList, which clears it before each request.
     */
    ArrayList<BillerRegisterInfo> billerRegisterList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_history);
        // The grid and back button are bound first. itemList is filled before initFunction
        // attaches the adapter, so the first list shown already holds the four fund transfer rows.
        initComponent();
        setDataFundTrasfer();
        initFunction();

    }

    private void initFunction() {
        binding.recyclerViewHistoryItemDetails.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewHistoryItemDetails.setHasFixedSize(true);
        setAdapter();

    }

    /**
     * Builds a new MoreItemAdapter over itemList and replaces the current adapter with it. Row
     * taps go to handleClick as plain positions. It runs after every card tap, so the list shows
     * whatever itemList holds at that moment.
     */
    private void setAdapter() {
        MoreItemAdapter moreItemAdapter = new MoreItemAdapter(this, itemList, new RecyclerItemViewListener() {
            @Override
            public void onClick(int position) {
                handleClick(position);
            }
        });
        binding.recyclerViewHistoryItemDetails.setAdapter(moreItemAdapter);
    }

    private void initComponent() {
        binding.topBar.title.setText("History");
        topMenu();
    }
    public void topMenu(){

        // icon and title are parallel arrays, so index i pairs one drawable with one caption. The
        // loop below reads indices 0 to 3, so both arrays need at least four entries. A card's
        // index is the position that onClick receives.
        int[] icon = {R.drawable.fund_transfer_new_ui,R.drawable.history_icon,R.drawable.send_money_new_ui,R.drawable.service_new_ui};
        String[] title = {"Fund Transfer\nHistory", "Bill Payment\nHistory", "Send Money\nHistory" , "Service Request\nHistory"};


        List<ModelCardList> cardList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            cardList.add(new ModelCardList(icon[i], title[i]));
        }

        CommonBillFundMFSItemListAdapter commonBillAdapter = new CommonBillFundMFSItemListAdapter(this, cardList);
        commonBillAdapter.setClickListener(this);
        binding.recyclerViewHistory.setAdapter(commonBillAdapter);
        // With three columns, the four cards wrap into two rows: three cards, then the service
        // request card on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewHistory.setLayoutManager(gridLayoutManager);

        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home;
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Receives taps on the top card grid. The position of a card that fills the detail list is
     * stored first because handleClick reads it later to interpret detail row taps.
     */
    @Override
    public void onClick(View view, int position, String cardType) {
        // Card 3 opens a separate screen and leaves the list unchanged, so its index is not
        // stored. Example: tap Bill Payment (1), then Service Request (3). topMenuItemPosition
        // stays 1, itemList still holds the seven bill rows, and handleClick keeps mapping them
        // correctly.
        if (position != 3) topMenuItemPosition = position;

        switch (position){
            case 0:
                setDataFundTrasfer();
                break;
            case 1:
                setDataBillPayment();
                break;
            case 2:
                setDataSendMoney();
                break;
            case 3:
                startActivity(new Intent(this, ReferenceNumberActivity.class));
        }
        // Runs for every card, including 3, where it rebuilds the adapter over the unchanged list.
        setAdapter();
    }

    /**
     * Posts an empty parameter list to the getBillerInfo endpoint. The response's billerInfo array
     * is parsed into BillerRegisterInfo objects, and setBillerAdapter then shows them in the lower
     * list in place of the menu rows.
     */
    private void getBillsCategoryList() {
        billerRegisterList.clear();
        ArrayList params = new ArrayList<>(20);
        new PostRequestWithLoginCred(this, Configuration.BASE_URL + "api_bills_pay/getBillerInfo",
                params, "billerRegisterInfo", new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                // The UI is made visible again before parsing, so a parse failure still leaves the
                // screen usable.
                InternetConnectionDetector.uiVisible(HistoryActivity.this);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // optJSONArray returns null when the key is missing. The length call then
                    // throws, and the catch below handles it, so no adapter is set.
                    JSONArray billerInfo = responseObject.optJSONArray("billerInfo");
                    for (int i = 0; i < billerInfo.length(); i++) {
                        JSONObject singleObject = billerInfo.getJSONObject(i);
                        // getString throws when a key is absent. Any entry missing one of these
                        // seven fields stops the loop, keeps the entries already added, and skips
                        // setBillerAdapter.
                        String billerId = singleObject.getString("billerId");
                        String billerName = singleObject.getString("billerName");
                        String billTypeCode = singleObject.getString("billTypeCode");
                        String suggestion = singleObject.getString("suggestion");
                        String referenceRegex = singleObject.getString("referenceRegex");
                        String referenceMatch = singleObject.getString("referenceMatch");
                        String billTypeName = singleObject.getString("billTypeName");
                        // Optional fields: logo and billAccount fall back to an empty string, and
                        // referenceNumberRequired falls back to "0".
                        String logo = singleObject.has("logo") ? singleObject.getString("logo") : "";
                        String referenceNumberRequired = singleObject.has("referenceNumberRequired")
                                ? singleObject.getString("referenceNumberRequired")!=null? singleObject.getString("referenceNumberRequired"): "0" : "0";
                        String billAccount = singleObject.has("billAccount") ? singleObject.getString("billAccount") : "";
                        BillerRegisterInfo billerRegisterInfo= new BillerRegisterInfo
                                    (billerId, billerName, "acc_no", billTypeCode, suggestion, referenceRegex, referenceMatch,referenceNumberRequired, logo, billAccount, billTypeName);
                        billerRegisterList.add(billerRegisterInfo);
                    }

                    setBillerAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("prblm", e.toString());
                }
            }

            @Override
            public void getErrorResponse(String error, String errorCode) {
                // Server or network errors show a dialog titled Failed; the list is left as it
                // was.
                alert.showAlertDialog(HistoryActivity.this, "Failed", error, false);
            }

            @Override
            public void showProgressbar() {
                // While the request runs, uiInvisible hides the screen's UI; hideProgressbar and a
                // successful response both restore it.
                InternetConnectionDetector.uiInvisible(HistoryActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(HistoryActivity.this);
            }
        });
    }

    /**
     * Replaces the lower list's adapter with biller rows. Row taps in this adapter go to its own
     * callback, not to handleClick.
     */
    private void setBillerAdapter() {
        BillerItemHistoryAdapter billerItemAdapter = new BillerItemHistoryAdapter(this, billerRegisterList, new BillerItemHistoryAdapter.BillerHistoryItemClick() {
            @Override
            public void onBillerHistoryItemClick(BillerRegisterInfo serviceTypeList) {

            }
        });
        binding.recyclerViewHistoryItemDetails.setAdapter(billerItemAdapter);
        
    }

    /**
     * The order matters: rows 0 to 3 map to the fundTransferType values Own, CBBPLC, Other and
     * bKash QR in handleClick.
     */
    private void setDataFundTrasfer() {
        itemList.clear();
        itemList.add(new MoreItemModel(R.drawable.fund_own_ac_transfer, "Own A/C Fund Transfer History"));
        itemList.add(new MoreItemModel(R.drawable.fund_cbbl_transfer, "ACME A/C Fund Transfer History"));
        itemList.add(new MoreItemModel(R.drawable.fund_other_bank_transfer, "Other Bank Fund Transfer History"));
        itemList.add(new MoreItemModel(R.drawable.qr, "QR Payment History"));
    }
    /**
     * Rows 0 to 2 map to the bKash, Nagad and Rocket cases under category 2 in handleClick.
     */
    private void setDataSendMoney() {
        itemList.clear();
        itemList.add(new MoreItemModel(R.drawable.bkash_money_send_icon, "Send Money to bKash History"));
        itemList.add(new MoreItemModel(R.drawable.nagad_money_send_icon, "Send Money to Nagad History"));
        itemList.add(new MoreItemModel(R.drawable.rocket_money_send_icon, "Send Money to Rocket History"));
    }
    /**
     * These seven rows match inner cases 0 to 6 under category 1 in handleClick, so adding or
     * reordering a row needs the same change there.
     */
    private void setDataBillPayment() {
        itemList.clear();
        itemList.add(new MoreItemModel(R.drawable.credit_card_transfer_own, "Own Card Bill Payment History"));
        itemList.add(new MoreItemModel(R.drawable.cbbl_logo, "Own Bank Card Payment History"));
        itemList.add(new MoreItemModel(R.drawable.credit_card_transfer, "Other Credit Card Bill Payment History"));
        itemList.add(new MoreItemModel(R.drawable.tuition_new_ui, "Tuition Fee Payment History"));
        itemList.add(new MoreItemModel(R.drawable.mobile_recharge_new_ui, "Mobile Recharge History"));
        itemList.add(new MoreItemModel(R.drawable.bp_payment, "BP Payment History"));
        itemList.add(new MoreItemModel(R.drawable.valu_added_service, "VAS History"));
    }

    /**
     * Two-level switch: the outer level selects by category and the inner level by row. A position
     * with no case starts nothing. Example: category 1 with row 4 (Mobile Recharge) opens
     * FundTransferHistoryActivity with fundTransferType "Top Up".
     */
    void handleClick(int position){
        switch (topMenuItemPosition){
            case 0:
                switch (position){
                    case 0:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","Own"));
                        break;
                    case 1:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","CBBPLC"));
                        break;
                    case 2:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","Other"));
                        break;
                    case 3:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","bKash QR"));
                        break;
                }
                break;
            case 1:
                switch (position){
                    case 0:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","Own Credit Card Bill Payment"));
                        break;
                    case 1:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","CBBPLC Card Payment"));
                        break;
                    case 2:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","Card Bill Payment"));
                        break;
                    case 3:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","School Payment"));
                        break;
                    case 4:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","Top Up"));
                        break;
                    case 5:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","bp"));
                        break;
                    case 6:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType","vas"));
                        break;

                }
                break;
            case 2:
                switch (position){
                    case 0:
                        // Send money rows open BkashHistoryActivity and pass the wallet name under
                        // HISTORY_MB, not fundTransferType.
                        startActivity(new Intent(this, BkashHistoryActivity.class).putExtra("HISTORY_MB","bKash"));
                        break;
                    case 1:
                        startActivity(new Intent(this, BkashHistoryActivity.class).putExtra("HISTORY_MB","Nagad"));

                        break;
                    case 2:
                        startActivity(new Intent(this, BkashHistoryActivity.class).putExtra("HISTORY_MB","Rocket"));
                        break;

                }
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut gets the application context, and it runs both here and on each user
        // interaction below.
        alert.sessionOut(this.getApplicationContext());
    }

    @Override
    public void onUserInteraction(){
        super.onUserInteraction();
        alert.sessionOut(this.getApplicationContext());
    }

}
