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
import com.zenneto.cbbl.model.ModelCreditCardBankList;

public class SpinnerBankNameAdapter extends ArrayAdapter<ModelCreditCardBankList> {

    private LayoutInflater inflater;
    /**
     * This is the same array that was passed to the superclass, so positions here match the
     * adapter's positions.
     */
    private ModelCreditCardBankList[] accountInfo;

    public SpinnerBankNameAdapter(@NonNull Context context, int resource, ModelCreditCardBankList[] objects) {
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
        // A new view is inflated on every call and convertView is not reused, so each closed view
        // and drop-down row is built from scratch.
        view = inflater.inflate(R.layout.custom_spinner, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text_main_seen);
        textView.setText(accountInfo[position].getBankName());
        return view;
    }
}
