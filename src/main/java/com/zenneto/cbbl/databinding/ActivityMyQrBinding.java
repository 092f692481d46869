// Stands in for the class the data-binding compiler generates from layout/activity_my_qr.xml.
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

/**
 * Holds typed references to the back image, the QR image and the recycler list of the
 * activity_my_qr layout. Static factories inflate the layout or bind to a view that already
 * exists.
 */
public abstract class ActivityMyQrBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView imgQR;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * _localFieldCount tells the parent how many observed fields to track; the subclass here
     * passes 0.
     */
    protected ActivityMyQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , ImageView imgQR
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.imgQR = imgQR;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ActivityMyQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root, as with LayoutInflater.
        return ViewDataBinding.<ActivityMyQrBinding>inflateInternal(inflater, R.layout.activity_my_qr, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyQrBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and left detached.
        return ViewDataBinding.<ActivityMyQrBinding>inflateInternal(inflater, R.layout.activity_my_qr, null, false, component);
    }
    public static ActivityMyQrBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyQrBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_my_qr tree; the result is cast to this type.
        return (ActivityMyQrBinding)bind(component, view, R.layout.activity_my_qr);
    }
}
