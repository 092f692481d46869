/*
 * Renders saved beneficiaries in a list, one single_row_rocket_bkash row per
 * BeneficiaryAccountInfo. A tap on a row's delete icon is reported to the registered ClickListener
 * with the row position and transaction type. Rows are recycled through a ViewHolder kept in the
 * view's tag, so getView first resets the delete icon, the name label and the bank fields. The
 * transaction-type code then decides the account-number label, whether the bank name shows, and
 * whether the number goes through Configuration.getMaskingString. setClickListener must be called
 * before a delete icon is tapped, since the listener is invoked directly.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.AccountInfo;
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;

import java.util.ArrayList;

public class BeneficiaryAccountAdapter extends ArrayAdapter<BeneficiaryAccountInfo> {

    /**
     * Public and held by reference; getCount, getItem and getView read this list, not
     * ArrayAdapter's own storage, which stays empty because the superclass is built without
     * objects.
     */
    public ArrayList<BeneficiaryAccountInfo> allAccountInfo;
    private LayoutInflater mInflater;
    private Context context;
    private ClickListener clickListener;

    /**
     * Caches one row's views so a recycled convertView skips the findViewById lookups; pos records
     * the position last bound into the row.
     */
    static class ViewHolder {
        TextView txtAccNumber, txtAccNumberLbl, txtAccName, txtAccNameLbl;
        TextView txtBankLbl, txtBankName;
        int pos;
        ImageView deleteBeneficiary;
    }

    public BeneficiaryAccountAdapter(Context context, ArrayList<BeneficiaryAccountInfo> list) {
        super(context, R.layout.single_row_rocket_bkash);
        this.context = context;
        this.allAccountInfo = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return allAccountInfo.size();
    }

    @Override
    public BeneficiaryAccountInfo getItem(int position) {
        return allAccountInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Looks the item up by equals in the beneficiary list and returns -1 when it is absent.
     */
    public int getPosition(AccountInfo item) {
        return allAccountInfo.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        ViewHolder holder = null;
        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout_params.setMargins(30, 20, 0, 0);

        // Only a new row inflates and looks up views; getItemViewType always returns 1, so every
        // new row gets the full holder before it is stored with setTag.
        if (convertView == null) {

            holder = new ViewHolder();
            if (type == 1) {
                convertView = mInflater.inflate(R.layout.single_row_rocket_bkash, parent, false);
                holder.txtAccNumberLbl = (TextView) convertView.findViewById(R.id.txt_acc_number_lbl);
                holder.txtAccNumber = (TextView) convertView.findViewById(R.id.txt_acc_number);
                holder.txtAccNameLbl = (TextView) convertView.findViewById(R.id.txt_acc_name_lbl);
                holder.txtAccName = (TextView) convertView.findViewById(R.id.txt_acc_name);
                holder.txtBankLbl = (TextView) convertView.findViewById(R.id.txt_bank_name_lbl);
                holder.txtBankName = (TextView) convertView.findViewById(R.id.txt_bank_name);
                holder.deleteBeneficiary = (ImageView) convertView.findViewById(R.id.image_delete);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The icon and listener are reset on each bind because the row may be recycled. The
        // listener captures this call's position, so a tap reports the item the row currently
        // shows.
        holder.deleteBeneficiary.setVisibility(View.VISIBLE);

        holder.deleteBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    clickListener.onClick(v,position,allAccountInfo.get(position).getTrnType());
            }
        });

        holder.txtAccNumber.setText(allAccountInfo.get(position).getAccountNo());
        holder.txtAccNameLbl.setText("Beneficiary Name");
        holder.txtAccName.setText(allAccountInfo.get(position).getName());
        // The bank fields are hidden by default and shown again only for types "08" and
        // "credit_card_payment", so a recycled row cannot show a stale bank name.
        holder.txtBankLbl.setVisibility(View.GONE);
        holder.txtBankName.setVisibility(View.GONE);

        // Type codes are matched exactly; "07", "11", "rocket" and "nagad" change only the number
        // label and keep the plain account number set above.
        if (allAccountInfo.get(position).getTrnType().equals("07")){
            holder.txtAccNumberLbl.setText("CBBPLC Account Number");

        }else if (allAccountInfo.get(position).getTrnType().equals("08")){
            // For type "08", a card type equal to "card" in any case shows the masked number under
            // a card label; any other card type keeps the plain number under an account label.
            if (allAccountInfo.get(position).getCardType().toLowerCase().equals("card")){
                holder.txtAccNumberLbl.setText("Card Number");
                holder.txtAccNumber.setText(Configuration.getMaskingString(allAccountInfo.get(position).getAccountNo()));
            }
            else
                holder.txtAccNumberLbl.setText("Account Number");
            holder.txtBankLbl.setVisibility(View.VISIBLE);
            holder.txtBankName.setVisibility(View.VISIBLE);

            holder.txtBankLbl.setText("Bank Name");
            holder.txtBankName.setText(allAccountInfo.get(position).getRcvr_bank_name());

        }else if (allAccountInfo.get(position).getTrnType().equals("11")){
            holder.txtAccNumberLbl.setText("bKash Number");

        }else if (allAccountInfo.get(position).getTrnType().equals("credit_card_payment")){
            // The label is built from the card type, so card type "Visa" gives "Visa Card Number",
            // and the name line is replaced by the receiver name.
            holder.txtAccNumberLbl.setText(allAccountInfo.get(position).getCardType() + " Card Number");
            holder.txtAccName.setText(allAccountInfo.get(position).getRcvr_name());

            holder.txtBankLbl.setVisibility(View.VISIBLE);
            holder.txtBankName.setVisibility(View.VISIBLE);
            holder.txtBankLbl.setText("Bank Name");
            holder.txtBankName.setText(allAccountInfo.get(position).getRcvr_bank_name());

            holder.txtAccNumber.setText(Configuration.getMaskingString(allAccountInfo.get(position).getAccountNo()));

        }else if (allAccountInfo.get(position).getTrnType().equals("own_bank_card_payment")){
            holder.txtAccNumberLbl.setText(allAccountInfo.get(position).getCardType());
            holder.txtAccName.setText(allAccountInfo.get(position).getName());

            holder.txtAccNumber.setText(Configuration.getMaskingString(allAccountInfo.get(position).getAccountNo()));

        }else if (allAccountInfo.get(position).getTrnType().equals("rocket")){
            holder.txtAccNumberLbl.setText("Rocket Number");

        }else if (allAccountInfo.get(position).getTrnType().equals("nagad")){
            holder.txtAccNumberLbl.setText("Nagad Number");
        }

        holder.pos = position;
        return convertView;
    }
}
