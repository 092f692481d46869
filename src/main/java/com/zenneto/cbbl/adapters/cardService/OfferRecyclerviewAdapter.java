/*
 * Lists advertisement images built from name/value pairs. Each pair's value is handed to Picasso
 * as the image source, and the final position becomes a "see all" tile instead of an ad. Every row
 * holds both image views, and binding switches which one is visible.
 */
package com.zenneto.cbbl.adapters.cardService;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class OfferRecyclerviewAdapter extends RecyclerView.Adapter<OfferRecyclerviewAdapter.ViewHolder> {

    private Context context;
    private ArrayList<NameValuePair> nameValuePairArrayList;

    /**
     * Constructor for initializing the initial values
     * @param context
     * @param nameValuePairArrayList
     */
    public OfferRecyclerviewAdapter(Context context, ArrayList<NameValuePair> nameValuePairArrayList) {
        this.context = context;
        this.nameValuePairArrayList = nameValuePairArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advertisement_recyclerview_item_layout, parent, false);
        return new OfferRecyclerviewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        NameValuePair nameValuePair = nameValuePairArrayList.get(position);

        // The last pair only marks the see-all tile: with four pairs, positions 0 to 2 show ads
        // and position 3 shows see-all. Each branch sets both visibilities because a recycled
        // holder may have shown the other kind of row.
        if (nameValuePairArrayList.size()-1==position){
            holder.advertisementImage.setVisibility(View.GONE);
            holder.seeAllImageview.setVisibility(View.VISIBLE);
        } else {
            holder.advertisementImage.setVisibility(View.VISIBLE);
            holder.seeAllImageview.setVisibility(View.GONE);
            try {
                // The image is resized to 250 by 120 pixels and centre-cropped. If the load fails,
                // the community_bank drawable is shown instead.
                Picasso.get().load(nameValuePair.getValue()).resize(250, 120).centerCrop()
                        .error(context.getDrawable(R.drawable.community_bank))
                        .into(holder.advertisementImage);

            }catch (Exception e){
                Log.e("error",e.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        return nameValuePairArrayList.size();
    }

    /**
     * Every row carries both the ad image and the see-all view; onBindViewHolder decides which one
     * shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView advertisementImage;
        ImageView seeAllImageview;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            advertisementImage = itemView.findViewById(R.id.imv_advertisement);
            seeAllImageview = itemView.findViewById(R.id.txt_see_all);
        }
    }
}
