/*
 * Renders spinner entries from an array of SpinnerCommonElement, using the same custom_spinner
 * layout for both the closed spinner and its drop-down list. getView and getDropDownView both
 * delegate to getCustomView, which shows only the element's value text and hides the image view.
 */
package com.zenneto.cbbl.activity.dynamicBillPayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.dynamicBillPayment.SpinnerCommonElement;

public class CommonSpinnerAdapter extends ArrayAdapter<SpinnerCommonElement> {
    SpinnerCommonElement elements[];
    Spinner spn;
    ImageView img;

    public CommonSpinnerAdapter(Context context, int txtViewResourceId, SpinnerCommonElement[] objects) {
        super(context, txtViewResourceId, objects);
        // Kept alongside the array given to ArrayAdapter, so the positions passed in line up with
        // the superclass's item count.
        this.elements = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused; a fresh row is inflated on every call, for the closed view
        // and for each drop-down entry alike.
        View mySpinner = inflater.inflate(R.layout.custom_spinner, parent, false);
        TextView main_text = (TextView) mySpinner.findViewById(R.id.text_main_seen);
        ImageView imageView = (ImageView) mySpinner.findViewById(R.id.imageView1);
        imageView.setVisibility(View.GONE);
        main_text.setText(elements[position].getValue());
        return mySpinner;
    }
}
