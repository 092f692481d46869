/*
 * Shows the statement and certificate menu as a grid of five fixed entries and opens
 * StatementCertificateDownloadActivity for the tapped entry. That launch carries a "type" extra
 * chosen per entry and the entry name as "title". onCreate inflates the layout, then
 * initializeComponent creates the helper objects, then populateList builds and attaches the grid.
 * Every launch first passes a connectivity check, and the credit card entry also needs a stored
 * client id. onResume and onUserInteraction both call sessionOut on the shared alert manager.
 */
package com.zenneto.cbbl.activity.statement_certificate

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.zenneto.cbbl.R
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityStatementCertificateHomeBinding
import com.zenneto.cbbl.model.ModelCardList

import java.util.ArrayList

class StatementCertificateHomeActivity : AppCompatActivity(),
    StatementCertificateAdapter.MyItemClick {
    var database: UserSingleTonDatabase? = null
    var handler: Handler? = null
    private lateinit var mBinding: ActivityStatementCertificateHomeBinding
    var httpsClients: HttpsClientsClass? = null
    var alert = AlertDialogManager()
    var internetDetector: InternetConnectionDetector? = null
    var storePreference: SharedPreferencesClass? = null

    private val title = "Statement & Certificate"
    val title_2: String
        get() = title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(
            this@StatementCertificateHomeActivity,
            R.layout.activity_statement_certificate_home
        )

        // initializeComponent has to run before any tap because onItemClick dereferences
        // internetDetector and storePreference with !!; the grid only becomes clickable in
        // populateList, which runs afterwards.
        initializeComponent()
        populateList()
    }

    fun initializeComponent() {
        mBinding.topBar.title.text = title
        database = UserSingleTonDatabase.getInstance()
        // The no-argument Handler binds to the calling thread's looper, which here is the main
        // thread because onCreate runs on it.
        handler = Handler()
        httpsClients = HttpsClientsClass()
        internetDetector = InternetConnectionDetector(this@StatementCertificateHomeActivity)
        storePreference = SharedPreferencesClass(this@StatementCertificateHomeActivity)

        mBinding.topBar.back.setOnClickListener { onBackPressed() }

    }

    /**
     * The label strings here are also the keys matched in onItemClick, so renaming one without
     * renaming its branch leaves that entry doing nothing when tapped, because the when has no
     * else.
     */
    private fun populateList() {
        val models = ArrayList<ModelCardList>()

        models.add(
            ModelCardList(
                R.drawable.account_statment,
                "Account Statement"
            )
        )

        models.add(
            ModelCardList(
                R.drawable.credit_card_statement,
                "Credit Card Statement"
            )
        )

        models.add(
            ModelCardList(
                R.drawable.tax, "Tax Certificate"
            )
        )
        models.add(
            ModelCardList(R.drawable.account_balance_certificate, "Balance Certificate")
        )
        models.add(
            ModelCardList(R.drawable.account_certificate_download, "Account Certificate")
        )

        val adapter = StatementCertificateAdapter(
            this@StatementCertificateHomeActivity,
            models,
            this@StatementCertificateHomeActivity
        )

        mBinding.recyclerView.adapter = adapter
        // With a span count of 3, the five entries fill one row of three and a second row of two.
        mBinding.recyclerView.layoutManager =
            GridLayoutManager(this@StatementCertificateHomeActivity, 3)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // sessionOut runs on every resume and, through onUserInteraction, on every touch or key
        // event sent to this activity, so it is called very often.
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }

    override fun onItemClick(model: ModelCardList) {


        // Selection goes by display name, and a name that matches no branch is ignored silently.
        when (model.cardName)
        {
            "Account Statement"->{
                // The detector is given the alert manager and returns whether a connection exists;
                // the download screen opens only when it does.
                if (internetDetector!!.isConnectedToInternet(this, alert)){
                    val intent = Intent(this,StatementCertificateDownloadActivity::class.java)
                    intent.putExtra("type","Statement")
                    intent.putExtra("title",model.cardName)
                    startActivity(intent)
                }
            }
            "Credit Card Statement" -> {
                // A card is taken to be present unless the stored clientId equals the text "null";
                // in that case an alert asks the user to add a card and nothing is launched.
                if (storePreference!!.getString("clientId") != "null") {
                    if (internetDetector!!.isConnectedToInternet(this, alert)){
                        val intent = Intent(this,StatementCertificateDownloadActivity::class.java)
                        intent.putExtra("type","credit_card_statement")
                        intent.putExtra("title",model.cardName)
                        startActivity(intent)                    }
                } else {
                    alert.showAlertDialog(
                        this,
                        getString(R.string.errorHeader),
                        "You have no Card yet. Please add your Card", false
                    )
                }
            }
            "Tax Certificate"->{
                if (internetDetector!!.isConnectedToInternet(this, alert)){
                    val intent = Intent(this,StatementCertificateDownloadActivity::class.java)
                    intent.putExtra("type","tax")
                    intent.putExtra("title",model.cardName)
                    startActivity(intent)                    }
            }
            "Balance Certificate"->{
                if (internetDetector!!.isConnectedToInternet(this, alert)){
                    val intent = Intent(this,StatementCertificateDownloadActivity::class.java)
                    intent.putExtra("type","balance")
                    intent.putExtra("title",model.cardName)
                    startActivity(intent)                    }
            }
            "Account Certificate"->{
                // This follows the same pattern as Account Statement and differs only in the
                // "type" extra it sends, here "account".
                if (internetDetector!!.isConnectedToInternet(this, alert)){
                    val intent = Intent(this,StatementCertificateDownloadActivity::class.java)
                    intent.putExtra("type","account")
                    intent.putExtra("title",model.cardName)
                    startActivity(intent)                    }
            }
        }
    }
}
