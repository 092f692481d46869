/*
 * A spinner adapter that shows each PhonebookInfo's category name in a spinner_single_row layout,
 * using the same view for the closed spinner and its dropdown.
 */
package com.zenneto.cbbl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.PhonebookInfo;

public class BranchAdapter extends ArrayAdapter<PhonebookInfo> {
    Context context;
    /**
     * The same array is passed to ArrayAdapter, which supplies the count; getCustomView indexes
     * this reference by position.
     */
    PhonebookInfo branchName[] = null;
  int selectedItem = -1;
    public BranchAdapter(Context context, int resource,
                         PhonebookInfo[] objects) {
        super(context, resource, objects);
        this.context=context;
        this.branchName = objects;
    }


    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a fresh spinner_single_row on every call and ignores convertView, whatever resource
     * id was passed to the constructor.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.spinner_single_row, parent, false);

        TextView main_text = (TextView) layout
                .findViewById(R.id.text_main_seen);
        main_text.setText(branchName[position].getCategoryName());


        return layout;
    }

}
