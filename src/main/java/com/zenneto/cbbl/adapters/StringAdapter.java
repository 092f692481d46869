/*
 * Shows plain strings as rows with a label and a right arrow, reusing recycled rows through a
 * holder stored in the view tag. Unlike the other array adapters here, the same list is also
 * passed to super. The base adapter and allInfo therefore refer to one list.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.cbbl.R;

import java.util.ArrayList;

public class StringAdapter extends ArrayAdapter<String> {
    public ArrayList<String> allInfo;

    private LayoutInflater mInflater;
    private Context context;

    public StringAdapter(Context context, ArrayList<String> allInfo) {
        // Passing allInfo to super makes the base storage and the field below the same list
        // object.
        super(context, R.layout.list_parent_row, allInfo);
        this.context = context;
        this.allInfo = allInfo;
        mInflater = LayoutInflater.from(context);
    }

    static class ViewHolder {
        TextView zipPartnerName;
        int pos;
    }

    @Override
    public int getCount() {
        // The count comes from allInfo. Because super holds the same list, both views of the data
        // agree.
        return allInfo.size();
    }

    @Override
    public String getItem(int position) {
        return allInfo.get(position);
    }

    @Override
    public int getPosition(String item) {
        return allInfo.indexOf(item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        View view = convertView;
        // The label view is looked up only when a new row is inflated. Recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                // Every position reports type 1, so this branch always inflates the row.
                case 1:
                    view = mInflater.inflate(R.layout.list_parent_row, parent, false);
                    holder.zipPartnerName = (TextView) view.findViewById(R.id.lblListParent);
                    break;
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.pos = position;
        holder.zipPartnerName.setText(allInfo.get(position));
        // The arrow is not kept in the holder, so it is looked up again and reset on every bind,
        // including recycled rows.
        ImageView toggleImage = (ImageView)view.findViewById(R.id.imtoggle);
        toggleImage.setImageResource(R.drawable.arrow_right);
        return view;
    }

}
