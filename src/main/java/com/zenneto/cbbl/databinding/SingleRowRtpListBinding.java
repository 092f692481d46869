/*
 * Gives typed access to a list row built from single_row_rtp_list. Its LinearLayout root holds an
 * image view inOut, account name and number views each with a label view, a money text view and a
 * narration text view. inflate builds the row, attaches it to the parent only on request and
 * delegates to bind. bind finds all seven children in a fixed order. It builds the holder when
 * every one exists and otherwise throws a NullPointerException that names the first missing id.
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

public final class SingleRowRtpListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView inOut;

    @NonNull
    public final TextView txtAccName;

    @NonNull
    public final TextView txtAccNameLbl;

    @NonNull
    public final TextView txtAccNumber;

    @NonNull
    public final TextView txtAccNumberLbl;

    /**
     * A plain TextView; no formatting of its text happens in this holder.
     */
    @NonNull
    public final TextView txtMoney;

    @NonNull
    public final TextView txtRtpNarration;

    private SingleRowRtpListBinding(@NonNull LinearLayout rootView, @NonNull ImageView inOut,
                                    @NonNull TextView txtAccName, @NonNull TextView txtAccNameLbl,
                                    @NonNull TextView txtAccNumber,
                                    @NonNull TextView txtAccNumberLbl,
                                    @NonNull TextView txtMoney,
                                    @NonNull TextView txtRtpNarration) {
        this.rootView = rootView;
        this.inOut = inOut;
        this.txtAccName = txtAccName;
        this.txtAccNameLbl = txtAccNameLbl;
        this.txtAccNumber = txtAccNumber;
        this.txtAccNumberLbl = txtAccNumberLbl;
        this.txtMoney = txtMoney;
        this.txtRtpNarration = txtRtpNarration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleRowRtpListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleRowRtpListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the view itself, so the row root is what
        // gets bound; inflate with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.single_row_rtp_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleRowRtpListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left either by the return at its end or by a break, and only a
        // break falls through to the exception; for example, a row with the first five views but
        // no txt_money reports txt_money.
        missingId:
        {
            id = R.id.inOut;
            ImageView inOut = ViewBindings.findChildViewById(rootView, id);
            if (inOut == null) {
                break missingId;
            }

            // The same R.id constants appear in the row with the bank name fields; the lookup is
            // scoped to rootView, so only this row's views are found.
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

            id = R.id.txt_money;
            TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
            if (txtMoney == null) {
                break missingId;
            }

            id = R.id.txt_rtp_narration;
            TextView txtRtpNarration = ViewBindings.findChildViewById(rootView, id);
            if (txtRtpNarration == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root view is a LinearLayout; the holder keeps
            // the root for getRoot.
            return new SingleRowRtpListBinding((LinearLayout) rootView, inOut, txtAccName,
                    txtAccNameLbl, txtAccNumber, txtAccNumberLbl, txtMoney, txtRtpNarration);
        }
        // Reached only through a break, while id still names the view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
