// Stands in for the view-binding class the Android build generates from layout/single_row_statement_list.xml.
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

/**
 * Binds a statement row whose root is a LinearLayout holding a card image and a card name, and
 * finds each view by id at bind time.
 */
public final class SingleRowStatementListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCard;

    @NonNull
    public final TextView txtCardName;

    /**
     * This is private, so instances come only from bind, which has already checked that both views
     * exist.
     */
    private SingleRowStatementListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCard,
                                          @NonNull TextView txtCardName) {
        this.rootView = rootView;
        this.imgCard = imgCard;
        this.txtCardName = txtCardName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the row's root LinearLayout.
        return rootView;
    }

    @NonNull
    public static SingleRowStatementListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleRowStatementListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached first and adds the view by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.single_row_statement_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleRowStatementListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a view is missing, the break leaves
        // id naming the first one absent.
        missingId:
        {
            id = R.id.img_card;
            ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
            if (imgCard == null) {
                break missingId;
            }

            id = R.id.txt_card_name;
            TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
            if (txtCardName == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout.
            return new SingleRowStatementListBinding((LinearLayout) rootView, imgCard, txtCardName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Turns the missing id into its resource name, so the error reads for example "Missing
        // required view with ID: " followed by the name of txt_card_name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
