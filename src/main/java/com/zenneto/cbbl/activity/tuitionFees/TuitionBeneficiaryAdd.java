/*
 * Runs a two-step form that registers a tuition beneficiary for the school picked on the previous
 * screen, which passes the school's name and code in as intent extras. The submit button's label
 * holds the form's state. While it reads "Continue", a click checks the student ID and posts it
 * with the school code to the dues lookup URL. A reply that holds StudentName shows the
 * student-name and beneficiary-name rows and relabels the button "Submit". A "Submit" click checks
 * the fields again and posts the full beneficiary record to the account register endpoint, and
 * editing the student ID after a lookup returns the form to "Continue".
 */
package com.zenneto.cbbl.activity.tuitionFees;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.ValidationUtil;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class TuitionBeneficiaryAdd extends AppCompatActivity {
    Button btnSubmit;
    private EditText etStudentID, etBenName;
    private EditText etStudentName;
    private EditText instituteName;
    AlertDialogManager alert = new AlertDialogManager();
    UserSingleTonDatabase database;
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<UserGeneralInfo>();
    SharedPreferencesClass storePreference;
    InternetConnectionDetector internetDetector;
    ValidationUtil validate = new ValidationUtil();
    /**
     * Created only in postData and reused by addBeneficiary. The button reads "Submit" only after
     * a lookup reply succeeded, so the register call finds this already set.
     */
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    /**
     * One request body is shared by both posts. Each post clears and refills it, so the lookup
     * fields and the register fields never mix.
     */
    List<NameValuePair> nameValuePairsIn = new ArrayList<NameValuePair>(20);
    /**
     * schoolCode starts empty, but initializeComponent overwrites it with the school_code extra,
     * which is null if the intent lacks that extra.
     */
    String posturl, schoolCode = "";
    LinearLayout benName, studentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tuition_beneficiary_add);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        // initializeComponent must run before buttonSubmit, because it binds btnSubmit, the button
        // that buttonSubmit attaches its listener to.
        initializeComponent();
        buttonSubmit();
        buttonBack();
    }

    /**
     * Watches the student ID field so a fetched student name can't stay paired with an ID that has
     * since been changed.
     */
    private TextWatcher studentIdWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Acts only after a successful lookup. It clears both the fetched student name and the
            // typed beneficiary name, hides their rows and forces a new "Continue" lookup; in the
            // "Continue" state, typing changes nothing here.
            if (btnSubmit.getText().toString().equals("Submit")) {
                btnSubmit.setText("Continue");
                etBenName.setText("");
                benName.setVisibility(View.GONE);
                etStudentName.setText("");
                studentName.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    public void initializeComponent() {
        alert.sessionOut(getApplicationContext());
        internetDetector = new InternetConnectionDetector(this);
        database = UserSingleTonDatabase.getInstance();
        tempGeneralList = database.getUserGeneralInfoList();
        // -- store the initial pref
        storePreference = new SharedPreferencesClass(this);
        // Set to "1" at startup; backPressEvent lets the user leave only while this reads "1" or
        // the device is offline.
        storePreference.putString("buttonAction", "1");

        schoolCode = getIntent().getStringExtra("school_code");

        viewInit();
        urlInit();

    }

    private void viewInit() {
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Tuition Beneficiary Add");
        instituteName = (EditText) findViewById(R.id.instituteName);
        instituteName.setLongClickable(false);
        etStudentID = (EditText) findViewById(R.id.et_student_id);
        etStudentID.setLongClickable(false);
        etStudentName = (EditText) findViewById(R.id.et_student_name);
        etStudentName.setLongClickable(false);

        etBenName = (EditText) findViewById(R.id.et_ben_name);
        benName = (LinearLayout) findViewById(R.id.benName);
        studentName = (LinearLayout) findViewById(R.id.studentName);

        etStudentID.addTextChangedListener(studentIdWatcher);
        instituteName.setText(getIntent().getStringExtra("school_name"));

    }

    private void urlInit() {
        posturl = Configuration.BASE_URL + "info_pull/get_student_dues_info";
    }

    public void buttonSubmit() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The label is compared as literal text, so these strings must match the ones set
                // in the watcher and in postData exactly. With any other label, a click does
                // nothing.
                if (btnSubmit.getText().toString().equals("Continue")) {
                    continueAction();
                } else if (btnSubmit.getText().toString().equals("Submit")) {
                    submitAction();
                }
            }
        });
    }

    void continueAction() {
        if (etStudentID.getText().toString().length() <= 0) {
            etStudentID.setError("Student Id is required");
        } else if (!Configuration.isValidPassword(this, etStudentID.getText().toString(), 70, "Student ID")) {
            etStudentID.setError("Special Character is not allowed");
        } else {
            postData();
        }
    }

    public void submitAction() {
        Log.e("prblm", "called");
        // The connectivity check comes before validation, so when offline only the dialog appears
        // and no field errors are set.
        if (!internetDetector.isConnectedToInternet()) {
            alert.showAlertDialog(this, "Internet Connection Error", "Please connect to Internet", false);
        } else {
            if (checkMandatoryFieldWithValidation()) {
                addBeneficiary();
            } else {
                Toast.makeText(getBaseContext(), "Mandatory fields are required", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the student ID as account_no, the typed beneficiary name as name and the looked-up
     * student name as rcvr_name. It adds fixed values for trn_type, req_type_code and
     * beneficiary_id, and empty routing, branch and district fields. The beneficiary name and the
     * ID are trimmed here, but the fetched student name is sent as it is displayed.
     */
    void addBeneficiary() {
        nameValuePairsIn.clear();
        nameValuePairsIn.add(new BasicNameValuePair("trn_type", "school"));
        nameValuePairsIn.add(new BasicNameValuePair("name", etBenName.getText().toString().trim()));
        nameValuePairsIn.add(new BasicNameValuePair("account_no", etStudentID.getText().toString().trim()));
        nameValuePairsIn.add(new BasicNameValuePair("rcvr_name", etStudentName.getText().toString()));
        nameValuePairsIn.add(new BasicNameValuePair("req_type_code", "01"));
        nameValuePairsIn.add(new BasicNameValuePair("beneficiary_id", "0"));
        nameValuePairsIn.add(new BasicNameValuePair("rcvr_rt_no", ""));
        nameValuePairsIn.add(new BasicNameValuePair("rcvr_brn_name", ""));
        nameValuePairsIn.add(new BasicNameValuePair("rcvr_dist_name", ""));
        nameValuePairsIn.add(new BasicNameValuePair("school_code", schoolCode));
        nameValuePairsIn.add(new BasicNameValuePair("school_name", instituteName.getText().toString()));

        // Success and error both end in the same confirm dialog, which is given
        // TuitionFeesActivity.class, and the body of a successful reply is never read.
        efPostReqWithUserCredHTTP.PostForReqData("beneficiary}" + Configuration.BASE_URL + "api_tran_account_register/tranAccountRegister", nameValuePairsIn, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String ressponse) {
                alert.showAlertDialogIntentOnlyConfirm(TuitionBeneficiaryAdd.this, getString(R.string.successHeader),
                        "Beneficiary Added Successfully", "Done", true, TuitionFeesActivity.class);
            }

            @Override
            public void getErrorResponse(String errorMsg, String errorCode) {
                alert.showAlertDialogIntentOnlyConfirm(TuitionBeneficiaryAdd.this, getString(R.string.errorHeader),
                        errorMsg, "Done", true, TuitionFeesActivity.class);
            }

            @Override
            public void showProgressbar() {
                // The progress callbacks hide the UI through InternetConnectionDetector while the
                // request runs and restore it when the request ends.
                InternetConnectionDetector.uiInvisible(TuitionBeneficiaryAdd.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(TuitionBeneficiaryAdd.this);
            }
        });

    }

    void postData() {

        // A new helper is made for each lookup and kept in the field for the register call that
        // follows.
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(TuitionBeneficiaryAdd.this, "");
        nameValuePairsIn.clear();
        nameValuePairsIn.add(new BasicNameValuePair("student_id", etStudentID.getText().toString()));
        nameValuePairsIn.add(new BasicNameValuePair("school_code", schoolCode));
        Log.e("ben add called", "called");
        efPostReqWithUserCredHTTP.PostForReqData(posturl, nameValuePairsIn, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String ressponse) {
                Log.e("Response", ressponse);
                // If the reply is not JSON or lacks "StudentName", the exception is logged and the
                // user is told. The button then stays on "Continue", so the user can try again.
                try {
                    JSONObject jsonObject = new JSONObject(ressponse);
                    String fetchedName = jsonObject.getString("StudentName");
                    // The rows are shown and the name filled in before the button is relabeled, so
                    // a "Submit" click finds the student name already in place.
                    studentName.setVisibility(View.VISIBLE);
                    benName.setVisibility(View.VISIBLE);
                    etStudentName.setText(fetchedName);
                    btnSubmit.setText("Submit");
                } catch (Exception e) {
                    e.printStackTrace();
                    alert.showAlertDialog(TuitionBeneficiaryAdd.this, "Attention", "Student information could not be loaded. Please try again.", false);
                }
            }

            @Override
            public void getErrorResponse(String errorMsg, String errorCode) {
                // A lookup error only shows an alert. The button keeps its "Continue" label, so
                // the user can retry.
                alert.showAlertDialog(TuitionBeneficiaryAdd.this, "Attention", errorMsg, false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(TuitionBeneficiaryAdd.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(TuitionBeneficiaryAdd.this);
            }
        });

    }


    public void buttonBack() {
        ImageView Back = (ImageView) findViewById(R.id.back);
        Back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                backPressEvent();
            }
        });
    }

    /**
     * Every check runs, with no early return, so each failing field gets its own error. When both
     * checks on one field fail, the second message replaces the first. For example, if the
     * beneficiary name fails both the empty check and the isValidPassword check, the field shows
     * "Special Character is not allowed" and the method returns false.
     */
    private Boolean checkMandatoryFieldWithValidation() {
        boolean validity = true;
        if (etStudentID.getText().toString().length() < 1) {
            etStudentID.setError("Student Id is required");
            validity = false;
        }
        if (!Configuration.isValidPassword(this, etStudentID.getText().toString(), 70, "Student ID")) {
            etStudentID.setError("Special Character is not allowed");
            validity = false;
        }
        if (etBenName.getText().toString().length() < 1) {
            etBenName.setError("Name is Required");
            validity = false;
        }
        if (!Configuration.isValidPassword(this, etBenName.getText().toString(), 70, "name")) {
            etBenName.setError("Special Character is not allowed");
            validity = false;
        }
        return validity;
    }

    /**************** Back Button Action Method ***************/
    private void backPressEvent() {
        // The user may leave while buttonAction reads "1" or while there is no connection;
        // otherwise a toast asks them to wait. Only "1" is ever written to buttonAction here.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the toolbar back image go through backPressEvent, so they
        // follow the same rule.
        backPressEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut is called at start-up, on every resume and on every user interaction.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }
}
