// Stands in for the class the data-binding compiler generates from layout/activity_success_fail.xml.
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

/**
 * Holds typed references to twenty views of the activity_success_fail layout: text values with
 * their labels, layout containers, dividers, an icon and a button. Static factories inflate the
 * layout or bind to a tree that is already inflated. Every field is final and set once in the
 * constructor, so a binding always points at the views it was built with.
 */
public abstract class ActivitySuccessFailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout backMain;
    @NonNull
    public final LinearLayout bkashTransactionIDLay;
    /**
     * The three dividers are typed only as View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final Button downloadReceipt;
    @NonNull
    public final TextView fundTransferTokenValue;
    @NonNull
    public final TextView successAmountValue;
    @NonNull
    public final TextView successBkashTransactionIdValue;
    /**
     * Each label is a separate TextView from its value, so a label and its value can be changed
     * independently.
     */
    @NonNull
    public final TextView successBkashTransactionIdValueLabel;
    @NonNull
    public final TextView successDestinationValue;
    @NonNull
    public final TextView successDoneMsg;
    @NonNull
    public final ImageView successIcon;
    @NonNull
    public final TextView successReferenceNoValue;
    @NonNull
    public final TextView successReferenceNoValueLabel;
    @NonNull
    public final TextView successSourceValue;
    @NonNull
    public final TextView successText;
    @NonNull
    public final TextView successTitle;
    @NonNull
    public final LinearLayout tokenLay;
    @NonNull
    public final TextView txtvDestinationLbl;
    /**
     * Subclasses pass the located views in the same order as the fields. Each view is stored as
     * given, and _localFieldCount goes to the parent to size its tracking of observed fields.
     */
    protected ActivitySuccessFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout backMain
        , LinearLayout bkashTransactionIDLay
        , View divider
        , View divider2
        , View divider3
        , Button downloadReceipt
        , TextView fundTransferTokenValue
        , TextView successAmountValue
        , TextView successBkashTransactionIdValue
        , TextView successBkashTransactionIdValueLabel
        , TextView successDestinationValue
        , TextView successDoneMsg
        , ImageView successIcon
        , TextView successReferenceNoValue
        , TextView successReferenceNoValueLabel
        , TextView successSourceValue
        , TextView successText
        , TextView successTitle
        , LinearLayout tokenLay
        , TextView txtvDestinationLbl
    ) {
        // The parent is set up first, before any view is stored in a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.backMain = backMain;
        this.bkashTransactionIDLay = bkashTransactionIDLay;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.downloadReceipt = downloadReceipt;
        this.fundTransferTokenValue = fundTransferTokenValue;
        this.successAmountValue = successAmountValue;
        this.successBkashTransactionIdValue = successBkashTransactionIdValue;
        this.successBkashTransactionIdValueLabel = successBkashTransactionIdValueLabel;
        this.successDestinationValue = successDestinationValue;
        this.successDoneMsg = successDoneMsg;
        this.successIcon = successIcon;
        this.successReferenceNoValue = successReferenceNoValue;
        this.successReferenceNoValueLabel = successReferenceNoValueLabel;
        this.successSourceValue = successSourceValue;
        this.successText = successText;
        this.successTitle = successTitle;
        this.tokenLay = tokenLay;
        this.txtvDestinationLbl = txtvDestinationLbl;
    }
    @NonNull
    public static ActivitySuccessFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, if one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySuccessFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_success_fail. When attachToRoot is true, the new tree is
        // added to root, as with LayoutInflater.
        return ViewDataBinding.<ActivitySuccessFailBinding>inflateInternal(inflater, R.layout.activity_success_fail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySuccessFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySuccessFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree is returned detached.
        return ViewDataBinding.<ActivitySuccessFailBinding>inflateInternal(inflater, R.layout.activity_success_fail, null, false, component);
    }
    public static ActivitySuccessFailBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySuccessFailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_success_fail tree; the result is cast to this
        // type.
        return (ActivitySuccessFailBinding)bind(component, view, R.layout.activity_success_fail);
    }
}
