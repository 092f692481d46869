/*
 * Declares the data binding class for the activity_guardian_insurance layout: public final fields
 * for the views that have IDs and for the two included layouts, plus static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout, and both bind
 * overloads end in the inherited bind with the same layout ID. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public abstract class ActivityGuardianInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final Spinner accountNoSpinner;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final AppCompatButton btGuardianFine;

  @NonNull
  public final LinearLayout extLayout;

  @NonNull
  public final LinearLayout extLayout2;

  @NonNull
  public final EditText extPolicyNumber;

  @NonNull
  public final EditText extRemarks;

  /**
   * Binding for the layout included under R.id.otp_channel; the otpLayout field below is a
   * separate LinearLayout, not the include.
   */
  @NonNull
  public final IncludeOtpLayoutBinding otpChannel;

  @NonNull
  public final LinearLayout otpLayout;

  /**
   * Binding for the layout included under R.id.pin_channel; pinLayout is the separate LinearLayout
   * container.
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final TextView textAcc;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Protected, for the concrete subclass. _localFieldCount goes to ViewDataBinding, which sizes
   * its tracking of observable fields from it, and each view argument is stored as passed.
   */
  protected ActivityGuardianInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner accountNoSpinner, ImageView back, TextView balanceTV, AppCompatButton btGuardianFine,
      LinearLayout extLayout, LinearLayout extLayout2, EditText extPolicyNumber,
      EditText extRemarks, IncludeOtpLayoutBinding otpChannel, LinearLayout otpLayout,
      IncludePinLayoutBinding pinChannel, LinearLayout pinLayout, TextView textAcc,
      TextView textAvlBalnce, TextView textProduct, RelativeLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNoSpinner = accountNoSpinner;
    this.back = back;
    this.balanceTV = balanceTV;
    this.btGuardianFine = btGuardianFine;
    this.extLayout = extLayout;
    this.extLayout2 = extLayout2;
    this.extPolicyNumber = extPolicyNumber;
    this.extRemarks = extRemarks;
    this.otpChannel = otpChannel;
    this.otpLayout = otpLayout;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.textAcc = textAcc;
    this.textAvlBalnce = textAvlBalnce;
    this.textProduct = textProduct;
    this.topbar = topbar;
  }

  /**
   * Supplies the default component, so the deprecated four-argument overload does the actual
   * inflation.
   */
  @NonNull
  public static ActivityGuardianInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuardianInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuardianInsuranceBinding>inflateInternal(inflater, R.layout.activity_guardian_insurance, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityGuardianInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuardianInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the one-argument inflate above.
    return ViewDataBinding.<ActivityGuardianInsuranceBinding>inflateInternal(inflater, R.layout.activity_guardian_insurance, null, false, component);
  }

  public static ActivityGuardianInsuranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuardianInsuranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the inherited bind which binding class to create for the view; the
    // result is cast back to this type.
    return (ActivityGuardianInsuranceBinding)bind(component, view, R.layout.activity_guardian_insurance);
  }
}
