// Stands in for the class the data-binding compiler generates from layout/toolbar_header_layout.xml.
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

/**
 * Exposes the back image and title text of toolbar_header_layout, and offers static factories that
 * inflate or bind it. A concrete subclass supplies the views.
 */
public abstract class ToolbarHeaderLayoutBinding extends ViewDataBinding {
    /**
     * This is the back button's image view, so click handling on it is attached by the calling
     * code.
     */
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView title;
    /**
     * The views are assigned by position, so back must come before title.
     */
    protected ToolbarHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.title = title;
    }
    @NonNull
    public static ToolbarHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates toolbar_header_layout into root, attaching only if attachToRoot is true, and
        // returns the matching binding.
        return ViewDataBinding.<ToolbarHeaderLayoutBinding>inflateInternal(inflater, R.layout.toolbar_header_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolbarHeaderLayoutBinding>inflateInternal(inflater, R.layout.toolbar_header_layout, null, false, component);
    }
    public static ToolbarHeaderLayoutBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from toolbar_header_layout.
        return (ToolbarHeaderLayoutBinding)bind(component, view, R.layout.toolbar_header_layout);
    }
}
