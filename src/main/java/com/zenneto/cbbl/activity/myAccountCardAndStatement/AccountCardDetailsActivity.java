/*
 * Lists the user's stored accounts or cards from UserSingleTonDatabase and lets the user switch
 * between an account tab (the title view) and a card tab, add new ones, view details, show a QR
 * code or open a statement. cardOrAccount holds the active tab and drives getAccountNumber, which
 * filters the stored entries into userAccountList and rebinds the RecyclerView. Adapter callbacks
 * record the chosen row in accId, accNo, type and accName. onItemClick builds the rows for the
 * details dialog and fetches balances, and onClick fetches balances when needed before summaryView
 * opens the statement screen. Preference and info strings equal to "null" count as an unset id.
 */
package com.zenneto.cbbl.activity.myAccountCardAndStatement;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.dpsOpen.OpenDpsActivity;
import com.zenneto.cbbl.activity.myAccountCardAndStatement.addAccountCard.AddAccountCardInputActivity;
import com.zenneto.cbbl.adapters.accountDetails.AccountCardDetailsAdapter;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.databinding.ActivityAccountCardSummaryBinding;
import com.zenneto.cbbl.interfaces.AccountClickListener;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.util.ArrayList;
import java.util.Objects;

public class AccountCardDetailsActivity extends AppCompatActivity implements AccountClickListener {

