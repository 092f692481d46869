/*
 * Runs a bill payment screen whose input fields are built at run time from the biller's field
 * list, which is fetched from the server. Setup fills the source account spinner, may load the
 * saved beneficiaries, then loads the field list. renderUi adds one edit text or spinner per
 * renderable field and keeps the models list, the view lists and the name tags in the same order,
 * so index walkers can pair them. For an API-callable biller the button first reads Confirm and
 * fetches the bill amount and field values, and any field change sends it back to that stage. At
 * Submit the form is checked, a confirmation dialog is shown and an OTP is generated; the payment
 * is then posted with the OTP or PIN, at once in PIN mode or after the OTP screen returns.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.AccountListAdapter;
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.CommonSpinnerAdapter;
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.GenerateSpinnerElement;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP;
import com.zenneto.cbbl.configurationAndSettings.AccountNegativeBalanceCheckClass;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.StaticVariable;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.databinding.ActivityDynamicBillPaymentBinding;
import com.zenneto.cbbl.model.LabelValuePairModel;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicBillPayment extends AppCompatActivity {
    ActivityDynamicBillPaymentBinding mBinding;

    AlertDialogManager alertDialogManager = new AlertDialogManager();

    AlertDialogManager alert=new AlertDialogManager();
    UserSingleTonDatabase database;
    ArrayList<UserAccountInfo> userFromAccountList=new ArrayList<>();
    AccountListAdapter adapter;
    UserAccountInfo fromAccountNum[] ;
    ArrayList<UserAccountInfo> tempAccInfoListFrmDb=new ArrayList<>();
    int checkStatus=1 ;
    /**
     * renderUi sets this to true once the dynamic fields exist. From then on the submit handler
     * always collects the extra field values, and at the first stage it also fetches bill info,
     * even for billers that are not API-callable.
     */
    boolean renderedUI = false;
    /**
     * Request body for the field list fetch; loadJson clears and refills it on each call.
     */
    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
    /**
     * Values of the dynamic fields. postExtraFields rebuilds this list, and it is appended to both
     * the bill info request and the pay bill request.
     */
    List<NameValuePair> nameValuePairsExtra = new ArrayList<NameValuePair>(20);

    String isFromCardAccount;
    /**
     * Balance of the selected source account, kept as text. It stays "0.0" until the asynchronous
     * balance callback replaces it, and showDetails parses it with Double.valueOf.
     */
    String availableBalance="0.0";
    JSONArray jsonArr;
    /**
     * Scratch values for the field renderUi is currently building. addEditTextToView and
     * addSpinnerToView read these fields instead of taking parameters, so they must be set before
     * either method is called. The source account spinner also overwrites type, which does not
     * affect views already built.
     */
    String values, label, value, type;
    /**
     * isConfirmed is true at the Submit stage and false at the Confirm stage; only renderUi,
     * hideConfirm and showConfirm assign it. isApiCallable comes from the biller's apiCallable
     * flag.
     */
    boolean isConfirmed,readOnly,isApiCallable;
    String amount, accNo, transferType;
    /**
     * Register id of the chosen saved beneficiary, or empty when the prompt row is chosen. It is
     * sent as billerRegisterId and as biller_register_id.
     */
    private String billerRegInfo;

    /**
     * Saved beneficiaries loaded by getRegisteredBiller. Entry n appears at spinner row n+1
     * because row 0 is the prompt.
     */
    ArrayList<BillerModModel> billerList=new ArrayList<>();
    /**
     * Dynamic views in creation order. editTextTag holds the field name of the edit text at the
     * same index, which lets setValues find an input by a key in the bill info response.
     */
    ArrayList<Spinner> spinnerQueue = new ArrayList<>();
    ArrayList<EditText> editTextQueue = new ArrayList<>();
    ArrayList<String> editTextTag = new ArrayList<>();

    /**
     * Selected key of each dynamic spinner, stored under the spinner's index in spinnerQueue; the
     * listeners from setCommonSpinner fill it.
     */
    LinkedHashMap<Integer, String> spinnerValue = new LinkedHashMap<>();

    /**
     * One model per renderable field, in the same order the views were added, so walking it with
     * separate input and dropdown counters reaches the matching view.
     */
    ArrayList<DynamicBillerFieldModel> models = new ArrayList<>();
    ArrayList<DynamicBillerFieldModel> modelsTemp = new ArrayList<>();

    ArrayList<SpinnerCommonElement> spinnerValues = new ArrayList<>();
    LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();
    SpinnerCommonElement spinnerValuesArray[];
    CommonSpinnerAdapter commonSpinnerAdapter;
    GenerateSpinnerElement generateSpinnerElement;

    /**
     * Shared walk counters. Each method that pairs models with views resets them to -1, and each
     * field of a given type advances its counter before use, so the first such field reads index
     * 0.
     */
    int inputFieldIndex = -1;
    int spinnerIndex = -1;
    /**
     * Device pixels for 10, 32 and 4 density-independent units. initFunction computes them before
     * any dynamic view is built.
     */
    int pixelValue,pixelValue2,pixelValue3;
    InternetConnectionDetector internetDetector;
    String key;
    private String accType;
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    boolean isBeneficiaryViewing=true;
    AccountNegativeBalanceCheckClass accNegBalCheck=new AccountNegativeBalanceCheckClass();
    /**
     * Created for the first date field and shared by all of them, so a picker opens on the last
     * date picked in any date field.
     */
    Calendar myCalendar;
    SimpleDateFormat sdf;
    String saveAsBeneficiary="0";
    String beneficiaryName="";
    JSONObject jObj=null;
    UserGeneralInfo generalInfo;
    LinearLayout pinLayout;
    EditText ext_pin;
    private ImageView imgEmail;
    private ImageView imgSms;
    private String otpChannel;
    private String otpValue;
    private String otpId;
    private ConstraintLayout otpLayout;
    /**
     * mSelectedAccNo and mSelectedAccId are the number and id of the chosen source account.
     * mSelecedAccType holds the account's name, and that name is what the OTP screen receives as
     * account_type.
     */
    private String mSelectedAccNo;
    private String mSelectedAccId;
    private String mSelecedAccType;
    private boolean otpChecked;
    /**
     * Empty until authenticationIsPinOrOTP reads it from the stored user info. An empty value
     * matches none of the modes, so no layout is switched and no channel is set.
     */
    private String authenticationMode="";




    ArrayList<UserGeneralInfo> tempGeneralList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_bill_payment);
        database = UserSingleTonDatabase.getInstance();
        internetDetector = new InternetConnectionDetector(DynamicBillPayment.this);
        tempGeneralList=database.getUserGeneralInfoList();


        imgSms = findViewById(R.id.sms);
        imgEmail = findViewById(R.id.email);
        otpLayout=findViewById(R.id.my_otp);


        mBinding.txtvToType.setText(Configuration.biller_name);


        // The biller image path is appended to the upload folder under the base URL, and the
        // payment drawable shows until the image loads.
        Glide
                .with(DynamicBillPayment.this)
                .load(Configuration.BASE_URL + "assets/uploads/files/" + Configuration.biller_image_url)
                .placeholder(R.drawable.bp_payment)
                .into(mBinding.imvBillerType);

        mBinding.topBar.title.setText(Configuration.biller_name);

        // checkBoxClickListener and defaultOtpListener both need imgSms and imgEmail, which are
        // found above.
        checkBoxClickListener();

        defaultOtpListener();

        // initFunction computes the pixel sizes and starts the requests that lead to renderUi, so
        // the dynamic fields appear only after the server answers.
        initFunction();
        submitButtonClickListener();

        backButtonClick();
        // pinLayout and ext_pin are found here, before authenticationIsPinOrOTP uses them.
        // checkMandatoryField reads ext_pin only on a click, after onCreate has finished.
        pinLayout = findViewById(R.id.pinLayout);
        ext_pin = findViewById(R.id.ext_pin);
        // Runs after checkBoxClickListener, so it sets the starting channel; a later tap on the
        // SMS or email icon still overrides it.
        authenticationIsPinOrOTP();

    }

    /**
     * Shows the OTP channel icons, the PIN box or both, according to the stored authentication
     * mode, and sets the matching otpChannel. "otp" shows only the OTP icons with SMS as the
     * default, "pin" shows only the PIN box and uses "pin" as the channel, and "otp_pin" shows
     * both with SMS.
     */
    private void authenticationIsPinOrOTP()
    {

        // Takes the mode from the first user info entry, and only when the list has one; otherwise
        // the mode stays empty.
        if(!database.getUserGeneralInfoList().isEmpty())
        {

            tempGeneralList = database.getUserGeneralInfoList();

            authenticationMode=tempGeneralList.get(0).getAuthenticationMode();

        }


        if(authenticationMode.equals("otp"))
        {
            otpLayout.setVisibility(View.VISIBLE);
            pinLayout.setVisibility(View.GONE);
            otpChannel="sms";
        }

        if(authenticationMode.equals("pin"))
        {
            otpLayout.setVisibility(View.GONE);
            pinLayout.setVisibility(View.VISIBLE);
            otpChannel="pin";
        }

        if(authenticationMode.equals("otp_pin"))
        {
            otpLayout.setVisibility(View.VISIBLE);
            pinLayout.setVisibility(View.VISIBLE);
            otpChannel="sms";
        }


    }


    /**
     * Drives the two-stage button. At the Confirm stage a valid form collects the extra values and
     * asks the server for bill info, which fills the amount and moves the form to Submit. At the
     * Submit stage a valid form collects the values again and opens the confirmation dialog. If no
     * field has been rendered yet and the biller is not callable, the Confirm stage only collects
     * values once an amount has been typed.
     */
    private void submitButtonClickListener() {
        mBinding.btnSubmit1.setOnClickListener(view -> {
            Log.e("test", isApiCallable+"  "+isConfirmed);
            if (isConfirmed) {
                if (checkMandatoryField()) {
                    if (isApiCallable || renderedUI) {
                        postExtraFields();
                    }
                    showDetails();
                }
            } else {
                if (checkMandatoryField()) {
                    if (isApiCallable || renderedUI) {
                        postExtraFields();
                        callApiForAmountOthers();
                    } else {
                        if (mBinding.editAmount.getText().toString().length() > 0) {
                            postExtraFields();
                        } else {
                            mBinding.editAmount.setError("Amount is required.");
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the summary rows and shows the confirmation dialog; confirming checks the balance and
     * the connection, then starts OTP generation. The after-transfer figure is available balance
     * minus amount, so 500.0 minus 120 gives 380.0.
     */
    private void showDetails() {
        List<LabelValuePairModel> list = new ArrayList<>();

        Double amountAfterTransfer = (Double.valueOf(availableBalance) - Double.valueOf(mBinding.editAmount.getText().toString()));
        String afterTransfer = Configuration.changeAnnotation(amountAfterTransfer.toString());
        String transferAmount = mBinding.editAmount.getText().toString();

        list.add(new LabelValuePairModel("Account Name", generalInfo.getUserName()));
        list.add(new LabelValuePairModel("Source Account", mSelectedAccNo));
        if(Configuration.beneficiaryField){
            // Spinner row n maps to billerList entry n-1 because row 0 is the prompt. When the
            // beneficiary field is on, checkMandatoryField has already rejected row 0.
            list.add(new LabelValuePairModel("Beneficiary Name",billerList.get(mBinding.beneficiarySpinner.getSelectedItemPosition()-1).getName()));
            list.add(new LabelValuePairModel(Configuration.bill_field_type,mBinding.editReferenceNo.getText().toString()));
        }

        list.add(new LabelValuePairModel("Available Balance", "BDT " + Configuration.changeAnnotation(availableBalance)));
        list.add(new LabelValuePairModel("Amount available after transfer", "BDT " + afterTransfer));
        list.add(new LabelValuePairModel("Transfer Amount", "BDT " + Configuration.changeAnnotation(transferAmount)));

        ConfirmationDialogClass.confirmDialog(DynamicBillPayment.this, list, Configuration.bill_field_type, new ConfirmationDialogClass.CallBackForOtp() {
            @Override
            public void confirmButtonClick() {


                // Rejects only when the balance would fall below zero and the source account fails
                // the negative balance check.
                if (amountAfterTransfer < 0 && !accNegBalCheck.accountNegativeBalanceCheck(accNo.toString())) {
                    alert.showAlertDialog(DynamicBillPayment.this, "Transfer Error", "Sorry,  insufficient Balance", false);
                } else {
                    if (!internetDetector.isConnectedToInternet()) {
                        alert.showAlertDialog(DynamicBillPayment.this, "Internet Connection Error", "Please connect to Internet", false);
                    } else {
                        // The name to save is read only when its layout is visible; otherwise the
                        // earlier value, empty by default, is sent.
                        if(mBinding.billerBeneNameLayout.getVisibility()==View.VISIBLE)
                        {
                            beneficiaryName=mBinding.editBeneficiarySaveName.getText().toString().trim();
                        }
                        generateOtp();
                    }
                }
            }
        });
    }

    /**
     * Asks the server for an OTP for the chosen account and channel and keeps the returned otp_id,
     * which confirmBillPay sends. In PIN mode the payment is posted at once. In the other modes
     * the OTP screen opens with request code 1, and the payment continues in onActivityResult.
     */
    void generateOtp() {
        ArrayList<NameValuePair>nameValuePairs=new ArrayList<>();

        nameValuePairs.add(new BasicNameValuePair("otpType","bp_payment"));
        nameValuePairs.add(new BasicNameValuePair("otp_channel",otpChannel));
        nameValuePairs.add(new BasicNameValuePair("account_number",mSelectedAccNo));
        nameValuePairs.add(new BasicNameValuePair("account_type",accType));

        String url= Configuration.BASE_URL.concat("skyotp/generate");

        PostRequestWithLoginCred postRequestWithLoginCred=new PostRequestWithLoginCred(DynamicBillPayment.this, url, nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                try{
                    JSONObject jsonObject=new JSONObject(response);
                    // getString throws when otp_id is missing; the catch block then shows the
                    // retry alert instead of continuing.
                    otpId=jsonObject.getString("otp_id");
                    if(authenticationMode.equals("pin"))
                    {

                        confirmBillPay();
                    }
                    else
                    {
                        Intent intent=new Intent(DynamicBillPayment.this,FundTranasferOTPActivity.class);
                        intent.putExtra("extra_intent",true);
                        intent.putExtra("otpType","oa_fund_transfer");

                        intent.putExtra("otp_channel",otpChannel);
                        intent.putExtra("account_type",mSelecedAccType);
                        intent.putExtra("account_number",mSelectedAccNo);
                        intent.putExtra("header_text","OTP for "+mBinding.topBar.title.getText());
                        intent.putExtra("otpId",otpId);
                        intent.putExtra("callBack","1");


                        startActivityForResult(intent,1);
                    }


                }catch (JSONException e){
                    e.printStackTrace();
                    alert.showAlertDialog(DynamicBillPayment.this, "Attention!", "Unable to send OTP. Please try again.", false);
                }
            }

            @Override
            public void getErrorResponse(String message, String errorCode) {

                AlertDialogManager alertDialogManager = new AlertDialogManager();
                // Every error response deletes the stored user details before showing the message;
                // loadJson and callApiForAmountOthers do the same.
                database.deleteUserDetail();
                alertDialogManager.showExceptionAlertDialog(DynamicBillPayment.this, "Attention! ", message, false);

            }

            @Override
            public void showProgressbar() {

                DynamicBillPayment.this.showProgress();
            }

            @Override
            public void hideProgressbar() {

                DynamicBillPayment.this.hideProgress();
            }
        });
    }

    /**
     * Rebuilds nameValuePairsExtra as field name and value pairs in model order. A dropdown takes
     * the key stored for its spinner index, and an input takes the text of its edit text. With
     * models input, dropdown, input, the pairs read edit text 0, spinner key 0 and edit text 1.
     * Fields of any other type add nothing.
     */
    void postExtraFields() {
        inputFieldIndex = -1;
        spinnerIndex = -1;
        nameValuePairsExtra.clear();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getFieldType().equals("dropdown")) {
                spinnerIndex++;
                // A spinner whose listener has not fired yet has no map entry, so get returns null
                // for the pair's value.
                nameValuePairsExtra.add(new BasicNameValuePair(models.get(i).getName(), spinnerValue.get(spinnerIndex)));


            } else if (models.get(i).getFieldType().equals("input")) {
                inputFieldIndex++;

                nameValuePairsExtra.add(new BasicNameValuePair(models.get(i).getName(), editTextQueue.get(inputFieldIndex).getText().toString()));

            }
        }
    }

    /**
     * Checks the visible fixed fields in a set order and stops at the first failure, marking that
     * field. The order is: amount present, amount at least 1, reference number, narration,
     * beneficiary save name, then the PIN unless the mode is "otp". Only after all of these pass
     * does it require a source account and, when the beneficiary field is on, a chosen
     * beneficiary. It then defers to checkExtraField.
     */
    private boolean checkMandatoryField() {
        if (mBinding.editAmount.getVisibility()==View.VISIBLE&&  mBinding.editAmount.getText().toString().length() == 0) {
            mBinding.editAmount.setError("Field is Can't left blank");
            return false;


        } else if (mBinding.editAmount.getVisibility()==View.VISIBLE&&  Double.parseDouble(mBinding.editAmount.getText().toString()) < 1) {
            mBinding.editAmount.setError("Please insert valid amount");
            Toast.makeText(DynamicBillPayment.this, "Please insert valid amount", Toast.LENGTH_SHORT).show();

            return false;
        } else if (mBinding.editReferenceNo.getVisibility()==View.VISIBLE&&mBinding.editReferenceNo.getText().toString().length() == 0) {
            mBinding.editReferenceNo.setError("Field is Can't left blank");
            return false;
        }
        else if(mBinding.narrationLayout.getVisibility()==View.VISIBLE && mBinding.narration.getText().toString().length() == 0){
            mBinding.narration.setError("Field is Required");
            return false;
        }
        else if(mBinding.billerBeneNameLayout.getVisibility()==View.VISIBLE && mBinding.editBeneficiarySaveName.getText().toString().length() == 0){
            mBinding.editBeneficiarySaveName.setError("Field is Required");
            return false;
        }
        else if (ext_pin.getText().toString().isEmpty() && !authenticationMode.equals("otp")) {
            ext_pin.setError("Pin is required!");
            return false;
        }
        else if (mBinding.spinnerFromAcc.getSelectedItemPosition()>0) {
            if(isBeneficiaryViewing){
                if(!Configuration.beneficiaryField || mBinding.beneficiarySpinner.getSelectedItemPosition()!=0){
                    return checkExtraField();
                }
                else{
                    Toast.makeText(this,"Please Select Beneficiary Account",Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            else {
                return checkExtraField();
            }
        } else {
            Toast.makeText(DynamicBillPayment.this, "Please Select From Account", Toast.LENGTH_SHORT).show();
            // The account spinner's listener clears this error background on the next selection.
            mBinding.spinnerFromAcc.setBackgroundResource(R.drawable.button_error);
            return false;
        }
    }

    /**
     * Marks every required, editable input that is empty and returns false if any was, so all
     * missing fields show their errors at once instead of only the first. Read-only inputs are
     * skipped because they cannot be edited by touch.
     */
    boolean checkExtraField() {
        boolean returnValue=true;
        inputFieldIndex = -1;
        spinnerIndex = -1;
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getFieldType().equals("input")) {
                if (models.get(i).getFieldType().equals("input")) {
                    inputFieldIndex++;
                    if(!models.get(i).isReadOnly()){
                        if(models.get(i).getRequired().equals("yes")){
                            if(editTextQueue.get(inputFieldIndex).getText().toString().length()==0){
                                editTextQueue.get(inputFieldIndex).setError("Field is Required");
                                returnValue=false;
                            }
                        }
                    }

                } else if (models.get(i).getFieldType().equals("dropdown")) {
                    spinnerIndex++;
                    if (spinnerQueue.get(inputFieldIndex).getSelectedItemPosition()==0) {
                        Toast.makeText(this, models.get(i).getLabel() +" is required" , Toast.LENGTH_SHORT).show();
                        return false;
                    }

                }
            }
        }


        return returnValue;


    }

    /**
     * Sets the SMS icon active and the email icon inactive, matching the SMS default.
     */
    private void defaultOtpListener(){
        imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
        imgSms.setImageResource(R.drawable.ic_sms_light_active);
    }

    /**
     * The two icons act as a radio pair. Tapping one lights it, dims the other and sets otpChannel
     * to "sms" or "email", which generateOtp posts.
     */
    public void checkBoxClickListener(){

        imgSms.setOnClickListener(view -> {
            imgEmail.setImageResource(R.drawable.ic_email_light_inactive);
            imgSms.setImageResource(R.drawable.ic_sms_light_active);
            otpChannel="sms";
        });

        imgEmail.setOnClickListener(view -> {
            imgEmail.setImageResource(R.drawable.ic_email_light_active);
            imgSms.setImageResource(R.drawable.ic_sms_light_inactive);
            otpChannel="email";
        });

    }

    /**
     * Reads the module name passed to the result screen, computes the pixel sizes, fills the
     * source account spinner and starts loading the fields. With the beneficiary field on, the
     * saved beneficiaries are fetched first and loadJson runs from that response; otherwise
     * loadJson runs at once.
     */
    private void initFunction() {
        transferType = getIntent().getStringExtra("module");
        // Unit 1 is density-independent pixels, so on a screen with density 2.0, 10 units become
        // 20 pixels and 32 become 64.
        pixelValue = (int) TypedValue.applyDimension(1, (float) 10, getResources().getDisplayMetrics());
        pixelValue2 = (int) TypedValue.applyDimension(1, (float) 32, getResources().getDisplayMetrics());
        pixelValue3 = (int) TypedValue.applyDimension(1, (float) 4, getResources().getDisplayMetrics());
        generateSpinnerElement = new GenerateSpinnerElement();



        getFromAccLists();
        if(Configuration.beneficiaryField){
            mBinding.cbxSaveAsBeneficiary.setVisibility(View.GONE);
            mBinding.beneficiarySpinner.setVisibility(View.VISIBLE);
            mBinding.benCv.setVisibility(View.VISIBLE);
            // The reference number is filled from the chosen beneficiary, so editing it by touch
            // is turned off.
            mBinding.editReferenceNo.setFocusableInTouchMode(false);
            mBinding.editReferenceNo.setLongClickable(false);
            mBinding.editReferenceNo.setVisibility(View.VISIBLE);
            getRegisteredBiller();

        }
        else{
            loadJson();
        }

        // A preset reference number other than the "empty" marker is shown locked, and the save
        // option is hidden. The back button resets the marker.
        if (!Configuration.biller_reference_number.equals("empty")) {
            mBinding.editReferenceNo.setText(Configuration.biller_reference_number);
            mBinding.editReferenceNo.setEnabled(false);
            mBinding.editReferenceNo.setLongClickable(false);
            mBinding.cbxSaveAsBeneficiary.setVisibility(View.GONE);
        }
        // Needs at least one stored user info entry, because get(0) throws on an empty list.
        generalInfo=(UserGeneralInfo) database.getUserGeneralInfoList().get(0);
    }

    /**
     * Loads the saved beneficiaries for this biller into billerList, then calls loadJson and fills
     * the beneficiary spinner. A parse failure skips loadJson, but the spinner is still filled
     * from whatever entries were already added. An error response shows a warning that cannot be
     * cancelled, and its OK button closes the screen.
     */
    private void getRegisteredBiller() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);
        nameValuePairs.add(new BasicNameValuePair("biller_id", Configuration.billerId));
        String url = Configuration.BASE_URL + "api_bills_pay/getRegisteredBillerInfo";
        PostRequestWithLoginCred postRequestWithLoginCred = new PostRequestWithLoginCred(DynamicBillPayment.this, url, nameValuePairs, "getregisteredbillerinfo", new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                Log.e("test",response);
                try {
                    JSONObject resJson=new JSONObject(response);
                    JSONArray rJson=resJson.getJSONArray("registeredBillerInfo");
                    for(int i=0;i<rJson.length();i++){
                        billerList.add(new BillerModModel(rJson.getJSONObject(i).getString("billerRegisterId"),rJson.getJSONObject(i).getString("referenceNo"),
                                rJson.getJSONObject(i).getString("name"),
                                false));
                    }
                    if(billerList.size()>0){
                        mBinding.benCv.setVisibility(View.VISIBLE);
                    }
                    loadJson();
                } catch (Exception e) {
                    Log.e("test",e.toString());
                    hideProgress();
                }
                loadBeneficiaryData();
            }

            @Override
            public void getErrorResponse(String message, String responseCode) {
                final SweetAlertDialog alertDialogManager=new SweetAlertDialog(DynamicBillPayment.this, SweetAlertDialog.WARNING_TYPE);
                alertDialogManager.setTitleText("Attention")
                        .setContentText("<p>"+message+"</p>")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                finish();
                                alertDialogManager.dismiss();
                            }
                        })
                        .setCancelable(false);
                alertDialogManager.show();
            }

            @Override
            public void showProgressbar() {

                DynamicBillPayment.this.showProgress();
            }

            @Override
            public void hideProgressbar() {

                DynamicBillPayment.this.hideProgress();
            }
        });
    }

    /**
     * Fills the beneficiary spinner with a prompt row plus one row per entry. Choosing a row
     * copies its reference number and name into the form, locks the reference field and keeps its
     * register id; choosing the prompt clears all three.
     */
    private void loadBeneficiaryData() {
        String[] bene=generateStringArrayFromBeneficiaryInfo();
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,bene);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.beneficiarySpinner.setAdapter(aa);
        mBinding.beneficiarySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(i>0){
                    mBinding.editReferenceNo.setText(billerList.get(i-1).getReferenceNo());
                    mBinding.editBeneficiarySaveName.setText(billerList.get(i-1).getName());
                    mBinding.editReferenceNo.setEnabled(false);
                    mBinding.editReferenceNo.setLongClickable(false);
                    billerRegInfo=billerList.get(i-1).getRegisterID();
                }
                else{
                    mBinding.editReferenceNo.setText("");
                    mBinding.editBeneficiarySaveName.setText("");
                    billerRegInfo="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Returns the spinner labels: "Select Beneficiary" at index 0 and entry i's name at i+1. Two
     * entries give a three-item array.
     */
    private String[] generateStringArrayFromBeneficiaryInfo() {
        String[] bene=new String[billerList.size()+1];
        bene[0]="Select Beneficiary";
        for(int i=0;i<billerList.size();i++){
            bene[i+1]=billerList.get(i).getName();
        }
        return bene;
    }

    void getFromAccLists(){
        tempAccInfoListFrmDb=database.getUserAccountInfoList();
        fromAccNumber();
    }
    /**
     * Fetches the biller's field definitions and its apiCallable flag and passes them to renderUi.
     * The response must hold billerInfo whose first object has extraFields and apiCallable. Any
     * parse failure shows an alert, and no fields are built.
     */
    void loadJson() {
        nameValuePairs.clear();
        nameValuePairs.add(new BasicNameValuePair("biller_id", Configuration.billerId));
        PostRequestWithLoginCred postRequestWithLoginCred = new PostRequestWithLoginCred(DynamicBillPayment.this, Configuration.BASE_URL + "api_bills_pay/getBillerFields", nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {

                Log.e("test", response);
                try {
                    jsonArr=new JSONObject(response).getJSONArray("billerInfo").getJSONObject(0).getJSONArray("extraFields");


                    // Only the string "1" counts as callable; any other value leaves the form at
                    // the Submit stage.
                    isApiCallable = new JSONObject(response).getJSONArray("billerInfo").getJSONObject(0).getString("apiCallable").equals("1");

                    Log.e("api callable", isApiCallable+"");
                    renderUi();
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                    alert.showAlertDialog(DynamicBillPayment.this, "Attention!", "Unable to load biller information. Please try again.", false);
                }
            }


            @Override
            public void getErrorResponse(String message, String responseCode) {

                AlertDialogManager alertDialogManager=new AlertDialogManager();
                database.deleteUserDetail();
                alertDialogManager.showExceptionAlertDialog(DynamicBillPayment.this,"Attention!",message,false);
            }

            @Override
            public void showProgressbar() {

                DynamicBillPayment.this.showProgress();
            }

            @Override
            public void hideProgressbar() {

                DynamicBillPayment.this.hideProgress();
            }
        });

    }

    /**
     * Builds one label and one view per renderable field, records its model, wires the spinners,
     * then picks the starting stage. Each definition's optional values and readonly keys default
     * to empty and false. With no definitions, the fixed account text is set from the configured
     * bill account instead. An exception stops the loop but keeps the views already added, and the
     * stage is still chosen.
     */
    void renderUi() {
        hideProgress();
        renderedUI = true;
        try {

            if (jsonArr.length() > 0) {
                for (int i = 0; i < jsonArr.length(); i++) {
                    if (jsonArr.getJSONObject(i).has("values")) {
                        values = jsonArr.getJSONObject(i).getString("values");
                    } else {
                        values = "";
                    }

                    label = jsonArr.getJSONObject(i).getString("label");
                    type = jsonArr.getJSONObject(i).getString("type");

                    if (jsonArr.getJSONObject(i).has("readonly")) {
                        readOnly = jsonArr.getJSONObject(i).getString("readonly").equals("1");
                    } else {
                        readOnly = false;
                    }


                    // Only fields with renderable "1" become models and get a view below, so the
                    // model order matches the view lists.
                    if (jsonArr.getJSONObject(i).getString("renderable").equals("1")) {
                        models.add(new DynamicBillerFieldModel(jsonArr.getJSONObject(i).getString("fieldType"), label, jsonArr.getJSONObject(i).getString("placeholder"), jsonArr.getJSONObject(i).getString("required"), type, values, jsonArr.getJSONObject(i).getString("name"), jsonArr.getJSONObject(i).getString("renderable"), readOnly));
                        if (jsonArr.getJSONObject(i).getString("fieldType").equals("dropdown")) {
                            addSpinnerToView();
                        } else if (jsonArr.getJSONObject(i).getString("fieldType").equals("input")) {
                            // The name is added right after the edit text, so editTextTag stays
                            // aligned with editTextQueue.
                            addEditTextToView();
                            editTextTag.add(jsonArr.getJSONObject(i).getString("name"));
                        }


                    }

                }
            } else {
                mBinding.txtvToAccount.setText(Configuration.bill_account);
            }


            // Listeners are attached only after every spinner exists, because setCommonSpinner
            // walks spinnerQueue just once.
            setCommonSpinner();
        } catch (Exception e) {
            Log.e("test", e.toString());
        }


        // A callable biller starts at the Confirm stage with the amount hidden and locked, because
        // the amount comes from the bill info response. Other billers start at Submit, and the
        // user types the amount.
        if (isApiCallable) {
            Log.e("test",isApiCallable+" ");
            mBinding.editAmount.setVisibility(View.GONE);
            mBinding.editAmount.setLongClickable(false);
            mBinding.editAmount.setFocusableInTouchMode(false);
            isConfirmed = false;
            showConfirm();
        } else {
            hideConfirm();
        }
    }

    /**
     * Adds a label and a fixed-height edit text for the field described by label, type and
     * readOnly. Date fields open a picker instead of taking typed text, number fields take digits,
     * and other types take text. Every field gets the shared text watcher, and read-only ones are
     * greyed out and cannot be edited by touch.
     */
    void addEditTextToView() {
        TextView textView = new TextView(DynamicBillPayment.this);


        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams editTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixelValue2);

        textViewParam.setMargins(0, this.pixelValue, 0, 0);
        textView.setLayoutParams(textViewParam);

        textView.setText(label);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "tb_roboto_regular.ttf"));

        EditText et = new EditText(DynamicBillPayment.this);
        et.setBackground(null);
        et.setBackgroundColor(Color.parseColor("#FFFFFF"));
        et.setPadding(pixelValue, 0, pixelValue, 0);
        et.setLayoutParams(editTextParam);
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        et.setTypeface(Typeface.createFromAsset(getAssets(), "tb_roboto_regular.ttf"));

        if (type.equals("date")) {
            // The calendar is built only once and shared. Each date field gets its own listener.
            if (myCalendar == null) {
                myCalendar = Calendar.getInstance();
                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            }
                // Focus is turned off so a tap reaches the click listener that opens the picker
                // instead of the keyboard.
                et.setFocusable(false);
                et.setLongClickable(false);
                final DatePickerDialog.OnDateSetListener fieldPickDate = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, like Calendar.MONTH, so the third month
                        // arrives as 2 and prints as 03 in the yyyy-MM-dd text.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        et.setText(sdf.format(myCalendar.getTime()));
                    }

                };

            et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DatePickerDialog(DynamicBillPayment.this, fieldPickDate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
        } else if (type.equals("number")) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The watcher also fires on text set by code, such as from setValues or
        // setDropdownChangedValue.
        et.addTextChangedListener(textWatcher);

        if(readOnly){
            et.setLongClickable(false);
            et.setFocusableInTouchMode(false);
            et.setBackgroundColor(Color.parseColor("#E0E0E0"));
        }

        // editTextQueue receives views in the same order that models receives input fields, which
        // postExtraFields and checkExtraField depend on.
        editTextQueue.add(et);
        mBinding.customField.addView(textView);
        mBinding.customField.addView(et);
    }

    /**
     * Adds a label and a card holding a spinner whose items come from the field's values string,
     * parsed by GenerateSpinnerElement. spinnerValues and the adapter fields are replaced for each
     * spinner, so after rendering they describe only the last one.
     */
    void addSpinnerToView() {
        TextView textView = new TextView(DynamicBillPayment.this);


        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams cardViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixelValue2);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixelValue2);

        textViewParam.setMargins(0, this.pixelValue, 0, 0);
        textView.setLayoutParams(textViewParam);

        textView.setText(label);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "tb_roboto_regular.ttf"));

        MaterialCardView cardView = new MaterialCardView(DynamicBillPayment.this);
        cardView.setLayoutParams(cardViewParam);
        cardView.setCardElevation(pixelValue3);

        Spinner sp = new Spinner(DynamicBillPayment.this);
        sp.setMinimumHeight(pixelValue2);
        sp.setPadding(pixelValue, 0, pixelValue, 0);
        sp.setLayoutParams(spinnerParam);

        cardView.addView(sp);
        mBinding.customField.addView(textView);
        mBinding.customField.addView(cardView);

        spinnerValues.clear();
        spinnerValues = generateSpinnerElement.getSpinnerElement(values);
        spinnerValuesArray = spinnerValues.toArray(new SpinnerCommonElement[spinnerValues.size()]);
        commonSpinnerAdapter = new CommonSpinnerAdapter(DynamicBillPayment.this, R.layout.custom_spinner, spinnerValuesArray);
        sp.setAdapter(commonSpinnerAdapter);

        // spinnerQueue order matches the dropdown order in models, so spinner index n belongs to
        // the n-th dropdown field.
        spinnerQueue.add(sp);
    }

    /**
     * Attached to every dynamic edit text. For a callable biller, a change made at the Submit
     * stage drops the form back to Confirm, so bill info is fetched again for the new values.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            if (isConfirmed && isApiCallable) {
                showConfirm();
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * Fills the source account spinner. On a real selection it keeps the account's number, type,
     * name and id, then asks for its balance. The position indexes
     * AccountNumberGenerator.accountNumberList directly, so that list must line up row for row
     * with the adapter, with row 0 as the prompt.
     */
    private void fromAccNumber()
    {

        mBinding.spinnerFromAcc.setAdapter(AccountNumberGenerator.getAccountList(DynamicBillPayment.this, true,
                "account_number", false, ""));


        mBinding.spinnerFromAcc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, final int position, long id) {


                // Clears the error background that checkMandatoryField sets when no account is
                // chosen.
                mBinding.spinnerFromAcc.setBackgroundResource(R.drawable.background_edittext);

                if (position != 0) {
                    // A type of "account_number" is labelled as an account, and every other type
                    // as a card.
                    type=AccountNumberGenerator.accountNumberList.get(position).getType();
                    if(type.equals("account_number")){
                        isFromCardAccount = "From Account";
                    }
                    else{
                        isFromCardAccount = "From Card";
                    }
                    accNo           = AccountNumberGenerator.accountNumberList.get(position).getAccountNo();
                    accType         = AccountNumberGenerator.accountNumberList.get(position).getType();
                    mSelecedAccType = AccountNumberGenerator.accountNumberList.get(position).getAccName();
                    mSelectedAccNo  = AccountNumberGenerator.accountNumberList.get(position).getAccountNo();
                    mSelectedAccId = AccountNumberGenerator.accountNumberList.get(position).getAccId();


                    // The balance arrives later through the callback; until then availableBalance
                    // keeps its previous value.
                    AccountNumberGenerator.getAccountBalance(DynamicBillPayment.this,
                            mSelectedAccId, type, accNo, new AccountNumberGenerator.CallBackForBalance() {
                                @Override
                                public void getBalance(String availableBalance, String accountType) {

                                    DynamicBillPayment.this.availableBalance=availableBalance;
                                    mBinding.txtBalanceOnly.setText("BDT "+Configuration.changeAnnotation(DynamicBillPayment.this.availableBalance));
                                }
                            });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Gives each spinner a listener that stores the selected item's key under the spinner's index,
     * clears the input fields and, for a callable biller, drops the form back to Confirm. Android
     * also reports a spinner's initial selection, so each spinner's key is stored once the spinner
     * is laid out, and that also clears the inputs.
     */
    void setCommonSpinner() {

        for (int i = 0; i < spinnerQueue.size(); i++) {
            final int key = i;
            spinnerQueue.get(i).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    spinnerValue.put(key, ((SpinnerCommonElement) parent.getSelectedItem()).getKey());
                    setDropdownChangedValue();

                    if (isConfirmed && isApiCallable) {
                        showConfirm();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Empties each dynamic input field, in model order, after a dropdown changes; each cleared
     * field also runs the text watcher.
     */
    private void setDropdownChangedValue() {

        inputFieldIndex = -1;
        spinnerIndex = -1;
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getFieldType().equals("input")) {

                if (models.get(i).getFieldType().equals("input")) {
                    inputFieldIndex++;
                    editTextQueue.get(inputFieldIndex).setText("");

                } else if (models.get(i).getFieldType().equals("dropdown")) {
                    spinnerIndex++;
                }
            }
        }

    }

    /**
     * Posts the chosen beneficiary's register id, the biller id and the collected extra values to
     * the bill info endpoint, then passes the reply to setValues. postExtraFields must run first
     * so that nameValuePairsExtra holds the current values.
     */
    void callApiForAmountOthers() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);

        nameValuePairs.add(new BasicNameValuePair("billerRegisterId", billerRegInfo));
        nameValuePairs.add(new BasicNameValuePair("biller_id", Configuration.billerId));
        nameValuePairs.addAll(nameValuePairsExtra);
        String url = Configuration.BASE_URL + "api_bills_pay/get_bill_info";

        new PostRequestWithLoginCred(DynamicBillPayment.this, url, nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {


                setValues(response);
            }

            @Override
            public void getErrorResponse(String message, String responseCode) {
                AlertDialogManager alertDialogManager=new AlertDialogManager();
                database.deleteUserDetail();
                alertDialogManager.showExceptionAlertDialog(DynamicBillPayment.this,"Attention!",message,false);
            }

            @Override
            public void showProgressbar() {

                DynamicBillPayment.this.showProgress();
            }

            @Override
            public void hideProgressbar() {

                DynamicBillPayment.this.hideProgress();
            }
        });
    }

    /**
     * Copies total_amount into the amount field, then copies every response key that matches a
     * dynamic input's name into that input, using editTextTag to find its index. A key whose
     * getString throws is skipped. hideConfirm runs last, after the fields are filled, because
     * setting text fires the watcher, and at the Submit stage the watcher would switch straight
     * back to Confirm.
     */
    void setValues(String response)
    {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.has("total_amount")){
                amount=""+jsonObject.getString("total_amount");
                mBinding.editAmount.setText(amount);
            }
            Iterator<String> iterator;
            iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                key = iterator.next();

                try {
                    value = jsonObject.getString(key);

                    Log.e("TAG", key + "   " + value);
                    if (editTextTag.contains(key)) {
                        editTextQueue.get(editTextTag.indexOf(key)).setText(value);
                    }
                } catch (JSONException e) {

                    continue;


                }
            }
            hideConfirm();
        } catch (Exception e) {
            Log.e("exception", e.toString());


        }
    }

    /**
     * Maps a short card code to a type name: "CC" to credit_card, "PC" to prepaid_card, "DC" to
     * debit_card, and anything else, including an unknown code, to account_number.
     */
    String generateType(String str){
        if(str.equals("CC")){
            return "credit_card";
        }
        else if(str.equals("PC")){
            return "prepaid_card";
        }
        else if(str.equals("DC")){
            return "debit_card";
        }
        else{
            return "account_number";
        }
    }

    /**
     * Moves to the Submit stage: the button reads Submit and the narration shows. For a callable
     * biller the fetched amount and the balance also become visible.
     */
    void hideConfirm() {
        isConfirmed = true;
        mBinding.btnSubmit1.setText("Submit");
        mBinding.narrationLayout.setVisibility(View.VISIBLE);
        if (isApiCallable) {
            mBinding.editAmount.setVisibility(View.VISIBLE);
            mBinding.txtBalanceOnly.setVisibility(View.VISIBLE);
        }




    }

    /**
     * Moves to the Confirm stage: the button reads Confirm and the narration hides. For a callable
     * biller the amount and balance stay hidden until bill info is fetched again.
     */
    void showConfirm() {
        isConfirmed = false;
        mBinding.btnSubmit1.setText("Confirm");
        mBinding.narrationLayout.setVisibility(View.GONE);
        if (isApiCallable) {
            mBinding.editAmount.setVisibility(View.GONE);
            mBinding.txtBalanceOnly.setVisibility(View.GONE);
        }
    }

    /**
     * Every request's progress callbacks route through showProgress and hideProgress, which
     * delegate to InternetConnectionDetector.
     */
    private void showProgress(){
        InternetConnectionDetector.uiInvisible(DynamicBillPayment.this);
    }

    private void hideProgress(){
        InternetConnectionDetector.uiVisible(DynamicBillPayment.this);
    }

    /**
     * Request code 1 is the OTP screen started by generateOtp. Only an OK result carrying the
     * otpResult extra continues the payment; a cancelled screen leaves the form as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode,Intent Data){
        if (requestCode==1&&responseCode==RESULT_OK){

            otpValue=Data.getStringExtra("otpResult");
            confirmBillPay();
        }
    }

    /**
     * Posts the payment with the form values, the source account, otp_id, the beneficiary settings
     * and the extra field values. It then opens the result screen with "y" and the core banking
     * transaction id on success, or with "n" and the message on error.
     */
    private void confirmBillPay() {


        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(20);

        nameValuePairs.add(new BasicNameValuePair("narration", mBinding.narration.getText().toString()));
        nameValuePairs.add(new BasicNameValuePair("amount", mBinding.editAmount.getText().toString()));
        nameValuePairs.add(new BasicNameValuePair("from_acc", mSelectedAccId));
        nameValuePairs.add(new BasicNameValuePair("biller_id", Configuration.billerId));
        nameValuePairs.add(new BasicNameValuePair("bill_type_code", Configuration.biller_typecode));



        nameValuePairs.add(new BasicNameValuePair("account_type", accType));
        nameValuePairs.add(new BasicNameValuePair("reference_no", mBinding.editReferenceNo.getText().toString()));
        nameValuePairs.add(new BasicNameValuePair("biller_register_id", billerRegInfo));
        nameValuePairs.add(new BasicNameValuePair("otp_id", otpId));
        nameValuePairs.add(new BasicNameValuePair("save_beneficiary", saveAsBeneficiary));
        nameValuePairs.add(new BasicNameValuePair("beneficiary_name", beneficiaryName));

        // otp_code depends on the mode: the OTP from the OTP screen, the PIN from the PIN view, or
        // both joined by three underscores, so OTP 123456 and PIN 4321 give "123456___4321".
        if(authenticationMode.equals("otp"))
        {
            nameValuePairs.add(new BasicNameValuePair("otp_code",otpValue));
        }

        if(authenticationMode.equals("pin"))
        {
            nameValuePairs.add(new BasicNameValuePair("otp_code",mBinding.pinChannel.extPin.getText().toString()));
        }

        if(authenticationMode.equals("otp_pin"))
        {
            nameValuePairs.add(new BasicNameValuePair("otp_code",otpValue+ "___"+mBinding.pinChannel.extPin.getText().toString()));

        }


        nameValuePairs.addAll(nameValuePairsExtra);

        String url = Configuration.BASE_URL + "api_bills_pay/pay_bill";
        new PostRequestWithLoginCred(DynamicBillPayment.this, url, nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                Log.e("Test bill pay :", response);
                String trnRefNo = "";
                try {
                    // If the reply lacks cbs_trn_id, the exception is only printed and the success
                    // screen opens with an empty transaction reference.
                    trnRefNo = new JSONObject(response).getJSONObject("BILLPAY_RESPONSE").getString("cbs_trn_id");

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // The reference number is kept in a static field before the result screen opens.
                StaticVariable.PB_CIV_ID=mBinding.editReferenceNo.getText().toString();
                // The destination text has its dashes removed, so 12-34 is passed as 1234.
                ConfirmationDialogClass.sendToSuccessFailActivity(DynamicBillPayment.this, accNo, mBinding.txtvToAccount.getText().toString().replace("-", ""), mBinding.editAmount.getText().toString(), "", trnRefNo, "y", transferType, mBinding.topBar.title.getText()+" Transfer "+"BDT "+mBinding.editAmount.getText().toString()+" has been Success", "", "");

            }

            @Override
            public void getErrorResponse(String message, String responseCode) {
                ConfirmationDialogClass.sendToSuccessFailActivity(DynamicBillPayment.this, accNo, mBinding.txtvToAccount.getText().toString().replace("-", ""), mBinding.editAmount.getText().toString(), "", "","n", transferType, message, "", "");
            }

            @Override
            public void showProgressbar() {

                DynamicBillPayment.this.showProgress();
            }

            @Override
            public void hideProgressbar() {

                DynamicBillPayment.this.hideProgress();
            }
        });


    }

    private void billPayMenu(){
        DynamicBillPayment.this.finish();
    }
    /**
     * Resets the preset reference marker before leaving, so the next biller screen does not start
     * with this one's reference locked in.
     */
    private void backButtonClick() {
        mBinding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Configuration.biller_reference_number = "empty";
                DynamicBillPayment.this.onBackPressed();
            }
        });
    }

    /**
     * The session check runs on every resume and every user interaction, through the same alert
     * manager.
     */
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

}
