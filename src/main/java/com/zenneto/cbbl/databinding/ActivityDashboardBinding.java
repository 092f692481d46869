/*
 * Serves as the abstract data-binding base for the dashboard layout. It holds final typed
 * references to the dashboard's views, which a generated subclass passes to the constructor, and
 * offers static factories to inflate or bind. Each non-deprecated overload fetches the default
 * component from DataBindingUtil and delegates to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_dashboard, and the library uses
 * that layout ID to create the concrete binding.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.MenuItem;

/**
 * Abstract because the view lookup and binding logic live in a generated subclass, which is
 * reached through the layout ID.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final MenuItem accStatement;

  @NonNull
  public final MenuItem addMoney;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceUSD;

  @NonNull
  public final MenuItem bpPayment;

  @NonNull
  public final TextView btnTapForAccBalance;

  @NonNull
  public final MenuItem cardService;

  @NonNull
  public final MenuItem cbc;

  @NonNull
  public final MenuItem creditCardBill;

  @NonNull
  public final MenuItem dpsFdr;

  @NonNull
  public final MenuItem eCommerce;

  @NonNull
  public final MenuItem fundTransfer;

  @NonNull
  public final ImageView imgNotifications;

  @NonNull
  public final MenuItem insurance;

  @NonNull
  public final MenuItem loanService;

  @NonNull
  public final NestedScrollView lv;

  @NonNull
  public final MenuItem merchantPay;

  @NonNull
  public final MenuItem mobileRecharge;

  @NonNull
  public final MenuItem more;

  @NonNull
  public final MenuItem myAccount;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final MenuItem rtp;

  @NonNull
  public final MenuItem sendMoney;

  @NonNull
  public final MenuItem serviceRequest;

  @NonNull
  public final Spinner spinnerAccountBalance;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final TextView textUsdBalnce;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final MenuItem trafficFine;

  @NonNull
  public final MenuItem tuitionFee;

  @NonNull
  public final TextView txtAccountHolderName;

  @NonNull
  public final MenuItem utilityBill;

  @NonNull
  public final MenuItem valueAddedService;

  @NonNull
  public final LinearLayout welcomeTv;

  /**
   * Parameters follow the same order as the fields. Many share a type (MenuItem or TextView), so a
   * subclass that swaps two of them still compiles but wires the wrong view. _localFieldCount is
   * the number of observable fields the subclass tracks, and it is passed unchanged to the base
   * class.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuItem accStatement, MenuItem addMoney, TextView balance, TextView balanceUSD,
      MenuItem bpPayment, TextView btnTapForAccBalance, MenuItem cardService, MenuItem cbc,
      MenuItem creditCardBill, MenuItem dpsFdr, MenuItem eCommerce, MenuItem fundTransfer,
      ImageView imgNotifications, MenuItem insurance, MenuItem loanService, NestedScrollView lv,
      MenuItem merchantPay, MenuItem mobileRecharge, MenuItem more, MenuItem myAccount,
      ProgressBar progressBar2, MenuItem rtp, MenuItem sendMoney, MenuItem serviceRequest,
      Spinner spinnerAccountBalance, TextView textAvlBalnce, TextView textProduct,
      TextView textUsdBalnce, RelativeLayout topbar, MenuItem trafficFine, MenuItem tuitionFee,
      TextView txtAccountHolderName, MenuItem utilityBill, MenuItem valueAddedService,
      LinearLayout welcomeTv) {
    // Passes the component, the root view and the local field count to ViewDataBinding before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accStatement = accStatement;
    this.addMoney = addMoney;
    this.balance = balance;
    this.balanceUSD = balanceUSD;
    this.bpPayment = bpPayment;
    this.btnTapForAccBalance = btnTapForAccBalance;
    this.cardService = cardService;
    this.cbc = cbc;
    this.creditCardBill = creditCardBill;
    this.dpsFdr = dpsFdr;
    this.eCommerce = eCommerce;
    this.fundTransfer = fundTransfer;
    this.imgNotifications = imgNotifications;
    this.insurance = insurance;
    this.loanService = loanService;
    this.lv = lv;
    this.merchantPay = merchantPay;
    this.mobileRecharge = mobileRecharge;
    this.more = more;
    this.myAccount = myAccount;
    this.progressBar2 = progressBar2;
    this.rtp = rtp;
    this.sendMoney = sendMoney;
    this.serviceRequest = serviceRequest;
    this.spinnerAccountBalance = spinnerAccountBalance;
    this.textAvlBalnce = textAvlBalnce;
    this.textProduct = textProduct;
    this.textUsdBalnce = textUsdBalnce;
    this.topbar = topbar;
    this.trafficFine = trafficFine;
    this.tuitionFee = tuitionFee;
    this.txtAccountHolderName = txtAccountHolderName;
    this.utilityBill = utilityBill;
    this.valueAddedService = valueAddedService;
    this.welcomeTv = welcomeTv;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever component was set app-wide through DataBindingUtil.setDefaultComponent, or
    // null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_dashboard, attaches it to parent only when
    // attachToParent is true, and builds the binding registered for that layout ID.
    return (ActivityDashboardBinding)ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and no attachment, so the root's layout_* attributes are not resolved against
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes parent to null and attachToParent to false, so the returned root is always detached.
    return (ActivityDashboardBinding)ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated activity_dashboard layout, bound with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which generated implementation builds the binding for this view.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
