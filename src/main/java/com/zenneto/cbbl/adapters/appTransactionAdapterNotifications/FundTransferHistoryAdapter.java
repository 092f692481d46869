/*
 * Fills a list with one row per fund-transfer record, reading straight from the public
 * allAccountInfo list rather than from ArrayAdapter's own storage, because getCount and getItem
 * are overridden to use it. getView inflates single_transaction when no row view is given, caches
 * its TextViews in a ViewHolder stored as the view's tag, and on every call rewrites each field
 * from the record at that position. Account numbers get an "AC-" prefix. The status label is green
 * for "Y", red for "N", and hidden for anything else.
 */
package com.zenneto.cbbl.adapters.appTransactionAdapterNotifications;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.AccountInfo;
import com.zenneto.cbbl.model.AppTransactionHistory;

import java.util.ArrayList;

public class FundTransferHistoryAdapter extends ArrayAdapter<AppTransactionHistory> {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Every count, item and position lookup reads this list directly, so changes to it show up the
     * next time rows are drawn.
     */
    public ArrayList<AppTransactionHistory> allAccountInfo;
    /**
     * Caches a row's child views so findViewById runs only when a row view is first inflated, not
     * on every scroll.
     */
    static class ViewHolder {
        TextView fromacc;
        TextView description;
        TextView postingDate;
        TextView billingAmount;
        TextView to;
        TextView toacc;
        TextView refNo;
        TextView txtStatus;
        int pos;
    }
    /**
     * The list is kept by reference and not passed to super, so ArrayAdapter's internal list stays
     * empty and the overrides below supply the data.
     */
    public FundTransferHistoryAdapter(Context context, ArrayList<AppTransactionHistory> allAccountInfo) {
        super(context, R.layout.single_transaction);
        this.context = context;
        this.allAccountInfo = allAccountInfo;
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return allAccountInfo.size();
    }
    @Override
    public AppTransactionHistory getItem(int position) {
        return allAccountInfo.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The row index doubles as its id, so an item's id changes if the list is reordered.
        return position;
    }
    @Override
    public int getViewTypeCount() {
        return 1;
    }
    @Override
    public int getItemViewType(int position) {
        // getView's switch only builds a row for type 1, so this must stay 1; otherwise no view is
        // inflated and setTag is called on null.
        return 1;
    }
    public int getPosition(AccountInfo accountInfo) {
        // Matches by equals against the elements of allAccountInfo and returns -1 when none
        // matches.
        return allAccountInfo.indexOf(accountInfo);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case 1: {
                    convertView = mInflater.inflate(R.layout.single_transaction, parent, false);
                    holder.fromacc = convertView.findViewById(R.id.fromacc);
                    holder.toacc = convertView.findViewById(R.id.toacc);
                    holder.description = convertView.findViewById(R.id.description);
                    holder.postingDate = convertView.findViewById(R.id.postingDate);
                    holder.billingAmount = convertView.findViewById(R.id.billingAmount);
                    holder.txtStatus = convertView.findViewById(R.id.txt_status);
                    holder.to = convertView.findViewById(R.id.to);
                    holder.refNo = convertView.findViewById(R.id.ref_no);
                    break;
                }
            }
            // The holder rides on the view's tag so the else branch can recover it when the view
            // is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is reset on each call because a recycled view still holds the previous row's
        // text, and refNo is made visible again for the same reason.
        holder.fromacc.setText("AC-"+allAccountInfo.get(position).getFromAccNo());
        holder.description.setText(allAccountInfo.get(position).getNarration());
        holder.postingDate.setText(allAccountInfo.get(position).getCreationDtTm());
        holder.billingAmount.setText (allAccountInfo.get(position).getAmount());
        holder.refNo.setVisibility(View.VISIBLE);
        holder.refNo.setText("Ref. no: "+allAccountInfo.get(position).getTrnReference());
        if(allAccountInfo.get(position).getTrnType().equals("07")) {

        }else if(allAccountInfo.get(position).getTrnType().equals("08")){

        }

        // For "bkash" transfers the destination is a phone number and is shown as it is. Other
        // types show the to-account number with the "AC-" prefix.
        if(allAccountInfo.get(position).getTrnType().equals("bkash")){
            holder.toacc.setText(allAccountInfo.get(position).getPhoneNo());
        }else {
            holder.toacc.setText("AC-"+allAccountInfo.get(position).getToAccNo());
        }
        // getStatus() and getTrnType() must be non-null, since equals is called on them; each
        // branch sets visibility explicitly so a row reused from a hidden-status row shows its
        // label again.
        if(allAccountInfo.get(position).getStatus().equals("Y")){
            holder.txtStatus.setVisibility(View.VISIBLE);
            holder.txtStatus.setText("Successful");
            holder.txtStatus.setTextColor(Color.parseColor("#008000"));
        }else if(allAccountInfo.get(position).getStatus().equals("N")){
            holder.txtStatus.setVisibility(View.VISIBLE);
            holder.txtStatus.setText("Failed");
            holder.txtStatus.setTextColor(Color.parseColor("#FF0000"));
        }else{
            // Any status other than "Y" or "N", including an empty one, hides the label.
            holder.txtStatus.setVisibility(View.GONE);
        }
        // Records the position this holder was last bound to.
        holder.pos = position;

        return convertView;
    }
}
