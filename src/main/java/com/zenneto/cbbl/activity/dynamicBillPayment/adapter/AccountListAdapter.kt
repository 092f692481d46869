/*
 * Supplies spinner rows for a list of user accounts, where the closed spinner and its drop-down
 * rows are both built by one shared method from the custom_spinner layout. Each row shows a single
 * text line taken from the account at that position.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.zenneto.cbbl.R
import com.zenneto.cbbl.model.UserAccountInfo

class AccountListAdapter(ctx: Context, txtViewResourceId: Int, accountInfos: Array<UserAccountInfo>) :
    ArrayAdapter<UserAccountInfo>(ctx, txtViewResourceId, accountInfos) {
    /**
     * This is the same array handed to the base adapter, so positions passed by the spinner index
     * into it directly.
     */
    private val accountInfos: Array<UserAccountInfo>

    init {
        this.accountInfos = accountInfos
    }

    override fun getDropDownView(position: Int, cnvtView: View?, prnt: ViewGroup): View {
        return getCustomView(position, cnvtView, prnt)
    }

    override fun getView(pos: Int, cnvtView: View?, prnt: ViewGroup): View {
        return getCustomView(pos, cnvtView, prnt)
    }

    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val mySpinner: View = inflater.inflate(
            R.layout.custom_spinner, parent,
            false
        )
        // If the layout lacks text_main_seen, the non-null cast to TextView throws.
        val main_text = mySpinner.findViewById<View>(R.id.text_main_seen) as TextView

        // Card entries show the account name, all others the account number
        if (accountInfos[position].cardType == "PC" || accountInfos[position].cardType == "CC") {
            main_text.text = accountInfos[position].accName
        } else {
            main_text.text = accountInfos[position].accountNo
        }
        return mySpinner
    }
}
