/*
 * Shows biller types as selectable cards with a single highlighted choice. onBindViewHolder fills
 * each card with the type name and a Glide-loaded image, then styles it as selected or not by
 * comparing its position with index. A tap goes through MyViewHolder.bind, which reports the bill
 * type code and position to the listener, records the position in index and redraws every row, so
 * the previously chosen card loses its highlight.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.dynamicBillPayment.BillerTypeInfo;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.databinding.SingleBillerLayoutBinding;

import java.util.ArrayList;

public class BillerAdapter extends RecyclerView.Adapter<BillerAdapter.MyViewHolder> {
    ArrayList<BillerTypeInfo> items;
    Context context;
    RecyclerItemViewListener listener;
    /**
     * Position of the selected card; -1 means nothing is selected yet, so every card starts with
     * the gray border style.
     */
    int index = -1;


    public BillerAdapter(Context context, ArrayList<BillerTypeInfo> items, RecyclerItemViewListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public interface RecyclerItemViewListener {
        public void onClick(String name, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SingleBillerLayoutBinding mBinding;

        public MyViewHolder(SingleBillerLayoutBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        /**
         * Runs on every bind, so the captured position is refreshed whenever notifyDataSetChanged
         * rebinds the rows. With no listener a tap does nothing and the selection stays as it was.
         */
        public void bind(final RecyclerItemViewListener listener, final int position) {
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(items.get(position).getBillTypeCode(), position);
                        index = position;
                        // A full redraw is needed because both the newly and the previously
                        // selected card change style; moving the choice from card 1 to card 3, for
                        // example, restyles both.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleBillerLayoutBinding mBinding = SingleBillerLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.mBinding.txtCardName.setText(items.get(position).getBillTypeName());
        if (index != -1 && index == position) {
            holder.mBinding.border.setBackgroundResource(R.drawable.selected_biller_background);
            holder.mBinding.txtCardName.setTextColor(context.getColor(R.color.colorCBBLLight));
        } else {
            holder.mBinding.border.setBackgroundResource(R.drawable.bill_payrectangle_border);
            holder.mBinding.txtCardName.setTextColor(context.getColor(R.color.gray));
        }

        // The image URL is BASE_URL plus the uploads path plus the item's image link; bp_payment
        // shows while it loads.
        Glide.with(context).load(Configuration.BASE_URL + "assets/uploads/files/" + items.get(position).getImageLink())
                .placeholder(R.drawable.bp_payment).into(holder.mBinding.imgCard);
        holder.bind(listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
