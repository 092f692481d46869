/*
 * Binds ModelCardList items into RecyclerView rows built from the single_row_send_money layout,
 * with each row showing the item's image resource and name. Each holder is the click handler for
 * its own row. A click is passed to the ClickListener given through setClickListener, together
 * with the position and a card name chosen from that position.
 */
package com.zenneto.cbbl.adapters.creditCardAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.ModelCardList;

import java.util.List;

public class CreditCardBillAdapter extends RecyclerView.Adapter<CreditCardBillAdapter.CardListHolder> {
    private LayoutInflater inflater;
    private List<ModelCardList> list;
    private Context context;
    private ClickListener clickListener;

    public CreditCardBillAdapter(Context context, List<ModelCardList> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public CardListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_row_send_money, parent, false);
        CardListHolder holder = new CardListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CardListHolder holder, int position) {
        // The item's getCardImage value is used as a drawable resource id. No tint is set here, so
        // rows show the drawable as it is.
        holder.imgCard.setImageDrawable(context.getResources().getDrawable(list.get(position).getCardImage()));
        holder.txtCardName.setText(list.get(position).getCardName());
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
            // These ids belong to the single_row_send_money layout; the view inflated in
            // onCreateViewHolder must contain them.
            imgCard = (ImageView) itemView.findViewById(R.id.img_wallet);
            txtCardName = (TextView) itemView.findViewById(R.id.txt_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            String cardName = "";
            int position = getAdapterPosition();
            // The name sent depends only on the position. Positions 0 to 5 give fixed names, and
            // any other position, including NO_POSITION (-1), sends the empty string. For example,
            // a tap on the fourth row (position 3) sends "Union Pay", whatever that item's own
            // name is.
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

            // This call needs setClickListener to have been called first, because there is no null
            // check.
            clickListener.onClick(v, position, cardName);
        }

    }
}
