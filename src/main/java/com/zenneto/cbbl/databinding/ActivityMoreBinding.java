// Stands in for the class the data-binding compiler generates from layout/activity_more.xml.
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

/**
 * Holds typed references to the views of the activity_more layout: a button, a recycler list and
 * the included toolbar binding. Static factories either inflate that layout or attach to a view
 * that is already inflated.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final RecyclerView options;
    @NonNull
    public final ToolbarHeaderLayoutBinding topBar;
    /**
     * Subclasses pass in views they have already located. _localFieldCount tells the parent how
     * many observed fields to track.
     */
    protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue
        , RecyclerView options
        , ToolbarHeaderLayoutBinding topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.options = options;
        this.topBar = topBar;
    }
    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, if one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot behaves as in LayoutInflater: when true, the inflated tree is added to
        // root.
        return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree is returned detached.
        return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, null, false, component);
    }
    public static ActivityMoreBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_more tree; the result is cast to this type.
        return (ActivityMoreBinding)bind(component, view, R.layout.activity_more);
    }
}
