/*
 * Declares the typed view fields of the single biller name layout and the static entry points that
 * produce a binding for it. Each inflate overload without a component fills in DataBindingUtil's
 * default component and delegates to the deprecated overload that takes one. That overload
 * inflates R.layout.single_biller_name_layout through ViewDataBinding.inflateInternal, and bind
 * does the same for a view that is already inflated. The fields are final and set once, in the
 * constructor, from views that a subclass locates.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public abstract class SingleBillerNameLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView billerName;

    @NonNull
    public final TextView billerNumber;

    @NonNull
    public final TextView billerType;

    @NonNull
    public final ImageView imgCard;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the views must arrive in the order
     * billerName, billerNumber, billerType, imgCard, rootLayout, since they are assigned by
     * position.
     */
    protected SingleBillerNameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billerName, TextView billerNumber, TextView billerType, ImageView imgCard, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billerName = billerName;
        this.billerNumber = billerNumber;
        this.billerType = billerType;
        this.imgCard = imgCard;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static SingleBillerNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed on for layout parameters and, when attachToRoot is true, as the parent
        // the inflated view is added to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SingleBillerNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<SingleBillerNameLayoutBinding>inflateInternal(inflater, R.layout.single_biller_name_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SingleBillerNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SingleBillerNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<SingleBillerNameLayoutBinding>inflateInternal(inflater, R.layout.single_biller_name_layout, null, false, component);
    }

    public static SingleBillerNameLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleBillerNameLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id is passed so the matching binding type is created for view; the cast
        // assumes view was inflated from single_biller_name_layout.
        return (SingleBillerNameLayoutBinding)bind(component, view, R.layout.single_biller_name_layout);
    }
}
