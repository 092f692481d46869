/*
 * Declares the data binding class for the activity_history layout, exposing two RecyclerViews, a
 * ConstraintLayout, an included toolbar and two RelativeLayouts as final fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout, and both bind overloads end
 * in the inherited bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewHistoryItemDetails;

  /**
   * Comes from the constructor argument, not from getRoot(), which ViewDataBinding keeps
   * separately.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Included toolbar wrapped in its own binding, distinct from the RelativeLayout held in topbar.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topContent;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * ViewDataBinding is set up with the component, root and local field count, and then each view
   * argument is stored unchanged.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewHistory, RecyclerView recyclerViewHistoryItemDetails,
      ConstraintLayout rootView, ToolbarHeaderLayoutBinding topBar,
      RelativeLayout topContent, RelativeLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewHistoryItemDetails = recyclerViewHistoryItemDetails;
    this.rootView = rootView;
    this.topBar = topBar;
    this.topContent = topContent;
    this.topbar = topbar;
  }

  /**
   * Delegates with the default component to the deprecated overload, which does the inflation.
   */
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding class created for the view; the result is cast to this
    // type.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
