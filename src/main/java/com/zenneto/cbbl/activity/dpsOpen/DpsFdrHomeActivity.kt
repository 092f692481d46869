/*
 * Shows the DPS & FDR menu: two labelled tiles in a two-column grid, shown through
 * StatementCertificateAdapter, which reports taps to onItemClick. Each tap opens either
 * OpenDpsActivity or OpenFdrActivity. The setup mirrors the card-service screen: bind the layout,
 * initialize helpers, then build the tile list.
 */
package com.zenneto.cbbl.activity.dpsOpen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.statement_certificate.StatementCertificateAdapter
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityDpsFdrHomeBinding
import com.zenneto.cbbl.model.ModelCardList

class DpsFdrHomeActivity : AppCompatActivity(), StatementCertificateAdapter.MyItemClick {
    var handler: Handler? = null
    var httpsClients: HttpsClientsClass? = null
    var database: UserSingleTonDatabase? = null
    var alert = AlertDialogManager()
    var internetDetector: InternetConnectionDetector? = null
    var storePreference: SharedPreferencesClass? = null
    private val title = "DPS & FDR"
    private lateinit var mBinding: ActivityDpsFdrHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before initializeComponent and populateList, both of which read
        // the lateinit mBinding.
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_dps_fdr_home
        )
        initializeComponent()
        populateList()
    }
    fun initializeComponent(){
        mBinding.topBar.title.text = title
        database = UserSingleTonDatabase.getInstance()
        handler = Handler()
        httpsClients = HttpsClientsClass()
        internetDetector = InternetConnectionDetector(this@DpsFdrHomeActivity)
        storePreference = SharedPreferencesClass(this@DpsFdrHomeActivity)
        mBinding.topBar.back.setOnClickListener { view: View? -> onBackPressed() }
    }

    /**
     * The labels are also the keys onItemClick matches on, so a label changed here must be changed
     * in the matching branch too.
     */
    private fun populateList() {
        val arrayList: MutableList<ModelCardList> = ArrayList()
        arrayList.add(ModelCardList(R.drawable.dps, "Monthly DPS"))
        arrayList.add(ModelCardList(R.drawable.fdr, "FDR"))
        val adapter = StatementCertificateAdapter(
            this@DpsFdrHomeActivity,
            arrayList, this
        )
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager =
            GridLayoutManager(this@DpsFdrHomeActivity, 2)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // sessionOut runs on every resume and every user interaction, as on the card-service
        // screen.
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }

    fun getTitle_2(): String {
        return title
    }

    override fun onItemClick(model: ModelCardList) {
        // The labels are matched by exact text; a label that matches neither branch is ignored,
        // since there is no else branch and the tap then does nothing.
        when (model.cardName) {
            "Monthly DPS" -> {
                startActivity(Intent(this@DpsFdrHomeActivity, OpenDpsActivity::class.java))
            }
            "FDR" -> {
                startActivity(Intent(this@DpsFdrHomeActivity, OpenFdrActivity::class.java))

            }
        }
    }
}
