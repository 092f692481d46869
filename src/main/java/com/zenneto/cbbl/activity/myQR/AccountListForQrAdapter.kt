/*
 * Lists user accounts in a RecyclerView with single selection. The selected row is highlighted and
 * shows its set-default button, while other rows are drawn plain. Selection lives in
 * currentPosition, and each change calls notifyDataSetChanged so that every bound row re-reads it
 * in bind. Taps are reported to a QrListClick listener, and row 0 selects itself about 200 ms
 * after it is first bound.
 */
package com.zenneto.cbbl.activity.myQR

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenneto.cbbl.R
import com.zenneto.cbbl.databinding.SingleAccountForQrBinding
import com.zenneto.cbbl.model.UserAccountInfo

class AccountListForQrAdapter(
    private val context: Context,
    private val list: ArrayList<UserAccountInfo>,
    private val clickListener: QrListClick
) : RecyclerView.Adapter<AccountListForQrAdapter.StatementHolder>() {

    /**
     * A value of -1 means no row is selected yet. It stays -1 until the first selection, and while
     * it is -1, binding row 0 schedules the automatic selection.
     */
    private var currentPosition = -1
    private var previousPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementHolder {
        val binding = SingleAccountForQrBinding.inflate(LayoutInflater.from(context), parent, false)
        return StatementHolder(binding)
    }

    override fun onBindViewHolder(holder: StatementHolder, position: Int) {
        val details = list[position]
        holder.bind(details, position == currentPosition)

        // A tap selects the row first and then reports it as "selected" with its account number.
        holder.binding.layoutLL.setOnClickListener {
            notifyChanges(position)
            val account: String = details.accountNo
            clickListener.onItemClick(position, "selected", account)
        }

        holder.binding.btnSetDefault.setOnClickListener {
            clickListener.onQRClick(position, details.accountNo)
        }

        // Select the first item once the list has been laid out
        if (currentPosition == -1 && position == 0) {
            Handler().postDelayed({
                notifyChanges(0)
                val accountType: String = list[position].accountTypeCode
                // Styles the holder directly as well, so row 0 looks selected even before the
                // re-bind requested by notifyDataSetChanged runs.
                viewChanges(holder, 0, accountType)
                clickListener.onItemClick(0, "selected", list[position].accountNo)
            }, 200)
        }
    }

    /**
     * When the selection moves, the listener hears "active" with the row's type field rather than
     * its account number. A tap on a new row therefore calls onItemClick twice: first "active"
     * with the type, then "selected" with the account number. Tapping the row that is already
     * selected sends only "selected".
     */
    private fun notifyChanges(position: Int) {
        previousPosition = currentPosition
        currentPosition = position

        notifyDataSetChanged()

        if (previousPosition != position) {
            val account: String = list[position].type
            clickListener.onItemClick(position, "active", account)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun viewChanges(holder: StatementHolder, position: Int, isAccount: String) {
        val isActive = currentPosition == position
        holder.binding.btnSetDefault.visibility = if (isActive) View.VISIBLE else View.INVISIBLE
        holder.binding.productName.setTextColor(
            ContextCompat.getColor(context, if (isActive) android.R.color.white else android.R.color.black)
        )
        holder.binding.layoutLL.setBackgroundResource(if (isActive) R.drawable.acc_item_background else android.R.color.white)
    }

    class StatementHolder(val binding: SingleAccountForQrBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(account: UserAccountInfo, isSelected: Boolean) {
            binding.productName.text = account.accName
            binding.accNo.text = account.accountNo

            if (isSelected) {
                binding.btnSetDefault.visibility = View.VISIBLE
                binding.productName.setTextColor(Color.WHITE)
                binding.accNo.setTextColor(Color.WHITE)
                binding.layoutLL.setBackgroundResource(R.drawable.acc_item_background)
            } else {
                binding.btnSetDefault.visibility = View.INVISIBLE
                binding.productName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_color_black_mid))
                binding.accNo.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_color_black_dark))
                binding.layoutLL.setBackgroundResource(R.color.white)
            }
        }
    }
}
