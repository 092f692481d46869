/*
 * Runs the card PIN set screen: the user picks a card, types its expiry and a new PIN twice, and
 * confirms with a one-time password. Submit validates the fields, asks for confirmation, checks
 * connectivity and then POSTs to the OTP generation endpoint. The returned otp id is kept in a
 * field, and the OTP entry screen is started with request code 1. When that screen returns
 * RESULT_OK, onActivityResult reads the code and POSTs the PIN reset with the otp id, the channel,
 * the selected card's accId, the slash-free expiry and both PIN fields. The card spinner sets
 * accId and accNo, and the SMS and email icons switch otpChannel; both must happen before submit.
 */
package com.zenneto.cbbl.activity.cardService

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.DashboardActivity
import com.zenneto.cbbl.activity.dpsOpen.DpsTypeAdapter
import com.zenneto.cbbl.activity.dpsOpen.ModelDps
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityCardPinSetBinding
import com.zenneto.cbbl.model.UserGeneralInfo

import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONException
import org.json.JSONObject

class CardPinSetActivity : AppCompatActivity() {
    var internetDetector: InternetConnectionDetector? = null

    var database: UserSingleTonDatabase? = null
    var storePreference: SharedPreferencesClass? = null
    var htttpsClients: HttpsClientsClass? = null

    var tempGeneralList = ArrayList<UserGeneralInfo>()
    var headerTitle: String? = null
    var jObj: JSONObject? = null
    var type: String? = null
    private lateinit var mBinding: ActivityCardPinSetBinding
    lateinit var otpId: String
    lateinit var otpValue: String
    var alert: AlertDialogManager = AlertDialogManager()
    var otpChecked = false
    private val title = "PIN Set"
    val title_2: String
        get() = title
    /**
     * Starts as "sms" to match the icons set by defaultOtpListener; the icon click handlers switch
     * it between "sms" and "email", and it is sent with both the OTP request and the PIN reset.
     */
    var otpChannel="sms"
    /**
     * Sent as the otpType of the OTP generation request and passed on unchanged to the OTP screen.
     */
    var otpType="card_add"
    var accId: String? = null
    var accType: String? = null
    var accNo: String? = null
    var accBranchCode: String? = null
    var cardExpiry: String = ""

