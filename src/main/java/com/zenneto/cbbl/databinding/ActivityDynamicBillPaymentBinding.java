/*
 * Exposes each named view of activity_dynamic_bill_payment as a final field, plus nested bindings
 * for the included toolbar header, OTP and PIN layouts, and static factories that inflate or bind
 * the layout. The constructor hands the component, the root and the observable-field count to
 * ViewDataBinding, then only stores what the subclass resolved, in parameter order. Overloads
 * without a component forward DataBindingUtil's default component to the deprecated ones. Those
 * call inflateInternal or bind with the layout id and return the subclass instance cast to this
 * type.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityDynamicBillPaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceUSD;
    @NonNull
    public final LinearLayout benCv;
    @NonNull
    public final Spinner beneficiarySpinner;
    @NonNull
    public final LinearLayout billerAccLayout;
    @NonNull
    public final LinearLayout billerBeneNameLayout;
    @NonNull
    public final AppCompatButton btnSubmit1;
    @NonNull
    public final TextView btnTapForAccBalance;
    @NonNull
    public final CheckBox cbxSaveAsBeneficiary;
    @NonNull
    public final LinearLayout customField;
    @NonNull
    public final EditText editAmount;
    @NonNull
    public final EditText editBeneficiarySaveName;
    @NonNull
    public final EditText editBillerAccount;
    @NonNull
    public final EditText editReferenceNo;
    @NonNull
    public final ImageView imvBillerType;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ScrollView mainView;
    @NonNull
    public final EditText narration;
    @NonNull
    public final LinearLayout narrationLayout;
    /**
     * Null when the subclass finds no OTP include root in the view tree, so check it before use.
     */
    @Nullable
    public final IncludeOtpLayoutBinding otpLayout;
    /**
     * Null when the subclass finds no PIN include root in the view tree, so check it before use.
     */
    @Nullable
    public final IncludePinLayoutBinding pinChannel;
    @NonNull
    public final LinearLayout pinLayout;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final LinearLayout referenceNoLayout;
    @NonNull
    public final TextInputLayout referenceNoTxtinp;
    @NonNull
    public final Spinner spinnerFromAcc;
    @NonNull
    public final TextView textAvlBalnce;
    @NonNull
    public final TextView textUsdBalnce;
    /**
     * A nested binding for the toolbar header include. It differs from topbar, the RelativeLayout
     * that holds it, only by letter case, so be sure to pick the right one.
     */
    @Nullable
    public final ToolbarHeaderLayoutBinding topBar;
    @NonNull
    public final RelativeLayout topbar;
    @NonNull
    public final TextView txtBalanceOnly;
    @NonNull
    public final TextView txtvTo;
    @NonNull
    public final TextView txtvToAccount;
    @NonNull
    public final TextView txtvToType;
    /**
     * Parameters come in field-declaration order, and the subclass passes its cast slots in this
     * same order. Adding or reordering a view means changing both lists together.
     */
    protected ActivityDynamicBillPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView balanceUSD
        , LinearLayout benCv
        , Spinner beneficiarySpinner
        , LinearLayout billerAccLayout
        , LinearLayout billerBeneNameLayout
        , AppCompatButton btnSubmit1
        , TextView btnTapForAccBalance
        , CheckBox cbxSaveAsBeneficiary
        , LinearLayout customField
        , EditText editAmount
        , EditText editBeneficiarySaveName
        , EditText editBillerAccount
        , EditText editReferenceNo
        , ImageView imvBillerType
        , LinearLayout layout
        , ScrollView mainView
        , EditText narration
        , LinearLayout narrationLayout
        , IncludeOtpLayoutBinding otpLayout
        , IncludePinLayoutBinding pinChannel
        , LinearLayout pinLayout
        , ProgressBar progressBar2
        , LinearLayout referenceNoLayout
        , TextInputLayout referenceNoTxtinp
        , Spinner spinnerFromAcc
        , TextView textAvlBalnce
        , TextView textUsdBalnce
        , ToolbarHeaderLayoutBinding topBar
        , RelativeLayout topbar
        , TextView txtBalanceOnly
        , TextView txtvTo
        , TextView txtvToAccount
        , TextView txtvToType
    ) {
        // The base class gets the component, the root and the number of observable fields. The
        // final fields below are then set once and are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceUSD = balanceUSD;
        this.benCv = benCv;
        this.beneficiarySpinner = beneficiarySpinner;
        this.billerAccLayout = billerAccLayout;
        this.billerBeneNameLayout = billerBeneNameLayout;
        this.btnSubmit1 = btnSubmit1;
        this.btnTapForAccBalance = btnTapForAccBalance;
        this.cbxSaveAsBeneficiary = cbxSaveAsBeneficiary;
        this.customField = customField;
        this.editAmount = editAmount;
        this.editBeneficiarySaveName = editBeneficiarySaveName;
        this.editBillerAccount = editBillerAccount;
        this.editReferenceNo = editReferenceNo;
        this.imvBillerType = imvBillerType;
        this.layout = layout;
        this.mainView = mainView;
        this.narration = narration;
        this.narrationLayout = narrationLayout;
        this.otpLayout = otpLayout;
        this.pinChannel = pinChannel;
        this.pinLayout = pinLayout;
        this.progressBar2 = progressBar2;
        this.referenceNoLayout = referenceNoLayout;
        this.referenceNoTxtinp = referenceNoTxtinp;
        this.spinnerFromAcc = spinnerFromAcc;
        this.textAvlBalnce = textAvlBalnce;
        this.textUsdBalnce = textUsdBalnce;
        this.topBar = topBar;
        this.topbar = topbar;
        this.txtBalanceOnly = txtBalanceOnly;
        this.txtvTo = txtvTo;
        this.txtvToAccount = txtvToAccount;
        this.txtvToType = txtvToType;
    }
    @NonNull
    public static ActivityDynamicBillPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDynamicBillPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through the base helper with this layout id. When attachToRoot is true, the
        // view is also added to root.
        return ViewDataBinding.<ActivityDynamicBillPaymentBinding>inflateInternal(inflater, R.layout.activity_dynamic_bill_payment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDynamicBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDynamicBillPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same inflation without a parent, so the root is not attached and gets no layout
        // params from a parent.
        return ViewDataBinding.<ActivityDynamicBillPaymentBinding>inflateInternal(inflater, R.layout.activity_dynamic_bill_payment, null, false, component);
    }
    public static ActivityDynamicBillPaymentBinding bind(@NonNull View view) {
        // The view passed in should be the root of an inflated activity_dynamic_bill_payment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDynamicBillPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding by this layout id, and the cast expects the class
        // produced for it.
        return (ActivityDynamicBillPaymentBinding)bind(component, view, R.layout.activity_dynamic_bill_payment);
    }
}
