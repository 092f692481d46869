/*
 * Lets the user pay an insurance policy from one of their own accounts, in three network steps.
 * The account picked in the spinner supplies accId, accNo and a balance. The pay button then
 * checks the form and posts the policy number to the info endpoint, whose payment_id and policyId
 * fill a confirmation dialog. Confirming asks for an OTP: in otp and otp_pin mode the code comes
 * back from FundTranasferOTPActivity through onActivityResult, while in pin mode the payment is
 * posted at once. The activity's fields carry this state between the callbacks, and the last post
 * opens the returned reference in a web view dialog.
 */
package com.zenneto.cbbl.activity.insurance

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityGuardianInsuranceBinding
import com.zenneto.cbbl.model.LabelValuePairModel
import com.zenneto.cbbl.model.UserGeneralInfo

import java.util.ArrayList

import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONException
import org.json.JSONObject

class GuardianInsuranceActivity : AppCompatActivity() {
    var internetDetector: InternetConnectionDetector? = null
    /**
     * Assigned in onCreate before init runs, so every handler set up in init can use it.
     */
    private lateinit var mBinding: ActivityGuardianInsuranceBinding
    var database: UserSingleTonDatabase? = null
    var accName: String? = null
    var accNo: String? = null
    var accType: String? = null
    var accId: String? = null
    var type: String? = null
    var headerTitle: String? = null
    var isFromCardAccount: String? = null
    private var currentBalance: String? = null
    /**
     * Holds the last OTP-generate response.
     */
    var jObj: JSONObject? = null

