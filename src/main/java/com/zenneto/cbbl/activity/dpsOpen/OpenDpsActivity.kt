/*
 * Runs a screen for opening a DPS savings scheme: the user picks a source account, a product, a
 * tenure, an installment and a branch, enters a PIN, and the scheme is created on the server. On
 * start, a background Runnable downloads the product catalogue and hands it back on the main
 * thread; that fills the product spinner and then loads branches. Choosing a product rebuilds the
 * tenure and installment spinners. Once the account, tenure and installment are all chosen, a
 * details request fills in principal, maturity, interest, nominee and branch fields. Submit then
 * runs validation, a confirmation dialog, an OTP-generate request and the create-scheme request,
 * in that order.
 */
package com.zenneto.cbbl.activity.dpsOpen

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.dpsOpen.branch.data.ModelBranch
import com.zenneto.cbbl.activity.dpsOpen.branch.getBranchList
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityOpenDpsBinding
import com.zenneto.cbbl.model.LabelValuePairModel
import com.zenneto.cbbl.model.UserGeneralInfo

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Much of the screen state lives in mutable fields. Spinner listeners and network callbacks write
 * them, and the confirmation dialog and the create request read them later, so they must be filled
 * before submit.
 */
class OpenDpsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before init() runs; every listener and callback reads views through it.
     */
    private lateinit var mBinding: ActivityOpenDpsBinding

    var database: UserSingleTonDatabase? = null

    var storePreference: SharedPreferencesClass? = null

    var htttpsClients: HttpsClientsClass? = null

    var internetDetector: InternetConnectionDetector? = null
    var accId: String? = null
    var accName: String? = null
    var accType: String? = null
    var accNo: String? = null
    var accBranchCode: String? = null
    /**
     * Stays null until the balance callback for a chosen account runs. checkFieldValidation
     * refuses to go on while it is null, and showConfirmDialog relies on that.
     */
    private var currentBalance: String? = null

    var isFromCardAccount: String? = null
    var type: String? = null

    var tempGeneralList = ArrayList<UserGeneralInfo>()

    var headerTitle: String? = null


    /**
     * Passed by reference into getDpsProduct, which clears and refills it on its worker thread;
     * the main thread receives only a copy of it.
     */
    var listFdrDetail: ArrayList<ModelDps> = ArrayList()

    var jObj: JSONObject? = null
    var otpChannel: String? = null
    var otpId: String? = null
    var otpChecked = false

    /**
     * Spinner backing list: index 0 is a placeholder row, so spinner position n maps to product
     * n-1 of the fetched list.
     */
    var dpsTypeNameList: ArrayList<ModelDps> = ArrayList()
    lateinit var beneficiaryAccountType : Array<ModelDps>
    var beneficiaryAdapter: DpsTypeAdapter? = null
    /**
     * Passed to getBranchList; the branch spinner listener indexes into it by the selected
     * position.
     */
    var branchArrayList: ArrayList<ModelBranch> = arrayListOf()

    var termType: String = ""
    var dpsTypeName: String = ""
    var principal_amount: String = ""
    var maturity_amount: String = ""
    var nominee: String = ""
    var annual_interest_rate: String = ""
    /**
     * branch_name and branch_id are set either by the branch spinner or, while still blank, by the
     * get_dps_info response. create_scheme sends branch_id as both branch_code and sol.
     */
    var branch_name: String = ""
    var interest_earned: String = ""
    var employee_name: String = ""
    var branch_id: String = ""

    private var authenticationMode: String = ""

    /**
     * Sent as otpType both in the OTP-generate request and again in the create-scheme request.
     */
    var otpType: String? = "create_scheme"

    var alert = AlertDialogManager()

    /**
     * The annotation gives this property's JVM setter the name setTitle instead of the default
     * derived from title_2; Kotlin code still assigns it as title_2.
     */
    @set:JvmName("setTitle")
    var title_2: String = "Monthly DPS"

    var productCode: String = ""
    /**
     * Filled from the selected product's productDetails and shown as HTML in the terms dialog.
     */
    var productTermsCondition: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_open_dps)
        // init() must run after the binding is set, because it wires listeners on the bound views.
        init()
        openTermsAndConditionLink()
    }

    /**
     * Order matters here. The account spinner, authentication mode, submit button and
     * tenor/installment listeners are wired first. Then the product download is started, and the
     * product spinner listener is attached last. The branch list loads only after products arrive.
     */
    private fun init() {
        internetDetector = InternetConnectionDetector(this)
        database = UserSingleTonDatabase.getInstance()
        storePreference = SharedPreferencesClass(this)
        htttpsClients = HttpsClientsClass()
        mBinding.txtHeader.text = title_2
        mBinding.back.setOnClickListener {
            onBackPressed()
        }
        fromAccNumber()
        authenticationIsPinOrOTP()
        onSubmitClick()


        spinnerChangeListener()

        // getDpsProduct is built here on the main thread, so its Handler posts back to the main
        // thread. The callback below can therefore set adapters directly, even though the download
        // runs on the new Thread.
        Thread(getDpsProduct(
            this,
            storePreference,
            htttpsClients = htttpsClients,
            listFdrDetail = listFdrDetail,
            onListGet = { beneficiaryList ->
                dpsTypeNameList.clear()

                dpsTypeNameList.add(
                    ModelDps(
                        productName = "Select a DPS Type",
                        installmentAmount = arrayListOf(),
                        termValue = arrayListOf()
                    )
                )

                for (i in beneficiaryList.indices) {
                    // Each fetched product is copied into a fresh ModelDps after the placeholder
                    // row.
                    val productName = beneficiaryList[i].productName
                    val termValue = beneficiaryList[i].termValue
                    val product_id = beneficiaryList[i].product_id
                    val category_name = beneficiaryList[i].category_name
                    val termType = beneficiaryList[i].termType
                    val productDetails = beneficiaryList[i].productDetails
                    val installmentAmount = beneficiaryList[i].installmentAmount
                    val productCode = beneficiaryList[i].productCode

                    dpsTypeNameList.add(
                        ModelDps(
                            category_name = category_name,
                            productName = productName,
                            product_id = product_id,
                            productCode = productCode,
                            installmentAmount = installmentAmount,
                            termValue = termValue,
                            termType = termType,
                            productDetails = productDetails
                        )
                    )
                }
                beneficiaryAccountType = dpsTypeNameList.toTypedArray()

                beneficiaryAdapter = DpsTypeAdapter(
                    this,
                    R.layout.custom_spinner,
                    beneficiaryAccountType
                )
                mBinding.spinnerDpsTypes.adapter = beneficiaryAdapter

                populateBranchList()
            }
        )).start()



        mBinding.spinnerDpsTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Position 0 is the "Select a DPS Type" placeholder; choosing it hides the tenure
                // and installment section.
                if (position != 0) {
                    mBinding.laySpinner.visibility = View.VISIBLE
                    val selectedDpsType =
                        beneficiaryAdapter!!.getItem(position)
                    // The !! makes any product without a productCode throw here.
                    productCode = selectedDpsType!!.productCode!!
                    termType = selectedDpsType.termType.toString()
                    dpsTypeName = selectedDpsType.productName.toString()
                    // Example: termValue ["12","24"] and termType "Months" give ["Select a
                    // Tenure", "12 - Months", "24 - Months"]. The text before the first hyphen is
                    // later sent as the tenure.
                    val termValue = mutableListOf<String>(
                        "Select a Tenure")

                    val termValueList = selectedDpsType.termValue

                    termValue.addAll(termValueList.map {
                        "$it - $termType"
                    })


                    // A new adapter replaces the old one each time a product is chosen. Both new
                    // lists start with a placeholder at position 0, which validation treats as not
                    // chosen.
                    val adapter = ArrayAdapter(
                        this@OpenDpsActivity,
                        R.layout.support_simple_spinner_dropdown_item,
                        termValue
                    )
                    mBinding.spinnerTenor.adapter = adapter


                    val installmentAmountList = mutableListOf<String>(
                        "Select Monthly Installment Amount")
                    installmentAmountList.addAll(selectedDpsType.installmentAmount )
                    val adapter2 = ArrayAdapter(
                        this@OpenDpsActivity,
                        R.layout.support_simple_spinner_dropdown_item,
                        installmentAmountList
                    )
                    mBinding.extAmount.adapter = adapter2

                    // The !! throws if the product has no productDetails.
                    productTermsCondition = selectedDpsType.productDetails!!

                } else {
                    mBinding.laySpinner.visibility = View.GONE

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Attaches the same guard to both the tenor and installment spinners and to the reference
     * field. get_dps_info is requested only once the account, tenor and installment all have a
     * non-placeholder selection, so every change to those inputs refreshes the details.
     */
    private fun spinnerChangeListener() {
        mBinding.spinnerTenor.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // The outer position check rejects the placeholder row; the nested checks
                    // require the other two spinners to be set as well.
                    if (position != 0) {
                        if (mBinding.extAmount.selectedItemPosition != 0) {
                            if (mBinding.spinnerTenor.selectedItemPosition != 0) {
                                if (mBinding.accountNoSpinner.selectedItemPosition != 0) {
                                    getDpsInfo()
                                }
                            }
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

        mBinding.extAmount.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    if (position != 0) {
                        if (mBinding.extAmount.selectedItemPosition != 0) {
                            if (mBinding.spinnerTenor.selectedItemPosition != 0) {
                                if (mBinding.accountNoSpinner.selectedItemPosition != 0) {
                                    getDpsInfo()
                                }
                            }
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

        // This path fires when the reference field loses focus, and unlike the spinner paths it
        // also needs a non-blank reference. That lets a typed employee reference be looked up.
        mBinding.extReferenceNo.setOnFocusChangeListener { view, b ->
            if (!b) {
                if (mBinding.extAmount.selectedItemPosition != 0) {
                    if (!mBinding.extReferenceNo.text.toString().isBlank()) {
                        if (mBinding.spinnerTenor.selectedItemPosition != 0) {
                            if (mBinding.accountNoSpinner.selectedItemPosition != 0) {
                                getDpsInfo()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks connectivity first, then field validation; the confirmation dialog appears only when
     * both pass.
     */
    private fun onSubmitClick() {
        mBinding.btnSubmit.setOnClickListener {
            if (!internetDetector!!.isConnectedToInternet) {
                alertDialogProcessing("Please check your internet connection")
            } else {
                if (checkFieldValidation()) {
                    showConfirmDialog()
                }
            }
        }
    }

    /**
     * Builds label/value rows for the confirmation dialog from the fields that account selection
     * and get_dps_info filled. Its callback starts the OTP step.
     */
    private fun showConfirmDialog() {
        val list = ArrayList<LabelValuePairModel>()
        // Needs at least one entry in userGeneralInfoList, or this indexing throws.
        val userName = database!!.userGeneralInfoList[0].userName
        list.add(LabelValuePairModel("Account Name", userName))
        list.add(LabelValuePairModel("Account No", accNo))
        list.add(LabelValuePairModel("Nominee Name", nominee))
        // currentBalance is non-null here because validation checked it. Example: balance "5000"
        // and installment "1000" give 4000.0, shown as "4000.0" before changeAnnotation formats
        // it.
        val amountAfterTransfer =
            currentBalance!!.toDouble() - mBinding.extAmount.selectedItem.toString().toDouble()
        list.add(LabelValuePairModel("DPS Product Name", dpsTypeName))
        list.add(
            LabelValuePairModel(
                "Tenure",
                mBinding.spinnerTenor.selectedItem.toString()
            )
        )
        list.add(LabelValuePairModel("Branch", branch_name))
        list.add(
            LabelValuePairModel(
                "Available Balance",
                "BDT " + Configuration.changeAnnotation(currentBalance)
            )
        )
        list.add(
            LabelValuePairModel(
                "Monthly Installment Amount",
                "BDT " + Configuration.changeAnnotation(mBinding.extAmount.selectedItem.toString())
            )
        )
        list.add(LabelValuePairModel("Principal amount", principal_amount))
        list.add(LabelValuePairModel("Maturity amount", maturity_amount))
        list.add(LabelValuePairModel("Annual interest rate", annual_interest_rate))
        list.add(LabelValuePairModel("Interest Earned", interest_earned))
        list.add(
            LabelValuePairModel(
                "Amount available after transfer",
                "BDT " + Configuration.changeAnnotation(amountAfterTransfer.toString())
            )
        )

        // The submit chain continues only if the user confirms and the device is still online at
        // that moment.
        ConfirmationDialogClass.confirmDialog(this, list, title_2) {
            if (!internetDetector!!.isConnectedToInternet) {
                alert.showAlertDialog(
                    this@OpenDpsActivity,
                    "Internet Connection Error",
                    "Please connect to Internet",
                    false
                )
            } else {
                goForOTP()
            }
        }
    }


    /**
     * authenticationMode is read from the stored user info but not used to choose a branch. The
     * PIN layout is always shown and the channel is always "pin".
     */
    private fun authenticationIsPinOrOTP() {
        val userGeneralInfoList = database!!.userGeneralInfoList
        if (userGeneralInfoList.isNotEmpty()) {
            tempGeneralList = database!!.userGeneralInfoList
            authenticationMode = tempGeneralList[0].authenticationMode
        }
        mBinding.pinLayout.visibility = View.VISIBLE
        otpChannel = "pin"
    }

    /**
     * First network step of submit: requests an OTP id for otpType/otpChannel. A parsed response
     * immediately triggers openDpsAccount.
     */
    private fun goForOTP() {
        val url_req =
            Configuration.BASE_URL + "skyotp/generate"
        val nameValuePairs: MutableList<NameValuePair> = ArrayList(20)
        nameValuePairs.add(
            BasicNameValuePair(
                "otpType",
                otpType
            )
        )
        nameValuePairs.add(
            BasicNameValuePair(
                "otp_channel",
                otpChannel
            )
        )
        PostRequestWithLoginCred(
            this@OpenDpsActivity,
            url_req,
            nameValuePairs,
            object : PostRequestWithLoginCred.PostResponse {
                override fun getResponse(jsonResponse: String) {
                    try {
                        // If the response is not JSON, the exception is only printed; no dialog
                        // appears and the chain stops.
                        jObj = JSONObject(jsonResponse)
                        // optString returns a default instead of throwing when otp_id is absent,
                        // so openDpsAccount still runs.
                        otpId = jObj!!.optString("otp_id")
                        openDpsAccount()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    // Restores the UI hidden by showProgressbar before showing the warning.
                    InternetConnectionDetector.uiVisible(this@OpenDpsActivity)
                    alertDialogProcessing(warning)
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@OpenDpsActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@OpenDpsActivity)
                }
            })
    }


    /**
     * Final submit step: posts the scheme request using the otp_id just obtained and the PIN typed
     * into pinChannel as the otp value.
     */
    private fun openDpsAccount() {
        val urlCDps = Configuration.BASE_URL +
                "fund_transfer/create_scheme"

        // Takes the text before the first hyphen of the tenor item. For "12 - Months" that is "12
        // " with its trailing space, and it is sent as-is.
        val tenure = mBinding.spinnerTenor.selectedItem.toString()
            .split("-").firstOrNull()
        val nameValuePairs: MutableList<NameValuePair> = ArrayList(20)
        nameValuePairs.add(BasicNameValuePair("branch_code", branch_id))
        nameValuePairs.add(BasicNameValuePair("sol", branch_id))
        nameValuePairs.add(BasicNameValuePair("product_code", productCode))
        nameValuePairs.add(BasicNameValuePair("product_name", dpsTypeName))
        nameValuePairs.add(BasicNameValuePair("term", tenure))
        nameValuePairs.add(
            BasicNameValuePair(
                "installment_amount",
                mBinding.extAmount.selectedItem.toString()
            )
        )
        // The selected installment is sent under both installment_amount and amount.
        nameValuePairs.add(
            BasicNameValuePair(
                "amount",
                mBinding.extAmount.selectedItem.toString()
            )
        )
        nameValuePairs.add(
            BasicNameValuePair(
                "referenceNo",
                mBinding.extReferenceNo.text.toString()
            )
        )
        nameValuePairs.add(BasicNameValuePair("from_account", accId))
        nameValuePairs.add(BasicNameValuePair("otp_id", otpId))
        nameValuePairs.add(BasicNameValuePair("otpType", otpType))
        nameValuePairs.add(BasicNameValuePair("otp", mBinding.pinChannel.extPin.text.toString()))
        nameValuePairs.add(BasicNameValuePair("otp_channel", otpChannel))


        PostRequestWithLoginCred(
            this@OpenDpsActivity,
            urlCDps,
            nameValuePairs,
            object : PostRequestWithLoginCred.PostResponse {
                override fun getResponse(jsonResponse: String) {
                    try {
                        val jObj: JSONObject = JSONObject(jsonResponse)
                        Log.e("getResponse: ", jObj.toString())
                        // The "data" string becomes the second argument of SuccessDialog.
                        val term = jObj.getString("data")
                        val dataRequest = jObj.getJSONObject("dataRequest")

                        val amount = dataRequest.getString("installment_amount")
                        // The returned value is discarded, but getString throws if transaction_id
                        // is missing. Control then goes to the catch, which shows the "Unable to
                        // confirm" alert instead of the success dialog.
                        dataRequest.getString("transaction_id")

                        // "yyy" still prints the full year, and "hh ... a" gives a 12-hour clock
                        // with AM/PM in the device locale.
                        val dateFormat: SimpleDateFormat =
                            SimpleDateFormat("yyy-MM-dd hh:mm a", Locale.getDefault())
                        val currentDate_n_Time: String =
                            dateFormat.format(Date())

                        // The dialog cannot be cancelled, and its callback finishes the activity,
                        // so a successful opening always leaves this screen.
                        SuccessDialog(
                            this@OpenDpsActivity,
                            term,
                            currentDate_n_Time,
                            Configuration.changeAnnotation(amount),
                            accNo!!,
                            mBinding.spinnerTenor.selectedItem.toString(),
                            {
                                finish()
                            }
                        ).apply {
                            setCancelable(false)
                            show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        alertDialogProcessing("Unable to confirm the DPS account opening. Please check your accounts before trying again.")
                    }
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    InternetConnectionDetector.uiVisible(this@OpenDpsActivity)
                    alertDialogProcessing(warning)
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@OpenDpsActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@OpenDpsActivity)
                }
            })
    }


    /**
     * sessionOut is called on every resume and, below, on every user interaction, always with the
     * application context.
     */
    override fun onResume() {
        super.onResume()
        alert.sessionOut(applicationContext)
    }

    /**
     * Shared error path for network and parse failures: an alert with the errorHeader string title
     * and the given message.
     */
    private fun alertDialogProcessing(msg: String) {
        alert.showAlertDialog(
            this@OpenDpsActivity,
            getString(R.string.errorHeader),
            msg,
            false
        )
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }



    /**
     * buttonAction is "0" while the product download runs and "1" after it. During loading, back
     * is blocked with a toast if online, but the screen is finished if offline.
     */
    override fun onBackPressed() {
        if (storePreference!!.getString("buttonAction") == "1") {
            super.onBackPressed()
            finish()
        } else {
            if (internetDetector!!.isConnectedToInternet) Toast.makeText(
                applicationContext,
                "Please wait while content is loading",
                Toast.LENGTH_LONG
            ).show()
            else finish()
        }
    }


    /**
     * Asks the server for the figures of the chosen account, product, tenure and installment, plus
     * the typed reference. It stores them in fields for the confirmation dialog and shows them on
     * screen.
     */
    private fun getDpsInfo() {
        val url_req =
            Configuration.BASE_URL + "info_pull/get_dps_info"
        val nameValuePairs: MutableList<NameValuePair> = java.util.ArrayList(20)
        // Same tenure extraction as openDpsAccount, e.g. "24 - Months" gives "24 ".
        val tenure = mBinding.spinnerTenor.selectedItem.toString()
            .split("-").firstOrNull()
        nameValuePairs.add(BasicNameValuePair("accNo", accNo))
        nameValuePairs.add(BasicNameValuePair("productCode", productCode))
        nameValuePairs.add(BasicNameValuePair("tenure", tenure))
        nameValuePairs.add(BasicNameValuePair("amount", mBinding.extAmount.selectedItem.toString()))
        nameValuePairs.add(BasicNameValuePair("remarks", mBinding.extReferenceNo.text.toString()))
        // type is always sent as an empty value.
        nameValuePairs.add(BasicNameValuePair("type", ""))
        PostRequestWithLoginCred(
            this@OpenDpsActivity,
            url_req,
            nameValuePairs,
            object : PostRequestWithLoginCred.PostResponse {

                override fun getResponse(jsonResponse: String) {
                    try {
                        Log.e("getResponse: ", jsonResponse)
                        val jObj = JSONObject(jsonResponse)

                        principal_amount = jObj.getString("principal_amount")
                        maturity_amount = jObj.getString("maturity_amount")
                        nominee = jObj.getString("nominee")
                        annual_interest_rate = jObj.getString("annual_interest_rate")
                        // Server branch values are taken only while no branch is known, so a
                        // branch the user already picked in the branch spinner is not overwritten.
                        if (branch_id.isBlank() || branch_name.isBlank()) {
                            branch_id = jObj.getString("branch_id")
                            branch_name = jObj.getString("branch")
                        }
                        // Any missing key throws JSONException here, and the catch shows "Unable
                        // to load DPS details". Fields assigned before the failing key keep their
                        // new values.
                        interest_earned = jObj.getString("interest_earned")
                        employee_name = jObj.getString("employee_name")



                        mBinding.dpsDetailsNoteLay.visibility = View.VISIBLE

                        mBinding.txtPrincipalAmount.setText(principal_amount)
                        mBinding.txtMaturityAmount.setText(maturity_amount)
                        mBinding.txtInterestRate.setText(annual_interest_rate)
                        mBinding.txtInterestEarned.setText(interest_earned)
                        // The also block sets visibility from isNotEmpty (showing the layout, or
                        // hiding and clearing it). The if then uses the same boolean to write the
                        // employee name only when it is non-empty.
                        employee_name.let {
                            if (it.isNotEmpty().also {
                                    if (it) {
                                        mBinding.layReferenceEmployee.visibility = View.VISIBLE

                                    } else {
                                        mBinding.layReferenceEmployee.visibility = View.GONE
                                        mBinding.txtReferenceEmployee.setText("")
                                    }
                                }) {
                                mBinding.txtReferenceEmployee.setText(employee_name)

                            }
                        }

                        // A typed reference that yields no employee name is flagged on the
                        // reference field. Validation does not check this error, so submit is not
                        // blocked by it.
                        if (mBinding.extReferenceNo.text.toString()
                                .isNotBlank() && employee_name.isBlank()
                        ) {
                            mBinding.extReferenceNo.error = "Invalid Employee ID"
                        }


                        mBinding.txtNominee.setText(nominee)


                    } catch (e: JSONException) {
                        e.printStackTrace()
                        alertDialogProcessing("Unable to load DPS details. Please try again.")
                    }
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    InternetConnectionDetector.uiVisible(this@OpenDpsActivity)
                    alertDialogProcessing(warning)
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@OpenDpsActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@OpenDpsActivity)
                }

            })
    }



    /**
     * Fills the source-account spinner and, on each real selection, copies that account's fields
     * from AccountNumberGenerator.accountNumberList at the same position. It then loads the
     * balance.
     */
    private fun fromAccNumber() {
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
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // Clears the error background that checkFieldValidation applies when no
                    // account is chosen.
                    mBinding.accountNoSpinner.setBackgroundResource(
                        R.drawable.background_edittext
                    )
                    // Position 0 is the placeholder row; choosing it clears the balance text but
                    // leaves the previous account fields and currentBalance as they were.
                    if (position != 0) {
                        accNo = AccountNumberGenerator.accountNumberList[position].accountNo
                        accType =
                            AccountNumberGenerator.accountNumberList[position].accountTypeCode
                        accId = AccountNumberGenerator.accountNumberList[position].accId
                        type = AccountNumberGenerator.accountNumberList[position].type
                        accName = AccountNumberGenerator.accountNumberList[position].accName
                        accBranchCode =
                            AccountNumberGenerator.accountNumberList[position].accBranchCode
                        // Uses the first stored user's name as the account holder, whichever
                        // account was picked.
                        mBinding.extAccountHolder.setText(database!!.userGeneralInfoList[0].userName)
                        // A type of "account_number" labels the source "From Account"; any other
                        // type gives "From Card".
                        isFromCardAccount = if (type == "account_number") {
                            "From Account"
                        } else {
                            "From Card"
                        }
                        // The balance arrives asynchronously, so currentBalance stays at its
                        // previous value (null on first use) until this callback runs.
                        AccountNumberGenerator.getAccountBalance(
                            this@OpenDpsActivity,
                            accId,
                            type,
                            accNo
                        ) { BALANCE, TYPE ->
                            currentBalance = BALANCE
                            mBinding.textAvlBalnce.setText("Available Balance")
                            mBinding.balanceTV.setText("BDT " + Configuration.changeAnnotation(BALANCE))
                            // Unlike the tenor/installment listeners, this refresh also requires a
                            // chosen DPS type before requesting details again.
                            if (mBinding.extAmount.selectedItemPosition != 0) {
                                if (mBinding.spinnerTenor.selectedItemPosition != 0) {
                                    if (mBinding.accountNoSpinner.selectedItemPosition != 0) {
                                        if (mBinding.spinnerDpsTypes.selectedItemPosition != 0) {
                                            getDpsInfo()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        mBinding.textAvlBalnce.setText("")
                        mBinding.balanceTV.setText("")
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }


    private fun openTermsAndConditionLink() {
        val termsAndConditionWithStar =
            SpannableString("I’ve read and agreed to the Terms & Conditions")
        termsAndConditionWithStar.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                // dpsTypeName is empty until a product is chosen, so the dialog cannot open with
                // no terms loaded.
                if (dpsTypeName.isNotEmpty()) {
                    showTermsAndConditionDialog()
                } else {
                    Toast.makeText(
                        this@OpenDpsActivity,
                        "Please select a Product first",
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }

            // Colours and underlines only the spanned range; the rest of the label keeps the
            // TextView's own style.
            override fun updateDrawState(drawState: TextPaint) {
                super.updateDrawState(drawState)
                drawState.color =
                    ContextCompat.getColor(this@OpenDpsActivity, R.color.colorPrimaryDark)
                drawState.isUnderlineText = true
            }
        }, 28, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.termsAndConditionText.text = termsAndConditionWithStar
        // Without LinkMovementMethod the ClickableSpan would draw but not receive taps.
        mBinding.termsAndConditionText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the chosen product's productDetails as HTML in a full-screen, non-cancelable dialog;
     * only the confirm button closes it.
     */
    private fun showTermsAndConditionDialog() {
        val activity: Context = this
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_terms_condition)
        dialog.setCancelable(false)

        val layoutKeyFeatures = dialog.findViewById<LinearLayout>(R.id.layout_help_note)
        val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm)
        val txtHeader: TextView = dialog.findViewById<TextView>(R.id.txt_header)
        txtHeader.text = dpsTypeName

        // One WebView is created per dialog and added to the emptied help-note layout.
        val webView = WebView(activity)

        layoutKeyFeatures.removeAllViews()
        // The map holds exactly one entry, so the loop below loads and adds the WebView once.
        val hashMap = HashMap<String, String>()
        hashMap["DESCRIPTION"] = productTermsCondition

        for ((_, texts) in hashMap) {
            webView.setBackgroundColor(Color.TRANSPARENT);
            // An empty base URL and history URL are passed, with the text treated as UTF-8 HTML.
            webView.loadDataWithBaseURL(
                "", texts,
                "text/html", "UTF-8", ""
            )
            layoutKeyFeatures.visibility = View.VISIBLE
            layoutKeyFeatures.addView(webView)
        }

        // Sizes the dialog window to the full display in pixels, with a transparent background so
        // only the layout's own drawing shows.
        val width: Int = resources.displayMetrics.widthPixels
        val height: Int = resources.displayMetrics.heightPixels
        dialog.window!!.setLayout(width, height)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        btnConfirm.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Checks run in order and the first failure wins: its toast or error is shown and false is
     * returned. true is returned only when every check passes.
     */
    private fun checkFieldValidation(): Boolean {
        // A missing selection falls back to "0", and an unparsable item to 0.0. The placeholder
        // case never reaches the balance check, because the position check comes first.
        val amountStr = mBinding.extAmount.selectedItem?.toString() ?: "0"
        val amount = amountStr.toDoubleOrNull() ?: 0.0

        return when {
            accId == null || mBinding.accountNoSpinner.selectedItemPosition == 0 -> {
                Toast.makeText(this, "Please Select From Account", Toast.LENGTH_SHORT).show()
                mBinding.accountNoSpinner.setBackgroundResource(R.drawable.button_error)
                false
            }

            // accId was already checked above, so this case effectively tests only the DPS type
            // spinner.
            accId == null || mBinding.spinnerDpsTypes.selectedItemPosition == 0 -> {
                Toast.makeText(this, "Please Select a DPS type", Toast.LENGTH_SHORT).show()
                false
            }

            mBinding.extAmount.selectedItemPosition == 0 -> {
                Toast.makeText(this, "Please Select a Installment Amount", Toast.LENGTH_SHORT)
                    .show()
                false
            }

            mBinding.spinnerTenor.selectedItemPosition == 0 -> {
                Toast.makeText(this, "Please Select a Tenor", Toast.LENGTH_SHORT).show()
                false
            }

            // Blocks submit until the balance callback has run, which keeps the !! below and in
            // showConfirmDialog from failing.
            currentBalance == null -> {
                Toast.makeText(this, "Please wait while the balance is loading", Toast.LENGTH_SHORT).show()
                false
            }

            // Example: balance "500" and installment "1000" gives 1000.0 > 500.0, so "Insufficient
            // Balance" is shown.
            amount > currentBalance!!.toDouble() -> {
                Toast.makeText(this, "Insufficient Balance", Toast.LENGTH_SHORT).show()
                false
            }



            !mBinding.terms.isChecked -> {
                Toast.makeText(
                    this,
                    "Please accept our Terms & Condition",
                    Toast.LENGTH_LONG
                ).show()
                false
            }

            // The PIN is only required to be non-empty here; its value is sent later as otp in
            // openDpsAccount.
            mBinding.pinChannel.extPin.text.toString().isEmpty() -> {
                mBinding.pinChannel.extPin.error = "Pin is required!"
                false
            }

            else -> true
        }
    }

    /**
     * Loads branches on a new thread through getBranchList. The callback builds the branch
     * spinner, preselects branch_name if present, and then records the user's branch choice.
     */
    private fun populateBranchList() {

        Thread(
            getBranchList(
            this,
            storePreference,
            htttpsClients = htttpsClients,
            branchList = branchArrayList,
            onListGet = { branchList ->

                val spinnerArray: MutableList<String> = mutableListOf()

                spinnerArray.addAll(
                    branchList.map { it.BRANCH_NAME }

                )

                val adapter = ArrayAdapter(
                    this,
                    R.layout.support_simple_spinner_dropdown_item,
                    spinnerArray
                )

                mBinding.spinnerDpsBranch.adapter = adapter


                var spinnerPosition = -1

                for (i in 0 until adapter.count) {
                    // Matches by exact name. branch_name may already hold the value returned by
                    // get_dps_info; if nothing matches, the default selection is kept.
                    if (adapter.getItem(i) == branch_name) {
                        spinnerPosition = i
                        break
                    }
                }

                if (spinnerPosition != -1) {
                    mBinding.spinnerDpsBranch.setSelection(spinnerPosition)
                }

                mBinding.spinnerDpsBranch.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Reads branchArrayList at the adapter's row position; the callback's
                            // list and this field must line up row for row.
                            branch_name = branchArrayList[position].BRANCH_NAME.toString()
                            branch_id = branchArrayList[position].BRANCH_ID
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }

            }
        )
        ).start()

    }

    /**
     * Runnable that downloads the DPS product list on a worker thread and fills listFdrDetail. It
     * posts UI changes, including the onListGet callback, back through a Handler. Result carries
     * the outcome from the worker part to the final posted block.
     */
    private class getDpsProduct(
        val activity: Activity,
        val storePreference: SharedPreferencesClass?,
        val url: String? = "api/get_scheme_products?categoryCode=dps",
        val htttpsClients: HttpsClientsClass?,
        val listFdrDetail: ArrayList<ModelDps>,
        val onListGet: (List<ModelDps>) -> Unit
    ) : Runnable {
        /**
         * Kept as a field so the finally block can close whatever stream was opened.
         */
        var inputStream: InputStream? = null
        var Result: String = ""
        var alert = AlertDialogManager()

        /**
         * Handler() binds to the Looper of the constructing thread; here that is the main thread,
         * since the object is built in init().
         */
        private val handler = Handler()

        /**
         * The first post hides the UI and sets buttonAction to "0"; the last post restores both.
         * onBackPressed reads buttonAction in between.
         */
        override fun run() {
            handler.post(Runnable {
                storePreference!!.putString("buttonAction", "0")

                InternetConnectionDetector.uiInvisible(activity)
            })
            try {
                // url is appended to BASE_URL; the default asks for the dps category of scheme
                // products.
                val url_req = URL(Configuration.BASE_URL + url)
                inputStream = htttpsClients!!.getSSLVerifier(activity, url_req)

                Log.e("hit url: ", url_req.toString())

                // Decodes the body as ISO-8859-1 with an 8-character buffer. Lines are joined
                // without separators, which does not change parsed JSON.
                val bufferedReader = BufferedReader(
                    InputStreamReader(this.inputStream, "iso-8859-1"), 8
                )
                val sb = StringBuilder()

                var line: String? = null
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    sb.append(line)
                }
                inputStream!!.close()
                val response = sb.toString()

                // Cleared only after the body is read, so a read failure leaves the old contents.
                // A JSON failure part-way can leave a partial list, but the Result check below
                // keeps it from reaching onListGet.
                listFdrDetail.clear()
                val json = JSONObject(response)
                Log.e("response: ", json.toString())

                // Each product must carry every key read below; one missing key throws
                // JSONException and fails the whole load.
                val productJsonArray: JSONArray = json.getJSONArray("products")
                for (i in 0 until productJsonArray.length()) {
                    val c = productJsonArray.getJSONObject(i)
                    val productName = c.getString("productName")
                    val category_name = c.getString("category_name")
                    val product_id = c.getString("product_id")

                    val termType = c.getString("termType")
                    val termValue = c.getJSONArray("termValue")
                    val installmentAmount = c.getJSONArray("installmentAmount")
                    val productDetails = c.getString("productDetails")
                    val productCode = c.getString("productCode")

                    // Array values are stored as strings, so a number such as 12 becomes "12".
                    val termValueList = ArrayList<String>()

                    for (j in 0 until termValue.length()) {
                        termValueList.add(termValue.get(j).toString())
                    }

                    val installmentAmountList = ArrayList<String>()

                    for (j in 0 until installmentAmount.length()) {
                        installmentAmountList.add(installmentAmount.get(j).toString())
                    }

                    listFdrDetail.add(
                        ModelDps(
                            category_name = category_name,
                            productName = productName,
                            product_id = product_id,
                            productCode = productCode,
                            installmentAmount = installmentAmountList,
                            termValue = termValueList,
                            termType = termType,
                            productDetails = productDetails
                        )
                    )
                }
                // An empty Result marks success; the two catch blocks set it to the failure type.
                Result = ""
            } catch (e: JSONException) {
                Result = "JSONException"
                Log.e("JSONException", e.toString())
            } catch (e: Exception) {
                Result = "Exception"
                Log.e("Exception", e.toString())
            } finally {
                // Closes the stream again regardless of the outcome, logging any error from the
                // close.
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                }
            }

            // Runs on the main thread after the download, whether it succeeded or not.
            handler.post(Runnable {
                InternetConnectionDetector.uiVisible(activity)

                storePreference!!.putString("buttonAction", "1")
                // Both exception kinds and an empty product list show the same "No Product
                // Available yet." dialog. That dialog is shown through showAlertDialogFinish.
                if (Result == "JSONException") {
                    alert.showAlertDialogFinish(
                        activity,
                        "Attention!",
                        "No Product Available yet.",
                        "Ok",
                        false
                    )
                } else if (Result == "Exception") {
                    alert.showAlertDialogFinish(
                        activity,
                        "Attention!",
                        "No Product Available yet.",
                        "Ok",
                        false
                    )

                } else {
                    // onListGet receives a copy taken with toList, so later clears of
                    // listFdrDetail do not change the list the activity builds its spinner from.
                    if (!(listFdrDetail.isNullOrEmpty())) {
                        onListGet(listFdrDetail.toList())
                    } else {
                        alert.showAlertDialogFinish(
                            activity,
                            "Attention!",
                            "No Product Available yet.",
                            "okay",
                            false
                        )
                    }

                }
            })

        }

    }

}
