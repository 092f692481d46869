/*
 * Shows the card-service menu: a grid of five labelled tiles built from ModelCardList items and
 * shown through StatementCertificateAdapter, which reports taps back to onItemClick. The tap
 * handler dispatches on the tile's text label: PIN setup, an add-card dialog, or a "coming soon"
 * alert for the rest. The add-card dialog reads the first UserGeneralInfo entry from the shared
 * UserSingleTonDatabase to decide which options to hide. Each chosen option opens
 * AddAccountCardInputActivity with extras naming the card type. onCreate must bind the layout
 * before initializeComponent, and initializeComponent must run before any tap can open the dialog.
 */
package com.zenneto.cbbl.activity.cardService

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.myAccountCardAndStatement.addAccountCard.AddAccountCardInputActivity
import com.zenneto.cbbl.activity.statement_certificate.StatementCertificateAdapter
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.databinding.ActivityCardServiceBinding
import com.zenneto.cbbl.model.ModelCardList
import com.zenneto.cbbl.model.UserGeneralInfo

/**
 * Implements StatementCertificateAdapter.MyItemClick so the adapter created in populateList, which
 * receives this activity as its listener, can call onItemClick for a tapped tile.
 */
class CardServiceHomeActivity : AppCompatActivity(), StatementCertificateAdapter.MyItemClick {
    var handler: Handler? = null
    var httpsClients: HttpsClientsClass? = null
    var database: UserSingleTonDatabase? = null
    var alert = AlertDialogManager()
    var internetDetector: InternetConnectionDetector? = null
    var storePreference: SharedPreferencesClass? = null
    private val title = "Card Service"
    /**
     * Holds the add-card dialog while it is shown so onDestroy can dismiss it; a dialog still
     * showing when its activity is destroyed leaks its window.
     */
    private var dialog: AlertDialog? = null
    private lateinit var mBinding: ActivityCardServiceBinding
    /**
     * Starts empty and is replaced in initializeComponent with the database's general-info list;
     * addAccCard reads index 0, so it expects at least one entry.
     */
    var tempGeneralList=ArrayList<UserGeneralInfo>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here, first: initializeComponent and populateList both use
        // the lateinit mBinding, and reading it earlier throws
        // UninitializedPropertyAccessException.
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_card_service
        )
        initializeComponent()
        populateList()
    }
    fun initializeComponent(){
        mBinding.topBar.title.text = title
        database = UserSingleTonDatabase.getInstance()
        handler = Handler()
        httpsClients = HttpsClientsClass()
        internetDetector = InternetConnectionDetector(this@CardServiceHomeActivity)
        storePreference = SharedPreferencesClass(this@CardServiceHomeActivity)
        mBinding.topBar.back.setOnClickListener { view: View? -> onBackPressed() }
        tempGeneralList = database!!.userGeneralInfoList
    }

    /**
     * The label strings double as dispatch keys: onItemClick matches them by exact text, so
     * renaming a label here without changing the matching branch sends that tile to the "coming
     * soon" alert.
     */
    private fun populateList() {
        val arrayList: MutableList<ModelCardList> = ArrayList()
        arrayList.add(ModelCardList(R.drawable.add_card, "Card Add"))
        arrayList.add(ModelCardList(R.drawable.card_pin_reset, "PIN Set"))
        arrayList.add(ModelCardList(R.drawable.card_active, "Card Active"))
        arrayList.add(ModelCardList(R.drawable.card_block, "Card Block"))
        arrayList.add(ModelCardList(R.drawable.card_info, "Card Info"))
        val adapter = StatementCertificateAdapter(
            this@CardServiceHomeActivity,
            arrayList, this
        )
        mBinding.recyclerView.adapter = adapter
        // Three columns place the five tiles as two rows, three on the first and two on the
        // second.
        mBinding.recyclerView.layoutManager =
            GridLayoutManager(this@CardServiceHomeActivity, 3)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * sessionOut is called on every resume and, below, on every user interaction, so both
     * returning to the screen and each touch or key event go through it.
     */
    override fun onResume() {
        super.onResume()
        alert.sessionOut(applicationContext)
    }

    /**
     * Android calls this for each key, touch or trackball event delivered to the activity.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }

    fun getTitle_2(): String {
        return title
    }

    /**
     * Only "PIN Set" and "Card Add" have their own actions; any other label, including "Card
     * Active", "Card Block" and "Card Info", shows the coming-soon alert.
     */
    override fun onItemClick(model: ModelCardList) {
        when (model.cardName) {
            "PIN Set" -> {
                // The alert is shown only when all three stored ids equal the text "null"; if even
                // one of clientId, prepaidId or debitId holds another value, the flow goes on to
                // the connectivity check.
                if (storePreference!!.getString("clientId") == "null"
                    && storePreference!!.getString("prepaidId") == "null" && storePreference!!.getString("debitId") == "null") {
                    alert.showAlertDialog(this@CardServiceHomeActivity,getString(R.string.errorHeader),"You have no Card yet. Please add your Card",false)
                }else{
                    // CardPinSetActivity starts only if the connectivity check passes; the
                    // detector gets the alert manager, so any message about a missing connection
                    // comes from that call.
                    if (internetDetector!!.isConnectedToInternet(this@CardServiceHomeActivity,alert)) {
                        startActivity(Intent(this@CardServiceHomeActivity, CardPinSetActivity::class.java))
                    }
                }
            }
            "Card Add" -> {
                addAccCard()
            }
            else -> {
                alert.showAlertDialog(this@CardServiceHomeActivity,getString(R.string.errorHeader), getString(R.string.coming_soon_caps),false)
            }
        }
    }

    /**
     * Builds a non-cancelable dialog whose only way out is the close button or one of the card
     * options, each of which dismisses it.
     */
    private  fun addAccCard(){
        val layoutInflater = layoutInflater
        //inflate the view used as the dialog content
        val mainView = layoutInflater.inflate(R.layout.action_dialog_add_account_card, null, false)

        //create alertDialogBuilder to show dialog
        val alertDialogBuilder = AlertDialog.Builder(this@CardServiceHomeActivity)

        //make dialog not cancelable
        alertDialogBuilder.setCancelable(false)

        //add dialog view with dialog builder
        alertDialogBuilder.setView(mainView)
        // show() builds and displays the dialog at once and returns it, so later lookups and
        // listeners act on a dialog already on screen.
        dialog = alertDialogBuilder.show()
        dialog!!.window!!.setBackgroundDrawableResource(R.color.trans)
        if (tempGeneralList[0].cfId != "null"){
            mainView.findViewById<View>(R.id.account).visibility= View.GONE
        }
        // For example, if the first entry's clientId is anything other than the text "null", the
        // credit option is hidden and only prepaid and debit remain.
        if (tempGeneralList[0].clientId != "null"){
            mainView.findViewById<View>(R.id.credit).visibility=View.GONE
        }
        mainView.findViewById<View>(R.id.close).setOnClickListener { dialog!!.dismiss() }
        mainView.findViewById<View>(R.id.account).visibility=View.GONE
        // The credit, prepaid and debit handlers differ only in their two extras: a display label
        // under "addWith" and a key under "addWithDes".
        mainView.findViewById<View>(R.id.credit).setOnClickListener {
            val intent = Intent(applicationContext, AddAccountCardInputActivity::class.java)
            intent.putExtra("addWith", "Credit Card")
            intent.putExtra("addWithDes", "credit_card")
            // The dialog is dismissed before the next activity starts, so it is not left showing
            // behind it.
            dialog!!.dismiss()
            startActivity(intent)
        }
        mainView.findViewById<View>(R.id.prepaid).setOnClickListener {
            val intent = Intent(applicationContext, AddAccountCardInputActivity::class.java)
            intent.putExtra("addWith", "Prepaid Card")
            intent.putExtra("addWithDes", "prepaid_card")
            dialog!!.dismiss()
            startActivity(intent)
        }
        mainView.findViewById<View>(R.id.debitId).setOnClickListener {
            val intent = Intent(applicationContext, AddAccountCardInputActivity::class.java)
            intent.putExtra("addWith", "Debit Card")
            intent.putExtra("addWithDes", "debit_card")
            dialog!!.dismiss()
            startActivity(intent)
        }
        // The dps option is hidden every time this dialog opens, whatever the user data says.
        mainView.findViewById<View>(R.id.dps).visibility=View.GONE
    }
}
