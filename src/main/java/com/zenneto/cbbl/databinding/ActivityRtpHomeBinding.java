/*
 * Declares the data-binding form of the activity_rtp_home layout: typed fields for two
 * RecyclerViews, a WebView, a RelativeLayout and the included toolbar's binding. The class is
 * abstract. Its static inflate and bind methods delegate to ViewDataBinding, which creates the
 * concrete subclass ActivityRtpHomeBindingImpl for this layout id. Overloads without a component
 * use DataBindingUtil's default component; the deprecated ones pass a caller-supplied component
 * through unchanged.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

public abstract class ActivityRtpHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHistoryItemDetails;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final WebView txtDemo;

  /**
   * _localFieldCount tells the base class how many observed fields or contained bindings to track;
   * ActivityRtpHomeBindingImpl passes 1, for topBar.
   */
  protected ActivityRtpHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView recyclerViewHistoryItemDetails,
      ToolbarHeaderLayoutBinding topBar, RelativeLayout topbar, WebView txtDemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewHistoryItemDetails = recyclerViewHistoryItemDetails;
    this.topBar = topBar;
    this.topbar = topbar;
    this.txtDemo = txtDemo;
  }

  @NonNull
  public static ActivityRtpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attachToRoot is forwarded, so the library itself decides
    // whether the root is attached to the parent.
    return ViewDataBinding.<ActivityRtpHomeBinding>inflateInternal(inflater, R.layout.activity_rtp_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRtpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRtpHomeBinding>inflateInternal(inflater, R.layout.activity_rtp_home, null, false, component);
  }

  public static ActivityRtpHomeBinding bind(@NonNull View view) {
    // Uses the default component, matching the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRtpHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the cast narrows
    // it to this type.
    return (ActivityRtpHomeBinding)bind(component, view, R.layout.activity_rtp_home);
  }
}
