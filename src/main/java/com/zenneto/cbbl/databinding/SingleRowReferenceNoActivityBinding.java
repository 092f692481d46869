/*
 * Gives typed access to the reference number row, a RelativeLayout root with text views for a
 * date, a headline and a reference number. The inflate overloads create
 * single_row_reference_no_activity without attaching it during inflation, add it to the parent
 * afterward if requested, and always finish in bind. bind resolves each child by id. It either
 * returns the filled holder or throws a NullPointerException carrying the resource name of the
 * first id it could not find.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class SingleRowReferenceNoActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView txtrefNo;

    private SingleRowReferenceNoActivityBinding(@NonNull RelativeLayout rootView,
                                                @NonNull TextView date, @NonNull TextView headline,
                                                @NonNull TextView txtrefNo) {
        this.rootView = rootView;
        this.date = date;
        this.headline = headline;
        this.txtrefNo = txtrefNo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleRowReferenceNoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is left detached and the root's layout attributes are not turned
        // into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleRowReferenceNoActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Attachment is done by addView below rather than by the inflater, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.single_row_reference_no_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleRowReferenceNoActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Children are checked in the order date, headline, txtrefNo; with date missing, the
            // message names date even if the others are absent too.
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = R.id.txtrefNo;
            TextView txtrefNo = ViewBindings.findChildViewById(rootView, id);
            if (txtrefNo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new SingleRowReferenceNoActivityBinding((RelativeLayout) rootView, date, headline,
                    txtrefNo);
        }
        // Reached only through a break, while id still names the view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
