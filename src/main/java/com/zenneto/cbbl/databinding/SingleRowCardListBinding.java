/*
 * Wraps the single card row layout, a LinearLayout holding a card image and a card name text view,
 * so callers reach those views as fields. Both inflate overloads end in bind. bind looks up each
 * required child and builds the holder only when every one is present. Otherwise it fails with the
 * resource name of the missing id.
 */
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

public final class SingleRowCardListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCard;

    @NonNull
    public final TextView txtCardName;

    private SingleRowCardListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCard,
                                     @NonNull TextView txtCardName) {
        this.rootView = rootView;
        this.imgCard = imgCard;
        this.txtCardName = txtCardName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleRowCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleRowCardListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout parameters and attaching happens separately below, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.single_row_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleRowCardListBinding bind(@NonNull View rootView) {
        int id;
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

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new SingleRowCardListBinding((LinearLayout) rootView, imgCard, txtCardName);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
