/*
 * Shows wallet entries in a RecyclerView, one single_row_send_money row each with an icon and a
 * name, and passes row taps to a ClickListener. The constructor keeps the caller's list,
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it by position. Each holder
 * registers itself as its row's click handler and turns the tapped position into a label before
 * calling the listener.
 */
package com.zenneto.cbbl.adapters.walletAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.walletSendMoney.pojo.ModelMyWallet;
import com.zenneto.cbbl.interfaces.ClickListener;

import java.util.List;

public class WalletTypeAdapter extends RecyclerView.Adapter<WalletTypeAdapter.MyWalletHolder> {

   
    private LayoutInflater inflater;
    private List<ModelMyWallet> list;
    private Context context;
    private ClickListener clickListener;

    /**
     * Keeps the caller's list object itself, so changes to it appear only after the caller
     * notifies the adapter; the inflater is built once from the same context.
     */
    public WalletTypeAdapter(Context context, List<ModelMyWallet> modelCards) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = modelCards;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyWalletHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_row_send_money, parent, false);
        MyWalletHolder holder = new MyWalletHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyWalletHolder holder, int position) {
        // getImages must return a drawable resource id, which is resolved through the stored
        // context's resources.
        holder.imgCard.setImageDrawable(context.getResources().getDrawable(list.get(position).getImages()));
        holder.txtName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyWalletHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtName;
        ImageView imgCard;
        View view;

        public MyWalletHolder(View itemView) {
            super(itemView);
            imgCard =  itemView.findViewById(R.id.img_wallet);
            txtName =  itemView.findViewById(R.id.txt_name);
            view=itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The label depends only on the row position, not on the list contents. Positions 0
            // and 1 get fixed texts; any other position, including RecyclerView's -1 for a row
            // that is no longer bound, passes an empty string. clickListener is called without a
            // check, so it must be set before any row can be tapped.
            int position = getAdapterPosition();
            String bills = "";
            switch (position) {
                case 0:
                    bills = "Send Money to bKash";
                    break;
                case 1:
                    bills = "Send Money to Rocket";
                    break;
            }
            clickListener.onClick(v, position, bills);
        }
    }

}
