// Stands in for the class the data-binding compiler generates from layout/fragment_bottom_menu.xml.
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zenneto.cbbl.R;

/**
 * Exposes the bottom navigation view and the qr image of fragment_bottom_menu as public final
 * fields. It also offers static factories that inflate or bind this layout, with the concrete
 * subclass supplying the views.
 */
public abstract class FragmentBottomMenuBinding extends ViewDataBinding {
    /**
     * Holds the Material BottomNavigationView, so menu handling is set up on this field by the
     * calling code.
     */
    @NonNull
    public final BottomNavigationView bottomNavigationViewFragment;
    @NonNull
    public final ImageView qr;
    /**
     * The view arguments must keep this order, because the fields are assigned by position.
     */
    protected FragmentBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigationViewFragment
        , ImageView qr
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationViewFragment = bottomNavigationViewFragment;
        this.qr = qr;
    }
    @NonNull
    public static FragmentBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_bottom_menu into root, or only uses root's layout parameters when
        // attachToRoot is false, and returns its binding.
        return ViewDataBinding.<FragmentBottomMenuBinding>inflateInternal(inflater, R.layout.fragment_bottom_menu, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomMenuBinding>inflateInternal(inflater, R.layout.fragment_bottom_menu, null, false, component);
    }
    public static FragmentBottomMenuBinding bind(@NonNull View view) {
        // Uses the default component to bind an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_bottom_menu for this cast to succeed.
        return (FragmentBottomMenuBinding)bind(component, view, R.layout.fragment_bottom_menu);
    }
}
