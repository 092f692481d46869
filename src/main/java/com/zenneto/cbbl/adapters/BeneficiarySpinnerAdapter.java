/*
 * Feeds a spinner with beneficiaries; both the closed spinner and its dropdown show each entry's
 * getConacteName text in a custom_spinner row.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.BeneficiaryAccountInfo;

import java.util.ArrayList;

public class BeneficiarySpinnerAdapter extends ArrayAdapter {

    public ArrayList<BeneficiaryAccountInfo> allAccountInfo;
    private LayoutInflater mInflater;
    private Context context;

    public BeneficiarySpinnerAdapter(Context cntxt, ArrayList<BeneficiaryAccountInfo> list) {
        // The same list goes to ArrayAdapter, so the count and items it reports match the list
        // that getCustomView indexes.
        super(cntxt, R.layout.custom_spinner, list);
        this.allAccountInfo = list;
        this.context = cntxt;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Inflates a new row on every call and ignores convertView, so each displayed item gets its
     * own view.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        convertView = mInflater.inflate(R.layout.custom_spinner, parent,
                false);

        TextView txtName = (TextView)convertView.findViewById(R.id.text_main_seen);
        txtName.setText(allAccountInfo.get(position).getConacteName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

}
