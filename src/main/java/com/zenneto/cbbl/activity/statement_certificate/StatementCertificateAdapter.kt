/*
 * Shows ModelCardList items as rows, each with its image and name, and passes a tap on a row back
 * to the owner through MyItemClick with that row's model.
 */
package com.zenneto.cbbl.activity.statement_certificate

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenneto.cbbl.databinding.SingleRowStatementListBinding
import com.zenneto.cbbl.model.ModelCardList

class StatementCertificateAdapter(
    val ctx: Context?,
    val mdata: List<ModelCardList>,
    val itemClickListener: MyItemClick
) :
    RecyclerView.Adapter<StatementCertificateAdapter.MyViewHolder>() {

    interface MyItemClick {
        fun onItemClick(model: ModelCardList)
    }

    class MyViewHolder(private val binding: SingleRowStatementListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ModelCardList) {
            binding.imgCard.setImageResource(model.cardImage)
            // The colour is set on every bind, so a recycled row always shows black text whatever
            // it showed before.
            binding.txtCardName.setTextColor(Color.BLACK)
            binding.txtCardName.setText(model.cardName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = SingleRowStatementListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val list = mdata[position]
        holder.bind(list)
        // The listener is replaced on each bind and captures the model for this position, so a
        // recycled view reports the item it currently shows rather than an earlier one.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(list)
        }
    }

    override fun getItemCount(): Int {
        return mdata.size
    }
}
