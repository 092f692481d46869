/*
 * Shows a dialog with a remarks field and, when submit is tapped, passes the typed text to the
 * registered listener and closes. setRemarkListener must run before any submit tap, because the
 * listener is only assigned there.
 */
package com.zenneto.tbl.merchant

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.zenneto.cbbl.R
import com.zenneto.cbbl.databinding.DialogDisputeConfirmBinding

class DisputeConfirmDialog : DialogFragment() {

    private lateinit var remarkListener: RemarkListener

    interface RemarkListener {
        fun getRemarks(remarks: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)

        // Inflated without a parent because the dialog, not a view hierarchy, becomes its owner
        // through setContentView.
        val binding: DialogDisputeConfirmBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_dispute_confirm, null, false
        )
        var dialog: Dialog? = null

        context?.let {
            dialog = Dialog(it, R.style.Theme_Material_Light_Dialog_NoMinWidth)
        }

        dialog?.setContentView(binding.root)

        binding.submitBtn.setOnClickListener {
            // The text goes through unchanged, so an empty field yields an empty string.
            remarkListener.getRemarks(binding.remarksEt.text.toString())
            dismiss()
        }

        return dialog!!
    }

    fun setRemarkListener(listener: RemarkListener) {
        remarkListener = listener
    }
}
