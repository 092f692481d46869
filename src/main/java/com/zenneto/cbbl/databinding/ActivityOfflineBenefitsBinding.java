/*
 * Declares the view fields of the activity_offline_benefits data-binding layout and the static
 * entry points that create or attach a binding for it. Each inflate and bind overload without a
 * component argument supplies DataBindingUtil's default component. Every overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_offline_benefits.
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

public abstract class ActivityOfflineBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * topBar is the binding of the included toolbar header layout, while topbar is the
   * RelativeLayout that holds it; the two names differ only in case.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Subclasses supply the views already located in the inflated tree. _localFieldCount, the number
   * of observed fields the subclass tracks, goes straight to ViewDataBinding.
   */
  protected ActivityOfflineBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarHeaderLayoutBinding topBar, RelativeLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityOfflineBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form: root and attachToRoot go unchanged to the deprecated overload with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineBenefitsBinding>inflateInternal(inflater, R.layout.activity_offline_benefits, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place the returned binding's root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineBenefitsBinding>inflateInternal(inflater, R.layout.activity_offline_benefits, null, false, component);
  }

  public static ActivityOfflineBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (ActivityOfflineBenefitsBinding)bind(component, view, R.layout.activity_offline_benefits);
  }
}
