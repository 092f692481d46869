/*
 * Gives typed access to the contact row layout: a LinearLayout root with a CircleImageView for the
 * contact picture and text views for a name and a number. inflate turns single_row_contacts into a
 * view, adds it to a parent only when asked, and passes it to bind. bind looks the three children
 * up in a fixed order and returns a holder only when every one is found. A missing child stops the
 * lookup at once and raises a NullPointerException naming that id.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleRowContactsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView imgContacts;

    @NonNull
    public final TextView txtNameContacts;

    @NonNull
    public final TextView txtNumberContacts;

    private SingleRowContactsBinding(@NonNull LinearLayout rootView,
                                     @NonNull CircleImageView imgContacts,
                                     @NonNull TextView txtNameContacts,
                                     @NonNull TextView txtNumberContacts) {
        this.rootView = rootView;
        this.imgContacts = imgContacts;
        this.txtNameContacts = txtNameContacts;
        this.txtNumberContacts = txtNumberContacts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleRowContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleRowContactsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets its layout parameters; attaching is done
        // separately, so attachToParent true with a null parent fails on addView.
        View root = inflater.inflate(R.layout.single_row_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleRowContactsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The order of lookups decides which id is reported: if both the name and number views
            // are absent, only txt_name_contacts appears in the message.
            id = R.id.img_contacts;
            CircleImageView imgContacts = ViewBindings.findChildViewById(rootView, id);
            if (imgContacts == null) {
                break missingId;
            }

            id = R.id.txt_name_contacts;
            TextView txtNameContacts = ViewBindings.findChildViewById(rootView, id);
            if (txtNameContacts == null) {
                break missingId;
            }

            id = R.id.txt_number_contacts;
            TextView txtNumberContacts = ViewBindings.findChildViewById(rootView, id);
            if (txtNumberContacts == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; it is kept for getRoot.
            return new SingleRowContactsBinding((LinearLayout) rootView, imgContacts,
                    txtNameContacts, txtNumberContacts);
        }
        // Reached only through a break, while id still names the view that came back null;
        // getResourceName turns it into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
