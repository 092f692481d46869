/*
 * Binds a list of MoreItemModel entries to RecyclerView rows that show an icon and a label, and
 * reports row taps to a RecyclerItemViewListener as the row's adapter position. The list is kept
 * by reference, not copied. After the caller changes it, the caller must notify the adapter before
 * the rows change.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.interfaces.RecyclerItemViewListener;
import com.zenneto.cbbl.model.MoreItemModel;

import java.util.ArrayList;

/**
 * Icon-and-label rows of the "more" style menus. A tap reports the row's position to the listener.
 */
public class MoreItemAdapter extends RecyclerView.Adapter<MoreItemAdapter.MyViewHolder> {

    private ArrayList<MoreItemModel> itemList;
    private LayoutInflater inflater;
    private RecyclerItemViewListener listener;

    public MoreItemAdapter(Context ctx, ArrayList<MoreItemModel> itemList, RecyclerItemViewListener listener) {
        inflater = LayoutInflater.from(ctx);
        this.itemList = itemList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.more_page_single_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getImg_link is used as a drawable resource id.
        holder.icon.setImageResource(itemList.get(position).getImg_link());
        holder.label.setText(itemList.get(position).getLabel());
        // The position is read at tap time rather than captured at bind time, so it stays correct
        // after items move. It can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;

        /**
         * Finds both views once per holder, so binding does not search the layout again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
        }
    }
}
