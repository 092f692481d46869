/*
 * Spinner adapter that shows the account number of each UserAccountInfo in the array. The closed
 * view and the drop-down rows both go through getCustomView, so they look the same.
 */
package com.zenneto.cbbl.adapters.creditCardAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.UserAccountInfo;

public class SpinnerCardAdapter extends ArrayAdapter<UserAccountInfo> {

    private LayoutInflater inflater;
    /**
     * This holds the array given to the superclass, so the indexes used by getCustomView line up
     * with the adapter's positions.
     */
    private UserAccountInfo[] accountInfo;

    public SpinnerCardAdapter(@NonNull Context context, int resource, UserAccountInfo[] objects) {
        super(context, resource, objects);
        inflater = LayoutInflater.from(context);
        accountInfo = objects;
    }

    @Nullable
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View view, ViewGroup parent){
        // The recycled view passed in is replaced by a fresh inflation each time, so the returned
        // row never carries state from an earlier position.
        view = inflater.inflate(R.layout.custom_spinner, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text_main_seen);
        textView.setText(accountInfo[position].getAccountNo());
        return view;
    }
}
