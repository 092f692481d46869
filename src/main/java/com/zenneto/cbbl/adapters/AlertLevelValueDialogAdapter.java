/*
 * Shows a list of LabelValuePairModel entries as RecyclerView rows from single_row_label_value,
 * each row pairing an entry's label with its value.
 */
package com.zenneto.cbbl.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.LabelValuePairModel;

import java.util.List;

public class AlertLevelValueDialogAdapter extends RecyclerView.Adapter<AlertLevelValueDialogAdapter.LabelValueViewHolder> {

    public class LabelValueViewHolder extends RecyclerView.ViewHolder {
        private TextView labelTV, valueTV;

        public LabelValueViewHolder(View itemView) {
            super(itemView);
            labelTV = (TextView) itemView.findViewById(R.id.label_tv);
            valueTV = (TextView) itemView.findViewById(R.id.value_tv);
        }
    }

    /**
     * Held by reference; the row count and each row's text are read from this list when rows are
     * bound.
     */
    private List<LabelValuePairModel> mList;

    public AlertLevelValueDialogAdapter(List<LabelValuePairModel> mList) {
        this.mList = mList;
    }

    @Override
    public LabelValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so layout parameters apply, but not attached; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_label_value, parent, false);
        return new LabelValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LabelValueViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row shows only the current pair.
        LabelValuePairModel pojo  = mList.get(position);
        holder.valueTV.setText(pojo.getValue());
        holder.labelTV.setText(pojo.getLabel());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
