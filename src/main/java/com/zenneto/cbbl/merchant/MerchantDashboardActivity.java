/*
 * Shows a merchant's available balance and a paged, date-filtered list of fund transfers for a
 * chosen terminal, and lets e-commerce merchants flag a transfer for dispute. onCreate wires the
 * views and listeners and starts one balance fetch. The terminal spinner, refresh button, date
 * pickers and show-more button each start a statement fetch on a new thread. Each fetch posts form
 * pairs through HttpsClientsClass, parses the JSON reply and hands its results back to the UI
 * thread through a single Handler. The loaders share fields such as Result, is1 and the paging
 * counters, and a successful dispute update reloads the first statement page.
 */
package com.zenneto.cbbl.merchant;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.tbl.merchant.DisputeConfirmDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MerchantDashboardActivity extends AppCompatActivity {
    TextView header, address, showmore;
    ImageView refresh, back;
    private String availableBalance;
    /**
     * Raw strings from the last statement reply; total is parsed as an integer by the show-more
     * check and by the paging step after each page.
     */
    String isSuccess, total;
    AlertDialogManager alert = new AlertDialogManager();
    InternetConnectionDetector internetDetector = new InternetConnectionDetector(this);
    SharedPreferencesClass storePreference;
    TerminalInfo terminalInfo;
    TerminalTypeAdapter terminalTypeAdapter;
    UserSingleTonDatabase database;
    /**
     * Response streams: is belongs to the balance loader, while is1 is shared by the statement and
     * dispute loaders. Each loader closes its stream after reading it, or in its catch block when
     * something fails.
     */
    InputStream is, is1;
    String url;
    BlowfishTest blowfishTest = new BlowfishTest();
    HttpsClientsClass htttpsClients = new HttpsClientsClass();
    private Spinner terminalSpinner;
    private TerminalInfo[] terminalNameArray;
    /**
     * Created while the activity is constructed on the main thread, so every runnable the worker
     * loaders post through it runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private ProgressBar progressBar;
    /**
     * Set to "Exception" by whichever background loader failed most recently and reset to empty on
     * success; each loader's final UI post reads it to decide whether to show the generic error
     * dialog.
     */
    String Result = "";
    String warning = "";
    /**
     * Rows currently shown. It is changed only inside handler posts on the UI thread, while the
     * loader builds each page in a local list first.
     */
    private ArrayList<ShowAccDetailsModel> StatementLis = new ArrayList<>();
    ArrayList<TerminalInfo> tempTerminalInfoListFromDb = new ArrayList<>();
    private MerchantStatementAdapter adapter;
    String  terminal_id = "";
    String statementurl;

    private TextView balanceTV;
    /**
     * True while the spinner is on its first entry. Refresh and date changes skip the statement
     * fetch then, because no terminal has been chosen.
     */
    boolean isZeroIndex = true;
    private String  disputeMsg;
    private boolean isDisputedSuccess;
    /**
     * Paging cursor: offset counts rows already requested and limit is the page size. Every fresh
     * load resets them to 0 and 5, and each page that leaves rows on screen adds limit to offset.
     */
    int offset = 0;
    int limit = 0;
    SimpleDateFormat df;
    /**
     * Picked dates parsed back from their yyyy-MM-dd text, so they hold midnight and compare by
     * day only; the pickers use them to keep From not after To.
     */
    Date FromDate, toDate;
    /**
     * Last accepted dates, sent to the server and restored by a picker when a choice is rejected.
     */
    String fromDateString, toDateString;
    Button fromDateBtn, toDateBtn;
    private String disputeRemarks;
    /**
     * When true the next statement page is appended. Every path except show more sets it to false,
     * so the reply replaces the list.
     */
    boolean showMoreClickedDontClearList = false;
    /**
     * Row chosen for dispute; set on the UI thread together with disputeRemarks just before
     * DisputePost starts and reads both.
     */
    private ShowAccDetailsModel selectedStatement;
    private RecyclerView statementRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_details);
        storePreference = new SharedPreferencesClass(MerchantDashboardActivity.this);

        header = findViewById(R.id.header);
        // Name and address are read from preferences, not fetched from the server.
        header.setText(storePreference.getString("merchantName"));

        address = findViewById(R.id.address);
        address.setText(storePreference.getString("merchantAddress"));
        refresh = findViewById(R.id.refresh);
        back = findViewById(R.id.back);
        balanceTV = findViewById(R.id.balance);

        showmore = findViewById(R.id.showmore);
        terminalSpinner = (Spinner) findViewById(R.id.terminal_name_spinner);
        fromDateBtn = findViewById(R.id.from_date_btn);
        toDateBtn = findViewById(R.id.to_date_btn);

        database = UserSingleTonDatabase.getInstance();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAction();
            }
        });
        progressBar = findViewById(R.id.progressBar);
        statementRV = findViewById(R.id.statement_details_RV);

        setDateToBtnText();


        //add spinner adapter in this list
        tempTerminalInfoListFromDb = database.getTerminalInfoList();
        url = Configuration.BASE_URL + "api_merchant_accounts/get_merchant_info";
        // The merchant id travels in the query string; the terminal, dates and paging go in the
        // POST body built by MerchantStatement.
        statementurl = Configuration.BASE_URL + "api_merchant_accounts/get_merchant_fund_transfer_list" +
                "?merchantId=" + storePreference.getString("merchantId");

        // With no connection the method returns here, so the spinner, show-more and date listeners
        // are never attached and no balance fetch starts; only the back button stays active.
        if (!internetDetector.isConnectedToInternet()) {
            alert.showAlertDialog(MerchantDashboardActivity.this,
                    "Internet Connection Error",
                    "Please connect to Internet", false);
            return;
        } else {

            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // check for Internet status
                    if (!internetDetector.isConnectedToInternet()) {
                        // Internet Connection is not present
                        alert.showAlertDialog(MerchantDashboardActivity.this,
                                "Internet Connection Error",
                                "Please connect to Internet", false);

                    } else {

                        // Refresh reloads only the statement, from the first page, and only after
                        // a real terminal is selected; the balance is not fetched again.
                        if(!isZeroIndex){
                            offset=0;
                            limit=5;
                            showMoreClickedDontClearList = false;
                            // perform onclick action (server request) here
                            Thread balance = new Thread(new MerchantStatement());
                            balance.start();
                        }

                    }
                }
            });
        }

        // terminalTypeSpinner runs before any selection can fire, because it creates the
        // placeholder statement adapter that the first-entry branch notifies.
        terminalTypeSpinner();
        showMoreAction();
        fromDateAndToDateBtnClick();
        Thread balance = new Thread(new MerchantBalance());
        balance.start();

    }

    public void showMoreAction(){

        showmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // total comes from the last statement reply. With total 12 and page size 5, offset
                // is 5 after the first page and 10 after the second, so the button stays; after
                // the third it is 15 and the loader hides it.
                if(offset<(Integer.valueOf(total))) {
                    showMoreClickedDontClearList = true;
                    // Disabled until the loader's final UI post enables it again, so repeated taps
                    // can't start overlapping requests for the same offset.
                    showmore.setEnabled(false);
                    Thread balance = new Thread(new MerchantStatement());
                    balance.start();
                }else{
                    // Reached once every row is loaded; hides the button without making a request.
                    showmore.setVisibility(View.GONE);
                }
            }
        });
    }

    private void fromDateAndToDateBtnClick(){

        fromDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateBtnOnClickDatePicker();
            }
        });

        toDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDateBtnOnClickDatePicker();
            }
        });

    }

    /**
     * Starts both ends of the range at today. Parsing the formatted text drops the time of day, so
     * later comparisons with picked dates work per day.
     */
    private void setDateToBtnText(){

        //get the date
        Calendar cl = Calendar.getInstance();
        df = new SimpleDateFormat("yyyy-MM-dd");
        fromDateString = df.format(cl.getTime());
        toDateString = df.format(cl.getTime());

        try{
            FromDate = df.parse(df.format(cl.getTime()));
            toDate = df.parse(df.format(cl.getTime()));
        }catch (Exception e){
            Toast.makeText(MerchantDashboardActivity.this, "parse exception", Toast.LENGTH_SHORT).show();
        }

        fromDateBtn.setText(fromDateString);
        toDateBtn.setText(toDateString);

    }

    private void terminalTypeSpinner() {
        // Array order follows the stored terminal list; the selection listener treats index 0 as
        // the no-terminal entry.
        terminalNameArray = tempTerminalInfoListFromDb.toArray(new TerminalInfo[tempTerminalInfoListFromDb.size()]);
        terminalTypeAdapter = new TerminalTypeAdapter(this, R.layout.custom_spinner, terminalNameArray);
        terminalSpinner.setAdapter(terminalTypeAdapter);
        // Placeholder adapter, so notifyDataSetChanged has a target before the first page builds
        // the real one.
        adapter = new MerchantStatementAdapter();
        spinnerSelectedListener();
    }

    private void spinnerSelectedListener() {

        terminalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any new selection restarts paging at the first page of five and makes the reply
                // replace the list.
                offset = 0;
                limit = 5;
                showMoreClickedDontClearList = false;
                if(position>0){
                    isZeroIndex = false;
                    terminalInfo = terminalTypeAdapter.getItem(position);
                    terminal_id = terminalInfo.getTerminalId();

                    // Reads the dates from the button text, which the pickers keep equal to the
                    // accepted strings.
                    fromDateString = fromDateBtn.getText().toString();
                    toDateString = toDateBtn.getText().toString();

                    Thread balance = new Thread(new MerchantStatement());
                    balance.start();

                }else{
                    // The first entry clears the rows and marks that no terminal is chosen, so
                    // refresh and date picks stop fetching.
                    isZeroIndex = true;
                    StatementLis.clear();
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * custom adapter for the spinner
     */

    public class TerminalTypeAdapter extends ArrayAdapter<TerminalInfo> {

        TerminalInfo[] terminalInfos;

        public TerminalTypeAdapter(Context context, int resource, TerminalInfo[] objects) {
            super(context, resource, objects);
            terminalInfos = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a fresh row on every call, for both the closed spinner and its drop-down, and
         * shows only the terminal name; convertView is not reused.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView text_main = (TextView) row.findViewById(R.id.text_main_seen);
            text_main.setText(terminalInfos[position].getTerminalName());
            return row;
        }

    }

    /**
     * Loads one page of fund transfers for terminal_id between the chosen dates. The request and
     * parsing run on the worker thread, while list changes, paging and the adapter rebuild happen
     * in the final handler post.
     */
    private class MerchantStatement implements Runnable{

        @Override
        public void run() {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    progressBar.setVisibility(View.VISIBLE);
                    // buttonAction in preferences is "0" while a request runs and goes back to "1"
                    // when it ends; all three loaders follow this pattern.
                    storePreference.putString("buttonAction", "0");
                }
            });
            final ArrayList<ShowAccDetailsModel> page = new ArrayList<>();
            try {

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);

                nameValuePairs.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                nameValuePairs.add(new BasicNameValuePair("v_code", Configuration.V_CODE));
                nameValuePairs.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));
                nameValuePairs.add(new BasicNameValuePair("g_code", Configuration.G_CODE));
                nameValuePairs.add(new BasicNameValuePair("terminal_id", terminal_id));

                nameValuePairs.add(new BasicNameValuePair("from_date", fromDateString));
                nameValuePairs.add(new BasicNameValuePair("to_date", toDateString));
                nameValuePairs.add(new BasicNameValuePair("offset", String.valueOf(offset)));
                nameValuePairs.add(new BasicNameValuePair("limit", String.valueOf(limit)));
                URL urL = new URL(statementurl);


                is1 = htttpsClients.getSSLPostVerifier(getBaseContext(), urL, nameValuePairs);

                Log.e("Input Stream", is1.toString());
                // The reply is decoded as ISO-8859-1, and its lines are joined without separators
                // before JSON parsing.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is1,"iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {

                    sb.append(line);

                }
                // Close Stream
                if(is1 != null)
                {
                    is1.close();
                }
                serverResposnse1 = sb.toString();
                Log.e("get from server: ", serverResposnse1);

                JSONObject jsonObject = new JSONObject(serverResposnse1);
                isSuccess = jsonObject.getString("success");
                // total is read before the success check, so a reply without it goes to the
                // Exception path even when success is false.
                total = jsonObject.getString("total");

                // success is compared as the string "true". Any other value stores msg as the
                // warning and leaves the page empty.
                if (isSuccess.equals("true")) {

                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    for(int p=0;p<jsonArray.length();p++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(p);

                        // The value is unused, but the call still throws when transferId is
                        // missing, so the whole page fails.
                        jsonObject1.getString("transferId");

                        // getString throws when a key is missing, so one incomplete row ends the
                        // load with the generic error dialog. The rows already shown stay as they
                        // were.
                        String creationDtTm = jsonObject1.getString("creationDtTm");

                        String fromAccNo = jsonObject1.getString("fromAccNo");

                        String amount = jsonObject1.getString("amount");

                        String narration = jsonObject1.getString("narration");

                        String crossRefNo = jsonObject1.getString("crossRefNo");

                        String qrtId = jsonObject1.getString("qrtId");

                        String disputed = jsonObject1.getString("disputed");

                        ShowAccDetailsModel adpt = new ShowAccDetailsModel(creationDtTm,
                                amount,
                                crossRefNo,
                                narration,
                                fromAccNo);
                        adpt.setDisputed(disputed);
                        adpt.setQrtID(qrtId);
                        page.add(adpt);
                    }
                } else{
                    warning  = jsonObject.getString("msg");
                }

                // Var Result is empty if no exception occurred
                Result = "";

            }catch(Exception e){
                // Any failure, whether network, JSON or a missing key, lands here. The partly
                // built page is dropped because the UI post skips the merge on Exception.
                Result = "Exception";
                try { if (is1 != null) is1.close(); } catch (Exception ignored) { }


            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    storePreference.putString("buttonAction", "1");
                    showmore.setEnabled(true);
                    // A new selection, refresh or date change replaces the list. Show more keeps
                    // it, so the new page is added after the rows already shown.
                    if (!Result.equals("Exception")) {
                        if(!showMoreClickedDontClearList){
                            StatementLis.clear();
                        }
                        StatementLis.addAll(page);
                    }

                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(MerchantDashboardActivity.this,
                                getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    }else if (!StatementLis.isEmpty()) {
                        // Paging advances whenever rows are on screen. On show more, a reply with
                        // no new rows still counts, so offset grows by limit and the total check
                        // may hide the button.
                        offset+=limit;

                        if(offset>=(Integer.valueOf(total))) {
                            showmore.setVisibility(View.GONE);
                        }else{
                            showmore.setVisibility(View.VISIBLE);
                        }

                        // The layout manager and adapter are rebuilt for every page, and each
                        // adapter wraps the whole StatementLis.
                        statementRV.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                        // The dispute button is offered only when the stored category is exactly
                        // "ecommerce".
                        boolean addDisputeButton = storePreference.getString("merchantCategory").equals("ecommerce");

                        adapter = new MerchantStatementAdapter(StatementLis, getBaseContext(),addDisputeButton, new MerchantStatementAdapter.OnClickMerchantItem() {
                            @Override
                            public void onDisputeClick(final int position) {

                                SweetAlertDialog pDialog = new SweetAlertDialog(MerchantDashboardActivity.this, SweetAlertDialog.WARNING_TYPE);
                                pDialog.setTitleText("Dispute Confirmation")
                                        .setContentText("<p>Do you really want to tag this transaction for dispute resolution?</p>")
                                        .setConfirmText("Yes")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(final SweetAlertDialog sDialog) {
                                                DisputeConfirmDialog dialog = new DisputeConfirmDialog();
                                                dialog.setRemarkListener(new DisputeConfirmDialog.RemarkListener() {
                                                    @Override
                                                    public void getRemarks(String remarks) {

                                                        disputeRemarks = remarks;
                                                        // position is the adapter's row index, looked up in
                                                        // StatementLis at the moment the remarks arrive.
                                                        selectedStatement = StatementLis.get(position);

                                                        Log.e("remarks_tag", remarks);

                                                        Thread disputeUpdater = new Thread(new DisputePost());
                                                        disputeUpdater.start();
                                                        sDialog.dismiss();

                                                    }
                                                });
                                                dialog.show(getSupportFragmentManager(), null);
                                            }
                                        })
                                        .setCancelButton("No", null)
                                        .show();

                            }
                        });
                        statementRV.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        // Fund Transfer Account details fetch failed...
                        alert.showAlertDialog(MerchantDashboardActivity.this,
                                "Attention!", warning, false);
                        // Reached only when StatementLis is empty after the merge, for example a
                        // fresh load whose reply was unsuccessful or had no rows; notifying
                        // removes the cleared rows from the screen.
                        adapter.notifyDataSetChanged();

                    }
                }
            });


        }
    }

    /**
     * Last raw replies, kept in fields and logged; serverResposnse1 is written by both the
     * statement and the dispute loaders.
     */
    String serverResposnse;
    String serverResposnse1;
    /**
     * Fetches the merchant's available balance, started once from onCreate. Its result only sets
     * balanceTV or shows the error dialog.
     */
    private class MerchantBalance implements Runnable{

        @Override
        public void run() {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    storePreference.putString("buttonAction", "0");
                    progressBar.setVisibility(View.VISIBLE);
                }
            });
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);


                nameValuePairs.add(new BasicNameValuePair("merchant_id", storePreference.getString("merchantId")));
                nameValuePairs.add(new BasicNameValuePair("merchant_account", storePreference.getString("merchantAccountNo")));
                nameValuePairs.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                nameValuePairs.add(new BasicNameValuePair("v_code", Configuration.V_CODE));
                nameValuePairs.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));
                nameValuePairs.add(new BasicNameValuePair("g_code", Configuration.G_CODE));

                URL urL = new URL(url);
                is = htttpsClients.getSSLPostVerifier(getBaseContext(), urL, nameValuePairs);


                Log.e("Input Stream", is.toString());
                BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);

                }
                // Close Stream
                if(is != null)
                {
                    is.close();
                }
                serverResposnse = sb.toString();
                Log.e("get from server: ", serverResposnse);

                JSONObject jsonObject = new JSONObject(serverResposnse);
                // Cleared before parsing, so a failed or empty reply falls back to "0" instead of
                // keeping an old value.
                availableBalance = null;

                // Here success is read with optBoolean, so a missing or non-boolean value means no
                // balance. Only the first cbs_data entry is used.
                if (jsonObject.optBoolean("success")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("cbs_data");
                    if(jsonArray.length()>0){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        // optString returns an empty string when the key is missing, which shows a
                        // blank balance rather than "0".
                        availableBalance = jsonObject1.optString("AVAILABLE_BALANCE");
                    }

                }

                Result = "";

            }catch(Exception e){
                Result = "Exception";
                try { if (is != null) is.close(); } catch (Exception ignored) { }
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    storePreference.putString("buttonAction", "1");

                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(MerchantDashboardActivity.this,
                                getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    }else if(availableBalance != null ){
                        balanceTV.setText(availableBalance);
                    }else {
                        balanceTV.setText("0");
                    }
                }
            });


        }
    }

    /**
     * Sends the dispute flag and remarks for selectedStatement to update_qr on a worker thread. On
     * success it shows the server message and reloads the first statement page, so the row
     * reflects the server's new state.
     */
    private class DisputePost implements Runnable{

        @Override
        public void run() {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    progressBar.setVisibility(View.VISIBLE);
                    storePreference.putString("buttonAction", "0");
                }
            });
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
                String disputed = selectedStatement.getDisputed();

                // A row marked "no", in any letter case, is sent as "yes"; any other value is sent
                // unchanged. For example "No" becomes "yes", and "yes" stays "yes".
                if(disputed.toLowerCase().equals("no")){
                    disputed = "yes";
                }

                nameValuePairs.add(new BasicNameValuePair("qrtId", selectedStatement.getQrtID()));
                nameValuePairs.add(new BasicNameValuePair("disputed", disputed));
                nameValuePairs.add(new BasicNameValuePair("remarks", disputeRemarks));
                nameValuePairs.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                nameValuePairs.add(new BasicNameValuePair("v_code", Configuration.V_CODE));
                nameValuePairs.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));
                nameValuePairs.add(new BasicNameValuePair("g_code", Configuration.G_CODE));


                URL urL = new URL(Configuration.BASE_URL + "api_merchant_accounts/update_qr");

                is1 = htttpsClients.getSSLPostVerifier(getBaseContext(), urL, nameValuePairs);


                Log.e("Input Stream", is1.toString());
                BufferedReader reader = new BufferedReader(new InputStreamReader(is1,"iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                // Close Stream
                if(is1 != null)
                {
                    is1.close();
                }
                serverResposnse1 = sb.toString();
                Log.e("get from server: ", serverResposnse1);

                JSONObject jsonObject = new JSONObject(serverResposnse1);

                // With optBoolean and optString, missing keys give false and an empty message,
                // which leads to the Attention dialog with no text.
                isDisputedSuccess = jsonObject.optBoolean("success");
                disputeMsg  = jsonObject.optString("msg");

                Result = "";


            }catch(Exception e){
                Result = "Exception";
                try { if (is1 != null) is1.close(); } catch (Exception ignored) { }


            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    storePreference.putString("buttonAction", "1");

                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(MerchantDashboardActivity.this,
                                getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                    }else if (isDisputedSuccess) {
                        alert.showAlertDialog(MerchantDashboardActivity.this,
                                "Dispute Action", disputeMsg, true);
                        // The reload resets paging and replaces the list, just like a new terminal
                        // selection.
                        offset=0;
                        limit=5;
                        showMoreClickedDontClearList = false;
                        Thread balance = new Thread(new MerchantStatement());
                        balance.start();

                    } else {
                        // Dispute update failed
                        alert.showAlertDialog(MerchantDashboardActivity.this,
                                "Attention!", disputeMsg, false);
                    }
                }
            });


        }
    }

    /**
     * Shared by the back arrow and the system back key. Confirming finishes this screen and opens
     * the merchant login; No leaves the dashboard open.
     */
    private void backAction() {

        SweetAlertDialog pDialog = new SweetAlertDialog(MerchantDashboardActivity.this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText("Logout Confirmation")
                .setContentText("<p>Do you really want to Logout?</p>")
                .setConfirmText("Yes")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        finish();
                        Intent intent = new Intent(MerchantDashboardActivity.this, LoginMerchantActivity.class);
                        startActivity(intent);
                    }
                })
                .setCancelButton("No", null)
                .show();

    }


    /**
     * Picks the From date. The dialog opens on today, and future days are barred. An accepted pick
     * reloads page one when a terminal is selected.
     */
    private void fromDateBtnOnClickDatePicker() {
        final Calendar c= Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(findViewById(R.id.from_date_btn).getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,
                                          int year,
                                          int monthOfYear,
                                          int dayOfMonth) {

                        c.set(Calendar.YEAR,year);
                        c.set(Calendar.MONTH,monthOfYear);
                        c.set(Calendar.DATE,dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        fromDateBtn.setText(sdf.format(c.getTime()));

                        try{
                            // If parsing fails, FromDate keeps its previous value, and the
                            // comparison below uses that value.
                            FromDate = sdf.parse(sdf.format(c.getTime()));
                        }catch (Exception e){
                            Toast.makeText(MerchantDashboardActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        // A From later than To is rejected: FromDate and the button revert to the
                        // last accepted fromDateString. Equal dates pass; with To set to
                        // yesterday, picking today reverts.
                        if(FromDate.compareTo(toDate)>0){
                            try{
                                FromDate = sdf.parse(fromDateString);
                            }catch (Exception e){
                                Toast.makeText(MerchantDashboardActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            fromDateBtn.setText(fromDateString);
                            Toast.makeText(MerchantDashboardActivity.this, "FromDate should be smaller than ToDate", Toast.LENGTH_SHORT).show();
                        }else{
                            // Only an accepted pick updates the string that is sent to the server.
                            fromDateString = sdf.format(c.getTime());

                            if(!isZeroIndex){
                                offset=0;
                                limit=5;
                                showMoreClickedDontClearList = false;
                                // perform onclick action (server request) here
                                Thread balance = new Thread(new MerchantStatement());
                                balance.start();
                            }
                        }

                    }
                },mDay, mMonth, mYear);
        // onDateSet runs later, so c still holds the current time here and the maximum selectable
        // date is now.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.updateDate(mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    /**
     * Mirror of the From picker for the To date. A To earlier than FromDate reverts to
     * toDateString, equal dates pass, and an accepted pick reloads page one when a terminal is
     * selected.
     */
    private void toDateBtnOnClickDatePicker() {
        final Calendar c= Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(findViewById(R.id.to_date_btn).getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,
                                          int year,
                                          int monthOfYear,
                                          int dayOfMonth) {

                        c.set(Calendar.YEAR,year);
                        c.set(Calendar.MONTH,monthOfYear);
                        c.set(Calendar.DATE,dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        toDateBtn.setText(sdf.format(c.getTime()));
                        try{
                            toDate = sdf.parse(sdf.format(c.getTime()));
                        }catch (Exception e){
                            Toast.makeText(MerchantDashboardActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        if(toDate.compareTo(FromDate)<0){
                            try{
                                toDate = sdf.parse(toDateString);
                            }catch (Exception e){
                                Toast.makeText(MerchantDashboardActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            toDateBtn.setText(toDateString);
                            Toast.makeText(MerchantDashboardActivity.this, "ToDate should be greater than FromDate", Toast.LENGTH_SHORT).show();
                        }else {
                            toDateString = sdf.format(c.getTime());

                            if(!isZeroIndex){
                                offset=0;
                                limit=5;
                                showMoreClickedDontClearList = false;
                                // perform onclick action (server request) here
                                Thread balance = new Thread(new MerchantStatement());
                                balance.start();
                            }

                        }

                    }
                },mDay, mMonth, mYear);
        // Future days are barred for To as well, so the range never extends past today.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.updateDate(mYear, mMonth, mDay);
        datePickerDialog.show();

    }


    /**
     * Sends the system back key to the logout confirmation instead of closing the screen directly.
     */
    @Override
    public void onBackPressed() {
        backAction();
    }

}
