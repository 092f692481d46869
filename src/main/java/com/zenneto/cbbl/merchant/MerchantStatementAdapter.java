/*
 * RecyclerView adapter that binds ShowAccDetailsModel rows into merchant_statement_details item
 * views: the date cut to its first ten characters, the description, the balance prefixed with "BDT
 * ", the creditDebit value after a "Reference no " label, and the from-account. A dispute button
 * is shown only when the adapter was built with isEccomerce true, and each tap on it reports the
 * row's layout position through OnClickMerchantItem.
 */
package com.zenneto.cbbl.merchant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

import java.util.ArrayList;

public class MerchantStatementAdapter extends RecyclerView.Adapter<MerchantStatementAdapter.StatementViewHolder> {

    Context context;
    private ArrayList<ShowAccDetailsModel> statementList;
    private OnClickMerchantItem onClickMerchantItem;
    private boolean isEccomerce;

    /**
     * Leaves the list, context and listener null, so the four-argument constructor must be used
     * before the adapter is attached, since binding and getItemCount read those fields.
     */
    public MerchantStatementAdapter(){

    }

    public MerchantStatementAdapter(final ArrayList<ShowAccDetailsModel> statementList, Context ctx,
                                    final boolean isEccomerce, final OnClickMerchantItem onClickMerchantItem) {
        this.statementList = statementList;
        this.context = ctx;
        this.onClickMerchantItem = onClickMerchantItem;
        this.isEccomerce = isEccomerce;

    }

    @Override
    public StatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the stored context with attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.merchant_statement_details, parent, false);

        return new StatementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StatementViewHolder holder, int position) {
        ShowAccDetailsModel statementDetails = statementList.get(position);

        // Needs a date of at least ten characters, otherwise substring throws; a value like
        // "yyyy-MM-dd HH:mm:ss" shows as "yyyy-MM-dd".
        String date = statementDetails.getDate().substring(0, 10);

        holder.date.setText(date);
        holder.descrip.setText(statementDetails.getDescription());
        holder.availBalance.setText("BDT " + statementDetails.getBalance());
        // The view held as balance displays creditDebit, while the model's balance goes to the
        // availBalance view.
        holder.balance.setText("Reference no " + statementDetails.getCreditDebit());
        holder.fromAccNo.setText(statementDetails.getFromAccNo());
        // Set on every bind because holders are recycled across rows.
        holder.disputeBtn.setVisibility(isEccomerce ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return statementList.size();
    }


    /**
     * Looks up the row views once per holder and wires the dispute tap to the adapter's listener.
     */
    class StatementViewHolder extends RecyclerView.ViewHolder {

        TextView date, balance, descrip, availBalance, fromAccNo;
        Button disputeBtn;

        StatementViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.trans_date);
            balance = (TextView) itemView.findViewById(R.id.trans_balance);
            descrip = (TextView) itemView.findViewById(R.id.description);
            availBalance = (TextView) itemView.findViewById(R.id.availBalance);
            fromAccNo = (TextView) itemView.findViewById(R.id.fromAcc);
            disputeBtn = itemView.findViewById(R.id.dispute_button);

            // Row taps are consumed with no action.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            disputeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current position at tap time.
                    onClickMerchantItem.onDisputeClick(getLayoutPosition());
                }
            });

        }


    }

    /**
     * Package-private, so only classes in this package can implement it and pass it to the
     * adapter.
     */
    interface OnClickMerchantItem {

        void onDisputeClick(int itemPosition);

    }

}
