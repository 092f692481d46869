/*
 * Shows the user's incoming payment requests and lets them pay an active one from the account the
 * request names. onCreate sets the layout, init fetches the list, and the adapter calls back into
 * onItemClick, which fills the transfer form and uses fromAccNumber to lock the source account and
 * load its balance. Submit runs checkFieldValidation, then showConfirmDialog, then goForOTP, which
 * asks the server for an OTP and hands every collected value to FundTranasferOTPActivity. The
 * steps talk through shared fields such as rtpId, accId and currentBalance, so each one depends on
 * an earlier step having set them. authenticationMode decides which input layouts show and under
 * which key the entered PIN is sent.
 */
package com.zenneto.cbbl.activity.rtp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity
import com.zenneto.cbbl.activity.rtp.RtpAdapter.RtpAdapter
import com.zenneto.cbbl.activity.rtp.data.ModelRtp
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityRtpRequestReceiveBinding
import com.zenneto.cbbl.model.LabelValuePairModel
import com.zenneto.cbbl.model.UserGeneralInfo

import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RtpRequestReceiveActivity : AppCompatActivity(), RtpAdapter.MyItemClick {
    /**
     * Set in onCreate before init runs, so every later method can use the binding.
     */
    private lateinit var mBinding : ActivityRtpRequestReceiveBinding
    // Renamed getter avoids clashing with Activity.getTitle()
    @get:JvmName("getTitle_2")
    val title = "Accept Request"
    /**
     * Number of the chosen source account. It is shown in the confirm dialog and sent as
     * account_number, while accId is what the transfer bundle sends as from_acc.
     */
    var accNo: String? = null
    var fromAccNo: String? = null
    var toAccNo: String? = null
     var accName: String? = null
    var beneficiaryName :String? = null
    /**
     * Identifies the request being paid. onItemClick sets it from the tapped row, and goForOTP
     * forwards it.
     */
    var rtpId: String? = null
    var accId: String? = null
    /**
     * Raw balance string from the balance lookup. It stays null until the lookup callback in
     * fromAccNumber runs.
     */
    private var currentBalance : String? = null
    var accType: String? = null
    var type: String? = null
    var isFromCardAccount: String? = null
    /**
     * Empty until authenticationIsPinOrOTP reads it from the first general-info entry; an empty
     * value matches none of the otp, pin or otp_pin branches.
     */
    private var authenticationMode = ""
    var efPostReqWithUserCredHTTP: EfPostReqWithUserCredHTTP? = null
    var alert = AlertDialogManager()
    var database: UserSingleTonDatabase? = null
    var storePreference: SharedPreferencesClass? = null
    var internetDetector: InternetConnectionDetector? = null
    var jObj: JSONObject? = null
    var tempGeneralList = ArrayList<UserGeneralInfo>()
    /**
     * Sent as otpType both when the OTP is generated and in the bundle for the OTP screen.
     */
    var otpType = "inter_bank_transfer"
    /**
     * Filled from the otp_id field of the OTP generation response.
     */
    var otpId = ""
    var otpChannel: String? = null
    /**
     * init must run before authenticationIsPinOrOTP because init fills database, which that method
     * reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rtp_request_receive)
        init()
        authenticationIsPinOrOTP()
    }

    private fun init() {
        mBinding.topBar.title.text = title
        database = UserSingleTonDatabase.getInstance()
        storePreference = SharedPreferencesClass(this)
        internetDetector = InternetConnectionDetector(this)

        // Opens on the request list, with the transfer form hidden until a row is picked.
        mBinding.transferLayout.visibility =  View.GONE
        mBinding.layRequestList.visibility =  View.VISIBLE
        getRtpRequest()
        onButtonClick()
    }

    private fun onButtonClick() {
        mBinding.topBar.back.setOnClickListener { finish() }
        // Tapping the recipient field clears the form and goes back to the list, so the user can
        // pick another request.
        mBinding.editTo.setOnClickListener {
            mBinding.transferLayout.visibility =  View.GONE
            mBinding.layRequestList.visibility =  View.VISIBLE
            mBinding.editTo.setText("")
            mBinding.editAccHolder.setText("")
            mBinding.extAmount.setText("")
            mBinding.textAvlBalnce.text = ""
            // Position 0 counts as "no account" in checkFieldValidation, so after this reset the
            // form cannot be submitted until a request is picked again.
            mBinding.accountNoSpinner.setSelection(0)
            mBinding.balanceTV.text = ""
        }
        mBinding.btnSubmit.setOnClickListener {
            if (!internetDetector!!.isConnectedToInternet) {
                alertDialogProcessing("Please check your internet connection")
            } else {
                // Validation runs only when online, and the confirm dialog opens only if every
                // check passes.
                if (!checkFieldValidation()) return@setOnClickListener
                showConfirmDialog()
            }
        }
    }


    private fun authenticationIsPinOrOTP() {
        // If the list is empty, authenticationMode stays empty, otpChannel stays null and both
        // layouts keep their XML visibility.
        if (!database!!.userGeneralInfoList.isEmpty()) {
            tempGeneralList =
                database!!.userGeneralInfoList
            authenticationMode = tempGeneralList[0].authenticationMode
        }
        // otp shows only the OTP input and uses the sms channel, pin shows only the PIN input, and
        // otp_pin shows both and still uses sms.
        if (authenticationMode == "otp") {
            mBinding.otpLayout.visibility = View.VISIBLE
            mBinding.pinLayout.visibility = View.GONE
            otpChannel = "sms"
        }
        if (authenticationMode == "pin") {
            mBinding.otpLayout.visibility = View.GONE
            mBinding.pinLayout.visibility = View.VISIBLE
            otpChannel = "pin"
        }
        if (authenticationMode == "otp_pin") {
            mBinding.otpLayout.visibility = View.VISIBLE
            mBinding.pinLayout.visibility = View.VISIBLE
            otpChannel = "sms"
        }

    }

    private fun showConfirmDialog() {
        val labelValuePairs: MutableList<LabelValuePairModel> =
            ArrayList()
        // Assumes userGeneralInfoList has at least one entry, the same entry that
        // authenticationIsPinOrOTP reads.
        val accHolderName = database!!.userGeneralInfoList[0].userName
        labelValuePairs.add(
            LabelValuePairModel(
                "Account Name",
                accHolderName
            )
        )
        labelValuePairs.add(LabelValuePairModel("Account No", accNo))
        labelValuePairs.add(
            LabelValuePairModel(
                "Recipient Account Name",
                beneficiaryName
            )
        )
        labelValuePairs.add(LabelValuePairModel("Recipient Account No", toAccNo))
        val balance = currentBalance!!.toDouble() - mBinding.extAmount.text.toString().toDouble()
        labelValuePairs.add(
            LabelValuePairModel(
                "Available Balance",
                "BDT " + Configuration.changeAnnotation(
                    currentBalance
                )
            )
        )
        labelValuePairs.add(
            LabelValuePairModel(
                "Transfer Amount",
                "BDT " + Configuration.changeAnnotation(mBinding.extAmount.text.toString())
            )
        )
        labelValuePairs.add(
            LabelValuePairModel(
                "Amount available after transfer",
                "BDT " + Configuration.changeAnnotation(balance.toString())
            )
        )
        val remarks: String = mBinding.etNarration.text.toString()
        labelValuePairs.add(LabelValuePairModel("Remarks", remarks))
        // The trailing lambda is the action passed to the dialog. It checks the connection again
        // before asking for the OTP.
        ConfirmationDialogClass.confirmDialog(
            this,
            labelValuePairs,
            title 
        ) {
            if (!internetDetector!!.isConnectedToInternet) {
                alert.showAlertDialog(
                    this@RtpRequestReceiveActivity, "Internet Connection Error",
                    "Please connect to Internet", false
                )
            } else {
                goForOTP()
            }
        }
    }


    /**
     * Posts otpType and otpChannel to the OTP generate endpoint. On success it opens the OTP
     * screen with every transfer field, so this must run only after validation and confirmation
     * have filled those fields.
     */
    fun goForOTP() {
        efPostReqWithUserCredHTTP =
            EfPostReqWithUserCredHTTP(this@RtpRequestReceiveActivity, "")
        val nameValuePairList: MutableList<NameValuePair> = ArrayList(20)
        nameValuePairList.add(BasicNameValuePair("otpType", otpType))
        nameValuePairList.add(BasicNameValuePair("otp_channel", otpChannel))
        val uri = Configuration.BASE_URL + "skyotp/generate"
        efPostReqWithUserCredHTTP!!.PostForReqData(uri, nameValuePairList, object :
            EfPostReqWithUserCredHTTP.EfPostResponse{
            override fun getResponse(jsonResponse: String) {
                try {
                    jObj = JSONObject(jsonResponse)
                    // optString gives an empty string when otp_id is missing, so the OTP screen
                    // still opens, with an empty otpId.
                    otpId = jObj!!.optString("otp_id")
                    val bundle = Bundle()
                    bundle.putString("header_text", title )
                    bundle.putString("transferType", "rtpTransfer")
                    bundle.putString("trn_type", "07")
                    // isFromCardAccount is "From Card" when the chosen source entry's type is not
                    // account_number, and only then does the OTP screen get the masking flags.
                    if (isFromCardAccount == "From Card") {
                        bundle.putString("should_mask", "mask")
                        bundle.putString("which_acc_mask", "source")
                    }
                    bundle.putString("account_number", accNo)
                    bundle.putString("rtpId", rtpId)
                    bundle.putString("from_acc", accId)
                    bundle.putString("to_acc", toAccNo)
                    bundle.putString("narration", mBinding.etNarration.text.toString())
                    bundle.putString("amount", mBinding.extAmount.text.toString())
                    bundle.putString("otpChannel", otpChannel)
                    bundle.putString("otpType", otpType)
                    bundle.putString("otpId", otpId)
                    // The same PIN field text goes under a different key for each mode. With no
                    // recognised mode, no authentication value is added at all.
                    if (authenticationMode == "otp") {
                        bundle.putString(
                            "authenticationOtp",
                            mBinding.pinChannel.extPin.text.toString()
                        )
                    } else if (authenticationMode == "pin") {
                        bundle.putString(
                            "authenticationPIN",
                            mBinding.pinChannel.extPin.text.toString()
                        )
                    } else if (authenticationMode == "otp_pin") {
                        bundle.putString(
                            "authenticationOtpPin",
                            mBinding.pinChannel.extPin.text.toString()
                        )
                    }
                    val intent = Intent(baseContext, FundTranasferOTPActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                    alertDialogProcessing("Invalid response from server")
                }
            }

            override fun getErrorResponse(warning: String, reason: String) {
                alert.showAlertDialog(
                    this@RtpRequestReceiveActivity,
                    warning,
                    reason, false
                )
            }

            override fun showProgressbar() {
                InternetConnectionDetector.uiInvisible(this@RtpRequestReceiveActivity)
            }

            override fun hideProgressbar() {
                InternetConnectionDetector.uiVisible(this@RtpRequestReceiveActivity)
            }


        })

    }

    /**
     * Fetches incoming requests and builds the list. Each tapped row comes back through
     * onItemClick because the activity is passed to RtpAdapter as its click listener.
     */
    private fun getRtpRequest() {
        val uri = Configuration.BASE_URL + "fund_transfer/get_rtp_request"
        val nameValuePairList: MutableList<NameValuePair> = ArrayList(20)
        nameValuePairList.add(BasicNameValuePair("type", "incoming"))
        PostRequestWithLoginCred(
            this,
            uri,
            nameValuePairList,
            object : PostRequestWithLoginCred.PostResponse{
                override fun getResponse(jsonResponse: String) {
                    try {
                        val loadData = ArrayList<ModelRtp>()
                        // The reply must be a JSON array. If any element lacks one of the eight
                        // keys, getString throws and the whole list is dropped for the error
                        // dialog.
                        val jsonArray = JSONArray(jsonResponse)
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val rtpId = jsonObject.getString("rtpId")
                            val fromAccNo = jsonObject.getString("fromAccNo")
                            val toAccNo = jsonObject.getString("toAccNo")
                            val senderName = jsonObject.getString("senderName")
                            val amount = jsonObject.getString("amount")
                            val userName = jsonObject.getString("userName")
                            val rtpNarration = jsonObject.getString("rtpNarration")
                            val status = jsonObject.getString("status")
                            // Each row is tagged "incoming", matching the type sent in the
                            // request.
                            loadData.add(
                                ModelRtp(
                                    "incoming",
                                    rtpId,
                                    fromAccNo = fromAccNo,
                                    toAccNo = toAccNo,
                                    amount = amount,
                                    rtpNarration = rtpNarration,
                                    status = status,
                                    userName = userName,
                                    senderName = senderName
                                )
                            )
                        }
                        // An empty array shows a dialog through showAlertDialogFinish, but the
                        // (empty) adapter below is still attached.
                        if (jsonArray.length() == 0) {
                            alert.showAlertDialogFinish(
                                this@RtpRequestReceiveActivity,
                                "Attention!", "No Request available", "Ok", false
                            )
                        }

                        val adapter =
                            RtpAdapter(this@RtpRequestReceiveActivity, loadData, this@RtpRequestReceiveActivity)
                        mBinding.recycleViewRtpList.adapter = adapter
                        val layoutManager = LinearLayoutManager(this@RtpRequestReceiveActivity)
                        mBinding.recycleViewRtpList.layoutManager = layoutManager
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                        alertDialogProcessing("Invalid response from server")
                    }
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    // The UI is made visible again before the warning shows, the same as
                    // hideProgressbar does.
                    InternetConnectionDetector.uiVisible(this@RtpRequestReceiveActivity)
                    alertDialogProcessing(warning)
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@RtpRequestReceiveActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@RtpRequestReceiveActivity)
                }


            } )
    }

    /**
     * Picks the spinner entry whose text equals selectedAccNo and copies that account's details
     * into the fields. It relies on the spinner adapter and
     * AccountNumberGenerator.accountNumberList sharing the same positions.
     */
    private fun fromAccNumber(selectedAccNo: String?) {
        // Disabled so the source stays the account named in the request.
        mBinding.accountNoSpinner.isEnabled = false
        val accountList = AccountNumberGenerator.getAccountList(
            this@RtpRequestReceiveActivity,
            true,
            "account_number",
            false,
            ""
        )
        mBinding.accountNoSpinner.adapter = accountList
        // -1 means no entry matched. For example, if the third entry (index 2) equals
        // selectedAccNo, the loop stops with spinnerPosition 2.
        var spinnerPosition = -1
        var i = 0
        while (i < accountList.count) {
            if (accountList.getItem(i) == selectedAccNo) {
                spinnerPosition = i
                break
            }
            i++
        }
        if (spinnerPosition != -1) {
            mBinding.accountNoSpinner.setSelection(spinnerPosition)
            accNo = AccountNumberGenerator.accountNumberList[spinnerPosition].accountNo
            accType = AccountNumberGenerator.accountNumberList[spinnerPosition].accountTypeCode
            accId = AccountNumberGenerator.accountNumberList[spinnerPosition].accId
            type = AccountNumberGenerator.accountNumberList[spinnerPosition].type
            accName = AccountNumberGenerator.accountNumberList[spinnerPosition].accName
            isFromCardAccount = if (type == "account_number") "From Account" else "From Card"
            // currentBalance is set only inside this callback, so until it runs, validation
            // reports the balance as not loaded.
            AccountNumberGenerator.getAccountBalance(
                this@RtpRequestReceiveActivity,
                accId,
                type,
                accNo
            ) { balAvlBalance, _ ->
                currentBalance = balAvlBalance
                mBinding.textAvlBalnce.text = "Available Balance"
                mBinding.balanceTV.text = "BDT " + Configuration.changeAnnotation(balAvlBalance)
            }
        } else {
            // With no match, only the balance labels are cleared; accId and the other fields keep
            // whatever they held before.
            mBinding.textAvlBalnce.text = ""
            mBinding.balanceTV.text = ""
        }
    }

    /**
     * Runs every check without returning early, so all invalid fields are flagged at once. It
     * returns true only if none fail.
     */
    private fun checkFieldValidation(): Boolean {
        var result = true
        // Index 0 of the spinner is treated as not chosen, even when accId is set.
        if (accId == null || mBinding.accountNoSpinner.selectedItemPosition == 0) {
            Toast.makeText(this, "Please Select From Account", Toast.LENGTH_SHORT).show()
            mBinding.accountNoSpinner.setBackgroundResource(R.drawable.button_error)
            result = false
        }
        if (mBinding.etNarration.text.isBlank()) {
            mBinding.etNarration.error = "Remarks Required"
            mBinding.etNarration.requestFocus()
            result = false
        }
        val amountValue = mBinding.extAmount.text.toString().toDoubleOrNull()
        val balanceValue = currentBalance?.toDoubleOrNull()
        if (amountValue == null) {
            mBinding.extAmount.error = "Amount Required"
            result = false
        } else if (balanceValue == null) {
            Toast.makeText(this, "Available balance not loaded", Toast.LENGTH_SHORT).show()
            result = false
        } else if (amountValue > balanceValue) {
            Toast.makeText(this, "Insufficient Balance", Toast.LENGTH_SHORT).show()
            result = false
        }
        // A PIN is needed in the pin and otp_pin modes and also when no mode was loaded; only pure
        // otp mode skips it.
        if (mBinding.pinChannel.extPin.text.toString().length == 0 && authenticationMode != "otp") {
            mBinding.pinChannel.extPin.error = "Pin is required!"
            result = false
        }
        return result
    }

    override fun onResume() {
        super.onResume()
        // sessionOut is called on every resume and again on every key, touch or trackball event
        // through onUserInteraction below.
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }
    private fun alertDialogProcessing(msg: String) {
        alert.showAlertDialog(this, getString(R.string.errorHeader), msg, false)
    }

    /**
     * Only rows with status "active" open the form. The request's fromAccNo preselects the paying
     * account, its toAccNo becomes the recipient, and its amount fills the amount field, which the
     * user can still edit.
     */
    override fun onItemClick(model: ModelRtp) {
        if (model.status == "active") {
            mBinding.transferLayout.visibility =  View.VISIBLE
            mBinding.layRequestList.visibility =  View.GONE
            rtpId = model.rtpId
            toAccNo = model.toAccNo
            fromAccNo = model.fromAccNo
            beneficiaryName = model.userName
            fromAccNumber(model.fromAccNo)
            mBinding.editTo.setText(model.toAccNo)
            mBinding.editAccHolder.setText(model.userName)
            mBinding.extAmount.setText(model.amount)
        } else {
            Toast.makeText(this, "RTP is Expire", Toast.LENGTH_SHORT).show()
        }
    }
}
