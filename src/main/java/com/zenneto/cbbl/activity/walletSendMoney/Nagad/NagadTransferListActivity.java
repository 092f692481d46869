/*
 * Presents a menu of Nagad wallet actions as a four-item grid and routes each tap by its position.
 * The transfer item checks connectivity and a stored cfId before opening SendMoney. The
 * beneficiary items start the shared fund-transfer screens and finish this activity, while the
 * history item leaves it on the back stack. Back explicitly starts MyWallet and finishes this
 * screen, and alert.sessionOut is called on create, on resume and on each user interaction.
 */
package com.zenneto.cbbl.activity.walletSendMoney.Nagad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryAddActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryDeleteActivity;
import com.zenneto.cbbl.activity.history.bkash.BkashHistoryActivity;
import com.zenneto.cbbl.activity.walletSendMoney.MyWallet;
import com.zenneto.cbbl.activity.walletSendMoney.SendMoney;
import com.zenneto.cbbl.adapters.creditCardAdapter.CommonBillFundMFSItemListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.ModelCardList;

import java.util.ArrayList;
import java.util.List;

public class NagadTransferListActivity extends FragmentActivity implements ClickListener {

    TextView labelUserName;
    String userName;
    UserSingleTonDatabase database;
    InternetConnectionDetector internetDetector;
    AlertDialogManager alert = new AlertDialogManager();
    private RecyclerView recyclerView;
    String data;
    SharedPreferencesClass storePreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bankingmain_activity);
        // Must run before populateList and any click, because it sets recyclerView,
        // internetDetector and storePreference.
        initializeComponemt();
        backButton();
        populateList();
    }

    public void initializeComponemt() {
        database = UserSingleTonDatabase.getInstance();
        alert.sessionOut(getApplicationContext());
        labelUserName = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recycler_view);
        labelUserName.setText("Nagad");
        String[] gridViewItemLables = {"Transfer to Nagad", "Add Beneficiary", "View Beneficiary"};
        internetDetector = new InternetConnectionDetector(NagadTransferListActivity.this);
        storePreference = new SharedPreferencesClass(NagadTransferListActivity.this);
    }

    public void backButton() {
        ImageView backbutton = findViewById(R.id.back);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goBack();
            }
        });
    }

    public void populateList() {
        recyclerView.setVisibility(View.VISIBLE);
        // icon and name are parallel arrays; the loop below indexes icon by name's length, so both
        // need the same size (four here) or an ArrayIndexOutOfBoundsException follows.
        int[] icon = {R.drawable.nagad_trnsfer, R.drawable.nagad_beneficiary_add, R.drawable.nagad_beneficiary_view, R.drawable.tuition_payment_history};
        String[] name = {"Transfer to Nagad", "Add Beneficiary", "View Beneficiary", "Payment History"};
        List<ModelCardList> list = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            list.add(new ModelCardList(icon[i], name[i]));
        }
        CommonBillFundMFSItemListAdapter adapter = new CommonBillFundMFSItemListAdapter(NagadTransferListActivity.this, list);
        adapter.setClickListener(NagadTransferListActivity.this);
        recyclerView.setAdapter(adapter);
        // With three columns and four items, the first row holds three entries and Payment History
        // wraps alone onto a second row.
        GridLayoutManager manager = new GridLayoutManager(NagadTransferListActivity.this, 3);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onClick(View view, int position, String name) {
        // Positions follow the name array order: 0 is transfer, 1 is add beneficiary, 2 is view
        // beneficiary and 3 is payment history.
        if (position == 0) {
            if (internetDetector.isConnectedToInternet()) {
                // A stored cfId equal to the literal string "null" shows the
                // errorHeader/nocasaaccount dialog instead of opening SendMoney.
                if (storePreference.getString("cfId").equals("null")) {
                    alert.showAlertDialog(NagadTransferListActivity.this, getString(R.string.errorHeader), getString(R.string.nocasaaccount), false);
                } else {
                    Intent intent = new Intent(getApplicationContext(), SendMoney.class);
                    // The wallet_type here is a display label, whereas MyWallet passes the bare
                    // wallet name.
                    intent.putExtra("wallet_type", "Send Money to Nagad");
                    startActivity(intent);
                }
            } else {
                alert.showAlertDialog(NagadTransferListActivity.this, "Internet Connection Error", "Please connect to Internet", false);
            }
        }
        // These are separate if statements rather than else-if, but the positions are distinct, so
        // at most one branch runs per click.
        if (position == 1) {
            // The boolean extra nagad is set to true, and this menu is finished so it is dropped
            // from the back stack.
            startActivity(new Intent(NagadTransferListActivity.this, FundBeneficiaryAddActivity.class).putExtra("nagad", true));
            finish();
        }

        if (position == 2) {
            startActivity(new Intent(NagadTransferListActivity.this, FundBeneficiaryDeleteActivity.class).putExtra("nagad", true));
            finish();
        }
        if (position == 3) {
            // Reuses BkashHistoryActivity, with HISTORY_MB set to "Nagad". This menu is not
            // finished here, so back from the history screen returns to it.
            startActivity(new Intent(NagadTransferListActivity.this, BkashHistoryActivity.class).putExtra("HISTORY_MB", "Nagad"));
        }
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
        goBack();
    }

    private void goBack() {
        // Starts MyWallet explicitly instead of relying on the back stack, then finishes this
        // screen.
        Intent callDashboard = new Intent(NagadTransferListActivity.this, MyWallet.class);
        startActivity(callDashboard);
        finish();
    }
}
