/*
 * Declares the data-binding base type for the bankingmain_activity layout. It exposes two
 * RecyclerViews, the included header binding, the topbar RelativeLayout and a WebView as public
 * final fields, which a subclass sets through the protected constructor. All the static inflate
 * and bind overloads pass through ViewDataBinding with this layout's id. They use
 * DataBindingUtil's default component when none is given.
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

public abstract class BankingmainActivityBinding extends ViewDataBinding {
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
   * _localFieldCount goes straight to ViewDataBinding, which tracks that many observed fields; the
   * implementation passes 1 and handles field 0 in onFieldChange.
   */
  protected BankingmainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static BankingmainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankingmainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build for the inflated view.
    return ViewDataBinding.<BankingmainActivityBinding>inflateInternal(inflater, R.layout.bankingmain_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BankingmainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankingmainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankingmainActivityBinding>inflateInternal(inflater, R.layout.bankingmain_activity, null, false, component);
  }

  /**
   * Binds a view that was already inflated from bankingmain_activity, using the default component.
   */
  public static BankingmainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankingmainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (BankingmainActivityBinding)bind(component, view, R.layout.bankingmain_activity);
  }
}
