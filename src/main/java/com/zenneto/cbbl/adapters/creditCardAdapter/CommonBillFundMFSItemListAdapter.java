/*
 * Shows a RecyclerView list of card entries, each row built from the single_row_card_list layout
 * with the image and name of one ModelCardList item. onCreateViewHolder inflates a row, and the
 * holder registers itself as that row's click handler. onBindViewHolder fills the row from the
 * list and sets or clears the image tint. A click goes to the ClickListener given through
 * setClickListener, together with the row position and a card name chosen from that position.
 */
package com.zenneto.cbbl.adapters.creditCardAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.ModelCardList;

import java.util.List;

public class CommonBillFundMFSItemListAdapter extends RecyclerView.Adapter<CommonBillFundMFSItemListAdapter.CardListHolder> {
    private LayoutInflater inflater;
    private List<ModelCardList> list;
    private Context context;
    private ClickListener clickListener;

    public CommonBillFundMFSItemListAdapter(Context context, List<ModelCardList> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public CardListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_row_card_list, parent, false);
        CardListHolder holder = new CardListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CardListHolder holder, int position) {
        // getCardImage is used as a drawable resource id, and the list is read at bind time, so
        // changes to it must be followed by a notify call to stay in step with getItemCount.
        holder.imgCard.setImageDrawable(context.getResources().getDrawable(list.get(position).getCardImage()));
        holder.txtCardName.setText(list.get(position).getCardName());
        // Names that do not contain "wasa" in any letter case get a white tint, so "Visa" becomes
        // "visa" and is tinted. The else branch clears the tint, which a recycled holder would
        // otherwise keep from an earlier row.
        if(!list.get(position).getCardName().toLowerCase().contains("wasa")) {
            ImageViewCompat.setImageTintList(holder.imgCard, ColorStateList.valueOf(ContextCompat.getColor(
                    context, R.color.white)));
        } else {
            ImageViewCompat.setImageTintList(holder.imgCard, null);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class CardListHolder extends
            RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgCard;
        TextView txtCardName;


        public CardListHolder(View itemView) {
            super(itemView);
            imgCard = (ImageView) itemView.findViewById(R.id.img_card);
            txtCardName = (TextView) itemView.findViewById(R.id.txt_card_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            String cardName = "";
            int position = getAdapterPosition();
            // The name comes from the adapter position, not from the list item. Positions 0 to 5
            // map to fixed names, and any other position, including RecyclerView.NO_POSITION (-1)
            // while a layout is pending, leaves the empty string.
            switch (position){
                case 0:
                    cardName = "VISA";
                    break;
                case 1:
                    cardName = "Master";
                    break;
                case 2:
                    cardName = "JCB";
                    break;
                case 3:
                    cardName = "Union Pay";
                    break;
                case 4:
                    cardName = "AMEX";
                    break;
                case 5:
                    cardName = "Diners Club";
                    break;
            }

            // clickListener is called without a null check, so setClickListener must run before
            // any row can be clicked.
            clickListener.onClick(v, position, cardName);
        }

    }
}
