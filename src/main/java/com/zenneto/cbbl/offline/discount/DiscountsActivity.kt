/*
 * Shows the discount partners for the partner id passed in the launching intent and opens a detail
 * screen for the tapped one. onCreate inflates the layout and calls initialize, which builds the
 * helpers, sets the title, wires the top-bar back button and then calls getProduct. getProduct
 * checks connectivity and runs a LoadResult on a new thread; LoadResult reads the server's JSON
 * into the activity's shared list and then posts to the main thread to bind the ListView or show
 * an alert. A "buttonAction" preference is set to "0" when loading starts and back to "1" when it
 * ends, and onBackPressed reads it to decide whether the user may leave.
 */
package com.zenneto.cbbl.offline.discount

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.DashboardActivity
import com.zenneto.cbbl.adapters.BenefitListAdapter
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.StaticVariable
import com.zenneto.cbbl.databinding.ActivityBenefitsBinding
import com.zenneto.cbbl.model.BenefitHelper
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

class DiscountsActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityBenefitsBinding
    var storePreference: SharedPreferencesClass? = null
    var productUrl: String? = null
    var pcId: String? = null
    lateinit var alert: AlertDialogManager
    lateinit var listProductDetail: ArrayList<BenefitHelper>


    var htttpsClients: HttpsClientsClass? = null
    var `is`: InputStream? = null

    var internetDetector: InternetConnectionDetector? = null
    private var mAdapter: com.zenneto.cbbl.adapters.BenefitListAdapter? = null

    /**
     * Runs at construction, before onCreate, so alert and the list exist from the start; the same
     * ArrayList instance is later handed to LoadResult, which fills it from its worker thread.
     */
    init {
        alert = AlertDialogManager()
        listProductDetail = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBenefitsBinding.inflate(layoutInflater)
        setContentView(mBinding.getRoot())
        initialize()
    }

    fun initialize() {
        internetDetector = InternetConnectionDetector(this@DiscountsActivity)
        this.htttpsClients = HttpsClientsClass()
        storePreference = SharedPreferencesClass(this)
        storePreference!!.putString("category", "0")
        // The URL built next ends in "partnerId=" and LoadResult appends pcId to it; a missing
        // extra leaves pcId null, which Kotlin's nullable string concatenation turns into the text
        // "null".
        pcId = intent.getStringExtra("pcId")
        productUrl = Configuration.BASE_URL+"api/getDiscountPartners?partnerId="
        mBinding.topBar.title.text = intent.getStringExtra("name")
        // The title and back button are set up before loading starts, so both work while the
        // request is running.
        buttonClickEvent()
        getProduct()
    }

    private fun getProduct() {
        /***** Dialog Box  */

        if (!internetDetector!!.isConnectedToInternet()) {
            alert.showAlertDialog(this@DiscountsActivity,
                    "Internet Connection Error",
                    "Please connect to Internet", false)
            // Returning here means no LoadResult starts, so the list stays empty and
            // "buttonAction" is not changed by this screen.
            return
        }

        // mAdapter is passed by value and is still null here; LoadResult stores its own adapter,
        // and the activity's field is never updated.
        val loadResult = LoadResult(this@DiscountsActivity, storePreference,
                productUrl, pcId, listProductDetail, htttpsClients,mAdapter,mBinding.list, {
                    val intent =  Intent(this, DiscountPartnerDetailActivity::class.java)
                    intent.putExtras(it)
                    startActivity(intent) })
        Thread(loadResult).start()
    }

