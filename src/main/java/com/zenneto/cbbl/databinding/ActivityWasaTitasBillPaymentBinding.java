/*
 * Declares the typed view fields of the activity_wasa_titas_bill_payment layout and the static
 * entry points that inflate or bind it. Every inflate and bind overload ends in the framework's
 * inflateInternal or bind call with that layout id. That call builds the concrete subclass, which
 * fills these fields through the protected constructor. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public abstract class ActivityWasaTitasBillPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceUSD;

  @NonNull
  public final AppCompatButton btnSubmit1;

  @NonNull
  public final TextView btnTapForAccBalance;

  @NonNull
  public final LinearLayout dynamicFieldLayout;

  @NonNull
  public final RelativeLayout holderFull;

  /**
   * May be null, because the subclass wraps this included view only when the view was found in the
   * inflated layout; pinChannel follows the same rule.
   */
  @Nullable
  public final IncludeOtpLayoutBinding otpOptions;

  @Nullable
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner sourceAccount1;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textUsdBalnce;

  /**
   * The included toolbar binding, which the subclass observes as local field 0 so that its changes
   * mark this binding dirty.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final TextView txtBalanceOnly;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in field order, already cast from their mapped slots.
   */
  protected ActivityWasaTitasBillPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView balanceUSD, AppCompatButton btnSubmit1,
      TextView btnTapForAccBalance, LinearLayout dynamicFieldLayout, RelativeLayout holderFull,
      IncludeOtpLayoutBinding otpOptions, IncludePinLayoutBinding pinChannel,
      LinearLayout pinLayout, ProgressBar progressBar2, ScrollView scrollView1,
      Spinner sourceAccount1, TextView textAvlBalnce, TextView textUsdBalnce,
      ToolbarHeaderLayoutBinding topBar, TextView txtBalanceOnly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceUSD = balanceUSD;
    this.btnSubmit1 = btnSubmit1;
    this.btnTapForAccBalance = btnTapForAccBalance;
    this.dynamicFieldLayout = dynamicFieldLayout;
    this.holderFull = holderFull;
    this.otpOptions = otpOptions;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.progressBar2 = progressBar2;
    this.scrollView1 = scrollView1;
    this.sourceAccount1 = sourceAccount1;
    this.textAvlBalnce = textAvlBalnce;
    this.textUsdBalnce = textUsdBalnce;
    this.topBar = topBar;
    this.txtBalanceOnly = txtBalanceOnly;
  }

  @NonNull
  public static ActivityWasaTitasBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWasaTitasBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWasaTitasBillPaymentBinding>inflateInternal(inflater, R.layout.activity_wasa_titas_bill_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWasaTitasBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWasaTitasBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach step, so the caller must add the returned root view to the
    // hierarchy itself.
    return ViewDataBinding.<ActivityWasaTitasBillPaymentBinding>inflateInternal(inflater, R.layout.activity_wasa_titas_bill_payment, null, false, component);
  }

  public static ActivityWasaTitasBillPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWasaTitasBillPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the activity_wasa_titas_bill_payment layout, and the
    // framework's result is cast to this type.
    return (ActivityWasaTitasBillPaymentBinding)bind(component, view, R.layout.activity_wasa_titas_bill_payment);
  }
}
