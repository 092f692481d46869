/*
 * Declares the typed view references for the saved-accounts list screen on top of the data binding
 * library's ViewDataBinding, leaving the concrete wiring to a subclass that fills these fields
 * through the protected constructor. Each inflate and bind overload without a component argument
 * forwards to a deprecated overload, passing DataBindingUtil.getDefaultComponent(). That overload
 * calls the library with this screen's layout id and casts the result to this type.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

public abstract class ActivityAllSavedAccountsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView billsPayBeneficiary;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass passes one, for the included toolbar binding.
   */
  protected ActivityAllSavedAccountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView billsPayBeneficiary, LinearLayout linearLayout2,
      ToolbarHeaderLayoutBinding topBar, RelativeLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billsPayBeneficiary = billsPayBeneficiary;
    this.linearLayout2 = linearLayout2;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityAllSavedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityAllSavedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library call here rather than being handled by a separate
    // addView; the cast is needed because the library returns a general binding type.
    return (ActivityAllSavedAccountsBinding)ViewDataBinding.<ActivityAllSavedAccountsBinding>inflateInternal(inflater, R.layout.activity_all_saved_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllSavedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityAllSavedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, matching the single-argument inflate.
    return (ActivityAllSavedAccountsBinding)ViewDataBinding.<ActivityAllSavedAccountsBinding>inflateInternal(inflater, R.layout.activity_all_saved_accounts, null, false, component);
  }

  @NonNull
  public static ActivityAllSavedAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityAllSavedAccountsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the library resolves the concrete binding from the layout id
    // passed here, and the result is cast to this type.
    return (ActivityAllSavedAccountsBinding)bind(component, view, R.layout.activity_all_saved_accounts);
  }
}
