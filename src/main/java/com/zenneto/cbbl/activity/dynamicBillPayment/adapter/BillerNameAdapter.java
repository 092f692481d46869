/*
 * Lists registered billers by name and type, with the number field hidden and each row's image
 * loaded through Glide. The list arrives through setData, which replaces it and redraws every row;
 * getItemCount reads items.size(), so data must be set before the RecyclerView counts items. A tap
 * on a row goes through MyViewHolder.bind, which passes the BillerRegisterInfo at that row's bound
 * position to the listener.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.dynamicBillPayment.BillerRegisterInfo;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.databinding.SingleBillerNameLayoutBinding;

import java.util.ArrayList;

public class BillerNameAdapter extends RecyclerView.Adapter<BillerNameAdapter.MyViewHolder> {
    ArrayList<BillerRegisterInfo> items;
    RecyclerItemObjListener listener;
    String type;
    Context context;

    public interface RecyclerItemObjListener {
        public void onClick(BillerRegisterInfo item);
    }

    public void setData(ArrayList<BillerRegisterInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public BillerNameAdapter(Context context, RecyclerItemObjListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SingleBillerNameLayoutBinding mBinding;

        public MyViewHolder(SingleBillerNameLayoutBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        /**
         * The position is fixed when the row is bound; because setData calls notifyDataSetChanged,
         * every row is rebound and its captured position matches the new list. A null listener
         * turns taps into no-ops.
         */
        public void bind(final RecyclerItemObjListener listener, final int position) {
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(items.get(position));
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleBillerNameLayoutBinding mBinding = SingleBillerNameLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mBinding.billerName.setText(items.get(position).getBillerName());
        holder.mBinding.billerType.setText(items.get(position).getBillerTypeName());
        // The layout's billerNumber view is hidden on every row, so only name and type appear as
        // text.
        holder.mBinding.billerNumber.setVisibility(View.GONE);
        holder.bind(listener, position);
        Glide.with(context).load(Configuration.BASE_URL + "assets/uploads/files/" + items.get(position).getImgLink())
                .placeholder(R.drawable.bp_payment).into(holder.mBinding.imgCard);
        holder.bind(listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
