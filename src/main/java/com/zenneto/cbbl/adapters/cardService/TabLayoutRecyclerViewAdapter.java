/*
 * Draws a row of text tabs, one per string, and tracks the chosen one in selectedIndex. Clicking a
 * tab stores its index, rebinds every row so only that tab gets the card_blue text and indicator,
 * then reports the index to the TabItemClickListener. setSwipePosition lets the caller move the
 * selection from outside the adapter.
 */
package com.zenneto.cbbl.adapters.cardService;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

import java.util.ArrayList;

public class TabLayoutRecyclerViewAdapter extends RecyclerView.Adapter<TabLayoutRecyclerViewAdapter.ViewHolder> {

    Context context;
    ArrayList<String> tabLayoutItem;
    /**
     * Defaults to 0, so the first tab is highlighted before any click or swipe.
     */
    int selectedIndex;
    int currentPosition;
    TabItemClickListener tabItemClickListener;

    public TabLayoutRecyclerViewAdapter(Context context, ArrayList<String> tabLayoutItem, TabItemClickListener itemClickListener) {
        this.context = context;
        this.tabLayoutItem = tabLayoutItem;
        this.tabItemClickListener = itemClickListener;
    }

    /**
     * Only stores the index and triggers no rebind, so the highlight moves when rows are next
     * bound.
     */
    public void setSwipePosition(int position){
        selectedIndex = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_indicator_recyclerview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.headerTitle.setText(tabLayoutItem.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; notifyDataSetChanged runs before the
                // listener so the old tab loses its highlight as the new one gains it.
                selectedIndex = position;
                notifyDataSetChanged();

                tabItemClickListener.onTabItemClickListener(selectedIndex);
            }
        });

        // Overwritten on every bind, so it holds the last bound position, not the selected one.
        currentPosition = position;

        // Both branches set colours because a recycled holder may still carry the selected
        // colours.
        if (selectedIndex==position){
            holder.headerTitle.setTextColor(context.getColor(R.color.card_blue));
            holder.indicatorView.setBackgroundColor(context.getColor(R.color.card_blue));
        } else {
            holder.headerTitle.setTextColor(context.getColor(R.color.text_color));
            holder.indicatorView.setBackgroundColor(context.getColor(R.color.silverLightTrans));
        }


    }

    @Override
    public int getItemCount() {
        return tabLayoutItem.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView headerTitle;
        View indicatorView;
        LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            indicatorView = itemView.findViewById(R.id.view_indicator);
            headerTitle = itemView.findViewById(R.id.header_title);
            linearLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * Receives the index of the clicked tab after the rows have been told to redraw.
     */
    public interface TabItemClickListener {
        void onTabItemClickListener(int indicator);
    }
}
