/*
 * Runs a form screen where the user picks a source account, an amount and a beneficiary, and then
 * authenticates by OTP, PIN or both. onCreate inflates the data-binding layout, and init wires the
 * widgets in a fixed order. Selecting an account fills accNo, accId, type and the related fields
 * and fetches the balance asynchronously. The authentication mode comes from the first entry of
 * the shared user database; it decides which of the OTP and PIN layouts are shown and sets
 * otpChannel. The submit button runs connectivity, channel and field checks before closing the
 * keyboard.
 */
package com.zenneto.cbbl.activity.cashByCode

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityCashByCodeBinding
import com.zenneto.cbbl.model.UserGeneralInfo

import org.json.JSONObject

class CashByCodeActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityCashByCodeBinding
    /**
     * Activity already has getTitle() returning CharSequence, so the Kotlin getter for this String
     * property is given a different JVM name to avoid a signature clash.
     */
    @get:JvmName("getTitle_2")
    val title = "Cash By Code"
    var internetDetector: InternetConnectionDetector? = null
    var database: UserSingleTonDatabase? = null
    var headerTitle: String? = null
    var accNo: String? = null
    var accType: String? = null
    var accId: String? = null
    var type: String? = null
    var accName: String? = null
    private var currentBalance: String? = null
    /**
     * Each account selection increments this counter, and its callback captures the new value. For
     * example, selecting account A (seq 1) and then B (seq 2) means A's late reply sees 1 != 2 and
     * is dropped.
     */
    private var balanceRequestSeq = 0
    var isFromCardAccount: String? = null

    var efPostReqWithUserCredHTTP: EfPostReqWithUserCredHTTP? = null
    var jObj: JSONObject? = null
    var alert = AlertDialogManager()
    var otpChannel: String? = null
    var otpChecked: Boolean = false
    var transferAmount: String? = null
    var payment_id: String = ""
    var amount: String = ""
    var policyId: String = ""
    var otpType: String? = "other_bank_transfer"
    var user_otp: String? = null
    private val typeTagName = "Guardian Insurance"
    val TAG: String = "REASON"
    var otpId: String? = null
    var tempGeneralList = ArrayList<UserGeneralInfo>()
    private var authenticationMode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cash_by_code)
        init()
    }

    /**
     * The order matters: the detector and database must be assigned before the click handler and
     * authenticationIsPinOrOTP dereference them with !!. authenticationIsPinOrOTP runs last, so
     * its otpChannel value is the one in effect when the screen opens.
     */
    private fun init() {
        internetDetector = InternetConnectionDetector(this)
        database = UserSingleTonDatabase.getInstance()
        initializeClickEvents()
        fromAccNumber()
        populateBeneficiarySpinner()
        defaultOtpListener()
        checkBoxClickListener()
        authenticationIsPinOrOTP()
    }

    private fun authenticationIsPinOrOTP() {
        // With an empty list, authenticationMode stays "", no when branch matches, the layouts
        // keep their XML visibility and otpChannel stays null. A null authenticationMode on the
        // first entry throws here.
        if (database!!.userGeneralInfoList.size > 0) {
            tempGeneralList = database!!.userGeneralInfoList
            authenticationMode = tempGeneralList[0].authenticationMode!!
        }

        // "otp_pin" shows both layouts but still starts on the SMS channel; "pin" stores "pin" in
        // otpChannel even though no OTP is sent.
        when (authenticationMode) {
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
            "otp_pin" -> {
                mBinding.otpLayout.visibility = View.VISIBLE
                mBinding.pinLayout.visibility = View.VISIBLE
                otpChannel = "sms"

            }
        }

    }

    private fun initializeClickEvents() {
        mBinding.back.setOnClickListener {
            finish()
        }

        mBinding.txtTitle.text = title

        // The checks are chained with else-if, so only the first failing condition is reported.
        // Field validation runs only when online and a channel flag is set.
        mBinding.btGuardianFine.setOnClickListener {
            if (!internetDetector!!.isConnectedToInternet)
                alertDialogProcessing("Please check your internet connection")
            else if (!otpChecked)
                alertDialogProcessing("Please select your OTP channel")
            else if (checkFieldValidation()) {
                closeKeyboard()
            }
        }
    }

    private fun populateBeneficiarySpinner() {
        // mapOf keeps insertion order, so the spinner positions 0, 1 and 2 follow these keys. The
        // listener and the validation compare positions, not the mapped values.
        val beneficiaries = mapOf("Select a Beneficiary" to 0, "Self" to 1, "Other" to 2)
        val adapter = ArrayAdapter(
            this,
            R.layout.support_simple_spinner_dropdown_item,
            beneficiaries.keys.toList()
        )
        mBinding.spinnerBeneficiary.adapter = adapter

        mBinding.spinnerBeneficiary.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != 0) {
                    // The error background set by validation is only replaced when a real
                    // beneficiary is chosen; returning to the placeholder leaves it.
                    mBinding.spinnerBeneficiary.setBackgroundResource(R.drawable.edittext_background_round_shape)
                }
                if (position == 2) { // "Other" Beneficiary selected
                    mBinding.layoutOtherBeneficiary.visibility = View.VISIBLE
                } else {
                    mBinding.layoutOtherBeneficiary.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The account, amount, beneficiary and PIN checks accumulate, so several errors can show at
     * once. The "Other" sub-fields return at the first blank one and skip the PIN check. Example:
     * a blank amount plus "Other" with a blank name marks both fields, focuses the name field last
     * and returns false.
     */
    private fun checkFieldValidation(): Boolean {
        var valid = true

        if (accId == null || mBinding.accountNoSpinner.selectedItemPosition == 0) {
            Toast.makeText(this, "Please Select From Account", Toast.LENGTH_SHORT).show()
            mBinding.accountNoSpinner.setBackgroundResource(R.drawable.button_error)
            valid = false
        }

        var msg = mBinding.extAmount.text
        if (msg.isBlank()) {
            mBinding.extAmount.error = "Amount Required"
            mBinding.extAmount.requestFocus()
            valid = false
        }

        if (mBinding.spinnerBeneficiary.selectedItemPosition == 0) {
            Toast.makeText(this, "Please Select a Beneficiary", Toast.LENGTH_SHORT).show()
            mBinding.spinnerBeneficiary.setBackgroundResource(R.drawable.button_error)
            valid = false
        }

        if (mBinding.spinnerBeneficiary.selectedItemPosition == 2) {
            msg = mBinding.extBeneName.text
            if (msg.isBlank()) {
                mBinding.extBeneName.error = "Beneficiary Name field cannot be left blank."
                mBinding.extBeneName.requestFocus()
                return false
            }
            msg = mBinding.extBeneMobile.text
            if (msg.isBlank()) {
                mBinding.extBeneMobile.error = "Beneficiary Mobile field cannot be left blank."
                mBinding.extBeneMobile.requestFocus()
                return false
            }
            msg = mBinding.extBeneNid.text
            if (msg.isBlank()) {
                mBinding.extBeneNid.error = "Beneficiary NID/Passport field cannot be left blank."
                mBinding.extBeneNid.requestFocus()
                return false
            }
        }
        // A PIN is required in every mode except exactly "otp", including "pin", "otp_pin" and the
        // empty mode left when no user info exists.
        if (mBinding.pinChannel.extPin.text.toString().isNotEmpty() || authenticationMode == "otp") {

        }else{
            mBinding.pinChannel.extPin.error = "Pin Required"
            mBinding.pinChannel.extPin.requestFocus()
            valid = false
        }

        return valid
    }


    private fun fromAccNumber() {
        // The listener indexes AccountNumberGenerator.accountNumberList by spinner position, so
        // that list must line up with the adapter entries, with position 0 as the placeholder.
        val accountList = AccountNumberGenerator.getAccountList(this, true, "account_number", false, "")
        mBinding.accountNoSpinner.adapter = accountList

        mBinding.accountNoSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                // Any selection, including the placeholder, clears the error background that
                // checkFieldValidation may have applied.
                mBinding.accountNoSpinner.setBackgroundResource(R.drawable.background_edittext)
                if (position != 0) {
                    accNo = AccountNumberGenerator.accountNumberList[position].getAccountNo()
                    accType = AccountNumberGenerator.accountNumberList[position].getAccountTypeCode()
                    accId = AccountNumberGenerator.accountNumberList[position].getAccId()
                    type = AccountNumberGenerator.accountNumberList[position].getType()
                    accName = AccountNumberGenerator.accountNumberList[position].getAccName()

                    // Every type other than "account_number" is labelled as a card.
                    isFromCardAccount = if (type == "account_number") "From Account" else "From Card"
                    // The balance arrives in a callback. Only the response to the latest request
                    // is applied.
                    val requestSeq = ++balanceRequestSeq
                    AccountNumberGenerator.getAccountBalance(this@CashByCodeActivity, accId, type, accNo) { balance, isSuccess ->
                        if (requestSeq != balanceRequestSeq) return@getAccountBalance
                        currentBalance = balance
                        mBinding.textAvlBalnce.text = "Available Balance"
                        mBinding.balanceTV.text = "BDT ${Configuration.changeAnnotation(balance)}"
                    }
                } else {
                    // Choosing the placeholder only clears the labels; the earlier account fields
                    // keep their values. Validation still rejects the form because it also checks
                    // for position 0.
                    mBinding.textAvlBalnce.text = ""
                    mBinding.balanceTV.text = ""
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    private fun closeKeyboard() {
        // The soft keyboard is hidden through the focused view's window token; when nothing has
        // focus, the call is skipped.
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Highlights SMS and sets otpChecked, so the submit check passes without the user tapping a
     * channel.
     */
    private fun defaultOtpListener() {
        mBinding.otpChannel.email.setImageResource(R.drawable.ic_email_light_inactive)
        mBinding.otpChannel.sms.setImageResource(R.drawable.ic_sms_light_active)
        otpChecked = true
    }

    fun checkBoxClickListener() {
        // The two listeners swap the active and inactive icons against each other, so exactly one
        // channel appears selected after any tap.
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

    private fun alertDialogProcessing(msg: String) {
        alert.showAlertDialog(this, getString(R.string.errorHeader), msg, false)
    }

    override fun onResume() {
        super.onResume()
        alert.sessionOut(applicationContext)
    }

    /**
     * sessionOut runs both on resume and on every touch or key event reaching this activity.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }
}
