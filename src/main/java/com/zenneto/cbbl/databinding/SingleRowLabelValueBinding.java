/*
 * Gives typed access to the label/value row layout, whose ConstraintLayout root contains a label
 * text view, a LinearLayout group and a value text view. inflate builds single_row_label_value,
 * adds it to the parent only when asked, and hands it to bind. bind looks up the three children in
 * order and throws a NullPointerException naming the first one it cannot find. The root is exposed
 * twice, through getRoot and through the field rootLayoutRowLabel.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class SingleRowLabelValueBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelTv;

    @NonNull
    public final LinearLayout nameValueLay;

    /**
     * Refers to the same object as rootView; bind sets both from the root view.
     */
    @NonNull
    public final ConstraintLayout rootLayoutRowLabel;

    @NonNull
    public final TextView valueTv;

    private SingleRowLabelValueBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView labelTv,
                                       @NonNull LinearLayout nameValueLay,
                                       @NonNull ConstraintLayout rootLayoutRowLabel,
                                       @NonNull TextView valueTv) {
        this.rootView = rootView;
        this.labelTv = labelTv;
        this.nameValueLay = nameValueLay;
        this.rootLayoutRowLabel = rootLayoutRowLabel;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleRowLabelValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleRowLabelValueBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent lets the inflater apply the root's layout parameters without attaching
        // it; a true attachToParent with a null parent would fail on addView.
        View root = inflater.inflate(R.layout.single_row_label_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleRowLabelValueBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the failure message names the first child found missing,
        // checked in the order label_tv, nameValueLay, value_tv.
        missingId:
        {
            id = R.id.label_tv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, id);
            if (labelTv == null) {
                break missingId;
            }

            id = R.id.nameValueLay;
            LinearLayout nameValueLay = ViewBindings.findChildViewById(rootView, id);
            if (nameValueLay == null) {
                break missingId;
            }

            // The root is not looked up by id but taken as it is, so rootLayoutRowLabel and
            // rootView are the same object; a root of any other type throws ClassCastException
            // here.
            ConstraintLayout rootLayoutRowLabel = (ConstraintLayout) rootView;

            id = R.id.value_tv;
            TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            return new SingleRowLabelValueBinding((ConstraintLayout) rootView, labelTv,
                    nameValueLay, rootLayoutRowLabel, valueTv);
        }
        // Reached only through a break; for example, with label_tv and nameValueLay found but no
        // value_tv, the message names value_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
