/*
 * Shows the statement for one account or card whose details arrive as intent extras, and loads its
 * transactions from the server in onCreate. The type extra chooses both the header and the
 * endpoint: account_number uses the account statement URL, anything else the card statement URL
 * with a masked number and optional BDT and USD balances. getStatementData posts the ids with
 * empty date bounds, parses the JSON array reply into AccountCardStatementModel rows with dates
 * reformatted by dateFormat, and binds them to the RecyclerView. The progress callbacks swap the
 * balance view for a spinner while the request runs.
 */
package com.zenneto.cbbl.activity.myAccountCardAndStatement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.adapters.AccountCardStatementAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.databinding.ActivityAccountCardStatementBinding;
import com.zenneto.cbbl.model.AccountCardStatementModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountCardStatementActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ActivityAccountCardStatementBinding mBinding;

    private List<AccountCardStatementModel> list = new ArrayList<>();
    /**
     * Filled from intent extras in initializeComponent; statementUrl is chosen there and read by
     * getStatementData.
     */
    String accId, accNo, type, productName, accountType, balance, statementUrl, balanceUSD;
    int itemPosition;
    AlertDialogManager alert = new AlertDialogManager();
    JSONArray jsonArray;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_card_statement);
        initializeComponent();
        initializeClickEvents();
        // Must run after initializeComponent, which sets statementUrl, type and the ids this
        // request sends.
        getStatementData();
    }

    private void initializeComponent() {

        recyclerView = findViewById(R.id.recycler_view);
        Intent intent = getIntent();
        accNo = intent.getStringExtra("accNo");
        accId = intent.getStringExtra("accID");
        productName = intent.getStringExtra("productName");
        accountType = intent.getStringExtra("accType");
        balance = intent.getStringExtra("balance");
        type = intent.getStringExtra("type");
        mBinding.balanceUSD.setText("");
        mBinding.textUsdBalnce.setText("");
        mBinding.textAvlBalnce.setText("");
        mBinding.balance.setText("");

        // The type extra must be present, since it is compared here without a null check.
        if (type.equals("account_number")){
            mBinding.textProduct.setText(productName);
            mBinding.textAcc.setText(accNo);
            mBinding.balance.setText(balance);
            mBinding.textAvlBalnce.setText("Available Balance");
            statementUrl = Configuration.BASE_URL + "info_pull/get_account_statement";

        }else {
            if (type.equals("credit_card"))
            mBinding.textProduct.setText("Credit Card");
            else if (type.equals("prepaid_card"))
                mBinding.textProduct.setText("Prepaid Card");
            mBinding.textAcc.setText(Configuration.getMaskingString(accNo));
            balanceUSD = intent.getStringExtra("balanceUSD");

            // For cards, the balance and balanceUSD extras must be non-null; an empty string
            // leaves that balance and its label blank.
            if (!balance.isEmpty()){
                mBinding.balance.setText(balance);
                mBinding.textAvlBalnce.setText("Available Balance");
            }

            if (!balanceUSD.isEmpty()){
                mBinding.balanceUSD.setText(balanceUSD);
                mBinding.textUsdBalnce.setText("USD Balance");
            }

            statementUrl = Configuration.BASE_URL + "api_cards/get_card_statement";
        }
    }

    private void initializeClickEvents() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void getStatementData() {
        List<NameValuePair> nameValuePairs = new ArrayList<>(20);

        // from_date and to_date are sent as empty strings, so this screen gives no date range.
        nameValuePairs.add(new BasicNameValuePair("accId", accId));
        nameValuePairs.add(new BasicNameValuePair("type", type ));
        nameValuePairs.add(new BasicNameValuePair("acc_no", accNo));
        nameValuePairs.add(new BasicNameValuePair("from_date", ""));
        nameValuePairs.add(new BasicNameValuePair("to_date", ""));

        new PostRequestWithLoginCred(AccountCardStatementActivity.this, statementUrl, nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                Log.e("response", "response: " + response);
                try {
                    // The reply must be a JSON array; a JSONException stops parsing, keeps the
                    // rows already added to list and leaves the adapter unbound.
                    jsonArray = new JSONArray(response);
                    for(int i = 0; i < jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String tranId 			 = jsonObject.getString("tranId");
                        // This local type is the transaction's own type and shadows the field,
                        // which is why the screen's type is read as
                        // AccountCardStatementActivity.this.type below.
                        String type 			 = jsonObject.getString("type");
                        String amount 			 = jsonObject.getString("amount");
                        String particular 		 = jsonObject.getString("particular");
                        String currency 		 = jsonObject.getString("currency");

                        String date;
                        if (AccountCardStatementActivity.this.type.equals("account_number")) {
                            String postDate = jsonObject.getString("post_date");
                            date = dateFormat(postDate, AccountCardStatementActivity.this.type);
                        } else {
                            // Card dates use a T separator; replacing it with a space gives
                            // yyyy-MM-dd HH:mm:ss, which matches dateFormat's card split at index
                            // 10 and 11.
                            String postDate = jsonObject.getString("date").replace("T", " ");
                            date = dateFormat(postDate, AccountCardStatementActivity.this.type);
                        }
                        // list is only appended to, never cleared, so each parsed reply adds to
                        // the rows already held.
                        list.add(new AccountCardStatementModel(tranId, type, amount, particular, date, currency));
                    }

                    recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                    AccountCardStatementAdapter adapter = new AccountCardStatementAdapter(getBaseContext(), list);
                    recyclerView.setAdapter(adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getErrorResponse(String errorCode, String msg) {

            }

            @Override
            public void showProgressbar() {
                invisibleLayout();

            }

            @Override
            public void hideProgressbar() {
                visibleLayout();
            }
        });

    }

    /**
     * Splits the input at fixed positions: for accounts the first 11 characters are the date and
     * the time starts at index 12; for cards the first 10 are the date and the time starts at
     * index 11. For accounts the input is dd-MMM-yyyy HH:mm:ss, and the time becomes a
     * 12-hour clock, e.g. 14:05:00 becomes 02:05 PM. Inputs shorter than these positions throw.
     */
    public String dateFormat(String date, String type){

        String returnDate = "";

        if (type.equals("account_number")){
            String postedDate = Configuration.getFormatedDateTime(date.substring(0, 11),
                    "dd-MMM-yyyy", "dd-MMM-yyyy");
            String postedTime = Configuration.getFormatedDateTime(date.substring(12),
                    "HH:mm:ss", "hh:mm a");
            returnDate = postedDate+" "+postedTime;
        }else {
            String postedDate = Configuration.getFormatedDateTime(date.substring(0, 10),
                    "yyyy-MM-dd", "dd-MMM-yyyy");
            String postedTime = Configuration.getFormatedDateTime(date.substring(11),
                    "HH:mm:ss", "hh:mm a");
            returnDate = postedDate+" "+postedTime;
        }

        return returnDate;
    }

    /**
     * Called while the request runs; only the BDT balance view is hidden, and the USD balance
     * stays visible.
     */
    public void invisibleLayout() {
        mBinding.balance.setVisibility(View.GONE);
        mBinding.progressBar2.setVisibility(View.VISIBLE);
    }

    public void visibleLayout() {
        mBinding.balance.setVisibility(View.VISIBLE);
        mBinding.progressBar2.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut( getApplicationContext() );
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut( getApplicationContext() );
    }
}
