/*
 * Shows one card tile per ModelCardList entry. onCreateViewHolder inflates
 * rcv_single_row_imageview and the ViewHolder finds its image and label once. onBindViewHolder
 * then fills them with that entry's card name and image.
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
import com.zenneto.cbbl.model.ModelCardList;

import java.util.ArrayList;

public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.ViewHolder> {

    Context context;
    ArrayList<ModelCardList> nameValuePairArrayList;

    /**
     * Constructor for initializing the initial values
     * @param context
     * @param nameValuePairArrayList
     */
    public GridViewAdapter(Context context, ArrayList<ModelCardList> nameValuePairArrayList) {
        this.context = context;
        this.nameValuePairArrayList = nameValuePairArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_single_row_imageview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.labelText.setText(nameValuePairArrayList.get(position).getCardName());
        // Every tile gets the same dark label colour.
        holder.labelText.setTextColor(context.getResources().getColor(R.color.text_color_black_dark));
        // getCardImage is used as a drawable resource id, so it must name an existing drawable or
        // the resource lookup throws.
        holder.serviceImage.setImageDrawable(context.getResources().getDrawable(nameValuePairArrayList.get(position).getCardImage()));
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty list shows no tiles.
        return nameValuePairArrayList.size();
    }

    /**
     * Holds the tile's image and label, found once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView serviceImage;
        TextView labelText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            serviceImage = itemView.findViewById(R.id.img_card);
            labelText = itemView.findViewById(R.id.txt_card_name);
        }
    }
}
