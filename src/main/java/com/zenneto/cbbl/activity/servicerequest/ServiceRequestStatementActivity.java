/*
 * Collects a request for a statement or certificate on one of the user's accounts and submits it,
 * encrypted, to the banking service endpoint. onCreate fills the account, service-type and
 * collection-method spinners from local storage and resources, then starts a worker that checks
 * connectivity and loads the branch list for the preferred-branch spinner. Submitting validates
 * the fields, then a PostData worker builds two encrypted payloads, posts them, and decrypts the
 * reply. Workers hand their results back through the main-thread handler. While a worker runs, the
 * "buttonAction" preference is "0", and back navigation stays blocked until it is "1" again.
 */
package com.zenneto.cbbl.activity.servicerequest;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserFunctions;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.PhonebookInfo;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRequestStatementActivity extends AppCompatActivity {

    /**
     * One calendar serves both date pickers, so the To picker opens on whichever date was picked
     * last, From or To.
     */
    private Calendar myCalendar;
    private Spinner inputServiceType;
    private Spinner inputaccountNo;
    private Spinner inputcollectionMethod;
    EditText inputFrom;
    EditText inputTo;
    EditText inputName;
    EditText inputMobile;
    String url;
    /**
     * Outcome flag written by PostData on its worker thread and read on the main thread: "" after
     * a parsed reply, "Exception" after any failure.
     */
    private String Result = "",Result2;
    JSONObject jObj=null;
    private String from, to;
    private DatePickerDialog.OnDateSetListener dateFrom,dateTo;
    private DatePickerDialog.OnDateSetListener dateJourney;
    private String jReportDate;
    private String jReportTime;
    private String remarks;
    Button btnSumbit;
    AlertDialogManager alert = new AlertDialogManager();
    private String serviceType;
    private String accountNo,branch;
    private String refNo;
    private Spinner preferredBranch;
    /**
     * Array form of finalPhonebookList, built on the main thread once loading succeeds;
     * BranchesAdapter and the branch listener index into it by spinner position, so index 0 is the
     * "Select Branch" row.
     */
    private PhonebookInfo[] branchList;
    private JSONObject branchLoaction;
    private JSONArray phonebookArray;
    /**
     * Filled by LoadEBLPhoneBookTask on its worker thread; it is only turned into branchList
     * inside a handler post after the worker has finished writing it.
     */
    private ArrayList<PhonebookInfo> finalPhonebookList = new ArrayList<>();
    private LinearLayout layoutAddress;
    Button inputJReportDate;
    Button inputJReportTime;
    EditText etAddressText;
    private TextInputLayout labelAddress;
    private String[] account;
    String[] collection;
    private String collectionMethod;
    /**
     * Account rows for MyAdapter; index 0 is the "Select" placeholder, and every later index holds
     * one stored account number in database order.
     */
    UserAccountInfo[] accountNum;
    MyAdapter adapter;
    String branchName,accNoForPost;
    /**
     * Kept as a field because PostData derives it once, uses it to encrypt the inner payload, and
     * then needs the same key to decrypt the server's reply.
     */
    private String encryption_key;
    String requestStatus,errorReason,newtoken,failedMsg,logoutUrl, logoutStatus, logoutMsg,serverResponse;
    HttpsClientsClass htttpsClients;
    InternetConnectionDetector internetDetector;
    String status;
    SharedPreferencesClass storePreference;
    ArrayList<UserAccountInfo> userAccountList = new ArrayList<>();
    UserSingleTonDatabase database;
    String token;
    ArrayList<UserGeneralInfo> tempGeneralList= new ArrayList<>();
    ArrayList<UserAccountInfo> tempAccInfoListFrmDb= new ArrayList<>();
    String placeholderValue=null;
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    InputStream serverStream, islogout;
    String serverResposnse;
    TextView inputBranchName,inputMailingAddress,inputMailingInfo;

    /**
     * Created when the activity is constructed on the main thread, so runnables posted to it from
     * worker threads run on the UI thread.
     */
    private Handler handler = new Handler();

    Handler uiHandler;

    /**
     * Wires up every widget and listener, fills the account and selection spinners, and starts the
     * branch-loading worker; the user's data comes from UserSingleTonDatabase, which must already
     * hold the general and account info, since later code reads element 0 of the general list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.banking_service_statement);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        htttpsClients = new HttpsClientsClass();
        database = UserSingleTonDatabase.getInstance();
        blowfishTest = new BlowfishTest();
        dhalgorithm= new DHKEAlgorithm();
        storePreference = new SharedPreferencesClass(this);
        uiHandler = new Handler();


        internetDetector = new InternetConnectionDetector(this);
        url = Configuration.BASE_URL + "postapi/bankingServiceRequest";

        // PostData and the email collection option both read element 0 of this list, so it has to
        // be non-empty before those paths run.
        tempGeneralList=database.getUserGeneralInfoList();
        tempAccInfoListFrmDb = database.getUserAccountInfoList();
        // The placeholder goes first so position 0 means "nothing chosen"; the account listener
        // and getAllRequiredFieldStatus test for that position or for the "Select" value.
        userAccountList.add(new UserAccountInfo("Select", "Select"));
        for (int i = 0; i < tempAccInfoListFrmDb.size(); i++)
            userAccountList.add(new UserAccountInfo(tempAccInfoListFrmDb.get(i).getAccountNo()));
        // Example: two stored accounts give a three-element array, with the placeholder and the
        // two accounts at indexes 0 to 2.
        accountNum = userAccountList.toArray(new UserAccountInfo[userAccountList.size()]);


        TextView title = findViewById(R.id.title);
        title.setText("Statement & Certificate Related");

        inputServiceType = findViewById(R.id.serviceType);
        inputaccountNo = findViewById(R.id.accountNo);
        inputFrom = findViewById(R.id.from);
        // Date fields cannot take focus, so their text is only ever set by updateLabel from a
        // picker.
        inputFrom.setFocusable(false);
        inputTo = findViewById(R.id.to);
        inputTo.setFocusable(false);
        inputMobile = findViewById(R.id.mobile);
        inputName = findViewById(R.id.name);
        // Removing the key listener makes name and mobile read-only; they are filled from
        // preferences when an account is chosen.
        inputMobile.setKeyListener(null);
        inputName.setKeyListener(null);

        preferredBranch = findViewById(R.id.preferredBranch);
        layoutAddress = findViewById(R.id.layoutAddress);
        labelAddress = findViewById(R.id.edit_text);

        etAddressText = findViewById(R.id.etAddressText);

        inputcollectionMethod = findViewById(R.id.collectionMethod);
        inputBranchName = findViewById(R.id.labelBranchName);
        inputMailingAddress = findViewById(R.id.labelMailingAddress);
        inputMailingInfo = findViewById(R.id.labelMailingInfo);


        // CollectionAdapter reads this array directly by position, so it must be the same array
        // that is passed to the adapter.
        collection = getResources().getStringArray(R.array.CollectionMethodInAccStateCer);
        inputcollectionMethod.setAdapter(new CollectionAdapter(this, R.layout.custom_spinner, collection));

        // Branch loading runs off the main thread because it blocks on a network check and on the
        // branch lookup.
        new Thread(new LoadEBLPhoneBookTask()).start();

        // Builds the human-readable collectionMethod text that PostData appends to the selected
        // option; position 0 picks collection at the preferred branch, position 1 picks mailing to
        // the stored email.
        inputcollectionMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the branch picked in preferredBranch; before any branch has been picked,
                // branch is still null and the text reads "Please collect it from null".
                if (position == 0) {
                    collectionMethod = "Please collect it from " + branch;

                    inputBranchName.setVisibility(View.GONE);
                    inputBranchName.setText(collectionMethod);
                    inputMailingAddress.setVisibility(View.INVISIBLE);
                    inputMailingInfo.setVisibility(View.INVISIBLE);
                    preferredBranch.setVisibility(View.VISIBLE);
                    layoutAddress.setVisibility(View.GONE);

                }

                // Shows the editable address layout prefilled with the stored email, and hides the
                // branch spinner because no branch is needed for mailing.
                if (position==1) {
                    preferredBranch.setVisibility(View.GONE);
                        collectionMethod = "It will be mailed to the below address:" + tempGeneralList.get(0).getUserEmail();
                        inputBranchName.setVisibility(View.GONE);
                        inputBranchName.setText("It will be mailed to the below address:");
                        inputMailingAddress.setVisibility(View.GONE);
                        inputMailingAddress.setText(tempGeneralList.get(0).getUserEmail());
                        inputMailingInfo.setVisibility(View.GONE);
                        inputMailingInfo.setText("(If you want to change the address please visit your nearest ExampleBank branch.)");
                        layoutAddress.setVisibility(View.VISIBLE);
                        labelAddress.setHint("Email");
                        etAddressText.setText(tempGeneralList.get(0).getUserEmail());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        adapter = new MyAdapter(this, R.layout.custom_spinner, accountNum);
        inputaccountNo.setAdapter(adapter);

        // Choosing an account records the number that is posted and fills name and mobile;
        // choosing the placeholder clears both fields, so the length checks in validation fail.
        inputaccountNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                UserAccountInfo account = adapter.getItem(position);
                accNoForPost = account.getAccountNo();

                branchName=account.getAccBranchName();
                inputBranchName.setText("Please collect it from " + branchName + "branch");

                // A fresh adapter resets the collection spinner to its first entry, which re-runs
                // the collection listener and rebuilds collectionMethod.
                inputcollectionMethod.setAdapter(new CollectionAdapter(ServiceRequestStatementActivity.this, R.layout.custom_spinner, collection));

                // Position 0 is the "Select" placeholder, so name and mobile are only filled for a
                // real account.
                if (position !=0){

                    String sName = storePreference.getString("userName");
                    String sMobNum = storePreference.getString("userMobNo1");

                    inputName.setText(sName);
                    inputMobile.setText(sMobNum);

                }else {

                    inputName.setText("");
                    inputMobile.setText("");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Positions in this resource array must line up with the codes assigned in the
        // service-type listener below.
        account = getResources().getStringArray(R.array.BankingServiceStatement);
        inputServiceType.setAdapter(new AccountTypeAdapter(this, R.layout.custom_spinner, account));

        //-------------------- charges_tv---------------------

        SpannableString charges_spannable = new SpannableString("*Standard charge applies. To know the schedule of charges please click here ");

        // Tapping the span opens the disclosures page in whatever app handles ACTION_VIEW for that
        // link; updateDrawState forces an underline so the span looks like a link.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.bank.example/disclosures/"));
                startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Offsets 65 to 76 cover "click here " including its trailing space: "please" ends at
        // index 63, the space is 64, "click" starts at 65, and the 76-character string ends at 76.
        charges_spannable.setSpan(clickableSpan, 65, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final TextView charges_tv = findViewById(R.id.charges_tv);
        charges_tv.setText(charges_spannable);
        charges_tv.setMovementMethod(LinkMovementMethod.getInstance());
        charges_tv.setHighlightColor(Color.TRANSPARENT);
        // The charges note starts hidden, and every service-type branch below also hides it.
        charges_tv.setVisibility(View.GONE);

        //------------------------service type select----------------------------

        inputServiceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            ArrayList<String> accountNumber = new ArrayList<>();

            // Maps spinner position to the type_code sent to the server: 0 gives the "Select"
            // sentinel that validation rejects, and 1 to 3 give the three request codes; any other
            // position leaves serviceType unchanged.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                if (position == 0) {
                    serviceType = "Select";
                    charges_tv.setVisibility(View.GONE);
                } else if (position == 1) {
                    serviceType = "0901";
                    charges_tv.setVisibility(View.GONE);
                } else if (position == 2) {
                    serviceType = "0902";
                    charges_tv.setVisibility(View.GONE);
                } else if (position == 3) {
                    charges_tv.setVisibility(View.GONE);
                    serviceType = "0904";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        //Calender for Date
        //-------------Date-From--------------//
        myCalendar = Calendar.getInstance();
        // Writes the picked day into the shared calendar and then formats it into the From field.
        dateFrom = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(inputFrom);
            }
        };

        // The picker opens on the shared calendar's current date, which starts as today.
        inputFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ServiceRequestStatementActivity.this, dateFrom, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        //-------------Date-From--------------//

//-------------Date-To--------------//
        dateTo = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(inputTo);
            }
        };

        // Same as From but writes into the To field; both listeners set the same calendar.
        inputTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ServiceRequestStatementActivity.this, dateTo, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        //-------------Date-To--------------//

        btnSumbit = findViewById(R.id.btnSubmit);
        // Checks run in order: connectivity first, then field validation, then the branch
        // requirement; the request is only posted when all of them pass.
        btnSumbit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!internetDetector.isConnectedToInternet()) {
                    alert.showAlertDialog(ServiceRequestStatementActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                } else if (getAllRequiredFieldStatus()) {

                    // A branch is only required when the chosen collection option's text contains
                    // "person"; a missing selection or the "Select Branch" row blocks the submit.
                    if (inputcollectionMethod.getSelectedItem().toString().toLowerCase().contains("person")
                            && (preferredBranch.getSelectedItem() == null
                            || preferredBranch.getSelectedItem().toString().toLowerCase().contains("select"))) {

                        Toast.makeText(getApplicationContext(), "Please select preferred branch", Toast.LENGTH_LONG).show();

                    } else {

                        // The post runs on its own thread; PostData disables the UI itself through
                        // its first handler post.
                        new Thread(new PostData()).start();

                    }
                }
            }

        });

        ImageView back = findViewById(R.id.back);
        // Like onBackPressed, this only navigates while no worker is running ("buttonAction" is
        // "1") or when the device is offline; unlike it, this path does not finish the activity
        // and shows no toast.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
                    Intent shopArtistIntent = new Intent(getApplicationContext(), ServiceRequestBankingActivity.class);
                    startActivity(shopArtistIntent);
                }
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
            }
        }).start();

    }

    /**
     * Locale.US keeps the digits and separators ASCII, so the stored text compares correctly
     * against the "today" string in getAllRequiredFieldStatus.
     */
    private void updateLabel(EditText dateSender) {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateSender.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Returns true only when every rule holds, and shows a toast for each failure it reaches;
     * every check after the account check returns at its first failure.
     */
    private Boolean getAllRequiredFieldStatus() {

        // Because the format is fixed-width and zero-padded, comparing strings orders dates
        // correctly: month "09" sorts before "10", which would not hold for unpadded "9".
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

        // an unselected account only fails the result; the other checks still run
        boolean accountSelected = true;
        // accNoForPost is set by the account listener, so the spinner must have reported a
        // selection at least once before submit.
        if (accNoForPost.equals("Select")) {

            Toast.makeText(getBaseContext(), "Please select account number", Toast.LENGTH_LONG).show();
            accountSelected = false;
        }


        // If both account and service type are unset, two toasts show and this check returns
        // false.
        if (serviceType.equals("Select")) {
            Toast.makeText(getBaseContext(), "Please select a service type", Toast.LENGTH_SHORT).show();
            return false;
        }
        //-------------- Date-------------------//
        from = inputFrom.getText().toString();

        if (from.length() <= 0) {
            Toast.makeText(getBaseContext(), "Period(from) is required", Toast.LENGTH_SHORT).show();

            return false;
        }

        to = inputTo.getText().toString();

        if (to.length() <= 0) {
            Toast.makeText(getBaseContext(), "Period(to) is required", Toast.LENGTH_SHORT).show();

            return false;
        }

        // From must be strictly before To, so equal dates give compareTo 0 and are rejected; To
        // must also be strictly earlier than today, so the latest To allowed is yesterday.
        if(from.compareTo(to)>= 0){
            Toast.makeText(getBaseContext(), "'To' date should be higher than 'From' date and should be at best 'yesterday' " +
                    "for all date range service requests\t" , Toast.LENGTH_SHORT).show();

            return false;
        }
        else if (from.compareTo(to)<0 && to.compareTo(today)>=0){

            Toast.makeText(getBaseContext(), "'To' date should be at best 'yesterday'" , Toast.LENGTH_SHORT).show();
            return false;
        }

        //----------------------------------------------------------//
        // check mobile number
        if (inputMobile.getText().toString().length() < 11) {
            // Only length is checked: any text of 11 or more characters passes.
            Toast.makeText(getApplicationContext(), "Please enter 11 digit mobile number", Toast.LENGTH_LONG).show();
            return false;
        }

        //--------check name----------//
        if ( inputName.getText().toString().length()<3){

            // Names shorter than 3 characters fail; an empty field from the placeholder account
            // fails here too.
            Toast.makeText(getApplicationContext(), "Please enter customer name", Toast.LENGTH_LONG).show();
            return false;

        }

        return accountSelected;
    }

    /**
     * Binds the branch spinner to branchList; it must be called on the main thread, after
     * branchList has been built.
     */
    private void branchSpinnerGenerate() {

        preferredBranch.setAdapter(new BranchesAdapter(ServiceRequestStatementActivity.this, R.layout.custom_spinner, branchList));

        preferredBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                // Stores the display name of the chosen row; choosing the placeholder stores its
                // name too, and the submit check catches that row by its text.
                branch = branchList[position].getCategoryName();

                // Resets the collection spinner so its listener rebuilds collectionMethod with the
                // newly chosen branch.
                inputcollectionMethod.setAdapter(new CollectionAdapter(ServiceRequestStatementActivity.this, R.layout.custom_spinner, collection));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * sessionOut is called on every resume of this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut(getApplicationContext());

    }

    /**
     * It is also called on every touch or key event while this screen is shown.
     */
    @Override
    public void onUserInteraction(){
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());

    }

    /**
     * Leaves for ServiceRequestBankingActivity and finishes this activity, but only while no
     * worker is running or when offline; during loading it only shows a toast.
     */
    @Override
    public void onBackPressed() {

        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            Intent intent = new Intent(getApplicationContext(), ServiceRequestBankingActivity.class);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(getApplicationContext(),"Please wait while content is loading",Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Shows account numbers by reading accountNum directly at each position, so the adapter's own
     * item list and accountNum have to be the same array.
     */
    public class MyAdapter extends ArrayAdapter<UserAccountInfo> {

        public MyAdapter(Context ctx, int txtViewResourceId, UserAccountInfo[] objects) {
            super(ctx, txtViewResourceId, objects);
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
         * Inflates a new row on every call instead of reusing convertView; the same row layout
         * serves both the closed spinner and the dropdown.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View mySpinner = getLayoutInflater().inflate(R.layout.custom_spinner, parent,

                    false);
            TextView main_text = mySpinner.findViewById(R.id.text_main_seen);

            main_text.setText(accountNum[position].getAccountNo());
            return mySpinner;
        }

    }

    /**
     * Spinner adapter for the service-type strings in account.
     */
    public class AccountTypeAdapter extends ArrayAdapter<String> {

        public AccountTypeAdapter(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View mySpinner = getLayoutInflater().inflate(R.layout.custom_spinner, parent, false);
            TextView main_text = mySpinner.findViewById(R.id.text_main_seen);
            ImageView myImage = mySpinner.findViewById(R.id.imageView1);
            // The icon stays visible only on rows containing "select", which in practice means the
            // placeholder row.
            if (!(account[position].toLowerCase().contains("select"))) {
                myImage.setVisibility(View.GONE);
            }
            main_text.setText(account[position]);
            return mySpinner;
        }

    }

    /**
     * Collection-method rows, read from the collection array by position.
     */
    public class CollectionAdapter extends ArrayAdapter<String> {

        public CollectionAdapter(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View mySpinner = getLayoutInflater().inflate(R.layout.custom_spinner, parent, false);
            TextView main_text = mySpinner.findViewById(R.id.text_main_seen);
            main_text.setText(collection[position]);
            return mySpinner;
        }

    }

    //--------------------------------------------------POST DATA-----------------------------------------
    private class PostData implements Runnable {

        PostData() {
        }
        /**
         * Runs on a worker thread: it disables the UI, builds and encrypts the request, posts it,
         * parses the reply into fields, then posts a main-thread runnable that re-enables the UI
         * and shows the outcome.
         */
        @Override
        public void run() {
            // Setting "buttonAction" to "0" blocks back navigation until the final post sets it
            // back to "1".
            handler.post(new Runnable() {
                             @Override
                             public void run() {
                                 InternetConnectionDetector.uiInvisible(ServiceRequestStatementActivity.this);
                                 storePreference.putString("buttonAction", "0");
                             }
                         }
            );

            // Post the encrypted request and read the response
            try {

                // The outer payload carries only the sky id and device identifier, and it is
                // encrypted with the fixed configured key.
                List<NameValuePair> dataParams2 = new ArrayList<>(20);

                dataParams2.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                dataParams2.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));


                // The inner payload carries the request itself plus the session token, and it is
                // encrypted with the key derived below.
                List<NameValuePair> dataParams1 = new ArrayList<>(20);

                dataParams1.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                dataParams1.add(new BasicNameValuePair("type_code", serviceType));
                dataParams1.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                dataParams1.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                dataParams1.add(new BasicNameValuePair("token",  storePreference.getString("token")));
                dataParams1.add(new BasicNameValuePair("customer_id", storePreference.getString("cfId")));
                dataParams1.add(new BasicNameValuePair("acc_title", tempGeneralList.get(0).getUserName()));
                dataParams1.add(new BasicNameValuePair("acc_no", accNoForPost));
                Log.e("to.............",inputTo.getText().toString());
                Log.e("from.............",inputFrom.getText().toString());
                dataParams1.add(new BasicNameValuePair("p_from_date", inputFrom.getText().toString()));
                dataParams1.add(new BasicNameValuePair("p_to_date", inputTo.getText().toString()));



                // Sent as the selected option text, then " - ", then the sentence built by the
                // collection listener.
                dataParams1.add(new BasicNameValuePair("collection_method", inputcollectionMethod.getSelectedItem().toString() + " - " + collectionMethod));
                dataParams1.add(new BasicNameValuePair("mobile_no", inputMobile.getText().toString()));
                dataParams1.add(new BasicNameValuePair("name", inputName.getText().toString()));

                // Final form body: each encrypted payload is sent alongside its own Base64-encoded
                // IV.
                List<NameValuePair> dataParams = new ArrayList<>(20);

                // code for encryption

                IvParameterSpec iv_out = blowfishTest.ivGenerator();
                // ivBase64Encode takes no argument, so it is called straight after ivGenerator,
                // before the next IV is generated.
                String encoded_iv_out = blowfishTest.ivBase64Encode();
                String blowfishEncrypt_out = blowfishTest.encrypt(dataParams2, Configuration.ENCRYPTION_KEY, iv_out);

                dataParams.add(new BasicNameValuePair("post_data_out", blowfishEncrypt_out));
                dataParams.add(new BasicNameValuePair("iv_out", encoded_iv_out));


                IvParameterSpec iv_in = blowfishTest.ivGenerator();
                String encoded_iv_in = blowfishTest.ivBase64Encode();

                String a_value = storePreference.getString("dh_a_value");
                String b_value = storePreference.getString("dh_b_value");
                // The key is derived from the stored "dh_a_value" and "dh_b_value" with the
                // configured P_VALUE; the same field is reused later to decrypt the reply.
                encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, b_value, a_value);
                String blowfishEncrypt_in = blowfishTest.encrypt(dataParams1, encryption_key, iv_in);

                dataParams.add(new BasicNameValuePair("post_data_in", blowfishEncrypt_in));
                dataParams.add(new BasicNameValuePair("iv_in", encoded_iv_in));

                // A malformed URL, an I/O failure or a JSON error anywhere in this block lands in
                // the catch and sets Result to "Exception".
                URL newURLObject = new URL(url);
                serverStream = htttpsClients
                        .getSSLPostVerifier(getBaseContext(), newURLObject, dataParams);

                // The reply is decoded as ISO-8859-1 and its lines are joined without separators
                // before JSON parsing.
                BufferedReader streamReader = new BufferedReader(new InputStreamReader(serverStream, "iso-8859-1"), 8);
                StringBuilder responseStrBuilder = new StringBuilder();
                String inputStr;
                while ((inputStr = streamReader.readLine()) != null)
                    responseStrBuilder.append(inputStr);
                // End code for receiving data from the server.
                //--------------
                serverStream.close();

                serverResposnse = responseStrBuilder.toString();
                Log.e("String successfully: ", serverResposnse);
                // The outer JSON holds "response" and "iv"; the decrypted response is itself JSON.
                JSONObject jsonObject = new JSONObject(serverResposnse);
                String encResponse = jsonObject.getString("response");
                String encIv = jsonObject.getString("iv");
                IvParameterSpec d_iv = blowfishTest.ivBase64Decode(encIv);
                String decryptedResponse = blowfishTest.decrypt(encResponse, encryption_key, d_iv);
                JSONObject jsonObject1 = new JSONObject(decryptedResponse);

                // Only the first element of "bankingRequest" is read, and its "ISSUCCESS" must be
                // "Y" for success.
                JSONArray arraySevice = jsonObject1.getJSONArray("bankingRequest");
                JSONObject jsonObjectService = arraySevice.getJSONObject(0);
                Log.e("tagService", jsonObjectService.optString("ISSUCCESS"));

                requestStatus = jsonObjectService.getString("ISSUCCESS");

                // On success both the reference number and a new token are required; if either key
                // is missing, getString throws and the request is reported as an exception.
                if (requestStatus.equals("Y")) {

                    refNo = jsonObjectService.getString("referenceNo");
                    newtoken=jsonObjectService.getString("TOKEN");
                    storePreference.putString("token", newtoken);
                    Log.e("reference",refNo);

                } else {

                    failedMsg = jsonObjectService.getString("WARNING");
                    Log.e("failedMsg:",failedMsg);

                    errorReason = jsonObjectService.getString("REASON");

                    // For these three reason codes the token is left unchanged; for every other
                    // failure a new TOKEN is read and saved.
                    if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                        //TOKEN is invalid. deleted data and app should logout
                    } else {
                        //update token
                        newtoken=jsonObjectService.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                    }
                }
                // Reaching this line means the reply parsed fully, whatever ISSUCCESS said.
                Result = "";


            } catch (Exception e) {
                Result = "Exception";
            } finally {
                // The stream is closed again here so it is also released when an exception skipped
                // the close in the try block.
                if (serverStream != null) {
                    try {
                        serverStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // Posted once the worker's reads and writes are done, so the main thread sees the
            // final Result, requestStatus, refNo, failedMsg and errorReason.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    InternetConnectionDetector.uiVisible(ServiceRequestStatementActivity.this);
                    storePreference.putString("buttonAction", "1");

                    // On success the confirmation dialog shows the reference number and targets
                    // this activity again; the three special reason codes delete the stored user
                    // detail and send the user to LoginActivity; any other failure shows the
                    // server's WARNING text.
                    if (Result.equals("Exception")) {
                        //---------- Data Unsuccessfully---------//
                        alert.showAlertDialog(ServiceRequestStatementActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else {
                        //---------- Data successfully---------//
                        if (requestStatus.equals("Y")) {

                            alert.showAlertDialogIntentOnlyConfirm(ServiceRequestStatementActivity.this, getString(R.string.successHeader), refNo, "Yes", true, ServiceRequestStatementActivity.class);

                        } else {

                            if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {

                                database.deleteUserDetail();
                                alert.showAlertDialogIntentOnlyConfirm(ServiceRequestStatementActivity.this, getString(R.string.errorHeader), failedMsg, "Logout", false, LoginActivity.class);
                            } else {
                                alert.showAlertDialog(ServiceRequestStatementActivity.this, "Service Request Failed", failedMsg, false);
                            }

                        }
                    }

                }
            });
        }
    }
//--------------------------------------------------POST DATA-----------------------------------------

    private class LoadEBLPhoneBookTask implements Runnable {
        /**
         * Written only from the future's result; it stays false when the check is interrupted or
         * throws.
         */
        boolean internetchecked;

        LoadEBLPhoneBookTask() {
        }

        /**
         * Runs off the main thread: it checks real connectivity, then fills finalPhonebookList
         * from the branch lookup and hands the result to the UI through handler.
         */
        @Override
        public void run() {

            //First Check Internet Connection
            FutureTask<Boolean> task = new FutureTask<Boolean>
                    (new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    // Connectivity means an active connected network plus an HTTPS probe to a
                    // public host that answers 200 or 302 within the 3-second connect timeout; any
                    // exception yields false.
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    boolean isConnected = activeNetwork != null &&
                            activeNetwork.isConnected();

                    if (isConnected) {
                        HttpsURLConnection connection = null;
                        try {
                            connection = (HttpsURLConnection) (new URL("https://www.google.com").openConnection());
                            connection.setConnectTimeout(3000);
                            connection.connect();
                            if (connection.getResponseCode() == 200 ||
                                    connection.getResponseCode() == 302)
                                return true;

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                    }

                    return false;
                }
            });

            // The probe runs on one more thread, while get() blocks only this worker, never the UI
            // thread.
            new Thread(task).start();
            try {

                internetchecked = task.get().booleanValue();
                // The loading state is switched on only after the probe returns, and it is
                // switched off again by the final post below.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        InternetConnectionDetector.uiInvisible(ServiceRequestStatementActivity.this);
                        storePreference.putString("buttonAction", "0");
                        Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
                    }
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }

            // When the probe fails, Result2 stays null and the final post shows the generic error
            // dialog.
            if (internetchecked) {
                try {
                    UserFunctions userFunctions = new UserFunctions();
                    branchLoaction = userFunctions.findLocation(getBaseContext(), "Branches");
                    phonebookArray = branchLoaction.getJSONArray("branch");

                    // The list is cleared before refilling so that running the task again does not
                    // duplicate branches.
                    if (!finalPhonebookList.isEmpty()) {
                        finalPhonebookList.clear();
                    }
                    // The placeholder row goes first so position 0 of branchList is the "Select
                    // Branch" entry the submit check rejects.
                    finalPhonebookList.add(new PhonebookInfo("id", "divCode", "Select Branch", "manager", "email", "mobile"));
                    for (int i = 0; i < phonebookArray.length(); i++) {
                        JSONObject c = phonebookArray.getJSONObject(i);
                        // Storing each json item in variable
                        String name = c.getString("branchName");
                        // Optional fields use optString, which gives "" when the key is absent;
                        // branchName, branchCode and city use getString, so a branch missing any
                        // of them aborts parsing with JSONException.
                        String address = c.optString("addressLine2");
                        String manager = c.optString("addressLine1");
                        String id = c.optString("branchId");


                        String areaCode = c.getString("branchCode");
                        String districtCode = c.getString("city");
                        finalPhonebookList.add(new PhonebookInfo(areaCode, districtCode, name, address, manager, id));

                    }
                    Result2 = "";
                } catch (JSONException e) {
                    Result2 = "JSONException";
                } catch (Exception e) {
                    Result2 = "Exception";

                }
            }

            // Always posted, success or not, so the UI is re-enabled and "buttonAction" returns to
            // "1" in every case.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector
                            .uiVisible(ServiceRequestStatementActivity.this);
                    storePreference.putString("buttonAction", "1");

                    // null means the probe failed; "Exception" means the lookup itself failed;
                    // both show the generic error, while a JSON failure gets its own message.
                    if (Result2 == null || Result2.equals("Exception")) {
                        //---------- Data Unsuccessfully---------//
                        alert.showAlertDialog(ServiceRequestStatementActivity.this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else if (Result2.equals("JSONException")) {
                        alert.showAlertDialog(ServiceRequestStatementActivity.this, getString(R.string.errorHeaderjson), getString(R.string.errorMessagejson), false);
                    } else {
                        // Built on the main thread after the worker has finished filling the list,
                        // so the adapter sees a complete array.
                        branchList = finalPhonebookList.toArray(new PhonebookInfo[finalPhonebookList.size()]);
                        branchSpinnerGenerate();
                    }
                }
            });
        }
    }

    /**
     * Shows each branch's category name, reading branchList directly by position.
     */
    public class BranchesAdapter extends ArrayAdapter<PhonebookInfo> {

        public BranchesAdapter(Context ctx, int txtViewResourceId, PhonebookInfo[] objects) {
            super(ctx, txtViewResourceId, objects);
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
         * A fresh row is inflated for every position, and it only ever reads entries that exist in
         * branchList.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View mySpinner = getLayoutInflater().inflate(R.layout.custom_spinner, parent, false);
            TextView main_text = mySpinner.findViewById(R.id.text_main_seen);
            main_text.setText(branchList[position].getCategoryName());
            return mySpinner;
        }

    }


}
