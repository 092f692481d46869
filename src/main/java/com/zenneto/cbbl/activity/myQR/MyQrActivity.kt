/*
 * Shows the user's accounts in a selectable list next to a QR code for the chosen account, with a
 * logo in the centre. Accounts come from the shared UserSingleTonDatabase. Every onItemClick from
 * the adapter regenerates the QR from the string it receives, so after a tap the code shows the
 * last string reported, which is the account number. Each resume and each user interaction calls
 * sessionOut on AlertDialogManager, and going back is held off while content may still be loading.
 */
package com.zenneto.cbbl.activity.myQR

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenneto.cbbl.R
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase
import com.zenneto.cbbl.configurationAndSettings.generateQRCodeWithLogo
import com.zenneto.cbbl.databinding.ActivityMyQrBinding
import com.zenneto.cbbl.model.UserAccountInfo
import com.zenneto.cbbl.model.UserGeneralInfo

class MyQrActivity : AppCompatActivity() {
    private lateinit var mBinding : ActivityMyQrBinding
    private var dialog: AlertDialog? = null
    var userAccountInfoList = ArrayList<UserAccountInfo>()
    var userGeneralInfoList = ArrayList<UserGeneralInfo>()
    var internetDetector: InternetConnectionDetector? = null
    var alert = AlertDialogManager()
    var storePreference: SharedPreferencesClass? = null
    var database: UserSingleTonDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_qr)
        // init must come first, because populateAccList hands the adapter the list that init reads
        // from the database.
        init()
        populateAccList()
    }

    private fun init() {
        database = UserSingleTonDatabase.getInstance()
        userAccountInfoList = database!!.userAccountInfoList
        userGeneralInfoList = database!!.userGeneralInfoList
        storePreference = SharedPreferencesClass(this)
        internetDetector = InternetConnectionDetector(this)

        mBinding.back.setOnClickListener {
            backButtonPress()
        }
    }

    private fun populateAccList() {
        val adapter1 = AccountListForQrAdapter(this, userAccountInfoList, object: QrListClick {
            // status is ignored, so both "active" and "selected" reports redraw the QR from
            // whatever string arrives.
            override fun onItemClick(position: Int, status: String, accountNo: String) {
                qrGenerate(accountNo)
            }

            override fun onQRClick(position: Int, accountNo: String) {
                println("QR clicked: Position=$position, AccountNo=$accountNo")
            }
        })
        mBinding.recyclerView.adapter = adapter1
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun qrGenerate(accountNo: String) {
        val logoBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.btmenu)
        val qrCodeBitmap = generateQRCodeWithLogo(accountNo, logoBitmap)
        mBinding.imgQR.setImageBitmap(qrCodeBitmap)
    }

    override fun onResume() {
        super.onResume()
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        alert.sessionOut(applicationContext)
    }

    override fun onBackPressed() {
        backButtonPress()
    }

    private fun backButtonPress() {
        // Back is blocked with a toast when the stored buttonAction is anything other than "1",
        // null included, and the device is online. For example, "0" while online shows the toast,
        // while "0" offline, or "1" in either case, goes back.
        if (!(storePreference!!.getString("buttonAction") == "1") && internetDetector!!.isConnectedToInternet) {
            Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show()
        } else {
            super.onBackPressed()
        }
    }
}
