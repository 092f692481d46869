// Stands in for the class the data-binding compiler generates from layout/activity_traffic_fine.xml.
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

/**
 * Exposes each identified view of activity_traffic_fine as a public final field, and offers static
 * factories that inflate the layout or bind an existing view. A concrete subclass supplies the
 * views through the protected constructor.
 */
public abstract class ActivityTrafficFineBinding extends ViewDataBinding {
    @NonNull
    public final Spinner accountNoSpinner;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView balanceTV;
    @NonNull
    public final AppCompatButton btFindTrafficFine;
    @NonNull
    public final EditText extCaseID;
    /**
     * Holds the binding object of the included pin layout, not a plain view, so its own views are
     * reached through it.
     */
    @NonNull
    public final IncludePinLayoutBinding pinChannel;
    @NonNull
    public final LinearLayout pinLayout;
    @NonNull
    public final TextView textAvlBalnce;
    /**
     * Subclasses must pass the views in exactly this parameter order, because each field is
     * assigned from the argument in the same position.
     */
    protected ActivityTrafficFineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Spinner accountNoSpinner
        , ImageView back
        , TextView balanceTV
        , AppCompatButton btFindTrafficFine
        , EditText extCaseID
        , IncludePinLayoutBinding pinChannel
        , LinearLayout pinLayout
        , TextView textAvlBalnce
    ) {
        // ViewDataBinding uses _localFieldCount to size its slots for observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNoSpinner = accountNoSpinner;
        this.back = back;
        this.balanceTV = balanceTV;
        this.btFindTrafficFine = btFindTrafficFine;
        this.extCaseID = extCaseID;
        this.pinChannel = pinChannel;
        this.pinLayout = pinLayout;
        this.textAvlBalnce = textAvlBalnce;
    }
    @NonNull
    public static ActivityTrafficFineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrafficFineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id into root and returns the binding matched to it.
        // With attachToRoot false, root only supplies layout parameters, as LayoutInflater does.
        return ViewDataBinding.<ActivityTrafficFineBinding>inflateInternal(inflater, R.layout.activity_traffic_fine, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTrafficFineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrafficFineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrafficFineBinding>inflateInternal(inflater, R.layout.activity_traffic_fine, null, false, component);
    }
    public static ActivityTrafficFineBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrafficFineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_traffic_fine, since the
        // lookup is keyed by that layout id.
        return (ActivityTrafficFineBinding)bind(component, view, R.layout.activity_traffic_fine);
    }
}
