/*
 * Runs the screen that opens a fixed deposit (FDR) from one of the user's accounts. On start, a
 * background Runnable downloads the FDR products, and its main-thread callback fills the product
 * spinner and then starts the branch download. Picking a product fills the tenure spinner. Once an
 * account, amount and tenure are set, changing any of them calls getFdrInfo, which stores the
 * quoted principal, maturity, rate, nominee and branch in fields. Submit validates the form, shows
 * a confirmation built from those fields, requests an OTP id, and then posts the create request
 * with the typed PIN. On success a dialog appears that finishes the activity.
 */
package com.zenneto.cbbl.activity.dpsOpen

import android.app.Activity
import android.app.Dialog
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
import com.zenneto.cbbl.databinding.ActivityOpenFdrBinding
import com.zenneto.cbbl.model.LabelValuePairModel
import com.zenneto.cbbl.model.UserGeneralInfo
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONException
import org.json.JSONObject

/**
 * Most state lives in mutable fields. Spinner and network callbacks write them, and getFdrInfo,
 * showConfirmDialog and openFdrAccount read them later, so the order in which those callbacks run
 * decides what is shown and sent.
 */
class OpenFdrActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityOpenFdrBinding
    /**
     * Filled by authenticationIsPinOrOTP only when the database list is non-empty.
     */
    var tempGeneralList: ArrayList<UserGeneralInfo> = ArrayList()
    var htttpsClients: HttpsClientsClass? = null
    var storePreference: SharedPreferencesClass? = null
    var internetDetector: InternetConnectionDetector? = null
    var database: UserSingleTonDatabase? = null
    /**
     * getFdrProduct fills this on a worker thread, and the main thread reads it only after that
     * Runnable's handler post; onListGet receives a copy made with toList.
     */
    var listFdrDetail = ArrayList<ModelDps>()
    var type: String? = null
    var isFromCardAccount: String? = null
    private var currentBalance: String? = null
    private var authenticationMode: String = ""
    /**
     * Index 0 is always the "Select a FDR Type" placeholder, so spinner position n is product n-1
     * of the server list.
     */
    var dpsTypeNameList = ArrayList<ModelDps>()
    /**
     * Array form of dpsTypeNameList handed to DpsTypeAdapter; it is lateinit and is assigned only
     * when products arrive.
     */
    lateinit var beneficiaryAccountType: Array<ModelDps>
    var beneficiaryAdapter: DpsTypeAdapter? = null
    var jObj: JSONObject? = null
    var otpId: String? = null
    /**
     * Sent unchanged as otpType in both the OTP generate call and the create call.
     */
    var otpType: String? = "create_scheme"
    /**
     * Set to "pin" by authenticationIsPinOrOTP and sent with both the generate and create
     * requests.
     */
    var otpChannel: String? = null
    var otpChecked: Boolean = false
    var alert = AlertDialogManager()
    var accId: String? = null
    var accNo: String? = null
    var accType: String? = null
    var accName: String? = null
    var accBranchCode: String? = null
    var headerTitle: String? = null
    /**
     * Used as the header text and as the confirmation dialog title.
     */
    var title: String = "FDR"
    var termType: String = ""
    var dpsTypeName: String = ""
    var principal_amount: String = ""
    var maturity_amount: String = ""
    var nominee: String = ""
    var annual_interest_rate: String = ""
    var branch_name: String = ""
    var interest_earned: String = ""
    var employee_name: String = ""
    /**
     * Set by the branch spinner, or from the get_fdr_info reply while it is still blank;
     * openFdrAccount sends it as both branch_code and sol.
     */
    var branch_id: String = ""
    /**
     * Raw minAmount string of the selected product, parsed as a Double by getFdrInfo and
     * checkFieldValidation.
     */
    var minFdrAmount: String = ""
    var productCode: String = ""
    /**
     * HTML from the product's productDetails, shown by showTermsAndConditionDialog.
     */
    var productTermsCondition: String = ""
    /**
     * Passed to getBranchList and indexed by the branch spinner's selected position.
     */
    var branchArrayList = java.util.ArrayList<ModelBranch>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init and openTermsAndConditionLink, since both read
        // mBinding throughout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_open_fdr)
        init()
        openTermsAndConditionLink()
    }

    /**
     * Creates the helpers, wires the listeners, then starts the product download. The product
     * spinner listener is set after thread.start(), yet it is in place before any result arrives,
     * because the result comes through a post to this main thread, which cannot run until init
     * returns.
     */
    private fun init() {
        internetDetector = InternetConnectionDetector(this)
        database = UserSingleTonDatabase.getInstance()
        storePreference = SharedPreferencesClass(this)
        htttpsClients = HttpsClientsClass()
        mBinding.txtHeader.text = title
        mBinding.back.setOnClickListener { onBackPressed() }
        // database is assigned just above; authenticationIsPinOrOTP reads it now and the account
        // listener reads it later.
        fromAccNumber()
        authenticationIsPinOrOTP()
        onSubmitClick()
        spinnerChangeListener()
        // Runs on the main thread with the downloaded products. It rebuilds dpsTypeNameList with a
        // placeholder at index 0 whose lists are empty, copies each product field by field, and
        // installs a fresh DpsTypeAdapter. Only then does it start loading branches, so branches
        // are fetched only after a non-empty product list arrives.
        val onListGet: (List<ModelDps>) -> Unit = { fdrList ->
            dpsTypeNameList.clear()
            val initialTenor = ArrayList<String>()
            dpsTypeNameList.add(
                ModelDps(
                    installmentAmount = initialTenor,
                    termValue = initialTenor,
                    productName = "Select a FDR Type"
                )
            )
            for (fdr in fdrList) {
                dpsTypeNameList.add(
                    ModelDps(
                        productName = fdr.productName,
                        termValue = fdr.termValue,
                        product_id = fdr.product_id,
                        category_name = fdr.category_name,
                        termType = fdr.termType,
                        productDetails = fdr.productDetails,
                        installmentAmount = fdr.installmentAmount,
                        productCode = fdr.productCode,
                        minAmount = fdr.minAmount
                    )
                )
            }

            beneficiaryAccountType = dpsTypeNameList.toTypedArray()
            beneficiaryAdapter =
                DpsTypeAdapter(this, R.layout.custom_spinner, beneficiaryAccountType)
            mBinding.spinnerFdrTypes.adapter = beneficiaryAdapter
            populateBranchList()
        }
        // getFdrProduct is constructed here on the main thread, so its no-argument Handler is
        // bound to the main looper and its posts run on the UI thread.
        val thread = Thread(
            getFdrProduct(
                this,
                storePreference,
                htttpsClients = htttpsClients,
                listFdrDetail = listFdrDetail,
                onListGet = onListGet
            )
        )
        thread.start()
        // Position 0 is the placeholder and hides the tenure area. Any other position copies the
        // product's code, term type, name, minimum and terms into fields and rebuilds the tenure
        // spinner, which puts its selection back on "Select a Tenure".
        mBinding.spinnerFdrTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                if (position != 0) {
                    mBinding.laySpinner.visibility = View.VISIBLE
                    val fdr = beneficiaryAdapter!!.getItem(position)
                    productCode = fdr!!.productCode!!
                    termType = fdr.termType.toString()
                    dpsTypeName = fdr.productName.toString()
                    mBinding.TilAmount.helperText = "Minimum Amount: ${fdr.minAmount}"
                    minFdrAmount = fdr.minAmount!!
                    val tenorList = mutableListOf<String>()
                    tenorList.add("Select a Tenure")

                    // Example: termValue ["3", "6"] with termType "Months" gives "3 - Months" and
                    // "6 - Months"; getFdrInfo and openFdrAccount later split these on "-" to get
                    // the number back.
                    val termValue= fdr.termValue.map { "$it - $termType" }
                    tenorList.addAll(termValue)

                    val tenorAdapter = ArrayAdapter(
                        this@OpenFdrActivity,
                        R.layout.support_simple_spinner_dropdown_item,
                        tenorList
                    )
                    mBinding.spinnerTenor.adapter = tenorAdapter
                    productTermsCondition = fdr.productDetails!!

                } else mBinding.laySpinner.visibility = View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Registers three triggers for getFdrInfo: a tenure pick, and focus leaving the amount or
     * reference field. Each returns early unless an amount is typed and a non-placeholder tenure
     * and account are chosen. The reference trigger also needs a reference number.
     */
    private fun spinnerChangeListener() {
        mBinding.spinnerTenor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                if (position != 0) {
                    if (mBinding.extAmount.text.toString().isBlank()) return
                    if (mBinding.spinnerTenor.selectedItemPosition == 0) return
                    if (mBinding.accountNoSpinner.selectedItemPosition == 0) return
                    getFdrInfo()
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The block runs only when focus leaves the field (b is false), so typing does not send
        // one request per keystroke.
        mBinding.extAmount.setOnFocusChangeListener { view, b ->
            if (!b) {
                if (mBinding.extAmount.text.toString().isBlank()) return@setOnFocusChangeListener
                if (mBinding.spinnerTenor.selectedItemPosition <= 0) return@setOnFocusChangeListener
                if (mBinding.accountNoSpinner.selectedItemPosition == 0) return@setOnFocusChangeListener
                getFdrInfo()
            }
        }
        mBinding.extReferenceNo.setOnFocusChangeListener { view, b ->
            if (!b) {
                if (mBinding.extAmount.text.toString().isBlank()) return@setOnFocusChangeListener
                if (mBinding.extReferenceNo.text.toString().isBlank()) return@setOnFocusChangeListener
                if (mBinding.spinnerTenor.selectedItemPosition <= 0) return@setOnFocusChangeListener
                if (mBinding.accountNoSpinner.selectedItemPosition == 0) return@setOnFocusChangeListener
                getFdrInfo()
            }
        }
    }

    /**
     * Connectivity is checked before validation, so an offline tap shows the connection dialog
     * even when the form is incomplete.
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
     * Called only after checkFieldValidation passes, which guarantees currentBalance is non-null
     * before the !! below. Confirming does not create the account directly; it first goes through
     * goForOTP, which then calls openFdrAccount.
     */
    private fun showConfirmDialog() {
        val generalList = ArrayList<LabelValuePairModel>()
        // The account name comes from the first stored user info entry, not from the chosen
        // account.
        generalList.add(LabelValuePairModel("Account Name", database!!.getUserGeneralInfoList()[0].getUserName()))
        generalList.add(LabelValuePairModel("Account No", accNo))
        generalList.add(LabelValuePairModel("Nominee Name", nominee))
        val orgBalance = currentBalance!!.toDouble()
        // Example: a balance of "50000" and an amount of "12000" give 38000.0, listed as the
        // amount available after transfer.
        val finalBalance = orgBalance - mBinding.extAmount.text.toString().toDouble()
        generalList.add(LabelValuePairModel("FDR Product Name", dpsTypeName))
        generalList.add(LabelValuePairModel("Tenure", mBinding.spinnerTenor.selectedItem.toString()))
        generalList.add(LabelValuePairModel("Branch", branch_name))
        generalList.add(LabelValuePairModel("Available Balance", "BDT ${Configuration.changeAnnotation(currentBalance)}"))
        generalList.add(LabelValuePairModel("Amount", "BDT ${Configuration.changeAnnotation(mBinding.extAmount.text.toString())}"))
        generalList.add(LabelValuePairModel("Principal amount", principal_amount))
        generalList.add(LabelValuePairModel("Maturity amount", maturity_amount))
        generalList.add(LabelValuePairModel("Annual interest rate", annual_interest_rate))
        generalList.add(LabelValuePairModel("Interest Earned", interest_earned))
        generalList.add(
            LabelValuePairModel(
                "Amount available after transfer",
                "BDT ${Configuration.changeAnnotation(finalBalance.toString())}"
            )
        )
        ConfirmationDialogClass.confirmDialog(this, generalList, title,) {
            if (!internetDetector!!.isConnectedToInternet) alert.showAlertDialog(
                this,
                "Internet Connection Error",
                "Please connect to Internet",
                false
            ) else {
                goForOTP()
            }
        }
    }

    /**
     * Reads the stored authentication mode when user info exists, but the PIN layout is shown and
     * otpChannel is set to "pin" in every case.
     */
    private fun authenticationIsPinOrOTP() {
        if (!database!!.userGeneralInfoList.isEmpty()) {
            tempGeneralList = database!!.getUserGeneralInfoList()
            authenticationMode = tempGeneralList.get(0).getAuthenticationMode()
        }
        mBinding.pinLayout.visibility = View.VISIBLE
        otpChannel = "pin"
    }

    /**
     * First step of submitting: posts otpType and otpChannel to the OTP generate endpoint, keeps
     * the returned otp_id and chains straight into openFdrAccount. optString returns an empty
     * string when otp_id is missing, so such a reply still proceeds to the create call.
     */
    private fun goForOTP() {
        val url = Configuration.BASE_URL + "skyotp/generate"

        val payload = ArrayList<NameValuePair>(20)
        payload.add(BasicNameValuePair("otpType", otpType))
        payload.add(BasicNameValuePair("otp_channel", otpChannel))

        PostRequestWithLoginCred(this, url,
            payload, object : PostRequestWithLoginCred.PostResponse {
                override fun getResponse(jsonResponse: String) {
                    try {
                        // If the OTP response is not valid JSON, no account is opened and an
                        // error message is shown.
                        jObj = JSONObject(jsonResponse)
                        otpId = jObj!!.optString("otp_id")
                        openFdrAccount()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        alertDialogProcessing("Unable to process the request. Please try again.")
                    }

                }

                override fun getErrorResponse(warning: String, reason: String) {
                    // Restores the UI hidden by showProgressbar before showing the warning.
                    InternetConnectionDetector.uiVisible(this@OpenFdrActivity)
                    alertDialogProcessing(warning)
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@OpenFdrActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@OpenFdrActivity)
                }
            })
    }

    /**
     * Second step of submitting: posts the create request. The typed amount goes out three times,
     * as installment_amount, amount and total_amount. branch_id goes out as both branch_code and
     * sol, and the PIN text goes out as otp together with the otp_id from goForOTP.
     */
    private fun openFdrAccount() {
        val url = Configuration.BASE_URL + "fund_transfer/create_fdr"
        // Example: "6 - Months" split on "-" gives "6 " as the term, including the space before
        // the dash.
        val tenure = mBinding.spinnerTenor.selectedItem.toString().split("-").firstOrNull()
        val payload = ArrayList<NameValuePair>(20)
        payload.add(BasicNameValuePair("branch_code", branch_id))
        payload.add(BasicNameValuePair("sol", branch_id))
        payload.add(BasicNameValuePair("product_code", productCode))
        payload.add(BasicNameValuePair("product_name", dpsTypeName))
        payload.add(BasicNameValuePair("term", tenure))
        payload.add(
            BasicNameValuePair(
                "installment_amount",
                mBinding.extAmount.text.toString()
            )
        )
        payload.add(BasicNameValuePair("amount", mBinding.extAmount.text.toString()))
        payload.add(BasicNameValuePair("total_amount", mBinding.extAmount.text.toString()))
        payload.add(BasicNameValuePair("referenceNo", mBinding.extReferenceNo.text.toString()))
        payload.add(BasicNameValuePair("from_account", accId))
        payload.add(BasicNameValuePair("otp_id", otpId))
        payload.add(BasicNameValuePair("otpType", otpType))
        payload.add(BasicNameValuePair("otp", mBinding.pinChannel.extPin.text.toString()))
        payload.add(BasicNameValuePair("otp_channel", otpChannel))

        val callback = object : PostRequestWithLoginCred.PostResponse {
            // The top-level "data" string is shown as the transaction id and
            // dataRequest.installment_amount as the amount. Any missing key throws JSONException
            // and leads to the error dialog instead of the success dialog.
            override fun getResponse(jsonResponse: String) {
                try {
                    val jsonObject = JSONObject(jsonResponse)
                    Log.e("getResponse: ", jsonObject.toString())
                    val transaction_id = jsonObject.getString("data")
                    val data = jsonObject.getJSONObject("dataRequest")
                    val amount = data.getString("installment_amount")
                    data.getString("transaction_id")

                    var dateFormat = SimpleDateFormat("yyy-MM-dd hh:mm a", Locale.getDefault())
                    // The timestamp is the device's current local time, not a time taken from the
                    // reply.
                    val dateTime = dateFormat.format(Date())
                    val amountFormatted = Configuration.changeAnnotation(amount)
                    val dpsAccNmber = accNo!!
                    val dpsTenure = mBinding.spinnerTenor.selectedItem.toString()
                    val onDone: () -> Unit = { finish() }
                    val dialog = SuccessDialog(
                        this@OpenFdrActivity, transaction_id, dateTime, amountFormatted,
                        dpsAccNmber, dpsTenure, onDone
                    )
                    // The dialog cannot be cancelled, so leaving it goes through onDone, which
                    // finishes this activity.
                    dialog.setCancelable(false)
                    dialog.show()

                } catch (e: JSONException) {
                    e.printStackTrace()
                    alertDialogProcessing("The reply could not be read. Please check your accounts before trying again.")
                }

            }

            override fun getErrorResponse(warning: String, reason: String) {
                InternetConnectionDetector.uiVisible(this@OpenFdrActivity)
                alertDialogProcessing(warning)
            }

            override fun showProgressbar() {
                InternetConnectionDetector.uiInvisible(this@OpenFdrActivity)
            }

            override fun hideProgressbar() {
                InternetConnectionDetector.uiVisible(this@OpenFdrActivity)
            }
        }

        PostRequestWithLoginCred(this, url, payload, callback)
    }

    override fun onResume() {
        super.onResume()
        // alert.sessionOut is called both here and in onUserInteraction, so it runs on every
        // return to the screen and on each touch.
        alert.sessionOut(applicationContext)
    }

    private fun alertDialogProcessing(msg: String) {
        // Shared error path; every failure message in this class is shown under the errorHeader
        // title.
        alert.showAlertDialog(this, getString(R.string.errorHeader), msg, false)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }

    /**
     * While "buttonAction" is not "1" and the device is online, a wait toast is shown and the
     * screen stays. Otherwise super.onBackPressed() runs.
     */
    override fun onBackPressed() {
        // getFdrProduct writes "0" when its load starts and "1" once its result is handled; any
        // value other than "1" blocks back while online.
        if (storePreference!!.getString("buttonAction") != "1") {
            if (internetDetector!!.isConnectedToInternet) {
                Toast.makeText(applicationContext, "Please wait while content is loading", Toast.LENGTH_LONG).show()
                return
            }
        }
        super.onBackPressed()
        finish()
    }

    /**
     * Fetches the quote for the chosen account, product, tenure, amount and reference, then shows
     * it and stores it in the fields showConfirmDialog reads. Example: with minAmount "10000" and
     * 5000 typed, the field gets an error and no request is sent. A non-numeric amount counts as
     * 0.0 and is rejected the same way whenever the minimum is above zero.
     */
    private fun getFdrInfo() {
        val amount = mBinding.extAmount.text.toString().toDoubleOrNull() ?: 0.0
        if (amount < minFdrAmount.toDouble()) {
            val message = "Minimum amount is required"
            mBinding.extAmount.error = message
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            return
        }
        val url = Configuration.BASE_URL + "info_pull/get_fdr_info"
        val tenure = mBinding.spinnerTenor.selectedItem.toString().split("-").firstOrNull()
        val payload = ArrayList<NameValuePair>(20)
        payload.add(BasicNameValuePair("accNo", accNo))
        payload.add(BasicNameValuePair("productCode", productCode))
        payload.add(BasicNameValuePair("tenure", tenure))
        payload.add(BasicNameValuePair("amount", mBinding.extAmount.text.toString()))
        payload.add(BasicNameValuePair("remarks", mBinding.extReferenceNo.text.toString()))
        payload.add(BasicNameValuePair("type", "fdr_details"))
        val callback = object : PostRequestWithLoginCred.PostResponse {
            override fun getResponse(jsonResponse: String) {
                try {
                    Log.e("getResponse: ", jsonResponse.toString())
                    val jsonObject = JSONObject(jsonResponse)
                    // getString throws as soon as a key is missing, which jumps to the catch
                    // below; the catch clears the four amount fields and hides the details box.
                    principal_amount = jsonObject.getString("principal_amount")
                    maturity_amount = jsonObject.getString("maturity_amount")
                    nominee = jsonObject.getString("nominee")
                    annual_interest_rate = jsonObject.getString("annual_interest_rate")
                    // The branch from the reply is used only while no branch is known yet, so a
                    // branch already picked in the spinner is not replaced.
                    if (branch_id.isBlank() || branch_name.isBlank()) {
                        branch_id = jsonObject.getString("branch_id")
                        branch_name = jsonObject.getString("branch")
                    }
                    interest_earned = jsonObject.getString("interest_earned")
                    employee_name = jsonObject.getString("employee_name")

                    mBinding.dpsDetailsNoteLay.visibility = View.VISIBLE
                    mBinding.txtPrincipalAmount.setText(principal_amount)
                    mBinding.txtMaturityAmount.setText(maturity_amount)
                    mBinding.txtInterestRate.setText(annual_interest_rate)
                    mBinding.txtInterestEarned.setText(interest_earned)
                    // An empty employee name hides the reference row and clears its text.
                    if (employee_name.isNotEmpty()) {
                        mBinding.layReferenceEmployee.visibility = View.VISIBLE
                        mBinding.txtReferenceEmployee.setText(employee_name)
                    } else {
                        mBinding.layReferenceEmployee.visibility = View.GONE
                        mBinding.txtReferenceEmployee.setText("")
                    }
                    // A typed reference with no matching employee name in the reply marks the
                    // reference field with an error.
                    if (mBinding.extReferenceNo.text.toString().isNotBlank()) {
                        if (employee_name.isBlank())
                            mBinding.extReferenceNo.error = "Invalid Employee ID"
                    }
                    mBinding.txtNominee.setText(nominee)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    principal_amount = ""
                    maturity_amount = ""
                    annual_interest_rate = ""
                    interest_earned = ""
                    mBinding.dpsDetailsNoteLay.visibility = View.GONE
                    alertDialogProcessing("Unable to get FDR details. Please try again.")
                }
            }

            override fun getErrorResponse(warning: String, reason: String) {
                InternetConnectionDetector.uiVisible(this@OpenFdrActivity)
                alertDialogProcessing(warning)

            }

            override fun showProgressbar() {
                InternetConnectionDetector.uiInvisible(this@OpenFdrActivity)
            }

            override fun hideProgressbar() {
                InternetConnectionDetector.uiVisible(this@OpenFdrActivity)
            }
        }
        PostRequestWithLoginCred(this@OpenFdrActivity, url, payload, callback)

    }

    /**
     * Fills the source account spinner. On a real pick, it copies that account's fields from
     * AccountNumberGenerator.accountNumberList at the same position, so that list must line up
     * with the adapter, position 0 included.
     */
    private fun fromAccNumber() {
        mBinding.accountNoSpinner.adapter = AccountNumberGenerator.getAccountList(this, true, "account_number",false,""
        )
        mBinding.accountNoSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View, position: Int, l: Long) {
                // Clears any error background that checkFieldValidation set on this spinner.
                mBinding.accountNoSpinner.setBackgroundResource(R.drawable.background_edittext)
                if (position != 0) {
                    accNo = AccountNumberGenerator.accountNumberList[position].accountNo
                    accType = AccountNumberGenerator.accountNumberList[position].accountTypeCode
                    accId = AccountNumberGenerator.accountNumberList[position].accId
                    type = AccountNumberGenerator.accountNumberList[position].type
                    accName = AccountNumberGenerator.accountNumberList[position].accName
                    accBranchCode = AccountNumberGenerator.accountNumberList[position].accBranchCode
                    mBinding.extAccountHolder.setText(database!!.getUserGeneralInfoList()[0].getUserName())
                    // A type of "account_number" gives "From Account"; any other type gives "From
                    // Card".
                    isFromCardAccount = if (type.equals("account_number")) {
                        "From Account"
                    } else {
                        "From Card"
                    }
                    // currentBalance stays null until this callback runs. showConfirmDialog reads
                    // it with !!, and checkFieldValidation stops a submit until it is set.
                    AccountNumberGenerator.getAccountBalance(this@OpenFdrActivity, accId, type, accNo
                    ) { balance, id ->
                        currentBalance = balance
                        mBinding.textAvlBalnce.text = "Available Balance"
                        mBinding.balanceTV.text = "BDT ${Configuration.changeAnnotation(balance)}"
                        // After the balance arrives, the quote is refreshed only when amount,
                        // tenure, account and product are all set; unlike the other triggers, this
                        // one also checks the product spinner.
                        if (mBinding.extAmount.text.toString().isBlank()) return@getAccountBalance
                        if (mBinding.spinnerTenor.selectedItemPosition == 0) return@getAccountBalance
                        if (mBinding.accountNoSpinner.selectedItemPosition == 0) return@getAccountBalance
                        if (mBinding.spinnerFdrTypes.selectedItemPosition == 0) return@getAccountBalance
                        getFdrInfo()
                    }
                } else {
                    mBinding.textAvlBalnce.text = ""
                    mBinding.balanceTV.text = ""
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }



    /**
     * Runnable that downloads FDR products off the main thread. It posts a loading state, reads
     * the whole response, parses the products array into listFdrDetail and records the outcome in
     * Result. It then posts again to restore the UI and either hand a copy of the list to
     * onListGet or show an alert that finishes the screen.
     */
    private class getFdrProduct(
        val activity: Activity,
        val storePreference: SharedPreferencesClass?,
        var url: String = "api/get_fdr_products/fdr",
        val htttpsClients: HttpsClientsClass?,
        val listFdrDetail: ArrayList<ModelDps>,
        val onListGet: (List<ModelDps>) -> Unit

    ) : Runnable {
        /**
         * Kept as a field so the finally block can close the stream whether or not parsing
         * succeeded.
         */
        var `is`: InputStream? = null
        /**
         * An empty string means success, "JSONException" a parse failure and "Exception" any other
         * failure; the final post branches on it.
         */
        var Result: String = ""
        var alert = AlertDialogManager()
        /**
         * Bound to the looper of the thread that constructs this object, which is the main thread
         * in init.
         */
        private val handler = Handler()
        override fun run() {
            // "buttonAction" stays "0" while loading so back presses show a wait message
            handler.post {
                storePreference!!.putString("buttonAction", "0")
                InternetConnectionDetector.uiInvisible(activity)
            }
            try {
                val url = URL(Configuration.BASE_URL + this.url)
                `is` = htttpsClients!!.getSSLVerifier(activity, url)

                Log.e("hit url: ", url.toString())
                // readLine drops line breaks, so the lines are joined into one string; 8 is the
                // reader's buffer size in characters.
                val bufferedReader = BufferedReader(
                    InputStreamReader(
                        `is`,
                        "iso-8859-1"
                    ), 8
                )
                val sb = StringBuilder()
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                `is`!!.close()
                val jsonString = sb.toString()
                // Cleared before parsing so the list holds only this response's products.
                listFdrDetail.clear()
                val jsonObject = JSONObject(jsonString)
                Log.e("response: ", jsonObject.toString())
                val beneficiaryInfo = jsonObject.getJSONArray("products")
                // Every product needs all nine keys. A missing one stops the loop with a
                // JSONException, and the screen then shows the no-product alert instead of a
                // partial list.
                for (i in 0 until beneficiaryInfo.length()) {
                    val jsonChildNode = beneficiaryInfo.getJSONObject(i)
                    val productName = jsonChildNode.getString("productName")
                    val categoryName = jsonChildNode.getString("category_name")
                    val productId = jsonChildNode.getString("product_id")
                    val termType = jsonChildNode.getString("termType")
                    val termValue = jsonChildNode.getJSONArray("termValue")
                    val installmentAmount = jsonChildNode.getJSONArray("installmentAmount")
                    val productDetails = jsonChildNode.getString("productDetails")
                    val productCode = jsonChildNode.getString("productCode")
                    val minAmount = jsonChildNode.getString("minAmount")
                    val tenor: ArrayList<String> = java.util.ArrayList()
                    for (k in 0 until termValue.length()) {
                        // Array elements are converted with toString, so a numeric term such as 12
                        // becomes the string "12".
                        tenor.add(termValue.get(k).toString())
                    }
                    val amount: ArrayList<String> = java.util.ArrayList()
                    for (k in 0 until installmentAmount.length()) {
                        amount.add(installmentAmount.get(k).toString())
                    }
                    listFdrDetail.add(
                        ModelDps(
                            productName = productName,
                            termValue = tenor,
                            product_id = productId,
                            category_name = categoryName,
                            termType = termType,
                            productDetails = productDetails,
                            installmentAmount = amount,
                            productCode = productCode,
                            minAmount = minAmount
                        )
                    )
                }
                Result = ""
            } catch (e: JSONException) {
                Result = "JSONException"
                Log.e("JSONException", e.toString())
            } catch (e: Exception) {
                Result = "Exception"
                Log.e("Exception", e.toString())
            } finally {
                try {
                    // The stream may already be closed above; errors from this second close are
                    // only logged.
                    `is`?.close()
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                }
            }
            // Runs on the main thread and sets buttonAction back to "1" before any branch, so back
            // navigation works again whatever the outcome.
            handler.post {
                InternetConnectionDetector.uiVisible(activity)
                storePreference!!.putString("buttonAction", "1")
                if (Result == "JSONException") {
                    alert.showAlertDialogFinish(
                        activity, "Attention!", "No Product Available yet.",
                        "Ok", false
                    )
                } else if (Result == "Exception") {
                    alert.showAlertDialogFinish(
                        activity, "Attention!", "No Product Available yet.",
                        "Ok", false
                    )
                } else if (listFdrDetail.isNullOrEmpty().not()) {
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
        }

    }

    /**
     * Builds the agreement sentence with a tappable, underlined "Terms & Conditions" part that
     * opens the terms dialog.
     */
    private fun openTermsAndConditionLink() {
        val string = "I’ve read and agreed to the Terms & Conditions"
        val ss = SpannableString(string)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@OpenFdrActivity, R.color.colorPrimaryDark)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                // dpsTypeName stays empty until a product other than the placeholder is picked.
                if (dpsTypeName.isNotEmpty()) showTermsAndConditionDialog() else
                    Toast.makeText(this@OpenFdrActivity, "Please select a Product first", Toast.LENGTH_SHORT).show()
            }
        }
        // Offsets 28 to 46 cover "Terms & Conditions", the last 18 characters of the 46-character
        // sentence; changing the text means recounting them.
        ss.setSpan(clickableSpan, 28, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.termsAndConditionText.text = ss
        mBinding.termsAndConditionText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the selected product's productDetails as HTML in a WebView inside a non-cancelable
     * dialog that only its button closes. The map holds one entry, so the loop adds the WebView
     * once.
     */
    private fun showTermsAndConditionDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_terms_condition)
        dialog.setCancelable(false)
        val termsConditionLayout = dialog.findViewById<LinearLayout>(R.id.layout_help_note)
        val dialogDismiss = dialog.findViewById<Button>(R.id.btn_confirm)
        val text = dialog.findViewById<TextView>(R.id.txt_header)
        text.text = dpsTypeName
        val webView = WebView(this)
        termsConditionLayout.removeAllViews()
        val hashMap = HashMap<String, String>()
        hashMap["DESCRIPTION"] = productTermsCondition
        for ((_, value) in hashMap) {
            webView.setBackgroundColor(Color.TRANSPARENT)
            // The HTML is loaded with an empty base URL and UTF-8 encoding.
            webView.loadDataWithBaseURL("", value, "text/html", "UTF-8", "")
            termsConditionLayout.visibility = View.VISIBLE
            termsConditionLayout.addView(webView)
        }

        // The dialog is sized to the full display width and height.
        val width = resources.displayMetrics.widthPixels
        val height = (resources.displayMetrics.heightPixels)
        dialog.window!!.setLayout(width, height)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogDismiss.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Checks in a fixed order and stops at the first failure with a message: account, product,
     * amount, tenure, minimum, loaded balance, enough balance, terms box, then PIN. Example:
     * minAmount "10000" with 8000 typed fails at the minimum check, and a balance of "5000" with
     * 6000 typed fails as insufficient.
     */
    private fun checkFieldValidation(): Boolean {
        if (accId == null) {
            Toast.makeText(this, "Please Select From Account", Toast.LENGTH_SHORT).show()
            mBinding.accountNoSpinner.setBackgroundResource(R.drawable.button_error)
            return false
        } else if (accId == null || mBinding.accountNoSpinner.selectedItemPosition == 0) {
            Toast.makeText(this, "Please Select From Account", Toast.LENGTH_SHORT).show()
            mBinding.accountNoSpinner.setBackgroundResource(R.drawable.button_error)
            return false
        } else if (accId == null || mBinding.spinnerFdrTypes.selectedItemPosition == 0) {
            Toast.makeText(this, "Please Select a FDR type", Toast.LENGTH_SHORT).show()
            return false
        } else if (mBinding.extAmount.text.toString().isEmpty()) {
            Toast.makeText(this, "Please Enter Amount", Toast.LENGTH_SHORT).show()
            return false
        } else if (mBinding.spinnerTenor.selectedItemPosition == 0) {
            Toast.makeText(this, "Please Select a Tenor", Toast.LENGTH_SHORT).show()
            return false
        } else if ((mBinding.extAmount.text.toString().toDoubleOrNull() ?: 0.0) < (minFdrAmount.toDoubleOrNull() ?: 0.0)) {
            mBinding.extAmount.error = "Minimum amount is required"
            Toast.makeText(this, "Minimum amount is required", Toast.LENGTH_SHORT).show()
            return false
        } else if (currentBalance == null) {
            Toast.makeText(this, "Please wait while balance is loading", Toast.LENGTH_SHORT).show()
            return false
        } else if ((mBinding.extAmount.text.toString().toDoubleOrNull()
                ?: 0.0) > currentBalance!!.toDouble()
        ) {
            Toast.makeText(this, "Insufficient Balance", Toast.LENGTH_SHORT).show()
            return false
        } else if (!mBinding.terms.isChecked) {
            Toast.makeText(this, "Please accept our Terms & Condition", Toast.LENGTH_LONG).show()
            return false
        } else if (mBinding.pinChannel.extPin.text.toString().isEmpty()) {
            mBinding.pinChannel.extPin.error = "Pin is required!"
            return false
        }
        return true
    }

    /**
     * Loads branches on a worker thread. The callback fills the branch spinner with names and
     * preselects branch_name when it is already known. On each pick it copies the name and id from
     * branchArrayList at the same position; that is the list handed to getBranchList.
     */
    private fun populateBranchList() {
        val onListGet: (List<ModelBranch>) -> Unit = { branchList ->
            val spinnerList = ArrayList<String>()
            for (it in branchList) spinnerList.add(it.BRANCH_NAME)
            val spinnerAdapter = ArrayAdapter(
                this, R.layout.support_simple_spinner_dropdown_item, spinnerList
            )
            mBinding.spinnerDpsBranch.adapter = spinnerAdapter
            val index = spinnerList.indexOf(branch_name)
            if (index != -1) {
                // indexOf returns -1 when branch_name is blank or not in the list, and the spinner
                // then keeps its default first item.
                mBinding.spinnerDpsBranch.setSelection(index)
            }
            mBinding.spinnerDpsBranch.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    branch_name = branchArrayList[position].BRANCH_NAME.toString()
                    branch_id = branchArrayList[position].BRANCH_ID
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        }
        Thread(
            getBranchList(
                this,
                storePreference,
                htttpsClients = htttpsClients,
                branchList = branchArrayList,
                onListGet = onListGet
            )
        ).start()
    }
}
