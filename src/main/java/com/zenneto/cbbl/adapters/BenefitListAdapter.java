/*
 * Lists BenefitHelper partners as more_page_single_item rows, showing the partner name between a
 * fixed logo and a right arrow tinted with text_color_black_light. Counts, items and positions
 * come from the list given to the constructor, not from ArrayAdapter's own storage.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.BenefitHelper;

import java.util.ArrayList;

public class BenefitListAdapter extends ArrayAdapter<BenefitHelper> {

    /**
     * Kept by reference; ArrayAdapter's internal list stays empty because the superclass is built
     * without objects.
     */
    public ArrayList<BenefitHelper> allmAccountsInfo;
    /**
     * Held per instance. Each constructor sets it to an inflater from its own context.
     */
    private LayoutInflater inflater = null;
    private Context context;

    public BenefitListAdapter(Context ctxt, ArrayList<BenefitHelper> allMFSTransNumbers) {
        super(ctxt, R.layout.more_page_single_item);
        this.context = ctxt;
        allmAccountsInfo = allMFSTransNumbers;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return allmAccountsInfo.size();
    }

    @Override
    public BenefitHelper getItem(int position) {
        return allmAccountsInfo.get(position);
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

    /**
     * Finds the item by equals and returns -1 when it is not in the list.
     */
    @Override
    public int getPosition(BenefitHelper item) {
        return allmAccountsInfo.indexOf(item);
    }


    public class Holder {
        TextView name;
        ImageView firstImage, lastImage;
    }

    /**
     * A new row and Holder are made on every call and convertView is ignored, so nothing set on an
     * earlier row carries over; the Holder only groups this row's views locally.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();
        // Inflated with a null parent, so the row is not attached here; the list view adds the
        // returned row itself.
        View rowView = inflater.inflate(R.layout.more_page_single_item, null);
        holder.name = (TextView) rowView.findViewById(R.id.label);
        holder.firstImage = (ImageView) rowView.findViewById(R.id.icon);
        holder.lastImage = (ImageView) rowView.findViewById(R.id.next_img);

        holder.name.setText(allmAccountsInfo.get(position).getPartner_name());
        holder.firstImage.setImageResource(R.drawable.cbbl_logo);
        holder.lastImage.setImageResource(R.drawable.arrow_right);
        // MULTIPLY blends the arrow's pixels with the colour, tinting the icon while keeping its
        // transparent areas.
        holder.lastImage.setColorFilter(ContextCompat.getColor(context,R.color.text_color_black_light), PorterDuff.Mode.MULTIPLY);

        return rowView;
    }
}
