/*
 * Shows a confirmation dialog with a header, date, amount, source and tenor passed in as strings,
 * plus one button that runs the caller's onHomeClick action. onCreate inflates the layout, sizes
 * the window, then binds views, fills their text and wires the button, in that order.
 */
package com.zenneto.cbbl.activity.dpsOpen

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.zenneto.cbbl.R
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager

class SuccessDialog(
        context: Context,
        val Header: String,
        val Date: String,
        val Amount: String,
        val Source: String,
        val Tenor: String,
        val onHomeClick: () -> Unit
) : Dialog(context) {

    var btn_confirm: Button? = null

    var txt_header: TextView? = null
    var txt_date: TextView? = null
    var txt_amount: TextView? = null
    var txt_source: TextView? = null
    var txt_tenor: TextView? = null

    var alert: AlertDialogManager

    init {
        alert = AlertDialogManager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(1)
        this.setContentView(R.layout.dialog_dps_success)
        // Sizes the window from the screen: a 1080×1920 display gives 1058×1632 pixels, since
        // toInt truncates 1058.4 and 1632.0.
        val width = (context.resources.displayMetrics.widthPixels * 0.98).toInt()
        val height = (context.resources.displayMetrics.heightPixels * 0.85).toInt()
        this.window!!.setLayout(width, height)
        // Replaces the window's default background with a transparent one, so only the layout's
        // own drawing shows.
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // initValue and initBtn dereference the views with !!, so initXml must run first; an id
        // missing from dialog_dps_success throws NullPointerException.
        initXml()
        initValue()
        initBtn()
    }

    private fun initXml() {
        btn_confirm = findViewById<View>(R.id.btn_confirm) as Button?

        txt_header = findViewById<View>(R.id.txt_header) as TextView?
        txt_date = findViewById<View>(R.id.txt_date) as TextView?
        txt_amount = findViewById<View>(R.id.txt_amount) as TextView?
        txt_source = findViewById<View>(R.id.txt_source) as TextView?
        txt_tenor = findViewById<View>(R.id.txt_tenor) as TextView?
    }

    private fun initValue() {
        txt_header!!.text = Header
        txt_date!!.text = Date
        txt_amount!!.text = Amount
        txt_source!!.text = Source
        txt_tenor!!.text = Tenor
    }

    private fun initBtn() {
        btn_confirm!!.setOnClickListener { onHomeClick.invoke() }
    }

}
