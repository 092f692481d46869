/*
 * Shows the Rocket menu screen as a three-column grid of four tiles: send money, add a
 * beneficiary, view beneficiaries and payment history. onCreate sets the shared
 * bankingmain_activity layout, initializeComponemt finds views and builds helpers, backButton
 * wires the top arrow, and populateList builds the tiles, which needs the recyclerView found
 * earlier. The activity is the tiles' ClickListener, so onClick turns a tile position into the
 * next screen and passes Rocket-specific extras to screens it shares with other wallets.
 * alert.sessionOut runs at start, on each resume and on each user interaction.
 */
package com.zenneto.cbbl.activity.walletSendMoney.rocket;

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

public class RocketTransferListActivity extends FragmentActivity implements ClickListener {

    //Assign Variable
    TextView labelUserName;
    SharedPreferencesClass storePreference;
    UserSingleTonDatabase database;
    String userName, data;

    //alert dialog class
    AlertDialogManager alert = new AlertDialogManager();
    InternetConnectionDetector internetDetector;
    private RecyclerView recyclerView;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bankingmain_activity);
        initializeComponemt();
        backButton();
        populateList();

    }

    /*****************************This method will initialize all xml part********************************************************************************/
    public void initializeComponemt() {
        database = UserSingleTonDatabase.getInstance();
        alert.sessionOut(getApplicationContext());
        labelUserName = (TextView) this.findViewById(R.id.title);
        recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);

        // The header title is the only text in the shared layout that this screen sets directly.
        labelUserName.setText("Rocket");
        internetDetector = new InternetConnectionDetector(this);
        storePreference = new SharedPreferencesClass(this);
        String[] titles = {"Transfer to Rocket", "Add bKash Beneficiary", "View bKash Beneficiary"};

    }

    //back Button
    public void backButton() {
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();

            }
        });
    }

    public void populateList() {
        // Forces the grid visible before it is filled, whatever visibility the shared layout gives
        // it.
        recyclerView.setVisibility(View.VISIBLE);
        // icons and titles are read in parallel by index, so tile i pairs icon i with title i.
        // Both arrays need at least the 4 entries the loop reads.
        int[] icons = {R.drawable.rocket_transfer, R.drawable.rocket_beneficiary_add, R.drawable.rocket_beneficiary_view, R.drawable.tuition_payment_history};
        String[] titles = {"Send Money to Rocket", "Add Rocket Beneficiary", "View Rocket Beneficiary", "Rocket Payment History"};
        List<ModelCardList> list = new ArrayList<ModelCardList>();
        for (int i = 0; i < 4; i++) {
            ModelCardList item = new ModelCardList(icons[i],
                    titles[i]);
            list.add(item);
        }
        CommonBillFundMFSItemListAdapter adapter = new CommonBillFundMFSItemListAdapter(this, list);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // With 3 columns, the 4 tiles fill one full row and a second row holding only the history
        // tile.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onClick(View v, int position, String value) {
        // Only the send tile checks the network and the account. The other tiles open their
        // screens directly.
        if (position == 0) {
            if (!internetDetector.isConnectedToInternet()) {
                alert.showAlertDialog(this, "Internet Connection Error", "Please connect to Internet", false);

            } else {
                // A stored cfId equal to the text "null" counts as no account, so an error dialog
                // is shown and SendMoney is not started.
                if (storePreference.getString("cfId").equals("null")) {
                    alert.showAlertDialog(this, getString(R.string.errorHeader), getString(R.string.nocasaaccount), false);
                } else {
                    Intent intent = new Intent(getApplicationContext(), SendMoney.class);
                    // SendMoney receives the tile title in wallet_type, the same extra the bKash
                    // screen fills with its own title.
                    intent.putExtra("wallet_type", "Send Money to Rocket");
                    startActivity(intent);
                }
            }
        }
        if (position == 1) {
            // The add and view screens receive rocket_extra_key set to true, and this activity
            // finishes, so going back from those screens does not return here.
            startActivity(new Intent(this, FundBeneficiaryAddActivity.class).putExtra("rocket_extra_key",true));
            finish();
        }
        if (position == 2) {
            startActivity(new Intent(this, FundBeneficiaryDeleteActivity.class).putExtra("rocket_extra_key",true));
            finish();
        }
        if (position == 3) {
            // Reuses BkashHistoryActivity and passes "Rocket" in HISTORY_MB. This tile does not
            // call finish, so back from history returns to this menu.
            startActivity(new Intent(this, BkashHistoryActivity.class).putExtra("HISTORY_MB","Rocket"));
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
        // Runs on every touch or key event, so sessionOut is called repeatedly while the user
        // works in this screen.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Both the arrow and the system back key come here, so leaving always opens MyWallet and drops
     * this screen from the stack.
     */
    private void goBack() {
        startActivity(new Intent(this, MyWallet.class));
        finish();
    }
}
