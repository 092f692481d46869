/*
 * Shows account details as label and value rows in a RecyclerView, one row per LabelValuePairModel
 * in the caller's list. Blank values are shown as a placeholder.
 */
package com.zenneto.cbbl.adapters.accountDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.LabelValuePairModel;

import java.util.ArrayList;

public class AccountDetailsLedgerAdapter extends RecyclerView.Adapter<AccountDetailsLedgerAdapter.AccountViewHolder> {

    ArrayList<LabelValuePairModel> nameValuePairArrayList;

    Context context;

    /**
     * The list is stored by reference, so later changes to it show up once the RecyclerView
     * rebinds.
     */
    public AccountDetailsLedgerAdapter(Context context, ArrayList<LabelValuePairModel> nameValuePairArrayList) {
        this.context = context;
        this.nameValuePairArrayList = nameValuePairArrayList;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so the stored context is not used here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_label_value, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        holder.productLabel.setText(nameValuePairArrayList.get(position).getLabel());
        String temp = nameValuePairArrayList.get(position).getValue();
        // An empty value or the literal text "null" is shown as N/A. For example, a value of
        // "null" displays N/A, while "0" displays as is.
        if (temp.isEmpty() || temp.equals("null"))
            temp = "N/A";
        holder.productValue.setText(temp);
    }

    @Override
    public int getItemCount() {
        return nameValuePairArrayList.size();
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView productLabel;
        TextView productValue;

        public AccountViewHolder(View itemView) {
            super(itemView);
            productLabel = itemView.findViewById(R.id.label_tv);
            productValue = itemView.findViewById(R.id.value_tv);
        }
    }
}
