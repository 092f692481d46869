/*
 * Shows a horizontal set of card images with captions in a RecyclerView and tracks one selected
 * item. Tapping a card image reports the item to the MyItemClick callback and moves the selection.
 * The old and new rows are then rebound so their caption style updates.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.UserProfileInfoModel;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyViewHolder> {

    private List<UserProfileInfoModel> mdata;
    private LayoutInflater inflater;
    private MyItemClick myItemClick;
    private Context ctx;
    /**
     * Starts at 0, so the first item appears selected before any tap.
     */
    int selected_position = 0;

    public UserListAdapter(Context ctx, List<UserProfileInfoModel> mdata, MyItemClick myItemClick) {
        inflater = LayoutInflater.from(ctx);
        this.ctx = ctx;
        this.mdata = mdata;
        this.myItemClick = myItemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_row_card_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // getCardImage supplies a drawable resource id, which is resolved through the context's
        // resources.
        holder.imgCard.setImageDrawable(ctx.getResources().getDrawable(mdata.get(position).getCardImage()));
        holder.txtCardName.setText(mdata.get(position).getValidationGroupName());

        // The lambda uses the position from this bind. It calls back first, then redraws the old
        // selected row, stores the new one and redraws it.
        holder.imgCard.setOnClickListener(v -> {
            myItemClick.onItemClick(mdata.get(position));
            notifyItemChanged(selected_position);
            selected_position = position;
            notifyItemChanged(position);
        });

        // Selected caption is light grey at size 13, and the others are white at size 10. For
        // example, after tapping item 2, only row 2 gets 13.
        holder.txtCardName.setTextColor(selected_position == position ? Color.LTGRAY : Color.WHITE);
        holder.txtCardName.setTextSize(selected_position ==position ? 13: 10 );
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCard;
        TextView txtCardName;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgCard = itemView.findViewById(R.id.img_card);
            txtCardName = itemView.findViewById(R.id.txt_card_name);
        }
    }

    /**
     * Implemented by the caller to receive the tapped item's model.
     */
    public interface MyItemClick {
        void onItemClick(UserProfileInfoModel userProfileInfoModel);
    }
}
