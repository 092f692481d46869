/*
 * Binds a list of AccountCardStatementModel entries to RecyclerView rows inflated from
 * acc_statement_details, one row per element in list order. When the holder is created, it stores
 * its views together with the default balance text colours and icon of the new layout.
 * onBindViewHolder styles each row by the entry's type code and currency. For any type other than
 * "D" or "C" it restores those stored defaults, because a recycled holder may still carry the
 * styling of an earlier row.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.AccountCardStatementModel;

import java.util.List;

public class AccountCardStatementAdapter extends RecyclerView.Adapter<AccountCardStatementAdapter.StatementHolder>{

    private LayoutInflater inflater;
    private Context context = null;

    /**
     * The caller's list is kept by reference, not copied; getItemCount reads its size live, so
     * edits to it reach the screen only after a notify call on this adapter.
     */
    private List<AccountCardStatementModel> list;

    public AccountCardStatementAdapter(Context context, List<AccountCardStatementModel> cardStatementModelList){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = cardStatementModelList;
    }


    @Override
    public StatementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.acc_statement_details, parent, false);
        StatementHolder holder = new StatementHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(StatementHolder holder, int position) {
        // Defaults kept for any type other than "D" or "C": no sign before the amount and a single
        // space as the debit/credit label.
        String sign = "", dc = " ";

        holder.postDate.setText(list.get(position).getPostDate());
        holder.description.setText(list.get(position).getParticular());

        // Type codes are matched case-sensitively. Example: type "D", currency "BDT", amount
        // "500.00" gives red text "-৳ 500.00", the label Debit and the fund-out icon.
        if (list.get(position).getType().equals("D")){
            sign = "-";
            dc = "Debit";
            holder.debitCredit.setText(dc);
            holder.balance.setTextColor(context.getResources().getColor(R.color.mild_red_trans));
            holder.inOut.setImageResource(R.drawable.ic_fund_out);

        }
        else if (list.get(position).getType().equals("C")){
            sign = "+";
            dc = "Credit";
            holder.balance.setTextColor(context.getResources().getColor(R.color.colorSkyBlue));
            holder.inOut.setImageResource(R.drawable.statement_inactive);
            holder.inOut.setImageResource(R.drawable.ic_fund_in);
        }
        else {
            holder.balance.setTextColor(holder.defaultBalanceColors);
            holder.inOut.setImageDrawable(holder.defaultInOut);
        }

        // The currency is compared to "bdt" ignoring case to choose the taka symbol; every other
        // currency, an empty one included, gets a dollar sign.
        if (list.get(position).getCurrency().toLowerCase().equals("bdt"))
            holder.balance.setText(sign + "৳ " + list.get(position).getAmount());
        else
            holder.balance.setText(sign + "$ " + list.get(position).getAmount());

        // Set on every bind so a recycled row never keeps the label of the item it showed before.
        holder.debitCredit.setText(dc);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class StatementHolder extends RecyclerView.ViewHolder{

        TextView postDate, description, debitCredit, balance;

        ImageView inOut;

        /**
         * Read once from the freshly inflated layout, before any bind changes them, so rows of an
         * unknown type can be reset to the layout's own look.
         */
        ColorStateList defaultBalanceColors;

        Drawable defaultInOut;

        public StatementHolder(View itemView) {
            super(itemView);

            postDate = (TextView) itemView.findViewById(R.id.trans_date);
            balance = (TextView) itemView.findViewById(R.id.trans_balance);
            description = (TextView) itemView.findViewById(R.id.description);
            debitCredit = (TextView) itemView.findViewById(R.id.creditDebit);
            inOut = (ImageView) itemView.findViewById(R.id.inOut);
            defaultBalanceColors = balance.getTextColors();
            defaultInOut = inOut.getDrawable();
        }
    }
}
