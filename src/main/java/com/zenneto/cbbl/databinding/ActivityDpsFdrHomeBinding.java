/*
 * Declares typed references to the views of activity_dps_fdr_home and the static entry points that
 * produce them: the inflate overloads inflate that layout, and bind wraps a view that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated forms that take one. The subclass constructor supplies the three references.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

public abstract class ActivityDpsFdrHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A nested binding for the included toolbar header, not a plain view. Do not confuse it with
     * topbar, the RelativeLayout that contains it.
     */
    @NonNull
    public final ToolbarHeaderLayoutBinding topBar;
    @NonNull
    public final RelativeLayout topbar;
    protected ActivityDpsFdrHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ToolbarHeaderLayoutBinding topBar
        , RelativeLayout topbar
    ) {
        // _localFieldCount tells the base class how many observable slots to allocate, and the
        // subclass passes 1 for topBar.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
        this.topbar = topbar;
    }
    @NonNull
    public static ActivityDpsFdrHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDpsFdrHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
        return ViewDataBinding.<ActivityDpsFdrHomeBinding>inflateInternal(inflater, R.layout.activity_dps_fdr_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDpsFdrHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDpsFdrHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root element gets no layout params from a parent.
        return ViewDataBinding.<ActivityDpsFdrHomeBinding>inflateInternal(inflater, R.layout.activity_dps_fdr_home, null, false, component);
    }
    public static ActivityDpsFdrHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDpsFdrHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view that was inflated from activity_dps_fdr_home, because the base
        // bind picks the binding class by that layout id.
        return (ActivityDpsFdrHomeBinding)bind(component, view, R.layout.activity_dps_fdr_home);
    }
}
