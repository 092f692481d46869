/*
 * Lists EmiHelper entries as rows that show the merchant name between a fixed logo and a right
 * arrow. The adapter keeps its own list and overrides the count, item, id and position lookups to
 * read from it. Rows therefore come from that list rather than from ArrayAdapter's internal
 * storage.
 */
package com.zenneto.cbbl.offline.emi;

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

import java.util.ArrayList;

public class EmiListAdapter extends ArrayAdapter<EmiHelper> {

    private static LayoutInflater inflater = null;
    public ArrayList<EmiHelper> allmAccountsInfo;
    private Context context;

    public EmiListAdapter(Context context, ArrayList<EmiHelper> vmAccountsInfo) {
        // pass the res-layout file of usual list item
        super(context, R.layout.more_page_single_item);
        this.context = context;
        // The caller's list is kept by reference, not copied, so later changes to it are what
        // getCount and getView see.
        allmAccountsInfo = vmAccountsInfo;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return allmAccountsInfo.size();
    }

    @Override
    public EmiHelper getItem(int position) {
        return allmAccountsInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public int getPosition(EmiHelper item) {
        // indexOf compares with equals and returns -1 when the item is absent.
        return allmAccountsInfo.indexOf(item);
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
    public View getView(int pos, View inView, ViewGroup parent) {
        Holder tempHolder = new Holder();
        // Each call inflates a fresh row from the same layout passed to super.
        View myView = inflater.inflate(R.layout.more_page_single_item, null);
        tempHolder.name = myView.findViewById(R.id.label);
        tempHolder.firstImage = myView.findViewById(R.id.icon);
        tempHolder.lastImage = myView.findViewById(R.id.next_img);
        tempHolder.name.setText(allmAccountsInfo.get(pos).getMechant_name());
        tempHolder.firstImage.setImageResource(R.drawable.cbbl_logo);
        tempHolder.lastImage.setImageResource(R.drawable.arrow_right);
        // The arrow is tinted by multiplying its colours with the light black text colour.
        tempHolder.lastImage.setColorFilter(ContextCompat.getColor(context, R.color.text_color_black_light), PorterDuff.Mode.MULTIPLY);
        return myView;
    }

    public class Holder {
        TextView name;
        ImageView firstImage;
        ImageView lastImage;
    }
}
