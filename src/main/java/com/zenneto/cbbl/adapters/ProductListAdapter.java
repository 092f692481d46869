/*
 * Shows a list of ProductHelper items as rows with the product name, a fixed logo and a tinted
 * right arrow, using the same row layout as the category list. The caller's list backs the count,
 * item lookup, position search and each row. getView inflates and fills a new row each time and
 * does not reuse recycled views.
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
import com.zenneto.cbbl.model.ProductHelper;

import java.util.ArrayList;

public class ProductListAdapter extends ArrayAdapter<ProductHelper> {
    /**
     * Held by reference, not copied, so the adapter reads the caller's current list.
     */
    public ArrayList<ProductHelper> allmAccountsInfo;
    private Context context;
    private LayoutInflater inflater = null;

    public ProductListAdapter(Context context, ArrayList<ProductHelper> allmAccountsInfo) {
        // No items go to super, so the base adapter's storage stays empty and the overrides below
        // serve all data.
        super(context, R.layout.more_page_single_item);
        this.context = context;
        this.allmAccountsInfo = allmAccountsInfo;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return allmAccountsInfo.size();
    }

    @Override
    public ProductHelper getItem(int position) {
        return allmAccountsInfo.get(position);
    }

    @Override
    public int getPosition(ProductHelper item) {
        return allmAccountsInfo.indexOf(item);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is stable only while the list order stays the
        // same.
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
        Holder holder = new Holder();
        View rowView;
        // No root is passed, so a fresh row is built each time and its root layout params are not
        // resolved against parent.
        rowView = inflater.inflate(R.layout.more_page_single_item, null);
        holder.name = (TextView) rowView.findViewById(R.id.label);
        holder.firstImage = (ImageView) rowView.findViewById(R.id.icon);
        holder.lastImage = (ImageView) rowView.findViewById(R.id.next_img);
        holder.name.setText(allmAccountsInfo.get(position).getProductName());
        holder.firstImage.setImageResource(R.drawable.cbbl_logo);
        holder.lastImage.setImageResource(R.drawable.arrow_right);
        holder.lastImage.setColorFilter(ContextCompat.getColor(context, R.color.text_color_black_light), PorterDuff.Mode.MULTIPLY);
        return rowView;
    }
    /**
     * Holds the three row views found in getView. It is created for each row and never stored on
     * the view.
     */
    public class Holder {
        TextView name;
        ImageView firstImage;
        ImageView lastImage;
    }
}
