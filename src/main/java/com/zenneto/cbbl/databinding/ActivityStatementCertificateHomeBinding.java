// Stands in for the class the data-binding compiler generates from layout/activity_statement_certificate_home.xml.
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

/**
 * Holds typed references to the recycler list and the included toolbar binding of the
 * activity_statement_certificate_home layout. Static factories inflate the layout or bind to a
 * view that is already inflated.
 */
public abstract class ActivityStatementCertificateHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarHeaderLayoutBinding topBar;
    /**
     * Subclasses pass in views they have already located. _localFieldCount sizes the parent's
     * tracking of observed fields.
     */
    protected ActivityStatementCertificateHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ToolbarHeaderLayoutBinding topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }
    @NonNull
    public static ActivityStatementCertificateHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStatementCertificateHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
        return ViewDataBinding.<ActivityStatementCertificateHomeBinding>inflateInternal(inflater, R.layout.activity_statement_certificate_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStatementCertificateHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStatementCertificateHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree is returned detached.
        return ViewDataBinding.<ActivityStatementCertificateHomeBinding>inflateInternal(inflater, R.layout.activity_statement_certificate_home, null, false, component);
    }
    public static ActivityStatementCertificateHomeBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStatementCertificateHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_statement_certificate_home tree; the result is
        // cast to this type.
        return (ActivityStatementCertificateHomeBinding)bind(component, view, R.layout.activity_statement_certificate_home);
    }
}
