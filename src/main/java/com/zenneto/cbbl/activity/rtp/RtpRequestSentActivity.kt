/*
 * Fetches the outgoing request-to-pay list from the server and shows it as a vertical list. init
 * binds the title and back arrow and then calls getRtpRequest, which posts type=outgoing to the
 * get_rtp_request endpoint through PostRequestWithLoginCred. Its callback parses the JSON array
 * into ModelRtp rows, each tagged "outgoing". Only after that does it attach a new RtpAdapter with
 * a LinearLayoutManager, so the list stays empty until a response parses successfully. Parse
 * failures and server errors both end in the same error dialog, and the activity also acts as the
 * adapter's item-click handler, which does nothing.
 */
package com.zenneto.cbbl.activity.rtp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.rtp.RtpAdapter.RtpAdapter
import com.zenneto.cbbl.activity.rtp.data.ModelRtp
import com.zenneto.cbbl.activity.tuitionFees.EfPostReqWithUserCredHTTP
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityRtpRequestSentBinding
import com.zenneto.cbbl.model.UserGeneralInfo
import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RtpRequestSentActivity : AppCompatActivity(), RtpAdapter.MyItemClick {
    private lateinit var mBinding: ActivityRtpRequestSentBinding

    val title = "Request Sent"
    var alert = AlertDialogManager()
    var accId: String? = null
    var accName: String? = null
    var accNo: String? = null
    var accType: String? = null
    var toAccNo: String? = null
    var fromAccNo: String? = null
    var rtpId: String? = null
    var type: String? = null
    var database: UserSingleTonDatabase? = null
    var storePreference: SharedPreferencesClass? = null
    var internetDetector: InternetConnectionDetector? = null
    var jObj: JSONObject? = null
    var tempGeneralList = ArrayList<UserGeneralInfo>()
    var beneficiaryName: String? = null
    private var currentBalance: String? = null
    var efPostReqWithUserCredHTTP: EfPostReqWithUserCredHTTP? = null
    var isFromCardAccount: String? = null
    var otpType = "inter_bank_transfer"
    private var authenticationMode = ""
    var otpChannel: String? = null
    var otpId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rtp_request_sent)
        init()
    }

    private fun init() {
        mBinding.topBar.title.text = title
        database = UserSingleTonDatabase.getInstance()
        storePreference = SharedPreferencesClass(this)
        internetDetector = InternetConnectionDetector(this)

        // Back Button Click
        mBinding.topBar.back.setOnClickListener {
            finish()
        }
        // The request starts each time the activity is created, so every new instance fetches the
        // list again.
        getRtpRequest()
    }

    private fun getRtpRequest() {
        val mURL = Configuration.BASE_URL + "fund_transfer/get_rtp_request"
        val namevaluepair = ArrayList<NameValuePair>(20)
        // This is the only form field posted. Its value, outgoing, is the same tag later stored as
        // the first ModelRtp argument.
        namevaluepair.add(BasicNameValuePair("type", "outgoing"))
        PostRequestWithLoginCred(
            this@RtpRequestSentActivity,
            mURL,
            namevaluepair,
            object : PostRequestWithLoginCred.PostResponse {
                // showProgressbar and hideProgressbar map onto
                // InternetConnectionDetector.uiInvisible and uiVisible for this activity.
                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@RtpRequestSentActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@RtpRequestSentActivity)
                }

                override fun getResponse(jsonResponse: String) {

                    try {
                        val modelRtp = ArrayList<ModelRtp>()
                        // The response body must be a top-level JSON array; an object or plain
                        // text throws JSONException here and falls through to the error dialog. An
                        // empty array yields an empty list with no message.
                        val jsonArray = JSONArray(jsonResponse)

                        for (i in 0 until jsonArray.length()) {
                            val object1 = jsonArray.getJSONObject(i)
                            // getString throws when a key is missing. One entry lacking any of
                            // these eight keys aborts the whole parse, and no rows are shown, not
                            // even those already read.
                            val rtpId = object1.getString("rtpId")
                            val mFromAccNo = object1.getString("fromAccNo")
                            val mToAccNo = object1.getString("toAccNo")
                            val senderName = object1.getString("senderName")
                            val amount = object1.getString("amount")
                            // The userName value is held in the local named reason and passed as
                            // the twelfth ModelRtp argument. The status value is held in
                            // responseQr and passed as the tenth.
                            val reason = object1.getString("userName")
                            val rtpNarration = object1.getString("rtpNarration")
                            val responseQr = object1.getString("status")

                            // Arguments are positional and follow ModelRtp's constructor order.
                            // Fields this response does not carry are passed as "".
                            val model = ModelRtp(
                                "outgoing", rtpId, "", "",
                                mFromAccNo, mToAccNo, amount, "", rtpNarration,
                                responseQr, "", reason, senderName
                            )
                            modelRtp.add(model)
                        }

                        // A fresh adapter is built on every successful response, so the list is
                        // replaced rather than appended. Passing the activity as the third
                        // argument routes item clicks to onItemClick.
                        val adapter =
                            RtpAdapter(this@RtpRequestSentActivity, modelRtp, this@RtpRequestSentActivity)
                        mBinding.recycleViewRtpList.adapter = adapter
                        val linearLayoutManager = LinearLayoutManager(this@RtpRequestSentActivity)
                        mBinding.recycleViewRtpList.layoutManager = linearLayoutManager
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        alertDialogProcessing("Could not load the request list. Please try again.")
                    }
                }

                // This path calls uiVisible itself before showing responseError in the dialog.
                override fun getErrorResponse(
                    responseError: String,
                    responseMessage: String
                ) {
                    InternetConnectionDetector.uiVisible(this@RtpRequestSentActivity)
                    alertDialogProcessing(responseError)
                }
            })
    }

    /**
     * sessionOut is called on resume and again on every user interaction, the same pattern as
     * RtpHomeActivity.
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
     * Every error in this activity uses the errorHeader title and passes false as the last
     * argument of showAlertDialog.
     */
    private fun alertDialogProcessing(msg: String) {
        alert.showAlertDialog(this, getString(R.string.errorHeader), msg, false)
    }

    // Sent requests take no action on click.
    override fun onItemClick(model: ModelRtp) {
    }
}
