/*
 * Lets the user request money from a saved beneficiary into one of their own accounts. The screen
 * fills two spinners: own accounts from AccountNumberGenerator, with the available balance fetched
 * on each pick, and beneficiaries loaded by a POST call. The spinner listeners write shared fields
 * (accNo, accId, toAcc, currentBalance), and submit, the confirmation dialog and setRtpRequest
 * then read those fields. Submit runs a connectivity check, then field validation, then the
 * confirmation dialog, and only the dialog's confirm callback sends the request.
 */
package com.zenneto.cbbl.activity.rtp

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityRtpRequestBinding
import com.zenneto.cbbl.model.BeneficiaryAccountInfo
import com.zenneto.cbbl.model.LabelValuePairModel
import com.zenneto.cbbl.model.UserGeneralInfo

import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each server call reports back through a PostResponse whose progress hooks hide and restore the
 * UI via InternetConnectionDetector.
 */
class RtpRequestActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before init runs. Every other method reads it, so none may run before
     * setContentView.
     */
    private lateinit var mBinding: ActivityRtpRequestBinding
    /**
     * Used as the header text and the confirmation dialog title. title_2 also exposes it.
     */
    private val title = "Request to Pay"
    /**
     * Created in init. The !! uses in the click handlers rely on onCreate having already called
     * init.
     */
    var internetDetector: InternetConnectionDetector? = null
    var jObj: JSONObject? = null
    var database: UserSingleTonDatabase? = null
    var type: String? = null
    /**
     * accNo, accType, accId, type and accName stay null until an account other than position 0 is
     * picked. Picking position 0 again does not reset them.
     */
    var accNo: String? = null
    var accType: String? = null
    var accId: String? = null
    var accName: String? = null
    var isFromCardAccount: String? = null

    /**
     * Written only by the asynchronous balance callback, so it may still be null when the
     * confirmation rows are built.
     */
    private var currentBalance: String? = null

    /**
     * Holds the beneficiary account number. It is null before any pick and "" after the
     * placeholder is picked, and validation uses isNullOrBlank to catch both cases.
     */
    var toAcc: String? = null
    var beneficiaryName: String? = null
    var beneficiaryAdapter: BeneficiaryAccountTypeAdapter? = null
    /**
     * Rebuilt on every toAccountSpinnerPopulate call and handed to the adapter as a fixed array.
     */
    lateinit var beneficiaryAccountType: Array<BeneficiaryAccountInfo>
    val TAG = "REASON"
    var alert = AlertDialogManager()
    /**
     * Raw entries parsed from the beneficiary response. They are only ever appended here.
     */
    var beneficiaryList = ArrayList<BeneficiaryAccountInfo>()
    /**
     * Display list with a placeholder at index 0, regenerated from beneficiaryList.
     */
    var beneficiaryNameList = ArrayList<BeneficiaryAccountInfo>()
    var efPostReqWithUserCredHTTP: EfPostReqWithUserCredHTTP? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rtp_request)
        init()
    }

    /**
     * The from-account adapter is attached here, but the beneficiary listener is registered before
     * getRtpBeneficiary has supplied that spinner's adapter.
     */
    private fun init() {
        internetDetector = InternetConnectionDetector(this@RtpRequestActivity)
        database = UserSingleTonDatabase.getInstance()
        initializeClickEvents()
        fromAccNumber()
        toAccNumber()
        getRtpBeneficiary()
    }

    private fun initializeClickEvents() {
        mBinding.back.setOnClickListener { finish() }
        mBinding.txtTitle.text = title
        mBinding.btnSubmit.setOnClickListener {
            // Connectivity is checked before validation, so an offline user sees no field errors.
            if (!internetDetector!!.isConnectedToInternet) {
                alertDialogProcessing("Please check your internet connection")
            } else {
                // The keyboard is closed and the dialog shown only when every field rule passes.
                if (this.checkFieldValidation()) {
                    closeKeyboard()
                    showConfirmDialog()
                }
            }
        }
    }

    /**
     * Builds the label/value rows in display order. The trailing lambda runs only when the user
     * confirms in ConfirmationDialogClass.
     */
    private fun showConfirmDialog() {
        var labelValue: ArrayList<LabelValuePairModel> = ArrayList()
        labelValue.add(
            LabelValuePairModel(
                "Recipient Account Name",
                (database!!.userGeneralInfoList[0] as UserGeneralInfo).userName


            )
        )
        labelValue.add(
            LabelValuePairModel(
                "Recipient Account No",
                accNo
            )
        )
        labelValue.add(
            LabelValuePairModel(
                "Available Balance",
                "BDT " + Configuration.changeAnnotation(currentBalance)
            )
        )
        labelValue.add(
            LabelValuePairModel(
                "Requested Balance",
                "BDT " + Configuration.changeAnnotation(mBinding.extAmount.text.toString())
            )
        )
        labelValue.add(
            LabelValuePairModel(
                "Sender Account Name",

                mBinding.editAccHolder.text.toString()
            )
        )
        labelValue.add(
            LabelValuePairModel(
                "Sender Account No",
                toAcc
            )
        )
        labelValue.add(
            LabelValuePairModel(
                "Remarks",

                mBinding.extRemarks.text.toString()
            )
        )

        ConfirmationDialogClass.confirmDialog(
            this,
            labelValue,
            title
        ) {
            // Connectivity is checked again because time can pass between opening the dialog and
            // confirming it.
            if (!internetDetector!!.isConnectedToInternet) {
                alert.showAlertDialog(
                    this@RtpRequestActivity,
                    "Internet Connection Error",
                    "Please connect to Internet",
                    false
                )
            } else {
                setRtpRequest()
            }
        }
    }

    /**
     * Sends the beneficiary as acc_no and the user's chosen account as to_acc, which matches the
     * Sender and Recipient rows of the dialog.
     */
    private fun setRtpRequest() {

        val url = Configuration.BASE_URL + "fund_transfer/rtp_request"

        // The 20 is only the initial capacity; four pairs are added.
        val pairs: MutableList<NameValuePair> = ArrayList(20)

        pairs.add(BasicNameValuePair("acc_no", toAcc))
        pairs.add(BasicNameValuePair("to_acc", accNo))
        pairs.add(BasicNameValuePair("amount", mBinding.extAmount.text.toString()))
        pairs.add(BasicNameValuePair("narration", mBinding.extRemarks.text.toString()))

        val response = object : PostRequestWithLoginCred.PostResponse {
            override fun getResponse(jsonResponse: String) {
                try {
                    // The response body is never parsed, so any success reply shows this alert
                    // naming the holder text currently in editAccHolder.
                    alert.showAlertDialogFinish(
                        this@RtpRequestActivity,
                        "",
                        "RTP Request Sent to " + mBinding.editAccHolder.text, "Ok", true

                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun getErrorResponse(errorName: String, type: String) {
                // Restores the UI hidden by showProgressbar before reporting the error text.
                InternetConnectionDetector.uiVisible(this@RtpRequestActivity)
                alertDialogProcessing(errorName)
            }

            override fun showProgressbar() {
                InternetConnectionDetector.uiInvisible(this@RtpRequestActivity)
            }

            override fun hideProgressbar() {
                InternetConnectionDetector.uiVisible(this@RtpRequestActivity)
            }
        }
        PostRequestWithLoginCred(this, url, pairs, response)
    }

    /**
     * Every rule runs without returning early, so all failing fields are flagged at once. When
     * both amount and remarks are blank, focus ends on remarks because its requestFocus runs last.
     */
    private fun checkFieldValidation(): Boolean {
        var check = true
        // Position 0 counts as no selection, the same rule the account listener applies.
        if (accId == null || mBinding.accountNoSpinner.selectedItemPosition == 0) {
            check = false
            // The error background is reset to background_edittext whenever the listener reports a
            // selection.
            mBinding.accountNoSpinner.setBackgroundResource(R.drawable.button_error)
            Toast.makeText(this@RtpRequestActivity, "Please Select From Account", Toast.LENGTH_SHORT)
                .show()
        }
        // Index 0 is the "Request Money from " placeholder, and picking it sets toAcc to "", so
        // either check catches it.
        if (toAcc.isNullOrBlank() || mBinding.beneficiaryDropdown.selectedItemPosition == 0) {
            check = false
            Toast.makeText(this@RtpRequestActivity, "Please Select Beneficiary", Toast.LENGTH_SHORT)
                .show()
        }
        // Amount is only checked for blankness here; its value is neither parsed nor
        // range-checked.
        if (mBinding.extAmount.text.isBlank()) {
            check = false
            mBinding.extAmount.error = "Amount Required"
            mBinding.extAmount.requestFocus()
        }
        if (mBinding.extRemarks.text.isBlank()) {
            check = false
            mBinding.extRemarks.error = "Remarks Required"
            mBinding.extRemarks.requestFocus()
        }
        return check
    }

    private fun fromAccNumber() {

        // The listener reads AccountNumberGenerator.accountNumberList by spinner position, so this
        // adapter and that list must line up index for index.
        mBinding.accountNoSpinner.adapter = AccountNumberGenerator.getAccountList(
            this,
            true,
            "account_number",
            false,
            ""
        )
        mBinding.accountNoSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    mBinding.accountNoSpinner.setBackgroundResource(R.drawable.background_edittext)
                    if (i != 0) {

                        // Picking position 2, for example, copies number, type code, id, type and
                        // name from accountNumberList[2].
                        accNo = AccountNumberGenerator.accountNumberList[i].accountNo
                        accType = AccountNumberGenerator.accountNumberList[i].accountTypeCode
                        accId = AccountNumberGenerator.accountNumberList[i].accId
                        type = AccountNumberGenerator.accountNumberList[i].type
                        accName = AccountNumberGenerator.accountNumberList[i].accName

                        // A type of "account_number" gives "From Account"; any other type gives
                        // "From Card".
                        isFromCardAccount =
                            if (type == "account_number") "From Account" else "From Card"

                        // The balance arrives asynchronously for each pick, and the callback
                        // writes currentBalance and both balance labels. ledgerBalance is ignored.
                        AccountNumberGenerator.getAccountBalance(
                            this@RtpRequestActivity,
                            accId,
                            type,
                            accNo
                        ) { availableBalance, ledgerBalance ->
                            currentBalance = availableBalance
                            mBinding.textAvlBalnce.text = "Available Balance"
                            mBinding.balanceTV.text =
                                "BDT " + Configuration.changeAnnotation(availableBalance)
                        }
                    }
                    else {
                        // Only the labels are cleared. Stale account fields are then rejected by
                        // the position check in validation.
                        mBinding.textAvlBalnce.text = ""
                        mBinding.balanceTV.text = ""
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }

    }

    private fun getRtpBeneficiary() {

        // The request carries trn_type "07" as its only parameter.
        val urlApi = Configuration.BASE_URL + "beneficiary/get_beneficiary_list"
        val param: MutableList<NameValuePair> = ArrayList(20)
        param.add(BasicNameValuePair("trn_type", "07"))

        PostRequestWithLoginCred(this, urlApi, param, object : PostRequestWithLoginCred.PostResponse {
            override fun getResponse(jsonResponse: String) {
                try {
                    // The reply must be a top-level JSON array whose objects have accountNumber,
                    // name, rcvrName and trnType. If a key is missing, getString throws and the
                    // catch stops the loop. Entries added before that point stay in the list, but
                    // the spinner is not populated.
                    var beneficiaryArray = JSONArray(jsonResponse)
                    Log.d(TAG, "getResponse: $beneficiaryArray")
                    var i = 0
                    val len = beneficiaryArray.length()
                    while (i < len) {
                        val obj = beneficiaryArray.getJSONObject(i)
                        val accountNumber = obj.getString("accountNumber")
                        val name = obj.getString("name")
                        val receiverName = obj.getString("rcvrName")
                        val trnType = obj.getString("trnType")
                        // Builds the dropdown label, for example "0101" and "X" give "0101 - X".
                        val conacteName =
                            accountNumber + " - " + name
                        val beneficiary = BeneficiaryAccountInfo(
                            accountNumber,
                            name,
                            conacteName,
                            receiverName,
                            trnType
                        )
                        beneficiaryList.add(beneficiary)
                        i++
                    }
                    // Passing "" filters nothing out unless a beneficiary has an empty account
                    // number.
                    toAccountSpinnerPopulate("")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun getErrorResponse(errorName: String, type: String) {
                InternetConnectionDetector.uiVisible(this@RtpRequestActivity)
                alertDialogProcessing(errorName)
            }

            override fun showProgressbar() {
                InternetConnectionDetector.uiInvisible(this@RtpRequestActivity)
            }

            override fun hideProgressbar() {
                InternetConnectionDetector.uiVisible(this@RtpRequestActivity)
            }
        })

    }

    private fun toAccountSpinnerPopulate(acc: String) {

        // Cleared first so that a repeated call does not duplicate rows.
        beneficiaryNameList.clear()
        // This placeholder at index 0 is what the i != 0 checks in the listener and validation
        // rely on.
        beneficiaryNameList.add(
            BeneficiaryAccountInfo(
                " ", " ",
                "Request Money from ", "", ""
            )
        )
        for (i in beneficiaryList.indices) {
            // Skips any beneficiary whose account number equals acc.
            if (acc != beneficiaryList[i].accountNo) {

                beneficiaryNameList.add(
                    BeneficiaryAccountInfo(
                        beneficiaryList[i].accountNo,
                        beneficiaryList[i].name, beneficiaryList[i].getconacteName(),
                        beneficiaryList[i].rcvr_name, beneficiaryList[i].trnType
                    )
                )

            }
        }
        // The adapter gets a copy as an array, so later edits to beneficiaryNameList do not reach
        // it until this method runs again.
        beneficiaryAccountType = beneficiaryNameList.toTypedArray()
        beneficiaryAdapter = BeneficiaryAccountTypeAdapter(
            this, R.layout.custom_spinner,
            beneficiaryAccountType
        )
        mBinding.beneficiaryDropdown.adapter = beneficiaryAdapter

    }

    private fun toAccNumber() {
        mBinding.beneficiaryDropdown.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, i: Int, id: Long
                ) {

                    if (i != 0) {
                        val accountType: BeneficiaryAccountInfo? =
                            beneficiaryAdapter!!.getItem(i)
                        mBinding.editTo.setText(accountType!!.accountNo)
                        // A null keyListener stops typing into the field, so the account number
                        // only comes from the selection.
                        mBinding.editTo.keyListener = null
                        beneficiaryName = accountType.name
                        toAcc = accountType.accountNo
                        mBinding.editAccHolder.setText(accountType.rcvr_name)
                        mBinding.editAccHolder.keyListener = null
                    } else {
                        // The placeholder clears the fields, and validation's isNullOrBlank check
                        // then rejects the empty toAcc.
                        mBinding.editTo.setText("")
                        mBinding.editAccHolder.setText("")
                        beneficiaryName = ""
                        toAcc = ""
                    }
                    // Amount and remarks are wiped on every beneficiary change, including a pick
                    // of the placeholder.
                    mBinding.extAmount.setText("")
                    mBinding.extRemarks.setText("")
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

    }


    override fun onResume() {
        super.onResume()
        // sessionOut runs on resume and again on every user interaction.
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }


    /**
     * Renders both the closed spinner and its dropdown rows with custom_spinner, showing each
     * item's getconacteName text.
     */
    class BeneficiaryAccountTypeAdapter(
        ctx: Context, txtViewResourceId: Int,
        private val objects: Array<BeneficiaryAccountInfo>
    ) : ArrayAdapter<BeneficiaryAccountInfo>(ctx, txtViewResourceId, objects) {
        override fun getDropDownView(
            position: Int, cnvtView: View?,
            prnt: ViewGroup
        ): View {
            return getCustomView(position, cnvtView, prnt)
        }

        override fun getView(pos: Int, cnvtView: View?, prnt: ViewGroup): View {
            return getCustomView(pos, cnvtView, prnt)
        }

        private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled convertView is reused when one is given; otherwise a new row is inflated
            // without attaching it to parent.
            val inflater = LayoutInflater.from(context)

            // Inflate spinner item view using the custom layout
            val view = convertView
                ?: inflater.inflate(R.layout.custom_spinner, parent, false)

            // Set the text for the spinner item
            (view.findViewById<View>(R.id.text_main_seen) as TextView).text =
                objects[position].getconacteName()

            return view
        }



    }

    /**
     * Read-only accessor returning the same text as title.
     */
    val title_2: String
        get() = title

    private fun closeKeyboard() {
        // With no focused view there is no window token to use, so nothing is hidden.
        val view = this.currentFocus
        if (view != null) {
            val manager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shared error alert titled with the errorHeader string, used for both offline and server
     * errors.
     */
    private fun alertDialogProcessing(msg: String) {
        alert.showAlertDialog(
            this@RtpRequestActivity,
            this.getString(R.string.errorHeader), msg, false
        )
    }
}
