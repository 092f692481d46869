/*
 * Shows one discount partner's offer from intent extras: name, percentage, title, a cleaned
 * address, phone, validity dates and an HTML description drawn in a WebView. onCreate inflates the
 * binding, then initialize builds the connection detector, HTTPS client and preferences before it
 * wires the back, website and call buttons. The website button checks connectivity, adds a scheme
 * if the url has none and opens it in an external viewer. The call button asks for confirmation,
 * then places the call or requests CALL_PHONE, and the answer to that request arrives in
 * onRequestPermissionsResult. Back navigation returns to DashboardActivity on a cleared task, and
 * onResume and every user interaction call alert.sessionOut.
 */
package com.zenneto.cbbl.offline.discount

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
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
import com.zenneto.cbbl.databinding.ActivityBenefitsPartnerDetailBinding
import java.io.InputStream

class DiscountPartnerDetailActivity: AppCompatActivity() {
    /**
     * Assigned in onCreate before initialize runs, so it must not be read before onCreate.
     */
    lateinit var mBinding: ActivityBenefitsPartnerDetailBinding
    var htttpsClients: HttpsClientsClass? = null
    var `is`: InputStream? = null
    var storePreference: SharedPreferencesClass? = null

    private var webView: WebView? = null
    var call: String? = null
    var ben: String? = null
    var url: String? = null
    var fromDate: String? = null
    var toDate: String? = null
    var alert = AlertDialogManager()
    var internetDetector: InternetConnectionDetector? = null
    /**
     * Request code 333, used both when asking for the permission and when matching the result.
     */
    val CALL_PHONE = 333
    /**
     * Maps a section name to HTML; loadRemarks adds only DESCRIPTION, so one WebView is built.
     */
    var attributes: HashMap<String, String> = HashMap()
    var offerDetails = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBenefitsPartnerDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initialize()
    }

    /**
     * Order matters: storePreference and internetDetector must exist before the click handlers and
     * onBackPressed dereference them with !!.
     */
    fun initialize() {
        internetDetector = InternetConnectionDetector(this)
        htttpsClients = HttpsClientsClass()
        storePreference = SharedPreferencesClass(this)
        initializeComponent()
        buttonClickEvent()
        setWebviewAction()
        setPhoneAction()
    }

    /**
     * ben keeps the header so the call dialog can name the partner.
     */
    fun initializeComponent() {
        internetDetector = InternetConnectionDetector(this)
        htttpsClients = HttpsClientsClass()
        ben = intent.getStringExtra("header")
        mBinding.topBar.title.setText(intent.getStringExtra("header"))
        mBinding.txtCompanyName.setText(intent.getStringExtra("header"))
        mBinding.details.setText(intent.getStringExtra("percentage"))
        mBinding.txtCompanyName.setText(intent.getStringExtra("header"))
        mBinding.headerTitle.setText(intent.getStringExtra("title"))
        // A missing details extra becomes an empty string, so loadRemarks always gets non-null
        // HTML.
        offerDetails = intent.getStringExtra("details") ?: ""
        // Strip HTML tags from the address and trim each of its lines
        mBinding.address.setText((intent.getStringExtra("address") ?: "")
            .replace("<[^>]*>".toRegex(), "")
            .trim().split("\\r?\\n".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray().run {
                // Joins the trimmed lines with newlines. For example, "<i>Shop 5</i>\n  Block A
                // \n" becomes "Shop 5\n  Block A" after the tags are stripped and the text is
                // trimmed, then splits into ["Shop 5", "  Block A"], builds "Shop 5\nBlock A\n"
                // and ends as "Shop 5\nBlock A".
                var mId = ""
                forEach {
                    mId = "$mId${it.trim()}\n"
                }
                // Drops the newline the loop adds after the last line; with no lines mId stays
                // empty.
                if (mId.isNotEmpty()) mId = mId.substring(0, mId.length - 1)
                mId
            }
        )
        mBinding.contact.setText(intent.getStringExtra("mobileno"))
        url = intent.getStringExtra("url")
        fromDate = intent.getStringExtra("fromdate")
        toDate = intent.getStringExtra("todate")
        // A zero placeholder date on either side hides the validity row, though its text is still
        // set below.
        if (fromDate == "0000-00-00" || toDate == "0000-00-00") {
            mBinding.linearLayout6.visibility = View.GONE
        }
        // A missing date extra appears here as the text "null".
        mBinding.validity.setText("This offer is available from $fromDate to $toDate")
        loadRemarks()
    }

    private fun alertDialogProcessing(aMessage: String) {
        alert.showAlertDialog(
            this@DiscountPartnerDetailActivity,
            "",
            aMessage,
            false
        )
    }

    /**
     * Creates a new WebView for each map entry and appends it to layoutHolder; the webView field
     * ends up holding the last one built.
     */
    private fun loadRemarks() {
        attributes["DESCRIPTION"] = offerDetails
        for (entry in attributes.entries) {
            val value = entry.value
            webView = WebView(this)
            val settings = webView!!.settings
            settings.defaultFontSize = 14
            settings.javaScriptEnabled = true
            webView!!.setBackgroundColor(Color.TRANSPARENT)
            // The HTML is loaded as inline data with an empty base URL and history URL.
            webView!!.loadDataWithBaseURL(
                "",
                value,
                "text/html",
                "UTF-8",
                ""
            )
            mBinding.layoutHolder.addView(
                webView
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CALL_PHONE) {
            // An empty grantResults array counts as a denial, so both toasts are shown.
            if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    applicationContext,
                    "Phone permission was not granted.",
                    Toast.LENGTH_LONG
                ).show()
                Toast.makeText(
                    applicationContext,
                    "To enable Phone service feature,please go to Settings->Device->Apps->Sample Wallet->Permissions.Then Enable Phone permissions.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Both branches make the same request; the result comes back to onRequestPermissionsResult
     * with code CALL_PHONE.
     */
    private fun requestPhonePermission() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this@DiscountPartnerDetailActivity,
                Manifest.permission.CALL_PHONE
            )
        ) {
            ActivityCompat.requestPermissions(
                this@DiscountPartnerDetailActivity,
                arrayOf<String>(Manifest.permission.CALL_PHONE),
                CALL_PHONE
            )
        } else {
            ActivityCompat.requestPermissions(
                this@DiscountPartnerDetailActivity,
                arrayOf<String>(Manifest.permission.CALL_PHONE),
                CALL_PHONE
            )
        }
    }

    private fun setWebviewAction() {
        mBinding.imweb.setOnClickListener(View.OnClickListener {
            // When offline, an alert is shown and the url is not opened.
            if (!internetDetector!!.isConnectedToInternet) {
                alert.showAlertDialog(
                    this@DiscountPartnerDetailActivity,
                    "Internet Connection Error", "Please connect to Internet", false
                )
                return@OnClickListener
            }
            // Only an empty string stops here with an alert; every other value goes on to the
            // scheme check.
            when (url) {
                "" -> {
                    alert.showAlertDialog(
                        this@DiscountPartnerDetailActivity,
                        "Attention!",
                        "No url found.",
                        false
                    )
                    return@OnClickListener
                }
                else -> {
                }
            }
            if (!url!!.startsWith("http://") && !url!!.startsWith("https://")) url = "http://$url"
            val intentWebCLick = Intent(Intent.ACTION_VIEW)
            intentWebCLick.data = Uri.parse(url)
            startActivity(intentWebCLick)
        })
    }

    private fun setPhoneAction() {
        mBinding.imzipcall.setOnClickListener {
            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // The number is read again from the intent extra each time the user
                        // confirms.
                        if (intent.getStringExtra("mobileno")!!.isNotEmpty()) {
                            val callIntent = Intent(Intent.ACTION_CALL)
                            call = intent.getStringExtra("mobileno")
                            callIntent.data = Uri.parse("tel:" + call)
                            // When the permission is missing, the call is not placed now; the user
                            // must tap again after granting it.
                            if (ActivityCompat.checkSelfPermission(
                                    this@DiscountPartnerDetailActivity,
                                    Manifest.permission.CALL_PHONE
                                )
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                requestPhonePermission()
                            } else startActivity(callIntent)
                        } else alert.showAlertDialog(
                            this@DiscountPartnerDetailActivity,
                            "Attention!",
                            "No phone number found.",
                            false
                        )
                    }
                    // "No" only closes the dialog.
                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                }
            }
            val builder =
                AlertDialog.Builder(this@DiscountPartnerDetailActivity)
            builder.setMessage("""Do you want to call $ben?""").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show()
        }
    }

    private fun buttonClickEvent() {
        mBinding.topBar.back.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    override fun onBackPressed() {
        StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home
        // While online, the screen stays open with a toast until the stored "buttonAction" equals
        // "1"; when offline, back always leaves.
        if (storePreference!!.getString("buttonAction") != "1" && internetDetector!!.isConnectedToInternet) {
            Toast.makeText(
                applicationContext,
                "Please wait while content is loading",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val intent = Intent(applicationContext, DashboardActivity::class.java)
        // These flags clear the existing task so the dashboard starts as its new root, and the
        // EXIT extra goes with it.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("EXIT", true)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs the session check each time the screen comes back to the foreground.
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key press runs the session check as well.
        alert.sessionOut(applicationContext)
    }
}
