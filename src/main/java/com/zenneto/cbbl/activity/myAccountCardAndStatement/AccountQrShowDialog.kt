/*
 * Shows an account number and a QR code that encodes it, with the bank logo in the centre, in a
 * title-less dialog that fills almost the whole screen over a transparent background. onCreate
 * sets the layout, looks up the views, and wires both the close icon and the confirm button to
 * dismiss the dialog. It then fills in the text and the image. The account number is fixed at
 * construction and is the only input.
 */
package com.zenneto.cbbl.activity.myAccountCardAndStatement

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.zenneto.cbbl.R
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.configurationAndSettings.generateQRCodeWithLogo

import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair

class AccountQrShowDialog(context: Context, accNo: String) : Dialog(
    context
) {
    val accountNo: String = accNo
    val appContext: Context
    var alert = AlertDialogManager()
    /**
     * The view fields stay null until initXml runs in onCreate, and the later !! uses depend on
     * that order.
     */
    var closeBtn: ImageView? = null
    var btn_confirm: Button? = null
    var txtAccNo: TextView? = null
    var imgQR: ImageView? = null

    init {
        appContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_account_qr)

        // Each side is 98% of the screen, truncated: a 1080 x 2340 screen gives 1058 x 2293.
        val contentWidth = (context.resources.displayMetrics.widthPixels * 0.98).toInt()
        val contentHeight = (context.resources.displayMetrics.heightPixels * 0.98).toInt()
        window!!.setLayout(contentWidth, contentHeight)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // initXml must run before initBtn and before the text and image assignments below, because
        // those dereference the looked-up views with !!.
        initXml()
        initBtn()

        txtAccNo!!.text = accountNo
        //---------- Code to generate QR Code with Logo in Center --------
        val logoBitmap: Bitmap =
            BitmapFactory.decodeResource(context.resources, R.drawable.cbbl_logo)
        // The encoded content is the account number as given, with logoBitmap passed in for the
        // centre.
        val qrCodeBitmap = generateQRCodeWithLogo(accountNo, logoBitmap)
        imgQR!!.setImageBitmap(qrCodeBitmap)
    }

    private fun initBtn() {
        // Both controls only dismiss the dialog, and no result is sent back to the caller.
        closeBtn!!.setOnClickListener { dismiss() }
        btn_confirm!!.setOnClickListener { dismiss() }
    }

    private fun initXml() {
        closeBtn = findViewById<ImageView>(R.id.close)
        btn_confirm = findViewById<Button>(R.id.btn_confirm)
        txtAccNo = findViewById<TextView>(R.id.txtAccNo)
        imgQR = findViewById<ImageView>(R.id.imgQR)
    }

    private fun getQRInfoData() {
        val url = "" + Configuration.BASE_URL
        val data = ArrayList<NameValuePair>(20)
        data.add(BasicNameValuePair("accNo", accountNo))
        PostRequestWithLoginCred(appContext, url, data,
            object : PostRequestWithLoginCred.PostResponse {
                override fun getErrorResponse(warning: String, reason: String) {
                    InternetConnectionDetector.uiVisible(appContext)
                    alert.showAlertDialog(appContext, "Attention!", reason, false)
                }

                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(appContext)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(appContext)
                }

                override fun getResponse(jsonResponse: String) {
                }
            })
    }
}
