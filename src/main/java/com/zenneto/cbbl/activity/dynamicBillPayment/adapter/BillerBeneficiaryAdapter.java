/*
 * Lists saved bill beneficiaries, each row showing the saved name with its biller reference, the
 * biller name, the reference number and the biller's image. setData supplies two lists that are
 * read by the same position: items drives the row text, while billerInfo supplies the entry handed
 * to the payment callback. Tapping the description area asks the listener to start a payment, and
 * tapping the delete icon hands the row's item to onClick.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.dynamicBillPayment.BillerModModel;
import com.zenneto.cbbl.activity.dynamicBillPayment.BillerRegisterInfo;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.databinding.RcvBillerListBinding;

import java.util.ArrayList;

public class BillerBeneficiaryAdapter extends RecyclerView.Adapter<BillerBeneficiaryAdapter.MyViewHolder> {
    ArrayList<BillerModModel> items;
    RecyclerItemObjListener listener;
    String type;
    Context context;
    /**
     * Parallel to items: entry i must belong to row i, and this list needs at least as many
     * entries as items, since the payment tap indexes both lists with one position.
     */
    ArrayList<BillerRegisterInfo> billerInfo;
    public interface RecyclerItemObjListener {
        public void onClick(BillerModModel item);

        public void onClickPayment(BillerRegisterInfo item, String billerRef);
    }

    /**
     * Replaces both lists and redraws all rows; items has to be set here before the RecyclerView
     * asks for its count, because getItemCount reads items.size().
     */
    public void setData(ArrayList<BillerModModel> items, ArrayList<BillerRegisterInfo> billerInfo) {
        this.items = items;
        this.billerInfo = billerInfo;
        notifyDataSetChanged();
    }

    public BillerBeneficiaryAdapter(Context context, RecyclerItemObjListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RcvBillerListBinding mBinding;

        public MyViewHolder(RcvBillerListBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RcvBillerListBinding mBinding = RcvBillerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // For a name of Home and a biller reference of 123 the label reads Home (123).
        holder.mBinding.txtAccNumberLbl.setText(items.get(position).getName() + " (" + items.get(position).getBillerReference() + ")");
        holder.mBinding.txtAccNumber.setText(items.get(position).getBillerName());
        holder.mBinding.txtAccName.setText(items.get(position).getReferenceNo());

        holder.mBinding.billerDescriptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so the lookup uses the row's current
                // place in the list rather than the position it had when bound.
                listener.onClickPayment(billerInfo.get(holder.getAdapterPosition()),items.get(holder.getAdapterPosition()).getBillerReference());
            }
        });

        holder.mBinding.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(items.get(holder.getAdapterPosition()));
            }
        });

        Glide.with(context).load(Configuration.BASE_URL + "assets/uploads/files/" + items.get(position).getBillerImageLink())
                .placeholder(R.drawable.bp_payment).into(holder.mBinding.billerImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
