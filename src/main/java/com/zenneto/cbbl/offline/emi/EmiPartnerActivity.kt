/*
 * Loads the EMI partners for the id passed in the intent, lists them, and opens a detail screen
 * when one is tapped. onCreate inflates the binding and calls initialize, which builds the
 * helpers, reads pcId, builds the request URL and calls getProduct. getProduct runs LoadResult on
 * a new thread, which downloads and parses the JSON into listProductDetail and then posts back to
 * the main thread to bind an adapter or show a dialog. The shared "buttonAction" preference is "0"
 * while a load runs and "1" when it ends, and onBackPressed reads it to hold the user on this
 * screen during loading.
 */
package com.zenneto.cbbl.offline.emi

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.DashboardActivity
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.StaticVariable
import com.zenneto.cbbl.databinding.ActivityEmiPartnerBinding
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL

class EmiPartnerActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityEmiPartnerBinding
    private var mAdapter: EmiListAdapter? = null


    var storePreference: SharedPreferencesClass? = null
    var alert = AlertDialogManager()
    var internetDetector: InternetConnectionDetector? = null
    var listProductDetail = ArrayList<EmiHelper>()
    var pcId: String? = null
    var productUrl: String? = null
    var `is`: InputStream? = null
    var htttpsClients: HttpsClientsClass? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityEmiPartnerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initialize()
    }

    fun initialize() {
        internetDetector = InternetConnectionDetector(this)
        htttpsClients = HttpsClientsClass()
        storePreference = SharedPreferencesClass(this)
        storePreference!!.putString("category", "0")
        pcId = this.getIntent().getStringExtra("pcId")

        // The partner id is not part of this string; LoadResult appends pcId to it when it builds
        // the URL.
        productUrl = Configuration.BASE_URL + "api/getZipPartners?partnerId="
        mBinding.topBar.title.setText(intent.getStringExtra("name"))
        buttonClickEvent()
        getProduct()
    }


    private fun getProduct() {
        if (internetDetector!!.isConnectedToInternet()) {
            // The mAdapter passed here is the activity's field, still null; LoadResult builds and
            // keeps its own adapter, so this field is not updated by the load.
            Thread(
                LoadResult(
                    this,
                    storePreference,
                    productUrl, pcId,
                    listProductDetail, htttpsClients, mAdapter, mBinding.list, {
                        // Runs when a list row is tapped, with the bundle that LoadResult built
                        // from the tapped EmiHelper.
                        val intent = Intent(this, EmiPartnerDetailActivity::class.java)
                        intent.putExtras(it)
                        startActivity(intent)
                    })
            ).start()
        } else {
            // When offline no thread is started and "buttonAction" is left as it was.
            alert.showAlertDialog(this, "Internet Connection Error", "Please connect to Internet", false)
        }
    }

    private fun alertDialogProcessing(warning: String) {
        alert.showAlertDialog(this, "", warning, false)
    }

    fun buttonClickEvent() {
        mBinding.topBar.back.setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home
        // Back is blocked only while online and a load has not finished. For example, during a
        // fetch "buttonAction" is "0", so a toast shows and the method returns. After the fetch
        // posts "1", or when offline, it falls through to the dashboard.
        if (storePreference!!.getString("buttonAction") != "1") {
            if (internetDetector!!.isConnectedToInternet()) {
                val toast = Toast.makeText(
                    applicationContext,
                    "Please wait while content is loading", Toast.LENGTH_LONG
                )
                toast.show()
                return
            }
        }
        val intent = Intent(applicationContext, DashboardActivity::class.java)
        // These flags clear the current task, so the dashboard starts as the only activity instead
        // of going back through the stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("EXIT", true)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // sessionOut runs on every resume and again on every touch or key event in
        // onUserInteraction below.
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }

    //fetch products
    private class LoadResult
    internal constructor(
        val activity: EmiPartnerActivity,
        val storePreference: SharedPreferencesClass?,
        val productUrl: String?, val pcId: String?, val listProductDetail: ArrayList<EmiHelper>,
        val htttpsClients: HttpsClientsClass?, var mAdapter: EmiListAdapter?, var list: ListView, val onListClick: (Bundle) -> Unit
    ) :
        Runnable {
        var `is`: InputStream? = null
        var Result: String = ""

        var alert = AlertDialogManager()
        // The handler is created in the constructor, which getProduct calls on the main thread, so
        // its posted blocks run on the main thread while run() itself works on the background
        // thread.
        private val handler = Handler()
        override fun run() {
            // This is posted rather than written directly, so the "0" is stored on the main
            // thread, possibly after the download has begun.
            handler.post {
                storePreference!!.putString("buttonAction", "0")

            }

            try {
                val url = URL(productUrl + pcId)
                `is` = htttpsClients!!.getSSLVerifier(activity, url)
                val reader = BufferedReader(
                    InputStreamReader(`is`, "UTF-8"),
                    8
                )
                val sbuilder = StringBuilder()
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    sbuilder.append(line)
                }
                // The stream is closed here on success and closed again in finally, where an error
                // from the second close is only logged.
                `is`!!.close()
                val finalResult = sbuilder.toString()
                // The list is cleared before parsing, so if parsing fails it stays empty instead
                // of keeping old items.
                listProductDetail.clear()
                val jsonObject = JSONObject(finalResult)
                Log.e("response: ", jsonObject.toString())
                // The response must be an object with an "items" array; a missing key or a
                // non-JSON body throws JSONException.
                val jsonArray = jsonObject.getJSONArray("items")
                val gson = Gson()
                for (i in 0 until jsonArray.length()) {
                    val jsonObjectDetails = jsonArray.getJSONObject(i)
                    val productItem =
                        gson.fromJson(jsonObjectDetails.toString(), EmiHelper::class.java)
                    listProductDetail.add(productItem)
                }
                // An empty Result marks success; the main-thread block checks it below.
                Result = ""
            } catch (e: JSONException) {
                Result = "JSONException"
                Log.e("JSONException", e.toString())
            } catch (e: Exception) {
                // Any other failure, such as a network, SSL or Gson mapping error, ends up here.
                Result = "Exception"
                Log.e("Exception", e.toString())
            } finally {
                try {
                    `is`?.close()
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                }
            }
            handler.post {
                storePreference!!.putString("buttonAction", "1")
                // Both failure kinds show the same "No item Found" dialog.
                if (Result == "JSONException") {

                    alert.showAlertDialogFinish(activity, "Attention!", "No item Found", "Ok", false)
                } else if (Result == "Exception") {

                    alert.showAlertDialogFinish(activity, "Attention!", "No item Found", "Ok", false)
                } else if (listProductDetail.isNotEmpty()) {
                    mAdapter = EmiListAdapter(activity, listProductDetail)
                    list!!.adapter = mAdapter
                    list!!.isClickable = true
                    list!!.onItemClickListener = OnItemClickListener { _, _, position, _ ->
                        val product = mAdapter!!.getItem(position)
                        // The bundle keys do not follow the field names: mechant_name goes under
                        // "header", remarks under "details", tenor under "percentage",
                        // merchant_web_site under "url", and "address" is always an empty string.
                        val productName: String? = product!!.mechant_name
                        val price: String? = product.title
                        val amount: String? = product.remarks
                        val phone: String? = product.mobile

                        val location: String? = product.tenor
                        val merchant_web_site: String? = product.merchant_web_site
                        val toDate: String? = product.toDate
                        val fromDate: String? = product.fromDate

                        val data = Bundle()
                        data.putString("title", price)
                        data.putString("details", amount)
                        data.putString("header", productName)
                        data.putString("address", "")
                        data.putString("mobile", phone)
                        data.putString("percentage", location)
                        data.putString("url", merchant_web_site)
                        data.putString("todate", toDate)
                        data.putString("fromdate", fromDate)
                        onListClick(data)

                    }
                } else alert.showAlertDialog(
                    activity,
                    "Attention!",
                    "No product available yet.",
                    false
                )
            }
        }
    }
}
