/*
 * Shows one EMI partner offer, built from Intent extras, and gives the user two actions: opening
 * the partner's web address in another app, or calling the partner after a confirmation dialog.
 * onCreate binds the layout, fills the views from the extras, and then wires the back, web and
 * call buttons. The listeners read fields that initializeComponent sets, so it must run before any
 * tap is handled. The call path checks CALL_PHONE at runtime and links to
 * onRequestPermissionsResult through a shared request code, while the resume and touch hooks pass
 * the application context to the alert manager's session check.
 */
package com.zenneto.cbbl.offline.emi

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.DashboardActivity
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.StaticVariable
import com.zenneto.cbbl.databinding.ActivityEmiPartnerDetailBinding

/**
 * Most fields are filled once in initializeComponent from the launching Intent and are then read
 * by the click listeners.
 */
class EmiPartnerDetailActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityEmiPartnerDetailBinding
    var url: String? = null
    var call: String? = null
    var fromDate: String? = null
    var toDate: String? = null
    var remarksOption: String? = null
    /**
     * Holds the "header" extra, which the call confirmation text reuses as the partner name.
     */
    var depo: String? = null
    /**
     * Request code for the phone permission; onRequestPermissionsResult only reacts when it sees
     * this same value.
     */
    val CALL_PHONE = 333
    private var webView: WebView? = null
    var storePreference: SharedPreferencesClass? = null
    var internetDetector: InternetConnectionDetector? = null
    private val handler = Handler()
    var alert = AlertDialogManager()
    var htttpsClients: HttpsClientsClass? = null
    /**
     * Keyed HTML snippets; loadRemarks turns each entry into one WebView.
     */
    var attributes = HashMap<String, String>()
    var fragmentBottom: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityEmiPartnerDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.getRoot())

        // Created before the listeners are set so that onBackPressed can read the stored
        // buttonAction value.
        storePreference = SharedPreferencesClass(this)
        initializeComponent()
        buttonClickEvent()
        setWebAction()
        setCallAction()
    }

    fun initializeComponent() {
        internetDetector = InternetConnectionDetector(this)
        htttpsClients = HttpsClientsClass()
        depo = getIntent().getStringExtra("header")
        mBinding.topBar.title.setText(getIntent().getStringExtra("header"))
        mBinding.tenor.setText(getIntent().getStringExtra("percentage"))
        mBinding.contactzip.setText(getIntent().getStringExtra("mobile"))
        mBinding.headerTitle.setText(getIntent().getStringExtra("title"))
        mBinding.txtCompanyName.setText(getIntent().getStringExtra("header"))


        fromDate = getIntent().getStringExtra("fromdate")
        toDate = getIntent().getStringExtra("todate")


        // The all-zero date string hides the whole validity row, although the validity text below
        // is still set.
        if (fromDate == "0000-00-00") {
            mBinding.linearLayout6.setVisibility(View.INVISIBLE)
        }

        // With an all-zero end date the sentence stops after the start date; otherwise " to " and
        // the end date are appended.
        val toDateText = if (toDate == "0000-00-00") {
            ""
        } else {
            " to $toDate"
        }

        mBinding.validity.setText("This offer is available from $fromDate$toDateText")

        url = getIntent().getStringExtra("url")
        remarksOption = getIntent().getStringExtra("details")

        // An empty details extra hides the remarks area; any non-empty text is rendered as HTML by
        // loadRemarks.
        if (remarksOption == "") {
            mBinding.linearLayoutRemarks.setVisibility(View.INVISIBLE)
        } else {
            if (remarksOption!!.length > 0) {
                loadRemarks()
            }
        }
    }

    private fun loadRemarks() {
        // The key is fixed, so the map holds one entry and a repeated call replaces it rather than
        // adding another.
        attributes["DESCRIPTION"] = remarksOption!!

        // One WebView is built and appended to layoutHolder for each map entry; the webView field
        // ends up pointing to the last one added.
        for ((_, value) in attributes) {
            webView = WebView(this)
            val ws = webView!!.getSettings()
            ws.setDefaultFontSize(14)
            ws.setJavaScriptEnabled(true)
            webView!!.setBackgroundColor(Color.TRANSPARENT)
            // The remark HTML is loaded from the string itself, with empty base and history URLs.
            webView!!.loadDataWithBaseURL(
                "",
                value, "text/html", "UTF-8", ""
            )
            mBinding.layoutHolder.addView(webView)
        }
    }

    fun setWebAction() {
        mBinding.imweb.setOnClickListener(View.OnClickListener {
            // Connectivity is checked first, so the empty-url alert only appears when the device
            // is online.
            if (!internetDetector!!.isConnectedToInternet()) {
                alert.showAlertDialog(
                    this@EmiPartnerDetailActivity, "Internet Connection Error",
                    "Please connect to Internet", false
                )
                return@OnClickListener
            }

            if (url == "") {
                alert.showAlertDialog(
                    this@EmiPartnerDetailActivity, "Attention!",
                    "No url found.", false
                )
                return@OnClickListener
            }

            if (!url!!.startsWith("http://") && !url!!.startsWith("https://")) url =
                "http://$url"
            // ACTION_VIEW lets the system choose an app that handles the URI.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        })
    }

    fun setCallAction() {
        mBinding.imzipcall.setOnClickListener(View.OnClickListener {
            // One listener serves both dialog buttons and branches on which.
            val dialogClickListener =
                DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // The number is read again from the Intent at tap time, not from the
                            // mobile text view.
                            val call = getIntent().getStringExtra("mobile")

                            // An empty number shows an alert instead of dialing.
                            if (call!!.length == 0) {
                                alert.showAlertDialog(
                                    this@EmiPartnerDetailActivity,
                                    "Attention!", "No phone number found.", false
                                )
                            } else {
                                val intent = Intent(Intent.ACTION_CALL)
                                this@EmiPartnerDetailActivity.call =
                                    getIntent().getStringExtra("mobile")
                                intent.data = Uri.parse("tel:" + this@EmiPartnerDetailActivity.call)

                                // ACTION_CALL needs CALL_PHONE granted at runtime; without it the
                                // permission is requested and this tap does not start the call.
                                if (ActivityCompat.checkSelfPermission(
                                        this@EmiPartnerDetailActivity, Manifest.permission.CALL_PHONE
                                    ) !=
                                    PackageManager.PERMISSION_GRANTED
                                ) {
                                    requestPhonePermission()
                                } else {
                                    startActivity(intent)
                                }
                            }
                        }

                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                        }
                    }
                }
            val builder = AlertDialog.Builder(this@EmiPartnerDetailActivity)
            // The message names the partner using the header extra saved in depo.
            builder.setMessage("Do you want to call $depo?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show()
        })
    }

    private fun requestPhonePermission() {
        // Permission has not been granted and must be requested.
        ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.CALL_PHONE
        )
        // The CALL_PHONE request code (333) ties the user's answer back to
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this, arrayOf<String>(Manifest.permission.CALL_PHONE),
            CALL_PHONE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial shows two long toasts; a granted result takes no further step here.
        if (requestCode == CALL_PHONE) {
            // Request for phone permission.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted.
            } else {
                // Permission request was denied.
                Toast.makeText(
                    applicationContext, "Phone permission was not granted.",
                    Toast.LENGTH_LONG
                )
                    .show()
                Toast.makeText(
                    applicationContext,
                    "To enable Phone service feature,please go to Settings->Device->Apps->Sample Banking->Permissions.Then Enable Phone permissions.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onBackPressed() {
        // Resets the selected bottom menu item to home before leaving.
        StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home
        // Unless the stored buttonAction value is "1", back is blocked while online: a toast is
        // shown and the method returns. When offline, or when the value is "1", navigation goes on
        // to the dashboard.
        if ((storePreference!!.getString("buttonAction") != "1")) {
            if (internetDetector!!.isConnectedToInternet()) {
                Toast.makeText(
                    applicationContext,
                    "Please wait while content is loading",
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        val intent = Intent(
            applicationContext,
            DashboardActivity::class.java
        )
        // These flags clear the current task so that the dashboard starts as the only screen; EXIT
        // true is passed along for it to read.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("EXIT", true)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, passing the application context to the alert
        // manager's session check.
        alert.sessionOut(getApplicationContext())
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Each touch or key event calls the same session check as onResume.
        alert.sessionOut(getApplicationContext())
    }

    fun buttonClickEvent() {
        // The top bar back arrow only finishes this screen and skips the dashboard redirect and
        // loading check in onBackPressed.
        mBinding.topBar.back.setOnClickListener(View.OnClickListener { this@EmiPartnerDetailActivity.finish() })
    }
}
