/*
 * Binds a list of saved wallet beneficiaries into RecyclerView rows, each showing a name line and
 * an account line under labels picked from the row's transaction type. onCreateViewHolder inflates
 * the single_row_rocket_bkash layout, the holder caches its four text views, and onBindViewHolder
 * fills them from the item at that position. Row taps go to the ClickListener given through
 * setClickListener, together with the adapter position and an empty string.
 */
package com.zenneto.cbbl.activity.walletSendMoney.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;

import java.util.List;

public class RocketBkashBenAdapter extends RecyclerView.Adapter<RocketBkashBenAdapter.RocketBkashHolder> {

    private Context context;
    private ClickListener clickListener;
    private LayoutInflater inflater;
    /**
     * Kept by reference rather than copied, so the item count and each bind read the caller's list
     * as it is at that moment.
     */
    private List<BeneficiaryAccountInfo> list;

    public RocketBkashBenAdapter(Context context, List<BeneficiaryAccountInfo> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Must be called before any row can be tapped, because the holder's onClick calls the listener
     * without a null check.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RocketBkashHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_row_rocket_bkash, parent, false);
        RocketBkashHolder holder = new RocketBkashHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RocketBkashHolder holder, int position) {
        String rb="";
        String accountNumber ="";
        String accNumberLabel = "";
        String accNameLabel = "";
        // The type must not be null, because Log.e and equals use it directly. A type that matches
        // none of the three branches leaves all four texts set to empty strings.
        String trnType = list.get(position).getTrnType();
        Log.e("prblm",trnType);
        if (trnType.equals("rocket")){
            rb = list.get(position).getName();
            accountNumber = list.get(position).getAccountNo();
            accNameLabel = "Rocket Beneficiary Name";
            accNumberLabel = "Rocket A/C";

        }else if (trnType.equals("11")){
            // For "11" and "nagad" rows, the account line joins name and number: name "Self" with
            // number "12345" shows "Self - 12345", and the name line shows the receiver name.
            // Rocket rows show getName on the name line and only the number on the account line.
            accountNumber = list.get(position).getName()+ " - " +list.get(position).getAccountNo();
            rb = list.get(position).getRcvr_name();
            accNameLabel = "bKash Beneficiary Name";
            accNumberLabel = "bKash A/C";
            Log.e("prblm ...",rb + "   "+ accountNumber);
        }else if (trnType.equals("nagad")){

            accountNumber = list.get(position).getName()+ " - " +list.get(position).getAccountNo();
            rb = list.get(position).getRcvr_name();
            accNameLabel = "Nagad Beneficiary Name";
            accNumberLabel = "Nagad A/C";

        }

        holder.txtName.setText(rb);

        holder.txtNumber.setText(accountNumber);

        holder.txtNameLbl.setText(accNameLabel);
        holder.txtNumberLbl.setText(accNumberLabel);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RocketBkashHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtNumber;
        TextView txtName;
        TextView txtNumberLbl;
        TextView txtNameLbl;

        public RocketBkashHolder(View view) {
            super(view);
            txtNumberLbl = (TextView) view.findViewById(R.id.txt_acc_number_lbl);
            txtNumber = (TextView) view.findViewById(R.id.txt_acc_number);
            txtNameLbl = (TextView) view.findViewById(R.id.txt_acc_name_lbl);
            txtName = (TextView) view.findViewById(R.id.txt_acc_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, not bind time, so it follows later moves of the
            // item. It can be RecyclerView.NO_POSITION (-1) while a layout update is pending.
            int position = getAdapterPosition();
            clickListener.onClick(v, position, "");
        }
    }
}
