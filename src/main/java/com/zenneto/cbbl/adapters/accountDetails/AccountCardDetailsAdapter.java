/*
 * Lists a user's accounts and cards as selectable rows, where exactly one row is highlighted and
 * shows its action buttons. currentPosition holds the selected index, with -1 meaning none. Taps
 * go through notifyChanges, which moves the selection, redraws every row and tells the
 * AccountClickListener. During each redraw, viewChanges styles each row by comparing its position
 * with currentPosition. Before anything is selected, a bind starts a thread that selects row 0
 * after 500 ms on the UI thread. For that reason, context must be an Activity and setClickListener
 * must be called before then.
 */
package com.zenneto.cbbl.adapters.accountDetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.interfaces.AccountClickListener;
import com.zenneto.cbbl.model.UserAccountInfo;

import java.util.ArrayList;
import java.util.List;

public class AccountCardDetailsAdapter extends RecyclerView.Adapter<AccountCardDetailsAdapter.StatementHolder> {
    /**
     * Each bind appends the row's layout, so this list grows with every rebind and can hold the
     * same layout more than once.
     */
    List<LinearLayout> linerarViewList = new ArrayList<>();
    private LayoutInflater inflater;
    private ArrayList<UserAccountInfo> list;
    private AccountClickListener clickListener;
    /**
     * -1 means no row is selected yet. The first-bind auto-selection in onBindViewHolder depends
     * on this.
     */
    private int currentPosition = -1;
    private int previousPosition = -1;
    private Context context;

    public AccountCardDetailsAdapter(Context context, ArrayList<UserAccountInfo> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;

    }

    public void setClickListener(AccountClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public StatementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_account_card_details, parent, false);
        return new StatementHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final StatementHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The balance view is always hidden, whatever the item type.
        linerarViewList.add(holder.layoutLL);
        holder.balance.setVisibility(View.GONE);
        // Only these three type strings set the texts. A row of any other type keeps whatever text
        // its recycled holder showed before.
        switch (list.get(position).getType()) {
            case "account_number":
                holder.productName.setText(list.get(position).getAccName());
                holder.accountNumber.setText(list.get(position).getAccountNo());
                break;

            case "prepaid_card":
                holder.productName.setText("Prepaid Card");
                // Card numbers go through Configuration.getMaskingString before display, while
                // account numbers are shown unmasked.
                holder.accountNumber.setText(Configuration.getMaskingString(list.get(position).getAccountNo()));
                break;
            case "credit_card":
                holder.productName.setText("Credit Card");
                holder.accountNumber.setText(Configuration.getMaskingString(list.get(position).getAccountNo()));
                break;
        }
        // A tap anywhere on the row selects it through notifyChanges, using the position captured
        // at bind time.
        holder.layoutLL.setOnClickListener(v -> {
            notifyChanges(holder,position);
        });

        viewChanges(holder,position,list.get(position).getAccountTypeCode());

        // Every bind that runs while currentPosition is still -1 starts its own thread. With three
        // rows bound at once, three threads each call notifyChanges(holder, 0). The first moves -1
        // to 0 and fires the listener. The later ones see 0 to 0 and do not fire it.
        if(currentPosition==-1) {
            // Select the first item shortly after the initial bind
            new Thread() {
                @Override
                public void run() {
                    try {
                        synchronized (this) {
                            // wait needs the thread's own monitor, hence the synchronized block.
                            // Nothing calls notify, so this just pauses about 500 ms.
                            wait(500);
                            ((Activity) context).runOnUiThread(() -> {
                                // Stuff that updates the UI
                                notifyChanges(holder,0);
                                // Restyles the captured holder as row 0, using the account type
                                // code of the position that holder was bound to.
                                viewChanges(holder,0,list.get(position).getAccountTypeCode());
                            });

                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                };
            }.start();
        }
    }

    /**
     * The holder argument is not used. The full redraw lets the old row lose its highlight and the
     * new one gain it. The listener fires only when the index actually changes, so tapping the
     * selected row again only redraws.
     */
    public void notifyChanges(StatementHolder holder, int position){
        previousPosition = currentPosition;
        currentPosition = position;
        notifyDataSetChanged();
        if(previousPosition != currentPosition) {
            // Throws if setClickListener has not been called, since clickListener is then null.
            clickListener.onItemClick(currentPosition, "active", list.get(position).getType());
        }
    }

    /**
     * Applies the selected or unselected look to one row. It is called from every bind, so
     * recycled holders are always fully restyled.
     */
    public void viewChanges(StatementHolder holder, int position, String accountTypeCode){
        if(currentPosition == position) {
            holder.btnStatement.setVisibility(View.VISIBLE);
            holder.btnDetails.setVisibility(View.VISIBLE);
            holder.btnMyQR.setVisibility(View.VISIBLE);
            holder.productName.setTextColor(Color.WHITE);
            holder.accountNumber.setTextColor(Color.WHITE);
            holder.layoutLL.setBackgroundResource(R.drawable.acc_item_background);
            if (accountTypeCode.equals("SBA")){
                holder.btnMyQR.setVisibility(View.GONE);
            }else{
                holder.btnMyQR.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the buttons' space in the layout, so unselected
            // rows keep the same layout as the selected one.
            holder.btnMyQR.setVisibility(View.INVISIBLE);
            holder.btnStatement.setVisibility(View.INVISIBLE);
            holder.btnDetails.setVisibility(View.INVISIBLE);
            holder.productName.setTextColor(ContextCompat.getColor(context, R.color.text_color_black_mid));
            holder.accountNumber.setTextColor(ContextCompat.getColor(context, R.color.text_color_black_dark));
            holder.layoutLL.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class, so its click handlers can reach the adapter's list and clickListener.
     */
    class StatementHolder extends RecyclerView.ViewHolder {
        TextView balance;
        TextView productName;
        TextView accountNumber;
        TextView btnStatement;
        TextView btnDetails;
        TextView btnMyQR;
        LinearLayout layoutLL;

        public StatementHolder(View itemView) {
            super(itemView);
            balance = (TextView) itemView.findViewById(R.id.txt_amount);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            accountNumber = (TextView) itemView.findViewById(R.id.acc_no);
            btnStatement = itemView.findViewById(R.id.btnStatement);
            btnDetails = itemView.findViewById(R.id.btnDetails);
            btnMyQR = itemView.findViewById(R.id.btnMyQR);

            layoutLL = (LinearLayout) itemView.findViewById(R.id.layoutLL);

            // getAdapterPosition gives the row's position at tap time, not at bind time, so the
            // handlers survive row reuse.
            btnStatement.setOnClickListener(v -> {
                clickListener.onClick(v, getAdapterPosition(), "active");
            });

            btnDetails.setOnClickListener(v -> {
                clickListener.onDetailsClick(getAdapterPosition(),list.get(getAdapterPosition()).getType());
            });

            btnMyQR.setOnClickListener(v -> {
                clickListener.onQRClick(getAdapterPosition(),list.get(getAdapterPosition()).getAccountNo());
            });

        }
    }


}
