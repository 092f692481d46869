/*
 * Shows a list of ModelRtp records in a RecyclerView, one inflated row per item.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder fills it through
 * MyViewHolder.bind and attaches a click listener that passes the row's model to the supplied
 * MyItemClick callback.
 */
package com.zenneto.cbbl.activity.rtp.RtpAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.rtp.data.ModelRtp
import com.zenneto.cbbl.databinding.SingleRowRtpListBinding

class RtpAdapter(
    val ctx: Context?,
    val mdata: List<ModelRtp>,
    val itemClickListener: MyItemClick,
) :
    RecyclerView.Adapter<RtpAdapter.MyViewHolder>() {

    interface MyItemClick {
        fun onItemClick(model: ModelRtp)
    }

    class MyViewHolder(private val binding: SingleRowRtpListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(model: ModelRtp) {

            // A recycled row may still carry the red tint from an earlier active outgoing item, so
            // the filter is reset before any tint is applied.
            binding.inOut.clearColorFilter()
            // Only the exact strings "incoming" and "outgoing" set the labels, names and icon; any
            // other mode leaves whatever the recycled row showed before.
            if(model.rtpMode == "incoming"){
                binding.txtAccNumberLbl.text = "Requester Acc Number"
                binding.txtAccNameLbl.text = "Requester Acc holder name"
                binding.txtAccName.text = model.userName
                binding.txtAccNumber.text = model.toAccNo
                binding.inOut.setImageResource(R.drawable.ic_fund_out)
            }
            if(model.rtpMode == "outgoing"){
                binding.txtAccNumberLbl.text = "Acc Number"
                binding.txtAccNameLbl.text = "Acc holder name"
                binding.txtAccName.text = model.senderName
                binding.txtAccNumber.text = model.fromAccNo
                binding.inOut.setImageResource(R.drawable.ic_fund_in)
                // The red tint is applied only when an outgoing item's status is exactly "active".
                if(model.status == "active"){
                    binding.inOut.setColorFilter(Color.argb(255, 255, 0, 0))
                }
            }
            binding.txtRtpNarration.text = model.rtpNarration
            // The amount string is shown as it is after the taka sign, with no number formatting.
            binding.txtMoney.text = "৳ ${model.amount}"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        // Create a new ViewHolder from the inflated row layout.
        val binding =
            SingleRowRtpListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Get element from your data set at this position and replace the
        // contents of the view with that element
        val rtp = mdata[position]
        holder.bind(rtp)
        // The listener captures the model bound at this position, so a click reports that item.
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(rtp) }
    }

    override fun getItemCount(): Int = mdata.size
}
