/*
 * Lets the user pick an account or card and, depending on the "type" extra, an issue date, a date
 * range or a currency, then posts those choices to one of three server endpoints and opens the
 * returned PDF. onCreate builds the form in a fixed order: initializeComponent reads the extras
 * and creates helpers, fromAccountNo fills the account spinner, and the two date methods wire
 * their pickers. Listeners write the user's choices into fields (accId, accNo, selectedCurrency,
 * the two calendars), and downloadCertificate reads them. A submit checks connectivity, then the
 * fields, then storage permission; if permission must be requested, onRequestPermissionsResult
 * restarts the download once it is granted.
 */
package com.zenneto.cbbl.activity.statement_certificate

import android.Manifest
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.zenneto.cbbl.R
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.HelpText
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityStatementCertificateDownloadBinding

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONException
import org.json.JSONObject

class StatementCertificateDownloadActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityStatementCertificateDownloadBinding
    private lateinit var myCalendar: Calendar
    private lateinit var myCalendar2: Calendar
    /**
     * These helpers are created in initializeComponent and later used with !!, so
     * initializeComponent must run before any method that touches them.
     */
    var handler: Handler? = null
    var internetDetector: InternetConnectionDetector? = null
    var httpsClients: HttpsClientsClass? = null
    var storePreference: SharedPreferencesClass? = null
    var database: UserSingleTonDatabase? = null
    /**
     * Shows error dialogs and also runs the session-timeout check from onResume and
     * onUserInteraction.
     */
    var alert = AlertDialogManager()

    var pageTitle = ""
    var type = ""
    /**
     * Stays null until the spinner reports a selection; downloadCertificate sends it as it stands
     * at submit time.
     */
    var accId:String? = null
    var accType:String? = null
    var accNo:String? = null

    /**
     * Set only by setUpForm; any type it does not match leaves the initial value, which is still
     * sent as the "type" parameter.
     */
    var statementType=""
    private var dateFrom: DatePickerDialog.OnDateSetListener? = null
    private var dateTo: DatePickerDialog.OnDateSetListener? = null
    /**
     * Changed only by the currency radio group, which is shown just for credit card statements,
     * yet it is sent with every request.
     */
    var selectedCurrency = "BDT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_statement_certificate_download
        )
        // initializeComponent must come first because it sets type, which fromAccountNo and the
        // date listeners read.
        initializeComponent()
        fromAccountNo()
        getFromFate()
        getToFate()
    }

    fun initializeComponent(){
        // extras!! throws if the activity was started without extras; a missing key becomes the
        // literal text "null" through the string template.
        pageTitle = "${intent.extras!!.getString("title")}"
        type = "${intent.extras!!.getString("type")}"

        mBinding.topBar.title.text = pageTitle

        database = UserSingleTonDatabase.getInstance()
        handler = Handler()
        httpsClients = HttpsClientsClass()
        myCalendar = Calendar.getInstance()
        myCalendar2 = Calendar.getInstance()
        internetDetector = InternetConnectionDetector(this)
        storePreference = SharedPreferencesClass(this)

        mBinding.topBar.back.setOnClickListener {
            onBackPressed()
        }

        // If findViewById returns no button, the template stores the text "null" as the currency.
        mBinding.currencyRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            selectedCurrency = "${radioButton?.text}"
        }

        // setUpForm passes httpsClients, handler and storePreference with !!, so it must follow
        // their creation above.
        setUpForm()
        onSubmitClick()

    }

    private fun setUpForm(){
        // "Issue Date" is the default hint; only the Statement branch replaces it with "From
        // Date".
        mBinding.fromDate.hint = "Issue Date"
        when(type){
            "account"->{
                statementType = "account_certificate"
            }
            "balance"->{
                statementType = "balance_certificate"
            }
            "Statement"->{
                statementType = "account_statement"
                mBinding.fromDate.hint = "From Date"
                mBinding.layToDate.visibility = View.VISIBLE
            }
            "tax"->{
                mBinding.layFromDate.visibility = View.GONE
                statementType = "tax_certificate"
            }
            "credit_card_statement"->{
                statementType = "credit_card_statement"
                mBinding.layToDate.visibility = View.GONE
                mBinding.layFromDate.visibility = View.GONE
                mBinding.layCurrency.visibility = View.VISIBLE
                // The help layout stays hidden until the callback delivers a WebView, which is
                // then added into it.
                HelpText.loadHelpNote("credit_card_statement",httpsClients!!,handler!!,storePreference!!,this){ webView->
                    mBinding.layoutHelpNote.visibility = View.VISIBLE
                    mBinding.layoutHelpNote.addView(webView)
                }
            }
        }
    }

    private fun onSubmitClick(){
        mBinding.btnSubmit.setOnClickListener {
            // Checks run in order and && short-circuits, so no permission is requested when
            // validation fails; when a request is made, the download resumes from
            // onRequestPermissionsResult instead of here.
            if(!internetDetector!!.isConnectedToInternet){
                alertDialogProcessing("Please check your internet connection")
            }else if(checkFieldValidation() && isStoragePermissionGranted()){
                downloadCertificate()
            }
        }
    }

    private fun downloadCertificate(){
        // "Statement" goes to the statement endpoint, "credit_card_statement" to the cards
        // endpoint, and every other type to the certificate endpoint.
        val url = if(type=="Statement"){ Configuration.BASE_URL+"info_pull/download_statement"
        }else if(type=="credit_card_statement"){
            Configuration.BASE_URL+"api_cards/download_credit_card_statement"
        }else{ Configuration.BASE_URL+"info_pull/get_certificate_info" }

        // 20 is only the list's initial capacity.
        val postParameters: MutableList<NameValuePair> = ArrayList(20)
        // accNo is sent under both acc_no and account_number; for credit cards it holds the card
        // entry's accName.
        postParameters.add(BasicNameValuePair("acc_no", accNo))
        postParameters.add(BasicNameValuePair("acc_id", accId))
        postParameters.add(BasicNameValuePair("type", statementType))
        postParameters.add(BasicNameValuePair("currency", selectedCurrency))
        postParameters.add(BasicNameValuePair("account_number", accNo))
        postParameters.add(BasicNameValuePair("customerId", storePreference!!.getString("clientId")))

        // Statement dates are sent in the dd-MMM-yyyy text shown in the fields.
        if(type== "Statement"){
            postParameters.add(BasicNameValuePair("from_date", mBinding.fromDate.text.toString()))
            postParameters.add(BasicNameValuePair("to_date", mBinding.toDate.text.toString()))
        }else{
            // certificates send their issue date as to_date
            postParameters.add(BasicNameValuePair("to_date", mBinding.fromDate.text.toString()))
        }

        PostRequestWithLoginCred(
            this, url,
            postParameters,
            object : PostRequestWithLoginCred.PostResponse {
                // Expects a JSON object whose "file_name" and "data_encode" entries name and carry
                // the PDF.
                override fun getResponse(jsonResponse: String) {
                    try {
                        val job = JSONObject(jsonResponse)
                        // Taken when the response arrives, so two downloads in the same second
                        // share the same fallback name.
                        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                        val pdf_file_name = job.getString("file_name")
                        val pdf_data = job.getString("data_encode")

                        // Fallback name from title, account number and timestamp; used only when
                        // localFileName rejects the server's name.
                        val pdfFileName = "${pageTitle}_${accNo}_${timestamp}.pdf"
                        val pdfFile = decodeBase64ToPdf(pdf_data, "ExampleBank", localFileName(pdf_file_name, pdfFileName))
                        // A null result from decodeBase64ToPdf is reported as a failed save.
                        if (pdfFile != null) {
                            // The authority must match a FileProvider declared as the package name
                            // plus ".provider".
                            val uriFromFile = FileProvider.getUriForFile(this@StatementCertificateDownloadActivity, "${packageName}.provider", pdfFile)
                            val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(uriFromFile, "application/pdf")
                                // Without this read grant the viewing app cannot open the content
                                // URI.
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            }
                            // The activity finishes only if a viewer starts; the success toast
                            // below is shown either way.
                            try {
                                startActivity(pdfIntent)
                                finish()
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(this@StatementCertificateDownloadActivity, "No application found to open PDF files", Toast.LENGTH_SHORT).show()
                            }
                            Toast.makeText(this@StatementCertificateDownloadActivity, "$pageTitle Downloaded successfully", Toast.LENGTH_SHORT).show()
                        } else {
                            alertDialogProcessing("Failed to save PDF file")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        alertDialogProcessing("Failed to download $pageTitle")
                    }
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    // Restores the UI hidden by showProgressbar before showing the warning.
                    InternetConnectionDetector.uiVisible(this@StatementCertificateDownloadActivity)
                    alertDialogProcessing(warning)
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@StatementCertificateDownloadActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@StatementCertificateDownloadActivity)
                }
            })
    }

    /**
     * File(name).name keeps only the last path part, so "a/b/report.pdf" gives "report.pdf";
     * empty, "." and ".." fall back.
     */
    private fun localFileName(name: String, fallback: String): String {
        val baseName = File(name).name
        return if (baseName.isEmpty() || baseName == "." || baseName == "..") fallback else baseName
    }

    private fun getFromFate(){
        // Not focusable, so no keyboard opens; a click opens the picker instead.
        mBinding.fromDate.isFocusable = false
        mBinding.fromDate.setOnClickListener {
            // The picker opens at myCalendar, which holds the last chosen date, so reopening shows
            // the previous choice.
            val datePickerDialog = DatePickerDialog(
                this@StatementCertificateDownloadActivity,
                dateFrom, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            // Caps the picker at the current time, so future dates cannot be chosen.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        dateFrom = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            // Statements use dd-MMM-yyyy to match the to-date; certificates use yyyy-MM-dd.
            // Locale.US keeps month abbreviations in English whatever the device language.
            val myFormat = if(type == "Statement"){ "dd-MMM-yyyy" }else{ "yyyy-MM-dd" }
            val sdf  = SimpleDateFormat(myFormat, Locale.US)
            mBinding.fromDate.setText(sdf.format(myCalendar.time))
        }
    }

    private fun getToFate(){
        // Uses its own calendar, so the to-date picker remembers its choice separately from the
        // from-date.
        mBinding.toDate.isFocusable = false
        mBinding.toDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this@StatementCertificateDownloadActivity,
                dateTo, myCalendar2[Calendar.YEAR], myCalendar2[Calendar.MONTH],
                myCalendar2[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        dateTo = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar2[Calendar.YEAR] = year
            myCalendar2[Calendar.MONTH] = monthOfYear
            myCalendar2[Calendar.DAY_OF_MONTH] = dayOfMonth
            // Always dd-MMM-yyyy, since this field is shown only for statements.
            val sdf  = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            mBinding.toDate.setText(sdf.format(myCalendar2.time))
        }
    }

    private fun fromAccountNo(){
        // Credit card statements list "credit_card" entries; every other type lists
        // "account_number" entries.
        if (type == "credit_card_statement") {
            mBinding.spinnerFromAcc.adapter =
                AccountNumberGenerator.getAccountList(
                    this,
                    true,
                    "credit_card", false,"acc_statement"
                )
        } else {
            mBinding.spinnerFromAcc.adapter =
                AccountNumberGenerator.getAccountList(
                    this,
                    true,
                    "account_number", false,"acc_statement"
                )
        }

        mBinding.spinnerFromAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
                // Reads the entry at the spinner position i from
                // AccountNumberGenerator.accountNumberList, relying on that list having the same
                // order as the adapter.
                accId = AccountNumberGenerator.accountNumberList[i].accId
                accType = AccountNumberGenerator.accountNumberList[i].accountTypeCode
                accNo = if (type == "credit_card_statement") {
                    AccountNumberGenerator.accountNumberList[i].accName
                }else{ AccountNumberGenerator.accountNumberList[i].accountNo}
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Statement needs both dates, tax and credit card statements need none, and every other type
     * needs the issue date; the first missing field raises an alert and returns false.
     */
    private fun checkFieldValidation(): Boolean{
        return if(type == "Statement"){
            if(mBinding.fromDate.text.isEmpty()){
                alertDialogProcessing("Please Select From Date")
                false
            } else if(mBinding.toDate.text.isEmpty()){
                alertDialogProcessing("Please Select To Date")
                false
            } else true
        } else if(type == "tax" || type == "credit_card_statement"){
            true
        } else if(mBinding.fromDate.text.isEmpty()){
            alertDialogProcessing("Please Select Issue Date")
            false
        } else true
    }

    /**
     * Request code passed to requestPermissions.
     */
    private val EXTERNAL_STORAGE_PERMISSION_CODE = 99

    private fun isStoragePermissionGranted(): Boolean {
        // The runtime check runs only on API 23 to 32; below 23 and from 33 on it returns true
        // without asking.
        return if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                Log.d(TAG, "Permission is granted")
                true
            } else {
                Log.d(TAG, "Permission is revoked")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    EXTERNAL_STORAGE_PERMISSION_CODE
                )
                // Returning false stops the submit; a later grant restarts the download from
                // onRequestPermissionsResult.
                false
            }
        } else { //runtime storage permission is only requested on API 23-32
            Log.v(TAG, "Permission is granted")
            true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array is treated as a denial, like a refusal.
        if (grantResults.isNotEmpty() && grantResults[0]
            == PackageManager.PERMISSION_GRANTED
        ) {
            downloadCertificate()
        } else {
            Toast.makeText(
                applicationContext,
                "Storage permission was not granted.",
                Toast.LENGTH_LONG
            ).show()
            Toast.makeText(
                applicationContext,
                "To enable the permissions,please go to Settings->Device->Apps->Example Wallet->Permissions.Then Enable Phone permissions.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The dialog always uses the errorHeader string as its title; status defaults to false.
     */
    private fun alertDialogProcessing(msg: String, status: Boolean = false) {
        alert.showAlertDialog(this, getString(R.string.errorHeader), msg, status)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish is called after super.onBackPressed.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Checks the session timeout each time the screen returns to the foreground.
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Called on every touch or key event, so each interaction runs the session check.
        alert.sessionOut(applicationContext)
    }

}