    /**
     * Read from the OTP-generate response and sent with the payment, so it stays null until
     * goForOTP succeeds.
     */
    var otpId: String? = null
    /**
     * defaultOtpListener sets this to true during init, and the channel icons only ever set it to
     * true again.
     */
    var otpChecked = false
    /**
     * Its first value comes from authenticationIsPinOrOTP ("sms" or "pin"). Tapping a channel icon
     * later replaces it with "sms" or "email".
     */
    var otpChannel: String? = null
    /**
     * Filled only from onActivityResult, so in pin mode it stays null and is never sent.
     */
    var user_otp: String? = null
    var transferAmount: String? = null
    var efPostReqWithUserCredHTTP: EfPostReqWithUserCredHTTP? = null
    var alert = AlertDialogManager()
    /**
     * Empty until the info response arrives. The confirmation dialog and the payment post both
     * read it.
     */
    var payment_id = ""
    var amount = ""
    var policyId = ""
    /**
     * Sent unchanged as otpType on every OTP-generate request.
     */
    var otpType: String? = "other_bank_transfer"
    private val typeTagName = "Guardian Insurance"
    val TAG = "REASON"
    var tempGeneralList = ArrayList<UserGeneralInfo>()
    /**
     * Stays empty unless the user info list has an entry. Only "otp_pin", "otp" and "pin" select
     * layouts, an OTP path and an otpValue. Any other value leaves all three unset.
     */
    private var authenticationMode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_guardian_insurance)
        init()
    }

    /**
     * authenticationIsPinOrOTP runs after defaultOtpListener, and defaultOtpListener never touches
     * otpChannel. So the starting otpChannel comes only from the authentication mode.
     */
    private fun init() {
        internetDetector = InternetConnectionDetector(this)
        database = UserSingleTonDatabase.getInstance()
        initializeClickEvents()
        fromAccNumber()
        defaultOtpListener()
        checkBoxClickListener()
        authenticationIsPinOrOTP()
    }

    private fun authenticationIsPinOrOTP() {
        // Only the first entry's mode is used. tempGeneralList is also kept so that the
        // confirmation dialog can show the account name.
        val userGeneralInfo = database!!.userGeneralInfoList
        if (userGeneralInfo!!.size > 0) {
            tempGeneralList = database!!.userGeneralInfoList
            authenticationMode = tempGeneralList[0].authenticationMode
        }

        // "otp_pin" shows both the OTP and PIN inputs and sends the code by SMS. "otp" hides the
        // PIN input. "pin" hides the OTP input and uses "pin" as the channel. Any other mode
        // leaves the layout as inflated.
        when (authenticationMode) {
            "otp_pin" -> {
                mBinding.otpLayout.visibility = View.VISIBLE
                mBinding.pinLayout.visibility = View.VISIBLE
                otpChannel = "sms"
            }
            "otp" -> {
                mBinding.otpLayout.visibility = View.VISIBLE
                mBinding.pinLayout.visibility = View.GONE
                otpChannel = "sms"
            }
            "pin" -> {
                mBinding.otpLayout.visibility = View.GONE
                mBinding.pinLayout.visibility = View.VISIBLE
                otpChannel = "pin"
            }
        }
    }

    private fun initializeClickEvents() {

        mBinding.back.setOnClickListener { finish() }

        // The guards run in order: connectivity, then OTP channel, then field validation. Only
        // when all three pass is the keyboard hidden and the policy lookup started.
        mBinding.btGuardianFine.setOnClickListener {
            if (!internetDetector!!.isConnectedToInternet) {
                alertDialogProcessing("Please check your internet connection")
            } else if (!otpChecked) {
                alertDialogProcessing("Please select your OTP channel")
            } else if (checkFieldValidation()) {
                closeKeyboard()
                getPolicyInfoData()
            }
        }

    }

    /**
     * Posts the chosen account id, the typed policy number and the remarks. The reply sets
     * payment_id and policyId, which every later step depends on.
     */
    private fun getPolicyInfoData() {
        val url = Configuration.BASE_URL + "utility_bill/guardian_info"
        val data: MutableList<NameValuePair> = ArrayList(20)
        data.add(BasicNameValuePair("from_account", accId))
        val policyNumber = mBinding.extPolicyNumber.text.toString()
        data.add(BasicNameValuePair("policy_id", policyNumber))
        val remarks = mBinding.extRemarks.text.toString()
        data.add(BasicNameValuePair("remarks", remarks))


        Log.d("guardian_infoData: ", data.toString())

        PostRequestWithLoginCred(
            this,
            url,
            data,
            object : PostRequestWithLoginCred.PostResponse {
                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@GuardianInsuranceActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@GuardianInsuranceActivity)
                }

                override fun getResponse(jsonResponse: String) {
                    try {
                        val jsonObject = JSONObject(jsonResponse)
                        Log.d(TAG, "getResponse: $jsonObject")
                        // A missing key throws JSONException, which is caught and printed. In that
                        // case no confirmation dialog appears and the flow stops quietly.
                        payment_id = jsonObject.getString("payment_id")
                        val data = jsonObject.getJSONObject("data")
                        policyId = data.getString("policyId")

                        showConfirmDialog()
                        Log.e("otpChannel : ", otpChannel.toString())

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Restores the hidden UI before showing the warning, since the error path does not
                // rely on hideProgressbar.
                override fun getErrorResponse(warning: String, reason: String) {
                    InternetConnectionDetector.uiVisible(this@GuardianInsuranceActivity)
                    alertDialogProcessing(warning)
                }
            })
    }

    /**
     * Builds the label/value rows of the summary. The balance row uses currentBalance, which the
     * spinner's async balance lookup sets, run through Configuration.changeAnnotation.
     */
    private fun showConfirmDialog() {
        val transactionSummaryModels = ArrayList<LabelValuePairModel>()
        transactionSummaryModels.add(
            LabelValuePairModel(
                "Account Name",
                tempGeneralList[0].userName
            )
        )
        transactionSummaryModels.add(LabelValuePairModel("Account No", accNo))
        transactionSummaryModels.add(
            LabelValuePairModel(
                "Available Balance",
                "BDT " + Configuration.changeAnnotation(currentBalance)
            )
        )
        transactionSummaryModels.add(LabelValuePairModel("Payment ID", payment_id))
        transactionSummaryModels.add(LabelValuePairModel("Policy ID", policyId))
        transactionSummaryModels.add(
            LabelValuePairModel(
                "Remarks",
                mBinding.extRemarks.text.toString()
            )
        )

        headerTitle = "Guardian Insurance Policy Details"
        // Connectivity is checked again inside the confirm callback because the dialog may stay
        // open for some time after the first check.
        ConfirmationDialogClass.confirmDialog(
            this,
            transactionSummaryModels,
            "Guardian Insurance Policy Details"
        ) {
            if (!internetDetector!!.isConnectedToInternet) {
                alert.showAlertDialog(
                    this, "Internet Connection Error",
                    "Please connect to Internet", false
                )
            } else {
                goForOTP()
            }

        }

    }

    /**
     * Asks the server to generate an OTP of otpType over otpChannel. The reply's otp_id is needed
     * by the payment post in every mode, including pin.
     */
    private fun goForOTP() {
        efPostReqWithUserCredHTTP = EfPostReqWithUserCredHTTP(this, "")
        val data: MutableList<NameValuePair> = ArrayList(20)
        data.add(BasicNameValuePair("otpType", otpType))
        data.add(BasicNameValuePair("otp_channel", otpChannel))
        val urlString = Configuration.BASE_URL + "skyotp/generate"

        efPostReqWithUserCredHTTP?.PostForReqData(
            urlString,
            data,
            object : EfPostReqWithUserCredHTTP.EfPostResponse {
                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@GuardianInsuranceActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@GuardianInsuranceActivity)
                }

                override fun getResponse(jsonResponse: String) {
                    try {
                        jObj = JSONObject(jsonResponse)
                        // optString returns an empty string instead of throwing when otp_id is
                        // absent, so a reply without it still goes on to the next step.
                        otpId = jObj?.optString("otp_id")
                        // Both OTP modes need the code entered on the OTP screen
                        if (authenticationMode == "otp" || authenticationMode == "otp_pin") {
                            val intent = Intent(
                                this@GuardianInsuranceActivity,
                                FundTranasferOTPActivity::class.java
                            )
                            intent.putExtra("header_text", "Guardian Insurance OTP Validation")
                            intent.putExtra("transferType", "GuardianInsurance")
                            intent.putExtra("otpChannel", otpChannel)
                            intent.putExtra("typeTagName", typeTagName)
                            intent.putExtra("text", "OTP for Guardian Insurance")
                            // Request code 1 is the only code onActivityResult acts on. The OTP
                            // screen's result resumes the payment.
                            startActivityForResult(intent, 1)

                        }
                        // In pin mode there is no OTP screen, so the payment is posted right away
                        // with the PIN typed on this screen.
                        if (authenticationMode == "pin") {
                            postGuardianInsurancePolicyWithOTP()
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    alert.showAlertDialog(
                        this@GuardianInsuranceActivity,
                        warning,
                        reason,
                        false
                    )
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The OTP is read only when the OTP screen finishes with RESULT_OK. Cancelling returns
        // here without posting the payment. The non-null assertion expects the OTP screen to
        // return an Intent carrying "otpResult".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            user_otp = data!!.getStringExtra("otpResult")
            postGuardianInsurancePolicyWithOTP()
            Log.d(TAG, "onActivityResult: OTP received")

        }
    }

    /**
     * Posts the final payment with payment_id, otpId and an otpValue whose form depends on the
     * authentication mode. The response carries the reference that is shown in a web view.
     */
    private fun postGuardianInsurancePolicyWithOTP() {
        val BASE_URL = Configuration.BASE_URL + "utility_bill/guardian_payment"
        val data: MutableList<NameValuePair> = ArrayList(20)
        data.add(BasicNameValuePair("payment_id", payment_id))
        data.add(BasicNameValuePair("otpId", otpId))
        when (authenticationMode) {
            "otp_pin" -> {
                // The OTP and the PIN are joined with three underscores. For example, OTP "123456"
                // and PIN "4321" become "123456___4321".
                val otpValue = user_otp + "___" + mBinding.pinChannel.extPin.text
                data.add(BasicNameValuePair("otpValue", otpValue))
            }
            "otp" -> {
                data.add(BasicNameValuePair("otpValue", user_otp))
            }
            "pin" -> {
                // In pin mode the PIN alone goes in otpValue, and user_otp is ignored.
                val otpValue = mBinding.pinChannel.extPin.text.toString()
                data.add(BasicNameValuePair("otpValue", otpValue))
            }
        }

        Log.d("getTrafficCaseData2: ", "payment_id=$payment_id")
        PostRequestWithLoginCred(
            this,
            BASE_URL,
            data,
            object : PostRequestWithLoginCred.PostResponse {
                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@GuardianInsuranceActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@GuardianInsuranceActivity)
                }

                override fun getResponse(jsonResponse: String) {
                    Log.d("jsonResponse: ", jsonResponse)
                    // This handler has no try/catch, so a missing "data" key throws from here,
                    // unlike the info and OTP handlers.
                    val jsonObject = JSONObject(jsonResponse)
                    // The response's "data" string is the reference number. It is appended as the
                    // referenceNo query parameter of the page that the dialog loads.
                    val dataUrl = jsonObject.getString("data")
                    headerTitle = "Guardian Insurance"
                    var urlPart = dataUrl
                    urlPart =
                        "https://insurer.example/en/microsite/partner-bank/insurance-policies?referenceNo=$urlPart"
                    ConfirmationDialogClass.webViewDialog(
                        this@GuardianInsuranceActivity,
                        headerTitle,
                        urlPart
                    ) {}
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    InternetConnectionDetector.uiVisible(this@GuardianInsuranceActivity)
                    alertDialogProcessing(warning)
                }
            })
    }

    /**
     * Every check runs even after one fails, so all bad fields are marked at once. The method
     * returns false if any check failed. PIN is required in every mode except "otp", which
     * includes an empty or unknown mode.
     */
    private fun checkFieldValidation(): Boolean {
        var status = true

        // Position 0 of the account spinner is treated as "nothing chosen", as is a null accId.
        if (accId == null || mBinding.accountNoSpinner.selectedItemPosition == 0) {
            Toast.makeText(this, "Please Select From Account", Toast.LENGTH_SHORT).show()
            mBinding.accountNoSpinner.setBackgroundResource(R.drawable.button_error)
            status = false
        }

        if (mBinding.extPolicyNumber.text.toString().isEmpty()) {
            status = false
            mBinding.extPolicyNumber.error = "Policy Number Required"
            mBinding.extPolicyNumber.requestFocus()
        }
        // requestFocus runs in order, so when both the policy number and the PIN are empty, focus
        // ends on the PIN field.
        if (mBinding.pinChannel.extPin.text.toString().isEmpty() && authenticationMode != "otp") {
            status = false
            mBinding.pinChannel.extPin.error = "Pin Required"
            mBinding.pinChannel.extPin.requestFocus()
        }
        return status
    }

    /**
     * Fills the spinner from AccountNumberGenerator with account numbers. On each selection it
     * copies that entry's details into the activity's fields.
     */
    private fun fromAccNumber() {
        mBinding.accountNoSpinner.adapter = AccountNumberGenerator.getAccountList(
            this, true, "account_number", false, ""
        )
        mBinding.accountNoSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View,
                position: Int,
                l: Long
            ) {
                // Clears any error background that checkFieldValidation set, whatever the new
                // position is.
                mBinding.accountNoSpinner.setBackgroundResource(R.drawable.background_edittext)
                if (position != 0) {
                    // Indexes accountNumberList by the spinner position, so the adapter and the
                    // list must stay aligned item for item, with index 0 as the placeholder.
                    accNo = AccountNumberGenerator.accountNumberList?.get(position)!!.getAccountNo()
                    accType = AccountNumberGenerator.accountNumberList?.get(position)!!.accountTypeCode
                    accId = AccountNumberGenerator.accountNumberList?.get(position)!!.accId
                    type = AccountNumberGenerator.accountNumberList?.get(position)!!.type
                    accName = AccountNumberGenerator.accountNumberList?.get(position)!!.accName
                    // A type of "account_number" is labelled "From Account"; any other type, such
                    // as a card, is labelled "From Card".
                    isFromCardAccount =
                        if (type == "account_number") "From Account" else "From Card"
                    // The balance arrives later through the callback. currentBalance therefore
                    // stays at its previous value, null at first, until the callback runs, and the
                    // confirmation dialog shows whatever value is set by then.
                    AccountNumberGenerator.getAccountBalance(
                        this@GuardianInsuranceActivity,
                        accId,
                        type,
                        accNo
                    ) { balance, status ->
                        currentBalance = balance
                        mBinding.textAvlBalnce.text =
                            "Available Balance"
                        mBinding.balanceTV.text = "BDT " + Configuration.changeAnnotation(balance)
                    }
                } else {
                    // Picking the placeholder clears the balance text, but the account fields from
                    // the earlier pick remain set.
                    mBinding.textAvlBalnce.text = ""
                    mBinding.balanceTV.text = ""
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun closeKeyboard() {
        val viewInFocus: View? = this.currentFocus
        // currentFocus can be null when no view holds focus. In that case there is no window token
        // to hide the keyboard from.
        if (viewInFocus != null) {
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(viewInFocus.windowToken, 0)
        }
    }

    /**
     * Shows SMS as the selected channel icon and sets otpChecked. It leaves otpChannel as the
     * authentication mode set it.
     */
    private fun defaultOtpListener() {
        mBinding.otpChannel.email.setImageResource(R.drawable.ic_email_light_inactive)
        mBinding.otpChannel.sms.setImageResource(R.drawable.ic_sms_light_active)
        otpChecked = true
    }

    /**
     * Each tap swaps which icon looks active and sets otpChannel. A tap can therefore replace
     * "pin" with "sms" or "email" on the next OTP request.
     */
    fun checkBoxClickListener() {
        mBinding.otpChannel.sms.setOnClickListener {
            mBinding.otpChannel.email.setImageResource(R.drawable.ic_email_light_inactive)
            mBinding.otpChannel.sms.setImageResource(R.drawable.ic_sms_light_active)
            otpChannel = "sms"
            otpChecked = true
        }
        mBinding.otpChannel.email.setOnClickListener {
            mBinding.otpChannel.email.setImageResource(R.drawable.ic_email_light_active)
            mBinding.otpChannel.sms.setImageResource(R.drawable.ic_sms_light_inactive)
            otpChannel = "email"
            otpChecked = true
        }
    }

    //show error if occurs
    private fun alertDialogProcessing(msg: String) {
        // Every error goes through this, using the shared error header string and a dialog that
        // cannot be cancelled.
        alert.showAlertDialog(this, getString(R.string.errorHeader), msg, false)
    }

    override fun onResume() {
        super.onResume()
        // sessionOut runs on each resume, and from onUserInteraction on each touch or key event,
        // so both returning to the screen and using it reach the same session check.
        alert.sessionOut(applicationContext)
    }

    public override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }
}
