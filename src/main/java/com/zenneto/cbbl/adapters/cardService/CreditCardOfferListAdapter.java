/*
 * Inflates credit_card_offer_list_layout for each row and caches the row's offer image, company
 * logo, name and discount views in a ViewHolder. The row count is fixed and does not depend on any
 * data held by the adapter.
 */
package com.zenneto.cbbl.adapters.cardService;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

public class CreditCardOfferListAdapter extends RecyclerView.Adapter<CreditCardOfferListAdapter.ViewHolder> {

    Context context;

    public CreditCardOfferListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_card_offer_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always ten rows, whatever the context or data.
        return 10;
    }

    /**
     * Looks the four child views up once per inflated row, so later binds can reuse them without
     * searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imv_offer_image;
        ImageView imv_company_logo;
        TextView txt_company_name;
        TextView txt_discount;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imv_offer_image = itemView.findViewById(R.id.imv_offer_image);
            imv_company_logo = itemView.findViewById(R.id.imv_company_logo);
            txt_company_name = itemView.findViewById(R.id.txt_company_name);
            txt_discount = itemView.findViewById(R.id.txt_discount);
        }
    }
}
