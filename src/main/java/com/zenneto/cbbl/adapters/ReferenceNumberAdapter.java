/*
 * Lists ReferenceNumberInfo entries, each row showing a headline, a date and a details text. Rows
 * follow the view-holder pattern. A row is inflated only when no recycled view is offered, its
 * holder is saved in the view's tag, and later calls only rebind text. All counts and lookups read
 * the caller's list directly.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.ReferenceNumberInfo;

import java.util.ArrayList;

public class ReferenceNumberAdapter extends ArrayAdapter<ReferenceNumberInfo> {
    public ArrayList<ReferenceNumberInfo> allRefNoInfo;
    private LayoutInflater mInflater;
    private Context context;

    public ReferenceNumberAdapter(Context context, ArrayList<ReferenceNumberInfo> allRefNoInfo) {
        // Only the layout goes to super. The base adapter stores no items, so every override reads
        // allRefNoInfo.
        super(context, R.layout.single_row_reference_no_activity);
        this.context = context;
        this.allRefNoInfo = allRefNoInfo;
        mInflater = LayoutInflater.from(context);
    }

    static class ViewHolder {
        TextView requestType;
        TextView image;
        TextView date;
        TextView refNo;
        /**
         * Records the position the row was last bound to, and is updated on each getView call.
         */
        int pos;
    }

    @Override
    public int getCount() {
        return allRefNoInfo.size();
    }

    @Override
    public ReferenceNumberInfo getItem(int position) {
        return allRefNoInfo.get(position);
    }

    @Override
    public int getPosition(ReferenceNumberInfo item) {
        return allRefNoInfo.indexOf(item);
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
        // Inflation and findViewById run only for a new row. A recycled row skips straight to
        // rebinding.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                // getItemViewType returns 1 for every position, so this case always runs and view
                // is always assigned before setTag.
                case 1:
                    view = mInflater.inflate(R.layout.single_row_reference_no_activity, parent, false);
                    holder.requestType = (TextView) view.findViewById(R.id.headline);
                    holder.date = (TextView) view.findViewById(R.id.date);
                    holder.refNo = (TextView) view.findViewById(R.id.txtrefNo);
                    break;
            }
            // The tag carries the holder with the view, so a recycled row can return it at the
            // getTag call below.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.requestType.setText(allRefNoInfo.get(position).getHeadline());
        holder.date.setText(allRefNoInfo.get(position).getDate());
        // The refNo field shows the entry's details text, not a separate number.
        holder.refNo.setText(allRefNoInfo.get(position).getDetails());

        holder.pos = position;
        return view;
    }

}
