/*
 * Shows registered billers as icon-and-label items, using the more_page_single_item layout whose
 * label and icon views the holder looks up once. Each bind loads the biller's image through Glide
 * from BASE_URL plus the uploads path, shows the biller type name, and sets a click listener that
 * passes that row's BillerRegisterInfo to the BillerHistoryItemClick callback.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.dynamicBillPayment.BillerRegisterInfo;
import com.zenneto.cbbl.configurationAndSettings.Configuration;

import java.util.ArrayList;

public class BillerItemHistoryAdapter extends RecyclerView.Adapter<BillerItemHistoryAdapter.BillViewHolder> {

    Context context;
    ArrayList<BillerRegisterInfo> billerRegisterInfos;
    BillerHistoryItemClick billerHistoryItemClick;

    public BillerItemHistoryAdapter(Context context, ArrayList<BillerRegisterInfo> billerRegisterInfos, BillerHistoryItemClick billerHistoryItemClick) {
        this.context = context;
        this.billerRegisterInfos = billerRegisterInfos;
        this.billerHistoryItemClick = billerHistoryItemClick;
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_page_single_item, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        // Captured as final so the click listener set below reports this exact item; rebinding a
        // recycled holder replaces the listener with one for the new item.
        final BillerRegisterInfo item = billerRegisterInfos.get(position);
        Glide.with(context).load(Configuration.BASE_URL + "assets/uploads/files/" + item.getImgLink())
                .placeholder(R.drawable.bp_payment).into(holder.icon);
        holder.label.setText(item.getBillerTypeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billerHistoryItemClick.onBillerHistoryItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return billerRegisterInfos.size();
    }

    public class BillViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        ImageView icon;

        /**
         * findViewById runs once per holder rather than per bind, so recycled rows reuse the same
         * label and icon references.
         */
        public BillViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Receives the full registration record of the tapped biller, not just its position.
     */
    public interface BillerHistoryItemClick {
        public void onBillerHistoryItemClick(BillerRegisterInfo billerRegisterInfo);
    }

}
