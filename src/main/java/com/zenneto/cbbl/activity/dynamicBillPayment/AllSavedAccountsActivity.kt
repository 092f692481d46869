/*
 * Lists the user's registered billers for either the bill payment or the value added service
 * module, and lets the user pay or delete one. onCreate reads module_name, sets the title and
 * calls getRegisteredBiller. That method posts the module to the server and fills two parallel
 * lists, billerList and billerInfo, one entry each per biller at the same index, then hands both
 * to a new BillerBeneficiaryAdapter. Row taps come back through onClick, which confirms, deletes
 * and reloads, and through onClickPayment, which copies the chosen biller into Configuration and
 * opens DynamicBillPayment. Every resume and every user interaction calls alert.sessionOut.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.dynamicBillPayment.adapter.BillerBeneficiaryAdapter
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.databinding.ActivityAllSavedAccountsBinding
import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONArray
import org.json.JSONObject

/**
 * As the adapter's RecyclerItemObjListener, this activity has onClick and onClickPayment invoked
 * from list rows.
 */
class AllSavedAccountsActivity : AppCompatActivity(), BillerBeneficiaryAdapter.RecyclerItemObjListener {
    private lateinit var mBinding:ActivityAllSavedAccountsBinding
    /**
     * Rebuilt from scratch on every load and kept index-aligned with billerInfo, because setData
     * receives both lists.
     */
    var billerList: ArrayList<BillerModModel> = arrayListOf()
    var billerInfo: ArrayList<BillerRegisterInfo> = ArrayList<BillerRegisterInfo>()
    val KEY_BILLER_REGISTER = "billerInfo"
    val KEY_BILLER_ID = "billerId"
    val KEY_BILLER_NAME = "billerName"
    val KEY_BILL_TYPE = "billTypeInfo"
    val KEY_BILLTYPE_CODE = "billTypecode"
    val KEY_BILLTYPE_NAME = "billTypeName"
    /**
     * The parser reads the biller type code with this key, "billTypeCode". It does not use
     * KEY_BILLTYPE_CODE, whose value differs only in letter case.
     */
    val KEY_BILLER_TYPE_CODE = "billTypeCode"
    val KEY_BILLER_SUGGESTION = "suggestion"
    val KEY_BILLER_REFERENCE_REGEX = "referenceRegex"
    val KEY_BILLER_REFERENCE_MATCH = "referenceMatch"
    /**
     * Set from the module_name extra in onCreate. It is sent with each load request and forwarded
     * as the module extra when paying.
     */
    var moduleName = ""
    var alert = AlertDialogManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_all_saved_accounts)

        // The !! throws if the starting intent lacks module_name, so every caller must supply it.
        moduleName = intent.getStringExtra("module_name")!!
        // Only the exact value "bp" gets the BP Payment title. Any other module shows Value Added
        // Service.
        if (moduleName == "bp") {
            mBinding.topBar.title.text = "BP Payment"
        } else {
            mBinding.topBar.title.text = "Value Added Service"
        }
        getRegisteredBiller()

        backClick()
    }

    private fun backClick() {
        mBinding.topBar.back.setOnClickListener { onBackPressed() }
    }

    private fun getRegisteredBiller() {
        // Both lists are emptied before the request, so a reload after a delete does not duplicate
        // entries.
        billerList.clear()
        billerInfo.clear()
        val params: MutableList<NameValuePair> = ArrayList(20)
        params.add(BasicNameValuePair("module_name", moduleName))
        val url: String = Configuration.BASE_URL + "api_bills_pay/getRegisteredBillerInfo"
        val getRegisteredBillerInfo = PostRequestWithLoginCred(
            this,
            url,
            params,
            "getregisteredbillerinfo",
            object : PostRequestWithLoginCred.PostResponse {
                override fun getResponse(jsonResponse: String) {
                    Log.e("test", jsonResponse)
                    try {
                        // A missing registeredBillerInfo array or a missing required field throws
                        // and jumps to the catch. Billers added before that point stay in the
                        // lists and are still shown.
                        val jsonObject: JSONObject = JSONObject(jsonResponse)
                        val jsonArray: JSONArray =
                            jsonObject.getJSONArray("registeredBillerInfo")
                        for (i in 0 until jsonArray.length()) {


                            //get json object of this object
                            val j: JSONObject = jsonArray.getJSONObject(i)

                            //get billerId among these
                            val billerId = j.getString(KEY_BILLER_ID)

                            //get billerName among these
                            val billerName = j.getString(KEY_BILLER_NAME)
                            val billerTypeCode = j.getString(KEY_BILLER_TYPE_CODE)
                            val refrenceId = j.getString("referenceNo")
                            val billTypeName = j.getString("billTypeName")

                            var imgLink = ""

                            // logo is optional and falls back to an empty link.
                            imgLink = if (j.has("logo")) {
                                j.getString("logo")
                            } else "";
                            // Defaults to "0" when the flag is absent. onClickPayment treats only
                            // "1" as meaning a beneficiary field is available.
                            var benficiaryAvailable = "0"
                            if (j.has("referenceNumberRequired") && j.getString("referenceNumberRequired") != null) {
                                benficiaryAvailable = j.getString("referenceNumberRequired");
                            }

                            // Optional, and left empty when absent.
                            var billAccount: String = "";
                            if (j.has("billAccount")) {
                                billAccount = j.getString("billAccount");
                            }


                            //create biller register info object and set all values
                            val billerRegisterInfo = BillerRegisterInfo(
                                billerId,
                                billerName,
                                "acc_no",
                                billerTypeCode,
                                "",
                                refrenceId,
                                "",
                                benficiaryAvailable,
                                imgLink,
                                billAccount,
                                billTypeName
                            )


                            //adding new object to list...
                            billerInfo.add(billerRegisterInfo)
                            // Here billAccount and logo reuse the values read above, with the
                            // same "" fallbacks as billerInfo.
                            billerList.add(
                                BillerModModel(
                                    jsonArray.getJSONObject(
                                        i
                                    ).getString("billerRegisterId"),
                                    billAccount,
                                    jsonArray.getJSONObject(i).getString("name"),
                                    imgLink,
                                    jsonArray.getJSONObject(i).getString("billerName"),
                                    jsonArray.getJSONObject(i).getString("referenceNo")
                                )
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e("test", e.toString())
                        // Hides the progress state when parsing fails partway.
                        hideProgress()
                    }
                    // Runs after both success and a parse failure. A failed parse therefore still
                    // shows whatever was read, possibly nothing.
                    showBeneficiaryList()
                }

                // A load error shows the warning in a dialog that cannot be cancelled, and
                // confirming it closes this screen.
                override fun getErrorResponse(warning: String, reason: String) {
                    val sweetAlertDialog =
                        SweetAlertDialog(this@AllSavedAccountsActivity, SweetAlertDialog.WARNING_TYPE)
                    sweetAlertDialog.setTitleText("Attention").setContentText("<p>$warning</p>")
                        .setConfirmText("OK").setConfirmClickListener { sweetAlertDialog1 ->
                            finish()
                            sweetAlertDialog1.dismiss()
                        }.setCancelable(false)
                    sweetAlertDialog.show()
                }

                override fun showProgressbar() {
                    showProgress()
                }

                override fun hideProgressbar() {
                    hideProgress()
                }
            })
    }

    private fun showBeneficiaryList() {
        // A new adapter is built on each load, with this activity as both context and click
        // listener.
        val adapter = BillerBeneficiaryAdapter(this, this)
        adapter.setData(billerList, billerInfo)
        mBinding.billsPayBeneficiary.layoutManager = LinearLayoutManager(this)
        mBinding.billsPayBeneficiary.adapter = adapter
    }

    /**
     * Deletion happens only after the user confirms. Cancel just dismisses the dialog.
     */
    private fun handleBillerClick(billerModModel: BillerModModel) {
        SweetAlertDialog(this,SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Attention!")
            .setContentText(("<p>Do you want to delete this beneficiary</p>"))
            .setConfirmText("Ok")
            .setConfirmClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismiss()
                postDeleteBeneficiary(billerModModel)
            }
            .setCancelText("Cancel")
            .setCancelClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismiss()
            }.show()
    }

    private fun showProgress() {
        InternetConnectionDetector.uiInvisible(this)
    }

    private fun hideProgress() {
        InternetConnectionDetector.uiVisible(this)
    }

    /**
     * Sends the row's registerID to the delete endpoint. On any success response the list is
     * reloaded from the server instead of being edited locally, and the response body is ignored.
     */
    fun postDeleteBeneficiary(billerModModel: BillerModModel) {
        val params: MutableList<NameValuePair> = ArrayList(20)
        params.add(BasicNameValuePair("biller_register_id", billerModModel.registerID))

        val url: String = Configuration.BASE_URL + "api_bills_pay/deleteBillerRegister"

        val postRequestWithLoginkey = PostRequestWithLoginCred(
            this, url, params, "beneficiaryDelete",
            object : PostRequestWithLoginCred.PostResponse {
                override fun getResponse(jsonResponse: String) {
                    getRegisteredBiller()
                }

                // Unlike the load error, this dialog leaves the activity open, so the current list
                // stays usable.
                override fun getErrorResponse(warning: String, reason: String) {
                    SweetAlertDialog(this@AllSavedAccountsActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Attention").setContentText("<p>$warning</p>")
                        .setConfirmText("OK").show()
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@AllSavedAccountsActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@AllSavedAccountsActivity)
                }

            })
    }

    override fun onClick(billerModModel: BillerModModel) {
        handleBillerClick(billerModModel)
    }

    /**
     * Each payment tap overwrites the global Configuration fields before DynamicBillPayment
     * starts, so they describe the last biller tapped. beneficiaryField becomes true only when the
     * flag is exactly "1", and referenceNo comes from the adapter rather than from item.
     */
    override fun onClickPayment(item: BillerRegisterInfo, referenceNo: String) {
        Configuration.billerId = item.getBillerId()
        Configuration.beneficiaryField = item.getBeneficiaryAvailable() == "1"
        Configuration.bill_field_type = item.getBillerSuggestion()
        Configuration.biller_typecode = item.getBillerTypeCode()
        Configuration.biller_name = item.getBillerName()
        Configuration.biller_beneficiary_available = item.getBeneficiaryAvailable()
        Configuration.bill_account = item.getBillAccount()
        Configuration.biller_image_url = item.getImgLink()
        Configuration.biller_reference_number = referenceNo;
        // The module name is forwarded under the key "module", not "module_name".
        val intent = Intent(this, DynamicBillPayment::class.java).putExtra("module", moduleName)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // sessionOut runs each time the screen resumes.
        alert.sessionOut(applicationContext)
    }

    /**
     * Android calls this for key, touch and trackball events dispatched to the activity, so
     * sessionOut runs again on each interaction.
     */
    public override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }


}
