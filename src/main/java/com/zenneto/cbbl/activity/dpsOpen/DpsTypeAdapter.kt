/*
 * Feeds a spinner from an array of ModelDps and shows each entry's productName, both in the closed
 * spinner and in its drop-down list. getView and getDropDownView both pass the work to
 * getCustomView, which inflates a custom_spinner row and hides its image.
 */
package com.zenneto.cbbl.activity.dpsOpen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.zenneto.cbbl.R

/**
 * Spinner adapter for DPS/FDR products; the closed view and the drop-down rows show the product
 * name.
 */
class DpsTypeAdapter(ctx: Context, txtViewResourceId: Int, private val dpsTypes: Array<ModelDps>) :
    ArrayAdapter<ModelDps>(ctx, txtViewResourceId, dpsTypes) {

    override fun getDropDownView(position: Int, cnvtView: View?, prnt: ViewGroup): View {
        return getCustomView(position, prnt)
    }

    override fun getView(pos: Int, cnvtView: View?, prnt: ViewGroup): View {
        return getCustomView(pos, prnt)
    }

    /**
     * Ignores any convertView and inflates a new row on every call, so no row is reused. position
     * indexes dpsTypes directly. This is the same array the superclass was given, so the adapter's
     * count and the positions agree.
     */
    private fun getCustomView(position: Int, parent: ViewGroup): View {
        val mySpinner: View = LayoutInflater.from(parent.context).inflate(R.layout.custom_spinner, parent, false)
        mySpinner.findViewById<ImageView>(R.id.imageView1).visibility = View.GONE
        mySpinner.findViewById<TextView>(R.id.text_main_seen).text = dpsTypes[position].productName
        return mySpinner
    }
}