private class LoadResult(
    val activity: DiscountsActivity,
    val storePreference: SharedPreferencesClass?,
    val productUrl: String?,
    val pcId: String?,
    val listProductDetail: ArrayList<BenefitHelper>,
    val htttpsClients: HttpsClientsClass?,
    var mAdapter : com.zenneto.cbbl.adapters.BenefitListAdapter?,
    var list:ListView,
    val onListClick: (Bundle) -> Unit) : Runnable {

    /**
     * Holds the stream from getSSLVerifier so the finally block can close it even when reading or
     * parsing throws.
     */
    var `is`: InputStream? = null
    /**
     * Outcome of run, read by the posted UI task: "" means success, otherwise "JSONException" or
     * "Exception".
     */
    var result: String = ""
    var alert: AlertDialogManager = AlertDialogManager()
    /*
    Created on the main thread. All UI updates are posted through this Handler.
     */
    private val handler: Handler = Handler()

    override fun run() {
        handler.post {
            /* Block back navigation while loading
             */
            this@LoadResult.storePreference!!.putString("buttonAction", "0")
        }
        //the long operation
        try {

            //	Load discount partners from server
            val new_url = URL(productUrl + pcId)
            /* Call the method from Network Class */
            `is` = htttpsClients!!.getSSLVerifier(activity, new_url)
            Log.e("hit url: ", new_url.toString())
            // readLine drops line breaks, so the lines are joined with nothing in between; the
            // JSON parse still works because line breaks in JSON are only whitespace.
            val reader = BufferedReader(InputStreamReader(`is`, "UTF-8"), 8)
            val sb = StringBuilder()
            do {
                val sResponse = reader.readLine() ?: break
                sb.append(sResponse)
            } while (true)
            `is`!!.close()
            val responseStrBuilder = sb.toString()
            // Clearing before parsing stops a repeated load from appending duplicates; if the
            // parse then fails, the list is left partly filled or empty.
            listProductDetail!!.clear()
            val jsonObject = JSONObject(responseStrBuilder)
            Log.e("response: ", jsonObject.toString())
            // The response must be an object with an "items" array; a missing key or a non-object
            // body throws JSONException, which sets result to "JSONException".
            val jsonArray: JSONArray = jsonObject.getJSONArray("items")
            val gson = Gson()
            // An empty array leaves the list empty, which the UI task reports with the "No product
            // available yet." dialog instead of binding an adapter.
            for (i in 0..jsonArray.length() - 1) {
                val obj: JSONObject = jsonArray.getJSONObject(i)
                listProductDetail!!.add(gson.fromJson(obj.toString(), BenefitHelper::class.java))
            }
            result = ""
        } catch (e: org.json.JSONException) {
            result = "JSONException"
            Log.e("JSONException", e.toString())
        } catch (e: Exception) {
            result = "Exception"
            Log.e("Exception", e.toString())
        } finally {
            try {
                `is`?.close()
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
            }
        }
        /*
        Tell the Handler object to queue the UI activity on the main thread
        */
        handler.post(Runnable {
            /* Allow back navigation again
			 */
            storePreference!!.putString("buttonAction", "1")
            // "buttonAction" is reset before this check, so back navigation is unlocked even if
            // the screen has already closed; only the UI work is skipped.
            if (activity.isFinishing || activity.isDestroyed) return@Runnable
            // Success with items binds the list, success with none shows a plain alert, and either
            // error shows the alert that finishes the activity.
            if (result != "JSONException") {
                if (result != "Exception") {
                    if (!listProductDetail!!.isEmpty()) {

                        mAdapter = BenefitListAdapter(activity, listProductDetail)
                        list.adapter = mAdapter

                        list.isClickable = true
                        // Item click listener opens the partner details.
                        list.onItemClickListener = object : AdapterView.OnItemClickListener {
                            override fun onItemClick(l: AdapterView<*>?, v: View?, position: Int, id: Long) {

                                // Getting the selected item from the adapter.
                                val item: BenefitHelper = mAdapter!!.getItem(position)!!
                                val header =
                                    item.partner_name
                                val title = item.title
                                val details = item.details
                                val address = item.address!!
                                val mobileno = item.mobileNo
                                val percentage =
                                    item.discountPercentage
                                val url = item.url
                                val todate = item.toDate
                                val fromdate =
                                    item.fromDate
                                // The key names here are what DiscountPartnerDetailActivity
                                // receives through putExtras in the callback that getProduct
                                // supplies.
                                val bundle = Bundle()
                                bundle.putString("title", title)
                                bundle.putString("details", details)
                                bundle.putString("header", header)
                                bundle.putString("address", address)
                                bundle.putString("mobileno", mobileno)
                                bundle.putString("percentage", percentage)
                                bundle.putString("url", url)
                                bundle.putString("todate", todate)
                                bundle.putString("fromdate", fromdate)
                                // Runs on the main thread inside the click listener, so the
                                // callback can start the detail activity directly.
                                onListClick(bundle)
                            }
                        }

                    } else {
                        alert.showAlertDialog(activity, "Attention!", "No product available yet.", false)
                    }
                } else {
                    alert.showAlertDialogFinish(activity, "Attention!", "No item Found", "Ok", false)
                }
            } else {
                alert.showAlertDialogFinish(activity, "Attention!", "No item Found", "Ok", false)
            }
        })
    }
}

    fun buttonClickEvent(){
        // This button only finishes the screen, so it skips the loading check and dashboard
        // navigation that onBackPressed performs.
        mBinding.topBar.back.setOnClickListener {
            finish()
        }
    }


    override fun onBackPressed() {
        // Set in both branches, so the bottom menu selection becomes home even when leaving is
        // refused.
        StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home

        // Leaving is blocked only while "buttonAction" is not "1" and the device is online; when
        // offline, back works even during a load.
        if (storePreference!!.getString("buttonAction") != "1" &&
            internetDetector!!.isConnectedToInternet()
        ) {
            Toast.makeText(
                applicationContext,
                "Please wait while content is loading", Toast.LENGTH_LONG
            ).show()
        } else {
            val i: Intent = Intent(applicationContext, DashboardActivity::class.java)
            // These flags clear the task, so the dashboard starts as a new root and the EXIT extra
            // goes with it.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("EXIT", true)
            startActivity(i)
            finish()
        }
    }

override fun onResume() {
    super.onResume()
    // Makes the same session call as onUserInteraction, so it also runs when the user returns to
    // the screen without touching it.
    alert.sessionOut(applicationContext)
}

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }
}
