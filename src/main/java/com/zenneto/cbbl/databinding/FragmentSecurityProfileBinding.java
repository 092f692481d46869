// Stands in for the class the data-binding compiler generates from layout/fragment_security_profile.xml.
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

/**
 * Exposes the name and description text views and the profile RecyclerView of
 * fragment_security_profile. It also provides static factories to inflate or bind that layout, and
 * a concrete subclass supplies the views.
 */
public abstract class FragmentSecurityProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtName;
    /**
     * The list's adapter and layout manager are not set here, so the caller of this binding must
     * set them.
     */
    @NonNull
    public final RecyclerView userProfileRecycler;
    /**
     * Arguments are assigned by position, so subclasses must pass txtDescription before txtName.
     */
    protected FragmentSecurityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtDescription
        , TextView txtName
        , RecyclerView userProfileRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtDescription = txtDescription;
        this.txtName = txtName;
        this.userProfileRecycler = userProfileRecycler;
    }
    @NonNull
    public static FragmentSecurityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSecurityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_security_profile, attaching to root only when attachToRoot is true,
        // and returns its binding.
        return ViewDataBinding.<FragmentSecurityProfileBinding>inflateInternal(inflater, R.layout.fragment_security_profile, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSecurityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSecurityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<FragmentSecurityProfileBinding>inflateInternal(inflater, R.layout.fragment_security_profile, null, false, component);
    }
    public static FragmentSecurityProfileBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSecurityProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from fragment_security_profile.
        return (FragmentSecurityProfileBinding)bind(component, view, R.layout.fragment_security_profile);
    }
}
