/*
 * Lets the user set, change or recover a transaction PIN and starts the OTP step for that change.
 * On create it reads the cached PIN reset flag and the "screen_type" extra to choose the title and
 * whether the current-PIN field shows. Submit validates the fields, asks for confirmation, checks
 * connectivity and then requests an OTP over the channel picked with the sms or email icons. On
 * success it forwards the PINs, the OTP id and a reset_type code to FundTranasferOTPActivity. The
 * fields transactionPinReset, screenType and otpChannel are shared state that the title setup,
 * validation, the OTP request and back navigation all read.
 */
package com.zenneto.cbbl.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity
import com.zenneto.cbbl.activity.user_profile_security.UserProfileActivity
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityChangePinBinding
import com.zenneto.cbbl.model.TransactionPinInfo

import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONException
import org.json.JSONObject

class ChangePinActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityChangePinBinding
    var alert = AlertDialogManager()
    var transactionPinInfos = ArrayList<TransactionPinInfo>()
    /**
     * Holds "1" when the cached PIN info says the PIN must be set for the first time, which
     * overrides screenType everywhere. It stays "" when no cached user info exists, so the mode
     * then depends only on screenType.
     */
    var transactionPinReset = ""
    var internetDetector: InternetConnectionDetector? = null
    /**
     * Starts as "sms" to match the icons drawn by defaultOtpListener. The icon listeners switch
     * it, and it is sent with the OTP request and forwarded to the OTP screen.
     */
    var otpChannel = "sms"
    var otpType = "reset_pin"
    var screenType = ""
    /**
     * Assigned only inside the OTP generate response. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otpId: String
    lateinit var otpValue: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityChangePinBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Runs before the listeners are attached, so the mode fields are filled before any click
        // can read them.
        initializedComponent()
        submitBtnAction()
        backBtnAction()
    }

    private fun initializedComponent() {
        internetDetector = InternetConnectionDetector(this)
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView))
        checkBoxClickListener()
        defaultOtpListener()
        // A missing extra gives null, and toString turns it into the text "null", so neither
        // screen-type branch matches and the layout keeps its default title and field visibility.
        screenType = (intent.getStringExtra("screen_type") as String?).toString()
        // Reads the first PIN-info entry only when cached general user info exists, so
        // transactionPinReset keeps "" otherwise.
        if (UserSingleTonDatabase.getInstance().userGeneralInfoList.isNotEmpty()) {
            transactionPinInfos = UserSingleTonDatabase.getInstance().transactionPinInfo
            transactionPinReset = transactionPinInfos[0].transactionPinReset.toString()
            // First-time setup needs no current PIN, so that field is hidden whatever screen_type
            // says.
            if (transactionPinReset == "1") {
                mBinding.topBar.title.text = "Set Transaction PIN"
                mBinding.currentPin.visibility = View.GONE
            } else {
                if (screenType == "forget_pin") {
                    mBinding.topBar.title.text = "Forget Transaction PIN"
                    mBinding.currentPin.visibility = View.GONE
                }
                if (screenType == "reset_pin") {
                    mBinding.topBar.title.text = "Change Transaction PIN"
                    mBinding.currentPin.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun submitBtnAction() {
        mBinding.txtPinPolicy.setOnClickListener {
            startActivity(Intent(this, UserProfileActivity::class.java))
        }
        // Nothing is sent unless checkFieldValidation passes. After the user confirms, the
        // internet check runs before any request, so an offline user gets a dialog instead of a
        // failed call.
        mBinding.btnSubmit.setOnClickListener {
            if (checkFieldValidation()) {
                SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Attention!")
                    .setContentText("Are you sure?")
                    .setConfirmText("Confirm")
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismiss()
                        sDialog.dismiss()
                        // internetDetector is assigned in initializedComponent during onCreate,
                        // before this click can happen.
                        if (!internetDetector!!.isConnectedToInternet) {
                            alert.showAlertDialog(
                                this,
                                "Internet Connection Error",
                                "Please connect to Internet",
                                false
                            )
                        } else {
                            goforOTP()
                        }
                    }
                    .setCancelText("Cancel")
                    .setCancelClickListener { dialog -> dialog.dismiss() }
                    .show()
            }
        }
    }

    /**
     * Posts otpType "reset_pin" and the chosen otp_channel to the OTP generate endpoint. The
     * response callback then carries everything the OTP screen needs to finish the PIN change.
     */
    fun goforOTP() {
        // 20 is only the initial capacity; two pairs are added.
        val nameValuePairs: MutableList<NameValuePair> = ArrayList(20)
        nameValuePairs.add(BasicNameValuePair("otpType", otpType))
        nameValuePairs.add(BasicNameValuePair("otp_channel", otpChannel))
        val URL_OTP = Configuration.BASE_URL + "skyotp/generate"
        PostRequestWithLoginCred(
            this@ChangePinActivity,
            URL_OTP,
            nameValuePairs,
            object : PostRequestWithLoginCred.PostResponse {
                override fun getResponse(jsonResponse: String) {
                    try {
                        val responseObject = JSONObject(jsonResponse)
                        // optString yields "" when the response has no otp_id, so the OTP screen
                        // still opens with an empty id.
                        otpId = responseObject.optString("otp_id")
                        val i = Intent(
                            this@ChangePinActivity,
                            FundTranasferOTPActivity::class.java
                        )
                        // reset_type codes mirror the title logic: "1" for first-time set, "3" for
                        // forget and "2" for change. Only "2" also carries current_pin, because
                        // only that mode shows the field.
                        if (transactionPinReset == "1") {
                            i.putExtra("header_text", "Set Transaction PIN")
                            i.putExtra("reset_type", "1")
                        } else {
                            if (screenType == "forget_pin") {
                                i.putExtra("header_text", "Forget Transaction PIN")
                                i.putExtra("reset_type", "3")
                                i.putExtra("screenType", "forget_pin")
                            }
                            if (screenType == "reset_pin") {
                                i.putExtra("header_text", "Change Transaction PIN")
                                i.putExtra("current_pin",mBinding.currentPin.text.toString())
                                i.putExtra("reset_type", "2")
                                i.putExtra("screenType", "reset_pin")
                            }
                        }
                        // These extras are added in every mode. For example, in change mode with
                        // current "1111" and new and confirm "2222", the intent carries reset_type
                        // "2", current_pin "1111" and both new values.
                        i.putExtra("new_pin", mBinding.newPin.text.toString())
                        i.putExtra("confirm_pin", mBinding.confirmPin.text.toString())
                        i.putExtra("transferType", "transactionPIN")
                        i.putExtra("otpChannel", otpChannel)
                        i.putExtra("otpId", otpId)
                        i.putExtra("typeTagName", "Transaction PIN")
                        i.putExtra("text", "OTP for Transaction PIN")
                        startActivity(i)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // The server's warning becomes the dialog title and its reason the body.
                override fun getErrorResponse(warning: String, reason: String) {
                    alert.showAlertDialog(
                        this@ChangePinActivity,
                        warning,
                        reason,
                        false
                    )
                }

                // The screen is toggled through InternetConnectionDetector while the request runs,
                // and hideProgressbar reverses it.
                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@ChangePinActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@ChangePinActivity)
                }
            }
        )
    }

    private fun postDataForChangePin() {
        val URL_VERIFY_OTP = Configuration.BASE_URL + "profile/reset_pin"
        val nameValuePairs: MutableList<NameValuePair> = ArrayList(20)
        nameValuePairs.add(BasicNameValuePair("otp_id", otpId))
        nameValuePairs.add(BasicNameValuePair("otp_channel", otpChannel))
        nameValuePairs.add(BasicNameValuePair("otp_value", otpValue))
        nameValuePairs.add(BasicNameValuePair("new_pin", mBinding.newPin.text.toString()))
        nameValuePairs.add(BasicNameValuePair("confirm_pin", mBinding.confirmPin.text.toString()))
        if (transactionPinReset == "1") {
            nameValuePairs.add(BasicNameValuePair("reset_type", "1"))
        } else {
            if (screenType == "reset_pin") {
                nameValuePairs.add(BasicNameValuePair("current_pin", mBinding.currentPin.text.toString()))
                nameValuePairs.add(BasicNameValuePair("reset_type", "2"))
            }
            if (screenType == "forget_pin") {
                nameValuePairs.add(BasicNameValuePair("reset_type", "3"))
            }
        }
        PostRequestWithLoginCred(
            this@ChangePinActivity,
            URL_VERIFY_OTP,
            nameValuePairs,
            object : PostRequestWithLoginCred.PostResponse {
                override fun getResponse(jsonResponse: String) {
                    try {
                        UserSingleTonDatabase.getInstance().deleteUserDetail()
                        UserSingleTonDatabase.getInstance().deleteTransactionPinInfo()
                        val jsonObject = JSONObject(jsonResponse)
                        Log.e("getResponse: ", jsonObject.toString())
                        val jsonO = jsonObject.getJSONObject("data")
                        val msg = jsonO.getString("msg")
                        alert.showAlertDialogIntentOnlyConfirm(
                            this@ChangePinActivity,
                            getString(R.string.successHeader),
                            msg,
                            "Confirm",
                            true,
                            LoginActivity::class.java
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    InternetConnectionDetector.uiVisible(this@ChangePinActivity)
                    AlertDialogManager().showAlertDialog(
                        this@ChangePinActivity,
                        getString(R.string.errorHeader),
                        warning,
                        false
                    )
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@ChangePinActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@ChangePinActivity)
                }
            }
        )
    }


    /**
     * Every check runs and sets its own error, so several fields can show errors at once. Each
     * failing check also requests focus, so the last failing one keeps it. For example, new "12"
     * with confirm "" first gives confirm the mismatch error, then "Confirm PIN Required" replaces
     * it, and then newPin gets the length error and ends with focus.
     */
    private fun checkFieldValidation(): Boolean {
        var validFlag = true
        if (mBinding.newPin.text.toString() != mBinding.confirmPin.text.toString()) {
            mBinding.confirmPin.error = "PIN and Confirm PIN did not matched"
            mBinding.confirmPin.requestFocus()
            validFlag = false
        }
        if (mBinding.confirmPin.text.isEmpty()) {
            mBinding.confirmPin.error = "Confirm PIN Required"
            mBinding.confirmPin.requestFocus()
            validFlag = false
        }
        // Rejects fewer than 4 characters. No upper bound is checked here.
        if (mBinding.newPin.text.length < 4) {
            mBinding.newPin.error = "PIN length must be 4 "
            mBinding.newPin.requestFocus()
            validFlag = false
        }
        if (mBinding.newPin.text.isEmpty()) {
            mBinding.newPin.error = "New PIN Required"
            mBinding.newPin.requestFocus()
            validFlag = false
        }
        // The current PIN is required only in change mode and only when the PIN is not being set
        // for the first time.
        if (transactionPinReset != "1") {
            if (screenType == "reset_pin") {
                if (mBinding.currentPin.text.isEmpty()) {
                    mBinding.currentPin.error = "Current PIN Required"
                    mBinding.currentPin.requestFocus()
                    validFlag = false
                }
            }
        }
        return validFlag
    }

    /**
     * Draws the initial icon state to match otpChannel's default "sms"; it sets no listener.
     */
    private fun defaultOtpListener() {
        val imgSMS = mBinding.otpLayout.sms
        mBinding.otpLayout.email.setImageResource(R.drawable.ic_email_light_inactive)
        mBinding.otpLayout.sms.setImageResource(R.drawable.ic_sms_light_active)

    }

    /**
     * The two icons act as a radio pair. Each click highlights one icon, dims the other and sets
     * otpChannel to the matching value.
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

    /**
     * alert.sessionOut is called on every resume and, in onUserInteraction, on every touch or key
     * interaction.
     */
    override fun onResume() {
        super.onResume()
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }

    /**
     * During first-time setup, back opens LoginActivity instead of returning to the previous
     * screen. Otherwise it just finishes this activity.
     */
    private fun backBtnAction() {
        mBinding.topBar.back.setOnClickListener {
            if (transactionPinReset == "1") {
                val i = Intent(baseContext, LoginActivity::class.java)
                startActivity(i)
            } else {
                finish()
            }
        }
    }
}
