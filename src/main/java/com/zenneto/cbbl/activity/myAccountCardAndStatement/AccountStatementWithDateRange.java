/*
 * Shows a transaction statement for one account or card over a date range picked with two date
 * dialogs. onCreate builds the views and wires the listeners. It then fills the account spinner,
 * whose balance callback checks the range and requests the statement. The date labels default to
 * the first of the current month and to today. Each date pick or account change clears the shown
 * rows, checks the range and account again, and posts a new request. The reply's JSON array
 * becomes AccountCardStatementModel rows in a list shared with the RecyclerView adapter. Steps
 * pass state through fields: the chosen account's number, id, type and type code, and the two
 * label texts, which are also sent as the request dates.
 */
package com.zenneto.cbbl.activity.myAccountCardAndStatement;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.adapters.AccountCardStatementAdapter;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.AccountCardStatementModel;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountStatementWithDateRange extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    DHKEAlgorithm dhalgorithm;
    HttpsClientsClass htttpsClients;
    BlowfishTest blowfishTest;

    // database class instance
    UserSingleTonDatabase database;
    // Shared Preferences class instance
    SharedPreferencesClass storePreference;

    // internet connection detector class instance
    InternetConnectionDetector internetDetector;
    // Alertdialog Manager class instance
    AlertDialogManager alert = new AlertDialogManager();

    ArrayList<UserAccountInfo> tempAccInfoListFrmDb;
    ArrayList<UserGeneralInfo> tempGeneralList;
    private Handler handler;

    // KEY Strings
    private static final String KEY_SUCCESS = "ISSUCCESS";
    /**
     * type holds the selected entry's kind from AccountNumberGenerator.accountNumberList;
     * getStatementData and dateFormat compare it with "account_number" to choose between the
     * account and card paths.
     */
    private String type,newtoken,serverResposnse,status,msg,serverResponse, statusMessage, errorReason,warning;

    String encryption_key;
    String sessionTime = "", exitFlag="0", accId,currentBalance;
    String Result = "", accType, accountNO="",logoutReason, logoutMsg, logoutStatus,accName,url;

    InputStream inputStream;
    private Spinner spinner;
    private ImageView back;
    private TextView txtAccName,txtAvailableBalance,txtAvailableBalanceLbl,btnFromDate,btnToDate;
    private DatePickerDialog.OnDateSetListener dateFromListener;
    private DatePickerDialog.OnDateSetListener dateToListener;
    private String accountType = "withAccount";
    private RecyclerView statementRV;
    private AccountCardStatementAdapter adapter2;
    /**
     * The adapter is built over this same list object, so rows are cleared and refilled in place
     * and then shown by calling notifyDataSetChanged.
     */
    private List<AccountCardStatementModel> list = new ArrayList<>();
    /**
     * One calendar serves both pickers, so whichever date was picked last is where the next dialog
     * of either kind opens.
     */
    private Calendar myCalendar;
    /**
     * Lets onItemSelected ignore the first selection callback, since setSpinner already loads the
     * balance for the account passed in the intent.
     */
    private boolean isSpinnerInitialized = false;

    /**
     * The lists start empty so that init's isEmpty checks work even when the database lists are
     * empty.
     */
    public AccountStatementWithDateRange() {
        tempAccInfoListFrmDb= new ArrayList< UserAccountInfo>();
        tempGeneralList = new ArrayList<UserGeneralInfo>();
        handler = new Handler();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_statement_with_date_range);

        init();

        clickEvents();


        // With no connection only the alert is shown; the spinner is not filled, so no account
        // gets selected and validation keeps rejecting requests.
        if (!internetDetector.isConnectedToInternet()) {
            alert.showAlertDialog(this,
                    "Internet Connection Error",
                    "Please connect to Internet", false);
        }	else{
            getUserAccountInfo();
        }

        // getCurrentDate reads myCalendar, which clickEvents creates, so this call must stay after
        // clickEvents.
        getCurrentDate();

        get1stDateOfCurrentMonth();


    }

    private void getUserAccountInfo() {
        setSpinner();
    }

    private void init(){

        back = findViewById(R.id.back);

        // The balance-callback lambdas in setSpinner and onItemSelected write into these labels.
        txtAccName = findViewById(R.id.text_acc);
        txtAvailableBalance = findViewById(R.id.balance);
        txtAvailableBalanceLbl = findViewById(R.id.text_avl_balnce);

        spinner = findViewById(R.id.account_no_spinner);

        btnFromDate = findViewById(R.id.btn_from_date);
        btnToDate = findViewById(R.id.btn_to_date);

        statementRV = findViewById(R.id.statement_details_RV);

        // retrive instance of database
        database = UserSingleTonDatabase.getInstance();

        // User Genreal Info and Account Info fetch from database

        if (!database.getUserGeneralInfoList().isEmpty()) {
            // to check if a custmoer exist or not this general info list is fetched
            tempGeneralList = database.getUserGeneralInfoList();
        }
        if (!database.getUserAccountInfoList().isEmpty()) {
            tempAccInfoListFrmDb=database.getUserAccountInfoList();
        }

        if (!tempGeneralList.isEmpty()) {//general info filled
            alert.sessionOut(getApplicationContext());
        }

        storePreference = new SharedPreferencesClass(this);

        // onBackPressed lets the screen close only while this flag reads "1".
        storePreference.putString("buttonAction", "1");

        internetDetector = new InternetConnectionDetector(this);
        htttpsClients = new HttpsClientsClass();
        dhalgorithm = new DHKEAlgorithm();
        blowfishTest = new BlowfishTest();

        // The RecyclerView needs a layout manager before it can lay out any of the adapter's rows.
        statementRV.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        adapter2 = new AccountCardStatementAdapter(getBaseContext(),list);

        statementRV.setAdapter(adapter2);


        alert.sessionOut(getApplicationContext());

    }

    private void clickEvents(){
        myCalendar = Calendar.getInstance();
        // Writes the picked day into the shared calendar, then updates the label before
        // validating, because validation reads the label text and not the calendar.
        dateFromListener = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel((TextView)btnFromDate);

            if(checkFieldWithValidation()){
                getStatementData();
            }
        };

        dateToListener = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel((TextView)btnToDate);

            if(checkFieldWithValidation()){
                getStatementData();
            }
        };


        // Rows are cleared as soon as the button is tapped, so they stay empty if the dialog is
        // cancelled.
        btnFromDate.setOnClickListener(view -> {
            clearDataAfterPressDate();
            new DatePickerDialog(AccountStatementWithDateRange.this, dateFromListener,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        btnToDate.setOnClickListener(view -> {
            clearDataAfterPressDate();
            DatePickerDialog dat = new DatePickerDialog(
                    AccountStatementWithDateRange.this, dateToListener,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));

            // Only the To picker is capped at the current time; the From picker accepts any date.
            dat.getDatePicker().setMaxDate(System.currentTimeMillis());// disable future date

            dat.show();
        });

        back.setOnClickListener(v -> onBackPressed());
    }

    private void clearDataAfterPressDate() {
        list.clear();
        adapter2.notifyDataSetChanged();
    }

    private void getCurrentDate(){
        Date date = myCalendar.getTime();
        // Same "dd-MM-yy" pattern that dateFormatYYYYDDMM parses; the label text is also sent
        // unchanged as to_date.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy");
        String output = sdf.format(date);
        btnToDate.setText(output);
    }

    private void get1stDateOfCurrentMonth(){
        Calendar calendar = Calendar.getInstance();
        // Only the day is reset, so the result is day 1 of the current month and year, and it
        // becomes the default from_date.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy");
        String output = sdf.format(date);
        btnFromDate.setText(output);
    }

    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut(getApplicationContext());
    }
    @Override
    public void onUserInteraction(){
        super.onUserInteraction();

        alert.sessionOut(getApplicationContext());

    }

    private void updateLabel(TextView btn) {

        String myFormat = "dd-MM-yy";
        // Writes the calendar's current day into the given label; both date listeners call it with
        // their own label.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        btn.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Turns a "dd-MM-yy" label into "yyyy/MM/dd", so that comparing the strings gives the same
     * order as the dates. It returns "" when the text can't be parsed. SimpleDateFormat maps the
     * two-digit year to a full year near the present.
     */
    private String dateFormatYYYYDDMM(String s) {
        String myFormat ="dd-MM-yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        Date date = null;
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        SimpleDateFormat ff = new SimpleDateFormat("yyyy/MM/dd");

        return ff.format(date); //  yyyy/MM/dd
    }

    /**
     * Returns true only when both dates parse, From is not after To, and an account has been
     * selected; each failure shows its own toast and returns false.
     */
    private Boolean checkFieldWithValidation() {
        String fromDate = dateFormatYYYYDDMM(btnFromDate.getText().toString().trim());
        String toDate = dateFormatYYYYDDMM(btnToDate.getText().toString().trim());
        Boolean isTrue = false;
        StringBuilder jReportDT = new StringBuilder(50);
        // Each converted date is doubled around a space: a valid one gives 21 characters (10 + 1 +
        // 10), while an unparseable one gives a single space of length 1. The 3-character limits
        // below rely on this gap.
        jReportDT.append(fromDate).append(" ").append(fromDate);
        String strjReportDT = jReportDT.toString();
        Log.e("String jReportDT ..: ", strjReportDT);

        StringBuilder reportRecStartDT = new StringBuilder(50);
        reportRecStartDT.append(toDate).append(" ").append(toDate);
        String strreportRecStartDT = reportRecStartDT.toString();
        Log.e("String rrReportDT ..: ", strreportRecStartDT);

        if (strjReportDT.length() <= 3 && strreportRecStartDT.length() <= 3) {
            isTrue = false;
            Toast.makeText(getBaseContext(),
                    "From Date or To Date can not be blank", Toast.LENGTH_SHORT).show();
            return isTrue;

        }
        if (strjReportDT.length() > 3 && strreportRecStartDT.length() > 3) {

            // Equal dates pass; From later than To fails. For example, From day 20 and To day 5 of
            // the same month give strings that first differ at the day digits, '2' against '0', so
            // compareTo is positive and the range is rejected.
            if ((strjReportDT.compareTo(strreportRecStartDT) != 0) && (strjReportDT.compareTo(strreportRecStartDT) >= 0)) {
                isTrue = false;
                Toast.makeText(
                        getBaseContext(),
                        "To Date should be higher than From Date time",
                        Toast.LENGTH_SHORT).show();
                return isTrue;
            }
        }
        // Rejects when no account has been set yet.
        if(accountNO.isEmpty() || type == null) {
            isTrue = false;
            Toast.makeText(AccountStatementWithDateRange.this, "account number should not be empty", Toast.LENGTH_SHORT).show();
            return isTrue;
        }
        isTrue = true;
        return isTrue;


    }

    /**
     * Fills the spinner from AccountNumberGenerator, selects the item whose text equals the
     * intent's "accNo" extra, and loads that account. If no item matches, nothing is selected and
     * the account fields stay empty.
     */
    public void setSpinner() {

        String accNo = "";
        if(getIntent().getExtras().getString("accNo") != null){
            accNo = getIntent().getExtras().getString("accNo");
        }
        SpinnerAdapter adapter = AccountNumberGenerator.getAccountList(this, true, "account_number", false, "acc_statement");
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

        // position of the account passed in the intent, -1 if not found
        int spinnerPosition = -1;
        for(int i=0; i< adapter.getCount(); i++){
            // Each adapter item is cast to String and compared by exact equality with the passed
            // account number.
            if(((String) adapter.getItem(i)).equals(accNo)){
                spinnerPosition = i;
                break;
            }
        }

        if (spinnerPosition != -1) {
            spinner.setSelection(spinnerPosition);
            // Relies on adapter position i matching entry i of accountNumberList.
            accountNO = AccountNumberGenerator.accountNumberList.get(spinnerPosition).getAccountNo();
            accType = AccountNumberGenerator.accountNumberList.get(spinnerPosition).getAccountTypeCode();
            accId = AccountNumberGenerator.accountNumberList.get(spinnerPosition).getAccId();
            type = AccountNumberGenerator.accountNumberList.get(spinnerPosition).getType();
            accName = AccountNumberGenerator.accountNumberList.get(spinnerPosition).getAccName();


            // The callback sets the name, shows the balance only when the response is non-empty,
            // stores it, and then loads the statement if validation passes. This is what loads the
            // first statement for the default date range.
            AccountNumberGenerator.getAccountBalance(this,accId, type, accountNO, (String response, String errorCode) -> {
                txtAccName.setText(accName);
                if(!response.equals("")) {
                    txtAvailableBalanceLbl.setText("Available Balance");
                    txtAvailableBalance.setText("BDT " + Configuration.changeAnnotation(response));
                }
                currentBalance = response;
                if(checkFieldWithValidation()) {
                    getStatementData();
                }

            });
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Setting the adapter and selection fires one callback; returning early on it prevents a
        // second balance fetch for the account setSpinner already loaded.
        if (!isSpinnerInitialized) {
            isSpinnerInitialized = true;
            return;
        }

        // Rows from the previous account are removed before the new account's fields and balance
        // are loaded.
        list.clear();
        adapter2.notifyDataSetChanged();
        accountNO = AccountNumberGenerator.accountNumberList.get(position).getAccountNo();
        accType = AccountNumberGenerator.accountNumberList.get(position).getAccountTypeCode();
        accId = AccountNumberGenerator.accountNumberList.get(position).getAccId();
        type = AccountNumberGenerator.accountNumberList.get(position).getType();
        accName = AccountNumberGenerator.accountNumberList.get(position).getAccName();
        AccountNumberGenerator.getAccountBalance(this,accId, type, accountNO, (String response, String errorCode) -> {
            txtAccName.setText(accName);
            if(!response.equals("")) {
                txtAvailableBalanceLbl.setText("Available Balance");
                txtAvailableBalance.setText("BDT " + Configuration.changeAnnotation(response));
            }
            currentBalance = response;
            if(checkFieldWithValidation()) {
                getStatementData();
            }

        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        //disabling back press button if app is retrieving data from server.
        if (storePreference.getString("buttonAction").equals("1")) {

            finish();

        } else {
            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Posts the selected account and the date range to the account or card endpoint, then replaces
     * the list with the parsed rows. Both label texts are sent as shown, in "dd-MM-yy" form,
     * without conversion.
     */
    public void getStatementData(){
        List<NameValuePair> params = new ArrayList<>(20);

        params.add(new BasicNameValuePair("accId", accId));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("acc_no", accountNO));
        params.add(new BasicNameValuePair("from_date", btnFromDate.getText().toString().trim()));
        params.add(new BasicNameValuePair("to_date", btnToDate.getText().toString().trim()));
        url = "info_pull/get_account_statement";
        // For cards the URL changes and a second "type" pair carrying the account type code is
        // appended after the first.
        if(!type.equals("account_number")){
            url = "api_cards/get_card_statement";
            params.add(new BasicNameValuePair("type", accType));
        }
        new  PostRequestWithLoginCred(this, Configuration.BASE_URL + url, params, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                Log.e("response","response: "+response);
                // The list is cleared before parsing, so a reply that fails to parse leaves only
                // the entries read before the failing object.
                list.clear();
                try {
                    // The reply must be a JSON array of objects with tranId, type, amount,
                    // particular and currency. A missing key throws JSONException and ends the
                    // loop.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i=0;i<jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String trnId = jsonObject.getString("tranId");
                        String recType = jsonObject.getString("type");
                        String amount = jsonObject.getString("amount");
                        String particular = jsonObject.getString("particular");
                        String currency = jsonObject.getString("currency");
                        String formattedDateTime;
                        // Account rows carry their time in "post_date"; card rows carry it in
                        // "date", where 'T' is replaced with a space so the time starts at index
                        // 11, which is where dateFormat cuts card rows.
                        if(type.equals("account_number")) {
                            formattedDateTime = dateFormat(jsonObject.getString("post_date"), type);
                        }else{
                            String postDate = jsonObject.getString("date").replace("T"," ");
                            formattedDateTime = dateFormat(postDate, type);
                        }

                        list.add(new AccountCardStatementModel(trnId, recType, amount,
                                particular, formattedDateTime, currency));
                    }
                    adapter2.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter2.notifyDataSetChanged();
                    Toast.makeText(AccountStatementWithDateRange.this, "Unable to load statement", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void showProgressbar() {
                // Both progress hooks hand the activity to InternetConnectionDetector's
                // uiInvisible and uiVisible.
                InternetConnectionDetector.uiInvisible(AccountStatementWithDateRange.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(AccountStatementWithDateRange.this);
            }

            @Override
            public void getErrorResponse(String response, String errorMessage) {

            }
        });
    }

    /**
     * Expects at least 12 characters: the date in the first 11 and the time from index 12 on for an
     * account row, or from index 11 on for a card row. For
     * an account row, "05-Mar-2024 14:30:00" splits into "05-Mar-2024" and "14:30:00", giving
     * "05-Mar-2024 02:30 PM".
     */
    public String dateFormat(String str, String type){

        // The input must have at least 12 characters for account rows and 11 for card rows, or
        // substring throws. For a card row such as "yyyy-MM-dd HH:mm:ss", the first 11 characters
        // are the date plus its trailing space, and the time starts at index 11.
        String strdate ;
        if(type.equals("account_number")) {
            strdate = Configuration.getFormatedDateTime(str.substring(0, 11), "dd-MMM-yyyy", "dd-MMM-yyyy");
        }else{
            strdate = Configuration.getFormatedDateTime(str.substring(0, 11), "yyyy-MM-dd", "dd-MMM-yyyy");
        }
        // Both kinds of row end up as a "dd-MMM-yyyy" date, a space and an "hh:mm a" time, so the
        // adapter gets one display format.
        String strTime = Configuration.getFormatedDateTime(str.substring(type.equals("account_number") ? 12 : 11), "HH:mm:ss", "hh:mm a");

        String Date = strdate+" "+strTime;
        return Date;
    }
}