    /**
     * Rows the adapter currently shows; rebuilt by getAccountNumber and indexed by the positions
     * the adapter reports back to onClick and onItemClick.
     */
    ArrayList<UserAccountInfo> userAccountList = new ArrayList<>();
    /**
     * Every stored account and card entry, taken from the database in initializeComponent;
     * getAccountNumber filters it and never changes it.
     */
    ArrayList<UserAccountInfo> tempAccInfoListFrmDb = new ArrayList<>();
    /**
     * Only element 0 is read, so this list must be non-empty before getAccountNumber, addAccCard
     * or onItemClick run.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();

    private RecyclerView recyclerView;
    InternetConnectionDetector internetDetector;
    SharedPreferencesClass storePreference;
    private ActivityAccountCardSummaryBinding mBinding;

    UserAccountInfo[] accountNum;
    private AlertDialog dialog;
    /**
     * accId, accNo, type and accName describe the last row passed to onClick or onItemClick and
     * feed getAccountBalance and summaryView; cardOrAccount is the active tab, "account_number" or
     * "credit_card".
     */
    String type, accType, accId, accNo, accName, balance, cardOrAccount;
    /**
     * Position of the last onItemClick; it starts at 0, so a first onClick on row 0 skips the
     * balance fetch and opens the statement directly.
     */
    int itemPosition;
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Rows handed to AccountDetailsDialog; reset by getAccountNumber and onItemClick, then
     * extended with balance rows by getAccountBalance.
     */
    ArrayList<LabelValuePairModel> nameValuePairArrayList = new ArrayList<>();
    UserSingleTonDatabase database;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_card_summary);

        initializeComponent();
        initializeClickEvents();
    }

    private void initializeComponent() {

        database = UserSingleTonDatabase.getInstance();
        tempAccInfoListFrmDb = database.getUserAccountInfoList();
        tempGeneralList =  database.getUserGeneralInfoList();
        recyclerView  = findViewById(R.id.recycler_view);
        storePreference = new SharedPreferencesClass(this);

        // cfId is checked first, so a user with both an account id and card ids starts on the
        // account tab; the card tab needs clientId or prepaidId.
        if (!storePreference.getString("cfId").equals("null")) {
            enableAccountButton();
        } else if (!storePreference.getString("clientId").equals("null") ||
                !storePreference.getString("prepaidId").equals("null")) {
            enableCardButton();
        }
        internetDetector = new InternetConnectionDetector(this);
        // Runs after the tab choice above, so cardOrAccount is already set when the list is
        // filtered.
        getAccountNumber(cardOrAccount);

    }

    private void initializeClickEvents() {
        mBinding.back.setOnClickListener(view -> backButtonPress());
        mBinding.add.setOnClickListener(view -> addAccCard());
        // The title view acts as the account tab: tapping it does nothing when that tab is already
        // active, switches and reloads when a cfId is stored, and otherwise opens the add dialog.
        mBinding.title.setOnClickListener(view -> {
            if (!cardOrAccount.equals("account_number")) {
                if (!storePreference.getString("cfId").equals("null")) {
                    enableAccountButton();
                    getAccountNumber(cardOrAccount);
                } else addAccCard();
            }
        });

        // Same pattern for the card tab, which is available when either a clientId or a prepaidId
        // is stored.
        mBinding.btnCard.setOnClickListener(view -> {
            if (!cardOrAccount.equals("credit_card")) {
                if (!storePreference.getString("clientId").equals("null") ||
                        !storePreference.getString("prepaidId").equals("null")) {
                    enableCardButton();
                    getAccountNumber(cardOrAccount);
                } else addAccCard();
            }
        });
    }

    /**
     * Clears balances left from a previously selected row, highlights the account tab and sets
     * cardOrAccount; callers reload the list afterwards with getAccountNumber.
     */
    public void enableAccountButton() {
        balanceEmpty();
        mBinding.title.setBackgroundResource(R.drawable.button_active);
        mBinding.btnCard.setBackgroundResource(R.drawable.button_inactive);
        mBinding.title.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorCBBLDark));
        mBinding.btnCard.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        cardOrAccount = "account_number";
    }

    /**
     * Mirror of enableAccountButton for the card tab, setting cardOrAccount to "credit_card".
     */
    public void enableCardButton() {
        balanceEmpty();
        mBinding.title.setBackgroundResource(R.drawable.button_inactive);
        mBinding.btnCard.setBackgroundResource(R.drawable.button_active);
        mBinding.title.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        mBinding.btnCard.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorCBBLDark));
        cardOrAccount = "credit_card";
    }

    public void balanceEmpty(){
        mBinding.balance.setText("");
        mBinding.balanceUSD.setText("");
        mBinding.textAvlBalnce.setText("");
        mBinding.textUsdBalnce.setText("");
    }

    /**
     * Rebuilds the visible list for the tab named by string. Types are lower-cased before
     * matching, so the card tab shows both credit_card and prepaid_card entries and the account
     * tab only account_number ones; any other value leaves the list empty. The details rows are
     * reset to just the user name, and a fresh adapter wired to this activity replaces the old
     * one.
     */
    public void getAccountNumber(String string) {

        nameValuePairArrayList.clear();
        nameValuePairArrayList.add(new LabelValuePairModel("User Name", tempGeneralList.get(0).getUserName()));

        userAccountList.clear();

        if (string.equals("credit_card")){
            for(int i = 0; i < tempAccInfoListFrmDb.size(); i++){
                if (tempAccInfoListFrmDb.get(i).getType().toLowerCase().equals(string) ||
                        tempAccInfoListFrmDb.get(i).getType().toLowerCase().equals("prepaid_card")){
                    generateList(i);
                }
            }
        }else if (string.equals("account_number")){
            for(int i = 0; i < tempAccInfoListFrmDb.size(); i++){
                if (tempAccInfoListFrmDb.get(i).getType().toLowerCase().equals(string)){
                    generateList(i);
                }
            }
        }

        AccountCardDetailsAdapter adapter = new AccountCardDetailsAdapter(this ,userAccountList);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Appends a new UserAccountInfo built from the fields of stored entry integer, so
     * userAccountList holds objects separate from the stored list.
     */
    public void generateList(int integer){
        userAccountList.add(new UserAccountInfo(tempAccInfoListFrmDb.get(integer).getAccId(),
                tempAccInfoListFrmDb.get(integer).getAccountNo(),
                tempAccInfoListFrmDb.get(integer).getAccountTypeCode(),
                tempAccInfoListFrmDb.get(integer).getAccName(),
                tempAccInfoListFrmDb.get(integer).getAccCurrency(),
                tempAccInfoListFrmDb.get(integer).getType(),
                tempAccInfoListFrmDb.get(integer).getAccBranchCode()));
    }

    /**
     * Shows a non-cancelable chooser, so only the close button dismisses it; each option starts
     * another screen and leaves the dialog open behind it. Account and credit options are hidden
     * when the first general-info entry already has a cfId or clientId, while prepaid, debit and
     * DPS always show.
     */
    public void addAccCard() {

        View mView = getLayoutInflater().inflate(R.layout.action_dialog_add_account_card, null, false);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AccountCardDetailsActivity.this);
        alertDialog.setCancelable(false);
        alertDialog.setView(mView);

        dialog = alertDialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.trans);

        if (!tempGeneralList.get(0).getCfId().equals("null")){
            mView.findViewById(R.id.account).setVisibility(View.GONE);
        }

        if (!tempGeneralList.get(0).getClientId().equals("null")){
            mView.findViewById(R.id.credit).setVisibility(View.GONE);
        }

        mView.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());

        // The addWithDes values account_number, credit_card and prepaid_card match the type
        // strings that getAccountNumber filters on.
        mView.findViewById(R.id.account).setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), AddAccountCardInputActivity.class);
            intent.putExtra("addWith", "Account");
            intent.putExtra("addWithDes", "account_number");
            startActivity(intent);
        });

        mView.findViewById(R.id.credit).setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), AddAccountCardInputActivity.class);
            intent.putExtra("addWith", "Credit Card");
            intent.putExtra("addWithDes", "credit_card");
            startActivity(intent);
        });

        mView.findViewById(R.id.prepaid).setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), AddAccountCardInputActivity.class);
            intent.putExtra("addWith", "Prepaid Card");
            intent.putExtra("addWithDes", "prepaid_card");
            startActivity(intent);
        });

        mView.findViewById(R.id.debitId).setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), AddAccountCardInputActivity.class);
            intent.putExtra("addWith", "Debit Card");
            intent.putExtra("addWithDes", "debit_card");
            startActivity(intent);
        });

        mView.findViewById(R.id.dps).setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), OpenDpsActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Fetches balances for the row captured in accId, type and accNo. An empty string means there
     * is no balance in that currency, and its label stays blank. Except for "fromSummaryClick",
     * balance rows are appended after the contact rows in nameValuePairArrayList. Only
     * "fromSummaryClick" opens the statement once
     * the balances arrive.
     */
    public void getAccountBalance(String string) {
        // Balances arrive through the callback after getAccountBalance has returned, so the
        // balance rows and the statement launch come later; clearing first keeps a previous row's
        // value from staying under a currency this row lacks.
        AccountNumberGenerator.getAccountBalance(this, accId, type, accNo, (availableBdt, availableUsd) -> {
            balanceEmpty();
            if (!availableUsd.equals("")) {
                mBinding.textUsdBalnce.setText("USD Balance");
                mBinding.balanceUSD.setText("USD "+Configuration.changeAnnotation(availableUsd));
                if (!string.equals("fromSummaryClick"))
                    nameValuePairArrayList.add(new LabelValuePairModel("Available Balance (USD)",
                        Configuration.changeAnnotation(availableUsd)));
            }
            if (!availableBdt.equals("")){
                mBinding.textAvlBalnce.setText("Available Balance");
                mBinding.balance.setText("BDT "+Configuration.changeAnnotation(availableBdt));
                if (!string.equals("fromSummaryClick"))
                    nameValuePairArrayList.add(new LabelValuePairModel("Available Balance (BDT)",
                        Configuration.changeAnnotation(availableBdt)));
            }
            if (string.equals("fromSummaryClick")) summaryView();
        });
    }

    /**
     * Records the row, then opens the statement at once if it is the row last passed to
     * onItemClick, whose balances are already loaded; otherwise it fetches balances first with
     * "fromSummaryClick". itemPosition is not updated here.
     */
    @Override
    public void onClick(View view, int position, String string) {
        accType = userAccountList.get(position).getAccountTypeCode();
        accId = userAccountList.get(position).getAccId();
        accNo = userAccountList.get(position).getAccountNo();
        type = userAccountList.get(position).getType();
        accName = userAccountList.get(position).getAccName();
        if (itemPosition == position) summaryView();
        else getAccountBalance("fromSummaryClick");
    }

    @Override
    public void onItemClick(int i, String string, String cardType) {
        nameValuePairArrayList.clear();
        accId = userAccountList.get(i).getAccId();
        accNo = userAccountList.get(i).getAccountNo();
        type = userAccountList.get(i).getType();

        itemPosition = i;
        if (cardType.equals("credit_card")) {
            nameValuePairArrayList.add(new LabelValuePairModel("Acc Type", "Credit Card"));
            nameValuePairArrayList.add(new LabelValuePairModel("Acc No.",
                    userAccountList.get(i).getAccName()));
        }else if (cardType.equals("prepaid_card")) {
            nameValuePairArrayList.add(new LabelValuePairModel("Acc Type", "Prepaid Card"));
            nameValuePairArrayList.add(new LabelValuePairModel("Acc No.",
                    userAccountList.get(i).getAccName()));
        }else {
            nameValuePairArrayList.add(new LabelValuePairModel("Acc Type",
                    userAccountList.get(i).getAccName()));

            nameValuePairArrayList.add(new LabelValuePairModel("Acc No.",
                    userAccountList.get(i).getAccountNo()));
        }
        nameValuePairArrayList.add(new LabelValuePairModel("Mobile No.",
                "+"+tempGeneralList.get(0).getUserMobileNo()));
        nameValuePairArrayList.add(new LabelValuePairModel("Email ID",
                tempGeneralList.get(0).getUserEmail()));

        nameValuePairArrayList.add(new LabelValuePairModel("Address",
                tempGeneralList.get(0).getBillingAddress()));
        getAccountBalance("fromItemClick");
    }

    @Override
    public void onDetailsClick(int i, String string) {
        // Passes the list object itself, so the dialog shows whatever onItemClick and any finished
        // balance fetch have put there.
        AccountDetailsDialog accountDetailsDialog = new AccountDetailsDialog(this, nameValuePairArrayList);
        accountDetailsDialog.show();
    }

    @Override
    public void onQRClick(int i, String string) {

        AccountQrShowDialog accountQrShowDialog = new AccountQrShowDialog(this, string);
        accountQrShowDialog.show();

    }

    /**
     * Picks the number sent to AccountStatementWithDateRange by the selected row's type; rows that
     * are neither account_number nor credit_card send accName. For credit cards accNo needs at
     * least 12 characters: a 16-digit number keeps characters 0 to 5 and 12 to 15, so six digits
     * become four stars.
     */
    public void summaryView() {
        Intent intent = new Intent(getBaseContext(), AccountStatementWithDateRange.class);
        if (Objects.equals(type, "account_number")) {
            intent.putExtra("accNo", accNo);
        } else if (type.equals("credit_card")) {
            // Credit card numbers are passed with the middle digits masked
            intent.putExtra("accNo", accNo.substring(0, 6) +
                    "****" + accNo.substring(12));
        } else intent.putExtra("accNo", accName);

        startActivity(intent);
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

    @Override
    public void onBackPressed() {
        backButtonPress();
    }

    /**
     * Leaves only when the buttonAction preference is "1" or there is no connection; otherwise it
     * stays and shows a wait toast. The system back key takes the same path through onBackPressed.
     */
    private void backButtonPress() {
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            super.onBackPressed();
        }else {
            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }
    }
}
