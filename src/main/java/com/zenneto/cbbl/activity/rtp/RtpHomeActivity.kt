/*
 * Shows the request-to-pay home screen as a three-column grid of four tiles and sends each tile
 * tap to its own screen. onCreate binds the layout and then runs initializeComponent, which sets
 * the title, builds the helper objects and wires the back arrow. Only after that does populateList
 * build the grid, so the helpers exist before any tap can reach onClick. The adapter reports taps
 * back through this activity's ClickListener implementation, keyed by tile position. Both onResume
 * and onUserInteraction call alert.sessionOut with the application context.
 */
package com.zenneto.cbbl.activity.rtp

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryAddActivity
import com.zenneto.cbbl.adapters.creditCardAdapter.CommonBillFundMFSItemListAdapter
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityRtpHomeBinding
import com.zenneto.cbbl.interfaces.ClickListener
import com.zenneto.cbbl.model.ModelCardList

class RtpHomeActivity : AppCompatActivity(), ClickListener {
    private lateinit var mBinding: ActivityRtpHomeBinding
    var database: UserSingleTonDatabase? = null
    var handler: Handler? = null
    var internetDetector: InternetConnectionDetector? = null
    var storePreference: SharedPreferencesClass? = null
    var alert = AlertDialogManager()
    var httpsClients: HttpsClientsClass? = null
    val title = "Request to Pay"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rtp_home)
        // This call must come before populateList and before any tap, because onClick dereferences
        // internetDetector and storePreference with !!, which would throw while they are still
        // null.
        initializeComponent()
        populateList()
    }

    fun initializeComponent() {
        mBinding.topBar.title.text = title
        database = UserSingleTonDatabase.getInstance()
        handler = Handler()
        httpsClients = HttpsClientsClass()
        internetDetector = InternetConnectionDetector(this)
        storePreference = SharedPreferencesClass(this)

        // Back Button Click
        mBinding.topBar.back.setOnClickListener {
            // The back arrow goes through onBackPressed, so it follows the same path as the system
            // back key.
            this.onBackPressed()
        }
    }

    private fun populateList() {
        val images = intArrayOf(
            R.drawable.request_money,
            R.drawable.money_sent,
            R.drawable.money_receive,
            R.drawable.tuition_benficiary_add
        )
        val names = arrayOf("Request Money", "Accept Request", "Request Sent", "Add Beneficiary")

        val list = ArrayList<ModelCardList>()

        // Loops over images.indices, so names must have at least as many entries as images. A
        // shorter names array throws on the missing index, and a longer one has its extra names
        // dropped.
        for (i in images.indices) {
            val model = ModelCardList(images[i], names[i])
            list.add(model)
        }
        val adapter = CommonBillFundMFSItemListAdapter(this, list)
        adapter.setClickListener(this)
        mBinding.recyclerView.adapter = adapter
        // With 3 spans, the four tiles lay out as three on the first row and one on the second.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }

    /**
     * position is the tile's index in the list built by populateList: 0 Request Money, 1 Accept
     * Request, 2 Request Sent, 3 Add Beneficiary. Any other position does nothing.
     */
    override fun onClick(view: View?, position: Int, title: String?) {
        when (position) {
            0 -> {
                // Only the Request Money tile checks connectivity and the stored cfId. When
                // isConnectedToInternet returns false, no screen opens from this branch.
                if (internetDetector!!.isConnectedToInternet(this, alert)) {
                    // Compares against the literal text "null", not a Kotlin null. When they
                    // match, the nocasaaccount error dialog is shown instead of opening
                    // RtpRequestActivity.
                    if (storePreference!!.getString("cfId") != "null") {
                        startActivity(Intent(this, RtpRequestActivity::class.java))
                    } else {
                        alert.showAlertDialog(
                            this,
                            getString(R.string.errorHeader),
                            getString(R.string.nocasaaccount),
                            false
                        )
                    }
                }
            }
            1 -> {
                startActivity(Intent(this, RtpRequestReceiveActivity::class.java))
            }
            2 -> {
                startActivity(Intent(this, RtpRequestSentActivity::class.java))
            }
            3 -> {
                // Passes three extras: the beneficiary type cbblAc, an isOnlyRtp flag set to true,
                // and the header text for the add screen.
                val intent = Intent(this, FundBeneficiaryAddActivity::class.java).apply {
                    putExtra("beneficiary_type", "cbblAc")
                    putExtra("isOnlyRtp", true)
                    putExtra("header_text", "CBBPLC A/C Beneficiary Add")
                }
                startActivity(intent)
            }
        }
    }
}
