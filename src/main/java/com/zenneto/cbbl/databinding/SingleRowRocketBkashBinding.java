/*
 * Gives typed access to a row layout showing a bank name, an account name and an account number,
 * each beside its own label text view, plus a delete image. inflate produces
 * single_row_rocket_bkash, adds it to the parent only when attachToParent is true, and passes the
 * view to bind. bind resolves all seven children in a fixed order and constructs the holder from
 * them. The first lookup that returns null ends the block and becomes a NullPointerException
 * naming that id. The holder only stores views: it sets no text and attaches no listeners.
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

public final class SingleRowRocketBkashBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Image found under image_delete; nothing in this holder reacts to clicks on it.
     */
    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final TextView txtAccName;

    /**
     * Each value view has a separate Lbl view, so label text and value text are reached through
     * different fields.
     */
    @NonNull
    public final TextView txtAccNameLbl;

    @NonNull
    public final TextView txtAccNumber;

    @NonNull
    public final TextView txtAccNumberLbl;

    @NonNull
    public final TextView txtBankName;

    @NonNull
    public final TextView txtBankNameLbl;

    private SingleRowRocketBkashBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView imageDelete, @NonNull TextView txtAccName,
                                        @NonNull TextView txtAccNameLbl, @NonNull TextView txtAccNumber,
                                        @NonNull TextView txtAccNumberLbl,
                                        @NonNull TextView txtBankName,
                                        @NonNull TextView txtBankNameLbl) {
        this.rootView = rootView;
        this.imageDelete = imageDelete;
        this.txtAccName = txtAccName;
        this.txtAccNameLbl = txtAccNameLbl;
        this.txtAccNumber = txtAccNumber;
        this.txtAccNumberLbl = txtAccNumberLbl;
        this.txtBankName = txtBankName;
        this.txtBankNameLbl = txtBankNameLbl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleRowRocketBkashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated detached and its root layout attributes are not
        // applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleRowRocketBkashBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater gets parent only for layout parameters; addView below does the attaching,
        // so a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.single_row_rocket_bkash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleRowRocketBkashBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups, any of which can end the block; id is reassigned before each lookup so
        // that after a break it names the view that failed, for example R.id.txt_acc_number_lbl if
        // the first four succeed.
        missingId:
        {
            id = R.id.image_delete;
            ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.txt_acc_name;
            TextView txtAccName = ViewBindings.findChildViewById(rootView, id);
            if (txtAccName == null) {
                break missingId;
            }

            id = R.id.txt_acc_name_lbl;
            TextView txtAccNameLbl = ViewBindings.findChildViewById(rootView, id);
            if (txtAccNameLbl == null) {
                break missingId;
            }

            id = R.id.txt_acc_number;
            TextView txtAccNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtAccNumber == null) {
                break missingId;
            }

            id = R.id.txt_acc_number_lbl;
            TextView txtAccNumberLbl = ViewBindings.findChildViewById(rootView, id);
            if (txtAccNumberLbl == null) {
                break missingId;
            }

            id = R.id.txt_bank_name;
            TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
            if (txtBankName == null) {
                break missingId;
            }

            id = R.id.txt_bank_name_lbl;
            TextView txtBankNameLbl = ViewBindings.findChildViewById(rootView, id);
            if (txtBankNameLbl == null) {
                break missingId;
            }

            // Arguments must follow the private constructor's order: delete image, then name, name
            // label, number, number label, bank name and bank name label; the root must be a
            // LinearLayout or the cast throws.
            return new SingleRowRocketBkashBinding((LinearLayout) rootView, imageDelete, txtAccName,
                    txtAccNameLbl, txtAccNumber, txtAccNumberLbl, txtBankName, txtBankNameLbl);
        }
        // getResourceName yields the full name of the failing id, such as
        // package:id/txt_bank_name, which becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
