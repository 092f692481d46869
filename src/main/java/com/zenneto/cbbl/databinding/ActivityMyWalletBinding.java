// Stands in for the class the data-binding compiler generates from layout/activity_my_wallet.xml.
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

/**
 * Holds typed references to the listOfWalletType recycler, the included toolbar binding and the
 * web view of the activity_my_wallet layout. Static factories inflate the layout or bind to one
 * that is already inflated.
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listOfWalletType;
    @NonNull
    public final ToolbarHeaderLayoutBinding topBar;
    @NonNull
    public final WebView webView;
    /**
     * Subclasses pass in views they have already found. _localFieldCount sizes the parent's
     * tracking of observed fields.
     */
    protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listOfWalletType
        , ToolbarHeaderLayoutBinding topBar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listOfWalletType = listOfWalletType;
        this.topBar = topBar;
        this.webView = webView;
    }
    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
        return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree comes back detached.
        return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
    }
    public static ActivityMyWalletBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_my_wallet tree; the result is cast to this
        // type.
        return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
    }
}