    var isFromCardAccount: String? = null
    var beneficiaryAdapter: DpsTypeAdapter? = null
    lateinit var beneficiaryAccountType: Array<ModelDps>
    var accName: String? = null
    /**
     * The binding must be set before init and fromAccountNo, because both read mBinding to attach
     * listeners and the spinner adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_pin_set)
        init()
        fromAccountNo()
    }

    private fun init() {
        internetDetector = InternetConnectionDetector(this)
        database = UserSingleTonDatabase.getInstance()
        storePreference = SharedPreferencesClass(this)
        htttpsClients = HttpsClientsClass()

        mBinding.topBar.title.text = title
        mBinding.topBar.back.setOnClickListener { onBackPressed() }

        mBinding.etExpiry.addTextChangedListener(mDateEntryWatcher)
        checkBoxClickListener()
        defaultOtpListener()
        submitBtnAction()
    }

    private fun submitBtnAction() {
        // Nothing is sent unless every check in checkFieldValidation passes; the confirm dialog
        // then decides whether the OTP request goes out.
        mBinding.btnSubmit.setOnClickListener {
            if (checkFieldValidation()) {
                val pDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                pDialog.titleText = "Attention!"
                pDialog.contentText = "Are you sure?"
                pDialog.confirmText = "Confirm"
                pDialog.setConfirmClickListener { sweetAlertDialog ->
                    sweetAlertDialog.dismiss()
                    sweetAlertDialog.dismiss()
                    // Connectivity is checked only after the user confirms; when offline an alert
                    // is shown and no request is made.
                    if (internetDetector!!.isConnectedToInternet()) {
                        goforOTP()
                    } else {
                        alert.showAlertDialog(
                            this,
                            "Internet Connection Error",
                            "Please connect to Internet",
                            false
                        )
                        return@setConfirmClickListener
                    }
                }
                pDialog.cancelText = "Cancel"
                pDialog.setCancelClickListener { sweetAlertDialog -> sweetAlertDialog.dismiss() }
                pDialog.show()
            }
        }
    }

    private fun goforOTP() {
        val entity: MutableList<NameValuePair> = ArrayList(20)
        entity.add(BasicNameValuePair("otpType", otpType))
        entity.add(BasicNameValuePair("otp_channel", otpChannel))
        // Step one of two: this request only asks the server to issue an OTP over the chosen
        // channel, and the PIN is not sent yet.
        val otpURL = Configuration.BASE_URL + "skyotp/generate"
        PostRequestWithLoginCred(
            this,
            otpURL,
            entity,
            object : PostRequestWithLoginCred.PostResponse {
                override fun getResponse(Response: String) {
                    val jsonObject: JSONObject
                    try {
                        jsonObject = JSONObject(Response)
                        val intent = Intent(this@CardPinSetActivity, FundTranasferOTPActivity::class.java)
                        // Stored in a field because postDataForChangePin needs it later, after the
                        // OTP screen returns; optString yields an empty string when the key is
                        // absent.
                        otpId = jsonObject.optString("otp_id")
                        intent.putExtra("otpType", otpType)
                        intent.putExtra("otpChannel", otpChannel)
                        intent.putExtra("otpId", otpId)
                        intent.putExtra("account_number",accNo)
                        intent.putExtra("typeTagName","Card PIN")
                        intent.putExtra("header_text","Card PIN Set OTP Validation")
                        intent.putExtra("text","OTP for Card PIN")
                        intent.putExtra("callBack", "1")
                        // Request code 1 must match the check in onActivityResult, or the PIN
                        // reset will never be posted.
                        startActivityForResult(intent, 1)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    alert.showAlertDialog(
                        this@CardPinSetActivity,
                        warning,
                        reason,
                        false
                    )
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@CardPinSetActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@CardPinSetActivity)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the OTP screen's result with RESULT_OK continues the flow; a cancelled or failed
        // result leaves the form as it is, with no PIN request sent.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                otpValue = data!!.getStringExtra("otpResult").toString()
                postDataForChangePin()
            }
        }
    }

    /**
     * Step two of two: it sends the PIN together with the OTP that proves the user's consent,
     * reusing the otpId and otpChannel from step one. The PIN and expiry are read from the fields
     * at this moment, so any edits made while the OTP screen was open are included.
     */
    private fun postDataForChangePin() {
        val POST_URL =
            Configuration.BASE_URL + "api_cards/card_pin_reset"
        val entity: MutableList<NameValuePair> = ArrayList(20)
        entity.add(BasicNameValuePair("otp_id", otpId))
        entity.add(BasicNameValuePair("otp_channel", otpChannel))
        entity.add(BasicNameValuePair("otp_code", otpValue))
        entity.add(BasicNameValuePair("acc_id", accId))
        // The expiry is sent without its slash, for example "08/27" becomes "0827".
        entity.add(BasicNameValuePair("card_expiry", getExpiryFormat(mBinding.etExpiry.text.toString())))
        entity.add(BasicNameValuePair("pin", mBinding.extNewPin.text.toString()))
        entity.add(BasicNameValuePair("confirm_pin", mBinding.extConfirmPin.text.toString()))
        PostRequestWithLoginCred(
            this,
            POST_URL,
            entity,
            object : PostRequestWithLoginCred.PostResponse{
                override fun getResponse(response: String) {
                    try {
                        val jObject = JSONObject(response)
                        // A response with no "message" key throws a JSONException here, which is
                        // caught below, so no success dialog appears.
                        val successHeader = jObject.getString("message")
                        Log.e("getResponse: ", jObject.toString())

                        // Shows the server's message under the success header and passes
                        // DashboardActivity as the target of the confirm action.
                        alert.showAlertDialogIntentOnlyConfirm(
                            this@CardPinSetActivity,
                            this@CardPinSetActivity.getString(R.string.successHeader),
                            successHeader,
                            "okay",
                            true,
                            DashboardActivity::class.java
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    // The UI is restored before the error dialog so the screen is usable again
                    // once the user dismisses it.
                    InternetConnectionDetector.uiVisible(this@CardPinSetActivity)
                    val alert2 = AlertDialogManager()
                    alert2.showAlertDialog(
                        this@CardPinSetActivity,
                        this@CardPinSetActivity.getString(R.string.errorHeader),
                        warning,
                        false
                    )
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@CardPinSetActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@CardPinSetActivity)
                }
            })
    }

    private fun fromAccountNo() {
        // Fills the card spinner from AccountNumberGenerator with the "all_card" selector. The
        // listener below reads AccountNumberGenerator.accountNumberList at the same position, so
        // that list and the adapter rows are expected to line up.
        mBinding.spinnerFromAcc.adapter = AccountNumberGenerator.getAccountList(
            this, true, "all_card", false,
            ""
        )
        mBinding.spinnerFromAcc.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // Position 0 is treated as the placeholder row: it sets nothing here, and
                // checkFieldValidation rejects it as "Please Select a Card".
                if (position != 0) {
                    accId = AccountNumberGenerator.accountNumberList[position].accId
                    accType = AccountNumberGenerator.accountNumberList[position].accountTypeCode
                    // When accBranchCode is anything other than "SBA", accNo takes the entry's
                    // accName; otherwise it takes accountNo. accNo is only forwarded to the OTP
                    // screen as account_number.
                    accNo = if (accBranchCode != "SBA") {
                        AccountNumberGenerator.accountNumberList[position].accName
                    } else {
                        AccountNumberGenerator.accountNumberList[position].accountNo
                    }
                }
            }
        }
    }

    /**
     * Trims the input and removes every slash, and also stores the result in cardExpiry; for
     * example " 12/30 " gives "1230".
     */
    private fun getExpiryFormat(getExpiry: String): String {
        cardExpiry = getExpiry.trim().replace(Regex("/"), "")
        return cardExpiry
    }
    /**
     * Checks run in order and stop at the first failure, which shows an error or toast, focuses
     * that field and returns false. The expiry is only checked for being non-empty, and the PIN
     * only has a lower length bound of 4, so a longer PIN passes as long as both fields match
     * exactly.
     */
    private fun checkFieldValidation(): Boolean {
        if (mBinding.spinnerFromAcc.selectedItemPosition == 0) {
            Toast.makeText(this, "Please Select a Card", Toast.LENGTH_SHORT).show()
            return false
        }else if (mBinding.etExpiry.text.isEmpty()) {
            mBinding.etExpiry.error = "Card Expiry Required"
            mBinding.etExpiry.requestFocus()
            return false
        }else if (mBinding.extNewPin.text.isEmpty()) {
            mBinding.extNewPin.error = "New PIN Required"
            mBinding.extNewPin.requestFocus()
            return false
        }else if (mBinding.extNewPin.text.length < 4) {
            mBinding.extNewPin.error = "PIN length must be 4 "
            mBinding.extNewPin.requestFocus()
            return false
        }else if (mBinding.extConfirmPin.text.isEmpty()) {
            mBinding.extConfirmPin.error = "Confirm PIN Required"
            mBinding.extConfirmPin.requestFocus()
            return false
        }else if (mBinding.extNewPin.text.toString() != mBinding.extConfirmPin.text.toString()) {
            mBinding.extConfirmPin.error = "PIN and Confirm PIN did not matched"
            mBinding.extConfirmPin.requestFocus()
            return false
        }
        return true
    }

    // Formats the expiry field as MM/YY while typing
    private val mDateEntryWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val expiryTxt = mBinding.etExpiry.text.toString()
            // Runs only when the text has just reached two characters by insertion (before == 0),
            // so deleting back from "08/" to "08" does not re-add the slash. A month from 01 to
            // 12, such as "08", becomes "08/" with the cursor at the end. A value such as "13" is
            // cleared and a toast asks for MM/YY.
            if (expiryTxt.length == 2 && before == 0) {
                if (expiryTxt.toInt() < 1 || expiryTxt.toInt() > 12) {
                    // Each setText re-enters this watcher; "13/" has length 3 and already contains
                    // a slash, so neither branch fires, and the following empty text fires neither
                    // branch either, which keeps the recursion from looping.
                    mBinding.etExpiry.setText("$expiryTxt/")
                    mBinding.etExpiry.setSelection("$expiryTxt/".length)
                    mBinding.etExpiry.setText("")
                    Toast.makeText(baseContext, "Enter a valid date: MM/YY", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    mBinding.etExpiry.setText("$expiryTxt/")
                    mBinding.etExpiry.setSelection("$expiryTxt/".length)
                }
            } else if (expiryTxt.length == 3 && !expiryTxt.contains("/")) {
                val first = expiryTxt.substring(0, 2)
                val last = expiryTxt.substring(2)
                mBinding.etExpiry.setText("$first/$last")
                mBinding.etExpiry.setSelection("$first/$last".length)
            }
            // Clears any "Card Expiry Required" error left by validation as soon as the field
            // changes.
            mBinding.etExpiry.error = null
        }
        override fun afterTextChanged(s: Editable) {}
    }
    /**
     * Sets the initial icons to match the default otpChannel of "sms"; without this, the icons and
     * the channel that is actually sent could disagree.
     */
    private fun defaultOtpListener() {
        mBinding.otpLayout.email.setImageResource(R.drawable.ic_email_light_inactive)
        mBinding.otpLayout.sms.setImageResource(R.drawable.ic_sms_light_active)
    }

    /**
     * The two icons act as a single choice: each click marks its own icon active, marks the other
     * inactive and sets otpChannel to match.
     */
    fun checkBoxClickListener() {
        mBinding.otpLayout.sms.setOnClickListener {
            mBinding.otpLayout.email.setImageResource(R.drawable.ic_email_light_inactive)
            mBinding.otpLayout.sms.setImageResource(R.drawable.ic_sms_light_active)
            otpChannel = "sms"
        }
        mBinding.otpLayout.email.setOnClickListener {
            mBinding.otpLayout.email.setImageResource(R.drawable.ic_email_light_active)
            mBinding.otpLayout.sms.setImageResource(R.drawable.ic_sms_light_inactive)
            otpChannel = "email"
        }
    }

    override fun onResume() {
        super.onResume()
        //signOutHandling
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        //signOutHandling
        alert.sessionOut(applicationContext)
    }
}
