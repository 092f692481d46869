/*
 * Drives the fund transfer menu screen: a three-column grid of six tiles, a second list for
 * sub-options, and a WebView showing help text fetched from the server. Tiles 0 to 2 open a
 * transfer screen once a connectivity check passes. Tiles 3 to 5 fill the second list and record
 * the choice in selectionType, which handleClick later reads to map a row position to the screen
 * it opens. On create, a background thread downloads the help HTML and posts it back through
 * handler to the main thread for rendering. Both back paths clear the task and return to the
 * dashboard.
 */
package com.zenneto.cbbl.activity.fundtransfer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.adapters.MoreItemAdapter;
import com.zenneto.cbbl.adapters.creditCardAdapter.CommonBillFundMFSItemListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.interfaces.RecyclerItemViewListener;
import com.zenneto.cbbl.model.ModelCardList;
import com.zenneto.cbbl.model.MoreItemModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundTransferActivity extends AppCompatActivity implements ClickListener {

    InternetConnectionDetector internetDetector;
    TextView labelUserName;

    SharedPreferencesClass storePreference;

    /**
     * One dialog helper serves the connectivity alerts and the sessionOut calls made on create, on
     * resume and on every user interaction.
     */
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * data is written by the LoadResult thread and read only inside the runnable it posts to
     * handler, so the read happens after the write.
     */
    String data, userName;

    UserSingleTonDatabase database;
    HttpsClientsClass htttpsClients;
    WebView webView;
    private RecyclerView recyclerView, historyItemRcv;
    /**
     * Starts empty, so a tap on the second list matches no case in handleClick until a tile from 3
     * to 5 has set it.
     */
    private String selectionType = "";
    /**
     * A single list is reused for every sub-menu; setMoreItemAdapter clears it before refilling,
     * so entries never pile up across tile taps.
     */
    ArrayList<MoreItemModel> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bankingmain_activity);

        initializeComponemt();
        backButton();
        populateList();
        webView = findViewById(R.id.txt_demo);
        // Started only after webView is assigned, because the runnable that LoadResult posts
        // dereferences webView.
        Thread thread = new Thread(new LoadResult());
        thread.start();

    }

    /**
     * Rebuilds the second list for the chosen sub-menu and attaches a fresh adapter whose row taps
     * go to handleClick.
     */
    private void setMoreItemAdapter(String typ) {
        itemList.clear();
        // Any value other than "history" or "beneAdd" gets the two delete rows, so the final else
        // is the delete case.
        if (typ.equals("history")) {
            itemList.add(new MoreItemModel(R.drawable.fund_own_ac_transfer, "Own A/C Fund Transfer History"));
            itemList.add(new MoreItemModel(R.drawable.fund_cbbl_transfer, "CBBPLC A/C Fund Transfer History"));
            itemList.add(new MoreItemModel(R.drawable.fund_other_bank_transfer, "Other Bank Fund Transfer History"));
            itemList.add(new MoreItemModel(R.drawable.qr, "QR Payment History"));
        } else if (typ.equals("beneAdd")) {
            itemList.add(new MoreItemModel(R.drawable.fund_cbbl_transfer, "CBBPLC A/C Beneficiary Add"));
            itemList.add(new MoreItemModel(R.drawable.fund_other_bank_transfer, "Other Bank Beneficiary Add"));
        } else {
            itemList.add(new MoreItemModel(R.drawable.fund_cbbl_transfer, "CBBPLC A/C Beneficiary Delete"));
            itemList.add(new MoreItemModel(R.drawable.fund_other_bank_transfer, "Other Bank Beneficiary Delete"));
        }

        // Each row reports only its position, so the row order added above must match the case
        // numbers in handleClick.
        MoreItemAdapter mAdapter = new MoreItemAdapter(this, itemList, new RecyclerItemViewListener() {
            @Override
            public void onClick(int position) {
                handleClick(position);
            }
        });
        historyItemRcv.setLayoutManager(new LinearLayoutManager(this));
        historyItemRcv.setHasFixedSize(true);
        historyItemRcv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Maps a row position to a screen using the current selectionType, for example "beneAdd" with
     * position 1 opens the beneficiary add screen with type "otherAc". A position with no case, or
     * an unmatched selectionType, does nothing.
     */
    private void handleClick(int pos) {
        switch (selectionType) {
            case "history":
                switch (pos) {
                    case 0:
                        // The "fundTransferType" extra passed to the history screen is the only
                        // thing that differs between the four history rows.
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType", "Own"));
                        break;
                    case 1:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType", "CBBPLC"));
                        break;
                    case 2:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType", "Other"));
                        break;
                    case 3:
                        startActivity(new Intent(this, FundTransferHistoryActivity.class).putExtra("fundTransferType", "bKash QR"));
                        break;
                }
                break;
            case "beneAdd":
                switch (pos) {
                    case 0:
                        Intent cbblBeneAddIntent = new Intent(this, FundBeneficiaryAddActivity.class);
                        cbblBeneAddIntent.putExtra("beneficiary_type", "cbblAc");
                        cbblBeneAddIntent.putExtra("header_text", "CBBPLC A/C Beneficiary Add");
                        startActivity(cbblBeneAddIntent);
                        break;
                    case 1:
                        Intent otherBankBeneAddIntent = new Intent(this, FundBeneficiaryAddActivity.class);
                        otherBankBeneAddIntent.putExtra("beneficiary_type", "otherAc");
                        otherBankBeneAddIntent.putExtra("header_text", "Other Bank Beneficiary Add");
                        startActivity(otherBankBeneAddIntent);
                        break;
                }

                break;
            case "beneDelete":
                switch (pos) {
                    case 0:
                        // The delete screen receives the same "beneficiary_type" values as the add
                        // screen, "cbblAc" or "otherAc", but different header text.
                        Intent cbblBeneIntent = new Intent(this, FundBeneficiaryDeleteActivity.class);
                        cbblBeneIntent.putExtra("beneficiary_type", "cbblAc");
                        cbblBeneIntent.putExtra("header_text", "CBBPLC A/C Beneficiary");
                        startActivity(cbblBeneIntent);
                        break;
                    case 1:
                        Intent otherBankBeneIntent = new Intent(this, FundBeneficiaryDeleteActivity.class);
                        otherBankBeneIntent.putExtra("beneficiary_type", "otherAc");
                        otherBankBeneIntent.putExtra("header_text", "Other Bank Beneficiary");
                        startActivity(otherBankBeneIntent);
                        break;
                }

                break;
        }

    }

    public void initializeComponemt() {

        // Also calls sessionOut once during creation, before any layout lookups.
        database = UserSingleTonDatabase.getInstance();
        alert.sessionOut(getApplicationContext());
        htttpsClients = new HttpsClientsClass();

        labelUserName = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recycler_view);
        historyItemRcv = findViewById(R.id.recycler_view_history_item_details);

        labelUserName.setText("Fund Transfer");

        internetDetector = new InternetConnectionDetector(this);

        storePreference = new SharedPreferencesClass(this);

    }

    public void backButton() {
        // The toolbar back arrow does the same as onBackPressed, except that it does not call
        // finish().
        ImageView backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),
                        DashboardActivity.class);
                // CLEAR_TASK together with NEW_TASK drops this activity and everything beneath it
                // from the task, so the dashboard becomes its only screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("EXIT", true);
                startActivity(intent);
            }
        });
    }

    public void populateList() {
        recyclerView.setVisibility(View.VISIBLE);
        List<ModelCardList> list = new ArrayList<>();

        // arr and arr1 are parallel arrays read by the same index, and that index becomes the
        // position passed to onClick. Adding or reordering a tile means changing both arrays and
        // the branches in onClick.
        int[] arr = {R.drawable.fund_own_ac_transfer, R.drawable.fund_cbbl_transfer, R.drawable.fund_other_bank_transfer, R.drawable.fund_beneficiary_add, R.drawable.fund_beneficiary_delete, R.drawable.tuition_payment_history};

        String[] arr1 = {"Own A/C\nFund Transfer", "CBBPLC A/C\nFund Transfer", "Other Bank\nFund Transfer", "Add\nBeneficiary", "Delete\nBeneficiary", "Fund Transfer\nHistory"};

        for (int i = 0; i < arr.length; i++) {
            list.add(new ModelCardList(arr[i], arr1[i]));
        }

        CommonBillFundMFSItemListAdapter itemListAdapter = new CommonBillFundMFSItemListAdapter(this, list);
        itemListAdapter.setClickListener(this);
        recyclerView.setAdapter(itemListAdapter);

        // Three columns, so the six tiles form two rows: transfer types on the first and
        // beneficiary and history options on the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

    }
    /**
     * Grid tile handler. Positions 0, 1, 2 and 5 check connectivity first and stop with an alert
     * if offline. Positions 3 and 4 skip that check because they only change what the local list
     * shows.
     */
    @Override
    public void onClick(View view, int position, String value) {

        if (position == 0) {
            if (!internetDetector.isConnectedToInternet()) {
                alert.showAlertDialog(FundTransferActivity.this,
                        "Internet Connection Error",
                        "Please connect to Internet", false
                );
                return;
            }
            // Hides any sub-menu and brings back the help WebView before leaving, so this screen
            // looks unchanged when the user returns.
            historyItemRcv.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            Intent intent = new Intent(FundTransferActivity.this, FundOwnTransferTransactionActivity.class);
            startActivity(intent);
        }
        if (position == 1) {
            if (!internetDetector.isConnectedToInternet()) {
                alert.showAlertDialog(FundTransferActivity.this,
                        "Internet Connection Error",
                        "Please connect to Internet", false
                );
                return;
            }
            historyItemRcv.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            Intent intent = new Intent(FundTransferActivity.this, FundEBLTransferTransactionActivity.class);
            startActivity(intent);
        }
        if (position == 2) {
            if (!internetDetector.isConnectedToInternet()) {
                alert.showAlertDialog(FundTransferActivity.this,
                        "Internet Connection Error",
                        "Please connect to Internet", false
                );
                return;
            }
            historyItemRcv.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            Intent intent = new Intent(FundTransferActivity.this, FundOtherTransferTransactionActivity.class);
            startActivity(intent);
        }
        if (position == 5) {
            if (!internetDetector.isConnectedToInternet()) {
                alert.showAlertDialog(FundTransferActivity.this,
                        "Internet Connection Error",
                        "Please connect to Internet", false
                );
                return;
            }
            // The history sub-menu replaces the help text: the list is shown and the WebView is
            // hidden.
            historyItemRcv.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            selectionType = "history";
            setMoreItemAdapter("history");


        }
        if (position == 3) {
            // Here the list is built before selectionType is set, the reverse of position 5.
            // Either order works because handleClick reads selectionType only when a row is tapped
            // later.
            setMoreItemAdapter("beneAdd");
            selectionType = "beneAdd";
            historyItemRcv.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        if (position == 4) {
            setMoreItemAdapter("beneDelete");
            selectionType = "beneDelete";
            historyItemRcv.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs off the main thread, does the blocking network read and JSON parse, and hands the
     * outcome to the main thread through handler.
     */
    private class LoadResult implements Runnable {

        /**
         * Stays empty on success. On failure it becomes "JSONException" or "Exception", and the
         * posted runnable then leaves the WebView untouched.
         */
        String Result = "";

        @Override
        public void run() {

            handler.post(new Runnable() {
                @Override
                public void run() {

                }
            });

            try {

                // The machine_name query parameter picks which content block the server returns,
                // here the one for fund transfer.
                URL url = new URL(Configuration.BASE_URL + "api/get_app_content?machine_name=fund_transfer");
                InputStream stream = htttpsClients.getSSLVerifier(getBaseContext(), url);
                StringBuilder sBuilder = new StringBuilder();
                try {
                    BufferedReader bufReader = new
                            BufferedReader(new InputStreamReader(stream, "UTF-8"), 8);

                    String line = null;
                    while ((line = bufReader.readLine()) != null) {
                        sBuilder.append(line);
                    }
                } finally {
                    // Closes the stream even when reading throws. The exception still reaches the
                    // outer catch blocks.
                    stream.close();
                }
                String serverResponse = sBuilder.toString();
                Log.e("serverResponse", "get from server: " + serverResponse);
                JSONObject mainJsonObject = new JSONObject(serverResponse);
                JSONArray jsonArray = mainJsonObject.getJSONArray("data");
                // Only the first element of "data" is used. An empty array makes getJSONObject
                // throw, which sets Result to "JSONException".
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                data = jsonObject.getString("helpText");
            } catch (JSONException e) {
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            }
            // View changes must run on the main thread, so the result is applied through handler
            // and not from this worker thread.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // Written before the failure check, so "buttonAction" is set to "1" whether or
                    // not the fetch succeeded.
                    storePreference.putString("buttonAction", "1");


                    if (Result.equals("JSONException") || Result.equals("Exception")) {
                        return;
                    }
                    webView.setVisibility(View.VISIBLE);
                    // A color of 0 is fully transparent ARGB, so the screen background shows
                    // through behind the HTML.
                    webView.setBackgroundColor(0);
                    webView.loadData(data, "text/html", "UTF-8");
                }
            });

        }
    }

    /**
     * Created by the no-argument constructor while the activity is being constructed on the main
     * thread, so it posts to the main looper. As a field initializer it exists before onCreate
     * starts the thread that uses it.
     */
    private final Handler handler = new Handler();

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
     * Replaces the default back behaviour: it opens the dashboard as the only screen in a new task
     * and then finishes this activity.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(getApplicationContext(),
                DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXIT", true);
        startActivity(intent);
        finish();

    }
}
